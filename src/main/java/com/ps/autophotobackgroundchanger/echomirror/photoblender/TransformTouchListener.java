/*
 * Lets a view be dragged, pinch-scaled and rotated. Every event goes to a TransformDetector, whose
 * callbacks call applyTransform. One-finger drags are handled here from ACTION_MOVE events when no
 * multi-touch gesture is in progress. All transform state lives on the view itself as pivot,
 * translation, scale and rotation.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
@SuppressWarnings("unused")
public class TransformTouchListener implements View.OnTouchListener {
	public boolean rotateEnabled = true;
	public boolean translateEnabled = true;
	public boolean scaleEnabled = true;
	public float minScale = 0.1f;
	public float maxScale = 10.0f;
	private TransformDetector gestureDetector;
	private float startX;
	private float startY;
	private int activePointerId = MotionEvent.INVALID_POINTER_ID;

	private ViewTransformCallback updateListener = null;

	public TransformTouchListener() {
		gestureDetector = new TransformDetector(
				new TransformGestureListener(this));
	}

	/**
	 * Folds the angle by one turn: 170 + 30 = 200 becomes -160.
	 */
	private static float normalizeAngle(float angle) {
		if (angle > 180) {
			angle -= 360;
		} else if (angle < -180) {
			angle += 360;
		}

		return angle;
	}

	/**
	 * Maps the offset through the view's matrix, so a drag measured in the view's own coordinates
	 * moves it correctly when scaled or rotated; at scale 2, a 10-pixel delta moves the view 20
	 * pixels.
	 */
	private static void translateView(View view, float dx, float dy) {
		final float[] deltaVector = { dx, dy };

		view.getMatrix().mapVectors(deltaVector);
		view.setTranslationX(view.getTranslationX() + deltaVector[0]);
		view.setTranslationY(view.getTranslationY() + deltaVector[1]);
	}

	/**
	 * Changing the pivot would shift the view on screen. The code measures where local (0,0) lands
	 * before and after the change, and the translation cancels the difference.
	 */
	private static void pivotView(View view, float pivotX, float pivotY) {
		if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
			return;
		}

		final float[] prevPoint = { 0.0f, 0.0f };
		view.getMatrix().mapPoints(prevPoint);

		view.setPivotX(pivotX);
		view.setPivotY(pivotY);

		final float[] newPoint = { 0.0f, 0.0f };
		view.getMatrix().mapPoints(newPoint);

		float dx = newPoint[0] - prevPoint[0];
		float dy = newPoint[1] - prevPoint[1];

		view.setTranslationX(view.getTranslationX() - dx);
		view.setTranslationY(view.getTranslationY() - dy);
	}

	/**
	 * The pivot is set first, so scaling and rotation happen about the gesture focus. The new
	 * scale is clamped (8 × 1.5 = 12 becomes maxScale 10); only the X scale is read, and Y is set
	 * to match.
	 */
	static void applyTransform(View view, TransformParams params) {
		pivotView(view, params.pivotX, params.pivotY);
		translateView(view, params.dx, params.dy);

		final float scale = view.getScaleX() * params.scale;
		final float scaleClamped = Math.max(params.minScale,
				Math.min(params.maxScale, scale));

		view.setScaleX(scaleClamped);
		view.setScaleY(scaleClamped);

		final float rotation = normalizeAngle(view.getRotation()
				+ params.rotation);
		view.setRotation(rotation);
	}

	public boolean onTouch(View view, MotionEvent event) {
		gestureDetector.onTouchEvent(view, event);

		if (updateListener != null) {
			updateListener.onViewChanged(view);
		}

		// With translation off, the detector has still received the event, so scaling and rotation
		// keep working.
		if (!translateEnabled) {
			return true;
		}

		final int action = event.getAction();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			startY = event.getY();
			activePointerId = event.getPointerId(0);
			break;

		case MotionEvent.ACTION_MOVE:
			// Event coordinates are local to the view, which moves with each translation, so the
			// offset from the press point stays the new movement. The drag is skipped during a
			// multi-touch gesture, so only the detector moves the view then.
			final int pointerIndex = event.findPointerIndex(activePointerId);

			if (pointerIndex != -1) {
				final float currX = event.getX(pointerIndex);
				final float currY = event.getY(pointerIndex);

				if (!gestureDetector.isInProgress()) {
					translateView(view, currX - startX, currY - startY);
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// The lifted pointer's index is taken from the action bits. If it was the tracked
			// pointer, the other of the first two takes over (index 0 lifting hands over to index
			// 1), and its position becomes the new start.
			final int pointerIndex2 = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			final int pointerId = event.getPointerId(pointerIndex2);

			if (pointerId == activePointerId) {
				// this was our active pointer going up; choose a new active
				// pointer and adjust accordingly
				final int newIndex = pointerIndex2 == 0 ? 1 : 0;
				startX = event.getX(newIndex);
				startY = event.getY(newIndex);
				activePointerId = event.getPointerId(newIndex);
			}
			break;

		case MotionEvent.ACTION_CANCEL:
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			break;
		}

		return true;
	}
}
