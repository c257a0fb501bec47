/*
 * Declares the callback that receives an ActivityResult together with the request code the caller
 * was tracking.
 */
package com.example.sadiarao.filters.PermissionWorking

import androidx.activity.result.ActivityResult

interface OnActivityResultListener {
    fun onActivityResult(result: ActivityResult, currentRequestCode: Int)
}
