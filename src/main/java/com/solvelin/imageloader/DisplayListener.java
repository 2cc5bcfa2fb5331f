package com.solvelin.imageloader;

import android.content.res.Resources;
import android.widget.ImageView;

import com.a.a.a.s;
import com.a.a.a.t;
import com.a.a.ac;

/**
 * Shows one request's result in one ImageView. It clears the view's tag, so a later load of the
 * same URL starts a new request.
 */
class DisplayListener implements t {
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
    public void a(s response, boolean immediate) {
        imageView.setTag(null);
        if (response.b() != null) {
            // A result flagged immediate is shown without fading.
            ImageLoader.displayBitmap(imageView, response.b(), resources, fadeIn && !immediate);
        } else if (placeholderResId != 0) {
            imageView.setImageResource(placeholderResId);
        }
    }

    @Override
    public void a(ac e) {
        if (errorResId != 0) {
            imageView.setImageResource(errorResId);
        }
    }
}
