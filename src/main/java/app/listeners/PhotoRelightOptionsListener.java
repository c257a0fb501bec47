/*
 * Handles the sample-count, shape and clear buttons on PhotoRelightActivity, picked by
 * optionIndex. Index 0 sets two samples, index 1 sets a shape 512 wide by 1024 tall, and any other
 * value clears the result.
 */
package app.listeners;

import android.view.View;

import com.example.filters.activities.PhotoRelightActivity;

public final class PhotoRelightOptionsListener implements View.OnClickListener {
    public final int optionIndex;
    public final PhotoRelightActivity activity;

    public PhotoRelightOptionsListener(PhotoRelightActivity activity, int optionIndex) {
        this.optionIndex = optionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PhotoRelightActivity activity = this.activity;
        switch (this.optionIndex) {
            case 0:
                activity.sampleCount = 2;
                activity.selectSampleCard(activity.binding.card2);
                break;
            case 1:
                activity.imageWidth = 512;
                activity.imageHeight = 1024;
                activity.selectShapeCard(activity.binding.shapeThree);
                break;
            default:
                // Clearing drops the bitmap, hides the result image and the clear button, and
                // shows the placeholder icon and label, which returns the view to its empty state.
                activity.binding.resultImage.setImageBitmap(null);
                activity.binding.resultImage.setVisibility(View.GONE);
                activity.binding.placeholderIcon.setVisibility(View.VISIBLE);
                activity.binding.placeholderLabel.setVisibility(View.VISIBLE);
                activity.binding.clearButton.setVisibility(View.GONE);
                break;
        }
    }
}
