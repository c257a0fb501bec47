/*
 * Application entry point that sets up process-wide services and then mirrors remote configuration
 * into local storage. onCreate stores the instance in static fields, creates the open-app ad
 * object, and starts Firebase and the billing client. It then registers a network monitor; each
 * time it reports an available network, a new RemoteConfigHelper is created. Its callback copies
 * remote values into AppConfig statics, several preference stores and the shared PrefsHolder that
 * RemoteConfig exposes.
 */
package com.example.filters;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Network;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.example.filters.adManager.OpenAppAd;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import ads.BannerAdsConfig;
import ads.InterstitialAdsConfig;

import app.ads.BillingManager;
import app.ads.ResultAdapter;

import app.config.RemoteConfig;
import app.feature.AppConfig;

import piemods.Protect;

import prefs.PrefsHolder;

import app.feature.AppUtils;
import app.feature.NetworkMonitor;
import app.feature.RemoteConfigHelper;

public class App extends Application
{
    /**
     * Set at the start of onCreate and null before it; the remote-config callback reads it to open
     * shared preferences.
     */
    public static App instance;
    /**
     * Created once per process in onCreate.
     */
    public static OpenAppAd openAppAd;
    /** The application as a Context, for code that reads it under this name. */
    public static Context context;

    /**
     * Runs once when the class is loaded, before any App instance exists and before onCreate.
     */
    static
    {
        Protect.initDcc();
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        // Set before any other setup so code started from here can already reach the application
        // through these fields.
        instance = this;
        context = this;

        openAppAd = new OpenAppAd(this);

        // Firebase is initialized before the network listener exists, so remote-config fetches
        // started later find it ready.
        FirebaseApp.initializeApp(this);
        
        // The billing manager's context is set before setup is called, and the client is built
        // with ResultAdapter as its purchases listener and pending purchases enabled.
        BillingManager.context = this;
        BillingManager.billingClient = BillingClient.newBuilder(this).setListener(new ResultAdapter(0)).enablePendingPurchases().build();
        Context context = BillingManager.context;
        BillingManager.setup(this);
        // The monitor is registered before its listener is assigned; onNetworkAvailable is what
        // starts every remote-config fetch.
        NetworkMonitor networkMonitor = new NetworkMonitor(this);
        networkMonitor.register();
        networkMonitor.listener = new NetworkMonitor.NetworkListener()
        {
            @Override
            public final void onNetworkAvailable(Network network)
            {
                // Each available-network event builds a new helper, so the values below are
                // fetched and stored again each time.
                new RemoteConfigHelper(firebaseRemoteConfig -> {
                    String s3Config = firebaseRemoteConfig.getString("s3_config");
                    // The raw JSON string is kept as is in AppConfig; no parsing happens here.
                    AppConfig.awsConfigJson = s3Config;

                    firebaseRemoteConfig.getBoolean("USA");
                    // Each flag is stored under the same key it has in remote config, so readers
                    // use the AppConfig key constants for both.
                    AppUtils.saveBoolean(AppConfig.newAdFreeBuildKey,firebaseRemoteConfig.getBoolean(AppConfig.newAdFreeBuildKey));
                    AppUtils.saveBoolean(AppConfig.waterMarkEditingKey,firebaseRemoteConfig.getBoolean(AppConfig.waterMarkEditingKey));
                    AppUtils.saveBoolean(AppConfig.waterMarkSpiralKey,firebaseRemoteConfig.getBoolean(AppConfig.waterMarkSpiralKey));

                    AppUtils.saveBoolean(AppConfig.openAppAdKey,firebaseRemoteConfig.getBoolean(AppConfig.openAppAdKey));
                    AppUtils.saveBoolean(AppConfig.premiumScreenKey,firebaseRemoteConfig.getBoolean(AppConfig.premiumScreenKey));
                    AppUtils.saveBoolean(AppConfig.watchAdButtonKey,firebaseRemoteConfig.getBoolean(AppConfig.watchAdButtonKey));
                    AppUtils.saveBoolean(AppConfig.blackFridayScreenKey,firebaseRemoteConfig.getBoolean(AppConfig.blackFridayScreenKey));
                    // The number is stored as text, for example 2 becomes "2.0"; the soft flag is
                    // stored as "true" or "false".
                    AppUtils.saveStringPref("force_update", String.valueOf(firebaseRemoteConfig.getDouble("force_update")));
                    AppUtils.saveStringPref("force_update_soft", String.valueOf(firebaseRemoteConfig.getBoolean("force_update_soft")));
                   String key2 =AppConfig.aiProScreenKey;
                    boolean it = firebaseRemoteConfig.getBoolean(key2);
                       
                    // This flag goes straight into the "Lomograph" preferences file; apply updates
                    // memory at once and writes to disk in the background.
                    SharedPreferences.Editor edit =
                            App.instance.getSharedPreferences("Lomograph", Context.MODE_PRIVATE).edit();
                    edit.putBoolean(key2, it);
                    edit.apply();

                    // Your Gson object for parsing
                    Gson gson = new Gson();
                    JsonParser jsonParser = new JsonParser();
                    // Each remote string is parsed as a JSON tree and then mapped onto its config
                    // class; the results replace the AppConfig statics before any flags are
                    // written.
                    AppConfig.bannerAds = gson.fromJson(jsonParser.parse(firebaseRemoteConfig.getString("NewAndroidBannerAds")), BannerAdsConfig.class);
                    AppConfig.interstitialAds = gson.fromJson(jsonParser.parse(firebaseRemoteConfig.getString("NewAndroidInterstitialAndNativeAds")), InterstitialAdsConfig.class);
                    // Built from the application context, so it does not hold the Application
                    // subclass directly.
                    PrefsHolder localStoreManager = new PrefsHolder(App.this.getApplicationContext());
                    BannerAdsConfig mutableLiveData = AppConfig.bannerAds;


                    Log.d("firebaseAdRemote", "setInBannerAds_LocalStorage: function executes");

                    // Every editorN variable is the same editor field of localStoreManager, so all
                    // puts collect into one batch that the apply below writes at once.
                    SharedPreferences.Editor editor = localStoreManager.editor;
                    editor.putBoolean("homeScreenBannerAd_RemoteFlag", mutableLiveData.getHomeScreenBannerAd());

                    SharedPreferences.Editor editor1 = localStoreManager.editor;
                    editor1.putBoolean("settingScreenBannerAd_RemoteFlag", mutableLiveData.getSettingScreenBannerAd());

                    SharedPreferences.Editor editor2 = localStoreManager.editor;
                    editor2.putBoolean("cameraImagePreviewBannerAd_RemoteFlag", mutableLiveData.getCameraImagePreviewBannerAd());

                    SharedPreferences.Editor editor3 = localStoreManager.editor;
                    editor3.putBoolean("spiralEffectScreenBannerAd_RemoteFlag", mutableLiveData.getSpiralEffectScreenBannerAd());

                    SharedPreferences.Editor editor4 = localStoreManager.editor;
                    editor4.putBoolean("newFrameScreenBannerAd_RemoteFlag", mutableLiveData.getNewFrameScreenBannerAd());

                    SharedPreferences.Editor editor5 = localStoreManager.editor;
                    editor5.putBoolean("newEditingScreenBannerAd_RemoteFlag", mutableLiveData.getNewEditingScreenBannerAd());

                    SharedPreferences.Editor editor6 = localStoreManager.editor;
                    editor6.putBoolean("cameraPreviewScreenBannerAd_RemoteFlag", mutableLiveData.getCameraPreviewScreenBannerAd());

                    SharedPreferences.Editor editor7 = localStoreManager.editor;
                    // The stored key name differs from the getter that supplies it; readers must
                    // use this exact key string.
                    editor7.putBoolean("lomographIngalleryScreenBannerAd_RemoteFlag", mutableLiveData.getGalleryScreenBannerAd());

                    SharedPreferences.Editor editor8 = localStoreManager.editor;
                    editor8.putBoolean("cameraDemoScreenBannerAd_RemoteFlag", mutableLiveData.getCameraDemoScreenBannerAd());

                    SharedPreferences.Editor editor9 = localStoreManager.editor;
                    editor9.putBoolean("newStreakScreenBannerAd_RemoteFlag", mutableLiveData.getNewStreakScreenBannerAd());

                    // Commits the banner batch before the interstitial and native flags are added
                    // to the same editor.
                    SharedPreferences.Editor editor10 = localStoreManager.editor;
                    editor10.apply();
                    
                    // Read from AppConfig just after assignment, so it holds the object parsed in
                    // this callback.
                    InterstitialAdsConfig value = AppConfig.interstitialAds;


                    SharedPreferences.Editor editor11 = localStoreManager.editor;
                    editor11.putBoolean("tapOnEditButtonInterstitialAd_RemoteFlag", value.getTapOnEditButtonInterstitialAd());

                    SharedPreferences.Editor editor12 = localStoreManager.editor;
                    editor12.putBoolean("tapOnAiButtonInterstitialAd_RemoteFlag", value.getTapOnAiButtonInterstitialAd());

                    SharedPreferences.Editor editor13 = localStoreManager.editor;
                    editor13.putBoolean("tapOnCameraButtonInterstitialAd_RemoteFlag", value.getTapOnCameraButtonInterstitialAd());

                    SharedPreferences.Editor editor14 = localStoreManager.editor;
                    editor14.putBoolean("tapOnSpiralButtonInterstitialAd_RemoteFlag", value.getTapOnSpiralButtonInterstitialAd());

                    SharedPreferences.Editor editor15 = localStoreManager.editor;
                    editor15.putBoolean("backFromAiScreenInterstitialAd_RemoteFlag", value.getBackFromAiScreenInterstitialAd());

                    SharedPreferences.Editor editor16 = localStoreManager.editor;
                    editor16.putBoolean("tapOnPhotoCaptureInterstitialAd_RemoteFlag", value.getTapOnPhotoCaptureInterstitialAd());

                    SharedPreferences.Editor editor17 = localStoreManager.editor;
                    editor17.putBoolean("generateAiPhotoInterstitialAd_RemoteFlag", value.getGenerateAiPhotoInterstitialAd());

                    SharedPreferences.Editor editor18 = localStoreManager.editor;
                    editor18.putBoolean("tapOnGalleryButtonInterstitialAd_RemoteFlag", value.getTapOnGalleryButtonInterstitialAd());

                    SharedPreferences.Editor editor19 = localStoreManager.editor;
                    // Flags that hide pro icons and ads go into the same batch as the ad flags,
                    // under the same key suffix.
                    editor19.putBoolean("removeProIconFromStickers_RemoteFlag", value.getRemoveProIconFromStickers());

                    SharedPreferences.Editor editor21 = localStoreManager.editor;
                    editor21.putBoolean("removeProIconFromEmoji_RemoteFlag", value.getRemoveProIconFromEmoji());

                    SharedPreferences.Editor editor22 = localStoreManager.editor;
                    editor22.putBoolean("removeProIconFromFilters_RemoteFlag", value.getRemoveProIconFromFilters());

                    SharedPreferences.Editor editor23 = localStoreManager.editor;
                    editor23.putBoolean("removeProIconFromEffects_RemoteFlag", value.getRemoveProIconFromEffects());

                    SharedPreferences.Editor editor24 = localStoreManager.editor;
                    editor24.putBoolean("removeProIconFromMainTemplates_RemoteFlag", value.getRemoveProIconFromMainTemplates());

                    SharedPreferences.Editor editor25 = localStoreManager.editor;
                    editor25.putBoolean("backFromEditingScreenNativeAd_RemoteFlag", value.getBackFromEditingScreenNativeAd());

                    SharedPreferences.Editor editor26 = localStoreManager.editor;
                    editor26.putBoolean("backFromSpiralEditingScreenNativeAd_RemoteFlag", value.getBackFromSpiralEditingScreenNativeAd());

                    SharedPreferences.Editor editor27 = localStoreManager.editor;
                    editor27.putBoolean("backFromFrameEditingScreenNativeAd_RemoteFlag", value.getBackFromFrameEditingScreenNativeAd());

                    SharedPreferences.Editor editor28 = localStoreManager.editor;
                    editor28.putBoolean("saveFromEditingScreenNativeAd_RemoteFlag", value.getSaveFromEditingScreenNativeAd());

                    SharedPreferences.Editor editor29 = localStoreManager.editor;
                    editor29.putBoolean("saveFromSpiralEditingScreenNativeAd_RemoteFlag", value.getSaveFromSpiralEditingScreenNativeAd());

                    SharedPreferences.Editor editor30 = localStoreManager.editor;
                    editor30.putBoolean("saveFromFrameEditingScreenNativeAd_RemoteFlag", value.getSaveFromFrameEditingScreenNativeAd());

                    SharedPreferences.Editor editor31 = localStoreManager.editor;
                    editor31.putBoolean("removeAdFromFromMainTemplates_RemoteFlag", value.getRemoveAdFromFromMainTemplates());

                    SharedPreferences.Editor editor32 = localStoreManager.editor;
                    editor32.putBoolean("removeProIconFromSpiralEffects_RemoteFlag", value.getRemoveProIconFromSpiralEffects());

                    SharedPreferences.Editor editor33 = localStoreManager.editor;
                    editor33.putBoolean("tapOnSaveInEditingScreen_RemoteFlag", value.getTapOnSaveInEditingScreen());

                    SharedPreferences.Editor editor34 = localStoreManager.editor;
                    editor34.putBoolean("tapOnSaveInFramesScreen_RemoteFlag", value.getTapOnSaveInFramesScreen());

                    SharedPreferences.Editor editor35 = localStoreManager.editor;
                    editor35.putBoolean("tapOnSaveInSpiralScreen_RemoteFlag", value.getTapOnSaveInSpiralScreen());

                    SharedPreferences.Editor editor36 = localStoreManager.editor;
                    editor36.putBoolean("tapOnSaveInStreakScreen_RemoteFlag", value.getTapOnSaveInStreakScreen());

                    SharedPreferences.Editor editor37 = localStoreManager.editor;
                    editor37.putBoolean("tapOnSaveInTextToImageAiScreen_RemoteFlag", value.getTapOnSaveInTextToImageAiScreen());

                    SharedPreferences.Editor editor38 = localStoreManager.editor;
                    editor38.putBoolean("tapOnCropTickButtonInterstitialAd_RemoteFlag", value.getTapOnCropTickButtonInterstitialAd());

                    SharedPreferences.Editor editor39 = localStoreManager.editor;
                    // The second apply commits everything put since the first one.
                    editor39.apply();
                    // Published only after both batches are applied, so code that reads
                    // RemoteConfig.prefsHolder finds all flags already in memory.
                    RemoteConfig.prefsHolder = localStoreManager;

                });
            }

            // Losing the network does nothing; values stored by earlier fetches stay in place.
            @Override
            public final void onNetworkLost(Network network)
            {
            }
        };


    }

    @Override
    public final void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
    }

}
