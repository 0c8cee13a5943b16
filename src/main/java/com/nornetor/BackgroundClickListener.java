/*
 * Click handler that resets the landscape activity's background view to the landscape1 drawable,
 * whichever view was clicked.
 */
package com.nornetor;

import android.view.View;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

/**
 * Sets a default background.
 */
class BackgroundClickListener implements View.OnClickListener {

    final PasteActLandscape activity;

    BackgroundClickListener(PasteActLandscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backgroundView.setBackgroundResource(R.drawable.landscape1);
    }

}
