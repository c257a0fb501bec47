/*
 * Handles the two main buttons of the photo enhance screen, chosen by the action code. The pick
 * button clears the shared s3Enabled flag and opens the gallery through the activity's result
 * launcher. The enhance button checks network, then a loaded preview, then AI credits. With
 * credits it starts enhancing. Without credits it sets the shared watermark flag, then either
 * opens the AI pro screen or shows the upgrade dialog, depending on a saved preference.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.example.filters.activities.AiProScreen;
import com.example.filters.activities.PhotoEnhanceActivity;
import com.lomographic.vintage.camera.filters.R;

import app.databinding.PhotoEnhanceBinding;
import app.feature.AppConfig;
import app.feature.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoEnhanceClickListener implements View.OnClickListener {
    public final PhotoEnhanceActivity activity;
    // 0: pick an image from the gallery, otherwise: start the enhancement
    public final int action;

    public PhotoEnhanceClickListener(PhotoEnhanceActivity photoEnhanceActivity, int action) {
        this.action = action;
        this.activity = photoEnhanceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoEnhanceActivity activity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The flag is cleared before the picker opens, even when no gallery app is found
                // below.
                AppConfig.s3Enabled = false;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // resolveActivity returns null when no installed app handles the pick. The
                // launcher is used only when a handler exists, and otherwise a message is shown.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.pickImageLauncher.launch(intent);
                    return;
                } else {
                    AppUtils.showActivityMessage(activity, "Something went wrong");
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The network check comes first, so an offline user sees the connectivity message
                // even when no image is loaded.
                if (!AppUtils.isNetworkAvailable(activity)) {
                    String string = activity.getString(R.string.internet_connectivity);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connectivity)");
                    activity.showMessage(string);
                    return;
                }
                PhotoEnhanceBinding photoEnhanceBinding = activity.binding;
                if (photoEnhanceBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (photoEnhanceBinding.previewImage.getDrawable() == null) {
                    activity.showMessage("Please upload an image first");
                    return;
                } else if (activity.aiCredits != 0) {
                    if (activity.isWatermarkOff) {
                        activity.startEnhancing();
                        return;
                    }
                    activity.startEnhancing();
                    return;
                } else {
                    // AiProPurchaseObserver3 reads this flag to choose between subscribing to
                    // products and checking the purchase. With watermark off, the flag is false.
                    AppConfig.enableWatermark = !activity.isWatermarkOff;
                    // A true preference shows the pro badge and opens AiProScreen. A false one
                    // hides the badge and shows the upgrade dialog.
                    if (AppUtils.getBooleanPref(AppConfig.aiProScreenKey)) {
                        PhotoEnhanceBinding photoEnhanceBinding2 = activity.binding;
                        if (photoEnhanceBinding2 != null) {
                            photoEnhanceBinding2.proBadge.setVisibility(View.VISIBLE);
                            activity.startActivity(new Intent(activity, AiProScreen.class));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    PhotoEnhanceBinding photoEnhanceBinding3 = activity.binding;
                    if (photoEnhanceBinding3 != null) {
                        photoEnhanceBinding3.proBadge.setVisibility(View.GONE);
                        Dialog dialog = activity.upgradeDialog;
                        // A null upgradeDialog means it was never built, and the click then does
                        // nothing further.
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
