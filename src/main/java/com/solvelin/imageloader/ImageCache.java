/*
 * Volley memory cache of bitmaps keyed by request key and sized in kilobytes. The static get
 * overloads find or create a retained CacheHolderFragment tagged with the cache name and reuse the
 * ImageCache stored in it, so the same cache outlives activity recreation. The float overload
 * first turns a heap fraction into kilobytes. Reads and writes lock on the underlying
 * SizeLimitedLruCache.
 */
package com.solvelin.imageloader;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;


public class ImageCache implements com.android.volley.toolbox.ImageLoader.ImageCache {

    private LruCache<String, Bitmap> memCache;

    private ImageCache(int memCacheSizeKb) {
        initMemCache(memCacheSizeKb);
    }

    /**
     * Example: 0.15 with a 64 MiB heap limit gives 0.15 * 67108864 / 1024 = 9830.4, rounded to
     * 9830 KB.
     */
    public static int getCacheSizeForPercent(float percent) {
        if (percent < 0.05f || percent > 0.8f) {
            throw new IllegalArgumentException("setMemCacheSizePercent - percent must be " + "between 0.05 and 0.8 (inclusive)");
        }

        // size in kilobytes
        return Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public static int getBitmapSize(Bitmap bitmap) {
        // Before API 12 getByteCount is unavailable, so the size is computed as bytes per row
        // times row count.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? bitmap.getByteCount() : bitmap.getRowBytes() * bitmap.getHeight());
    }

    public static ImageCache get(FragmentManager fragmentManager, final String cacheName) {
        return get(fragmentManager, cacheName, 0.15f);
    }

    public static ImageCache get(FragmentManager fragmentManager, final String cacheName, float percent) {
        return get(fragmentManager, cacheName, getCacheSizeForPercent(percent));
    }

    public static ImageCache get(FragmentManager fragmentManager, final String cacheName, int sizeInKb) {

        ImageCache value = null;
        CacheHolderFragment holder = null;

        // Without a fragment manager, each call returns a fresh, unshared cache.
        if (fragmentManager != null) {
            holder = getRetainedFragment(fragmentManager, cacheName);
            value = (ImageCache) holder.getValue();
        }

        // sizeInKb applies only when the cache is first created; later calls with the same name
        // get the existing cache at its original size.
        if (value == null) {
            value = new ImageCache(sizeInKb);
            if (holder != null) {
                holder.setValue(value);
            }
        }

        return value;
    }

    private void initMemCache(int memCacheSizeKb) {
        memCache = new SizeLimitedLruCache(this, memCacheSizeKb);
    }

    private static CacheHolderFragment getRetainedFragment(FragmentManager fm, String key) {
        CacheHolderFragment mCacheHolderFragment = (CacheHolderFragment) fm.findFragmentByTag(key);

        if (mCacheHolderFragment == null) {
            mCacheHolderFragment = new CacheHolderFragment();
            fm.beginTransaction().add(mCacheHolderFragment, key).commitAllowingStateLoss();
        }

        return mCacheHolderFragment;
    }

    @Override
    public Bitmap getBitmap(String data) {
        if (data != null) {
            synchronized (memCache) {
                Bitmap bitmap = memCache.get(data);
                if (bitmap != null) {
                    return bitmap;
                }
            }
        }

        return null;
    }


    @Override
    public void putBitmap(String data, Bitmap value) {
        if (data == null || value == null) {
            return;
        }

        synchronized (memCache) {
            // An existing entry is kept rather than replaced, so the first bitmap stored under a
            // key wins.
            if (memCache.get(data) == null) {
                memCache.put(data, value);
            }
        }
    }
}
