/*
 * Handles three kinds of tap on the image enhancer screen, chosen by the type given at
 * construction. Each branch writes state straight into the activity's fields and then updates
 * views through the activity's binding. Stored values such as sampleCount, imageWidth and
 * imageHeight stay on the activity for its later work to read.
 */
package app.listeners;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.databinding.ImageEnhancerBinding;
import com.example.filters.activities.ImageEnhacerActivity;

/**
 * type 0 picks two samples, 1 picks a 512x1024 output, and any other value resets the screen to
 * picking an image.
 */
public final class ImageEnhancerClickListener2 implements View.OnClickListener {
    public final int type;
    public final ImageEnhacerActivity _proxyClass;

    /**
     * Any type other than 0 or 1, for example 5, takes the reset branch.
     */
    public ImageEnhancerClickListener2(ImageEnhacerActivity imageEnhacerActivity, int type) {
        this.type = type;
        this._proxyClass = imageEnhacerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ImageEnhacerActivity activity = this._proxyClass;
                    // Changes only the sample count; any chosen output size is kept.
                    activity.sampleCount = 2;
                    ImageEnhancerBinding binding = activity.binding;
                    CardView card = binding.card2;
                    // card2 is passed so the highlighted card follows the value just stored.
                    activity.highlightScaleCard(card);
                    return;
                }
            case 1:
                {
                    ImageEnhacerActivity activity = this._proxyClass;
                    // Width and height are set as a pair: 512 by 1024 is a portrait size twice as
                    // tall as it is wide.
                    activity.imageWidth = 512;
                    activity.imageHeight = 1024;
                    ImageEnhancerBinding binding = activity.binding;
                    CardView card = binding.shapeThree;
                    // shapeThree is the card highlighted for this size choice.
                    activity.highlightShapeCard(card);
                    return;
                }
            default:
                {
                    ImageEnhacerActivity activity = this._proxyClass;
                    ImageEnhancerBinding binding = activity.binding;
                    // Clearing the bitmap first drops the preview's reference to the old image
                    // before the view is hidden.
                    binding.previewImage.setImageBitmap(null);
                    ImageEnhancerBinding binding1 = activity.binding;
                    binding1.previewImage.setVisibility(View.GONE);
                    ImageEnhancerBinding binding2 = activity.binding;
                    binding2.pickImageLayout.setVisibility(View.VISIBLE);
                    ImageEnhancerBinding binding3 = activity.binding;
                    binding3.pickImageButton.setVisibility(View.VISIBLE);
                    ImageEnhancerBinding binding4 = activity.binding;
                    // Returns the screen to its pick state; sample and shape choices are not reset.
                    binding4.resultLayout.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
