// Stands in for a Universal Image Loader disk cache file name generator (obfuscated b): the library's Md5FileNameGenerator.
package com.a.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class b extends Md5FileNameGenerator {
}
