/*
 * Each step is one Runnable posted on the view's own message queue, and it reposts itself after
 * every run.
 */
package com.drarelin.woocommerce.View;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once started, turns to the next page every INTERVAL milliseconds, and from the
 * last page back to the first.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final long INTERVAL = 4000;

    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                // The page number wraps with modulo: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                // With no adapter or no pages nothing moves, but the timer keeps running.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first keeps at most one step pending, so repeated starts restart the delay
        // instead of doubling the speed.
        removeCallbacks(scroll);
        postDelayed(scroll, INTERVAL);
    }
}
