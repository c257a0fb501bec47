/*
 * Handles four kinds of clicks on the photo-relight screen, chosen by the mode given at
 * construction: choosing the sample-count card, choosing the square 1024 by 1024 output shape,
 * launching the system image picker, and closing the screen. The first two write a setting on the
 * activity, then pass the matching card from its view binding to the activity's selection method.
 * Any mode above 2 closes the screen.
 */
package app.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import com.example.filters.activities.PhotoRelightActivity;

import app.feature.AppConfig;
import app.feature.AppUtils;

import app.databinding.PhotoRelightBinding;

public final class PhotoRelightClickListener implements View.OnClickListener {
    public final int mode;

    public final PhotoRelightActivity activity;

    public PhotoRelightClickListener(PhotoRelightActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PhotoRelightActivity cardHost = this.activity;
                Intrinsics.checkNotNullParameter(cardHost, "this$0");
                // sampleCount is set before the binding is read. If the binding is
                // uninitialised, the throw leaves sampleCount already holding 1.
                cardHost.sampleCount = 1;
                PhotoRelightBinding photoRelightBinding = cardHost.binding;
                if (photoRelightBinding != null) {
                    CardView cardView = photoRelightBinding.card1;
                    Intrinsics.checkNotNullExpressionValue(cardView, "binding.card1");
                    cardHost.selectCard(cardView);
                    return;
                }
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached; it only marks the end of the branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                PhotoRelightActivity shapeHost = this.activity;
                Intrinsics.checkNotNullParameter(shapeHost, "this$0");
                // As in mode 0, the dimensions are written before the binding check, so an unset
                // binding still leaves both at 1024.
                shapeHost.imageWidth = 1024;
                shapeHost.imageHeight = 1024;
                PhotoRelightBinding shapeBinding = shapeHost.binding;
                if (shapeBinding != null) {
                    CardView shapeCard = shapeBinding.shapeTwo;
                    Intrinsics.checkNotNullExpressionValue(shapeCard, "binding.shapeTwo");
                    shapeHost.selectShape(shapeCard);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                PhotoRelightActivity pickHost = this.activity;
                Intrinsics.checkNotNullParameter(pickHost, "this$0");
                // s3Enabled is cleared before the picker launches, whether or not any app is found
                // to handle it.
                AppConfig.s3Enabled = false;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // resolveActivity returns null when no installed app handles ACTION_PICK for
                // images; in that case the launcher is skipped and a message is shown instead.
                if (intent.resolveActivity(pickHost.getPackageManager()) != null) {
                    pickHost.pickLauncher.launch(intent);
                    return;
                } else {
                    AppUtils.showActivityMessage(pickHost, "Something went wrong");
                    return;
                }
            default:
                PhotoRelightActivity closingHost = this.activity;
                Intrinsics.checkNotNullParameter(closingHost, "this$0");
                closingHost.finish();
                return;
        }
    }
}
