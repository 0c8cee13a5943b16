/*
 * Tied to one cell's ProgressBar, which is reset and shown when loading starts and hidden when
 * loading ends either way. ThumbnailProgressListener moves the bar in between.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a grid cell's progress bar while its icon loads and hides it once the load ends.
 */
class ThumbnailLoadingListener extends SimpleImageLoadingListener {
	final AppGridAdapter adapter;
	private final ProgressBar progressBar;

	ThumbnailLoadingListener(AppGridAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// Reset to 0 so a recycled cell does not start from the last icon's progress.
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Hidden on failure too, so a broken icon leaves no bar behind.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}
}
