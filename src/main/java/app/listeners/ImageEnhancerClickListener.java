/*
 * Handles taps on the image enhancer screen, with the action number given at construction choosing
 * one of three branches. Two branches store a choice on the ImageEnhacerActivity and ask it to
 * highlight the matching card. The third opens the system image picker through the activity's
 * galleryLauncher.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.feature.AppConfig;
import app.feature.AppUtils;
import app.databinding.ImageEnhancerBinding;
import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.ImageEnhacerActivity;

public final class ImageEnhancerClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own cases; any other value opens the gallery picker.
     */
    public final int action;
    public final ImageEnhacerActivity activity;

    public ImageEnhancerClickListener(ImageEnhacerActivity imageEnhacerActivity, int id) {
        this.action = id;
        this.activity = imageEnhacerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // sampleCount is set to 1 together with highlighting card1.
                this.activity.sampleCount = 1;
                ImageEnhancerBinding imageEnhancerBinding = this.activity.binding;
                if (imageEnhancerBinding != null) {
                    CardView cardView = imageEnhancerBinding.card1;
                    Intrinsics.checkNotNullExpressionValue(cardView, "binding.card1");
                    this.activity.selectCard(cardView);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Width and height are written before the binding is checked, so they stay set
                // even if a missing binding then throws.
                this.activity.imageWidth = 1024;
                this.activity.imageHeight = 1024;
                ImageEnhancerBinding imageEnhancerBinding2 = this.activity.binding;
                if (imageEnhancerBinding2 != null) {
                    CardView cardView2 = imageEnhancerBinding2.shapeTwo;
                    Intrinsics.checkNotNullExpressionValue(cardView2, "binding.shapeTwo");
                    this.activity.selectShape(cardView2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Cleared on the static config before the picker is resolved, so it stays false
                // even when no picker app exists.
                AppConfig.s3Enabled = false;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.PICK");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The intent is launched only when some installed app can handle the pick;
                // otherwise a fixed message is shown instead.
                if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                    this.activity.galleryLauncher.launch(intent);
                    return;
                } else {
                    AppUtils.showActivityMessage(this.activity, "Something went wrong");
                    return;
                }
        }
    }
}
