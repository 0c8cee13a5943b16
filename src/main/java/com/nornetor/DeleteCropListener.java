/*
 * Delete button of the creation dialog: if AppState.imagePath names a regular file, the file is
 * deleted, the media scanner is told, and a toast is shown; then the dialog and creationsDialog
 * are closed.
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

class DeleteCropListener implements DialogInterface.OnClickListener {
	final CropItemClickListener listener;

	DeleteCropListener(final CropItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		if (new File(AppState.imagePath).isFile()) {
			new File(AppState.imagePath).delete();
			// From KitKat on, a scan of the single deleted file is requested; older versions
			// instead get a media-mounted broadcast for all of external storage.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
				listener.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(AppState.imagePath))));
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
				listener.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
			Toast.makeText(listener.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
		}
		// Both dialogs are closed even when no file was found at the path.
		dialog.dismiss();
		listener.activity.creationsDialog.cancel();
	}
}
