/*
 * Header for the order detail screen: shows the order's status text and its formatted creation
 * time. It switches between two colour schemes depending on how far the status has progressed.
 * setOrderStatus is the only entry point and applies the colours before setting the text.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.api.vo.Order;
import com.albetia.app.R;
import com.albetia.app.YamiConsts;
import com.albetia.common.util.DateUtil;

public class OrderDetailViewStatusBar extends FrameLayout {
    private TextView orderStatus;
    private TextView createDate;
    private Context mContext;

    public OrderDetailViewStatusBar(Context context) {
        this(context,null);
    }

    public  OrderDetailViewStatusBar(Context context,AttributeSet attrs){
        this(context, attrs, 0);
    }

    public OrderDetailViewStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        LayoutInflater.from(context).inflate(R.layout.item_view_order_detail_status_bar,this,true);
        orderStatus= ButterKnife.findById(this,R.id.order_status);
        createDate=ButterKnife.findById(this,R.id.create_date);
    }

    public void setOrderStatus(Order order){
        int status=order.getStatus();
        setBarColor(status);
        String[] orderStatusArray = mContext.getResources().getStringArray(R.array.order_status);
        // The raw status code is the array index, so the order_status string array must list
        // labels in status-code order, e.g. status 2 shows the third entry.
        String statusString = orderStatusArray[status];
        orderStatus.setText(statusString);
        String createDateString= "下单时间 " + DateUtil.transferDateToString(order.getCreateDate());
        createDate.setText(createDateString);
    }

    private void setBarColor(int status){
        // Relies on the numeric order of status codes. Every code up to and including
        // STATUS_ORDER_WAIT_CONFIRM gets the enabled, white-text style. Any later status gets
        // disabled with dark text and grey date.
        if (status <= YamiConsts.STATUS_ORDER_WAIT_CONFIRM) {
            setEnabled(true);
            orderStatus.setTextColor(getResources().getColor(R.color.white));
            createDate.setTextColor(getResources().getColor(R.color.white));
        } else {
            setEnabled(false);
            orderStatus.setTextColor(getResources().getColor(R.color.black_3a3738));
            createDate.setTextColor(getResources().getColor(R.color.grey_949596));
        }
    }
}
