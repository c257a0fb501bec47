/*
 * First ad callback for NewFramesScreen: an error falls back to an interstitial handled by
 * AdFailureListener, a shown ad hides the loader, and a dismissal runs handleCategoryClick only
 * when a reward was granted.
 */
package com.example.filters.activities

import ads.AdManager

class AdLoadListener(private val screen: NewFramesScreen) : AdManager.AdCallback {

    override fun onError(error: String) {
        if (screen.isDestroyed || screen.isFinishing) return
        AdManager.loadAndShowInterstitial(screen, AdFailureListener(screen))
    }

    override fun onDismissed(rewardGranted: Boolean) {
        if (screen.isDestroyed || screen.isFinishing) return
        // Reads the shared AdManager flag, not this callback's rewardGranted parameter.
        if (AdManager.rewardGranted) {
            NewFramesScreen.handleCategoryClick(screen)
        }
    }

    override fun onShown() {
        if (screen.isDestroyed || screen.isFinishing) return
        screen.setLoadingVisible(false)
    }
}
