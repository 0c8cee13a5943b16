// Stands in for Universal Image Loader's DisplayImageOptions.Builder (obfuscated f): hands on to the library's.
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** Image shown while loading (showStubImage). */
	public f_2 a(int resId) {
		builder.showImageOnLoading(resId);
		return this;
	}

	/** Image shown while loading (showImageOnLoading). */
	public f_2 b(int resId) {
		builder.showImageOnLoading(resId);
		return this;
	}

	/** showImageForEmptyUri */
	public f_2 c(int resId) {
		builder.showImageForEmptyUri(resId);
		return this;
	}

	/** showImageOnFail */
	public f_2 d(int resId) {
		builder.showImageOnFail(resId);
		return this;
	}

	/** cacheInMemory */
	public f_2 a() {
		return a(true);
	}

	/** cacheOnDisk */
	public f_2 b() {
		return b(true);
	}

	public f_2 a(boolean cacheInMemory) {
		builder.cacheInMemory(cacheInMemory);
		return this;
	}

	public f_2 b(boolean cacheOnDisk) {
		builder.cacheOnDisk(cacheOnDisk);
		return this;
	}

	/** considerExifParams */
	public f_2 c(boolean considerExif) {
		builder.considerExifParams(considerExif);
		return this;
	}

	public f_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	public f_2 a(com.a.a.b.a.e scaleType) {
		builder.imageScaleType(ImageScaleType.valueOf(scaleType.name()));
		return this;
	}

	/** build */
	public d_2 c() {
		return new d_2(builder.build());
	}
}
