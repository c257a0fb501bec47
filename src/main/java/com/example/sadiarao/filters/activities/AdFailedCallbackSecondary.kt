package com.example.sadiarao.filters.activities

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Same as AdFailedCallback: onAdFailedToLoad takes the ad error and ignores it.
 */
class AdFailedCallbackSecondary : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        //do-nothing
    }
}
