/*
 * Runs the photo editor screen: it decodes one image file named by the launching intent and lets
 * the user stack filters, effects, stickers, emoji, ruler adjustments and a crop on it before
 * saving. onCreate binds every view by hand and sets up billing and dialogs, then
 * setupClickListeners wires the listeners and adapters and loads the image into originalBitmap,
 * which also starts as filteredBitmap. Picks from the list adapters come back through the listener
 * methods; locked ones show a dialog and can be replayed later by handleRewardClick, while open
 * ones run through PhotoFilter, tasks on the shared executor, the native CGE filter, or a
 * FileDownloader fetch whose callback adds an overlay. Overlays sit in the stickefEl frame, and
 * new ones and removals are recorded in UndoManager. A save snapshots editingroot into a JPEG and
 * keeps its uri for sharing, while background work hands its view changes back through
 * mainHandler.
 */
package com.example.filters.activities;

import app.billing.CroppingRatioAdapter;
import app.billing.EffectsAdapter;
import app.billing.EmojiAdapter2;
import app.billing.FilterListAdapter;
import app.billing.NewFilterAdapter;
import app.billing.RatioSelectListener;
import app.billing.StickerAdapter;
import app.billing.SubFilterAdapter;

import ads.AdManager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import base.HostActivity;

import app.ads.BillingManager;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImageView;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.models.CameraSubFilter;
import com.example.filters.models.NewColorFilter;
import com.example.filters.models.NewDataModelJson;
import com.example.filters.models.NewDuotone;
import com.example.filters.models.NewFilterDataModel;
import com.example.filters.models.NewFilterModel;
import com.example.filters.utility.RulerView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.lomographic.vintage.camera.filters.R;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.feature.ProgressListener;

import androidx.core.content.ContextCompat;

import app.config.RemoteConfig;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Pair;

import app.databinding.AdjustPanelBinding;
import app.databinding.AiModelBinding;
import app.databinding.CropperBinding;
import app.databinding.EditToolsBinding;
import app.databinding.EditorScreenBinding;
import app.databinding.OpacityBarBinding;
import app.databinding.SaveRootBinding;
import app.databinding.StickerRootBinding;

import dialogs.DeleteDialog;
import dialogs.DialogHelper;
import dialogs.LoadingDialog;
import dialogs.RatingController;

import dialogs.SaveDialog;

import editing.AddViewAction;
import editing.AdjustmentTask;
import app.listeners.EditingActionTask;
import app.listeners.EditingCallback;
import app.listeners.EditingClickListener;
import app.listeners.EditingFileCallback;
import app.listeners.EditingFramesEmptyClickListener;
import app.listeners.EditingScreenAction;
import app.listeners.EditingScreenCallback;
import app.listeners.EditingScreenCallbacks;
import app.listeners.EditingScreenClickListener;
import app.listeners.EditingScreenHandler;
import app.listeners.EditingScreenRunnable;
import app.listeners.EditingScreenTask;
import app.listeners.EmptyClickListener;
import app.listeners.FeedbackChipListener;
import app.listeners.FeedbackChipListener2;
import app.listeners.FilterApplyTask;
import editing.FilterAssetCallback;
import app.listeners.NewEditingClickListener;
import app.listeners.ScreenColorTask;
import app.listeners.ViewTouchHandler;

import com.uvstudio.him.photofilterlibrary.PhotoFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.wysaid.nativePort.CGENativeLibrary;

import pub.devrel.easypermissions.EasyPermissions;

import prefs.PrefsHolder;

import pub.devrel.easypermissions.AppSettingsDialog;

import kotlin.jvm.internal.Ref;

import results.ActivityResultHandler;

import app.callbacks.SelectionListener;

import app.dispatch.DialogVisibilityTask;
import app.dispatch.RandomSwitchListener;
import app.dispatch.SwitchRunnable;
import app.dispatch.TouchHandler;

import undo.UndoManager;

import utils.BitmapUtils;

/**
 * Implements the adapter, cropper, dialog, sticker, progress and permission callback interfaces,
 * so each of those reports straight back to this one instance; the adapters and dialogs are all
 * built with this as their listener.
 */
public final class NewEditingScreen extends HostActivity implements FilterListAdapter.FilterListener,
        SubFilterAdapter.SubFilterListener, NewFilterAdapter.FilterSelectListener,
        EffectsAdapter.EffectClickListener, SelectionListener, ProgressListener,
        CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener, RatioSelectListener, DialogHelper.DialogCallback,
        CustomImageView.StickerListener, DeleteDialog.DeleteCallback, EasyPermissions.PermissionCallbacks,
        SaveDialog.SaveCallback {
    public static final int ZERO_VALUE;
    public SubFilterAdapter subFilterAdapter;
    public SaveRootBinding saveRootMain;
    public NewFilterAdapter effectCategoryAdapter;
    public OpacityBarBinding opacityLayoutStickerBinding;
    public EffectsAdapter subEffectAdapter;
    public EditorScreenBinding mainBinding;
    public StickerAdapter stickerAdapter;
    public EmojiAdapter2 emojiAdapter;
    public LoadingDialog downloadProgress;
    public RatingController ratingController;
    public SaveDialog loadingDialog;
    /**
     * Position of the last item picked in a sticker, filter or effect list; together with
     * selectedCategory it lets handleRewardClick replay that pick once an ad reward comes in. The
     * sticker and emoji branches there pass selectedIndex - 1 to the AppUtils int caches, so those
     * caches are indexed one lower than the adapter position.
     */
    public int selectedIndex;
    /**
     * Holds the sticker most recently built by addStickerFromPath. Each call replaces it with a
     * new view, so older stickers stay on screen but are reachable only through stickefEl and the
     * undo records.
     */
    public CustomImageView stickerView;
    /**
     * Single reused effect overlay. While it is set, addEffectView only swaps its image; onConfirm
     * clears it when the deleted view carries the "effect" tag, so the next effect builds a fresh
     * view.
     */
    public CustomImageView effectView;
    /**
     * Snapshot of editingroot taken by saveFilteredImage; it is null when that view had no size.
     * finishSavingImage recycles and clears the previous one before a new save, and on API 29+
     * saveBitmapToCache recycles it after writing the cache copy.
     */
    public Bitmap screenshotBitmap;
    /**
     * Decoded source photo. The PhotoFilter categories in applyFilterByName read from it, and a
     * finished crop replaces it after recycling the old bitmap.
     */
    public Bitmap originalBitmap;
    /**
     * The saved JPEG decoded back from savedImageUri at the end of a save; recycled in onDestroy.
     */
    public Bitmap savedBitmap;
    /**
     * Current filtered image. It starts as the same object as originalBitmap, both at load and
     * after a crop, and the camera filter categories take it as their input, so a filter there
     * starts from whatever this holds.
     */
    public Bitmap filteredBitmap;
    public Dialog adLoaderDialog;
    /**
     * previewHeight and previewWidth come from bgmain in the global layout listener added by
     * setupClickListeners; both stay 0 until that first layout pass.
     */
    public int previewHeight;
    public int previewWidth;
    public Dialog svgLoaderDialog;
    /**
     * Which adjustment the ruler drives. resetAdjustmentMenu sets it to 1, the brightness row;
     * onProgress handles 1 to 5 and only logs for any other value.
     */
    public int adjustmentType;
    /**
     * adjustValueTwo, adjustValueFour and adjustValueFive start at 0, while adjustValueOne and
     * adjustValueThree start at 50; resetAdjustmentValues restores these starts. onProgress stores
     * adjustment type 4 into adjustValueFive and type 5 into adjustValueFour.
     */
    public int adjustValueTwo;
    public int adjustValueFour;
    public int adjustValueFive;
    /**
     * Only type 5 in onProgress writes this value; resetAdjustmentValues puts it back to 0.
     */
    public float adjustValue;
    public String imagePath;
    public AdView bannerAdView;
    public Uri savedImageUri;
    public Dialog backDialog;
    public TemplateView nativeAdView;
    public TemplateView nativeAdView2;
    public CustomImageView selectedStickerView;
    /**
     * Set true by every filter branch of applyFilterByName except the two download branches, and
     * it is set before the filter result exists.
     */
    public boolean filterApplied;
    /**
     * Captured in finishSavingImage from the watermark's visibility at the moment a save starts.
     */
    public boolean watermarkVisible;
    /**
     * Absolute path of the last file made by createTempImageFile.
     */
    public String tempFilePath;
    public TextView ratingLabel;
    public long lastActionTime;
    public CroppingRatioAdapter cropAdapter;
    /**
     * Index of the crop ratio picked in onItemSelected, from 0 to 30; starts at 0.
     */
    public int ratioIndex;
    public DialogHelper loadingHelper;
    /**
     * Every selection callback resets this to false. When handleRewardClick finds it true, the
     * method only hides the watermark and replays nothing.
     */
    public boolean rewardGranted;
    public DeleteDialog filterHelper;
    /**
     * Records overlay adds and removals for undo and redo; every use is null-checked because
     * onDestroy clears it.
     */
    public UndoManager undoManager;
    public EditToolsBinding buttonMenuView;
    public AdjustPanelBinding menuAdjustment;
    public StickerRootBinding stickerRootBinding;
    public AiModelBinding emojieRootBinding;
    public CropperBinding croppingRootBinding;
    public FilterListAdapter categoryAdapter;
    /**
     * One slide transition reused for every panel open and close in applySlideTransition.
     */
    public final Slide slideTransition = new Slide(80);
    /**
     * These lookup lists are searched by category in applyFilterByName, and an empty list makes
     * the matching categories show a not-found message. onDestroy clears them all.
     */
    public ArrayList<NewDataModelJson> dataModelJsonList = new ArrayList<>();
    public ArrayList<NewFilterDataModel> filterDataList = new ArrayList<>();
    public ArrayList<NewFilterDataModel> subFilterDataList = new ArrayList<>();
    public ArrayList<NewFilterModel> filterModelList = new ArrayList<>();
    public ArrayList<NewDuotone> duotoneList = new ArrayList<>();
    public ArrayList<NewColorFilter> colorFilterList = new ArrayList<>();
    public ArrayList<CameraSubFilter> cameraSubFilterList = new ArrayList<>();
    /**
     * Built-in filter engine; applyFilterByName maps indexes 0 to 4 of the ciao, lomo and polar
     * categories onto its methods.
     */
    public final PhotoFilter filterProcessor = new PhotoFilter();
    /**
     * The first and third adjustments start at 50, the same value setupClickListeners gives the
     * ruler.
     */
    public int adjustValueOne = 50;
    public int adjustValueThree = 50;
    /**
     * Lower bound is 1: onProgress resets any computed scale below 2 to 1.
     */
    public int adjustScale = 1;
    public final HashMap<Integer, String> effectCache = new HashMap<>();
    /**
     * Main-thread handler. Work done on the executor posts its view updates through it, and
     * delayed UI steps are queued here.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cached thread pool shared by adjustment tasks, list-based filters, file processing and the
     * startup task. Tasks are neither ordered nor cancelled, so two quick picks can finish in
     * either order.
     */
    public ExecutorService executor;
    /**
     * Category of the last pick; it is "lomo" before any pick.
     */
    public String selectedCategory;
    /**
     * Active bottom tab: 1 filter, 2 effect, 3 adjust, 4 sticker, 5 emoji, as set by
     * selectBottomMenu. handleRewardClick uses it to decide which kind of pick to replay.
     */
    public int menuType;
    /**
     * Gallery picker launched by pickImageFromGallery; its result goes to the
     * ActivityResultHandler given at registration.
     */
    public final ActivityResultLauncher imagePickerLauncher;
    /**
     * One listener instance shared by the emoji, save and sticker panel roots.
     */
    public final EmptyClickListener emptyClickListener;

    static {
        ZERO_VALUE = 0;
    }

    public NewEditingScreen() {
        ExecutorService service = Executors.newCachedThreadPool();
        executor = service;
        selectedCategory = "lomo";
        menuType = 1;
        // registerForActivityResult has to run before the activity is started, so the launcher is
        // registered during construction and not in a click handler.
        imagePickerLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this, 2));
        emptyClickListener = new EmptyClickListener(0);
    }

    /**
     * Builds the saved image from the editing area. It snapshots editingroot and writes it as a
     * JPEG into a DCIM subfolder, through MediaStore on API 29+ and as a plain file before that.
     * On API 29+ it also writes a cache copy, because the MediaStore row has no file path. The
     * chosen path goes into filePath and becomes savedImageUri, the file is decoded into
     * savedBitmap, and a runnable carrying filePath is posted to the main thread. Any missing
     * piece shows something_went_wrong and finishes the activity.
     */
    public static void saveFilteredImage(NewEditingScreen screen, Ref.ObjectRef<String> filePath) {
        try {
            try {
                Bitmap bitmap;
                // drawToBitmap needs a laid-out view, so a zero width or height yields null, which
                // leads to the error branch below.
                if (screen.mainBinding.editingroot.getWidth() > 0
                        && screen.mainBinding.editingroot.getHeight() > 0) {
                    ConstraintLayout editingRoot = screen.mainBinding.editingroot;
                    bitmap = ViewKt.drawToBitmap(editingRoot, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = null;
                }
                screen.screenshotBitmap = bitmap;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                AppUtils.collectGarbage();
                AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                screen.finish();
            }
            Bitmap bitmap = screen.screenshotBitmap;
            if (bitmap != null) {
                // The name is JPEG_ followed by System.currentTimeMillis() and .jpg;
                // saveBitmapToCache builds its cache file name the same way.
                String fileName = new StringBuilder("JPEG_").append(System.currentTimeMillis())
                        .append(".jpg").toString();
                int sdkInt = Build.VERSION.SDK_INT;
                OutputStream stream;
                String savedPath;
                // On API 29+ a MediaStore image row is inserted with a display name, MIME type and
                // relative path, and its output stream is opened. A null context, resolver or uri
                // leaves stream null, so nothing is written and the error message follows.
                if (sdkInt >= 29) {
                    Context applicationContext = screen.getApplicationContext();
                    if (applicationContext != null) {
                        ContentResolver contentResolver = applicationContext.getContentResolver();
                        if (contentResolver != null) {
                            File folder = new File(Environment.DIRECTORY_DCIM, "Lomographic");
                            ContentValues values = new ContentValues();
                            values.put("_display_name", fileName);
                            values.put("mime_type", "image/jpeg");
                            // Only the string form of folder is used, giving a relative path under
                            // DCIM that MediaStore resolves inside shared storage.
                            values.put("relative_path", String.valueOf(folder));
                            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            if (uri != null) {
                                stream = contentResolver.openOutputStream(uri);
                            } else {
                                stream = null;
                            }
                        } else {
                            stream = null;
                        }
                    } else {
                        stream = null;
                    }
                    // A MediaStore row has no file path, so savedPath is filled only after
                    // writing, from the cache copy.
                    savedPath = null;
                } else {
                    // Below API 29 the JPEG goes straight into the public DCIM subfolder, which is
                    // created on first use, and that file's path becomes the saved path.
                    File dcimDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    File folder = new File(dcimDirectory, "Lomographic");
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    File file = new File(folder, fileName);
                    Log.d("myFilePath", String.valueOf(file));
                    savedPath = file.toString();
                    stream = new FileOutputStream(file);
                }
                if (stream != null) {
                    try (OutputStream output = stream) {
                        // Quality 100 is the top of the 0 to 100 JPEG scale.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        output.flush();
                        output.close();
                        Log.d("myFileFos", "Saved to Photos");
                        if (sdkInt >= 29) {
                            // saveBitmapToCache recycles bitmap, so on API 29+ the screenshot must
                            // not be drawn after this point.
                            savedPath = screen.saveBitmapToCache(bitmap);
                        }
                    }
                }
                // Stores the path in the caller's Ref, so both the caller and the runnable posted
                // below see the same value.
                filePath.element = savedPath;
                if (savedPath != null && new File(filePath.element).exists()) {
                    Uri uri;
                    // API 24+ gets a FileProvider content uri under AppConfig.providerAuthority,
                    // and older releases get a file uri; the share methods send this same uri.
                    if (sdkInt >= 24) {
                        uri = FileProvider.getUriForFile(screen, AppConfig.providerAuthority, new File(filePath.element));
                    } else {
                        uri = Uri.fromFile(new File(filePath.element));
                    }
                    screen.savedImageUri = uri;
                    Bitmap decoded;
                    // ImageDecoder exists only from API 28, so older releases fall back to
                    // MediaStore.Images.Media.getBitmap.
                    if (sdkInt >= 28) {
                        ContentResolver contentResolver = screen.getContentResolver();
                        decoded = ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, screen.savedImageUri));
                    } else {
                        decoded = MediaStore.Images.Media.getBitmap(screen.getContentResolver(), screen.savedImageUri);
                    }
                    screen.savedBitmap = decoded;
                    // Even with a zero delay the runnable is queued behind the message that is
                    // running now, so on the main thread it runs after this method returns.
                    screen.mainHandler.postDelayed(new EditingScreenRunnable(screen, filePath, 1), 0L);
                    return;
                }
                AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                screen.finish();
            } else {
                AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.something_went_wrong)));
                screen.finish();
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from openOutputStream, FileOutputStream and the decoders reach
            // the caller unchanged, without any wrapper.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Shows the effect image at path, or filter_not_found when no file is there. If effectView
     * exists, only its image is swapped and no new undo step is recorded. Otherwise a new view is
     * built and sized by AppConfig.isEffectSelection. It is then tagged "effect", added to
     * stickefEl and recorded for undo, and bringControlsToFront runs last.
     */
    public static final void addEffectView(NewEditingScreen screen, String path) {
        // Closes an open sticker, emoji or save panel first, so the new overlay is not hidden
        // behind it.
        screen.hideOverlays();
        AppUtils.collectGarbage();
        if (AppUtils.fileExists(path)) {
            Log.d("mySticker", "Add new Effects");
            CustomImageView existing = screen.effectView;
            if (existing != null) {
                existing.listener = screen;
                if (path != null) {
                    existing.setImagePath(path);
                }
            } else {
                screen.effectView = new CustomImageView(screen, null, 6, 0);
                FrameLayout.LayoutParams params;
                // With isEffectSelection set, the view wraps its content at half opacity and with
                // controlsEnabled off; otherwise it gets a fixed 300 by 300 pixel box and
                // setDefaultPending.
                if (AppConfig.isEffectSelection) {
                    params = new FrameLayout.LayoutParams(-2, -2);
                    CustomImageView created = screen.effectView;
                    if (created != null) {
                        created.controlsEnabled = false;
                    }
                    if (created != null) {
                        created.setImageDefaultAlpha(0.5F);
                    }
                } else {
                    params = new FrameLayout.LayoutParams(300, 300);
                    CustomImageView created = screen.effectView;
                    if (created != null) {
                        created.setDefaultPending();
                    }
                }
                params.gravity = 17;
                CustomImageView created = screen.effectView;
                if (created != null) {
                    created.listener = screen;
                    if (path != null) {
                        created.setImagePath(path);
                        created.setLayoutParams(params);
                    }
                }
                // The view is attached here, before addViewToContainer, because that method's true
                // branch only records the undo step and does not add the view.
                screen.mainBinding.stickefEl.addView(screen.effectView);
                View effect = screen.effectView;
                if (effect != null) {
                    // onConfirm checks this "effect" tag to clear effectView when the view is
                    // deleted.
                    effect.setTag(R.id.viewType, "effect");
                }
                CustomImageView added = screen.effectView;
                if (added != null) {
                    screen.addViewToContainer(added, true);
                }
                // Keeps the watermark and date views above the newly added overlay.
                screen.bringControlsToFront();
            }
        } else {
            AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.filter_not_found)));
        }
    }

    /**
     * Checks that the file exists before handing the path to SwitchRunnable mode 4 on the
     * executor; a missing file shows file_not_found and nothing is queued.
     */
    public static final void processFileAsync(NewEditingScreen screen, String path) {
        if (new File(path).exists()) {
            screen.executor.execute(new SwitchRunnable(4, screen, path));
        } else {
            AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.file_not_found)));
        }
    }

    /**
     * Shows a Google Mobile Ads adaptive banner in adLayout. The width in dp is the container
     * width in pixels divided by density, or the screen width when the container is still 0. For
     * example, a 1080 px width at density 2.75 gives (int) 392.7 = 392 dp.
     */
    public static final void loadBannerAd(NewEditingScreen screen) {
        screen.mainBinding.adLayout.setVisibility(View.VISIBLE);
        (screen.bannerAdView = new AdView(screen)).setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // A new AdView is created on every call, and removeAllViews drops the previous one from
        // the container before the new one is added.
        screen.mainBinding.adLayout.removeAllViews();
        screen.mainBinding.adLayout.addView(screen.bannerAdView);
        BaseAdView adView = screen.bannerAdView;
        if (adView != null) {
            Display defaultDisplay = screen.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            defaultDisplay.getMetrics(metrics);
            float density = metrics.density;
            float layoutWidth = screen.mainBinding.adLayout.getWidth();
            // Falls back to the screen width while the ad container is not laid out yet.
            float adWidthPixels = layoutWidth == 0.0F ? metrics.widthPixels : layoutWidth;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(screen,
                    (int) (adWidthPixels / density));
            adView.setAdSize(adSize);
        }
        AdRequest request = new AdRequest.Builder().build();
        BaseAdView loadingView = screen.bannerAdView;
        if (loadingView != null) {
            loadingView.loadAd(request);
        }
    }

    /**
     * Replays a locked pick after an ad reward. With rewardGranted set, it only hides the
     * watermark. Otherwise menuType chooses the branch: 1 applies a filter, 2 loads an effect, and
     * 4 and 5 load a sticker asset. Each of these first records the pick in an AppUtils cache and
     * then redraws its adapter, while any other type, including 3, only logs.
     */
    public static final void handleRewardClick(NewEditingScreen screen) {
        if (screen.rewardGranted) {
            screen.mainBinding.waterMark.setVisibility(View.GONE);
        } else {
            Log.d("rewardUserData", String.valueOf(screen.selectedIndex - 1));
            int type = screen.menuType;
            if (type == 1) {
                String category = screen.selectedCategory;
                int index = screen.selectedIndex;
                // Filters record category and position in stringCacheTwo and effects in
                // stringCacheOne, while stickers and emoji use the two int caches with
                // selectedIndex - 1.
                AppUtils.stringCacheTwo.put(category, index);
                screen.applyFilterByName(screen.selectedIndex, screen.selectedCategory);
                RecyclerView.Adapter adapter = screen.subFilterAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (type == 2) {
                String category = screen.selectedCategory;
                int index = screen.selectedIndex;
                AppUtils.stringCacheOne.put(category, index);
                screen.loadEffectAsset(screen.selectedIndex, screen.selectedCategory);
                RecyclerView.Adapter adapter = screen.subEffectAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (type == 4) {
                // The sticker and emoji branches both call loadStickerAsset; they differ only in
                // which int cache they touch and which adapter redraws.
                AppUtils.accessIntCacheTwo(screen.selectedIndex - 1, false);
                screen.loadStickerAsset(screen.selectedIndex, screen.selectedCategory);
                RecyclerView.Adapter adapter = screen.stickerAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else if (type == 5) {
                AppUtils.accessIntCacheOne(screen.selectedIndex - 1, false);
                screen.loadStickerAsset(screen.selectedIndex, screen.selectedCategory);
                RecyclerView.Adapter adapter = screen.emojiAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                Log.d("myClick", String.valueOf(type));
            }
        }
    }

    /**
     * Opens the sub-filter list for a tapped filter category. A few categories flagged as new get
     * their pref moved to "2" and the category list redrawn. The sub list is filled only while it
     * is hidden, so a tap while it already shows changes nothing.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onFilterClicked(int position, String categoryName) {
        AppUtils.logAnalyticsEvent(this, "filter_" + categoryName);
        switch (categoryName) {
            case "duotone1":
            case "moodytones":
            case "graina4":
            case "caramellatte":
            case "duotone":
                // Categories marked as new stop showing the badge after the first visit.
                if (AppUtils.getStringPref(categoryName).compareTo("1") <= 0) {
                    // The compare is on strings: a stored "0" or "1" sorts at or below "1" and is
                    // moved to "2", and once "2" is stored the compare gives 1 and this block is
                    // skipped.
                    AppUtils.saveStringPref(categoryName, "2");
                    RecyclerView.Adapter adapter = categoryAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
        clearTransition();
        if (mainBinding.reSubFilter.getVisibility() == View.GONE) {
            SubFilterAdapter adapter = subFilterAdapter;
            if (adapter != null) {
                // The adapter receives the category through categoryName and the tapped position
                // through itemCount, and notifyDataSetChanged makes it rebuild for that category.
                adapter.categoryName = categoryName;
                adapter.itemCount = position;
                adapter.notifyDataSetChanged();
            }
            mainBinding.reFilterMain.setVisibility(View.GONE);
            mainBinding.noneFilter.setVisibility(View.GONE);
            mainBinding.reSubFilter.setVisibility(View.VISIBLE);
            mainBinding.filterImageBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from the ciao and polar filter branches, so the ruler values start again from their
     * defaults after those filters.
     */
    public final void resetAdjustmentValues() {
        adjustValueOne = 50;
        adjustValueTwo = 0;
        adjustValueThree = 50;
        adjustValueFour = 0;
        adjustValueFive = 0;
        adjustScale = 1;
        adjustValue = 0.0F;
    }

    /**
     * Whenever the crop view reports an image set, the crop panel is closed if it is open.
     */
    @Override
    public final void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (croppingRootBinding.root.getVisibility() == View.VISIBLE) {
            clearTransition();
            croppingRootBinding.root.setVisibility(View.GONE);
        }
    }

    /**
     * Writes bitmap as a quality 100 JPEG into saveData under AppUtils.getStorageRootPath,
     * creating that folder if needed, and returns the file path. If the output stream cannot be
     * opened, it logs and returns null. After a successful write the bitmap is recycled, so the
     * caller must not draw it again. The stream is closed in finally even when compress or flush
     * throws.
     */
    public final String saveBitmapToCache(Bitmap bitmap) throws IOException {
        String fileName = new StringBuilder("JPEG_").append(System.currentTimeMillis()).append(".jpg")
                .toString();
        String storageRootPath = AppUtils.getStorageRootPath(this);
        File folder = new File(storageRootPath, "saveData");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        String savedPath = null;
        OutputStream stream;
        try {
            stream = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            stream = null;
        }
        if (stream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            bitmap.recycle();
            Log.d("myFOS", "File is save : " + file);
            savedPath = file.toString();
        } else {
            Log.d("myFOS", "FOS is null");
        }
        return savedPath;
    }

    /**
     * Starts a save. It shows svgLoaderDialog, deselects the focused sticker and hides its opacity
     * bar, and notes whether the watermark shows. It also frees the last snapshot and reloads the
     * watermark image when it is visible, then posts EditingActionTask mode 3 after 1000 ms.
     * onSaveClick calls it directly, or after an interstitial ends or fails.
     */
    public final void finishSavingImage() {
        AppUtils.collectGarbage();
        // Showing a dialog on a finishing activity can fail with a window error, so the dialog is
        // skipped then.
        if (!isFinishing()) {
            Dialog dialog = svgLoaderDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        CustomImageView selected = selectedStickerView;
        if (selected != null) {
            // Clears the sticker selection before the save goes on.
            selected.deselect();
            if (opacityLayoutStickerBinding.root.getVisibility() == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(mainBinding.mainRoot, null);
                opacityLayoutStickerBinding.root.setVisibility(View.GONE);
            }
        }
        mainBinding.dateView.getVisibility();
        watermarkVisible = mainBinding.waterMark.getVisibility() == View.VISIBLE;
        // Frees the previous snapshot; saveFilteredImage takes a new one.
        Bitmap bitmap = screenshotBitmap;
        if (bitmap != null) {
            bitmap.recycle();
            screenshotBitmap = null;
        }
        if (watermarkVisible) {
            // For the save, the watermark shows splash_icon in place of the splash_icon_cross that
            // setupClickListeners loaded; a failing Glide call is only logged.
            try {
                ImageView view = mainBinding.waterMark;
                Glide.with(this).load(R.drawable.splash_icon).into(view);
                view.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The task runs 1000 ms later, after the view changes above have had a chance to lay out.
        mainHandler.postDelayed(new EditingActionTask(this, 3), 1000L);
    }

    /**
     * Ruler callback. It stores progress in the field for the current adjustmentType and submits
     * an AdjustmentTask through applyAdjustment. Every time, it also posts EditingActionTask mode
     * 0 one second later, so a drag of n steps queues n adjustment tasks and n delayed tasks.
     */
    @Override
    public final void onProgress(int progress) {
        Log.d("myHandler", String.valueOf(progress));
        int type = adjustmentType;
        if (type == 1) {
            adjustValueOne = progress;
            // Log only: (progress - 50) * 255 / 50 in integer math, so progress 75 logs 127.0 and
            // progress 0 logs -255.0.
            Log.d("myAdjustment", String.valueOf((float) (progress >= 50 ? (progress - 50) * 255 / 50
                    : (progress - 50) * 255 / 50)));
            applyAdjustment();
        } else if (type == 2) {
            adjustValueTwo = progress;
            // adjustScale is progress / 10 in integer math with a floor of 1: progress 35 gives 3,
            // and progress 7 gives 0, which is then reset to 1.
            Log.d("myAdjustment", String.valueOf(adjustScale = progress / 10));
            if (adjustScale > 1) {
                applyAdjustment();
            } else {
                adjustScale = 1;
                applyAdjustment();
            }
        } else if (type == 3) {
            adjustValueThree = progress;
            Log.d("myAdjustment", String.valueOf(progress));
            applyAdjustment();
        } else if (type == 4) {
            adjustValueFive = progress;
            Log.d("myAdjustment", String.valueOf(progress));
            applyAdjustment();
        } else if (type == 5) {
            adjustValueFour = progress;
            // adjustValue is progress / 4 with integer division before widening, so progress 30
            // gives 7.0, not 7.5.
            Log.d("myAdjustment", String.valueOf(adjustValue = progress / 4));
            applyAdjustment();
        } else {
            Log.d("myAdjustment", "No thing select");
        }
        // Posted on every progress event, not only on the last one of a drag.
        mainHandler.postDelayed(new EditingActionTask(this, 0), 1000L);
    }

    /**
     * Copies UndoManager.canUndo and canRedo into the selected state of the undo and redo buttons.
     * Both are Boolean objects unboxed here, so they must not be null when this runs.
     */
    public final void updateUndoRedoState() {
        UndoManager manager = this.undoManager;
        if (manager != null) {
            ImageView undoView = mainBinding.undoButton;
            Boolean canUndo = manager.canUndo;
            undoView.setSelected(canUndo);
            ImageView redoView = mainBinding.redoButton;
            Boolean canRedo = manager.canRedo;
            redoView.setSelected(canRedo);
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List perms) {
    }

    /**
     * The app settings dialog opens only when some permission is marked as never ask again; a
     * plain denial is just logged.
     */
    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
        Log.d("myPermission", "not allow");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Shares savedImageUri to one app by package name, with a store link as the text. Any
     * exception from building or starting the intent falls back to shareImageChooser, which offers
     * every app that accepts images.
     */
    public final void shareToApp(String packageName) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.setFlags(268435457);
            intent.putExtra("android.intent.extra.STREAM", savedImageUri);
            intent.setPackage(packageName);
            intent.putExtra("android.intent.extra.TEXT",
                    "Lomograph : https://play.google.com/store/apps/details?id=com.lomographic.vintage.camera.filters");
            startActivity(Intent.createChooser(intent, "Share File"));
        } catch (Exception e) {
            e.printStackTrace();
            shareImageChooser();
        }
    }

    /**
     * Runs TransitionManager.beginDelayedTransition on mainRoot with no transition, only from API 23. On older
     * releases panels change without it.
     */
    public final void clearTransition() {
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionManager.beginDelayedTransition(mainBinding.mainRoot, null);
        }
    }

    /**
     * Same API 23 guard as clearTransition, but with slideTransition; used when the sticker, emoji
     * and save panels open or close.
     */
    public final void applySlideTransition() {
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionManager.beginDelayedTransition(mainBinding.mainRoot, slideTransition);
        }
    }

    /**
     * May be called from ad callbacks: the show or hide runs later on the main thread through
     * DialogVisibilityTask. Nothing is queued once the activity is finishing or destroyed, or
     * before adLoaderDialog exists.
     */
    public final void showLoadingDialog(boolean show) {
        if (!isFinishing() && !isDestroyed() && adLoaderDialog != null) {
            mainHandler.post(new DialogVisibilityTask(show, this, 1));
        }
    }

    /**
     * Listener callback that closes the sticker opacity bar if it is showing.
     */
    @Override
    public final void hideOpacityLayout() {
        if (opacityLayoutStickerBinding.root.getVisibility() == View.VISIBLE) {
            clearTransition();
            opacityLayoutStickerBinding.root.setVisibility(View.GONE);
        }
    }

    /**
     * Generic share of savedImageUri; before any save it is null, and file_not_found shows
     * instead.
     */
    public final void shareImageChooser() {
        if (savedImageUri != null) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.addFlags(1);
                intent.putExtra("android.intent.extra.STREAM", savedImageUri);
                startActivity(Intent.createChooser(intent, "Share File"));
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.something_went_wrong)));
            }
        } else {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.file_not_found)));
        }
    }

    /**
     * bringToFront only reorders a view among its own parent's children, so this raises the
     * watermark and date within their parent after overlays are added.
     */
    public final void bringControlsToFront() {
        mainBinding.waterMark.bringToFront();
        mainBinding.dateView.bringToFront();
    }

    /**
     * Opens a pro screen only when a network is available; the blackFridayScreenKey pref picks
     * WinterProScreen over NewProScreen.
     */
    @Override
    public final void onGoPremiumClick() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (AppUtils.getBooleanPref(AppConfig.blackFridayScreenKey)) {
                startActivity(new Intent(this, WinterProScreen.class));
            } else {
                startActivity(new Intent(this, NewProScreen.class));
            }
        } else {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.internet_not_connected)));
        }
    }

    /**
     * Save button handler. Without storage permission it only requests it, so the user has to tap
     * again after granting. Premium users save at once. Other users see an interstitial first when
     * the remote flag tapOnSaveInEditingScreen_RemoteFlag is on and the ad-free build pref is off;
     * with no prefsHolder or with the flag off, the save runs at once.
     */
    @Override
    public final void onSaveClick() {
        if (AppUtils.isStorageAllowed(this)) {
            AppUtils.logAnalyticsEvent(this, "editing_saving");
            if (BillingManager.isPurchased()) {
                finishSavingImage();
            } else {
                PrefsHolder prefsHolder = RemoteConfig.prefsHolder;
                if (prefsHolder != null) {
                    SharedPreferences prefs = prefsHolder.preferences;
                    if (prefs.getBoolean("tapOnSaveInEditingScreen_RemoteFlag", false)
                            && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                        showLoadingDialog(true);
                        AdManager.AdCallback callback = new AdManager.AdCallback() {
                            @Override
                            public final void onShown() {
                                // The save does not start when the ad shows; it waits for
                                // onDismissed, or for onError if the ad fails.
                                if (!NewEditingScreen.this.isDestroyed() && !NewEditingScreen.this.isFinishing()) {
                                    NewEditingScreen.this.showLoadingDialog(false);
                                }
                            }

                            @Override
                            public final void onError(String message) {
                                // A failed ad still leads to the save, after the loader is hidden.
                                if (!NewEditingScreen.this.isDestroyed() && !NewEditingScreen.this.isFinishing()) {
                                    NewEditingScreen.this.showLoadingDialog(false);
                                    NewEditingScreen.this.finishSavingImage();
                                }
                            }

                            @Override
                            public final void onDismissed(boolean rewarded) {
                                if (!NewEditingScreen.this.isDestroyed() && !NewEditingScreen.this.isFinishing()) {
                                    // The save runs whether or not a reward was earned; the loader
                                    // was already hidden in onShown.
                                    NewEditingScreen.this.finishSavingImage();
                                }
                            }
                        };
                        AdManager.showInterstitial(this, callback);
                        return;
                    }
                }
                finishSavingImage();
            }
        } else {
            AppUtils.requestStoragePermission(this);
        }
    }

    /**
     * After this callback, the five adjustment tool rows ignore clicks.
     */
    @Override
    public final void onFinished() {
        menuAdjustment.brightnessRoot.setClickable(false);
        menuAdjustment.contrastRoot.setClickable(false);
        menuAdjustment.warmRoot.setClickable(false);
        menuAdjustment.vignetteRoot.setClickable(false);
        menuAdjustment.blurRoot.setClickable(false);
    }

    /**
     * Crop result handler. It closes the crop panel first. Then, when result.getError() is null and
     * result.getUriContent() holds a uri, it reloads originalBitmap from that uri and puts it into bgmain,
     * bgFilter and the crop view. filteredBitmap is reset to the new image, so earlier filters are
     * dropped. Any missing piece shows result_is_null.
     */
    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        if (croppingRootBinding.root.getVisibility() == View.VISIBLE) {
            clearTransition();
            croppingRootBinding.root.setVisibility(View.GONE);
        }
        if (result.getError() == null) {
            Uri uri = result.getUriContent();
            if (uri != null) {
                Log.d("myUirPath", String.valueOf(uri));
                // The old image is recycled once the new one has loaded. filteredBitmap may be the
                // same object at this point.
                Bitmap bitmap = originalBitmap;
                Bitmap cropped = null;
                try {
                    // The cropped uri is read with MediaStore getBitmap. An IOException is logged
                    // and leaves cropped null, which keeps the old image and shows result_is_null.
                    cropped = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(),
                            result.getUriContent());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (cropped != null) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    originalBitmap = cropped;
                    int width = originalBitmap.getWidth();
                    Log.d("myUirPath", width + " and " + originalBitmap.getHeight());
                    ImageView bgmain = mainBinding.bgmain;
                    bgmain.setImageBitmap(originalBitmap);
                    bgmain.setTag(R.id.viewType, "bgmain");
                    bgmain.setTag(R.id.path, String.valueOf(imagePath));
                    ImageFilterView bgFilter = mainBinding.bgFilter;
                    bgFilter.setImageBitmap(originalBitmap);
                    bgFilter.setTag(R.id.viewType, "bgfilter");
                    bgFilter.setTag(R.id.path, String.valueOf(imagePath));
                    CropImageView cropImageView = croppingRootBinding.croppingImage;
                    cropImageView.setImageBitmap(originalBitmap);
                    filteredBitmap = originalBitmap;
                    // presets[ratioIndex] supplies AppConfig.exportSize and AppConfig.thumbHeight;
                    // ratioIndex stays 0 unless a ratio was picked in onItemSelected.
                    Pair<Integer, Integer>[] presets = AppConfig.resolutionPresets;
                    AppConfig.exportSize = presets[ratioIndex].getFirst();
                    AppConfig.thumbHeight = presets[ratioIndex].getSecond();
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
     * Sticker and emoji list callback. It records the pick for handleRewardClick; a locked item
     * shows the loadingHelper dialog and loads nothing, while an open item loads its asset at
     * once.
     */
    @Override
    public final void onStickerSelected(int position, String categoryName, boolean locked) {
        selectedCategory = categoryName;
        selectedIndex = position;
        rewardGranted = false;
        if (locked) {
            DialogHelper dialogHelper = this.loadingHelper;
            if (dialogHelper != null) {
                dialogHelper.show();
            }
        } else {
            loadStickerAsset(position, categoryName);
        }
    }

    /**
     * Effect category tap. Only while the category list is showing is it swapped for that
     * category's sub-effect list and back arrow; a tap with the sub list already open does
     * nothing.
     */
    @Override
    public final void onFilterSelected(int position, String categoryName) {
        AppUtils.logAnalyticsEvent(this, "effect_" + categoryName);
        clearTransition();
        if (mainBinding.reEffectMain.getVisibility() == View.VISIBLE) {
            mainBinding.reEffectMain.setVisibility(View.GONE);
            EffectsAdapter adapter = subEffectAdapter;
            if (adapter != null) {
                adapter.categoryName = categoryName;
                adapter.itemCount = position;
                adapter.notifyDataSetChanged();
            }
            mainBinding.reSubEffect.setVisibility(View.VISIBLE);
            mainBinding.effectImageBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sub-filter tap. It follows the same lock rule as onStickerSelected, and an open item goes
     * straight to applyFilterByName.
     */
    @Override
    public final void onFilterSelected(int position, String categoryName, boolean locked) {
        Log.d("myTag", String.valueOf(locked));
        selectedCategory = categoryName;
        selectedIndex = position;
        rewardGranted = false;
        if (locked) {
            DialogHelper dialogHelper = this.loadingHelper;
            if (dialogHelper != null) {
                dialogHelper.show();
            }
        } else {
            applyFilterByName(position, categoryName);
        }
    }

    /**
     * Sub-effect tap. It follows the same lock rule, and an open item fetches its asset through
     * loadEffectAsset.
     */
    @Override
    public final void onEffectSelected(int position, String categoryName, boolean locked) {
        selectedCategory = categoryName;
        selectedIndex = position;
        rewardGranted = false;
        if (locked) {
            DialogHelper dialogHelper = this.loadingHelper;
            if (dialogHelper != null) {
                dialogHelper.show();
            }
        } else {
            loadEffectAsset(position, categoryName);
        }
    }

    /**
     * Crop ratio tap. Positions 0 to 30 become ratioIndex and set the crop view's aspect ratio and
     * the size label from AppConfig.resolutionPresets; any other position is only logged. For
     * example, a preset pair (a, b) gives setAspectRatio(a, b) and the text "aXb".
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final void onItemSelected(int position) {
        Pair<Integer, Integer>[] presets = AppConfig.resolutionPresets;
        if (position < 31) {
            this.ratioIndex = position;
            croppingRootBinding.croppingImage.setAspectRatio(presets[position].getFirst(), presets[position].getSecond());
            croppingRootBinding.textSizeText.setText(presets[position].getFirst() + "X" + presets[position].getSecond());
        } else {
            Log.d("rationSelection", String.valueOf(position));
        }
    }

    /**
     * Adds or re-adds an overlay and records an undo step. addStickerFromPath and addEffectView
     * pass true after attaching the view themselves, so that branch only records
     * EditingScreenAction mode 0. handleViewAction passes false: the view is detached if present,
     * attached again and recorded as an AddViewAction.
     */
    public final void addViewToContainer(View view, boolean fromUndoRedo) {
        if (fromUndoRedo) {
            Log.e("adview", "fromundoredo");
            UndoManager manager = this.undoManager;
            if (manager != null) {
                manager.record(new EditingScreenAction(this, view, 0));
            }
        } else {
            Log.e("addview", "notundoredo");
            int childCount = mainBinding.stickefEl.getChildCount();
            for (int i = 0; i <= childCount; i++) {
                if (Objects.equals(mainBinding.stickefEl.getChildAt(i), view)) {
                    mainBinding.stickefEl.removeView(view);
                }
            }
            // Removing the view first avoids the exception addView throws for a view that already
            // has a parent, and it puts the view on top.
            mainBinding.stickefEl.addView(view);
            mainBinding.stickefEl.invalidate();
            UndoManager manager = this.undoManager;
            if (manager != null) {
                manager.record(new AddViewAction(this, view));
            }
        }
    }

    /**
     * With a network available, it shows the loader and tries a rewarded interstitial; if that
     * fails, it falls back to a plain rewarded ad handled by ScreenAdCallback. Without a network,
     * it only shows internet_not_connected.
     */
    @Override
    public final void onWatchAdClick() {
        if (AppUtils.isNetworkAvailable(this)) {
            showLoadingDialog(true);
            AdManager.AdCallback callback = new AdManager.AdCallback() {
                @Override
                public final void onShown() {
                    if (!NewEditingScreen.this.isDestroyed() && !NewEditingScreen.this.isFinishing()) {
                        NewEditingScreen.this.showLoadingDialog(false);
                    }
                }

                @Override
                public final void onError(String message) {
                    if (!NewEditingScreen.this.isDestroyed() && !NewEditingScreen.this.isFinishing()) {
                        NewEditingScreen screen = NewEditingScreen.this;
                        ScreenAdCallback fallback = new ScreenAdCallback(screen);
                        AdManager.showRewarded(screen, fallback);
                    }
                }

                @Override
                public final void onDismissed(boolean rewarded) {
                    // Only a dismissal with rewarded true and AdManager.rewardGranted set replays
                    // the pick; closing the ad early applies nothing.
                    if (!NewEditingScreen.this.isDestroyed() && !NewEditingScreen.this.isFinishing() && rewarded) {
                        if (AdManager.rewardGranted) {
                            NewEditingScreen.handleRewardClick(NewEditingScreen.this);
                        }
                    }
                }
            };
            AdManager.showRewardedInterstitial(this, callback);
        } else {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.internet_not_connected)));
        }
    }

    /**
     * Each call submits a new AdjustmentTask with its own empty Ref.ObjectRef. Earlier tasks are not
     * cancelled.
     */
    public final void applyAdjustment() {
        Ref.ObjectRef<String> holder = new Ref.ObjectRef<>();
        executor.execute(new AdjustmentTask(this, holder));
    }

    /**
     * Like addEffectView, but it always creates a new view, kept in stickerView, with no "effect"
     * tag. It uses the same sizing by AppConfig.isEffectSelection, then records the undo step and
     * calls bringControlsToFront. A missing file shows filter_not_found.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void addStickerFromPath(String path) {
        hideOverlays();
        AppUtils.collectGarbage();
        if (AppUtils.fileExists(path)) {
            Log.d("mySticker", "Add new sticker");
            stickerView = new CustomImageView(this, null, 6, 0);
            FrameLayout.LayoutParams params;
            if (AppConfig.isEffectSelection) {
                params = new FrameLayout.LayoutParams(-2, -2);
                CustomImageView created = stickerView;
                if (created != null) {
                    created.controlsEnabled = false;
                }
                if (created != null) {
                    created.setImageDefaultAlpha(0.5F);
                }
            } else {
                params = new FrameLayout.LayoutParams(300, 300);
                CustomImageView created = stickerView;
                if (created != null) {
                    created.setDefaultPending();
                }
            }
            params.gravity = 17;
            CustomImageView created = stickerView;
            if (created != null) {
                created.listener = this;
                if (path != null) {
                    created.setImagePath(path);
                    created.setLayoutParams(params);
                }
            }
            mainBinding.stickefEl.addView(stickerView);
            CustomImageView added = stickerView;
            if (added != null) {
                addViewToContainer(added, true);
            }
            bringControlsToFront();
        } else {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.filter_not_found)));
        }
    }

    /**
     * Hands the path "assets/effect/<category>/<index>.webp" to FileDownloader, with
     * downloadProgress as its dialog; for example, index 3 of lomo gives
     * assets/effect/lomo/3.webp. EditingScreenCallbacks receives the result.
     */
    public final void loadEffectAsset(int index, String categoryName) {
        Log.d("myCategoryName", categoryName);
        String assetPath = "assets/effect/" + categoryName + "/" + index + ".webp";
        AppUtils.getStorageRootPath(this);
        FileDownloader.downloadFile(assetPath, this, new EditingScreenCallbacks(this), downloadProgress);
    }

    /**
     * Applies sub-filter index of categoryName. Each call first recolours the date text, stores
     * that colour in its viewColor tag and clears bgFilter's colour filter. The category then
     * picks one of five routes: a FileDownloader fetch for hipsta and unknown names, or a
     * PhotoFilter method for ciao, lomo and polar. The list categories get one executor task per
     * matching entry, and the camera categories get a native CGE pass.
     */
    public final void applyFilterByName(int index, String categoryName) {
        TextView dateView = mainBinding.dateView;
        Random random = new Random();
        // nextInt(256) gives 0 to 255 for each channel, with alpha fixed at 255.
        dateView.setTextColor(Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        // Masking with 0xffffff drops the alpha byte, so a colour of 0xFF1E90C8 is stored as
        // "#1E90C8".
        String colorHex = String.format("#%06X", mainBinding.dateView.getCurrentTextColor() & 0xffffff);
        mainBinding.dateView.setTag(R.id.viewColor, colorHex);
        mainBinding.bgFilter.clearColorFilter();
        AppUtils.collectGarbage();
        switch (categoryName) {
            // hipsta and the default branch build the same asset path and differ only in the
            // callback: FilterAssetCallback here, and EditingFileCallback for any other name.
            case "hipsta": {
                String assetPath = "assets/filter/" + categoryName + "/" + index + ".webp";
                String localPath = AppUtils.getStorageRootPath(this) + "/filter/" + categoryName + "/" + index + ".webp";
                Log.d("myLocalFilter", assetPath + " -- local -- " + localPath);
                FileDownloader.downloadFile(assetPath, this, new FilterAssetCallback(this), downloadProgress);
                return;
            }
            case "ciao": {
                mainBinding.bgFilter.setAlpha(1.0F);
                mainBinding.bgFilter.clearColorFilter();
                filterApplied = true;
                // Indexes 0 to 4 map to PhotoFilter methods; any other index keeps the previous
                // filteredBitmap, which is then set on bgFilter again.
                if (index == 0) {
                    filteredBitmap = filterProcessor.one(this, originalBitmap);
                } else if (index == 1) {
                    filteredBitmap = filterProcessor.two(this, originalBitmap);
                } else if (index == 2) {
                    filteredBitmap = filterProcessor.three(this, originalBitmap);
                } else if (index == 3) {
                    filteredBitmap = filterProcessor.four(this, originalBitmap);
                } else if (index == 4) {
                    filteredBitmap = filterProcessor.five(this, originalBitmap);
                }
                mainBinding.bgFilter.setImageBitmap(filteredBitmap);
                // Ruler values go back to their defaults after a ciao or polar filter; the lomo
                // branch does not call this.
                resetAdjustmentValues();
                View bgFilter = mainBinding.bgFilter;
                // These tags record how bgFilter's image was made: an empty path, the category and
                // the index.
                bgFilter.setTag(R.id.path, "");
                bgFilter.setTag(R.id.filterType, "ciao");
                bgFilter.setTag(R.id.filterNumber, Integer.valueOf(index));
                return;
            }
            case "lomo": {
                mainBinding.bgFilter.setAlpha(1.0F);
                mainBinding.bgFilter.clearColorFilter();
                filterApplied = true;
                Log.d("myThread", Thread.currentThread().getName());
                if (index == 0) {
                    filteredBitmap = filterProcessor.six(this, originalBitmap);
                } else if (index == 1) {
                    filteredBitmap = filterProcessor.seven(this, originalBitmap);
                } else if (index == 2) {
                    filteredBitmap = filterProcessor.eight(this, originalBitmap);
                } else if (index == 3) {
                    filteredBitmap = filterProcessor.nine(this, originalBitmap);
                } else if (index == 4) {
                    filteredBitmap = filterProcessor.eleven(this, originalBitmap);
                }
                // lomo leaves the display to EditingScreenTask mode 4 on the main thread instead
                // of setting bgFilter here.
                mainHandler.post(new EditingScreenTask(this, 4));
                View bgFilter = mainBinding.bgFilter;
                bgFilter.setTag(R.id.path, "");
                bgFilter.setTag(R.id.filterType, "lomo");
                bgFilter.setTag(R.id.filterNumber, Integer.valueOf(index));
                return;
            }
            case "polar": {
                mainBinding.bgFilter.setAlpha(1.0F);
                mainBinding.bgFilter.clearColorFilter();
                filterApplied = true;
                if (index == 0) {
                    filteredBitmap = filterProcessor.twelve(this, originalBitmap);
                } else if (index == 1) {
                    filteredBitmap = filterProcessor.thirteen(this, originalBitmap);
                } else if (index == 2) {
                    filteredBitmap = filterProcessor.fourteen(this, originalBitmap);
                } else if (index == 3) {
                    filteredBitmap = filterProcessor.fifteen(this, originalBitmap);
                } else if (index == 4) {
                    filteredBitmap = filterProcessor.sixteen(this, originalBitmap);
                }
                mainBinding.bgFilter.setImageBitmap(filteredBitmap);
                resetAdjustmentValues();
                View bgFilter = mainBinding.bgFilter;
                bgFilter.setTag(R.id.path, "");
                bgFilter.setTag(R.id.filterType, "polar");
                bgFilter.setTag(R.id.filterNumber, Integer.valueOf(index));
                return;
            }
            case "graina4": {
                mainBinding.bgFilter.setAlpha(1.0F);
                mainBinding.bgFilter.clearColorFilter();
                filterApplied = true;
                // graina4 searches colorFilterList and submits one ScreenColorTask mode 1 for each
                // entry whose category matches. With no match, nothing is submitted and no message
                // shows; only an empty list gives file_not_found.
                if (!colorFilterList.isEmpty()) {
                    int size = colorFilterList.size();
                    for (int position = 0; position < size; position++) {
                        if (Objects.equals(colorFilterList.get(position).getCategory(), categoryName)) {
                            executor.execute(new ScreenColorTask(this, position, index, 1));
                        }
                    }
                    return;
                }
                AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.file_not_found)));
                return;
            }
            case "duotone":
            case "duotone1": {
                mainBinding.bgFilter.setAlpha(1.0F);
                mainBinding.bgFilter.clearColorFilter();
                filterApplied = true;
                // The duotone categories submit FilterApplyTask mode 1 for each matching
                // duotoneList entry; an empty list shows filter_not_found.
                if (!duotoneList.isEmpty()) {
                    int size = duotoneList.size();
                    for (int position = 0; position < size; position++) {
                        if (Objects.equals(duotoneList.get(position).getCategory(), categoryName)) {
                            executor.execute(new FilterApplyTask(this, position, index, 1));
                        }
                    }
                } else {
                    AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.filter_not_found)));
                }
                return;
            }
            case "color2":
            case "color3": {
                mainBinding.bgFilter.setAlpha(1.0F);
                mainBinding.bgFilter.clearColorFilter();
                filterApplied = true;
                if (!filterModelList.isEmpty()) {
                    int size = filterModelList.size();
                    for (int position = 0; position < size; position++) {
                        // Entries match through String.valueOf(getFilterCategory()), so a null
                        // category becomes "null" and never matches color2 or color3; each match
                        // submits ScreenColorTask mode 0.
                        if (Objects.equals(String.valueOf(filterModelList.get(position).getFilterCategory()),
                                categoryName)) {
                            executor.execute(new ScreenColorTask(this, position, index, 0));
                        }
                    }
                    return;
                }
                AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.file_not_found)));
                return;
            }
            case "moodytones":
            case "lomocolor":
            case "euro":
            case "lomovintage":
            case "fresh":
            case "caramellatte": {
                mainBinding.bgFilter.setAlpha(1.0F);
                mainBinding.bgFilter.clearColorFilter();
                filterApplied = true;
                // These six categories share colorFilterList with graina4, but they run
                // FilterApplyTask mode 0 and show filter_not_found on an empty list.
                if (!colorFilterList.isEmpty()) {
                    int size = colorFilterList.size();
                    for (int position = 0; position < size; position++) {
                        if (Objects.equals(colorFilterList.get(position).getCategory(), categoryName)) {
                            executor.execute(new FilterApplyTask(this, position, index, 0));
                        }
                    }
                    return;
                }
                AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.filter_not_found)));
                return;
            }
            case "blackwhite":
            case "hipstamatic":
            case "paper":
            case "retro":
            case "lineart":
            case "vintage":
            case "lightleak":
            case "lomocamera":
            case "cinematic": {
                mainBinding.bgFilter.setAlpha(1.0F);
                mainBinding.bgFilter.clearColorFilter();
                filterApplied = true;
                Log.d("myFilterName", categoryName);
                // Camera categories run the native filter on the calling thread, once for each
                // cameraSubFilterList entry named like the category, using the config at index and
                // intensity 0.7. The input is filteredBitmap, not originalBitmap, so the result
                // builds on the image stored there. SwitchRunnable mode 3 then hands the result to
                // the main thread. An index past the end of getFilterConfigs() throws.
                for (CameraSubFilter filter : cameraSubFilterList) {
                    if (Objects.equals(filter.getFilterName(), categoryName)) {
                        Log.d("myFilterName", categoryName);
                        String config = filter.getFilterConfigs().get(index);
                        Log.d("myFilterConfig", config);
                        Bitmap bitmap = filteredBitmap;
                        if (bitmap != null) {
                            Bitmap result = CGENativeLibrary.filterImage_MultipleEffects(bitmap, config, 0.7F);
                            mainHandler.post(new SwitchRunnable(3, result, this));
                        }
                    }
                }
                return;
            }
            default: {
                String assetPath = "assets/filter/" + categoryName + "/" + index + ".webp";
                String localPath = AppUtils.getStorageRootPath(this) + "/filter/" + categoryName + "/" + index + ".webp";
                Log.d("myLocalFilter", assetPath + " -- local -- " + localPath);
                FileDownloader.downloadFile(assetPath, this, new EditingFileCallback(this), downloadProgress);
                return;
            }
        }
    }

    /**
     * Hands "assets/<category>/<index>.webp" to FileDownloader with EditingCallback; the logged
     * path is where that file is expected under the storage root. Any exception is printed, and
     * the pick then does nothing visible.
     */
    public final void loadStickerAsset(int index, String categoryName) {
        String assetPath = "assets/" + categoryName + "/" + index + ".webp";
        Log.d("myStickerRoot", AppUtils.getStorageRootPath(this) + "/" + categoryName + "/" + index + ".webp");
        try {
            FileDownloader.downloadFile(assetPath, this, new EditingCallback(this), downloadProgress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onListUpdated(int position, ArrayList list) {}

    /**
     * Creates a uniquely named JPEG_<millis>_*.jpg file in the external cache dir, stores its
     * absolute path in tempFilePath and returns it. On IOException it returns null, and
     * tempFilePath keeps its old value.
     */
    public final File createTempImageFile() {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        File directory = new File(String.valueOf(getExternalCacheDir()));
        File file;
        try {
            file = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", directory);
            tempFilePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    /**
     * Back closes one layer per press, in this order: sticker panel, emoji panel, save panel, crop
     * panel. Only when none is open does it log editing_back and show backDialog; this method
     * never finishes the activity itself.
     */
    @Override
    public final void onBackPressed() {
        if (stickerRootBinding.root.getVisibility() == View.VISIBLE) {
            applySlideTransition();
            stickerRootBinding.root.setVisibility(View.GONE);
            return;
        }
        if (emojieRootBinding.getRoot().getVisibility() == View.VISIBLE) {
            applySlideTransition();
            emojieRootBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        if (saveRootMain.root.getVisibility() == View.VISIBLE) {
            AppUtils.logAnalyticsEvent(this, "saving_dialog_BackPress");
            applySlideTransition();
            saveRootMain.root.setVisibility(View.GONE);
            // The save panel is reset to its saving layout, so the next time it opens it starts
            // from there.
            saveRootMain.savedLayout.setVisibility(View.GONE);
            saveRootMain.savingLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (croppingRootBinding.root.getVisibility() == View.VISIBLE) {
            clearTransition();
            croppingRootBinding.root.setVisibility(View.GONE);
            return;
        }
        AppUtils.logAnalyticsEvent(this, "editing_back");
        Dialog dialog = backDialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Binds the layout by hand, sets up billing, dialogs and listeners, and loads the image. The
     * ad-free pref decides between switching to premium at once and connecting billing. imagePath
     * has to be read from the intent before setupClickListeners, which decodes the image from it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_new_editing_screen, null, false);
        int missingId;
        // Every required child view is looked up; the first one that is missing ends the block.
        bind:
        {
            FrameLayout adLayout = (FrameLayout) BitmapUtils.findChildViewById(R.id.adLayout, rootView);
            if (adLayout == null) {
                missingId = R.id.adLayout;
                break bind;
            }
            ImageView adjustmentBack = (ImageView) BitmapUtils.findChildViewById(R.id.adjustmentBack, rootView);
            if (adjustmentBack == null) {
                missingId = R.id.adjustmentBack;
                break bind;
            }
            ConstraintLayout adjustmentContainer = (ConstraintLayout) BitmapUtils
                    .findChildViewById(R.id.adjustmentContainer, rootView);
            if (adjustmentContainer == null) {
                missingId = R.id.adjustmentContainer;
                break bind;
            }
            ImageFilterView bgFilter = (ImageFilterView) BitmapUtils.findChildViewById(R.id.bgFilter, rootView);
            if (bgFilter == null) {
                missingId = R.id.bgFilter;
                break bind;
            }
            ImageView bgmain = (ImageView) BitmapUtils.findChildViewById(R.id.bgmain, rootView);
            if (bgmain == null) {
                missingId = R.id.bgmain;
                break bind;
            }
            ConstraintLayout buttomAdjustIcon = (ConstraintLayout) BitmapUtils
                    .findChildViewById(R.id.buttomAdjustIcon, rootView);
            if (buttomAdjustIcon == null) {
                missingId = R.id.buttomAdjustIcon;
                break bind;
            }
            ConstraintLayout buttomMainIcon = (ConstraintLayout) BitmapUtils
                    .findChildViewById(R.id.buttomMainIcon, rootView);
            if (buttomMainIcon == null) {
                missingId = R.id.buttomMainIcon;
                break bind;
            }
            // Some views are only checked for presence and never stored: buttomroot,
            // constraintLayout5, the three guidelines, textView8, textView9 and toolbar.
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.buttomroot, rootView) == null) {
                missingId = R.id.buttomroot;
                break bind;
            }
            View buttonMenu = BitmapUtils.findChildViewById(R.id.buttonMenu, rootView);
            if (buttonMenu == null) {
                missingId = R.id.buttonMenu;
                break bind;
            }
            EditToolsBinding buttonMenuBinding = EditToolsBinding.bind(buttonMenu);
            ConstraintLayout buyPro = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.buyPro, rootView);
            if (buyPro == null) {
                missingId = R.id.buyPro;
                break bind;
            }
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.constraintLayout5, rootView) == null) {
                missingId = R.id.constraintLayout5;
                break bind;
            }
            View croppingRoot = BitmapUtils.findChildViewById(R.id.croppingRoot, rootView);
            if (croppingRoot == null) {
                missingId = R.id.croppingRoot;
                break bind;
            }
            CropperBinding croppingBinding = CropperBinding.bind(croppingRoot);
            TextView dateView = (TextView) BitmapUtils.findChildViewById(R.id.dateView, rootView);
            if (dateView == null) {
                missingId = R.id.dateView;
                break bind;
            }
            ConstraintLayout editingroot = (ConstraintLayout) BitmapUtils.findChildViewById(R.id.editingroot, rootView);
            if (editingroot == null) {
                missingId = R.id.editingroot;
                break bind;
            }
            ConstraintLayout effectContainer = (ConstraintLayout) BitmapUtils
                    .findChildViewById(R.id.effectContainer, rootView);
            if (effectContainer == null) {
                missingId = R.id.effectContainer;
                break bind;
            }
            ImageView effectImageBack = (ImageView) BitmapUtils.findChildViewById(R.id.effectImageBack, rootView);
            if (effectImageBack == null) {
                missingId = R.id.effectImageBack;
                break bind;
            }
            ImageView emojieBack = (ImageView) BitmapUtils.findChildViewById(R.id.emojieBack, rootView);
            if (emojieBack == null) {
                missingId = R.id.emojieBack;
                break bind;
            }
            ConstraintLayout emojieContainer = (ConstraintLayout) BitmapUtils
                    .findChildViewById(R.id.emojieContainer, rootView);
            if (emojieContainer == null) {
                missingId = R.id.emojieContainer;
                break bind;
            }
            ImageView emojieUp = (ImageView) BitmapUtils.findChildViewById(R.id.emojieUp, rootView);
            if (emojieUp == null) {
                missingId = R.id.emojieUp;
                break bind;
            }
            View emojieUpRoot = BitmapUtils.findChildViewById(R.id.emojieUpRoot, rootView);
            if (emojieUpRoot == null) {
                missingId = R.id.emojieUpRoot;
                break bind;
            }
            AiModelBinding emojieBinding = AiModelBinding.bind(emojieUpRoot);
            ConstraintLayout filterContainer = (ConstraintLayout) BitmapUtils
                    .findChildViewById(R.id.filterContainer, rootView);
            if (filterContainer == null) {
                missingId = R.id.filterContainer;
                break bind;
            }
            ImageView filterImageBack = (ImageView) BitmapUtils.findChildViewById(R.id.filterImageBack, rootView);
            if (filterImageBack == null) {
                missingId = R.id.filterImageBack;
                break bind;
            }
            FrameLayout frameroot = (FrameLayout) BitmapUtils.findChildViewById(R.id.frameroot, rootView);
            if (frameroot == null) {
                missingId = R.id.frameroot;
                break bind;
            }
            if ((Guideline) BitmapUtils.findChildViewById(R.id.guideline31, rootView) == null) {
                missingId = R.id.guideline31;
                break bind;
            }
            if ((Guideline) BitmapUtils.findChildViewById(R.id.guideline4, rootView) == null) {
                missingId = R.id.guideline4;
                break bind;
            }
            if ((Guideline) BitmapUtils.findChildViewById(R.id.guideline7, rootView) == null) {
                missingId = R.id.guideline7;
                break bind;
            }
            ConstraintLayout root = (ConstraintLayout) rootView;
            View newAdjustmentMenu = BitmapUtils.findChildViewById(R.id.newAdjustmentMenu, rootView);
            if (newAdjustmentMenu == null) {
                missingId = R.id.newAdjustmentMenu;
                break bind;
            }
            AdjustPanelBinding adjustmentBinding = AdjustPanelBinding.bind(newAdjustmentMenu);
            ImageView noneFilter = (ImageView) BitmapUtils.findChildViewById(R.id.noneFilter, rootView);
            if (noneFilter == null) {
                missingId = R.id.noneFilter;
                break bind;
            }
            View opacitySeekRoot = BitmapUtils.findChildViewById(R.id.opacitySeek_root, rootView);
            if (opacitySeekRoot == null) {
                missingId = R.id.opacitySeek_root;
                break bind;
            }
            OpacityBarBinding opacityBinding = OpacityBarBinding.bind(opacitySeekRoot);
            RecyclerView reEffectMain = (RecyclerView) BitmapUtils.findChildViewById(R.id.reEffectMain, rootView);
            if (reEffectMain == null) {
                missingId = R.id.reEffectMain;
                break bind;
            }
            RecyclerView reEmojie = (RecyclerView) BitmapUtils.findChildViewById(R.id.reEmojie, rootView);
            if (reEmojie == null) {
                missingId = R.id.reEmojie;
                break bind;
            }
            RecyclerView reFilterMain = (RecyclerView) BitmapUtils.findChildViewById(R.id.reFilterMain, rootView);
            if (reFilterMain == null) {
                missingId = R.id.reFilterMain;
                break bind;
            }
            RecyclerView reSticker = (RecyclerView) BitmapUtils.findChildViewById(R.id.reSticker, rootView);
            if (reSticker == null) {
                missingId = R.id.reSticker;
                break bind;
            }
            RecyclerView reSubEffect = (RecyclerView) BitmapUtils.findChildViewById(R.id.reSubEffect, rootView);
            if (reSubEffect == null) {
                missingId = R.id.reSubEffect;
                break bind;
            }
            RecyclerView reSubFilter = (RecyclerView) BitmapUtils.findChildViewById(R.id.reSubFilter, rootView);
            if (reSubFilter == null) {
                missingId = R.id.reSubFilter;
                break bind;
            }
            ImageView redoButton = (ImageView) BitmapUtils.findChildViewById(R.id.redoButton, rootView);
            if (redoButton == null) {
                missingId = R.id.redoButton;
                break bind;
            }
            RulerView rulerViewIn = (RulerView) BitmapUtils.findChildViewById(R.id.rulerViewIn, rootView);
            if (rulerViewIn == null) {
                missingId = R.id.rulerViewIn;
                break bind;
            }
            View saveRootContainer = BitmapUtils.findChildViewById(R.id.saveRootContainer, rootView);
            if (saveRootContainer == null) {
                missingId = R.id.saveRootContainer;
                break bind;
            }
            SaveRootBinding saveBinding = SaveRootBinding.bind(saveRootContainer);
            FrameLayout scrollRoot = (FrameLayout) BitmapUtils.findChildViewById(R.id.scrollRoot, rootView);
            if (scrollRoot == null) {
                missingId = R.id.scrollRoot;
                break bind;
            }
            FrameLayout stickefEl = (FrameLayout) BitmapUtils.findChildViewById(R.id.stickefEl, rootView);
            if (stickefEl == null) {
                missingId = R.id.stickefEl;
                break bind;
            }
            ImageView stickerBack = (ImageView) BitmapUtils.findChildViewById(R.id.stickerBack, rootView);
            if (stickerBack == null) {
                missingId = R.id.stickerBack;
                break bind;
            }
            ConstraintLayout stickerContainer = (ConstraintLayout) BitmapUtils
                    .findChildViewById(R.id.stickerContainer, rootView);
            if (stickerContainer == null) {
                missingId = R.id.stickerContainer;
                break bind;
            }
            ImageView stickerUp = (ImageView) BitmapUtils.findChildViewById(R.id.stickerUp, rootView);
            if (stickerUp == null) {
                missingId = R.id.stickerUp;
                break bind;
            }
            View stickerUpRoot = BitmapUtils.findChildViewById(R.id.stickerUpRoot, rootView);
            if (stickerUpRoot == null) {
                missingId = R.id.stickerUpRoot;
                break bind;
            }
            StickerRootBinding stickerBinding = StickerRootBinding.bind(stickerUpRoot);
            if ((TextView) BitmapUtils.findChildViewById(R.id.textView8, rootView) == null) {
                missingId = R.id.textView8;
                break bind;
            }
            if ((TextView) BitmapUtils.findChildViewById(R.id.textView9, rootView) == null) {
                missingId = R.id.textView9;
                break bind;
            }
            if ((ConstraintLayout) BitmapUtils.findChildViewById(R.id.toolbar, rootView) == null) {
                missingId = R.id.toolbar;
                break bind;
            }
            ImageView toolbarBack = (ImageView) BitmapUtils.findChildViewById(R.id.toolbarBack, rootView);
            if (toolbarBack == null) {
                missingId = R.id.toolbarBack;
                break bind;
            }
            TextView toolbarSave = (TextView) BitmapUtils.findChildViewById(R.id.toolbarSave, rootView);
            if (toolbarSave == null) {
                missingId = R.id.toolbarSave;
                break bind;
            }
            ImageView toolbarSetting = (ImageView) BitmapUtils.findChildViewById(R.id.toolbarSetting, rootView);
            if (toolbarSetting == null) {
                missingId = R.id.toolbarSetting;
                break bind;
            }
            ImageView undoButton = (ImageView) BitmapUtils.findChildViewById(R.id.undoButton, rootView);
            if (undoButton == null) {
                missingId = R.id.undoButton;
                break bind;
            }
            ImageView waterMark = (ImageView) BitmapUtils.findChildViewById(R.id.waterMark, rootView);
            if (waterMark == null) {
                missingId = R.id.waterMark;
                break bind;
            }
            // root fills both the first slot and a later slot of the binding.
            mainBinding = new EditorScreenBinding(root, adLayout, adjustmentBack, adjustmentContainer, bgFilter, bgmain,
                    buttomAdjustIcon, buttomMainIcon, buttonMenuBinding, buyPro, croppingBinding, dateView, editingroot,
                    effectContainer, effectImageBack, emojieBack, emojieContainer, emojieUp, emojieBinding,
                    filterContainer, filterImageBack, frameroot, root, adjustmentBinding, noneFilter, opacityBinding,
                    reEffectMain, reEmojie, reFilterMain, reSticker, reSubEffect, reSubFilter, redoButton, rulerViewIn,
                    saveBinding, scrollRoot, stickefEl, stickerBack, stickerContainer, stickerUp, stickerBinding,
                    toolbarBack, toolbarSave, toolbarSetting, undoButton, waterMark);
            setContentView(root);
            // The included sub-layouts are bound again into separate fields from their root views,
            // and the rest of the class reaches the panels through these fields.
            buttonMenuView = EditToolsBinding.bind(mainBinding.buttonMenu.rootView);
            menuAdjustment = AdjustPanelBinding.bind(mainBinding.newAdjustmentMenu.rootView);
            stickerRootBinding = StickerRootBinding.bind(mainBinding.stickerUpRoot.root);
            emojieRootBinding = AiModelBinding.bind(mainBinding.emojieUpRoot.getRoot());
            croppingRootBinding = CropperBinding.bind(mainBinding.croppingRoot.root);
            saveRootMain = SaveRootBinding.bind(mainBinding.saveRootContainer.root);
            opacityLayoutStickerBinding = OpacityBarBinding.bind(mainBinding.opacitySeekRoot.root);
            // The adapters and native ad views do not exist yet at this point, so notifyAdapters
            // only hides the buy button, banner area and watermark here; the native ad views are
            // hidden further down, once they are found.
            if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                notifyAdapters();
                AppUtils.saveProUser("1");
                BillingManager.setPremium(true);
            } else {
                // Without the ad-free pref, billing connects, and product observation and
                // subscription queries report to EditingScreenHandler or EditingScreenCallbacks
                // bound to this screen.
                BillingManager.connect(AppConfig.subscriptionIds, AppConfig.oneTimePurchaseIds, this,
                        new EditingScreenHandler(this));
                BillingManager.observeProducts(this, new EditingScreenCallbacks(this));
                BillingManager.querySubscriptions(this, new EditingScreenHandler(this));
            }
            (adLoaderDialog = new Dialog(this)).requestWindowFeature(1);
            Dialog loaderDialog = adLoaderDialog;
            if (loaderDialog != null) {
                loaderDialog.setContentView(R.layout.ads_dialog_loader);
            }
            Dialog loaderDialog1 = adLoaderDialog;
            if (loaderDialog1 != null) {
                Window window = loaderDialog1.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            Dialog loaderDialog2 = adLoaderDialog;
            if (loaderDialog2 != null) {
                // The user cannot dismiss the ad loader; only code closes it.
                loaderDialog2.setCancelable(false);
            }
            View backDialogView = View.inflate(this, R.layout.back_dialog_ads, null);
            // backDialog is full-window and not cancelable, so back presses and outside taps do
            // not close it; it gets its content view later, after the other dialog helpers are
            // created.
            if ((backDialog = new Dialog(this)).getWindow() != null) {
                Dialog dialog = backDialog;
                if (dialog != null) {
                    dialog.requestWindowFeature(1);
                }
                Dialog dialog1 = backDialog;
                Window window = dialog1 != null ? dialog1.getWindow() : null;
                window.setBackgroundDrawable(new ColorDrawable(0));
                Dialog dialog2 = backDialog;
                Window window1 = dialog2 != null ? dialog2.getWindow() : null;
                WindowManager.LayoutParams attributes = window1.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = R.style.DialogAnimation5;
                }
            }
            // Each dialog helper takes this activity as both context and callback;
            // downloadProgress is the dialog handed to every FileDownloader call.
            loadingHelper = new DialogHelper(this, this);
            loadingDialog = new SaveDialog(this, this);
            filterHelper = new DeleteDialog(this, this);
            downloadProgress = new LoadingDialog(this);
            undoManager = new UndoManager(this);
            Dialog dialog = backDialog;
            if (dialog != null) {
                dialog.setContentView(backDialogView);
            }
            // The native ad view lives inside the back dialog's layout, so it is found on
            // backDialogView and not on the activity.
            this.nativeAdView = (TemplateView) backDialogView.findViewById(R.id.ad_view_container);
            Dialog dialog1 = backDialog;
            Window window = dialog1 != null ? dialog1.getWindow() : null;
            if (window != null) {
                window.setLayout(-1, -1);
            }
            if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                View adView = this.nativeAdView;
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }
            Dialog dialog2 = backDialog;
            if (dialog2 != null) {
                dialog2.setCancelable(false);
            }
            View textView27 = backDialogView.findViewById(R.id.textView27);
            View firstButton = (TextView) textView27;
            View textView25 = backDialogView.findViewById(R.id.textView25);
            View secondButton = (TextView) textView25;
            this.ratingLabel = (TextView) backDialogView.findViewById(R.id.textView26);
            firstButton.setOnClickListener(new EditingClickListener(this, 0));
            secondButton.setOnClickListener(new EditingScreenClickListener(this, 0));
            // A stored "no" for user_rating hides the rating label; onResume repeats this check.
            if (Objects.equals(AppUtils.getStringPref("user_rating"), "no")) {
                View label = this.ratingLabel;
                if (label != null) {
                    label.setVisibility(View.GONE);
                }
            }
            View label = this.ratingLabel;
            if (label != null) {
                label.setOnClickListener(new NewEditingClickListener(this, 0));
            }
            // nativeAdView2 is looked up in the activity layout and may be null, so every use of
            // it is null-checked.
            this.nativeAdView2 = (TemplateView) findViewById(R.id.ad_view_container2);
            if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                View adView = this.nativeAdView2;
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }
            // Despite the extra's name, its value is used as a file path when setupClickListeners
            // decodes the image.
            if (getIntent().getStringExtra("imageUri") != null) {
                imagePath = getIntent().getStringExtra("imageUri");
            }
            AppUtils.clearCaches();
            setupClickListeners();
            ratingController = new RatingController(this);
            mainBinding.rulerView.setCallBacks(this);
            (svgLoaderDialog = new Dialog(this)).requestWindowFeature(1);
            // svgLoaderDialog is what finishSavingImage shows at the start of a save; it is not
            // cancelable.
            Dialog svgDialog = svgLoaderDialog;
            if (svgDialog != null) {
                svgDialog.setContentView(R.layout.dialog_svg_loader);
            }
            Dialog svgDialog1 = svgLoaderDialog;
            Window svgWindow = svgDialog1 != null ? svgDialog1.getWindow() : null;
            svgWindow.setBackgroundDrawable(new ColorDrawable(0));
            Dialog svgDialog2 = svgLoaderDialog;
            if (svgDialog2 != null) {
                svgDialog2.setCancelable(false);
            }
            AppUtils.logAnalyticsEvent(this, "open_editing_screen");
            // The "watermark" tag joins the other viewType tags set in this class: "date",
            // "bgmain", "bgfilter" and "effect".
            mainBinding.waterMark.setTag(R.id.viewType, "watermark");
            return;
        }
        // Reached only through break bind. The exception names the missing id's resource, so a
        // layout change that drops any checked view fails here at startup.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops references, clears the lookup lists and recycles the three bitmaps; any exception from
     * recycling is only printed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("myDestroy", "Editing Screen onDestroy");
        AppUtils.collectGarbage();
        undoManager = null;
        cropAdapter = null;
        dataModelJsonList.clear();
        filterDataList.clear();
        subFilterDataList.clear();
        filterModelList.clear();
        duotoneList.clear();
        colorFilterList.clear();
        cameraSubFilterList.clear();
        ratingController = null;
        categoryAdapter = null;
        subFilterAdapter = null;
        effectCategoryAdapter = null;
        subEffectAdapter = null;
        stickerAdapter = null;
        emojiAdapter = null;
        stickerView = null;
        loadingHelper = null;
        loadingDialog = null;
        backDialog = null;
        filterHelper = null;
        nativeAdView = null;
        nativeAdView2 = null;
        ratingLabel = null;
        try {
            Bitmap bitmap = originalBitmap;
            if (bitmap != null) {
                bitmap.recycle();
                originalBitmap = null;
            }
            Bitmap bitmap1 = filteredBitmap;
            if (bitmap1 != null) {
                bitmap1.recycle();
                filteredBitmap = null;
            }
            Bitmap bitmap2 = savedBitmap;
            if (bitmap2 != null) {
                bitmap2.recycle();
                savedBitmap = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The date and rating prefs are read again on every resume, so a change made while this screen
     * was paused shows when it returns.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateDateLabel();
        if (Objects.equals(AppUtils.getStringPref("user_rating"), "no")) {
            View label = this.ratingLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The date pref picks the stamp: "0" gives today as dd/MM/yyyy in the default locale, "1"
     * gives AppUtils.randomDate(), and "2" gives the stored customdate string. Any other value
     * hides it. The current text colour and text are then stored in the viewColor and viewText
     * tags, even while the view is hidden.
     */
    public final void updateDateLabel() {
        if (Objects.equals(AppUtils.getStringPref("date"), "0")) {
            mainBinding.dateView.setVisibility(View.VISIBLE);
            Date time = Calendar.getInstance().getTime();
            String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time);
            mainBinding.dateView.setText(date);
        } else if (Objects.equals(AppUtils.getStringPref("date"), "1")) {
            mainBinding.dateView.setVisibility(View.VISIBLE);
            mainBinding.dateView.setText(AppUtils.randomDate());
        } else if (Objects.equals(AppUtils.getStringPref("date"), "2")) {
            mainBinding.dateView.setVisibility(View.VISIBLE);
            mainBinding.dateView.setText(AppUtils.getStringPref("customdate"));
        } else {
            mainBinding.dateView.setVisibility(View.GONE);
        }
        String colorHex = String.format("#%06X", mainBinding.dateView.getCurrentTextColor() & 0xffffff);
        mainBinding.dateView.setTag(R.id.viewColor, colorHex);
        TextView dateView = mainBinding.dateView;
        dateView.setTag(R.id.viewText, dateView.getText());
    }

    /**
     * Selects brightness as the active adjustment, highlights it and moves the ruler to
     * adjustValueOne. clearMenuSelection runs first, so only one tool stays highlighted.
     */
    public final void resetAdjustmentMenu() {
        clearMenuSelection();
        menuAdjustment.brightnessText.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        menuAdjustment.brightnessImage.setSelected(true);
        adjustmentType = 1;
        mainBinding.rulerView.setProgress(adjustValueOne);
        mainBinding.rulerView.invalidate();
    }

    /**
     * Unselects all five tool icons and sets their labels back to colorOnPrimary; it also closes
     * the save panel when that is open.
     */
    public final void clearMenuSelection() {
        if (saveRootMain.root.getVisibility() == View.VISIBLE) {
            clearTransition();
            saveRootMain.root.setVisibility(View.GONE);
        }
        menuAdjustment.brightnessImage.setSelected(false);
        menuAdjustment.contrastImage.setSelected(false);
        menuAdjustment.warmImage.setSelected(false);
        menuAdjustment.vignetteImage.setSelected(false);
        menuAdjustment.blurImage.setSelected(false);
        menuAdjustment.brightnessText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
        menuAdjustment.warmText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
        menuAdjustment.vignetteText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
        menuAdjustment.contrastText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
        menuAdjustment.blurText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
    }

    /**
     * Shows the panel for tab menu and highlights its icon and label with colorSecondary: 1
     * filter, 2 effect, 3 adjust, 4 sticker, 5 emoji. Any other value clears every highlight and
     * hides all five panels. menuType keeps the value, including out-of-range ones, for
     * handleRewardClick.
     */
    public final void selectBottomMenu(int menu) {
        clearTransition();
        if (saveRootMain.root.getVisibility() == View.VISIBLE) {
            saveRootMain.root.setVisibility(View.GONE);
        }
        menuType = menu;
        if (menu == 1) {
            mainBinding.stickerContainer.setVisibility(View.GONE);
            mainBinding.emojieContainer.setVisibility(View.GONE);
            mainBinding.effectContainer.setVisibility(View.GONE);
            mainBinding.filterContainer.setVisibility(View.VISIBLE);
            mainBinding.adjustmentContainer.setVisibility(View.GONE);
            buttonMenuView.filterIcon.setSelected(true);
            buttonMenuView.filterText.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
            buttonMenuView.effectIcon.setSelected(false);
            buttonMenuView.effectText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.adjustIcon.setSelected(false);
            buttonMenuView.adjustText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.stickerIcon.setSelected(false);
            buttonMenuView.stickerText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.emojiIcon.setSelected(false);
            buttonMenuView.emojiText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
        } else if (menu == 2) {
            mainBinding.stickerContainer.setVisibility(View.GONE);
            mainBinding.emojieContainer.setVisibility(View.GONE);
            mainBinding.effectContainer.setVisibility(View.VISIBLE);
            mainBinding.filterContainer.setVisibility(View.GONE);
            mainBinding.adjustmentContainer.setVisibility(View.GONE);
            buttonMenuView.filterIcon.setSelected(false);
            buttonMenuView.filterText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.effectIcon.setSelected(true);
            buttonMenuView.effectText.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
            buttonMenuView.adjustIcon.setSelected(false);
            buttonMenuView.adjustText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.stickerIcon.setSelected(false);
            buttonMenuView.stickerText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.emojiIcon.setSelected(false);
            buttonMenuView.emojiText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
        } else if (menu == 3) {
            mainBinding.stickerContainer.setVisibility(View.GONE);
            mainBinding.emojieContainer.setVisibility(View.GONE);
            mainBinding.effectContainer.setVisibility(View.GONE);
            mainBinding.filterContainer.setVisibility(View.GONE);
            mainBinding.adjustmentContainer.setVisibility(View.VISIBLE);
            buttonMenuView.filterIcon.setSelected(false);
            buttonMenuView.filterText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.effectIcon.setSelected(false);
            buttonMenuView.effectText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.adjustIcon.setSelected(true);
            buttonMenuView.adjustText.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
            buttonMenuView.stickerIcon.setSelected(false);
            buttonMenuView.stickerText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.emojiIcon.setSelected(false);
            buttonMenuView.emojiText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
        } else if (menu == 4) {
            mainBinding.stickerContainer.setVisibility(View.VISIBLE);
            mainBinding.emojieContainer.setVisibility(View.GONE);
            mainBinding.effectContainer.setVisibility(View.GONE);
            mainBinding.filterContainer.setVisibility(View.GONE);
            mainBinding.adjustmentContainer.setVisibility(View.GONE);
            buttonMenuView.filterIcon.setSelected(false);
            buttonMenuView.filterText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.effectIcon.setSelected(false);
            buttonMenuView.effectText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.adjustIcon.setSelected(false);
            buttonMenuView.adjustText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.stickerIcon.setSelected(true);
            buttonMenuView.stickerText.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
            buttonMenuView.emojiIcon.setSelected(false);
            buttonMenuView.emojiText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
        } else if (menu == 5) {
            mainBinding.stickerContainer.setVisibility(View.GONE);
            mainBinding.emojieContainer.setVisibility(View.VISIBLE);
            mainBinding.effectContainer.setVisibility(View.GONE);
            mainBinding.filterContainer.setVisibility(View.GONE);
            mainBinding.adjustmentContainer.setVisibility(View.GONE);
            buttonMenuView.filterIcon.setSelected(false);
            buttonMenuView.filterText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.effectIcon.setSelected(false);
            buttonMenuView.effectText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.adjustIcon.setSelected(false);
            buttonMenuView.adjustText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.stickerIcon.setSelected(false);
            buttonMenuView.stickerText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.emojiIcon.setSelected(true);
            buttonMenuView.emojiText.setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
        } else {
            buttonMenuView.filterIcon.setSelected(false);
            buttonMenuView.effectIcon.setSelected(false);
            buttonMenuView.adjustIcon.setSelected(false);
            buttonMenuView.stickerIcon.setSelected(false);
            buttonMenuView.emojiIcon.setSelected(false);
            buttonMenuView.filterText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.effectText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.adjustText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.stickerText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            buttonMenuView.emojiText.setTextColor(ContextCompat.getColor(this, R.color.colorOnPrimary));
            mainBinding.stickerContainer.setVisibility(View.GONE);
            mainBinding.emojieContainer.setVisibility(View.GONE);
            mainBinding.effectContainer.setVisibility(View.GONE);
            mainBinding.filterContainer.setVisibility(View.GONE);
            mainBinding.adjustmentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Called when a sticker is touched. The previous selection is deselected, the touched view
     * becomes selectedStickerView and the opacity bar opens. The seek bar moves to the image alpha
     * times 100, truncated, so alpha 0.5 gives 50 and 0.999 gives 99. That alpha is read twice,
     * and the first read only feeds the log.
     */
    @Override
    public void stickerViewClickDown(View view) {
        CustomImageView previous = this.selectedStickerView;
        if (previous != null) {
            previous.deselect();
        }
        // The cast requires every view passed here to be a CustomImageView.
        this.selectedStickerView = (CustomImageView) view;
        if (opacityLayoutStickerBinding.root.getVisibility() == View.GONE) {
            clearTransition();
            opacityLayoutStickerBinding.root.setVisibility(View.VISIBLE);
        }
        CustomImageView current = this.selectedStickerView;
        View imageView;
        Integer alpha;
        if (current != null && (imageView = current.getImageView()) != null) {
            alpha = (int) (imageView.getAlpha() * 100);
        } else {
            alpha = null;
        }
        Log.d("myStickerAlpha", String.valueOf(alpha));
        CustomImageView current1 = this.selectedStickerView;
        View imageView1;
        Number progress;
        if (current1 != null && (imageView1 = current1.getImageView()) != null) {
            progress = (int) (imageView1.getAlpha() * 100);
        } else {
            progress = null;
        }
        // Setting the progress from code reports fromUser as false, so the seek listener does not
        // write the alpha back.
        if (progress != null) {
            opacityLayoutStickerBinding.opacitySeekBar.setProgress(progress.intValue());
        }
    }

    /**
     * Wires every panel, sets up the crop defaults and list adapters, and starts EditingScreenTask
     * mode 0 on the executor. It then decodes imagePath into originalBitmap and shows it. A
     * missing file shows file_not_found and calls finish(), but the rest of this method still
     * runs. It ends by adding a one-time layout listener and setting up the sticker opacity bar.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public final void setupClickListeners() {
        emojieRootBinding.getRoot().setOnClickListener(emptyClickListener);
        saveRootMain.root.setOnClickListener(emptyClickListener);
        stickerRootBinding.root.setOnClickListener(emptyClickListener);
        opacityLayoutStickerBinding.root.setOnClickListener(new EditingFramesEmptyClickListener(0));
        mainBinding.undoButton.setOnClickListener(new EditingClickListener(this, 4));
        mainBinding.redoButton.setOnClickListener(new NewEditingClickListener(this, 7));
        saveRootMain.badQualityChip.setOnCheckedChangeListener(new FeedbackChipListener(this, 0));
        saveRootMain.otherReasonChip.setOnCheckedChangeListener(new FeedbackChipListener2(this, 0));
        saveRootMain.crashChip.setOnCheckedChangeListener(new FeedbackChipListener2(this, 1));
        saveRootMain.bugChip.setOnCheckedChangeListener(new FeedbackChipListener(this, 1));
        saveRootMain.moreAdsChip.setOnCheckedChangeListener(new RandomSwitchListener(this, 1));
        saveRootMain.submitFeedbackButton.setOnClickListener(new EditingClickListener(this, 16));
        mainBinding.frameroot.setOnClickListener(new EditingScreenClickListener(this, 16));
        try {
            // When neither waterMarkEditingKey nor the ad-free pref is set, the watermark is
            // hidden; otherwise splash_icon_cross is loaded into it, and its visibility is left as
            // it was.
            if (!AppUtils.getBooleanPref(AppConfig.waterMarkEditingKey)
                    && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                mainBinding.waterMark.setVisibility(View.GONE);
            } else {
                ImageView view = mainBinding.waterMark;
                Glide.with(this).load(R.drawable.splash_icon_cross).into(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CropImageView cropImageView = croppingRootBinding.croppingImage;
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
        // The crop view starts square with the label 1080X1080, while ratioIndex stays 0 until a
        // ratio is picked.
        cropImageView.setAspectRatio(1, 1);
        croppingRootBinding.textSizeText.setText("1080X1080");
        cropAdapter = new CroppingRatioAdapter(this);
        RecyclerView ratioList = croppingRootBinding.ratioRecycler;
        ratioList.setHasFixedSize(true);
        ratioList.setAdapter(cropAdapter);
        croppingRootBinding.closeButton.setOnClickListener(new NewEditingClickListener(this, 1));
        croppingRootBinding.checkButton.setOnClickListener(new EditingClickListener(this, 1));
        croppingRootBinding.rotationButton.setOnClickListener(new EditingScreenClickListener(this, 1));
        croppingRootBinding.rotateRightButton.setOnClickListener(new NewEditingClickListener(this, 2));
        croppingRootBinding.rotateLeftButton.setOnClickListener(new EditingClickListener(this, 2));
        mainBinding.reFilterMain.setHasFixedSize(true);
        FilterListAdapter filterListAdapter = categoryAdapter = new FilterListAdapter(this);
        mainBinding.reFilterMain.setAdapter(filterListAdapter);
        mainBinding.reSubFilter.setHasFixedSize(true);
        SubFilterAdapter subFilters = subFilterAdapter = new SubFilterAdapter(this);
        mainBinding.reSubFilter.setAdapter(subFilters);
        mainBinding.reEffectMain.setHasFixedSize(true);
        NewFilterAdapter effectCategories = effectCategoryAdapter = new NewFilterAdapter(this);
        mainBinding.reEffectMain.setAdapter(effectCategories);
        mainBinding.reSubEffect.setHasFixedSize(true);
        EffectsAdapter subEffects = subEffectAdapter = new EffectsAdapter(this);
        mainBinding.reSubEffect.setAdapter(subEffects);
        mainBinding.reSticker.setHasFixedSize(true);
        // stickerAdapter backs both reSticker and reUpSticker, and emojiAdapter backs both
        // reEmojie and emojieRootBinding.third, so one notifyDataSetChanged refreshes both lists
        // of a pair.
        StickerAdapter stickers = stickerAdapter = new StickerAdapter(this);
        mainBinding.reSticker.setAdapter(stickers);
        stickerRootBinding.reUpSticker.setHasFixedSize(true);
        stickerRootBinding.reUpSticker.setAdapter(stickerAdapter);
        mainBinding.reEmojie.setHasFixedSize(true);
        EmojiAdapter2 emojis = emojiAdapter = new EmojiAdapter2(this);
        mainBinding.reEmojie.setAdapter(emojis);
        ((RecyclerView) emojieRootBinding.third).setHasFixedSize(true);
        ((RecyclerView) emojieRootBinding.third).setAdapter(emojiAdapter);
        mainBinding.toolbarBack.setOnClickListener(new EditingScreenClickListener(this, 2));
        croppingRootBinding.root.setOnClickListener(new EmptyClickListener(1));
        mainBinding.buyPro.setOnClickListener(new EditingClickListener(this, 3));
        mainBinding.toolbarSetting.setOnClickListener(new EditingScreenClickListener(this, 3));
        mainBinding.toolbarSave.setOnClickListener(new NewEditingClickListener(this, 3));
        saveRootMain.shareButton.setOnClickListener(new EditingScreenClickListener(this, 4));
        saveRootMain.facebookButton.setOnClickListener(new NewEditingClickListener(this, 4));
        saveRootMain.whatsappButton.setOnClickListener(new EditingClickListener(this, 5));
        saveRootMain.instagramButton.setOnClickListener(new EditingScreenClickListener(this, 5));
        mainBinding.noneFilter.setOnClickListener(new NewEditingClickListener(this, 5));
        saveRootMain.closeButton.setOnClickListener(new EditingClickListener(this, 6));
        saveRootMain.feedbackCloseButton.setOnClickListener(new EditingScreenClickListener(this, 6));
        saveRootMain.homeButton.setOnClickListener(new NewEditingClickListener(this, 6));
        saveRootMain.previewButton.setOnClickListener(new EditingClickListener(this, 7));
        mainBinding.stickerUp.setOnTouchListener(new ViewTouchHandler(this, 0));
        stickerRootBinding.stickerDown.setOnClickListener(new EditingClickListener(this, 8));
        stickerRootBinding.importSticker.setOnClickListener(new EditingScreenClickListener(this, 7));
        mainBinding.emojieBack.setOnClickListener(new NewEditingClickListener(this, 8));
        mainBinding.emojieUp.setOnTouchListener(new TouchHandler(this, 1));
        ((ImageView) emojieRootBinding.second).setOnClickListener(new EditingScreenClickListener(this, 8));
        ((TextView) emojieRootBinding.fourth).setOnClickListener(new NewEditingClickListener(this, 9));
        mainBinding.stickerBack.setOnClickListener(new EditingClickListener(this, 9));
        mainBinding.waterMark.setOnClickListener(new EditingScreenClickListener(this, 9));
        mainBinding.dateView.setTag(R.id.viewType, "date");
        updateDateLabel();
        mainBinding.dateView.setOnClickListener(new NewEditingClickListener(this, 10));
        buttonMenuView.filterRoot.setOnClickListener(new EditingClickListener(this, 10));
        buttonMenuView.effectRoot.setOnClickListener(new NewEditingClickListener(this, 11));
        buttonMenuView.adjustRoot.setOnClickListener(new EditingClickListener(this, 11));
        buttonMenuView.cropRoot.setOnClickListener(new EditingScreenClickListener(this, 10));
        buttonMenuView.stickerRoot.setOnClickListener(new NewEditingClickListener(this, 12));
        buttonMenuView.emojieRoot.setOnClickListener(new EditingClickListener(this, 12));
        menuAdjustment.brightnessRoot.setOnClickListener(new EditingScreenClickListener(this, 11));
        menuAdjustment.contrastRoot.setOnClickListener(new NewEditingClickListener(this, 13));
        menuAdjustment.warmRoot.setOnClickListener(new EditingClickListener(this, 13));
        menuAdjustment.vignetteRoot.setOnClickListener(new EditingScreenClickListener(this, 12));
        menuAdjustment.blurRoot.setOnClickListener(new NewEditingClickListener(this, 14));
        menuAdjustment.resetRoot.setOnClickListener(new EditingScreenClickListener(this, 13));
        mainBinding.adjustmentBack.setOnClickListener(new NewEditingClickListener(this, 15));
        mainBinding.filterImageBack.setOnClickListener(new EditingClickListener(this, 14));
        mainBinding.effectImageBack.setOnClickListener(new EditingScreenClickListener(this, 14));
        // Submitted before the image is decoded, so it runs on the executor alongside the rest of
        // setup.
        executor.execute(new EditingScreenTask(this, 0));
        if (AppUtils.fileExists(imagePath)) {
            // Earlier bitmaps are recycled before the new decode; on first start both fields are
            // null.
            Bitmap bitmap = originalBitmap;
            if (bitmap != null) {
                bitmap.recycle();
                originalBitmap = null;
            }
            Bitmap bitmap1 = filteredBitmap;
            if (bitmap1 != null) {
                bitmap1.recycle();
                filteredBitmap = null;
            }
            // When loadBitmapFile returns null, the image views are left untouched and both bitmap
            // fields stay null.
            originalBitmap = AppUtils.loadBitmapFile(new File(imagePath));
            if (originalBitmap != null) {
                int width = originalBitmap.getWidth();
                Log.d("myBitmapSize", width + " -- " + originalBitmap.getHeight());
                ImageView bgmain = mainBinding.bgmain;
                bgmain.setImageBitmap(originalBitmap);
                bgmain.setTag(R.id.viewType, "bgmain");
                bgmain.setTag(R.id.path, String.valueOf(imagePath));
                ImageFilterView bgFilter = mainBinding.bgFilter;
                bgFilter.setImageBitmap(originalBitmap);
                bgFilter.setTag(R.id.viewType, "bgfilter");
                bgFilter.setTag(R.id.path, String.valueOf(imagePath));
                CropImageView cropView = croppingRootBinding.croppingImage;
                cropView.setImageBitmap(originalBitmap);
                // filteredBitmap starts as the same object as originalBitmap, so recycling either
                // one recycles both.
                filteredBitmap = originalBitmap;
            }
        } else {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.file_not_found)));
            finish();
        }
        // isAlive is checked because adding a listener to an observer that is no longer alive
        // throws.
        ViewTreeObserver viewTreeObserver = mainBinding.bgmain.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    ViewTreeObserver observer = NewEditingScreen.this.mainBinding.bgmain.getViewTreeObserver();
                    if (observer != null) {
                        observer.removeOnGlobalLayoutListener(this);
                    }
                    NewEditingScreen screen = NewEditingScreen.this;
                    screen.previewWidth = screen.mainBinding.bgmain.getWidth();
                    screen.previewHeight = screen.mainBinding.bgmain.getHeight();
                    int width = screen.previewWidth;
                    Log.d("myRes", screen.previewWidth + "--" + screen.previewHeight);
                    int layoutWidth = screen.previewWidth;
                    int layoutHeight = screen.previewHeight;
                }
            });
        }
        // The ruler starts at 50, the same value adjustValueOne starts with.
        mainBinding.rulerView.setProgress(50);
        // The opacity bar runs from 0 to 100 and starts at 100, full opacity.
        opacityLayoutStickerBinding.opacitySeekBar.setMax(100);
        opacityLayoutStickerBinding.opacitySeekBar.setProgress(100);
        opacityLayoutStickerBinding.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user change the alpha: progress 35 becomes 0.35 on the
                // selected sticker's image view. Moves made from code in stickerViewClickDown are
                // ignored.
                if (fromUser) {
                    float alpha = progress / 100.0F;
                    Log.d("mySeek", String.valueOf(alpha));
                    CustomImageView selected = NewEditingScreen.this.selectedStickerView;
                    if (selected != null) {
                        View imageView = selected.getImageView();
                        if (imageView != null) {
                            imageView.setAlpha(alpha);
                        }
                    }
                }
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        opacityLayoutStickerBinding.deleteButton.setOnClickListener(new EditingClickListener(this, 15));
        opacityLayoutStickerBinding.flipButton.setOnClickListener(new EditingScreenClickListener(this, 15));
        opacityLayoutStickerBinding.checkButton.setOnClickListener(new NewEditingClickListener(this, 16));
    }

    /**
     * Decodes the file as ARGB_8888 with no downscaling and returns null on any failure, running
     * AppUtils.collectGarbage after it. OutOfMemoryError and other Errors are caught as well as
     * exceptions, so an image too large to decode gives null instead of a crash.
     */
    public final Bitmap decodeBitmapFromPath(String path) {
        Bitmap bitmap = null;
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try (FileInputStream input = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(input, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.collectGarbage();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            AppUtils.collectGarbage();
        } catch (Error e) {
            e.printStackTrace();
            AppUtils.collectGarbage();
        }
        return bitmap;
    }

    /**
     * Closes at most one panel: the sticker panel if it is open, otherwise the emoji panel. The
     * save panel is closed only when neither of those was open.
     */
    public final void hideOverlays() {
        if (stickerRootBinding.root.getVisibility() == View.VISIBLE) {
            applySlideTransition();
            stickerRootBinding.root.setVisibility(View.GONE);
            return;
        }
        if (emojieRootBinding.getRoot().getVisibility() == View.VISIBLE) {
            applySlideTransition();
            emojieRootBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        if (saveRootMain.root.getVisibility() == View.VISIBLE) {
            applySlideTransition();
            saveRootMain.root.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the named asset into a buffer sized by available(), decodes it as UTF-8 and returns
     * it; an IOException is printed and null is returned.
     */
    public final String readAssetText(String fileName) {
        try {
            InputStream stream = getAssets().open(fileName);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            Charset charset = StandardCharsets.UTF_8;
            return new String(buffer, charset);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clears AppConfig.galleryPickRequested first. The picker launches only when some app can
     * handle ACTION_PICK; otherwise something_went_wrong is shown.
     */
    public final void pickImageFromGallery() {
        AppConfig.galleryPickRequested = false;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            imagePickerLauncher.launch(intent);
        } else {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.something_went_wrong)));
        }
    }

    /**
     * Confirmed delete of selectedStickerView. If its viewType tag is "effect", effectView is
     * cleared so the next effect creates a new view. An EditingScreenCallback holding the view is
     * recorded for undo before removal; then the view leaves stickefEl and the opacity bar closes.
     */
    @Override
    public final void onConfirm() {
        View selected = this.selectedStickerView;
        if (selected != null && selected.getTag(R.id.viewType) != null) {
            StringBuilder builder = new StringBuilder("custom Tag is not null ");
            View selected1 = this.selectedStickerView;
            Log.d("myCustomTag",
                    builder.append(selected1 != null ? selected1.getTag(R.id.viewType) : null).toString());
            View selected2 = this.selectedStickerView;
            if (Objects.equals(String.valueOf(selected2 != null ? selected2.getTag(R.id.viewType) : null), "effect")) {
                Log.d("myCustomTag", "Values are Equal");
                effectView = null;
            }
        } else {
            Log.d("myCustomTag", "custom tag is null");
        }
        UndoManager manager = this.undoManager;
        if (manager != null) {
            manager.record(new EditingScreenCallback(this, this.selectedStickerView));
        }
        mainBinding.stickefEl.removeView(this.selectedStickerView);
        mainBinding.stickefEl.invalidate();
        if (opacityLayoutStickerBinding.root.getVisibility() == View.VISIBLE) {
            clearTransition();
            opacityLayoutStickerBinding.root.setVisibility(View.GONE);
        }
    }

    /**
     * Applies premium state. It writes the pro pref, hides the ads, buy button and watermark, and
     * calls notifyDataSetChanged() on each item adapter that exists.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void notifyAdapters() {
        AppUtils.saveProUser("1");
        mainBinding.buyPro.setVisibility(View.GONE);
        mainBinding.adLayout.setVisibility(View.GONE);
        View adView = this.nativeAdView;
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
        mainBinding.waterMark.setVisibility(View.GONE);
        View adView2 = this.nativeAdView2;
        if (adView2 != null) {
            adView2.setVisibility(View.GONE);
        }
        RecyclerView.Adapter subFilters = subFilterAdapter;
        if (subFilters != null) {
            subFilters.notifyDataSetChanged();
        }
        RecyclerView.Adapter subEffects = subEffectAdapter;
        if (subEffects != null) {
            subEffects.notifyDataSetChanged();
        }
        RecyclerView.Adapter stickers = stickerAdapter;
        if (stickers != null) {
            stickers.notifyDataSetChanged();
        }
        RecyclerView.Adapter emojis = emojiAdapter;
        if (emojis != null) {
            emojis.notifyDataSetChanged();
        }
    }

    /**
     * Undo step of an add or a delete: a view on the screen is taken off, a view that was taken
     * off is put back. Either way the opposite step is recorded, so it can be redone.
     */
    public final void handleViewAction(View view) {
        // A view still in stickefEl is removed, and one with no parent is put back; a view inside
        // any other parent is left alone, and nothing is recorded for it.
        if (view.getParent() == mainBinding.stickefEl) {
            removeViewWithUndo(view);
        } else if (view.getParent() == null) {
            addViewToContainer(view, false);
        }
    }

    /**
     * Records EditingScreenAction mode 1 for the view before taking it out of stickefEl; mode 0 is
     * what the add path records.
     */
    public final void removeViewWithUndo(View view) {
        UndoManager manager = this.undoManager;
        if (manager != null) {
            manager.record(new EditingScreenAction(this, view, 1));
        }
        mainBinding.stickefEl.removeView(view);
        mainBinding.stickefEl.invalidate();
    }

    // Lets checked exceptions pass through methods that cannot declare them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is, whatever its type.
        throw (T) thrown;
    }
}
