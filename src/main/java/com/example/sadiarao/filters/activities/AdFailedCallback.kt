package com.example.sadiarao.filters.activities

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Overrides onAdFailedToLoad so that an ad error leads to no further action here.
 */
class AdFailedCallback : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        //do-nothing
    }
}
