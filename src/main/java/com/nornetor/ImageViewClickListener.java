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
		// Reports the sticker's drawable id, which PasteActBase stores as the view id.
		owner.listener.onStickerSelected(imageView.getId());
	}
}
