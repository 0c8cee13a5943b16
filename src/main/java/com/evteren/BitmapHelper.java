package com.evteren;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.echomirror.BitmapUtil;

public class BitmapHelper {

	/**
	 * Decodes the file at path scaled to fit width x height. The flag and the Object (null from
	 * every caller) do not change the result.
	 */
	public static Bitmap loadScaledBitmap(Context context, int width, int height,
			boolean flag, Object unused, String path) {
		return BitmapUtil.decodeScaledBitmap(path, new Point(width, height));
	}
}
