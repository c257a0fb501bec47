/*
 * Runs the app's start screen: it plays a splash overlay, sets up billing and banner ads, and
 * routes the user from four tiles (analog camera, streak camera, spiral, gallery) into camera or
 * image-picking flows. A tap is debounced, then either shows an interstitial, whose dismissal
 * continues the flow in onDismissed, or requests permissions directly when the user has purchased
 * or no interstitial is loaded. The gallery flow on Android 10 and later goes through
 * permissionsLauncher, the registered listeners, pickImage and pickImageLauncher. The picked image
 * is decoded, saved as a JPEG in the external cache, and its path opens the editor chosen by
 * AdConfig's effect type. Shared state lives in this activity's fields and in the AdConfig
 * singleton.
 */
package com.example.filters;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.example.filters.activities.NewEditingScreen;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.adManager.AppOpenManager;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lomographic.vintage.camera.filters.R;
import com.mod.dlg;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import g3.ConnectivityMonitor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import common.ScreenConfig;

import org.wysaid.nativePort.CGEFFmpegNativeLibrary;

import com.example.sadiarao.filters.PermissionWorking.OnPermissionDeniedListener;
import com.example.sadiarao.filters.PermissionWorking.OnActivityResultListener;
import com.example.sadiarao.filters.PermissionWorking.OnPermissionGrantedListener;
import com.example.sadiarao.filters.PermissionWorking.OnPermissionPermanentlyDeniedListener;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import ads.OpenAdCallback;


import helpers.AdConfig;
import app.feature.AppUtils;
import app.feature.RemoteConfigHelper;
import w4.Startup;

import ads.AdManager;

public final class Splash extends androidx.appcompat.app.AppCompatActivity implements GoogleBilling.GoogleBillingHandler, OnPermissionDeniedListener, OnPermissionPermanentlyDeniedListener, OnPermissionGrantedListener, OnActivityResultListener, AdManager.AdCallback, RemoteConfigHelper.ConfigFetchCallback, OpenAdCallback {
  /**
   * Empty holder object kept in a static field; it carries no state or behaviour.
   */
  public static final Companion companion = new Companion();

  public ConstraintLayout analogCameraLayout;

  public ConstraintLayout backgroundLayout;

  /**
   * Chooses the branch onDismissed takes after an interstitial closes: true goes to the camera
   * permissions, false to the gallery flow. openCamera sets it, and openGallery and openSpiral
   * clear it.
   */
  public boolean cameraMode = true;

  /**
   * Shared by openCamera, openGallery and openSpiral, so a tap on any tile within 1000 ms of the
   * last accepted tap is ignored.
   */
  public long lastClickTime;

  public FrameLayout adContainer;

  public ConstraintLayout galleryLayout;

  public GoogleBilling billingManager;

  public ImageView logoImage;

  public AdView adView;

  public String mimeType = "";

  /**
   * Written as a side effect of createImageFile and read by onActivityResult(ActivityResult, int)
   * right after the save.
   */
  public String imagePath = "";

  public Uri selectedImageUri;

  public RemoteConfigHelper firebaseRemoteConfigUtils;

  public OnActivityResultListener onActivityResultListener;

  public OnPermissionGrantedListener onPermissionGrantedListener;

  public OnPermissionDeniedListener onPermissionDeniedListener;

  public OnPermissionPermanentlyDeniedListener onPermissionPermanentlyDeniedListener;

  public Boolean someKeyFlag;

  public TextView logoText;

  public ConstraintLayout spiralLayout;

  public ConstraintLayout streakLayout;

  /**
   * Bound to the main looper so every delayed UI step (hiding the overlay, loading the banner,
   * recycling bitmaps) runs on the UI thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Both launchers must be registered before the activity reaches STARTED, which is why the
   * constructor creates them.
   */
  public final ActivityResultLauncher<String[]> permissionsLauncher;

  public final ActivityResultLauncher<Intent> pickImageLauncher;

  /**
   * Stored by launchPickIntent just before launching and handed back with the result, since the
   * result callback itself carries no request code.
   */
  public int pendingRequestCode;

  static {
    try {
      // Runs once, when the class is first loaded. A missing native library is caught and logged,
      // so the activity still starts.
      System.loadLibrary("ffmpeg");
      CGEFFmpegNativeLibrary.avRegisterAll();
      Log.d("myNative", "native lib is load");
    } catch (UnsatisfiedLinkError e) {
      e.printStackTrace();
      Log.d("myNative", "native lib not load");
    }
  }

  public Splash() {
    final Splash splash = this;
    // The lambdas capture this instance and forward to static handlers that receive it as an
    // explicit argument.
    this.permissionsLauncher = this.registerForActivityResult(new RequestMultiplePermissions(), result -> Splash.onPermissionsResult(splash, result));
    this.pickImageLauncher = this.registerForActivityResult(new StartActivityForResult(), result -> Splash.onPickImageResult(splash, result));
  }

  /**
   * Posted 500 ms after the app-open ad closes, so the overlay is removed after the ad has left
   * the screen.
   */
  public static final void hideSplashOnAdDismissed(Splash splash) {
    ConstraintLayout layout = splash.splashScreen;
    if(layout != null) {
      layout.setVisibility(View.GONE);
    }
  }

  public static final void hideSplashOnAdFailed(Splash splash) {
    ConstraintLayout layout = splash.splashScreen;
    if(layout != null) {
      layout.setVisibility(View.GONE);
    }
  }

  public static final void loadAdViewDelayed(Splash splash) {
    splash.loadAdView();
  }

  public static final void loadAdViewOnStart(Splash splash) {
    splash.loadAdView();
  }

  public static final void onEmptyClick(View view) {
    Log.i("myEmptyClick", "Click");
  }

  public ConstraintLayout splashScreen;

  public ImageView splashImage;

  /**
   * Only the first flag matters here: when it is true a remote config fetch starts, and its result
   * arrives in onConfigFetched. The id and the second flag are ignored.
   */
  public static final void onRemoteConfigUpdated(Splash splash, int id, boolean first, boolean second) {
    if(first) {
      RemoteConfigHelper remoteConfigUtils = splash.firebaseRemoteConfigUtils;
      remoteConfigUtils.fetchRemoteConfig(splash);
    }
  }

  /**
   * Effect type 2 is stored before the camera opens so that a later openEditorForFile would pick
   * the streak screen. The streak flag tells other screens this run came from the streak tile.
   */
  public static final void onStreakCameraClick(Splash splash, View it) {
    AdConfig adConfig = AdConfig.instance;
    adConfig.setStreakFlag(true);
    adConfig.setEffectType(2);
    AppUtils.logAnalyticsEvent(splash, "streak_camera");
    splash.openCamera();
  }

  /**
   * Both the image and the layout of the analog tile share this behaviour: the streak flag is
   * cleared, but the effect type is left as it was.
   */
  public static final void onAnalogCameraClick(Splash splash, View view) {
    AdConfig.instance.setStreakFlag(false);
    splash.openCamera();
    AppUtils.logAnalyticsEvent(splash, "analog_camera");
  }

  public static final void onAnalogCameraLayoutClick(Splash splash, View view) {
    AdConfig.instance.setStreakFlag(false);
    splash.openCamera();
    AppUtils.logAnalyticsEvent(splash, "analog_camera");
  }

  public static final void onLogoClick(Splash splash, View it) {
  }

  public static final void onGalleryLayoutClick(Splash splash, View view) {
    splash.openGallery();
  }

  public static final void onGalleryImageClick(Splash splash, View view) {
    splash.openGallery();
  }

  public static final void onSpiralImageClick(Splash splash, View view) {
    splash.openSpiral();
  }

  public static final void onSpiralLayoutClick(Splash splash, View view) {
    splash.openSpiral();
  }

  public static final void onStreakImageClick(Splash splash, View view) {
    AdConfig adConfig = AdConfig.instance;
    adConfig.setStreakFlag(true);
    adConfig.setEffectType(2);
    AppUtils.logAnalyticsEvent(splash, "streak_camera");
    splash.openCamera();
  }

  /**
   * Every denied entry overwrites the status, so the last denied permission in iteration order
   * decides the outcome, and granted entries never reset it. Example: READ denied with rationale
   * gives 1, then ACCESS_MEDIA_LOCATION denied without rationale gives 0, so the
   * permanently-denied listener runs. The status stays 2 only when no entry is false. The listener
   * fields must already be set, which onCreate does.
   */
  public static final void onPermissionsResult(Splash splash, Map<String, Boolean> result) {
    Iterator<Map.Entry<String, Boolean>> iterator = result.entrySet().iterator();
    // 0 = permanently denied, 1 = denied, 2 = granted
    int operationStatus = 2;

    while(iterator.hasNext()) {
      Map.Entry<String, Boolean> entry = iterator.next();
      if(Boolean.FALSE.equals(entry.getValue())) {
        // shouldShowRequestPermissionRationale returns false after a "don't ask again" denial,
        // which is why false maps to permanently denied.
        operationStatus = splash.shouldShowRequestPermissionRationale(entry.getKey()) ? 1 : 0;
      }

      String key = entry.getKey();
      Boolean value = entry.getValue();
      Log.e("DEBUG", key + " = " + value);
    }

    switch(operationStatus) {
    case 0:
      splash.getOnPermissionPermanentlyDeniedListener().OnPermissionPermanentlyDenied();
      return;
    case 1:
      splash.getOnPermissionDeniedListener().OnPermissionDenied();
      return;
    default:
      splash.getOnPermissionGrantedListener().OnPermissionGranted();
    }
  }

  public static final void onPickImageResult(Splash splash, ActivityResult result) {
    // -1 is Activity.RESULT_OK. A cancelled pick is dropped without any callback.
    if(result.getResultCode() == -1) {
      splash.getOnActivityResultListener().onActivityResult(result, splash.pendingRequestCode);
    }
  }

  /**
   * Posted one second after the JPEG is written, so the bitmap is released only after compression
   * has finished with it.
   */
  public static final void recycleBitmap(Bitmap image) {
    image.recycle();
    AppUtils.collectGarbage();
  }

  public static final void onExitConfirmed(Splash splash, DialogInterface dialog, int which) {
    // Re-arms the splash flag so the overlay and animation play again the next time this screen
    // starts. finishAffinity then closes every activity in the task.
    AdConfig.setSplashPending(true);
    splash.finishAffinity();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the legacy result path for code 20202 is logged here. The picker result actually used
    // arrives through pickImageLauncher.
    if(resultCode == -1 && requestCode == 20202 && data != null) {
      Uri uri = data.getData();
      Log.e("myFile", String.valueOf(uri.getPath()));
    }

  }

  /**
   * The adaptive banner API takes a width in dp, so the container's pixel width is divided by
   * density. Example: 1080 px at density 2.625 gives 411 dp.
   */
  public final AdSize getAdSize() {
    Display display = this.getWindowManager().getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    float density = outMetrics.density;
    FrameLayout container = this.adContainer;
    float adWidthPixels = (float)container.getWidth();
    // The container's width is still 0 before its first layout, so the full screen width is used
    // instead.
    if(adWidthPixels == 0.0F) {
      adWidthPixels = (float)outMetrics.widthPixels;
    }

    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)(adWidthPixels / density));
    return adSize;
  }

  @Override
  public void onAdDismissed() {
    Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
    final Splash splash = this;
    // Hiding is delayed so the overlay does not vanish while the ad is still on screen.
    this.mainHandler.postDelayed(new Runnable() {
      public final void run() {
        Splash.hideSplashOnAdDismissed(splash);
      }
    }, 500L);
  }

  @Override
  public void onAdFailedToShow() {
    Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent");
    final Splash splash = this;
    this.mainHandler.postDelayed(new Runnable() {
      public final void run() {
        Splash.hideSplashOnAdFailed(splash);
      }
    }, 500L);
  }

  @Override
  public void onAdShown() {
    Log.d("AppOpenManager", "onAdShowedFullScreenContent");
  }

  @Override
  public void onBillingError(int nextState) {
    // Ads are loaded only for state 3. For any other value the method does nothing.
    if(nextState == 3) {
      this.saveSharedPreference("openAd", "0");
      if(AppUtils.isNetworkAvailable(this)) {
        AdManager adManager = AdManager.instance;
        adManager.loadRewarded(this);
        adManager.loadRewardedInterstitial(this);
        adManager.loadInterstitial(this);
        FrameLayout container = this.adContainer;
        if(container != null) {
          container.setVisibility(View.VISIBLE);
          final Splash splash = this;
          // Posting to the container defers loadAdView until after the container is laid out, so
          // getAdSize can usually read a real width.
          container.post(new Runnable() {
            public final void run() {
              Splash.loadAdViewDelayed(splash);
            }
          });
        }
      }
    }

  }

  @Override
  public void onBackPressed() {
    // While the overlay is visible, back presses are swallowed. The exit dialog appears only once
    // the overlay is GONE, or when the logo view is absent from the layout.
    if(this.logoImage != null) {
      ConstraintLayout layout = this.splashScreen;
      if(layout != null && layout.getVisibility() == View.GONE) {
        this.showExitDialog();
      }
    } else {
      this.showExitDialog();
    }

  }

  @Override
  public void onError(String adEvent) {
  }

  @Override
  public void onBillingInitialized() {
    // A purchase counts only when the billing client is connected. Otherwise the code falls
    // through to the non-purchased branch, which stores "0" and loads ads.
    GoogleBilling manager = this.billingManager;
    if(manager.isConnected()) {
      GoogleBilling purchasedManager = this.billingManager;
      if(AppUtils.isPurchased(purchasedManager)) {
        Log.e("myBilling", "bp is buy");
        // "1" marks a purchaser. Any other code reading "openAd" treats "0" as the case where ads
        // are allowed.
        AppUtils.saveStringPref("openAd", "1");
        FrameLayout container = this.adContainer;
        if(container != null) {
          container.setVisibility(View.GONE);
        }
        return;
      }
    }

    Log.e("myBilling", "bp is not buy");
    AppUtils.saveStringPref("openAd", "0");
    // Without a network, no ads are requested and the banner container keeps whatever visibility
    // the layout gave it.
    if(AppUtils.isNetworkAvailable(this)) {
      AdManager adManager = AdManager.instance;
      adManager.loadRewarded(this);
      adManager.loadRewardedInterstitial(this);
      adManager.loadInterstitial(this);
      FrameLayout container = this.adContainer;
      if(container != null) {
        container.setVisibility(View.VISIBLE);
        final Splash splash = this;
        this.mainHandler.post(new Runnable() {
          public final void run() {
            Splash.loadAdViewOnStart(splash);
          }
        });
      }
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    dlg.Show(this);
    // The theme must be set before super.onCreate and setContentView so that the inflated views
    // pick it up.
    this.setTheme(R.style.AppTheme_Custom);
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_splash);
    this.logoImage = (ImageView)this.findViewById(R.id.imageView);
    ConstraintLayout splashLayout = (ConstraintLayout)this.findViewById(R.id.splash_screen);
    this.splashScreen = splashLayout;
    if(splashLayout != null) {
      // A click listener makes the overlay clickable, so it consumes taps and the tiles underneath
      // cannot be pressed while it is shown.
      splashLayout.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          Splash.onEmptyClick(it);
        }
      });
    }

    // Posted to the main handler, so the animation starts after onCreate returns rather than
    // during view setup.
    this.scheduleSplashAnimation();
    this.firebaseRemoteConfigUtils = new RemoteConfigHelper(this);
    final Splash splash = this;
    // This monitor is started here and in onRestart and stopped in onStop, keeping it active only
    // while the screen is visible.
    ConnectivityMonitor.get(this).start((id, first, second) -> Splash.onRemoteConfigUpdated(splash, id, first, second));
    this.splashImage = (ImageView)this.findViewById(R.id.img);
    ConstraintLayout bgLayout = (ConstraintLayout)this.findViewById(R.id.bg);
    this.backgroundLayout = bgLayout;
    ViewTreeObserver viewTreeObserver;
    if(bgLayout != null) {
      viewTreeObserver = bgLayout.getViewTreeObserver();
    } else {
      viewTreeObserver = null;
    }

    if(viewTreeObserver.isAlive()) {
      // Width and height are 0 until the first layout pass, so the sizes are read in a
      // global-layout callback. The callback unregisters itself first so it runs only once.
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
          ConstraintLayout layout = Splash.this.getBackgroundLayout();
          if(layout != null) {
            ViewTreeObserver observer = layout.getViewTreeObserver();
            if(observer != null) {
              observer.removeOnGlobalLayoutListener(this);
            }
          }

          ConstraintLayout widthLayout = Splash.this.getBackgroundLayout();
          AdConfig.setLayoutWidth(widthLayout.getWidth());
          ConstraintLayout heightLayout = Splash.this.getBackgroundLayout();
          AdConfig.setLayoutHeight(heightLayout.getHeight());
          Log.d("myCamera", AdConfig.getLayoutWidth() + " -- " + AdConfig.getLayoutHeight());
          AdConfig adConfig = AdConfig.instance;
          adConfig.setScreenWidth(AppUtils.getScreenWidth(Splash.this));
          Log.d("myScreenWidth", String.valueOf(adConfig.getScreenWidth()));
        }
      });
    }

    ImageView image = this.splashImage;
    if(image != null) {
      ((RequestBuilder)((RequestBuilder)Glide.with(this).load(R.drawable.splash_icon).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(image);
    }

    DisplayMetrics metrics = new DisplayMetrics();
    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    AdConfig adConfig = AdConfig.instance;
    // The stored width and height are the screen size minus 4 dp and 109 dp margins, converted to
    // pixels with AppUtils.dpToPx.
    adConfig.setAdjustedWidth(metrics.widthPixels - AppUtils.dpToPx(4, this));
    adConfig.setAdjustedHeight(metrics.heightPixels - AppUtils.dpToPx(109, this));
    // Mode 0 is MODE_PRIVATE. When "SOME_KEY" has never been written, it reads as true.
    this.someKeyFlag = this.getPreferences(0).getBoolean("SOME_KEY", true);
    AppUtils.logAnalyticsEvent(this, "main_screen");
    this.adContainer = (FrameLayout)this.findViewById(R.id.adLayout);
    // Billing callbacks (initialized, error, purchased) come back to this activity, and
    // startConnection begins the handshake that leads to onBillingInitialized.
    GoogleBilling manager = new GoogleBilling(this, this, this);
    this.billingManager = manager;
    manager.startConnection();
    this.analogCameraLayout = (ConstraintLayout)this.findViewById(R.id.constraintLayout6);
    this.spiralLayout = (ConstraintLayout)this.findViewById(R.id.constraintLayout7);
    this.streakLayout = (ConstraintLayout)this.findViewById(R.id.constraintLayout30);
    this.galleryLayout = (ConstraintLayout)this.findViewById(R.id.constraintLayout5);
    this.logoText = (TextView)this.findViewById(R.id.logoText);
    // This activity registers itself for all four permission and result callbacks.
    // onPermissionsResult and onPickImageResult call these fields without null checks, so this
    // must happen before any result arrives.
    this.setOnActivityResultListener(this);
    this.setOnPermissionDeniedListener(this);
    this.setOnPermissionPermanentlyDeniedListener(this);
    this.setOnPermissionGrantedListener(this);
    TextView logo = this.logoText;
    if(logo != null) {
      logo.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          Splash.onLogoClick(splash, it);
        }
      });
    }

    DisplayMetrics screenMetrics = new DisplayMetrics();
    this.getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
    // Dividing pixels by physical dpi gives inches, and the diagonal follows from Pythagoras.
    // Example: 1080/400 = 2.7 and 2340/400 = 5.85, so sqrt(7.29 + 34.22) is about 6.44, below 7,
    // and the 35/55 sizes are chosen.
    float height = (float)screenMetrics.heightPixels / screenMetrics.ydpi;
    float width = (float)screenMetrics.widthPixels / screenMetrics.xdpi;
    double finalavailableSize = Math.sqrt((double)(width * width + height * height));

    try {
      // screens of 7 inches and more use the larger sizes
      if(finalavailableSize >= 7.0D) {
        ScreenConfig.smallItemSize = 70;
        ScreenConfig.largeItemSize = 110;
      } else {
        ScreenConfig.smallItemSize = 35;
        ScreenConfig.largeItemSize = 55;
      }

      try {
        // Errors from this init are caught separately, so item sizes set above stay in place even
        // if it fails.
        Startup.init();
      } catch (Error error) {
        error.printStackTrace();
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }

    ConstraintLayout gallery = this.galleryLayout;
    if(gallery != null) {
      gallery.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          Splash.onGalleryLayoutClick(splash, it);
        }
      });
    }

    this.findViewById(R.id.imageView76).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        Splash.onGalleryImageClick(splash, it);
      }
    });
    this.findViewById(R.id.imageView78).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        Splash.onSpiralImageClick(splash, it);
      }
    });
    ConstraintLayout spiral = this.spiralLayout;
    if(spiral != null) {
      spiral.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          Splash.onSpiralLayoutClick(splash, it);
        }
      });
    }

    this.findViewById(R.id.imageView79).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        Splash.onStreakImageClick(splash, it);
      }
    });
    ConstraintLayout streak = this.streakLayout;
    if(streak != null) {
      streak.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          Splash.onStreakCameraClick(splash, it);
        }
      });
    }

    this.findViewById(R.id.imageView77).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        Splash.onAnalogCameraClick(splash, it);
      }
    });
    ConstraintLayout analog = this.analogCameraLayout;
    if(analog != null) {
      analog.setOnClickListener(new View.OnClickListener() {
        public final void onClick(View it) {
          Splash.onAnalogCameraLayoutClick(splash, it);
        }
      });
    }

  }

  @Override
  public void onShown() {
  }

  @Override
  public void onConfigFetched(FirebaseRemoteConfig firebaseRemoteConfig) {
    AdConfig adConfig = AdConfig.instance;
    // Only the "s3_config" string is taken from the fetched config and stored in AdConfig for
    // other screens.
    String s3Config = firebaseRemoteConfig.getString("s3_config");
    adConfig.setS3Config(s3Config);
  }

  @Override
  public void onBillingServiceDisconnected() {
  }

  @Override
  public void OnPermissionDenied() {
    Log.d("permissionWorking", "permission is Denied");
  }

  /**
   * 20202 is the request code that both onActivityResult methods check for.
   */
  @Override
  public void OnPermissionGranted() {
    // This starts the picker once storage permissions are granted. The code is stored by
    // launchPickIntent and checked when the result comes back.
    this.pickImage(20202);
    Log.d("permissionWorking", "Permission is Granted");
  }

  @Override
  public void OnPermissionPermanentlyDenied() {
    // true makes the dialog's Yes button open this app's system settings page instead of asking
    // again, because the system will no longer show its own prompt.
    this.showPermissionDialog(true);
    Log.d("permissionWorking", "OnPermissionPermanentlyDenied Go to Setting");
  }

  /**
   * Called when the interstitial closes; the earned flag is ignored. cameraMode picks the camera
   * route. Otherwise Android 10 and later uses the launcher-based picker and older versions use
   * the Dexter gallery request.
   */
  @Override
  public void onDismissed(boolean earned) {
    if(this.cameraMode) {
      this.requestCameraPermissions();
    } else if(Build.VERSION.SDK_INT >= 29) {
      this.proceedToGallery();
    } else {
      this.requestGalleryPermissions();
    }

  }

  @Override
  public void onPurchased(Purchase purchase) {
    AppUtils.saveStringPref("openAd", "1");
    FrameLayout container = this.adContainer;
    if(container != null) {
      container.setVisibility(View.GONE);
    }

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only request code 1 is handled. All three of the first results must equal 0, which is
    // PERMISSION_GRANTED, before continuing.
    if(requestCode == 1) {
      if(grantResults.length != 0 && grantResults[0] == 0 && grantResults[1] == 0 && grantResults[2] == 0) {
        if(this.cameraMode) {
          this.startActivity(new Intent(this, CameraDemoActivity.class));
        } else {
          this.requestGalleryPermissions();
        }
      } else {
        // Toast duration 0 is LENGTH_SHORT.
        Toast.makeText(this, "" + this.getResources().getString(R.string.all_permissin_required), 0).show();
      }
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Scroll state held in ScreenConfig is reset each time this screen returns to the foreground.
    ScreenConfig.scrollPosition = 0;
    ScreenConfig.scrollOffset = 0;
    GoogleBilling manager = this.billingManager;
    // Rechecked on every resume, so a purchase made on another screen hides the banner here as
    // well.
    if(manager.isConnected()) {
      GoogleBilling purchasedManager = this.billingManager;
      if(AppUtils.isPurchased(purchasedManager)) {
        FrameLayout container = this.adContainer;
        if(container != null) {
          container.setVisibility(View.GONE);
        }
      }
    }

  }

  @Override
  public void onStart() {
    super.onStart();
    AdConfig.isSplashPending();
    if(false) {
      Log.d("AppOpenManager", String.valueOf(this.getSharedPreferenceValue("openAd")));
      if("0".equals(this.getSharedPreferenceValue("openAd"))) {
        AppOpenManager appOpenManager = MyApplication.appOpenManager;
        if(appOpenManager != null) {
          appOpenManager.loadAd();
        }

        AdConfig.instance.setAdState(4);
      } else {
        Log.d("AppOpenManager", "Ad will not show");
        AdConfig.instance.setAdState(1);
      }
    }

  }

  @Override
  public void onRestart() {
    super.onRestart();
    final Splash splash = this;
    // Restarts the monitor that onStop stopped, with the same callback used in onCreate.
    ConnectivityMonitor.get(this).start((id, first, second) -> Splash.onRemoteConfigUpdated(splash, id, first, second));
  }

  @Override
  public void onStop() {
    // Stopped before super.onStop so no config fetch is started while the screen is hidden.
    ConnectivityMonitor.get(this).stop();
    super.onStop();
  }

  @Override
  public void onDestroy() {
    // A loaded banner holds resources and must be destroyed along with the activity.
    AdView view = this.adView;
    if(view != null) {
      view.destroy();
    }
    super.onDestroy();
  }

  public final ConstraintLayout getBackgroundLayout() {
    return this.backgroundLayout;
  }

  public final OnActivityResultListener getOnActivityResultListener() {
    return this.onActivityResultListener;
  }

  public final OnPermissionDeniedListener getOnPermissionDeniedListener() {
    return this.onPermissionDeniedListener;
  }

  public final OnPermissionGrantedListener getOnPermissionGrantedListener() {
    return this.onPermissionGrantedListener;
  }

  public final OnPermissionPermanentlyDeniedListener getOnPermissionPermanentlyDeniedListener() {
    return this.onPermissionPermanentlyDeniedListener;
  }

  /**
   * Reads the "LomographShare" file. A missing key returns "0", so an unknown ad state counts as
   * not purchased.
   */
  public final String getSharedPreferenceValue(String keyShare) {
    SharedPreferences sharedPreferences = this.getSharedPreferences("LomographShare", 0);
    return String.valueOf(sharedPreferences.getString(keyShare, "0"));
  }

  public final ConstraintLayout getSplashScreenLayout() {
    return this.splashScreen;
  }

  public final void loadAdView() {
    // The previous banner is destroyed before a new one replaces it, so only one AdView is alive
    // at a time.
    if(this.adView != null) {
      this.adView.destroy();
    }
    this.adView = new AdView(this);
    // alternates between the two banner units on each load
    if(AdConfig.isTestAdsEnabled()) {
      AdView view = this.adView;
      view.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
    } else {
      AdView view = this.adView;
      view.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
    }

    AdConfig.setTestAdsEnabled(!AdConfig.isTestAdsEnabled());
    FrameLayout container = this.adContainer;
    // Clearing the container first means repeated calls never stack banners.
    container.removeAllViews();
    FrameLayout container1 = this.adContainer;
    container1.addView(this.adView);
    // The size must be set before loadAd. It is computed after the view is added so the container
    // width can be read.
    AdSize adSize = this.getAdSize();
    AdView sizedView = this.adView;
    sizedView.setAdSize(adSize);
    AdRequest adRequest = new AdRequest.Builder().build();

    // Exceptions from loadAd are caught and logged, so a failed banner leaves the rest of the
    // screen working.
    try {
      AdView loadingView = this.adView;
      loadingView.loadAd(adRequest);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public final void pickImage(int requestCode) {
    this.mimeType = "image/*";
    Uri contentUri;
    // From API 29 the volume is named explicitly through getContentUri("external"), and older
    // versions use the EXTERNAL_CONTENT_URI constant.
    if(Build.VERSION.SDK_INT >= 29) {
      contentUri = MediaStore.Video.Media.getContentUri("external");
    } else {
      contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    try {
      Intent pickImageIntent = new Intent("android.intent.action.PICK", contentUri);
      pickImageIntent.setType(this.mimeType);
      // When no app can handle the intent, resolveActivity returns null and nothing is launched,
      // with no message shown.
      if(pickImageIntent.resolveActivity(this.getPackageManager()) != null) {
        this.launchPickIntent(pickImageIntent, requestCode);
      }
    } catch (ActivityNotFoundException e) {
      AppUtils.showActivityMessage(this, String.valueOf(e.getMessage()));
    }

  }

  /**
   * On Android 10 and later, the gallery route goes through permissionsLauncher, whose result is
   * handled in onPermissionsResult.
   */
  public final void proceedToGallery() {
    this.requestStoragePermission();
  }

  public final void requestCameraPermissions() {
    // On API 29 and later, ACCESS_MEDIA_LOCATION is requested instead of WRITE_EXTERNAL_STORAGE.
    // Both lists include CAMERA, READ_EXTERNAL_STORAGE and RECORD_AUDIO.
    if(Build.VERSION.SDK_INT >= 29) {
      Dexter.withContext(this).withPermissions("android.permission.CAMERA", "android.permission.ACCESS_MEDIA_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO").withListener(new MultiplePermissionsListener() {
        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
          // Continuing the token lets the system dialog appear again without any custom rationale
          // screen.
          permissionToken.continuePermissionRequest();
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
          // The camera screen opens only when every listed permission is granted. A partial grant
          // does nothing and shows no message.
          if(report.areAllPermissionsGranted()) {
            Splash.this.startActivity(new Intent(Splash.this, CameraDemoActivity.class));
          }

        }
      }).check();
    } else {
      Dexter.withContext(this).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO").withListener(new MultiplePermissionsListener() {
        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
          permissionToken.continuePermissionRequest();
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
          if(report.areAllPermissionsGranted()) {
            Splash.this.startActivity(new Intent(Splash.this, CameraDemoActivity.class));
          }

        }
      }).check();
    }

  }

  public final void requestGalleryPermissions() {
    // Used below API 29, and on any version after a grant in onRequestPermissionsResult when not
    // in camera mode. Full grant opens OpenGalleryactivity instead of the in-app picker.
    Dexter.withContext(this).withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
      @Override
      public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
      }

      @Override
      public void onPermissionsChecked(MultiplePermissionsReport report) {
        if(report.areAllPermissionsGranted()) {
          Splash.this.startActivity(new Intent(Splash.this, OpenGalleryactivity.class));
        }

      }
    }).check();
  }

  /**
   * InlinedApi is suppressed because ACCESS_MEDIA_LOCATION is referenced by its string name, and
   * callers reach this only on API 29 and later.
   */
  @SuppressLint("InlinedApi")
  public final void requestStoragePermission() {
    this.permissionsLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION"});
  }

  public final void saveBitmapToFile(final Bitmap image) {
    try {
      // createImageFile also records the path in imagePath, which the caller checks right after
      // this method returns.
      File file = this.createImageFile();
      Log.e("myFile", String.valueOf(file));
      BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
      try {
        // Saved as JPEG at quality 80. The finally block closes the stream even if compress or
        // flush throws.
        image.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
      } finally {
        bos.close();
      }
      // Recycling is delayed one second and runs on the main thread, after the file has been
      // written and closed.
      this.mainHandler.postDelayed(new Runnable() {
        public final void run() {
          Splash.recycleBitmap(image);
        }
      }, 1000L);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      // other I/O errors are passed on unchecked
      throw Splash.<RuntimeException>rethrow(e);
    }
  }

  public final void saveSharedPreference(String keyShare, String values) {
    SharedPreferences.Editor editor = this.getSharedPreferences("LomographShare", 0).edit();
    editor.putString(keyShare, values);
    // The changes are persisted by apply, which writes asynchronously, and then by commit, which
    // writes synchronously.
    editor.apply();
    editor.commit();
  }

  public final void showExitDialog() {
    final Splash splash = this;
    // Not cancelable, so the user must choose Yes or No. No only dismisses the dialog.
    new AlertDialog.Builder(this).setMessage(this.getString(R.string.are_you_sure_you_want_to_exit) + " ?").setCancelable(false).setPositiveButton(String.valueOf(this.getString(R.string.yes)), new DialogInterface.OnClickListener() {
      public final void onClick(DialogInterface dialog, int id) {
        Splash.onExitConfirmed(splash, dialog, id);
      }
    }).setNegativeButton(String.valueOf(this.getString(R.string.no)), null).show();
  }

  /**
   * Has only a positive button. Dismissing the dialog by tapping outside or pressing back does
   * nothing further.
   */
  public final void showPermissionDialog(final boolean openSettings) {
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
    alertBuilder.setCancelable(true);
    alertBuilder.setTitle("Permission necessary");
    alertBuilder.setMessage("Allow this app to access Photos and videos?");
    final Splash splash = this;
    alertBuilder.setPositiveButton(this.getString(R.string.yes), new DialogInterface.OnClickListener() {
      public final void onClick(DialogInterface dialog, int id) {
        Splash.onSettingsDialogConfirmed(openSettings, splash, dialog, id);
      }
    });
    Dialog dialog = alertBuilder.create();
    dialog.show();
  }

  /**
   * true opens the app's settings screen, and false asks for the storage permissions again through
   * permissionsLauncher.
   */
  public static final void onSettingsDialogConfirmed(boolean needToOpenSettings, Splash splash, DialogInterface dialog, int which) {
    if(needToOpenSettings) {
      splash.openAppSettings();
    } else {
      splash.requestStoragePermission();
    }
  }

  public static final void startSplashAnimation(final Splash splash) {
    // The animation plays only while AdConfig's splash flag is set. It is cleared right away so
    // the overlay is not replayed on later calls, and onExitConfirmed sets it again.
    if(AdConfig.isSplashPending()) {
      AdConfig.setSplashPending(false);
      ImageView logo = splash.logoImage;
      if(logo != null) {
        try {
          ((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(splash).load(R.drawable.splash_icon).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(logo);
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        }
      }

      ConstraintLayout layout = splash.splashScreen;
      // The overlay may have been hidden by an earlier run, so it is made visible again before the
      // animation plays.
      if(layout != null && layout.getVisibility() == View.GONE) {
        ConstraintLayout visibleLayout = splash.splashScreen;
        if(visibleLayout != null) {
          visibleLayout.setVisibility(View.VISIBLE);
        }
      }

      try {
        final LottieAnimationView animationView = (LottieAnimationView)splash.findViewById(R.id.animation_view);
        animationView.playAnimation();
        // The repeat count comes from AdConfig, so onAnimationEnd fires only after all repeats
        // have finished.
        animationView.setRepeatCount(AdConfig.instance.getAnimationRepeatCount());
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
          @Override
          public void onAnimationCancel(Animator animation) {
            Log.d("myAnimation", "onAnimationCancel");
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            // When the animation ends, an available app-open ad is shown and the overlay is hidden
            // later by onAdDismissed or onAdFailedToShow. With no ad or no manager, the overlay is
            // hidden at once.
            animationView.cancelAnimation();
            Log.d("myAnimation", "onAnimationEnd");
            AppOpenManager appOpenManager = MyApplication.appOpenManager;
            if(appOpenManager != null) {
              if(appOpenManager.isAdAvailable()) {
                Log.d("AppOpenManager", "isAdAvailable");
                MyApplication.appOpenManager.showAdIfAvailable(splash);
              } else {
                Log.d("AppOpenManager", "isNotAdAvailable");
                ConstraintLayout splashLayout = splash.getSplashScreenLayout();
                if(splashLayout != null) {
                  splashLayout.setVisibility(View.GONE);
                }
              }
            } else {
              Log.d("AppOpenManager", "isNull");
              ConstraintLayout splashLayout = splash.getSplashScreenLayout();
              if(splashLayout != null) {
                splashLayout.setVisibility(View.GONE);
              }
            }
          }

          @Override
          public void onAnimationRepeat(Animator animation) {
            Log.d("myAnimation", "onAnimationRepeat");
          }

          @Override
          public void onAnimationStart(Animator animation) {
            Log.d("myAnimation", "onAnimationStart");
          }
        });
      } catch (Exception e) {
        Log.d("myAnimation", "catch");
        ConstraintLayout hiddenLayout = splash.splashScreen;
        if(hiddenLayout != null) {
          hiddenLayout.setVisibility(View.GONE);
        }
      }
    } else {
      ConstraintLayout hiddenLayout = splash.splashScreen;
      if(hiddenLayout != null) {
        hiddenLayout.setVisibility(View.GONE);
      }
    }

  }

  public final void scheduleSplashAnimation() {
    final Splash splash = this;
    this.mainHandler.post(new Runnable() {
      public final void run() {
        Splash.startSplashAnimation(splash);
      }
    });
  }

  public final void setOnActivityResultListener(OnActivityResultListener listener) {
    this.onActivityResultListener = listener;
  }

  public final void setOnPermissionDeniedListener(OnPermissionDeniedListener listener) {
    this.onPermissionDeniedListener = listener;
  }

  public final void setOnPermissionGrantedListener(OnPermissionGrantedListener listener) {
    this.onPermissionGrantedListener = listener;
  }

  public final void setOnPermissionPermanentlyDeniedListener(OnPermissionPermanentlyDeniedListener listener) {
    this.onPermissionPermanentlyDeniedListener = listener;
  }

  /**
   * Returns null when opening or decoding fails, and callers must check for it. The whole image is
   * decoded at full resolution, with no sampling.
   */
  public final Bitmap decodeBitmapFromUri(Uri shareUri) {
    Bitmap bitmap = null;
    try {
      ParcelFileDescriptor parcelFileDescriptor = this.getContentResolver().openFileDescriptor(shareUri, "r");
      FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
      bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
      parcelFileDescriptor.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  /**
   * Builds a file named JPEG_<millis>_<random>.jpg in the external cache dir. As a side effect it
   * sets imagePath, which onActivityResult reads afterwards.
   */
  public final File createImageFile() throws IOException {
    String filename = String.valueOf(System.currentTimeMillis());
    // String.valueOf turns the cache directory File into its path, and createTempFile adds a
    // random part between the prefix and the ".jpg" suffix.
    File storageDir = new File(String.valueOf(this.getExternalCacheDir()));
    File file = File.createTempFile("JPEG_" + filename + "_", ".jpg", storageDir);
    String absolutePath = file.getAbsolutePath();
    this.imagePath = absolutePath;
    return file;
  }

  public final void launchPickIntent(Intent intent, int requestCode) {
    this.pendingRequestCode = requestCode;
    this.pickImageLauncher.launch(intent);
  }

  public final void openAppSettings() {
    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.setData(Uri.fromParts("package", this.getPackageName(), null));
    this.startActivity(intent);
  }

  /**
   * A tap within 1000 ms of the last accepted one returns before anything changes. Example: an
   * accepted tap at 5000 ms and another at 5600 ms give 600 < 1000, so the second is ignored.
   */
  public final void openCamera() {
    if(SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
      return;
    }

    this.lastClickTime = SystemClock.elapsedRealtime();
    this.cameraMode = true;
    GoogleBilling manager = this.billingManager;
    // Purchasers skip ads and go straight to permissions. Other users see an interstitial when one
    // is loaded, and the flow then resumes in onDismissed.
    if(manager.isConnected()) {
      GoogleBilling purchasedManager = this.billingManager;
      if(AppUtils.isPurchased(purchasedManager)) {
        this.requestCameraPermissions();
        return;
      }
    }

    AdManager adManager = AdManager.instance;
    if(adManager.isInterstitialLoaded()) {
      adManager.showInterstitial(this, this);
    } else {
      this.requestCameraPermissions();
    }

  }

  /**
   * Effect type 0 opens NewEditingScreen, 1 opens NewSpiralsEffect and 2 opens NewStreakScreen,
   * each with the file path in the "imageUri" extra. Any other value starts nothing.
   */
  public final void openEditorForFile(String file) {
    AdConfig adConfig = AdConfig.instance;
    if(adConfig.getEffectType() == 0) {
      Intent intent = new Intent(this, NewEditingScreen.class);
      intent.putExtra("imageUri", file);
      this.startActivity(intent);
    } else if(adConfig.getEffectType() == 1) {
      Intent intent = new Intent(this, NewSpiralsEffect.class);
      intent.putExtra("imageUri", file);
      this.startActivity(intent);
    } else if(adConfig.getEffectType() == 2) {
      Intent intent = new Intent(this, NewStreakScreen.class);
      intent.putExtra("imageUri", file);
      this.startActivity(intent);
    }

  }

  public final void openGallery() {
    AdConfig adConfig = AdConfig.instance;
    // Flags, effect type and the analytics event are set before the debounce check, so they update
    // even when a quick second tap is ignored.
    adConfig.setGalleryFlag(true);
    adConfig.setEffectType(0);
    this.cameraMode = false;
    AppUtils.logAnalyticsEvent(this, "gallery_btn");
    if(SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
      return;
    }

    this.lastClickTime = SystemClock.elapsedRealtime();
    if(Build.VERSION.SDK_INT >= 29) {
      GoogleBilling manager = this.billingManager;
      if(manager.isConnected()) {
        GoogleBilling purchasedManager = this.billingManager;
        if(AppUtils.isPurchased(purchasedManager)) {
          this.proceedToGallery();
          return;
        }
      }

      AdManager adManager = AdManager.instance;
      if(adManager.isInterstitialLoaded()) {
        adManager.showInterstitial(this, this);
      } else {
        this.proceedToGallery();
      }
    } else {
      GoogleBilling manager = this.billingManager;
      if(manager.isConnected()) {
        GoogleBilling purchasedManager = this.billingManager;
        if(AppUtils.isPurchased(purchasedManager)) {
          this.requestGalleryPermissions();
          return;
        }
      }

      AdManager adManager = AdManager.instance;
      if(adManager.isInterstitialLoaded()) {
        adManager.showInterstitial(this, this);
      } else {
        this.requestGalleryPermissions();
      }
    }

  }

  public final void openSpiral() {
    AdConfig adConfig = AdConfig.instance;
    adConfig.setGalleryFlag(false);
    // Spiral uses the same gallery route as openGallery, but with effect type 1, so the picked
    // image later opens the spiral screen.
    adConfig.setEffectType(1);
    this.cameraMode = false;
    AppUtils.logAnalyticsEvent(this, "spiral_btn");
    if(SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
      return;
    }

    this.lastClickTime = SystemClock.elapsedRealtime();
    if(Build.VERSION.SDK_INT >= 29) {
      GoogleBilling manager = this.billingManager;
      if(manager.isConnected()) {
        GoogleBilling purchasedManager = this.billingManager;
        if(AppUtils.isPurchased(purchasedManager)) {
          this.proceedToGallery();
          return;
        }
      }

      AdManager adManager = AdManager.instance;
      if(adManager.isInterstitialLoaded()) {
        adManager.showInterstitial(this, this);
      } else {
        this.proceedToGallery();
      }
    } else {
      GoogleBilling manager = this.billingManager;
      if(manager.isConnected()) {
        GoogleBilling purchasedManager = this.billingManager;
        if(AppUtils.isPurchased(purchasedManager)) {
          this.requestGalleryPermissions();
          return;
        }
      }

      AdManager adManager = AdManager.instance;
      if(adManager.isInterstitialLoaded()) {
        adManager.showInterstitial(this, this);
      } else {
        this.requestGalleryPermissions();
      }
    }

  }

  public final void handleSelectedUri(Uri uri) {
    this.loadImageFromUri(uri);
  }

  public final void loadImageFromUri(Uri uri) {
    Bitmap bitmap = this.decodeBitmapFromUri(uri);
    if(bitmap != null) {
      this.saveBitmapToFile(bitmap);
    } else {
      // A failed decode only shows a message. imagePath is left unchanged, and the caller's
      // existence check then reports the failure.
      AppUtils.showActivityMessage(this, "2131886484");
    }

  }

  @Override
  public void onActivityResult(ActivityResult result, int requestCode) {
    // The result is handled only when the code set by OnPermissionGranted comes back and the
    // returned Intent carries a Uri.
    if(requestCode == 20202) {
      Intent data = result.getData();
      if(data != null) {
        Uri uri = data.getData();
        if(uri != null) {
          this.selectedImageUri = uri;
          // imagePath is cleared so a path from an earlier pick cannot be reused. Only a
          // successful save through createImageFile sets it again before the check below.
          this.imagePath = "";
          this.handleSelectedUri(uri);
          // Decoding and saving run on the calling thread. By the time this check runs, the new
          // path is either set or still cleared.
          if((new File(this.imagePath)).exists()) {
            this.openEditorForFile(this.imagePath);
            Log.e("myFilePath", String.valueOf(this.imagePath));
          } else {
            AppUtils.showActivityMessage(this, "Image is not Find");
          }
        }
      }
    }

  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast does nothing at run time because of erasure, so the original throwable is
    // thrown unchanged.
    throw (T) thrown;
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
