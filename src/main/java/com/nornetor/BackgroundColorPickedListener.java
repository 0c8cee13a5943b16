package com.nornetor;

class BackgroundColorPickedListener implements yuku.ambilwarna.i {

	final PasteActPortrait activity;

	BackgroundColorPickedListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void a(yuku.ambilwarna.a_2 dialog) {}

	@Override
	public void a(yuku.ambilwarna.a_2 dialog, int color) {
		// Stored so the alpha seek bar can reapply this color's RGB at a new transparency.
		activity.textBackgroundColor = color;
		activity.textView.setBackgroundColor(color);
	}

}
