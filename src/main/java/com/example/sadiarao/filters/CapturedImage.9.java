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
 * Shows a captured photo with its filters, overlays, date stamp and watermark, and saves or shares
 * the result. It also receives billing, interstitial and rewarded ad callbacks.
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
    Boolean shareimage;
    String filternameEvent;
    JSONObject globalJsonObject;
    private long mLastClickTime;
    SharedPreferences pref;
    int rescode;
    SharedPreferences.Editor editor;
    int clickNumber;
    Boolean waterMarkVisibility;
    int height, width;
    String folderName = "none", noneName;
    public ArrayList<JSONObject> globalJsonObjectArrayList;
    String type;
    String NewfilterName;
    int i;

    public void ApplyHipstamatic(int position) {
        resetClick();
        // Positions 25 to 29 each pick an overlay. Any other position only resets the color and
        // records the name. Glide loads asynchronously, so the photo changes after this method
        // returns.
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
        // v is a percentage. 100 gives 1.0 and leaves colors as they are, 50 gives half
        // saturation, and 0 gives full grayscale.
        float m = (float) (v / 100.0);
        ColorMatrix ma = new ColorMatrix();
        ma.setSaturation(m);
        paint.setColorFilter(new ColorMatrixColorFilter(ma));
        canvas.drawBitmap(src, 0, 0, paint);
        // src is recycled here, so callers must not draw or read it after this returns.
        src.recycle();
        return bmpMonochrome;

    }

    /**
     * x is used directly as the saturation factor: 0 is gray, 1 is unchanged and 2 doubles
     * saturation. this.bitmap must already be set.
     */
    public void setSaturation(int x) {

        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(x);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        // The filter on the view changes only what is displayed. filterBitmap receives a separate
        // mutable copy of this.bitmap.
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

    /**
     * Same as setSaturation, but it tints the given view. filterBitmap is still taken from
     * this.bitmap.
     */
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
         // position must be a valid index into globalJsonObjectArrayList. The object is stored
         // after it is applied so onResume can reapply it.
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
            // The overlay is set 10 ms later, after the synchronous steps below. It therefore
            // replaces the image that the mode branch at the end of this method sets.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String path;
                    // Overlay assets are looked up as "<filter name>/<overlay file>".
                    path = filterItem.getName() + "/" + filterItem.getOverlay();

                    Bitmap bitmap_overlay = Utils.getBitmapFromAsset(CapturedImage.this, path);
                    Bitmap mbitmap_overlay;
                    try {
                        // A missing asset or an unset photoBitmap ends in a NullPointerException
                        // here, and the view keeps its current image.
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
            // A color filter on an ImageView outlives later setImageBitmap calls, so this
            // grayscale also applies to the delayed overlay.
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
        // Needs at least three objects, each holding rColor, gColor and bColor. If an entry is
        // missing, the error is logged and nothing is applied.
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
            // All nine values are parsed before anything is drawn, so one bad value leaves the
            // view unchanged.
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


        // Each row builds one output channel from the input red, green and blue. Alpha passes
        // through and no offset is added. With a red row of 0.5, 0.5, 0, a pixel of (200, 100, 50)
        // gets red 150.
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
        // Also clears any grayscale left on the view by setSaturationBottom(0, ...).
        setSaturationBottom(1, waterMarkNew);

        // Identity matrix: every channel passes through unchanged.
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
        // rescode is 1 only after a share. Counting the click and then resetting rescode makes
        // each share count once, not on every resume.
        if (rescode == 1) {
            clickNumber = pref.getInt("click", 0);
            clickNumber++;
            editor.putInt("click", clickNumber);
            editor.commit();
        }

        rescode = 0;
        // waterMarkVisibility or any of the three purchases hides both watermarks, and nothing
        // here shows them again.
        if (waterMarkVisibility || bp.isPurchased(getResources().getString(R.string.inapp_id)) || bp.isPurchased(getResources().getString(R.string.CameraInAppkey)) || bp.isPurchased(getResources().getString(R.string.inAppkey))) {
            watermark.setVisibility(View.GONE);
            waterMarkNew.setVisibility(View.GONE);
        }
        // Any exception in this block is only logged, which can leave the date and photo partly
        // updated.
        try {
            if (noneName.equals("none")) {
                if (pref.getBoolean("date_switch", true)) {
                    baseBitmap = Utils.drawTextToBitmap(CapturedImage.this, baseBitmap, date);
                    photo.setImageBitmap(baseBitmap);
                } else {
                    date.setText("");
                    date.setVisibility(View.GONE);
                    photo.setImageBitmap(baseBitmap);
                }
            } else {
                if (pref.getBoolean("date_switch", true)) {
                    // The date source is chosen in this order: current date (on by default), then
                    // random, then custom text. If none applies, the date is hidden. onPause and
                    // onRestart follow the same order.
                    if (pref.getBoolean("current", true)) {
                        String timeStamp;
                        Calendar c = Calendar.getInstance();
                        // Two-digit day and month and a four-digit year, separated by colons.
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

                // Reapplies the last chosen filter once after returning, then sets shareimage so
                // later resumes skip it.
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
            // Binds the filter list again so its items reflect the purchase.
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
        // Sets the date text before the next onResume, which stamps that text onto the photo.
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
        // onRestart runs before onResume, so the text is fresh when onResume stamps it.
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

                // Discard closes the screen without saving anything.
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
        // A one-element array lets the inner listeners dismiss the dialog, since they can only
        // capture effectively final locals.
        final Dialog[] dialog = new Dialog[1];
        dialog[0] = new Dialog(CapturedImage.this);
        WindowManager.LayoutParams windowManager = dialog[0].getWindow().getAttributes();
        windowManager.dimAmount = 0.90f;
        dialog[0].getWindow().setAttributes(windowManager);
        dialog[0].getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        dialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog[0].getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog[0].setContentView(saveview);
        final Button yes = saveview.findViewById(R.id.yes);
        final ImageView crossave = saveview.findViewById(R.id.crossave);
        final Button no = saveview.findViewById(R.id.no);
        TextView try_pro = saveview.findViewById(R.id.try_pro);
        // Back presses and outside taps cannot close this dialog; only its buttons can.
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
                // Both buttons share mLastClickTime, so a second tap on either button within 200
                // ms of the last accepted one is ignored.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 200) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Utils.firebaseCustomClickEvent(CapturedImage.this, "filter_" + filternameEvent + filtersAdapter.selectedPosition);
                Utils.firebaseCustomClickEvent(CapturedImage.this, "saved_by_share");
                // Pro filters drop the visible watermark before the layout is captured.
                if (type.equals("pro")) {
                    watermark.setVisibility(View.GONE);

                }
                // With shareimage true, onResume does not reapply the selected filter after
                // sharing.
                shareimage = true;

                //getting the screenshot of the layout
                resizeLayout();
                FrameLayout mainlayout = findViewById(R.id.filters_frame_layout_inside2);
                mainlayout.setBackgroundColor(Color.TRANSPARENT);
                // The photo is hidden and the frame made transparent so the capture holds only the
                // overlays above it, not a second copy of the picture.
                photo.setVisibility(View.GONE);

                photo.setVisibility(View.GONE);

                Canvas c = new Canvas();
                // The layout is drawn at twice its size, so a 540x960 layout gives a 1080x1920
                // bitmap. That bitmap is then scaled to the size of bitmapwithoutresize before
                // being laid over it.
                Bitmap b = Bitmap.createBitmap(mainlayout.getWidth() * 2, mainlayout.getHeight() * 2, Bitmap.Config.ARGB_8888);
                c.setBitmap(b);
                c.scale((float) 2.0, (float) 2.0);
                mainlayout.draw(c);

                // The photo has to be shown again right after the draw, or it stays hidden once
                // the dialog closes.
                photo.setVisibility(View.VISIBLE);
                photo.setVisibility(View.VISIBLE);

                Bitmap ss = Utils.overlayBitmaps(bitmapwithoutresize, bitforsave);
                int height2 = bitmapwithoutresize.getHeight();
                int wi = bitmapwithoutresize.getWidth();
                Bitmap resized = getResizedBitmap(b, height2, wi);
                Bitmap ref = Utils.overlayBitmaps(ss, resized);
                // "saku" and "duotone" put the overlays on bitforsave alone, and "none" puts them
                // on bitmapwithoutresize alone. Every other folder uses bitforsave already laid
                // over bitmapwithoutresize.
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

                // Tells the next onResume to count this share as one click once the user comes
                // back from the share sheet.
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
                // Until "rating" is stored as true, saving shows the rating prompt instead of an
                // interstitial.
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

}
