package helpers;

/**
 * Settings shared by the splash, gallery and settings screens for as long as the process runs.
 * Everything is static; instance is there for the callers that reach it through an object.
 */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    /** Which of the two banner unit ids the next banner uses; flipped after each load. */
    private static boolean firstBannerUnit = true;
    /** What a picked picture opens: 0 the editor, 1 the spiral screen, 2 the streak screen. */
    private static int effectType;
    private static boolean fromCamera;
    private static boolean streakFlag;
    private static boolean galleryFlag;
    private static boolean splashPending;
    private static boolean testAdsEnabled;
    private static int adState;
    private static int animationRepeatCount;
    private static int layoutWidth;
    private static int layoutHeight;
    private static int screenWidth;
    private static int adjustedWidth;
    private static int adjustedHeight;
    private static String s3Config;

    private AdConfig() {
    }

    public static boolean isFirstBannerUnit() {
        return firstBannerUnit;
    }

    public static void setFirstBannerUnit(boolean value) {
        firstBannerUnit = value;
    }

    public static int getEffectType() {
        return effectType;
    }

    public static void setEffectType(int value) {
        effectType = value;
    }

    public static void setFromCamera(boolean value) {
        fromCamera = value;
    }

    public static void setStreakFlag(boolean value) {
        streakFlag = value;
    }

    public static void setGalleryFlag(boolean value) {
        galleryFlag = value;
    }

    public static boolean isSplashPending() {
        return splashPending;
    }

    public static void setSplashPending(boolean value) {
        splashPending = value;
    }

    public static boolean isTestAdsEnabled() {
        return testAdsEnabled;
    }

    public static void setTestAdsEnabled(boolean value) {
        testAdsEnabled = value;
    }

    public static void setAdState(int value) {
        adState = value;
    }

    public static int getAnimationRepeatCount() {
        return animationRepeatCount;
    }

    public static int getLayoutWidth() {
        return layoutWidth;
    }

    public static void setLayoutWidth(int value) {
        layoutWidth = value;
    }

    public static int getLayoutHeight() {
        return layoutHeight;
    }

    public static void setLayoutHeight(int value) {
        layoutHeight = value;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int value) {
        screenWidth = value;
    }

    public static void setAdjustedWidth(int value) {
        adjustedWidth = value;
    }

    public static void setAdjustedHeight(int value) {
        adjustedHeight = value;
    }

    public static void setS3Config(String value) {
        s3Config = value;
    }
}
