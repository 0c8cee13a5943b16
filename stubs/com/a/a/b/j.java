// Stands in for Universal Image Loader's ImageLoaderConfiguration.Builder (obfuscated j): hands on to the library's.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** threadPoolSize */
	public j a(int size) {
		builder.threadPoolSize(size);
		return this;
	}

	/** threadPriority */
	public j b(int priority) {
		builder.threadPriority(priority);
		return this;
	}

	/** denyCacheImageMultipleSizesInMemory */
	public j a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public j a(MemoryCache cache) {
		builder.memoryCache(cache);
		return this;
	}

	/** diskCacheFileNameGenerator */
	public j a(FileNameGenerator generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/** defaultDisplayImageOptions */
	public j a(d_2 options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	/** build */
	public ImageLoaderConfiguration b() {
		return builder.build();
	}
}
