package com.evteren;

import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;

/**
 * Offers the shown PNG to any app that takes an image, through the system chooser.
 */
class ShareAllClickListener implements View.OnClickListener {
	final Activity_SharePic owner;

	ShareAllClickListener(Activity_SharePic owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The file is handed on as a file:// uri, which the default VM policy refuses to expose.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(owner.imageFile));
		owner.startActivity(Intent.createChooser(share, "Share via"));
	}
}
