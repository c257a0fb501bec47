/*
 * Shared click listener whose onClick ignores every click.
 */
package com.example.sadiarao.filters.activities

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // no-op
    }
}
