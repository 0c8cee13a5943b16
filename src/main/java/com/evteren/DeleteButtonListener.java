package com.evteren;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Handler for the viewer's delete button. Only the "Yes" choice, ConfirmDeleteListener, removes
 * anything. "No" just closes the prompt.
 */
class DeleteButtonListener implements View.OnClickListener {
    final ImageDisplayScreen1 owner;

    @SuppressLint("InflateParams") @Override
	public void onClick(View arg0) {
        owner.deleteDialog = new android.support.v7.a.af(owner);
        owner.deleteDialog.b("Are you sure want to delete?");
        owner.deleteDialog.a(true);
        owner.deleteDialog.a("Yes", new ConfirmDeleteListener(this));
        owner.deleteDialog.b("No", new CancelDeleteListener(this));
        owner.deleteDialog.b().show();
    }

    DeleteButtonListener(ImageDisplayScreen1 ims1) {
        owner = ims1;
    }
}
