package ru.pelrarix.caseopenner.utils;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Scrolls to the target position at speed milliseconds per inch, then slows down over duration
 * milliseconds once the target is in view.
 */
public class ItemSmoothScroller extends LinearSmoothScroller {

    private float speed = 25f;
    private float duration = 100f;
    private final float densityDpi;

    public ItemSmoothScroller(Context context) {
        super(context);
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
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
    protected int calculateTimeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * speed / densityDpi);
    }

    @Override
    protected int calculateTimeForDeceleration(int dx) {
        return (int) duration;
    }
}
