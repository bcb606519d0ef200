/*
 * ImageView that scales its drawable to fill the content width while keeping its aspect ratio, and
 * lines the image's bottom edge up with the bottom of the content area. Any part of the image
 * beyond the content height is cut off at the top.
 */
package com.albetia.commonui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WidthFitBottomImageView extends ImageView{



    public WidthFitBottomImageView(Context context) {
        super(context);
        initScaleType();
    }

    public WidthFitBottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleType();
    }

    public WidthFitBottomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScaleType();
    }

    private void initScaleType(){
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageMatrix();
    }

    @Override
    protected boolean setFrame(int frameLeft, int frameTop, int frameRight, int frameBottom) {
        // Before super.setFrame runs, getWidth and getHeight still give the old size. The matrix
        // is set again in onLayout, after the frame holds the new size.
        updateImageMatrix();
        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
    }

    private void updateImageMatrix(){
        Drawable d = getDrawable();
        if (d != null) {
            int dwidth = d.getIntrinsicWidth();
            int dheight = d.getIntrinsicHeight();
            Matrix matrix = getImageMatrix();
            int vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int vheight = getHeight() - getPaddingTop() - getPaddingBottom();
            // Example: a 400 px content width and a 200 x 300 drawable give scale 2, so the image
            // is 600 px tall; with 500 px of content height the shift is 500 - 600 = -100, and the
            // top 100 px are hidden.
            float widthScale = (float) vwidth / dwidth;
            matrix.setScale(widthScale, widthScale);
            matrix.postTranslate(0, (int) (vheight - dheight * widthScale + 0.5f));
            setImageMatrix(matrix);
        }
    }

}
