package com.example.sadiarao.filters.activities

import q6.b_2
import q6.j_2

/**
 * Overrides o so that an ad error leads to no further action here.
 */
class AdFailedCallback : b_2() {
    override fun o(adError: j_2) {
        //do-nothing
    }
}
