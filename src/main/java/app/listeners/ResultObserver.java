package app.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;

import com.example.filters.spiralsEffect.activity.NewSpiralsEffect;
import com.lomographic.vintage.camera.filters.R;

import app.databinding.SpiralBinding;
import app.feature.AppUtils;
import app.view.SpiralsLayoutListener;
import kotlin.jvm.internal.Intrinsics;
import segmentation.SegmentationResult;

/**
 * Observes the spirals screen's segmentation result (kind 1, the one the screen registers). The
 * picture goes to ivFace and the cut-out of what the model found to setimg, so a spiral's back
 * layer shows between them; then SpiralsLayoutListener pins the layers to the picture's size.
 */
public final class ResultObserver implements Observer<SegmentationResult> {
    public final NewSpiralsEffect screen;
    public final int kind;

    public ResultObserver(NewSpiralsEffect screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final void onChanged(SegmentationResult result) {
        if (this.kind != 1 || screen.isFinishing() || screen.isDestroyed()) {
            return;
        }
        Dialog loadingDialog = screen.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // SegmentImageTask posts null when there was no model or the picture could not be read.
        if (result == null) {
            Log.d(screen.logTag, "Segmentation result is null");
            AppUtils.showActivityMessage(screen, screen.getString(R.string.something_went_wrong));
            return;
        }
        SpiralBinding binding = screen.mainBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        Bitmap picture = result.getImageBitmap();
        Bitmap mask = result.getMaskBitmap();
        // DST_IN keeps the picture's pixels where the mask is opaque and clears the rest.
        Bitmap cutOut = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cutOut);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(picture, 0f, 0f, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0f, 0f, paint);
        binding.setimg.setImageBitmap(cutOut);
        binding.ivFace.setImageBitmap(picture);
        Log.d(screen.logTag, "Result Image Not null");
        ViewTreeObserver observer = binding.setimg.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new SpiralsLayoutListener(screen));
        }
    }
}
