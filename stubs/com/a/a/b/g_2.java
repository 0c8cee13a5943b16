// Stands in for Universal Image Loader's ImageLoader (obfuscated g): hands on to the served
// com.nostra13.universalimageloader library.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class g_2 {
	private static final g_2 instance = new g_2();
	private final ImageLoader loader = ImageLoader.getInstance();

	public static g_2 a() {
		return instance;
	}

	/** init */
	public void a(ImageLoaderConfiguration configuration) {
		loader.init(configuration);
	}

	/** displayImage */
	public void a(String uri, ImageView view, d_2 options) {
		loader.displayImage(uri, view, options.options);
	}

	public void a(String uri, ImageView view, d_2 options, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		loader.displayImage(uri, view, options.options, listener, progressListener);
	}
}
