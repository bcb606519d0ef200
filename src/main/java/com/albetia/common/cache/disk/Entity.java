/*
 * A cache entry carrying only a read-only size value.
 */
package com.albetia.common.cache.disk;

/**
 * 一个缓存项
 */
public class Entity {
    private long size;

    public long getSize() {
        return size;
    }
}
