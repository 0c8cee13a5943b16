/*
 * Turns multi-touch detector updates into a TransformParams for
 * TransformTouchListener.applyTransform, following the owner's enable flags and scale limits.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.view.View;

class TransformGestureListener extends GestureCallbacks {
    private Vector2D startVector = new Vector2D();
    private float startFocusX;
    private float startFocusY;
    final TransformTouchListener owner;

    TransformGestureListener(final TransformTouchListener owner) {
        this.owner = owner;
    }

    /**
     * Records the focus point and finger vector at the start of the gesture; each update measures
     * rotation and movement against these.
     */
    @Override
    public boolean onBegin(final View view, final TransformDetector detector) {
        startFocusX = detector.getFocusX();
        startFocusY = detector.getFocusY();

        startVector.set(detector.getCurrentVector());
        return true;
    }

    @Override
    public boolean onUpdate(final View view, final TransformDetector detector) {
        TransformParams params = new TransformParams(owner);
        params.scale = owner.scaleEnabled ? detector.getScaleFactor() : 1.0f;
        params.rotation = owner.rotateEnabled ? Vector2D.angleBetween(startVector, detector.getCurrentVector()) : 0.0f;
        params.dx = owner.translateEnabled ? detector.getFocusX() - startFocusX : 0.0f;
        params.dy = owner.translateEnabled ? detector.getFocusY() - startFocusY : 0.0f;
        params.pivotX = startFocusX;
        params.pivotY = startFocusY;

        params.minScale = owner.minScale;
        params.maxScale = owner.maxScale;

        TransformTouchListener.applyTransform(view, params);
        return false;
    }
}
