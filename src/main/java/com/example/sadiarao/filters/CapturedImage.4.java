package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Adapters.FiltersAdapter;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.filters.Utility.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.File;

/**
 * This activity applies adjustments to a captured photo. It composites the photo with an on-screen
 * overlay layer, and saves or shares the result.
 */
public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler,
        AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {
    String folderName = "none";
    Boolean saveboolean;
    Bitmap bitforsave;
    Bitmap bitmap;
    Bitmap bitmapwithoutresize;
    public static Boolean noneBoolean = false;
    private Bitmap baseBitmap;
    private Canvas canvas;
    String filternameEvent;
    FiltersAdapter filtersAdapter;
    Bitmap forNnone;
    int height;
    int width;
    FrameLayout layout;
    ImageView photo;
    int rescode;
    ImageView save;
    ImageView share;
    TextView watermark;
    String type;
    String NewfilterName;

    Boolean shareimage;

    int contrastProgressNew;
    float brightProgressNew;
    int warmProgressNew;
    int saveCount;
    int vintageProgressNew;

    /**
     * Any exception is swallowed, so an analytics failure never reaches the caller. event+"" turns
     * a null event into "null".
     */
    public void logGeneralEvent(Context context,String event, String prop){
        try {

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            Bundle params = new Bundle();
            params.putString("eventCategory", prop);
            firebaseAnalytics.logEvent(event+"", params);
        }catch (Exception e){

        }
    }
    /**
     * Failures setting the user property are swallowed.
     */
    public void logUserProp(Context context, String key, String value){
        try {
            FirebaseAnalytics.getInstance(this).setUserProperty(key, value);
        }catch (Exception e){

        }
    }

    private long mLastClickTime;
    public void ShareButtonFunction(){
        avoidDoubleClicks(share);

        // This ignores taps within 200 ms of the last accepted one. elapsedRealtime is monotonic,
        // so changing the wall clock does not affect it.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The hipsta filter skips the overlay capture. It calls save_image with the photo's own
        // width and height, then shares whatever Common.savedFilePath points to.
        if (NewfilterName.equals("hipsta")) {
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();
            save_image(100, width, height);
            Utils.shareFile(CapturedImage.this, Common.savedFilePath.getPath());
        }else{
            Utils.firebaseCustomClickEvent(CapturedImage.this, "filter_" + filternameEvent + filtersAdapter.selectedPosition);
            Utils.firebaseCustomClickEvent(CapturedImage.this, "saved_by_share");
            // For the pro type the watermark is hidden before the capture, so it is left out of
            // the shared image.
            if(type.equals("pro")){
                watermark.setVisibility(View.GONE);
            }
            shareimage = true;
            resizeLayout();
            FrameLayout canvasClipFrame = (FrameLayout) findViewById(R.id.filters_frame_layout_inside2);
            canvasClipFrame.setBackgroundColor(Color.TRANSPARENT);
            // The photo is hidden and the background made transparent so that only the overlay
            // layer, with its alpha, lands in the capture bitmap.
            photo.setVisibility(View.GONE);
            photo.setVisibility(View.GONE);

            // Render the overlay layer at twice its on-screen size
            Canvas sharecanvas = new Canvas();
            // The overlay frame is drawn onto a canvas scaled by 2, so a 540x720 frame gives a
            // 1080x1440 bitmap. A frame with zero width or height makes createBitmap throw.
            Bitmap defaultSharedBit = Bitmap.createBitmap(2 * canvasClipFrame.getWidth(), 2 * canvasClipFrame.getHeight(), Bitmap.Config.ARGB_8888);
            sharecanvas.setBitmap(defaultSharedBit);
            sharecanvas.scale(2, 2);
            canvasClipFrame.draw(sharecanvas);

            // This restores the photo once the overlay has been captured.
            photo.setVisibility(View.VISIBLE);
            photo.setVisibility(View.VISIBLE);


            Bitmap test = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();

            // The overlay is resized to the full-resolution photo's height and width so it lines
            // up when laid over it.
            test=Utils.overlayBitmaps(test, getResizedBitmap(defaultSharedBit, height, width));

            // For saku and duotone the result is rebuilt from bitforsave and the overlay only,
            // dropping bitmapwithoutresize. For none it starts from bitmapwithoutresize without
            // bitforsave. Any other folder uses the composite built above.
            if (folderName.equals("saku") || folderName.equals("duotone")) {
                test = Utils.overlayBitmaps(bitforsave, getResizedBitmap(defaultSharedBit, height, width));
                String path = Utils.SaveImage(CapturedImage.this, test);
                final File filex = new File(path);
                String filenameNew = filex.getAbsolutePath();
                Utils.shareFile(CapturedImage.this, filenameNew.toString());
            } else if (folderName.equals("none")) {

                test = Utils.overlayBitmaps(bitmapwithoutresize, getResizedBitmap(defaultSharedBit, height, width));
                forNnone = Utils.overlayBitmaps(bitmapwithoutresize, getResizedBitmap(defaultSharedBit, height, width));
                final File filex = new File(Utils.SaveImage(CapturedImage.this, test));
                String filenameNew = filex.getAbsolutePath();
                Utils.shareFile(CapturedImage.this, filenameNew.toString());
            } else {
                String path = Utils.SaveImage(CapturedImage.this, test);
                final File filex = new File(path);
                String filenameNew = filex.getAbsolutePath();
                Utils.shareFile(CapturedImage.this, filenameNew.toString());
            }
        }
        // This is reached after either share branch, but not when the tap was ignored by the time
        // check.
        rescode = 1;
    }
    /**
     * This runs the same capture and compose pipeline as ShareButtonFunction, but hands the file
     * to Utils.facebookShareFile.
     */
    public void ShareButtonFacebook(){
        avoidDoubleClicks(share);
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (NewfilterName.equals("hipsta")) {
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();
            save_image(100, width, height);
            Utils.facebookShareFile(CapturedImage.this, Common.savedFilePath.getPath());
        } else {
            Utils.firebaseCustomClickEvent(CapturedImage.this, "filter_" + filternameEvent + filtersAdapter.selectedPosition);
            Utils.firebaseCustomClickEvent(CapturedImage.this, "saved_by_share");
            if (type.equals("pro")) {
                watermark.setVisibility(View.GONE);
            }
            shareimage = true;
            resizeLayout();
            FrameLayout canvasClipFrame = (FrameLayout) findViewById(R.id.filters_frame_layout_inside2);
            canvasClipFrame.setBackgroundColor(Color.TRANSPARENT);
            photo.setVisibility(View.GONE);
            photo.setVisibility(View.GONE);

            Canvas sharecanvas = new Canvas();
            Bitmap defaultSharedBit = Bitmap.createBitmap(2 * canvasClipFrame.getWidth(), 2 * canvasClipFrame.getHeight(), Bitmap.Config.ARGB_8888);
            sharecanvas.setBitmap(defaultSharedBit);
            sharecanvas.scale(2, 2);
            canvasClipFrame.draw(sharecanvas);

            photo.setVisibility(View.VISIBLE);
            photo.setVisibility(View.VISIBLE);
            Bitmap test = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();
            test = Utils.overlayBitmaps(test, getResizedBitmap(defaultSharedBit, height, width));

            if (folderName.equals("saku") || folderName.equals("duotone")) {
                test = Utils.overlayBitmaps(bitforsave, getResizedBitmap(defaultSharedBit, height, width));
                String path = Utils.SaveImage(CapturedImage.this, test);
                final File filex = new File(path);
                String filenameNew = filex.getAbsolutePath();
                Utils.facebookShareFile(CapturedImage.this, filenameNew.toString());
            } else if (folderName.equals("none")) {
                test = Utils.overlayBitmaps(bitmapwithoutresize, getResizedBitmap(defaultSharedBit, height, width));
                final File filex = new File(Utils.SaveImage(CapturedImage.this, test));
                String filenameNew = filex.getAbsolutePath();
                Utils.facebookShareFile(CapturedImage.this, filenameNew.toString());
            } else {
                String path = Utils.SaveImage(CapturedImage.this, test);
                final File filex = new File(path);
                String filenameNew = filex.getAbsolutePath();
                Utils.facebookShareFile(CapturedImage.this, filenameNew.toString());
            }
        }
        rescode = 1;
    }

    /**
     * This runs the same capture and compose pipeline as ShareButtonFunction, but hands the file
     * to Utils.instaShareFile.
     */
    public void ShareButtonInsta(){
        avoidDoubleClicks(share);
        if (SystemClock.elapsedRealtime() - mLastClickTime < 200){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        if (NewfilterName.equals("hipsta")) {
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();
            save_image(100, width, height);
            Utils.instaShareFile(CapturedImage.this, Common.savedFilePath.getPath());
        } else {
            Utils.firebaseCustomClickEvent(CapturedImage.this, "filter_" + filternameEvent + filtersAdapter.selectedPosition);
            Utils.firebaseCustomClickEvent(CapturedImage.this, "saved_by_share");
            if (type.equals("pro")) {
                watermark.setVisibility(View.GONE);
            }
            shareimage = true;
            resizeLayout();
            FrameLayout canvasClipFrame = (FrameLayout) findViewById(R.id.filters_frame_layout_inside2);
            canvasClipFrame.setBackgroundColor(Color.TRANSPARENT);
            photo.setVisibility(View.GONE);
            photo.setVisibility(View.GONE);

            Canvas sharecanvas = new Canvas();
            Bitmap defaultSharedBit = Bitmap.createBitmap(2 * canvasClipFrame.getWidth(), 2 * canvasClipFrame.getHeight(), Bitmap.Config.ARGB_8888);
            sharecanvas.setBitmap(defaultSharedBit);
            sharecanvas.scale(2, 2);
            canvasClipFrame.draw(sharecanvas);

            photo.setVisibility(View.VISIBLE);
            photo.setVisibility(View.VISIBLE);
            Bitmap test = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();
            test = Utils.overlayBitmaps(test, getResizedBitmap(defaultSharedBit, height, width));

            if (folderName.equals("saku") || folderName.equals("duotone")) {
                test = Utils.overlayBitmaps(bitforsave, getResizedBitmap(defaultSharedBit, height, width));
                String path = Utils.SaveImage(CapturedImage.this, test);
                final File filex = new File(path);
                String filenameNew = filex.getAbsolutePath();
                Utils.instaShareFile(CapturedImage.this, filenameNew.toString());
            } else if (folderName.equals("none")) {
                test = Utils.overlayBitmaps(bitmapwithoutresize, getResizedBitmap(defaultSharedBit, height, width));
                final File filex = new File(Utils.SaveImage(CapturedImage.this, test));
                String filenameNew = filex.getAbsolutePath();
                Utils.instaShareFile(CapturedImage.this, filenameNew.toString());
            } else {
                String path = Utils.SaveImage(CapturedImage.this, test);
                final File filex = new File(path);
                String filenameNew = filex.getAbsolutePath();
                Utils.instaShareFile(CapturedImage.this, filenameNew.toString());
            }
        }
        rescode = 1;
    }


    /**
     * Save has no time-based check and relies on avoidDoubleClicks alone.
     */
    public void SaveButtonFunction(){
        saveCount++;
        if(NewfilterName.equals("hipsta")){
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();
            save_image(100, width, height);
            savedialogNew();

        }else{
            saveCount++;
            avoidDoubleClicks(save);

            saveboolean = true;
            FrameLayout canvasClipFrame = (FrameLayout) findViewById(R.id.filters_frame_layout_inside2);
            canvasClipFrame.setBackgroundColor(Color.TRANSPARENT);
            photo.setVisibility(View.GONE);
            photo.setVisibility(View.GONE);

            Canvas defaultCanvas = new Canvas();
            Bitmap defaultsavebit = Bitmap.createBitmap(2 * canvasClipFrame.getWidth(), 2 * canvasClipFrame.getHeight(), Bitmap.Config.ARGB_8888);
            defaultCanvas.setBitmap(defaultsavebit);
            defaultCanvas.scale(2, 2);
            canvasClipFrame.draw(defaultCanvas);

            photo.setVisibility(View.VISIBLE);
            photo.setVisibility(View.VISIBLE);
            Bitmap test = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();

            // On OutOfMemoryError the image is not saved, but the save dialog is still shown and
            // the layout still resized.
            try {
                test = Utils.overlayBitmaps(test, getResizedBitmap(defaultsavebit, height, width));

                if (folderName.equals("saku") || folderName.equals("duotone")) {
                    test = Utils.overlayBitmaps(bitforsave, getResizedBitmap(defaultsavebit, height, width));
                    Utils.SaveImage(CapturedImage.this, test);
                }
                else {
                    Utils.SaveImage(CapturedImage.this, test);
                }
            }catch (OutOfMemoryError e){
                e.printStackTrace();

            }

            savedialogNew();
            resizeLayout();
        }
    }


    /**
     * This rebuilds baseBitmap from this.bitmap on each call using the current progress values, so
     * earlier adjustments never stack.
     */
    public void adustments2(){

        // noneBoolean is static, so its value is shared by every instance of this activity.
        if (noneBoolean){
            forNnone = this.bitmap;
        }

        Bitmap adjusted = changeBitmapContrast(this.bitmap, contrastProgressNew);

        try {
            // Integer subtraction runs first, then float division. For example, warmProgressNew 50
            // gives 0, 200 gives 1.0 and 0 gives about -0.333.
            float temperature = (warmProgressNew - 50) / 150.0f;
            adjusted = doTemperature(adjusted, temperature);
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }

        // Adjustments apply in a fixed order: contrast, temperature, vignette, then brightness. If
        // the temperature step runs out of memory, the contrast-only bitmap goes on to the
        // vignette.
        baseBitmap = changeBitmapBrightness(vignett(adjusted, vintageProgressNew), brightProgressNew);
        photo.setImageBitmap(baseBitmap);

    }



}
