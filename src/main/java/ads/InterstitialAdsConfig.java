/*
 * Holds the remote switches for interstitial ads on taps and returns, native ads on leaving or
 * saving from the editors, and pro icons or ads on content lists. Every field is a plain boolean
 * with a getter and no setter, so the values are what Gson parsed from the JSON, and any key the
 * JSON lacks reads false.
 */
package ads;

/**
 * The interstitial, native-ad and pro-icon flags in the remote value
 * NewAndroidInterstitialAndNativeAds, read by Gson; a flag the JSON leaves out is false.
 */
public final class InterstitialAdsConfig {
    /**
     * Interstitial triggers: each flag is named for the tap or screen exit it belongs to, and Gson
     * binds it by this exact field name.
     */
    private boolean tapOnEditButtonInterstitialAd;
    private boolean tapOnAiButtonInterstitialAd;
    private boolean tapOnCameraButtonInterstitialAd;
    private boolean tapOnSpiralButtonInterstitialAd;
    private boolean backFromAiScreenInterstitialAd;
    private boolean tapOnPhotoCaptureInterstitialAd;
    private boolean generateAiPhotoInterstitialAd;
    private boolean tapOnGalleryButtonInterstitialAd;
    /**
     * Pro-icon switches, one per content list, so each list can be toggled on its own.
     */
    private boolean removeProIconFromStickers;
    private boolean removeProIconFromEmoji;
    private boolean removeProIconFromFilters;
    private boolean removeProIconFromEffects;
    private boolean removeProIconFromMainTemplates;
    /**
     * Native-ad switches, split by whether the user leaves or saves and by which editor, so each
     * of the six cases is set apart.
     */
    private boolean backFromEditingScreenNativeAd;
    private boolean backFromSpiralEditingScreenNativeAd;
    private boolean backFromFrameEditingScreenNativeAd;
    private boolean saveFromEditingScreenNativeAd;
    private boolean saveFromSpiralEditingScreenNativeAd;
    private boolean saveFromFrameEditingScreenNativeAd;
    /**
     * This field's name, as spelled, is the JSON key Gson looks for; renaming it changes the key.
     */
    private boolean removeAdFromFromMainTemplates;
    /**
     * The effect panel also has a spiral-effects pro-icon switch, but it reads that value from
     * preferences, not from this class.
     */
    private boolean removeProIconFromSpiralEffects;
    /**
     * Save-tap switches, one per screen that saves a result.
     */
    private boolean tapOnSaveInEditingScreen;
    private boolean tapOnSaveInFramesScreen;
    private boolean tapOnSaveInSpiralScreen;
    private boolean tapOnSaveInStreakScreen;
    private boolean tapOnSaveInTextToImageAiScreen;
    private boolean tapOnCropTickButtonInterstitialAd;

    /**
     * Getters only read; changing a flag at run time means parsing a new instance.
     */
    public final boolean getTapOnEditButtonInterstitialAd() {
        return tapOnEditButtonInterstitialAd;
    }

    public final boolean getTapOnAiButtonInterstitialAd() {
        return tapOnAiButtonInterstitialAd;
    }

    public final boolean getTapOnCameraButtonInterstitialAd() {
        return tapOnCameraButtonInterstitialAd;
    }

    public final boolean getTapOnSpiralButtonInterstitialAd() {
        return tapOnSpiralButtonInterstitialAd;
    }

    public final boolean getBackFromAiScreenInterstitialAd() {
        return backFromAiScreenInterstitialAd;
    }

    public final boolean getTapOnPhotoCaptureInterstitialAd() {
        return tapOnPhotoCaptureInterstitialAd;
    }

    public final boolean getGenerateAiPhotoInterstitialAd() {
        return generateAiPhotoInterstitialAd;
    }

    public final boolean getTapOnGalleryButtonInterstitialAd() {
        return tapOnGalleryButtonInterstitialAd;
    }

    public final boolean getRemoveProIconFromStickers() {
        return removeProIconFromStickers;
    }

    public final boolean getRemoveProIconFromEmoji() {
        return removeProIconFromEmoji;
    }

    public final boolean getRemoveProIconFromFilters() {
        return removeProIconFromFilters;
    }

    public final boolean getRemoveProIconFromEffects() {
        return removeProIconFromEffects;
    }

    public final boolean getRemoveProIconFromMainTemplates() {
        return removeProIconFromMainTemplates;
    }

    public final boolean getBackFromEditingScreenNativeAd() {
        return backFromEditingScreenNativeAd;
    }

    public final boolean getBackFromSpiralEditingScreenNativeAd() {
        return backFromSpiralEditingScreenNativeAd;
    }

    public final boolean getBackFromFrameEditingScreenNativeAd() {
        return backFromFrameEditingScreenNativeAd;
    }

    public final boolean getSaveFromEditingScreenNativeAd() {
        return saveFromEditingScreenNativeAd;
    }

    public final boolean getSaveFromSpiralEditingScreenNativeAd() {
        return saveFromSpiralEditingScreenNativeAd;
    }

    public final boolean getSaveFromFrameEditingScreenNativeAd() {
        return saveFromFrameEditingScreenNativeAd;
    }

    public final boolean getRemoveAdFromFromMainTemplates() {
        return removeAdFromFromMainTemplates;
    }

    public final boolean getRemoveProIconFromSpiralEffects() {
        return removeProIconFromSpiralEffects;
    }

    public final boolean getTapOnSaveInEditingScreen() {
        return tapOnSaveInEditingScreen;
    }

    public final boolean getTapOnSaveInFramesScreen() {
        return tapOnSaveInFramesScreen;
    }

    public final boolean getTapOnSaveInSpiralScreen() {
        return tapOnSaveInSpiralScreen;
    }

    public final boolean getTapOnSaveInStreakScreen() {
        return tapOnSaveInStreakScreen;
    }

    public final boolean getTapOnSaveInTextToImageAiScreen() {
        return tapOnSaveInTextToImageAiScreen;
    }

    /**
     * The last getter, like the rest, does no lookup or fallback: a missing key has already left
     * the field false.
     */
    public final boolean getTapOnCropTickButtonInterstitialAd() {
        return tapOnCropTickButtonInterstitialAd;
    }
}
