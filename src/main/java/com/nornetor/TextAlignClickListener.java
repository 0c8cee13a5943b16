/*
 * Cycles the text view's alignment on each tap and marks the align button as the active tab. The
 * current mode is kept in activity.textAlign, which moves 1 to 2 (left), 2 to 3 (right) and 3 to 1
 * (centre), and the button icon changes with each step.
 */
package com.nornetor;

import android.view.Gravity;
import android.view.View;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class TextAlignClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	TextAlignClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
		activity.fontButton.setBackgroundResource(R.drawable.text_no);
		activity.stickerListButton.setBackgroundResource(R.drawable.text_no);
		activity.stickerGridButton.setBackgroundResource(R.drawable.text_no);
		activity.alignButton.setBackgroundResource(R.color.textviewcolor);
		activity.applyButton.setBackgroundResource(R.drawable.text_no);

		// Only the values 1, 2 and 3 are handled. Any other textAlign value leaves the alignment
		// and the icon unchanged and only updates the tab colours.
		if (activity.textAlign == 1) {
			activity.textAlign = 2;
			activity.textView.setGravity(Gravity.LEFT);
			activity.alignButton.setImageResource(R.drawable.text_align_right);
		} else if (activity.textAlign == 2) {
			activity.textAlign = 3;
			activity.textView.setGravity(Gravity.RIGHT);
			activity.alignButton.setImageResource(R.drawable.text_align_left);
		} else if (activity.textAlign == 3) {
			activity.textAlign = 1;
			activity.textView.setGravity(Gravity.CENTER);
			activity.alignButton.setImageResource(R.drawable.text_align_center);
		}

	}

}
