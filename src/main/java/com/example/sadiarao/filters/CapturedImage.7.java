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
 * Screen that applies filter presets to a captured photo and opens the premium screen for pro
 * filters when the user lacks a purchase.
 */
public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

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
    int width;
    int height;

    Bitmap bitforsave;
    Bitmap bitmapwithoutresize;
    Bitmap BackupBitmap;

    int index;
    private Paint paint;
    private Canvas canvas;

    private Bitmap afterBitmap;
    private Bitmap baseBitmap;


    Bitmap NewInstanceBitmap;

    Bitmap forNnone;

    ImageView photo;
    TextView date;

    /**
     * Set to "none" or to the lower-cased filter name on each filter click.
     */
    String folderName = "none"; //by deafult none

    Boolean efectswip;
    Boolean touchBoolean;
    String NewfilterName;
    String noneName;
    int touchFltrPos;

    public static void setView(TextView header, ImageView imageView, ImageView imgLock, FilterItem filter, LinearLayout linearLayout, TextView mytext) {
        // An empty filter name throws at substring(0, 1). A one-letter name just becomes
        // uppercase.
        header.setText(filter.getName().substring(0, 1).toUpperCase() + filter.getName().substring(1));

        if (filter.getType().equals("empty")) {
            linearLayout.setBackgroundResource(R.drawable.round_corner_effects);
        } else if (filter.getType().equals("free")) {
            linearLayout.setBackgroundResource(R.drawable.round_corner);
            mytext.setText("free");
        } else if (filter.getType().equals("pro")) {
            header.setBackgroundColor(Color.parseColor("#CE9646"));
            mytext.setText("pro");
            // This resource replaces the colour set just above as the header background.
            header.setBackgroundResource(R.color.proText);
        }
    }

    // For Photo Effetcs
    public void filtersClick(final String filterName, final int position) {

        noneName = filterName;

        logGeneralEvent(CapturedImage.this, "gallery_filters", filterName + position);

        Log.d("itemClickFilters", filterName + position);

        filterNameforOk = filterName;

        posForOk = position;

        touchBoolean = true;

        NewfilterName = "";

        filternameEvent = filterName;

        // Selection fields above are recorded even while an effect is in progress. Only the bitmap
        // work is skipped. efectswip is a Boolean, so it must be set before the first click or
        // unboxing throws outside the try.
        if (efectswip) {
            return;
        }

        afterBitmap = Bitmap.createBitmap(BackupBitmap.getWidth(), BackupBitmap.getHeight(), BackupBitmap.getConfig());
        canvas = new Canvas(afterBitmap);
        paint = new Paint();

        photo.clearColorFilter();

        photo.clearColorFilter();

        baseBitmap = BackupBitmap.copy(Bitmap.Config.ARGB_8888, true);


        rateposition++;

        try {
            if (filterName.equalsIgnoreCase("none")) {

                Log.e("myDuotone", " if none");

                type = "free";
                folderName = "none";


                resetClick();
                photo.setImageBitmap(forNnone);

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

                    leftSwipClick(position);

                    if (pref.getBoolean("random_date", false)) {
                        String rr = createRandomDate(1900, 2018);
                        date.setText(rr);
                    }

                }

                // No premium prompt is shown for these country codes in either letter case. A null
                // countryCode throws here, and the catch below swallows it, so the prompt is
                // skipped.
                if (!countryCode.equals("PRK") && !countryCode.equals("prk") && !countryCode.equals("IRN") && !countryCode.equals("irn")) {

                    if (type.equals("pro")) {

                        // The premium screen opens only when none of the three products is owned.
                        // The check uses whatever type holds after leftSwipClick; in the "none"
                        // branch it was set to "free".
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
     * Unlike filtersClick, this method has no try block. Exceptions from resetClick2 or
     * leftSwipClick2 reach the caller.
     */
    public void filtersClick2(JSONObject jsonObject, String filterName, int position, RoundedImageView roundedImageView) {

        if (efectswip) {
            return;
        }


        // Sized from baseBitmap, so baseBitmap must already be set before the first call.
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
     * Setter for the index field; it returns nothing.
     */
    public void getIndex(int index) {
        this.index = index;
    }

    /**
     * Blocks repeat taps for 900 ms. A view that is already unclickable returns early, so only one
     * re-enable is ever queued per disable.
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
     * Builds three results from one layer. overlayBitmap is the shown image with the date drawn on
     * it. resumeBitmap is the same blend without the date. bitforsave is the full-size result used
     * for saving. The overlay string is checked first, and the motion modes run only when it is
     * "none".
     */
    public void FunctionToPerform(Bitmap layerBitmap, String motionRandomNumberString, String overlayRandomNumberString, String saturationRandomNumberString, JSONObject jsonObject, String vignetteRandomNumberString) {
        Bitmap newLayerBitmap = null;

        try {
            // If scaling fails, newLayerBitmap stays null. Every blend below then works on a null
            // layer.
            newLayerBitmap = Bitmap.createScaledBitmap(layerBitmap, baseBitmap.getWidth(), baseBitmap.getHeight(), true);
        } catch (Exception e) {
        }

        try {

            if (!pref.getBoolean("date_switch", true)) {

                date.setVisibility(View.GONE);

            }

            if (pref.getBoolean("date_switch", true)) {

                try {
                    resumeBitmap = Utils.drawTextToBitmap(CapturedImage.this, newLayerBitmap, date);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (!overlayRandomNumberString.equals("none")) {

                if (overlayRandomNumberString.equals("taliA")) {

                    try {

                        adustments2();
                        overlayBitmap = Utils.ResultOVERLAY(Utils.movementA(bitmap), newLayerBitmap);
                        resumeBitmap = Utils.ResultOVERLAY(Utils.movementA(bitmap), newLayerBitmap);


                        overlayBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);


                        photo.setImageBitmap(overlayBitmap);
                        // The saved copy is resized to the unresized source's dimensions, while
                        // the displayed one keeps baseBitmap's size.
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

                if (motionRandomNumberString.equals("rgbOver")) {

                    adustments2();
                    overlayBitmap = Utils.ResultOVERLAY(baseBitmap, newLayerBitmap);
                    resumeBitmap = Utils.ResultOVERLAY(baseBitmap, newLayerBitmap);
                    // newLayerBitmap is replaced by the dated composite. The saved image below
                    // therefore blends bitmapwithoutresize with that composite, not with the
                    // scaled layer.
                    newLayerBitmap = Utils.drawTextToBitmap(CapturedImage.this, overlayBitmap, date);
                    photo.setImageBitmap(newLayerBitmap);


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

                    // Canvas needs a mutable bitmap, so NewInstanceBitmap must be mutable here or
                    // this throws. It is drawn onto itself through a zero-saturation matrix.
                    Canvas c = new Canvas(NewInstanceBitmap);
                    Paint p = new Paint();
                    ColorMatrix cm = new ColorMatrix();
                    cm.setSaturation(0);
                    ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
                    p.setColorFilter(cmcf);

                    c.drawBitmap(NewInstanceBitmap, 0, 0, p);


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

                    // This time the full-size unscaled source is drawn desaturated into
                    // NewInstanceBitmap.
                    c1.drawBitmap(bitmapwithoutresize, 0, 0, p1);


                    // The flea effect runs on the layer that already received it above, so the
                    // saved image gets it applied twice.
                    Bitmap fleaBitmap1 = applyFleaEffect(newLayerBitmap, 5);

                    newLayerBitmap = fleaBitmap1;

                    bitforsave = ResultVintage3(bitmapwithoutresize, newLayerBitmap);
                    bitforsave = Utils.drawTextToBitmap(CapturedImage.this, bitforsave, date);
                } else if (motionRandomNumberString.equals("ADD")) {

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

                    if (jsonObject.getString("rgb").equals("yes")) {

                        // With rgb set to "yes", the saved image uses afterBitmap as its base
                        // instead of the full-size source.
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

                if (vignetteRandomNumberString.equals("1")) {
                    baseBitmap = vignettFiltr(baseBitmap, 70);
                    // This is derived from the just-vignetted baseBitmap, so it takes baseBitmap's
                    // dimensions rather than the unresized ones.
                    bitmapwithoutresize = vignettFiltr(baseBitmap, 70);
                }
                // This assignment overwrites any bitforsave set in the saturation or rgb blocks
                // above. Only the side effects of those calls carry over.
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


        // Only OutOfMemoryError and JSONException are caught above. Any other exception, including
        // one from a null newLayerBitmap, skips this reset and leaves efectswip unchanged.
        efectswip = false;

    }

    // Darkens the edges with a radial gradient whose radius shrinks as vignetteId grows
    public Bitmap vignettFiltr(Bitmap image, int vignetteId) {

        int width = image.getWidth();
        int height = image.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(image, 0f, 0f, new Paint());

        int imageWidth = width;

        int imageHeight = height;

        int size;
        if (imageWidth < imageHeight) {
            // Worked example with vignetteId 70 on a 1000x1500 image: height is the longer side,
            // so 1500*2/100 = 30, 30*70 = 2100, 2100/3 = 700, and the radius is 1500-700 = 800.
            // Integer division drops small sides: at 40 px, 40*2/100 is 0 and the radius stays the
            // full side. At vignetteId 150 or more the radius reaches zero or below, which
            // RadialGradient rejects.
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
        // Colour 0 is transparent and 0xFF000000 is opaque black. The centre stays clear up to 10%
        // of the radius, then fades to black at the rim. CLAMP keeps everything past the radius
        // fully black.
        int[] rgb = new int[3];
        rgb[0] = 0;
        rgb[1] = 0;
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


            // getInt and getString throw when a key is missing. The catch below then logs it and
            // nothing is applied. Every listed key, including the unused ones, must be present.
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

            // The copy is taken before the type check, so Common.assetBitmap is refreshed even
            // when a pro effect is not applied.
            Common.assetBitmap = baseBitmap.copy(baseBitmap.getConfig(), true);

            // The local index shadows the field, so the field set by getIndex is not changed here.
            touchFltrPos = index;


            // An empty type is treated as "free".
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
}
