/*
 * Opens a Use or Delete prompt when a saved creation is tapped in the landscape editor's list. The
 * tapped file's path is written to AppState.imagePath, and both button listeners read it from
 * there, so it must be set before either button can run.
 */
package com.nornetor;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class CroppedItemClickListener implements AdapterView.OnItemClickListener {

	final PasteActLandscape activity;

	CroppedItemClickListener(PasteActLandscape activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppState.imagePath = activity.creations.get(position).getPath();
		activity.dialogBuilder = new AlertDialog.Builder(activity);
		activity.dialogBuilder.setMessage("Croped Image : Use or Delete ?");
		activity.dialogBuilder.setCancelable(true);
		activity.dialogBuilder.setPositiveButton("Use", new UseImageClickListener(this));
		activity.dialogBuilder.setNegativeButton("Delete", new DeleteImageClickListener(this));
		activity.dialogBuilder.create().show();
	}
}
