/*
 * Drives the frames editor. The photo inside a template can be filtered, adjusted with a ruler,
 * cropped, and covered with stickers, emoji and text before it is saved and shared. The class
 * implements the listener interfaces of the adapters, the cropper, the ruler, the stickers and the
 * save dialog, so every pick returns to one of its methods. That method either applies the change
 * or, for a locked item, records it as pending (activeTab plus name or folder and position) and
 * starts a rewarded ad; handleCategoryClick then applies it. Heavy work runs on a cached thread
 * pool, and results reach views through the main-looper handler. Several lists and maps are shared
 * under more than one field name.
 */
package com.example.filters.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.canhub.cropper.CropImageView;
import com.example.filters.customSticker.CustomImageView;
import com.example.filters.customSticker.CustomTextView;
import com.example.filters.dataModel.ImageView;
import com.example.filters.dataModel.TextView;
import com.example.filters.models.CameraSubFilter;
import com.example.filters.models.NewColorFilter;
import com.example.filters.models.NewDataModelJson;
import com.example.filters.models.NewDuotone;
import com.example.filters.models.NewFilterDataModel;
import com.example.filters.models.NewFilterModel;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lomographic.vintage.camera.filters.R;
import com.uvstudio.him.photofilterlibrary.PhotoFilter;

import org.wysaid.nativePort.CGENativeLibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdManager;
import app.ads.BillingManager;
import app.billing.CroppingRatioAdapter;
import app.billing.EffectsAdapter;
import app.billing.EmojiAdapter2;
import app.billing.FilterListAdapter;
import app.billing.FontAdapter;
import app.billing.NewFilterAdapter;
import app.billing.RatioSelectListener;
import app.billing.StickerAdapter;
import app.billing.SubFilterAdapter;
import app.callbacks.BottomMenuCallback;
import app.callbacks.SelectionListener;
import app.databinding.AiModelBinding;
import app.databinding.CropperBinding;
import app.databinding.SaveRootBinding;
import app.databinding.StickerEditorBinding;
import app.databinding.StickerRootBinding;
import app.dispatch.SwitchRunnable;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.FileDownloader;
import app.feature.ProgressListener;
import app.listeners.ColorMatrixUpdater;
import app.listeners.DeferredDialogRunnable;
import app.listeners.EditingFramesEmptyClickListener;
import app.listeners.FilterApplyTask;
import app.listeners.FilterBitmapTask;
import app.listeners.FrameLoadTask;
import app.listeners.FramesClickListener;
import app.listeners.FramesClickListener2;
import app.listeners.FramesScreenAction;
import app.listeners.FramesScreenAdObserver;
import app.listeners.FramesScreenCallback;
import app.listeners.FramesScreenCallback2;
import app.listeners.FramesScreenClickListener;
import app.listeners.ScreenColorTask;
import app.listeners.StickerImportResultListener;
import base.HostActivity;
import dialogs.LoadingDialog;
import dialogs.RatingController;
import dialogs.SaveDialog;
import kotlin.jvm.internal.Ref;

/**
 * Frame templates screen. The user's photo sits in a template downloaded by the home screen (its
 * JSON places images and texts on an absolute layout), and can be filtered, adjusted, cropped and
 * decorated with effects, stickers, emoji and texts, then saved and shared.
 */
public final class NewFramesScreen extends HostActivity implements FilterListAdapter.FilterListener,
        SubFilterAdapter.SubFilterListener, NewFilterAdapter.FilterSelectListener,
        EffectsAdapter.EffectClickListener, SelectionListener, FontAdapter.FontSelectListener,
        CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener,
        RatioSelectListener, ProgressListener, BottomMenuCallback, CustomImageView.StickerListener,
        CustomTextView.StickerCallback, SaveDialog.SaveCallback {
    // Read (and ignored) by the screen's listeners and tasks.
    public static final int DEFAULT_INDEX = 0;
    public static final int FRAME_CODE = 0;
    public static final int requestCode = 0;
    public static final int stableFlag = 0;
    public static final int SCREEN_ID = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int defaultIndex = 0;
    public static final int CLINIT_MARKER = 0;
    public static final int CATEGORY_INDEX = 0;
    public static final int screenCode = 0;
    public static final int screenId = 0;
    public static final int initialIndex = 0;

    /**
     * The sub-panel bindings are taken from this one in onCreate, so they all belong to its view
     * tree.
     */
    public StickerEditorBinding mainBinding;
    public CropperBinding croppingRootBinding;
    public AiModelBinding emojieRootBinding;
    public StickerRootBinding stickerRootBinding;
    public SaveRootBinding saveRootMain;

    public FilterListAdapter filterListAdapter;
    public NewFilterAdapter newFilterAdapter;
    public SubFilterAdapter subFilterAdapter;
    public EffectsAdapter effectsAdapter;
    public EmojiAdapter2 emojiAdapter;
    public StickerAdapter stickerAdapter;
    public CroppingRatioAdapter croppingRatioAdapter;
    // The list adapters a purchase refreshes (their pro marks), set once the setup has made them.
    public RecyclerView.Adapter<?> adapterOne;
    public RecyclerView.Adapter<?> adapterTwo;
    public RecyclerView.Adapter<?> adapterThree;
    public RecyclerView.Adapter<?> adapterFour;
    public RecyclerView.Adapter<?> adapterFive;
    public RecyclerView.Adapter<?> adapterSix;
    public RecyclerView.Adapter<?> adapterSeven;

    // The asset lists (new_assets.json, color_filter.json, duotone.json, newColor.json,
    // cameraSubFilter.json); each is read under more than one name.
    public final ArrayList<NewDataModelJson> assetModels = new ArrayList<>();
    /**
     * Each alias is the same list object as the field above it, so filling or clearing one name
     * changes every name.
     */
    public final ArrayList<NewDataModelJson> dataModelList = assetModels;
    public final ArrayList<NewFilterModel> filterModels = new ArrayList<>();
    public final ArrayList<NewFilterModel> filterGroups = filterModels;
    public final ArrayList<NewDuotone> duotones = new ArrayList<>();
    public final ArrayList<NewDuotone> colorGroups = duotones;
    public final ArrayList<NewColorFilter> colorFilters = new ArrayList<>();
    public final ArrayList<NewColorFilter> colorFilterList = colorFilters;
    public final ArrayList<NewColorFilter> colorToneList = colorFilters;
    public final ArrayList<CameraSubFilter> cameraSubFilters = new ArrayList<>();
    // Filter and effect categories with their sizes, from new_assets.json.
    public final ArrayList<NewFilterDataModel> filterDataList = new ArrayList<>();
    public final ArrayList<NewFilterDataModel> filterItems = filterDataList;
    public final ArrayList<NewFilterDataModel> effectDataList = new ArrayList<>();
    // The template's images and texts, in JSON order.
    public final ArrayList<ImageView> imageViews = new ArrayList<>();
    public final ArrayList<ImageView> imageViewModels = imageViews;
    public final ArrayList<TextView> textViews = new ArrayList<>();
    public final ArrayList<TextView> textViewModels = textViews;
    public String[] fontList;
    // The feedback reasons ticked in the save panel, by reason number.
    public final HashMap<Integer, String> feedbackOptions = new HashMap<>();
    public final HashMap<Integer, String> feedbackReasons = feedbackOptions;
    public final HashMap<Integer, String> selectedReasons = feedbackOptions;

    // mainBitmap: the photo as loaded or cropped; originalBitmap: the same picture, which filters
    // start from; editedBitmap: the filtered picture shown; previewBitmap: the saved frame.
    public Bitmap mainBitmap;
    /**
     * Filters read originalBitmap, never editedBitmap, so a second filter replaces the first
     * instead of stacking on it.
     */
    public Bitmap originalBitmap;
    public Bitmap editedBitmap;
    public Bitmap previewBitmap;
    /**
     * One processor instance is reused for every ciao, lomo and polar filter.
     */
    public final PhotoFilter filterProcessor = new PhotoFilter();

    // Adjustments (brightness, contrast, warmth, vignette, blur) and the one the ruler edits.
    public int adjustmentType;
    /**
     * 50, 1.0f, 50, 0 and 0.0f are the neutral values that resetAdjustments returns to.
     */
    public int brightnessProgress = 50;
    public float contrast = 1.0f;
    public int warmthProgress = 50;
    public int vignetteProgress;
    /**
     * The blur amount; the ruler shows four times this value.
     */
    public float adjustmentValue;

    // The user photo's drag, pinch and rotate state (ViewTouchHandler).
    public int touchMode;
    public final int dragMode = 1;
    public final int zoomMode = 2;
    public float initialSpacing = 1.0f;
    public float initialRotation;
    public float currentRotation;
    public final PointF midPoint = new PointF();
    public final PointF touchDownPoint = new PointF();
    public float[] pointerCoords;
    public boolean isReleased;
    public float offsetX;
    public float offsetY;

    // The template's layout: frame size and the factor from its dp to this screen's pixels.
    public int frameHeight;
    public int screenWidth;
    public int screenHeight;
    public double scaleFactor = 1.0;

    public CustomImageView imageSticker;
    public CustomTextView textSticker;
    public View overlayView;
    /**
     * The starting colour for new text; it stays black until changed.
     */
    public int textColor = Color.BLACK;
    /**
     * Cleared by the addText menu entry, so the text panel creates a new text rather than editing
     * a selected one.
     */
    public boolean textEditMode;

    // The pending item a reward unlocks: tab 1 filter, 2 effect, 3 sticker, 4 emoji.
    public int activeTab;
    public String currentFilterName = "";
    public int currentFilterPosition;
    public String currentCategory = "";
    public int categoryPosition;
    public boolean userDataSaving;

    public LoadingDialog loadingDialog;
    public Dialog loaderDialog;
    /**
     * exitDialog and rateUsDialog are set to the same dialog in setupExitDialog.
     */
    public Dialog exitDialog;
    public Dialog rateUsDialog;
    public RatingController ratingController;
    public SaveDialog saveDialog;
    public TemplateView backAdView;
    public AdView bannerAdView;

    public String imagePath;
    public String stickerPath;
    public Uri shareUri;
    public boolean isSaved;
    public boolean imageLoaded;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = handler;
    /**
     * A cached pool starts a thread per waiting task, so several tasks can run at once. For
     * example, quick ruler moves can start overlapping FilterBitmapTasks.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final View.OnClickListener rootClickListener = new EditingFramesEmptyClickListener(1);
    /**
     * One bottom slide shared by every panel that uses beginSlideTransition.
     */
    public final Slide slideTransition = new Slide(Gravity.BOTTOM);
    public final ActivityResultLauncher<Intent> imagePickerLauncher;

    public NewFramesScreen() {
        // Registered in the constructor because result launchers must be registered before the
        // activity reaches STARTED; StickerImportResultListener receives the picked image.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new StickerImportResultListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The root view must be set before the sub-bindings are read from it.
        mainBinding = StickerEditorBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.root);
        croppingRootBinding = mainBinding.cropper;
        emojieRootBinding = mainBinding.aiModel;
        saveRootMain = mainBinding.saveRoot;
        stickerRootBinding = mainBinding.stickerRoot;
        // The frame starts as wide as the screen; the template's ratio turns it into the height.
        frameHeight = getResources().getDisplayMetrics().widthPixels;
        // The dialogs are built before the setup action runs, so anything it shows already exists.
        loadingDialog = new LoadingDialog(this);
        saveDialog = new SaveDialog(this, this);
        ratingController = new RatingController(this);
        setupExitDialog();

        // Runs synchronously. The bitmap and adapter copies below read whatever this action leaves
        // in those fields, so it has to run first.
        new FramesScreenAction(this, 0).run();
        // Filters start from originalBitmap, which only gets the loaded photo at this point.
        originalBitmap = mainBitmap;
        // The adapters are copied after setup. notifyChanged still skips a null one.
        adapterOne = filterListAdapter;
        adapterTwo = subFilterAdapter;
        adapterThree = newFilterAdapter;
        adapterFour = effectsAdapter;
        adapterFive = stickerAdapter;
        adapterSix = emojiAdapter;
        adapterSeven = croppingRatioAdapter;
        // The ruler starts at its middle, matching the neutral adjustment values.
        mainBinding.stickerView.setProgress(50);

        // With the ad-free flag saved, billing is never contacted; ads are hidden and premium is
        // set locally.
        if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
            hideAdLoader();
            BillingManager.setPremium(true);
        } else {
            // Otherwise billing connects with the subscription and one-time ids and keeps
            // observing products and purchases for this screen's lifetime.
            BillingManager.connect(AppConfig.subscriptionIds, AppConfig.oneTimePurchaseIds, this,
                    new FramesScreenCallback(this));
            BillingManager.observeProducts(this, new FramesScreenAdObserver(this));
            BillingManager.observePurchases(this, new FramesScreenCallback2(this));
        }
        AppUtils.logAnalyticsEvent(this, "open_frames_screen");
    }

    // The back dialog (leave, stay, rate us), with its native ad.
    private void setupExitDialog() {
        View view = View.inflate(this, R.layout.back_dialog_ads, null);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background and match-parent size, so the layout itself draws the whole
            // dialog.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -1);
        }
        // Back and outside taps cannot close it; only its three entries can.
        dialog.setCancelable(false);
        exitDialog = dialog;
        rateUsDialog = dialog;
        backAdView = view.findViewById(R.id.ad_view_container);
        view.findViewById(R.id.textView27).setOnClickListener(new FramesScreenClickListener(this, 0));
        view.findViewById(R.id.textView25).setOnClickListener(new FramesClickListener(this, 0));
        View rateUs = view.findViewById(R.id.textView26);
        rateUs.setOnClickListener(new FramesClickListener2(this, 0));
        // The rate-us entry is hidden only when the saved value equals "no"; a missing value keeps
        // it visible.
        if (Objects.equals(AppUtils.getStringPref("user_rating"), "no")) {
            rateUs.setVisibility(View.GONE);
        }
    }

    public static final void loadBannerAd(NewFramesScreen screen) {
        // The container is made visible before the banner is measured, and any old banner is
        // removed, so repeated calls keep one banner.
        View container = screen.mainBinding.containerLayout;
        container.setVisibility(View.VISIBLE);
        screen.bannerAdView = new AdView(screen);
        screen.bannerAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        screen.mainBinding.containerLayout.removeAllViews();
        screen.mainBinding.containerLayout.addView(screen.bannerAdView);
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        // The container's width is 0 before layout, so the screen width is used instead. For
        // example, 1080 px at density 2.625 gives a 411 dp adaptive banner.
        float width = container.getWidth() == 0 ? metrics.widthPixels : container.getWidth();
        screen.bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(screen,
                (int) (width / metrics.density)));
        screen.bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    // Lays a downloaded filter picture over the photo, off the main thread.
    public static final void loadImageFile(NewFramesScreen screen, String path) {
        // A missing file only shows a message; an existing one is handed to SwitchRunnable 10 on
        // the pool.
        if (new File(path).exists()) {
            screen.executor.execute(new SwitchRunnable(10, screen, path));
        } else {
            AppUtils.showActivityMessage(screen, String.valueOf(screen.getString(R.string.file_not_found)));
        }
    }

    // After a reward: unlocks the pending item and applies it.
    public static final void handleCategoryClick(NewFramesScreen screen) {
        // Reads the pending item recorded by the select methods before the ad; it must be called
        // only after they ran.
        switch (screen.activeTab) {
            case 1:
                // Records the name and position in the string cache, then applies the filter and
                // refreshes the sub-filter list.
                AppUtils.stringCacheTwo.put(screen.currentFilterName, screen.currentFilterPosition);
                screen.applyFilterByName(screen.currentFilterPosition, screen.currentFilterName);
                notifyChanged(screen.subFilterAdapter);
                break;
            case 2:
                AppUtils.stringCacheOne.put(screen.currentFilterName, screen.currentFilterPosition);
                screen.loadEffectAsset(screen.currentFilterPosition, screen.currentFilterName);
                notifyChanged(screen.effectsAdapter);
                break;
            case 3:
                // Passes categoryPosition minus one, for example 3 for the item at position 4,
                // together with false.
                AppUtils.accessIntCacheTwo(screen.categoryPosition - 1, false);
                screen.loadStickerAsset(screen.categoryPosition, screen.currentCategory);
                notifyChanged(screen.stickerAdapter);
                break;
            case 4:
                AppUtils.accessIntCacheOne(screen.categoryPosition - 1, false);
                screen.loadStickerAsset(screen.categoryPosition, screen.currentCategory);
                notifyChanged(screen.emojiAdapter);
                break;
            // Any other tab, such as 0 when no panel has set one, only logs.
            default:
                Log.d("myClick", String.valueOf(screen.activeTab));
                break;
        }
    }

    private static void notifyChanged(RecyclerView.Adapter<?> adapter) {
        // Adapters not yet created are skipped instead of failing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // Distance between the first two fingers.
    public static final float getPointerDistance(MotionEvent event) {
        // Needs at least two pointers; getX(1) throws IllegalArgumentException when only one is
        // down. Fingers at (3,4) and (0,0) give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Angle in degrees of the line between the first two fingers.
    public static final float getRotationAngle(MotionEvent event) {
        double x = event.getX(0) - event.getX(1);
        double y = event.getY(0) - event.getY(1);
        // atan2 gives -180 to 180 degrees. Fingers at (10,10) and (0,0) give 45.
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    public final void beginTransition() {
        // A null transition makes TransitionManager use its default AutoTransition.
        TransitionManager.beginDelayedTransition(mainBinding.root, null);
    }

    public final void beginSlideTransition() {
        TransitionManager.beginDelayedTransition(mainBinding.root, slideTransition);
    }

    public final void showLoader() {
        // Not shown while finishing, and not shown twice when it is already up.
        if (!isFinishing() && loaderDialog != null && !loaderDialog.isShowing()) {
            loaderDialog.show();
        }
    }

    public final void setLoadingVisible(boolean visible) {
        // Nothing is posted once the screen is finishing or destroyed, or while the loader dialog
        // is null.
        if (!isFinishing() && !isDestroyed() && loaderDialog != null) {
            mainHandler.post(new DeferredDialogRunnable(visible, this, 0));
        }
    }

    // The user is pro: no banner, no native ads.
    public final void hideAdLoader() {
        // Saves "1" as the pro flag, then hides the banner container and both native ad spots.
        AppUtils.saveProUser("1");
        mainBinding.containerLayout.setVisibility(View.GONE);
        // Guarded because hideAdLoader may run when the exit dialog's ad view is not set.
        if (backAdView != null) {
            backAdView.setVisibility(View.GONE);
        }
        saveRootMain.adViewContainer2.setVisibility(View.GONE);
    }

    public final void resetAdjustments() {
        // Resets only the fields; it neither moves the ruler nor redraws the photo.
        brightnessProgress = 50;
        contrast = 1.0f;
        warmthProgress = 50;
        vignetteProgress = 0;
        adjustmentValue = 0.0f;
    }

    // Adds a downloaded effect or sticker picture to the frame as a movable sticker.
    public final void addStickerView(String path) {
        // A missing downloaded file shows filter_not_found and adds nothing.
        if (!AppUtils.fileExists(path)) {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.filter_not_found)));
            return;
        }
        CustomImageView sticker = new CustomImageView(this, null, 6, 0);
        sticker.listener = this;
        sticker.setImagePath(path);
        placeSticker(sticker);
    }

    // Adds a picture the user imported from the gallery (already copied to stickerPath).
    public final void addSticker(String path) {
        CustomImageView sticker = new CustomImageView(this, null, 6, 0);
        sticker.listener = this;
        // Passes 1024 as the scale-down size for the imported picture.
        sticker.setScaleDownImagePath(path, 1024);
        placeSticker(sticker);
        // The loader is hidden both by a posted task and by an immediate dismiss when it is
        // showing.
        setLoadingVisible(false);
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
    }

    private void placeSticker(CustomImageView sticker) {
        // A 120 dp square centred in the container. The last sticker placed becomes imageSticker
        // and overlayView, so later edits go to it.
        int size = AppUtils.dpToPx(120.0f, this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        sticker.setLayoutParams(params);
        sticker.setDefaultPending();
        mainBinding.stickerContainer.addView(sticker);
        imageSticker = sticker;
        overlayView = sticker.getImageView();
    }

    public final void applyFilterByName(int index, String categoryName) {
        currentFilterName = categoryName;
        currentFilterPosition = index;
        // Collects garbage before a new full-size bitmap is made.
        AppUtils.collectGarbage();
        switch (categoryName) {
            case "ciao":
            case "lomo":
            case "polar": {
                // Returns null when there is no originalBitmap; the shown image and the
                // adjustments then stay as they were.
                Bitmap filtered = applyPhotoFilter(categoryName, index);
                if (filtered != null) {
                    editedBitmap = filtered;
                    mainBinding.mainImageView.setImageBitmap(editedBitmap);
                    // Adjustments go back to neutral after a new filter; the ruler position is
                    // left unchanged.
                    resetAdjustments();
                }
                return;
            }
            case "graina4":
                runOnCategory(colorFilters, categoryName, index, 0);
                return;
            case "duotone":
            case "duotone1":
                runOnCategory(duotones, categoryName, index, 1);
                return;
            case "color2":
            case "color3":
                runOnCategory(filterModels, categoryName, index, 2);
                return;
            case "moodytones":
            case "lomocolor":
            case "euro":
            case "lomovintage":
            case "fresh":
            case "caramellatte":
                runOnCategory(colorFilters, categoryName, index, 3);
                return;
            case "blackwhite":
            case "hipstamatic":
            case "paper":
            case "retro":
            case "lineart":
            case "vintage":
            case "lightleak":
            case "lomocamera":
            case "cinematic":
                // Every entry whose name matches runs, on the calling thread, at intensity 0.7.
                // The index must lie inside that entry's config list, or get throws
                // IndexOutOfBoundsException. The result is posted to the main looper through
                // SwitchRunnable 9.
                for (CameraSubFilter filter : cameraSubFilters) {
                    if (Objects.equals(filter.getFilterName(), categoryName) && originalBitmap != null) {
                        String config = filter.getFilterConfigs().get(index);
                        editedBitmap = CGENativeLibrary.filterImage_MultipleEffects(originalBitmap, config, 0.7f);
                        mainHandler.post(new SwitchRunnable(9, editedBitmap, this));
                    }
                }
                return;
            default: {
                // Every other filter is a picture laid over the photo.
                String assetPath = "assets/filter/" + categoryName + "/" + index + ".webp";
                // For category c and index 2 the path is assets/filter/c/2.webp;
                // FramesScreenAdObserver gets the download result.
                FileDownloader.downloadFile(assetPath, this, new FramesScreenAdObserver(this), loadingDialog);
            }
        }
    }

    private Bitmap applyPhotoFilter(String categoryName, int index) {
        Bitmap source = originalBitmap;
        if (source == null) {
            return null;
        }
        // Indexes 0 to 3 pick their own filter, and 4 or above all fall to the last one; for
        // example, lomo with index 7 uses eleven.
        if (categoryName.equals("ciao")) {
            switch (index) {
                case 0: return filterProcessor.one(this, source);
                case 1: return filterProcessor.two(this, source);
                case 2: return filterProcessor.three(this, source);
                case 3: return filterProcessor.four(this, source);
                default: return filterProcessor.five(this, source);
            }
        }
        if (categoryName.equals("lomo")) {
            switch (index) {
                case 0: return filterProcessor.six(this, source);
                case 1: return filterProcessor.seven(this, source);
                case 2: return filterProcessor.eight(this, source);
                case 3: return filterProcessor.nine(this, source);
                default: return filterProcessor.eleven(this, source);
            }
        }
        // Reached by polar and by any name other than ciao or lomo.
        switch (index) {
            case 0: return filterProcessor.twelve(this, source);
            case 1: return filterProcessor.thirteen(this, source);
            case 2: return filterProcessor.fourteen(this, source);
            case 3: return filterProcessor.fifteen(this, source);
            default: return filterProcessor.sixteen(this, source);
        }
    }

    // Starts the colour task of kind for the list entry of the category: 0 grain with a colour,
    // 1 duotone, 2 RGB matrix, 3 colour tone.
    private void runOnCategory(ArrayList<?> list, String categoryName, int index, int kind) {
        // An empty list shows filter_not_found, but a list with no matching category does nothing
        // at all.
        if (list.isEmpty()) {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.filter_not_found)));
            return;
        }
        // Every matching position starts its own task, not only the first.
        for (int position = 0; position < list.size(); position++) {
            Object entry = list.get(position);
            // Entries that are neither NewColorFilter nor NewDuotone are cast to NewFilterModel.
            // String.valueOf turns a null category into "null".
            String category = entry instanceof NewColorFilter ? ((NewColorFilter) entry).getCategory()
                    : entry instanceof NewDuotone ? ((NewDuotone) entry).getCategory()
                    : String.valueOf(((NewFilterModel) entry).getFilterCategory());
            if (!Objects.equals(category, categoryName)) {
                continue;
            }
            if (kind == 0) {
                executor.execute(new ScreenColorTask(this, position, index, 2));
            } else if (kind == 1) {
                executor.execute(new ColorMatrixUpdater(this, position, index, 1));
            } else if (kind == 2) {
                executor.execute(new ColorMatrixUpdater(this, position, index, 0));
            } else {
                executor.execute(new FilterApplyTask(this, position, index, 2));
            }
        }
    }

    public final void loadEffectAsset(int index, String categoryName) {
        // Category c with index 4 gives assets/effect/c/4.webp; FramesScreenCallback receives the
        // result.
        String assetPath = "assets/effect/" + categoryName + "/" + index + ".webp";
        FileDownloader.downloadFile(assetPath, this, new FramesScreenCallback(this), loadingDialog);
    }

    public final void loadStickerAsset(int index, String categoryName) {
        // The folder sits directly under assets/, so folder f with index 1 gives assets/f/1.webp;
        // FramesScreenCallback2 receives the result.
        String assetPath = "assets/" + categoryName + "/" + index + ".webp";
        FileDownloader.downloadFile(assetPath, this, new FramesScreenCallback2(this), loadingDialog);
    }

    public final File createTempImageFile() {
        try {
            // createTempFile inserts a random part between prefix and suffix. A null external
            // cache dir makes it use the system temp dir.
            File file = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", getExternalCacheDir());
            // Sets stickerPath as a side effect; on failure stickerPath keeps its old value and
            // null is returned.
            stickerPath = file.getAbsolutePath();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final String readAssetText(String fileName) {
        try {
            InputStream stream = getAssets().open(fileName);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            // Decoded as UTF-8; null is returned when the asset cannot be opened or read.
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // resolveActivity returns null when no installed app handles the pick, and a message is
        // shown instead of launching.
        if (intent.resolveActivity(getPackageManager()) != null) {
            imagePickerLauncher.launch(intent);
        } else {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.something_went_wrong)));
        }
    }

    // A copy of the saved frame in the app's own folder, for sharing; returns its path.
    public final String saveBitmapToFile(Bitmap bitmap) throws IOException {
        // The saveData folder under the app's storage root is created on first use.
        File folder = new File(AppUtils.getStorageRootPath(this), "saveData");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, "JPEG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = new FileOutputStream(file);
        try {
            // JPEG at quality 100. The stream is closed in finally even when compress or flush
            // throws, and an IOException reaches the caller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.flush();
        } finally {
            stream.close();
        }
        return file.toString();
    }

    public final void shareToPackage(String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The receiving app gets read access to the content URI only through this flag.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            // Limits the share to one package. Any failure, such as ActivityNotFoundException when
            // that app is missing, falls back to the chooser.
            intent.setPackage(packageName);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            shareWithChooser();
        }
    }

    public final void shareWithChooser() {
        // Without a saved shareUri, only a message is shown.
        if (shareUri == null) {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.file_not_found)));
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            startActivity(Intent.createChooser(intent, "Share File"));
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.something_went_wrong)));
        }
    }

    // A locked item: a rewarded ad unlocks it (AdLoadListener, then AdFailureListener).
    private void unlockWithAd() {
        // Checked first, so no loader appears when offline.
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.internet_not_connected)));
            return;
        }
        // The loader shows before the rewarded ad starts loading, so the wait is visible.
        setLoadingVisible(true);
        AdManager.loadAndShowRewarded(this, new AdLoadListener(this));
    }

    // Bottom menu and adjustments menu entries.
    @Override
    public final void onMenuItemSelected(String value) {
        switch (value) {
            case "addText":
                // Makes the text panel create a new text rather than edit the selected one.
                textEditMode = false;
                beginSlideTransition();
                mainBinding.textInput.setText("");
                mainBinding.textLayout.setVisibility(View.VISIBLE);
                mainBinding.textInput.requestFocus();
                AppUtils.toggleKeyboard(this);
                return;
            case "filters":
                // The tab is set when a panel opens, so a later reward knows which kind of item to
                // unlock.
                activeTab = 1;
                showOptions(mainBinding.filterListRecyclerView);
                return;
            case "effects":
                activeTab = 2;
                showOptions(mainBinding.newFilterRecyclerView);
                return;
            case "adjustments":
                showOptions(mainBinding.bottomAdjustmentsMenu);
                mainBinding.stickerView.setVisibility(View.VISIBLE);
                return;
            case "crop":
                // Crop reuses the crop button's click action, with cropButton as the clicked view.
                new FramesClickListener(this, 3).onClick(mainBinding.cropButton);
                return;
            case "sticker":
                // The sticker and emoji panels set only the tab here, because onStickerSelected
                // does not set it.
                activeTab = 3;
                beginSlideTransition();
                stickerRootBinding.root.setVisibility(View.VISIBLE);
                return;
            case "emojie":
                activeTab = 4;
                beginSlideTransition();
                emojieRootBinding.getRoot().setVisibility(View.VISIBLE);
                return;
            case "reset":
                // Type 0 makes onProgress ignore the ruler reset below; the filtered picture is
                // shown without adjustments.
                adjustmentType = 0;
                resetAdjustments();
                mainBinding.stickerView.setProgress(50);
                mainBinding.mainImageView.setImageBitmap(editedBitmap);
                return;
            case "brightness":
                selectAdjustment(1, brightnessProgress);
                return;
            case "contrast":
                // Contrast 1.0 puts the ruler at 50, and 1.5 puts it at 75.
                selectAdjustment(2, Math.round(contrast * 50));
                return;
            case "warm":
                selectAdjustment(3, warmthProgress);
                return;
            case "vignette":
                selectAdjustment(4, vignetteProgress);
                return;
            case "blur":
                // A blur of 2.5 puts the ruler at 10.
                selectAdjustment(5, Math.round(adjustmentValue * 4));
                return;
            default:
                Log.d("myMenu", value);
        }
    }

    // Opens the tools panel with one list (or the adjustments menu) in it.
    private void showOptions(View list) {
        // The transition starts first so it animates every visibility change below: all lists are
        // hidden, then the one asked for is shown.
        beginTransition();
        mainBinding.mainOptionsLayout.setVisibility(View.GONE);
        mainBinding.mainToolsLayout.setVisibility(View.GONE);
        mainBinding.filterListRecyclerView.setVisibility(View.GONE);
        mainBinding.newFilterRecyclerView.setVisibility(View.GONE);
        mainBinding.bottomAdjustmentsMenu.setVisibility(View.GONE);
        mainBinding.stickerView.setVisibility(View.GONE);
        mainBinding.subOptionsLayout.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        mainBinding.optionsLayout.setVisibility(View.VISIBLE);
    }

    private void selectAdjustment(int type, int progress) {
        // The type is set before the ruler moves, so any onProgress caused by the move updates
        // this adjustment.
        adjustmentType = type;
        mainBinding.stickerView.setProgress(progress);
    }

    // The ruler's value, for the adjustment picked in the adjustments menu.
    @Override
    public final void onProgress(int progress) {
        switch (adjustmentType) {
            case 1:
                brightnessProgress = progress;
                break;
            case 2:
                // The inverse of the menu mapping: progress 75 gives contrast 1.5.
                contrast = progress / 50.0f;
                break;
            case 3:
                warmthProgress = progress;
                break;
            case 4:
                vignetteProgress = progress;
                break;
            case 5:
                // Progress 10 gives a blur of 2.5.
                adjustmentValue = progress / 4.0f;
                break;
            default:
                // With no adjustment picked, the method returns before any task starts.
                Log.d("myAdjustment", "No thing select");
                return;
        }
        // Each accepted change starts a new FilterBitmapTask on the pool, with a fresh empty
        // holder.
        executor.execute(new FilterBitmapTask(this, new Ref.ObjectRef()));
    }

    // The ruler started moving; the adjustment is applied once it settles (onProgress).
    @Override
    public final void onFinished() {
        // Only logs; nothing is applied until onProgress.
        Log.d("myAdjustment", "ruler moving, type " + adjustmentType);
    }

    // A filter category: its numbered filters are shown.
    @Override
    public final void onFilterClicked(int size, String categoryName) {
        AppUtils.logAnalyticsEvent(this, "frames_filter_" + categoryName);
        beginTransition();
        // The category and count are set before notifying, so the list rebinds with the new
        // filters.
        subFilterAdapter.categoryName = categoryName;
        subFilterAdapter.itemCount = size;
        subFilterAdapter.notifyDataSetChanged();
        mainBinding.filterListRecyclerView.setVisibility(View.GONE);
        mainBinding.effectsRecyclerView.setVisibility(View.GONE);
        mainBinding.subFilterRecyclerView.setVisibility(View.VISIBLE);
        mainBinding.subOptionsLayout.setVisibility(View.VISIBLE);
    }

    // One numbered filter.
    @Override
    public final void onFilterSelected(int position, String categoryName, boolean locked) {
        // The pending fields are set before branching, so handleCategoryClick can read them after
        // the ad.
        activeTab = 1;
        currentFilterName = categoryName;
        currentFilterPosition = position;
        if (locked) {
            unlockWithAd();
        } else {
            applyFilterByName(position, categoryName);
        }
    }

    // An effect category: its numbered effects are shown.
    @Override
    public final void onFilterSelected(int size, String categoryName) {
        AppUtils.logAnalyticsEvent(this, "frames_effect_" + categoryName);
        beginTransition();
        // The category and count are set before notifying, so the effect list rebinds with them.
        effectsAdapter.categoryName = categoryName;
        effectsAdapter.itemCount = size;
        effectsAdapter.notifyDataSetChanged();
        mainBinding.newFilterRecyclerView.setVisibility(View.GONE);
        mainBinding.subFilterRecyclerView.setVisibility(View.GONE);
        mainBinding.effectsRecyclerView.setVisibility(View.VISIBLE);
        mainBinding.subOptionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onEffectSelected(int position, String categoryName, boolean locked) {
        // The pending fields are set before branching, so the reward path applies this effect.
        activeTab = 2;
        currentFilterName = categoryName;
        currentFilterPosition = position;
        if (locked) {
            unlockWithAd();
        } else {
            loadEffectAsset(position, categoryName);
        }
    }

    // A sticker or an emoji (activeTab tells which panel is open).
    @Override
    public final void onStickerSelected(int position, String folderName, boolean locked) {
        // The category and position are saved for the reward path; activeTab keeps the value set
        // when the panel opened.
        currentCategory = folderName;
        categoryPosition = position;
        if (locked) {
            unlockWithAd();
        } else {
            loadStickerAsset(position, folderName);
        }
    }

    // A font of the text panel.
    @Override
    public final void onItemClick(int position, String fontName) {
        try {
            // createFromAsset throws a RuntimeException for a missing or unreadable font; it is
            // caught, leaving the old typeface. The font goes both to the input and to the
            // selected text, when there is one.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "font/" + fontName);
            mainBinding.textInput.setTypeface(typeface);
            if (textSticker != null) {
                textSticker.setTypeface(typeface);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    // A crop ratio.
    @Override
    public final void onItemSelected(int position) {
        kotlin.Pair<Integer, Integer>[] presets = AppConfig.resolutionPresets;
        // Positions beyond the presets are ignored. A 16 and 9 preset shows "16X9".
        if (position < presets.length) {
            croppingRootBinding.cropImageView.setAspectRatio(presets[position].getFirst(), presets[position].getSecond());
            croppingRootBinding.ratioText.setText(presets[position].getFirst() + "X" + presets[position].getSecond());
        }
    }

    @Override
    public final void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        // Only a load error is handled here; on success the cropper stays open for cropping.
        if (error != null) {
            hideCropper();
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.something_went_wrong)));
        }
    }

    @Override
    public final void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        hideCropper();
        // A crop error or a missing URI leaves cropped null, and result_is_null is shown.
        Uri uri = result.getError() == null ? result.getUriContent() : null;
        Bitmap cropped = uri != null ? AppUtils.loadBitmapFromUri(uri) : null;
        if (cropped == null) {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.result_is_null)));
            return;
        }
        // All three bitmaps point at the crop, so later filters start from it; the ruler is not
        // moved.
        mainBitmap = cropped;
        originalBitmap = cropped;
        editedBitmap = cropped;
        mainBinding.mainImageView.setImageBitmap(cropped);
        resetAdjustments();
    }

    private void hideCropper() {
        // Checked so the slide is only started when the cropper is actually open.
        if (croppingRootBinding.root.getVisibility() == View.VISIBLE) {
            beginSlideTransition();
            croppingRootBinding.root.setVisibility(View.GONE);
        }
    }

    // A tap on an image sticker selects it.
    @Override
    public final void stickerViewClickDown(View view) {
        // The view must be a CustomImageView, or the cast throws; it becomes the target of later
        // sticker edits.
        imageSticker = (CustomImageView) view;
        overlayView = imageSticker.getImageView();
        // The gradient controls are shown, with a transition, only when they are hidden.
        if (mainBinding.gradientLayout.getVisibility() != View.VISIBLE) {
            beginTransition();
            mainBinding.gradientLayout.setVisibility(View.VISIBLE);
        }
    }

    // A tap on a text selects it for styling.
    @Override
    public final void stickerTextViewClickDown(View view) {
        // The view must be a CustomTextView; it becomes the target of font and style changes.
        textSticker = (CustomTextView) view;
        if (mainBinding.textEditLayout.getVisibility() != View.VISIBLE) {
            beginSlideTransition();
            mainBinding.textEditLayout.setVisibility(View.VISIBLE);
        }
    }

    // Yes in the save dialog: the frame is drawn and saved off the main thread.
    @Override
    public final void onSaveClick() {
        // Without storage access, permission is requested and the method returns; the user must
        // tap save again.
        if (!AppUtils.isStorageAllowed(this)) {
            AppUtils.requestStoragePermission(this);
            return;
        }
        AppUtils.logAnalyticsEvent(this, "frames_saving");
        showLoader();
        // Posted after showLoader, so the loader is up before FrameLoadTask runs.
        mainHandler.post(new FrameLoadTask(this, 5));
    }

    @Override
    public final void onBackPressed() {
        // Each back press closes one panel, checked in this order; the exit dialog appears only
        // when none is open.
        if (stickerRootBinding.root.getVisibility() == View.VISIBLE) {
            beginSlideTransition();
            stickerRootBinding.root.setVisibility(View.GONE);
        } else if (emojieRootBinding.getRoot().getVisibility() == View.VISIBLE) {
            beginSlideTransition();
            emojieRootBinding.getRoot().setVisibility(View.GONE);
        } else if (saveRootMain.root.getVisibility() == View.VISIBLE) {
            beginSlideTransition();
            saveRootMain.root.setVisibility(View.GONE);
        } else if (croppingRootBinding.root.getVisibility() == View.VISIBLE) {
            hideCropper();
        } else if (mainBinding.textLayout.getVisibility() == View.VISIBLE) {
            beginTransition();
            mainBinding.textLayout.setVisibility(View.GONE);
        } else if (mainBinding.optionsLayout.getVisibility() == View.VISIBLE) {
            // Open options close through the effects button's click action 2.
            new FramesScreenClickListener(this, 2).onClick(mainBinding.effectsButton);
        } else {
            AppUtils.logAnalyticsEvent(this, "frames_back");
            exitDialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        // Shutdown lets running tasks finish. Removing queued callbacks stops posted work from
        // touching views after destroy.
        executor.shutdown();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
