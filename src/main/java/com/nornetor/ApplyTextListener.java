/*
 * Turns the text typed in the landscape activity's text dialog into a sticker. Empty text only
 * shows a toast. Otherwise the edit text loses focus, the done tab gets the highlight and the
 * other five tabs the plain background, the keyboard is hidden, the edit text is captured as a
 * bitmap and added to faceCutView, and the dialog is dismissed.
 */
package com.nornetor;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class ApplyTextListener implements View.OnClickListener {
	final PasteActLandscape activity;

	ApplyTextListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // Only an empty string is refused; text made only of spaces still passes and becomes a
        // sticker.
        if (this.activity.editText.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.editText.setFocusableInTouchMode(false);
        this.activity.editText.setFocusable(false);
        this.activity.editText.clearFocus();
        this.activity.keyboardTab.setBackgroundResource(R.drawable.text_no);
        this.activity.fontTab.setBackgroundResource(R.drawable.text_no);
        this.activity.paletteTab.setBackgroundResource(R.drawable.text_no);
        this.activity.stickerTab.setBackgroundResource(R.drawable.text_no);
        this.activity.alignTab.setBackgroundResource(R.drawable.text_no);
        this.activity.doneTab.setBackgroundResource(R.color.textviewcolor);
        PasteActLandscape.hideKeyboard(this.activity, this.activity.editText);
        // The sticker is whatever captureView returns for the edit text at this moment, so its
        // current background color, opacity, font and gravity settings end up in the image.
        BitmapDrawable drawBitmap = new BitmapDrawable(this.activity.getResources(), PasteActLandscape.captureView(this.activity.editText));
        this.activity.faceCutView.addSticker(this.activity.getApplicationContext(),drawBitmap);
        this.activity.textDialog.dismiss();
    }
}
