/*
 * Keeps cache entries by url and a running size against mMaxsize; subclasses load state in init
 * and delete files.
 */
package com.albetia.common.cache.disk;

import java.util.Map;

/**
 * 磁盘缓存：按 url 记录缓存项及总大小，淘汰时由子类删除文件
 */
public abstract class DiskCache {
    protected Map<String, Entity> mEntities;
    protected Map<String, String> mGroup;
    protected long mSize;
    protected long mMaxsize;

    protected abstract void init();

    protected abstract void removeCacheFile(String url);
}
