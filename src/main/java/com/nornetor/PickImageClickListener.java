package com.nornetor;

import android.content.Intent;
import android.view.View;

import com.evteren.CustomeGalleryActivity;

class PickImageClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	PickImageClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Starts the picker with request code 108 and the cropDialog and portLand extras.
		Intent i = new Intent(activity, CustomeGalleryActivity.class);
		i.setType("image/*");
		i.putExtra("cropDialog", true);
		i.putExtra("portLand", 1);
		activity.startActivityForResult(i, 108);
	}

}
