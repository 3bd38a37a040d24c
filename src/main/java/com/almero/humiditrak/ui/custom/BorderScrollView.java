/*
 * Reports when a horizontal scroll reaches either end of its single child. The check runs after
 * each horizontal scroll change, and the listener is optional.
 */
package com.almero.humiditrak.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The chart's horizontal scroller: tells its listener when the start or the end is reached.
 */
public class BorderScrollView extends HorizontalScrollView {

    public interface OnBorderListener {
        void onLeft();

        void onRight();
    }

    /**
     * Null until set; while null, onScrollChanged reports nothing.
     */
    private OnBorderListener mOnBorderListener;

    public BorderScrollView(Context context) {
        super(context);
    }

    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBorderListener(OnBorderListener onBorderListener) {
        mOnBorderListener = onBorderListener;
    }

    /** Scrolls back by one screen width. */
    public void scrollToPrevious() {
        // Moves left by the view's own width, so a chart that fills the view goes back exactly one
        // screen.
        smoothScrollBy(-getWidth(), 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Skips changes with no horizontal movement (l == oldl), which also covers vertical-only
        // changes, and skips when there is no listener or no child to measure against.
        if (mOnBorderListener == null || l == oldl || getChildCount() == 0) {
            return;
        }
        // l is the new horizontal scroll offset: 0 or less means the left edge is showing; the
        // right end is reached once the visible right edge (l plus view width) meets the child's
        // width, e.g. child 1200 px, view 400 px, l = 800.
        if (l <= 0) {
            mOnBorderListener.onLeft();
        } else if (l + getWidth() >= getChildAt(0).getWidth()) {
            mOnBorderListener.onRight();
        }
    }
}
