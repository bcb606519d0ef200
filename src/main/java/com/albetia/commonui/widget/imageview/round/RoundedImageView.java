/*
 * An ImageView subclass with only the two standard constructors; it draws exactly like ImageView.
 */
package com.albetia.commonui.widget.imageview.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像图片
 */
public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
