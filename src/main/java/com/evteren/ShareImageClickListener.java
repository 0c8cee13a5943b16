/*
 * On the share button, writes sharecollage=1 and the current image path through the screen's
 * preferences editor and commits them. It then opens Activity_SharePic and asks
 * ImageDisplayScreen1 to show its interstitial.
 */
package com.evteren;

import android.content.Intent;
import android.view.View;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

class ShareImageClickListener implements View.OnClickListener {
    final ImageDisplayScreen1 owner;

    @Override
	public void onClick(View view) {
        try {
            owner.prefsEditor.putInt("sharecollage", 1);
            owner.prefsEditor.putString("path", AppState.currentPath);
            // commit writes synchronously, so both values are stored before Activity_SharePic
            // starts.
            owner.prefsEditor.commit();
            Intent intent = new Intent(owner, Activity_SharePic.class);
            owner.startActivity(intent);
            owner.showInterstitial();
        } catch (Exception e) {
        }
    }

    ShareImageClickListener(ImageDisplayScreen1 ims1) {
        owner = ims1;
    }
}
