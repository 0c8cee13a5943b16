// Stands in for a Universal Image Loader memory cache of a size in bytes (obfuscated b): the library's LruMemoryCache.
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b extends LruMemoryCache {
	public b(int maxSize) {
		super(maxSize);
	}
}
