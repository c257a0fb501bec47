/*
 * Lists the app's saved photos and videos in two grids, with a banner ad below them. onCreate
 * builds both RecyclerViews with adapters over imageItems and videoItems, picks the visible tab
 * from the clickBooleanBack extra, and then fills the lists. On API 29 and later the lists come
 * from AppUtils' saved items; on earlier versions they come from MediaStore queries for paths
 * under /DCIM/Lomographic/. Tapping an item, reported through the GalleryImageAdapter callback,
 * opens CameraImagePreview with the path, position, list and current tab, and this screen then
 * finishes. Ad handling follows the same rules as the preview screen.
 */
package com.example.sadiarao.filters;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lomographic.vintage.camera.filters.R;

import e4.AdHelper;

import base.HostActivity;

import f4.AdCounters;

import g4.GalleryImage;
import g4.GalleryImageAdapter;
import g4.GalleryVideoAdapter;

import helpers.AdConfig;

import app.feature.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class LomographGalleryFolder extends HostActivity implements AdHelper.AdListener, Serializable, GalleryImageAdapter.ImageClickListener {
    public TextView imagesTab;
    public TextView videosTab;
    public RecyclerView galleryRecycler;
    public RecyclerView videosRecycler;
    public ImageView backIcon;
    public TextView titleText;
    public ArrayList<GalleryImage> imageItems;
    public ArrayList<GalleryImage> videoItems;
    public GalleryImageAdapter imagesAdapter;
    public GalleryVideoAdapter videosAdapter;
    public SharedPreferences preferences;
    public FrameLayout adLayout;
    public AdView adView;
    public AdHelper adHelper;
    /**
     * True while the images grid is shown; sent to the preview as clickBoolean so the same tab is
     * restored on return.
     */
    public boolean showingImages = true;

    /**
     * Initial tab chosen in onCreate: true shows images, false shows videos.
     */
    public boolean clickBooleanBack = true;
    /**
     * Carried to the preview and back without change.
     */
    public boolean rateUsOnBack = true;

    @Override
    public void onAdDismissed() {
    }

    /**
     * Shows the images grid, recolors both tabs and sets showingImages; showVideosTab does the
     * mirror image.
     */
    private void showImagesTab(View view) {
        AppUtils.logEvent(this, "lomo_gallery_images");
        showingImages = true;
        videosRecycler.setVisibility(View.GONE);
        galleryRecycler.setVisibility(View.VISIBLE);
        imagesTab.setTextColor(getResources().getColor(R.color.colorAccent));
        videosTab.setTextColor(getResources().getColor(R.color.white));
    }

    private void showVideosTab(View view) {
        AppUtils.logEvent(this, "lomo_gallery_videos");
        showingImages = false;
        imagesTab.setTextColor(getResources().getColor(R.color.white));
        videosTab.setTextColor(getResources().getColor(R.color.colorAccent));
        galleryRecycler.setVisibility(View.GONE);
        videosRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdStateChanged(int status) {
        // Same rule as the preview: only state 3, while online and with an existing layout, loads
        // a banner, and post defers the load so the layout can be measured first.
        if (status == 3 && AppUtils.isOnline(this) && adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
            adLayout.post(() -> loadBannerAd());
        }
    }

    @Override
    public void onAdRefreshed() {
        // The banner area is hidden when AdHelper is ready and the AdConfig product is owned;
        // otherwise the banner reloads when the device is online.
        if (adHelper.isReady() && adHelper.isPurchased(AdConfig.getProductId())) {

            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            }
        } else {
            if (AppUtils.isOnline(this) && adLayout != null) {
                adLayout.setVisibility(View.VISIBLE);
                adLayout.post(() -> loadBannerAd());
            }
        }
    }

    @Override
    public void hideAdsOnPurchase(a3.h_2 purchase) {
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Only finishes and logs the event; super.onBackPressed is not called.
        finish();
        AppUtils.logEvent(this, "close_lomo_gallery");
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_galleryactivity);

        AppUtils.logEvent(this, "open_lomo_gallery");

        adLayout = findViewById(R.id.adLayout);
        adLayout.setVisibility(View.VISIBLE);

        adHelper = new AdHelper(this, this, this);
        adHelper.initialize();

        LinearLayout topPanel = (findViewById(R.id.topPanel2));

        // Both extras default to true, so a plain launch opens the images tab.
        clickBooleanBack = getIntent().getBooleanExtra("clickBooleanBack", true);
        rateUsOnBack = getIntent().getBooleanExtra("clickBackRateUs", true);

        galleryRecycler = findViewById(R.id.galleryRecyclerview);
        videosRecycler = findViewById(R.id.videosRecyclerview);
        backIcon = findViewById(R.id.BackIcon);
        titleText = findViewById(R.id.TitleText);
        imagesTab = findViewById(R.id.imagesFolder);
        videosTab = findViewById(R.id.videosFolder);
        titleText.setText(getResources().getString(R.string.lomograph_galry));
        backIcon.setOnClickListener(view -> closeGallery(view));

        int numCol;
        // gridMode 55 gives 3 columns and any other value gives 4; both grids use the same count.
        if (AdCounters.gridMode == 55) {
            numCol = 3;
        } else {
            numCol = 4;
        }
        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two RecyclerViews.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, numCol);

        RecyclerView.LayoutManager vLayoutManager = new GridLayoutManager(this, numCol);

        galleryRecycler.setLayoutManager(mLayoutManager);
        videosRecycler.setLayoutManager(vLayoutManager);

        // The lists start empty and are handed to the adapters; the loaders fill these same
        // instances and notify, so replacing a list would leave its adapter showing the old one.
        imageItems = new ArrayList<>();
        videoItems = new ArrayList<>();

        preferences = getSharedPreferences("lomography", MODE_PRIVATE);
        preferences.edit();

        imagesAdapter = new GalleryImageAdapter(this, imageItems);
        galleryRecycler.setAdapter(imagesAdapter);

        videosAdapter = new GalleryVideoAdapter(this, videoItems);
        videosRecycler.setAdapter(videosAdapter);

        // The else branch also clears showingImages, so the flag matches the grid shown.
        if (clickBooleanBack) {
            videosRecycler.setVisibility(View.GONE);
            galleryRecycler.setVisibility(View.VISIBLE);
            imagesTab.setTextColor(getResources().getColor(R.color.colorAccent));
            videosTab.setTextColor(getResources().getColor(R.color.white));
        } else {
            showingImages = false;
            imagesTab.setTextColor(getResources().getColor(R.color.white));
            videosTab.setTextColor(getResources().getColor(R.color.colorAccent));
            galleryRecycler.setVisibility(View.GONE);
            videosRecycler.setVisibility(View.VISIBLE);
        }

        imagesTab.setOnClickListener(view -> showImagesTab(view));
        videosTab.setOnClickListener(view -> showVideosTab(view));

        // From API 29 on the saved lists come from AppUtils instead of a MediaStore path query
        if (Build.VERSION.SDK_INT >= 29) {
            loadUserData();
        } else {
            loadImages();
            loadVideos();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchase is rechecked on each resume, so the banner area is hidden when the user returns
        // after buying.
        if (adHelper.isReady() && adHelper.isPurchased(AdConfig.getProductId())) {

            adLayout.setVisibility(View.GONE);
        }
    }

    private void closeGallery(View view) {
        AppUtils.logEvent(this, "close_lomo_gallery");
        finish();
    }

    /**
     * Same pixel-to-dp conversion as the preview: for example, 720 px at density 2.0 gives 360 dp,
     * with the screen width used while the layout still measures 0.
     */
    public final AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = (float) adLayout.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView on each call and makes it the container's only child.
     */
    public final void loadBannerAd() {
        adView = new AdView(this);

        // Alternate between the two banner ad units on each load
        if (AdConfig.isFirstBannerUnit()) {
            adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        } else {
            adView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        }

        // Flipped after the pick, so the next load takes the other unit.
        AdConfig.setFirstBannerUnit(!AdConfig.isFirstBannerUnit());

        adLayout.removeAllViews();
        adLayout.addView(adView);

        // The size is set after attaching and before loadAd.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        try {
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries external images whose file path contains /DCIM/Lomographic/, newest first by
     * DATE_ADDED, and appends each path as a GalleryImage. Rows are appended without clearing, so
     * the method is meant to run once on a fresh list. The adapter is notified only when at least
     * one row came back, and any exception is logged instead of thrown.
     */
    public final void loadImages() {
        String pathSearch = MediaStore.Images.Media.DATA
                + " like '%" + "/DCIM/Lomographic/" + "%'";
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE
        };

        try {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, pathSearch, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        imageItems.add(new GalleryImage(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))));
                    } while (cursor.moveToNext());
                    imagesAdapter.notifyDataSetChanged();
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("ImagePath>>>", e.toString());
        }
    }

    /**
     * Same selection, run against the video table; the Images.Media column constants name the
     * shared MediaColumns columns, so they also apply to video rows.
     */
    public final void loadVideos() {
        String pathSearch = MediaStore.Images.Media.DATA
                + " like '%" + "/DCIM/Lomographic/" + "%'";
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE
        };

        try {
            Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, pathSearch, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        videoItems.add(new GalleryImage(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))));
                    } while (cursor.moveToNext());
                    videosAdapter.notifyDataSetChanged();
                }
                cursor.close();
            }
        } catch (Exception e) {
            Log.e("ImagePath>>>", e.toString());
        }
    }

    /**
     * Clears both lists and refills them from AppUtils' saved images and videos. Each half has its
     * own try, so a failure on images still lets videos load. Null data is only logged, while an
     * exception is logged and also shown as a toast.
     */
    public final void loadUserData() {
        imageItems.clear();
        videoItems.clear();

        try {
            if (AppUtils.getSavedImages(this) != null) {
                imageItems.addAll((AppUtils.getSavedImages(this)));
                imagesAdapter.notifyDataSetChanged();
            } else {
                Log.e("myUserData", "data is not found");
            }
        } catch (Exception e) {
            Log.e("myException", e.getMessage() + "");
            AppUtils.showToast(this, getString(R.string.something_worng));
        }

        try {
            if (AppUtils.getSavedVideos(this) != null) {
                videoItems.addAll((AppUtils.getSavedVideos(this)));
                videosAdapter.notifyDataSetChanged();
            } else {
                Log.e("myUserData", "data is not found");
            }
        } catch (Exception e) {
            Log.e("myException", e.getMessage() + "");
            AppUtils.showToast(this, getString(R.string.something_worng));
        }
    }

    @Override
    public void onImageSelected(String photoPath, int position, ArrayList<GalleryImage> imageUrl) {
        Log.v("photoPath", "Activity:%s" + imageUrl.toString());
        Intent _intent = new Intent(this, CameraImagePreview.class);
        _intent.putExtra("URI", photoPath);
        _intent.putExtra("POSITION", position);
        _intent.putExtra("clickBoolean", showingImages);
        _intent.putExtra("clickBackRateUs", rateUsOnBack);
        Bundle bundle = new Bundle();
        bundle.putSerializable("URI_LIST", imageUrl);
        _intent.putExtras(bundle);

        startActivity(_intent);
        finish();
    }

}
