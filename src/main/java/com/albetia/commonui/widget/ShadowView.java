/*
 * Translucent dark overlay that can cut one see-through rectangle out of itself. setClearArea
 * stores the rectangle and asks for a redraw. onDraw paints the shadow color over the view, then
 * paints the rectangle in CLEAR mode, which erases those pixels back to transparent.
 */
package com.albetia.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ShadowView extends View {
    /**
     * ARGB with alpha 0x96 (150 of 255), about 59% opaque black.
     */
    private int shadowColor = 0x96000000;
    private Paint paint;
    /**
     * Null until setClearArea is called; until then the shadow has no hole.
     */
    private Rect clearRect;

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // CLEAR needs an offscreen layer, or it erases the window below to black
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Without an exact size it shrinks to its padding, so it needs fixed or match_parent
     * dimensions to cover anything.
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

    /**
     * Left, top, right and bottom are in this view's own pixels. Each call replaces the earlier
     * rectangle, so there is only ever one hole.
     */
    public void setClearArea(int x1, int y1, int x2, int y2) {
        clearRect = new Rect(x1, y1, x2, y2);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the shadow itself must be drawn normally, not with the clearing mode of a previous pass
        paint.setXfermode(null);
        paint.setColor(shadowColor);
        canvas.drawRect(0, 0, getRight(), getBottom(), paint);
        if (clearRect != null) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Example: setClearArea(10, 20, 110, 70) leaves a 100 by 50 px transparent window with
            // its top-left corner at (10, 20).
            canvas.drawRect(clearRect.left, clearRect.top, clearRect.right, clearRect.bottom, paint);
        }
    }

}
