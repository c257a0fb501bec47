/*
 * Declares an Android activity screen that receives callbacks from the billing helper and from the
 * interstitial and rewarded ad managers. It keeps its views, bitmaps, canvases, preference handles
 * and filter JSON data as fields, each starting at its Java default (null for objects, 0 for
 * numbers) except folderName.
 */
package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Adapters.FiltersAdapter;
import com.example.filters.models.FilterItem;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.lomographic.PremiumActivity;
import com.example.sadiarao.filters.Utility.RGB_Item;
import com.example.sadiarao.filters.Utility.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the three callback interfaces lets this activity be passed wherever a GoogleBilling
 * or AdManager callback type is expected.
 */
public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler,
        AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    ImageView photo, share, pro_iv, waterMarkNew;
    TextView date, watermark;
    FiltersAdapter filtersAdapter;
    public RelativeLayout PremiumLayout;
    public GoogleBilling bp;
    private Paint paint2;
    private Bitmap afterBitmap2, baseBitmap2;
    private Canvas canvas, canvas2;
    Bitmap bitmap, resumeBitmap, photoBitmap,
            baseBitmap, filterBitmap, bitforsave, bitmapwithoutresize;
    FrameLayout layout, frameLayout, adLayout, btnAdsRemov;
    /**
     * A boxed Boolean, so it is null rather than false until assigned; unboxing it in a condition
     * before then throws NullPointerException.
     */
    Boolean shareimage;
    String filternameEvent;
    JSONObject globalJsonObject;
    private long mLastClickTime;
    SharedPreferences pref;
    int rescode;
    SharedPreferences.Editor editor;
    int clickNumber;
    /**
     * Also a boxed Boolean that starts null, so reading it as a boolean before assignment throws
     * NullPointerException, as with shareimage.
     */
    Boolean waterMarkVisibility;
    int height, width;
    /**
     * folderName starts as the string none, while noneName starts null.
     */
    String folderName = "none", noneName;
    /**
     * Public and null until a list is assigned, so adding JSON objects before that throws
     * NullPointerException.
     */
    public ArrayList<JSONObject> globalJsonObjectArrayList;
    String type;
    String NewfilterName;
    int i;
}
