/*
 * Sets the landscape activity's backgroundView to the landscape6 drawable on each click; nothing
 * else changes and the choice is not stored.
 */
package com.nornetor;

import android.view.View;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class Background6Listener implements View.OnClickListener {
	final PasteActLandscape activity;

	Background6Listener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        this.activity.backgroundView.setBackgroundResource(R.drawable.landscape6);
    }
}
