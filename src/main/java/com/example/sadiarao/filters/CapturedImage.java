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

/**
 * Editing screen for one captured image. It loads the image from the file path extra and applies
 * EXIF orientation. It then caps the display size, builds the filter and effect lists, and sets ad
 * and watermark visibility from purchases. Finally it draws an optional date or text onto the
 * shown image.
 */
public class CapturedImage extends AppCompatActivity
        implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    public static final int FLIP_HORIZONTAL = 2;
    public static final int FLIP_VERTICAL = 1;
    public static RecyclerView filtersChild_rv;
    public static RecyclerView filtersNames_rv;
    public static TextView filterName;
    static File savedPath;
    public static LinearLayoutManager layoutManagerFiltersName;
    public static Boolean noneBoolean = false;
    public static Bitmap ifnullfound;
    public GoogleBilling F;
    public RelativeLayout PremiumLayout;
    public TextView BuyRemoveAds, FollowInstagram;
    FiltersAdapter filtersAdapter;
    FiltersNamesAdapter filtersNamesAdapter;
    public GoogleBilling bp;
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
    String folderName = "none";
    String folderNameEffects = "";
    int rescode;
    int position1 = 0, rateposition = 0, rateposition2 = 0;
    GestureListener gestureListener;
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
    FrameLayout adLayout;
    RelativeLayout backHome;
    ImageView effetsViewImage;
    RelativeLayout topPanel;
    SeekBar seekBar;
    ImageView opacityIntImage, waterMarkNew;
    int opacityInt;
    View layout2;
    TextView date, fbTV, instaTV, next;
    int width, height;
    int index;
    LinearLayoutManager layoutManager2;
    TextView watermark;
    TextView bright_tv, cntrst_tv, warm_tv, vignte_tv, blur_tv;
    SeekBar bright_seekbar, contrast_seekbar, warm_seekbar, vignette_seekbar, blur_seekbar;
    ImageView texture_baner_iv;
    int touchFltrPos;
    public ArrayList<JSONObject> globalJsonObjectArrayList = new ArrayList<>();
    ArrayList<JSONObject> globalJsonObjectArrayList2 = new ArrayList<>();

    private long mLastClickTime = 0;
    ArrayList<FilterItem> filtersList = new ArrayList<>();
    ArrayList<FilterItem> effectsList = new ArrayList<>();
    NewEffectsAdapter newEffectsAdapter;
    Boolean shareimage = true;

    String type = "free";
    String type1 = "free";
    int clickNumber = 0;

    ImageView pro_iv;
    Boolean efectswip = false, OpacityBoolean = false;
    Bitmap effectsbitmap, adjstBit2;
    Boolean touchBoolean = false;
    int i = 0;
    int filterCounter = 0;
    int delCounter = 0;
    MultiTouchListener ml = null;
    String imagePath = "";
    Boolean saveboolean = false;
    ArrayList<ImageView> counterTem = new ArrayList<>();
    ArrayList<ImageView> counterSaved = new ArrayList<>();
    int counterTemValue = 0;
    int saveCount = 0;
    float brightProgress = -1;
    int warmProgress = 50, vintageProgress = -50, blurProgress, contrastProgress;
    float brightProgressNew = -1;
    int warmProgressNew = 50, vintageProgressNew = -50, blurProgressNew, contrastProgressNew;
    String NewfilterName = "";
    ArrayList<ImageView> tempImagesList = new ArrayList<>();
    Bitmap bitforsave;
    Bitmap NewInstanceBitmap;
    Bitmap overlayBitmap;
    Bitmap filterBitmap;
    Bitmap resumeBitmap;
    String localPath, s3PathNew;
    Bitmap BackupBitmap;
    Bitmap forNnone;
    String countryCode = "";
    Boolean waterMarkVisibility = false;
    String noneName = "";

    private Canvas canvas;
    private Paint paint;
    private Bitmap baseBitmap;
    private Bitmap afterBitmap;
    Bitmap bitmap;
    private Canvas canvas2;
    private Paint paint2;
    private Bitmap baseBitmap2;
    private Bitmap afterBitmap2;
    Bitmap photoBitmap;

    private GestureDetector mGestureDetector;
    ImageView photo, photo2;
    PhotoFilter photoFilter;
    Uri myUri;
    int oldHeight, oldWidth;

    ImageView save_back, save_done;

    RecyclerView effect_child_recyclr;

    String onTouchOpacity = "1.0";

    int fBi, fBi2;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
            fBi = layoutManager1.findFirstVisibleItemPosition();
            fBi2 = layoutManager1.findLastVisibleItemPosition();
            // each filter category holds five child items
            filtersNamesAdapter.setSelection(fBi / 5);
            if (filtersNamesAdapter.selectedItem != fBi) {
                // The names row is scrolled to the category index, not the child position.
                filtersNames_rv.getLayoutManager().scrollToPosition(fBi / 5);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture so the detector keeps getting the later events it
            // needs to report a double tap.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            e.getX();
            e.getY();
            // A double tap swaps the bottom bar for the opacity controls.
            opacitylayout.setVisibility(View.VISIBLE);
            linearlayoutbotom.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    float x, y;
    Bitmap bitmapwithoutresize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.captured_image);

        adView = new AdView(this);
        context = this;
        adLayout = (FrameLayout) findViewById(R.id.adLayout);
        bp = new GoogleBilling(this, this, this);
        bp.startConnection();

        // The extra holds a file path. It is used with File and ExifInterface directly.
        if (getIntent().getStringExtra("imageUri") != null) {
            imagePath = getIntent().getExtras().getString("imageUri");
        }

        localPath = Common.SAVE_DIRECTORY + "/";
        s3PathNew = getResources().getString(R.string.s3path);

        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tm.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Locale myLocale = Locale.getDefault();
        String language = myLocale.getDisplayLanguage();

        // countryCode stays empty if the network reports none or the TelephonyManager call throws.
        // A fallback code is then chosen from the display language.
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
        // bitmap has not been decoded yet at this point, so forNnone is assigned null here.
        forNnone = bitmap;

        getView();

        try {
            // Both calls share one try, so an exception in Listners also skips adjustments().
            Listners();
            adjustments();
        } catch (Exception e) {
            e.printStackTrace();
        }

        photoFilter = new PhotoFilter();
        // Shared filter state is reset so a new image starts with the "none" filter at position 0.
        Common.okPos = 0;
        Common.filterforok = "none";


        Paper.init(this);
        // Both upper and lower case forms are matched, covering the network ISO value and the
        // fallback codes set above. In these countries the pro icon is always hidden.
        if (countryCode.equals("PRK") || countryCode.equals("prk") || countryCode.equals("IRN") || countryCode.equals("irn")) {
            pro_iv.setVisibility(View.GONE);
        } else {
            if (bp.isPurchased(getResources().getString(R.string.inapp_id)) || bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey))) {
                pro_iv.setVisibility(View.GONE);
            } else {
                pro_iv.setVisibility(View.INVISIBLE);
            }
        }

        watermark.setAlpha((float) 0.5);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Dopestyle.ttf");
        watermark.setTypeface(font);

        watermark.setVisibility(View.GONE);

        waterMarkNew.bringToFront();

        // Ads and the watermark are hidden only if billing is connected and a purchase is already
        // seen at this moment. Otherwise the non-purchased layout is shown.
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

        pref = getSharedPreferences("lomography", MODE_PRIVATE);

        editor = pref.edit();
        rescode = pref.getInt("rescode", 0);
        // The saved click count falls back to the current field value, 0.
        clickNumber = pref.getInt("click", clickNumber);

        final Boolean boolCheck = getPreferences(MODE_PRIVATE).getBoolean("SOME_KEY", true);

        if (boolCheck) {
            getPreferences(MODE_PRIVATE).edit().putBoolean("SOME_KEY", false).apply();
        }

        ifnullfound = BitmapFactory.decodeResource(getResources(), R.drawable.a);

        String model = Build.MANUFACTURER + " " + Build.MODEL;

        // The model string is manufacturer plus model, so each check matches that model prefix
        // anywhere in it. Listed models decode the full file and rotate it here. All others go
        // through ResizeBitmpas.decodeFile without a rotation step here.
        if (!model.contains("SM-G93") && !model.contains("SM-G95") && !model.contains("SM-G96") && !model.contains("SM-G97") && !model.contains("SM-G98")) {
            File f = new File(imagePath);
            if (f.exists() && f.length() > 0) {
                bitmap = ResizeBitmpas.decodeFile(f);
                NewInstanceBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                Toast.makeText(CapturedImage.this, "file is not found", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            // on these Samsung models the full file is decoded and its EXIF orientation applied here
            try {
                File f = new File(imagePath);
                if (f.exists() && f.length() > 0) {
                    Bitmap shitImg = BitmapFactory.decodeFile(String.valueOf(f));
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(Uri.parse("file://" + f));

                        // The ExifInterface constructor that takes an InputStream needs API 24, so
                        // older devices keep the decoded image unrotated at this step.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ExifInterface exif = new ExifInterface(inputStream);
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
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
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A second, full-size decode of the same file, rotated by its EXIF orientation and kept as
        // bitforsave. It is separate from the display bitmap, which is capped at 1548 below.
        bitmapwithoutresize = BitmapFactory.decodeFile(String.valueOf(imagePath));
        try {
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

            // For any other orientation the matrix stays identity and the pixels are only copied.
            // An IOException leaves the unrotated decode.
            bitmapwithoutresize = Bitmap.createBitmap(bitmapwithoutresize, 0, 0, bitmapwithoutresize.getWidth(), bitmapwithoutresize.getHeight(), matrix, true);

        } catch (IOException e) {
        }
        bitforsave = bitmapwithoutresize;

        // The original size is recorded before the 1548 cap is applied.
        oldHeight = bitmap.getHeight();
        oldWidth = bitmap.getWidth();

        resizeLayout();
        GetDate();

        // Only images with a side over 1548 are passed to the aspect-ratio resize; smaller ones
        // are shown as decoded.
        if (oldWidth > 1548 || oldHeight > 1548) {
            bitmap = Utils.resizeBitmapWithAspectRatio(1548, bitmap);
            photo.setImageBitmap(bitmap);
        } else {
            photo.setImageBitmap(bitmap);
        }

        // Mutable ARGB_8888 copy of the capped bitmap. Later work on bitmap does not change it.
        BackupBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        photo.setImageBitmap(bitmap);
        filterBitmap = bitmap;
        overlayBitmap = bitmap;
        resumeBitmap = bitmap;

        baseBitmap = bitmap;
        // Drawing target with the same size and config as baseBitmap; canvas and paint draw into
        // it.
        afterBitmap = Bitmap.createBitmap(bitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        canvas = new Canvas(afterBitmap);
        paint = new Paint();

        // A 150 by 150 version of the capped bitmap, with its own drawing target below.
        photoBitmap = Utils.resizeBitmap(bitmap, 150, 150);

        baseBitmap2 = photoBitmap;
        afterBitmap2 = Bitmap.createBitmap(photoBitmap.getWidth(), baseBitmap2.getHeight(), baseBitmap2.getConfig());
        canvas2 = new Canvas(afterBitmap2);
        paint2 = new Paint();

        mGestureDetector = new GestureDetector(new GestureListener());

        seekBar = (SeekBar) findViewById(R.id.opacitybar);
        // Ten steps map to alpha tenths in onProgressChanged.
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

                // Only user drags change the alpha, so setting progress in code leaves the overlay
                // alone.
                if (fromUser) {
                    try {
                        effetsViewImage = opacityIntImage;

                        // Progress runs 0 to 10 and the alpha string is built as "0." plus
                        // progress, so 3 gives 0.3; 10 is handled separately because "0.10" would
                        // parse as 0.1.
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

        addLayout();

        ///////////////////////////////EFFECTS LAYOUT///////////////////

        effectsList = JsonParser.loadEffectListJsonFromRaw2(this, "newalleffects");

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effectsNames_rv.setLayoutManager(llm);
        newEffectsAdapter = new NewEffectsAdapter(this, effectsList);
        effectsNames_rv.setAdapter(newEffectsAdapter);
        effectsNames_rv.setVisibility(View.GONE);

        ///////////////////////////////////FILTER//////////////////////////////////////////////////////
        filtersList = JsonParser.loadEffectListJsonFromRaw(this, "all");
        DataHelper.filterCategories = filtersList;
        ArrayList<JSONObject> filtersJSONList = JsonParser.loadJsonFromRaw(this, "all");
        String firstFilterName = "lightleaks1";

        // Each category's children are appended in category order, so a child's position divided
        // by five gives its category in the scroll listener. A category whose entry throws
        // JSONException adds no children.
        for (int i = 0; i < filtersList.size(); i++) {

            try {

                String gettingName = filtersJSONList.get(i).getString("filterName");
                // After the loop this holds the name of the last category read, not the first.
                firstFilterName = gettingName;
                globalJsonObjectArrayList.addAll(JsonParser.loadJsonFromRaw(this, gettingName));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String gettingfilterfor_child_rv = firstFilterName.toLowerCase();
        String gettingfilterItems_for_rv = "all";

        JsonParser.loadJsonFromRaw(this, gettingfilterfor_child_rv);

        layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filtersChild_rv.setLayoutManager(layoutManager2);
        filtersAdapter = new FiltersAdapter(this, globalJsonObjectArrayList, bitmap);
        filtersChild_rv.addItemDecoration(new SpacesItemDecoration(50,0));
        filtersChild_rv.setAdapter(filtersAdapter);
        filtersChild_rv.addOnScrollListener(onScrollListener);

        filtersList = JsonParser.loadEffectListJsonFromRaw(this, gettingfilterItems_for_rv);

        layoutManagerFiltersName = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filtersNames_rv.setLayoutManager(layoutManagerFiltersName);
        // The names adapter gets one slot per category.
        filtersNamesAdapter = new FiltersNamesAdapter(this, filtersList.size());
        filtersNames_rv.setAdapter(filtersNamesAdapter);


        // Both flags default to true, so with no saved settings the current date is drawn.
        if (pref.getBoolean("date_switch", true)) {
            if (pref.getBoolean("current", true)) {
                // The date view stays hidden. It only supplies the text that drawTextToBitmap
                // renders into the image.
                date.setVisibility(View.GONE);

                Calendar c = Calendar.getInstance();
                // Day, month and four-digit year separated by colons.
                SimpleDateFormat df = new SimpleDateFormat("dd:MM:yyyy");
                String formattedDate = df.format(c.getTime());

                date.setText(formattedDate.toString());
                Bitmap newPlaceTxt = Utils.drawTextToBitmap(this, bitmap, date);
                // Only the image view shows the text version; the bitmap field keeps the unmarked
                // image.
                photo.setImageBitmap(newPlaceTxt);

            } else if (pref.getBoolean("random_date", false)) {

                // Year bounds for the random date, 1900 to 2018.
                String random_date = createRandomDate(1900, 2018);
                date.setText("" + random_date);

                Bitmap newRandomTxt = Utils.drawTextToBitmap(this, bitmap, date);
                photo.setImageBitmap(newRandomTxt);

            } else if (pref.getBoolean("custom", false)) {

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

}
