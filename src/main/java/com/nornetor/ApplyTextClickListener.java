/*
 * Turns the text typed in the text dialog into a sticker. Empty text only shows a toast. Otherwise
 * the text view leaves editing mode, the apply tab is marked active, the keyboard is hidden, the
 * view is captured to a bitmap and added to pasteView, and the dialog is dismissed.
 */
package com.nornetor;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class ApplyTextClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	ApplyTextClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.textView.getText().toString().length() == 0 ) {
			Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {

			activity.textView.setFocusableInTouchMode(false);
			activity.textView.setFocusable(false);
			activity.textView.clearFocus();

			activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
			activity.fontButton.setBackgroundResource(R.drawable.text_no);
			activity.stickerListButton.setBackgroundResource(R.drawable.text_no);
			activity.stickerGridButton.setBackgroundResource(R.drawable.text_no);
			activity.alignButton.setBackgroundResource(R.drawable.text_no);
			// Only the apply button gets the highlight colour, while the other five tab buttons
			// get text_no. The other tab listeners follow the same pattern for their own button.
			activity.applyButton.setBackgroundResource(R.color.textviewcolor);

			PasteActPortrait.hideKeyboard(activity , activity.textView);

			// The sticker image is the bitmap that captureView returns for textView, wrapped with
			// the activity's resources.
			BitmapDrawable templateDrawable = new BitmapDrawable(activity.getResources(), PasteActPortrait.captureView(activity.textView));

			activity.pasteView.addSticker(activity.getApplicationContext(), templateDrawable);

			activity.textDialog.dismiss();
		}
	}

}
