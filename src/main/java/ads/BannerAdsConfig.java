/*
 * Holds one banner-ad flag per screen. With no setters or constructor arguments, the values come
 * from Gson filling the fields by reflection, and otherwise stay false, the default of a boolean
 * field.
 */
package ads;

/**
 * The banner flags in the remote value NewAndroidBannerAds, read by Gson; a flag the JSON leaves
 * out is false.
 */
public final class BannerAdsConfig {
    /**
     * Gson matches each JSON key to a field name exactly, so renaming a field makes its flag read
     * false until the remote key changes too.
     */
    private boolean homeScreenBannerAd;
    private boolean settingScreenBannerAd;
    private boolean cameraImagePreviewBannerAd;
    private boolean spiralEffectScreenBannerAd;
    private boolean newFrameScreenBannerAd;
    private boolean newEditingScreenBannerAd;
    private boolean cameraPreviewScreenBannerAd;
    private boolean galleryScreenBannerAd;
    private boolean cameraDemoScreenBannerAd;
    private boolean newStreakScreenBannerAd;

    /**
     * Each getter returns its field as is; whether a banner shows is decided by the caller.
     */
    public final boolean getHomeScreenBannerAd() {
        return homeScreenBannerAd;
    }

    public final boolean getSettingScreenBannerAd() {
        return settingScreenBannerAd;
    }

    public final boolean getCameraImagePreviewBannerAd() {
        return cameraImagePreviewBannerAd;
    }

    public final boolean getSpiralEffectScreenBannerAd() {
        return spiralEffectScreenBannerAd;
    }

    public final boolean getNewFrameScreenBannerAd() {
        return newFrameScreenBannerAd;
    }

    public final boolean getNewEditingScreenBannerAd() {
        return newEditingScreenBannerAd;
    }

    public final boolean getCameraPreviewScreenBannerAd() {
        return cameraPreviewScreenBannerAd;
    }

    public final boolean getGalleryScreenBannerAd() {
        return galleryScreenBannerAd;
    }

    public final boolean getCameraDemoScreenBannerAd() {
        return cameraDemoScreenBannerAd;
    }

    public final boolean getNewStreakScreenBannerAd() {
        return newStreakScreenBannerAd;
    }
}
