package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.filters.Utility.Constants;
import com.example.sadiarao.filters.Utility.InAppReview;
import com.example.sadiarao.filters.Utility.Utils;
import com.example.sadiarao.filters.utils.Util;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    public GoogleBilling bp;
    FrameLayout adLayout, layout;
    RelativeLayout opacitylayout, backHome, linearlayoutbotom;
    ImageView photo;


    TextView date;

    SharedPreferences pref;
    Bitmap resumeBitmap;
    int width, height;


    int saveCount;
    ImageView save_done;

    /**
     * The dialog cannot be cancelled, so only the done button closes it.
     */
    public void savedialogNew() {
        View customView = getLayoutInflater().inflate(R.layout.save_dialog_new, null);
        Dialog dialog1 = new Dialog(this);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setContentView(customView);
        Button share_fb2 = customView.findViewById(R.id.done_save);

        dialog1.setCancelable(false);
        dialog1.show();

        share_fb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (backHome != null) {
                    backHome.setVisibility(View.VISIBLE);
                }

                // The interstitial is requested before the dialog is dismissed.
                showInterstitial();
                dialog1.dismiss();
                // The saved marker shows only after at least one save.
                if (saveCount >= 1) {
                    save_done.setVisibility(View.VISIBLE);
                } else {
                    save_done.setVisibility(View.GONE);
                }

            }
        });




    }



    public void rateUS() {
        if (Util.getSharedPreferences(this, "inAppReview") == "0") {
            Log.e("myInAppReView", "Dialog Show");
            Util.setSharedPreferences(this, "inAppReview", "true");
            if (InAppReview.startInAppReviewWith(this)) {
                Log.e("myInAppReView", "Dialog Show");
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back opens crossdialog instead of finishing the activity.
        crossdialog();
    }

    /**
     * The day stays within 1 to 28 so the result is valid in every month. The format is
     * day:month:year with no zero padding.
     */
    public static String createRandomDate(int startYear, int endYear) {
        int day = createRandomIntBetween(1, 28);
        int month = createRandomIntBetween(1, 12);
        int year = createRandomIntBetween(startYear, endYear);

        return day + ":" + month + ":" + year;
    }

    /**
     * Both ends are included, but rounding gives start and end half the weight of each inner
     * value. For example, 1 to 28 yields 1 and 28 about 1/54 of the time each.
     */
    public static int createRandomIntBetween(int start, int end) {
        return start + (int) Math.round(Math.random() * (end - start));
    }


    /**
     * When any listed purchase exists, no ads are loaded and the banner is hidden. When offline
     * and unpurchased, nothing is loaded and the banner's visibility is left unchanged.
     */
    @Override
    public void onBillingInitialized() {
        if (bp.isConnected() && bp.isPurchasedAny(Constants.getInAppKey())) {
            if (adLayout != null) {
                adLayout.setVisibility(View.GONE);
            }
        } else {
            if (Util.isNetworkAvailable(this)) {
                AdManager.loadInterstial(CapturedImage.this, this);
                AdManager.loadRewardedAd(CapturedImage.this, this);
                if (adLayout != null) {
                    adLayout.setVisibility(View.VISIBLE);
                    // Posting waits until the container is laid out, so getAdSize can read a real
                    // width.
                    adLayout.post(this::loadBanner);
                }
            }
        }
    }

    private AdView adView;

    private void loadBanner() {
        adView = new AdView(this);
        // Alternates between two banner units on each load
        if (Constants.getBannerStatus()) {
            adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID_1");
        } else {
            adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID_2");
        }
        // The flag flips after each choice, so the next load uses the other unit.
        Constants.setBannerStatus(!Constants.getBannerStatus());

        // Clearing first keeps at most one AdView in the container.
        adLayout.removeAllViews();
        adLayout.addView(adView);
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
     * The width is converted to dp. For example, an unlaid container on a 1080 px screen at
     * density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        // Ad width is the container width, or the screen width if the container is not laid out yet.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adLayout.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
        return adSize;

    }

    /**
     * Burns the date into the photo when date_switch is on (the default when unset), turns it
     * grey, and lays the hipstamatic_a texture over it at alpha 82/255, about 32%. adjustColor1 is
     * only applied to the ImageView, not drawn into the returned bitmap. The result is also kept
     * in resumeBitmap.
     */
    public Bitmap overlay1() {

        Bitmap bmp1 = ((BitmapDrawable) photo.getDrawable()).getBitmap();

        if (!pref.getBoolean("date_switch", true)) {
            date.setVisibility(View.GONE);
        } else if (pref.getBoolean("date_switch", true)) {
            bmp1 = Utils.drawTextToBitmap(this, bmp1, date);
        }
        Bitmap bitmap = bmp1;

        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap bitmap1 = toGrayscale(bitmap);
        photo.setColorFilter(null);

        Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.hipstamatic_a);

        // The texture is stretched to exactly the photo's size with no filtering, so its aspect
        // ratio is not kept.
        Bitmap images2 = Bitmap.createScaledBitmap(
                myBitmap1, bitmap1.getWidth(), bitmap1.getHeight(), false);

        final Bitmap newBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());

        Canvas canvas = new Canvas(newBitmap);

        photo.setColorFilter(ColorFilterGeneratorNew.adjustColor1());

        Paint paint = new Paint();
        paint.setAlpha(82);

        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(images2, 0, 0, paint);

        resumeBitmap = newBitmap;
        return newBitmap;
    }

    /**
     * Same steps as overlay1, but the view gets adjustColorA instead.
     */
    public Bitmap overlaya() {
        Bitmap bmp1 = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        if (!pref.getBoolean("date_switch", true)) {
            date.setVisibility(View.GONE);
        } else if (pref.getBoolean("date_switch", true)) {
            bmp1 = Utils.drawTextToBitmap(this, bmp1, date);
        }
        Bitmap bitmap = bmp1;

        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap bitmap1 = toGrayscale(bitmap);
        photo.setColorFilter(null);

        Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.hipstamatic_a);

        Bitmap images2 = Bitmap.createScaledBitmap(
                myBitmap1, bitmap1.getWidth(), bitmap1.getHeight(), false);

        final Bitmap newBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());

        Canvas canvas = new Canvas(newBitmap);

        photo.setColorFilter(ColorFilterGeneratorNew.adjustColorA());
        Paint paint = new Paint();
        paint.setAlpha(82);

        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(images2, 0, 0, paint);

        resumeBitmap = newBitmap;
        return newBitmap;
    }

    /**
     * Unlike overlay1, the adjustColorD filter is drawn into the bitmap itself. The texture is
     * hipstamatic_c at alpha 59/255, about 23%.
     */
    public Bitmap overlayd() {
        Bitmap bmp1 = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        if (!pref.getBoolean("date_switch", true)) {
            date.setVisibility(View.GONE);
        } else if (pref.getBoolean("date_switch", true)) {
            bmp1 = Utils.drawTextToBitmap(this, bmp1, date);
        }
        Bitmap bitmap = bmp1;

        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Bitmap bitmap1 = toGrayscale(bitmap);

        photo.setColorFilter(null);

        Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.hipstamatic_c);

        Bitmap images2 = Bitmap.createScaledBitmap(
                myBitmap1, bitmap1.getWidth(), bitmap1.getHeight(), false);
        final Bitmap newBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());

        Canvas canvas = new Canvas(newBitmap);

        Paint paint = new Paint();
        paint.setColorFilter(ColorFilterGeneratorNew.adjustColorD());
        Paint paint1 = new Paint();
        paint1.setAlpha(59);

        canvas.drawBitmap(bitmap1, 0, 0, paint);
        canvas.drawBitmap(images2, 0, 0, paint1);

        resumeBitmap = newBitmap;
        return newBitmap;
    }


    /**
     * The filter is set on the view and then read back from it, so the same adjustColorF filter is
     * both shown and drawn into the bitmap. The texture is hipstamatic_d at alpha 115/255, about
     * 45%.
     */
    public Bitmap overlayf() {

        Bitmap bmp1 = ((BitmapDrawable) photo.getDrawable()).getBitmap();

        if (!pref.getBoolean("date_switch", true)) {
            date.setVisibility(View.GONE);
        } else if (pref.getBoolean("date_switch", true)) {
            bmp1 = Utils.drawTextToBitmap(this, bmp1, date);
        }
        Bitmap bitmap = bmp1;
        Bitmap bitmap1 = toGrayscale(bitmap.copy(Bitmap.Config.ARGB_8888, true));

        photo.setColorFilter(null);
        Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.hipstamatic_d);

        Bitmap images2 = Bitmap.createScaledBitmap(
                myBitmap1, bitmap1.getWidth(), bitmap1.getHeight(), false);

        final Bitmap newBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());

        Canvas canvas = new Canvas(newBitmap);

        photo.setColorFilter(ColorFilterGeneratorNew.adjustColorF());
        ColorFilter filterG = photo.getColorFilter();

        Paint paint0 = new Paint();
        paint0.setColorFilter(filterG);

        Paint paint = new Paint();
        paint.setAlpha(115);

        canvas.drawBitmap(bitmap1, 0, 0, paint0);
        canvas.drawBitmap(images2, 0, 0, paint);

        resumeBitmap = newBitmap;
        return newBitmap;
    }

    /**
     * As in overlay1, adjustColorG only affects the view. The texture is hipstamatic_e at alpha
     * 75/255, about 29%.
     */
    public Bitmap overlayg() {
        Bitmap bmp1 = ((BitmapDrawable) photo.getDrawable()).getBitmap();

        if (!pref.getBoolean("date_switch", true)) {
            date.setVisibility(View.GONE);
        } else if (pref.getBoolean("date_switch", true)) {
            bmp1 = Utils.drawTextToBitmap(this, bmp1, date);
        }
        Bitmap bitmap = bmp1;


        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap bitmap1 = toGrayscale(bitmap);

        photo.setColorFilter(null);

        Bitmap myBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.hipstamatic_e);

        Bitmap images2 = Bitmap.createScaledBitmap(
                myBitmap1, bitmap1.getWidth(), bitmap1.getHeight(), false);

        final Bitmap newBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());

        Canvas canvas = new Canvas(newBitmap);

        photo.setColorFilter(ColorFilterGeneratorNew.adjustColorG());

        Paint paint = new Paint();
        paint.setAlpha(75);

        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(images2, 0, 0, paint);

        resumeBitmap = newBitmap;
        return newBitmap;
    }

    /**
     * Saturation 0 leaves luminance and alpha. The output is always ARGB_8888, whatever the input
     * config.
     */
    public Bitmap toGrayscale(Bitmap bmpOriginal) {
        int height;
        height = bmpOriginal.getHeight();

        Bitmap bmpGrayscale = Bitmap.createBitmap(bmpOriginal.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    private static double hueToRgb(double p, double q, double t) {
        if (t < 0)
            t += 1;
        if (t > 1)
            t -= 1;
        if (t < 1. / 6)
            return p + (q - p) * 6 * t;
        if (t < 1. / 2)
            return q;
        if (t < 2. / 3)
            return p + (q - p) * (2. / 3 - t) * 6;
        return p;
    }

    private void loadRewardedVideoAd() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClicked() {

    }

    private Bitmap loadBitmapFromView(View v, int height2, int width2) {
        photo.setDrawingCacheEnabled(true);
        Bitmap bm_2 = Bitmap.createBitmap(photo.getDrawingCache());
        Bitmap scaledbitmap3 = Bitmap.createScaledBitmap(bm_2, width, height, true);
        Bitmap bm = null;
        try {
            bm = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError ex) {
        }
        Canvas c = new Canvas(bm);
        c.drawColor(0);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(
                new RectF(0, 0, width2, height2),
                new RectF(0, 0, width2, height2),
                Matrix.ScaleToFit.CENTER);
        Paint p = new Paint();
        p.setFilterBitmap(true);

        c.drawBitmap(scaledbitmap3, matrix, p);
        return bm;
    }


    /**
     * Every call writes a new JPEG into DCIM/Lomographic and sets Common.savedFilePath. Requested
     * width and height are the output canvas size, and quality is passed straight to JPEG
     * compression.
     */
    public void save_image(int quality, int width, int height) {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        File file = new File(extStorageDirectory + "/DCIM/Lomographic");

        File sampleDir = new File(file.getAbsolutePath());
        System.out.println("height: " + height);

        photo.setDrawingCacheEnabled(true);
        photo.buildDrawingCache(true);
        Bitmap bm_2 = Bitmap.createBitmap(photo.getDrawingCache());
        // The copy above is taken while the cache is enabled, so turning the cache off here does
        // not affect bm_2.
        photo.setDrawingCacheEnabled(false);

        int bmpWidth = bm_2.getWidth();
        int bmpHeight = bm_2.getHeight();

        int actualWidth = width;

        int actualHeight = height;

        // Keep the aspect ratio of the captured view within the target size
        if (bmpWidth > bmpHeight) {
            // For a landscape capture the target width is kept and the height follows the view's
            // ratio. For example, a 1080x720 view with a 2000x2000 target gives a height of 720 /
            // (1080 / 2000) = 1333. A square capture matches neither branch and keeps the full
            // target size.
            int actualHeightbitmap = (int) (bmpHeight / ((float) bmpWidth / actualWidth));
            actualHeight = actualHeightbitmap;
        } else if (bmpHeight > bmpWidth) {
            int actualWidthbitmap = (int) (bmpWidth / ((float) bmpHeight / actualHeight));
            actualWidth = actualWidthbitmap;
        }

        Bitmap scaledbitmap3 = Bitmap.createScaledBitmap(bm_2, actualWidth, actualHeight, true);

        Bitmap bm = null;
        bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        c.drawColor(0);

        // Draw bitmap over cleared canvas.
        Matrix matrix = new Matrix();
        // CENTER fits the scaled image inside the width x height canvas and centres it, so any
        // leftover margin keeps the cleared colour.
        matrix.setRectToRect(
                new RectF(0, 0, actualWidth, actualHeight),
                new RectF(0, 0, width, height),
                Matrix.ScaleToFit.CENTER);
        Paint p = new Paint();
        p.setFilterBitmap(true);

        c.drawBitmap(scaledbitmap3, matrix, p);
        Bitmap finalBitmap = bm;


        if (!sampleDir.exists()) {
            sampleDir.mkdirs();
        }

        Random generator = new Random();
        int n = 10000;
        // The name uses a random number from 0 to 9999, so two saves can pick the same name. An
        // existing file with that name is deleted and replaced.
        n = generator.nextInt(n);
        String fname = "Lomograph-" + n + ".jpg";
        File file1 = new File(sampleDir, fname);
        if (file1.exists()) {
            file1.delete();
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        try {

            // This installs a VM policy with no checks enabled, which turns off VM-wide StrictMode
            // checks for the whole process, not just this save.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            file1.createNewFile();

            FileOutputStream fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();


        } catch (Exception e) {
            // A failed write is only logged. The path below is still published and scanned even
            // when the file was not written.
            System.out.println("save_error " + e);
            e.printStackTrace();
        }

        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent1.setData(Uri.fromFile(file1));
        Common.savedFilePath = Uri.fromFile(file1);

        MediaScannerConnection.scanFile(this, new String[]{file1.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
    }


    /**
     * The overlay is stretched, with filtering, to the background's size and blended in OVERLAY
     * mode. The result uses the background's config.
     */
    public Bitmap ResultVintage3(Bitmap background, Bitmap overlay) {

        Bitmap bm22 = Bitmap.createScaledBitmap(overlay, background.getWidth(), background.getHeight(), true);
        Bitmap bmOverlay = Bitmap.createBitmap(background.getWidth(), background.getHeight(), background.getConfig());

        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();

        canvas.drawBitmap(background, 0, 0, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        canvas.drawBitmap(bm22, 0, 0, paint);

        return bmOverlay;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();



    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onRewardedAdLoaded() {

    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {

    }

    @Override
    public void onRewardedAdOpened() {

    }

    @Override
    public void onRewardedAdClosed() {

    }

    @Override
    public void onRewardedAdFailedToShow(AdError adError) {

    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

    }


    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            float fx = ev.getX();
            float fy = ev.getY();


            opacitylayout.setVisibility(View.VISIBLE);
            // INVISIBLE hides the bottom bar but keeps its layout space.
            linearlayoutbotom.setVisibility(View.INVISIBLE);

            return true;
        }


        /**
         * Returning true claims the gesture, which a GestureDetector needs in order to report the
         * double tap.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

    }
}
