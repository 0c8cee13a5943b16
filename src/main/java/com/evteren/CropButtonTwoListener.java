/*
 * The cropped picture travels through the shared AppState field, not through the returned intent,
 * which carries no extras, so the caller must read it from there.
 */
package com.evteren;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

/** Crop: what the frame shows becomes AppState.selectedBitmap, returned as RESULT_OK. */
class CropButtonTwoListener implements View.OnClickListener {
	final CustomeGalleryActivity owner;

	CropButtonTwoListener(CustomeGalleryActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AppState.selectedBitmap = CustomeGalleryActivity.getViewBitmap(owner.cropLayout);
		owner.dialog.dismiss();
		owner.setResult(Activity.RESULT_OK, new Intent());
		owner.finish();
	}
}
