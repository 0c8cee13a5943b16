/*
 * Plain mutable values with no logic of their own; owner, set once, links each instance to its
 * TransformTouchListener.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

/**
 * One step of a gesture for TransformTouchListener.applyTransform.
 */
class TransformParams {
	float scale;
	float rotation;
	float dx;
	float dy;
	float pivotX;
	float pivotY;
	float minScale;
	float maxScale;
	final TransformTouchListener owner;

	TransformParams(TransformTouchListener owner) {
		this.owner = owner;
	}
}
