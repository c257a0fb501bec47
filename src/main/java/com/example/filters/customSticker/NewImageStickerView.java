/*
 * Shows a sticker image with delete, scale, rotate and flip buttons and a border, and changes how
 * the image is drawn. Its fields are public and assigned from outside, and the methods expect
 * stickerImage, container and the controls to be set before use. Opacity lives in the image alpha
 * (0 to 255), and setColor tints the current drawable and then triggers the container's long
 * click. setImagePath loads and keeps a bitmap from a path, while setBitmap only shows the bitmap
 * it is given and records the path.
 */
package com.example.filters.customSticker;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feature.AppUtils;

public class NewImageStickerView extends ConstraintLayout {

    public ImageView stickerImage;

    public ImageButton deleteButton;

    public ImageButton scaleButton;

    public ImageButton rotateButton;

    public ImageButton flipButton;
    public ImageView borderImage;

    public ConstraintLayout container;

    public String imagePath;

    public Bitmap bitmap;


    public int idCounter = 0;

    protected NewImageStickerView() {
        super(null);
    }

    public String getImagePath() {
        return imagePath;
    }

    public ImageView getImageView() {
        return stickerImage;
    }

    public float getOpacity() {
        // Divides the 0 to 255 image alpha by 255, so alpha 128 gives about 0.5.
        return stickerImage.getImageAlpha() / 255f;
    }

    /**
     * Unlike setImagePath, this leaves the bitmap field untouched.
     */
    public void setBitmap(String path, Bitmap bitmap) {
        imagePath = path;

        stickerImage.setImageBitmap(bitmap);

    }

    public void setColor(int color) {
        // Without a drawable no tint is applied, but the long click below still runs.
        if (stickerImage.getDrawable() != null) {
            // Clears any earlier filter before the new tint is set.
            stickerImage.getDrawable().setColorFilter(null);
            Log.e("ColorLog", " Not null");
            // SRC_ATOP tints only the drawable's opaque pixels, so transparent areas stay
            // transparent.
            stickerImage.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        stickerImage.invalidate();

        stickerImage.getDrawable().invalidateSelf();
        }

        try {
            // Fires the container's long-click listener after a color change; a
            // NullPointerException, such as from a null container, is printed and ignored.
            container.performLongClick();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }


    /**
     * Hidden buttons use GONE and leave the layout, while the border uses INVISIBLE and keeps its
     * space.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if (isHidden) {
            deleteButton.setVisibility(View.GONE);
            scaleButton.setVisibility(View.GONE);
            rotateButton.setVisibility(View.GONE);
            flipButton.setVisibility(View.GONE);
            borderImage.setVisibility(View.INVISIBLE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            scaleButton.setVisibility(View.VISIBLE);
            rotateButton.setVisibility(View.VISIBLE);
            flipButton.setVisibility(View.VISIBLE);
            borderImage.setVisibility(View.VISIBLE);
        }
    }

    // Gives the sticker image a unique id derived from the container's id
    public void setImageId() {
        // Adds the counter to the container id and then increments it, so the first call gives the
        // container id and the second gives that id plus 1.
        stickerImage.setId(container.getId() + idCounter);
        idCounter++;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;

        bitmap = AppUtils.loadBitmapFromPath(imagePath);
        // If loading returns null, the old image stays on screen even though the bitmap field is
        // now null.
        if (bitmap != null) stickerImage.setImageBitmap(bitmap);
    }

    public void setImagePathOrginalScale(String imagePath, float origRatio) {
        this.imagePath = imagePath;
        throw null;
    }

    public void setOpacity(int progress) {
        // Image alpha runs 0 to 255 and is separate from the view alpha. getOpacity returns it scaled to 0 to 1.
        stickerImage.setImageAlpha(progress);


    }

    @Override
    public NewImageStickerView clone() {
        return this;
    }


}
