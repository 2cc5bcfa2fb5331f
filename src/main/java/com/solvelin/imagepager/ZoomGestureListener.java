/*
 * Handles single-finger gestures for the zoom view by editing its shared matrix and fields
 * directly, then requesting a redraw. A double tap toggles between zooming in to maxScale about
 * the tapped point and animating back to startScale, flipping pivoting each time. A scroll pans
 * the image, clamping each step so edges stay within the view.
 */
package com.solvelin.imagepager;

import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ZoomImageView zoomImageView;

    ZoomGestureListener(ZoomImageView zoomImageView) {
        this.zoomImageView = zoomImageView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        zoomImageView.fitMode = 2;
        return super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        // Stops any running animation and snapshots the current scale and translation into the
        // view's base fields before a new animation starts.
        zoomImageView.animator.setFinished(true);
        zoomImageView.scale = zoomImageView.getScaleFromMatrix(zoomImageView.matrix);
        zoomImageView.baseX = zoomImageView.getTranslateX(zoomImageView.matrix);
        zoomImageView.baseY = zoomImageView.getTranslateY(zoomImageView.matrix);

        // Zooms in only when not already pivoting and canZoomIn allows it; every other double tap
        // zooms out.
        if (!zoomImageView.pivoting && zoomImageView.canZoomIn()) {
            if (zoomImageView.stateChangeListener != null) zoomImageView.stateChangeListener.onZoomStateChanged(true);
            zoomImageView.pivot.set(event.getX(), event.getY());
            zoomImageView.setClampedPivot(zoomImageView.pivot);
            zoomImageView.animator.start(zoomImageView.startScale, zoomImageView.maxScale);
        }
        else {
            if (zoomImageView.stateChangeListener != null) zoomImageView.stateChangeListener.onZoomStateChanged(false);
            zoomImageView.animator.start(zoomImageView.scale, zoomImageView.startScale);
        }

        zoomImageView.pivoting = !zoomImageView.pivoting;
        // Causes onDraw to be called
        ViewCompat.postInvalidateOnAnimation(zoomImageView);
        return super.onDoubleTap(event);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Pinch gestures set boundsLocked, so panning is skipped while scaling and for
        // multi-finger moves.
        if (zoomImageView.boundsLocked || e2.getPointerCount() > 1)
            return false;

        // -- Get X/Y Translation and Scale --

        float translateX = zoomImageView.getTranslateX(zoomImageView.matrix);
        float translateY = zoomImageView.getTranslateY(zoomImageView.matrix);

        float tempScale = zoomImageView.getScaleFromMatrix(zoomImageView.matrix);
        float scaledWidth  = tempScale * zoomImageView.imageWidth;
        float scaledHeight = tempScale * zoomImageView.imageHeight;

        float translatedRight = scaledWidth + translateX;
        float translatedBottom = scaledHeight + translateY;

        // Scrolling right
        if (-distanceX > 0) {
            if (scaledWidth > zoomImageView.getWidth()) {
                // Caps the step so the left edge stops at 0: with translateX -30 and a 50 px drag,
                // 50 - 30 is not below 0, so the step becomes 30.
                distanceX = (-distanceX + translateX < 0) ? -distanceX : -translateX;
            }
            else {
                distanceX = (zoomImageView.isZoomed()) ? -distanceX : 0;
            }
        }
        // Scrolling left
        else {
            if (scaledWidth > zoomImageView.getWidth()) {
                distanceX = (-distanceX + translatedRight > zoomImageView.getWidth()) ? -distanceX : -(translatedRight - zoomImageView.getWidth());
            }
            else {
                distanceX = (zoomImageView.isZoomed()) ? -distanceX : 0;
            }
        }


        // Computes a clamped distanceY that is negated into the real step below. A taller image
        // keeps its top edge no lower than 0 and its bottom no higher than the view height; a
        // shorter one keeps its top no higher than 0 and its bottom no lower than the height.
        if (scaledHeight > zoomImageView.getHeight()) {
            if (-distanceY + translateY > 0) {
                distanceY = translateY;
            }
            else if (-distanceY + translatedBottom < zoomImageView.getHeight()) {
                distanceY = translatedBottom - zoomImageView.getHeight();
            }
        }
        else {
            if (-distanceY + translateY < 0) {
                distanceY = -(0 - translateY);
            }
            else if (-distanceY + translatedBottom > zoomImageView.getHeight()) {
                distanceY = translatedBottom - zoomImageView.getHeight();
            }
        }

        // Vertical movement happens only while isZoomed() is true; horizontal steps were zeroed
        // the same way for images no wider than the view.
        distanceY = (zoomImageView.isZoomed()) ? -distanceY : 0;
        zoomImageView.matrix.postTranslate(distanceX, distanceY);
        ViewCompat.postInvalidateOnAnimation(zoomImageView);
        return true;
    }
}
