package com.echomirror;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.elvorio.BitmapScaler;

public class BitmapUtil {

	/**
	 * Decodes the file scaled to fit inside size, keeping its aspect ratio: first a power-of-two
	 * sample size keeps the decode at or above the target, then BitmapScaler fits it exactly. Throws
	 * IllegalArgumentException if the file cannot be decoded.
	 */
	public static Bitmap decodeScaledBitmap(String path, Point size) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0)
			throw new IllegalArgumentException("cannot decode " + path);
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= size.x
				&& options.outHeight / (options.inSampleSize * 2) >= size.y)
			options.inSampleSize *= 2;
		options.inJustDecodeBounds = false;
		Bitmap decoded = BitmapFactory.decodeFile(path, options);
		if (decoded == null)
			throw new IllegalArgumentException("cannot decode " + path);
		Bitmap scaled = BitmapScaler.scaleToFit(decoded, size.x, size.y);
		if (scaled != decoded)
			decoded.recycle();
		return scaled;
	}
}
