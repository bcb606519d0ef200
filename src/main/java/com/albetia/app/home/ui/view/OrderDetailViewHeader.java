/*
 * Order detail header that shows the short order number and the expected date of an Order,
 * formatted by DateUtil.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.api.vo.Order;
import com.albetia.app.R;
import com.albetia.common.util.DateUtil;

public class OrderDetailViewHeader extends RelativeLayout {


    private TextView orderNum;
    private TextView sendTime;

    public OrderDetailViewHeader(Context context) {
        this(context, null);
    }

    public OrderDetailViewHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated into this view, so the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.item_view_order_detail_head, this, true);

        orderNum = ButterKnife.findById(this, R.id.order_num);
        sendTime = ButterKnife.findById(this, R.id.expect_date);

    }

    public void setOrderHeader(Order order) {
        String mOrderNum = order.getOrderNo();
        // Keeps the text after the last hyphen; for example "A-20-7" gives "7". With no hyphen,
        // lastIndexOf returns -1, so the whole number is shown. getOrderNo must not be null.
        String num = mOrderNum.substring(mOrderNum.lastIndexOf("-")+1,mOrderNum.length());
        orderNum.setText(num);
        sendTime.setText(DateUtil.transferDateToString(order.getExpectDate()));

    }

}
