package com.evteren;

import android.view.View;

/** Cancel: closes the crop dialog and stays in the gallery. */
class CropButtonOneListener implements View.OnClickListener {
	final CustomeGalleryActivity owner;

	CropButtonOneListener(CustomeGalleryActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dialog.dismiss();
	}
}
