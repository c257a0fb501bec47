/*
 * Handles three smaller controls of the photo enhance screen, chosen by the action code: clearing
 * the picked image, opening the AI pro screen and closing the upgrade dialog. Clearing removes the
 * bitmap, hides the preview and the action button, and shows the placeholder and result layouts.
 * Each step reads the activity's binding again and throws if it is not yet set.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.filters.activities.AiProScreen;
import com.example.filters.activities.PhotoEnhanceActivity;

import app.databinding.PhotoEnhanceBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoEnhanceDialogClickListener implements View.OnClickListener {
    public final PhotoEnhanceActivity activity;
    // 0: clear the picked image, 1: open the pro screen, otherwise: close the upgrade dialog
    public final int action;

    public PhotoEnhanceDialogClickListener(PhotoEnhanceActivity photoEnhanceActivity, int action) {
        this.action = action;
        this.activity = photoEnhanceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoEnhanceActivity photoEnhanceActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(photoEnhanceActivity, "this$0");
                // The binding is read before each of the five changes. A read that finds it unset
                // throws, so the changes already made stay applied.
                PhotoEnhanceBinding photoEnhanceBinding = photoEnhanceActivity.binding;
                if (photoEnhanceBinding != null) {
                    photoEnhanceBinding.previewImage.setImageBitmap(null);
                    PhotoEnhanceBinding photoEnhanceBinding2 = photoEnhanceActivity.binding;
                    if (photoEnhanceBinding2 != null) {
                        photoEnhanceBinding2.previewImage.setVisibility(View.GONE);
                        PhotoEnhanceBinding photoEnhanceBinding3 = photoEnhanceActivity.binding;
                        if (photoEnhanceBinding3 != null) {
                            photoEnhanceBinding3.placeholderLayout.setVisibility(View.VISIBLE);
                            PhotoEnhanceBinding photoEnhanceBinding4 = photoEnhanceActivity.binding;
                            if (photoEnhanceBinding4 != null) {
                                // The result layout is made visible together with the placeholder,
                                // while the preview and action button are hidden.
                                photoEnhanceBinding4.resultLayout.setVisibility(View.VISIBLE);
                                PhotoEnhanceBinding photoEnhanceBinding5 = photoEnhanceActivity.binding;
                                if (photoEnhanceBinding5 != null) {
                                    photoEnhanceBinding5.actionButton.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached only when binding is unset at the first read.
                // throwUninitializedPropertyAccessException throws, and the unreachable throw null
                // ends the case so control cannot fall into case 1.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(photoEnhanceActivity, "this$0");
                // Opens AiProScreen without setting AppConfig.enableWatermark, so the pro screen
                // sees whatever value the flag last held.
                photoEnhanceActivity.startActivity(new Intent(photoEnhanceActivity, AiProScreen.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(photoEnhanceActivity, "this$0");
                Dialog dialog = photoEnhanceActivity.upgradeDialog;
                // A null upgradeDialog means it was never built, and nothing is dismissed.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
