/*
 * Shows a cancelable Yes/No confirmation on ImageDisplayScreen1 and keeps the builder in the
 * screen's deleteDialogBuilder field. Yes goes to ConfirmDeleteListener, which removes the file at
 * AppState.currentPath and finishes the screen; No goes to CancelDeleteListener. Both receive this
 * listener and reach the screen through owner.owner.
 */
package com.evteren;

import android.app.AlertDialog;
import android.annotation.SuppressLint;
import android.view.View;

class DeleteButtonListener implements View.OnClickListener {
    final ImageDisplayScreen1 owner;

    @SuppressLint("InflateParams") @Override
	public void onClick(View arg0) {
        owner.deleteDialogBuilder = new AlertDialog.Builder(owner);
        owner.deleteDialogBuilder.setMessage("Are you sure want to delete?");
        owner.deleteDialogBuilder.setCancelable(true);
        owner.deleteDialogBuilder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        owner.deleteDialogBuilder.setNegativeButton("No", new CancelDeleteListener(this));
        owner.deleteDialogBuilder.create().show();
    }

    DeleteButtonListener(ImageDisplayScreen1 ims1) {
        owner = ims1;
    }
}
