// Stands in for a Universal Image Loader memory cache (obfuscated d): the library's WeakMemoryCache.
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class d extends WeakMemoryCache {
}
