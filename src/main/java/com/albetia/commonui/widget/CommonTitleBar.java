package com.albetia.commonui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetia.app.R;

/**
 * 标题栏：左边返回，中间标题，右边文字按钮。标题与右按钮文字可在布局里用 barTitle、barRightText 给出，
 * barBack="false" 时不显示返回（首页各标签）
 */
public class CommonTitleBar extends RelativeLayout {

    private View leftArea;
    private View leftButton;
    private TextView titleTxt;
    private TextView rightBtn;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_common_title_bar, this, true);
        leftArea = findViewById(R.id.title_left_area);
        leftButton = findViewById(R.id.left_button);
        titleTxt = (TextView) findViewById(R.id.title_txt);
        rightBtn = (TextView) findViewById(R.id.title_right_btn);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        setTitleTxt(a.getString(R.styleable.CommonTitleBar_barTitle));
        setRightTxtBtn(a.getString(R.styleable.CommonTitleBar_barRightText));
        leftArea.setVisibility(a.getBoolean(R.styleable.CommonTitleBar_barBack, true) ? VISIBLE : GONE);
        a.recycle();
        setLeftBtnOnclickListener(null);
    }

    public void setTitleTxt(String title) {
        titleTxt.setText(title);
    }

    /** 传 null 时恢复默认：关闭所在的 Activity */
    public void setLeftBtnOnclickListener(OnClickListener listener) {
        if (listener == null) {
            listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                }
            };
        }
        leftArea.setOnClickListener(listener);
        leftButton.setOnClickListener(listener);
    }

    public void setRightBtnOnclickListener(OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }

    /** 没有文字时右按钮不显示 */
    public void setRightTxtBtn(String text) {
        rightBtn.setText(text);
        rightBtn.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
