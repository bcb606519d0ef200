/*
 * Builds a horizontal row of equal-width text tabs, one per ViewPager page, titled from the
 * adapter's page titles. setViewPager rebuilds the tabs, makes each tab's click set the pager's
 * current item, and listens for page changes so that select colors the chosen tab and gives it an
 * underline. The pager must already have its adapter when setViewPager is called.
 */
package com.albetia.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签条：每页一个标签，点击切页，当前页的标签高亮
 */
public class SlidingTabLayout extends LinearLayout {

    /**
     * Both are opaque ARGB colors; SELECTED_COLOR also fills the underline.
     */
    private static final int SELECTED_COLOR = 0xFFFF7A00;
    private static final int NORMAL_COLOR = 0xFF666666;
    /**
     * Set by setViewPager and read by every tab's click listener.
     */
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Only the first color is used; with no arguments the divider is transparent but still takes 1
     * dp between tabs.
     */
    public void setDividerColors(int... colors) {
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(colors.length > 0 ? colors[0] : Color.TRANSPARENT);
        divider.setSize(dp(1), dp(1));
        setDividerDrawable(divider);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Clearing first means a repeated call does not leave the previous tabs in place.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each listener captures its own index, so tab 2 always selects page 2.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setPadding(0, dp(12), 0, dp(12));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row equally, e.g. three tabs get a third each.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Covers swipes as well as clicks, since a click's setCurrentItem also ends in
        // onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the starting page, for which no onPageSelected has fired.
        select(viewPager.getCurrentItem());
    }

    /**
     * A position outside the child range leaves every tab unselected; every child must be a
     * TextView.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setBackgroundDrawable(i == position ? new UnderlineDrawable() : null);
        }
    }

    /**
     * Truncates, e.g. 12 dp at density 1.5 gives 18 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** 当前标签下方的一条色线 */
    private class UnderlineDrawable extends ColorDrawable {
        UnderlineDrawable() {
            super(SELECTED_COLOR);
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            canvas.save();
            // Keeps only the bottom 3 dp of the tab, so the color fill shows as a bar.
            canvas.clipRect(getBounds().left, getBounds().bottom - dp(3), getBounds().right, getBounds().bottom);
            super.draw(canvas);
            // Restoring removes the clip before the rest of the tab is drawn.
            canvas.restore();
        }
    }
}
