/*
 * Builds and keeps up to date the background drawable stack of a MaterialButton. updateBackground
 * creates two ShapedDrawables from the current shape model and fields: a transparent one with a
 * surface-colored or transparent stroke, and a tinted one with the configured stroke. It insets
 * both by the four insets, wraps them with a shaped mask in a RippleDrawable, and installs the
 * result. getShapeDrawable and getOuterShapeDrawable find those drawables again by layer index, so
 * they return null until updateBackground has run. setShapeAppearance and updateStrokeColors then
 * change the existing drawables in place, while suppressUpdate stops setShapeAppearance and
 * updateInsets from rebuilding.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import config.AppConfig;

import app.shape.ShapeModel;
import app.shape.ShapeModelHolder;
import app.shape.ShapedDrawable;

import compat.DateSwitchListener;
import compat.ViewAnimation;

import graphics.DrawableTint;

import res.Attrs;

import ripple.RippleColors;
import ripple.RippleShapeDrawable;

public final class MaterialButtonHelper
{
    public final MaterialButton button;
    public ShapeModel shapeModel;

    /**
     * Insets are passed to the InsetDrawable on each rebuild, so changes take effect only after
     * updateBackground.
     */
    public int insetLeft;

    public int insetRight;

    public int insetTop;

    public int insetBottom;

    public int insetPadding;

    /**
     * Stroke width in pixels, applied to both shape drawables on rebuild and by
     * updateStrokeColors.
     */
    public int strokeWidth;

    /**
     * Elevation given to the tinted shape drawable at the end of each updateBackground call.
     */
    public int elevation;

    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    /**
     * The ripple mask: a shaped drawable tinted opaque white, rebuilt with the rest of the stack.
     */
    public Drawable maskDrawable;

    public static final boolean rippleSupported;

    /**
     * True on API 22 and below, where setShapeAppearance rebuilds the background instead of
     * updating it in place.
     */
    public static final boolean legacyPaddingFix;

    /**
     * Root of the installed stack, which getShapeDrawable and getOuterShapeDrawable read by layer
     * index: the RippleDrawable itself, or the three-layer list inside the inset.
     */
    public LayerDrawable layerDrawable;

    /**
     * When set, setShapeAppearance updates drawables in place and updateInsets skips the rebuild
     * but still adjusts padding.
     */
    public boolean suppressUpdate = false;

    public boolean pendingFlag = false;
    public boolean pendingFlagUnused;

    /**
     * Chooses the stroke color of the background-side drawable: the theme's colorSurface when
     * true, fully transparent (0) when false.
     */
    public boolean useSurfaceColor = false;

    /**
     * Runs once at class load, so both flags are fixed for the life of the process.
     */
    static
    {
        int sdkVersion = Build.VERSION.SDK_INT;
        rippleSupported = true;
        legacyPaddingFix = sdkVersion <= 22;
    }

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeModel)
    {
        super();
        this.button = button;
        this.shapeModel = shapeModel;
    }

    /**
     * Returns the mask in either layout: a RippleDrawable has two layers (content, mask), so index
     * 1; the plain list has three, so index 2.
     */
    public final ShapeModelHolder getOuterShapeDrawable()
    {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
        {
            if (layerDrawable.getNumberOfLayers() > 2)
            {
                return (ShapeModelHolder) layerDrawable.getDrawable(2);
            }

            return (ShapeModelHolder) layerDrawable.getDrawable(1);
        }

        return null;
    }

    /**
     * Pass true for the bottom layer (the transparent drawable with the surface stroke) and false
     * for the tinted one; both layouts keep them at indices 0 and 1.
     */
    public final ShapedDrawable getShapeDrawable(boolean forBackground)
    {
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0)
        {
            if (rippleSupported)
            {
                // The ripple wraps an inset around the layer list holding both shape drawables
                return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
                        .getDrawable(forBackground ? 0 : 1);
            } else
            {
                return (ShapedDrawable) layerDrawable.getDrawable(forBackground ? 0 : 1);
            }
        }

        return null;
    }

    public final void setShapeAppearance(ShapeModel shapeModel)
    {
        this.shapeModel = shapeModel;
        // The rebuild replaces the background, so relative padding is read first and written back
        // after, leaving the button's padding unchanged.
        if (legacyPaddingFix && !suppressUpdate)
        {
            MaterialButton vb = button;
            WeakHashMap<View, ViewAnimation> weakHashMap = DateSwitchListener.animations;
            int l = DateSwitchListener.Impl.getPaddingStart(vb);
            int pT = button.getPaddingTop();
            int n = DateSwitchListener.Impl.getPaddingEnd(button);
            int pB = button.getPaddingBottom();
            updateBackground();
            DateSwitchListener.Impl.setPaddingRelative(button, l, pT, n, pB);
        } else
        {
            // Each getter walks the layer stack again; a drawable missing from the stack is
            // skipped rather than failing.
            if (getShapeDrawable(false) != null)
            {
                getShapeDrawable(false).setShapeAppearanceModel(shapeModel);
            }
            if (getShapeDrawable(true) != null)
            {
                getShapeDrawable(true).setShapeAppearanceModel(shapeModel);
            }
            if (getOuterShapeDrawable() != null)
            {
                getOuterShapeDrawable().setShapeAppearanceModel(shapeModel);
            }
        }
    }

    /**
     * New insets are stored before the rebuild so the InsetDrawable uses them.
     */
    public final void updateInsets(int insetTop, int insetBottom)
    {
        final MaterialButton vb = button;
        WeakHashMap<View, ViewAnimation> weakHashMap = DateSwitchListener.animations;
        final int l = DateSwitchListener.Impl.getPaddingStart(vb);
        final int pT = button.getPaddingTop();
        final int n = DateSwitchListener.Impl.getPaddingEnd(button);
        final int pB = button.getPaddingBottom();
        final int oit = this.insetTop;
        final int oib = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!suppressUpdate)
        {
            updateBackground();
        }
        // Padding shifts by the change in inset so content keeps its distance from the visible
        // shape: old top inset 6, new 10 and top padding 20 give 24. This runs even when
        // suppressUpdate skips the rebuild.
        DateSwitchListener.Impl.setPaddingRelative(button, l, pT + insetTop - oit, n, pB + insetBottom - oib);
    }

    public final void updateBackground()
    {
        Drawable rippleDrawable;

        MaterialButton button = this.button;
        final ShapedDrawable materialShapeDrawable = new ShapedDrawable(shapeModel);
        materialShapeDrawable.attachContext(this.button.getContext());

        // The tint list may be null; the mode is applied only when one was set, so a null mode
        // leaves the drawable's default.
        DrawableTint.Impl.setTintList(materialShapeDrawable, backgroundTint);

        if (tintMode != null)
        {
            DrawableTint.Impl.setTintMode(materialShapeDrawable, tintMode);
        }

        // Width is written straight into the drawable's state, so invalidateSelf is needed before
        // the stroke color is set.
        materialShapeDrawable.state.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        materialShapeDrawable.setStrokeColor(strokeColor);

        final ShapedDrawable materialShapeDrawable2 = new ShapedDrawable(shapeModel);
        // Tint 0 makes this fill fully transparent; only its stroke can show, behind the tinted
        // drawable.
        materialShapeDrawable2.setTint(0);

        int color = 0;

        if (useSurfaceColor)
        {
            color = AppConfig.resolveColor(Attrs.colorSurface, button);
        }

        materialShapeDrawable2.state.strokeWidth = strokeWidth;
        materialShapeDrawable2.invalidateSelf();
        materialShapeDrawable2.setStrokeColor(ColorStateList.valueOf(color));

        if (rippleSupported)
        {
            maskDrawable = new ShapedDrawable(shapeModel);

            // A tint of -1 is opaque white, so the ripple is clipped to the full shape.
            DrawableTint.Impl.setTint(maskDrawable, -1);

            // The ripple color is converted before use and shared by both the ripple and mask
            // paths.
            final ColorStateList androidRippleColor = RippleColors.toRippleColor(rippleColor);
            rippleDrawable = layerDrawable = new RippleDrawable(
                    androidRippleColor,
                    new InsetDrawable(
                            new LayerDrawable(new Drawable[]
                                    {materialShapeDrawable2, materialShapeDrawable}),
                            insetLeft,
                            insetTop,
                            insetRight,
                            insetBottom),
                    maskDrawable);
        } else
        {
            maskDrawable =
                    new RippleShapeDrawable(shapeModel);

            DrawableTint.Impl.setTintList(maskDrawable, RippleColors.toRippleColor(rippleColor));

            // Without a RippleDrawable, the mask itself carries the ripple color as a third layer
            // drawn above both shapes.
            layerDrawable =
                    new LayerDrawable(
                            new Drawable[]{materialShapeDrawable2, materialShapeDrawable, maskDrawable});

            rippleDrawable =
                    new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }

        button.setInternalBackground(rippleDrawable);

        // Read back through the stack just built, so the elevation lands on the new tinted
        // drawable.
        final ShapedDrawable shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null)
        {
            shapeDrawable.setElevation(elevation);
        }
    }

    /**
     * Updates the installed drawables in place instead of rebuilding; nothing happens if the stack
     * is missing.
     */
    public final void updateStrokeColors()
    {
        final ShapedDrawable materialShape1 = getShapeDrawable(false);

        final ShapedDrawable materialShape2 = getShapeDrawable(true);
        if (materialShape1 != null)
        {

            materialShape1.state.strokeWidth = strokeWidth;
            materialShape1.invalidateSelf();
            materialShape1.setStrokeColor(strokeColor);

            // The background-side drawable is changed only when the tinted one exists, using the
            // same color rule as updateBackground.
            if (materialShape2 != null)
            {

                int color = 0;

                if (useSurfaceColor)
                {
                    color = AppConfig.resolveColor(Attrs.colorSurface, button);
                }

                materialShape2.state.strokeWidth = strokeWidth;
                materialShape2.invalidateSelf();
                materialShape2.setStrokeColor(ColorStateList.valueOf(color));
            }
        }
    }
}
