/*
 * Declares the state of an activity that is also the callback target for Google Play billing,
 * interstitial ads and rewarded ads, as its three implemented interfaces require. Its fields hold
 * the bitmaps, views, filter lists, JSON data and dialogs that those callbacks and the activity's
 * methods share.
 */
package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import app.feature.S3Utils;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Adapters.FiltersAdapter;
import com.example.filters.models.FilterItem;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.filters.Utility.Constants;
import com.example.sadiarao.filters.Utility.JsonParser;
import com.example.sadiarao.filters.Utility.Utils;
import com.example.sadiarao.filters.utils.Util;
import com.thuytrinh.android.collageviews.MultiTouchListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Bitmap flipping and resizing, applying and displaying filter effects, touch handling on the
 * effect views, billing and ad callbacks, and building the filter list.
 */
public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    ImageView photo;

    Bitmap bitmap, bitmapwithoutresize;
    /**
     * Being static, this field is shared by every instance of the activity and outlives each one,
     * so the view it holds stays reachable until the field is reassigned.
     */
    public static TextView filterName;
    public GoogleBilling bp;
    TextView watermark;
    ImageView waterMarkNew;
    FrameLayout layout;
    Bitmap effectsbitmap;
    ImageView effetsViewImage;
    ImageView overlayImageView;
    FrameLayout frameLayout;
    TextView date;
    /**
     * folderName starts as "none" and folderNameEffects as empty, while imagePath, s3PathNew and
     * the other strings start as null, so code reading them must allow for null.
     */
    String  imagePath, folderName = "none", folderNameEffects = "", s3PathNew;
    RecyclerView effect_child_recyclr, effectsNames_rv;
    FiltersAdapter filtersAdapter;
    JSONObject globalJsonObject;
    /**
     * As a Boolean wrapper it starts as null, and testing it in a condition before assignment
     * unboxes null and throws NullPointerException.
     */
    Boolean efectswip;
    String onTouchOpacity;
    ArrayList<ImageView> counterTem;
    ArrayList<ImageView> tempImagesList;
    /**
     * Each of these ints starts at zero, so width, height and opacityInt read as 0 until set.
     */
    int oldWidth, i, oldHeight, filterCounter, width, height, rateposition, opacityInt;
    RelativeLayout opacitylayout;
    /**
     * These wrappers also start as null and carry the same unboxing risk as efectswip.
     */
    Boolean touchBoolean, OpacityBoolean, waterMarkVisibility;
    private long mLastClickTime;
    private GestureDetector mGestureDetector;
    MultiTouchListener ml;
    ImageView opacityIntImage;
    SeekBar seekBar;
    ArrayList<FilterItem> filtersList;
    /**
     * Paint, Canvas and result bitmap come in two parallel sets, with the second set's fields
     * ending in 2, and each set has a matching base bitmap.
     */
    private Paint paint;
    private Canvas canvas;
    private Bitmap afterBitmap;
    private Paint paint2;
    private Canvas canvas2;
    private Bitmap afterBitmap2;
    private Bitmap baseBitmap;
    private Bitmap baseBitmap2;
    String localPath, type;
    Bitmap bitforsave;
    View layout2;
    SharedPreferences pref;
    ArrayList<JSONObject> globalJsonObjectArrayList2;
    FrameLayout btnAdsRemov;
    FrameLayout adLayout;
    /**
     * Both dialogs stay null until created.
     */
    Dialog dialog,dialog2;
}
