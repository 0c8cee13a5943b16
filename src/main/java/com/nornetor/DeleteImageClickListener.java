/*
 * Deletes the creation at AppState.imagePath if it is a regular file, notifies the media store and
 * shows a toast. It then closes both the prompt and the creations dialog, whether or not anything
 * was deleted.
 */
package com.nornetor;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

import java.io.File;

class DeleteImageClickListener implements DialogInterface.OnClickListener {

	final CroppedItemClickListener owner;

	DeleteImageClickListener(CroppedItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (new File(AppState.imagePath).isFile()) {
			new File(AppState.imagePath).delete();
			// From KitKat on, a scan request for the single deleted file is broadcast. Older
			// versions instead get a media-mounted broadcast for the whole external storage root.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(AppState.imagePath))));
			}
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
			}
			Toast.makeText(owner.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
		}

		dialog.dismiss();
		owner.activity.creationsDialog.cancel();
	}
}
