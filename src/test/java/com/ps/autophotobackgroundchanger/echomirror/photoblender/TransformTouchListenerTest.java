/*
 * Tests TransformTouchListener with synthetic MotionEvents on a bare 100×100 view. With one
 * finger, the drag moves the view by the finger's change in position. With two fingers, the scale
 * follows the change in the fingers' distance, capped by maxScale, the rotation follows the change
 * in their angle, and their unchanged midpoint leaves the translation at 0.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransformTouchListenerTest {

	/** An event with pointers 0, 1, ... at the given x, y pairs. */
	private static MotionEvent event(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			at[i] = new MotionEvent.PointerCoords();
			at[i].x = xy[2 * i];
			at[i].y = xy[2 * i + 1];
		}
		// Arguments after the coords: meta and button state 0, x and y precision 1, device, edge
		// flags, source and flags 0.
		return MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static View view() {
		View view = new View(RuntimeEnvironment.getApplication());
		// Laid out so the view has a real size and its default pivot is its centre (50, 50).
		view.layout(0, 0, 100, 100);
		return view;
	}

	@Test
	public void oneFingerMovesTwoFingersScaleClampedAndRotate() {
		TransformTouchListener listener = new TransformTouchListener();
		View view = view();
		listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 10, 10));
		listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 40, 30));
		// A drag from (10, 10) to (40, 30) moves it by (30, 20).
		assertEquals(30, view.getTranslationX(), 0.01);
		assertEquals(20, view.getTranslationY(), 0.01);
		listener.onTouch(view, event(MotionEvent.ACTION_UP, 40, 30));

		for (float max : new float[] { 10, 1.5f }) {
			listener.maxScale = max;
			view = view();
			// Fingers 100 px apart side by side, then 200 px apart one above the other.
			listener.onTouch(view, event(MotionEvent.ACTION_DOWN, 0, 50));
			// The pointer index is packed into the action's upper bits, so this is finger 1 going
			// down.
			listener.onTouch(view, event(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 50, 100, 50));
			listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 50, -50, 50, 150));
			// The distance goes from 100 to 200 and the angle from 0° to 90°, so the scale is 2
			// under a maxScale of 10 and is capped to 1.5 under 1.5; the midpoint stays at (50,
			// 50).
			assertEquals(Math.min(2, max), view.getScaleX(), 0.01);
			assertEquals(90, view.getRotation(), 0.01);
			assertEquals(0, view.getTranslationX(), 0.01);
			assertEquals(0, view.getTranslationY(), 0.01);
		}
		// Once the second finger lifts, the one left drags again: 10 px, turned 90 and scaled 1.5.
		listener.onTouch(view, event(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50, -50, 50, 150));
		listener.onTouch(view, event(MotionEvent.ACTION_MOVE, 10, 50));
		assertEquals(15, view.getTranslationY(), 0.01);
	}
}
