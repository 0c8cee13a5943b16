package com.evteren;

/**
 * Callback for a single string result. What the string means is up to each caller.
 */
public interface StringCallback{
	public void onResult(String response);
}
