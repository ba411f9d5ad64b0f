/*
 * Keeps one ImageView dot per pager page as the layout's only children and swaps their drawable to
 * mark the current page.
 */
package com.bralevo.nativecasino.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import casino.android.everestcasino.com.R;

/**
 * A row of dots under a tutorial pager, one per page; the current page's dot is highlighted.
 */
public class ViewPagerIndicator extends LinearLayout {

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void populate(Context context, int pageCount) {
        // Old dots are removed first, so repopulating for a new page count does not add to them;
        // the first page starts active.
        removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(R.drawable.bj_tutorial_indicator_circle);
            addView(dot);
        }
        setActivePage(0);
    }

    /**
     * A page outside 0..count-1 leaves every dot inactive.
     */
    public void setActivePage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == page
                    ? R.drawable.bj_tutorial_indicator_circle_active
                    : R.drawable.bj_tutorial_indicator_circle);
        }
    }
}
