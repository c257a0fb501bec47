/*
 * Fallback ad callback for NewFramesScreen, created by AdLoadListener when the first ad attempt
 * fails. An error hides the loader, shows a toast and still performs the active tab's action, so a
 * failed ad does not block the user. A dismissal either consumes a pending user-data save or runs
 * handleCategoryClick. Each callback returns at once if the screen is destroyed or finishing.
 */
package com.example.filters.activities

import android.util.Log
import ads.AdManager
import app.feature.AppUtils
import com.lomographic.vintage.camera.filters.R

class AdFailureListener(private val screen: NewFramesScreen) : AdManager.AdCallback {

    override fun onError(error: String) {
        if (screen.isDestroyed || screen.isFinishing) return
        screen.setLoadingVisible(false)

        // Error handling
        val permissions = AppUtils.requiredPermissions
        AppUtils.showToast(screen.getString(R.string.ad_not_loaded).toString())

        // Click logic
        val activeTab = screen.activeTab
        // Tabs 1 and 2 re-run the filter or the effect at currentFilterPosition, and tabs 3 and 4
        // both load the sticker at categoryPosition; any other tab value is only logged.
        when (activeTab) {
            1 -> {
                val name = screen.currentFilterName
                screen.applyFilterByName(screen.currentFilterPosition, name)
            }
            2 -> {
                val name = screen.currentFilterName
                screen.loadEffectAsset(screen.currentFilterPosition, name)
            }
            3 -> {
                val category = screen.currentCategory
                screen.loadStickerAsset(screen.categoryPosition, category)
            }
            4 -> {
                val category = screen.currentCategory
                screen.loadStickerAsset(screen.categoryPosition, category)
            }
            else -> {
                Log.d("myClick", activeTab.toString())
            }
        }
    }

    override fun onDismissed(rewardGranted: Boolean) {
        if (screen.isDestroyed || screen.isFinishing) return

        // Either way the flag ends false, so one save skips only one dismissal.
        if (screen.userDataSaving) {
            Log.d("userDataSave", "User data is save")
            screen.userDataSaving = false
        } else {
            screen.userDataSaving = false
            NewFramesScreen.handleCategoryClick(screen)
        }
    }

    override fun onShown() {
        if (screen.isDestroyed || screen.isFinishing) return
        screen.setLoadingVisible(false)
    }
}
