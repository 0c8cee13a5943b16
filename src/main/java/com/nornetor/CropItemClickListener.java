/*
 * Handles a tap on an entry of the portrait activity's creations list. It records that file's path
 * in AppState.imagePath and shows a cancelable dialog whose Use and Delete buttons both act on
 * that shared path.
 */
package com.nornetor;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class CropItemClickListener implements AdapterView.OnItemClickListener {
	final PasteActPortrait activity;

	CropItemClickListener(final PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The position indexes creationFiles directly, so the list's adapter must show the files
		// in the same order as creationFiles.
		AppState.imagePath = activity.creationFiles.get(position).getPath();
		activity.dialogBuilder = new AlertDialog.Builder(activity);
		activity.dialogBuilder.setMessage("Croped Image : Use or Delete ?");
		activity.dialogBuilder.setCancelable(true);
		activity.dialogBuilder.setPositiveButton("Use", new UseCropListener(this));
		activity.dialogBuilder.setNegativeButton("Delete", new DeleteCropListener(this));
		activity.dialogBuilder.create().show();
	}
}
