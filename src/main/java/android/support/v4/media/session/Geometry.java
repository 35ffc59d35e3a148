/*
 * Measures how far a point lies from the furthest corner of a box anchored at the origin.
 */
package android.support.v4.media.session;

import com.google.android.material.math.MathUtils;

/**
 * Distance from a point to the furthest corner of a width x height box at the origin.
 */
public final class Geometry {
    private Geometry() {}

    public static float distanceToFurthestCorner(float x, float y, float width, float height) {
        // The box corners are passed as (0, 0) and (width, height). Example: point (3, 4) in a 10
        // x 10 box is furthest from (10, 10), so the result is sqrt(49 + 36), about 9.22.
        return MathUtils.distanceToFurthestCorner(x, y, 0, 0, width, height);
    }
}
