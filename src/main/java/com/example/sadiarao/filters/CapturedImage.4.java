/*
 * Declares an Android activity that receives Google billing callbacks and interstitial and
 * rewarded ad callbacks, and holds its state in fields: several bitmaps, view references, filter
 * and folder names, adjustment values, a save counter and a click timestamp.
 */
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

public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler,
        AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {
    String folderName = "none";
    /**
     * A boxed Boolean starts as null, so unboxing it before assignment throws a
     * NullPointerException.
     */
    Boolean saveboolean;
    Bitmap bitforsave;
    Bitmap bitmap;
    Bitmap bitmapwithoutresize;
    /**
     * Static, so one value is shared by every instance of this activity and lasts for the whole
     * process.
     */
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
    /**
     * Brightness is kept as a float, unlike the other int adjustment values.
     */
    float brightProgressNew;
    int warmProgressNew;
    int saveCount;
    int vintageProgressNew;

    private long mLastClickTime;
}
