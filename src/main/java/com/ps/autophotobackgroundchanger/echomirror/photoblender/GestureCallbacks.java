package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.view.View;

/**
 * Receives a TransformDetector's two-finger gesture. By default a gesture is accepted and the
 * detector keeps its start state as the previous one.
 */
class GestureCallbacks {

	/** Returns whether the gesture goes on. */
	public boolean onBegin(View view, TransformDetector detector) {
		return true;
	}

	/** Returns true to make the current state the previous one that the next update measures from. */
	public boolean onUpdate(View view, TransformDetector detector) {
		return false;
	}

	public void onEnd(View view, TransformDetector detector) {
	}
}
