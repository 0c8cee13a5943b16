package com.evteren;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Decodes the picked image off the main thread, then shows it in the crop view and enables both
 * crop buttons.
 */
class CropImageTask extends AsyncTask<String, Void, Bitmap> {
	final CustomeGalleryActivity owner;

	CropImageTask(CustomeGalleryActivity owner) {
		this.owner = owner;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		owner.loadScaledBitmap(true, owner.selectedPath);
		return owner.bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		owner.cropView.setImageBitmap(result);
		owner.cropButtonOne.setEnabled(true);
		owner.cropButtonTwo.setEnabled(true);
	}
}
