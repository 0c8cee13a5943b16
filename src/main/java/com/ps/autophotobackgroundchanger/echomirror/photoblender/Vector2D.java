/*
 * Point with in-place unit-length normalization; angleBetween normalizes both arguments and
 * returns the signed angle in degrees from lhs to rhs, e.g. (1,0) to (0,1) gives 90.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.graphics.PointF;

public class Vector2D extends PointF {
    public static float angleBetween(Vector2D lhs, Vector2D rhs) {
        lhs.normalize();
        rhs.normalize();

        return (float) Math.toDegrees(Math.atan2(rhs.y, rhs.x) - Math.atan2(lhs.y, lhs.x));
    }

    public void normalize() {
        float len = (float) Math.sqrt(x * x + y * y);
        x = x / len;
        y = y / len;
    }
}
