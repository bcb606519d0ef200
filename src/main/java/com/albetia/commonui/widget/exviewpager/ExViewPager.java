/*
 * A ViewPager that can lay pages out vertically, page forward on its own every 3000 ms, and ignore
 * touch. setOrientation swaps in a page transformer that turns the horizontal offset into a
 * vertical one. start and stop add or remove one self-reposting Runnable on the view's message
 * queue. The cycle flag decides what that Runnable does at the last page. The handleTouch flag
 * gates both touch entry points.
 */
package com.albetia.commonui.widget.exviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可竖向翻页、可自动轮播、可不响应手势的ViewPager
 */
public class ExViewPager extends ViewPager {

    /** 自动翻页间隔，毫秒 */
    private static final long INTERVAL = 3000;

    private boolean handleTouch = true;
    private boolean cycle;

    /**
     * Auto-paging step that reads the adapter again on every tick. With 3 pages and the current
     * item at 2, next is 3, which is not below 3. With cycle set it jumps back to 0; without it,
     * it stays on the last page.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                if (next < adapter.getCount()) {
                    setCurrentItem(next, true);
                } else if (cycle) {
                    setCurrentItem(0, true);
                }
            }
            // Reposts itself even when nothing moved (no adapter, one page, or last page without
            // cycle), so paging resumes once pages are added, until stop removes it.
            postDelayed(this, INTERVAL);
        }
    };

    public ExViewPager(Context context) {
        super(context);
    }

    public ExViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * LinearLayout.VERTICAL：页面上下切换；LinearLayout.HORIZONTAL：左右切换
     */
    public void setOrientation(int orientation) {
        // Each page is shifted back by its own width, which cancels the horizontal slide, and down
        // by its height times position. At position 1 a page sits one full height below. Passing
        // null restores the plain horizontal slide.
        setPageTransformer(false, orientation == LinearLayout.VERTICAL ? new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(-position * page.getWidth());
                page.setTranslationY(position * page.getHeight());
            }
        } : null);
    }

    public void setHandleTouch(boolean handleTouch) {
        this.handleTouch = handleTouch;
    }

    /**
     * 自动翻到最后一页后是否回到第一页
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void start() {
        // Removing any pending tick first keeps repeated start calls from queuing two Runnables
        // that would page twice as fast.
        stop();
        postDelayed(nextPage, INTERVAL);
    }

    public void stop() {
        removeCallbacks(nextPage);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When handleTouch is false this returns false without asking ViewPager, so swipes never
        // page it. setCurrentItem and auto-paging still work.
        return handleTouch && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleTouch && super.onTouchEvent(ev);
    }
}
