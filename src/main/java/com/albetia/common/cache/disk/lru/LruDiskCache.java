/*
 * Turns the disk cache into a least-recently-used one: entries are kept in access order, and the
 * oldest entry's file is deleted once the tracked size reaches the limit.
 */
package com.albetia.common.cache.disk.lru;

import com.albetia.common.cache.disk.DiskCache;
import com.albetia.common.cache.disk.Entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LruDiskCache extends DiskCache {

	@Override
	protected void init() {
		mEntities = new LinkedHashMap<String, Entity>(10, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(
					Map.Entry<String, Entity> eldest) {
				// LinkedHashMap calls this after each insertion, so at most one eldest entry is
				// dropped per put.
				if (mSize >= mMaxsize) {
					mSize -= eldest.getValue().getSize();
					evict(eldest.getKey());
					return true;
				}
				return false;
			}
		};
		mGroup = new HashMap<>();
	}

	private void evict(String url) {
		removeCacheFile(url);
	}
}
