/*
 * Handles Edit in the ViewCreationScreen2 dialog. It decodes the image at AppState.currentPath
 * into the static PhotoPickScreen.selectedBitmap, then starts EraserActivity and finishes the grid
 * screen. The bitmap is assigned before startActivity, so it is already set when the intent is
 * sent.
 */
package com.evteren;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.elvorio.EraserActivity;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;

class Screen2EditListener implements DialogInterface.OnClickListener {
   final ViewScreen2ItemClickListener owner;
   
   @SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		PhotoPickScreen.selectedBitmap = BitmapFactory.decodeFile(AppState.currentPath);
		Intent intent = new Intent(owner.owner, EraserActivity.class);
		owner.owner.startActivity(intent);
		owner.owner.finish();
		dialog.cancel();
	}
   
   Screen2EditListener(ViewScreen2ItemClickListener vcs) {
       owner = vcs;
   }

 
}
