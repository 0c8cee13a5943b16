/*
 * Use button of the creation dialog: decodes the file at AppState.imagePath, adds it as a sticker
 * to the portrait activity's pasteView, and closes both the dialog and creationsDialog.
 */
package com.nornetor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.elvorio.EraserActivity;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class UseCropListener implements DialogInterface.OnClickListener {
	final CropItemClickListener listener;

	UseCropListener(final CropItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onClick(final DialogInterface dialog, final int which) {
		// The decoded bitmap also replaces whatever the static EraserActivity.resultBitmap held
		// before.
		EraserActivity.resultBitmap = BitmapFactory.decodeFile(AppState.imagePath);
		BitmapDrawable drawBitmap = new BitmapDrawable(listener.activity.getResources(), EraserActivity.resultBitmap);
		listener.activity.pasteView.addSticker(listener.activity.getApplicationContext(),drawBitmap);
		dialog.cancel();
		listener.activity.creationsDialog.cancel();
	}
}
