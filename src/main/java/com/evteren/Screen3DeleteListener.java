/*
 * Handles Delete in the ViewCreationScreen3 crop-image dialog. It deletes the file at
 * AppState.currentPath, notifies the media store, opens PhotoPickScreen and finishes the grid
 * screen.
 */
package com.evteren;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;

import java.io.File;

class Screen3DeleteListener implements DialogInterface.OnClickListener {
	final ViewScreen3ItemClickListener owner;

	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		try {
			// A missing file skips the deletion, the broadcast and the toast, but the dismissal
			// and navigation below still run.
			if (new File(AppState.currentPath).isFile()) {
				new File(AppState.currentPath).delete();
				// The two version checks are complementary, so exactly one broadcast goes out: a
				// scan of the deleted path from API 19 on, and a storage-root mount notice on
				// earlier versions.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					owner.owner.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.fromFile(new File(AppState.currentPath))));
				}
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					owner.owner.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_MOUNTED, Uri
									.parse("file://"
											+ Environment
													.getExternalStorageDirectory())));
				}
				Toast.makeText(owner.owner, "Creation deleted.", Toast.LENGTH_SHORT)
						.show();
			}
			dialog.dismiss();
			Intent intent = new Intent(owner.owner, PhotoPickScreen.class);
			owner.owner.startActivity(intent);
			owner.owner.finish();

		} catch (Exception e) {
		}
	}

	Screen3DeleteListener(ViewScreen3ItemClickListener vcs) {
		owner = vcs;
	}

}
