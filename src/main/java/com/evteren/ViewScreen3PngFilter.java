/*
 * Case-insensitive .png name check used by ViewCreationScreen3.loadCreations. Lowercasing uses the
 * default locale, and the directory argument is ignored.
 */
package com.evteren;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class ViewScreen3PngFilter implements FilenameFilter {
   final ViewCreationScreen3 owner;

    @SuppressLint("DefaultLocale") @Override
	public boolean accept(File directory, String filename) {
        return filename.toLowerCase().endsWith(".png");
    }

    ViewScreen3PngFilter(ViewCreationScreen3 vcs) {
        owner = vcs;
    }
}
