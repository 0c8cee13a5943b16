/*
 * Sets the portrait view's background to drawable portrait4 on each click; the other numbered
 * listeners do the same with their own drawable.
 */
package com.nornetor;

import android.view.View;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class SetPortrait4Listener implements View.OnClickListener {

	final PasteActPortrait activity;

	SetPortrait4Listener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.portraitView.setBackgroundResource(R.drawable.portrait4);
	}

}
