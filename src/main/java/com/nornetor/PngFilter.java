/*
 * Accepts file names ending in .png in any letter case, such as a.PNG; the activity passed to the
 * constructor is ignored.
 */
package com.nornetor;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFilter implements FilenameFilter {
	PngFilter(final PasteActPortrait activity) {
	}

	@Override
	@SuppressLint("DefaultLocale") 
	public boolean accept(File dir, String name) {
		return name.toLowerCase().endsWith(".png");
	}
}
