/*
 * Immutable pair of a display date string and an absolute file path for one saved image in a
 * creations grid.
 */
package com.evteren;

public class CreationEntry {
	private String date;
	private String path;

	public CreationEntry(String date, String path) {
		super();
		this.date = date;
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public String getPath() {
		return path;
	}

}
