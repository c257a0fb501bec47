/*
 * Bitmap effects plus a share helper: a callback that feeds asset bitmaps to CGENativeLibrary, and
 * grain, overlay, duotone, blend and vignette steps that can be chained one after another. Each
 * bitmap method reads its input and draws into a new bitmap of the same size, leaving the input
 * unchanged. The one exception is addVignette at strength 0, which returns the input itself. Apart
 * from the stateless static loadCallback, the methods share nothing.
 */
package app.feature;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.example.filters.App;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.wysaid.nativePort.CGENativeLibrary;

import base.HostActivity;

public final class ImageEffects {
    public static AssetLoadCallback loadCallback = new AssetLoadCallback();

    public static final class AssetLoadCallback implements CGENativeLibrary.LoadImageCallback {
        @Override
        public final Bitmap loadImage(String str, Object obj) {
            Log.d("myCGENativeLibrary", "loadImage");
            try (InputStream inputStream = App.instance.getAssets().open(str)) {
                return BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public final void loadImageOK(Bitmap bitmap, Object obj) {
            try {
                Log.d("myCGENativeLibrary", "loadImageOK");
                bitmap.recycle();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap addGrain(Bitmap bitmap, int i) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[(width * height)];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Random random = new Random();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // nextInt(100) gives 0 to 99, so each pixel is picked with chance (i + 1) / 100: i
                // = 0 still marks about 1 percent of pixels, and i >= 99 marks every pixel.
                if (random.nextInt(100) <= i) {
                    int index = (y * width) + x;
                    int red = Color.red(pixels[index]);
                    int green = Color.green(pixels[index]);
                    int blue = Color.blue(pixels[index]);
                    int gray = random.nextInt(255);
                    // OR-ing gray (0 to 254) into the pixel can only set bits, so a channel never
                    // gets darker, e.g. 0x40 | 0x81 = 0xC1; the RGB_565 output then drops any
                    // alpha.
                    pixels[index] = Color.rgb(gray, gray, gray) | pixels[index];
                }
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return createBitmap;
    }

    public static Bitmap applyOverlay(Bitmap bitmap) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setAlpha(255);
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#00000000"), PorterDuff.Mode.OVERLAY));
        paint.setColor(Color.parseColor("#00000000"));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    /**
     * Three matrices run in turn: luminance gray, then contrast around 127.5, then a map from
     * darkColor at gray 0 to lightColor at gray 255; alpha is left untouched.
     */
    public static ColorMatrixColorFilter createDuotoneFilter(int darkColor, int lightColor, float contrast) {
        ColorMatrix colorMatrix = new ColorMatrix();
        ColorMatrix colorMatrix2 = new ColorMatrix();
        colorMatrix2.set(new float[]{0.2125f, 0.7154f, 0.0721f, 0.0f, 0.0f, 0.2125f, 0.7154f, 0.0721f, 0.0f, 0.0f, 0.2125f, 0.7154f, 0.0721f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        ColorMatrix colorMatrix3 = new ColorMatrix();
        // With contrast 0.2, scale is 1.2 and the offset (shift + 0.5) * 255 is -25.5, so gray 200
        // becomes 214.5 and gray 50 becomes 34.5, while 127.5 stays put.
        float scale = 1.0f + contrast;
        float shift = (-0.5f * scale);
        colorMatrix3.set(new float[]{scale, 0.0f, 0.0f, 0.0f, (shift + 0.5f) * 255.0f, 0.0f, scale, 0.0f, 0.0f, (shift + 0.5f) * 255.0f, 0.0f, 0.0f, scale, 0.0f, (shift + 0.5f) * 255.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        ColorMatrix colorMatrix4 = new ColorMatrix();
        float red = (float) Color.red(lightColor);
        float green = (float) Color.green(lightColor);
        float blue = (float) Color.blue(lightColor);
        float darkRed = (float) Color.red(darkColor);
        // Every row reads only the input red column, which works because R, G and B are equal by
        // this step; dark red 20 and light red 220 send gray 127.5 to 120.
        colorMatrix4.set(new float[]{(red - darkRed) / 255.0f, 0.0f, 0.0f, 0.0f, darkRed, (green - ((float) Color.green(darkColor))) / 255.0f, 0.0f, 0.0f, 0.0f, (float) Color.green(darkColor), (blue - ((float) Color.blue(darkColor))) / 255.0f, 0.0f, 0.0f, 0.0f, (float) Color.blue(darkColor), 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        // postConcat applies each matrix after the ones already held, so the order is gray, then
        // contrast, then color; swapping these calls changes the result.
        colorMatrix.postConcat(colorMatrix2);
        colorMatrix.postConcat(colorMatrix3);
        colorMatrix.postConcat(colorMatrix4);
        return new ColorMatrixColorFilter(colorMatrix);
    }

    /**
     * The output takes bitmap's size and config; overlay is drawn unscaled at the origin, so any
     * part of it beyond those bounds is cut off.
     */
    public static Bitmap blendLayers(Bitmap bitmap, Bitmap overlay, ColorFilter colorFilter) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColorFilter(colorFilter);
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        paint2.setDither(true);
        // 51 of 255 gives the overlay about 20 percent opacity over the filtered base.
        paint2.setAlpha((int) 51.0f);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.drawBitmap(overlay, 0.0f, 0.0f, paint2);
        return createBitmap;
    }

    public static void shareMedia(HostActivity context, String str) {
        File file = new File(str);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(268435457);
        // Both image endings are sent as image/jpeg, and names with any other ending get no type.
        if (str.endsWith(".jpg") || str.endsWith(".png")) {
            intent.setType("image/jpeg");
        } else if (str.endsWith(".mp4")) {
            intent.setType("video/*");
        }
        // From API 24 the file goes out as a FileProvider content Uri under
        // AppConfig.providerAuthority; older systems get a plain file Uri.
        intent.putExtra("android.intent.extra.STREAM", Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, AppConfig.providerAuthority, file) : Uri.fromFile(file));
        intent.putExtra("android.intent.extra.TEXT", "Lomograph");
        context.startActivity(Intent.createChooser(intent, "Share using"));
    }

    public static Bitmap addVignette(Bitmap bitmap, int i) {
        // Strength 0 returns the caller's own instance, not a copy.
        if (i == 0) {
            return bitmap;
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
        // The radius is m - (m * 2 / 100) * i / 3 in integer math, where m is the longer side: m =
        // 1000 and i = 30 give 1000 - 200 = 800, so a larger i pulls the dark edge inward. The
        // radius must stay above zero for RadialGradient.
        int height = (bitmap.getWidth() >= bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight()) - ((((bitmap.getWidth() >= bitmap.getHeight() ? bitmap.getWidth() : bitmap.getHeight()) * 2) / 100) * i / 3);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        // Clear out to a tenth of the radius, then fading to opaque black at the radius; CLAMP
        // keeps everything beyond it black.
        RadialGradient radialGradient = new RadialGradient((float) rect.centerX(), (float) rect.centerY(), (float) height, new int[]{0, 0, -16777216}, new float[]{0.0f, 0.1f, 1.0f}, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(radialGradient);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setAlpha(255);
        canvas.drawRect(rectF, paint);
        return createBitmap;
    }
}
