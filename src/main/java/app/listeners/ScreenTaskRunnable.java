/*
 * Runnable for the editing screen. actionId picks the work: 0 saves the filtered image, 1 blurs
 * the bitmap in holder by the activity's adjustValue, and any other id shows the bitmap in holder
 * on bgFilter. Case 1 puts its result in a new holder and posts a follow-up runnable to
 * mainHandler, so the view is updated on that handler's thread. When the fallback blur succeeds,
 * the follow-up is this class with id 2, which lands in the display branch.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import app.blur.BitmapBlur;
import app.databinding.EditorScreenBinding;
import app.feature.AppUtils;

import com.example.filters.activities.NewEditingScreen;
import com.lomographic.vintage.camera.filters.R;
import kotlin.jvm.internal.Ref;

public final class ScreenTaskRunnable implements Runnable {
    public final int actionId;

    /**
     * Shared reference cell. It holds the source bitmap for case 1 and the finished bitmap for the
     * display branch.
     */
    public final Ref.ObjectRef holder;

    public final NewEditingScreen screen;

    public ScreenTaskRunnable(NewEditingScreen screen, Ref.ObjectRef holder, int actionId) {
        this.actionId = actionId;
        this.screen = screen;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                NewEditingScreen.saveFilteredImage(this.screen, this.holder);
                return;
            }
            case 1: {
                NewEditingScreen activity = this.screen;
                Ref.ObjectRef bitmap = this.holder;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                // A new cell, so the blur result never overwrites the source bitmap, which the
                // fallback and the failure path still need.
                Ref.ObjectRef holder = new Ref.ObjectRef<>();
                String[] permissions = AppUtils.requiredPermissions;
                holder.element = AppUtils.blurBitmap(activity, (Bitmap) bitmap.element, activity.adjustValue);
                if (holder.element != null) {
                    activity.mainHandler.post(new EditingScreenRunnable(activity, holder, 2));
                } else {
                    // Fall back to the local blur when the first attempt gives no result.
                    try {
                        // The cast drops any fractional part of adjustValue for this blur. For
                        // example, 12.7 becomes 12.
                        holder.element = BitmapBlur.blur((Bitmap) bitmap.element, (int) activity.adjustValue);
                    } catch (OutOfMemoryError error) {
                        error.printStackTrace();
                        AppUtils.collectGarbage();
                        AppUtils.showActivityMessage(activity, String.valueOf(activity.getString(R.string.something_went_wrong)));
                    } catch (Error error) {
                        error.printStackTrace();
                        AppUtils.collectGarbage();
                        AppUtils.showActivityMessage(activity, String.valueOf(activity.getString(R.string.something_went_wrong)));
                    }
                    if (holder.element != null) {
                        activity.mainHandler.post(new ScreenTaskRunnable(activity, holder, 2));
                    } else {
                        // When both blurs fail, the original bitmap cell is handed to
                        // EditingBitmapTask with id 2.
                        activity.mainHandler.post(new EditingBitmapTask(activity, bitmap, 2));
                    }
                }
                return;
            }
            default: {
                NewEditingScreen activity = this.screen;
                Ref.ObjectRef blurVal = this.holder;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(blurVal, "$blurVal");
                EditorScreenBinding editorScreenBinding = activity.mainBinding;
                if (editorScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }
                // Case 1 reaches this branch by posting to mainHandler, which keeps the ImageView
                // update off the worker that did the blur.
                editorScreenBinding.bgFilter.setImageBitmap((Bitmap) blurVal.element);
                return;
            }
        }
    }
}
