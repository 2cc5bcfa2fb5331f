/*
 * Volley image loader for one activity that shares its network queue and memory cache across
 * activity recreation and binds each ImageView to at most one pending request. The constructors
 * fetch a started RequestQueue from getQueue and an ImageCache, both stored in retained fragments
 * under tags built from the cache name. loadWithOptions uses the view's tag to detect repeat and
 * stale requests and gives each new request a DisplayListener, which calls back into
 * displayBitmap. Target size and fade-in are instance settings read only by load.
 */
package com.solvelin.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.http.AndroidHttpClient;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.RequestQueue;

import java.io.File;

public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

    /**
     * Shared starting layer for the cross-fade when the view has no drawable yet.
     */
    private static final ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);

    private Resources resources;
    private int emptyResId;
    private int errorResId;
    /**
     * Both stay 0 until setTargetSize runs; Volley treats a 0 limit as no scaling.
     */
    private int targetWidth;
    private int targetHeight;
    /**
     * False unless setFadeIn is called; neither constructor sets it.
     */
    private boolean fadeIn;

    public ImageLoader(FragmentActivity activity, String cacheName,
                       int emptyResId, int errorResId) {
        // The queue holder and the cache holder use different fragment tags, so both can live
        // under one cache name.
        super(getQueue(activity, cacheName), com.solvelin.imageloader.ImageCache.get(activity.getSupportFragmentManager(),
                cacheName));

        resources = activity.getResources();
        this.emptyResId = emptyResId;
        this.errorResId = errorResId;
    }

    public ImageLoader(FragmentActivity activity, String cacheName, int memCacheSizeKb,
                       int emptyResId, int errorResId, int diskCacheSizeBytes) {
        // memCacheSizeKb selects the kilobyte overload of ImageCache.get and diskCacheSizeBytes
        // caps the disk cache; each takes effect only if no queue or cache already exists under
        // this name.
        super(getQueue(activity, cacheName, diskCacheSizeBytes),
                com.solvelin.imageloader.ImageCache.get(activity.getSupportFragmentManager(), cacheName, memCacheSizeKb));
        resources = activity.getResources();
        this.emptyResId = emptyResId;
        this.errorResId = errorResId;
    }

    private static ImageListener createDisplayListener(Resources resources,
                                                      ImageView imageView,
                                                      int placeholderResId,
                                                      int errorResId,
                                                      boolean fadeIn) {
        return new DisplayListener(imageView, resources, fadeIn,
                placeholderResId, errorResId);
    }

    private static RequestQueue createQueueWithCache(
            Context context, String cacheName, int cacheSize) {
        // Create request queue
        HttpStack stack;
        // HurlStack is used on API 11 and later; older devices get an Apache-based stack with the
        // app's user agent.
        if (NetUtils.isHoneycombOrLater()) {
            stack = new HurlStack();
        } else {
            stack = new com.android.volley.toolbox.HttpClientStack(AndroidHttpClient.newInstance(NetUtils.getUserAgent(context)));
        }

        com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(stack);
        com.android.volley.toolbox.DiskBasedCache cache =
                new com.android.volley.toolbox.DiskBasedCache(getDiskCacheDir(context, cacheName), cacheSize);
        RequestQueue queue = new RequestQueue(cache, network);
        // An unstarted queue never processes requests, so the queue is started before it is handed
        // out.
        queue.start();

        return queue;
    }

    public static RequestQueue getQueue(FragmentActivity activity, final String cacheName) {

        CacheHolderFragment holder = null;

        // The "ImageLoaderEx_" prefix keeps this holder apart from the ImageCache holder, which is
        // tagged with the bare cache name.
        if (activity.getSupportFragmentManager() != null) {
            holder =
                    getRetainedFragment(activity.getSupportFragmentManager(), "ImageLoaderEx_" + cacheName);
        }

        RequestQueue value = (RequestQueue) holder.getValue();

        // Both getQueue overloads share one tag, so whichever runs first decides whether the disk
        // cache has an explicit size.
        if (value == null) {
            value = createQueue(activity, cacheName);
            if (holder != null) {
                holder.setValue(value);
            }
        }

        return value;
    }

    public static RequestQueue getQueue(FragmentActivity activity, final String cacheName, int cacheSize) {

        CacheHolderFragment holder = null;

        if (activity.getSupportFragmentManager() != null) {
            holder =
                    getRetainedFragment(activity.getSupportFragmentManager(), "ImageLoaderEx_" + cacheName);
        }

        RequestQueue value = (RequestQueue) holder.getValue();

        if (value == null) {
            value = createQueueWithCache(activity, cacheName, cacheSize);
            if (holder != null) {
                holder.setValue(value);
            }
        }

        return value;
    }

    private static CacheHolderFragment getRetainedFragment(FragmentManager fm, String key) {
        CacheHolderFragment mCacheHolderFragment = (CacheHolderFragment) fm.findFragmentByTag(key);

        if (mCacheHolderFragment == null) {
            mCacheHolderFragment = new CacheHolderFragment();
            fm.beginTransaction().add(mCacheHolderFragment, key).commitAllowingStateLoss();
        }

        return mCacheHolderFragment;
    }


    /**
     * Uses the external cache directory when external storage is mounted or not removable,
     * otherwise the internal one, and appends uniqueName as a subdirectory: cache name "thumbs"
     * gives <cache dir>/thumbs.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        final String cachePath =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                        !Environment.isExternalStorageRemovable() ? context.getExternalCacheDir().getPath()
                        : context.getCacheDir().getPath();

        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Same as createQueueWithCache, but leaves the disk cache at DiskBasedCache's default maximum
     * size.
     */
    private static RequestQueue createQueue(Context context, String cacheName) {
        HttpStack stack;
        if (NetUtils.isHoneycombOrLater()) {
            stack = new HurlStack();
        } else {
            stack = new com.android.volley.toolbox.HttpClientStack(AndroidHttpClient.newInstance(NetUtils.getUserAgent(context)));
        }

        com.android.volley.toolbox.BasicNetwork network = new com.android.volley.toolbox.BasicNetwork(stack);
        com.android.volley.toolbox.DiskBasedCache cache = new com.android.volley.toolbox.DiskBasedCache(getDiskCacheDir(context, cacheName));
        RequestQueue queue = new RequestQueue(cache, network);
        queue.start();

        return queue;
    }

    static void displayBitmap(final ImageView imageView, final Bitmap bitmap, final Resources resources, boolean fadeIn) {
        // Cross-fades over 120 ms from the current drawable, or from the transparent one when
        // there is none, to the new bitmap.
        if (fadeIn) {
            final Drawable initial =
                    (imageView.getDrawable() == null) ? transparentDrawable : imageView.getDrawable();
            final BitmapDrawable fadeToDrawable = new BitmapDrawable(resources, bitmap);
            final TransitionDrawable td = new TransitionDrawable(new Drawable[]{initial, fadeToDrawable});
            imageView.setImageDrawable(td);
            final int FADEIN_TIME = 120;
            td.startTransition(FADEIN_TIME);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }


    /**
     * Uses this loader's default placeholder, error resource and target size.
     */
    public ImageContainer load(final String url, final ImageView imageView) {
        return loadWithOptions(url, imageView, emptyResId, errorResId, targetWidth, targetHeight);
    }

    /**
     * The view's tag holds its pending request. The same URL as that request changes nothing and
     * returns it. A different or null URL calls cancelRequest() on the old request and clears the tag first.
     */
    public ImageContainer loadWithOptions(String requestUrl, ImageView imageView, int placeholderResId, int errorResId, int width, int height) {
        ImageContainer oldRequest = null;
        if (imageView.getTag() != null && imageView.getTag() instanceof ImageContainer) {
            oldRequest = (ImageContainer) imageView.getTag();
        }

        String oldRequestUrl = oldRequest != null ? oldRequest.getRequestUrl() : null;

        ImageContainer newRequest = oldRequest;

        if (requestUrl == null || !requestUrl.equals(oldRequestUrl)) {
            if (oldRequest != null) {
                oldRequest.cancelRequest();
                imageView.setTag(null);
            }

            if (requestUrl != null) {
                ImageListener listener =
                        createDisplayListener(resources, imageView, placeholderResId, errorResId,
                                fadeIn);

                // Volley may call the listener synchronously inside get with immediate set. On a
                // memory hit the image is shown and the tag cleared before the next line stores
                // the finished container, so a repeat call with the same URL returns it without
                // reloading. On a miss the placeholder is shown and the pending container is
                // stored in the tag.
                newRequest = get(requestUrl, listener, width, height);
                imageView.setTag(newRequest);
            } else {
                if (placeholderResId != 0) {
                    // A null URL leaves the view on its placeholder, or untouched when
                    // placeholderResId is 0.
                    imageView.setImageResource(placeholderResId);
                }
                imageView.setTag(null);
            }
        }
        return newRequest;
    }

    /**
     * setSquareSize(200) sets both target dimensions to 200; these apply only to later load calls,
     * not to loadWithOptions with explicit sizes.
     */
    public void setSquareSize(int targetSize) {
        setTargetSize(targetSize, targetSize);
    }

    public void setTargetSize(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public void setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
    }

}
