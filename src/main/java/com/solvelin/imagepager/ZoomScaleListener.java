/*
 * Applies pinch zoom to the zoom view's shared matrix. A pinch locks panning from begin to end and
 * scales about the gesture focus at each step, with the result capped at maxScale. Each step also
 * sets pivoting according to whether the scale exceeds startScale. If the pinch ends below
 * startScale, an animation back to startScale is started.
 */
package com.solvelin.imagepager;

import android.graphics.Matrix;
import android.support.v4.view.ViewCompat;
import android.view.ScaleGestureDetector;

class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ZoomImageView zoomImageView;
    /**
     * Copy of the matrix before the latest step, used to keep the prior translation when the cap
     * applies.
     */
    Matrix savedMatrix = new Matrix();

    ZoomScaleListener(ZoomImageView zoomImageView) {
        super();
        this.zoomImageView = zoomImageView;
    }

    /**
     * Scales the image around the gesture focus, capped at the view's
     * maximum scale.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = detector.getScaleFactor();
        float x = detector.getFocusX();
        float y = detector.getFocusY();

        savedMatrix.set(zoomImageView.matrix);

        // Scale away
        zoomImageView.matrix.postScale(scale, scale, x, y);
        zoomImageView.scale = zoomImageView.getScaleFromMatrix(zoomImageView.matrix);
        float nextX = zoomImageView.getTranslateX(savedMatrix);
        float nextY = zoomImageView.getTranslateY(savedMatrix);

        // Example: at scale 2.8 with maxScale 3, a factor of 1.2 gives 3.36, so the matrix is
        // rebuilt as scale 3 with the previous step's translation; the scale field still holds
        // 3.36.
        if (zoomImageView.scale >= zoomImageView.maxScale) {
            zoomImageView.matrix.reset();
            zoomImageView.matrix.setScale(zoomImageView.maxScale, zoomImageView.maxScale);
            zoomImageView.matrix.postTranslate(nextX, nextY);
        }

        if (zoomImageView.scale > zoomImageView.startScale) {
            zoomImageView.pivoting = true;
        }
        else {
            zoomImageView.pivoting = false;
        }

        ViewCompat.postInvalidateOnAnimation(zoomImageView);

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        zoomImageView.scale = zoomImageView.getScaleFromMatrix(zoomImageView.matrix);
        savedMatrix.reset();
        zoomImageView.boundsLocked = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        zoomImageView.boundsLocked = false;
        // Uses the scale from the last onScale step; the snapshot of base values mirrors the
        // double-tap zoom-out.
        if (zoomImageView.scale < zoomImageView.startScale) {
            zoomImageView.animator.setFinished(true);
            zoomImageView.scale = zoomImageView.getScaleFromMatrix(zoomImageView.matrix);
            zoomImageView.baseX = zoomImageView.getTranslateX(zoomImageView.matrix);
            zoomImageView.baseY = zoomImageView.getTranslateY(zoomImageView.matrix);
            zoomImageView.animator.start(zoomImageView.scale, zoomImageView.startScale);
            zoomImageView.pivoting = false;
            // Causes onDraw to be called
            ViewCompat.postInvalidateOnAnimation(zoomImageView);
        }
    }
}
