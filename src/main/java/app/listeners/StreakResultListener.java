/*
 * Loads a picked image into the streak screen and recolors its selected text. On an OK result that
 * carries a URI, the bitmap is loaded, the previous source bitmap is recycled, and the new bitmap
 * is scaled down if either side exceeds AppConfig.maxImageSize. It is then set as both the
 * background image and the crop view's image. Each seek bar color is applied to the selected text,
 * if there is one, and stored as the screen's text color.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.databinding.StreakScreenBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import com.canhub.cropper.CropImageView;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.customSticker.CustomTextView;
import com.lomographic.vintage.camera.filters.R;

public final class StreakResultListener implements ActivityResultCallback, OnColorChangeListener {
    public final NewStreakScreen screen;

    public StreakResultListener(NewStreakScreen newStreakScreen) {
        this.screen = newStreakScreen;
    }

    @Override
    public final void onActivityResult(Object obj) {
        NewStreakScreen streakScreen = this.screen;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(streakScreen, "this$0");
        // -1 is Activity.RESULT_OK. Cancelled results are ignored without logging.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            // A result with no Intent is treated like one with no URI and only reaches the log
            // below.
            Uri data = intent != null ? intent.getData() : null;
            if (data != null) {
                Bitmap bitmap = AppUtils.loadBitmapFromUri(data);
                // If loading fails, the old bitmap and both views stay as they were.
                if (bitmap != null) {
                    Bitmap bitmap2 = streakScreen.sourceBitmap;
                    if (bitmap2 != null) {
                        // The old bitmap is recycled before the new one is stored. Any view still
                        // showing it must get the new bitmap below, because drawing a recycled
                        // bitmap throws.
                        bitmap2.recycle();
                        streakScreen.sourceBitmap = null;
                        AppUtils.collectGarbage();
                    }
                    float maxSize = AppConfig.maxImageSize;
                    Log.d("myBitmapVal", bitmap.getWidth() + " -- " + bitmap.getHeight());
                    bitmap.getWidth();
                    bitmap.getHeight();
                    if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                        // Holds the height-to-width ratio. The width always becomes maxImageSize
                        // and the height follows the ratio, so if maxImageSize were 2000, a
                        // 4000x3000 image (ratio 0.75) would become 2000x1500.
                        float height = (float) bitmap.getHeight() / bitmap.getWidth();
                        float targetSize = AppConfig.maxImageSize;
                        Log.d("myNewBitmap", String.valueOf(height));
                        bitmap = Bitmap.createScaledBitmap(bitmap, (int) targetSize, (int) (targetSize * height), true);
                    }
                    streakScreen.sourceBitmap = bitmap;
                    if (bitmap != null) {
                        try {
                            StreakScreenBinding streakScreenBinding = streakScreen.mainBinding;
                            if (streakScreenBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                            ImageView imageView = streakScreenBinding.backgroundView;
                            imageView.setImageBitmap(bitmap);
                            // A null imagePath is stored in the path tag as the text "null",
                            // because String.valueOf converts it that way.
                            imageView.setTag(R.id.viewType, "bgmain");
                            imageView.setTag(R.id.path, String.valueOf(streakScreen.imagePath));
                            StreakScreenBinding streakScreenBinding2 = streakScreen.mainBinding;
                            if (streakScreenBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                                throw null;
                            }
                            CropImageView cropImageView = streakScreenBinding2.cropView;
                            Bitmap bitmap3 = streakScreen.sourceBitmap;
                            Intrinsics.checkNotNull(bitmap3);
                            cropImageView.setImageBitmap(bitmap3);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                Log.d("myData", "values is null");
            }
        }
    }

    @Override
    public void onColorChangeListener(int progress, int color) {
        NewStreakScreen streakScreen = this.screen;
        Intrinsics.checkNotNullParameter(streakScreen, "this$0");
        Log.i("TAG", "===progress:" + progress + "-color:" + color + "===");
        // selectedText is null when no text is selected. The color is still saved in
        // selectedTextColor.
        CustomTextView customTextView = streakScreen.selectedText;
        if (customTextView != null) {
            customTextView.textView.setTextColor(color);
        }
        streakScreen.selectedTextColor = color;
    }
}
