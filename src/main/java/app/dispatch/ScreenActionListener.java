/*
 * Joins callbacks from the camera view, a color seek bar, a tab mediator and a Play Services task
 * to the screen object held in target. A photo capture is the longest path. The bitmap may be
 * date-stamped on the calling thread, is then saved on the activity's executorService, and control
 * returns to the UI thread to open the preview or report failure. The other callbacks copy a
 * color, a tab label or a success flag into the target's own state. Besides the targets' fields,
 * the only shared state written is the pair of AppConfig size fields.
 */
package app.dispatch;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainBinding;
import app.databinding.StreakScreenBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import app.feature.ReviewRequester;
import com.example.filters.CameraDemoActivity;
import com.example.filters.activities.NewFramesScreen;
import com.example.filters.activities.NewStreakScreen;
import com.example.filters.customSticker.CustomTextView;
import com.example.filters.customSticker.CustomViewPager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lomographic.vintage.camera.filters.R;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import java.io.IOException;
import kotlin.jvm.internal.Ref;
import org.wysaid.view.CameraGLSurfaceView;

/**
 * One class serves many unrelated callbacks. target is cast to whatever type the called method
 * needs, and kind picks the branch in onColorChangeListener; a target of the wrong type fails with
 * ClassCastException.
 */
public final class ScreenActionListener implements CameraGLSurfaceView.TakePictureCallback, OnColorChangeListener,
        TabLayoutMediator.TabConfigurationStrategy, OnCompleteListener {
    /**
     * Read only by onColorChangeListener. A value of 1 selects the frames-screen branch, and any
     * other value selects the streak-screen branch.
     */
    public final int kind;
    /**
     * May be null only when used for onComplete, which checks the callback before calling it.
     * Every other callback dereferences it.
     */
    public final Object target;

    public ScreenActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles a captured bitmap. The shutter image is shown first; a null bitmap hides it again
     * and shows the capture-failed message. Otherwise the size is stored in AppConfig, the date
     * stamp is drawn if enabled, and holder is passed to the executor.
     */
    public final void takePictureOK(Bitmap bitmap) {
        CameraDemoActivity cameraDemoActivity = (CameraDemoActivity) this.target;
        RecyclerView recyclerView = CameraDemoActivity.lightLeakRecycler;
        Intrinsics.checkNotNullParameter(cameraDemoActivity, "this$0");

        MainBinding mainBinding = cameraDemoActivity.mainBinding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }
        mainBinding.cameraShutter.setVisibility(View.VISIBLE);

        // The bitmap is wrapped in a Ref.ObjectRef so that the save lambda below sees the stamped
        // copy. A plain local that is reassigned could not be captured by the lambda.
        Ref.ObjectRef holder = new Ref.ObjectRef<>();
        holder.element = bitmap;
        if (bitmap != null) {

            Log.d("myTakePictureBitmap", ((Bitmap) holder.element).getWidth() + " -- " + ((Bitmap) holder.element).getHeight());
            // These static fields are overwritten on each successful capture, so they always hold
            // the size of the latest photo.
            AppConfig.exportSize = ((Bitmap) holder.element).getWidth();
            AppConfig.thumbHeight = ((Bitmap) holder.element).getHeight();
            if (cameraDemoActivity.dateEnabled) {
                Log.d("myDate", String.valueOf(cameraDemoActivity.dateText));
                Bitmap originalBitmap = (Bitmap) holder.element;

                String text = cameraDemoActivity.dateText;

                // The font is loaded from assets again on every stamped capture.
                Typeface tf = Typeface.createFromAsset(cameraDemoActivity.getAssets(), "fonts/7Segment.ttf");
                float scale = cameraDemoActivity.getResources().getDisplayMetrics().density;
                // copy() needs a non-null config, so a bitmap that reports none is copied as
                // ARGB_8888.
                Bitmap.Config config = originalBitmap.getConfig();
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                // A Canvas can only draw into a mutable bitmap. The stamp is therefore drawn on a
                // mutable copy, and the captured bitmap is left unchanged.
                originalBitmap = originalBitmap.copy(config, true);
                Canvas canvas = new Canvas(originalBitmap);
                Paint paint = new Paint(1);
                paint.setTypeface(tf);

                paint.setColor(cameraDemoActivity.getResources().getColor(R.color.date_color));
                float sizePercent = (float) 5;
                // The text size is 5% of the width. For example, a 3000 px wide photo gives 3000 /
                // 100.0 * 5 = 150 px.
                int textSize = (int) (double) (originalBitmap.getWidth() / 100.0F * sizePercent);
                paint.setTextSize(textSize);

                // 文字基线位于距底部约3%高度处
                int height = originalBitmap.getHeight();
                originalBitmap.getWidth();
                // The height is divided by 100 in integer arithmetic before multiplying by 3. For
                // example, 4000 px gives 40 * 3 = 120, so the baseline is at 3880. Any height
                // under 100 gives an offset of 0.
                double yPos = height - originalBitmap.getHeight() / 100 * 3;
                Rect bounds = new Rect();
                paint.getTextBounds(String.valueOf(text), 0, text.length(), bounds);
                // The left edge is a fixed 8 px whatever the photo size, and yPos is truncated to
                // an int for the baseline.
                canvas.drawText(text, 8.0F, (int) yPos, paint);
                // The stamped copy replaces the captured bitmap, so the executor saves the copy.
                holder.element = originalBitmap;
            }

            // The picture is saved off the main thread; the preview screen then opens with its path.
            cameraDemoActivity.executorService.execute(() -> {
                try {
                    // Only an IOException from saveBitmap leads to the failure branch. Other
                    // exceptions are not caught in this lambda.
                    String savedPath = cameraDemoActivity.saveBitmap((Bitmap) holder.element);
                    // Control switches back to the UI thread before touching the activity. The
                    // path is passed as it was returned.
                    cameraDemoActivity.runOnUiThread(() -> cameraDemoActivity.openImagePreview(savedPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a failed save, the UI thread hides the shutter image and shows the same
                    // capture-failed message as the null-bitmap path.
                    cameraDemoActivity.runOnUiThread(() -> {
                        mainBinding.cameraShutter.setVisibility(View.GONE);
                        AppUtils.showActivityMessage(cameraDemoActivity,
                                String.valueOf(
                                        cameraDemoActivity.getString(R.string.capture_failed))
                        );
                    });
                }
            });
        } else {
            // The binding is read and checked again in this branch because the earlier local is
            // scoped to the other path.
            MainBinding binding = cameraDemoActivity.mainBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                throw null;
            }
            binding.cameraShutter.setVisibility(View.GONE);
            AppUtils.showActivityMessage(cameraDemoActivity,
                    String.valueOf(
                            cameraDemoActivity.getString(R.string.capture_failed))
            );
        }
    }

    @Override
    public final void onColorChangeListener(int i, final int color) {
        int arrayIndex = this.kind;
        // A target that doesn't match the branch chosen by kind fails at the cast with
        // ClassCastException.
        switch (arrayIndex) {
            case 1:
                NewFramesScreen nfs = (NewFramesScreen) this.target;
                Intrinsics.checkNotNullParameter(nfs, "this$0");
                Log.i("TAG", "===progress:" + i + "-color:" + color + "===");

                // With no text sticker selected, only textColor is updated.
                CustomTextView currentTextView = nfs.textSticker;
                if (currentTextView != null) {
                    currentTextView.textView.setTextColor(color);
                }
                // The color is kept on the frames screen whether or not a sticker was recolored.
                nfs.textColor = color;
                break;
            default:
                NewStreakScreen streakScreen = (NewStreakScreen) this.target;
                Intrinsics.checkNotNullParameter(streakScreen, "this$0");
                Log.i("TAG", "===progress:" + i + "-color:" + color + "===");

                // The input's text and hint get the same color. The binding is re-read and
                // null-checked before each use.
                StreakScreenBinding binding = streakScreen.mainBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }

                binding.input.setTextColor(color);
                binding = streakScreen.mainBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }

                binding.input.setHintTextColor(color);
                // The color is kept in selectedTextColor alongside the view changes.
                streakScreen.selectedTextColor = color;
                break;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int index) {
        // The target here must be the CustomViewPager whose fragmentArray supplies the tab titles.
        CustomViewPager viewPager = (CustomViewPager) this.target;
        Intrinsics.checkNotNullParameter(viewPager, "this$0");
        // The index comes from the mediator and must be below fragmentArray's length, or array
        // indexing throws.
        tab.setText(
                viewPager.fragmentArray[index]
        );
    }

    @Override
    public final void onComplete(Task task) {
        // Casting null succeeds, so an absent callback is allowed and skipped in both branches.
        ReviewRequester.ReviewCallback callback = (ReviewRequester.ReviewCallback) this.target;
        Intrinsics.checkNotNullParameter(task, "task");
        // Task.isSuccessful() is false for both failed and cancelled tasks, so either one reports
        // false to the callback.
        if (task.isSuccessful()) {
            Log.d("myInAppReview", "successful");

            if (callback != null) {
                callback.onResult(true);
            }

        } else {
            Log.d("myInAppReview", "not successful launch");

            if (callback != null) {
                callback.onResult(false);
            }

        }
    }
}
