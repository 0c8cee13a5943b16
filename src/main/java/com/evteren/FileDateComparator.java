package com.evteren;

import android.content.Context;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last-modified time, newest first.
 */
public class FileDateComparator implements Comparator<File> {
	final Context owner;

	public FileDateComparator(Context owner) {
		this.owner = owner;
	}

	@Override
	public int compare(File first, File second) {
		// Swapping the arguments puts larger times first, and Long.compare avoids subtraction
		// overflow. A missing file reports 0, so it sorts last.
		return Long.compare(second.lastModified(), first.lastModified());
	}
}
