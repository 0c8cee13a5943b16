package com.nornetor;

class TextColorPickedListener implements yuku.ambilwarna.i {

	final PasteActPortrait activity;

	TextColorPickedListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void a(yuku.ambilwarna.a_2 dialog) {}

	/**
	 * The picked color goes only to the text and is not stored.
	 */
	@Override
	public void a(yuku.ambilwarna.a_2 dialog, int color) {

		activity.textView.setTextColor(color);
	}

}
