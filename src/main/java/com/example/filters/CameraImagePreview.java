/*
 * Shows one captured photo or video full screen, with an optional anchored adaptive banner ad
 * below it. onCreate reads the tapped item's path, its index and the full item list from the
 * launching intent, opens a pager on that index and, when the path contains "mp4", also plays it
 * in a VideoView. Two boolean flags arrive from the gallery and are sent back unchanged by
 * onBackPressed, so the gallery reopens in the same state. The static setupAd rebuilds the banner
 * inside adLayout; onDestroy releases it.
 */
package com.example.filters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lomographic.vintage.camera.filters.R;

import androidx.appcompat.app.AppCompatActivity;

import app.feature.AppConfig;
import app.feature.AppUtils;

import app.ads.BillingManager;

import app.dispatch.ActionClickListener;
import app.dispatch.CameraPreviewBannerObserver;
import app.dispatch.CameraPreviewPurchaseObserver;
import app.dispatch.CameraPreviewStartObserver;
import app.dispatch.ImageActionClickListener;
import app.dispatch.NavigationClickListener;

import app.billing.ImagePagerAdapter;
import app.billing.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

public final class CameraImagePreview extends AppCompatActivity implements Serializable {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Read from the "clickBoolean" extra, defaulting to true, and returned to the gallery as
     * "clickBooleanBack", where true opens the images grid and false the videos grid.
     */
    public Boolean clickBoolean;
    public Boolean clickBackRateUs;
    public TextView editImageView;
    public TextView editImageLabel;
    public ImageView shareImageView;
    public ImageView loadIconView;
    /**
     * Path of the tapped item; when null, onCreate starts no video and attaches no click
     * listeners.
     */
    public String uri;
    public VideoView videoView;
    public ViewPager viewPager;
    /**
     * Set from the "URI_LIST" extra; stays null if the extras are missing or hold another type,
     * and is then handed to the pager adapter as null.
     */
    public ArrayList<ImageItem> uriList;
    /**
     * Page the pager opens on; defaults to 0 when the "POSITION" extra is absent.
     */
    public int position;
    public AdView adView;
    public FrameLayout adLayout;



    /**
     * Destroys any earlier banner before creating a new one, so only one AdView exists and only it
     * sits in adLayout.
     */
    public static final void setupAd(CameraImagePreview preview){
        if (preview.adLayout!=null)
            preview.adLayout.setVisibility(View.VISIBLE);
        if (preview.adView != null) {
            preview.adView.destroy();
        }
        preview.adView=new AdView(preview);
        preview.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        if (preview.adLayout!=null)
            preview.adLayout.removeAllViews();
        if (preview.adLayout!=null)
            preview.adLayout.addView(preview.adView);


        AdSize adSize;
        if(preview.adView!=null) {
            Display display = preview.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = preview.adLayout.getWidth();
            // The container width is 0 before its first layout pass, so the full screen width in
            // pixels is used instead.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;

            }
            // Converts pixels to dp, because the adaptive size call takes dp; for example 1080 px
            // at density 2.75 gives 392.7, truncated to 392.
            int adWidth = (int) (adWidthPixels / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(preview,adWidth);
            preview.adView.setAdSize(adSize);
        }
        AdRequest adRequest;
        adRequest = new AdRequest.Builder()
                .build();
        if (preview.adView != null) {
            preview.adView.loadAd(adRequest);
        }

    }

    @Override
    public final void onBackPressed(){
        // Starts a new gallery with both flags rather than only returning, so the gallery shows
        // the grid the user came from.
        Intent intent = new Intent(this, LomographGalleryFolder.class);
        intent.putExtra("clickBooleanBack", clickBoolean);
        intent.putExtra("clickBackRateUs", clickBackRateUs);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }





    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_image_preview);
        adLayout=findViewById(R.id.adLayout);
        if (adLayout!=null)
            adLayout.setVisibility(View.VISIBLE);
        // When the ad-free preference is set, the banner is hidden and the user is marked as
        // premium; otherwise billing is connected and three observers, each holding this activity,
        // get connection, product and purchase updates.
        if(AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
            if (adLayout!=null)
                adLayout.setVisibility(View.GONE);
            AppUtils.saveProUser("1");
            BillingManager.setPremium(true);
        }else{
            BillingManager.connect(AppConfig.subscriptionIds, AppConfig.oneTimePurchaseIds, this, new CameraPreviewBannerObserver(this));

            BillingManager.observeProducts(this, new CameraPreviewStartObserver(this));

            BillingManager.observePurchases(this, new CameraPreviewPurchaseObserver(this));
        }

        editImageView = findViewById(R.id.editImage);
        editImageLabel = findViewById(R.id.EditImage);
        shareImageView = findViewById(R.id.ShareImage);
        loadIconView =findViewById(R.id.LoadIcon);
        videoView = findViewById(R.id.video_view);
        uri = getIntent().getStringExtra("URI");
        position = getIntent().getIntExtra("POSITION", DEFAULT_POSITION);
        clickBoolean = getIntent().getBooleanExtra("clickBoolean", true);
        clickBackRateUs = getIntent().getBooleanExtra("clickBackRateUs", true);

        // A null extras bundle or a wrongly typed value throws here; the exception is only
        // printed, leaving uriList null.
        try {
            Bundle bundle = getIntent().getExtras();
            uriList= (ArrayList<ImageItem>) bundle.getSerializable("URI_LIST");
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewPager = findViewById(R.id.view_Pager);
        if (viewPager != null) {
            viewPager.getCurrentItem();
        }

        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, uriList);
        if (viewPager != null) {
            viewPager.setAdapter(imagePagerAdapter);
        }
        if (viewPager != null) {
            // Runs after setAdapter, so the pager has pages when the start index is selected.
            viewPager.setCurrentItem(position);
        }


        if (uri != null) {
            // Any path containing "mp4" anywhere counts as a video: the edit controls are hidden
            // and playback starts with a MediaController anchored to the VideoView.
            if (uri.contains("mp4")) {
                editImageView.setVisibility(View.GONE);
                editImageLabel.setVisibility(View.GONE);
                Uri videoUri = Uri.parse(uri);
                videoView.setVideoURI(videoUri);
                videoView.start();
                MediaController mediaController=new MediaController(this);
                videoView.setMediaController(mediaController);
                mediaController.setAnchorView(videoView);
            }else{
                editImageView.setVisibility(View.VISIBLE);
                editImageLabel.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                // The 0 passed to these listener classes marks this screen; the gallery gives the
                // same classes 1.
                editImageView.setOnClickListener(new ActionClickListener(this, 0));
                editImageLabel.setOnClickListener(new NavigationClickListener(this, 0));
            }

            // The share button is wired for both photos and videos, but only when a path was
            // supplied.
            shareImageView.setOnClickListener(new ImageActionClickListener(this, 0));
        }

    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.collectGarbage();
        if (adView != null) {
            adView.destroy();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Stops playback when the activity leaves the foreground.
        videoView.pause();
    }
}
