/*
 * Lists the app's saved photos and videos in two three-column grids and lets the user switch
 * between them by tapping the "images" and "videos" labels. On Android Q and later the items come
 * from AppUtils file listings. On older releases they come from MediaStore queries on paths under
 * /DCIM/Lomographic/, newest first. Tapping an item reaches openImagePreview through
 * GalleryAdapter.Callback2; it launches CameraImagePreview with the whole list and finishes this
 * activity. Back from the preview starts a new gallery with the flags it was given. Banner and
 * billing setup mirror the preview screen.
 */
package com.example.filters;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;

import app.feature.AppConfig;
import app.feature.AppUtils;

import app.ads.BillingManager;

import app.dispatch.ActionClickListener;
import app.dispatch.GalleryBannerObserver;
import app.dispatch.GalleryPurchaseObserver;
import app.dispatch.GalleryStartObserver;
import app.dispatch.ImageActionClickListener;
import app.dispatch.NavigationClickListener;

import app.billing.FolderAdapter;
import app.billing.GalleryAdapter;
import app.billing.ImageItem;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Callback2 is how GalleryAdapter hands a tapped item's position, path and list back to this
 * activity.
 */
public final class LomographGalleryFolder extends AppCompatActivity implements GalleryAdapter.Callback2,
                                                                         Serializable {

    public static final int DEFAULT_POSITION = 0;
    public RecyclerView galleryRecyclerView;
    public RecyclerView videosRecyclerView;
    public ArrayList<ImageItem> imageList;
    public ArrayList<ImageItem> videoList;
    public ImageView backIcon;
    public TextView titleText;
    public TextView imagesFolderText;
    public TextView videosFolderText;
    public AdView adView;
    public FrameLayout adLayout;
    /**
     * Each adapter holds the list it was built with; the lists are filled in place later and the
     * adapter notified, so the lists must not be reassigned after onCreate.
     */
    public GalleryAdapter galleryAdapter;
    public FolderAdapter videosAdapter;

    /**
     * Sent to the preview as "clickBoolean". It is set to false when the videos grid opens, so
     * backing out of the preview reopens the videos grid. Trace: clickBooleanBack=false, so
     * clickBoolean=false; the preview receives false and sends clickBooleanBack=false back.
     */
    public boolean clickBoolean = true;
    /**
     * Taken from the "clickBooleanBack" extra, defaulting to true; selects which grid is visible
     * at start.
     */
    public boolean clickBooleanBack = true;
    public boolean clickBackRateUs = true;


    /**
     * Same banner rebuild as the preview screen: the old AdView is destroyed, a new one fills
     * adLayout, and it is sized to the container width in dp.
     */
    public static final void setupAd(LomographGalleryFolder folder) {
        if (folder.adLayout != null)
            folder.adLayout.setVisibility(View.VISIBLE);
        if (folder.adView != null) {
            folder.adView.destroy();
        }
        folder.adView = new AdView(folder);
        folder.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        if (folder.adLayout != null)
            folder.adLayout.removeAllViews();
        if (folder.adLayout != null)
            folder.adLayout.addView(folder.adView);


        AdSize adSize;
        if (folder.adView != null) {
            Display display = folder.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = folder.adLayout.getWidth();
            // Before layout the container reports width 0, so the screen width stands in.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;

            }
            int adWidth = (int) (adWidthPixels / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(folder, adWidth);
            folder.adView.setAdSize(adSize);
        }
        AdRequest adRequest;
        adRequest = new AdRequest.Builder()
                .build();
        if (folder.adView != null) {
            folder.adView.loadAd(adRequest);
        }


    }


    /**
     * Only finishes and logs a close event; the back press is not passed on to the superclass.
     */
    @Override
    public final void onBackPressed() {
        finish();
        AppUtils.logAnalyticsEvent(this, "close_lomo_gallery");
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_gallery);
        AppUtils.logAnalyticsEvent(this, "open_lomo_gallery");
        adLayout = findViewById(R.id.adLayout);

        // The ad-free preference skips billing, hides the banner and marks the user premium;
        // otherwise billing starts with this activity's three observers.
        if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
            if (adLayout != null)
                adLayout.setVisibility(View.GONE);
            AppUtils.saveProUser("1");
            BillingManager.setPremium(true);
        } else {
            BillingManager.connect(AppConfig.subscriptionIds, AppConfig.oneTimePurchaseIds, this, new GalleryBannerObserver(this));

            BillingManager.observeProducts(this, new GalleryStartObserver(this));

            BillingManager.observePurchases(this, new GalleryPurchaseObserver(this));
        }

        LinearLayout Panel = findViewById(R.id.topPanel2);
        clickBooleanBack = getIntent().getBooleanExtra("clickBooleanBack", true);
        clickBackRateUs = getIntent().getBooleanExtra("clickBackRateUs", true);

        galleryRecyclerView = findViewById(R.id.galleryRecyclerview);
        videosRecyclerView = findViewById(R.id.videosRecyclerview);
        backIcon = findViewById(R.id.BackIcon);
        titleText = findViewById(R.id.TitleText);
        imagesFolderText = findViewById(R.id.imagesFolder);
        videosFolderText = findViewById(R.id.videosFolder);

        if (titleText != null) {
            titleText.setText(getResources().getString(R.string.lomograph_galry));
        }
        if (backIcon != null) {
            // Passes 1, the same selector value this screen gives its other shared listener
            // classes.
            backIcon.setOnClickListener(new NavigationClickListener(this, 1));
        }

        if (galleryRecyclerView != null) {
            galleryRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }

        if (videosRecyclerView != null) {
            videosRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }

        // Created before the adapters, so both adapters hold these exact instances.
        imageList = new ArrayList<>();
        videoList = new ArrayList<>();

        galleryAdapter = new GalleryAdapter(LomographGalleryFolder.this, imageList);
        if (galleryRecyclerView != null) {
            galleryRecyclerView.setAdapter(galleryAdapter);
        }


        videosAdapter = new FolderAdapter(LomographGalleryFolder.this, videoList);
        if (videosRecyclerView != null) {
            videosRecyclerView.setAdapter(videosAdapter);
        }


        // The visible grid's label is tinted with colorAccent and the hidden one's label is set to
        // white.
        if (clickBooleanBack) {

            if (videosRecyclerView != null) {
                videosRecyclerView.setVisibility(View.GONE);
            }
            if (galleryRecyclerView != null) {
                galleryRecyclerView.setVisibility(View.VISIBLE);
            }
            if (imagesFolderText != null) {
                imagesFolderText.setTextColor(ContextCompat.getColor(LomographGalleryFolder.this, R.color.colorAccent));
            }
            if (videosFolderText != null) {
                videosFolderText.setTextColor(Color.parseColor("#ffffff"));
            }

        } else {
            // Records the videos state so openImagePreview passes it on.
            clickBoolean = false;
            if (imagesFolderText != null) {
                imagesFolderText.setTextColor(Color.parseColor("#ffffff"));
            }
            if (videosFolderText != null) {
                videosFolderText.setTextColor(ContextCompat.getColor(LomographGalleryFolder.this, R.color.colorAccent));
            }
            if (galleryRecyclerView != null) {
                galleryRecyclerView.setVisibility(View.GONE);
            }
            if (videosRecyclerView != null) {
                videosRecyclerView.setVisibility(View.VISIBLE);

            }
        }

        if (imagesFolderText != null) {
            // The two labels use the shared listener classes with selector 1; the preview attaches
            // these classes to different views with 0.
            imagesFolderText.setOnClickListener(new ImageActionClickListener(this, 1));
        }
        if (videosFolderText != null) {
            videosFolderText.setOnClickListener(new ActionClickListener(this, 1));
        }

        // From Q on, listing goes through AppUtils instead of reading file paths from MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageList.clear();
            videoList.clear();

            try {
                // A null listing is logged and leaves the grid empty; the listing is fetched a
                // second time to fill the list.
                if (AppUtils.listJpgFiles(LomographGalleryFolder.this) != null) {
                    ArrayList<ImageItem> files = AppUtils.listJpgFiles(LomographGalleryFolder.this);
                    imageList.addAll(files);

                    galleryAdapter.notifyDataSetChanged();

                } else {
                    Log.d("myUserData", "data is not found");
                }
            } catch (Exception e) {
                Log.d("myException", String.valueOf(e.getMessage()));
                AppUtils.showActivityMessage(LomographGalleryFolder.this, String.valueOf(getString(R.string.something_worng)));
            }

            try {
                if (AppUtils.listVideoFiles(LomographGalleryFolder.this) != null) {
                    ArrayList<ImageItem> files = AppUtils.listVideoFiles(LomographGalleryFolder.this);
                    videoList.addAll(files);

                    videosAdapter.notifyDataSetChanged();

                } else {
                    Log.d("myUserData", "data is not found");
                }
            } catch (Exception e) {
                Log.d("myException", String.valueOf(e.getMessage()));
                AppUtils.showActivityMessage(LomographGalleryFolder.this, String.valueOf(getString(R.string.something_worng)));
            }

        } else {
            final String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE};
            // Sorting by DATE_ADDED descending puts the newest captures first in the grid.
            final String orderBy = MediaStore.Images.Media.DATE_ADDED + " DESC";

            Cursor cursor = null;
            try {


                // SQL LIKE with % on both sides matches any absolute path that contains a
                // /DCIM/Lomographic/ segment.
                String selection1 = MediaStore.Images.Media.DATA + " like '%/DCIM/Lomographic/%'";


                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection1, null, orderBy);
                if (cursor != null) {
                    // moveToFirst returns false for an empty result, so the list stays empty and
                    // the adapter is not notified.
                    if (cursor.moveToFirst()) {
                        do {
                            imageList.add(new ImageItem(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))));
                        } while (cursor.moveToNext());

                        galleryAdapter.notifyDataSetChanged();
                    }

                    cursor.close();
                }

            } catch (Exception e) {
                Log.d("ImagePath>>>", e.toString());
                AppUtils.showActivityMessage(LomographGalleryFolder.this, String.valueOf(getString(R.string.something_worng)));
            }


            final String[] columns1 = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.SIZE};
            final String orderBy1 = MediaStore.Video.Media.DATE_ADDED + " DESC";


            Cursor cursor1 = null;
            try {

                String selection1 = MediaStore.Video.Media.DATA + " like '%/DCIM/Lomographic/%'";

                cursor1 = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns1, selection1, null, orderBy1);
                if (cursor1 != null) {
                    if (cursor1.moveToFirst()) {
                        do {
                            // Images.Media.DATA and Video.Media.DATA both name the same
                            // MediaColumns DATA column, so the index lookup finds the video path.
                            videoList.add(new ImageItem(cursor1.getString(cursor1.getColumnIndex(MediaStore.Images.Media.DATA))));
                        } while (cursor1.moveToNext());
                        galleryAdapter.notifyDataSetChanged();
                    }
                    cursor1.close();
                }

            } catch (Exception e) {
                Log.d("ImagePath>>>", e.toString());
                AppUtils.showActivityMessage(LomographGalleryFolder.this, String.valueOf(getString(R.string.something_worng)));
            }
        }
    }


    @Override
    public final void openImagePreview(int position, String uri, ArrayList<ImageItem> ImageURIList) {
        Log.v("photoPath", "Activity:%s" + ImageURIList);
        Intent intent = new Intent(LomographGalleryFolder.this, CameraImagePreview.class);
        intent.putExtra("URI", uri);
        intent.putExtra("POSITION", position);
        intent.putExtra("clickBoolean", clickBoolean);
        intent.putExtra("clickBackRateUs", clickBackRateUs);

        Bundle args = new Bundle();
        args.putSerializable("URI_LIST", ImageURIList);
        intent.putExtras(args);
        startActivity(intent);
        finish();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the banner created by setupAd, if one exists.
        AppUtils.collectGarbage();
        if (adView != null) {
            adView.destroy();
        }
    }
}
