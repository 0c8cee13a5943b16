/*
 * Configures the process-wide ImageLoader once at startup: a five-thread pool, memory and disk
 * caching, and default display options.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Application.onCreate runs before any activity, so the setup below exists before AppGridAdapter
 * loads icons through ImageLoader.
 */
public class ApplicationController extends Application {
	
	/**
	 * The LRU memory cache holds 10 * 1024 * 1024 = 10,485,760 bytes, and disk cache files are
	 * named by the MD5 of the image URI. The default options (loading stub, both caches, exact
	 * scaling) apply only to displayImage calls that pass no options; AppGridAdapter passes its
	 * own.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		// Create global configuration and initialize ImageLoader with this
		// configuration
		ImageLoader.getInstance().init(
				new ImageLoaderConfiguration.Builder(getApplicationContext())
						.threadPoolSize(5)
						.threadPriority(4)
						.denyCacheImageMultipleSizesInMemory()
						.memoryCache(new WeakMemoryCache())
						.memoryCache(new LruMemoryCache(10 * 1024 * 1024))
						.diskCacheFileNameGenerator(new Md5FileNameGenerator())
						.defaultDisplayImageOptions(new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).cacheInMemory(true).cacheOnDisk(true)
								.imageScaleType(ImageScaleType.EXACTLY).build())
						.build());
	}
}
