/*
 * Leaves the eraser screen for the photo pick screen: it starts PhotoPickScreen, then finishes the
 * activity so Back does not return to it.
 */
package com.elvorio;

import android.content.DialogInterface;
import android.content.Intent;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;

class ExitYesListener implements DialogInterface.OnClickListener {
    final EraserActivity activity;

    ExitYesListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, PhotoPickScreen.class));
        activity.finish();
    }
}
