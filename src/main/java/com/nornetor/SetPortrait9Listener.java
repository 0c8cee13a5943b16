/*
 * Sets the portrait view's background to drawable portrait9 on each click; the other numbered
 * listeners do the same with their own drawable.
 */
package com.nornetor;

import android.view.View;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class SetPortrait9Listener implements View.OnClickListener {

	final PasteActPortrait activity;

	SetPortrait9Listener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.portraitView.setBackgroundResource(R.drawable.portrait9);
	}

}
