/*
 * Makes the keyboard tab the active one in the text dialog. Only it gets the highlight colour,
 * while the other five tab buttons are reset to text_no, and then the soft keyboard is toggled.
 * Because toggleSoftInput toggles rather than forcing the keyboard open, a tap while the keyboard
 * is already showing may hide it instead.
 */
package com.nornetor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class ShowKeyboardClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	ShowKeyboardClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.color.textviewcolor);
		activity.fontButton.setBackgroundResource(R.drawable.text_no);
		activity.stickerListButton.setBackgroundResource(R.drawable.text_no);
		activity.stickerGridButton.setBackgroundResource(R.drawable.text_no);
		activity.alignButton.setBackgroundResource(R.drawable.text_no);
		activity.applyButton.setBackgroundResource(R.drawable.text_no);
		((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		
	}

}
