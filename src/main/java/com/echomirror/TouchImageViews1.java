package com.echomirror;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.TransformTouchListener;

/**
 * An image the user drags with one finger and scales and rotates with two.
 */
public class TouchImageViews1 extends ImageView {

	public TouchImageViews1(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new TransformTouchListener());
	}
}
