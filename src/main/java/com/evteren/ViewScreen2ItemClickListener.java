package com.evteren;

import android.view.View;
import android.widget.AdapterView;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class ViewScreen2ItemClickListener implements AdapterView.OnItemClickListener {
    final ViewCreationScreen2 owner;

    /**
     * The tapped file is stored in AppState.currentPath first. The Edit and Delete handlers act on
     * that field, not on the position.
     */
    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	AppState.currentPath = ((CreationEntry) owner.files.get(position)).getPath();
    	owner.dialog = new android.support.v7.a.af(owner);
		owner.dialog.b("Crop Image : Delete or Edit ?");
		owner.dialog.a(true);
		owner.dialog.a("Edit", new Screen2EditListener(this));
		owner.dialog.b("Delete", new Screen2DeleteListener(this));
		owner.dialog.b().show();
    }

    ViewScreen2ItemClickListener(ViewCreationScreen2 vcs) {
        owner = vcs;
    }
}
