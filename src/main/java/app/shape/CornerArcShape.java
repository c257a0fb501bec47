/*
 * Cuts a corner with a single straight segment whose size is the product of the two addCorner
 * inputs.
 */
package app.shape;

import app.config.AppConfig;

/**
 * Corner that goes straight from (0, size) to (size, 0).
 */
public final class CornerArcShape extends AppConfig {
    public float cornerRadius = -1f;

    public CornerArcShape() {
        super(4);
    }

    @Override
    public final void addCorner(float interpolation, float angle, ShapePath shapePath) {
        // The start point is (0, angle × interpolation), for example (0, 5) for angle 10 and
        // interpolation 0.5.
        shapePath.reset(
                0.0f,
                angle * interpolation,
                180.0f,
                180.0f - 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double d = angle;
        double d3 = interpolation;
        double sin2 = Math.sin(Math.toRadians(0.0f));
        // sin 90° is 1 and sin 0° is 0, so the segment ends at (5, 0) in that example.
        shapePath.lineTo((float) (sin * d * d3), (float) (sin2 * d * d3));
    }
}
