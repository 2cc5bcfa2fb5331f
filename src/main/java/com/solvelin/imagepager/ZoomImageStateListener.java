/*
 * Callbacks for zoom-state changes and for the image load outcome.
 */
package com.solvelin.imagepager;

public interface ZoomImageStateListener {
    void onZoomStateChanged(boolean zoomed);
    void onLoadFailed(String errorMsg);
    void onImageLoaded(boolean success);
}
