package ads

/**
 * Whether an ad dialog (an ad loader or reward prompt) is up; LomoAppOpenManager does not bring
 * up the app-open ad over it.
 */
object AdDialogState {
    @JvmField
    var isShowing = false
}
