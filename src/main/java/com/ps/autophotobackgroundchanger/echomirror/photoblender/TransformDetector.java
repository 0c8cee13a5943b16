package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the first two fingers on a view: their midpoint (focus), the vector from the first to the
 * second, and how far apart they are against the previous state (scale factor).
 */
public class TransformDetector {
	private final GestureCallbacks callbacks;
	private boolean inProgress;
	private int firstId, secondId;
	private float focusX, focusY;
	private float currentSpan, previousSpan;
	private final Vector2D currentVector = new Vector2D();

	public TransformDetector(GestureCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	public boolean onTouchEvent(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_POINTER_DOWN:
			if (!inProgress) {
				begin(view, event, -1);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (inProgress) {
				measure(event);
				if (callbacks.onUpdate(view, this)) {
					previousSpan = currentSpan;
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (inProgress) {
				inProgress = false;
				callbacks.onEnd(view, this);
			}
			// With a third finger down, the two that stay start a new gesture.
			if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
					&& event.getPointerCount() > 2) {
				begin(view, event, event.getActionIndex());
			}
			break;
		}
		return true;
	}

	/** Takes the first two pointers other than the one at index skip as the gesture's fingers. */
	private void begin(View view, MotionEvent event, int skip) {
		int first = skip == 0 ? 1 : 0;
		int second = skip == first + 1 ? first + 2 : first + 1;
		firstId = event.getPointerId(first);
		secondId = event.getPointerId(second);
		measure(event);
		previousSpan = currentSpan;
		inProgress = callbacks.onBegin(view, this);
	}

	private void measure(MotionEvent event) {
		int first = event.findPointerIndex(firstId);
		int second = event.findPointerIndex(secondId);
		float x0 = event.getX(first), y0 = event.getY(first);
		float x1 = event.getX(second), y1 = event.getY(second);
		focusX = (x0 + x1) / 2;
		focusY = (y0 + y1) / 2;
		currentVector.set(x1 - x0, y1 - y0);
		currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
	}

	public boolean isInProgress() {
		return inProgress;
	}

	public float getFocusX() {
		return focusX;
	}

	public float getFocusY() {
		return focusY;
	}

	public Vector2D getCurrentVector() {
		return currentVector;
	}

	/** Current span over the previous one; 1 while the previous span is 0. */
	public float getScaleFactor() {
		return previousSpan > 0 ? currentSpan / previousSpan : 1.0f;
	}
}
