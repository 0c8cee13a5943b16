package com.evteren;

import android.view.View;

/**
 * Forwards the click, together with the clicked view, to Start.openPhotoPickScreen.
 */
class StartButtonListener implements View.OnClickListener {
    final Start owner;

    @Override
	public void onClick(View v) {
        owner.openPhotoPickScreen(v);
    }

    StartButtonListener(Start s) {
        owner = s;
    }
}
