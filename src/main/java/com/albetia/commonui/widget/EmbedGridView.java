package com.albetia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class EmbedGridView extends GridView {
    public EmbedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmbedGridView(Context context) {
        super(context);
    }

    /**
     * Measures every row, so the grid takes its full height inside a scrolling parent.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
