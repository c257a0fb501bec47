package ads

/**
 * Whether an ad overlay (a native ad over a screen) is up; LomoAppOpenManager does not bring up
 * the app-open ad over it.
 */
object AdOverlayState {
    @JvmField
    var isShowing = false
}
