/*
 * Holds app-wide settings as public static fields that any code may read or change, with no
 * synchronization. Their defaults are set once, when the class is first initialized. The static
 * block fills in sizes, a palette of color resource ids, a table of resolution presets, in-app
 * product ids, a set of string keys and the cloud storage settings. It then builds a JSON
 * configuration string from three of those settings. Fields the block does not assign keep Java's
 * defaults of 0, false or null.
 */
package app.feature;

import com.lomographic.vintage.camera.filters.R;

import ads.BannerAdsConfig;
import ads.InterstitialAdsConfig;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AppConfig {
    public static String aiProScreenKey;
    /**
     * Built once in the static block; changing cognitoPoolId, awsRegion or bucketName later does
     * not change this string.
     */
    public static String awsConfigJson;
    public static String awsRegion;
    public static String blackFridayScreenKey;
    public static String bucketName;
    public static int columnCount;
    public static String cognitoPoolId;
    /**
     * Fifteen boxed color resource ids, not resolved color values; nine of the fifteen are the
     * transparent id.
     */
    public static Integer[] colorPalette;
    public static boolean debugMode;
    public static String defaultCategory;
    public static int defaultHeight;
    public static int defaultWidth;
    public static boolean enableAds;
    public static boolean enableWatermark;
    public static int exportSize;
    public static boolean featureEnabled;
    /** Set when the local gallery was chosen, so the picker opens once an ad in between ends. */
    public static boolean galleryPickRequested;
    public static float maxImageSize;
    public static String newAdFreeBuildKey;
    public static String openAppAdKey;
    public static int outputHeight;
    public static int outputWidth;
    public static int pageIndex;
    public static String premiumScreenKey;
    public static int previewHeight;
    public static int previewWidth;
    public static boolean proUnlocked;
    /**
     * A blank final assigned in the static block, so it is set exactly once and can't be changed
     * afterwards.
     */
    public static final String providerAuthority;
    /**
     * Thirty-one pairs of integers, filled in by the static block; repeated pairs are separate
     * entries.
     */
    public static Pair<Integer, Integer>[] resolutionPresets;
    public static int rowCount;
    public static double scaleFactor;
    public static int selectedIndex;
    public static boolean showIntro;
    public static String waterMarkEditingKey;
    public static String waterMarkSpiralKey;
    public static String watchAdButtonKey;
    /**
     * Empty by default; FeedbackMailer appends it as it is to the end of the feedback mail body.
     */
    public static String feedbackText = "";
    /**
     * The references are final, but the ArrayLists behind them can still be added to or cleared.
     */
    public static final ArrayList<String> oneTimePurchaseIds;
    public static final ArrayList<String> subscriptionIds;
    /** The two remote ad configs, set on each remote-config fetch; null before the first. */
    public static BannerAdsConfig bannerAds;
    public static InterstitialAdsConfig interstitialAds;
    /** Width a picked picture is scaled to, with previewHeight as its height. */
    public static int thumbWidth;
    /** Height of the saved picture, with exportSize as its width. */
    public static int thumbHeight;
    /** Whether the last pick in the editor was an effect (shown as an overlay) or a sticker. */
    public static boolean isEffectSelection;
    public static int popularPosition;
    /** Whether the open-app ad may be shown when the app comes back to the foreground. */
    public static boolean s3Enabled;
    /** Ruler scroll direction: 1 forward, 2 back. */
    public static int scrollDirection;
    /** Whether the camera's date stamp is off; each press of the date button flips it. */
    public static boolean dateStampOff;

    static {
        // Static initializers run in source order, so feedbackText is already "" here, and each
        // field below keeps Java's default until its own assignment runs.
        enableWatermark = true;
        enableAds = true;
        scaleFactor = 1.0;
        previewWidth = 720;
        previewHeight = 720;
        exportSize = 720;
        outputWidth = 720;
        outputHeight = 720;
        defaultCategory = "Travel";
        columnCount = 1;
        rowCount = 1;
        showIntro = true;
        Integer valueOf = Integer.valueOf(R.color.red);
        Integer valueOf2 = Integer.valueOf(R.color.Gold);
        Integer valueOf3 = Integer.valueOf(R.color.dialog_choose_icon_color);
        Integer valueOf4 = Integer.valueOf(R.color.bg_screen1);
        Integer valueOf5 = Integer.valueOf(R.color.dot_dark_screen4);
        Integer valueOf6 = Integer.valueOf(R.color.bg_screen3);
        int transparent = R.color.transparent;
        // The six colored ids sit at indices 1, 4, 7, 10, 12 and 14 (red, Gold, then the other
        // four in the order above); every other index holds the transparent id.
        colorPalette = new Integer[]{Integer.valueOf(transparent), valueOf, Integer.valueOf(transparent), Integer.valueOf(transparent), valueOf2, Integer.valueOf(transparent), Integer.valueOf(transparent), valueOf3, Integer.valueOf(transparent), Integer.valueOf(transparent), valueOf4, Integer.valueOf(transparent), valueOf5, Integer.valueOf(transparent), valueOf6};
        // (1080, 1920) appears at indices 1, 7, 13 and 22 and (1920, 1080) at 9 and 30, so a
        // search by value finds only the first of each.
        resolutionPresets = new Pair[]{new Pair<>(1080, 1080), new Pair<>(1080, 1920), new Pair<>(1080, 1350), new Pair<>(1080, 714), new Pair<>(1200, 1200), new Pair<>(970, 788), new Pair<>(1640, 924), new Pair<>(1080, 1920), new Pair<>(1200, 628), new Pair<>(1920, 1080), new Pair<>(2048, 2048), new Pair<>(1536, 2048), new Pair<>(2048, 1365), new Pair<>(1080, 1920), new Pair<>(2048, 1152), new Pair<>(2048, 683), new Pair<>(2048, 1024), new Pair<>(1200, 1800), new Pair<>(1200, 675), new Pair<>(1500, 500), new Pair<>(2560, 1440), new Pair<>(1280, 720), new Pair<>(1080, 1920), new Pair<>(1400, 800), new Pair<>(1200, 1000), new Pair<>(1344, 1120), new Pair<>(728, 90), new Pair<>(900, 1800), new Pair<>(1200, 400), new Pair<>(1350, 650), new Pair<>(1920, 1080)};
        oneTimePurchaseIds = CollectionsKt.arrayListOf(new String[]{"lomographic_all", "live_camera_filters", "life_time"});
        subscriptionIds = CollectionsKt.arrayListOf(new String[]{"monthly_plan", "yearly_plan", "yearly_plan_trail", "monthly_plan_1"});
        galleryPickRequested = true;
        dateStampOff = true;
        providerAuthority = "com.example.filters.provider";
        defaultWidth = 720;
        defaultHeight = 1080;
        maxImageSize = 1080.0f;
        aiProScreenKey = "aiProScreenCheck";
        newAdFreeBuildKey = "NewAdFreeBuild";
        waterMarkEditingKey = "showWaterMarkFromEditing";
        waterMarkSpiralKey = "showWaterMarkFromSpiral";
        openAppAdKey = "openAppAd";
        premiumScreenKey = "isPremiumScreenShow";
        watchAdButtonKey = "isWatchAdButtonShow";
        blackFridayScreenKey = "BlackFridayProScreen";
        // The pool id, bucket and region must be assigned before the builder below, because the
        // JSON copies their values at that moment.
        cognitoPoolId = "YOUR_IDENTITY_POOL_ID";
        bucketName = "example-android-bucket";
        awsRegion = "us-east-2";
        featureEnabled = true;
        // Produces a JSON document with a credentials section holding the pool id and region and a
        // transfer section holding the bucket and region; the values go in without escaping, so
        // none may contain a quote or a backslash.
        StringBuilder sb = new StringBuilder();
        sb.append("{\n  \"Version\": \"1.0\",\n  \"CredentialsProvider\": {\n    \"CognitoIdentity\": {\n      \"Default\": {\n        \"PoolId\": \"");
        sb.append(cognitoPoolId);
        sb.append("\",\n        \"Region\": \"");
        sb.append(awsRegion);
        sb.append("\"\n      }\n    }\n  },\n  \"IdentityManager\": {\n    \"Default\": {}\n  },\n  \"S3TransferUtility\": {\n    \"Default\": {\n      \"Bucket\": \"");
        sb.append(bucketName);
        sb.append("\",\n      \"Region\": \"");
        sb.append(awsRegion);
        sb.append("\"\n    }\n  }\n}");
        awsConfigJson = sb.toString();
    }
}
