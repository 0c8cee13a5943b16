/*
 * Records the tapped file's path in the shared AppState.currentPath and shows a cancelable dialog
 * on ViewCreationScreen2 that offers Edit (Screen2EditListener) or Delete (Screen2DeleteListener).
 * Both handlers read AppState.currentPath, so it is set before the dialog is built.
 */
package com.evteren;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class ViewScreen2ItemClickListener implements AdapterView.OnItemClickListener {
    final ViewCreationScreen2 owner;

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	AppState.currentPath = owner.files.get(position).getPath();
    	owner.dialogBuilder = new AlertDialog.Builder(owner);
		owner.dialogBuilder.setMessage("Crop Image : Delete or Edit ?");
		owner.dialogBuilder.setCancelable(true);
		owner.dialogBuilder.setPositiveButton("Edit", new Screen2EditListener(this));
		owner.dialogBuilder.setNegativeButton("Delete", new Screen2DeleteListener(this));
		owner.dialogBuilder.create().show();
    }

    ViewScreen2ItemClickListener(ViewCreationScreen2 vcs) {
        owner = vcs;
    }
}
