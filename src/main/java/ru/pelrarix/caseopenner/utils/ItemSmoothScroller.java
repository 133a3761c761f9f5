package ru.pelrarix.caseopenner.utils;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

/**
 * Scrolls to the target position at speed milliseconds per inch, then slows down over duration
 * milliseconds once the target is in view.
 */
public class ItemSmoothScroller extends LinearSmoothScroller {

    private float speed = 25f;
    private float duration = 100f;

    public ItemSmoothScroller(Context context) {
        super(context);
    }

    public ItemSmoothScroller setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public ItemSmoothScroller setDuration(float duration) {
        this.duration = duration;
        return this;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return speed / displayMetrics.densityDpi;
    }

    @Override
    protected int calculateTimeForDeceleration(int dx) {
        return (int) duration;
    }
}
