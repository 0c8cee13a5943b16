package com.echomirror;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

public class BitmapUtil {

	/**
	 * Decodes the file scaled to fit inside size, keeping its aspect ratio: first a power-of-two
	 * sample size keeps the decode at or above the target, then an exact scale fits it. Null if
	 * the file cannot be decoded.
	 */
	public static Bitmap decodeScaledBitmap(String path, Point size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0)
			return null;
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= size.x
				&& options.outHeight / (options.inSampleSize * 2) >= size.y)
			options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		Bitmap decoded = BitmapFactory.decodeFile(path, options);
		if (decoded == null)
			return null;
		float scale = Math.min((float) size.x / decoded.getWidth(),
				(float) size.y / decoded.getHeight());
		int w = Math.max(1, Math.round(decoded.getWidth() * scale));
		int h = Math.max(1, Math.round(decoded.getHeight() * scale));
		if (w == decoded.getWidth() && h == decoded.getHeight())
			return decoded;
		Bitmap scaled = Bitmap.createScaledBitmap(decoded, w, h, true);
		decoded.recycle();
		return scaled;
	}
}
