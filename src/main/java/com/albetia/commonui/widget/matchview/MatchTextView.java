/*
 * A TextView subclass with only the two standard constructors; its behaviour is that of TextView.
 */
package com.albetia.commonui.widget.matchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 提示文字
 */
public class MatchTextView extends TextView {

    public MatchTextView(Context context) {
        super(context);
    }

    public MatchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
