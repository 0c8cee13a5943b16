/*
 * Drives the transparency of the text view's background from a seek bar, keeping the red, green
 * and blue of activity.textBackgroundColor.
 */
package com.nornetor;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaListener implements SeekBar.OnSeekBarChangeListener {

	final PasteActPortrait activity;

	BackgroundAlphaListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		// Progress becomes the alpha byte and the stored colour's own alpha is dropped. For
		// example, progress 128 over pure red gives argb(128, 255, 0, 0).
		activity.textView.setBackgroundColor(Color.argb(progress, Color.red(activity.textBackgroundColor), Color.green(activity.textBackgroundColor), Color.blue(activity.textBackgroundColor)));
	}

	public void onStartTrackingTouch(SeekBar seekbar) {

	}

	public void onStopTrackingTouch(SeekBar seekbar) {

	}

}
