/*
 * ScrollView that passes each scroll offset change on to one optional listener, with both the new
 * and the previous positions.
 */
package com.albetia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ExScrollView extends ScrollView{
    /**
     * Holds at most one listener; setting another replaces it, and null stops the calls.
     */
    private ScrollChangeListener scrollChangeListener;
    public ExScrollView(Context context) {

        super(context);
    }

    public ExScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so ScrollView's own handling is done before the listener
        // hears of the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if(scrollChangeListener != null)
            scrollChangeListener.onScrollChanged(x, y, oldx, oldy);
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }
}
