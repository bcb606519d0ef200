package com.albetia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text placeholder for error and empty states. Each show call makes it visible and replaces its
 * text.
 * Once a caller has taken getEmptyView to set its own empty text, showEmpty keeps that text.
 */
public class EmptyLayout extends TextView {

    // 调用方通过getEmptyView设了自己的空内容文字，showEmpty不再覆盖
    private boolean customEmptyText;

    public EmptyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyLayout(Context context) {
        super(context);
    }

    public void showError() {
        setVisibility(VISIBLE);
        setText("出错了");
    }

    public void showEmpty() {
        setVisibility(VISIBLE);
        if (!customEmptyText)
        setText("该页内容为空");
    }

    /**
     * GONE rather than INVISIBLE, so the hidden placeholder takes no layout space.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 空内容视图就是这个TextView本身，调用方可在showEmpty前改它的文字
     */
    public TextView getEmptyView() {
        customEmptyText = true;
        return this;
    }

    public void showContent() {
        hide();
    }
}
