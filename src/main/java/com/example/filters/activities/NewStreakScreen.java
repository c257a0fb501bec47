/*
 * Runs the screen that edits one picture: the user crops it to a preset ratio, puts image stickers
 * and text stickers on top, and saves the result, with an interstitial ad first for users who have
 * not paid. onCreate looks up every required view, stores them in mainBinding and sets up billing
 * and the dialogs; nearly every later method reads mainBinding, so onCreate must finish first.
 * Crop results replace sourceBitmap, which is shown in both mainImg and croppingImage, and the old
 * bitmap is recycled first. Click-down callbacks track the current sticker and text in
 * selectedSticker and selectedText, show the matching control panel and set its opacity bar. Work
 * from other threads reaches the UI through mainHandler, which runs on the main looper.
 */
package com.example.filters.activities;

import utils.BitmapUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;

import com.canhub.cropper.CropImageView;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;
import com.example.filters.customSticker.CustomViewPager;
import com.example.filters.customSticker.StreakMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.lomographic.vintage.camera.filters.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import androidx.activity.result.contract.ActivityResultContracts;

import base.HostActivity;

import app.feature.AppUtils;
import app.feature.AppConfig;
import app.feature.FileDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.RemoteConfig;

import prefs.PrefsHolder;

import pub.devrel.easypermissions.EasyPermissions;

import app.listeners.StreakResultListener;
import app.listeners.DeferredDialogRunnable;
import app.listeners.StreakScreenRunnable;
import app.listeners.StreakScreenCallbacks;
import app.listeners.StreakScreenLayoutListener;
import app.listeners.StreakScreenListener;

import pub.devrel.easypermissions.AppSettingsDialog;

import app.billing.CroppingRatioAdapter;
import app.billing.FontAdapter;
import app.billing.RatioSelectListener;
import app.billing.EmojiAdapter;

import app.databinding.StreakScreenBinding;

import dialogs.DeleteDialog;
import dialogs.SaveDialog;

import dialogs.LoadingDialog;

import app.ads.BillingManager;

import ads.AdManager;

import app.dispatch2.ActionRunner;

import kotlin.Pair;

/**
 * Editing screen for one picture with stickers, text, crop ratio and saving. Almost every use of
 * mainBinding checks for null and throws through
 * Intrinsics.throwUninitializedPropertyAccessException. The following throw null only marks the
 * branch as ending.
 */
public final class NewStreakScreen extends HostActivity implements CustomImageView.StickerListener,
        CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener,
        RatioSelectListener, CustomTextView.StickerCallback, EmojiAdapter.EmojiClickListener, FontAdapter.FontSelectListener,
        SaveDialog.SaveCallback, EasyPermissions.PermissionCallbacks, DeleteDialog.DeleteCallback {
    public static final int DEFAULT_RATIO_INDEX = 0;
    public static final int INIT_FLAG = 0;
    /**
     * Banner currently attached to adLayout; loadBannerAd destroys and replaces it, and onDestroy
     * destroys it and sets the field to null.
     */
    public AdView adView;
    /**
     * Bitmap shown in mainImg and croppingImage. It is recycled before a new crop result replaces
     * it and when the screen closes through releaseBitmapsAndFinish.
     */
    public Bitmap sourceBitmap;
    public Dialog savedDialog;
    /**
     * Rendered output bitmap, recycled and set to null by finishSaving and
     * releaseBitmapsAndFinish.
     */
    public Bitmap resultBitmap;
    public Uri imageUri;
    /**
     * Sticker that last got a click-down. stickerViewClickDown clears the old one's selection
     * before replacing it, and onConfirm removes it.
     */
    public CustomImageView selectedSticker;
    /**
     * Text sticker that last got a click-down; font picks from onItemClick apply to it, and
     * nothing happens while it is null.
     */
    public CustomTextView selectedText;
    public CustomTextView newTextSticker;
    public FontAdapter fontAdapter;
    /**
     * The file names under the assets "font" folder, one row each in the font list.
     */
    public String[] fontNames;
    public String[] permissions;
    public long lastClickTime;
    public SaveDialog saveDialog;
    public StreakScreenBinding mainBinding;
    public LoadingDialog loaderDialog;
    public DeleteDialog deleteDialog;
    public Dialog loadingDialog;
    /**
     * Most recent sticker built by addStickerFromPath; each call overwrites it, while stickers
     * added earlier stay in frameLayout2.
     */
    public CustomImageView newSticker;
    /**
     * Index into AppConfig.resolutionPresets. It starts at 0 and onItemSelected sets it only for
     * positions below 31.
     */
    public int selectedRatioIndex;
    public String imagePath;
    public CroppingRatioAdapter croppingRatioAdapter = new CroppingRatioAdapter(this);
    /**
     * -1 as an ARGB int is 0xFFFFFFFF, opaque white.
     */
    public int selectedTextColor = -1;
    /**
     * Both sizes default to 720 and set the upper bound for sticker scaling in addStickerFromPath.
     */
    public int screenWidth = 720;
    public int screenHeight = 720;
    /**
     * Bound to the main looper, so runnables posted from ad, billing or worker callbacks touch
     * views on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Registered in a field initializer, so it runs while the activity is being built. AndroidX
     * requires registerForActivityResult to be called before the activity is started. Results go
     * to StreakResultListener.
     */
    public final ActivityResultLauncher galleryLauncher
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new StreakResultListener(this));

    /**
     * Adds the image file at stickerPath as a new centered sticker in frameLayout2, with this
     * activity as its listener. If the file does not exist, only a "filter not found" message is
     * shown. The sticker picker is hidden in both cases.
     */
    public static final void addStickerFromPath(NewStreakScreen newStreakScreen, String stickerPath) {
        StreakScreenBinding binding = newStreakScreen.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The picker closes before the file check, so a missing file still dismisses it.
        binding.stickerLayout.setVisibility(View.GONE);
        AppUtils.collectGarbage();
        if (AppUtils.fileExists(stickerPath)) {
            Log.d("mySticker", "Add new sticker");
            newStreakScreen.newSticker = new CustomImageView(newStreakScreen, null, 6, 0);
            // The layout box is a fixed 300 by 300 pixels, centered in the frame, whatever size
            // the source image has.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(300, 300);
            params.gravity = Gravity.CENTER;
            CustomImageView sticker = newStreakScreen.newSticker;
            if (sticker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newSticker");
                throw null;
            }
            sticker.listener = newStreakScreen;
            // The scale-down bound is the shorter screen side minus 50. For 720 by 1280 that is
            // 720 - 50 = 670. With the 720 by 720 defaults the sides are equal, so the else branch
            // gives 670 too.
            if (newStreakScreen.screenWidth < newStreakScreen.screenHeight) {
                sticker.setScaleDownImagePath(stickerPath, newStreakScreen.screenWidth - 50);
            } else {
                sticker.setScaleDownImagePath(stickerPath, newStreakScreen.screenHeight - 50);
            }
            sticker.setLayoutParams(params);
            StreakScreenBinding binding1 = newStreakScreen.mainBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            ViewGroup viewGroup = binding1.frameLayout2;
            CustomImageView addedSticker = newStreakScreen.newSticker;
            if (addedSticker == null) {
                Intrinsics.throwUninitializedPropertyAccessException("newSticker");
                throw null;
            }
            // addView stacks each new sticker above the ones already in frameLayout2, so later
            // stickers draw on top.
            viewGroup.addView(addedSticker);
        } else {
            AppUtils.showActivityMessage(newStreakScreen, String.valueOf(newStreakScreen.getString(R.string.filter_not_found)));
        }
    }

    /**
     * Shows adLayout and replaces any earlier banner with a new AdView sized as an anchored
     * adaptive banner for the current orientation, then requests an ad. The width comes from
     * adLayout, or from the display when adLayout has not been laid out yet.
     */
    public static final void loadBannerAd(NewStreakScreen screen) {
        StreakScreenBinding binding = screen.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        View adContainer = binding.adLayout;
        adContainer.setVisibility(View.VISIBLE);
        // Destroying the old banner before the reference is overwritten stops it from holding
        // resources after it leaves the layout.
        if (screen.adView != null) {
            screen.adView.destroy();
        }
        screen.adView = new AdView(screen);
        screen.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        StreakScreenBinding binding1 = screen.mainBinding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // Clearing the container first keeps only one banner in adLayout when this runs more than
        // once.
        binding1.adLayout.removeAllViews();
        StreakScreenBinding binding3 = screen.mainBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        binding3.adLayout.addView(screen.adView);
        BaseAdView adView = screen.adView;
        if (adView != null) {
            Display display = screen.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            StreakScreenBinding binding4 = screen.mainBinding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            // getWidth returns 0 before the first layout pass, so the display width is used
            // instead. The adaptive size API takes density-independent pixels: 1080 px at density
            // 2.625 gives (int) 411.43 = 411 dp.
            float adWidthPixels = binding4.adLayout.getWidth();
            if (adWidthPixels == 0.0F) {
                adWidthPixels = outMetrics.widthPixels;
            }
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(screen, adWidth);
            Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026nnerAdSize(this, adWidth)");
            adView.setAdSize(adSize);
        }
        // The request is built and loaded even when adView is null, but loadAd is then skipped by
        // the null check.
        AdRequest adRequest = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder().build()");
        BaseAdView adView1 = screen.adView;
        if (adView1 != null) {
            adView1.loadAd(adRequest);
        }
    }

    /**
     * Called once the crop view has finished loading an image URI. It hides the cropping controls,
     * with a transition, if they are showing. A null uri throws at the parameter check before any
     * view work.
     */
    @Override
    public final void onSetImageUriComplete(CropImageView cropImageView, Uri uri, Exception error) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        StreakScreenBinding binding = mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        if (binding.croppingControl.getVisibility() == View.VISIBLE) {
            beginTransition();
            StreakScreenBinding binding1 = mainBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            binding1.croppingControl.setVisibility(View.GONE);
        }
    }

    /**
     * EasyPermissions calls this after a denial. The app settings dialog opens only when at least
     * one permission is permanently denied, because the system prompt will not be shown again for
     * it.
     */
    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
        Log.d("myPermission", "not allow");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Does nothing, so a save that was waiting for storage permission does not resume; the user
     * has to tap save again.
     */
    @Override
    public final void onPermissionsGranted(int requestCode, List perms) {
    }

    /**
     * Save entry point. Without storage permission it only asks for it. Paid users save at once.
     * Other users see an interstitial first, but only when the remote flag is on and this is not
     * the ad-free build. In every other case the save runs straight away.
     */
    @Override
    public final void onSaveClick() {
        if (AppUtils.isStorageAllowed(this)) {
            Log.d("myPermission", "hasPermissions allow");
            if (BillingManager.isPurchased()) {
                finishSaving();
            } else {
                PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                if (prefsHolder != null) {
                    SharedPreferences sharedPreferences = prefsHolder.preferences;
                    Intrinsics.checkNotNull(sharedPreferences);
                    // The remote flag defaults to false, so a missing key skips the ad and saves
                    // directly.
                    if (sharedPreferences.getBoolean("tapOnSaveInStreakScreen_RemoteFlag", false)
                            && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                        setLoaderVisible(true);
                        // The loader is hidden when the ad shows. A load or show error hides it
                        // and saves anyway, and closing the ad saves. Each callback first checks
                        // that the activity is still alive, because it can arrive after the screen
                        // has closed.
                        AdManager.AdCallback callback = new AdManager.AdCallback() {
                            @Override
                            public final void onShown() {
                                if (!NewStreakScreen.this.isDestroyed() && !NewStreakScreen.this.isFinishing()) {
                                    setLoaderVisible(false);
                                }
                            }

                            @Override
                            public final void onError(String tag) {
                                if (!NewStreakScreen.this.isDestroyed() && !NewStreakScreen.this.isFinishing()) {
                                    setLoaderVisible(false);
                                    finishSaving();
                                }
                            }

                            @Override
                            public final void onDismissed(boolean grantReward) {
                                if (!NewStreakScreen.this.isDestroyed() && !NewStreakScreen.this.isFinishing()) {
                                    finishSaving();
                                }
                            }
                        };
                        AdManager.loadAndShowInterstitial(this, callback);
                        // Returning here stops the direct finishSaving below; for this path the
                        // save happens only in onError or onDismissed.
                        return;
                    }
                }
                // Reached when prefsHolder is null, the flag is off or the build is ad-free.
                finishSaving();
            }
        } else {
            // Asks for permission and returns; the save is not queued and will not run when
            // permission is granted later.
            AppUtils.requestStoragePermission(this);
        }
    }

    /**
     * Handles the crop view's result. It hides the cropping controls, decodes the cropped content
     * URI into a new sourceBitmap, shows it in both image views and adds a one-time layout
     * listener on mainImg. Any failure shows the result_is_null message and leaves the current
     * image unchanged.
     */
    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        StreakScreenBinding binding = mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The controls close before the result is checked, so they close even when cropping
        // failed.
        if (binding.croppingControl.getVisibility() == View.VISIBLE) {
            beginTransition();
            StreakScreenBinding binding1 = mainBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }

            binding1.croppingControl.setVisibility(View.GONE);
        }

        // Three different failures end here with the same result_is_null message: a non-null
        // result.getError(), a null result.getUriContent(), or a bitmap that could not be read.
        if (result.getError() == null) {
            Uri uri = result.getUriContent();
            if (uri != null) {
                Log.d("myUirPath", String.valueOf(uri));
                // The old bitmap is removed from both views before recycle, because a view that
                // later draws a recycled bitmap throws.
                if (sourceBitmap != null) {
                    Bitmap bitmap = sourceBitmap;
                    Intrinsics.checkNotNull(bitmap);
                    binding.mainImg.setImageBitmap(null);
                    binding.croppingImage.setImageBitmap(null);
                    bitmap.recycle();
                    sourceBitmap = null;
                    AppUtils.collectGarbage();
                }

                // On IOException sourceBitmap stays null, since the old one was already cleared,
                // and the branch below then shows result_is_null.
                try {
                    sourceBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), result.getUriContent());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                Bitmap bitmap1 = sourceBitmap;
                if (bitmap1 != null) {
                    StreakScreenBinding binding1 = mainBinding;
                    if (binding1 != null) {
                        ImageView mainImage = binding1.mainImg;
                        mainImage.setImageBitmap(bitmap1);
                        // The tags mark mainImg as the background view and keep the source file
                        // path on it.
                        mainImage.setTag(R.id.viewType, "bgmain");
                        mainImage.setTag(R.id.path, String.valueOf(imagePath));
                        StreakScreenBinding binding3 = mainBinding;
                        if (binding3 != null) {
                            CropImageView croppingImage = binding3.croppingImage;
                            Bitmap croppedBitmap = sourceBitmap;
                            Intrinsics.checkNotNull(croppedBitmap);
                            croppingImage.setImageBitmap(croppedBitmap);
                            StreakScreenBinding binding4 = mainBinding;
                            if (binding4 != null) {
                                // A view tree observer can become dead after it is replaced, so
                                // the listener is added only while isAlive reports true.
                                ViewTreeObserver vto = binding4.mainImg.getViewTreeObserver();
                                Intrinsics.checkNotNull(vto);
                                if (vto.isAlive()) {
                                    vto.addOnGlobalLayoutListener(new StreakScreenLayoutListener(this));
                                }

                                Pair<Integer, Integer>[] pairs = AppConfig.resolutionPresets;
                                int w = pairs[selectedRatioIndex].getFirst();
                                int h = pairs[selectedRatioIndex].getSecond();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                        throw null;
                    }
                } else {
                    AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.result_is_null)));
                }
            } else {
                AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.result_is_null)));
            }
        } else {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.result_is_null)));
        }
    }

    /**
     * Back goes straight to releaseBitmapsAndFinish, which calls finish itself, so no super call
     * is needed.
     */
    @Override
    public final void onBackPressed() {
        releaseBitmapsAndFinish();
    }

    /**
     * Recycles whichever of sourceBitmap and resultBitmap is non-null and sets each to null, then
     * finishes the activity. After this call neither bitmap may be used again.
     */
    public final void releaseBitmapsAndFinish() {
        if (sourceBitmap != null) {
            Bitmap bitmap = sourceBitmap;
            Intrinsics.checkNotNull(bitmap);
            bitmap.recycle();
            sourceBitmap = null;
        }

        if (resultBitmap != null) {
            Bitmap bitmap = resultBitmap;
            Intrinsics.checkNotNull(bitmap);
            bitmap.recycle();
            resultBitmap = null;
        }

        AppUtils.collectGarbage();
        finish();
    }

    /**
     * Ratio list callback. It stores the index, locks the crop view to that preset's width and
     * height, and shows the size as text.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onItemSelected(int position) {
        Pair<Integer, Integer>[] ratios = AppConfig.resolutionPresets;
        // Only positions below 31 are applied. Higher positions change nothing and only show the
        // number as a message. Applied positions must be non-negative and within
        // AppConfig.resolutionPresets.
        if (position < 31) {
            selectedRatioIndex = position;
            StreakScreenBinding binding = mainBinding;
            if (binding != null) {
                binding.croppingImage.setAspectRatio(ratios[position].getFirst(), ratios[position].getSecond());
                StreakScreenBinding binding1 = mainBinding;
                if (binding1 != null) {
                    // A preset of (1080, 1920) shows as "1080X1920".
                    binding1.textView32.setText(ratios[position].getFirst().intValue() + "X" + ratios[position].getSecond().intValue());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;

        } else {
            AppUtils.showActivityMessage(this, " " + position);
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named after the current time into a saveData folder
     * under the app's storage root, and returns the file path. It returns null if the file cannot
     * be opened. A write failure propagates as IOException.
     */
    public final String saveBitmapToFile(Bitmap croppedBitmap) throws IOException {
        // With currentTimeMillis of 123 the name is JPEG_123.jpg. Two saves in the same
        // millisecond target the same file.
        String fileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        String parentPath = AppUtils.getStorageRootPath(this);
        File dir = new File(parentPath, "saveData");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File mediaDir = new File(dir, fileName);
        OutputStream fos = null;

        // Opening errors are only printed, which leaves fos null and leads to the null return
        // below.
        try {
            fos = new FileOutputStream(mediaDir);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String filePath = null;
        if (fos != null) {
            try {
                // The finally block closes the stream even if compress or flush throws; the
                // exception then leaves the method before the bitmap is recycled.
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // On success the caller's bitmap is recycled, so the caller must not draw or reuse it
            // after this returns.
            croppedBitmap.recycle();
            Log.d("myFOS", "File is save : " + mediaDir);
            filePath = mediaDir.toString();
        } else {
            Log.d("myFOS", "FOS is null");
        }
        return filePath;
    }

    /**
     * Ends a save. It clears the selected sticker's selection, shows savedDialog if one exists and
     * the activity is not finishing, and recycles resultBitmap. It then posts StreakScreenRunnable
     * with mode 0 to run one second later on the main thread.
     */
    public final void finishSaving() {
        AppUtils.collectGarbage();
        if (selectedSticker != null) {
            CustomImageView sticker = selectedSticker;
            Intrinsics.checkNotNull(sticker);
            sticker.clearSelection();
        }

        // Showing a dialog on a finishing activity can throw a window error, so the dialog is
        // skipped in that case.
        if (!isFinishing()) {
            if (savedDialog != null) {
                Dialog dialog = savedDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
            }
        }

        if (resultBitmap != null) {
            Bitmap bitmap = resultBitmap;
            Intrinsics.checkNotNull(bitmap);
            bitmap.recycle();
            resultBitmap = null;
        }

        // The runnable is delayed by 1000 ms, so it runs after the dialog has appeared.
        mainHandler.postDelayed(new StreakScreenRunnable(this, 0), 1000L);
    }

    /**
     * Animates the next layout changes under rootLayout. On API levels below 23 it does nothing
     * and visibility changes happen instantly. Callers call it just before a visibility change.
     */
    public final void beginTransition() {
        if (Build.VERSION.SDK_INT >= 23) {
            StreakScreenBinding binding = mainBinding;
            if (binding != null) {
                TransitionManager.beginDelayedTransition(binding.rootLayout, null);
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
    }

    /**
     * Shows or hides loadingDialog through DeferredDialogRunnable posted to the main looper, so
     * callers on any thread are served on the UI thread. It does nothing once the activity is
     * finishing or destroyed, or before onCreate has created the dialog.
     */
    public final void setLoaderVisible(boolean visible) {
        if (!this.isFinishing()
                && !this.isDestroyed()) {
            if (this.loadingDialog == null) {
                return;
            }

            // Posting instead of acting directly also puts the change after any UI work already
            // queued.
            mainHandler.post(new DeferredDialogRunnable(visible, this, 1));
        }
    }

    /**
     * Font list callback. It loads the chosen asset font, applies it to the selected text sticker
     * and sets that sticker's background to colorPalette at the same position. Nothing changes
     * when no text sticker is selected, and the position must be within colorPalette.
     */
    @Override
    public final void onItemClick(int position, String name) {
        // The font is loaded before the selection check, so an unreadable font asset throws even
        // when no text is selected.
        Typeface tf = Typeface.createFromAsset(super.getAssets(), "font/" + name);
        if (this.selectedText != null) {
            Intrinsics.checkNotNullExpressionValue(tf, "tf");
            CustomTextView selectedT = this.selectedText;
            if (selectedT != null) {
                selectedT.setTypeface(tf);
            }

            CustomTextView textView = this.selectedText;
            if (textView != null) {
                textView.setBackgroundResource(AppConfig.colorPalette[position]);
            }
        }
    }

    /**
     * Empty; list changes from the adapters need no action here.
     */
    public final void onItemsChanged(int position, ArrayList list) {
    }

    /**
     * Inflates the layout and looks up each required view. A missing view aborts with a
     * NullPointerException naming its resource. After that it stores the views in mainBinding,
     * sets up ads or billing and builds the loading, delete and progress dialogs, then posts
     * ActionRunner with mode 9.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root gets no layout params from a container until
        // setContentView attaches it.
        View root = getLayoutInflater().inflate(R.layout.activity_new_streak_screen, null, false);
        int missingId;
        // Every view the layout must contain is looked up in order; the first one missing aborts with its id.
        bind:
        {
            FrameLayout adLayout = (FrameLayout) BitmapUtils.findChildViewById(R.id.adLayout, root);
            if (adLayout == null) {
                missingId = R.id.adLayout;
                break bind;
            }
            EditText addText2 = (EditText) BitmapUtils.findChildViewById(R.id.addText2, root);
            if (addText2 == null) {
                missingId = R.id.addText2;
                break bind;
            }
            ConstraintLayout addTextNew = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.addTextNew, root);
            if (addTextNew == null) {
                missingId = R.id.addTextNew;
                break bind;
            }
            ImageView closeBtn = (ImageView) BitmapUtils.findChildViewById(R.id.closeBtn, root);
            if (closeBtn == null) {
                missingId = R.id.closeBtn;
                break bind;
            }
            ConstraintLayout closeBtnMain = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.close_btn_main, root);
            if (closeBtnMain == null) {
                missingId = R.id.close_btn_main;
                break bind;
            }
            ColorSeekBar colorSeekBar = (ColorSeekBar) BitmapUtils.findChildViewById(R.id.colorSeekBar, root);
            if (colorSeekBar == null) {
                missingId = R.id.colorSeekBar;
                break bind;
            }
            ColorSeekBar colorSeekBar2 = (ColorSeekBar) BitmapUtils.findChildViewById(R.id.colorSeekBar2, root);
            if (colorSeekBar2 == null) {
                missingId = R.id.colorSeekBar2;
                break bind;
            }
            // Views checked only for presence, such as this one, are not stored in the binding,
            // but the layout must still contain them.
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.constraintLayout22, root) == null) {
                missingId = R.id.constraintLayout22;
                break bind;
            }
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.constraintLayout23, root) == null) {
                missingId = R.id.constraintLayout23;
                break bind;
            }
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.constraintLayout29, root) == null) {
                missingId = R.id.constraintLayout29;
                break bind;
            }
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.constraintLayout31, root) == null) {
                missingId = R.id.constraintLayout31;
                break bind;
            }
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.constraintLayout32, root) == null) {
                missingId = R.id.constraintLayout32;
                break bind;
            }
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.constraintLayout33, root) == null) {
                missingId = R.id.constraintLayout33;
                break bind;
            }
            ImageView croppingCheck = (ImageView) BitmapUtils.findChildViewById(R.id.croppingCheck, root);
            if (croppingCheck == null) {
                missingId = R.id.croppingCheck;
                break bind;
            }
            ConstraintLayout croppingControl = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.croppingControl, root);
            if (croppingControl == null) {
                missingId = R.id.croppingControl;
                break bind;
            }
            CropImageView croppingImage = (CropImageView) BitmapUtils.findChildViewById(R.id.croppingImage, root);
            if (croppingImage == null) {
                missingId = R.id.croppingImage;
                break bind;
            }
            CustomViewPager customPager = (CustomViewPager) BitmapUtils.findChildViewById(R.id.customPager, root);
            if (customPager == null) {
                missingId = R.id.customPager;
                break bind;
            }
            FrameLayout frameLayout2 = (FrameLayout) BitmapUtils.findChildViewById(R.id.frameLayout2, root);
            if (frameLayout2 == null) {
                missingId = R.id.frameLayout2;
                break bind;
            }
            if ((Guideline) BitmapUtils.findChildViewById(R.id.guideline3, root) == null) {
                missingId = R.id.guideline3;
                break bind;
            }
            ImageView imageView62 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView62, root);
            if (imageView62 == null) {
                missingId = R.id.imageView62;
                break bind;
            }
            ImageView imageView63 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView63, root);
            if (imageView63 == null) {
                missingId = R.id.imageView63;
                break bind;
            }
            ImageView imageView65 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView65, root);
            if (imageView65 == null) {
                missingId = R.id.imageView65;
                break bind;
            }
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.imageView77, root) == null) {
                missingId = R.id.imageView77;
                break bind;
            }
            ImageView imageView80 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView80, root);
            if (imageView80 == null) {
                missingId = R.id.imageView80;
                break bind;
            }
            if ((ImageView) BitmapUtils.findChildViewById(R.id.imageView81, root) == null) {
                missingId = R.id.imageView81;
                break bind;
            }
            ImageView imageView82 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView82, root);
            if (imageView82 == null) {
                missingId = R.id.imageView82;
                break bind;
            }
            if ((ImageView) BitmapUtils.findChildViewById(R.id.imageView83, root) == null) {
                missingId = R.id.imageView83;
                break bind;
            }
            ImageView imageView84 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView84, root);
            if (imageView84 == null) {
                missingId = R.id.imageView84;
                break bind;
            }
            if ((ImageView) BitmapUtils.findChildViewById(R.id.imageView85, root) == null) {
                missingId = R.id.imageView85;
                break bind;
            }
            ImageView imageView87 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView87, root);
            if (imageView87 == null) {
                missingId = R.id.imageView87;
                break bind;
            }
            ImageView imageView91 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView91, root);
            if (imageView91 == null) {
                missingId = R.id.imageView91;
                break bind;
            }
            ImageView imageView92 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView92, root);
            if (imageView92 == null) {
                missingId = R.id.imageView92;
                break bind;
            }
            ImageView imageView96 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView96, root);
            if (imageView96 == null) {
                missingId = R.id.imageView96;
                break bind;
            }
            ImageView imageView98 = (ImageView) BitmapUtils.findChildViewById(R.id.imageView98, root);
            if (imageView98 == null) {
                missingId = R.id.imageView98;
                break bind;
            }
            ImageView mainImg = (ImageView) BitmapUtils.findChildViewById(R.id.mainImg, root);
            if (mainImg == null) {
                missingId = R.id.mainImg;
                break bind;
            }
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.mainRootSpiral, root) == null) {
                missingId = R.id.mainRootSpiral;
                break bind;
            }
            SeekBar opacityBar = (SeekBar) BitmapUtils.findChildViewById(R.id.opacityBar, root);
            if (opacityBar == null) {
                missingId = R.id.opacityBar;
                break bind;
            }
            ImageView opacityBarCheck = (ImageView) BitmapUtils.findChildViewById(R.id.opacityBarCheck, root);
            if (opacityBarCheck == null) {
                missingId = R.id.opacityBarCheck;
                break bind;
            }
            ImageView opacityBarDelete = (ImageView) BitmapUtils.findChildViewById(R.id.opacityBarDelete, root);
            if (opacityBarDelete == null) {
                missingId = R.id.opacityBarDelete;
                break bind;
            }
            ImageView opacityBarFlip = (ImageView) BitmapUtils.findChildViewById(R.id.opacityBarFlip, root);
            if (opacityBarFlip == null) {
                missingId = R.id.opacityBarFlip;
                break bind;
            }
            RecyclerView reFont = (RecyclerView) BitmapUtils.findChildViewById(R.id.re_font, root);
            if (reFont == null) {
                missingId = R.id.re_font;
                break bind;
            }
            RecyclerView reRatio = (RecyclerView) BitmapUtils.findChildViewById(R.id.reRatio, root);
            if (reRatio == null) {
                missingId = R.id.reRatio;
                break bind;
            }
            // The root itself is the ConstraintLayout and is passed to the binding twice, as the
            // root view and as rootLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            if ((RelativeLayout) BitmapUtils.findChildViewById(R.id.savingWindow, root) == null) {
                missingId = R.id.savingWindow;
                break bind;
            }
            SeekBar seekBarkText = (SeekBar) BitmapUtils.findChildViewById(R.id.seekBarkText, root);
            if (seekBarkText == null) {
                missingId = R.id.seekBarkText;
                break bind;
            }
            ConstraintLayout stickerControl = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.stickerControl, root);
            if (stickerControl == null) {
                missingId = R.id.stickerControl;
                break bind;
            }
            ConstraintLayout stickerLayout = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.stickerLayout, root);
            if (stickerLayout == null) {
                missingId = R.id.stickerLayout;
                break bind;
            }
            StreakMenu streakMenu = (StreakMenu) BitmapUtils.findChildViewById(R.id.streakMenu, root);
            if (streakMenu == null) {
                missingId = R.id.streakMenu;
                break bind;
            }
            ConstraintLayout textControl = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.textControl, root);
            if (textControl == null) {
                missingId = R.id.textControl;
                break bind;
            }
            if ((TextView) BitmapUtils.findChildViewById(R.id.textView21, root) == null) {
                missingId = R.id.textView21;
                break bind;
            }
            TextView textView32 = (TextView) BitmapUtils.findChildViewById(R.id.textView32, root);
            if (textView32 == null) {
                missingId = R.id.textView32;
                break bind;
            }
            if ((TextView) BitmapUtils.findChildViewById(R.id.textView34, root) == null) {
                missingId = R.id.textView34;
                break bind;
            }
            if ((TextView) BitmapUtils.findChildViewById(R.id.textView37, root) == null) {
                missingId = R.id.textView37;
                break bind;
            }
            if ((TextView) BitmapUtils.findChildViewById(R.id.textView45, root) == null) {
                missingId = R.id.textView45;
                break bind;
            }
            if ((TextView) BitmapUtils.findChildViewById(R.id.textView9, root) == null) {
                missingId = R.id.textView9;
                break bind;
            }

            // From here on mainBinding is non-null, which every null check on it in the other
            // methods relies on.
            mainBinding = new StreakScreenBinding(rootLayout, adLayout, addText2, addTextNew,
                    closeBtn, closeBtnMain, colorSeekBar, colorSeekBar2, croppingCheck,
                    croppingControl, croppingImage, customPager, frameLayout2, imageView62,
                    imageView63, imageView65, imageView80, imageView82, imageView84,
                    imageView87, imageView91, imageView92, imageView96, imageView98,
                    mainImg, opacityBar, opacityBarCheck, opacityBarDelete, opacityBarFlip,
                    reFont, reRatio, rootLayout, seekBarkText, stickerControl,
                    stickerLayout, streakMenu, textControl, textView32);
            this.setContentView(rootLayout);
            // In the ad-free build the user is stored as pro, the banner container is hidden and
            // billing is marked premium without connecting. Other builds connect to billing with
            // the subscription and one-time product ids and watch for purchases.
            if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                AppUtils.saveProUser("1");
                StreakScreenBinding b = mainBinding;
                if (b == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }

                b.adLayout.setVisibility(View.GONE);
                BillingManager.setPremium(true);
            } else {
                BillingManager.connect(AppConfig.subscriptionIds, AppConfig.oneTimePurchaseIds, this, new StreakScreenCallbacks(this));
                BillingManager.observePurchases(this, new StreakScreenListener(this));
            }
            // Built before any path can call setLoaderVisible, which returns early while this
            // field is null.
            this.loadingDialog = new Dialog(this);
            // Feature id 1 is Window.FEATURE_NO_TITLE, so the loader has no title bar.
            this.loadingDialog.requestWindowFeature(1);
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.setContentView(R.layout.ads_dialog_loader);
            }

            Dialog dialog1 = this.loadingDialog;
            if (dialog1 != null) {
                Window window = dialog1.getWindow();
                if (window != null) {
                    // ColorDrawable(0) is fully transparent, so only the content of
                    // ads_dialog_loader is visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }

            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null) {
                // Not cancelable, so back or outside taps cannot close the loader while an ad is
                // loading.
                dialog2.setCancelable(false);
            }

            this.deleteDialog = new DeleteDialog(this, this);
            this.loaderDialog = new LoadingDialog(this);
            // Posted instead of run inline, so it runs after onCreate returns and the first layout
            // has been queued.
            this.mainHandler.post(new ActionRunner(this, 9));
            return;
        }
        // Reached only by a break from the lookup block, which always sets missingId first.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Destroys the banner before super.onDestroy and drops the delete dialog reference, so neither
     * outlives the activity.
     */
    @Override
    public final void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
        super.onDestroy();
        this.deleteDialog = null;
    }

    /**
     * Passes the permission result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Sticker grid callback. It builds the asset path for the chosen item and hands it to
     * FileDownloader with loaderDialog and a StreakScreenCallbacks result handler.
     */
    @Override
    public final void onItemClick2(int itemPosition, String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        // Category "love" at position 3 gives "assets/love/3.webp".
        String assetPath = "assets/" + categoryName + "/" + itemPosition + ".webp";
        String rootPath = AppUtils.getStorageRootPath(this);
        // The storage-root path is only logged; the download receives assetPath.
        Log.d("myStickerRoot", rootPath + "/" + categoryName + "/" + itemPosition + ".webp");
        FileDownloader.downloadFile(assetPath, this, new StreakScreenCallbacks(this), this.loaderDialog);
    }

    /**
     * Makes the pressed text sticker the selected one and shows the text controls with a
     * transition if they were hidden. It then sets seekBarkText to the sticker's alpha times 100.
     * The view must be a CustomTextView, or the cast throws.
     */
    @Override
    public void stickerTextViewClickDown(View view) {
        // Clearing first keeps at most one text sticker marked. The same view pressed again is
        // cleared and then selected again.
        CustomTextView previousText = this.selectedText;
        if (previousText != null) {
            previousText.clearSelection();
        }

        this.selectedText = (CustomTextView) view;
        StreakScreenBinding binding = mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // Only a GONE panel is animated in; an INVISIBLE panel stays as it is.
        if (binding.textControl.getVisibility() == View.GONE) {
            beginTransition();
            StreakScreenBinding binding1 = mainBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            binding1.textControl.setVisibility(View.VISIBLE);
        }

        View textView = this.selectedText;
        // The cast truncates toward zero: alpha 0.5 gives 50, which matches a 0 to 100 progress
        // bar.
        Log.d("myTextAlpha", String.valueOf(textView != null ? Integer.valueOf((int) (textView.getAlpha() * 100)) : null));
        View textView1 = this.selectedText;
        Integer alphaValue;
        if (textView1 != null) {
            alphaValue = (int) (textView1.getAlpha() * 100);
        } else {
            alphaValue = null;
        }

        if (alphaValue != null) {
            int txtAlpha = alphaValue;
            StreakScreenBinding binding1 = mainBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            binding1.seekBarkText.setProgress(txtAlpha);
        }
    }

    /**
     * Makes the pressed image sticker the selected one. It closes the sticker picker with a
     * transition, shows stickerControl and sets opacityBar to the alpha of the sticker's image
     * view times 100. The view must be a CustomImageView.
     */
    @Override
    public void stickerViewClickDown(View view) {
        CustomImageView previousSticker = this.selectedSticker;
        if (previousSticker != null) {
            previousSticker.clearSelection();
        }

        this.selectedSticker = (CustomImageView) view;
        StreakScreenBinding binding = mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // The picker is hidden so it does not cover the sticker being edited.
        if (binding.stickerLayout.getVisibility() == View.VISIBLE) {
            beginTransition();
            StreakScreenBinding binding1 = mainBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            binding1.stickerLayout.setVisibility(View.GONE);
        }

        StreakScreenBinding binding2 = mainBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // stickerControl appears without beginTransition, so only the picker's closing is
        // animated.
        if (binding2.stickerControl.getVisibility() == View.GONE) {
            StreakScreenBinding binding3 = mainBinding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            binding3.stickerControl.setVisibility(View.VISIBLE);
        }

        CustomImageView sticker = this.selectedSticker;
        View imageView;
        Integer num1;
        // The opacity comes from the inner image view, not the sticker container, because that
        // inner view's alpha is the one read here.
        if (sticker != null && (imageView = sticker.getImageView()) != null) {
            num1 = (int) (imageView.getAlpha() * 100);
        } else {
            num1 = null;
        }

        Log.d("myStickerAlpha", String.valueOf(num1));
        CustomImageView sticker1 = this.selectedSticker;
        View imageView1;
        Integer stickerAlpha;
        if (sticker1 != null && (imageView1 = sticker1.getImageView()) != null) {
            stickerAlpha = (int) (imageView1.getAlpha() * 100);
        } else {
            stickerAlpha = null;
        }

        if (stickerAlpha != null) {
            int txtAlpha = stickerAlpha;
            StreakScreenBinding binding3 = mainBinding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            // setProgress clamps to the bar's range, so the value the bar shows stays within its
            // limits.
            binding3.opacityBar.setProgress(txtAlpha);
        }
    }

    /**
     * Delete dialog confirmation. It removes the selected sticker, clears the selection and hides
     * stickerControl if it is visible.
     */
    @Override
    public final void onConfirm() {
        CustomImageView sticker = this.selectedSticker;
        // A sticker must already be selected; with none, checkNotNull throws before anything is
        // removed.
        Intrinsics.checkNotNull(sticker);
        sticker.remove();
        this.selectedSticker = null;
        StreakScreenBinding binding = mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        // The panel is hidden because it has no sticker left to act on.
        if (binding.stickerControl.getVisibility() == View.VISIBLE) {
            beginTransition();
            StreakScreenBinding binding1 = mainBinding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            binding1.stickerControl.setVisibility(View.GONE);
        }
    }

}
