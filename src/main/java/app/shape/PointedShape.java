/*
 * Draws a two-segment pointed tip centred horizontally at the angle argument.
 */
package app.shape;

/**
 * Edge that draws a pointed tip at the given position.
 */
public final class PointedShape extends ShapeBase {
    public final float radius;

    public PointedShape(float radius) {
        this.radius = radius - .001f;
    }

    @Override
    public final void addShape(float interpolation, float angle, float progress, ShapePath shapePath) {
        double sqrt2 = Math.sqrt(2);

        double d = radius;
        // Half the tip's width is radius × √2 / 2, about 7.07 for a radius near 10; topShift below
        // comes out equal to it.
        float shift = (float) (sqrt2 * d / 2.0);

        double pow = Math.pow(radius, 2.0);
        double pow2 = Math.pow(shift, 2.0);
        float topShift = (float) Math.sqrt(pow - pow2);

        double sqrt3 = Math.sqrt(2);
        double d2 = radius;
        // (√2 − 1) × radius, about 4.14, is how far the tip reaches below zero; the two ends sit
        // at about 2.93.
        float peakDepth = (float) (sqrt3 * d2 - radius);

        shapePath.reset(angle - shift, -peakDepth + topShift, 270f, 0f);

        double d3 = radius;
        shapePath.lineTo(angle, (float) -(Math.sqrt(2) * d3 - radius));

        double d4 = radius;
        shapePath.lineTo(angle + shift, (float) -(Math.sqrt(2) * d4 - radius) + topShift);
    }
}
