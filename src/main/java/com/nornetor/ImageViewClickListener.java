package com.nornetor;

import android.view.View;
import android.widget.ImageView;

class ImageViewClickListener implements View.OnClickListener {

	final PasteActBase owner;
	private final ImageView imageView;

	ImageViewClickListener(PasteActBase owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View view) {
		// Passes the id of the image view given at construction, not the clicked view.
		owner.listener.onStickerSelected(imageView.getId());
	}
}
