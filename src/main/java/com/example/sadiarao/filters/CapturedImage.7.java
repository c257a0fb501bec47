/*
 * Holds the state of an Android activity that works on captured images with bitmap filters. It
 * also receives callbacks from Google billing and from interstitial and rewarded ads through the
 * three interfaces it implements. Its fields keep several bitmap copies, a paint and canvas for
 * drawing, shared preferences, and the names and positions of chosen filters.
 */
package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.filters.models.FilterItem;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.lomographic.PremiumActivity;
import com.example.sadiarao.filters.Utility.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an AppCompatActivity it is created by the Android framework, and the implemented interfaces
 * let GoogleBilling and AdManager call back into this instance.
 */
public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    /**
     * Public, so other classes that hold this activity can reach the billing object.
     */
    public GoogleBilling bp;
    TextView watermark;
    String filternameEvent;

    SharedPreferences pref;
    String type;

    /*For Filters*/
    int rateposition;
    Bitmap bitmap;
    Bitmap overlayBitmap;
    Bitmap resumeBitmap;

    String countryCode;
    public int posForOk;
    public String filterNameforOk;
    /**
     * Both start at zero until assigned.
     */
    int width;
    int height;

    Bitmap bitforsave;
    Bitmap bitmapwithoutresize;
    Bitmap BackupBitmap;

    int index;
    /**
     * These private drawing tools sit with afterBitmap and baseBitmap, which are also private to
     * this activity.
     */
    private Paint paint;
    private Canvas canvas;

    private Bitmap afterBitmap;
    private Bitmap baseBitmap;

    Bitmap NewInstanceBitmap;

    Bitmap forNnone;

    ImageView photo;
    TextView date;

    String folderName = "none"; //by deafult none

    /**
     * Boxed Booleans start as null, so unboxing either one before it is assigned throws a
     * NullPointerException.
     */
    Boolean efectswip;
    Boolean touchBoolean;
    String NewfilterName;
    String noneName;
    int touchFltrPos;
}
