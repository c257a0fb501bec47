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
    String  imagePath, folderName = "none", folderNameEffects = "", s3PathNew;
    RecyclerView effect_child_recyclr, effectsNames_rv;
    FiltersAdapter filtersAdapter;
    JSONObject globalJsonObject;
    Boolean efectswip;
    String onTouchOpacity;
    ArrayList<ImageView> counterTem;
    ArrayList<ImageView> tempImagesList;
    int oldWidth, i, oldHeight, filterCounter, width, height, rateposition, opacityInt;
    RelativeLayout opacitylayout;
    Boolean touchBoolean, OpacityBoolean, waterMarkVisibility;
    private long mLastClickTime;
    private GestureDetector mGestureDetector;
    MultiTouchListener ml;
    ImageView opacityIntImage;
    SeekBar seekBar;
    ArrayList<FilterItem> filtersList;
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
    Dialog dialog,dialog2;

    public boolean getSharedPrefs() {
        boolean isAllowed = getSharedPreferences("MyPrefs",MODE_PRIVATE).getBoolean("allowed",false);
        return isAllowed;
    }

    /**
     * Mirrors the whole bitmap: type 1 flips top to bottom, type 2 flips left to right. Any other
     * type returns null, so callers must handle a null result.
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
     * Height comes before width in the parameters. Each axis is scaled on its own, so the aspect
     * ratio is kept only if the caller keeps it. For example, 1000x500 to newWidth 500 and
     * newHeight 250 scales both axes by 0.5.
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
        return resizedBitmap;
    }

    // Fits the inner frame to the original image's aspect ratio once it has been measured
    public void resizeLayout()
    {
        final FrameLayout resizeFram  = findViewById(R.id.filters_frame_layout_inside2);
        ViewTreeObserver vto2 = resizeFram.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Remove the listener first so the resize runs once. Changing the layout params
                // starts another layout pass, which would fire this listener again.
                resizeFram.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                width = resizeFram.getMeasuredWidth();
                height = resizeFram.getMeasuredHeight();
                ViewGroup.LayoutParams params = resizeFram.getLayoutParams();

                // The branch depends on the current bitmap's shape, but the ratio uses oldWidth
                // and oldHeight. These are expected to describe the same image.
                if(bitmap.getWidth() > bitmap.getHeight()) {
                    // For landscape or square images, keep the measured width and derive the
                    // height. For example, a 1200x800 original in a 900 px wide frame gives a
                    // height of 600.
                    params.height = (int) ((float)oldHeight/oldWidth * width);
                    resizeFram.setLayoutParams(params);
                }
                else if(bitmap.getHeight() > bitmap.getWidth())
                {
                    // For portrait images, keep the measured height and derive the width. For
                    // example, an 800x1200 original in a 900 px tall frame gives a width of 600.
                    params.width = (int) ((float)oldWidth/oldHeight * height);
                    resizeFram.setLayoutParams(params);
                }
                else
                {
                    params.height = (int) ((float)oldHeight/oldWidth * width);
                    resizeFram.setLayoutParams(params);
                }
            }
        });

    }

    // On Effects Method
    public void effectsClick(String effectname, int possition) {
        logGeneralEvent(this, "gallery_effects", effectname + possition);
        // baseBitmap must already be set, because its size and config are used for the working
        // bitmap.
        afterBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
        canvas = new Canvas(afterBitmap);
        paint = new Paint();
        rateposition++;
        // "none" is matched ignoring case. It clears the effect state and shows the unfiltered
        // bitmap without a watermark.
        if (effectname.equalsIgnoreCase("none")) {
            type = "free";
            folderNameEffects = "none";
            resetClickEffects();
            photo.setImageURI(Uri.fromFile(new File("none")));
            photo.setImageBitmap(bitmap);
            watermark.setVisibility(View.GONE);
        } else {
            folderNameEffects = effectname.toLowerCase();
            // The effect list is read from the raw resource named by the lowercased effect name.
            // possition must be a valid index into it.
            globalJsonObjectArrayList2 = JsonParser.loadJsonFromRaw(this, effectname.toLowerCase());
            leftSwipClickEffects(possition, effectname, folderNameEffects);
        }
        if (efectswip) {
        }
    }

    /**
     * Returns a new bitmap with the same size and config, with bmp1 drawn at the origin.
     */
    private Bitmap overlay(Bitmap bmp1) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bmp1, 0, 0, null);
        return bmOverlay;
    }

    // Left Swipe Click Function for Effects
    private void leftSwipClickEffects(int possition, String effectname, String folderNameEffects) {
        JSONObject obj = globalJsonObjectArrayList2.get(possition);
        applyEffect2(obj, effectname, folderNameEffects);
        // applyEffect2 only schedules the overlay, so globalJsonObject is updated before the
        // bitmap is shown.
        globalJsonObject = obj;
    }

    /**
     * Adds one new overlay ImageView for effectsbitmap on top of the existing effect views.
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

                // Height comes from the measured width and width from the measured height. For
                // example, with a 1000x500 original and an 800x600 frame, height = 0.5 × 800 = 400
                // and width = 2 × 600 = 1200.
                float ratio = (float) oldHeight / oldWidth;
                int result = (int) (ratio * width);
                ViewGroup.LayoutParams params2 = layout.getLayoutParams();
                params2.height = result;
                layout.setLayoutParams(params2);
                params2.width = (int) ((float) oldWidth / oldHeight * height);
                layout.setLayoutParams(params2);

            }
        });

        if (filterCounter < 0) {
            filterCounter = 0;
        }

        // filterCounter runs from 1 to 10. Once it reaches 10 it stops increasing and the limit
        // message is shown.
        if (filterCounter < 10 && filterCounter >= 0) {
            filterCounter = filterCounter + 1;
            Log.e("contrr:", String.valueOf(filterCounter));

            effetsViewImage.setImageBitmap(effectsbitmap);
            effetsViewImage.setId(++i);
            // The second setId overrides the first, so the view's id equals its filterCounter
            // value. The touch handler reads this id back as opacityInt. i is still incremented.
            effetsViewImage.setId(filterCounter);
            tempImagesList.add(effetsViewImage);
            counterTem.add(effetsViewImage);
        } else {
            Toast.makeText(CapturedImage.this, "" + getResources().getString(R.string.effects_limit), Toast.LENGTH_SHORT).show();
        }
        FrameLayout viewEffect = findViewById(R.id.viewEffect);
        // Insert at index 0, then bringToFront moves the view to the end of the child list, so it
        // draws above the earlier effects.
        viewEffect.addView(effetsViewImage, 0, details);
        effetsViewImage.bringToFront();

        // The opacity touch listener is attached only if OpacityBoolean is true when the view is
        // created.
        if (OpacityBoolean) {
            effetsViewImage.setOnTouchListener(touchMethod2());
        }
        // Clears the flag that applyEffect2 sets when an overlay is pending.
        efectswip = false;
    }

    @Override
    public void onPurchased(Purchase purchase) {
        Log.d("Resumepause", "Purchased");

        watermark.setVisibility(View.GONE);
        waterMarkNew.setVisibility(View.GONE);
        adLayout.setVisibility(View.GONE);
        btnAdsRemov.setVisibility(View.GONE);

    }

    @Override
    public void onBillingError(int errorCode) {
        // Ads are used as the fallback only for billing error code 3 and only when a network is
        // available.
        if (errorCode == 3 && Util.isNetworkAvailable(this)) {
            AdManager.loadInterstial(this, this);
            AdManager.loadRewardedAd(this, this);
            if (adLayout != null) {
                adLayout.setVisibility(View.VISIBLE);
                // Posting waits until adLayout has been laid out before the banner loads.
                adLayout.post(this::loadBanner);
            }
        }

    }

    @Override
    public void onAdLoaded() {
        if(waterMarkVisibility) {
            waterMarkNew.setVisibility(View.GONE);
        }

    }

    public void applyEffect2(final JSONObject obj, final String effectname, final String folderNameEffects) {


        try {
            // Both "index" and "overlay" must be present. A missing key throws JSONException, and
            // no effect is applied.
            obj.getInt("index");
            final String overlay = obj.getString("overlay");
            if (overlay.equals("none")) {
                photo.setImageURI(Uri.fromFile(new File("none")));
            }
            if (!overlay.equals("none")) {
                efectswip = true;

                // The Handler is bound to the calling thread's looper, so the 100 ms delayed work
                // runs on the UI thread.
                final android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The asset or download path is the effect folder plus the overlay file
                        // name, for example "vintage/overlay1.png".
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
                                // Not cancelable, so the dialog stays until the download callback
                                // dismisses it.
                                dialog.setCancelable(false);

                                Log.d("effectsPath", localPath + effectsPath + "::::" + s3PathNew + effectsPath);

                                // The file is saved under localPath, which onCreate builds
                                // from Common.SAVE_DIRECTORY, and is read back from that same
                                // directory.
                                S3Utils.download(CapturedImage.this, localPath + effectsPath, s3PathNew + effectsPath, new S3Utils.CompletionListener() {
                                    @Override
                                    public void onCompleted(Exception e) {
                                        if (e == null) {
                                            try {
                                                // Dismissal is guarded because the dialog may no
                                                // longer be attached if the activity has gone away.
                                                if (dialog.isShowing()) {
                                                    dialog.dismiss();
                                                }
                                            } catch (Exception exp) {
                                                exp.printStackTrace();
                                            }
                                            String filename = Common.SAVE_DIRECTORY + "/" + effectsPath;
                                            // decodeFile returns null for an unreadable file,
                                            // which leaves the new effect view empty.
                                            effectsbitmap = BitmapFactory.decodeFile(filename);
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
                                Toast.makeText(CapturedImage.this, "" + getResources().getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            try {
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



    public MultiTouchListener touchMethod2() {

        // Wraps MultiTouchListener so that, in opacity mode, touching an effect view also syncs
        // the opacity slider to it.
        ml = new MultiTouchListener(CapturedImage.this, effetsViewImage) {
            public boolean onTouch(View view, MotionEvent event) {
                if (OpacityBoolean) {


                    mGestureDetector.onTouchEvent(event);
                    opacityIntImage = (ImageView) view;
                    opacityInt = opacityIntImage.getId();
                    if (opacityIntImage != null) {

                        onTouchOpacity = String.valueOf(opacityIntImage.getAlpha());

                        // Alpha is mapped to slider steps as text. For example, 0.5 becomes "5"
                        // and then progress 5, and 1.0 stays "1.0" and maps to 10. This assumes
                        // alpha is a multiple of 0.1: 0.75 would become 75.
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
                // Always delegates so that dragging and scaling keep working in both modes.
                return super.onTouch(view, event);
            }

        };
        return ml;

    }

    public void recyclClick(int position) {
        effectsNames_rv.getLayoutManager().scrollToPosition(position);
    }

    public void effectNoneClick(String None) {
        layout.removeAllViews();
        // Resets the counter so the next effect view gets id 1 again.
        filterCounter = 0;
    }

    // Touch handling on the preview frame: a short tap re-applies the current filter
    public void onTouchFilters() {
        // A tap is an ACTION_DOWN to ACTION_UP interval shorter than 200 ms. Only taps re-apply
        // the selected filter.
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
                                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                                if (clickDuration < MAX_CLICK_DURATION) {

                                    filtersClick(folderName, filtersAdapter.selectedPosition);
                                    if (pref.getBoolean("random_date", false)) {
                                        // The year bounds 1900 and 2018 are passed to
                                        // createRandomDate for the date stamp.
                                        String txt = createRandomDate(1900, 2018);
                                        date.setText("" + txt);
                                    }
                                }
                            }
                        }

                    }


                    // This snapshot is scheduled for every touch event, not only taps, whenever
                    // touchBoolean is true.
                    final android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            FrameLayout framelayout_inside = findViewById(R.id.filters_frame_layout_inside);
                            layout.setVisibility(View.GONE);


                            framelayout_inside.buildDrawingCache();
                            // Copy before destroyDrawingCache, which releases the cache bitmap
                            // owned by the view.
                            Bitmap bitmap = framelayout_inside
                                    .getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);

                            BitmapDrawable ob = new BitmapDrawable(bitmap);

                            framelayout_inside.setBackgroundDrawable(ob);

                            framelayout_inside.destroyDrawingCache();

                            // The snapshot is replaced by bitmapwithoutresize composited with
                            // bitforsave, and that result goes to the selected thumbnail.
                            bitmap = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);

                            if (overlayImageView != null) {
                                // type must be set before touches arrive. Pro filters update the
                                // thumbnail only if one of the three in-app keys is purchased.
                                if (!type.equals("pro") || bp.isPurchased(getResources().getString(R.string.inapp_id)) ||  bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey)))
                                    overlayImageView.setImageBitmap(bitmap);
                                layout.setVisibility(View.VISIBLE);

                            }

                        }
                    }, 100);
                }
                // Consumes every event so the frame keeps receiving the rest of the gesture.
                return true;
            }

        });

    }

    private void showInterstitial() {
        // Buyers with a connected billing client see no ad. Only one dialog is dismissed, and
        // dialog2 takes precedence.
        if (bp.isConnected() && bp.isPurchasedAny(Constants.getInAppKey())) {
            if (dialog2 != null) {
                dialog2.dismiss();
            } else if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            // If the interstitial is not loaded yet, this call only starts loading it, and nothing
            // is shown now.
            if (AdManager.isInterstialLoaded()) {
                AdManager.showInterstial(CapturedImage.this, this);
            } else {
                AdManager.loadInterstial(CapturedImage.this, this);
            }
        }
    }

    private void addLayout()
    {
        // Builds one button for each entry in the "all" effect list.
        filtersList = JsonParser.loadEffectListJsonFromRaw(this, "all");
        final LinearLayout buttons_layout = (LinearLayout) findViewById(R.id.buttons_layout);

        for (int i = 0; i < filtersList.size(); i++) {
            // A fresh working bitmap is allocated for each filter, each one sized like
            // baseBitmap2.
            afterBitmap2 = Bitmap.createBitmap(baseBitmap2.getWidth(), baseBitmap2.getHeight(), baseBitmap2.getConfig());
            canvas2 = new Canvas(afterBitmap2);
            paint2 = new Paint();
            final View layout = LayoutInflater.from(this).inflate(R.layout.item_filters, buttons_layout, false);

            final RelativeLayout layout1 = layout.findViewById(R.id.filterItemBtn);
            // The static filterName ends up holding the last item's label. The local declared
            // below shadows it inside this loop.
            filterName = layout.findViewById(R.id.filter_txt);
            final TextView proText = layout.findViewById(R.id.proText);
            final LinearLayout filter_layout = layout.findViewById(R.id.filter_layout);

            final ImageView filtrImg = layout.findViewById(R.id.filtr_img);
            final ImageView filtrImg2 = layout.findViewById(R.id.filtr_img2);
            final TextView filterName = layout.findViewById(R.id.filter_txt);
            // Button ids are the filter indexes 0 to size-1, in list order.
            layout1.setId(i);
            buttons_layout.addView(layout1);
            proText.setTextColor(Color.GREEN);

            resetClickBottom(filtrImg);

            setView(filterName, filtrImg, filtrImg2, filtersList.get(i), filter_layout, proText);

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

                    // Reset every button's style before highlighting the tapped one.
                    Utils.resetLayoutspro(CapturedImage.this, filtersList.size(), buttons_layout);
                    filtersClick(filterName.getText().toString(), filtersAdapter.selectedPosition);
                    filter_layout.setBackgroundResource(R.drawable.round_corner_selected);
                    filterName.setTextColor(Color.BLACK);
                    filterName.setBackgroundResource(R.drawable.round_corner_selected);
                    // Later touch snapshots are drawn into this item's second image.
                    overlayImageView = filtrImg2;
                    final android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            resizeLayout();
                            // Here, layout is the inflated item view, not the activity's field.
                            // Both are hidden so the screenshot leaves them out, then shown again
                            // afterwards.
                            CapturedImage.this.layout.setVisibility(View.INVISIBLE);
                            layout.setVisibility(View.INVISIBLE);

                            frameLayout.buildDrawingCache();
                            Bitmap bitmap = frameLayout
                                    .getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);

                            BitmapDrawable ob = new BitmapDrawable(bitmap);

                            frameLayout.setBackgroundDrawable(ob);

                            frameLayout.destroyDrawingCache();

                            FrameLayout frameLayout2 = findViewById(R.id.filters_frame_layout_inside2);

                            // The same purchase gate as the touch handler. Locked pro filters keep
                            // their old thumbnail.
                            if (!type.equals("pro") || bp.isPurchased(getResources().getString(R.string.inapp_id)) ||  bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey)))
                            {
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
}
