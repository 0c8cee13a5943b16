/*
 * Accepts file names ending in .png, compared in lower case so that photo.PNG also passes. Neither
 * the directory nor the stored activity is consulted.
 */
package com.nornetor;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter implements FilenameFilter {

	final PasteActLandscape activity;

 	PngFileFilter(PasteActLandscape activity) {
		this.activity = activity;
	}

	@SuppressLint("DefaultLocale")
	public boolean accept(File dir, String name) {
		name = name.toLowerCase();
		return name.endsWith(".png");
	}
}
