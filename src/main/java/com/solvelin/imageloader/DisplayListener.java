/*
 * Volley listener that puts a loaded image, placeholder or error drawable into one ImageView, and
 * fades the bitmap in only when the response arrives asynchronously.
 */
package com.solvelin.imageloader;

import android.content.res.Resources;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.android.volley.VolleyError;

class DisplayListener implements ImageListener {
    private final ImageView imageView;
    private final Resources resources;
    private final boolean fadeIn;

    private final int placeholderResId;
    private final int errorResId;

    DisplayListener(ImageView imageView, Resources resources, boolean fadeIn, int placeholderResId, int errorResId) {
        this.imageView = imageView;
        this.resources = resources;
        this.fadeIn = fadeIn;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
    }

    @Override
    public void onResponse(ImageContainer response, boolean immediate) {
        // Clearing the tag marks the view as no longer pending, so loadWithOptions will issue a
        // fresh request even for the same URL.
        imageView.setTag(null);
        if (response.getBitmap() != null) {
            // immediate is true when Volley answers from its memory cache during get, so cached
            // images appear without a fade.
            ImageLoader.displayBitmap(imageView, response.getBitmap(), resources, fadeIn && !immediate);
        } else if (placeholderResId != 0) {
            imageView.setImageResource(placeholderResId);
        }
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        if (errorResId != 0) {
            imageView.setImageResource(errorResId);
        }
    }
}
