package ads

/**
 * Whether a full-screen ad screen is up; LomoAppOpenManager does not bring up the app-open ad
 * over it.
 */
object AdScreenState {
    @JvmField
    var isShowing = false
}
