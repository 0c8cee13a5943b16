/*
 * Adds the creation chosen in the Use or Delete prompt to the landscape editor as a sticker. The
 * file at AppState.imagePath is decoded into EraserActivity.resultBitmap, wrapped in a
 * BitmapDrawable and passed to faceCutView.addSticker. Then both the prompt and the creations
 * dialog are closed.
 */
package com.nornetor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.elvorio.EraserActivity;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class UseImageClickListener implements DialogInterface.OnClickListener {

	final CroppedItemClickListener owner;

	UseImageClickListener(CroppedItemClickListener owner) {
		this.owner = owner;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {

		EraserActivity.resultBitmap = BitmapFactory.decodeFile(AppState.imagePath);
		BitmapDrawable templateDrawable = new BitmapDrawable(owner.activity.getResources(), EraserActivity.resultBitmap);
		owner.activity.faceCutView.addSticker(owner.activity.getApplicationContext(), templateDrawable);

		dialog.cancel();
		owner.activity.creationsDialog.cancel();
	}

}
