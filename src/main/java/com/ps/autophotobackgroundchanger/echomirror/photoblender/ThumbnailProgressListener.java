/*
 * Feeds byte counts from ImageLoader into the same cell's ProgressBar that
 * ThumbnailLoadingListener shows and hides.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Moves a grid cell's progress bar (0..100) as its icon downloads.
 */
class ThumbnailProgressListener implements ImageLoadingProgressListener {
	final AppGridAdapter adapter;
	private final ProgressBar progressBar;

	ThumbnailProgressListener(AppGridAdapter adapter, ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Float division before rounding: 300 of 1200 bytes gives 25, where integer division would
		// stay at 0 until done.
		progressBar.setProgress(Math.round(100.0f * current / total));
	}
}
