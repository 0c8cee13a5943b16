/*
 * Builds the save name from app_name and the current millis, stores it in AppState.savedImageName,
 * and leaves the writing to EraserActivity.saveToGallery in the background. Only a true result
 * opens EchoMirrorAct and shows the interstitial; when saving fails, nothing happens.
 */
package com.elvorio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.echomirror.EchoMirrorAct;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

/** Saves the cut-out into DCIM/<app_name>/croped/ off the UI thread, then opens the echo mirror on it. */
public class SaveBitmapTask extends AsyncTask<Void, Void, Boolean> {
    private final EraserActivity activity;
    private final Context context;
    private final Bitmap bitmap;

    public SaveBitmapTask(EraserActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        AppState.savedImageName = context.getString(R.string.app_name) + "_"
                + System.currentTimeMillis();
        return activity.saveToGallery(AppState.savedImageName, 100, bitmap);
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        if (saved) {
            // EchoMirrorAct composes from EraserActivity.resultBitmap, not from the saved file,
            // and finishes at once if that field is null.
            activity.startActivity(new Intent(context, EchoMirrorAct.class));
            activity.showInterstitial();
        }
    }
}
