/*
 * A sticker view built from the inflated image_sticker layout that can be moved, resized, rotated,
 * flipped and deleted. Dragging the body moves it by the raw pointer delta. The rotate handle
 * turns it about its centre, and the scale handle grows it symmetrically along its rotated axes.
 * Flip mirrors only the image, and delete detaches the view and frees its bitmap. isLocked blocks
 * rotation, resizing and mirroring, but not dragging or deletion. The StickerActionListener hears
 * of each body press and of removal. hideOtherStickerControls hides the controls of every sticker
 * in the same parent.
 */
package com.example.sadiarao.filters.customSticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lomographic.vintage.camera.filters.R;

import java.io.File;

import app.feature.AppUtils;

public class NewImageStickerView extends ConstraintLayout implements com.example.sadiarao.filters.customSticker.StickerHelper.Callback {
    public Context context;
    /**
     * Required: the body touch handler and deleteSticker call it without a null check.
     */
    public StickerActionListener actionListener;
    /**
     * Starts at 300 and is changed by resizeSticker only when a new size passes its 150 px floor.
     */
    public int height;
    public int width;
    /**
     * Shared by rotateSticker and resizeSticker to hold the ACTION_DOWN point. For rotation it is
     * relative to the pivot with y flipped; for resizing it is in raw screen coordinates.
     */
    public int centerX;
    public int centerY;
    /**
     * The rotation when a rotate drag began; each move adds the swept angle to it.
     */
    public float startRotation;
    /**
     * Centre of the sticker in parent coordinates, fixed on rotate ACTION_DOWN.
     */
    public int pivotX;
    public int pivotY;
    public ConstraintLayout stickerContainer;
    public FrameLayout parentLayout;
    public LayoutInflater inflater;
    public ImageView clipartImage;
    public int startWidth;
    public int startHeight;// starting width and heoght of image
    /**
     * Margins at the start of a resize; each move derives the new margins from these, not from the
     * previous move.
     */
    public int startTopMargin;
    public int startLeftMargin;
    public ImageButton flipButton;
    public ImageButton deleteButton;
    public ImageButton scaleButton;
    public ImageButton rotateButton;
    /**
     * Toggled on every flipImage call, even while locked, whereas flipCount changes only when
     * unlocked.
     */
    public Boolean isFlipped = false;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Set only by setImagePath, and recycled by deleteSticker; bitmaps passed to setBitmap or
     * setImagePathOrginalScale are not kept here.
     */
    public Bitmap imageBitmap = null;
    public String imagePath = "";
    /**
     * Its parity decides the next flip: an even count mirrors the image with scaleX -1, and an odd
     * count restores it with 1.
     */
    public int flipCount = 0;
    /**
     * Offset added to the container id by setImageId; it starts at 0 and grows by one per call.
     */
    public int imageIdCounter;
    /**
     * Last raw pointer position during a body drag, -1 until the first ACTION_DOWN.
     */
    public float touchRawX = -1;
    public float touchRawY = -1;
    public ImageView borderImage;
    public boolean isLocked = false; // locking flip, rotation and resizing
    public ScaleGestureDetector scaleGestureDetector;
    /**
     * Drag handler for the whole sticker. It uses raw screen coordinates because coordinates local
     * to this view would shift as the view itself moves. Example: a press at (100,200) then a move
     * to (110,195) shifts X by +10 and Y by -5.
     */
    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchRawX = motionEvent.getRawX();
                    touchRawY = motionEvent.getRawY();
                    // Fires on every press of the body.
                    actionListener.clickDown(NewImageStickerView.this);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = motionEvent.getRawX() - touchRawX;
                    float dy = motionEvent.getRawY() - touchRawY;
                    stickerContainer.setX(stickerContainer.getX() + dx);
                    stickerContainer.setY(stickerContainer.getY() + dy);
                    // Reset the reference point so the next move applies only its own delta.
                    touchRawX = motionEvent.getRawX();
                    touchRawY = motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_UP:

                    // Lifting the finger shows this sticker's controls; within this class only
                    // hideOtherStickerControls hides them again.
                    setControlItemsHidden(false);
                    break;
            }
            // Consumes every event; returning false on ACTION_DOWN would stop the later move and
            // up events from arriving.
            return true;
        }
    };

    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    public NewImageStickerView(Context context, StickerActionListener actionListener) {
        super(context);
        this.context = context;
        this.actionListener = actionListener;
        // The sticker is its own container, so all position, size and rotation changes apply to
        // this view.
        stickerContainer = this;
        // No parent exists yet, so this is null; rotateSticker and flipImage read getParent again
        // later.
        parentLayout = (FrameLayout) stickerContainer.getParent();
        // Default size is 300x300 px. rotateSticker and resizeSticker cast the parent and the
        // layout params to FrameLayout types, so the sticker must sit in a FrameLayout.
        final int elementWidth = 300;
        final int elementHeight = 300;
        this.width = elementWidth;
        this.height = elementHeight;
        this.centerX = 0;
        this.centerY = 0;
        this.pivotX = 0;
        this.pivotY = 0;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout's views directly to this view, which the findViewById calls below
        // rely on.
        inflater.inflate(R.layout.image_sticker, this, true);
        this.borderImage = findViewById(R.id.image_border);
        this.flipButton = findViewById(R.id.flip);
        this.rotateButton = findViewById(R.id.rotate);
        this.scaleButton = findViewById(R.id.sacle);
        this.deleteButton = findViewById(R.id.delBtn);
        this.clipartImage = findViewById(R.id.clipart);
        layoutParams = new FrameLayout.LayoutParams(elementWidth, elementHeight);
        stickerContainer.setLayoutParams(layoutParams);
        // The cast requires an Activity context; any other context throws ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        scaleGestureDetector = new ScaleGestureDetector(this.context, new ScaleListener());
        scaleGestureDetector.setQuickScaleEnabled(true);
        // The helper receives this view as its Callback; no reference to it is kept here.
        new com.example.sadiarao.filters.customSticker.StickerHelper(this);

        stickerContainer.setOnTouchListener(touchListener);
        scaleButton.setOnTouchListener((view, event) -> onScaleTouch(view, event));
        rotateButton.setOnTouchListener((View.OnTouchListener) (view, event) -> rotateSticker(view, event));
        flipButton.setOnClickListener((View.OnClickListener) view -> onFlipClick(view));
        deleteButton.setOnClickListener((View.OnClickListener) view -> onDeleteClick(view));
        float rotation = getRotation();

    }

    private void onDeleteClick(View view) {
        deleteSticker();
    }

    private void onFlipClick(View view) {
        flipImage();
    }

    /**
     * Rotates about the sticker centre by the angle the pointer sweeps since ACTION_DOWN, added to
     * the rotation at that moment. Pointer positions are shifted into the parent's coordinate
     * space so that they match getX and getY. y is negated to give an upward axis for atan2.
     */
    private boolean rotateSticker(View view, MotionEvent event) {
        if (!isLocked) {
            float angle = 0F;
            layoutParams = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();
            // set the parent bound of sticker view
            parentLayout = (FrameLayout) getParent();
            int location[] = new int[2];
            // The parent's screen offset turns raw pointer coordinates into parent coordinates.
            parentLayout.getLocationOnScreen(location);
            // rawX and rawY are the location of touch relative to the parent
            int rawX = (int) event.getRawX() - location[0];
            int rawY = (int) event.getRawY() - location[1];

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stickerContainer.invalidate();
                    startRotation = stickerContainer.getRotation();
                    // The pivot is the sticker's centre: its left and top edges plus half its
                    // width and height.
                    pivotX = Math.round(getX()) + (getWidth() / 2);
                    pivotY = Math.round(getY()) + (getHeight() / 2);
                    // Starting pointer vector from the pivot, with y flipped so that up is
                    // positive.
                    centerX = rawX - pivotX;
                    centerY = pivotY - rawY;
                    break;

                case MotionEvent.ACTION_MOVE:
                    rawX = rawX - pivotX;
                    rawY = pivotY - rawY;
                    // Start angle minus current angle, so clockwise motion on screen gives a
                    // positive value, matching setRotation's clockwise direction. The int cast
                    // drops fractional degrees. Example: start vector (100,0) is at 0 degrees;
                    // moving the pointer straight below the pivot gives (0,-100), which is -90
                    // degrees, so the angle is 90.
                    angle = (int) (Math.toDegrees(Math.atan2((double) centerY, (double) centerX)) - Math.toDegrees(Math.atan2((double) rawY, (double) rawX)));

                    // Bring the angle into 0..360 before adding the start rotation; the modulo
                    // then wraps, for example 300 + 90 = 390 becomes 30.
                    if (angle < 0) {
                        angle += 360;
                    }
                    angle = (angle + startRotation) % 360;
                    stickerContainer.setRotation(angle);
                    break;

                default:
                    break;
            }
        }
        // Returns true even when locked, so the handle still consumes its touches.
        return true;
    }

    private boolean onScaleTouch(View view, MotionEvent event) {

        return resizeSticker(event);
    }

    /**
     * Returns this same instance rather than a copy, without calling super.clone.
     */
    @Override
    public NewImageStickerView clone() {
        return this;
    }

    /**
     * Does nothing when unattached, so a repeated call after removal has no effect. Otherwise it
     * detaches the view first, clears the image view, recycles the bitmap from setImagePath,
     * releases AppUtils resources and notifies the listener last.
     */
    public void deleteSticker() //for delete stickers
    {
        if (getParent() != null) {

            ((ViewGroup) getParent()).removeView(this);
            // Clear the drawable before recycling, so the view never draws a recycled bitmap,
            // which would throw.
            clipartImage.setImageDrawable(null);
            clipartImage.setImageBitmap(null);
            clipartImage.destroyDrawingCache();

            if (imageBitmap != null) {
                imageBitmap.recycle();
                // Nulling prevents a second recycle.
                imageBitmap = null;
            }
            AppUtils.releaseResources();

            actionListener.onStickerRemoved();
        }
    }

    /**
     * The loop covers all children of the parent, so this sticker's own controls are hidden too;
     * children of other types are skipped, and nothing happens if the view is unattached.
     */
    public void hideOtherStickerControls() {
        if (getParent() != null) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof NewImageStickerView) {
                    NewImageStickerView imageStickerView = (NewImageStickerView) parent.getChildAt(i);
                    imageStickerView.setControlItemsHidden(true);
                }
            }
        }
    }

    /**
     * Mirrors by alternating scaleX on the image only, leaving the buttons and border unflipped.
     * Example: a flipCount of 0 sets -1 and becomes 1; the next call sets 1 and becomes 2.
     */
    public void flipImage() {
        isFlipped = !isFlipped;
        if (!isLocked) {
            if (flipCount % 2 == 0) {
                parentLayout = (FrameLayout) getParent();
                clipartImage.setScaleX(-1); // mirror horizontally
                flipCount++;
            } else {
                clipartImage.setScaleX(1);
                flipCount++;
            }
        }
    }

    /**
     * Scales the sticker from its centre while the scale handle is dragged. The drag vector from
     * the ACTION_DOWN point is projected onto the sticker's own axes by subtracting its rotation
     * from the vector's angle. A rotated sticker therefore grows along its rotated sides.
     */
    public final boolean resizeSticker(MotionEvent event) {
        if (!isLocked) {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            layoutParams = (FrameLayout.LayoutParams) stickerContainer.getLayoutParams();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stickerContainer.invalidate();
                    // Raw screen coordinates are enough here, since only the difference from this
                    // point is used.
                    centerX = rawX;
                    centerY = rawY;
                    startWidth = stickerContainer.getWidth();
                    startHeight = stickerContainer.getHeight();
                    int location[] = new int[2];
                    stickerContainer.getLocationOnScreen(location);
                    startLeftMargin = layoutParams.leftMargin;
                    startTopMargin = layoutParams.topMargin;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Angle of the drag vector on screen, shifted into 0..360.
                    float rotateDegree = (float) Math.toDegrees(Math.atan2((double) (rawY - centerY), (double) (rawX - centerX)));
                    if (rotateDegree < 0.0f) { //turning into clockwise from -ve to +ve
                        rotateDegree += 360.0f;
                    }
                    int deltaX = rawX - centerX;
                    int deltaY = rawY - centerY;
                    int deltaYSquared = deltaY * deltaY;
                    // Drag length times the cosine and sine of the angle relative to the sticker's
                    // rotation gives the drag along the sticker's own axes. Example: at rotation
                    // 0, a drag of (30,40) has length 50 and an angle of about 53.13 degrees,
                    // giving about 30 and 40 before truncation to int.
                    int rotatedX = (int) (Math.sqrt(deltaX * deltaX + deltaYSquared) * Math.cos(Math.toRadians((double) (rotateDegree - stickerContainer.getRotation()))));
                    int rotatedY = (int) (Math.sqrt(deltaX * deltaX + deltaYSquared) * Math.sin(Math.toRadians(rotateDegree - stickerContainer.getRotation())));
                    // Each side grows by twice the projected drag while the margin moves back by
                    // it once, keeping the centre fixed. Example: startWidth 300 with rotatedX 30
                    // gives 360, and leftMargin drops by 30.
                    int scaledX = (rotatedX * 2) + startWidth;
                    int scaledY = (rotatedY * 2) + startHeight;
                    // Each axis updates only above 150 px. A rejected axis keeps its last accepted
                    // size and margin, because the layout params were read back from the view.
                    if (scaledX > 150) {
                        width = scaledX;
                        layoutParams.width = width;
                        layoutParams.leftMargin = startLeftMargin - rotatedX;
                    }
                    if (scaledY > 150) {
                        height = scaledY;
                        layoutParams.height = height;
                        layoutParams.topMargin = startTopMargin - rotatedY;
                    }

                    stickerContainer.setLayoutParams(layoutParams);
                    stickerContainer.performLongClick();

                    break;

                default:
                    break;
            }
        }
        return true;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public ImageView getImageView() {
        return clipartImage;
    }

    /**
     * Returns the view alpha as a float in 0..1, a value separate from the 0..255 image alpha that
     * setOpacity writes.
     */
    public float getOpacity() {
        return clipartImage.getAlpha();
    }

    /**
     * Shows the bitmap without storing it in imageBitmap, so deleteSticker will not recycle it.
     */
    public void setBitmap(String imagePath, Bitmap image) {
        this.imagePath = imagePath;
        clipartImage.setImageBitmap(image);
    }

    /**
     * Tints the current drawable with SRC_ATOP, which colours only the opaque pixels and keeps
     * transparent areas clear. The old filter is removed first. The tint is skipped when no
     * drawable is set.
     */
    public void setColor(int color) {
        if (clipartImage.getDrawable() != null) {
            clipartImage.getDrawable().setColorFilter(null);
            Log.e("ColorLog", " Not null");
            clipartImage.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            clipartImage.invalidate();
            clipartImage.getDrawable().invalidateSelf();
        }

        // A NullPointerException from performLongClick is printed rather than propagated.
        try {
            stickerContainer.performLongClick();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * true hides the four buttons with GONE but the border with INVISIBLE, so the border keeps its
     * layout space; false shows them all.
     */
    public void setControlItemsHidden(boolean state) {
        if (state) {
            this.flipButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.GONE);
            this.scaleButton.setVisibility(View.GONE);
            this.rotateButton.setVisibility(View.GONE);
            this.borderImage.setVisibility(View.INVISIBLE);
        } else {
            this.flipButton.setVisibility(VISIBLE);
            this.deleteButton.setVisibility(VISIBLE);
            this.scaleButton.setVisibility(VISIBLE);
            this.rotateButton.setVisibility(VISIBLE);
            this.borderImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call gives the container's own id, since the counter starts at 0; for example,
     * container 5 gives 5, then 6.
     */
    public void setImageId() {
        clipartImage.setId(stickerContainer.getId() + imageIdCounter);
        imageIdCounter++;
    }

    /**
     * Keeps the decoded bitmap in imageBitmap so that deleteSticker can recycle it. If decoding
     * fails, the path is still stored and the image view is left unchanged.
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        imageBitmap = AppUtils.decodeBitmap(imagePath);
        if (imageBitmap != null)
            clipartImage.setImageBitmap(imageBitmap);

    }

    /**
     * Rescales the decoded file to scale times its pixel size, rounded; for example, 200x100 at
     * scale 1.5 becomes 300x150. A failed decode returns early, leaving the path updated but the
     * image unchanged. A scale that rounds either side to 0 makes createScaledBitmap throw
     * IllegalArgumentException. Passing false skips bilinear filtering, and the result is not
     * stored in imageBitmap.
     */
    public void setImagePathOrginalScale(String imagePath, float scale) {
        this.imagePath = imagePath;
        Bitmap temporaryBit = AppUtils.decodeFile(new File(imagePath));
        if (temporaryBit == null)
            return;
        float logoWidth = temporaryBit.getWidth();
        float logoheight = temporaryBit.getHeight();

        logoWidth = logoWidth * scale;
        logoheight = logoheight * scale;
        Log.e("myTag", String.valueOf(temporaryBit.getHeight()));
        temporaryBit = Bitmap.createScaledBitmap(temporaryBit, Math.round(logoWidth), Math.round(logoheight), false);

        if (temporaryBit != null)
            clipartImage.setImageBitmap(temporaryBit);

    }

    /**
     * Expects 0..255, the ImageView image alpha range; only the image fades, not the controls or
     * the border.
     */
    public void setOpacity(int opacity) {
        clipartImage.setImageAlpha(opacity);
    }

    /**
     * Returns true to begin and to continue every scale gesture, but never reads the scale factor.
     */
    public static class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public void onScaleEnd(ScaleGestureDetector arg0) {
        }

        @Override
        public boolean onScale(ScaleGestureDetector arg0) {
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector arg0) {
            return true;
        }
    }

    /**
     * Callbacks to the host: clickDown receives this sticker on each body press, and
     * onStickerRemoved fires after deleteSticker has detached and freed it.
     */
    public interface StickerActionListener {
        void clickDown(View view);

        void onStickerRemoved();
    }

}
