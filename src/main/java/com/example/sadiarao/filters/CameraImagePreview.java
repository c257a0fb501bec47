/*
 * Shows one saved gallery item full screen, with a banner ad below it. onCreate reads the URI,
 * start position, item list and two back-navigation flags from the launching intent, fills a
 * ViewPager with the list, and calls showMedia. showMedia either plays the URI as a video or wires
 * the edit, spirals and share buttons to the pager's current page. AdHelper callbacks decide
 * whether the banner area is shown; when it is shown and the device is online, loadBannerAd builds
 * a fresh AdView sized by getAdSize. Back returns to LomographGalleryFolder with the two flags so
 * that screen can restore its tab.
 */
package com.example.sadiarao.filters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.example.sadiarao.filters.SpiralsEffect.activity.NewSpiralsEffect;
import com.example.sadiarao.filters.activities.NewEditingScreen;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lomographic.vintage.camera.filters.R;

import e4.AdHelper;

import base.HostActivity;

import g4.GalleryImage;
import g4.ImagePagerAdapter;

import helpers.AdConfig;
import m4.BitmapUtils;

import app.feature.AppUtils;

import qe.n_2;

import java.io.Serializable;
import java.util.ArrayList;

public final class CameraImagePreview extends HostActivity implements Serializable, AdHelper.AdListener {

    public SharedPreferences preferences;
    public SharedPreferences.Editor prefEditor;
    public FrameLayout adLayout;
    public AdHelper adHelper;
    public TextView editButton;
    public TextView spiralsButton;
    public ImageView shareButton;
    public ImageView loadIcon;
    public VideoView videoView;
    /**
     * Path of the item opened from the gallery; through showMedia it decides whether this screen
     * plays a video or offers the image editors.
     */
    public String uri;
    /**
     * Starting page for the pager, taken from POSITION, with 0 when the extra is absent.
     */
    public int position;
    /**
     * List passed under URI_LIST; the pager content and the edit, spirals and share actions all
     * index it by the pager's current item.
     */
    public ArrayList<GalleryImage> uriList;
    public ImagePagerAdapter pagerAdapter;
    public ViewPager viewPager;
    /**
     * Tab flag received as clickBoolean and sent back as clickBooleanBack, so the gallery reopens
     * on the tab the item came from.
     */
    public Boolean clickBoolean;
    /**
     * Passed through unchanged between the gallery and this screen.
     */
    public Boolean clickBackRateUs;
    /**
     * Current banner, replaced on each loadBannerAd and destroyed in onDestroy.
     */
    public AdView adView;

    @Override
    public void onAdStateChanged(int adState) {
        // A banner load starts only for state 3 while online; any other state leaves the layout as
        // it is.
        if (adState == 3 && AppUtils.isOnline(this)) {
            FrameLayout layout = this.adLayout;
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                layout = this.adLayout;
                // The load is deferred with post so it runs after this callback returns and the
                // just-shown layout can be measured; getAdSize falls back to the screen width if
                // the layout width is still 0.
                layout.post(new Runnable() {
                    @Override
                    public final void run() {
                        CameraImagePreview.postLoadAd(CameraImagePreview.this);
                    }
                });
            }
        }
    }

    @Override
    public void onAdRefreshed() {
        // The banner area is hidden only when AdHelper is ready and reports the AdConfig product
        // as bought; if it is not ready or not bought, the code falls through to showing and
        // reloading the banner.
        if (this.adHelper.isReady()) {
            if (this.adHelper.isPurchased(AdConfig.getProductId())) {
                FrameLayout layout = this.adLayout;
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }

                return;
            }
        }

        // Same load path as onAdStateChanged.
        if (AppUtils.isOnline(this)) {
            FrameLayout layout = this.adLayout;
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
                layout = this.adLayout;
                layout.post(new Runnable() {
                    @Override
                    public final void run() {
                        CameraImagePreview.postLoadAd(CameraImagePreview.this);
                    }
                });
            }
        }

    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void hideAdsOnPurchase(a3.h_2 purchase) {
        this.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Starts a new gallery instead of returning to one, because the gallery finishes itself
        // when it opens this screen; finish then removes this preview from the stack.
        Intent intent = new Intent(this, LomographGalleryFolder.class);
        intent.putExtra("clickBooleanBack", this.clickBoolean);
        intent.putExtra("clickBackRateUs", this.clickBackRateUs);
        this.startActivity(intent);
        this.finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_camera_image_preview);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = this.getSharedPreferences("lomography", 0);
        this.preferences = sharedPreferences;
        SharedPreferences.Editor editor;
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        } else {
            editor = null;
        }

        this.prefEditor = editor;
        SharedPreferences.Editor currentEditor = this.prefEditor;
        if (currentEditor != null) {
            currentEditor.apply();
        }

        currentEditor = this.prefEditor;
        if (currentEditor != null) {
            currentEditor.commit();
        }

        this.adLayout = ((FrameLayout) this.findViewById(R.id.adLayout));
        FrameLayout layout = this.adLayout;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        this.adHelper = new AdHelper(this, this, this);
        this.adHelper.initialize();
        this.editButton = ((TextView) this.findViewById(R.id.editImage));
        this.spiralsButton = ((TextView) this.findViewById(R.id.EditImage));
        this.shareButton = ((ImageView) this.findViewById(R.id.ShareImage));
        this.loadIcon = ((ImageView) this.findViewById(R.id.LoadIcon));
        this.videoView = ((VideoView) this.findViewById(R.id.video_view));
        SharedPreferences prefs = this.preferences;
        if (prefs != null) {
            prefs.getString("clkPos", "");
        }

        // Missing boolean extras default to true, and a missing POSITION defaults to page 0.
        this.uri = this.getIntent().getStringExtra("URI");
        this.position = this.getIntent().getIntExtra("POSITION", 0);
        this.clickBoolean = this.getIntent().getBooleanExtra("clickBoolean", true);
        this.clickBackRateUs = this.getIntent().getBooleanExtra("clickBackRateUs", true);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();

        try {
            this.uriList = (ArrayList) bundle.getSerializable("URI_LIST");
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.viewPager = ((ViewPager) this.findViewById(R.id.view_Pager));
        ViewPager pager = this.viewPager;
        if (pager != null) {
            pager.getCurrentItem();
        }

        // The adapter must be set before setCurrentItem, because a ViewPager with no adapter
        // ignores the page request.
        this.pagerAdapter = new ImagePagerAdapter(this, this.uriList);
        pager = this.viewPager;
        if (pager != null) {
            pager.setAdapter(this.pagerAdapter);
        }

        pager = this.viewPager;
        if (pager != null) {
            pager.setCurrentItem(this.position);
        }

        // Without a URI extra, showMedia is skipped, so the buttons keep their layout state and
        // get no click listeners.
        String currentUri = this.uri;
        if (currentUri != null) {
            this.showMedia(currentUri);
        }

    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            // The banner is destroyed before the activity, so its resources are released together
            // with the screen.
            this.adView.destroy();
        }
        super.onDestroy();
        AppUtils.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoView video = this.videoView;
        // Playback pauses whenever the screen leaves the foreground; in the image case the hidden
        // VideoView is paused too.
        video.pause();
    }

    public final void showMedia(String URI) {
        // When this call on the URI and "mp4" returns true, the item is handled as a video: the
        // editing buttons are hidden and playback starts. Otherwise the video view is hidden and
        // the two editors are offered.
        if (n_2.k(URI, "mp4", false, 2, null)) {
            TextView button = this.editButton;
            button.setVisibility(View.GONE);
            button = this.spiralsButton;
            button.setVisibility(View.GONE);
            Uri videoUri = Uri.parse(URI);
            VideoView video = this.videoView;
            video.setVideoURI(videoUri);
            video = this.videoView;
            video.start();
            // The controller is attached to the VideoView and anchored to it, so its play, pause
            // and seek controls sit over the video.
            MediaController controller = new MediaController(this);
            video = this.videoView;
            video.setMediaController(controller);
            controller.setAnchorView(this.videoView);
        } else {
            TextView button = this.editButton;
            button.setVisibility(View.VISIBLE);
            button = this.spiralsButton;
            button.setVisibility(View.VISIBLE);
            VideoView video = this.videoView;
            video.setVisibility(View.GONE);
            button = this.editButton;
            // Editing acts on the page currently shown, not on the URI this screen opened with, so
            // swiping changes which image gets edited.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ImageView icon = CameraImagePreview.this.getLoadIcon();
                    icon.setVisibility(View.VISIBLE);
                    icon = CameraImagePreview.this.getLoadIcon();
                    icon.setImageResource(R.mipmap.ic_launcher);
                    Intent intent = new Intent(CameraImagePreview.this, NewEditingScreen.class);

                    // If the lookup throws, the trace is printed and the editor still opens, only
                    // without the imageUri extra.
                    try {
                        ArrayList<GalleryImage> list = CameraImagePreview.this.getUriList();
                        ViewPager pager = CameraImagePreview.this.getViewPager();
                        intent.putExtra("imageUri", list.get(pager.getCurrentItem()).getImageUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    CameraImagePreview.this.startActivity(intent);
                    // Finishing here means back from the editor does not return to this preview.
                    CameraImagePreview.this.finish();
                }
            });
            button = this.spiralsButton;
            // Same flow as the edit button, but the target is NewSpiralsEffect.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ImageView icon = CameraImagePreview.this.getLoadIcon();
                    icon.setVisibility(View.VISIBLE);
                    icon = CameraImagePreview.this.getLoadIcon();
                    icon.setImageResource(R.mipmap.ic_launcher);
                    Intent intent = new Intent(CameraImagePreview.this, NewSpiralsEffect.class);

                    try {
                        ArrayList<GalleryImage> list = CameraImagePreview.this.getUriList();
                        ViewPager pager = CameraImagePreview.this.getViewPager();
                        intent.putExtra("imageUri", list.get(pager.getCurrentItem()).getImageUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    CameraImagePreview.this.startActivity(intent);
                    CameraImagePreview.this.finish();
                }
            });
        }

        ImageView share = this.shareButton;
        // Share is wired in both branches and reads the current pager page directly, with no catch
        // around the lookup.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BitmapUtils.share(CameraImagePreview.this, CameraImagePreview.this.getUriList().get(CameraImagePreview.this.getViewPager().getCurrentItem()).getImageUrl());
            }
        });
    }

    /**
     * Converts the banner container width from pixels to dp for an anchored adaptive banner. For
     * example, a 1080 px wide layout at density 3.0 gives 360 dp. If the layout has not been
     * measured and reports 0, the screen width in pixels is used instead.
     */
    public final AdSize getAdSize() {
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        FrameLayout layout = this.adLayout;
        float adWidthPixels = (float) layout.getWidth();
        if (adWidthPixels == 0.0F) {
            adWidthPixels = (float) outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Static bridge that lets the posted Runnables reach loadBannerAd on the given instance.
     */
    public static final void postLoadAd(CameraImagePreview preview) {
        preview.loadBannerAd();
    }

    public final ImageView getLoadIcon() {
        return this.loadIcon;
    }

    public final ArrayList<GalleryImage> getUriList() {
        return this.uriList;
    }

    public final ViewPager getViewPager() {
        return this.viewPager;
    }

    public final void loadBannerAd() {
        // Each load builds a new AdView, so the previous one is destroyed before its reference is
        // overwritten.
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = new AdView(this);
        // Alternate between the two banner ad units on each load
        if (AdConfig.isFirstBannerUnit()) {
            AdView view = this.adView;
            view.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        } else {
            AdView view = this.adView;
            view.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        }

        // The flag is flipped after the pick, so the next load takes the other unit;
        // LomographGalleryFolder reads and flips the same AdConfig flag.
        AdConfig.setFirstBannerUnit(!AdConfig.isFirstBannerUnit());
        FrameLayout layout = this.adLayout;
        // Clears any earlier banner so the new view is the container's only child.
        layout.removeAllViews();
        layout = this.adLayout;
        layout.addView(this.adView);
        // The size is computed after the view is attached and must be set before loadAd.
        AdSize adSize = this.getAdSize();
        AdView view = this.adView;
        view.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Exceptions thrown synchronously by loadAd are printed instead of ending the screen.
        try {
            AdView bannerView = this.adView;
            bannerView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
