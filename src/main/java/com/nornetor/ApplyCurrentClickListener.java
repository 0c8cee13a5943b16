/*
 * Handles the save button in the portrait editor. When the activity has a current bitmap, that
 * bitmap goes to startSaveTask; otherwise the user is asked to try again.
 */
package com.nornetor;

import android.view.View;
import android.widget.Toast;

class ApplyCurrentClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	ApplyCurrentClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// A null bitmap or any exception shows a retry toast.
		try {
			if (activity.getCurrentBitmap() != null) {

				activity.startSaveTask(activity.getCurrentBitmap());
			} else
				Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
		}
	}

}
