/*
 * Stand-in for pageindicatorview's PageIndicatorView (not served here): a plain view that keeps
 * the selected page.
 */
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing; the library's view draws a dot per page.
 */
public class PageIndicatorView extends View {
    private int selection;
    private int count;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The number of pages (dots). */
    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }
}
