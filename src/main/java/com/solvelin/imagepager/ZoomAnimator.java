/*
 * Callers start it with a start and end value, then call update repeatedly, reading
 * getCurrentValue and getInterpolatedFraction after each call until update returns false. A new
 * instance is finished, with a current value of 1.
 */
package com.solvelin.imagepager;

import android.content.Context;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Varies a value over the medium animation duration using a
 * decelerating interpolator.
 */
public class ZoomAnimator {

    private int duration;
    /**
     * endValue minus startValue, set by start; update multiplies it by the fraction without adding
     * startValue.
     */
    float totalDelta;


    private boolean finished;
    private Interpolator interpolator;
    private long startTime;
    private float interpolatedFraction;
    private float startValue;
    private float endValue;
    private float currentValue;

    final ZoomImageView zoomImageView;

    public ZoomAnimator(ZoomImageView zoomImageView, Context context) {
        this.zoomImageView = zoomImageView;
        this.finished = true;
        this.currentValue = 1f;
        this.interpolator = new DecelerateInterpolator();
        this.duration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
    }

    public void stop() {
        finished = true;
        // Jumps straight to the end value, unlike setFinished, which leaves the current value as
        // it was.
        currentValue = endValue;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void start(float startValue, float endValue) {
        startTime = SystemClock.elapsedRealtime();
        finished = false;
        this.currentValue = startValue;
        this.startValue = startValue;
        this.endValue = endValue;
        totalDelta = endValue - startValue;
    }

    // Advances the animation; returns false if it had already finished
    public boolean update() {
        if (finished) {
            return false;
        }

        long sinceStart = SystemClock.elapsedRealtime() - startTime;

        // Once elapsed time reaches the duration the fraction is pinned at 1 and later calls
        // return false.
        if (sinceStart >= duration) {
            finished = true;
            currentValue = totalDelta;
            interpolatedFraction = 1f;
        }
        else {
            // With the default decelerating curve 1-(1-t)^2: start(1, 3) gives totalDelta 2;
            // halfway, t 0.5 maps to 0.75 and currentValue to 1.5.
            float fraction = sinceStart * 1f / duration;
            interpolatedFraction = interpolator.getInterpolation(fraction);
            currentValue = interpolator.getInterpolation(fraction) * totalDelta;
        }

        return true;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public float getInterpolatedFraction() {
        return interpolatedFraction;
    }
}
