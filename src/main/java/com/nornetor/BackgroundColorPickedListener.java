/*
 * Receives the colour chosen in the text background picker. OK stores it in textBackgroundColor,
 * which the alpha seek bar later reuses, and paints the text view with it; cancel does nothing.
 */
package com.nornetor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

	final PasteActPortrait activity;

	BackgroundColorPickedListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.textBackgroundColor = color;
		activity.textView.setBackgroundColor(color);
	}

}
