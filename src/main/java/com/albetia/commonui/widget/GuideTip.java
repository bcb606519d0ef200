package com.albetia.commonui.widget;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导提示：盖在窗口上的半透明遮罩，留出高亮区域，并在目标控件下方显示提示文字
 */
public class GuideTip extends View {

    private final Paint maskPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect highlight = new Rect();
    private View baseView;
    private View anchor;
    private String tip;

    public GuideTip(Activity activity) {
        super(activity);
        maskPaint.setColor(0xB3000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 提示加在这个控件所在窗口的根布局上
     */
    public void setBaseView(View baseView) {
        this.baseView = baseView;
    }

    /**
     * 窗口坐标：左、上、右、下
     */
    public void setHighlightArea(int left, int top, int right, int bottom) {
        highlight.set(left, top, right, bottom);
    }

    public void setTip(View anchor, String tip) {
        this.anchor = anchor;
        this.tip = tip;
    }

    public void setListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void show() {
        ((ViewGroup) baseView.getRootView()).addView(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, highlight.top, maskPaint);
        canvas.drawRect(0, highlight.bottom, w, h, maskPaint);
        canvas.drawRect(0, highlight.top, highlight.left, highlight.bottom, maskPaint);
        canvas.drawRect(highlight.right, highlight.top, w, highlight.bottom, maskPaint);
        if (tip != null && anchor != null) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            canvas.drawText(tip, location[0], location[1] + anchor.getHeight() + textPaint.getTextSize() * 2,
                    textPaint);
        }
    }
}
