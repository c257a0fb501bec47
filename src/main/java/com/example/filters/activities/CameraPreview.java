package com.example.filters.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.BillingManager;
import app.databinding.CameraPreviewBinding;
import app.dispatch.ActionClickListener;
import app.dispatch.NavigationClickListener;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.listeners.CameraPreviewBannerObserver;
import app.listeners.CameraPreviewCallback;
import app.listeners.CameraPreviewClickListener;
import base.HostActivity;
import dialogs.LoadingDialog;

/**
 * Review screen for the photo the camera has just saved (extra "imageUri"). Its buttons open the
 * photo in the editor, share it, go back for another shot, or open it in the spirals screen once
 * the segmentation model is on the device.
 */
public final class CameraPreview extends HostActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int PREVIEW_ID = 0;
    public CameraPreviewBinding mainBinding;
    public String filePath;
    public LoadingDialog loadingDialog;
    public AdView adView;

    /**
     * Applies the spiral-style filter: opens the spirals screen on the photo at imagePath. The
     * download callback calls this once the model file is present.
     */
    public static final void applyFilter(CameraPreview preview, String imagePath) {
        Intent intent = new Intent(preview, NewSpiralsEffect.class);
        intent.putExtra("imageUri", imagePath);
        preview.startActivity(intent);
    }

    /**
     * Loads the banner into the banner container, sized as an anchored adaptive banner for the
     * container's width (the screen width before layout). The banner observers post this once the
     * remote flag allows a banner.
     */
    public static final void runPosted(CameraPreview preview) {
        preview.mainBinding.bannerContainer.setVisibility(View.VISIBLE);
        preview.adView = new AdView(preview);
        preview.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        preview.mainBinding.bannerContainer.removeAllViews();
        preview.mainBinding.bannerContainer.addView(preview.adView);
        Display display = preview.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float adWidthPixels = preview.mainBinding.bannerContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / outMetrics.density);
        preview.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(preview, adWidth));
        preview.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = CameraPreviewBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.rootView);
        filePath = getIntent().getStringExtra("imageUri");
        loadingDialog = new LoadingDialog(this);
        if (filePath != null) {
            Glide.with(this).load(filePath).into(mainBinding.previewImage);
        }
        // With the ad-free preference set no banner is shown; otherwise the banner follows the
        // purchase state and the remote flag, through the two observers.
        if (AppUtils.getBooleanPref(AppConfig.newAdFreeBuildKey)) {
            mainBinding.bannerContainer.setVisibility(View.GONE);
        } else {
            BillingManager.connect(AppConfig.subscriptionIds, AppConfig.oneTimePurchaseIds, this,
                    new CameraPreviewBannerObserver(this));
            BillingManager.observeProducts(this, new CameraPreviewCallback(this));
        }
        mainBinding.retakeButton.setOnClickListener(new CameraPreviewClickListener(this, 0));
        mainBinding.spiralButton.setOnClickListener(new CameraPreviewClickListener(this, 1));
        mainBinding.editButton.setOnClickListener(new NavigationClickListener(this, 3));
        mainBinding.shareButton.setOnClickListener(new ActionClickListener(this, 3));
    }
}
