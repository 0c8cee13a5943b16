/*
 * Applies the colour chosen in the text colour picker to the text view. Unlike the background
 * picker, the colour is not stored on the activity, and cancel does nothing.
 */
package com.nornetor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final PasteActPortrait activity;

	TextColorPickedListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {

		activity.textView.setTextColor(color);
	}

}
