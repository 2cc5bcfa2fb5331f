/*
 * LruCache whose capacity is counted in kilobytes: each bitmap weighs its byte size divided by
 * 1024, at least 1, so a 500-byte bitmap counts as 1 KB.
 */
package com.solvelin.imageloader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class SizeLimitedLruCache extends LruCache<String, Bitmap> {

    final ImageCache cache;

    SizeLimitedLruCache(final ImageCache cache, final int cacheSizeInKb) {
        super(cacheSizeInKb);
        this.cache = cache;
    }

    protected int sizeInKb(String key, Bitmap bitmap) {
        int bitmapSize = ImageCache.getBitmapSize(bitmap) / 1024;
        return bitmapSize == 0 ? 1 : bitmapSize;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return sizeInKb(key, bitmap);
    }
}
