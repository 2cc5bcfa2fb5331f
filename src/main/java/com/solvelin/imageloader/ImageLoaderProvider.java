/*
 * Exposes an ImageLoader instance to code that needs one.
 */
package com.solvelin.imageloader;

public interface ImageLoaderProvider {
    ImageLoader getImageLoader();
}
