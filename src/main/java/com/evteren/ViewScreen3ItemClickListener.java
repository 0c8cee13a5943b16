package com.evteren;

import android.view.View;
import android.widget.AdapterView;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class ViewScreen3ItemClickListener implements AdapterView.OnItemClickListener {
	final ViewCreationScreen3 owner;

	/**
	 * The tapped file is stored in AppState.currentPath first. The Use and Delete handlers read
	 * that field, not the grid position.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AppState.currentPath = ((CreationEntry) owner.creations
				.get(position)).getPath();
		owner.dialog = new android.support.v7.a.af(owner);
		owner.dialog.b("Crop Image : Delete or Use ?");
		owner.dialog.a(true);
		owner.dialog.a("Use", new Screen3UseListener(this));
		owner.dialog.b("Delete", new Screen3DeleteListener(this));
		owner.dialog.b().show();

	}

	ViewScreen3ItemClickListener(ViewCreationScreen3 vcs) {
		owner = vcs;
	}
}
