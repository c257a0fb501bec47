package ads

/**
 * Switches of LomoAppOpenManager's app-open ad: appOpenEnabled turns the ad on, appOpenAllowed
 * lets it show now. Both start on; nothing in the app turns them off.
 */
object AdsConfig {
    @JvmField
    var appOpenEnabled = true

    @JvmField
    var appOpenAllowed = true
}
