/*
 * Holds the state of an Android activity: five SeekBar controls, an ImageView, several Bitmap
 * fields, progress values and a preferences handle, with no methods shown that read or write them.
 */
package com.example.sadiarao.filters;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Utility.AdManager;
import com.mranuran.blurit.BlurIt;
import java.io.File;

/**
 * Implementing the billing and ad callback interfaces lets instances be supplied wherever those
 * callback types are expected.
 */
public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    SeekBar bright_seekbar, contrast_seekbar, warm_seekbar, vignette_seekbar, blur_seekbar;
    ImageView photo;
    Bitmap bitmap, overlayBitmap, resumeBitmap, bitforsave, forNnone, adjstBit2, NewInstanceBitmap, bitmapwithoutresize;
    private Bitmap baseBitmap;
    int height, width;
    /**
     * Being static, this RecyclerView reference is shared by every instance of the class and
     * reachable without one.
     */
    public static RecyclerView filtersChild_rv;
    /**
     * Unlike the integer progress values, brightness progress is held as a float.
     */
    float brightProgress;
    int i, contrastProgress, warmProgress, vintageProgress, blurProgress, blurProgressNew;
    String noneName;
    LinearLayoutManager layoutManager2;
    static File savedPath;
    /**
     * A boxed Boolean starting at false, kept in static storage so all instances see the same
     * value.
     */
    public static Boolean noneBoolean = false;
    SharedPreferences pref;
    private RecyclerView.OnScrollListener onScrollListener;
}
