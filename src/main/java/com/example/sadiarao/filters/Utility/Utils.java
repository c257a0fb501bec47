package com.example.sadiarao.filters.Utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.sadiarao.filters.utils.Util;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lomographic.vintage.camera.filters.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.feature.AppConfig;

/**
 * Bitmap, share and analytics helpers of the older editing screen (CapturedImage) and its adapters.
 */
public class Utils {

    /** Draws the text of dateView (colour and typeface included) at the bottom right of a copy of bitmap. */
    public static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, TextView dateView) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        String text = dateView.getText().toString();
        if (text.isEmpty()) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dateView.getCurrentTextColor());
        paint.setTypeface(dateView.getTypeface());
        paint.setTextSize(Math.max(12f, Math.min(result.getWidth(), result.getHeight()) / 20f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float margin = paint.getTextSize();
        canvas.drawText(text, result.getWidth() - bounds.width() - margin, result.getHeight() - margin, paint);
        return result;
    }

    /** Scales bitmap so that its longer side is maxSide, keeping the aspect ratio. */
    public static Bitmap resizeBitmapWithAspectRatio(int maxSide, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) maxSide / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** base with overlay drawn over it, stretched to base's size. */
    public static Bitmap overlayBitmaps(Bitmap base, Bitmap overlay) {
        Bitmap result = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        canvas.drawBitmap(overlay, null, new Rect(0, 0, base.getWidth(), base.getHeight()), null);
        return result;
    }

    /** Saves bitmap as a new JPEG in the app's picture folder and returns its path. */
    public static String SaveImage(Context context, Bitmap bitmap) {
        return Util.INSTANCE.saveImage(context, bitmap, 0);
    }

    public static void shareFile(Context context, String path) {
        context.startActivity(Intent.createChooser(shareIntent(context, path), "Share using"));
    }

    public static void facebookShareFile(Context context, String path) {
        shareToApp(context, path, "com.facebook.katana");
    }

    public static void instaShareFile(Context context, String path) {
        shareToApp(context, path, "com.instagram.android");
    }

    // Sends the picture to the given app; when that app is not installed, the chooser is offered.
    private static void shareToApp(Context context, String path, String packageName) {
        Intent intent = shareIntent(context, path);
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shareFile(context, path);
        }
    }

    private static Intent shareIntent(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, AppConfig.providerAuthority, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void firebaseCustomClickEvent(Context context, String eventName) {
        Bundle params = new Bundle();
        params.putString("eventCategory", eventName);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    /** The picture at path in the app's assets, or null when it is not bundled there. */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    // The five "movements" shift the picture a little before a light leak is blended over it, each
    // in its own direction (E zooms in), as a camera moved during the exposure.
    public static Bitmap movementA(Bitmap bitmap) {
        return shifted(bitmap, 0.03f, 0f, 1f);
    }

    public static Bitmap movementB(Bitmap bitmap) {
        return shifted(bitmap, -0.03f, 0f, 1f);
    }

    public static Bitmap movementC(Bitmap bitmap) {
        return shifted(bitmap, 0f, 0.03f, 1f);
    }

    public static Bitmap movementD(Bitmap bitmap) {
        return shifted(bitmap, 0f, -0.03f, 1f);
    }

    public static Bitmap movementE(Bitmap bitmap) {
        return shifted(bitmap, 0f, 0f, 1.06f);
    }

    private static Bitmap shifted(Bitmap bitmap, float dx, float dy, float zoom) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The picture is drawn over itself first, so the edge left bare by the shift is not empty.
        canvas.drawBitmap(bitmap, 0, 0, null);
        Matrix matrix = new Matrix();
        matrix.postScale(zoom, zoom, width / 2f, height / 2f);
        matrix.postTranslate(dx * width, dy * height);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public static Bitmap ResultOVERLAY(Bitmap base, Bitmap layer) {
        return blend(base, layer, PorterDuff.Mode.OVERLAY);
    }

    public static Bitmap ResultADD(Bitmap base, Bitmap layer) {
        return blend(base, layer, PorterDuff.Mode.ADD);
    }

    public static Bitmap ResultSCREEN(Bitmap base, Bitmap layer) {
        return blend(base, layer, PorterDuff.Mode.SCREEN);
    }

    public static Bitmap ResultLIGHTEN(Bitmap base, Bitmap layer) {
        return blend(base, layer, PorterDuff.Mode.LIGHTEN);
    }

    public static Bitmap ResultDARKEN(Bitmap base, Bitmap layer) {
        return blend(base, layer, PorterDuff.Mode.DARKEN);
    }

    public static Bitmap ResultMULTIPLY(Bitmap base, Bitmap layer) {
        return blend(base, layer, PorterDuff.Mode.MULTIPLY);
    }

    public static Bitmap ResultASRC(Bitmap base, Bitmap layer) {
        return blend(base, layer, PorterDuff.Mode.SRC_ATOP);
    }

    // base with layer stretched over it in the given blend mode; the result has base's size.
    private static Bitmap blend(Bitmap base, Bitmap layer, PorterDuff.Mode mode) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(layer, null, new Rect(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }

    /** Puts the first count filter buttons (ids 0 to count-1) of buttonsLayout back in their unselected look. */
    public static void resetLayoutspro(Context context, int count, LinearLayout buttonsLayout) {
        for (int i = 0; i < count; i++) {
            View button = buttonsLayout.findViewById(i);
            if (button == null) {
                continue;
            }
            View filterLayout = button.findViewById(R.id.filter_layout);
            TextView filterText = button.findViewById(R.id.filter_txt);
            TextView proText = button.findViewById(R.id.proText);
            if (filterLayout != null) {
                filterLayout.setBackgroundResource(R.drawable.round_corner);
            }
            if (filterText != null) {
                filterText.setTextColor(Color.WHITE);
                // A pro filter's name keeps its pro colour (see CapturedImage.setView).
                boolean pro = proText != null && "pro".contentEquals(proText.getText());
                filterText.setBackgroundResource(pro ? R.color.proText : 0);
            }
        }
    }

    /** Puts the first count children of layout back to the unselected effect background. */
    public static void resetLayoutEfeects2(Context context, int count, RelativeLayout layout) {
        for (int i = 0; i < count && i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setBackgroundResource(R.drawable.effect_child_bg);
        }
    }

    /** What view shows now, drawn into a bitmap of its size. */
    public static Bitmap screenShot(ViewGroup view) {
        Bitmap result = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(result));
        return result;
    }
}
