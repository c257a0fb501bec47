/*
 * Runnable for PhotoEnhanceActivity that either resets the result view (code 0) or finishes an
 * enhancement by spending one AI credit (any other code). Both paths read activity.binding when
 * they run and throw an uninitialized-property exception if it is null.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.view.View;

import com.example.filters.App;
import com.example.filters.activities.PhotoEnhanceActivity;

import app.databinding.PhotoEnhanceBinding;
import app.feature.AppUtils;

public final class PhotoEnhanceTask implements Runnable{
    public final int action;
    public final PhotoEnhanceActivity activity;

    public PhotoEnhanceTask(PhotoEnhanceActivity photoEnhanceActivity, int i) {
        this.action = i;
        this.activity = photoEnhanceActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PhotoEnhanceActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Drops the bitmap reference and the image, swaps the result for the placeholder
                // and hides rootView. binding is re-read before each step, so if it turns up null,
                // the steps before that point have already taken effect.
                activity.photoBitmap = null;
                PhotoEnhanceBinding photoEnhanceBinding = activity.binding;
                if (photoEnhanceBinding != null) {
                    photoEnhanceBinding.resultImage.setImageBitmap(null);
                    PhotoEnhanceBinding photoEnhanceBinding2 = activity.binding;
                    if (photoEnhanceBinding2 != null) {
                        photoEnhanceBinding2.resultImage.setVisibility(View.GONE);
                        PhotoEnhanceBinding photoEnhanceBinding3 = activity.binding;
                        if (photoEnhanceBinding3 != null) {
                            photoEnhanceBinding3.placeholder.setVisibility(View.VISIBLE);
                            PhotoEnhanceBinding photoEnhanceBinding4 = activity.binding;
                            if (photoEnhanceBinding4 != null) {
                                photoEnhanceBinding4.rootView.setVisibility(View.GONE);
                                return;
                            }
                        }
                    }


                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                PhotoEnhanceActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.setLoadingVisible(false);

                // The credit is taken before binding is checked, so a null binding leaves
                // aiCredits already lowered in memory but not stored. Example: 5 credits become 4,
                // 4 is written under aiCredits, and then refreshCredits is called.
                activity2.aiCredits--;
                PhotoEnhanceBinding photoEnhanceBinding5 = activity2.binding;
                if (photoEnhanceBinding5 != null) {
                    photoEnhanceBinding5.resultImage.setImageBitmap(null);
                    int credits = activity2.aiCredits;
                    String[] permissions = AppUtils.requiredPermissions;
                    // Mode 0 is MODE_PRIVATE, and apply() queues the write without blocking. The
                    // preference file comes from the application instance rather than the
                    // activity.
                    SharedPreferences.Editor editor = App.instance.getSharedPreferences("Lomograph", 0).edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "context.getSharedPrefere\u2026_PRIVATE\n        ).edit()");
                    editor.putInt("aiCredits", credits);
                    editor.apply();
                    activity2.refreshCredits();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
