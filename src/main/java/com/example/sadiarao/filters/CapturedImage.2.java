package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.filters.Utility.Utils;
import com.uvstudio.him.photofilterlibrary.PhotoFilter;

import io.paperdb.Paper;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Editing screen for a captured photo. It holds the preview and output bitmaps and the filter,
 * effect and adjustment panels, and it takes billing, interstitial and rewarded-ad callbacks
 * through the interfaces it implements.
 */
public class CapturedImage extends
        AppCompatActivity  implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd{
    ImageView photo,photo2 ;
    /**
     * In applyInstaFilters, bitmap is the source every filter starts from. bitmapwithoutresize is
     * read there only for its width and height, which size bitforsave.
     */
    Bitmap bitmap,bitmapwithoutresize,bitforsave,overlayBitmap,resumeBitmap;
    PhotoFilter photoFilter;
    /**
     * These are static, so every instance of this activity shares them. getView reassigns both
     * each time it runs.
     */
    public static RecyclerView filtersChild_rv ,filtersNames_rv ;
    RecyclerView effects_child_rv, effectsNames_rv,effect_child_recyclr;
    ImageView cross, save,share ,cros_iv,ok_iv,del,effectstext,filterstext,ok_iv_adj,
            cros_iv_effect,ok_iv_effect,ok,cros_iv_adj,brightness_iv,contrast_iv,warm_iv,vignete_iv,blur_iv,effetsViewImage,filterChild_iv,waterMarkNew,adjst_iv,save_back,pro_iv,settings,texture_baner_iv,facebook,instagram,save_done;
    SeekBar bright_seekbar,contrast_seekbar,warm_seekbar,vignette_seekbar,blur_seekbar;
    TextView date , watermark,next,fltrs_tv,effect_tv,adjst_tv,fbTV,instaTV;
    TextView bright_tv,cntrst_tv,warm_tv,vignte_tv,blur_tv,opacityPrcnt_tv;
    FrameLayout frameLayout,effetInflaterLayout,btnAdsRemov;
    RelativeLayout backHome,topPanel,filterseffctsL,bottomLayout,linearlayoutbotom,all_layout,adjst_L,save_Layout,opacitylayout;
    public RelativeLayout PremiumLayout;
    View layout2,filterchild_L;
    FrameLayout layout;
    int width, height;
    SharedPreferences pref;
    public TextView BuyRemoveAds,FollowInstagram;
    public GoogleBilling bp;
    String NewfilterName;
    String countryCode;


    /**
     * Positions 1 to 15 each select one PhotoFilter method, and position 9 selects one(). Any
     * other position, including 0, only runs resetClick and leaves the bitmaps as they were.
     */
    public void applyInstaFilters(final int position) {
        try {
            // This runs before any branch is tested, so it also happens for a position that
            // matches nothing.
            resetClick();
            if (position == 1) {
                // Each branch starts again from bitmap with the date text drawn on it, not from
                // the last overlay. Picking a filter therefore replaces the previous one instead
                // of stacking on top of it.
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.two(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.two(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.two(CapturedImage.this, overlayBitmap);

                // These locals shadow the width and height fields, which this method does not
                // change.
                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);

            }
            if (position == 2) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.three(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.three(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.three(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }
            if (position == 3) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.four(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.four(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.four(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }
            if (position == 4) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.five(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.five(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.five(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }
            if (position == 5) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.six(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.six(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.six(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 6) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.seven(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.seven(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.seven(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 7) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.eight(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.eight(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.eight(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 8) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.nine(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.nine(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.nine(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 9) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                // In this branch the filtered bitmap is computed once, and that same object is
                // shown in the preview.
                overlayBitmap = photoFilter.one(CapturedImage.this, overlayBitmap);
                photo.setImageBitmap(overlayBitmap);
                resumeBitmap = photoFilter.one(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 10) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.eleven(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.eleven(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.eleven(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 11) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.twelve(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.twelve(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.twelve(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 12) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.thirteen(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.thirteen(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.thirteen(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 13) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.fourteen(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.fourteen(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.fourteen(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 14) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.fifteen(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.fifteen(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.fifteen(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);

            }

            if (position == 15) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.sixteen(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.sixteen(CapturedImage.this, overlayBitmap);
                resumeBitmap = photoFilter.sixteen(CapturedImage.this, overlayBitmap);

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }
        }
        catch (Exception e){
            // Any exception, such as a bitmap that is not loaded yet, is only printed. Fields
            // assigned before the throw keep their new values, and the others keep their old ones.
            e.printStackTrace();
        }
    }


    /**
     * Moves the view 25 px down and back up. The first cycle starts after 200 ms, and each cycle
     * takes 800 ms. With 10000 repeats that is about 8,000,000 ms, roughly 2.2 hours. The animator
     * is not stored, so nothing here can cancel it.
     */
    private void doBounceAnimation(View targetView) {
        TimeInterpolator interpolator  = new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                // Ease-out curve with power 2: an input of 0.5 gives 1 - 0.5² = 0.75, so the
                // motion slows near each end of the interpolated range.
                return (float) getPowOut(input, 2);
            }
        };

        // translationY is measured in pixels, not dp, so the visible distance changes with screen
        // density.
        float targetPosition = 25;

        final ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(targetView , "translationY", 0, targetPosition, 0);
        bounceAnimator.setInterpolator(interpolator);
        bounceAnimator.setStartDelay(200);
        bounceAnimator.setDuration(800);
        bounceAnimator.setRepeatCount(10000);
        bounceAnimator.start();

    }

    /**
     * Returns 1 - (1 - t)^pow. For t in 0..1 the result is also in 0..1, and t = 0.5 with pow = 2
     * gives 0.75.
     */
    private float getPowOut(float elapsedTimeRate, double pow) {
        return (float)(1-Math.pow(1-elapsedTimeRate,pow));
    }

    /**
     * Returns t^pow. For example, t = 0.5 with pow = 2 gives 0.25.
     */
    private float getPowIn(float elapsedTimeRate, double pow) {
        return (float)Math.pow(elapsedTimeRate,pow);
    }


    /**
     * Builds the date text for the photo. The preferences are checked in a fixed order: current,
     * then random_date, then custom. current defaults to true, so with no stored preferences the
     * result is today's date. If date_switch is on but all three flags are false, the result is
     * "". If date_switch is off, the result is still today's date.
     */
    public String GetDate() {
        String createdDate = "";
        Boolean dateSwitch = pref.getBoolean("date_switch", true);
        if (dateSwitch) {
            if (pref.getBoolean("current", true)) {
                Calendar c = Calendar.getInstance();
                // The separators are colons, so 5 March 2018 is formatted as "05:03:2018".
                SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy");
                createdDate = df.format(c.getTime()).toString();
            } else if (pref.getBoolean("random_date", false)) {
                createdDate = createRandomDate(1900, 2018);
            } else if (pref.getBoolean("custom", false)) {
                // The stored text is returned exactly as saved, or "" if nothing was ever saved.
                createdDate = pref.getString("textvalue", "");
            }
        } else {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy");
            createdDate = df.format(c.getTime());
        }
        return createdDate;
    }


    /**
     * Rotates around the origin and lets createBitmap translate the result back into view. At 90
     * or 270 degrees the width and height swap, so 1920x1080 becomes 1080x1920. Other angles
     * enlarge the bounds to fit the rotated corners. Passing true turns on filtering to smooth the
     * resampling.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }


    /**
     * True when the system reports any active network. This does not check whether that network
     * actually reaches the internet. Calling getActiveNetworkInfo needs the ACCESS_NETWORK_STATE
     * permission.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Must run after the content view is set, or every findViewById here returns null.
     */
    private void getView(){

        PremiumLayout = (RelativeLayout) findViewById(R.id.PremiumLayout);
        FollowInstagram= (TextView) findViewById(R.id.FollowInstagram);
        BuyRemoveAds = (TextView) findViewById(R.id.BuyRemoveAds);
        // The banner starts hidden, and OpenPremiumLayout later decides whether to show it.
        PremiumLayout.setVisibility(View.GONE);
        btnAdsRemov= (FrameLayout) findViewById(R.id.btnAdsRemov);
        facebook = (ImageView) findViewById(R.id.facebook);
        instagram= (ImageView) findViewById(R.id.instagram);
        fbTV= (TextView) findViewById(R.id.fbTV);
        instaTV =(TextView) findViewById(R.id.instaTV);
        backHome = (RelativeLayout) findViewById(R.id.backHome);
        topPanel = (RelativeLayout) findViewById(R.id.topPanel);
        // layout and effetInflaterLayout refer to the same viewEffect container.
        layout = (FrameLayout) findViewById(R.id.viewEffect);
        effetInflaterLayout = (FrameLayout) findViewById(R.id.viewEffect);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The parent is passed only to build layout params. With attachToRoot false, layout2 is
        // not added to any container here.
        layout2 = inflater.inflate(R.layout.effect_view_item, effetInflaterLayout, false);
        filterchild_L = inflater.inflate(R.layout.item_filters_new_child, filtersChild_rv, false);
        effetsViewImage = (ImageView) layout2.findViewById(R.id.effectItemView);
        filterChild_iv = (ImageView) filterchild_L.findViewById(R.id.effectItemView);
        waterMarkNew = (ImageView) findViewById(R.id.waterMarkNew);
        ok_iv = (ImageView) findViewById(R.id.ok_iv);
        ok_iv_effect = (ImageView) findViewById(R.id.ok_iv_effects);
        ok_iv_adj = (ImageView) findViewById(R.id.ok_iv_adj);
        save_back = (ImageView) findViewById(R.id.save_back);
        cros_iv = (ImageView) findViewById(R.id.cross_iv);
        cros_iv_effect = (ImageView) findViewById(R.id.cross_iv_effects);
        cros_iv_adj = (ImageView) findViewById(R.id.cross_iv_adj);
        adjst_iv = (ImageView) findViewById(R.id.adjustmnt_iv);
        pro_iv = (ImageView) findViewById(R.id.pro_btn);
        del = (ImageView) findViewById(R.id.del);
        photo2 =  (ImageView) findViewById(R.id.photo2);
        photo =  (ImageView) findViewById(R.id.photo);
        frameLayout = (FrameLayout) findViewById(R.id.filters_frame_layout);
        cross=(ImageView) findViewById(R.id.cross);
        save = (ImageView) findViewById(R.id.save);
        share=(ImageView)findViewById(R.id.share);
        settings=(ImageView)findViewById(R.id.setting);
        date=(TextView)findViewById(R.id.datee);
        opacityPrcnt_tv=(TextView) findViewById(R.id.opacityPercnt_tv);
        watermark = (TextView) findViewById(R.id.watermark);
        next = (TextView) findViewById(R.id.nxt_btn);
        save_done = (ImageView) findViewById(R.id.save_done);
        fltrs_tv = (TextView) findViewById(R.id.filters_tv);
        effect_tv = (TextView) findViewById(R.id.effect_tv);
        adjst_tv = (TextView) findViewById(R.id.adjst_tv);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
        effectstext = (ImageView) findViewById(R.id.effectstxt);
        filterstext= (ImageView) findViewById(R.id.filtersTextt);
        ok = (ImageView) findViewById(R.id.ok);
        brightness_iv = (ImageView) findViewById(R.id.brightness_iv);
        contrast_iv = (ImageView) findViewById(R.id.constrat_iv);
        warm_iv = (ImageView) findViewById(R.id.warn_iv);
        vignete_iv = (ImageView) findViewById(R.id.vignette_iv);
        blur_iv = (ImageView) findViewById(R.id.blur_iv);
        opacitylayout= (RelativeLayout) findViewById(R.id.opacitylayout);
        linearlayoutbotom = (RelativeLayout) findViewById(R.id.linearlayoutbotom);
        all_layout = (RelativeLayout) findViewById(R.id.all);
        adjst_L = (RelativeLayout) findViewById(R.id.adjstmnt_l);
        save_Layout = (RelativeLayout) findViewById(R.id.saveLayout);
        effectsNames_rv = (RecyclerView) findViewById(R.id.recycler_view_effects);
        effects_child_rv = (RecyclerView) findViewById(R.id.effect_child_recyclr);
        filtersChild_rv = (RecyclerView) findViewById(R.id.filters_child_recyclr);
        filtersNames_rv = (RecyclerView) findViewById(R.id.filters_names_recyclr);
        filterseffctsL = (RelativeLayout) findViewById(R.id.filterseffcts);
        bright_seekbar = (SeekBar) findViewById(R.id.bright_seekbar);
        contrast_seekbar = (SeekBar) findViewById(R.id.contrast_seekbar);
        warm_seekbar = (SeekBar) findViewById(R.id.warm_seekbar);
        vignette_seekbar = (SeekBar) findViewById(R.id.vignette_seekbar);
        blur_seekbar = (SeekBar) findViewById(R.id.blur_seekbar);
        effect_child_recyclr = (RecyclerView) findViewById(R.id.effect_child_recyclr);
        bright_tv = (TextView) findViewById(R.id.brightness_tv);
        cntrst_tv = (TextView) findViewById(R.id.constrast_tv);
        warm_tv = (TextView) findViewById(R.id.warm_tv);
        vignte_tv = (TextView) findViewById(R.id.vintage_tv);

        blur_tv = (TextView) findViewById(R.id.blur_tv);
        texture_baner_iv= (ImageView) findViewById(R.id.texture_banner);

    }

    // Shows the premium banner depending on the usage count and on what has been purchased
    public void OpenPremiumLayout(int count){
        // countryCode must be non-null before this call. Only the all-upper or all-lower spellings
        // match, so "Prk" would fall through to the count checks.
        if (countryCode.equals("PRK") || countryCode.equals("prk")) {
            PremiumLayout.setVisibility(View.GONE);
        } else if (countryCode.equals("IRN") || countryCode.equals("irn")) {
            PremiumLayout.setVisibility(View.GONE);
        } else if (count<21){
            PremiumLayout.setVisibility(View.GONE);
        }
        else if (count>=21 && count<=30){
            // Any stored FollowStatus value hides the banner in the 21 to 30 range. Above 30 it is
            // never read.
            String fbStatus = (String) Paper.book().read("FollowStatus");
            if (fbStatus == null && !bp.isPurchased(getResources().getString(R.string.inapp_id)) && !bp.isPurchased
                    (getResources().getString(R.string.CameraInAppkey)) && !bp.isPurchased
                            (getResources().getString(R.string.inAppkey))) {
                PremiumLayout.setVisibility(View.VISIBLE);
                FollowInstagram.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margins are in pixels. With weight 1, the buy button shares its row with
                // FollowInstagram. These params assume BuyRemoveAds sits directly inside a
                // LinearLayout.
                layoutParams.setMargins(5,0,5,0);
                layoutParams.weight = 1;
                BuyRemoveAds.setLayoutParams(layoutParams);

            }
            else {
                PremiumLayout.setVisibility(View.GONE);
            }
        }
        else if (count>30){
            if (!bp.isPurchased(getResources().getString(R.string.inapp_id)) && !bp.isPurchased
                    (getResources().getString(R.string.CameraInAppkey)) && !bp.isPurchased
                            (getResources().getString(R.string.inAppkey))) {
                PremiumLayout.setVisibility(View.VISIBLE);
                FollowInstagram.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // FollowInstagram is hidden here, so no weight is set, and the 100 px side margins
                // narrow the button instead.
                layoutParams.setMargins(100,0,100,0);
                BuyRemoveAds.setLayoutParams(layoutParams);
            }
            else {
                PremiumLayout.setVisibility(View.GONE);
            }
        } else {
            PremiumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shares the edited image. When a saved file already exists, it is shared without saving
     * again. Otherwise the image is saved first: the hipsta filter saves at quality 100 using the
     * dimensions of bitmapwithoutresize, and every other filter goes through SaveButtonFunction.
     */
    void chosingIntent(){

        if (Common.savedFilePath != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri shareImageUri = Common.savedFilePath;
            // The type is always image/png, whichever branch produced the file.
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            startActivity(Intent.createChooser(share, "Share image using"));
        } else if (NewfilterName.equals("hipsta")) {
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();
            save_image(100, width, height);
            Intent share = new Intent(Intent.ACTION_SEND);
            // This reads Common.savedFilePath right after saving, so the save must have set it
            // before the intent is built. Otherwise the stream extra is null.
            Uri shareImageUri = Common.savedFilePath;
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            startActivity(Intent.createChooser(share, "Share image using"));
        } else {
            SaveButtonFunction();
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri shareImageUri = Common.savedFilePath;
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            startActivity(Intent.createChooser(share, "Share image using"));
        }
    }

}
