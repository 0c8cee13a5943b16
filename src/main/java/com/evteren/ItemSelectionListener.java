package com.evteren;

/**
 * What the paste screens' grids report: a sticker image, a font, a text colour and a text
 * background colour.
 */
public interface ItemSelectionListener {

	/** A sticker's drawable id. */
	void onStickerSelected(int drawableId);

	/** A font's asset path. */
	void onFontSelected(Object font);

	void onTextColorSelected(int color);

	void onBackgroundColorSelected(int color);
}
