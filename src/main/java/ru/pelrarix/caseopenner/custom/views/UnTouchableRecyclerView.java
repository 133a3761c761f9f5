/*
 * Both touch hooks return false, so the list neither steals gestures from its cells nor consumes
 * any itself.
 */
package ru.pelrarix.caseopenner.custom.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that only the code scrolls: touches never move it.
 */
public class UnTouchableRecyclerView extends RecyclerView {

    public UnTouchableRecyclerView(Context context) {
        super(context);
    }

    public UnTouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnTouchableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves touches with the child cells.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not consuming means no drag or fling ever starts; the event goes back to the parent.
        return false;
    }
}
