package com.example.sadiarao.filters.activities

import q6.b_2
import q6.j_2

/**
 * Same as AdFailedCallback: o takes the ad error and ignores it.
 */
class AdFailedCallbackSecondary : b_2() {
    override fun o(adError: j_2) {
        //do-nothing
    }
}
