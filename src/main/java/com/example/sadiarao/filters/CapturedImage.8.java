package com.example.sadiarao.filters;
import com.lomographic.vintage.camera.filters.R;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import app.feature.S3Utils;
import com.example.sadiarao.filters.Utility.GoogleBilling;
import com.example.sadiarao.filters.Utility.AdManager;
import com.example.sadiarao.filters.Utility.RGB_Item;
import com.example.sadiarao.filters.Utility.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import java.io.File;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {
    ImageView photo;
    int oldWidth, oldHeight;
    Bitmap bitforsave, bitmap, filterBitmap, overlayBitmap;
    private Bitmap afterBitmap;
    private Paint paint;
    private Canvas canvas;
    private Bitmap baseBitmap;

    SharedPreferences pref;
    Bitmap resumeBitmap, NewInstanceBitmap, forNnone, bitmapwithoutresize;
    String localPath;
    String s3PathNew;
    /**
     * This is a boxed Boolean that stays null until first assigned, so unboxing it before then
     * throws.
     */
    Boolean efectswip;

    /**
     * "none" means no overlay folder is chosen, and several branches use it to hide the watermark.
     */
    String folderName = "none", folderNameEffects = "";
    TextView watermark, date;
    Dialog dialog;
    String imagePath;
    int touchFltrPos;
    public GoogleBilling bp;

    String type;
    int i;

    /**
     * Applies saturation s to the view as a live filter and bakes it into afterBitmap. 0 gives
     * grayscale and 1 leaves colours as they are.
     */
    public void setSaturationForMode(int s) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(s);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        photo.setColorFilter(f);
        // Canvas needs a mutable bitmap, hence the mutable copy. Drawing the copy onto itself
        // applies the saturation matrix in place and leaves bitmap untouched.
        baseBitmap = bitmap.copy(bitmap.getConfig(), true);
        Paint paint = new Paint();
        paint.setColorFilter(f);
        Canvas canvas = new Canvas(baseBitmap);
        canvas.drawBitmap(baseBitmap, 0, 0, paint);
        afterBitmap = baseBitmap;
    }

    /**
     * Applies one filter described by package_detail to the given view. The overlay is deferred,
     * while RGB and saturation run at once.
     */
    public void applyEffect5(JSONObject package_detail, RoundedImageView photo) {
        try {
            // getInt and getString throw when a key is missing, so every key here is required. One
            // missing key skips the whole filter through the catch at the end.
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


            // An empty type counts as free.
            if (type.equals("")) {
                type = "free";
            }

            if (type.equals("pro")) {
                // A pro filter is applied only when all three in-app ids report purchased.
                // Otherwise the method returns before the watermark, overlay or RGB steps run.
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
                // The overlay work is posted to run 100 ms later on this thread's looper, so the
                // RGB and saturation steps below always finish first and the overlay blend is
                // drawn over their result. Creating a Handler this way needs a thread with a
                // Looper.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        final String ekhane = folderName + "/" + overlay;
                        Bitmap bitmap_overlay = Utils.getBitmapFromAsset(CapturedImage.this, ekhane);

                        Bitmap overlay;
                        try {
                            // When the asset cannot be loaded this returns before drawing, so the
                            // view keeps its current image and efectswip is left as it was.
                            overlay = Bitmap.createScaledBitmap(bitmap_overlay, oldWidth, oldHeight, false);
                        } catch (NullPointerException npe) {
                            return;
                        }

                        if (!motion.equals("none")) {
                            if (motion.equals("taliA")) {
                                try {
                                    // Running out of memory here is caught and the view keeps its
                                    // previous image. A motion name not listed below draws
                                    // nothing.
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
                            // The saturation step fills afterBitmap and tints the view, while the
                            // blends below read from bitmap.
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
                                // Drawing NewInstanceBitmap onto itself with saturation 0 grays it
                                // in place. Choosing SRC again has no further effect, because gray
                                // input stays gray.
                                canvas.drawBitmap(NewInstanceBitmap, 0, 0, paint);


                                // Noise is applied to a new copy of the scaled overlay, never to
                                // the overlay itself.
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
                            // With no motion and no mode, the plain overlay helper is used.
                            Bitmap output = Utils.overlayBitmaps(bitmap, overlay);
                            photo.setImageBitmap(output);
                        }
                        efectswip = false;
                    }
                }, 100);
            }

            //RGB
            if (rgb.equals("yes")) {
                // rgbArray needs at least three objects, with rows 0, 1 and 2 giving the red,
                // green and blue output rows. A shorter array throws JSONException, which ends
                // this method; an overlay already posted above still runs.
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


    /**
     * Applies one filter to the activity's own photo view, fetching the overlay remotely when the
     * asset is missing.
     */
    public void applyEffectsMethod(final String overlay, String rgb, String alpha, String hue, String contrast, String brightness, final String saturation, final String blur, final String mode, String diff, final String motion, int index, final JSONObject package_detail) {

        watermark.setVisibility(View.GONE);
        if (overlay.equals("none")) {
            photo.setImageURI(Uri.fromFile(new File("none")));
        }


        // Index 0 is the no-filter entry: it restores forNnone and makes it the resume image.
        if (index == 0) {
            photo.setImageBitmap(forNnone);
            resumeBitmap = forNnone;
        }

        //overlay
        if (!overlay.equals("none")) {
            // Marks an overlay as pending before the delayed work is posted.
            efectswip = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    String path = folderName + "/" + overlay;
                    Bitmap bitmap_overlay1 = Utils.getBitmapFromAsset(CapturedImage.this, path);

                    // If the asset is missing, the overlay is downloaded while a non-cancelable
                    // progress dialog blocks input until the download completes.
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
                                        // dismiss is guarded because it can throw once the
                                        // activity window is gone.
                                        if (dialog.isShowing())
                                            dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // decodeFile returns null when the file is missing or cannot
                                    // be decoded, and that null goes on to FunctionToPerform.
                                    Bitmap bitmap_overlay = BitmapFactory.decodeFile(Common.SAVE_DIRECTORY + "/" + path);
                                    FunctionToPerform(bitmap_overlay, motion, mode, saturation, package_detail, alpha);

                                } else {
                                    // On a failed download the shared Common.assetBitmap is used
                                    // instead and the user is told through a toast.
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


    /**
     * Returns a new bitmap of the same size and config as src with random gray noise; src is only
     * read.
     */
    public static Bitmap applyFleaEffect(Bitmap src, int threshold) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] colors = new int[width * height];
        src.getPixels(colors, 0, width, 0, 0, width, height);

        Random random = new Random();

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // nextInt(101) yields 0 to 100. With threshold 10, 91 of those 101 values pass, so
                // about 90% of pixels get noise; threshold 0 hits every pixel and anything above
                // 100 hits none.
                int rand = random.nextInt(101);

                if (rand >= threshold) {
                    int index = y * width + x;

                    int randx = random.nextInt(255);

                    // OR-ing with Color.rgb forces alpha to 0xFF and can only raise channel bits,
                    // never clear them. For example, 0x80102030 | rgb(0x40,0x40,0x40) gives
                    // 0xFF506070, so the noise only brightens.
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
        // This is Android's 4x5 colour matrix with no offsets and alpha passed through. Each
        // output channel is a weighted sum of the inputs, clamped to 0..255. For example, a first
        // row of 0.5, 0.5, 0 turns R=200, G=100 into R'=150.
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

        // From here on afterBitmap, overlayBitmap, resumeBitmap and filterBitmap all point at one
        // bitmap object, so an in-place edit through any of them shows through all four.
        afterBitmap = overlayBitmap = resumeBitmap = filterBitmap;

        // The matrix is applied to a full-resolution ARGB_8888 copy, so bitmapwithoutresize itself
        // stays unchanged. Drawing that copy onto itself with the same paint gives the saved image
        // the same colour matrix as the preview.
        Bitmap bitmapsave = bitmapwithoutresize.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapsave);
        canvas.drawBitmap(bitmapsave, 0, 0, paint);

        //Date and watermark

        bitforsave = bitmapsave.copy(Bitmap.Config.ARGB_8888, true);
        if (folderName.equals("none")) {
            watermark.setVisibility(View.GONE);
        } else if (folderName.equals("saku") || folderName.equals("duotone") || folderName.equals("color2")) {
            // The date is stamped only for the saku, duotone and color2 folders, and only while
            // date_switch is on. The preference defaults to true when it was never set.
            if (pref.getBoolean("date_switch", true) == false) {
                date.setVisibility(View.GONE);
            } else if (pref.getBoolean("date_switch", true) == true) {
                // afterBitmap takes whatever drawTextToBitmap returns, so the preview shows the
                // stamped version.
                afterBitmap = Utils.drawTextToBitmap(CapturedImage.this,afterBitmap,date);
                photo.setImageBitmap(afterBitmap);
            }
        }
    }


    /**
     * The photo parameter shadows the photo field, so the result goes to the view passed in.
     */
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
        // Unlike setValuesClick, the filtered copy itself becomes bitforsave and the four bitmap
        // fields are not made to alias.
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
        // The identity matrix leaves every pixel unchanged, so this draw just copies baseBitmap
        // into the canvas's bitmap.
        float[] val = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        ColorMatrix cm = new ColorMatrix();
        cm.set(val);
        paint.setColorFilter(new ColorMatrixColorFilter(val));
        canvas.drawBitmap(baseBitmap, new Matrix(), paint);
        // The view is set from afterBitmap, not from baseBitmap.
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
        // folderNameEffects starts as "", not "none", so by default this branch does not hide the
        // watermark.
        if (folderNameEffects.equals("none")) {
            watermark.setVisibility(View.GONE);
        }

    }

}
