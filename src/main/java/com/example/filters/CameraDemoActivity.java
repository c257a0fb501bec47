/*
 * Runs a live camera screen whose preview is shaped by a filter config string. The string is a
 * chosen base or sub-filter plus optional vignette, light-leak and dust effects, and it is rebuilt
 * on each change and also handed to the capture call. onCreate binds the layout by hand, wires the
 * buttons, fills the filter and sub-filter lists from a saved preference or asset JSON, and sets
 * up billing and ad state. Scroll listeners act once a list comes to rest and take the centered
 * item as the active choice, keeping positions in the shared CameraState fields. The effect
 * toggles change fields, show a short overlay label and reapply the config through applyFilterAt,
 * so buildFilterConfig reads the values each toggle has just set.
 */
package com.example.filters;

import app.billing.CameraFilterAdapter;
import app.billing.CameraFilterAdapter2;
import app.billing.CameraLightAdapter;
import app.billing.CameraSubFilterAdapter;

import ads.AdManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import base.HostActivity;

import app.ads.BillingManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callbacks.CallbackDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.filters.activities.CameraPreview;
import com.example.filters.customSticker.CameraMenu;
import com.example.filters.models.CameraFilter;
import com.example.filters.models.CameraSubFilter;
import com.example.filters.utility.SpeedyLinearLayoutManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.lomographic.vintage.camera.filters.R;

import app.config.RemoteConfig;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.databinding.CameraScreenBinding;
import app.databinding.MainBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dispatch.ActivityTask;
import app.dispatch.ActivityTaskNoFilter;
import app.dispatch.BannerRemoteFlagObserver;
import app.dispatch.BannerVisibilityObserver;
import app.dispatch.CameraButtonListener;
import app.dispatch.CameraClickListener;
import app.dispatch.CameraFilterListType;
import app.dispatch.CameraNavListener;
import app.dispatch.DialogVisibilityTask;
import app.dispatch.SwitchRunnable;
import app.dispatch.PurchaseBannerObserver;
import app.dispatch.ScreenActionListener;
import dispatch.SurfaceCreateCallback;
import app.dispatch.TouchHandler;

import app.feature.AppConfig;
import app.feature.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraGLSurfaceViewWithTexture;
import org.wysaid.view.CameraRecordGLSurfaceView;

import pub.devrel.easypermissions.EasyPermissions;

import prefs.PrefsHolder;

import pub.devrel.easypermissions.AppSettingsDialog;

import storage.StorageDirs;

import app.dispatch2.ActionRunner;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import utils.BitmapUtils;
import app.camera.CameraState;

public final class CameraDemoActivity extends HostActivity implements CameraMenu.MenuCallback, CameraFilterAdapter2.FilterCallback, CameraSubFilterAdapter.CameraSubFilterClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Static, so these three lists are reachable through the class and not only through this
     * instance. onDestroy sets all three back to null so the class does not keep the views of a
     * finished activity alive.
     */
    public static RecyclerView lightLeakRecycler;
    public static RecyclerView cameraModeRecycler;
    public static RecyclerView filtersRecycler;
    /**
     * The last config string sent to the GL view by applyFilterConfig, applyFilterAt or
     * applyDefaultLightLeak. takePicture passes it to the capture call, so it is null until one of
     * those has run without throwing.
     */
    public String currentFilterConfig;
    public CameraFilterAdapter cameraModeAdapter;
    public SpeedyLinearLayoutManager speedyLayoutManager;
    public ImageView dustButton;
    public ImageView vignetteButton;
    public ImageView calendarButton;
    public ImageView gridButton;
    public ImageView galleryButton;
    public LinearSnapHelper snapHelper;
    /**
     * Index into filters of the item the filter list last came to rest on. applyFilterSelection
     * reads it with filters.get, so it has to stay below filters.size().
     */
    public int currentFilterIndex;
    public int currentCategoryIndex;
    public ConstraintLayout otherControls;
    public AdView adView;
    public ImageView lightLeakButton;
    public ImageView settingsButton;
    public CircleImageView lastImageButton;
    /**
     * Set to null at the start of applyFilterAt and applyDefaultLightLeak, so it is still null
     * after either of them throws while building or applying the config.
     */
    public String lightFilterConfig;
    /**
     * Base config taken from the sub-filter list and the starting text for applyFilterAt.
     * applyFilterSelection resets it to null when the filter named none is selected.
     */
    public String subFilterConfig;
    /**
     * The four enabled flags and the two mode counters below are what buildFilterConfig reads.
     * Each toggle method updates them before it calls applyFilterAt.
     */
    public boolean lightLeakEnabled;
    public boolean vignetteEnabled;
    public boolean dustEnabled;
    public boolean dateEnabled;
    public String dateText;
    public int vignetteMode;
    /**
     * Stays within 0 to 9. toggleDust moves it up by one per press and wraps 9 back to 0, and
     * buildFilterConfig maps each value to one dust image and blend amount.
     */
    public int dustMode;
    public ImageView removeAdsButton;
    public ImageView insideImageView;
    public RecyclerView filterRecycler;
    public ImageView likeButton;
    public ImageView crossButton;
    public CardView likeLayout;
    public TextView filterNameView;
    public CameraScreenBinding cameraFooterBinding;
    public MainBinding mainBinding;
    public Dialog loadingDialog;
    public String imageUriString;
    /**
     * elapsedRealtime of the last volume press that onKeyDown accepted. Any volume press less than
     * 1000 ms after it is dropped.
     */
    public long lastKeyTime;
    /**
     * Used only by showOverlayText, which removes every pending message on this handler before
     * posting a new one, so other work posted here would be lost.
     */
    public final Handler overlayHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds -1, the value a RecyclerView layout manager gives for no position. The scroll
     * listeners compare each snapped position against it.
     */
    public final int noPosition;
    public final CameraLightAdapter lightLeakAdapter;
    /**
     * True while the light-leak list is closed. toggleLightLeak opens the list when this is true
     * and closes it when it is false.
     */
    public boolean lightLeakOff;
    /**
     * True means the next dust press moves to the next mode. False means the next press turns dust
     * off. It starts true and turns false once mode 10 has been shown.
     */
    public boolean dustCycleOn;
    /**
     * True while the grid image is not shown. toggleGrid shows the grid when this is true and then
     * sets it to false; it starts true.
     */
    public boolean gridVisible;
    /**
     * Stays true through the first vignette press and turns false on the second, which gives
     * toggleVignette its three-press cycle.
     */
    public boolean vignetteOff;
    /**
     * Absolute path of the file most recently made by createTempImageFile. It starts as an empty
     * string.
     */
    public String lastSavedPath;
    public final CameraFilterAdapter2 filterAdapter;
    public final CameraSubFilterAdapter subFilterAdapter;
    /**
     * Backing list for filterAdapter. onCreate fills it from the saved modelList preference or the
     * cameraFilter asset, and it is indexed by the filter list's snapped position.
     */
    public ArrayList<CameraFilter> filters;
    public ArrayList<CameraSubFilter> subFilters;
    /**
     * Layout manager of the sub-filter list. That list's scroll listener finds the centered child
     * by passing this manager to snapHelper.
     */
    public final LinearLayoutManager horizontalLayoutManager;
    /**
     * Main-thread handler for the posted ActivityTask, ActionRunner and DialogVisibilityTask jobs.
     */
    public Handler uiHandler;
    public ExecutorService executorService;
    /**
     * Launched by pickImageFromGallery with a pick intent. The CallbackDispatcher registered in
     * the constructor receives the picked result.
     */
    public final ActivityResultLauncher pickImageLauncher;

    static {
        // Runs once when the class loads. The shared output path is built only when it has not
        // been set yet. If the folder neither exists nor can be created, the path falls back to
        // StorageDirs.defaultPath.
        if (StorageDirs.outputPath == null) {
            StorageDirs.outputPath = StorageDirs.baseDir.getAbsolutePath() + "/" + StorageDirs.folderName;
            File file = new File(StorageDirs.outputPath);
            // mkdirs is tried only for a missing folder, so a folder that already exists keeps the
            // path built above.
            if (!file.exists() && !file.mkdirs()) {
                StorageDirs.outputPath = StorageDirs.defaultPath;
            }
        }
    }

    /**
     * Sets up the members that need this as a Context or as a callback owner. The adapters take
     * this as their click callback. The LinearLayoutManager takes orientation 0, which is
     * horizontal, and no reversed layout.
     */
    public CameraDemoActivity() {
        noPosition = -1;
        lightLeakAdapter = new CameraLightAdapter(this);
        lightLeakOff = true;
        dustCycleOn = true;
        gridVisible = true;
        vignetteOff = true;
        lastSavedPath = "";
        filterAdapter = new CameraFilterAdapter2(this);
        subFilterAdapter = new CameraSubFilterAdapter(this);
        filters = new ArrayList<>();
        subFilters = new ArrayList<>();
        horizontalLayoutManager = new LinearLayoutManager(this, 0, false);
        uiHandler = new Handler(Looper.getMainLooper());
        ExecutorService service = Executors.newCachedThreadPool();
        executorService = service;
        // Registration happens during construction because the Activity Result API requires a
        // launcher to be registered before the activity reaches STARTED. Registering later throws.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CallbackDispatcher(this, 2));
    }

    /**
     * Called when the filter list comes to rest. Selecting the filter named none hides the like
     * card and sub-filter row and clears subFilterConfig, so the preview shows only the enabled
     * effects. Any other filter shows that row and points subFilterAdapter at the sub-filter group
     * whose name equals the shown filter name in lower case.
     */
    public static final void applyFilterSelection(CameraDemoActivity baseActivity) {
        AppUtils.vibrate(baseActivity);
        // filters.get throws when currentFilterIndex is outside the list, for example when the
        // list is empty. The scroll listener that calls this method catches and prints it.
        boolean isNone = Objects.equals(
                baseActivity.filters.get(baseActivity.currentFilterIndex).getFilterName(), "none");
        if (isNone) {
            CardView likeLayout =
                    baseActivity.likeLayout;
            // Only a visible card is hidden, so snapping onto none again does not start another
            // layout transition.
            if (likeLayout != null && likeLayout.getVisibility() == View.VISIBLE) {
                baseActivity.beginLayoutTransition();
                CardView likeLayout2 =
                        baseActivity.likeLayout;
                if (likeLayout2 != null) {
                    likeLayout2.setVisibility(View.GONE);
                }
                baseActivity.cameraFooterBinding.subFilterLayout.setVisibility(View.GONE);
            }
            baseActivity.subFilterConfig = null;
            // An empty base means buildFilterConfig returns just the enabled effect strings. With
            // no effect enabled, the GL view receives an empty config.
            baseActivity.applyFilterConfig(baseActivity.buildFilterConfig(""));
        } else {
            CardView likeLayout3 =
                    baseActivity.likeLayout;
            if (likeLayout3 != null && likeLayout3.getVisibility() == View.GONE) {
                baseActivity.beginLayoutTransition();
                CardView likeLayout4 =
                        baseActivity.likeLayout;
                if (likeLayout4 != null) {
                    likeLayout4.setVisibility(View.VISIBLE);
                }
                baseActivity.cameraFooterBinding.subFilterLayout.setVisibility(View.VISIBLE);
            }

            CameraSubFilterAdapter cameraSubFilterAdapter =
                    baseActivity.subFilterAdapter;
            TextView textView =
                    baseActivity.filterNameView;
            // A missing name view gives String.valueOf the null reference, which produces the text
            // null; that text is then lowered and matched like any other name.
            String str =
                    String.valueOf(textView != null ? textView.getText() : null);
            Locale locale = Locale.getDefault();
            String lowerCase = str.toLowerCase(locale);
            int i2 = 0;
            // Every matching group rewrites itemCount and filterFolder and notifies the adapter,
            // not just the first one, so when several groups match, the last one wins. The i2
            // counter is only written to the log.
            for (Object next : cameraSubFilterAdapter.items) {
                CameraSubFilter cameraSubFilter = (CameraSubFilter) next;
                if (Objects.equals(cameraSubFilter.getFilterName(), lowerCase)) {
                    Log.d("myCategoryName", String.valueOf(i2));
                    cameraSubFilterAdapter.itemCount = cameraSubFilter.getFilterConfigs().size();
                    cameraSubFilterAdapter.filterFolder = cameraSubFilter.getFilterName();
                    cameraSubFilterAdapter.notifyDataSetChanged();
                }
                i2++;
            }
            // Posted rather than run at once, so ActivityTask runs on a later pass of the main
            // loop, after this scroll callback has returned.
            baseActivity.uiHandler.post(new ActivityTask(baseActivity, 1));
        }
    }

    /**
     * Replaces any earlier banner with a new AdView sized as an anchored adaptive banner for the
     * container width, then starts loading it. The old AdView is destroyed before it is dropped
     * from the container, which releases its resources.
     */
    public static final void loadBannerAd(CameraDemoActivity baseActivity) {
        baseActivity.mainBinding.adLayout.setVisibility(View.VISIBLE);
        if (baseActivity.adView != null) {
            baseActivity.adView.destroy();
        }
        (baseActivity.adView = new AdView(baseActivity)).setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // removeAllViews comes before addView, so the container ends up holding only the new
        // banner.
        baseActivity.mainBinding.adLayout.removeAllViews();
        baseActivity.mainBinding.adLayout.addView(baseActivity.adView);

        AdView adView3 =
                baseActivity.adView;
        if (adView3 != null) {
            Display defaultDisplay = baseActivity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            float f2 = displayMetrics.density;
            // Adaptive sizes take the width in dp, so the container width in pixels is divided by
            // density. The screen width is used instead when the container has not been laid out
            // yet and reports 0. For example, 1080 px at density 2.75 gives (int) 392.7, which is
            // 392 dp.
            float width = baseActivity.mainBinding.adLayout.getWidth();
            AdSize currentOrientationAnchoredAdaptiveBannerAdSize =
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(baseActivity,
                            (int) ((width == 0.0f ? displayMetrics.widthPixels : width) / f2));
            adView3.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
        }
        AdRequest build = new AdRequest.Builder().build();

        AdView adView4 =
                baseActivity.adView;
        if (adView4 != null) {
            adView4.loadAd(build);
        }
    }

    /**
     * EasyPermissions calls this from onRequestPermissionsResult. The system settings dialog opens
     * only when a permission was denied with never-ask-again. Any other denial is only logged.
     */
    @Override
    public final void onPermissionsDenied(int requestCode, List list) {
        Log.d("myPermission", "not allow");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * This menu callback captures a photo at once, using the current config.
     */
    @Override
    public final void onReady() {
        takePicture();
    }

    /**
     * Tapping a sub-filter item scrolls it smoothly toward the center. When the list comes to
     * rest, its scroll listener applies the item.
     */
    @Override
    public final void onItemClick(int i2, View view) {
        RecyclerView recyclerView = cameraFooterBinding.subFilterRecycler;
        recyclerView.getChildAdapterPosition(view);
        recyclerView.smoothScrollToPosition(i2);
    }

    @Override
    public final void onMenuOpened() {
    }

    /**
     * This menu callback is wired to the dust toggle.
     */
    @Override
    public final void onHandFreeClick() {
        toggleDust();
    }

    /**
     * Scrolls the main filter list to the tapped item. When the list settles, its scroll listener
     * selects that filter and updates the like state and name.
     */
    @Override
    public final void onLikeToggled(View view, int i2) {
        RecyclerView recyclerView =
                filterRecycler;
        if (recyclerView != null) {
            recyclerView.getChildAdapterPosition(view);
            recyclerView.smoothScrollToPosition(i2);
        }
    }

    /**
     * This menu callback is wired to the date-stamp toggle.
     */
    @Override
    public final void onTimerClick() {
        toggleDate();
    }

    /**
     * Applies a complete config at intensity 0.7, while applyFilterAt uses 0.65. A null config is
     * ignored and leaves currentFilterConfig unchanged. No effects are added here, so callers pass
     * in the result of buildFilterConfig.
     */
    public final void applyFilterConfig(String str) {
        if (str != null) {
            currentFilterConfig = str;
            CameraGLSurfaceViewWithTexture cameraGLSurfaceViewWithTexture =
                    mainBinding.myGLSurfaceView;
            cameraGLSurfaceViewWithTexture.setFilterWithConfig(str);
            cameraGLSurfaceViewWithTexture.setFilterIntensity(0.7f);
        }
    }

    /**
     * AppConfig.dateStampOff is a shared static flag rather than a field of this activity, so its
     * state carries over to a new instance of the screen. Turning the stamp on refreshes dateText
     * from the date preference, and turning it off empties dateText. Unlike the other toggles,
     * this one does not call applyFilterAt.
     */
    public final void toggleDate() {
        AppUtils.logAnalyticsEvent(this, "analog_camera_calender");
        if (AppConfig.dateStampOff) {
            updateDateText();
            String str = "";
            dateEnabled = true;
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            Resources resources = getResources();
            sb.append(resources.getString(R.string.stemp_date));
            sb.append(':');
            Resources resources2 = getResources();
            sb.append(resources2.getString(R.string.on));
            showOverlayText(sb.toString());

            ImageView imageView =
                    calendarButton;
            if (imageView != null) {
                ((RequestBuilder) Glide.with(this)
                        .load(R.drawable.date_on).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
            }
            // The flag flips only after the label and icon have been updated, so the next call
            // takes the other branch.
            AppConfig.dateStampOff = false;
        } else {
            String str2 = "";
            dateText = str2;
            dateEnabled = false;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str2);
            Resources resources3 = getResources();
            sb2.append(resources3.getString(R.string.stemp_date));
            sb2.append(':');
            Resources resources4 = getResources();
            sb2.append(resources4.getString(R.string.off));
            showOverlayText(sb2.toString());

            ImageView imageView2 =
                    calendarButton;
            if (imageView2 != null) {
                ((RequestBuilder) Glide.with(this)
                        .load(R.drawable.date_off).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView2);
            }
            AppConfig.dateStampOff = true;
        }
    }

    @Override
    public final void onStickerClick() {
        toggleLightLeak();
    }

    /**
     * Each press while dustCycleOn is true turns dust on, shows a mode number one above the
     * current dustMode, and moves dustMode up by one. From the initial state, press 1 shows 01 and
     * sets dustMode to 1, which buildFilterConfig maps to d6.webp at 30. Press 10 shows 10, wraps
     * dustMode to 0 (d1.webp at 50) and clears dustCycleOn. Press 11 turns dust off.
     */
    public final void toggleDust() {
        AppUtils.logAnalyticsEvent(this, "analog_camera_dust");
        if (dustCycleOn) {
            dustEnabled = true;

            ImageView imageView =
                    dustButton;
            if (imageView != null) {
                ((RequestBuilder) Glide.with(this)
                        .load(R.drawable.dust_on).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
            }
            // The leading newline and the 20-space indents let trimIndent drop the blank first and
            // last lines and the shared indent. That leaves two lines: the dust word, a colon and
            // the on word, then the mode word followed by the number, such as ': 01'.
            String str2 = "\n                    ";
            // toggleDust only ever writes 0 to 9. Any other value falls to default, which shows no
            // label and leaves dustMode as it is.
            switch (dustMode) {
                case 0:
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(str2);
                    Resources resources9 = getResources();
                    sb3.append(resources9.getString(R.string.dust));
                    sb3.append(':');
                    Resources resources10 = getResources();
                    sb3.append(resources10.getString(R.string.on));
                    sb3.append("\n                    ");
                    Resources resources11 = getResources();
                    sb3.append(resources11.getString(R.string.mode));
                    sb3.append(": 01\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb3.toString()));
                    dustMode = 1;
                    break;
                case 1:
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(str2);
                    Resources resources12 = getResources();
                    sb4.append(resources12.getString(R.string.dust));
                    sb4.append(':');
                    Resources resources13 = getResources();
                    sb4.append(resources13.getString(R.string.on));
                    sb4.append("\n                    ");
                    Resources resources14 = getResources();
                    sb4.append(resources14.getString(R.string.mode));
                    sb4.append(": 02\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb4.toString()));
                    dustMode = 2;
                    break;
                case 2:
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(str2);
                    Resources resources15 = getResources();
                    sb5.append(resources15.getString(R.string.dust));
                    sb5.append(':');
                    Resources resources16 = getResources();
                    sb5.append(resources16.getString(R.string.on));
                    sb5.append("\n                    ");
                    Resources resources17 = getResources();
                    sb5.append(resources17.getString(R.string.mode));
                    sb5.append(": 03\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb5.toString()));
                    dustMode = 3;
                    break;
                case 3:
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(str2);
                    Resources resources18 = getResources();
                    sb6.append(resources18.getString(R.string.dust));
                    sb6.append(':');
                    Resources resources19 = getResources();
                    sb6.append(resources19.getString(R.string.on));
                    sb6.append("\n                    ");
                    Resources resources20 = getResources();
                    sb6.append(resources20.getString(R.string.mode));
                    sb6.append(": 04\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb6.toString()));
                    dustMode = 4;
                    break;
                case 4:
                    StringBuilder sb7 = new StringBuilder();
                    sb7.append(str2);
                    Resources resources21 = getResources();
                    sb7.append(resources21.getString(R.string.dust));
                    sb7.append(':');
                    Resources resources22 = getResources();
                    sb7.append(resources22.getString(R.string.on));
                    sb7.append("\n                    ");
                    Resources resources23 = getResources();
                    sb7.append(resources23.getString(R.string.mode));
                    sb7.append(": 05\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb7.toString()));
                    dustMode = 5;
                    break;
                case 5:
                    StringBuilder sb8 = new StringBuilder();
                    sb8.append(str2);
                    Resources resources24 = getResources();
                    sb8.append(resources24.getString(R.string.dust));
                    sb8.append(':');
                    Resources resources25 = getResources();
                    sb8.append(resources25.getString(R.string.on));
                    sb8.append("\n                    ");
                    Resources resources26 = getResources();
                    sb8.append(resources26.getString(R.string.mode));
                    sb8.append(": 06\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb8.toString()));
                    dustMode = 6;
                    break;
                case 6:
                    StringBuilder sb9 = new StringBuilder();
                    sb9.append(str2);
                    Resources resources27 = getResources();
                    sb9.append(resources27.getString(R.string.dust));
                    sb9.append(':');
                    Resources resources28 = getResources();
                    sb9.append(resources28.getString(R.string.on));
                    sb9.append("\n                    ");
                    Resources resources29 = getResources();
                    sb9.append(resources29.getString(R.string.mode));
                    sb9.append(": 07\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb9.toString()));
                    dustMode = 7;
                    break;
                case 7:
                    StringBuilder sb10 = new StringBuilder();
                    sb10.append(str2);
                    Resources resources30 = getResources();
                    sb10.append(resources30.getString(R.string.dust));
                    sb10.append(':');
                    Resources resources31 = getResources();
                    sb10.append(resources31.getString(R.string.on));
                    sb10.append("\n                    ");
                    Resources resources32 = getResources();
                    sb10.append(resources32.getString(R.string.mode));
                    sb10.append(": 08\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb10.toString()));
                    dustMode = 8;
                    break;
                case 8:
                    StringBuilder sb11 = new StringBuilder();
                    sb11.append(str2);
                    Resources resources33 = getResources();
                    sb11.append(resources33.getString(R.string.dust));
                    sb11.append(':');
                    Resources resources34 = getResources();
                    sb11.append(resources34.getString(R.string.on));
                    sb11.append("\n                    ");
                    Resources resources35 = getResources();
                    sb11.append(resources35.getString(R.string.mode));
                    sb11.append(": 09\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb11.toString()));
                    dustMode = 9;
                    break;
                case 9:
                    StringBuilder sb12 = new StringBuilder();
                    sb12.append(str2);
                    Resources resources36 = getResources();
                    sb12.append(resources36.getString(R.string.dust));
                    sb12.append(':');
                    Resources resources37 = getResources();
                    sb12.append(resources37.getString(R.string.on));
                    sb12.append("\n                    ");
                    Resources resources38 = getResources();
                    sb12.append(resources38.getString(R.string.mode));
                    sb12.append(": 10\n                    ");
                    showOverlayText(StringsKt.trimIndent(sb12.toString()));
                    dustMode = 0;
                    dustCycleOn = false;
                    break;
                default:
                    break;
            }
            // applyFilterAt runs after dustMode has moved on, so the preview uses the config of
            // the mode number just shown.
            applyFilterAt(CameraState.filterPosition);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            Resources resources = getResources();
            sb.append(resources.getString(R.string.dust));
            sb.append(':');
            Resources resources2 = getResources();
            sb.append(resources2.getString(R.string.off));
            showOverlayText(sb.toString());

            dustEnabled = false;
            ImageView imageView2 =
                    dustButton;
            if (imageView2 != null) {
                ((RequestBuilder) Glide.with(this)
                        .load(R.drawable.dust_off).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView2);
            }
            // dustMode is not reset here because the wrap has already set it to 0, so the next
            // cycle starts again at label 01.
            dustCycleOn = true;

            applyFilterAt(CameraState.filterPosition);
        }
    }

    /**
     * The first press shows the light-leak list and hides otherControls; the next press hides the
     * list and shows otherControls again.
     */
    public final void toggleLightLeak() {
        AppUtils.logAnalyticsEvent(this, "analog_camera_light_leak");
        if (lightLeakOff) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            Resources resources = getResources();
            sb.append(resources.getString(R.string.light_leak));
            sb.append(':');
            Resources resources2 = getResources();
            sb.append(resources2.getString(R.string.on));
            showOverlayText(sb.toString());

            ImageView imageView =
                    lightLeakButton;
            // The icon is loaded with no animation and bypasses Glide's disk and memory caches, so
            // the drawable is decoded fresh each time it changes.
            if (imageView != null) {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                        .load(R.drawable.light_on)
                        .dontAnimate()).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true))
                        .into(imageView);
            }
            RecyclerView recyclerView =
                    lightLeakRecycler;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            ConstraintLayout constraintLayout =
                    otherControls;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
            // lightLeakEnabled is set here and is not cleared in the closing branch. Once the list
            // has been opened, buildFilterConfig keeps appending lightLeakConfigs[lightLeakIndex]
            // even after the list is closed.
            lightLeakEnabled = true;
            lightLeakOff =
                    false;
            applyFilterAt(CameraState.filterPosition);
        } else {
            // The off label and off icon appear only when the chosen leak is index 0. With any
            // other leak chosen, the list closes but the button keeps its on image.
            if (CameraState.lightLeakIndex == 0) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("");
                Resources resources9 = getResources();
                sb4.append(resources9.getString(R.string.light_leak));
                sb4.append(':');
                Resources resources10 = getResources();
                sb4.append(resources10.getString(R.string.off));
                showOverlayText(sb4.toString());

                ImageView imageView2 =
                        lightLeakButton;
                if (imageView2 != null) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                            .load(R.drawable.light_off)
                            .dontAnimate()).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true))
                            .into(imageView2);
                }
            }
            RecyclerView recyclerView5 =
                    lightLeakRecycler;
            if (recyclerView5 != null) {
                recyclerView5.setVisibility(View.GONE);
            }
            if (otherControls != null) {
                otherControls.setVisibility(View.VISIBLE);
            }
            lightLeakOff =
                    true;
            applyFilterAt(CameraState.filterPosition);
        }
    }

    public final void toggleVignette() {
        AppUtils.logAnalyticsEvent(this, "analog_camera_vignette");
        if (vignetteOff) {
            vignetteEnabled = true;

            int i2 =
                    vignetteMode;
            if (i2 == 0) {
                StringBuilder sb9 = new StringBuilder();
                // The newline and eight-space indent let trimIndent reduce the label to two lines,
                // in the same way as in toggleDust.
                sb9.append("\n        ");
                Resources resources13 = getResources();
                sb9.append(resources13.getString(R.string.vignette));
                sb9.append(':');
                Resources resources14 = getResources();
                sb9.append(resources14.getString(R.string.on));
                sb9.append("\n        ");
                Resources resources15 = getResources();
                sb9.append(resources15.getString(R.string.mode));
                sb9.append(": 01\n        ");
                showOverlayText(StringsKt.trimIndent(sb9.toString()));
                vignetteMode = 1;
                ImageView imageView5 =
                        vignetteButton;
                if (imageView5 != null) {
                    ((RequestBuilder) Glide.with(this)
                            .load(R.drawable.vignate).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView5);
                }
            } else {
                if (i2 == 1) {
                    StringBuilder sb10 = new StringBuilder();
                    sb10.append("\n        ");
                    Resources resources16 = getResources();
                    sb10.append(resources16.getString(R.string.vignette));
                    sb10.append(':');
                    Resources resources17 = getResources();
                    sb10.append(resources17.getString(R.string.on));
                    sb10.append("\n        ");
                    Resources resources18 = getResources();
                    sb10.append(resources18.getString(R.string.mode));
                    sb10.append(": 02\n        ");
                    showOverlayText(StringsKt.trimIndent(sb10.toString()));
                    vignetteMode = 0;
                    ImageView imageView6 =
                            vignetteButton;
                    if (imageView6 != null) {
                        ((RequestBuilder) Glide.with(this)
                                .load(R.drawable.vignette_on).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView6);
                    }
                    vignetteOff =
                            false;
                }
            }
            // Both on steps reapply the filter after vignetteMode has changed, so the preview
            // matches the label just shown.
            applyFilterAt(CameraState.filterPosition);
        } else {
            StringBuilder sb11 = new StringBuilder();
            sb11.append("");
            Resources resources19 = getResources();
            sb11.append(resources19.getString(R.string.vignette));
            sb11.append(':');
            Resources resources20 = getResources();
            sb11.append(resources20.getString(R.string.off));
            showOverlayText(sb11.toString());

            vignetteEnabled = false;
            ImageView imageView7 =
                    vignetteButton;
            if (imageView7 != null) {
                ((RequestBuilder) Glide.with(this)
                        .load(R.drawable.vignette_off).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView7);
            }
            vignetteOff =
                    true;
            applyFilterAt(CameraState.filterPosition);
        }
    }

    /**
     * With a captured image URI, this opens that image in CameraPreview; without one, it opens
     * LomographGalleryFolder. Buyers go straight to the destination. Other users first see an
     * interstitial when the remote flag tapOnPhotoCaptureInterstitialAd_RemoteFlag is true and the
     * ad-free build flag is off. In every path, a set galleryPickRequested sends the user to the
     * image picker instead.
     */
    public final void onGalleryClick() {
        // The pick request is cleared before any ad can show, so only a request raised after this
        // point, such as while the ad is on screen, leads to the picker.
        AppConfig.galleryPickRequested = false;
        AppUtils.logAnalyticsEvent(this, "analog_camera_lomo_gallery");
        if (this.imageUriString != null) {
            if (BillingManager.isPurchased()) {
                String imgUri =
                        this.imageUriString;
                Objects.requireNonNull(imgUri);
                openImagePreview(imgUri);
            } else {
                PrefsHolder prefsHolder =
                        RemoteConfig.prefsHolder;
                // Without a remote-config holder no ad is attempted, and control falls through to
                // the direct navigation below.
                if (prefsHolder != null) {
                    SharedPreferences sharedPreferences =
                            prefsHolder.preferences;
                    // A holder whose preferences are null throws NullPointerException here, which
                    // ends this click handler.
                    Objects.requireNonNull(sharedPreferences);
                    if (sharedPreferences.getBoolean("tapOnPhotoCaptureInterstitialAd_RemoteFlag", false)
                            && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                        // The loading dialog is shown before the ad request, and onShown and
                        // onError hide it again. Every callback first checks that the activity is
                        // still alive, because the ad can finish after the user has left the
                        // screen.
                        setLoading(true);

                        AdManager.AdCallback adCallback = new AdManager.AdCallback() {
                            @Override
                            public final void onShown() {
                                if (!CameraDemoActivity.this.isDestroyed() && !CameraDemoActivity.this.isFinishing()) {
                                    CameraDemoActivity.this.setLoading(false);
                                }
                            }

                            @Override
                            public final void onError(String str) {
                                if (!CameraDemoActivity.this.isDestroyed() && !CameraDemoActivity.this.isFinishing()) {
                                    CameraDemoActivity.this.setLoading(false);
                                    String imgUri =
                                            CameraDemoActivity.this.imageUriString;
                                    Objects.requireNonNull(imgUri);
                                    CameraDemoActivity.this.openImagePreview(imgUri);
                                }
                            }

                            @Override
                            public final void onDismissed(boolean x) {
                                if (!CameraDemoActivity.this.isDestroyed() && !CameraDemoActivity.this.isFinishing()) {
                                    if (AppConfig.galleryPickRequested) {
                                        CameraDemoActivity.this.pickImageFromGallery();
                                    } else {
                                        String imgUri =
                                                CameraDemoActivity.this.imageUriString;
                                        Objects.requireNonNull(imgUri);
                                        CameraDemoActivity.this.openImagePreview(imgUri);
                                    }
                                }
                            }
                        };
                        AdManager.showInterstitial(this, adCallback);
                        // Returning here keeps the direct navigation below from running as well,
                        // since the ad callbacks now take care of navigation.
                        return;
                    }
                }
                // Without an ad, a pending pick request still takes precedence over the preview.
                if (AppConfig.galleryPickRequested) {
                    pickImageFromGallery();
                    return;
                }

                String imgUri =
                        this.imageUriString;
                Objects.requireNonNull(imgUri);
                openImagePreview(imgUri);
            }
        } else {
            // Follows the same purchase and ad flow as the branch above, with
            // LomographGalleryFolder taking the place of CameraPreview.
            if (BillingManager.isPurchased()) {
                startActivity(new Intent(this, LomographGalleryFolder.class));
            } else {
                PrefsHolder prefsHolder2 =
                        RemoteConfig.prefsHolder;
                if (prefsHolder2 != null) {
                    SharedPreferences sharedPreferences2 =
                            prefsHolder2.preferences;
                    Objects.requireNonNull(sharedPreferences2);

                    if (sharedPreferences2.getBoolean("tapOnPhotoCaptureInterstitialAd_RemoteFlag", false)
                            && !AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {

                        setLoading(true);
                        AdManager.AdCallback adCallback2 = new AdManager.AdCallback() {
                            @Override
                            public final void onShown() {
                                if (!CameraDemoActivity.this.isDestroyed() && !CameraDemoActivity.this.isFinishing()) {
                                    CameraDemoActivity.this.setLoading(false);
                                }
                            }

                            @Override
                            public final void onError(String str) {
                                if (!CameraDemoActivity.this.isDestroyed() && !CameraDemoActivity.this.isFinishing()) {
                                    CameraDemoActivity.this.setLoading(false);
                                    CameraDemoActivity.this.startActivity(
                                            new Intent(CameraDemoActivity.this, LomographGalleryFolder.class));
                                }
                            }

                            @Override
                            public final void onDismissed(boolean x) {
                                if (!CameraDemoActivity.this.isDestroyed() && !CameraDemoActivity.this.isFinishing()) {
                                    if (AppConfig.galleryPickRequested) {
                                        CameraDemoActivity.this.pickImageFromGallery();
                                        return;
                                    }
                                    // no captured image yet, so open the gallery folder instead of a preview
                                    CameraDemoActivity.this.startActivity(
                                            new Intent(CameraDemoActivity.this, LomographGalleryFolder.class));
                                }
                            }
                        };
                        AdManager.showInterstitial(this, adCallback2);
                        return;
                    }
                }
                if (AppConfig.galleryPickRequested) {
                    pickImageFromGallery();
                } else {
                    // no captured image yet, so open the gallery folder instead of a preview
                    startActivity(new Intent(this, LomographGalleryFolder.class));
                }
            }
        }
    }

    /**
     * Creates an empty, uniquely named .jpg file in the app's external cache folder.
     * File.createTempFile puts random digits between the prefix and the suffix, so two calls in
     * the same millisecond still get different files. On success the path is also stored in
     * lastSavedPath. On IOException the trace is printed, null is returned and lastSavedPath keeps
     * its old value.
     */
    public final File createTempImageFile() {
        File file;
        String valueOf = String.valueOf(System.currentTimeMillis());
        File file2 = new File(String.valueOf(getExternalCacheDir()));
        try {
            file = File.createTempFile("JPEG_" + valueOf + "_", ".jpg", file2);
            String absolutePath = file.getAbsolutePath();
            lastSavedPath = absolutePath;
        } catch (IOException e3) {
            e3.printStackTrace();
            file = null;
        }
        return file;
    }

    @Override
    public final void onMultiCaptureClick() {
        toggleVignette();
    }

    /**
     * The menu's create item has no camera effect behind it: it vibrates and says so, as the
     * menu's own create listener (CameraMenuPanelListener) does.
     */
    @Override
    public final void onCreateClick() {
        AppUtils.vibrate(this);
        AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.something_worng)));
    }

    public final String buildFilterConfig(String str) {
        if (vignetteEnabled) {
            int i2 = vignetteMode;
            if (i2 == 0) {
                str = new StringBuilder().append(str).append("@vignette 0 0.6").toString();
            } else if (i2 == 1) {
                str = new StringBuilder().append(str).append("@vignette  0.1 0.9 ").toString();
            }
        }
        if (lightLeakEnabled) {
            // The array is indexed with CameraState.lightLeakIndex, so an index outside it throws
            // ArrayIndexOutOfBoundsException. applyFilterAt and applyDefaultLightLeak catch that
            // and log it.
            str = new StringBuilder().append(str)
                    .append(CameraState.lightLeakConfigs[CameraState.lightLeakIndex]).toString();
        }
        if (dustEnabled) {
            String filterConfig;
            // Each mode from 0 to 9 picks one dust image and a blend amount: mode 0 uses 50, mode
            // 8 uses 20, and every other mode uses 30.
            switch (dustMode) {
                case 0:
                    filterConfig = "#unpack @krblend sr d1.webp 50";
                    break;
                case 1:
                    filterConfig = "#unpack @krblend sr d6.webp 30";
                    break;
                case 2:
                    filterConfig = "#unpack @krblend sr d7.webp 30";
                    break;
                case 3:
                    filterConfig = "#unpack @krblend sr d8.webp 30";
                    break;
                case 4:
                    filterConfig = "#unpack @krblend sr d9.webp 30";
                    break;
                case 5:
                    filterConfig = "#unpack @krblend sr d10.webp 30";
                    break;
                case 6:
                    filterConfig = "#unpack @krblend sr d2.webp 30";
                    break;
                case 7:
                    filterConfig = "#unpack @krblend sr d3.webp 30";
                    break;
                case 8:
                    filterConfig = "#unpack @krblend sr d4.webp 20";
                    break;
                case 9:
                    filterConfig = "#unpack @krblend sr d5.webp 30";
                    break;
                default:
                    // An unknown dustMode returns the string built so far, which keeps any
                    // vignette and light leak but adds no dust.
                    return str;
            }
            str = new StringBuilder().append(str).append(filterConfig).toString();
        }
        return str;
    }

    /**
     * Picks the stamp text from the "date" preference. "1" uses AppUtils.randomDate and "2"
     * the stored "customdate" text. "0" or any other value gives today's date as
     * day/month/four-digit year in the default locale.
     */
    public final void updateDateText() {
        if (Objects.equals(AppUtils.getStringPref("date"), "0")) {
            Date time = Calendar.getInstance().getTime();
            dateText = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time);
        } else if (Objects.equals(AppUtils.getStringPref("date"), "1")) {
            dateText = AppUtils.randomDate();
        } else if (Objects.equals(AppUtils.getStringPref("date"), "2")) {
            dateText = AppUtils.getStringPref("customdate");
        } else {
            Date time = Calendar.getInstance().getTime();
            dateText = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time);
        }
    }

    /**
     * EasyPermissions sends granted results here, and nothing further is done with them.
     */
    @Override
    public final void onPermissionsGranted(int i2, List arrayList) {
    }

    /**
     * Shows or hides the grid image on gestureView, and the grid button icon follows. Because
     * gridVisible starts true, the first press after creation shows the grid and sets gridVisible
     * to false.
     */
    public final void toggleGrid() {
        AppUtils.logAnalyticsEvent(this, "analog_camera_grid");
        boolean showGrid = gridVisible;
        boolean nextState = false;
        if (showGrid) {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            Resources resources = getResources();
            sb.append(resources.getString(R.string.grid_lines));
            sb.append(':');
            Resources resources2 = getResources();
            sb.append(resources2.getString(R.string.on));
            showOverlayText(sb.toString());

            ImageView imageView =
                    gridButton;
            if (imageView != null) {
                ((RequestBuilder) Glide.with(this)
                        .load(R.drawable.grid_on).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView);
            }
            ImageView gestureView = mainBinding.gestureView;
            ((RequestBuilder) Glide.with(this).load(R.drawable.grid)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)).into(gestureView);
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            Resources resources3 = getResources();
            sb2.append(resources3.getString(R.string.grid_lines));
            sb2.append(':');
            Resources resources4 = getResources();
            sb2.append(resources4.getString(R.string.off));
            showOverlayText(sb2.toString());

            ImageView imageView2 =
                    gridButton;
            if (imageView2 != null) {
                ((RequestBuilder) Glide.with(this)
                        .load(R.drawable.grid_off).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView2);
            }
            // setImageResource(0) leaves gestureView with no drawable, which removes the grid.
            mainBinding.gestureView.setImageResource(0);
            nextState = true;
        }
        // nextState stays false on the show path and becomes true on the hide path, so the flag
        // flips on every call.
        gridVisible = nextState;
    }

    /**
     * Finishes the activity directly instead of calling the superclass back handling.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Binds the layout by hand. Required children are looked up in a fixed order, and missingId
     * always holds the ID of the view checked last, so the first missing view's name ends up in
     * the NullPointerException at the end. When every view is present, it builds MainBinding, sets
     * the content view, sets up billing, the loading dialog, the lists, the listeners and the
     * camera options, and returns.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Everything sits inside one try so that checked exceptions, such as the JSONException
        // that loadCameraFilters declares, can leave onCreate through sneakyThrow without being
        // declared or wrapped.
        try {
            super.onCreate(bundle);
            View view = getLayoutInflater().inflate(R.layout.activity_camera_demo, null, false);
            // missingId starts at the first view to be checked and moves to each next ID just
            // before that lookup.
            int missingId = R.id.RecordingIndicator;
            if ((TextView) BitmapUtils.findChildViewById(R.id.RecordingIndicator, view) != null) {
                missingId = R.id.adLayout;
                FrameLayout adLayout = (FrameLayout) BitmapUtils.findChildViewById(R.id.adLayout, view);
                if (adLayout != null) {
                    missingId = R.id.cameraMenu;
                    CameraMenu cameraMenu = (CameraMenu) BitmapUtils.findChildViewById(R.id.cameraMenu, view);
                    if (cameraMenu != null) {
                        missingId = R.id.cameraShutter;
                        ImageView cameraShutter = (ImageView) BitmapUtils.findChildViewById(R.id.cameraShutter, view);
                        if (cameraShutter != null) {
                            missingId = R.id.filterName;
                            TextView filterName = (TextView) BitmapUtils.findChildViewById(R.id.filterName, view);
                            if (filterName != null) {
                                missingId = R.id.gestureView;
                                ImageView gestureView = (ImageView) BitmapUtils.findChildViewById(R.id.gestureView, view);
                                if (gestureView != null) {
                                    missingId = R.id.glviewFrameLayout;
                                    FrameLayout glviewFrameLayout = (FrameLayout) BitmapUtils.findChildViewById(
                                            R.id.glviewFrameLayout, view);
                                    if (glviewFrameLayout != null) {
                                        missingId = R.id.include5;
                                        View include5 = BitmapUtils.findChildViewById(R.id.include5, view);
                                        if (include5 != null) {
                                            // The include5 child is bound as its own
                                            // CameraScreenBinding, which MainBinding keeps and
                                            // which later backs cameraFooterBinding.
                                            CameraScreenBinding include5Binding = CameraScreenBinding.bind(include5);
                                            missingId = R.id.include6;
                                            View include6 = BitmapUtils.findChildViewById(R.id.include6, view);
                                            if (include6 != null) {
                                                // This cast throws ClassCastException if include6 is
                                                // not a ConstraintLayout, and that exception also
                                                // leaves through sneakyThrow.
                                                ConstraintLayout include6Layout = (ConstraintLayout) include6;
                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                CameraRecordGLSurfaceView glSurfaceView = (CameraRecordGLSurfaceView) BitmapUtils.findChildViewById(
                                                        R.id.myGLSurfaceView, view);
                                                if (glSurfaceView != null) {
                                                    // textView6 and videoRecordingTag are only checked
                                                    // for presence and are not stored in the binding.
                                                    if ((TextView) BitmapUtils.findChildViewById(R.id.textView6, view) != null) {
                                                        Chronometer videoRecordTimer = (Chronometer) BitmapUtils.findChildViewById(
                                                                R.id.videoRecordTimer, view);
                                                        if (videoRecordTimer != null) {
                                                            if ((RelativeLayout) BitmapUtils.findChildViewById(
                                                                    R.id.videoRecordingTag, view) != null) {
                                                                this.mainBinding = new MainBinding(rootLayout, adLayout,
                                                                        cameraMenu, cameraShutter, filterName, gestureView,
                                                                        glviewFrameLayout, include5Binding, rootLayout,
                                                                        glSurfaceView, videoRecordTimer);
                                                                // setContentView has to come before the findViewById
                                                                // calls below, because those search the activity's
                                                                // content view.
                                                                setContentView(rootLayout);
                                                                this.cameraFooterBinding = CameraScreenBinding.bind(
                                                                        mainBinding.include5.rootView);
                                                                // In the ad-free build, the banner area is hidden
                                                                // and the user is saved and flagged as premium, and
                                                                // billing is not connected. Otherwise billing
                                                                // connects with the subscription and one-time
                                                                // product ID lists, and three observers are
                                                                // registered for purchases and products.
                                                                if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
                                                                    mainBinding.adLayout.setVisibility(View.GONE);
                                                                    ImageView removeAds = this.removeAdsButton;
                                                                    if (removeAds != null) {
                                                                        removeAds.setVisibility(View.GONE);
                                                                    }
                                                                    AppUtils.saveProUser("1");
                                                                    BillingManager.setPremium(true);
                                                                } else {
                                                                    BillingManager.connect(AppConfig.subscriptionIds,
                                                                            AppConfig.oneTimePurchaseIds, this,
                                                                            new BannerVisibilityObserver(this));
                                                                    BillingManager.observePurchases(this,
                                                                            new PurchaseBannerObserver(this));
                                                                    BillingManager.observeProducts(this,
                                                                            new BannerRemoteFlagObserver(this));
                                                                }
                                                                (this.loadingDialog = new Dialog(this))
                                                                        .requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                // The no-title feature was requested on the line
                                                                // above, before the content is set, as Dialog
                                                                // requires. The window then gets ColorDrawable(0),
                                                                // which is fully transparent, so only the loader
                                                                // layout shows.
                                                                Dialog dialog = this.loadingDialog;
                                                                if (dialog != null) {
                                                                    dialog.setContentView(R.layout.ads_dialog_loader);
                                                                }
                                                                Dialog dialog1 = this.loadingDialog;
                                                                if (dialog1 != null) {
                                                                    Window window = dialog1.getWindow();
                                                                    if (window != null) {
                                                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                                                    }
                                                                }
                                                                Dialog dialog2 = this.loadingDialog;
                                                                if (dialog2 != null) {
                                                                    // Not cancelable, so back presses and taps outside
                                                                    // the dialog do not dismiss it.
                                                                    dialog2.setCancelable(false);
                                                                }
                                                                AppUtils.logAnalyticsEvent(this, "open_analog_camera");
                                                                // findViewById returns null for an ID that is not in
                                                                // the inflated layout, which is why later uses of
                                                                // these fields check for null.
                                                                this.insideImageView = (ImageView) findViewById(R.id.inside);
                                                                mainBinding.cameraMenu.setCallBackClick(this);
                                                                settingsButton = (ImageView) findViewById(R.id.newSettings);
                                                                cameraModeRecycler = (RecyclerView) findViewById(R.id.CameraModeSelection);
                                                                lightLeakButton = (ImageView) findViewById(R.id.LightBtn);
                                                                filtersRecycler = (RecyclerView) findViewById(R.id.FiltersRecycler);
                                                                this.filterRecycler = (RecyclerView) findViewById(R.id.cameraFilter);
                                                                this.likeButton = (ImageView) findViewById(R.id.likeFilter);
                                                                this.crossButton = (ImageView) findViewById(R.id.crossFilter);
                                                                likeLayout = (CardView) findViewById(R.id.likeLayout);
                                                                filterNameView = (TextView) findViewById(R.id.textView28);
                                                                cameraModeAdapter = new CameraFilterAdapter(this);
                                                                lastImageButton = (CircleImageView) findViewById(R.id.LastImageBtn);
                                                                mainBinding.videoRecordTimer.setFormat("%s");
                                                                // With the base set to now and the format %s, the
                                                                // chronometer shows its plain elapsed time counted
                                                                // from this moment once it runs.
                                                                mainBinding.videoRecordTimer.setBase(SystemClock.elapsedRealtime());
                                                                ImageView inside = this.insideImageView;
                                                                if (inside != null) {
                                                                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                                                                            .load(R.drawable.camera_bg)
                                                                            .dontAnimate())
                                                                            .diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(inside);
                                                                }
                                                                View like = this.likeButton;
                                                                if (like != null) {
                                                                    like.setOnClickListener(new CameraClickListener(this, 0));
                                                                }
                                                                View cross = this.crossButton;
                                                                if (cross != null) {
                                                                    cross.setOnClickListener(new CameraClickListener(this, 2));
                                                                }
                                                                ImageView removeAds = (ImageView) findViewById(R.id.btnAdsRemov);
                                                                this.removeAdsButton = removeAds;
                                                                if (removeAds != null) {
                                                                    removeAds.setOnClickListener(new CameraButtonListener(this, 2));
                                                                }
                                                                View switchCameraButton = (ImageView) findViewById(R.id.switchCameraBtn);
                                                                final ImageView flashButton = (ImageView) findViewById(R.id.flashBtn);
                                                                galleryButton = (ImageView) findViewById(R.id.GalleryBtn);
                                                                gridButton = (ImageView) findViewById(R.id.GridBtn);
                                                                otherControls = (ConstraintLayout) findViewById(R.id.OtherControls);
                                                                calendarButton = (ImageView) findViewById(R.id.CalenderBtn);
                                                                vignetteButton = (ImageView) findViewById(R.id.VignetteBtn);
                                                                dustButton = (ImageView) findViewById(R.id.DustBtn);
                                                                mainBinding.filterName.setVisibility(View.GONE);
                                                                CameraGLSurfaceView surfaceView = mainBinding.myGLSurfaceView;
                                                                surfaceView.presetCameraForward(true);
                                                                surfaceView.setFitFullView(true);
                                                                // Horizontal padding of half the screen width minus
                                                                // the item size lets the first and last items scroll
                                                                // to the middle, where the snap helper picks them.
                                                                // On a 1080 px screen at density 3, the 37 dp size
                                                                // gives 111 px and padding of 540 - 111 = 429 px.
                                                                // The 25 dp sub-filter size gives 75 px and padding
                                                                // of 465 px.
                                                                float itemSize = 37;
                                                                float filterItemPx = getResources().getDisplayMetrics().density
                                                                        * itemSize;
                                                                float modeItemPx = itemSize
                                                                        * getResources().getDisplayMetrics().density;
                                                                float subFilterItemPx = 25
                                                                        * getResources().getDisplayMetrics().density;
                                                                Log.d("myPx", " if "
                                                                        + Resources.getSystem().getDisplayMetrics().widthPixels);
                                                                int filterPadding = Resources.getSystem().getDisplayMetrics().widthPixels
                                                                        / 2 - (int) filterItemPx;
                                                                int subFilterPadding = Resources.getSystem().getDisplayMetrics().widthPixels
                                                                        / 2 - (int) subFilterItemPx;
                                                                cameraFooterBinding.filtersRecycler.setPadding(filterPadding, 0,
                                                                        filterPadding, 0);
                                                                View filterList = this.filterRecycler;
                                                                if (filterList != null) {
                                                                    filterList.setPadding(filterPadding, 0, filterPadding, 0);
                                                                }
                                                                cameraFooterBinding.subFilterRecycler.setPadding(subFilterPadding, 0,
                                                                        subFilterPadding, 0);
                                                                int modePadding = Resources.getSystem().getDisplayMetrics().widthPixels
                                                                        / 2 - (int) modeItemPx;
                                                                View modeList = cameraModeRecycler;
                                                                if (modeList != null) {
                                                                    modeList.setPadding(modePadding, 0, modePadding, 0);
                                                                }
                                                                SpeedyLinearLayoutManager manager = speedyLayoutManager = new SpeedyLinearLayoutManager(this, 0, false);
                                                                RecyclerView filterList1 = this.filterRecycler;
                                                                if (filterList1 != null) {
                                                                    filterList1.setLayoutManager(manager);
                                                                }
                                                                cameraFooterBinding.subFilterRecycler.setLayoutManager(horizontalLayoutManager);
                                                                (snapHelper = new LinearSnapHelper()).attachToRecyclerView(this.filterRecycler);
                                                                // This one snapHelper is attached to the filter
                                                                // list. The scroll listeners below all call its
                                                                // findSnapView with their own list's layout manager,
                                                                // which returns that manager's child nearest the
                                                                // center of the list.
                                                                RecyclerView filterList2 = this.filterRecycler;
                                                                if (filterList2 != null) {
                                                                    filterList2.setAdapter(filterAdapter);
                                                                }
                                                                // The sub-filter list gets its own snap helper for
                                                                // the snapping motion, but its scroll listener still
                                                                // finds the centered child through snapHelper.
                                                                SnapHelper subFilterSnapHelper = new LinearSnapHelper();
                                                                subFilterSnapHelper.attachToRecyclerView(cameraFooterBinding.subFilterRecycler);
                                                                cameraFooterBinding.subFilterRecycler.setAdapter(this.subFilterAdapter);
                                                                RecyclerView lightList = (RecyclerView) findViewById(R.id.LightLeakRecycler);
                                                                lightLeakRecycler = lightList;
                                                                if (lightList != null) {
                                                                    // setHasFixedSize tells RecyclerView that adapter
                                                                    // changes do not change the size of the list itself,
                                                                    // so it can skip resizing the list when items
                                                                    // change.
                                                                    lightList.setHasFixedSize(true);
                                                                }
                                                                LinearLayoutManager lightLayoutManager = new LinearLayoutManager(this, 0, false);
                                                                RecyclerView lightList1 = lightLeakRecycler;
                                                                if (lightList1 != null) {
                                                                    lightList1.setLayoutManager(lightLayoutManager);
                                                                }
                                                                RecyclerView lightList2 = lightLeakRecycler;
                                                                if (lightList2 != null) {
                                                                    lightList2.setAdapter(lightLeakAdapter);
                                                                }
                                                                RecyclerView lightList3 = lightLeakRecycler;
                                                                if (lightList3 != null) {
                                                                    lightList3.scrollToPosition(0);
                                                                }
                                                                // Both lists are cleared before loading, so filling
                                                                // them below never adds to old entries.
                                                                this.filters.clear();
                                                                this.subFilters.clear();
                                                                // A modelList value of 0 means no list is saved, so
                                                                // the cameraFilter asset is loaded. Any other value
                                                                // is parsed with Gson as a filter list, and a null
                                                                // parse result also falls back to the asset.
                                                                if (Objects.equals(AppUtils.getStringPref("modelList"), "0")) {
                                                                    loadCameraFilters();
                                                                } else {
                                                                    String savedList = AppUtils.getStringPref("modelList");
                                                                    Gson gson = new Gson();
                                                                    Type listType = new CameraFilterListType().getType();
                                                                    ArrayList list = (ArrayList) gson.fromJson(savedList, listType);
                                                                    if (list != null) {
                                                                        int size = list.size();
                                                                        for (int i6 = 0; i6 < size; i6++) {
                                                                            ArrayList<CameraFilter> filterList3 = this.filters;
                                                                            Object item = list.get(i6);
                                                                            // A null entry in the saved list throws here and
                                                                            // ends onCreate through sneakyThrow.
                                                                            Objects.requireNonNull(item);
                                                                            ((ArrayList) filterList3).add(item);
                                                                        }
                                                                        if (!this.filters.isEmpty()) {
                                                                            filterAdapter.replaceFilters(this.filters);
                                                                        }
                                                                        // ActionRunner is posted only on the saved-list
                                                                        // path, after the adapter has the list.
                                                                        uiHandler.post(new ActionRunner(this, 2));
                                                                    } else {
                                                                        loadCameraFilters();
                                                                    }
                                                                }
                                                                JSONArray array;
                                                                try {
                                                                    // If the asset cannot be read or parsed as a JSON
                                                                    // array, the error is printed and the screen
                                                                    // continues with no sub-filters.
                                                                    array = new JSONArray(AppUtils.readAssetJson(this,
                                                                            "cameraSubFilter"));
                                                                } catch (Exception e1) {
                                                                    e1.printStackTrace();
                                                                    array = null;
                                                                }
                                                                if (array != null) {
                                                                    int length = array.length();
                                                                    for (int i6 = 0; i6 < length; i6++) {
                                                                        // Each element is parsed on its own. A JSONException
                                                                        // from array.get is a checked exception and leaves
                                                                        // onCreate through sneakyThrow.
                                                                        CameraSubFilter filter = new Gson()
                                                                                .fromJson(array.get(i6).toString(),
                                                                                        CameraSubFilter.class);
                                                                        this.subFilters.addAll(CollectionsKt.listOf(filter));
                                                                        // The adapter's items are replaced with the whole
                                                                        // subFilters list after each element is added, so
                                                                        // after the loop the adapter holds every parsed
                                                                        // sub-filter in asset order.
                                                                        if (!this.subFilters.isEmpty()) {
                                                                            CameraSubFilterAdapter adapter = this.subFilterAdapter;
                                                                            ArrayList<CameraSubFilter> subFilterList = this.subFilters;
                                                                            adapter.items.clear();
                                                                            adapter.items.addAll(subFilterList);
                                                                            adapter.notifyDataSetChanged();
                                                                        }
                                                                    }
                                                                }
                                                                RequestBuilder shutterRequest = (RequestBuilder) ((RequestBuilder) Glide.with(this)
                                                                        .load(R.mipmap.ic_launcher_round)
                                                                        .diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true);
                                                                shutterRequest.into(mainBinding.cameraShutter);
                                                                View lastImage = lastImageButton;
                                                                if (lastImage != null) {
                                                                    lastImage.setOnClickListener(new CameraNavListener(this, 1));
                                                                }
                                                                View gallery = galleryButton;
                                                                if (gallery != null) {
                                                                    gallery.setOnClickListener(new CameraClickListener(this, 3));
                                                                }
                                                                // This 0.6 holds only until the first config is
                                                                // applied, since applyFilterConfig and applyFilterAt
                                                                // set 0.7 and 0.65 with each config.
                                                                mainBinding.myGLSurfaceView.setFilterIntensity(0.6F);
                                                                switchCameraButton.setOnClickListener(new CameraButtonListener(this, 3));
                                                                // The listener keeps its own indices, so the flash
                                                                // and torch cycles keep their places for as long as
                                                                // the listener lives, even across mode changes. With
                                                                // cameraMode 1, presses alternate between torch and
                                                                // off. Otherwise they go auto, on, off and back to
                                                                // auto. Each press applies the mode at the current
                                                                // index and then moves the index on.
                                                                flashButton.setOnClickListener(new View.OnClickListener() {
                                                                    public int flashModeIndex;
                                                                    public int torchModeIndex;
                                                                    public String[] flashModes = {"auto", "on", "off"};
                                                                    public String[] torchModes = {"torch", "off"};

                                                                    @Override
                                                                    public final void onClick(View v) {
                                                                        AppUtils.logAnalyticsEvent(CameraDemoActivity.this,
                                                                                "analog_camera_flash");
                                                                        if (CameraState.cameraMode == 1) {
                                                                            try {
                                                                                CameraDemoActivity.this.mainBinding.myGLSurfaceView
                                                                                        .setFlashLightMode(torchModes[torchModeIndex]);
                                                                            } catch (Exception e2) {
                                                                                e2.printStackTrace();
                                                                            }
                                                                            if (Objects.equals(torchModes[torchModeIndex], "torch")) {
                                                                                flashButton.setImageResource(R.drawable.flash_on);
                                                                            } else {
                                                                                flashButton.setImageResource(R.drawable.flash_off);
                                                                            }
                                                                            // Pre-increment, then modulo: index 0 becomes 1 % 2
                                                                            // = 1, and index 1 becomes 2 % 2 = 0. The torch
                                                                            // index moves on even when setFlashLightMode throws.
                                                                            torchModeIndex = ++torchModeIndex % torchModes.length;
                                                                        } else {
                                                                            try {
                                                                                CameraDemoActivity.this.mainBinding.myGLSurfaceView
                                                                                        .setFlashLightMode(flashModes[flashModeIndex]);
                                                                                if (Objects.equals(flashModes[flashModeIndex], "on")) {
                                                                                    flashButton.setImageResource(R.drawable.flash_on);
                                                                                } else if (Objects.equals(flashModes[flashModeIndex], "off")) {
                                                                                    flashButton.setImageResource(R.drawable.flash_off);
                                                                                } else {
                                                                                    flashButton.setImageResource(R.drawable.auto);
                                                                                }
                                                                                // Here the increment is inside the try, so a failed
                                                                                // call leaves flashModeIndex unchanged and the next
                                                                                // press tries the same mode again.
                                                                                flashModeIndex = ++flashModeIndex % flashModes.length;
                                                                            } catch (Exception e2) {
                                                                                e2.printStackTrace();
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                                // Posted, so ActivityTask runs on a later pass of
                                                                // the main loop, after onCreate has returned.
                                                                uiHandler.post(new ActivityTask(this, 0));
                                                                Log.d("myCameraResolution",
                                                                        AppConfig.defaultWidth + " -- " + AppConfig.defaultHeight);
                                                                // A saved resolution is used only when both sides
                                                                // are positive. Otherwise the GL view gets 720 by
                                                                // 1280.
                                                                if (AppConfig.defaultWidth > 0 && AppConfig.defaultHeight > 0) {
                                                                    mainBinding.myGLSurfaceView.setPictureSize(AppConfig.defaultWidth,
                                                                            AppConfig.defaultHeight, false);
                                                                } else {
                                                                    mainBinding.myGLSurfaceView.setPictureSize(720, 1280, false);
                                                                }
                                                                // setZOrderOnTop(false) together with
                                                                // setZOrderMediaOverlay(true) puts the camera
                                                                // surface above the window's other surface views but
                                                                // behind the window's own views, so the controls
                                                                // drawn over the preview stay visible.
                                                                mainBinding.myGLSurfaceView.setZOrderOnTop(false);
                                                                mainBinding.myGLSurfaceView.setZOrderMediaOverlay(true);
                                                                mainBinding.myGLSurfaceView.setOnCreateCallback(new SurfaceCreateCallback(0));
                                                                View settings = settingsButton;
                                                                if (settings != null) {
                                                                    settings.setOnClickListener(new CameraButtonListener(this, 4));
                                                                }
                                                                View lightLeak = lightLeakButton;
                                                                if (lightLeak != null) {
                                                                    lightLeak.setOnClickListener(new CameraNavListener(this, 2));
                                                                }
                                                                View calendar = calendarButton;
                                                                if (calendar != null) {
                                                                    calendar.setOnClickListener(new CameraButtonListener(this, 0));
                                                                }
                                                                View vignette = vignetteButton;
                                                                if (vignette != null) {
                                                                    vignette.setOnClickListener(new CameraNavListener(this, 0));
                                                                }
                                                                View dust = dustButton;
                                                                if (dust != null) {
                                                                    dust.setOnClickListener(new CameraClickListener(this, 1));
                                                                }
                                                                View grid = gridButton;
                                                                if (grid != null) {
                                                                    grid.setOnClickListener(new CameraButtonListener(this, 1));
                                                                }
                                                                final SpeedyLinearLayoutManager modeLayoutManager = new SpeedyLinearLayoutManager(this, 0, false);
                                                                RecyclerView modeList1 = cameraModeRecycler;
                                                                if (modeList1 != null) {
                                                                    modeList1.setLayoutManager(modeLayoutManager);
                                                                }
                                                                RecyclerView modeList2 = cameraModeRecycler;
                                                                if (modeList2 != null) {
                                                                    modeList2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                                        @Override
                                                                        public final void onScrollStateChanged(RecyclerView recyclerView,
                                                                                int newState) {
                                                                            // State 0 is SCROLL_STATE_IDLE, so each scroll
                                                                            // listener acts only once its list has come to rest
                                                                            // and not on every scroll frame.
                                                                            if (newState == 0) {
                                                                                try {
                                                                                    LinearSnapHelper helper = CameraDemoActivity.this.snapHelper;
                                                                                    Objects.requireNonNull(helper);
                                                                                    View snapView = helper.findSnapView(modeLayoutManager);
                                                                                    Objects.requireNonNull(snapView);
                                                                                    int position = modeLayoutManager.getPosition(snapView);
                                                                                    if (position == CameraDemoActivity.this.noPosition) {
                                                                                        return;
                                                                                    }
                                                                                    // The snapped position becomes
                                                                                    // CameraState.cameraMode, which the flash button and
                                                                                    // onVolumeTrigger read.
                                                                                    CameraState.cameraMode = position;
                                                                                    // the mode switch always ends in a null dereference that is only logged
                                                                                    throw new NullPointerException();
                                                                                } catch (Exception e2) {
                                                                                    Log.d("scrollException", String.valueOf(e2));
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                                RecyclerView modeList3 = cameraModeRecycler;
                                                                if (modeList3 != null) {
                                                                    modeList3.setHasFixedSize(true);
                                                                }
                                                                mainBinding.myGLSurfaceView.setOnTouchListener(new TouchHandler(this, 0));
                                                                RecyclerView filterList4 = this.filterRecycler;
                                                                if (filterList4 != null) {
                                                                    filterList4.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                                        @Override
                                                                        public final void onScrollStateChanged(RecyclerView recyclerView,
                                                                                int newState) {
                                                                            // Selects the filter under the center once the list
                                                                            // stops. It hides the overlay label, stores the
                                                                            // position in currentFilterIndex and
                                                                            // CameraState.filterPosition, and takes the like
                                                                            // state and name text from filters.
                                                                            if (newState == 0) {
                                                                                try {
                                                                                    LinearSnapHelper helper = CameraDemoActivity.this.snapHelper;
                                                                                    Objects.requireNonNull(helper);
                                                                                    // requireNonNull on snapView throws when no child is
                                                                                    // under the center, for example on an empty list.
                                                                                    // The catch prints it, and applyFilterSelection is
                                                                                    // skipped.
                                                                                    View snapView = helper.findSnapView(CameraDemoActivity.this.speedyLayoutManager);
                                                                                    Objects.requireNonNull(CameraDemoActivity.this.speedyLayoutManager);
                                                                                    Objects.requireNonNull(snapView);
                                                                                    int position = CameraDemoActivity.this.speedyLayoutManager.getPosition(snapView);
                                                                                    CameraDemoActivity activity = CameraDemoActivity.this;
                                                                                    if (position != activity.noPosition) {
                                                                                        activity.mainBinding.filterName.setVisibility(View.GONE);
                                                                                        activity.currentFilterIndex = position;
                                                                                        Log.d("positionSnap",
                                                                                                " %s , " + activity.currentFilterIndex);
                                                                                        // CameraState.filterPosition is shared. The effect
                                                                                        // toggles reapply the filter at this position.
                                                                                        CameraState.filterPosition = position;
                                                                                        ImageView likeView = activity.likeButton;
                                                                                        if (likeView != null) {
                                                                                            likeView.setSelected(activity.filters.get(position).getLike());
                                                                                        }
                                                                                        TextView nameView = activity.filterNameView;
                                                                                        if (nameView != null) {
                                                                                            nameView.setText(activity.filters.get(position).getFilterName());
                                                                                        }
                                                                                    }
                                                                                    // Runs even when the position is -1, in which case
                                                                                    // currentFilterIndex keeps its previous value. It
                                                                                    // reads the name text set just above.
                                                                                    CameraDemoActivity.applyFilterSelection(CameraDemoActivity.this);
                                                                                } catch (Exception e1) {
                                                                                    e1.printStackTrace();
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                                RecyclerView filterList5 = this.filterRecycler;
                                                                if (filterList5 != null) {
                                                                    filterList5.scrollToPosition(0);
                                                                }
                                                                cameraFooterBinding.subFilterRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                                    @Override
                                                                    public final void onScrollStateChanged(RecyclerView recyclerView,
                                                                            int newState) {
                                                                        // Applies a sub-filter once the list stops. The
                                                                        // centered position is stored in
                                                                        // CameraState.subFilterPosition. For each group
                                                                        // whose name matches the shown filter name, the
                                                                        // config at that position becomes subFilterConfig
                                                                        // and is applied together with the enabled effects.
                                                                        if (newState == 0) {
                                                                            try {
                                                                                LinearSnapHelper helper = CameraDemoActivity.this.snapHelper;
                                                                                Objects.requireNonNull(helper);
                                                                                View snapView = helper.findSnapView(CameraDemoActivity.this.horizontalLayoutManager);
                                                                                Objects.requireNonNull(snapView);
                                                                                int position = CameraDemoActivity.this.horizontalLayoutManager.getPosition(snapView);
                                                                                if (position != -1) {
                                                                                    Log.d("positionSnap", " %s , " + position);
                                                                                    CameraState.subFilterPosition = position;
                                                                                    CameraDemoActivity activity = CameraDemoActivity.this;
                                                                                    for (Object item : activity.subFilters) {
                                                                                        CharSequence sequence = null;
                                                                                        CameraSubFilter filter = (CameraSubFilter) item;
                                                                                        String subFilterName = filter.getFilterName();
                                                                                        TextView nameView = activity.filterNameView;
                                                                                        if (nameView != null) {
                                                                                            sequence = nameView.getText();
                                                                                        }
                                                                                        // This compares the raw text, while
                                                                                        // applyFilterSelection compares the lower-cased
                                                                                        // text, so a group is applied here only when the
                                                                                        // shown name equals its name exactly.
                                                                                        if (Objects.equals(subFilterName, String.valueOf(sequence))) {
                                                                                            // An index past the end of the group's config list
                                                                                            // throws before the assignment, so subFilterConfig
                                                                                            // keeps its old value and the catch prints the
                                                                                            // error.
                                                                                            activity.applyFilterConfig(activity.buildFilterConfig(
                                                                                                    activity.subFilterConfig = (filter.getFilterConfigs()
                                                                                                            .get(CameraState.subFilterPosition)).toString()));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            } catch (Exception e1) {
                                                                                e1.printStackTrace();
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                                cameraFooterBinding.filtersRecycler.setHasFixedSize(true);
                                                                cameraFooterBinding.filtersRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                                    @Override
                                                                    public final void onScrollStateChanged(RecyclerView recyclerView,
                                                                            int newState) {
                                                                        // Once this list stops, it shows the name from
                                                                        // CameraState.filterNames for the centered position
                                                                        // and applies the filter there. An index outside
                                                                        // filterNames throws and is printed by the catch.
                                                                        if (newState == 0) {
                                                                            try {
                                                                                LinearSnapHelper helper = CameraDemoActivity.this.snapHelper;
                                                                                Objects.requireNonNull(helper);
                                                                                View snapView = helper.findSnapView(CameraDemoActivity.this.speedyLayoutManager);
                                                                                Objects.requireNonNull(CameraDemoActivity.this.speedyLayoutManager);
                                                                                Objects.requireNonNull(snapView);
                                                                                int position = CameraDemoActivity.this.speedyLayoutManager.getPosition(snapView);
                                                                                CameraDemoActivity activity = CameraDemoActivity.this;
                                                                                if (position != activity.noPosition) {
                                                                                    activity.mainBinding.filterName.setVisibility(View.GONE);
                                                                                    CameraDemoActivity.this.showOverlayText(CameraState.filterNames[position]);
                                                                                    Log.d("positionSnap", " %s , " + position);
                                                                                    CameraDemoActivity.this.applyFilterAt(position);
                                                                                }
                                                                            } catch (Exception e1) {
                                                                                e1.printStackTrace();
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                                RecyclerView filtersList = filtersRecycler;
                                                                if (filtersList != null) {
                                                                    filtersList.scrollToPosition(0);
                                                                }
                                                                return;
                                                            }
                                                            missingId = R.id.videoRecordingTag;
                                                        } else {
                                                            missingId = R.id.videoRecordTimer;
                                                        }
                                                    } else {
                                                        missingId = R.id.textView6;
                                                    }
                                                } else {
                                                    missingId = R.id.myGLSurfaceView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required view is missing. getResourceName turns missingId into
            // its package:type/entry name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged, whether it is checked or not,
            // so callers see the real exception type and not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * super.onDestroy runs first. Then the static list references are cleared so the class no
     * longer keeps this activity's views alive, and the banner is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.collectGarbage();
        cameraModeRecycler = null;
        filtersRecycler = null;
        lightLeakRecycler = null;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final boolean onKeyDown(int i2, KeyEvent keyEvent) {
        // Key codes 24 and 25 are the volume keys and take the capture path. Every other key
        // gets the default key-down handling, and back (4) also finishes the activity.
        if (i2 != 24 && i2 != 25) {
            // Codes 26 and 4 enter the logged block on every press; 187 and 3 enter only when the
            // repeat count is 0, which is the first event of a held key.
            if (i2 == 26 || i2 == 4 || (i2 == 187 && keyEvent.getRepeatCount() == 0)
                    || (i2 == 3 && keyEvent.getRepeatCount() == 0)) {
                Log.d("POWER OFF", "POWER OFF");
                // waits until no other thread holds the camera view's lock
                synchronized (mainBinding.myGLSurfaceView) {
                }
            }
            if (i2 == 4) {
                finish();
            }
            return super.onKeyDown(i2, keyEvent);
        }
        boolean z;
        try {
            // A volume press less than 1000 ms after the last accepted one returns false without
            // capturing and without moving lastKeyTime. If a press was accepted at 5000 ms,
            // presses at 5600 and 5900 are dropped, and one at 6000 is accepted because 6000 -
            // 5000 is not below 1000.
            if (SystemClock.elapsedRealtime() - lastKeyTime < 1000L) {
                return false;
            }
            lastKeyTime = SystemClock.elapsedRealtime();
            // On success the method returns true, which marks the volume key event as handled by
            // this activity.
            onVolumeTrigger();
            z = true;
        } catch (Exception e2) {
            Log.d("KeyPress Error", String.valueOf(e2));
            // If the trigger throws, the key falls back to the default key-down handling and
            // lastKeyTime keeps the new time.
            z = super.onKeyDown(i2, keyEvent);
        }
        return z;
    }

    /**
     * The GL view is paused first, and its exception is caught so super.onPause always runs, as
     * Android requires of every activity's onPause.
     */
    @Override
    public final void onPause() {
        try {
            mainBinding.myGLSurfaceView.onPause();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Passing the result on to EasyPermissions is what leads to the onPermissionsGranted and
     * onPermissionsDenied calls on this activity.
     */
    @Override
    public final void onRequestPermissionsResult(int i2, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i2, strArr, iArr);
        EasyPermissions.onRequestPermissionsResult(i2, strArr, iArr, this);
    }

    /**
     * dateText is recomputed on every resume, so a change to the date preference made elsewhere
     * shows up when the user returns. If resuming the GL view throws, the error is logged and
     * ActivityTaskNoFilter is not posted.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateDateText();
        Log.d("myDate", String.valueOf(dateText));
        try {
            mainBinding.myGLSurfaceView.onResume();
            this.uiHandler.post(new ActivityTaskNoFilter(this, 0));
        } catch (Exception e2) {
            String valueOf = String.valueOf(e2);
            Log.d("OnResumeException", valueOf);
        }
    }

    /**
     * CameraPreview receives the URI string under the extra key imageUri.
     */
    public final void openImagePreview(String str) {
        Intent intent = new Intent(this, CameraPreview.class);
        intent.putExtra("imageUri", str);
        startActivity(intent);
    }

    @Override
    public final void onMenuClosed() {
    }

    /**
     * Rebuilds the config from subFilterConfig plus the enabled effects and applies it at
     * intensity 0.65. The argument is only stored in CameraState.filterPosition, and only after
     * the filter is set. Any failure is logged and leaves currentFilterConfig and the position
     * unchanged.
     */
    public final void applyFilterAt(int i2) {
        // Cleared first so that lightFilterConfig is left null if building or applying the config
        // throws.
        lightFilterConfig = null;
        try {
            lightFilterConfig = buildFilterConfig(subFilterConfig);
            StringBuilder message = new StringBuilder();
            message.append(" else ");
            message.append(lightFilterConfig);
            Log.d("myLightAdapter", message.toString());
            CameraGLSurfaceViewWithTexture cameraGLSurfaceViewWithTexture =
                    mainBinding.myGLSurfaceView;
            cameraGLSurfaceViewWithTexture.setFilterWithConfig(lightFilterConfig);
            cameraGLSurfaceViewWithTexture.setFilterIntensity(0.65f);
            currentFilterConfig = lightFilterConfig;
            CameraState.filterPosition = i2;
            RecyclerView recyclerView2 =
                    filtersRecycler;
            // The adapter refresh is skipped while filtersRecycler is computing a layout, because
            // notifying a RecyclerView adapter during layout throws IllegalStateException. A null
            // filtersRecycler, as after onDestroy, also skips it.
            if (recyclerView2 != null && !recyclerView2.isComputingLayout()) {
                RecyclerView.Adapter adapter = cameraModeAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e2) {
            String valueOf = String.valueOf(e2);
            Log.d("FilterSwitch", valueOf);
        }
    }

    /**
     * Works like applyFilterAt, but starts from CameraState.filterConfigs[0] instead of
     * subFilterConfig and always stores filter position 0. The argument only appears in the log.
     * Any failure, such as an empty filterConfigs array, is logged and leaves currentFilterConfig
     * unchanged.
     */
    public final void applyDefaultLightLeak(int i2) {
        lightFilterConfig = null;
        StringBuilder message = new StringBuilder();
        message.append(" calling ");
        message.append(i2);
        Log.d("myLightAdapter", message.toString());
        try {
            lightFilterConfig = buildFilterConfig(CameraState.filterConfigs[0]);
            StringBuilder message2 = new StringBuilder();
            message2.append(" ");
            message2.append(lightFilterConfig);
            Log.d("myLightAdapter", message2.toString());
            CameraGLSurfaceViewWithTexture cameraGLSurfaceViewWithTexture =
                    mainBinding.myGLSurfaceView;
            cameraGLSurfaceViewWithTexture.setFilterWithConfig(lightFilterConfig);
            cameraGLSurfaceViewWithTexture.setFilterIntensity(0.65f);
            currentFilterConfig = lightFilterConfig;
            CameraState.filterPosition = 0;
            RecyclerView recyclerView2 =
                    filtersRecycler;
            if (recyclerView2 != null && !recyclerView2.isComputingLayout()) {
                RecyclerView.Adapter adapter = cameraModeAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e2) {
            String valueOf = String.valueOf(e2);
            Log.d("FilterSwitch", valueOf);
        }
    }

    /**
     * Opens the system image picker for external images through pickImageLauncher, whose
     * registered callback gets the result. resolveActivity first checks that some app can handle
     * the pick, so launch is only called when a handler exists; when none does, a message is shown
     * instead. The pick request flag is cleared in both cases.
     */
    public final void pickImageFromGallery() {
        Log.d("myPermission", "Permissions allow");
        AppConfig.galleryPickRequested = false;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            this.pickImageLauncher.launch(intent);
        } else {
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.something_went_wrong)));
        }
    }

    /**
     * This menu callback is wired to the grid toggle.
     */
    @Override
    public final void onGridClick() {
        toggleGrid();
    }

    /**
     * Fills filters from the cameraFilter asset and hands the list to filterAdapter after every
     * added element, so the adapter ends up with the full list. If the asset cannot be read or
     * parsed as a JSON array, the error is printed and filters stays as it was. jSONArray.get can
     * throw the declared JSONException.
     */
    public final void loadCameraFilters() throws JSONException {
        Log.d("myModelList", "Values is not save");
        JSONArray jSONArray;
        try {
            jSONArray = new JSONArray(AppUtils.readAssetJson(this, "cameraFilter"));
        } catch (Exception e2) {
            e2.printStackTrace();
            jSONArray = null;
        }
        if (jSONArray != null) {
            int length = jSONArray.length();
            for (int i2 = 0; i2 < length; i2++) {
                CameraFilter cameraFilter = new Gson().fromJson(jSONArray.get(i2).toString(), CameraFilter.class);
                filters.addAll(CollectionsKt.listOf(cameraFilter));
                Log.d("myList", filters.toString());
                if (!filters.isEmpty()) {
                    filterAdapter.replaceFilters(filters);
                }
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a saveData folder under the app's storage
     * root, named after the current millisecond. Returns the path, or null when the file cannot be
     * opened. The stream is closed in finally even when compress or flush throws, and the
     * IOException then propagates. The bitmap is recycled only after a successful write, so the
     * caller must not draw or reuse it after a non-null result.
     */
    public final String saveBitmap(Bitmap bitmap) throws IOException {
        String fileName = "JPEG_" + System.currentTimeMillis() + ".jpg";
        String directory = AppUtils.getStorageRootPath(this);
        File folder = new File(directory, "saveData");
        if (!folder.exists()) {
            // mkdirs' result is not checked. A folder that cannot be created shows up as the
            // stream failing to open below, and null is returned.
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        String savedPath = null;
        OutputStream stream;
        try {
            stream = new FileOutputStream(file);
        } catch (Exception e1) {
            e1.printStackTrace();
            stream = null;
        }
        if (stream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            Log.d("myFOS", "File is save : " + file);
            bitmap.recycle();
            savedPath = file.toString();
        } else {
            Log.d("myFOS", "FOS is null");
        }
        return savedPath;
    }

    @Override
    public final void onDragStart() {
    }

    /**
     * Animates the next layout change under rootLayout, such as the visibility changes of the like
     * card and sub-filter row in applyFilterSelection. Below API 23 those changes happen without
     * animation.
     */
    public final void beginLayoutTransition() {
        if (Build.VERSION.SDK_INT >= 23) {
            TransitionManager.beginDelayedTransition(mainBinding.rootLayout);
        }
    }

    /**
     * Shows the text in the filterName overlay and posts a SwitchRunnable with the same text after
     * 300 ms. Every pending message is removed first, so rapid calls do not stack up and only the
     * latest call's runnable is still waiting.
     */
    public final void showOverlayText(String text) {
        overlayHandler.removeCallbacksAndMessages(null);
        mainBinding.filterName.setText(text);
        mainBinding.filterName.setVisibility(View.VISIBLE);
        overlayHandler.postDelayed(new SwitchRunnable(0, this, text), 300L);
    }

    @Override
    public final void onDragEnd() {
    }

    /**
     * Posts the dialog change to the main thread through DialogVisibilityTask. Nothing is posted
     * when the activity is finishing or destroyed, or when the dialog was never created.
     */
    public final void setLoading(boolean z) {
        if (!isFinishing() && !isDestroyed() && loadingDialog != null) {
            uiHandler.post(new DialogVisibilityTask(z, this, 0));
        }
    }

    /**
     * Captures with currentFilterConfig, so the photo gets the same config as the preview. On
     * failure a capture_failed toast is shown. AppUtils.collectGarbage runs whether or not the capture
     * started.
     */
    public final void takePicture() {
        AppUtils.logAnalyticsEvent(this, "analog_camera_take_photo");
        try {
            // The capture is taken at intensity 1.0, while the preview uses 0.65 or 0.7.
            // ScreenActionListener(this, 0) receives the capture callback.
            mainBinding.myGLSurfaceView.takePicture(new ScreenActionListener(this, 0), null, this.currentFilterConfig, 1.0f, true);
        } catch (RuntimeException e2) {
            e2.printStackTrace();
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.capture_failed)));
        } catch (Exception e3) {
            e3.printStackTrace();
            AppUtils.showActivityMessage(this, String.valueOf(getString(R.string.capture_failed)));
        }
        AppUtils.collectGarbage();
    }

    /**
     * Captures only when CameraState.cameraMode is 0; in any other mode a volume press does
     * nothing. takePicture catches its own failures, so this catch only handles anything that
     * still gets out of it.
     */
    public final void onVolumeTrigger() {
        Log.d("myPermission", "hasPermissions allow");
        try {
            if (CameraState.cameraMode == 0) {
                takePicture();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            Log.d("TakePicException", String.valueOf(e3));
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the throw passes the original Throwable on
     * unchanged, while the compiler infers T as RuntimeException at the call site and needs no
     * throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A horizontal LinearLayoutManager that rescales and shifts its children after each layout and
     * after each horizontal scroll, based on how far each child's center is from the center of the
     * list.
     */
    public static final class ProminentLayoutManager extends LinearLayoutManager {
        public ProminentLayoutManager(Context context) {
            super(context, 0, false);
        }

        /**
         * 1 - 0.0f is 1, so the extra space equals the list width, and one extra list width of
         * items beyond the visible area is laid out ahead of scrolling.
         */
        @Override
        public final int getExtraLayoutSpace(RecyclerView.State w_2Var) {
            return MathKt.roundToInt(getWidth() / (1 - 0.0f));
        }

        /**
         * Rescales after the superclass has placed the children, so the scale and shift apply to
         * their final positions.
         */
        @Override
        public final void onLayoutCompleted(RecyclerView.State w_2Var) {
            super.onLayoutCompleted(w_2Var);
            scaleChildViews();
        }

        /**
         * Walks the children from left to right. It sets each child's scale from its center's
         * distance to the list center, then shifts the child toward the center by half the width
         * it lost. A leftward shift is carried as offset into the next child's translation, and a
         * rightward shift is added twice to the previous child, so neighbours close the gaps left
         * by shrunken items.
         */
        public final void scaleChildViews() {
            float centerX = getWidth() / 2.0f;
            float maxDistance = 0.0f * centerX;
            int w = getChildCount();
            float offset = 0.0f;
            for (int i2 = 0; i2 < w; i2++) {
                View childView = getChildAt(i2);
                Objects.requireNonNull(childView);
                int left = childView.getLeft();
                float childCenter = (childView.getRight() + left) / 2.0f;
                float distanceToCenter = Math.abs(childCenter - centerX);
                childView.setActivated(distanceToCenter < 0);
                float scale = distanceToCenter / maxDistance;
                if (scale > 1.0f) {
                    scale = 1.0f;
                }
                float scale3 = 1.0f - scale * 0.0f;
                childView.setScaleX(scale3);
                childView.setScaleY(scale3);
                int direction = childCenter > centerX ? -1 : 1;
                float offsetX = (1 - scale3) * (childView.getWidth() * direction) / 2.0f;
                childView.setTranslationX(offset + offsetX);
                if (offsetX > 0.0f && i2 >= 1) {
                    View prevChild = getChildAt(i2 - 1);
                    Objects.requireNonNull(prevChild);
                    prevChild.setTranslationX(2 * offsetX + prevChild.getTranslationX());
                } else if (offsetX < 0.0f) {
                    offset = 2 * offsetX;
                    continue;
                }
                offset = 0.0f;
            }
        }

        @Override
        public final int scrollHorizontallyBy(int i2, RecyclerView.Recycler s_2Var, RecyclerView.State w_2Var) {
            // Lets the superclass scroll first and then rescales, returning the distance the
            // superclass actually scrolled so RecyclerView's scroll handling sees the same value.
            int scrolled = super.scrollHorizontallyBy(i2, s_2Var, w_2Var);
            if (getOrientation() == 0) {
                scaleChildViews();
            }
            return scrolled;
        }
    }
}
