package com.evteren;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

import java.io.File;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final DeleteButtonListener owner;

    @SuppressLint("InlinedApi") @Override
	public void onClick(DialogInterface dialog, int arg1) {
        try {
            dialog.cancel();
            // Deletes the file at AppState.currentPath, then asks the media store to refresh. The
            // checks split at API 19, so exactly one broadcast fires: a per-file scan on 19 and
            // up, a storage-wide mount notice below. The viewer finishes even if no file existed.
            if (new File(AppState.currentPath).isFile()) {
                new File(AppState.currentPath).delete();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                	owner.owner.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(AppState.currentPath))));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                	owner.owner.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(owner.owner, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            owner.owner.finish();
        } catch (Exception e) {}
    }

    ConfirmDeleteListener(DeleteButtonListener dbl) {
        owner = dbl;
    }
}
