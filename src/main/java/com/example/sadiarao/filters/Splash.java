/*
 * Runs the app's home screen: it shows a splash animation once, records screen and layout sizes in
 * AdConfig, starts billing through AdHelper, and shows banner and interstitial ads only when the
 * product is not purchased. Each of the three buttons ignores taps that come within one second of
 * the last accepted one. A button then either shows a ready interstitial, whose dismissal resumes
 * the action chosen through useCamera, or goes straight to a permission check. On Android Q and
 * later the gallery route asks for storage access through permissionLauncher, whose callback
 * routes to granted, denied or permanently-denied handlers that this class implements itself. A
 * granted request opens the picker; the picked image is decoded, rewritten as a JPEG in the
 * external cache and handed to NewEditingScreen or NewSpiralsEffect, depending on AdConfig's
 * editor mode.
 */
package com.example.sadiarao.filters;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.sadiarao.filters.SpiralsEffect.activity.NewSpiralsEffect;
import com.example.sadiarao.filters.activities.NewEditingScreen;
import com.example.sadiarao.filters.adManager.AppOpenManager;
import com.google.android.gms.ads.AdView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lomographic.vintage.camera.filters.R;
import com.mod.dlg;

import e4.AdHelper;

import base.HostActivity;

import i4.CropListener;
import i4.ImageEditCallback;
import i4.OnPermissionGrantedListener;
import i4.OnPermissionPermanentlyDeniedListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import helpers.AdConfig;
import m4.BitmapUtils;

import n4.InterstitialAdManager;


import app.feature.AppUtils;

import f4.AdCounters;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * The class implements every callback interface it uses, so it is its own listener: onCreate
 * stores this in the four listener fields, and the launchers and ad managers call back into the
 * same instance.
 */
public final class Splash extends HostActivity implements AdHelper.AdListener, ImageEditCallback, OnPermissionPermanentlyDeniedListener, OnPermissionGrantedListener, CropListener, InterstitialAdManager.ImpressionListener {
    static {
        new Companion(null);
    }

    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last accepted button tap, shared by
     * all three buttons, so one accepted tap blocks the others too; e.g. accepted at 5000, a tap
     * at 5600 gives 600 < 1000 and is ignored, and a tap at 6100 is accepted.
     */
    public long lastClickTime;
    /**
     * Chooses the route after an interstitial closes or after a permission result: true leads to
     * checkCameraPermission or CameraDemoActivity, false to the gallery or media-permission path;
     * each button sets it before anything else can read it.
     */
    public boolean useCamera = true;
    public ConstraintLayout cameraBtn;
    public ConstraintLayout galleryBtn;
    public ConstraintLayout spiralBtn;
    public TextView logoText;
    public FrameLayout adLayout;
    public AdView adView;
    public AdHelper adHelper;
    /**
     * The four listener fields are set to this in onCreate; their getters throw an
     * uninitialized-property exception if a result arrives before that assignment.
     */
    public CropListener onActivityResultListener;
    public ImageEditCallback onPermissionDeniedListener;
    public OnPermissionPermanentlyDeniedListener onPermissionPermanentlyDeniedListener;
    public OnPermissionGrantedListener onPermissionGrantedListener;
    /**
     * Written by openImagePicker each time it runs; nothing in this class reads it back.
     */
    public String mimeType = "";
    /**
     * Holds the code passed to launchPicker, because the picker callback in the constructor
     * receives no code of its own and reads this field through getRequestCode.
     */
    public int requestCode;
    /**
     * Empty until createImageFile runs; onPickerResult checks this path after processPickedUri, so
     * it depends on saveBitmapToFile having updated it for the picked image.
     */
    public String currentPhotoPath = "";
    /**
     * Bound to the main looper, so the posted splash setup, banner loading and delayed bitmap
     * recycling all run on the UI thread after the current message finishes.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ImageView splashImageView;
    public ConstraintLayout splashScreen;
    /**
     * Built in the constructor; its callback reduces the per-permission map to granted, denied or
     * permanently denied and calls the matching listener.
     */
    public final androidx.activity.result.c_2<String[]> permissionLauncher;
    /**
     * Built in the constructor; its callback forwards results whose result value is -1 to
     * onPickerResult together with the stored requestCode.
     */
    public final androidx.activity.result.c_2<Intent> pickerLauncher;
    public ConstraintLayout backgroundLayout;
    public ImageView logoImageView;

    /**
     * Creates an empty JPEG target in the external cache directory and records its absolute path
     * in currentPhotoPath as a side effect, which onPickerResult later uses to find the saved
     * copy.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        File cacheDir = new File(String.valueOf(getExternalCacheDir()));
        // createTempFile keeps the "JPEG_<millis>_" prefix and ".jpg" suffix and adds its own
        // unique part, so two calls within the same millisecond still get different files.
        File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", cacheDir);
        String absolutePath = image.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "absolutePath");
        this.currentPhotoPath = absolutePath;
        return image;
    }

    /**
     * Works out the banner width in density-independent units from the ad container, falling back
     * to the full screen width, and passes that width with this context to q6.f_2.a.
     */
    public final q6.f_2 createAdSize() {
        Display display;
        WindowManager windowManager = getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "windowManager");
        display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        FrameLayout localFrameLayout = this.adLayout;
        Intrinsics.checkNotNull(localFrameLayout);
        float adWidthPixels = localFrameLayout.getWidth();
        // The container reports width 0 before it has been laid out, so the screen width in pixels
        // is used instead of sizing the banner to nothing.
        if (adWidthPixels == 0) {
            adWidthPixels = (float) displayMetrics.widthPixels;
        }
        // Pixels divided by density, truncated; e.g. 1080 px at density 2.75 gives 392.7, stored
        // as 392.
        int adWidth = (int) (adWidthPixels / density);
        q6.f_2 localAdSize = q6.f_2.a(this, adWidth);
        Intrinsics.checkNotNullExpressionValue(localAdSize, "AdSize.getCurrentOrienta…nnerAdSize(this, adWidth)");
        return localAdSize;
    }

    /**
     * Opens the content URI read-only, decodes it into a full-size Bitmap and closes the
     * descriptor; any exception, including a null descriptor caught by checkNotNull, is printed
     * and the method returns null.
     */
    public final Bitmap decodeBitmapFromUri(Uri shareUri) {
        Intrinsics.checkNotNullParameter(shareUri, "shareUri");
        Bitmap bitmap = null;
        try {
            ParcelFileDescriptor localParcelFileDescriptor = getContentResolver().openFileDescriptor(shareUri, "r");
            Intrinsics.checkNotNull(localParcelFileDescriptor);
            FileDescriptor localFileDescriptor = localParcelFileDescriptor.getFileDescriptor();
            Intrinsics.checkNotNullExpressionValue(localFileDescriptor, "parcelFileDescriptor.fileDescriptor");
            // No sampling options are passed, so the bitmap is decoded at the image's full
            // resolution.
            bitmap = BitmapFactory.decodeFileDescriptor(localFileDescriptor);
            localParcelFileDescriptor.close();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onAdClosed() {

    }




    /**
     * Reached from the permissionLauncher callback when no permission in the request was refused.
     */
    @Override
    public void onPermissionGranted() {
        // 20202 is the code onPickerResult and onActivityResult check, so changing it here
        // requires changing both checks.
        openImagePicker(20202);
        Log.d("permissionWorking", "Permission is Granted");
    }

    @Override
    public void onPermissionDenied() {
        Log.d("permissionWorking", "permission is Denied");
    }


    /**
     * Returns adHelper, which stays null until onCreate creates it; the click handlers assert it
     * is not null before use.
     */
    public final AdHelper getBillingProcessor() {
        return this.adHelper;
    }

    /**
     * Throws rather than returning null when onCreate has not yet assigned the listener.
     */
    public final ImageEditCallback getPermissionDeniedListener() {
        ImageEditCallback localImageEditCallback = this.onPermissionDeniedListener;
        if (localImageEditCallback == null)
            Intrinsics.throwUninitializedPropertyAccessException("onPermissionDeniedListener");
        return localImageEditCallback;
    }


    /**
     * A completed purchase hides the banner container; 8 is View.GONE, so the container takes no
     * layout space.
     */
    @Override
    public void onPurchase(a3.h_2 purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        if (this.adLayout != null) {
            FrameLayout localFrameLayout = this.adLayout;
            Intrinsics.checkNotNull(localFrameLayout);
            localFrameLayout.setVisibility(8);
        }
    }




    /**
     * Called by the button handlers so that onAdDismissed and onRequestPermissionsResult later
     * choose the matching route.
     */
    public final void setUseCamera(boolean useCamera) {
        this.useCamera = useCamera;
    }


    /**
     * Writes to the "LomographShare" preferences file, the same file getSharedPref reads.
     */
    public final void saveSharedPref(String keyShare, String values) {
        Intrinsics.checkNotNullParameter(keyShare, "keyShare");
        Intrinsics.checkNotNullParameter(values, "values");
        SharedPreferences localSharedPreferences = getSharedPreferences("LomographShare", Context.MODE_PRIVATE);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putString(keyShare, values);
        localEditor.apply();
        localEditor.commit();
    }




    public final ConstraintLayout getBackgroundLayout() {
        return this.backgroundLayout;
    }

    /**
     * Throws if onCreate has not set the listener; the picker callback calls this for every
     * successful result.
     */
    public final CropListener getActivityResultListener() {
        CropListener localCropListener = this.onActivityResultListener;
        if (localCropListener == null)
            Intrinsics.throwUninitializedPropertyAccessException("onActivityResultListener");
        return localCropListener;
    }

    public final OnPermissionGrantedListener getPermissionGrantedListener() {
        OnPermissionGrantedListener localOnPermissionGrantedListener = this.onPermissionGrantedListener;
        if (localOnPermissionGrantedListener == null)
            Intrinsics.throwUninitializedPropertyAccessException("onPermissionGrantedListener");
        return localOnPermissionGrantedListener;
    }



    public final OnPermissionPermanentlyDeniedListener getPermissionPermanentlyDeniedListener() {
        OnPermissionPermanentlyDeniedListener localOnPermissionPermanentlyDeniedListener = this.onPermissionPermanentlyDeniedListener;
        if (localOnPermissionPermanentlyDeniedListener == null)
            Intrinsics.throwUninitializedPropertyAccessException("onPermissionPermanentlyDeniedListener");
        return localOnPermissionPermanentlyDeniedListener;
    }


    @Override
    public void onPermissionPermanentlyDenied() {
        showPermissionDialog(true);
        Log.d("permissionWorking", "OnPermissionPermanentlyDenied Go to Setting");
    }




    /**
     * Stores requestCode before handing the intent to pickerLauncher, so the result callback can
     * report which request it answers.
     */
    public final void launchPicker(Intent intent, int requestCode) {
        this.requestCode = requestCode;
        this.pickerLauncher.a(intent);
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    /**
     * Reads from the "LomographShare" file; a key that was never saved yields "0", so a fresh
     * install reads "openAd" as "0".
     */
    public final String getSharedPref(String keyShare) {
        Intrinsics.checkNotNullParameter(keyShare, "keyShare");
        SharedPreferences localSharedPreferences = getSharedPreferences("LomographShare", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(localSharedPreferences, "getSharedPreferences(\"Lo…raphShare\", MODE_PRIVATE)");
        return String.valueOf(localSharedPreferences.getString(keyShare, "0"));
    }



    /**
     * Replaces any existing banner in adLayout with a new AdView, sizes it for the current
     * container width and submits a fresh request.
     */
    public final void loadAd() {
        q6.f_2 localAdSize = null;
        this.adView = new AdView(this);
        // The AdConfig flag picks one of two ad unit ids and is then inverted, so consecutive
        // calls alternate between the two units.
        if (AdConfig.isPrimaryAdUnit()) {
            AdView localBaseAdView = this.adView;
            Intrinsics.checkNotNull(localBaseAdView);
            localBaseAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        } else {
            AdView localBaseAdView = this.adView;
            Intrinsics.checkNotNull(localBaseAdView);
            localBaseAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        }
        AdConfig.setPrimaryAdUnit(!AdConfig.isPrimaryAdUnit());
        FrameLayout localFrameLayout = this.adLayout;
        Intrinsics.checkNotNull(localFrameLayout);
        // Clearing the container first keeps a single banner in it when this runs again from
        // onBillingChecked or onAdStep.
        localFrameLayout.removeAllViews();
        FrameLayout localFrameLayout2 = this.adLayout;
        Intrinsics.checkNotNull(localFrameLayout2);
        localFrameLayout2.addView(this.adView);
        // The size is computed after the view is attached and uses adLayout's current width,
        // falling back to screen width when that is still 0.
        localAdSize = createAdSize();
        AdView localBaseAdView2 = this.adView;
        Intrinsics.checkNotNull(localBaseAdView2);
        localBaseAdView2.setAdSize(localAdSize);
        q6.e_2 localAdRequest = new q6.e_2.a_2().c();
        // Any exception from the request call on the ad view is printed rather than thrown, so a
        // failed banner does not end the activity.
        try {
            AdView localBaseAdView3 = this.adView;
            Intrinsics.checkNotNull(localBaseAdView3);
            localBaseAdView3.b(localAdRequest);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }


    public final ImageView getSplashImageView() {
        return this.splashImageView;
    }

    public final ConstraintLayout getSplashScreen() {
        return this.splashScreen;
    }

    /**
     * Posts the splash work to the main handler so it runs after onCreate returns; the animation
     * plays only while AdConfig reports it pending, otherwise the splash layer is hidden at once.
     */
    public final void startSplashAnimation() {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                ViewGroup localViewGroup;
                if (AdConfig.isSplashAnimationPending()) {
                    // The flag is cleared before anything else, so a later run of this method
                    // takes the else branch unless AdConfig sets it back.
                    AdConfig.setSplashAnimationPending(false);
                    if (!Splash.this.isFinishing()) {
                        ImageView localImageView = Splash.this.getSplashImageView();
                        if (localImageView != null)
                            com.bumptech.glide.c_2.v(Splash.this).r(R.drawable.splash_icon).i().h(i3.j_2.b).i0(true).C0(localImageView);
                    }
                    localViewGroup = Splash.this.getSplashScreen();
                    // 8 is View.GONE and 0 is View.VISIBLE; a splash screen that was gone is shown
                    // again before the animation starts.
                    if ((localViewGroup != null) && (localViewGroup.getVisibility() == 8)) {
                        localViewGroup = Splash.this.getSplashScreen();
                        if (localViewGroup != null)
                            localViewGroup.setVisibility(0);
                    }

                    try {
                        // A missing animation view or a failed cast throws here, and the catch
                        // below hides the splash screen so it never stays covering the buttons.
                        final LottieAnimationView localLottieAnimationView = (LottieAnimationView) Splash.this.findViewById(R.id.animation_view);
                        localLottieAnimationView.s();
                        Intrinsics.checkNotNullExpressionValue(localLottieAnimationView, "animationView");
                        // A repeat count of 2 means the animation plays three times in total
                        // before onAnimationEnd fires.
                        localLottieAnimationView.setRepeatCount(2);
                        localLottieAnimationView.g(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                                Log.d("myAnimation", "onAnimationCancel");
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                                localLottieAnimationView.i();
                                Log.d("myAnimation", "onAnimationEnd");
                                ViewGroup localViewGroup = Splash.this.getSplashScreen();
                                if (localViewGroup != null)
                                    localViewGroup.setVisibility(8);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                                Log.d("myAnimation", "onAnimationRepeat");
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                Intrinsics.checkNotNullParameter(animation, "animation");
                                Log.d("myAnimation", "onAnimationStart");
                            }
                        });
                    } catch (Exception e) {
                        Log.d("myAnimation", "catch");
                        localViewGroup = Splash.this.getSplashScreen();
                        if (localViewGroup != null) {
                            localViewGroup.setVisibility(8);
                        }
                    }
                } else {
                    // When the animation is not pending, the splash layer is hidden right away so
                    // nothing is drawn over the buttons.
                    localViewGroup = Splash.this.getSplashScreen();
                    if (localViewGroup != null)
                        localViewGroup.setVisibility(8);
                }
            }
        });
    }

    /**
     * Sends the saved file path to the next screen under the "imageUri" extra; AdConfig's editor
     * mode, set by the buttons, picks NewEditingScreen when true and NewSpiralsEffect when false.
     */
    public final void openEditor(String file) {
        Intrinsics.checkNotNullParameter(file, "file");
        String str1 = "imageUri";
        Intent localIntent;
        if (AdConfig.INSTANCE.isEditorMode()) {
            localIntent = new Intent(this, NewEditingScreen.class);
            localIntent.putExtra(str1, file);
        } else {
            localIntent = new Intent(this, NewSpiralsEffect.class);
            localIntent.putExtra(str1, file);
        }
        startActivity(localIntent);
    }


    @Override
    public void onBillingChecked() {
        if (adHelper.isBillingReady() && adHelper.isPurchased(AdConfig.getProductId())) {
            Log.e("myBilling", "bp is buy");
            AppUtils.savePref(Splash.this, "openAd", "1");
            if (adLayout != null) {
                FrameLayout localFrameLayout = adLayout;
                Intrinsics.checkNotNull(localFrameLayout);
                localFrameLayout.setVisibility(8);
            }
        } else {
            Log.e("myBilling", "bp is not buy");
            AppUtils.savePref(Splash.this, "openAd", "0");
            // Without a network neither the interstitial nor the banner is loaded, and the banner
            // container keeps its layout visibility.
            if (AppUtils.isNetworkAvailable(Splash.this)) {
                InterstitialAdManager localinterstitialAdManager = InterstitialAdManager.instance;
                localinterstitialAdManager.init();
                localinterstitialAdManager.loadAd();
                localinterstitialAdManager.preload();
                if (Splash.this.adLayout != null) {
                    FrameLayout localFrameLayout = Splash.this.adLayout;
                    Intrinsics.checkNotNull(localFrameLayout);
                    localFrameLayout.setVisibility(0);
                    // loadAd is posted rather than called here so it runs after the current
                    // message, once the container has been made visible.
                    Splash.this.handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            Splash.runLoadAd(Splash.this);
                        }
                    });
                }
            }
        }
    }



    @Override
    public void onAdFailedToLoad(q6.a_2 error) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if ((resultCode == -1) && (requestCode == 20202) && (intent != null)) {
            Uri selectedFileUri = intent.getData();
            Intrinsics.checkNotNull(selectedFileUri);
            Log.e("myFile", String.valueOf(selectedFileUri.getPath()));
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dlg.Show(this);
        // The theme is set before super.onCreate and setContentView, so the layout is inflated
        // with it.
        setTheme(R.style.AppTheme_Custom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.splashImageView = ((ImageView) findViewById(R.id.imageView));
        this.splashScreen = ((ConstraintLayout) findViewById(R.id.splash_screen));

        // Called after splashImageView and splashScreen are found, because the posted runnable
        // reads both through their getters.
        startSplashAnimation();
        this.logoImageView = ((ImageView) findViewById(R.id.img));
        this.backgroundLayout = ((ConstraintLayout) findViewById(R.id.bg));
        ViewTreeObserver localViewTreeObserver = null;
        if (backgroundLayout != null) {
            localViewTreeObserver = backgroundLayout.getViewTreeObserver();
        }
        // Throws if the bg view is missing from the layout, since getViewTreeObserver is only
        // reached when backgroundLayout is non-null.
        Intrinsics.checkNotNull(localViewTreeObserver);
        if (localViewTreeObserver.isAlive()) {
            // The background's size is only known after layout, so a one-shot layout listener
            // records width and height into AdConfig.
            localViewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup localViewGroup = Splash.this.getBackgroundLayout();
                    if (localViewGroup != null) {
                        ViewTreeObserver localViewTreeObserver = localViewGroup.getViewTreeObserver();
                        if (localViewTreeObserver != null) {
                            // The listener removes itself first, so the sizes are stored once, not
                            // on every later layout pass.
                            localViewTreeObserver.removeOnGlobalLayoutListener(this);
                        }
                    }
                    ViewGroup localViewGroup2 = Splash.this.getBackgroundLayout();
                    Intrinsics.checkNotNull(localViewGroup2);
                    AdConfig.setLayoutWidth(localViewGroup2.getWidth());
                    ViewGroup localViewGroup3 = Splash.this.getBackgroundLayout();
                    Intrinsics.checkNotNull(localViewGroup3);
                    AdConfig.setLayoutHeight(localViewGroup3.getHeight());
                    Log.e("myCamera", AdConfig.getLayoutWidth() + " -- " + AdConfig.getLayoutHeight());
                }
            });
        }
        if (this.logoImageView != null) {
            com.bumptech.glide.c_2.v(this).r(R.drawable.splash_icon).h(i3.j_2.b).i0(true).C0(logoImageView);
        }

        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        WindowManager localWindowManager = getWindowManager();
        Intrinsics.checkNotNullExpressionValue(localWindowManager, "windowManager");
        localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
        int displayWidth = localDisplayMetrics.widthPixels;
        int displayHeight = localDisplayMetrics.heightPixels;

        AdConfig localAdConfig = AdConfig.INSTANCE;
        // Stores the screen size minus fixed margins of 4 dp in width and 109 dp in height,
        // converted to pixels by AppUtils.dpToPx.
        localAdConfig.setDisplayWidth(displayWidth - AppUtils.dpToPx(4, this));
        localAdConfig.setDisplayHeight(displayHeight - AppUtils.dpToPx(109, this));
        SharedPreferences localSharedPreferences = getPreferences(Context.MODE_PRIVATE);
        localSharedPreferences.getBoolean("SOME_KEY", true);
        AppUtils.logEvent(this, "main_screen");
        this.adLayout = findViewById(R.id.adLayout);
        AdHelper.AdListener localAdListener = this;
        // AdHelper receives this as its ad listener and context; startBilling begins the check
        // that later calls onBillingChecked.
        this.adHelper = new AdHelper(this, localAdListener, this);
        Intrinsics.checkNotNull(adHelper);
        adHelper.startBilling();
        this.galleryBtn = ((ConstraintLayout) findViewById(R.id.GalleryBTN));
        this.spiralBtn = ((ConstraintLayout) findViewById(R.id.constraintLayout7));
        this.cameraBtn = ((ConstraintLayout) findViewById(R.id.CameraBTN));
        this.logoText = ((TextView) findViewById(R.id.logoText));

        // These assignments make the getters safe to call; any permission or picker result before
        // this point would throw.
        onActivityResultListener = this;
        onPermissionDeniedListener = this;
        onPermissionPermanentlyDeniedListener = this;
        onPermissionGrantedListener = this;


        if (this.logoText != null) {
            TextView logoText = this.logoText;
            Intrinsics.checkNotNull(logoText);
            logoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                }

            });
        }




        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "windowManager");
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Physical size in inches is pixels divided by dots per inch on each axis, and the
        // diagonal is their Pythagorean sum.
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        try {
            // E.g. 1200 x 1920 px at 240 dpi gives 5 and 8 inches, diagonal 9.43, so the 70/110
            // limits apply; 1080 x 2340 px at about 400 dpi gives 2.7 and 5.85, diagonal 6.44, so
            // the 35/55 limits apply.
            if (diagonalInches >= 7.0) {
                AdCounters.impressionLimit = 70;
                AdCounters.clickLimit = 110;
            } else {
                AdCounters.impressionLimit = 35;
                AdCounters.clickLimit = 55;
            }
            try {
                // Catching Error as well as Exception lets a failure inside BitmapUtils.init be
                // printed while onCreate continues.
                BitmapUtils.init();
            } catch (Error error) {
                error.printStackTrace();
            }
        } catch (Exception localException2) {
            localException2.printStackTrace();
        }

        if (this.cameraBtn != null) {
            ConstraintLayout mCameraBTN = this.cameraBtn;
            Intrinsics.checkNotNull(mCameraBTN);
            // This button sets useCamera to false and editor mode to true, so it leads to the
            // gallery or media-permission route and the picked image opens in NewEditingScreen.
            mCameraBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A tap within 1000 ms of the last accepted tap on any button is dropped
                    // without updating lastClickTime.
                    if (SystemClock.elapsedRealtime() - Splash.getLastClickTime(Splash.this) < 1000)
                        return;
                    Splash.setLastClickTime(Splash.this, SystemClock.elapsedRealtime());

                    setUseCamera(false);

                    AdConfig.INSTANCE.setEditorMode(true);
                    AppUtils.logEvent(Splash.this, "gallery_btn");
                    // On Q and later the route is the permissionLauncher request; on older
                    // versions it is the Dexter check that opens OpenGalleryactivity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AdHelper localAdHelper = getBillingProcessor();
                        Intrinsics.checkNotNull(localAdHelper);
                        if (localAdHelper.isBillingReady()) {
                            localAdHelper = getBillingProcessor();
                            Intrinsics.checkNotNull(localAdHelper);
                            // A purchased product skips the interstitial and goes straight to the
                            // permission step.
                            if (localAdHelper.isPurchased(AdConfig.getProductId())) {
                                requestMediaPermission();
                                return;
                            }
                        }
                        // When an interstitial is ready it is shown and the permission step waits
                        // for onAdDismissed; when none is ready the step runs immediately.
                        InterstitialAdManager localininterstitialAdManager = InterstitialAdManager.instance;
                        if (localininterstitialAdManager.isAdReady()) {
                            localininterstitialAdManager.showAd(Splash.this, Splash.this);
                        } else {
                            requestMediaPermission();
                        }
                    } else {
                        AdHelper localAdHelper = getBillingProcessor();
                        Intrinsics.checkNotNull(localAdHelper);
                        if (localAdHelper.isBillingReady()) {
                            localAdHelper = getBillingProcessor();
                            Intrinsics.checkNotNull(localAdHelper);
                            if (localAdHelper.isPurchased(AdConfig.getProductId())) {
                                runGalleryClick(Splash.this);
                                return;
                            }
                        }
                        InterstitialAdManager localininterstitialAdManager = InterstitialAdManager.instance;
                        if (localininterstitialAdManager.isAdReady()) {
                            localininterstitialAdManager.showAd(Splash.this, Splash.this);
                        } else {
                            runGalleryClick(Splash.this);
                        }
                    }
                }
            });
        }
        if (galleryBtn != null) {
            ConstraintLayout mGalleryBTN = galleryBtn;
            Intrinsics.checkNotNull(mGalleryBTN);
            // This button sets useCamera to true and, after a purchase check or an interstitial,
            // runs checkCameraPermission.
            mGalleryBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (SystemClock.elapsedRealtime() - Splash.getLastClickTime(Splash.this) < 1000)
                        return;
                    Splash.setLastClickTime(Splash.this, SystemClock.elapsedRealtime());
                    AppUtils.logEvent(Splash.this, "analog_camera");

                    setUseCamera(true);
                    AdHelper localAdHelper = getBillingProcessor();
                    Intrinsics.checkNotNull(localAdHelper);
                    if (localAdHelper.isBillingReady()) {
                        localAdHelper = getBillingProcessor();
                        Intrinsics.checkNotNull(localAdHelper);
                        if (localAdHelper.isPurchased(AdConfig.getProductId())) {
                            runCameraClick(Splash.this);
                            return;
                        }
                    }
                    InterstitialAdManager localininterstitialAdManager = InterstitialAdManager.instance;
                    if (localininterstitialAdManager.isAdReady()) {
                        localininterstitialAdManager.showAd(Splash.this, Splash.this);
                    } else {
                        runCameraClick(Splash.this);
                    }
                }
            });
        }
        if (spiralBtn != null) {
            ConstraintLayout mSpiralBTN = this.spiralBtn;
            Intrinsics.checkNotNull(mSpiralBTN);
            // Same routing as the first button, but editor mode is set to false, so the picked
            // image opens in NewSpiralsEffect.
            mSpiralBTN.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Editor mode and useCamera are updated before the debounce check, so even a
                    // dropped tap changes which screen a pending flow will open.
                    AdConfig.INSTANCE.setEditorMode(false);
                    setUseCamera(false);
                    AppUtils.logEvent(Splash.this, "spiral_btn");
                    if (SystemClock.elapsedRealtime() - Splash.getLastClickTime(Splash.this) < 1000)
                        return;
                    Splash.setLastClickTime(Splash.this, SystemClock.elapsedRealtime());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AdHelper localAdHelper = getBillingProcessor();
                        Intrinsics.checkNotNull(localAdHelper);
                        if (localAdHelper.isBillingReady()) {
                            localAdHelper = getBillingProcessor();
                            Intrinsics.checkNotNull(localAdHelper);
                            if (localAdHelper.isPurchased(AdConfig.getProductId())) {
                                requestMediaPermission();
                                return;
                            }
                        }
                        InterstitialAdManager localininterstitialAdManager = InterstitialAdManager.instance;
                        if (localininterstitialAdManager.isAdReady()) {
                            localininterstitialAdManager.showAd(Splash.this, Splash.this);
                        } else {
                            requestMediaPermission();
                        }
                    } else {
                        AdHelper localAdHelper = getBillingProcessor();
                        Intrinsics.checkNotNull(localAdHelper);
                        if (localAdHelper.isBillingReady()) {
                            localAdHelper = getBillingProcessor();
                            Intrinsics.checkNotNull(localAdHelper);
                            if (localAdHelper.isPurchased(AdConfig.getProductId())) {
                                runGalleryClick(Splash.this);
                                return;
                            }
                        }
                        InterstitialAdManager localininterstitialAdManager = InterstitialAdManager.instance;
                        if (localininterstitialAdManager.isAdReady()) {
                            localininterstitialAdManager.showAd(Splash.this, Splash.this);
                        } else {
                            runGalleryClick(Splash.this);
                        }
                    }
                }
            });
        }
    }





    /**
     * Gives the button handlers and onAdDismissed one entry point for the Q-and-later storage
     * request.
     */
    public final void requestMediaPermission() {
        requestStoragePermission();
    }

    /**
     * Requests camera and storage read/write through Dexter and opens OpenGalleryactivity only if
     * every permission is granted; a partial grant does nothing.
     */
    public final void checkGalleryPermission() {
        Dexter.withContext(this)
                .withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        Intrinsics.checkNotNullParameter(list, "list");
                        Intrinsics.checkNotNullParameter(permissionToken, "permissionToken");

                        // Continues the system request without showing any explanation first.
                        permissionToken.continuePermissionRequest();
                    }
                    @Override
                    public void onPermissionsChecked(
                            MultiplePermissionsReport report) {
                        Intrinsics.checkNotNullParameter(report, "report");
                        if (report.areAllPermissionsGranted()) {
                            startActivity(new Intent(Splash.this, OpenGalleryactivity.class));
                        }
                    }

                }).check();
    }


    /**
     * Requests camera and media permissions through Dexter and opens CameraDemoActivity only when
     * all are granted; the Q-and-later set swaps write storage for media-location access.
     */
    public final void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Dexter.withContext(this)
                    .withPermissions("android.permission.CAMERA",
                            "android.permission.ACCESS_MEDIA_LOCATION",
                            "android.permission.READ_EXTERNAL_STORAGE")
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                                       PermissionToken permissionToken) {
                            Intrinsics.checkNotNullParameter(list, "list");
                            Intrinsics.checkNotNullParameter(permissionToken, "permissionToken");

                            permissionToken.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            Intrinsics.checkNotNullParameter(report, "report");
                            if (report.areAllPermissionsGranted()) {
                                startActivity(new Intent(Splash.this, CameraDemoActivity.class));
                            }
                        }

                    }).check();
        } else {
            Dexter.withContext(this)
                    .withPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(
                                List<PermissionRequest> list, PermissionToken permissionToken) {
                            Intrinsics.checkNotNullParameter(list, "list");
                            Intrinsics.checkNotNullParameter(permissionToken, "permissionToken");
                            permissionToken.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            Intrinsics.checkNotNullParameter(report, "report");
                            if (report.areAllPermissionsGranted()) {
                                startActivity(new Intent(Splash.this, CameraDemoActivity.class));
                            }
                        }

                    }).check();
        }
    }


    public final void openImagePicker(int requestCode) {
        String mimeType;
        mimeType = "image/*";
        this.mimeType = mimeType;
        String requestMediaType = mimeType;

        Uri collection = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);

        } else {
            collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }

        try {
            Intent intent = new Intent("android.intent.action.PICK", collection);

            intent.setType(requestMediaType);

            // If no installed app can handle the intent, nothing is launched and the user gets no
            // message.
            if (intent.resolveActivity(getPackageManager()) != null) {
                launchPicker(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(this, String.valueOf(e.getMessage()));
        }

    }

    /**
     * Opens this app's system details page, built from a "package:" URI with the app's own package
     * name, where a permanently denied permission can still be granted.
     */
    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Decodes and re-saves the picked image; currentPhotoPath is updated only if decoding and
     * saving both succeed.
     */
    public final void processPickedUri(Uri uri) {
        loadImageFromUri(uri);
    }

    @SuppressLint("InlinedApi")
    public final void requestStoragePermission() {
        // Both permissions go in one request, so the callback map has two entries and any refusal
        // among them decides the outcome.
        String[] strArray = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_MEDIA_LOCATION"};
        permissionLauncher.a(strArray);
    }

    /**
     * Decodes the URI and saves a JPEG copy; a null bitmap shows a toast and leaves
     * currentPhotoPath unchanged.
     */
    public final void loadImageFromUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Bitmap bitmap = decodeBitmapFromUri(uri);
        if (bitmap != null) {
            saveBitmapToFile(bitmap);
        } else {
            AppUtils.showToast(this, "2131820919");
        }
    }

    /**
     * Writes the bitmap as a JPEG into a new cache file whose path becomes currentPhotoPath, then
     * schedules the bitmap for recycling.
     */
    public final void saveBitmapToFile(Bitmap image) {
        Intrinsics.checkNotNullParameter(image, "image");
        try {
            File imageFile = createImageFile();
            Log.e("myFile", String.valueOf(imageFile));

            FileOutputStream fos = new FileOutputStream(imageFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            // JPEG quality is 80 on a 0 to 100 scale; the buffered stream is flushed and closed
            // before the path is used.
            image.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();

            // The bitmap is recycled 1000 ms later on the main thread, so callers must not draw or
            // reuse it after this call.
            handler.postDelayed(new RecycleBitmapTask(image), 1000L);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


     /**
      * Holds one bitmap and recycles it when run, which frees its pixel memory and makes it
      * unusable afterwards.
      */
     class RecycleBitmapTask implements Runnable {


        private final Bitmap image;

        RecycleBitmapTask(Bitmap image) {

            this.image = image;
        }

        @Override
        public void run() {
            image.recycle();
        }
    }

    /**
     * Shows a cancelable dialog with one positive button: after a permanent denial it opens app
     * settings, otherwise it repeats the storage permission request.
     */
    public final void showPermissionDialog(final boolean fromPermanentDenial) {
        androidx.appcompat.app.a_2.a_3 alertBuilder = new androidx.appcompat.app.a_2.a_3(this);
        alertBuilder.d(true);
        alertBuilder.l("Permission necessary");
        alertBuilder.g("Allow this app to access Photos and videos?");
        alertBuilder.j(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            @TargetApi(16)
            public void onClick(DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                if (fromPermanentDenial) {
                    Splash.this.openAppSettings();
                } else {
                    Splash.this.requestStoragePermission();
                }

            }
        });
        Dialog alert = alertBuilder.a();
        Intrinsics.checkNotNullExpressionValue(alert, "alertBuilder.create()");
        alert.show();
    }


    /**
     * The dialog cannot be dismissed by tapping outside; the yes button calls finishAffinity, and
     * the no button has a null listener, so pressing it just closes the dialog.
     */
    public final void showExitDialog() {
        new androidx.appcompat.app.a_2.a_3(this)
                .g(getString(R.string.are_you_sure_you_want_to_exit) + " ?")
                .d(false)
                .j(String.valueOf(getString(R.string.yes)), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int i) {
                        // finishAffinity closes this activity and every activity below it with the
                        // same affinity in the task.
                        Splash.this.finishAffinity();
                    }
                }).h(String.valueOf(getString(R.string.no)), (DialogInterface.OnClickListener) null)
                .m();
    }


    /**
     * Static helpers that take the activity as a parameter, used from the anonymous listeners for
     * loading ads, routing taps and reading or writing lastClickTime.
     */
    public static final void runLoadAd(Splash splash) {
        splash.loadAd();
    }

    public static final void runCameraClick(Splash splash) {
        splash.checkCameraPermission();
    }

    public static final void runGalleryClick(Splash splash) {
        splash.checkGalleryPermission();
    }

    public static final long getLastClickTime(Splash splash) {
        return splash.lastClickTime;
    }

    public static final void setLastClickTime(Splash splash, long time) {
        splash.lastClickTime = time;
    }

    public static final class Companion {


        public Companion() {
        }

        public Companion(je.f_2 marker) {
            this();
        }
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
        if (useCamera) {
            checkCameraPermission();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestMediaPermission();
        } else {
            checkGalleryPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (!(grantResults.length == 0) && (grantResults[0] == 0) && (grantResults[1] == 0)
                    && (grantResults[2] == 0)) {
                if (this.useCamera) {
                    startActivity(new Intent(this, CameraDemoActivity.class));
                } else {
                    checkGalleryPermission();
                }
            } else {
                Toast.makeText(this, "" + getResources().getString(R.string.all_permissin_required), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdCounters.count = 0;
        AdCounters.impressionCount = 0;
        if (adHelper.isBillingReady() && adHelper.isPurchased(AdConfig.getProductId()) && adLayout != null) {
            FrameLayout localFrameLayout = adLayout;
            Intrinsics.checkNotNull(localFrameLayout);
            localFrameLayout.setVisibility(8);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AdConfig.isSplashAnimationPending();
        // The app-open ad branch is switched off.
        if (false) {
            Log.d("myTagOpen", String.valueOf(getSharedPref("openAd")));
            if (Intrinsics.areEqual(getSharedPref("openAd"), "0")) {
                AppOpenManager appOpenManager = MyApplication.appOpenManager;
                if (appOpenManager != null) {
                    appOpenManager.loadAd();
                }
            } else {
                Log.d("myTagOpen", "Ad will not show");
            }
        }
    }

    @Override
    public void onAdStep(int adCount) {
        if (adCount == 3) {
            saveSharedPref("openAd", "0");
            if (AppUtils.isNetworkAvailable(Splash.this)) {
                InterstitialAdManager localininterstitialAdManager = InterstitialAdManager.instance;
                localininterstitialAdManager.init();
                localininterstitialAdManager.loadAd();
                localininterstitialAdManager.preload();
                if (adLayout != null) {
                    FrameLayout localFrameLayout = adLayout;
                    Intrinsics.checkNotNull(localFrameLayout);
                    localFrameLayout.setVisibility(0);
                    // Posting through adLayout queues loadAd behind the visibility change, giving
                    // the container a chance to get a width before createAdSize reads it.
                    adLayout.post(new Runnable() {
                        @Override
                        public final void run() {
                            runLoadAd(Splash.this);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onPickerResult(androidx.activity.result.a_2 result, int requestCode) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (requestCode == 20202) {
            Intent intent = result.a();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    Intrinsics.checkNotNullExpressionValue(uri, "uri");
                    processPickedUri(uri);
                    // The existence check uses currentPhotoPath as saveBitmapToFile left it, so a
                    // failed decode shows "Image is not Find" only if no earlier file exists at
                    // that path.
                    if (new File(currentPhotoPath).exists()) {
                        openEditor(currentPhotoPath);
                        Log.e("myFilePath", String.valueOf(currentPhotoPath));
                    } else {
                        AppUtils.showToast(this, "Image is not Find");
                    }
                }
            }
        }
    }

    /**
     * Both launchers are created here and kept in final fields, so they are ready before any
     * button handler or permission request uses them.
     */
    public Splash() {
        androidx.activity.result.c_2 localActivityResultLauncher1 = V(new d.b_2(), new androidx.activity.result.b_2<Map<String, Boolean>>() {
            @Override
            public final void a(Map<String, Boolean> map) {
                // 2 means all granted, 1 means refused but a rationale may be shown, and 0 means
                // refused with no rationale, treated as permanently denied.
                int result = 2;
                Iterator localIterator = map.entrySet().iterator();
                while (localIterator.hasNext()) {
                    Map.Entry localEntry = (Map.Entry) localIterator.next();
                    if (Intrinsics.areEqual(localEntry.getValue(), Boolean.FALSE))
                        result = Splash.this.shouldShowRequestPermissionRationale((String) localEntry.getKey()) ? 1 : 0;
                    Log.e("DEBUG", localEntry.getKey() + " = " + localEntry.getValue());
                }
                switch (result) {
                    case 0:
                        Splash.this.getPermissionPermanentlyDeniedListener().onPermissionPermanentlyDenied();
                        return;

                    case 1:
                        Splash.this.getPermissionDeniedListener().onPermissionDenied();
                        return;
                }
                // Reached only when result is still 2, that is when no entry in the map was false.
                Splash.this.getPermissionGrantedListener().onPermissionGranted();
            }
        });
        Intrinsics.checkNotNullExpressionValue(localActivityResultLauncher1, "registerForActivityResul\u2026\n            }\n\n        }");
        this.permissionLauncher = (androidx.activity.result.c_2<String[]>) localActivityResultLauncher1;
        androidx.activity.result.c_2 localActivityResultLauncher2 = V(new d.c_2(), new androidx.activity.result.b_2<androidx.activity.result.a_2>() {
            @Override
            public final void a(androidx.activity.result.a_2 activityResult) {
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // -1 is the value of Activity.RESULT_OK; cancelled or failed picks are dropped
                // here and never reach onPickerResult.
                if (activityResult.b() == -1)
                    Splash.this.getActivityResultListener().onPickerResult(activityResult, Splash.this.getRequestCode());
            }
        });
        Intrinsics.checkNotNullExpressionValue(localActivityResultLauncher2, "registerForActivityResul\u2026)\n            }\n        }");
        this.pickerLauncher = (androidx.activity.result.c_2<Intent>) localActivityResultLauncher2;

        new CGENativeLibrary.LoadImageCallback() {
            @Override
            public Bitmap loadImage(String name, Object arg) {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(arg, "arg");
                Bitmap localBitmap = null;
                try {
                    InputStream localInputStream = Splash.this.getAssets().open(name);
                    Intrinsics.checkNotNullExpressionValue(localInputStream, "am.open(name)");
                    localBitmap = BitmapFactory.decodeStream(localInputStream);
                } catch (IOException localIOException) {
                }
                return localBitmap;
            }

            @Override
            public void loadImageOK(Bitmap bmp, Object arg) {
                Intrinsics.checkNotNullParameter(bmp, "bmp");
                Intrinsics.checkNotNullParameter(arg, "arg");
                try {
                    bmp.recycle();
                } catch (OutOfMemoryError localOutOfMemoryError) {
                    localOutOfMemoryError.printStackTrace();
                }
            }
        };
    }


}
