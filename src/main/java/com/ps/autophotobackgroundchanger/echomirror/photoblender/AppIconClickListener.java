package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import ad.my.network.AppLists;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link of the tapped more-apps cell; the cell's tag is its position.
 */
class AppIconClickListener implements View.OnClickListener {
	final AppGridAdapter adapter;

	AppIconClickListener(AppGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		String link = AppLists.links.get((Integer) v.getTag());
		adapter.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
