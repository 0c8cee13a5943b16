package com.evteren;

import android.view.View;

/**
 * Forwards the click, together with the clicked view, to Start.intentview.
 */
class StartButtonListener implements View.OnClickListener {
    final Start owner;

    @Override
	public void onClick(View v) {
        owner.intentview(v);
    }

    StartButtonListener(Start s) {
        owner = s;
    }
}
