package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import ad.my.network.AppLists;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the link of the tapped more-apps cell; the cell's tag is its position.
 */
public class AppIconClickListener implements View.OnClickListener {
	final Activity screen;

	AppIconClickListener(AppGridAdapter adapter) {
		this(adapter.screen);
	}

	public AppIconClickListener(Activity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		String link = AppLists.links.get((Integer) v.getTag());
		screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
