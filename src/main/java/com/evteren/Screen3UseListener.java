/*
 * Handles Use in the ViewCreationScreen3 dialog. It decodes the image at AppState.currentPath into
 * the static EraserActivity.resultBitmap, starts EchoMirrorAct and finishes the grid screen. The
 * dialog is cancelled last, after the activity has already been told to finish.
 */
package com.evteren;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.echomirror.EchoMirrorAct;
import com.elvorio.EraserActivity;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class Screen3UseListener implements DialogInterface.OnClickListener {
   final ViewScreen3ItemClickListener owner;
   
   @SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		EraserActivity.resultBitmap = BitmapFactory.decodeFile(AppState.currentPath);
		Intent intent = new Intent(owner.owner, EchoMirrorAct.class);
		owner.owner.startActivity(intent);
		owner.owner.finish();
		dialog.cancel();
	}
   
   Screen3UseListener(ViewScreen3ItemClickListener vcs) {
       owner = vcs;
   }

 
}
