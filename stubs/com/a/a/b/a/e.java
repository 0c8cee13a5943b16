// Stands in for Universal Image Loader's ImageScaleType (obfuscated e); f_2 maps it by name.
package com.a.a.b.a;

public enum e {
	EXACTLY
}
