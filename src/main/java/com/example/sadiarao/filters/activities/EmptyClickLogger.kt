/*
 * Click listener that logs the clicked view's id at error level.
 */
package com.example.sadiarao.filters.activities

import android.util.Log
import android.view.View

object EmptyClickLogger : View.OnClickListener {
    override fun onClick(v: View) {
        Log.e("emptyClick", "Empty Click " + v.id)
    }
}
