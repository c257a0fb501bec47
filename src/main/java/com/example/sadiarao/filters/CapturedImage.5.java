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
 * Editing screen for a captured photo: five seekbars rebuild the preview from overlayBitmap, and
 * every change also refreshes bitforsave.
 */
public class CapturedImage extends AppCompatActivity implements GoogleBilling.GoogleBillingHandler, AdManager.CallBackInterstial, AdManager.CallBackRewardedAd {

    SeekBar bright_seekbar, contrast_seekbar, warm_seekbar, vignette_seekbar, blur_seekbar;
    ImageView photo;
    Bitmap bitmap, overlayBitmap, resumeBitmap, bitforsave, forNnone, adjstBit2, NewInstanceBitmap, bitmapwithoutresize;
    private Bitmap baseBitmap;
    int height, width;
    public static RecyclerView filtersChild_rv;
    float brightProgress;
    int i, contrastProgress, warmProgress, vintageProgress, blurProgress, blurProgressNew;
    String noneName;
    LinearLayoutManager layoutManager2;
    static File savedPath;
    public static Boolean noneBoolean = false;
    SharedPreferences pref;
    private RecyclerView.OnScrollListener onScrollListener;

    public void adjustments() {
        bright_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        contrast_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        warm_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        vignette_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        blur_seekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        adjstBit2 = bitmap;
        // Max is set before progress so 100 sits at the midpoint of 0..200. The listener is
        // attached afterwards, so this setup does not render anything.
        bright_seekbar.setMax(200);
        bright_seekbar.setProgress(100);
        bright_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                int i;

                // Maps 0..200 to -100..100. For example, progress 150 gives 50 and progress 30
                // gives -70.
                if (progress > 100)
                    i = progress - 100;
                else if (progress < 100)
                    i = (100 - progress) * -1;
                else
                    i = 0;


                // With noneBoolean set, adjustments start from the unfiltered bitmap instead of
                // the filtered overlay.
                if (noneBoolean == true) {
                    overlayBitmap = bitmap;
                }

                try {
                    Bitmap tempBitmap = overlayBitmap;
                    //SETTING TEMP//
                    try {
                        // Temperature degree is (progress - 50) / 150, which ranges from about
                        // -0.33 to 0.33. If this runs out of memory, tempBitmap stays
                        // overlayBitmap and the rest of the chain still runs.
                        tempBitmap = doTemperature(overlayBitmap, (float) (warm_seekbar.getProgress() - 50) / 150);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    Bitmap vignetteBitmap = vignett(tempBitmap, vintageProgress);

                    baseBitmap = changeBitmapBrightness(vignetteBitmap, i);
                    // resumeBitmap is a second render of the same input, so it is a separate
                    // bitmap from baseBitmap.
                    resumeBitmap = changeBitmapBrightness(vignetteBitmap, i);
                    forNnone = baseBitmap;
                    brightProgress = i;
                    photo.setImageBitmap(baseBitmap);

                    int h = bitmapwithoutresize.getHeight();
                    int w = bitmapwithoutresize.getWidth();

                    // bitforsave is rebuilt using the height and width of bitmapwithoutresize
                    // rather than the preview's size.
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

        // Default max is 100, so progress 100 is kept and stays at the midpoint once max becomes
        // 200.
        contrast_seekbar.setProgress(100);
        contrast_seekbar.setMax(200);
        contrast_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                int i;

                if (progress > 100)
                    i = progress - 100;
                else if (progress < 100) {
                    // The negative side is clamped to -80. For example, progress 0 gives -100,
                    // which becomes -80.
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

                    baseBitmap = changeBitmapContrast(vignetteBitmap, i);
                    resumeBitmap = changeBitmapContrast(vignetteBitmap, i);
                    forNnone = baseBitmap;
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

        warm_seekbar.setMax(100);
        warm_seekbar.setProgress(50);
        warm_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                if (noneBoolean == true) {
                    overlayBitmap = bitmap;
                }
                // The order here is vignette, then contrast, then temperature last.
                Bitmap vignetteBitmap = vignett(overlayBitmap, vintageProgress);

                Bitmap contrastBitmap = changeBitmapContrast(vignetteBitmap, contrastProgress);

                try {
                    int i = warm_seekbar.getProgress();
                    String abc = String.valueOf(i);
                    Log.e("myTag", abc);

                    // Progress 80 gives 30 / 150 = 0.2, and progress 50 gives 0, leaving colors
                    // unchanged.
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
                    tempBitmap = doTemperature(overlayBitmap, (float) (warm_seekbar.getProgress() - 50) / 150);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                try {
                    String vignett = String.valueOf(progress);
                    Log.e("myTag", vignett);

                    baseBitmap = vignett(tempBitmap, progress);

                    // vintageProgress is updated only after this render, so the chain uses the new
                    // progress argument directly.
                    baseBitmap = changeBitmapBrightness(baseBitmap, brightProgress);
                    resumeBitmap = changeBitmapBrightness(baseBitmap, brightProgress);
                    forNnone = baseBitmap;
                    vintageProgress = progress;
                    photo.setImageBitmap(baseBitmap);

                    // Unlike the other bars, vignette also reapplies blur on every progress
                    // change.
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

        blur_seekbar.setProgress(0);
        blur_seekbar.setMax(10);
        blur_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

                if (noneBoolean == true) {
                    overlayBitmap = bitmap;
                }

                // The order here is brightness, then temperature, then vignette, then blur.
                Bitmap adjustedBitmap = changeBitmapBrightness(overlayBitmap, brightProgress);
                try {
                    adjustedBitmap = doTemperature(adjustedBitmap, (float) (warm_seekbar.getProgress() - 50) / 150);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                try {
                    applyBlur(progress, vignett(adjustedBitmap, vintageProgress));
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

    void applyBlur(int progress, Bitmap overlayBitmap) {


        try {
            // At blur 0, the passed bitmap is ignored and baseBitmap resets to a mutable ARGB_8888
            // copy of NewInstanceBitmap.
            if (blur_seekbar.getProgress() == 0) {
                baseBitmap = NewInstanceBitmap.copy(Bitmap.Config.ARGB_8888, true);

            } else {
                // Adding 0.001 keeps the intensity above zero. For example, progress 3 gives
                // 3.001.
                BlurIt.with(CapturedImage.this).intensity(progress + .001f).Async(true).load(overlayBitmap).into(photo);
                BitmapDrawable drawable = (BitmapDrawable) photo.getDrawable();
                try {
                    // A null drawable makes getBitmap throw, so baseBitmap then falls back to a
                    // copy of NewInstanceBitmap.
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
     * Same as applyBlur, but the result is returned instead of stored, and bitforsave is left
     * untouched. The blur is still loaded into photo.
     */
    Bitmap applyBlurforNone(int progress, Bitmap overlayBitmap) {

        Bitmap bitmapBlur = overlayBitmap;

        try {
            if (blur_seekbar.getProgress() == 0) {
                bitmapBlur = NewInstanceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                // This call has a side effect: it loads the blurred image into photo even though
                // the caller only wants the return value.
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

    public void itemClick(int position) {

        try {
            filtersChild_rv.setLayoutManager(layoutManager2);
            // Moving past the saved "nameclickPos" scrolls to position * 5 + 5, otherwise to
            // position * 5 + 1. For position 2, that is 15 going forward and 11 going back.
            if (pref.getInt("nameclickPos", 0) < position) {
                // The scroll listener is detached around the programmatic scroll, so it does not
                // react to this jump.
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

    public void noneClick(String noneName) {
        resetClick();
        photo.setImageBitmap(baseBitmap);
        this.noneName = noneName;
        // Marks the "none" filter at position 0 for the later confirm step.
        Common.filterforok = "none";
        Common.okPos = 0;
        int h = bitmapwithoutresize.getHeight();
        int w = bitmapwithoutresize.getWidth();

        bitforsave = getResizedBitmap(baseBitmap, h, w);
    }

    //--------------Code to change temperature of image------------//
    public static Bitmap doTemperature(Bitmap src, float value) {
        // The shift sits in the alpha column, so it scales with pixel alpha. For an opaque pixel
        // at value 0.2, red gains about 51, green 25.5 and blue 12.75, which warms the image.
        // Negative values cool it.
        ColorMatrix cmatrix = new ColorMatrix(new float[]{
                1, 0, 0, value, 0,
                0, 1, 0, value / 2, 0,
                0, 0, 1, value / 4, 0,
                0, 0, 0, 1, 0
        });

        // The output uses the source's config and size.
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

    public Bitmap vignett(Bitmap bitmap, int progress) {
        Bitmap result;

        // This checks the seekbar, not the progress argument. At 0 it returns the input instance
        // itself, not a copy.
        if (vignette_seekbar.getProgress() == 0) {
            result = bitmap;
            return result;
        }

        // The output is always ARGB_8888, whatever the input's config.
        result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);



        android.graphics.Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0f, 0f, new Paint());

        int radius = 0;
        // The radius is based on the longer side. For a height of 1000, per is 20. Progress 60
        // gives 1000 - 1200 / 3 = 600, and progress 100 gives about 334. It never drops below
        // roughly a third of the side, so RadialGradient always gets a positive radius. Sides
        // under 50 give per 0, so the radius equals the side.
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

        // Stays transparent out to 68% of the radius, then fades to black at the radius. CLAMP
        // keeps everything beyond the radius black.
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
     * The contrast argument is not read. The filter follows the brightProgress and
     * contrastProgress fields as they are at call time.
     */
    public Bitmap changeBitmapContrast(Bitmap bmp, float contrast) {

        Bitmap bmpResult = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), bmp.getConfig());

        Canvas canvasResult = new Canvas(bmpResult);
        RectF canvasSize = new RectF();
        canvasSize.set(0, 0, bmp.getWidth(), bmp.getHeight());

        Paint paint = new Paint();

        paint.setColorFilter(ColorFilterGeneratorNew.adjustColor(brightProgress, contrastProgress));
        canvasResult.drawBitmap(bmp, null, canvasSize, paint);

        return bmpResult;
    }

    /**
     * The filter uses the brightness argument together with the contrastProgress field. The matrix
     * cm does not reach the paint.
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
     * Scales each channel by value / 255, so 255 leaves a channel unchanged. For example, g = 230
     * multiplies green by about 0.90.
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


    /**
     * The matrix is built into a local ColorMatrix only.
     */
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

}
