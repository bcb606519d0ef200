/*
 * Compound row view that inflates a layout with a title, left and right text and a red badge into
 * itself. The constructor reads the three texts from XML attributes into fields, and
 * onFinishInflate then looks up the child views and pushes those texts into them, so the setters
 * only work once onFinishInflate has run. Left and right text hide themselves when empty, while
 * the badge is shown through setRedPoint or showRedPoint.
 */
package com.albetia.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetia.app.R;
import com.albetia.common.util.StringUtils;

public class CommonLine extends RelativeLayout {

    private String title;
    private String leftContent;
    private String rightContent;

    private TextView titleView;
    private TextView leftContentView;
    private TextView rightContentView;
    private TextView redPointView;

    private final static int BTN_LIMIT_TIME = 500;

    public CommonLine(Context context) {
        this(context, null);
        // 代码创建时没有XML来调用onFinishInflate
        onFinishInflate();
    }

    public CommonLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes missing from the XML, or the null attrs passed by the one-argument
        // constructor, give null strings here, which later hide the left and right views.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonLine);
        // 标题、左侧内容、右侧内容属性
        title = array.getString(R.styleable.CommonLine_title);
        leftContent = array.getString(R.styleable.CommonLine_leftContent);
        rightContent = array.getString(R.styleable.CommonLine_rightContent);
        array.recycle();

        // Attaching to this makes the inflated children descendants of this view, so findViewById
        // in onFinishInflate can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_common_line,this);
    }


    @Override
    protected void onFinishInflate() {
        // The four view fields stay null until this runs, so calling any setter before it would
        // fail.
        titleView = (TextView) findViewById(R.id.title_left);
        leftContentView = (TextView) findViewById(R.id.content_left);
        redPointView = (TextView) findViewById(R.id.redpoint);
        rightContentView = (TextView) findViewById(R.id.content_right);

        titleView.setTextColor(getResources().getColor(R.color.black));

        setTitle(title);
        setLeftContent(leftContent);
        setRightContent(rightContent);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setLeftContent(String leftContent) {
        if (!TextUtils.isEmpty(leftContent)) {
            leftContentView.setText(leftContent);
            leftContentView.setVisibility(VISIBLE);
        } else {
            leftContentView.setVisibility(GONE);
        }
    }

    /**
     * The text is always written, but the badge is only made visible for non-empty text; empty
     * text leaves its visibility as it was.
     */
    public void setRedPoint(String redContent) {
        redPointView.setText(redContent);
        if (StringUtils.isNotEmpty(redContent)) {
            showRedPoint(true);
        }
    }

    public void showRedPoint(boolean show) {
        redPointView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightContent(String rightContent) {
        if (!TextUtils.isEmpty(rightContent)) {
            rightContentView.setText(rightContent);
            rightContentView.setVisibility(VISIBLE);
        } else {
            rightContentView.setVisibility(GONE);
        }
    }

    /**
     * 只读：不可点击，去掉右侧箭头
     */
    public void setReadOnly() {
        setClickable(false);
        rightContentView.setCompoundDrawables(null, null, null, null);
    }

}
