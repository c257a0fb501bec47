/*
 * Shows a user photo, runs an image segmentation model on it on a dedicated background thread, and
 * layers a downloaded back and front spiral image around it that the user can drag, fade and
 * remove. In onCreate the layout is bound, the dialogs are built, billing or ad-free state is
 * applied, and segmentation is launched on the single-thread inferenceThread dispatcher. Picking a
 * spiral goes through onEffectSelected: locked entries go to a reward dialog and the ad chain in
 * onWatchAdClick, and unlocked ones go to loadSpiral, which checks the network and starts a
 * download. Saving runs from onSaveClick, optionally after an interstitial, into startSaving,
 * which posts an ImageTask with empty path and bitmap holders of the same kind that
 * saveImageToGallery reads and fills. selectedIndex, categoryName, removeWatermarkRequested, the
 * static stickerImage and the two loader dialogs are shared across these paths.
 */
package com.example.filters.spiralsEffect.activity;

import utils.BitmapUtils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import gestures.TouchDragListener;

import com.bumptech.glide.Glide;
import com.example.filters.activities.NewProScreen;
import com.example.filters.activities.WinterProScreen;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ads.AdManager;

import app.ads.BillingManager;
import app.databinding.SaveRootBinding;
import app.databinding.SpiralBinding;
import app.databinding.ToolbarBuyProBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.listeners.DialogToggleTask;
import app.listeners.ImageTask;
import app.listeners.ResultObserver;
import app.view.SpiralAdsBooleanObserver;
import app.view.SpiralAdsIntegerObserver;
import app.view.SpiralMiscClickListener;
import app.view.SpiralOpacitySeekListener;
import app.view.SpiralPurchaseObserver;
import app.view.SpiralSaveCallback;
import app.view.SpiralSetupRunnable;
import app.view.SpiralShareSaveClickListener;
import app.view.SpiralToolbarClickListener;

import viewmodel.SegmentImageTask;
import viewmodel.SegmentationViewModel;

import segmentation.ImageSegmentationModelExecutor;

import base.HostActivity;

import app.config.RemoteConfig;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import pub.devrel.easypermissions.EasyPermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

import prefs.PrefsHolder;

import support.ContextHelper;

import dialogs.DeleteDialog;
import dialogs.DialogHelper;
import dialogs.LoadingDialog;
import dialogs.SaveDialog;
import dialogs.RatingController;

import adapters.EffectPanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each implemented callback interface is answered by a method below: effect panel picks, reward
 * and delete dialog results, drag events, permission results and save dialog actions all land on
 * this one activity instance.
 */
public final class NewSpiralsEffect extends HostActivity implements EffectPanel.EffectCallback, DialogHelper.DialogCallback, DeleteDialog.DeleteCallback, TouchDragListener.DragCallback, EasyPermissions.PermissionCallbacks, SaveDialog.SaveCallback {

    /**
     * Holds the front spiral ImageView so that static helpers such as applySpiralImages can reach
     * it. It is set in onCreate and nulled in onDestroy, so every reader checks it for null first.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static ImageView stickerImage;
    /**
     * Non-cancelable dialog shown while segmentation runs and while an image is being saved.
     * Because the user cannot dismiss it, code must dismiss it, as the failure path of
     * saveImageToGallery does.
     */
    public Dialog loadingDialog;
    public AdView bannerAdView;
    /**
     * Set by saveImageToGallery after a successful write. On API 24 and above it is a FileProvider
     * content Uri, and below that a file Uri.
     */
    public Uri savedUri;
    /**
     * Records whether the watermark was visible when the last save started. It is written at the
     * top of startSaving.
     */
    public boolean watermarkVisible;
    public TemplateView backAdContainer;
    public Dialog backDialog;
    public TextView rateTextView;
    public RatingController stickerManager;
    public String imageUri;
    public ImageSegmentationModelExecutor segmentationExecutor;
    public SegmentationViewModel viewModel;
    public long clickTimestamp;
    public DialogHelper rewardAdHelper;
    /**
     * When true, a granted reward hides the watermark instead of unlocking the selected spiral.
     * onEffectSelected resets it to false on every selection.
     */
    public boolean removeWatermarkRequested;
    public DeleteDialog deleteDialog;
    public ToolbarBuyProBinding toolbarBinding;
    public SaveRootBinding saveBinding;
    public SpiralBinding mainBinding;
    public ContextHelper contextHelper;
    public SaveDialog stickerHelper;
    public LoadingDialog permissionHelper;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Zero-based position of the last picked spiral. It is used raw in asset paths and plus one in
     * analytics event names.
     */
    public int selectedIndex;
    /**
     * Ad-loading dialog, separate from loadingDialog and toggled only through setLoadingVisible.
     * setLoadingVisible does nothing while this is null.
     */
    public Dialog loaderDialog;
    public EffectPanel adapter;
    /**
     * Used by onBackPressed when it hides the save panel.
     */
    public final Slide slideTransition = new Slide(80);
    /**
     * Wraps a single-thread executor, so segmentation launches and the final interpreter close in
     * onDestroy run one after another and never overlap.
     */
    public final ExecutorCoroutineDispatcher inferenceThread;
    public final String logTag = "SpiralsActivity";
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public ExecutorService workerExecutor = Executors.newCachedThreadPool();
    /**
     * Starts as "spirals" and is replaced by the category passed to onEffectSelected. It becomes a
     * folder segment in the asset paths built by loadSpiral.
     */
    public String categoryName;

    /**
     * Both fields are set here because they are final, or need a value before onCreate runs.
     */
    public NewSpiralsEffect() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.inferenceThread = ExecutorsKt.from(newSingleThreadExecutor);
        this.categoryName = "spirals";
    }

    /**
     * Writes the bitmap in layoutBitmapHolder as a JPEG at quality 100 and stores a readable file
     * path in filePathHolder. On API 29 and above it goes through MediaStore into a subfolder of
     * DCIM, which yields no file path, so a second copy is written by saveBitmapToCache and that
     * copy's path is used. Below API 29 it writes straight to public DCIM and uses that file's
     * path. On success it sets savedUri, decodes the file back and posts an ImageTask. Otherwise
     * it dismisses the loading dialog and shows an error message.
     */
    public static void saveImageToGallery(Ref.ObjectRef filePathHolder, NewSpiralsEffect newSpiralsEffect, Ref.ObjectRef layoutBitmapHolder) {
        try {
            Bitmap bitmap = (Bitmap) layoutBitmapHolder.element;
            // The name comes from the wall clock in milliseconds. For example, a clock value of
            // 1234 gives "JPEG_1234.jpg". Two saves in the same millisecond would share a name.
            String fileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
            int sdkInt = Build.VERSION.SDK_INT;
            OutputStream stream;
            String savedPath;
            // API 29 and above use scoped storage, so the file is created through a MediaStore
            // insert rather than a path under public storage.
            if (sdkInt >= 29) {
                Context applicationContext = newSpiralsEffect.getApplicationContext();
                if (applicationContext != null) {
                    ContentResolver contentResolver = applicationContext.getContentResolver();
                    if (contentResolver != null) {
                        // String.valueOf on this File gives the DCIM directory name joined to the
                        // subfolder with a path separator, and that string is stored as the
                        // MediaStore relative path.
                        File relativeDir = new File(Environment.DIRECTORY_DCIM, "Lomographic");
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", "image/jpeg");
                        contentValues.put("relative_path", String.valueOf(relativeDir));
                        // insert can return null. In that case no stream is opened, nothing is
                        // written, and the code falls through to the failure path below.
                        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        stream = insert != null ? contentResolver.openOutputStream(insert) : null;
                    } else {
                        stream = null;
                    }
                } else {
                    stream = null;
                }
                // No path is known yet on this branch. It is filled only if the cache copy in
                // saveBitmapToCache succeeds.
                savedPath = null;
            } else {
                // The result of mkdirs is not checked. If the folder cannot be made, the
                // FileOutputStream constructor throws, and the outer catch rethrows that
                // exception.
                File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Lomographic");
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                File file3 = new File(file2, fileName);
                Log.d("myFilePath", String.valueOf(file3));
                savedPath = file3.toString();
                stream = new FileOutputStream(file3);
            }
            // A null stream skips writing and leaves savedPath null, so the method ends in the
            // failure branch that dismisses the dialog.
            if (stream != null) {
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                    stream.close();
                    Log.d("myFileFos", "Saved to Photos");
                    // On API 29 and above the bitmap is not recycled here, because
                    // saveBitmapToCache compresses it again and recycles it itself.
                    if (sdkInt >= 29) {
                        savedPath = newSpiralsEffect.saveBitmapToCache(bitmap);
                    } else {
                        bitmap.recycle();
                    }
                } catch (Throwable e) {
                    // Closes the stream with the exception attached, then rethrows it so the outer
                    // catch passes it on.
                    CloseableKt.closeFinally(stream, e);
                    throw e;
                }
                CloseableKt.closeFinally(stream, null);
            }
            // The path is published through the shared holder, so whoever created the holder can
            // read it after this method returns.
            filePathHolder.element = savedPath;
            if (savedPath != null) {
                // The path is trusted only if the file is really on disk. A returned but missing
                // path goes to the failure branch.
                if (new File((String) filePathHolder.element).exists()) {
                    // The holder is cleared after recycling, so the recycled bitmap cannot be read
                    // through it again.
                    Bitmap bitmap2 = (Bitmap) layoutBitmapHolder.element;
                    if (bitmap2 != null) {
                        bitmap2.recycle();
                        layoutBitmapHolder.element = null;
                    }
                    // FileProvider needs AppConfig.providerAuthority to match the declared
                    // provider and the file to be inside one of its configured paths. Below API 24
                    // a plain file Uri is used instead.
                    newSpiralsEffect.savedUri = sdkInt >= 24 ? FileProvider.getUriForFile(newSpiralsEffect, AppConfig.providerAuthority, new File((String) filePathHolder.element)) : Uri.fromFile(new File((String) filePathHolder.element));
                    Bitmap savedBitmap;
                    // The saved JPEG is read back from savedUri, with ImageDecoder on API 28 and
                    // above and the older MediaStore call below that. The bitmap handed on is the
                    // decoded file, not the original in memory.
                    if (sdkInt >= 28) {
                        savedBitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(newSpiralsEffect.getContentResolver(), newSpiralsEffect.savedUri));
                    } else {
                        savedBitmap = MediaStore.Images.Media.getBitmap(newSpiralsEffect.getContentResolver(), newSpiralsEffect.savedUri);
                    }
                    // The return skips the failure handling below, so the loading dialog is left
                    // for the posted task to handle.
                    newSpiralsEffect.mainHandler.postDelayed(new ImageTask(4, savedBitmap, newSpiralsEffect, filePathHolder), 0L);
                    return;
                }
            }
            // Reached when no stream could be opened, no path came back, or the path has no file
            // behind it.
            AppUtils.collectGarbage();
            // The loading dialog cannot be cancelled, so a failed save closes it.
            newSpiralsEffect.mainHandler.post(() -> {
                Dialog dialog = newSpiralsEffect.loadingDialog;
                if (dialog != null && dialog.isShowing() && !newSpiralsEffect.isFinishing()) {
                    dialog.dismiss();
                }
            });
            // Unlike the dismiss above, the message is shown directly rather than posted.
            AppUtils.showActivityMessage(newSpiralsEffect, String.valueOf(newSpiralsEffect.getString(com.lomographic.vintage.camera.filters.R.string.something_worng)));
        } catch (Throwable throwable) {
            // Any Throwable, including checked exceptions such as IOException from
            // openOutputStream, leaves the method unchecked through rethrow, with its original
            // type.
            throw rethrow(throwable);
        }
    }

    /**
     * Does nothing unless both files exist, so a failed or partial download leaves the previous
     * spiral on screen. The back image goes into setback and the front into the static
     * stickerImage, which may already be null after onDestroy.
     */
    public static final void applySpiralImages(NewSpiralsEffect newSpiralsEffect, String backPath, String frontPath) {
        if (AppUtils.fileExists(backPath) && AppUtils.fileExists(frontPath)) {
            Log.d("mySpiralSticker", backPath);
            ImageView imageView = newSpiralsEffect.mainBinding.setback;
            BitmapUtils.loadImage(imageView, backPath);
            ImageView imageView2 = stickerImage;
            if (imageView2 != null) {
                BitmapUtils.loadImage(imageView2, frontPath);
            }
            // A new TouchDragListener replaces any earlier one on every call. This activity is
            // passed both as the context and as the drag callback.
            newSpiralsEffect.mainBinding.setback.setOnTouchListener(new TouchDragListener(newSpiralsEffect, Boolean.TRUE, newSpiralsEffect));
        }
    }

    /**
     * Makes the ad container visible, creates a fresh AdView on every call and replaces whatever
     * the container held before.
     */
    public static final void loadBannerAd(NewSpiralsEffect adsActivity) {
        adsActivity.mainBinding.adLayout.setVisibility(View.VISIBLE);
        adsActivity.bannerAdView = new AdView(adsActivity);
        adsActivity.bannerAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adsActivity.mainBinding.adLayout.removeAllViews();
        adsActivity.mainBinding.adLayout.addView(adsActivity.bannerAdView);
        AdView adView = adsActivity.bannerAdView;
        if (adView != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            adsActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            float density = displayMetrics.density;
            // An adaptive anchored banner takes its width in dp. For example, with a container
            // width of 0 (before layout), a screen width of 1080 px and a density of 2.75, the
            // width becomes 1080 / 2.75 = 392.7, cast to 392.
            float width = adsActivity.mainBinding.adLayout.getWidth();
            // Fall back to the screen width while the container is not laid out yet
            float adWidthPixels = width == 0.0f ? displayMetrics.widthPixels : width;
            // The ad size is set here, before loadAd is called below.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adsActivity, (int) (adWidthPixels / density)));
        }
        AdRequest build = new AdRequest.Builder().build();
        AdView adView2 = adsActivity.bannerAdView;
        if (adView2 != null) {
            adView2.loadAd(build);
        }
    }

    /**
     * Left empty, so after granting storage access the user has to tap save again for anything to
     * happen.
     */
    @Override
    public final void onPermissionsGranted(int requestCode, List perms) {
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
        Log.d("myPermission", "not allow");
        // Only permanently denied permissions lead to the system settings dialog. An ordinary
        // denial is only logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public final void onGoPremiumClick() {
        Log.d("TAG", "goToProScreen: ");
        // A boolean preference chooses which purchase screen opens. When it is false or missing,
        // NewProScreen is used.
        if (AppUtils.getBooleanPref(AppConfig.blackFridayScreenKey)) {
            startActivity(new Intent(this, WinterProScreen.class));
        } else {
            startActivity(new Intent(this, NewProScreen.class));
        }
    }

    @Override
    public final void onSaveClick() {
        // Without storage permission it only requests it and returns. The result arrives through
        // onRequestPermissionsResult.
        if (!AppUtils.isStorageAllowed(this)) {
            AppUtils.requestStoragePermission(this);
            return;
        }
        AppUtils.logAnalyticsEvent(this, "spiral_saving");
        Log.d("myPermission", "hasPermissions allow");
        // Purchased users skip every ad and save at once.
        if (BillingManager.isPurchased()) {
            startSaving();
            return;
        }
        PrefsHolder remotePrefs = RemoteConfig.prefsHolder;
        // A null RemoteConfig.prefsHolder, or a missing flag, defaults to saving without an ad.
        if (remotePrefs != null && remotePrefs.preferences.getBoolean("tapOnSaveInSpiralScreen_RemoteFlag", false) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
            // The ad loader stays up until the ad shows or fails.
            setLoadingVisible(true);

            NewSpiralsEffect adsActivity = this;
            AdManager.AdCallback adCallback = new AdManager.AdCallback() {
                @Override
                public final void onShown() {
                    // Each ad callback first checks whether the activity is destroyed or
                    // finishing, since these callbacks can arrive after the screen has closed, and
                    // then does nothing.
                    if (adsActivity.isDestroyed() || adsActivity.isFinishing()) {
                        return;
                    }
                    adsActivity.setLoadingVisible(false);
                }

                @Override
                public final void onError(String str) {
                    // A failed ad still lets the save go ahead, so the user is never blocked by ad
                    // errors.
                    if (adsActivity.isDestroyed() || adsActivity.isFinishing()) {
                        return;
                    }
                    adsActivity.setLoadingVisible(false);
                    adsActivity.startSaving();
                }

                @Override
                public final void onDismissed(boolean rewarded) {
                    if (adsActivity.isDestroyed() || adsActivity.isFinishing()) {
                        return;
                    }
                    adsActivity.startSaving();
                }
            };
            AdManager.loadAndShowInterstitial(adsActivity, adCallback);
            return;
        }
        startSaving();
    }

    @Override
    public final void showOpacityControls() {
        // The visibility change is animated only on API 23 and above. Passing null to
        // beginDelayedTransition uses the default transition.
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionManager.beginDelayedTransition(this.mainBinding.spiralRoot, null);
        }
        this.mainBinding.opacityRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the choice first, so that a later reward in onWatchAdClick unlocks this index and
     * category. It then resets both layers to full opacity, sets the seek bar to its matching
     * maximum, and clears removeWatermarkRequested.
     */
    @Override
    public final void onEffectSelected(int index, String categoryName, boolean locked) {
        this.categoryName = categoryName;
        this.selectedIndex = index;
        this.mainBinding.setback.setAlpha(1.0f);
        ImageView imageView = stickerImage;
        if (imageView != null) {
            imageView.setAlpha(1.0f);
        }
        this.mainBinding.opacityStickerBar.setProgress(100);
        this.removeWatermarkRequested = false;
        // A locked spiral opens the reward dialog and is not loaded. Loading happens only after an
        // ad grants the reward.
        if (locked) {
            DialogHelper dialogHelper = this.rewardAdHelper;
            if (dialogHelper != null) {
                dialogHelper.show();
            }
        } else {
            int currentIndex = this.selectedIndex;
            String currentCategory = this.categoryName;
            // Event names are one-based. For example, index 0 logs "spiral_1".
            AppUtils.logAnalyticsEvent(this, "spiral_" + (currentIndex + 1));
            loadSpiral(currentIndex, currentCategory);
        }
    }

    /**
     * Builds the asset paths from the category and index. For example, index 3 in category
     * "spirals" gives "assets/spirals/spirals/back/3.webp" and
     * "assets/spirals/spirals/front/3.webp".
     */
    public final void loadSpiral(int index, String category) {
        String backPath = "assets/spirals/" + category + "/back/" + index + ".webp";
        AppUtils.getStorageRootPath(this);
        String frontPath = "assets/spirals/" + category + "/front/" + index + ".webp";
        AppUtils.getStorageRootPath(this);
        // Without a network connection only a message is shown, and the current spiral stays as it
        // is.
        if (!AppUtils.isNetworkAvailable(this)) {
            String string = getString(com.lomographic.vintage.camera.filters.R.string.internet_not_connected);
            AppUtils.showActivityMessage(this, string);
            return;
        }
        // Only the back path is passed to the downloader here. The front path travels inside the
        // SpiralSaveCallback.
        FileDownloader.downloadFile(backPath, this, new SpiralSaveCallback(this, frontPath), null);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void hideEditorViews() {
        AppUtils.saveProUser("1");

        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.toolbarBinding.buyProButton.setVisibility(View.GONE);
        this.mainBinding.adLayout.setVisibility(View.GONE);
        this.mainBinding.waterMark.setVisibility(View.GONE);
        // backAdContainer is still null when onCreate calls this before building the back dialog.
        // That is why it is checked, and why onCreate hides the container again once it exists.
        View view = this.backAdContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.saveBinding.adFreeBadge.setVisibility(View.GONE);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a "saveData" folder under the app storage
     * root, recycles it, and returns the file path. It returns null, without recycling, when the
     * file cannot be opened.
     */
    public final String saveBitmapToCache(Bitmap bitmap) throws IOException {
        OutputStream fileOutputStream;
        String fileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        File file = new File(AppUtils.getStorageRootPath(this), "saveData");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, fileName);
        // A failure to open the file is caught and logged here, so the caller sees null rather
        // than an exception.
        try {
            fileOutputStream = new FileOutputStream(file2);
        } catch (Exception e) {
            e.printStackTrace();
            fileOutputStream = null;
        }
        if (fileOutputStream != null) {
            // The finally block closes the stream even if compress or flush throws. An IOException
            // from flush or close still reaches the caller.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            bitmap.recycle();
            Log.d("myFOS", "File is save : " + file2);
            return file2.toString();
        }
        Log.d("myFOS", "FOS is null");
        return null;
    }

    /**
     * Tries a rewarded ad first, then a rewarded interstitial, then a plain interstitial, each
     * only after the previous one reports an error. A granted reward either hides the watermark,
     * when removeWatermarkRequested is set, or unlocks and loads the spiral at selectedIndex in
     * categoryName.
     */
    @Override
    public final void onWatchAdClick() {
        // Without a network connection no ad is attempted and the loader is never shown.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showActivityMessage(this, String.valueOf(getString(com.lomographic.vintage.camera.filters.R.string.internet_not_connected)));
            return;
        }
        // The loader is hidden when any ad in the chain shows, or when the last fallback fails.
        setLoadingVisible(true);

        AdManager.AdCallback rewardedCallback = new AdManager.AdCallback() {
            @Override
            public final void onShown() {
                if (NewSpiralsEffect.this.isDestroyed() || NewSpiralsEffect.this.isFinishing()) {
                    return;
                }
                NewSpiralsEffect.this.setLoadingVisible(false);
            }

            @Override
            public final void onError(String str) {
                if (NewSpiralsEffect.this.isDestroyed() || NewSpiralsEffect.this.isFinishing()) {
                    return;
                }
                // Fall back to a rewarded interstitial when the rewarded ad fails
                AdManager.AdCallback rewardedInterstitialCallback = new AdManager.AdCallback() {
                    @Override
                    public final void onShown() {
                        if (NewSpiralsEffect.this.isDestroyed() || NewSpiralsEffect.this.isFinishing()) {
                            return;
                        }
                        NewSpiralsEffect.this.setLoadingVisible(false);
                    }

                    @Override
                    public final void onError(String str) {
                        if (NewSpiralsEffect.this.isDestroyed() || NewSpiralsEffect.this.isFinishing()) {
                            return;
                        }
                        // Last fallback: a plain interstitial
                        AdManager.AdCallback interstitialCallback = new AdManager.AdCallback() {
                            @Override
                            public final void onShown() {
                                if (NewSpiralsEffect.this.isDestroyed() || NewSpiralsEffect.this.isFinishing()) {
                                    return;
                                }
                                NewSpiralsEffect.this.setLoadingVisible(false);
                            }

                            @Override
                            public final void onError(String str) {
                                if (NewSpiralsEffect.this.isDestroyed() || NewSpiralsEffect.this.isFinishing()) {
                                    return;
                                }
                                NewSpiralsEffect.this.setLoadingVisible(false);
                                // All three ad types failed, so no reward is granted and the
                                // spiral stays locked.
                                AppUtils.showToast("Ad not loaded");
                            }

                            @Override
                            public final void onDismissed(boolean rewarded) {
                                if (NewSpiralsEffect.this.isDestroyed() || NewSpiralsEffect.this.isFinishing()) {
                                    return;
                                }
                                NewSpiralsEffect activity = NewSpiralsEffect.this;
                                if (activity.removeWatermarkRequested) {
                                    activity.mainBinding.waterMark.setVisibility(View.GONE);
                                    return;
                                }
                                // Calls AppUtils.accessIntCacheThree with the selected index and
                                // false before reloading the spiral and refreshing the panel.
                                AppUtils.accessIntCacheThree(activity.selectedIndex, false);
                                String categoryName = activity.categoryName;
                                activity.loadSpiral(activity.selectedIndex, categoryName);
                                RecyclerView.Adapter adapter = activity.adapter;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        };
                        AdManager.loadAndShowInterstitial(NewSpiralsEffect.this, interstitialCallback);
                    }

                    @Override
                    public final void onDismissed(boolean rewarded) {
                        if (NewSpiralsEffect.this.isDestroyed() || NewSpiralsEffect.this.isFinishing()) {
                            return;
                        }
                        // For the rewarded interstitial only the shared AdManager.rewardGranted
                        // flag is checked, not the rewarded argument.
                        if (AdManager.rewardGranted) {
                            NewSpiralsEffect activity = NewSpiralsEffect.this;
                            if (activity.removeWatermarkRequested) {
                                activity.mainBinding.waterMark.setVisibility(View.GONE);
                                return;
                            }
                            AppUtils.accessIntCacheThree(activity.selectedIndex, false);
                            String categoryName = activity.categoryName;
                            activity.loadSpiral(activity.selectedIndex, categoryName);
                            RecyclerView.Adapter adapter = activity.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                };
                AdManager.loadAndShowRewardedInterstitial(NewSpiralsEffect.this, rewardedInterstitialCallback);
            }

            @Override
            public final void onDismissed(boolean rewarded) {
                // The rewarded ad needs both the rewarded argument and AdManager.rewardGranted to
                // be true. If either is false, nothing is unlocked.
                if (NewSpiralsEffect.this.isDestroyed() || NewSpiralsEffect.this.isFinishing() || !rewarded) {
                    return;
                }
                if (AdManager.rewardGranted) {
                    NewSpiralsEffect activity = NewSpiralsEffect.this;
                    if (activity.removeWatermarkRequested) {
                        activity.mainBinding.waterMark.setVisibility(View.GONE);
                        return;
                    }
                    AppUtils.accessIntCacheThree(activity.selectedIndex, false);
                    String categoryName = activity.categoryName;
                    activity.loadSpiral(activity.selectedIndex, categoryName);
                    RecyclerView.Adapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        AdManager.loadAndShowRewarded(this, rewardedCallback);
    }

    /**
     * Records whether the watermark is visible, shows the loading dialog, and queues an ImageTask
     * on the main handler after a 1000 ms delay.
     */
    public final void startSaving() {
        AppUtils.collectGarbage();

        boolean visible = this.mainBinding.waterMark.getVisibility() == View.VISIBLE;
        this.watermarkVisible = visible;
        // While saving, a visible watermark switches from the icon loaded in onCreate to a
        // different drawable. Glide loads it asynchronously, and any error is only logged.
        if (visible) {
            try {
                ImageView imageView = this.mainBinding.waterMark;
                Glide.with(this).load(com.lomographic.vintage.camera.filters.R.drawable.splash_icon).into(imageView);
                imageView.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!isFinishing()) {
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        // Fresh holders are made for each save, so two saves never share a path or bitmap slot.
        Ref.ObjectRef layoutBitmap = new Ref.ObjectRef<>();
        Ref.ObjectRef filePath = new Ref.ObjectRef<>();

        this.mainHandler.postDelayed(new ImageTask(filePath, this, layoutBitmap), 1000L);
    }

    /**
     * Only queues the change. Nothing happens when the activity is finishing or destroyed, or
     * before loaderDialog exists. The visible flag and the code 2 are passed to DialogToggleTask.
     */
    public final void setLoadingVisible(boolean visible) {
        if (isFinishing() || isDestroyed() || this.loaderDialog == null) {
            return;
        }
        this.mainHandler.post(new DialogToggleTask(visible, this, 2));
    }

    public final void onItemsChanged(int index, ArrayList patterns) {
    }

    /**
     * While the save panel is open, back slides it away and restores the options view instead of
     * leaving. Otherwise it shows the back dialog. super is never called, so back does not finish
     * the activity from here.
     */
    @Override
    public final void onBackPressed() {
        if (this.mainBinding.saveRootContainer.root.getVisibility() == View.VISIBLE) {
            AppUtils.logAnalyticsEvent(this, "saving_dialog_BackPress");
            TransitionManager.beginDelayedTransition(this.mainBinding.spiralRoot, this.slideTransition);
            this.mainBinding.saveRootContainer.root.setVisibility(View.GONE);
            this.saveBinding.previewLayout.setVisibility(View.GONE);
            this.saveBinding.optionsLayout.setVisibility(View.VISIBLE);
            return;
        }
        AppUtils.logAnalyticsEvent(this, "spiral_back");
        this.backDialog.show();
    }

    /**
     * Inflates the layout and looks up every required child in a fixed order. The first one
     * missing ends the method with a NullPointerException that names its resource ID. Only after
     * all are found are the binding, dialogs, billing, model, view model, listeners and
     * segmentation set up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(com.lomographic.vintage.camera.filters.R.layout.new_spiral_effects, null, false);
        FrameLayout frameLayout = (FrameLayout) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.adLayout, inflate);
        // Starts out as the seek bar ID because the branch where the seek bar is missing has no
        // else that assigns it. Every other missing view sets its own ID below.
        int missingId = com.lomographic.vintage.camera.filters.R.id.opacityStickerBar;
        if (frameLayout != null) {
            ImageView imageView = (ImageView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.closeCheck, inflate);
            if (imageView != null) {
                if ((ConstraintLayout) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.constraintLayout8, inflate) != null) {
                    ImageView imageView2 = (ImageView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.ivFace, inflate);
                    if (imageView2 != null) {
                        FrameLayout frameLayout2 = (FrameLayout) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.mainRootSpiral, inflate);
                        if (frameLayout2 != null) {
                            // The root is cast without a check, and it goes into the binding
                            // twice: once as the root and once as the named root view.
                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                            ImageView imageView3 = (ImageView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.noneFilter, inflate);
                            if (imageView3 != null) {
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.opacity_root, inflate);
                                if (constraintLayout2 != null) {
                                    SeekBar seekBar = (SeekBar) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.opacityStickerBar, inflate);
                                    if (seekBar != null) {
                                        RecyclerView recyclerView = (RecyclerView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.recyclerSticker, inflate);
                                        if (recyclerView != null) {
                                            View saveRootView = BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.saveRootContainer, inflate);
                                            if (saveRootView != null) {
                                                SaveRootBinding saveRootBinding = SaveRootBinding.bind(saveRootView);
                                                RelativeLayout relativeLayout = (RelativeLayout) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.savingWindow, inflate);
                                                if (relativeLayout != null) {
                                                    ImageView imageView4 = (ImageView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.setback, inflate);
                                                    if (imageView4 != null) {
                                                        ImageView imageView5 = (ImageView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.setfront, inflate);
                                                        if (imageView5 != null) {
                                                            ImageView imageView6 = (ImageView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.setimg, inflate);
                                                            if (imageView6 != null) {
                                                                // textView21 and textView9 are only checked for
                                                                // presence. They are not stored in the binding.
                                                                if ((TextView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.textView21, inflate) != null) {
                                                                    if ((TextView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.textView9, inflate) != null) {
                                                                        View toolBarView = BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.tool_bar, inflate);
                                                                        if (toolBarView != null) {
                                                                            ToolbarBuyProBinding toolbarBuyProBinding = ToolbarBuyProBinding.bind(toolBarView);
                                                                            ImageView imageView7 = (ImageView) BitmapUtils.findChildViewById(com.lomographic.vintage.camera.filters.R.id.waterMark, inflate);
                                                                            if (imageView7 != null) {
                                                                                this.mainBinding = new SpiralBinding(rootLayout, frameLayout, imageView, imageView2, frameLayout2, rootLayout, imageView3, constraintLayout2, seekBar, recyclerView, saveRootBinding, relativeLayout, imageView4, imageView5, imageView6, toolbarBuyProBinding, imageView7);
                                                                                setContentView(rootLayout);
                                                                                this.toolbarBinding = ToolbarBuyProBinding.bind(this.mainBinding.toolBar.root);
                                                                                this.saveBinding = SaveRootBinding.bind(this.mainBinding.saveRootContainer.root);
                                                                                this.contextHelper = new ContextHelper(this);
                                                                                this.loaderDialog = new Dialog(this);
                                                                                // The ad loader dialog is built before the billing
                                                                                // branch below, which can lead to setLoadingVisible
                                                                                // calls.
                                                                                this.loaderDialog.requestWindowFeature(1);
                                                                                Dialog dialog2 = this.loaderDialog;
                                                                                if (dialog2 != null) {
                                                                                    dialog2.setContentView(com.lomographic.vintage.camera.filters.R.layout.ads_dialog_loader);
                                                                                }
                                                                                Dialog dialog3 = this.loaderDialog;
                                                                                if (dialog3 != null) {
                                                                                    Window window = dialog3.getWindow();
                                                                                    if (window != null) {
                                                                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                                                                    }
                                                                                }
                                                                                Dialog dialog4 = this.loaderDialog;
                                                                                if (dialog4 != null) {
                                                                                    // Non-cancelable, so only setLoadingVisible can hide
                                                                                    // it.
                                                                                    dialog4.setCancelable(false);
                                                                                }
                                                                                // The ad-free build preference unlocks everything
                                                                                // locally. Otherwise billing connects and three
                                                                                // observers follow its state, products and
                                                                                // purchases.
                                                                                if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                                                                                    hideEditorViews();
                                                                                    AppUtils.saveProUser("1");
                                                                                    BillingManager.setPremium(true);
                                                                                } else {
                                                                                    BillingManager.connect(AppConfig.subscriptionIds, AppConfig.oneTimePurchaseIds, this, new SpiralAdsBooleanObserver(this));
                                                                                    BillingManager.observeProducts(this, new SpiralAdsIntegerObserver(this));
                                                                                    BillingManager.observePurchases(this, new SpiralPurchaseObserver(this));
                                                                                }
                                                                                this.rewardAdHelper = new DialogHelper(this, this);
                                                                                this.stickerHelper = new SaveDialog(this, this);
                                                                                this.deleteDialog = new DeleteDialog(this, this);
                                                                                // Caches are cleared before the model is loaded.
                                                                                AppUtils.clearCaches();
                                                                                ImageSegmentationModelExecutor previousModel = this.segmentationExecutor;
                                                                                if (previousModel != null) {
                                                                                    previousModel.interpreter.close();
                                                                                    this.segmentationExecutor = null;
                                                                                }
                                                                                // A model that fails to load is only logged.
                                                                                // segmentationExecutor stays null and is still
                                                                                // passed to the segmentation task below.
                                                                                try {
                                                                                    this.segmentationExecutor = new ImageSegmentationModelExecutor(this);
                                                                                    Log.d(this.logTag, "ImageSegmentationModelExecutor is loaded");
                                                                                } catch (Exception e) {
                                                                                    Log.d(this.logTag, "Fail to create ImageSegmentationModelExecutor: " + e.getMessage());
                                                                                }
                                                                                Application application = getApplication();
                                                                                // AndroidViewModelFactory.create returns a new
                                                                                // instance that is not kept in the activity's
                                                                                // ViewModelStore, so it is not retained across a
                                                                                // configuration change.
                                                                                this.viewModel = new ViewModelProvider.AndroidViewModelFactory(application).create(SegmentationViewModel.class);
                                                                                LiveData resultLiveData = this.viewModel.resultLiveData;
                                                                                if (resultLiveData != null) {
                                                                                    // The observer is tied to this activity's lifecycle,
                                                                                    // so results arrive only while the activity is
                                                                                    // started.
                                                                                    resultLiveData.observe(this, new ResultObserver(this, 1));
                                                                                }
                                                                                this.loadingDialog = new Dialog(this);
                                                                                this.loadingDialog.requestWindowFeature(1);
                                                                                Dialog dialog6 = this.loadingDialog;
                                                                                if (dialog6 != null) {
                                                                                    dialog6.setContentView(com.lomographic.vintage.camera.filters.R.layout.dialog_svg_loader);
                                                                                }
                                                                                Dialog dialog7 = this.loadingDialog;
                                                                                Window window2 = dialog7 != null ? dialog7.getWindow() : null;
                                                                                // Used as the loading dialog for segmentation and
                                                                                // saving, and kept non-cancelable like the ad
                                                                                // loader.
                                                                                window2.setBackgroundDrawable(new ColorDrawable(0));
                                                                                Dialog dialog8 = this.loadingDialog;
                                                                                if (dialog8 != null) {
                                                                                    dialog8.setCancelable(false);
                                                                                }
                                                                                this.stickerManager = new RatingController(this);
                                                                                View inflate2 = LayoutInflater.from(this).inflate(com.lomographic.vintage.camera.filters.R.layout.back_dialog_ads, null);
                                                                                this.backDialog = new Dialog(this);
                                                                                // The back dialog's window is styled only when
                                                                                // getWindow returns a window. Its content view and
                                                                                // layout are set either way.
                                                                                if (this.backDialog.getWindow() != null) {
                                                                                    this.backDialog.requestWindowFeature(1);
                                                                                    Window window3 = this.backDialog.getWindow();
                                                                                    window3.setBackgroundDrawable(new ColorDrawable(0));
                                                                                    Window window4 = this.backDialog.getWindow();
                                                                                    WindowManager.LayoutParams attributes = window4.getAttributes();
                                                                                    if (attributes != null) {
                                                                                        attributes.windowAnimations = com.lomographic.vintage.camera.filters.R.style.DialogAnimation5;
                                                                                    }
                                                                                    Window window6 = this.backDialog.getWindow();
                                                                                    if (window6 != null) {
                                                                                        window6.setLayout(-1, -1);
                                                                                    }
                                                                                }
                                                                                this.backDialog.setContentView(inflate2);
                                                                                // backAdContainer gets its value only here, after
                                                                                // hideEditorViews may already have run.
                                                                                this.backAdContainer = (TemplateView) inflate2.findViewById(com.lomographic.vintage.camera.filters.R.id.ad_view_container);
                                                                                Window window5 = this.backDialog.getWindow();
                                                                                if (window5 != null) {
                                                                                    window5.setLayout(-1, -1);
                                                                                }
                                                                                // Repeats the hiding that hideEditorViews could not
                                                                                // do earlier, because the container did not exist
                                                                                // yet.
                                                                                if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                                                                                    View adContainer = this.backAdContainer;
                                                                                    if (adContainer != null) {
                                                                                        adContainer.setVisibility(View.GONE);
                                                                                    }
                                                                                }
                                                                                // With cancel disabled, the back dialog closes only
                                                                                // through its own buttons.
                                                                                this.backDialog.setCancelable(false);
                                                                                TextView textView5 = (TextView) inflate2.findViewById(com.lomographic.vintage.camera.filters.R.id.textView27);
                                                                                TextView textView6 = (TextView) inflate2.findViewById(com.lomographic.vintage.camera.filters.R.id.textView25);
                                                                                this.rateTextView = (TextView) inflate2.findViewById(com.lomographic.vintage.camera.filters.R.id.textView26);
                                                                                textView5.setOnClickListener(new SpiralToolbarClickListener(this, 0));
                                                                                textView6.setOnClickListener(new SpiralShareSaveClickListener(this, 0));
                                                                                // A stored user_rating of "no" hides the rate
                                                                                // option. onResume checks the same preference again.
                                                                                if ("no".equals(AppUtils.getStringPref("user_rating"))) {
                                                                                    TextView textView7 = this.rateTextView;
                                                                                    if (textView7 != null) {
                                                                                        textView7.setVisibility(View.GONE);
                                                                                    }
                                                                                }
                                                                                TextView rateView = this.rateTextView;
                                                                                if (rateView != null) {
                                                                                    rateView.setOnClickListener(new SpiralMiscClickListener(this, 0));
                                                                                }
                                                                                // When the extra is missing, imageUri stays null and
                                                                                // the file check further down sends the activity
                                                                                // into its error path.
                                                                                if (getIntent().getStringExtra("imageUri") != null) {
                                                                                    this.imageUri = getIntent().getStringExtra("imageUri");
                                                                                    Log.d("localImagePath", "New Spirals Effect Activity " + this.imageUri);
                                                                                }
                                                                                // Publishes the front layer for the static helpers.
                                                                                // onDestroy clears it again.
                                                                                stickerImage = this.mainBinding.setfront;
                                                                                try {
                                                                                    // The watermark is hidden only when both preferences
                                                                                    // are false. In the ad-free case the image is
                                                                                    // loaded, but hideEditorViews has already set the
                                                                                    // view to GONE, and loading does not change
                                                                                    // visibility.
                                                                                    if (!AppUtils.getBooleanPref(AppConfig.waterMarkSpiralKey) && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                                                                                        this.mainBinding.waterMark.setVisibility(View.GONE);
                                                                                    } else {
                                                                                        Glide.with(this).load(com.lomographic.vintage.camera.filters.R.drawable.splash_icon_cross).into(this.mainBinding.waterMark);
                                                                                    }
                                                                                } catch (Exception e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                                this.mainBinding.waterMark.setOnClickListener(new SpiralToolbarClickListener(this, 1));
                                                                                // SpiralSetupRunnable runs one second after
                                                                                // onCreate.
                                                                                this.mainHandler.postDelayed(new SpiralSetupRunnable(this, 0), 1000L);
                                                                                this.toolbarBinding.backButton.setOnClickListener(new SpiralShareSaveClickListener(this, 2));
                                                                                this.toolbarBinding.buyProButton.setOnClickListener(new SpiralMiscClickListener(this, 2));
                                                                                // The toolbar share button is hidden, yet it still
                                                                                // gets a click listener.
                                                                                this.toolbarBinding.shareButton.setVisibility(View.GONE);
                                                                                this.toolbarBinding.shareButton.setOnClickListener(new SpiralToolbarClickListener(this, 2));
                                                                                this.toolbarBinding.saveButton.setOnClickListener(new SpiralShareSaveClickListener(this, 3));
                                                                                this.mainBinding.noneFilter.setOnClickListener(new SpiralMiscClickListener(this, 3));
                                                                                this.saveBinding.closeButton.setOnClickListener(new SpiralToolbarClickListener(this, 3));
                                                                                this.saveBinding.homeButton.setOnClickListener(new SpiralShareSaveClickListener(this, 4));
                                                                                this.saveBinding.saveAgainButton.setOnClickListener(new SpiralMiscClickListener(this, 4));
                                                                                this.saveBinding.shareButton.setOnClickListener(new SpiralShareSaveClickListener(this, 1));
                                                                                // With a readable image, the loading dialog is shown
                                                                                // and segmentation is launched in the view model's
                                                                                // scope on inferenceThread. Results come back
                                                                                // through the ResultObserver registered above.
                                                                                if (AppUtils.fileExists(this.imageUri)) {
                                                                                    Log.d(this.logTag, this.imageUri);
                                                                                    Dialog dialog9 = this.loadingDialog;
                                                                                    if (dialog9 != null) {
                                                                                        dialog9.show();
                                                                                    }
                                                                                    SegmentationViewModel spiralViewModel = this.viewModel;
                                                                                    if (spiralViewModel != null) {
                                                                                        String path = this.imageUri;
                                                                                        ImageSegmentationModelExecutor model = this.segmentationExecutor;
                                                                                        ExecutorCoroutineDispatcher dispatcher = this.inferenceThread;
                                                                                        BuildersKt.launch(spiralViewModel.scope, dispatcher, CoroutineStart.DEFAULT, new SegmentImageTask(path, model, spiralViewModel, null));
                                                                                    }
                                                                                } else {
                                                                                    String string = getString(com.lomographic.vintage.camera.filters.R.string.something_went_wrong);
                                                                                    AppUtils.showActivityMessage(this, string);
                                                                                    // finish does not return from onCreate, so the lines
                                                                                    // below still run before the activity closes.
                                                                                    finish();
                                                                                }

                                                                                this.mainBinding.ivFace.setRotationY(0.0f);
                                                                                this.mainBinding.closeCheck.setOnClickListener(new SpiralMiscClickListener(this, 1));
                                                                                SeekBar opacityBar = this.mainBinding.opacityStickerBar;
                                                                                // A range of 0 to 100 starting at 100 matches the
                                                                                // full alpha that onEffectSelected restores.
                                                                                opacityBar.setMax(100);
                                                                                opacityBar.setProgress(100);
                                                                                opacityBar.setOnSeekBarChangeListener(new SpiralOpacitySeekListener(this));
                                                                                AppUtils.logAnalyticsEvent(this, "open_spiral_screen");
                                                                                return;
                                                                            }
                                                                            missingId = com.lomographic.vintage.camera.filters.R.id.waterMark;
                                                                        } else {
                                                                            missingId = com.lomographic.vintage.camera.filters.R.id.tool_bar;
                                                                        }
                                                                    } else {
                                                                        missingId = com.lomographic.vintage.camera.filters.R.id.textView9;
                                                                    }
                                                                } else {
                                                                    missingId = com.lomographic.vintage.camera.filters.R.id.textView21;
                                                                }
                                                            } else {
                                                                missingId = com.lomographic.vintage.camera.filters.R.id.setimg;
                                                            }
                                                        } else {
                                                            missingId = com.lomographic.vintage.camera.filters.R.id.setfront;
                                                        }
                                                    } else {
                                                        missingId = com.lomographic.vintage.camera.filters.R.id.setback;
                                                    }
                                                } else {
                                                    missingId = com.lomographic.vintage.camera.filters.R.id.savingWindow;
                                                }
                                            } else {
                                                missingId = com.lomographic.vintage.camera.filters.R.id.saveRootContainer;
                                            }
                                        } else {
                                            missingId = com.lomographic.vintage.camera.filters.R.id.recyclerSticker;
                                        }
                                    }
                                } else {
                                    missingId = com.lomographic.vintage.camera.filters.R.id.opacity_root;
                                }
                            } else {
                                missingId = com.lomographic.vintage.camera.filters.R.id.noneFilter;
                            }
                        } else {
                            missingId = com.lomographic.vintage.camera.filters.R.id.mainRootSpiral;
                        }
                    } else {
                        missingId = com.lomographic.vintage.camera.filters.R.id.ivFace;
                    }
                } else {
                    missingId = com.lomographic.vintage.camera.filters.R.id.constraintLayout8;
                }
            } else {
                missingId = com.lomographic.vintage.camera.filters.R.id.closeCheck;
            }
        } else {
            missingId = com.lomographic.vintage.camera.filters.R.id.adLayout;
        }
        // For example, if the tool bar is missing, the message ends with that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Clears the static front-layer reference and the dialog and view model fields, so none of
        // them outlive the activity.
        super.onDestroy();
        AppUtils.collectGarbage();
        stickerImage = null;
        this.loadingDialog = null;
        this.rewardAdHelper = null;
        this.stickerHelper = null;
        this.stickerManager = null;
        this.deleteDialog = null;
        this.viewModel = null;
        // Closing on the inference thread runs after any queued segmentation work finishes.
        final ImageSegmentationModelExecutor model = this.segmentationExecutor;
        if (model != null) {
            // The close task has to be queued before the dispatcher is closed below, because
            // closing it shuts down the executor and stops it from accepting new tasks.
            this.inferenceThread.getExecutor().execute(() -> model.interpreter.close());
            this.segmentationExecutor = null;
        }
        this.inferenceThread.close();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the rate option on each resume if user_rating was set to "no" while the user was
        // away.
        if ("no".equals(AppUtils.getStringPref("user_rating"))) {
            TextView textView = this.rateTextView;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onConfirm() {
        AppUtils.logAnalyticsEvent(this, "spiral_effect_remove");
        this.mainBinding.setback.setImageResource(0);
        ImageView imageView = stickerImage;
        if (imageView != null) {
            imageView.setImageResource(0);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Because of type erasure the cast to T is unchecked, so the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        // The method never actually returns.
        throw (T) throwable;
    }
}
