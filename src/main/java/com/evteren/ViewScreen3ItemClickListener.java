/*
 * Stores the tapped creation's path in AppState.currentPath, then shows a cancelable dialog on
 * ViewCreationScreen3 whose Use button goes to Screen3UseListener and whose Delete button goes to
 * Screen3DeleteListener. The position indexes owner.creations, the list that onResume hands to the
 * grid's adapter.
 */
package com.evteren;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class ViewScreen3ItemClickListener implements AdapterView.OnItemClickListener {
	final ViewCreationScreen3 owner;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AppState.currentPath = owner.creations
				.get(position).getPath();
		owner.dialogBuilder = new AlertDialog.Builder(owner);
		owner.dialogBuilder.setMessage("Crop Image : Delete or Use ?");
		owner.dialogBuilder.setCancelable(true);
		owner.dialogBuilder.setPositiveButton("Use", new Screen3UseListener(this));
		owner.dialogBuilder.setNegativeButton("Delete", new Screen3DeleteListener(this));
		owner.dialogBuilder.create().show();

	}

	ViewScreen3ItemClickListener(ViewCreationScreen3 vcs) {
		owner = vcs;
	}
}
