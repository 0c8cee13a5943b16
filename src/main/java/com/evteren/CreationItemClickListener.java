/*
 * Opens ImageDisplayScreen1 for the tapped grid cell. The path is published twice: once in the
 * shared AppState.currentPath, which the delete and share listeners read, and once as the imgPath
 * extra. The position must therefore index the same ViewCreationScreen.files list that the grid
 * shows.
 */
package com.evteren;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class CreationItemClickListener implements AdapterView.OnItemClickListener {
    final ViewCreationScreen owner;

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(owner, ImageDisplayScreen1.class);
        AppState.currentPath = owner.files.get(position).getPath();
        intent.putExtra("imgPath", owner.files.get(position).getPath());
        owner.startActivity(intent);
    }

    CreationItemClickListener(ViewCreationScreen vcs) {
        owner = vcs;
    }
}
