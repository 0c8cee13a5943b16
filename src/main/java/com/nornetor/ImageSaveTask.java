/*
 * Saves a bitmap from the landscape editor in the background and opens the share screen on
 * success. onPreExecute shows a non-cancellable progress dialog on the activity. doInBackground
 * trims the empty border and calls saveToGallery. onPostExecute dismisses the dialog, records the
 * path in AppState and in the preferences, starts Activity_SharePic and shows an interstitial. The
 * saved flag carries the outcome from the worker thread to the UI thread.
 */
package com.nornetor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.evteren.Activity_SharePic;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.util.Calendar;

public class ImageSaveTask extends AsyncTask<Void, Void, Void> {
    final PasteActLandscape activity;
	private Context context;
	private int width, height;
	private boolean saved;
	private Bitmap bitmap;

	public ImageSaveTask(final PasteActLandscape activity, Context context, Bitmap bitmap) {
		super();
		this.activity = activity;
		this.context = context;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	/**
	 * Crops to the bounding box of pixels whose colour int is not 0. For example, in a 10x10
	 * bitmap where only (2,3) and (5,7) are set, x runs 2..5 and y runs 3..7, giving a 4x5 crop
	 * starting at (2,3).
	 */
	private Bitmap trimTransparent(Bitmap bitmap) {

		int xMin = bitmap.getWidth();
		int xMax = 0;
		int yMin = bitmap.getHeight();
		int yMax = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) != 0) {
					if (yMin > y) {
						yMin = y;
					}
					if (yMax < y) {
						yMax = y;
					}
					if (xMin > x) {
						xMin = x;
					}
					if (xMax < x) {
						xMax = x;
					}
				}
			}
		}
		xMax = xMax - xMin + 1;
		yMax = yMax - yMin + 1;
		// With no non-zero pixel, xMin stays at the width and xMax at 0, so the computed width is
		// 1 minus the width. That is at most 0, so the bitmap is returned unchanged.
		if (xMax <= 0 || yMax <= 0) {
			// Nothing to crop, keep the original bitmap

		} else {
			bitmap = Bitmap.createBitmap(bitmap, xMin, yMin, xMax, yMax);
		}
		return bitmap;
	}

	protected Void saveImage(Void... nothing) {
		// A zero-sized bitmap skips saving, so saved stays false and the failure toast is shown.
		if (width != 0 && height != 0) {
			bitmap = trimTransparent(bitmap);
			AppState.fileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
			saved =activity.saveToGallery("", 100, bitmap);
		}
		return null;
	}

	protected void onSaveResult(Void result) {
			if (activity.progressDialog != null)
				activity.progressDialog.dismiss();
			if (saved) {
				Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
				activity.prefsEditor.putInt("sharecollage", 2);
				// The path is rebuilt from the external DCIM folder, AppState.appName and the
				// fileName set in saveImage, plus a .png suffix.
				AppState.imagePath =Environment.getExternalStorageDirectory() + "/DCIM/" + AppState.appName + "/" + AppState.fileName + ".png";
				activity.prefsEditor.putString("path", Environment.getExternalStorageDirectory()+ "/DCIM/" + AppState.appName + "/" + AppState.fileName + ".png");
				activity.prefsEditor.commit();

				Intent intent = new Intent(context, Activity_SharePic.class);
				context.startActivity(intent);
				activity.showInterstitial();
			} else {
				Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(result);
		}

	@Override
	protected Void doInBackground(Void... params) {
		return saveImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onSaveResult(result);
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity, AlertDialog.THEME_HOLO_DARK);
		activity.progressDialog.setTitle("Please Wait");
		activity.progressDialog.setMessage("Saving Photo...");
		activity.progressDialog.setIndeterminate(false);
		  activity.progressDialog.setCancelable(false);
		  activity.progressDialog.show();
		super.onPreExecute();
	}

}
