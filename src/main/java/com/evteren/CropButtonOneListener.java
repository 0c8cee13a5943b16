package com.evteren;

import android.view.View;

/** Cancel: closes the crop dialog and stays in the gallery, in crop mode for the next tap. */
class CropButtonOneListener implements View.OnClickListener {
	final CustomeGalleryActivity owner;

	CropButtonOneListener(CustomeGalleryActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		CustomeGalleryActivity.cropMode = true;
		owner.dialog.dismiss();
	}
}
