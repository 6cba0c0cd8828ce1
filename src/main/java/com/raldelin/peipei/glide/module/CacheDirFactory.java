/*
 * Gives Glide its disk cache: build makes the cache directory if it is missing, then wraps it in a
 * size-capped LRU cache.
 */
package com.raldelin.peipei.glide.module;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

class CacheDirFactory implements DiskCache.Factory {

	final OkHttpGlideModule module;
	final File cacheDir;

	CacheDirFactory(OkHttpGlideModule module, File cacheDir) {
		this.module = module;
		this.cacheDir = cacheDir;
	}

	@Override
	public DiskCache build() {

		// The directory is created here, when Glide builds the cache, rather than when the factory
		// is made.
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		// 256 MB disk cache
		return DiskLruCacheWrapper.get(cacheDir, 268435456);
	}
}
