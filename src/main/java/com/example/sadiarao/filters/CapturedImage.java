/*
 * Edits one photo passed in the "imageUri" extra. onCreate decodes it at full size into
 * bitmapwithoutresize and, capped at 1548 px, into bitmap, then loads the filter and effect lists
 * from raw JSON. A filter tap runs filtersClick, applyEffect and applyEffectsMethod, which fetch
 * an overlay from assets or by download and blend it in FunctionToPerform; an effect tap adds a
 * draggable ImageView to the viewEffect frame. Sliders rebuild the preview from overlayBitmap and
 * rescale the result into bitforsave. Save and share draw the overlay frame at double size,
 * stretch it to the original dimensions and stack it on bitforsave.
 */
package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.feature.S3Utils;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Adapters.EffectsAdapter;
import com.example.sadiarao.filters.Adapters.FiltersAdapter;
import com.example.sadiarao.filters.Adapters.FiltersNamesAdapter;
import com.example.sadiarao.filters.Adapters.NewEffectsAdapter;
import com.example.filters.models.FilterItem;
import com.example.filters.SettingsScreen;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.filters.Utility.Constants;
import com.example.sadiarao.filters.Utility.DataHelper;
import com.example.sadiarao.filters.Utility.JsonParser;
import com.example.sadiarao.filters.Utility.ResizeBitmpas;
import com.example.sadiarao.filters.Utility.SpacesItemDecoration;
import com.example.sadiarao.filters.Utility.Utils;
import com.google.android.gms.ads.AdView;
import com.thuytrinh.android.collageviews.MultiTouchListener;
import com.uvstudio.him.photofilterlibrary.PhotoFilter;

import io.paperdb.Paper;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.content.ActivityNotFoundException;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.example.sadiarao.lomographic.PremiumActivity;
import android.os.SystemClock;
import com.google.firebase.analytics.FirebaseAnalytics;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import com.mranuran.blurit.BlurIt;
import android.app.ProgressDialog;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import com.android.billingclient.api.Purchase;
import com.example.sadiarao.filters.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import android.os.Handler;
import com.example.sadiarao.filters.Utility.RGB_Item;
import java.util.Random;
import org.json.JSONArray;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import com.bumptech.glide.Glide;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffXfermode;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import com.example.sadiarao.filters.Utility.InAppReview;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

/**
 * Implements the billing and ad callback interfaces itself. onCreate passes this activity three
 * times to GoogleBilling, and it is also passed to AdManager's load and show calls, so purchase,
 * billing-error and ad events arrive on the callback methods near the end of the class.
 */
public class CapturedImage extends AppCompatActivity
        implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    /**
     * Type code for flipImage: 2 makes it pre-scale by (-1, 1), which mirrors the picture left to
     * right.
     */
    public static final int FLIP_HORIZONTAL = 2;
    /**
     * Type code 1 makes flipImage pre-scale by (1, -1), which mirrors top to bottom; flipImage
     * returns null for any other code.
     */
    public static final int FLIP_VERTICAL = 1;
    /**
     * Static references to the views of the instance that last ran getView. Nothing in this class
     * clears them, so they keep pointing at those views after the activity finishes.
     */
    public static RecyclerView filtersChild_rv;
    public static RecyclerView filtersNames_rv;
    /**
     * Also static; addLayout writes the last inflated filter label here while it builds the bottom
     * buttons.
     */
    public static TextView filterName;
    /**
     * Set by getSavedPath to the absolute form of the file it receives.
     */
    static File savedPath;
    /**
     * Manager of filtersNames_rv, created in onCreate and shared statically.
     */
    public static LinearLayoutManager layoutManagerFiltersName;
    /**
     * When true, the slider listeners first reset overlayBitmap to bitmap, and adustments2 copies
     * bitmap into forNnone, so slider work starts from the unfiltered preview instead of the
     * filtered one.
     */
    public static Boolean noneBoolean = false;
    /**
     * Decoded from the drawable resource a during onCreate and kept in a static field.
     */
    public static Bitmap ifnullfound;
    public GoogleBilling F;
    public RelativeLayout PremiumLayout;
    public TextView BuyRemoveAds, FollowInstagram;
    FiltersAdapter filtersAdapter;
    FiltersNamesAdapter filtersNamesAdapter;
    /**
     * Billing client built in onCreate with this activity as handler. Purchase checks in this
     * class ask isPurchased for the inapp_id, CameraInAppkey and inAppkey products from the string
     * resources.
     */
    public GoogleBilling bp;
    /**
     * Name and flat position of the last filtersClick. ok_iv copies them into Common.filterforok
     * and Common.okPos, from which cros_iv_adj later re-applies that filter.
     */
    public String filterNameforOk;
    public int posForOk;
    Context context;
    Dialog dialog,dialog2;
    RecyclerView effects_child_rv;
    RecyclerView effectsNames_rv;
    EffectsAdapter effectsAdapter;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    ImageView brightness_iv, contrast_iv, warm_iv, vignete_iv, blur_iv;
    ImageView adjst_iv;
    ImageView filterChild_iv;
    RelativeLayout filterseffctsL;
    View filterchild_L;
    ImageView effectstext, filterstext,cross,del;
    ImageView overlayImageView;
    FrameLayout frameLayout;
    FrameLayout layout;
    RelativeLayout save_Layout, opacitylayout, linearlayoutbotom, all_layout, adjst_L;
    /**
     * Lower-cased name of the current filter. It is the asset and download folder for filter
     * overlays, and save and share choose their compositing branch from it ("none", "saku",
     * "duotone").
     */
    String folderName = "none";
    /**
     * Lower-cased folder of the current effect, or "none"; effectsClick passes it on to build the
     * overlay path.
     */
    String folderNameEffects = "";
    /**
     * Share flag: the share methods set it to 1, and the next onResume adds one to the persisted
     * "click" count and sets it back to 0.
     */
    int rescode;
    int position1 = 0, rateposition = 0, rateposition2 = 0;
    GestureListener gestureListener;
    /**
     * Last item JSON applied; onResume passes it back to applyEffect when shareimage is false.
     * leftSwipClickEffects also stores effect items here.
     */
    JSONObject globalJsonObject;
    Bitmap globalbottombitmap;
    Bitmap bottom_bitmap;
    TextView adjst_tv, effect_tv, fltrs_tv, opacityPrcnt_tv;
    private AdView adView;
    String filternameEvent;
    RelativeLayout bottomLayout;
    ImageView ok, cros_iv, ok_iv, ok_iv_adj, cros_iv_adj, ok_iv_effect, cros_iv_effect;
    FrameLayout btnAdsRemov;

    ImageView settings, share, save, facebook, instagram;
    FrameLayout effetInflaterLayout;
    public FrameLayout adLayout;
    RelativeLayout backHome;
    ImageView effetsViewImage;
    RelativeLayout topPanel;
    SeekBar seekBar;
    public ImageView opacityIntImage, waterMarkNew;
    /**
     * Id of the effect view last touched in effects mode, read in touchMethod2.
     */
    int opacityInt;
    View layout2;
    TextView date, fbTV, instaTV, next;
    /**
     * Measured frame size written by the layout listeners in resizeLayout and FunctionforEffects;
     * loadBitmapFromView scales the captured view to it.
     */
    int width, height;
    int index;
    LinearLayoutManager layoutManager2;
    TextView watermark;
    TextView bright_tv, cntrst_tv, warm_tv, vignte_tv, blur_tv;
    SeekBar bright_seekbar, contrast_seekbar, warm_seekbar, vignette_seekbar, blur_seekbar;
    ImageView texture_baner_iv;
    /**
     * The "index" value of the last item handled by applyEffect or applyEffect5.
     */
    int touchFltrPos;
    /**
     * Flat list of filter items: onCreate appends each category's raw JSON in category order, so a
     * position in the child RecyclerView is an index into this list.
     */
    public ArrayList<JSONObject> globalJsonObjectArrayList = new ArrayList<>();
    /**
     * Items of the effect folder picked last in effectsClick; leftSwipClickEffects indexes it by
     * position.
     */
    ArrayList<JSONObject> globalJsonObjectArrayList2 = new ArrayList<>();

    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds. The share methods, the save
     * dialog buttons and the filter buttons share it, so a tap on one also delays the others by
     * 200 or 250 ms.
     */
    private long mLastClickTime = 0;
    ArrayList<FilterItem> filtersList = new ArrayList<>();
    ArrayList<FilterItem> effectsList = new ArrayList<>();
    NewEffectsAdapter newEffectsAdapter;
    /**
     * Starts true and is set true again by the share paths; onResume re-applies globalJsonObject
     * and resets it to true when it is false.
     */
    Boolean shareimage = true;

    /**
     * Pricing tier of the current item, "free" or "pro", copied from its JSON "type" key; an empty
     * value becomes "free". Share, save and thumbnail code read it.
     */
    String type = "free";
    String type1 = "free";
    /**
     * Count of completed shares and saves, kept in the "lomography" preferences under "click".
     */
    int clickNumber = 0;

    ImageView pro_iv;
    /**
     * efectswip is true from the moment an overlay load is scheduled until FunctionToPerform or
     * FunctionforEffects finishes; filtersClick and filtersClick2 return at once while it is set,
     * so a filter tap during a pending load is dropped. OpacityBoolean is true while the effects
     * tools are open and lets touches on effect views open the opacity panel.
     */
    Boolean efectswip = false, OpacityBoolean = false;
    /**
     * Overlay picture for the next effect view, read from assets or decoded after a download.
     */
    Bitmap effectsbitmap, adjstBit2;
    /**
     * Set true by the filter, adjustment and effect-confirm handlers and by filtersClick;
     * onTouchFilters ignores touches while it is false.
     */
    Boolean touchBoolean = false;
    /**
     * Pre-increment source for effect view ids; FunctionforEffects overwrites the id with
     * filterCounter straight after.
     */
    int i = 0;
    /**
     * Number of effect views counted on the frame; FunctionforEffects clamps it at 0 and sets the
     * effect picture only while it is below 10, while del and cros_iv_effect count it down.
     */
    int filterCounter = 0;
    /**
     * Count of effect views cleared with the del button.
     */
    int delCounter = 0;
    /**
     * MultiTouchListener last created by touchMethod2; the tool switches set it to null and detach
     * touch listeners.
     */
    MultiTouchListener ml = null;
    /**
     * Path from the "imageUri" extra, decoded twice in onCreate.
     */
    String imagePath = "";
    /**
     * Set true by SaveButtonFunction.
     */
    Boolean saveboolean = false;
    /**
     * counterTem holds effect views added since effects mode opened; counterSaved collects those
     * confirmed with ok_iv_effect.
     */
    ArrayList<ImageView> counterTem = new ArrayList<>();
    ArrayList<ImageView> counterSaved = new ArrayList<>();
    int counterTemValue = 0;
    /**
     * Incremented by SaveButtonFunction; save_done is shown once it reaches 1.
     */
    int saveCount = 0;
    /**
     * Live slider values: brightProgress and contrastProgress are offsets in -100..100,
     * warmProgress is the warm position 0..100 with 50 neutral, vintageProgress the vignette
     * position and blurProgress the blur level.
     */
    float brightProgress = -1;
    int warmProgress = 50, vintageProgress = -50, blurProgress, contrastProgress;
    /**
     * Committed copies of the slider values. ok_iv_adj copies the live values here and adustments2
     * reads only these, so slider moves cancelled with cros_iv_adj do not reach later filter
     * applications.
     */
    float brightProgressNew = -1;
    int warmProgressNew = 50, vintageProgressNew = -50, blurProgressNew, contrastProgressNew;
    /**
     * Holds "hipsta" after ApplyHipstamatic and is cleared by filtersClick; save, share and
     * chosingIntent take the save_image route while it holds "hipsta".
     */
    String NewfilterName = "";
    /**
     * Effect views added since effects mode opened; cros_iv_effect removes matching views from the
     * frame, and ok_iv_effect clears the list so confirmed views stay.
     */
    ArrayList<ImageView> tempImagesList = new ArrayList<>();
    /**
     * Picture at the original file's size that save and share stack under the overlay capture;
     * sliders and filters rescale their preview result into it.
     */
    Bitmap bitforsave;
    /**
     * Mutable ARGB_8888 copy of the decoded preview before the 1548 px cap; applyBlur falls back
     * to it and the SRC blend desaturates it in place.
     */
    Bitmap NewInstanceBitmap;
    /**
     * Preview with the current filter applied; sliders start from it and filter code replaces it.
     */
    Bitmap overlayBitmap;
    /**
     * Set by setSaturation and the RGB matrix code to their latest output.
     */
    Bitmap filterBitmap;
    /**
     * What onResume redraws, with the date stamp, when the user returns to this screen.
     */
    Bitmap resumeBitmap;
    /**
     * localPath is the local download folder plus "/", s3PathNew the remote prefix from
     * R.string.s3path; overlay paths are appended to both.
     */
    String localPath, s3PathNew;
    /**
     * Unfiltered copy of the preview made after the 1548 px cap; filtersClick restarts from copies
     * of it so earlier filters do not carry over.
     */
    Bitmap BackupBitmap;
    /**
     * Picture shown for the "none" filter and for items with index 0; the brightness, contrast,
     * warm and vignette listeners set it to their latest result.
     */
    Bitmap forNnone;
    /**
     * Network country code in whatever case the system gives, or a fallback picked in onCreate;
     * "PRK"/"prk" and "IRN"/"irn" turn off the premium prompts.
     */
    String countryCode = "";
    /**
     * Set after the watermark tap shows an interstitial; onAdLoaded and onResume then hide the
     * watermark image.
     */
    Boolean waterMarkVisibility = false;
    /**
     * Name of the last filter tapped; onResume redraws baseBitmap instead of resumeBitmap when it
     * is "none".
     */
    String noneName = "";

    /**
     * canvas draws into afterBitmap with paint. resetClick and setValuesClick paint through them,
     * so afterBitmap and canvas are recreated together whenever baseBitmap's size may change.
     */
    private Canvas canvas;
    private Paint paint;
    /**
     * baseBitmap is the working preview that adjustments and filters replace; afterBitmap receives
     * colour-matrix output.
     */
    private Bitmap baseBitmap;
    private Bitmap afterBitmap;
    /**
     * Preview picture, capped at 1548 px on its longest side in onCreate.
     */
    Bitmap bitmap;
    /**
     * Same trio as canvas, paint and afterBitmap, but for 150 × 150 thumbnails built from
     * baseBitmap2.
     */
    private Canvas canvas2;
    private Paint paint2;
    private Bitmap baseBitmap2;
    private Bitmap afterBitmap2;
    /**
     * 150 × 150 copy of the preview used as the base of the bottom filter buttons.
     */
    Bitmap photoBitmap;

    /**
     * Recognises double taps on effect views; touchMethod2 feeds it their touch events.
     */
    private GestureDetector mGestureDetector;
    ImageView photo, photo2;
    /**
     * Library object whose numbered methods produce the looks in applyInstaFilters.
     */
    PhotoFilter photoFilter;
    Uri myUri;
    /**
     * Size of the decoded picture before the 1548 px cap; layout and frame code take the aspect
     * ratio from these, e.g. 4000 × 3000 gives 0.75.
     */
    int oldHeight, oldWidth;

    ImageView save_back, save_done;

    RecyclerView effect_child_recyclr;

    /**
     * Alpha of the touched effect view as text, cut down to the opacity slider value in
     * touchMethod2.
     */
    String onTouchOpacity = "1.0";

    /**
     * First and last visible child positions, refreshed when the child strip's scroll state
     * changes.
     */
    int fBi, fBi2;

    /**
     * Keeps the category strip in step with the child strip: the first visible child position
     * divided by 5 picks the category, so a first visible position of 12 selects category 2 and
     * position 4 selects category 0.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
            // findFirstVisibleItemPosition returns -1 when no child is visible; Java integer
            // division turns -1 / 5 into 0, so category 0 is then selected.
            fBi = layoutManager1.findFirstVisibleItemPosition();
            fBi2 = layoutManager1.findLastVisibleItemPosition();
            // each filter category holds five child items
            filtersNamesAdapter.setSelection(fBi / 5);
            if (filtersNamesAdapter.selectedItem != fBi) {
                // Scrolls the category strip so the computed category is on screen.
                filtersNames_rv.getLayoutManager().scrollToPosition(fBi / 5);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * onDown returns true so GestureDetector.onTouchEvent reports the down event as handled and
     * goes on to detect double taps.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            e.getX();
            e.getY();
            opacitylayout.setVisibility(View.VISIBLE);
            linearlayoutbotom.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    float x, y;
    Bitmap bitmapwithoutresize;

    /**
     * Order matters here: getView must fill the view fields before Listners and adjustments attach
     * listeners, bitmap must be decoded before afterBitmap, canvas and the thumbnails are sized
     * from it, and addLayout needs baseBitmap2. A missing or empty image file ends the activity
     * before any bitmap work.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.captured_image);

        adView = new AdView(this);
        context = this;
        adLayout = (FrameLayout) findViewById(R.id.adLayout);
        // Starts the billing connection; its result arrives later in onBillingInitialized or
        // onBillingError.
        bp = new GoogleBilling(this, this, this);
        bp.startConnection();

        // getStringExtra is checked first, so getExtras is read only when the extra exists.
        if (getIntent().getStringExtra("imageUri") != null) {
            imagePath = getIntent().getExtras().getString("imageUri");
        }

        // Local folder prefix for downloaded overlays: Common.SAVE_DIRECTORY plus a slash.
        localPath = Common.SAVE_DIRECTORY + "/";
        s3PathNew = getResources().getString(R.string.s3path);

        // Reads the country of the current mobile network; a failure is logged and countryCode
        // stays empty.
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tm.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The locale's display language serves below as a fallback when the network reports no
        // country.
        Locale myLocale = Locale.getDefault();
        String language = myLocale.getDisplayLanguage();

        // With no network country, the display language picks "irn" or "prk"; any other language
        // gives "uk", which falls into none of the restricted branches.
        if (countryCode.equals("")) {
            if (language.equals("ira")) {
                countryCode = "irn";
            } else if (language.equals("kp")) {
                countryCode = "prk";
            } else {
                countryCode = "uk";
            }
        }

        Log.e("countryy", countryCode + language);
        forNnone = bitmap;

        // getView has to run before the listener setup below, which dereferences the looked-up
        // views.
        getView();

        // Listners and adjustments share one try block: an exception in Listners skips
        // adjustments, leaving the sliders without listeners, while onCreate carries on.
        try {
            Listners();
            adjustments();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the committed filter to "none" at position 0, the state cros_iv_adj restores when
        // nothing has been confirmed with ok_iv.
        photoFilter = new PhotoFilter();
        Common.okPos = 0;
        Common.filterforok = "none";


        // Paper must be initialised before OpenPremiumLayout and the follow button read or write
        // the "FollowStatus" entry.
        Paper.init(this);
        // For the restricted country codes the pro button is GONE; otherwise it is GONE when any
        // of the three products is owned and INVISIBLE, still taking its space, when none is.
        if (countryCode.equals("PRK") || countryCode.equals("prk") || countryCode.equals("IRN") || countryCode.equals("irn")) {
            pro_iv.setVisibility(View.GONE);
        } else {
            if (bp.isPurchased(getResources().getString(R.string.inapp_id)) || bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey))) {
                pro_iv.setVisibility(View.GONE);
            } else {
                pro_iv.setVisibility(View.INVISIBLE);
            }
        }

        // The text watermark gets half opacity and a font from assets, then starts hidden.
        watermark.setAlpha((float) 0.5);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Dopestyle.ttf");
        watermark.setTypeface(font);

        watermark.setVisibility(View.GONE);

        // Raises the watermark image above its sibling views in its parent.
        waterMarkNew.bringToFront();

        // When isConnected is false at this point the ad views stay visible; onBillingInitialized,
        // onPurchased and onResume repeat the hiding for buyers.
        if (bp.isConnected() && bp.isPurchasedAny(Constants.getInAppKey())) {
            btnAdsRemov.setVisibility(View.GONE);
            watermark.setVisibility(View.GONE);
            waterMarkNew.setVisibility(View.GONE);
            adLayout.setVisibility(View.GONE);
        } else {
            btnAdsRemov.setVisibility(View.VISIBLE);
            waterMarkNew.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.VISIBLE);
        }

        // Private preferences "lomography" hold the share counter "click", the date stamp options
        // and the rating flag.
        pref = getSharedPreferences("lomography", MODE_PRIVATE);

        editor = pref.edit();
        // rescode is restored from preferences; afterwards the share methods and onResume change
        // it in memory.
        rescode = pref.getInt("rescode", 0);
        clickNumber = pref.getInt("click", clickNumber);

        // First-launch marker in the activity's own preferences, cleared the first time this
        // screen opens.
        final Boolean boolCheck = getPreferences(MODE_PRIVATE).getBoolean("SOME_KEY", true);

        if (boolCheck) {
            getPreferences(MODE_PRIVATE).edit().putBoolean("SOME_KEY", false).apply();
        }

        // Decoded on each onCreate into the static ifnullfound.
        ifnullfound = BitmapFactory.decodeResource(getResources(), R.drawable.a);

        // Devices whose model string contains one of the listed prefixes take the else branch,
        // which decodes the file at full size and applies its EXIF orientation to bitmap.
        String model = Build.MANUFACTURER + " " + Build.MODEL;

        if (!model.contains("SM-G93") && !model.contains("SM-G95") && !model.contains("SM-G96") && !model.contains("SM-G97") && !model.contains("SM-G98")) {
            File f = new File(imagePath);
            if (f.exists() && f.length() > 0) {
                // Other devices decode through ResizeBitmpas.decodeFile; this branch applies no
                // orientation to bitmap itself.
                bitmap = ResizeBitmpas.decodeFile(f);
                // A mutable ARGB_8888 copy is needed because the SRC blend and Canvas drawing
                // write into NewInstanceBitmap.
                NewInstanceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                // A missing or zero-length file shows a toast and finishes; the return keeps the
                // rest of onCreate from dereferencing a null bitmap.
                Toast.makeText(CapturedImage.this, "file is not found", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        } else {
            // on these Samsung models the full file is decoded and its EXIF orientation applied here
            try {
                // Same existence and size check as the other branch; exceptions in this branch are
                // caught at its end so onCreate continues.
                File f = new File(imagePath);
                if (f.exists() && f.length() > 0) {
                    Bitmap shitImg = BitmapFactory.decodeFile(String.valueOf(f));
                    // The stream form of ExifInterface needs API 24 (Build.VERSION_CODES.N), hence
                    // the version check; older versions keep the decode unrotated.
                    // try-with-resources closes the stream afterwards.
                    try (InputStream inputStream = getContentResolver().openInputStream(Uri.parse("file://" + f))) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ExifInterface exif = new ExifInterface(inputStream);
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                            // ROTATE_90 turns a 4000 × 3000 decode into 3000 × 4000; flip and
                            // undefined tags fall to default and keep the decode as it is.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    shitImg = rotateImage(shitImg, 180);
                                    bitmap = shitImg;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    shitImg = rotateImage(shitImg, 90);
                                    bitmap = shitImg;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    shitImg = rotateImage(shitImg, 270);
                                    bitmap = shitImg;
                                    break;
                                default:
                                    bitmap = shitImg;
                                    break;
                            }
                        } else {
                            bitmap = shitImg;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    NewInstanceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    Toast.makeText(CapturedImage.this, "file is not found", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Second, independent decode of the same file at full resolution; save and share scale
        // their results to its size.
        bitmapwithoutresize = BitmapFactory.decodeFile(String.valueOf(imagePath));
        try {
            // Reads the EXIF orientation from the path and rotates the full-size decode to match;
            // orientations other than the three rotations leave the identity matrix, so the copy
            // keeps its size.
            ExifInterface ei = new ExifInterface(imagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            Matrix matrix = new Matrix();

            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }

            // createBitmap with the matrix returns the rotated picture; for a 90 degree tag a 4000
            // × 3000 decode becomes 3000 × 4000. An IOException from reading EXIF keeps the
            // unrotated decode.
            bitmapwithoutresize = Bitmap.createBitmap(bitmapwithoutresize, 0, 0, bitmapwithoutresize.getWidth(), bitmapwithoutresize.getHeight(), matrix, true);

        } catch (IOException e) {
        }
        // Until a filter or slider runs, the picture to save is the rotated original itself.
        bitforsave = bitmapwithoutresize;

        // Pre-cap size, read before the 1548 px resize below so aspect-ratio code sees the
        // decode's own size.
        oldHeight = bitmap.getHeight();
        oldWidth = bitmap.getWidth();

        // resizeLayout only registers a one-shot layout listener, so the frame is sized after the
        // next layout pass, not here.
        resizeLayout();
        GetDate();

        // Pictures over 1548 px on either side go through Utils.resizeBitmapWithAspectRatio with a
        // limit of 1548; smaller ones are shown as decoded.
        if (oldWidth > 1548 || oldHeight > 1548) {
            bitmap = Utils.resizeBitmapWithAspectRatio(1548, bitmap);
            photo.setImageBitmap(bitmap);
        } else {
            photo.setImageBitmap(bitmap);
        }

        // Taken after the cap, so filter restarts work at preview size.
        BackupBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        photo.setImageBitmap(bitmap);
        // At this point filterBitmap, overlayBitmap, resumeBitmap and baseBitmap all refer to the
        // same bitmap object; later steps replace them one by one.
        filterBitmap = bitmap;
        overlayBitmap = bitmap;
        resumeBitmap = bitmap;

        baseBitmap = bitmap;
        // afterBitmap matches the preview's size and config and is the target of canvas.
        afterBitmap = Bitmap.createBitmap(bitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        canvas = new Canvas(afterBitmap);
        paint = new Paint();

        // 150 × 150 thumbnail source for the filter buttons built in addLayout.
        photoBitmap = Utils.resizeBitmap(bitmap, 150, 150);

        baseBitmap2 = photoBitmap;
        // afterBitmap2 and canvas2 are the thumbnail counterparts of afterBitmap and canvas.
        afterBitmap2 = Bitmap.createBitmap(photoBitmap.getWidth(), baseBitmap2.getHeight(), baseBitmap2.getConfig());
        canvas2 = new Canvas(afterBitmap2);
        paint2 = new Paint();

        // Built on the UI thread in onCreate, so the detector uses the main looper.
        mGestureDetector = new GestureDetector(new GestureListener());

        // Opacity slider with steps 0..10, each step one tenth of alpha.
        seekBar = (SeekBar) findViewById(R.id.opacitybar);
        seekBar.setMax(10);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user drags change alpha; setProgress calls from touchMethod2 arrive with
                // fromUser false and are ignored. Step 10 maps to 1.0, and a step n below that to
                // the text "0.n", e.g. 3 gives 0.3 and 0 gives 0.0.
                if (fromUser) {
                    try {
                        // The last effect view touched in effects mode becomes the target of the
                        // slider.
                        effetsViewImage = opacityIntImage;

                        if (progress == 10)
                            effetsViewImage.setAlpha(1.0f);
                        else
                            effetsViewImage.setAlpha(Float.parseFloat("0." + progress));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Runs after baseBitmap2 exists, because addLayout sizes a fresh afterBitmap2 from it for
        // each button.
        addLayout();

        ///////////////////////////////EFFECTS LAYOUT///////////////////

        effectsList = JsonParser.loadEffectListJsonFromRaw2(this, "newalleffects");

        // Effect categories scroll horizontally and stay hidden until the effects tab is opened.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effectsNames_rv.setLayoutManager(llm);
        newEffectsAdapter = new NewEffectsAdapter(this, effectsList);
        effectsNames_rv.setAdapter(newEffectsAdapter);
        effectsNames_rv.setVisibility(View.GONE);

        ///////////////////////////////////FILTER//////////////////////////////////////////////////////
        filtersList = JsonParser.loadEffectListJsonFromRaw(this, "all");
        // Publishes the category list through DataHelper.
        DataHelper.filterCategories = filtersList;
        // Raw category objects in the same order as filtersList; each one's "filterName" names the
        // raw file holding that category's items.
        ArrayList<JSONObject> filtersJSONList = JsonParser.loadJsonFromRaw(this, "all");
        String firstFilterName = "lightleaks1";

        // Appends the items of each category in order; a JSONException skips that category, which
        // shifts the positions of all later items down.
        for (int i = 0; i < filtersList.size(); i++) {

            try {

                String gettingName = filtersJSONList.get(i).getString("filterName");
                // After the loop this holds the last category's name.
                firstFilterName = gettingName;
                globalJsonObjectArrayList.addAll(JsonParser.loadJsonFromRaw(this, gettingName));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String gettingfilterfor_child_rv = firstFilterName.toLowerCase();
        String gettingfilterItems_for_rv = "all";

        JsonParser.loadJsonFromRaw(this, gettingfilterfor_child_rv);

        // The child strip's adapter gets the flat item list and the preview bitmap, with 50 px
        // item spacing; the scroll listener keeps the category strip in step.
        layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filtersChild_rv.setLayoutManager(layoutManager2);
        filtersAdapter = new FiltersAdapter(this, globalJsonObjectArrayList, bitmap);
        filtersChild_rv.addItemDecoration(new SpacesItemDecoration(50,0));
        filtersChild_rv.setAdapter(filtersAdapter);
        filtersChild_rv.addOnScrollListener(onScrollListener);

        // Re-read so filtersList again holds the categories; the name adapter is given only their
        // count.
        filtersList = JsonParser.loadEffectListJsonFromRaw(this, gettingfilterItems_for_rv);

        layoutManagerFiltersName = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filtersNames_rv.setLayoutManager(layoutManagerFiltersName);
        filtersNamesAdapter = new FiltersNamesAdapter(this, filtersList.size());
        filtersNames_rv.setAdapter(filtersNamesAdapter);


        // Startup date stamp: with date_switch on (default true), the "current", "random_date" and
        // "custom" options are tried in that order and the first true one sets the text drawn onto
        // the preview.
        if (pref.getBoolean("date_switch", true)) {
            if (pref.getBoolean("current", true)) {
                date.setVisibility(View.GONE);

                Calendar c = Calendar.getInstance();
                // Day, month and year separated by colons, with two-digit day and month.
                SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy");
                String formattedDate = df.format(c.getTime());

                date.setText(formattedDate.toString());
                Bitmap newPlaceTxt = Utils.drawTextToBitmap(this, bitmap, date);
                photo.setImageBitmap(newPlaceTxt);

            } else if (pref.getBoolean("random_date", false)) {

                // Random date text between the years 1900 and 2018, built by createRandomDate.
                String random_date = createRandomDate(1900, 2018);
                date.setText("" + random_date);

                Bitmap newRandomTxt = Utils.drawTextToBitmap(this, bitmap, date);
                photo.setImageBitmap(newRandomTxt);

            } else if (pref.getBoolean("custom", false)) {

                // Free text the user set on the settings screen, stored under "textvalue".
                String name = pref.getString("textvalue", "");
                date.setText(name);

                Bitmap newNameTxt = Utils.drawTextToBitmap(this, bitmap, date);
                photo.setImageBitmap(newNameTxt);

            } else {
                date.setText("");
                date.setVisibility(View.GONE);
            }
        } else {

            date.setText("");
            date.setVisibility(View.GONE);
        }

    }


    /**
     * Applies one of the PhotoFilter looks for positions 1 to 15 after resetting the colour
     * matrix. Each branch draws the date view onto bitmap, runs the look, keeps the result in
     * overlayBitmap and resumeBitmap and stretches it into bitforsave at the original size. Any
     * other position changes nothing beyond resetClick, and exceptions are only logged.
     */
    public void applyInstaFilters(final int position) {
        try {
            resetClick();
            // The look is computed twice, once for display and once for overlayBitmap; both calls
            // receive the date-stamped copy.
            if (position == 1) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.two(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.two(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                // getResizedBitmap takes height before width; a 1548 × 1161 preview of a 4000 ×
                // 3000 file is scaled by about 2.58 on both axes.
                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);

            }
            if (position == 2) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.three(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.three(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }
            if (position == 3) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.four(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.four(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }
            if (position == 4) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.five(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.five(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }
            if (position == 5) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.six(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.six(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 6) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.seven(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.seven(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 7) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.eight(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.eight(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 8) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.nine(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.nine(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            // Position 9 uses photoFilter.one and computes it once; positions 1 to 8 map to
            // methods two through nine.
            if (position == 9) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                overlayBitmap = photoFilter.one(CapturedImage.this, overlayBitmap);
                photo.setImageBitmap(overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            // Positions 10 to 15 map to methods eleven through sixteen, so no position calls ten.
            if (position == 10) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.eleven(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.eleven(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 11) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.twelve(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.twelve(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 12) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.thirteen(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.thirteen(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 13) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.fourteen(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.fourteen(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }

            if (position == 14) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.fifteen(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.fifteen(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);

            }

            if (position == 15) {
                Bitmap withtextBitmap = Utils.drawTextToBitmap(CapturedImage.this, bitmap, date);
                overlayBitmap = withtextBitmap;
                photo.setImageBitmap(photoFilter.sixteen(CapturedImage.this, overlayBitmap));
                overlayBitmap = photoFilter.sixteen(CapturedImage.this, overlayBitmap);
                resumeBitmap = overlayBitmap;

                int height = bitmapwithoutresize.getHeight();
                int width = bitmapwithoutresize.getWidth();
                bitforsave = getResizedBitmap(overlayBitmap, height, width);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Bounces the view down 25 px and back over 800 ms after a 200 ms delay, repeating 10000
     * times; the interpolator eases out through getPowOut with power 2.
     */
    private void doBounceAnimation(View targetView) {
        TimeInterpolator interpolator  = new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return getPowOut(input, 2);
            }
        };

        float targetPosition = 25;

        final ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(targetView , "translationY", 0, targetPosition, 0);
        bounceAnimator.setInterpolator(interpolator);
        bounceAnimator.setStartDelay(200);
        bounceAnimator.setDuration(800);
        bounceAnimator.setRepeatCount(10000);
        bounceAnimator.start();

    }

    /**
     * Ease-out curve 1 − (1 − t)^pow: with pow 2, t = 0.5 gives 0.75 and t = 1 gives 1.
     */
    private float getPowOut(float elapsedTimeRate, double pow) {
        return (float)(1-Math.pow(1-elapsedTimeRate,pow));
    }

    /**
     * Ease-in curve t^pow: with pow 2, t = 0.5 gives 0.25.
     */
    private float getPowIn(float elapsedTimeRate, double pow) {
        return (float)Math.pow(elapsedTimeRate,pow);
    }


    /**
     * Returns the text the date stamp would carry: today in dd:MM:yyyy for "current", a random
     * date, or the custom text. With date_switch off it still returns today's date, and with the
     * switch on but no option set it returns "".
     */
    public String GetDate() {
        String createdDate = "";
        Boolean dateSwitch = pref.getBoolean("date_switch", true);
        if (dateSwitch) {
            if (pref.getBoolean("current", true)) {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy");
                createdDate = df.format(c.getTime()).toString();
            } else if (pref.getBoolean("random_date", false)) {
                createdDate = createRandomDate(1900, 2018);
            } else if (pref.getBoolean("custom", false)) {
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
     * Rotates around the origin and lets createBitmap move the result back into view; 90 or 270
     * degrees swap width and height, and filtering is on for smooth edges.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }


    /**
     * True when the system reports an active network; it does not check that the network reaches
     * the internet.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Looks up the screen's views into fields. layout and effetInflaterLayout are the same
     * viewEffect frame; layout2 is inflated without being attached, so the initial effetsViewImage
     * is not on screen until FunctionforEffects replaces it with a real effect view.
     */
    private void getView(){

        PremiumLayout = (RelativeLayout) findViewById(R.id.PremiumLayout);
        FollowInstagram= (TextView) findViewById(R.id.FollowInstagram);
        BuyRemoveAds = (TextView) findViewById(R.id.BuyRemoveAds);
        // The premium banner starts hidden; OpenPremiumLayout decides later.
        PremiumLayout.setVisibility(View.GONE);
        btnAdsRemov= (FrameLayout) findViewById(R.id.btnAdsRemov);
        facebook = (ImageView) findViewById(R.id.facebook);
        instagram= (ImageView) findViewById(R.id.instagram);
        fbTV= (TextView) findViewById(R.id.fbTV);
        instaTV =(TextView) findViewById(R.id.instaTV);
        backHome = (RelativeLayout) findViewById(R.id.backHome);
        topPanel = (RelativeLayout) findViewById(R.id.topPanel);
        layout = (FrameLayout) findViewById(R.id.viewEffect);
        effetInflaterLayout = (FrameLayout) findViewById(R.id.viewEffect);
        LayoutInflater inflater = LayoutInflater.from(this);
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
        // Count ranges: below 21 the banner stays hidden; from 21 to 30 it shows with the follow
        // button for users who neither followed nor bought; above 30 it shows without that button
        // for non-buyers. The two restricted country codes skip it in every range.
        if (countryCode.equals("PRK") || countryCode.equals("prk")) {
            PremiumLayout.setVisibility(View.GONE);
        } else if (countryCode.equals("IRN") || countryCode.equals("irn")) {
            PremiumLayout.setVisibility(View.GONE);
        } else if (count<21){
            PremiumLayout.setVisibility(View.GONE);
        }
        else if (count>=21 && count<=30){
            String fbStatus = (String) Paper.book().read("FollowStatus");
            if (fbStatus == null && !bp.isPurchased(getResources().getString(R.string.inapp_id)) && !bp.isPurchased
                    (getResources().getString(R.string.CameraInAppkey)) && !bp.isPurchased
                            (getResources().getString(R.string.inAppkey))) {
                PremiumLayout.setVisibility(View.VISIBLE);
                FollowInstagram.setVisibility(View.VISIBLE);
                // In the follow case BuyRemoveAds takes weight 1 with 5 px side margins so it
                // shares the row with FollowInstagram.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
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
                // Without the follow button, BuyRemoveAds gets 100 px side margins and sits
                // narrower in the row.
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
     * Shares Common.savedFilePath as image/png through a chooser. When nothing is saved yet it
     * saves first, through save_image for the "hipsta" looks and SaveButtonFunction otherwise,
     * then reads Common.savedFilePath again, which may still be null if the save left no path.
     */
    void chosingIntent(){

        if (Common.savedFilePath != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri shareImageUri = Common.savedFilePath;
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, shareImageUri);
            startActivity(Intent.createChooser(share, "Share image using"));
        } else if (NewfilterName.equals("hipsta")) {
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();
            save_image(100, width, height);
            Intent share = new Intent(Intent.ACTION_SEND);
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

    /**
     * Wires the screen's buttons. Icon and text pairs share behaviour, and the tool tabs switch
     * the bottom panel between filters, effects and adjustments while setting OpacityBoolean,
     * touchBoolean and ml to match the tool.
     */
    private void Listners() {

        texture_baner_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the banner tap and opens a store listing through a VIEW intent.
                logGeneralEvent(CapturedImage.this,"textureArt_banner","");
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=com.text.on.photo.quotes.creator&hl=en")));

            }
        });



        btnAdsRemov.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the purchase of the product named by R.string.inAppkey.
                bp.purchase(getResources().getString(R.string.inAppkey));
            }
        });

        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon opens the dedicated share helper; the text label below opens the
                // general chooser through ShareButtonFunction.
                ShareButtonFacebook();
                logGeneralEvent(CapturedImage.this, "FacebookClick", "");
            }
        });

        fbTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareButtonFunction();
                logGeneralEvent(CapturedImage.this, "FacebookClick", "");
            }
        });

        instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShareButtonInsta();
                logGeneralEvent(CapturedImage.this, "InstagramClick", "");
            }
        });

        instaTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareButtonFunction();
                logGeneralEvent(CapturedImage.this, "InstagramClick", "");
            }
        });

        FollowInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FollowStatus is written before the app is opened, so OpenPremiumLayout stops
                // offering the follow button even when the browser fallback opens instead.
                logGeneralEvent(CapturedImage.this, "Follow on Insta", "");
                Uri uri = Uri.parse("http://bit.ly/photo_app_insta");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                // setPackage limits the intent to that app's package; when it is not installed
                // startActivity throws ActivityNotFoundException and the catch opens the page in a
                // browser.
                likeIng.setPackage("com.instagram.android");

                try {
                    Paper.book().write("FollowStatus", "True");
                    PremiumLayout.setVisibility(View.GONE);
                    // Refreshes the child filter list after the follow status changes.
                    filtersAdapter.notifyDataSetChanged();
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/photo.app.official")));
                }

            }
        });

        BuyRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logGeneralEvent(CapturedImage.this,"Remove Ads","");
                logUserProp(CapturedImage.this, "Remove_ads","");
                // Opens PremiumActivity after logging the event and the user property.
                Intent intent = new Intent(CapturedImage.this, PremiumActivity.class);
                CapturedImage.this.startActivity(intent);            }
        });

        waterMarkNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logGeneralEvent(CapturedImage.this, "WaterMark", "");

                // A ready interstitial is shown and waterMarkVisibility set, so onAdLoaded and
                // onResume hide the watermark; otherwise the purchase flow starts if billing is
                // connected, or a toast reports that it is not.
                if (AdManager.isInterstialLoaded()) {
                    AdManager.showInterstial(CapturedImage.this, CapturedImage.this);
                    waterMarkVisibility = true;

                } else {
                    if (bp.isConnected()) {
                        bp.purchase(getResources().getString(R.string.inAppkey));
                    } else {
                        Toast.makeText(CapturedImage.this, "Billing is not Connected", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        save_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the save panel and shows the editing bars again.
                opacitylayout.setVisibility(View.GONE);
                topPanel.setVisibility(View.VISIBLE);
                save_Layout.setVisibility(View.GONE);
                texture_baner_iv.setVisibility(View.GONE);
                linearlayoutbotom.setVisibility(View.VISIBLE);
                all_layout.setVisibility(View.VISIBLE);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                logGeneralEvent(CapturedImage.this, "Next", "");

                // save_done appears on the save panel once something has been saved in this
                // session.
                if (saveCount >= 1) {
                    save_done.setVisibility(View.VISIBLE);
                } else {
                    save_done.setVisibility(View.GONE);
                }
                topPanel.setVisibility(View.INVISIBLE);
                save_Layout.setVisibility(View.VISIBLE);
                all_layout.setVisibility(View.INVISIBLE);


            }
        });
        save_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the editor after saving.
                finish();
            }
        });
        // Tool selection: shows the brightness slider, hides the other four, marks the brightness
        // icon and label in the accent colour #D95C00 and resets the others to white. This tool
        // and its label also hide the settings and cross buttons.
        brightness_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Brightness", "");
                bright_seekbar.setVisibility(View.VISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                brightness_iv.setImageResource(R.drawable.brightness_selected);
                bright_tv.setTextColor(Color.parseColor("#D95C00"));

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                cntrst_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });

        // Label twin of brightness_iv with the same changes.
        bright_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Brightness", "");

                bright_seekbar.setVisibility(View.VISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                brightness_iv.setImageResource(R.drawable.brightness_selected);
                bright_tv.setTextColor(Color.parseColor("#D95C00"));

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                cntrst_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });
        // Shows the contrast slider alone and highlights contrast; settings and cross keep their
        // visibility.
        contrast_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Contrast", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.VISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                contrast_iv.setImageResource(R.drawable.contrast_selected);
                cntrst_tv.setTextColor(Color.parseColor("#D95C00"));

                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);

                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });

        // Label twin of contrast_iv.
        cntrst_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Contrast", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.VISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                contrast_iv.setImageResource(R.drawable.contrast_selected);
                cntrst_tv.setTextColor(Color.parseColor("#D95C00"));

                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });

        // Shows the warm slider alone and highlights warm.
        warm_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "warm", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.VISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                warm_iv.setImageResource(R.drawable.warm_selected);
                warm_tv.setTextColor(Color.parseColor("#D95C00"));

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);

            }
        });
        // Label twin of warm_iv.
        warm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "warm", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.VISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                warm_iv.setImageResource(R.drawable.warm_selected);
                warm_tv.setTextColor(Color.parseColor("#D95C00"));

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);

            }
        });
        // Shows the vignette slider alone and highlights vignette.
        vignete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "vignette", "");
                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.VISIBLE);
                vignete_iv.setImageResource(R.drawable.vignate_selected);
                vignte_tv.setTextColor(Color.parseColor("#D95C00"));

                warm_iv.setImageResource(R.drawable.warm_unselected);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);

            }
        });
        // Label twin of vignete_iv.
        vignte_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "vignette", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.VISIBLE);
                vignete_iv.setImageResource(R.drawable.vignate_selected);
                vignte_tv.setTextColor(Color.parseColor("#D95C00"));

                warm_iv.setImageResource(R.drawable.warm_unselected);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                blur_iv.setImageResource(R.drawable.blur);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                blur_tv.setTextColor(Color.WHITE);
            }
        });
        // Shows the blur slider alone; blur_selected marks it, and the plain blur image is what
        // the other tools set as its unselected state.
        blur_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Blur", "");
                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.VISIBLE);
                blur_iv.setImageResource(R.drawable.blur_selected);
                blur_tv.setTextColor(Color.parseColor("#D95C00"));
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);


            }
        });


        // Label twin of blur_iv.
        blur_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logGeneralEvent(CapturedImage.this, "Blur", "");

                bright_seekbar.setVisibility(View.INVISIBLE);
                contrast_seekbar.setVisibility(View.INVISIBLE);
                warm_seekbar.setVisibility(View.INVISIBLE);
                vignette_seekbar.setVisibility(View.INVISIBLE);
                blur_seekbar.setVisibility(View.VISIBLE);
                blur_iv.setImageResource(R.drawable.blur_selected);
                blur_tv.setTextColor(Color.parseColor("#D95C00"));
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);

                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);

            }
        });

        pro_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the tap under "gallery" and opens PremiumActivity.
                logGeneralEvent(CapturedImage.this, "gallery", "GoPro");
                logUserProp(CapturedImage.this, "Gallery_pro","");
                Intent intent = new Intent(CapturedImage.this, PremiumActivity.class);
                CapturedImage.this.startActivity(intent);

            }
        });


        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the picture of the last touched effect view and closes the opacity panel;
                // the view itself stays in the frame, empty. filterCounter drops by one so another
                // effect fits under the limit of 10.
                effect_child_recyclr.setVisibility(View.VISIBLE);
                effectsNames_rv.setVisibility(View.VISIBLE);
                opacitylayout.setVisibility(View.GONE);
                linearlayoutbotom.setVisibility(View.VISIBLE);
                effetsViewImage = opacityIntImage;
                effetsViewImage.setImageBitmap(null);

                tempImagesList.remove(effetsViewImage);
                filterCounter = filterCounter - 1;
                delCounter = delCounter + 1;

            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirms the opacity change; the alpha was already applied while dragging.
                effect_child_recyclr.setVisibility(View.VISIBLE);
                effectsNames_rv.setVisibility(View.VISIBLE);
                opacitylayout.setVisibility(View.GONE);
                linearlayoutbotom.setVisibility(View.VISIBLE);
            }
        });


        filterstext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leaves effects mode: OpacityBoolean false stops touchMethod2 from opening the
                // opacity panel, and clearing touch listeners and clickability stops effect views
                // and frames from being dragged. Then the filter panel appears with its own ok and
                // cross buttons. A NullPointerException is logged and skips the rest.
                try {
                    OpacityBoolean = false;
                    touchBoolean = true;
                    ml = null;
                    effetsViewImage.setOnTouchListener(null);
                    layout.setOnTouchListener(null);
                    layout2.setOnTouchListener(null);

                    effetsViewImage.setClickable(false);
                    layout.setClickable(false);
                    layout2.setClickable(false);

                    filtersChild_rv.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    effectsNames_rv.setVisibility(View.GONE);
                    filterseffctsL.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                    settings.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                    ok_iv.setVisibility(View.VISIBLE);
                    cros_iv.setVisibility(View.VISIBLE);
                    ok_iv_effect.setVisibility(View.GONE);
                    cros_iv_effect.setVisibility(View.GONE);
                    ok_iv_adj.setVisibility(View.GONE);
                    cros_iv_adj.setVisibility(View.GONE);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });


        // Label twin of filterstext with the same state changes in a slightly different order.
        fltrs_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    OpacityBoolean = false;
                    touchBoolean = true;
                    ml = null;

                    filtersChild_rv.setVisibility(View.VISIBLE);

                    effetsViewImage.setOnTouchListener(null);
                    layout.setOnTouchListener(null);
                    layout2.setOnTouchListener(null);
                    effetsViewImage.setClickable(false);
                    layout.setClickable(false);
                    layout2.setClickable(false);
                    bottomLayout.setVisibility(View.VISIBLE);
                    effectsNames_rv.setVisibility(View.GONE);
                    filterseffctsL.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                    settings.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                    ok_iv.setVisibility(View.VISIBLE);
                    cros_iv.setVisibility(View.VISIBLE);
                    ok_iv_effect.setVisibility(View.GONE);
                    cros_iv_effect.setVisibility(View.GONE);
                    ok_iv_adj.setVisibility(View.GONE);
                    cros_iv_adj.setVisibility(View.GONE);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });

        effectstext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Enters effects mode: a new MultiTouchListener from touchMethod2 is attached to
                // the current effect view and to layout2, and the effect lists and effect ok/cross
                // buttons appear.
                OpacityBoolean = true;
                if (OpacityBoolean) {
                    effetsViewImage.setOnTouchListener(touchMethod2());
                }
                effects_child_rv.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.VISIBLE);
                layout2.setOnTouchListener(touchMethod2());
                layout2.setClickable(true);

                filterseffctsL.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.VISIBLE);
                cros_iv_effect.setVisibility(View.VISIBLE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
            }
        });


        // Label twin of effectstext.
        effect_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OpacityBoolean = true;

                if (OpacityBoolean) {
                    effetsViewImage.setOnTouchListener(touchMethod2());
                }

                layout2.setOnTouchListener(touchMethod2());
                layout2.setClickable(true);
                effects_child_rv.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.VISIBLE);
                filterseffctsL.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.VISIBLE);
                cros_iv_effect.setVisibility(View.VISIBLE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
            }
        });

        adjst_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the adjustment panel and turns effects mode off the same way the filter
                // tab does; exceptions are logged.
                try {

                    effetsViewImage.setClickable(false);
                    effetsViewImage.setOnTouchListener(null);
                    adjst_L.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    effectsNames_rv.setVisibility(View.GONE);
                    filterseffctsL.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                    settings.setVisibility(View.GONE);
                    cross.setVisibility(View.GONE);
                    ok_iv.setVisibility(View.GONE);
                    cros_iv.setVisibility(View.GONE);
                    ok_iv_effect.setVisibility(View.GONE);
                    cros_iv_effect.setVisibility(View.GONE);
                    ok_iv_adj.setVisibility(View.VISIBLE);
                    cros_iv_adj.setVisibility(View.VISIBLE);
                    effetsViewImage.setOnTouchListener(null);
                    OpacityBoolean = false;
                    touchBoolean = true;
                    ml = null;
                    layout.setOnTouchListener(null);
                    layout2.setOnTouchListener(null);
                    effetsViewImage.setClickable(false);
                    layout.setClickable(false);
                    layout2.setClickable(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        // Icon twin of adjst_tv without the try block.
        adjst_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                effetsViewImage.setClickable(false);
                effetsViewImage.setOnTouchListener(null);
                adjst_L.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.GONE);
                next.setVisibility(View.GONE);
                settings.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.VISIBLE);
                cros_iv_adj.setVisibility(View.VISIBLE);
                effetsViewImage.setOnTouchListener(null);

                OpacityBoolean = false;
                touchBoolean = true;

                ml = null;
                layout.setOnTouchListener(null);
                layout2.setOnTouchListener(null);

                effetsViewImage.setClickable(false);
                layout.setClickable(false);
                layout2.setClickable(false);

            }
        });
        ok_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the premium banner is up the filter panel cannot be confirmed: the banner
                // shakes and nothing else changes.
                if (PremiumLayout.getVisibility() == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(CapturedImage.this, R.anim.shake);
                    PremiumLayout.startAnimation(animation);
                } else {
                    // Commits the last tapped filter, which cros_iv_adj re-applies to undo slider
                    // changes.
                    Common.okPos = posForOk;
                    Common.filterforok = filterNameforOk;
                    opacitylayout.setVisibility(View.GONE);
                    filtersChild_rv.setVisibility(View.GONE);
                    effectsNames_rv.setVisibility(View.GONE);
                    filterseffctsL.setVisibility(View.VISIBLE);
                    next.setVisibility(View.VISIBLE);
                    settings.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    cross.setVisibility(View.VISIBLE);
                    ok_iv.setVisibility(View.GONE);
                    cros_iv.setVisibility(View.GONE);
                    ok_iv_effect.setVisibility(View.GONE);
                    cros_iv_effect.setVisibility(View.GONE);
                    ok_iv_adj.setVisibility(View.GONE);
                    cros_iv_adj.setVisibility(View.GONE);
                    adjst_L.setVisibility(View.GONE);
                    bright_seekbar.setVisibility(View.GONE);
                    contrast_seekbar.setVisibility(View.GONE);
                    warm_seekbar.setVisibility(View.GONE);
                    vignette_seekbar.setVisibility(View.GONE);
                    blur_seekbar.setVisibility(View.GONE);
                    effect_child_recyclr.setVisibility(View.GONE);
                }
            }
        });
        cros_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the discard dialog; showing it does not block, so the panel reset below
                // runs at once and the activity finishes only if the user picks discard.
                crossdialog();
                PremiumLayout.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);
                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);

            }
        });
        ok_iv_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirms the effects session and restores the main tool bar.
                opacitylayout.setVisibility(View.GONE);
                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);
                OpacityBoolean = false;
                touchBoolean = true;
                ml = null;
                layout.setOnTouchListener(null);
                layout2.setOnTouchListener(null);

                effetsViewImage.setClickable(false);
                layout.setClickable(false);
                layout2.setClickable(false);

                // Views added in this session move to counterSaved, and the temp lists are cleared
                // so a later cros_iv_effect leaves them in place.
                counterSaved.addAll(counterTem);
                effetsViewImage.setOnTouchListener(null);
                counterTem.clear();
                tempImagesList.clear();

            }
        });
        cros_iv_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels the effects session: the main tool bar comes back, then views added
                // since effects mode opened are removed from the frame.
                int pos = Common.okPos;
                String filterName = Common.filterforok;
                opacitylayout.setVisibility(View.GONE);
                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);


                FrameLayout removedLayout = (FrameLayout) findViewById(R.id.viewEffect);
                Log.e("contrr:", "size:" + tempImagesList.size());

                try {

                    // Views are matched by id; FunctionforEffects gave each new view the current
                    // filterCounter as id, so the third effect added carries id 3. Each removal
                    // also lowers filterCounter.
                    for (int i = 0; i < tempImagesList.size(); i++) {
                        for (int j = 0; j < removedLayout.getChildCount(); j++) {
                            if (removedLayout.getChildAt(j).getId() == tempImagesList.get(i).getId()) {
                                removedLayout.removeView(removedLayout.getChildAt(j));
                                filterCounter--;

                                Log.e("contrr:", "removedSize:" + tempImagesList.size() + "removedCount:" + filterCounter);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error error) {
                    error.printStackTrace();
                }

                OpacityBoolean = false;
                touchBoolean = true;
                ml = null;
                effetsViewImage.setOnTouchListener(null);
                removedLayout.setOnTouchListener(null);
                layout2.setOnTouchListener(null);


                effetsViewImage.setClickable(false);
                removedLayout.setClickable(false);
                layout2.setClickable(false);


            }
        });
        ok_iv_adj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the slider values; adustments2 reads these copies when a filter is
                // applied next.
                brightProgressNew = brightProgress;
                contrastProgressNew = contrastProgress;
                warmProgressNew = warmProgress;
                vintageProgressNew = vintageProgress;
                blurProgressNew = blurProgress;

                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);

                blur_iv.setImageResource(R.drawable.blur);
                blur_tv.setTextColor(Color.WHITE);
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);
                contrast_iv.setImageResource(R.drawable.contrast_unselected);
            }
        });
        cros_iv_adj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo for the sliders: the committed filter is applied again from BackupBitmap,
                // which drops uncommitted slider edits, and the sliders return to their defaults.
                int pos = Common.okPos;
                String filterName = Common.filterforok;
                if (filterName == "none") {
                    filtersClick("none", 0);
                } else {

                    filtersClick(filterName, pos);
                }
                filtersChild_rv.setVisibility(View.GONE);
                effectsNames_rv.setVisibility(View.GONE);
                filterseffctsL.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                settings.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                ok_iv.setVisibility(View.GONE);
                cros_iv.setVisibility(View.GONE);
                adjst_L.setVisibility(View.GONE);
                ok_iv_effect.setVisibility(View.GONE);
                cros_iv_effect.setVisibility(View.GONE);
                ok_iv_adj.setVisibility(View.GONE);
                cros_iv_adj.setVisibility(View.GONE);
                bright_seekbar.setVisibility(View.GONE);
                contrast_seekbar.setVisibility(View.GONE);
                warm_seekbar.setVisibility(View.GONE);
                vignette_seekbar.setVisibility(View.GONE);
                blur_seekbar.setVisibility(View.GONE);
                effect_child_recyclr.setVisibility(View.GONE);
                opacitylayout.setVisibility(View.GONE);

                blur_iv.setImageResource(R.drawable.blur);
                blur_tv.setTextColor(Color.WHITE);
                warm_iv.setImageResource(R.drawable.warm_unselected);
                vignete_iv.setImageResource(R.drawable.vignete_unselected);
                brightness_iv.setImageResource(R.drawable.brightness_unselected);
                bright_tv.setTextColor(Color.WHITE);
                warm_tv.setTextColor(Color.WHITE);
                vignte_tv.setTextColor(Color.WHITE);
                cntrst_tv.setTextColor(Color.WHITE);

                // reset the adjustment sliders to their defaults
                bright_seekbar.setProgress(100);
                // These setProgress calls run the slider listeners for any slider whose value
                // changes, since the listeners do not check fromUser, so the preview is recomputed
                // at the default values.
                contrast_seekbar.setProgress(100);
                warm_seekbar.setProgress(50);
                vignette_seekbar.setProgress(0);
                blur_seekbar.setProgress(0);

                contrast_iv.setImageResource(R.drawable.contrast_unselected);
                // onResume is called directly to redraw resumeBitmap with the date stamp and rerun
                // the purchase checks.
                onResume();
            }
        });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save icon and the SaveTV label both go through SaveButtonFunction.
                SaveButtonFunction();
            }
        });
        TextView SaveTV = (TextView) findViewById(R.id.SaveTV);
        SaveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveButtonFunction();
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same discard confirmation as the back button.
                crossdialog();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share icon and the ShareTV label both go through ShareButtonFunction.
                ShareButtonFunction();
            }
        });
        TextView ShareTV = (TextView) findViewById(R.id.ShareTV);
        ShareTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareButtonFunction();

            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the settings screen; its date options are read again in onPause, onRestart
                // and onResume.
                Intent myintent = new Intent(CapturedImage.this, SettingsScreen.class);
                startActivity(myintent);
            }
        });

    }

    /**
     * Sends a Firebase Analytics event with prop as "eventCategory"; the context argument is not
     * used. Exceptions are swallowed, so logging cannot break a click handler.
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
     * Sets a Firebase user property; exceptions are swallowed.
     */
    public void logUserProp(Context context, String key, String value){
        try {
            FirebaseAnalytics.getInstance(this).setUserProperty(key, value);
        }catch (Exception e){

        }
    }
    /**
     * Builds and shares the edited picture at the original resolution. avoidDoubleClicks locks the
     * share button for 900 ms and the 200 ms clock check drops a second call right after. "hipsta"
     * looks are saved from the view with save_image; other results are composed from bitforsave
     * plus a capture of the overlay frame. rescode is set so the next onResume counts the share.
     */
    public void ShareButtonFunction(){
        avoidDoubleClicks(share);

        if (SystemClock.elapsedRealtime() - mLastClickTime < 200){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (NewfilterName.equals("hipsta")) {
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();
            save_image(100, width, height);
            if (Common.savedFilePath != null) {
                Utils.shareFile(CapturedImage.this, Common.savedFilePath.getPath());
            }
        }else{
            // The event name joins filter name and selected position, so "saku" at position 3
            // gives "filter_saku3".
            Utils.firebaseCustomClickEvent(CapturedImage.this, "filter_" + filternameEvent + filtersAdapter.selectedPosition);
            Utils.firebaseCustomClickEvent(CapturedImage.this, "saved_by_share");
            // For pro filters the text watermark is hidden before the capture.
            if(type.equals("pro")){
                watermark.setVisibility(View.GONE);
            }
            shareimage = true;
            // Re-fits the frame on the next layout pass; the capture below uses the frame's
            // current size.
            resizeLayout();
            FrameLayout canvasClipFrame = (FrameLayout) findViewById(R.id.filters_frame_layout_inside2);
            // The frame background is made transparent and photo hidden while drawing, so the
            // capture holds the frame's contents without the photo.
            canvasClipFrame.setBackgroundColor(Color.TRANSPARENT);
            photo.setVisibility(View.GONE);
            photo.setVisibility(View.GONE);

            // Render the overlay layer at twice its on-screen size
            Canvas sharecanvas = new Canvas();
            // Drawn at double size: a 1080 × 810 frame gives a 2160 × 1620 bitmap, and scale(2, 2)
            // makes the frame's drawing fill it.
            Bitmap defaultSharedBit = Bitmap.createBitmap(2 * canvasClipFrame.getWidth(), 2 * canvasClipFrame.getHeight(), Bitmap.Config.ARGB_8888);
            sharecanvas.setBitmap(defaultSharedBit);
            sharecanvas.scale(2, 2);
            canvasClipFrame.draw(sharecanvas);

            photo.setVisibility(View.VISIBLE);
            photo.setVisibility(View.VISIBLE);


            // Base composite is bitforsave over the original; the frame capture is then stretched
            // to the original size, e.g. 4000 × 3000, and laid on top.
            Bitmap test = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();

            test=Utils.overlayBitmaps(test, getResizedBitmap(defaultSharedBit, height, width));

            // For "saku" and "duotone" the original is left out and bitforsave alone is the base.
            if (folderName.equals("saku") || folderName.equals("duotone")) {
                test = Utils.overlayBitmaps(bitforsave, getResizedBitmap(defaultSharedBit, height, width));
                String path = Utils.SaveImage(CapturedImage.this, test);
                final File filex = new File(path);
                String filenameNew = filex.getAbsolutePath();
                Utils.shareFile(CapturedImage.this, filenameNew.toString());
            } else if (folderName.equals("none")) {

                // With no filter the base is the original alone, and forNnone keeps a copy of that
                // composite.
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
        // Marks that a share happened; onResume then increments the persisted "click" count.
        rescode = 1;
    }
    /**
     * Same pipeline as ShareButtonFunction, handing the saved file to Utils.facebookShareFile; in
     * the "none" case it does not update forNnone.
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
            if (Common.savedFilePath != null) {
                Utils.facebookShareFile(CapturedImage.this, Common.savedFilePath.getPath());
            }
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
     * Same pipeline as ShareButtonFacebook, handing the saved file to Utils.instaShareFile.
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
            if (Common.savedFilePath != null) {
                Utils.instaShareFile(CapturedImage.this, Common.savedFilePath.getPath());
            }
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
     * Saves the edited picture at the original resolution and shows the saved dialog. "hipsta"
     * looks go through save_image; others compose bitforsave, the original and a double-size
     * capture of the overlay frame as the share path does. An OutOfMemoryError is logged and the
     * dialog still appears.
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
            // Locks the save button for 900 ms; unlike the share path there is no elapsed-time
            // check here.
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
            // Composite bases follow the share path: bitforsave over the original, or bitforsave
            // alone for "saku" and "duotone".
            Bitmap test = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);
            int height = bitmapwithoutresize.getHeight();
            int width = bitmapwithoutresize.getWidth();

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
     * Re-applies the committed slider values to bitmap in the order contrast, temperature,
     * vignette, brightness, leaving the result in baseBitmap and on screen. FunctionToPerform
     * calls it before blending, so committed adjustments carry over to a new filter.
     */
    public void adustments2(){

        if (noneBoolean){
            forNnone = this.bitmap;
        }

        Bitmap adjusted = changeBitmapContrast(this.bitmap, contrastProgressNew);

        try {
            // Warm position to temperature: (position − 50) / 150, so 80 gives 0.2, 50 gives 0 and
            // 0 gives about −0.33.
            float temperature = (warmProgressNew - 50) / 150.0f;
            adjusted = doTemperature(adjusted, temperature);
        }catch (OutOfMemoryError e){
            e.printStackTrace();
        }

        // vignett skips its work while the vignette slider sits at 0, whatever vintageProgressNew
        // holds.
        baseBitmap = changeBitmapBrightness(vignett(adjusted, vintageProgressNew), brightProgressNew);
        photo.setImageBitmap(baseBitmap);

    }

    /**
     * Configures the five adjustment sliders. The brightness, contrast, warm and vignette
     * listeners rebuild from overlayBitmap with the other tools' live values, show the result,
     * copy it to baseBitmap, resumeBitmap and forNnone, and rescale it into bitforsave; releasing
     * one of them re-applies blur when the blur slider is above 0.
     */
    public void adjustments() {
        // Tints each slider's progress track white by multiplication.
        bright_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        contrast_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        warm_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        vignette_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        blur_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        // adjstBit2 keeps the starting preview.
        adjstBit2 = bitmap;
        // Brightness runs 0..200 with 100 as the neutral centre.
        bright_seekbar.setMax(200);
        bright_seekbar.setProgress(100);
        bright_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                int i;

                // Maps position to an offset of position − 100: 150 gives 50, 30 gives −70, 100
                // gives 0.
                if (progress > 100)
                    i = progress - 100;
                else if (progress < 100)
                    i = (100 - progress) * -1;
                else
                    i = 0;


                // With noneBoolean set the unfiltered preview replaces overlayBitmap as the
                // starting point.
                if (noneBoolean == true) {
                    overlayBitmap = bitmap;
                }

                try {
                    Bitmap tempBitmap = overlayBitmap;
                    //SETTING TEMP//
                    try {
                        // Temperature comes from the warm slider's live position; an
                        // OutOfMemoryError keeps the untempered picture.
                        tempBitmap = doTemperature(overlayBitmap, (float) (warm_seekbar.getProgress() - 50) / 150);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    // Uses the stored vignette value so moving brightness keeps the vignette.
                    Bitmap vignetteBitmap = vignett(tempBitmap, vintageProgress);

                    // baseBitmap and resumeBitmap get separate but equal results; resumeBitmap is
                    // what onResume redraws.
                    baseBitmap = changeBitmapBrightness(vignetteBitmap, i);
                    resumeBitmap = changeBitmapBrightness(vignetteBitmap, i);
                    forNnone = baseBitmap;
                    // Stored offset; changeBitmapContrast also reads it, so later contrast and
                    // warm changes keep this brightness.
                    brightProgress = i;
                    photo.setImageBitmap(baseBitmap);

                    int h = bitmapwithoutresize.getHeight();
                    int w = bitmapwithoutresize.getWidth();

                    // Stretches the preview result to the original size, e.g. 1548 × 1161 to 4000
                    // × 3000.
                    bitforsave = getResizedBitmap(baseBitmap, h, w);

                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Blur is applied once the finger lifts rather than on each step.
                if (blur_seekbar.getProgress() != 0) {
                    applyBlur(blur_seekbar.getProgress(), baseBitmap);
                }


            }
        });

        // A SeekBar's default max is 100, so setProgress(100) before setMax(200) still leaves the
        // thumb at 100, the centre.
        contrast_seekbar.setProgress(100);
        contrast_seekbar.setMax(200);
        contrast_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                int i;

                if (progress > 100)
                    i = progress - 100;
                else if (progress < 100) {
                    // Lower contrast is clamped at −80: position 10 would give −90 and becomes
                    // −80.
                    i = (100 - progress) * -1;
                    if (i <= -80) {
                        i = -80;
                    }
                } else
                    i = 0;

                if (noneBoolean == true) {
                    overlayBitmap = bitmap;
                }

                try {
                    Bitmap tempBitmap = overlayBitmap;
                    //SETTING TEMP//
                    try {
                        tempBitmap = doTemperature(overlayBitmap, (float) (warm_seekbar.getProgress() - 50) / 150);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    Bitmap vignetteBitmap = vignett(tempBitmap, vintageProgress);

                    // changeBitmapContrast combines this contrast with the stored brightProgress.
                    baseBitmap = changeBitmapContrast(vignetteBitmap, i);
                    resumeBitmap = changeBitmapContrast(vignetteBitmap, i);
                    forNnone = baseBitmap;
                    // Stored offset; changeBitmapBrightness reads it so later brightness changes
                    // keep this contrast.
                    contrastProgress = i;

                    photo.setImageBitmap(baseBitmap);

                    int h = bitmapwithoutresize.getHeight();
                    int w = bitmapwithoutresize.getWidth();

                    bitforsave = getResizedBitmap(baseBitmap, h, w);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (blur_seekbar.getProgress() != 0) {
                    applyBlur(blur_seekbar.getProgress(), baseBitmap);
                }
            }
        });

        // Warm runs 0..100 with 50 as neutral.
        warm_seekbar.setMax(100);
        warm_seekbar.setProgress(50);
        warm_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                if (noneBoolean == true) {
                    overlayBitmap = bitmap;
                }
                // Warm order: vignette, then contrast (which carries the stored brightness), then
                // temperature.
                Bitmap vignetteBitmap = vignett(overlayBitmap, vintageProgress);

                Bitmap contrastBitmap = changeBitmapContrast(vignetteBitmap, contrastProgress);

                try {
                    int i = warm_seekbar.getProgress();
                    String abc = String.valueOf(i);
                    Log.e("myTag", abc);

                    // Position 20 gives (20 − 50) / 150 = −0.2, a cooler tone; 100 gives about
                    // 0.33.
                    float degree = (float) (i - 50) / 150;

                    warmProgress = progress;

                    baseBitmap = doTemperature(contrastBitmap, degree);
                    resumeBitmap = doTemperature(contrastBitmap, degree);
                    forNnone = baseBitmap;

                    photo.setImageBitmap(baseBitmap);
                    int h = bitmapwithoutresize.getHeight();
                    int w = bitmapwithoutresize.getWidth();

                    bitforsave = getResizedBitmap(baseBitmap, h, w);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (blur_seekbar.getProgress() != 0) {
                    applyBlur(blur_seekbar.getProgress(), baseBitmap);
                }
            }
        });

        // Vignette starts at 0, which makes vignett a no-op; setProgress(0) before setMax(100)
        // does not change that outcome.
        vignette_seekbar.setProgress(0);
        vignette_seekbar.setMax(100);
        vignette_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                if (noneBoolean == true) {
                    overlayBitmap = bitmap;
                }

                Bitmap tempBitmap = overlayBitmap;
                try {
                    // Temperature first, then the vignette at this position, then the stored
                    // brightness.
                    tempBitmap = doTemperature(overlayBitmap, (float) (warm_seekbar.getProgress() - 50) / 150);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                try {
                    String vignett = String.valueOf(progress);
                    Log.e("myTag", vignett);

                    baseBitmap = vignett(tempBitmap, progress);

                    baseBitmap = changeBitmapBrightness(baseBitmap, brightProgress);
                    resumeBitmap = changeBitmapBrightness(baseBitmap, brightProgress);
                    forNnone = baseBitmap;
                    // Stored position, reused by the other sliders' vignett calls.
                    vintageProgress = progress;
                    photo.setImageBitmap(baseBitmap);

                    // Unlike the other sliders, blur is re-applied on every step here as well.
                    if (blur_seekbar.getProgress() != 0) {
                        applyBlur(blur_seekbar.getProgress(), baseBitmap);
                    }
                    int h = bitmapwithoutresize.getHeight();
                    int w = bitmapwithoutresize.getWidth();

                    bitforsave = getResizedBitmap(baseBitmap, h, w);

                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (blur_seekbar.getProgress() != 0) {
                    applyBlur(blur_seekbar.getProgress(), baseBitmap);
                }
            }
        });

        // Blur runs 0..10.
        blur_seekbar.setProgress(0);
        blur_seekbar.setMax(10);
        blur_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                if (noneBoolean == true) {
                    overlayBitmap = bitmap;
                }

                // Blur order: brightness (with the stored contrast inside changeBitmapBrightness),
                // temperature, vignette, then blur at this position.
                Bitmap adjustedBitmap = changeBitmapBrightness(overlayBitmap, brightProgress);
                try {
                    adjustedBitmap = doTemperature(adjustedBitmap, (float) (warm_seekbar.getProgress() - 50) / 150);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                try {
                    applyBlur(progress, vignett(adjustedBitmap, vintageProgress));
                    // Both copies are set, so the blur level counts as committed without
                    // ok_iv_adj.
                    blurProgressNew = progress;
                    blurProgress = progress;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    /**
     * Blurs the given picture into photo with BlurIt, then reads photo's drawable back as
     * baseBitmap and rescales it into bitforsave. With the blur slider at 0 it restores a copy of
     * NewInstanceBitmap, the unfiltered pre-cap preview. The choice depends on the slider's
     * position, not on the progress argument.
     */
    void applyBlur(int progress, Bitmap overlayBitmap) {


        try {
            if (blur_seekbar.getProgress() == 0) {
                baseBitmap = NewInstanceBitmap.copy(Bitmap.Config.ARGB_8888, true);

            } else {
                // Intensity is the level plus 0.001, e.g. level 3 gives 3.001.
                BlurIt.with(CapturedImage.this).intensity(progress + .001f).Async(true).load(overlayBitmap).into(photo);
                BitmapDrawable drawable = (BitmapDrawable) photo.getDrawable();
                try {
                    // If reading the drawable's bitmap fails, the unfiltered copy is used instead.
                    baseBitmap = drawable.getBitmap();
                } catch (Exception e) {
                    baseBitmap = NewInstanceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
            }
            int h = bitmapwithoutresize.getHeight();
            int w = bitmapwithoutresize.getWidth();

            bitforsave = getResizedBitmap(baseBitmap, h, w);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as applyBlur but returns the picture instead of storing it; when an OutOfMemoryError
     * occurs before any assignment the input comes back unchanged.
     */
    Bitmap applyBlurforNone(int progress, Bitmap overlayBitmap) {

        Bitmap bitmapBlur = overlayBitmap;

        try {
            if (blur_seekbar.getProgress() == 0) {
                bitmapBlur = NewInstanceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                BlurIt.with(CapturedImage.this).intensity(progress + .001f).Async(true).load(overlayBitmap).into(photo);
                BitmapDrawable drawable = (BitmapDrawable) photo.getDrawable();
                try {
                    bitmapBlur = drawable.getBitmap();
                } catch (Exception e) {
                    bitmapBlur = NewInstanceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmapBlur;
    }

    /**
     * Jumps the child strip to a category: moving forward from the stored "nameclickPos" it
     * targets position × 5 + 5, otherwise position × 5 + 1, so category 3 gives child 20 or 16.
     * The scroll listener is detached around the jump and added back after it.
     */
    public void itemClick(int position) {

        try {
            filtersChild_rv.setLayoutManager(layoutManager2);
            if (pref.getInt("nameclickPos", 0) < position) {
                filtersChild_rv.removeOnScrollListener(onScrollListener);
                filtersChild_rv.getLayoutManager().scrollToPosition((position * 5) + 5);
                filtersChild_rv.addOnScrollListener(onScrollListener);
            } else {
                filtersChild_rv.removeOnScrollListener(onScrollListener);
                filtersChild_rv.getLayoutManager().scrollToPosition((position * 5) + 1);
                filtersChild_rv.addOnScrollListener(onScrollListener);
            }
        } catch (IllegalArgumentException e) {

        }

    }

    /**
     * Applies the "none" filter: identity colour matrix, baseBitmap on screen, committed filter
     * reset to "none" at 0, and bitforsave rescaled from baseBitmap.
     */
    public void noneClick(String noneName) {
        resetClick();
        photo.setImageBitmap(baseBitmap);
        this.noneName = noneName;
        Common.filterforok = "none";
        Common.okPos = 0;
        int h = bitmapwithoutresize.getHeight();
        int w = bitmapwithoutresize.getWidth();

        bitforsave = getResizedBitmap(baseBitmap, h, w);
    }

    //--------------Code to change temperature of image------------//
    public static Bitmap doTemperature(Bitmap src, float value) {
        // Channels gain value times alpha through the fourth column: for an opaque pixel (alpha
        // 255) and value 0.2, red rises by 51, green by 25.5 and blue by 12.75, warming the
        // picture; a negative value lowers red most. Results clamp to 0..255.
        ColorMatrix cmatrix = new ColorMatrix(new float[]{
                1, 0, 0, value, 0,
                0, 1, 0, value / 2, 0,
                0, 0, 1, value / 4, 0,
                0, 0, 0, 1, 0
        });

        // Draws into a new bitmap of the source's size and config; src itself is left untouched.
        Bitmap ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cmatrix));
        canvas.drawBitmap(src, 0, 0, paint);

        return ret;
    }

    public static void getSavedPath(File path) {
        savedPath = path.getAbsoluteFile();
        Uri uri = Uri.fromFile(savedPath);
        Common.savedFilePath = uri;
    }

    /**
     * Darkens the edges with a radial gradient centred on the picture whose radius shrinks as
     * progress grows: for a 1161 × 1548 portrait, per is 2 × 1548 / 100 = 30, progress 50 gives
     * 1500, and the radius is 1548 − 500 = 1048. Inside 68% of the radius nothing changes; from
     * there it fades to black at the radius, and CLAMP keeps black beyond it.
     */
    public Bitmap vignett(Bitmap bitmap, int progress) {
        Bitmap result;

        // Returns the input itself, not a copy, while the vignette slider sits at 0.
        if (vignette_seekbar.getProgress() == 0) {
            result = bitmap;
            return result;
        }

        result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);



        android.graphics.Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0f, 0f, new Paint());

        int radius = 0;
        if (bitmap.getWidth() < bitmap.getHeight()) {
            int per = 2 * bitmap.getHeight() / 100;
            radius = progress * per;
            radius = bitmap.getHeight() - (radius / 3);
        } else {
            int per = 2 * bitmap.getWidth() / 100;
            radius = progress * per;
            radius = bitmap.getWidth() - (radius / 3);
        }

        Rect r = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rf = new RectF(r);

        RadialGradient vignette = new RadialGradient(
                r.centerX(), r.centerY(), radius, new int[]{
                0, 0, Color.BLACK}, new float[]{
                0f, .68f, 1f}, Shader.TileMode.CLAMP);

        Paint p = new Paint();
        p.setShader(vignette);
        p.setAntiAlias(true);
        p.setDither(true);
        p.setAlpha(0xff);

        canvas.drawRect(rf, p);

        return result;
    }

    /**
     * The filter uses the contrast argument together with the brightProgress field as it is at
     * call time.
     */
    public Bitmap changeBitmapContrast(Bitmap bmp, float contrast) {

        // The output is a new bitmap; the colour filter from ColorFilterGeneratorNew.adjustColor
        // is applied while drawing the source over the full rectangle.
        Bitmap bmpResult = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas canvasResult = new Canvas(bmpResult);
        RectF canvasSize = new RectF();
        canvasSize.set(0, 0, bmp.getWidth(), bmp.getHeight());

        Paint paint = new Paint();

        // contrast is cast to int, so 45.7 becomes 45.
        paint.setColorFilter(ColorFilterGeneratorNew.adjustColor(brightProgress, (int) contrast));
        canvasResult.drawBitmap(bmp, null, canvasSize, paint);

        return bmpResult;
    }

    /**
     * Draws through ColorFilterGeneratorNew.adjustColor(brightness, contrastProgress), so the
     * stored contrast is applied along with the new brightness into a new bitmap.
     */
    public Bitmap changeBitmapBrightness(Bitmap bmp, float brightness) {
        ColorMatrix cm = new ColorMatrix(new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0,
                brightness, brightness, brightness, 0, 1
        });

        Bitmap bmpResult = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas canvasResult = new Canvas(bmpResult);
        RectF canvasSize = new RectF();
        canvasSize.set(0, 0, bmp.getWidth(), bmp.getHeight());

        Paint paint = new Paint();
        paint.setColorFilter(ColorFilterGeneratorNew.adjustColor(brightness, contrastProgress));
        canvasResult.drawBitmap(bmp, null, canvasSize, paint);

        return bmpResult;
    }

    /**
     * Scales each channel by its argument over 255: (255, 230, 200) keeps red, multiplies green by
     * about 0.90 and blue by about 0.78.
     */
    public Bitmap changeBitmapTemperature(Bitmap bmp, int r, int g, int b) {
        int red = r;
        int green = g;
        int blue = b;
        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        (float) red / 255, 0, 0, 0, 0,
                        0, (float) green / 255, 0, 0, 0,
                        0, 0, (float) blue / 255, 0, 0,
                        0, 0, 0, 1, 0
                });

        Bitmap bmpResult = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas canvasResult = new Canvas(bmpResult);
        RectF canvasSize = new RectF();
        canvasSize.set(0, 0, bmp.getWidth(), bmp.getHeight());

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvasResult.drawBitmap(bmp, null, canvasSize, paint);

        return bmpResult;
    }


    public void temp(float temperature) {
        float red = temperature;
        float green = temperature;
        float blue = temperature;
        ColorMatrix cm = new ColorMatrix();
        float mat[] = new float[20];

        mat[0] = red / 255;
        mat[1] = 0;
        mat[2] = 0;
        mat[3] = 0;
        mat[4] = 0;
        mat[5] = 0;
        mat[6] = green / 255;
        mat[7] = 0;
        mat[8] = 0;
        mat[9] = 0;
        mat[10] = 0;
        mat[11] = 0;
        mat[12] = blue / 255;
        mat[13] = 0;
        mat[14] = 0;
        mat[15] = 0;
        mat[16] = 0;
        mat[17] = 0;
        mat[18] = 1;
        mat[19] = 0;
        cm.set(mat);
    }

    /**
     * Reads the "allowed" flag from the "MyPrefs" preferences, false when absent.
     */
    public boolean getSharedPrefs() {
        boolean isAllowed = getSharedPreferences("MyPrefs",MODE_PRIVATE).getBoolean("allowed",false);
        return isAllowed;
    }

    /**
     * Mirrors with a pre-scale: type 1 (FLIP_VERTICAL) flips top to bottom, type 2
     * (FLIP_HORIZONTAL) left to right, and other types return null, which callers must check.
     */
    public Bitmap flipImage(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if (type == 1) {
            matrix.preScale(1.0f, -1.0f);
        }
        else if (type == 2) {
            matrix.preScale(-1.0f, 1.0f);
        }
        else {
            return null;
        }
        Bitmap flipedImage = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return flipedImage;
    }

    /**
     * Stretches to exactly newWidth × newHeight with independent factors, so the aspect ratio is
     * not kept: 1548 × 1161 to 4000 × 3000 scales both axes by about 2.584, while 1000 × 1000 to
     * 2000 × 1000 doubles only x. Height comes before width in the parameters, and filtering is
     * off.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
// resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);
// recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // The result comes from Bitmap.createBitmap with the scale matrix applied.
        return resizedBitmap;
    }

    // Fits the inner frame to the original image's aspect ratio once it has been measured
    public void resizeLayout()
    {
        // Sets the inner frame's height (landscape or square) or width (portrait) from the pre-cap
        // ratio once the frame has been measured.
        final FrameLayout resizeFram  = findViewById(R.id.filters_frame_layout_inside2);
        ViewTreeObserver vto2 = resizeFram.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Removing itself on the first call makes the listener one-shot; each resizeLayout
                // call adds a new one.
                resizeFram.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                width = resizeFram.getMeasuredWidth();
                height = resizeFram.getMeasuredHeight();
                ViewGroup.LayoutParams params = resizeFram.getLayoutParams();

                if(bitmap.getWidth() > bitmap.getHeight()) {
                    // Landscape: height = oldHeight / oldWidth × measured width, e.g. 3000 / 4000
                    // × 1080 = 810.
                    params.height = (int) ((float)oldHeight/oldWidth * width);
                    resizeFram.setLayoutParams(params);
                }
                else if(bitmap.getHeight() > bitmap.getWidth())
                {
                    // Portrait: width = oldWidth / oldHeight × measured height, e.g. 3000 / 4000 ×
                    // 1440 = 1080.
                    params.width = (int) ((float)oldWidth/oldHeight * height);
                    resizeFram.setLayoutParams(params);
                }
                else
                {
                    // Square pictures take the landscape formula, giving a height equal to the
                    // width.
                    params.height = (int) ((float)oldHeight/oldWidth * width);
                    resizeFram.setLayoutParams(params);
                }
            }
        });

    }

    // On Effects Method
    public void effectsClick(String effectname, int possition) {
        // Applies an effect by category name and item position. "none" resets the colour matrix
        // and shows bitmap; any other name loads that folder's JSON item list and adds the item's
        // overlay as a new effect view through leftSwipClickEffects.
        logGeneralEvent(this, "gallery_effects", effectname + possition);
        // afterBitmap and canvas are recreated at baseBitmap's size before any drawing.
        afterBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        canvas = new Canvas(afterBitmap);
        paint = new Paint();
        rateposition++;
        if (effectname.equalsIgnoreCase("none")) {
            type = "free";
            folderNameEffects = "none";
            resetClickEffects();
            // The preview is cleared through a file URI and then given bitmap.
            photo.setImageURI(Uri.fromFile(new File("none")));
            photo.setImageBitmap(bitmap);
            watermark.setVisibility(View.GONE);
        } else {
            folderNameEffects = effectname.toLowerCase();
            // Replaces the effect item list with the raw JSON named by the lower-cased effect
            // name.
            globalJsonObjectArrayList2 = JsonParser.loadJsonFromRaw(this, effectname.toLowerCase());
            leftSwipClickEffects(possition, effectname, folderNameEffects);
        }
        if (efectswip) {
        }
    }

    /**
     * Returns a copy of bmp1 in a new bitmap of the same size and config.
     */
    private Bitmap overlay(Bitmap bmp1) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        return bmOverlay;
    }

    // Left Swipe Click Function for Effects
    private void leftSwipClickEffects(int possition, String effectname, String folderNameEffects) {
        // possition indexes the effect list loaded by effectsClick; an index outside it throws
        // IndexOutOfBoundsException to the caller.
        JSONObject obj = globalJsonObjectArrayList2.get(possition);
        applyEffect2(obj, effectname, folderNameEffects);
        // Also replaces globalJsonObject, the JSON onResume hands to applyEffect.
        globalJsonObject = obj;
    }

    /**
     * Adds effectsbitmap as a new ImageView on top of the viewEffect frame. A one-shot layout
     * listener sizes the effect frame: height from the measured width times oldHeight / oldWidth,
     * e.g. 1080 × 0.75 = 810, then width from the measured height times oldWidth / oldHeight, both
     * written into the same params. OpacityBoolean decides whether the new view can be dragged at
     * once.
     */
    private void FunctionforEffects() {

        effetsViewImage = new ImageView(CapturedImage.this);
        FrameLayout.LayoutParams details = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewTreeObserver vto3 = frameLayout.getViewTreeObserver();
        vto3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {


                frameLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                width = frameLayout.getMeasuredWidth();
                height = frameLayout.getMeasuredHeight();

                float ratio = (float) oldHeight / oldWidth;
                int result = (int) (ratio * width);
                ViewGroup.LayoutParams params2 = layout.getLayoutParams();
                params2.height = result;
                layout.setLayoutParams(params2);
                params2.width = (int) ((float) oldWidth / oldHeight * height);
                layout.setLayoutParams(params2);

            }
        });

        // del and cros_iv_effect can take the counter below 0; it is clamped back to 0.
        if (filterCounter < 0) {
            filterCounter = 0;
        }

        // Under the limit of 10 the view gets its picture and an id equal to the new counter
        // value, so the third effect gets id 3, and it is recorded in both temp lists; at the
        // limit a toast is shown.
        if (filterCounter < 10 && filterCounter >= 0) {
            filterCounter = filterCounter + 1;
            Log.e("contrr:", String.valueOf(filterCounter));

            effetsViewImage.setImageBitmap(effectsbitmap);
            // The first setId is overwritten straight away by the counter value.
            effetsViewImage.setId(++i);
            effetsViewImage.setId(filterCounter);
            tempImagesList.add(effetsViewImage);
            counterTem.add(effetsViewImage);
        } else {
            Toast.makeText(CapturedImage.this, "" + getResources().getString(R.string.effects_limit), Toast.LENGTH_SHORT).show();
        }
        FrameLayout viewEffect = findViewById(R.id.viewEffect);
        // Added at index 0, then bringToFront moves it to the top of the frame's drawing order.
        viewEffect.addView(effetsViewImage, 0, details);
        effetsViewImage.bringToFront();

        if (OpacityBoolean) {
            effetsViewImage.setOnTouchListener(touchMethod2());
        }
        // Clears the pending-load flag so filter taps are accepted again.
        efectswip = false;
    }

    /**
     * Purchase callback: hides both watermarks, the banner area and the remove-ads button at once.
     */
    @Override
    public void onPurchased(Purchase purchase) {
        Log.d("Resumepause", "Purchased");

        watermark.setVisibility(View.GONE);
        waterMarkNew.setVisibility(View.GONE);
        adLayout.setVisibility(View.GONE);
        btnAdsRemov.setVisibility(View.GONE);

    }

    /**
     * On billing error code 3 with a network, the interstitial and rewarded ads are loaded and the
     * banner is posted, the same path onBillingInitialized takes for non-buyers.
     */
    @Override
    public void onBillingError(int errorCode) {
        if (errorCode == 3 && Util.isNetworkAvailable(this)) {
            AdManager.loadInterstial(this, this);
            AdManager.loadRewardedAd(this, this);
            if (adLayout != null) {
                adLayout.setVisibility(View.VISIBLE);
                adLayout.post(this::loadBanner);
            }
        }

    }

    /**
     * Interstitial loaded callback: hides the watermark image when the user tapped it earlier to
     * watch an ad.
     */
    @Override
    public void onAdLoaded() {
        if(waterMarkVisibility) {
            waterMarkNew.setVisibility(View.GONE);
        }

    }

    /**
     * Loads an effect overlay after a 100 ms delay and adds it as a view. The overlay named in the
     * item is read from assets under folderNameEffects; when absent and a network exists it is
     * downloaded behind a non-cancelable progress dialog and decoded from Common.SAVE_DIRECTORY. A
     * missing "index" or "overlay" key throws JSONException, which is logged.
     */
    public void applyEffect2(final JSONObject obj, final String effectname, final String folderNameEffects) {


        try {
            // Read only so an item without the key fails early.
            obj.getInt("index");
            final String overlay = obj.getString("overlay");
            if (overlay.equals("none")) {
                photo.setImageURI(Uri.fromFile(new File("none")));
            }
            if (!overlay.equals("none")) {
                // Set before the delayed load so filter taps are dropped until FunctionforEffects
                // clears it.
                efectswip = true;

                // Created on the UI thread, so the runnable also runs there.
                final android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final String effectsPath = folderNameEffects + "/" + overlay;

                        try {
                            effectsbitmap = Utils.getBitmapFromAsset(CapturedImage.this, effectsPath);
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }

                        // Not bundled in the assets: fetch it from remote storage
                        if (effectsbitmap == null) {
                            if (isNetworkConnected()) {
                                final ProgressDialog dialog = new ProgressDialog(CapturedImage.this);
                                dialog.setMessage(getResources().getString(R.string.downloading_effect) + "...");
                                dialog.show();
                                dialog.setCancelable(false);

                                // Logs the local and remote paths of the pending download.
                                Log.d("effectsPath", localPath + effectsPath + "::::" + s3PathNew + effectsPath);

                                // The file is saved under localPath, which onCreate builds
                                // from Common.SAVE_DIRECTORY, and is read back from that same
                                // directory.
                                S3Utils.download(CapturedImage.this, localPath + effectsPath, s3PathNew + effectsPath, new S3Utils.CompletionListener() {
                                    @Override
                                    public void onCompleted(Exception e) {
                                        if (e == null) {
                                            try {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            } catch (Exception exp) {
                                                exp.printStackTrace();
                                            }
                                            String filename = Common.SAVE_DIRECTORY + "/" + effectsPath;
                                            effectsbitmap = BitmapFactory.decodeFile(filename);
                                            // The new view is added inside the download callback;
                                            // a failed download shows an error toast and adds
                                            // nothing.
                                            FunctionforEffects();
                                        } else {
                                            Toast.makeText(CapturedImage.this, "" + getResources().getString(R.string.error_download_filter), Toast.LENGTH_SHORT).show();
                                            try {
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            } catch (Exception exp) {
                                                exp.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            } else {
                                // Offline and not in assets: a toast and no effect view.
                                Toast.makeText(CapturedImage.this, "" + getResources().getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            try {
                                // The asset is decoded once more before the view is added.
                                effectsbitmap = Utils.getBitmapFromAsset(CapturedImage.this, effectsPath);
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                            FunctionforEffects();
                        }
                    }
                }, 100);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Builds a drag listener for effect views. In effects mode a touch feeds the double-tap
     * detector, makes the touched view the opacity target, sets the opacity slider from its alpha
     * and opens the opacity panel; the base class then handles the drag. The alpha text loses
     * "0.", so 0.3 becomes 3, while 1.0 stays "1.0" and maps to 10.
     */
    public MultiTouchListener touchMethod2() {

        ml = new MultiTouchListener(CapturedImage.this, effetsViewImage) {
            public boolean onTouch(View view, MotionEvent event) {
                if (OpacityBoolean) {


                    // The detector receives each event so it can recognise double taps.
                    mGestureDetector.onTouchEvent(event);
                    opacityIntImage = (ImageView) view;
                    opacityInt = opacityIntImage.getId();
                    if (opacityIntImage != null) {

                        onTouchOpacity = String.valueOf(opacityIntImage.getAlpha());

                        onTouchOpacity = onTouchOpacity.replace("0.", "");


                        if (onTouchOpacity.equals("1.0")) {
                            seekBar.setProgress(10);
                        } else {
                            seekBar.setProgress(Integer.parseInt(onTouchOpacity));
                        }
                    }
                    opacitylayout.setVisibility(View.VISIBLE);
                    effect_child_recyclr.setVisibility(View.GONE);
                    effectsNames_rv.setVisibility(View.GONE);


                }
                // Returns the base listener's result so moving the view still works.
                return super.onTouch(view, event);
            }

        };
        return ml;

    }

    /**
     * Scrolls the effect category strip to the given position.
     */
    public void recyclClick(int position) {
        effectsNames_rv.getLayoutManager().scrollToPosition(position);
    }

    /**
     * Removes every view from viewEffect and resets the effect counter; the temp lists keep their
     * entries.
     */
    public void effectNoneClick(String None) {
        layout.removeAllViews();
        filterCounter = 0;
    }

    // Touch handling on the preview frame: a short tap re-applies the current filter
    public void onTouchFilters() {
        // Active only while touchBoolean is set. Outside effects mode, a down-to-up time under 200
        // ms re-applies folderName at the adapter's selected position and, with random dates on,
        // draws a new date. Each handled event also schedules a 100 ms task that snapshots the
        // inner frame into its own background and refreshes overlayImageView. The listener returns
        // true, consuming the events.
        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            private static final int MAX_CLICK_DURATION = 200;
            private long startClickTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touchBoolean) {
                    if (!OpacityBoolean) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                startClickTime = Calendar.getInstance().getTimeInMillis();
                                break;
                            }
                            case MotionEvent.ACTION_UP: {
                                // 150 ms between down and up counts as a tap; 250 ms does not.
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                if (clickDuration < MAX_CLICK_DURATION) {

                                    filtersClick(folderName, filtersAdapter.selectedPosition);
                                    if (pref.getBoolean("random_date", false)) {
                                        String txt = createRandomDate(1900, 2018);
                                        date.setText("" + txt);
                                    }
                                }
                            }
                        }

                    }


                    final android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            FrameLayout framelayout_inside = findViewById(R.id.filters_frame_layout_inside);
                            layout.setVisibility(View.GONE);


                            // The drawing cache is copied before destroyDrawingCache releases it.
                            framelayout_inside.buildDrawingCache();
                            Bitmap bitmap = framelayout_inside
                                    .getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);

                            BitmapDrawable ob = new BitmapDrawable(bitmap);

                            framelayout_inside.setBackgroundDrawable(ob);

                            framelayout_inside.destroyDrawingCache();

                            // The local bitmap is then replaced by bitforsave over the original
                            // for the thumbnail.
                            bitmap = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);

                            if (overlayImageView != null) {
                                // The thumbnail is updated unless the filter is pro and none of
                                // the three products is owned.
                                if (!type.equals("pro") || bp.isPurchased(getResources().getString(R.string.inapp_id)) ||  bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey)))
                                    overlayImageView.setImageBitmap(bitmap);
                                layout.setVisibility(View.VISIBLE);

                            }

                        }
                    }, 100);
                }
                return true;
            }

        });

    }

    /**
     * For buyers the dialog fields are dismissed; others see a ready interstitial, or one is
     * loaded for next time.
     */
    private void showInterstitial() {
        if (bp.isConnected() && bp.isPurchasedAny(Constants.getInAppKey())) {
            if (dialog2 != null) {
                dialog2.dismiss();
            } else if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            if (AdManager.isInterstialLoaded()) {
                AdManager.showInterstial(CapturedImage.this, this);
            } else {
                AdManager.loadInterstial(CapturedImage.this, this);
            }
        }
    }

    /**
     * Builds the bottom row of filter buttons from the "all" category list. Each button gets its
     * index as id, an identity-matrix thumbnail from resetClickBottom and its label and tier from
     * setView. A tap applies the filter by its label and, after 100 ms, snapshots the frame into
     * the button's second image.
     */
    private void addLayout()
    {
        filtersList = JsonParser.loadEffectListJsonFromRaw(this, "all");
        final LinearLayout buttons_layout = (LinearLayout) findViewById(R.id.buttons_layout);

        for (int i = 0; i < filtersList.size(); i++) {
            // A fresh afterBitmap2 and canvas2 per button, so each thumbnail draw lands in its own
            // bitmap.
            afterBitmap2 = Bitmap.createBitmap(baseBitmap2.getWidth(), baseBitmap2.getHeight(), baseBitmap2.getConfig());
            canvas2 = new Canvas(afterBitmap2);
            paint2 = new Paint();
            final View layout = LayoutInflater.from(this).inflate(R.layout.item_filters, buttons_layout, false);

            final RelativeLayout layout1 = layout.findViewById(R.id.filterItemBtn);
            // The static filterName ends up pointing at the last button's label; the local
            // declared below shadows it inside this loop.
            filterName = layout.findViewById(R.id.filter_txt);
            final TextView proText = layout.findViewById(R.id.proText);
            final LinearLayout filter_layout = layout.findViewById(R.id.filter_layout);

            final ImageView filtrImg = layout.findViewById(R.id.filtr_img);
            final ImageView filtrImg2 = layout.findViewById(R.id.filtr_img2);
            final TextView filterName = layout.findViewById(R.id.filter_txt);
            layout1.setId(i);
            buttons_layout.addView(layout1);
            proText.setTextColor(Color.GREEN);

            resetClickBottom(filtrImg);

            setView(filterName, filtrImg, filtrImg2, filtersList.get(i), filter_layout, proText);

            // An empty listener makes the label clickable, so a tap on the label is consumed there
            // and does not reach layout1's listener.
            filterName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Ignore repeated taps within 250 ms
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 250) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Resets the button backgrounds before the tapped one is highlighted.
                    Utils.resetLayoutspro(CapturedImage.this, filtersList.size(), buttons_layout);
                    // setView capitalised the label text; filtersClick lower-cases it again for
                    // the folder name.
                    filtersClick(filterName.getText().toString(), filtersAdapter.selectedPosition);
                    filter_layout.setBackgroundResource(R.drawable.round_corner_selected);
                    filterName.setTextColor(Color.BLACK);
                    filterName.setBackgroundResource(R.drawable.round_corner_selected);
                    // The tapped button's second image becomes the target of later thumbnail
                    // snapshots in onTouchFilters.
                    overlayImageView = filtrImg2;
                    final android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            resizeLayout();
                            // The effect frame and the button are hidden during the snapshot and
                            // shown again after it.
                            CapturedImage.this.layout.setVisibility(View.INVISIBLE);
                            layout.setVisibility(View.INVISIBLE);

                            frameLayout.buildDrawingCache();
                            Bitmap bitmap = frameLayout
                                    .getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);

                            BitmapDrawable ob = new BitmapDrawable(bitmap);

                            frameLayout.setBackgroundDrawable(ob);

                            frameLayout.destroyDrawingCache();

                            FrameLayout frameLayout2 = findViewById(R.id.filters_frame_layout_inside2);

                            if (!type.equals("pro") || bp.isPurchased(getResources().getString(R.string.inapp_id)) ||  bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey)))
                            {
                                // The thumbnail is a screenshot of the inner frame,
                                // center-cropped.
                                overlayImageView.setImageBitmap(Utils.screenShot(frameLayout2));
                                overlayImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                overlayImageView.invalidate();
                            }


                            CapturedImage.this.layout.setVisibility(View.VISIBLE);

                            layout.setVisibility(View.VISIBLE);

                        }
                    }, 100);

                }
            });
        }


    }

    /**
     * Labels a filter button: the first letter of the name is upper-cased, so "saku" gives "Saku",
     * and an empty name makes substring throw StringIndexOutOfBoundsException. The "empty", "free"
     * and "pro" types set different backgrounds; other types keep the defaults.
     */
    public static void setView(TextView header, ImageView imageView, ImageView imgLock, FilterItem filter, LinearLayout linearLayout, TextView mytext) {
        header.setText(filter.getName().substring(0, 1).toUpperCase() + filter.getName().substring(1));

        if (filter.getType().equals("empty")) {
            linearLayout.setBackgroundResource(R.drawable.round_corner_effects);
        } else if (filter.getType().equals("free")) {
            linearLayout.setBackgroundResource(R.drawable.round_corner);
            mytext.setText("free");
        } else if (filter.getType().equals("pro")) {
            // For pro the colour is set and then replaced by the proText colour resource.
            header.setBackgroundColor(Color.parseColor("#CE9646"));
            mytext.setText("pro");
            header.setBackgroundResource(R.color.proText);
        }
    }

    // For Photo Effetcs
    public void filtersClick(final String filterName, final int position) {

        // Applies the filter whose category name is given at the given flat position. Names and
        // position are recorded first, then the call returns while an overlay load is pending.
        // Otherwise work restarts from copies of BackupBitmap so earlier filters do not carry
        // over; "none" shows forNnone, other names go through leftSwipClick and applyEffect, and a
        // pro item opens PremiumActivity for non-buyers outside the restricted countries.
        // Exceptions are swallowed.
        noneName = filterName;

        logGeneralEvent(CapturedImage.this, "gallery_filters", filterName + position);

        Log.d("itemClickFilters", filterName + position);

        filterNameforOk = filterName;

        posForOk = position;

        touchBoolean = true;

        NewfilterName = "";

        filternameEvent = filterName;

        if (efectswip) {
            return;
        }

        // afterBitmap and canvas are remade at BackupBitmap's size before resetClick draws into
        // them.
        afterBitmap = Bitmap.createBitmap(BackupBitmap.getWidth(), BackupBitmap.getHeight(), BackupBitmap.getConfig());
        canvas = new Canvas(afterBitmap);
        paint = new Paint();

        photo.clearColorFilter();

        photo.clearColorFilter();

        // baseBitmap returns to an unfiltered mutable copy.
        baseBitmap = BackupBitmap.copy(Bitmap.Config.ARGB_8888, true);


        rateposition++;

        try {
            if (filterName.equalsIgnoreCase("none")) {

                Log.e("myDuotone", " if none");

                type = "free";
                folderName = "none";


                resetClick();
                photo.setImageBitmap(forNnone);

                // bitmap, overlayBitmap and resumeBitmap each get their own copy of the backup.
                bitmap = BackupBitmap.copy(Bitmap.Config.ARGB_8888, true);
                overlayBitmap = BackupBitmap.copy(Bitmap.Config.ARGB_8888, true);
                resumeBitmap = BackupBitmap.copy(Bitmap.Config.ARGB_8888, true);


                watermark.setVisibility(View.GONE);


            } else {


                Log.e("myDuotone", " else none");

                folderName = filterName.toLowerCase();

                bitmap = BackupBitmap.copy(Bitmap.Config.ARGB_8888, true);
                overlayBitmap = BackupBitmap.copy(Bitmap.Config.ARGB_8888, true);
                resumeBitmap = BackupBitmap.copy(Bitmap.Config.ARGB_8888, true);

                if (!folderName.equals("none")) {
                    Log.e("myDuotone", " ! none");
                    afterBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
                    canvas = new Canvas(afterBitmap);
                    paint = new Paint();

                    resetClick();

                    // applyEffect sets type from the item, which the pro check below reads.
                    leftSwipClick(position);

                    if (pref.getBoolean("random_date", false)) {
                        String rr = createRandomDate(1900, 2018);
                        date.setText(rr);
                    }

                }

                if (!countryCode.equals("PRK") && !countryCode.equals("prk") && !countryCode.equals("IRN") && !countryCode.equals("irn")) {

                    if (type.equals("pro")) {

                        if (!bp.isPurchased(getResources().getString(R.string.inapp_id)) &&
                                !bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) &&
                                !bp.isPurchased(getResources().getString(R.string.inAppkey))
                        ) {

                            Log.e("myDuotone", "  else premium none");

                            logUserProp(CapturedImage.this, "Editing_filters", NewfilterName);
                            Intent inPre = new Intent(CapturedImage.this, PremiumActivity.class);
                            startActivity(inPre);
                        }

                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Variant that styles a RoundedImageView thumbnail from a JSON item: the same pending-load
     * guard and "none" handling as filtersClick, then resetClick2 and applyEffect5 on the
     * thumbnail, and a PremiumActivity prompt for pro items.
     */
    public void filtersClick2(JSONObject jsonObject, String filterName, int position, RoundedImageView roundedImageView) {

        if (efectswip) {
            return;
        }


        afterBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        canvas = new Canvas(afterBitmap);
        paint = new Paint();

        rateposition++;
        if (filterName.equalsIgnoreCase("none")) {

            type = "free";
            folderName = "none";


            resetClick();

            photo.setImageURI(Uri.fromFile(new File("none")));
            watermark.setVisibility(View.GONE);


        } else {

            folderName = filterName.toLowerCase();

            if (!folderName.equals("none")) {
                afterBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
                canvas = new Canvas(afterBitmap);
                paint = new Paint();

                resetClick2(roundedImageView);

                leftSwipClick2(roundedImageView, jsonObject);

                if (pref.getBoolean("random_date", false)) {
                    String rr = createRandomDate(1900, 2018);
                    date.setText("" + rr);
                }

            }


            if (type.equals("pro")) {

                if (!bp.isPurchased(getResources().getString(R.string.inapp_id)) ||
                        !bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) ||
                        !bp.isPurchased(getResources().getString(R.string.inAppkey))

                ) {

                    Intent inPre = new Intent(CapturedImage.this, PremiumActivity.class);
                    startActivity(inPre);

                }
            }
        }
    }

    /**
     * Stores an index handed in from outside.
     */
    public void getIndex(int index) {
        this.index = index;
    }

    /**
     * Disables the view for 900 ms to block double taps; a call while it is already disabled
     * returns without rescheduling, so the lock is not extended.
     */
    public static void avoidDoubleClicks(final View view) {
        if (!view.isClickable()) {
            return;
        }

        view.setClickable(false);

        view.postDelayed(new Runnable() {

            @Override
            public void run() {

                view.setClickable(true);
            }
        }, 900);

    }

    /**
     * Blends a loaded overlay layer with the preview and the full-size picture. From
     * applyEffectsMethod the second argument is the item's "motion", the third its "mode", the
     * fourth its "saturation" and the last its "alpha". The third argument selects the taliA to
     * taliE movement blends, the second the blend modes, and otherwise an ASRC blend with optional
     * RGB matrix and vignette runs. efectswip is cleared at the end.
     */
    public void FunctionToPerform(Bitmap layerBitmap, String motionRandomNumberString, String overlayRandomNumberString, String saturationRandomNumberString, JSONObject jsonObject, String vignetteRandomNumberString) {
        Bitmap newLayerBitmap = null;

        try {
            // The layer is scaled to baseBitmap's size; a failure leaves it null.
            newLayerBitmap = Bitmap.createScaledBitmap(layerBitmap, baseBitmap.getWidth(), baseBitmap.getHeight(), true);
        } catch (Exception e) {
        }

        try {

            if (!pref.getBoolean("date_switch", true)) {

                date.setVisibility(View.GONE);

            }

            if (pref.getBoolean("date_switch", true)) {

                try {
                    // With the date on, resumeBitmap gets the stamped layer; the branches below
                    // replace it.
                    resumeBitmap = Utils.drawTextToBitmap(CapturedImage.this, newLayerBitmap, date);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // The movement branches run adustments2 first, then combine a Utils.movement variant
            // of bitmap with the layer and stamp the date.
            if (!overlayRandomNumberString.equals("none")) {

                if (overlayRandomNumberString.equals("taliA")) {

                    try {

                        adustments2();
                        overlayBitmap = Utils.ResultOVERLAY(Utils.movementA(bitmap), newLayerBitmap);
                        resumeBitmap = Utils.ResultOVERLAY(Utils.movementA(bitmap), newLayerBitmap);


                        overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);


                        photo.setImageBitmap(overlayBitmap);
                        int height = bitmapwithoutresize.getHeight();
                        int width = bitmapwithoutresize.getWidth();
                        bitforsave = getResizedBitmap(overlayBitmap, height, width);


                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }


                } else if (overlayRandomNumberString.equals("taliB")) {

                    try {
                        adustments2();

                        overlayBitmap = Utils.ResultOVERLAY(Utils.movementB(bitmap), newLayerBitmap);
                        resumeBitmap = Utils.ResultOVERLAY(Utils.movementB(bitmap), newLayerBitmap);
                        overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);


                        photo.setImageBitmap(overlayBitmap);
                        int height = bitmapwithoutresize.getHeight();
                        int width = bitmapwithoutresize.getWidth();
                        bitforsave = getResizedBitmap(overlayBitmap, height, width);


                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }


                } else if (overlayRandomNumberString.equals("taliC")) {
                    try {
                        adustments2();
                        overlayBitmap = Utils.ResultADD(Utils.movementC(bitmap), newLayerBitmap);
                        resumeBitmap = Utils.ResultADD(Utils.movementC(bitmap), newLayerBitmap);


                        overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);

                        photo.setImageBitmap(overlayBitmap);
                        int height = bitmapwithoutresize.getHeight();
                        int width = bitmapwithoutresize.getWidth();
                        bitforsave = getResizedBitmap(overlayBitmap, height, width);


                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }


                } else if (overlayRandomNumberString.equals("taliD")) {
                    try {
                        adustments2();
                        overlayBitmap = Utils.ResultOVERLAY(Utils.movementD(bitmap), newLayerBitmap);
                        resumeBitmap = Utils.ResultOVERLAY(Utils.movementD(bitmap), newLayerBitmap);


                        overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);


                        photo.setImageBitmap(overlayBitmap);
                        int height = bitmapwithoutresize.getHeight();
                        int width = bitmapwithoutresize.getWidth();
                        bitforsave = getResizedBitmap(overlayBitmap, height, width);


                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                } else if (overlayRandomNumberString.equals("taliE")) {
                    try {
                        adustments2();
                        overlayBitmap = Utils.ResultOVERLAY(Utils.movementE(bitmap), newLayerBitmap);
                        resumeBitmap = Utils.ResultOVERLAY(Utils.movementE(bitmap), newLayerBitmap);

                        overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);


                        photo.setImageBitmap(overlayBitmap);
                        int height = bitmapwithoutresize.getHeight();
                        int width = bitmapwithoutresize.getWidth();
                        bitforsave = getResizedBitmap(overlayBitmap, height, width);

                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }


                }


            } else if (!motionRandomNumberString.equals("none")) {
                if (!saturationRandomNumberString.equals("none")) {
                    setSaturationForMode(0);
                }

                // rgbOver and OVERLAY blend the same way on screen; rgbOver shows the stamped
                // result it keeps in newLayerBitmap.
                if (motionRandomNumberString.equals("rgbOver")) {

                    adustments2();
                    overlayBitmap = Utils.ResultOVERLAY(baseBitmap, newLayerBitmap);
                    resumeBitmap = Utils.ResultOVERLAY(baseBitmap, newLayerBitmap);
                    newLayerBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);
                    photo.setImageBitmap(newLayerBitmap);


                    // The saved picture blends the same layer over the full-size original and
                    // stamps the date.
                    bitforsave = Utils.ResultOVERLAY(bitmapwithoutresize, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);


                }

                if (motionRandomNumberString.equals("OVERLAY")) {

                    adustments2();
                    overlayBitmap = Utils.ResultOVERLAY(baseBitmap, newLayerBitmap);
                    resumeBitmap = Utils.ResultOVERLAY(baseBitmap, newLayerBitmap);
                    overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);

                    photo.setImageBitmap(overlayBitmap);

                    bitforsave = Utils.ResultOVERLAY(bitmapwithoutresize, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);


                } else if (motionRandomNumberString.equals("SRC")) {

                    // NewInstanceBitmap is desaturated in place, a lasting change to the picture
                    // applyBlur falls back to.
                    Canvas c = new Canvas(NewInstanceBitmap);
                    Paint p = new Paint();
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
                    p.setColorFilter(cmcf);

                    c.drawBitmap(NewInstanceBitmap, 0, 0, p);


                    // Threshold 5 adds grain to about 96 of every 101 pixels; see applyFleaEffect.
                    Bitmap fleaBitmap = applyFleaEffect(newLayerBitmap, 5);

                    newLayerBitmap = fleaBitmap;

                    overlayBitmap = ResultVintage3(baseBitmap, newLayerBitmap);
                    resumeBitmap = ResultVintage3(baseBitmap, newLayerBitmap);
                    overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);

                    photo.setImageBitmap(overlayBitmap);


                    Canvas c1 = new Canvas(NewInstanceBitmap);
                    Paint p1 = new Paint();
                    ColorMatrix cm1 = new ColorMatrix();
                    cm1.setSaturation(0);
                    ColorMatrixColorFilter cmcf1 = new ColorMatrixColorFilter(cm1);
                    p1.setColorFilter(cmcf1);

                    c1.drawBitmap(bitmapwithoutresize, 0, 0, p1);


                    // A second, separate grain pass is made for the saved picture, so its grain
                    // differs from the preview's.
                    Bitmap fleaBitmap1 = applyFleaEffect(newLayerBitmap, 5);

                    newLayerBitmap = fleaBitmap1;

                    bitforsave = ResultVintage3(bitmapwithoutresize, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);
                } else if (motionRandomNumberString.equals("ADD")) {

                    // ADD blends before adustments2 runs, so the preview uses the baseBitmap left
                    // by earlier steps.
                    overlayBitmap = Utils.ResultADD(baseBitmap, newLayerBitmap);
                    resumeBitmap = Utils.ResultADD(baseBitmap, newLayerBitmap);
                    overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);
                    adustments2();

                    photo.setImageBitmap(overlayBitmap);


                    bitforsave = Utils.ResultADD(bitmapwithoutresize, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);

                } else if (motionRandomNumberString.equals("LIGHTEN")) {

                    adustments2();
                    overlayBitmap = Utils.ResultLIGHTEN(baseBitmap, newLayerBitmap);
                    resumeBitmap = Utils.ResultLIGHTEN(baseBitmap, newLayerBitmap);
                    overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);


                    photo.setImageBitmap(overlayBitmap);

                    bitforsave = Utils.ResultLIGHTEN(bitmapwithoutresize, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);


                } else if (motionRandomNumberString.equals("SCREEN")) {

                    adustments2();
                    overlayBitmap = Utils.ResultSCREEN(baseBitmap, newLayerBitmap);
                    resumeBitmap = Utils.ResultSCREEN(baseBitmap, newLayerBitmap);
                    overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);


                    photo.setImageBitmap(overlayBitmap);

                    bitforsave = Utils.ResultSCREEN(bitmapwithoutresize, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);


                } else if (motionRandomNumberString.equals("DARKEN")) {

                    adustments2();
                    overlayBitmap = Utils.ResultDARKEN(baseBitmap, newLayerBitmap);
                    resumeBitmap = Utils.ResultDARKEN(baseBitmap, newLayerBitmap);
                    overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);


                    photo.setImageBitmap(overlayBitmap);

                    bitforsave = Utils.ResultDARKEN(bitmapwithoutresize, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);


                } else if (motionRandomNumberString.equals("MULTIPLY")) {

                    adustments2();
                    overlayBitmap = Utils.ResultMULTIPLY(baseBitmap, newLayerBitmap);
                    resumeBitmap = Utils.ResultMULTIPLY(baseBitmap, newLayerBitmap);
                    overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);


                    photo.setImageBitmap(overlayBitmap);

                    // With rgb "yes" the saved picture is built from afterBitmap, the preview-size
                    // colour-matrix result, instead of the original.
                    if (jsonObject.getString("rgb").equals("yes")) {

                        bitforsave = Utils.ResultMULTIPLY(afterBitmap, newLayerBitmap);
                        bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);

                        Log.d("hh", "adnakjndadjadadasd");
                    } else {
                        bitforsave = Utils.ResultMULTIPLY(bitmapwithoutresize, newLayerBitmap);
                        bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);

                        Log.d("hh", "234r");
                    }



                }

            } else {
                // No mode and no movement: adjustments, optional desaturation and RGB matrix, then
                // an ASRC blend of the layer for both the saved and the shown pictures.
                adustments2();

                if (!saturationRandomNumberString.equals("none")) {
                    setSaturationForMode(0);

                    if (jsonObject.getString("rgb").equals("yes")) {
                        onRGBTrueMethod(jsonObject.getJSONArray("rgbArray"));
                        Log.d("qwertyuiopoiuytrew", "2345678765");
                    }

                    Log.d("qwertyuiopoiuytrew", "adnakjndadjadadasd");
                    bitforsave = Utils.ResultASRC(baseBitmap, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);

                }

                if (jsonObject.getString("rgb").equals("yes")) {

                    onRGBTrueMethod(jsonObject.getJSONArray("rgbArray"));

                    bitforsave = Utils.ResultASRC(baseBitmap, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);

                }

                // A fourth-argument value of "1" adds vignettFiltr at strength 70.
                if (vignetteRandomNumberString.equals("1")) {
                    baseBitmap = vignettFiltr(baseBitmap, 70);
                    bitmapwithoutresize = vignettFiltr(baseBitmap, 70);
                }
                bitforsave = Utils.ResultASRC(bitmapwithoutresize, newLayerBitmap);
                bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);

                overlayBitmap = Utils.ResultASRC(baseBitmap, newLayerBitmap);

                resumeBitmap = Utils.ResultASRC(baseBitmap, newLayerBitmap);
                overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);

                photo.setImageBitmap(overlayBitmap);
            }

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Clears the pending-load flag set by applyEffectsMethod.
        efectswip = false;

    }

    // Darkens the edges with a radial gradient whose radius shrinks as vignetteId grows
    public Bitmap vignettFiltr(Bitmap image, int vignetteId) {

        // Same radius rule as vignett: for 1548 × 1161, size = 1548 × 2 / 100 = 30, times 70 is
        // 2100, divided by 3 is 700, and the radius is 1548 − 700 = 848. The gradient is clear up
        // to 10% of the radius, reaches black at the radius, and CLAMP keeps it black beyond.
        int width = image.getWidth();
        int height = image.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(image, 0f, 0f, new Paint());

        int imageWidth = width;

        int imageHeight = height;

        int size;
        if (imageWidth < imageHeight) {
            size = imageHeight * 2 / 100;
            size *= vignetteId;
            size /= 3;
            size = imageHeight - size;
        } else {
            size = imageWidth * 2 / 100;
            size *= vignetteId;
            size /= 3;
            size = imageWidth - size;
        }

        Rect rect = new Rect(0, 0, imageWidth, imageHeight);
        RectF rectF = new RectF(rect);
        int[] rgb = new int[3];
        rgb[0] = 0;
        rgb[1] = 0;
        // 0xFF000000 is opaque black; the first two stops are fully transparent.
        rgb[2] = 0xFF000000;
        float[] location = new float[3];
        location[0] = 0.0f;
        location[1] = 0.1f;
        location[2] = 1.0f;

        RadialGradient gradient = new RadialGradient(rect.centerX(), rect.centerY(),
                size, rgb, location, Shader.TileMode.CLAMP);

        Paint paint = new Paint();
        paint.setShader(gradient);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setAlpha(0xFF);


        canvas.drawRect(rectF, paint);


        return output;
    }

    public void applyEffect(int id, JSONObject jsonObject) {
        try {


            int index = jsonObject.getInt("index");
            String overlayRandomNumberString = jsonObject.getString("overlay");
            String rgb = jsonObject.getString("rgb");
            String diff = jsonObject.getString("diff");
            String alpha = jsonObject.getString("alpha");
            String hue = jsonObject.getString("hue");
            String contrast = jsonObject.getString("contrast");
            String brightness = jsonObject.getString("brightness");
            String saturationRandomNumberString = jsonObject.getString("saturation");
            String blur = jsonObject.getString("blur");
            String mode = jsonObject.getString("mode");
            String motionRandomNumberString = jsonObject.getString("motion");
            type = jsonObject.getString("type");

            Common.assetBitmap = baseBitmap.copy(baseBitmap.getConfig(), true);

            touchFltrPos = index;


            if (type.equals("")) {
                type = "free";
            }


            if (type.equals("pro")) {

                if (bp.isPurchased(getResources().getString(R.string.inapp_id)) &&
                        bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) &&
                        bp.isPurchased(getResources().getString(R.string.inAppkey))) {
                    applyEffectsMethod(overlayRandomNumberString, rgb, alpha, hue, contrast,

                            brightness, saturationRandomNumberString, blur, mode, diff, motionRandomNumberString, id, jsonObject);

                }
            } else {

                applyEffectsMethod(overlayRandomNumberString, rgb, alpha, hue, contrast,

                        brightness, saturationRandomNumberString, blur, mode, diff, motionRandomNumberString, id, jsonObject);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSaturationForMode(int s) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(s);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        photo.setColorFilter(f);
        baseBitmap = bitmap.copy(bitmap.getConfig(), true);
        Paint paint = new Paint();
        paint.setColorFilter(f);
        Canvas canvas = new Canvas(baseBitmap);
        canvas.drawBitmap(baseBitmap, 0, 0, paint);
        afterBitmap = baseBitmap;
    }

    public void applyEffect5(JSONObject package_detail, RoundedImageView photo) {
        try {
            int index = package_detail.getInt("index");
            final String overlay = package_detail.getString("overlay");
            String rgb = package_detail.getString("rgb");
            String alpha = package_detail.getString("alpha");
            String hue = package_detail.getString("hue");
            String contrast = package_detail.getString("contrast");
            String brightness = package_detail.getString("brightness");
            final String saturation = package_detail.getString("saturation");
            final String blur = package_detail.getString("blur");
            final String mode = package_detail.getString("mode");
            String diff = package_detail.getString("diff");
            final String motion = package_detail.getString("motion");
            type = package_detail.getString("type");
            touchFltrPos = index;


            if (type.equals("")) {
                type = "free";
            }

            if (type.equals("pro")) {
                if (!bp.isPurchased(getResources().getString(R.string.inapp_id)) || !bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || !bp.isPurchased(getResources().getString(R.string.inAppkey))) {
                    return;
                }
            }

            watermark.setVisibility(View.GONE);
            if (overlay.equals("none")) {
                photo.setImageURI(Uri.fromFile(new File("none")));
            }

            //Overlay effects

            if (!overlay.equals("none")) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final String ekhane = folderName + "/" + overlay;
                        Bitmap bitmap_overlay = Utils.getBitmapFromAsset(CapturedImage.this, ekhane);

                        Bitmap overlay;
                        try {
                            overlay = Bitmap.createScaledBitmap(bitmap_overlay, oldWidth, oldHeight, false);
                        } catch (NullPointerException npe) {
                            return;
                        }

                        if (!motion.equals("none")) {
                            if (motion.equals("taliA")) {
                                try {
                                    Bitmap resultnn = Utils.ResultOVERLAY(Utils.movementA(bitmap), overlay);
                                    photo.setImageBitmap(resultnn);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }

                            } else if (motion.equals("taliB")) {
                                try {
                                    Bitmap resultnn = Utils.ResultOVERLAY(Utils.movementB(bitmap), overlay);
                                    photo.setImageBitmap(resultnn);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            } else if (motion.equals("taliC")) {
                                try {
                                    Bitmap resultnn = Utils.ResultADD(Utils.movementC(bitmap), overlay);
                                    photo.setImageBitmap(resultnn);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            } else if (motion.equals("taliD")) {
                                try {
                                    Bitmap resultnn = Utils.ResultOVERLAY(Utils.movementD(bitmap), overlay);
                                    photo.setImageBitmap(resultnn);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            } else if (motion.equals("taliE")) {
                                try {
                                    Bitmap resultnn = Utils.ResultOVERLAY(Utils.movementE(bitmap), overlay);
                                    photo.setImageBitmap(resultnn);
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                }
                            }

                        } else if (!mode.equals("none")) {
                            if (!saturation.equals("none")) {
                                int s = 0;
                                setSaturationForMode(s);
                            }
                            if (mode.equals("rgbOver")) {
                                Bitmap resultnn = Utils.ResultOVERLAY(bitmap, overlay);
                                photo.setImageBitmap(resultnn);

                            } else if (mode.equals("OVERLAY")) {
                                Bitmap resultff = Utils.ResultOVERLAY(bitmap, overlay);
                                photo.setImageBitmap(resultff);

                            } else if (mode.equals("SRC")) {
                                // Desaturate the base instance in place, then overlay a noisy copy of the overlay
                                Canvas canvas = new Canvas(NewInstanceBitmap);
                                Paint paint = new Paint();
                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                                paint.setColorFilter(f);
                                canvas.drawBitmap(NewInstanceBitmap, 0, 0, paint);


                                Bitmap scaled = applyFleaEffect(overlay, 10);


                                overlayBitmap = Utils.ResultOVERLAY(NewInstanceBitmap, scaled);
                                photo.setImageBitmap(overlayBitmap);


                            } else if (mode.equals("ADD")) {
                                Bitmap resultff = Utils.ResultADD(bitmap, overlay);
                                photo.setImageBitmap(resultff);

                            } else if (mode.equals("LIGHTEN")) {
                                Bitmap resulless = Utils.ResultLIGHTEN(bitmap, overlay);
                                photo.setImageBitmap(resulless);

                            } else if (mode.equals("SCREEN")) {
                                Bitmap resulSCREEN = Utils.ResultSCREEN(bitmap, overlay);
                                photo.setImageBitmap(resulSCREEN);

                            } else if (mode.equals("DARKEN")) {
                                Bitmap resultdark = Utils.ResultDARKEN(bitmap, overlay);
                                photo.setImageBitmap(resultdark);

                            } else if (mode.equals("MULTIPLY")) {
                                Bitmap resultico = Utils.ResultMULTIPLY(bitmap, overlay);
                                photo.setImageBitmap(resultico);
                            }
                        } else {
                            Bitmap output = Utils.overlayBitmaps(bitmap, overlay);
                            photo.setImageBitmap(output);
                        }
                        efectswip = false;
                    }
                }, 100);
            }

            //RGB
            if (rgb.equals("yes")) {
                JSONArray jsonArray = package_detail.getJSONArray("rgbArray");
                onRGBTrueMethod2(jsonArray, photo);
            }
            if (rgb.equals("no")) {
                resetClick2(photo);
            }

            //alpha
            if (alpha.equals("none")) {

            } else {
            }
            //hue
            if (hue.equals("none")) {

            } else {
            }

            // Contrast
            if (contrast.equals("none")) {

            } else {
            }

            //brightness
            if (brightness.equals("none")) {

            } else {
            }

            //saturation
            if (saturation.equals("none")) {

            } else {
                int s = 0;
                setSaturation2(s, photo);
            }

            //blur
            if (blur.equals("none")) {

            } else {
            }

            //motion
            if (motion.equals("none")) {

            } else {
            }

            //diff
            if (diff.equals("none")) {

            } else {
            }

            //mode
            if (mode.equals("none")) {


            } else {

            }


        } catch (JSONException e) {
            e.printStackTrace();

        }

    }


    public void applyEffectsMethod(final String overlay, String rgb, String alpha, String hue, String contrast, String brightness, final String saturation, final String blur, final String mode, String diff, final String motion, int index, final JSONObject package_detail) {

        watermark.setVisibility(View.GONE);
        if (overlay.equals("none")) {
            photo.setImageURI(Uri.fromFile(new File("none")));
        }


        if (index == 0) {
            photo.setImageBitmap(forNnone);
            resumeBitmap = forNnone;
        }

        //overlay
        if (!overlay.equals("none")) {
            efectswip = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    String path = folderName + "/" + overlay;
                    Bitmap bitmap_overlay1 = Utils.getBitmapFromAsset(CapturedImage.this, path);

                    if (bitmap_overlay1 == null) {
                        final ProgressDialog dialog = new ProgressDialog(CapturedImage.this);
                        dialog.setMessage("" + getResources().getString(R.string.downloading_filters));
                        dialog.show();
                        dialog.setCancelable(false);

                        S3Utils.download(CapturedImage.this, localPath + path, s3PathNew + path, new S3Utils.CompletionListener() {
                            @Override
                            public void onCompleted(Exception ex) {
                                if (ex == null) {

                                    try {
                                        if (dialog.isShowing())
                                            dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Bitmap bitmap_overlay = BitmapFactory.decodeFile(Common.SAVE_DIRECTORY + "/" + path);
                                    FunctionToPerform(bitmap_overlay, motion, mode, saturation, package_detail, alpha);

                                } else {
                                    FunctionToPerform(Common.assetBitmap, motion, mode, saturation, package_detail, alpha);
                                    Toast.makeText(CapturedImage.this, "" + getResources().getString(R.string.error_download_filter), Toast.LENGTH_SHORT).show();
                                    try {
                                        if (dialog.isShowing())
                                            dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return;
                                }

                            }
                        });
                    } else {
                        FunctionToPerform(bitmap_overlay1, motion, mode, saturation, package_detail, alpha);
                    }
                }
            }, 100);
        }


        if (rgb.equals("yes")) {
            JSONArray jsonArray = null;
            try {
                jsonArray = package_detail.getJSONArray("rgbArray");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onRGBTrueMethod(jsonArray);
        }

        if (rgb.equals("no")) {
            resetClick();
        }
        if (alpha.equals("none")) {

        } else {
        }
        //hue
        if (hue.equals("none")) {

        } else {
        }

        // Contrast
        if (contrast.equals("none")) {

        } else {
        }

        //brightness
        if (brightness.equals("none")) {

        } else {
        }

        //saturation
        if (saturation.equals("none")) {

        } else {
            int s = 0;
            setSaturation(s);
        }

        //blur
        if (blur.equals("none")) {

        } else {
        }

        //motion
        if (motion.equals("none")) {

        } else {
        }

        //diff
        if (diff.equals("none")) {

        } else {
        }


        //mode

        if (mode.equals("none")) {

        } else {
        }
    }


    public static Bitmap applyFleaEffect(Bitmap src, int threshold) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] colors = new int[width * height];
        src.getPixels(colors, 0, width, 0, 0, width, height);

        Random random = new Random();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rand = random.nextInt(101);

                if (rand >= threshold) {
                    int index = y * width + x;

                    int randx = random.nextInt(255);

                    colors[index] |= Color.rgb(randx, randx, randx);
                }
            }
        }

        Bitmap result = Bitmap.createBitmap(width, height, src.getConfig());
        result.setPixels(colors, 0, width, 0, 0, width, height);

        // Returns the result
        return result;
    }

    public void onRGBTrueMethod(JSONArray jsonArray) {
        String rr = null, rg = null, rb = null, gr = null, gg = null, gb = null, br = null, bg = null, bb = null;
        try {
            rr = jsonArray.getJSONObject(0).getString("rColor");
            rg = jsonArray.getJSONObject(0).getString("gColor");
            rb = jsonArray.getJSONObject(0).getString("bColor");
            gr = jsonArray.getJSONObject(1).getString("rColor");
            gg = jsonArray.getJSONObject(1).getString("gColor");
            gb = jsonArray.getJSONObject(1).getString("bColor");
            br = jsonArray.getJSONObject(2).getString("rColor");
            bg = jsonArray.getJSONObject(2).getString("gColor");
            bb = jsonArray.getJSONObject(2).getString("bColor");

            RGB_Item item = new RGB_Item();
            item.setRr(rr);
            item.setRg(rg);
            item.setRb(rb);
            item.setGr(gr);
            item.setGg(gg);
            item.setGb(gb);
            item.setBr(br);
            item.setBg(bg);
            item.setBb(bb);
            setValuesClick(item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onRGBTrueMethod2(JSONArray jsonArray, RoundedImageView source) {

        String rr = null, rg = null, rb = null, gr = null, gg = null, gb = null, br = null, bg = null, bb = null;
        try {
            rr = jsonArray.getJSONObject(0).getString("rColor");
            rg = jsonArray.getJSONObject(0).getString("gColor");
            rb = jsonArray.getJSONObject(0).getString("bColor");
            gr = jsonArray.getJSONObject(1).getString("rColor");
            gg = jsonArray.getJSONObject(1).getString("gColor");
            gb = jsonArray.getJSONObject(1).getString("bColor");
            br = jsonArray.getJSONObject(2).getString("rColor");
            bg = jsonArray.getJSONObject(2).getString("gColor");
            bb = jsonArray.getJSONObject(2).getString("bColor");

            RGB_Item item = new RGB_Item();
            item.setRr(rr);
            item.setRg(rg);
            item.setRb(rb);
            item.setGr(gr);
            item.setGg(gg);
            item.setGb(gb);
            item.setBr(br);
            item.setBg(bg);
            item.setBb(bb);
            setValuesClick2(item, source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setValuesClick(RGB_Item item) {

        float rr, rg, rb, gr, gg, gb, br, bg, bb;
        NumberFormatException e;
        try {
            rr = Float.parseFloat(item.getRr());
            rg = Float.parseFloat(item.getRg());
            rb = Float.parseFloat(item.getRb());
            gr = Float.parseFloat(item.getGr());
            gg = Float.parseFloat(item.getGg());
            gb = Float.parseFloat(item.getGb());
            br = Float.parseFloat(item.getBr());
            bg = Float.parseFloat(item.getBg());
            bb = Float.parseFloat(item.getBb());
        } catch (NumberFormatException e2) {
            e = e2;
            Toast.makeText(CapturedImage.this, "Invalid filter values\n" + e, Toast.LENGTH_SHORT).show();
            return;
        }
        float[] val = new float[]{rr, rg, rb, 0.0f, 0.0f,
                gr, gg, gb, 0.0f, 0.0f,
                br, bg, bb, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        ColorMatrix cm = new ColorMatrix();
        cm.set(val);
        paint.setColorFilter(new ColorMatrixColorFilter(val));
        canvas.drawBitmap(afterBitmap, new Matrix(), paint);
        filterBitmap = afterBitmap;
        photo.setImageBitmap(afterBitmap);

        afterBitmap = overlayBitmap = resumeBitmap = filterBitmap;

        Bitmap bitmapsave = bitmapwithoutresize.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapsave);
        canvas.drawBitmap(bitmapsave, 0, 0, paint);

        //Date and watermark

        bitforsave = bitmapsave.copy(Bitmap.Config.ARGB_8888, true);
        if (folderName.equals("none")) {
            watermark.setVisibility(View.GONE);
        } else if (folderName.equals("saku") || folderName.equals("duotone") || folderName.equals("color2")) {
            if (pref.getBoolean("date_switch", true) == false) {
                date.setVisibility(View.GONE);
            } else if (pref.getBoolean("date_switch", true) == true) {
                afterBitmap = Utils.drawTextToBitmap(CapturedImage.this,afterBitmap,date);
                photo.setImageBitmap(afterBitmap);
            }
        }
    }


    public void setValuesClick2(RGB_Item item, ImageView photo) {
        float rr, rg, rb, gr, gg, gb, br, bg, bb;
        NumberFormatException e;
        try {
            rr = Float.parseFloat(item.getRr());
            rg = Float.parseFloat(item.getRg());
            rb = Float.parseFloat(item.getRb());
            gr = Float.parseFloat(item.getGr());
            gg = Float.parseFloat(item.getGg());
            gb = Float.parseFloat(item.getGb());
            br = Float.parseFloat(item.getBr());
            bg = Float.parseFloat(item.getBg());
            bb = Float.parseFloat(item.getBb());
        } catch (NumberFormatException e2) {
            e = e2;
            Toast.makeText(CapturedImage.this, "Invalid filter values\n" + e, Toast.LENGTH_SHORT).show();
            return;
        }
        float[] val = new float[]{rr, rg, rb, 0.0f, 0.0f,
                gr, gg, gb, 0.0f, 0.0f,
                br, bg, bb, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        ColorMatrix cm = new ColorMatrix();
        cm.set(val);
        paint.setColorFilter(new ColorMatrixColorFilter(val));
        canvas.drawBitmap(afterBitmap, new Matrix(), paint);
        filterBitmap = afterBitmap;
        photo.setImageBitmap(afterBitmap);

        //Date and watermark

        Bitmap bitmapsave = bitmapwithoutresize.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapsave);
        canvas.drawBitmap(bitmapsave, 0, 0, paint);
        bitforsave = bitmapsave;
        if (folderName.equals("none")) {
            watermark.setVisibility(View.GONE);
        } else if (folderName.equals("saku") || folderName.equals("duotone") || folderName.equals("color2")) {
            if (pref.getBoolean("date_switch", true) == false) {
                date.setVisibility(View.GONE);
            } else if (pref.getBoolean("date_switch", true) == true) {
                afterBitmap = Utils.drawTextToBitmap(CapturedImage.this,afterBitmap,date);
                photo.setImageBitmap(afterBitmap);
            }
        }

    }

    public void resetClick() {
        setSaturation(1);
        float[] val = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        ColorMatrix cm = new ColorMatrix();
        cm.set(val);
        paint.setColorFilter(new ColorMatrixColorFilter(val));
        canvas.drawBitmap(baseBitmap, new Matrix(), paint);
        photo.setImageBitmap(afterBitmap);
        if (folderName.equals("none")) {
            watermark.setVisibility(View.GONE);
        }
    }

    public void resetClick2(RoundedImageView photo) {
        setSaturation2(1,photo);
        float[] val = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        ColorMatrix cm = new ColorMatrix();
        cm.set(val);
        paint.setColorFilter(new ColorMatrixColorFilter(val));
        canvas.drawBitmap(baseBitmap, new Matrix(), paint);
        photo.setImageBitmap(afterBitmap);
        if (folderName.equals("none")) {
            watermark.setVisibility(View.GONE);
        }
    }

    public void resetClickEffects() {
        setSaturation(1);
        float[] val = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        ColorMatrix cm = new ColorMatrix();
        cm.set(val);
        paint.setColorFilter(new ColorMatrixColorFilter(val));
        canvas.drawBitmap(baseBitmap, new Matrix(), paint);
        photo.setImageBitmap(afterBitmap);
        if (folderNameEffects.equals("none")) {
            watermark.setVisibility(View.GONE);
        }

    }

    public void ApplyHipstamatic(int position) {
        resetClick();
        if (position == 25) {
            Glide.with(CapturedImage.this)
                    .asBitmap()
                    .load(overlay1())
                    .fitCenter()
                    .into(photo);
        } else if (position == 26) {
            Glide.with(CapturedImage.this)
                    .asBitmap()
                    .load(overlaya())
                    .fitCenter()
                    .into(photo);
        } else if (position == 27) {
            Glide.with(CapturedImage.this)
                    .asBitmap()
                    .load(overlayf())
                    .fitCenter()
                    .into(photo);
        } else if (position == 28) {
            Glide.with(CapturedImage.this)
                    .asBitmap()
                    .load(overlayd())
                    .fitCenter()
                    .into(photo);
        } else if (position == 29) {
            Glide.with(CapturedImage.this)
                    .asBitmap()
                    .load(overlayg())
                    .fitCenter()
                    .into(photo);
        }
        NewfilterName = "hipsta";

    }

    public static Bitmap saturation(Bitmap src, int v) {
        Bitmap bmpMonochrome = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpMonochrome);
        Paint paint = new Paint();
        float m = (float) (v / 100.0);
        ColorMatrix ma = new ColorMatrix();
        ma.setSaturation(m);
        paint.setColorFilter(new ColorMatrixColorFilter(ma));
        canvas.drawBitmap(src, 0, 0, paint);
        src.recycle();
        return bmpMonochrome;

    }

    public void setSaturation(int x) {

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(x);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        photo.setColorFilter(f);
        Bitmap bitmap = this.bitmap;
        Bitmap immutableBitmap = bitmap;
        Bitmap mutableBitmap = immutableBitmap.copy(immutableBitmap.getConfig(), true);
        Paint p = new Paint();
        p.setColorFilter(f);
        Canvas c = new Canvas(mutableBitmap);
        c.drawBitmap(mutableBitmap, 0, 0, p);
        filterBitmap=mutableBitmap;

    }

    public void setSaturation2(int x, RoundedImageView fg) {

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(x);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        fg.setColorFilter(f);
        Bitmap bitmap = this.bitmap;
        Bitmap immutableBitmap = bitmap;
        Bitmap mutableBitmap = immutableBitmap.copy(immutableBitmap.getConfig(), true);
        Paint p = new Paint();
        p.setColorFilter(f);
        Canvas c = new Canvas(mutableBitmap);
        c.drawBitmap(mutableBitmap, 0, 0, p);
        filterBitmap=mutableBitmap;

    }

    private void leftSwipClick(int position) {
         JSONObject filters_json_object = globalJsonObjectArrayList.get(position);
        applyEffect(position, filters_json_object);
        globalJsonObject = filters_json_object;
    }

    private void leftSwipClick2(RoundedImageView filterChild_iv, JSONObject filters_json_object) {
        applyEffect5(filters_json_object, filterChild_iv);
    }

    public void applyEffectBottom(FilterItem filterItem, ImageView waterMarkNew) {
        if (filterItem.getOverlay().equals("none"))
            waterMarkNew.setImageURI(Uri.fromFile(new File("none")));
        if (!filterItem.getOverlay().equals("none")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String path;
                    path = filterItem.getName() + "/" + filterItem.getOverlay();

                    Bitmap bitmap_overlay = Utils.getBitmapFromAsset(CapturedImage.this, path);
                    Bitmap mbitmap_overlay;
                    try {
                        mbitmap_overlay = Bitmap.createScaledBitmap(bitmap_overlay, photoBitmap.getWidth(), photoBitmap.getHeight(), false);
                    } catch (NullPointerException e) {
                        return;
                    }
                    if (!filterItem.getMode().equals("none")) {
                        waterMarkNew.setImageBitmap(Utils.ResultOVERLAY(baseBitmap2, mbitmap_overlay));
                    } else {
                        waterMarkNew.setImageBitmap(mbitmap_overlay);
                    }
                }
            }, 10);
        }
        if (filterItem.getRgb().equals("yes")) {
            JSONArray jsonObject = filterItem.getRgbArray();
            onRGBTrueMethodBottom(jsonObject, waterMarkNew);
        }

        if (filterItem.getRgb().equals("no")) {
            resetClickBottom(waterMarkNew);
        }
        if (!filterItem.getAlpha().equals("none")) {

        }
        if (!filterItem.getHue().equals("none")) {

        }
        if (!filterItem.getContrast().equals("none")) {

        }
        if (!filterItem.getBrightness().equals("none")) {

        }
        if (!filterItem.getSaturation().equals("none")) {
            setSaturationBottom(0, waterMarkNew);
        }

        if (!filterItem.getBlur().equals("none")) {

        }
        if (!filterItem.getMode().equals("none")) {
            waterMarkNew.setImageBitmap(Utils.ResultOVERLAY(baseBitmap2, photoBitmap));
        }
    }

    // Reads the 3x3 RGB matrix from the array and applies it to the view
    public void onRGBTrueMethodBottom(JSONArray rgb_array, ImageView waterMarkNew) {
        try {
            String rr1 = rgb_array.getJSONObject(0).getString("rColor");
            String rg1 = rgb_array.getJSONObject(0).getString("gColor");
            String rb1 = rgb_array.getJSONObject(0).getString("bColor");
            String gr1 = rgb_array.getJSONObject(1).getString("rColor");
            String gg1 = rgb_array.getJSONObject(1).getString("gColor");
            String gb1 = rgb_array.getJSONObject(1).getString("bColor");
            String br1 = rgb_array.getJSONObject(2).getString("rColor");
            String bg1 = rgb_array.getJSONObject(2).getString("gColor");
            String bb1 = rgb_array.getJSONObject(2).getString("bColor");


            RGB_Item rgb_item = new RGB_Item();
            rgb_item.setRr(rr1);
            rgb_item.setRg(rg1);
            rgb_item.setRb(rb1);
            rgb_item.setGr(gr1);
            rgb_item.setGg(gg1);
            rgb_item.setGb(gb1);
            rgb_item.setBr(br1);
            rgb_item.setBg(bg1);
            rgb_item.setBb(bb1);
            setValuesClickBottom(rgb_item, waterMarkNew);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //set the rgb values from the rgb item
    public void setValuesClickBottom(RGB_Item rgb_item, ImageView waterMarkNew) {
        float rr, rg, rb, gr, gg, gb, br, bg, bb;
        try {
            rr = Float.parseFloat(rgb_item.getRr());
            rg = Float.parseFloat(rgb_item.getRg());
            rb = Float.parseFloat(rgb_item.getRb());
            gr = Float.parseFloat(rgb_item.getGr());
            gg = Float.parseFloat(rgb_item.getGg());
            gb = Float.parseFloat(rgb_item.getGb());
            br = Float.parseFloat(rgb_item.getBr());
            bg = Float.parseFloat(rgb_item.getBg());
            bb = Float.parseFloat(rgb_item.getBb());
        } catch (NumberFormatException e) {
            Toast.makeText(CapturedImage.this, "Invalid filter values\n" + e, Toast.LENGTH_SHORT).show();
            return;
        }


        float[] f = new float[]{
                rr, rg, rb, 0f, 0f,
                gr, gg, gb, 0f, 0f,
                br, bg, bb, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
        };

        final ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(f);
        paint2.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas2.drawBitmap(baseBitmap2, new Matrix(), paint2);
        waterMarkNew.setImageBitmap(afterBitmap2);

    }

    public void resetClickBottom(ImageView waterMarkNew) {
        setSaturationBottom(1, waterMarkNew);

        float[] f = new float[]{
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
        };

        final ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(f);
        paint2.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas2.drawBitmap(baseBitmap2, new Matrix(), paint2);
        waterMarkNew.setImageBitmap(afterBitmap2);
    }


    public void setSaturationBottom(int saturation_value, ImageView waterMarkNew) {

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation_value);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        waterMarkNew.setColorFilter(f);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("Resumepause", "onResume");
        if (rescode == 1) {
            clickNumber = pref.getInt("click", 0);
            clickNumber++;
            editor.putInt("click", clickNumber);
            editor.commit();
        }

        rescode = 0;
        if (waterMarkVisibility || bp.isPurchased(getResources().getString(R.string.inapp_id)) || bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey))) {
            watermark.setVisibility(View.GONE);
            waterMarkNew.setVisibility(View.GONE);
        }
        try {
            if (noneName.equals("none")) {
                if (pref.getBoolean("date_switch", true)) {
                    photo.setImageBitmap(Utils.drawTextToBitmap(CapturedImage.this, baseBitmap, date));
                } else {
                    date.setText("");
                    date.setVisibility(View.GONE);
                    photo.setImageBitmap(baseBitmap);
                }
            } else {
                if (pref.getBoolean("date_switch", true)) {
                    if (pref.getBoolean("current", true)) {
                        String timeStamp;
                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy");
                        timeStamp = df.format(c.getTime());
                        date.setText(timeStamp.toString());
                        Bitmap b = Utils.drawTextToBitmap(CapturedImage.this, resumeBitmap, date);
                        photo.setImageBitmap(b);
                    } else if (pref.getBoolean("random_date", false)) {
                        final String dobString = createRandomDate(1900, 2018);
                        date.setText("" + dobString);
                        Bitmap b = Utils.drawTextToBitmap(CapturedImage.this, resumeBitmap, date);
                        photo.setImageBitmap(b);
                    } else if (pref.getBoolean("custom", false)) {
                        String date_ = pref.getString("textvalue","");
                        date.setText(date_);
                        Bitmap b = Utils.drawTextToBitmap(CapturedImage.this, resumeBitmap, date);
                        photo.setImageBitmap(b);
                    } else {
                        date.setText("");
                        date.setVisibility(View.GONE);
                        photo.setImageBitmap(resumeBitmap);
                    }

                } else {
                    date.setText("");
                    date.setVisibility(View.GONE);
                    photo.setImageBitmap(resumeBitmap);
                }

                if (!shareimage) {
                    if (globalJsonObject != null) {
                        applyEffect(filtersAdapter.selectedPosition, globalJsonObject);
                    }
                    shareimage = true;
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bp.isPurchased(getResources().getString(R.string.inapp_id)) || bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey))) {
            adLayout.setVisibility(View.GONE);
            frameLayout.setBackgroundColor(Color.BLACK);
            pro_iv.setVisibility(View.GONE);
            PremiumLayout.setVisibility(View.GONE);
            btnAdsRemov.setVisibility(View.GONE);
            filtersAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d("Resumepause", "onPause");
        if (bp.isPurchased(getResources().getString(R.string.inapp_id)) || bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey))) {
            adLayout.setVisibility(View.GONE);
            frameLayout.setBackgroundColor(Color.BLACK);
            pro_iv.setVisibility(View.GONE);
            PremiumLayout.setVisibility(View.GONE);
            btnAdsRemov.setVisibility(View.GONE);
        }
        if (pref.getBoolean("date_switch", true)) {
            if (pref.getBoolean("current", true)) {
                String timeStamp;
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy");
                timeStamp = df.format(c.getTime());
                date.setText(timeStamp.toString());
            } else if (pref.getBoolean("random_date", false)) {
                final String dobString = createRandomDate(1900, 2018);
                date.setText("" + dobString);
            } else if (pref.getBoolean("custom", false)) {
                String date_ = pref.getString("textvalue","");
                date.setText(date_);
            } else {
                date.setText("");
                date.setVisibility(View.GONE);
            }
        } else {
            date.setText("");
            date.setVisibility(View.GONE);
        }


    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (pref.getBoolean("date_switch", true)) {
            if (pref.getBoolean("current", true)) {
                String timeStamp;
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy");
                timeStamp = df.format(c.getTime());
                date.setText(timeStamp.toString());
            } else if (pref.getBoolean("random_date", false)) {
                final String dobString = createRandomDate(1900, 2018);
                date.setText("" + dobString);
            } else if (pref.getBoolean("custom", false)) {
                String date_ = pref.getString("textvalue","");
                date.setText(date_);
            } else {
                date.setText("");
                date.setVisibility(View.GONE);
            }
        } else {
            date.setText("");
            date.setVisibility(View.GONE);
        }
    }

    public void crossdialog() {
        AlertDialog dialog = new AlertDialog.Builder(CapturedImage.this).create();
        dialog.setMessage("" + getResources().getString(R.string.discard_changes));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "" + getResources().getString(R.string.discard), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                finish();

            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "" + getResources().getString(R.string.cncel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                dialogInterface.dismiss();

            }
        });
        dialog.show();
    }


    public void savedialog() {
        View saveview = getLayoutInflater().inflate(R.layout.saveimagedialoge, null);
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = new Dialog(CapturedImage.this);
        WindowManager.LayoutParams windowManager = dialog[0].getWindow().getAttributes();
        windowManager.dimAmount = 0.90f;
        dialog[0].getWindow().setAttributes(windowManager);
        dialog[0].getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog[0].setContentView(saveview);
        final Button yes = saveview.findViewById(R.id.yes);
        final ImageView crossave = saveview.findViewById(R.id.crossave);
        final Button no = saveview.findViewById(R.id.no);
        TextView try_pro = saveview.findViewById(R.id.try_pro);
        dialog[0].setCancelable(false);

        dialog[0].show();
        crossave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        try_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logUserProp(CapturedImage.this, "Watermark_pro", "");
                Intent intent = new Intent(CapturedImage.this, PremiumActivity.class);
                startActivity(intent);


                dialog[0].dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                avoidDoubleClicks(share);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Utils.firebaseCustomClickEvent(CapturedImage.this, "filter_" + filternameEvent + filtersAdapter.selectedPosition);
                Utils.firebaseCustomClickEvent(CapturedImage.this, "saved_by_share");
                if (type.equals("pro")) {
                    watermark.setVisibility(View.GONE);

                }
                shareimage = true;

                //getting the screenshot of the layout
                resizeLayout();
                FrameLayout mainlayout = findViewById(R.id.filters_frame_layout_inside2);
                mainlayout.setBackgroundColor(Color.TRANSPARENT);
                photo.setVisibility(View.GONE);

                photo.setVisibility(View.GONE);

                Canvas c = new Canvas();
                Bitmap b = Bitmap.createBitmap(mainlayout.getWidth() * 2, mainlayout.getHeight() * 2, Bitmap.Config.ARGB_8888);
                c.setBitmap(b);
                c.scale((float) 2.0, (float) 2.0);
                mainlayout.draw(c);

                photo.setVisibility(View.VISIBLE);
                photo.setVisibility(View.VISIBLE);

                Bitmap ss = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);
                int height2 = bitmapwithoutresize.getHeight();
                int wi = bitmapwithoutresize.getWidth();
                Bitmap resized = getResizedBitmap(b, height2, wi);
                Bitmap ref = Utils.overlayBitmaps(ss, resized);
                if (folderName.equals("saku") || (folderName.equals("duotone"))) {
                    Bitmap saku = Utils.overlayBitmaps(bitforsave, getResizedBitmap(b, height2, wi));
                    String se = Utils.SaveImage(CapturedImage.this, saku);
                    File file = new File(se);
                    Utils.shareFile(CapturedImage.this, file.getAbsolutePath().toString());
                } else {
                    if (folderName.equals("none")) {
                        Bitmap cc = Utils.overlayBitmaps(bitmapwithoutresize, getResizedBitmap(b, height2, wi));
                        String se = Utils.SaveImage(CapturedImage.this, cc);
                        File file = new File(se);
                        Utils.shareFile(CapturedImage.this, file.getAbsolutePath().toString());
                    } else {
                        String se = Utils.SaveImage(CapturedImage.this, ref);
                        File file = new File(se);
                        Utils.shareFile(CapturedImage.this, file.getAbsolutePath().toString());
                    }
                }

                rescode = 1;

                dialog[0].dismiss();


            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avoidDoubleClicks(yes);
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                clickNumber = pref.getInt("click", 0);
                clickNumber++;
                editor.putInt("click", clickNumber);
                editor.commit();
                if (!pref.getBoolean("rating", false)) {
                    rateUS();
                    dialog[0].dismiss();
                    editor.putInt("click", clickNumber);
                    editor.commit();
                } else {

                    showInterstitial();

                    dialog[0].dismiss();

                }
            }


        });


    }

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

                showInterstitial();
                dialog1.dismiss();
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
        crossdialog();
    }

    public static String createRandomDate(int startYear, int endYear) {
        int day = createRandomIntBetween(1, 28);
        int month = createRandomIntBetween(1, 12);
        int year = createRandomIntBetween(startYear, endYear);

        return day + ":" + month + ":" + year;
    }

    public static int createRandomIntBetween(int start, int end) {
        return start + (int) Math.round(Math.random() * (end - start));
    }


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
                    adLayout.post(this::loadBanner);
                }
            }
        }
    }

    private void loadBanner() {
        adView = new AdView(this);
        // Alternates between two banner units on each load
        if (Constants.getBannerStatus()) {
            adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID_1");
        } else {
            adView.setAdUnitId("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID_2");
        }
        Constants.setBannerStatus(!Constants.getBannerStatus());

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
        photo.setDrawingCacheEnabled(false);

        int bmpWidth = bm_2.getWidth();
        int bmpHeight = bm_2.getHeight();

        int actualWidth = width;

        int actualHeight = height;

        // Keep the aspect ratio of the captured view within the target size
        if (bmpWidth > bmpHeight) {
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
        // The name uses a random number from 0 to 9999. A number whose file already exists is
        // drawn again, so earlier saves are kept.
        File file1;
        do {
            String fname = "Lomograph-" + generator.nextInt(n) + ".jpg";
            file1 = new File(sampleDir, fname);
        } while (file1.exists());
        if (file1.exists()) {
            file1.delete();
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        try {

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            file1.createNewFile();

            FileOutputStream fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();


        } catch (Exception e) {
            // A failed write is logged, and no path is published or scanned.
            System.out.println("save_error " + e);
            e.printStackTrace();
            Common.savedFilePath = null;
            return;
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
}
