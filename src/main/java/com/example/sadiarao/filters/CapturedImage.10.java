/*
 * Holds the screen that shows a captured photo, with an ad area, a bottom bar and an overlay
 * layout, and takes callbacks from the billing helper and from interstitial and rewarded ads. A
 * double tap on the photo area shows the overlay and hides the bottom bar. The gesture listener
 * reads the activity's layout fields, so those fields must be assigned before any touch reaches
 * it.
 */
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

/**
 * Implements the three callback interfaces so that the billing and ad helpers can report their
 * results back to this activity.
 */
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

    private AdView adView;

    /**
     * Declared as an inner, non-static class so that it can reach the activity's layout fields
     * directly.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            float fx = ev.getX();
            float fy = ev.getY();

            opacitylayout.setVisibility(View.VISIBLE);
            // INVISIBLE hides the bar but keeps its space, so the rest of the layout does not
            // shift while the overlay is shown.
            linearlayoutbotom.setVisibility(View.INVISIBLE);

            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the touch sequence. If the detector's result is passed back
            // from a touch handler, false here would drop the later events, and double taps would
            // never be detected.
            return true;
        }

    }
}
