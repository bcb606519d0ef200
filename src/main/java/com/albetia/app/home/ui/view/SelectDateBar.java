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

/**
 * A date bar whose text or surrounding area opens a popup list of dates. Tapping the popup's mask
 * closes it.
 */
public class SelectDateBar extends RelativeLayout {
    Context context;

    private TextView dateText;
    PopupWindow popupWindow;
    private View triggerView;

    public SelectDateBar(Context paramContext) {
        this(paramContext, null);
    }

    public SelectDateBar(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public SelectDateBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.context = paramContext;
        LayoutInflater.from(paramContext).inflate(2130903195, this);
    }

    /**
     * A second call does nothing, because the field is cleared after dismissing.
     */
    public void dismissPopup() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
    }

    public void setName(String paramString) {
        this.dateText.setText(paramString);
    }

    /**
     * Builds a new focusable, wrap-content popup on every call and replaces the stored one.
     */
    final void showPopup() {
        View localView = LayoutInflater.from(this.context).inflate(2130903163, null);
        this.popupWindow = new PopupWindow(localView, -2, -2, true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(2131492937)));
        View maskView = ButterKnife.findById(localView, R.id.mask);
        ListView localListView1 = (ListView) ButterKnife.findById(localView, R.id.lv_products);
        maskView.setOnClickListener(new popupDismissListener());
        PopupWindow localPopupWindow = this.popupWindow;
        DateAdapter dateAdapter = new DateAdapter(this.context, DateList.getDates());
        localListView1.setAdapter(dateAdapter);
        // Example: text at window y 200 and 40 px tall, with 5dp = 10 px at density 2, gives y
        // 230. Gravity 49 is TOP | CENTER_HORIZONTAL with x offset 0.
        int[] arrayOfInt = new int[2];
        this.dateText.getLocationInWindow(arrayOfInt);
        // show the popup just below the date text, overlapping it by 5dp
        localPopupWindow.showAtLocation(this, 49, 0, arrayOfInt[1] + this.dateText.getHeight() - DpUtil.dp(5.0F));
    }

    /**
     * dateText and triggerView are found only here, so setName and showPopup need this bar to have
     * been inflated from XML.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.dateText = ((TextView) findViewById(R.id.tv_selected_date));
        this.triggerView = findViewById(R.id.date_area);
        dateBarClickListener localDateBarClickListener = new dateBarClickListener();
        // The same listener instance serves both views.
        this.triggerView.setOnClickListener(localDateBarClickListener);
        this.dateText.setOnClickListener(localDateBarClickListener);
    }

    class dateBarClickListener implements OnClickListener {
        dateBarClickListener() {
        }

        public void onClick(View paramView) {
            SelectDateBar.this.showPopup();
        }
    }

    class popupDismissListener implements OnClickListener {
        popupDismissListener() {
        }

        public void onClick(View paramView) {
            SelectDateBar.this.dismissPopup();
        }
    }
}
