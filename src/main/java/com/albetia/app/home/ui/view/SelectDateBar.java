/*
 * A bar that shows the selected date and opens a popup list of dates when tapped. onFinishInflate
 * finds the date text and the tap area and gives both one listener that calls showPopup. showPopup
 * inflates the popup, fills its list from DateList.getDates() through a DateAdapter, and shows it
 * below the text. Tapping the popup's mask calls dismissPopup, which dismisses the popup and
 * clears popupWindow.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.app.home.ui.adapter.DateAdapter;
import com.albetia.app.home.util.DateList;
import com.albetia.common.util.DpUtil;

public class SelectDateBar extends RelativeLayout {
    Context context;

    private TextView dateText;
    PopupWindow popupWindow;
    private View triggerView;

    public SelectDateBar(Context context) {
        this(context, null);
    }

    public SelectDateBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDateBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With a non-null root and no attach flag, inflate adds the layout's children to this
        // view.
        LayoutInflater.from(context).inflate(2130903195, this);
    }

    public void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            // Clearing the field makes later calls do nothing until showPopup creates a new popup.
            this.popupWindow = null;
        }
    }

    /**
     * dateText is set only in onFinishInflate, which Android calls when this view is inflated from
     * XML; before that, this throws NullPointerException.
     */
    public void setName(String name) {
        this.dateText.setText(name);
    }

    final void showPopup() {
        View popupView = LayoutInflater.from(this.context).inflate(2130903163, null);
        // The popup wraps its content and is created focusable, so it takes focus while shown.
        this.popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(2131492937)));
        View maskView = ButterKnife.findById(popupView, R.id.mask);
        ListView dateList = ButterKnife.findById(popupView, R.id.lv_products);
        maskView.setOnClickListener(new PopupDismissListener());
        DateAdapter dateAdapter = new DateAdapter(this.context, DateList.getDates());
        dateList.setAdapter(dateAdapter);
        int[] dateTextLoc = new int[2];
        // dateTextLoc[1] is the text's top in window coordinates. For example, a top of 200px, a
        // height of 60px and dp(5) returning 10 give y = 250.
        this.dateText.getLocationInWindow(dateTextLoc);
        // show the popup just below the date text, overlapping it by 5dp
        this.popupWindow.showAtLocation(this, 49, 0, dateTextLoc[1] + this.dateText.getHeight() - DpUtil.dp(5.0F));
    }

    /**
     * Looks up the children here rather than in the constructor, then shares one click listener
     * between the tap area and the text.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.dateText = ((TextView) findViewById(R.id.tv_selected_date));
        this.triggerView = findViewById(R.id.date_area);
        DateBarClickListener dateBarClickListener = new DateBarClickListener();
        this.triggerView.setOnClickListener(dateBarClickListener);
        this.dateText.setOnClickListener(dateBarClickListener);
    }

    /**
     * Inner, non-static class, so it can call showPopup on the enclosing bar.
     */
    class DateBarClickListener implements OnClickListener {
        DateBarClickListener() {
        }

        public void onClick(View v) {
            SelectDateBar.this.showPopup();
        }
    }

    /**
     * Attached only to the popup's mask view, so taps on the date list itself do not dismiss the
     * popup here.
     */
    class PopupDismissListener implements OnClickListener {
        PopupDismissListener() {
        }

        public void onClick(View v) {
            SelectDateBar.this.dismissPopup();
        }
    }
}
