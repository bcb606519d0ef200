package com.albetia.commonui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

/**
 * 全屏引导图，点击图片关闭，设了监听器则交给监听器处理
 */
public class GuideDialog extends Dialog implements View.OnClickListener {

    private final ImageView imageView;

    public GuideDialog(Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(this);
        setContentView(imageView);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageResource(int resId) {
        setImage(resId);
    }

    public void setListener(View.OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }
}
