/*
 * Draws a flat bar split in two at a distance read from the splitPosition XML attribute. leftColor
 * fills from the left edge to the split and rightColor fills from the split to the right. Without
 * an exact size it measures to its padding alone, so a layout should give it fixed or match_parent
 * dimensions.
 */
package com.albetia.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.albetia.app.R;

public class HorizontalLine extends View {
    /**
     * Both colors are fixed ARGB values; no attribute or setter changes them.
     */
    private int leftColor = 0xffffffff;
    private int rightColor = 0xffcdd3d3;
    /**
     * Distance in pixels, since getDimension converts the attribute's unit.
     */
    private float splitPosition;
    private Paint paint;

    public HorizontalLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalLine);
        // Reads splitPosition of the HorizontalLine styleable. If it is absent, the split is 0
        // and only rightColor shows.
        splitPosition = typedArray.getDimension(R.styleable.HorizontalLine_splitPosition, 0);
        initPaint();
        // The TypedArray is recycled only after splitPosition has been copied out of it.
        typedArray.recycle();
    }

    public HorizontalLine(Context context) {
        this(context, null);
    }

    public HorizontalLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Example: with 8 px padding on each side and AT_MOST 300, the width is min(300, 16) = 16;
     * UNSPECIFIED also gives 16.
     */
    private int measureWidth(int measureSpec) {
        int size;
        int mode = MeasureSpec.getMode(measureSpec);
        int rawSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY)
            size = rawSize;
        else {
            size = getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST)
                size = Math.min(rawSize, size);
        }
        return size;
    }

    private int measureHeight(int measureSpec) {
        int size;
        int mode = MeasureSpec.getMode(measureSpec);
        int rawSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY)
            size = rawSize;
        else {
            size = getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST)
                size = Math.min(rawSize, size);
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(leftColor);
        // A split wider than the view makes this rect cover the whole bar and leaves the right
        // rect empty.
        canvas.drawRect(0, 0, splitPosition, getBottom(), paint);

        paint.setColor(rightColor);
        canvas.drawRect(splitPosition, 0, getRight(), getBottom(), paint);
    }
}
