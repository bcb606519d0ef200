/*
 * Shows the customer block of an order detail screen, with name, phone, address, distance and a
 * payment label, filled from an Order by setOrderCustomerInfo. Tapping the name, phone or address
 * opens a call dialog for the number currently shown in the phone view, so the dialog uses
 * whatever setOrderCustomerInfo last wrote there.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.api.vo.Order;
import com.albetia.app.R;
import com.albetia.app.YamiConsts;
import com.albetia.app.home.utils.NumberUtils;
import com.albetia.app.home.utils.UiUtils;

public class OrderDetailViewCustomerInfo extends RelativeLayout implements View.OnClickListener{

    private Context mContext;

    private TextView customerName;
    private TextView customerPhone;
    private TextView customerAddress;
    private TextView paymentMethod;
    private TextView customerDistance;

    public OrderDetailViewCustomerInfo(Context context) {
        // The shorter constructors chain to the three-argument one, so inflation and view lookup
        // run once whichever constructor creates the view.
        this(context, null);
    }

    public OrderDetailViewCustomerInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailViewCustomerInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

        // Attached to this RelativeLayout, so the findById lookups below search the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.item_view_order_detail_customer_info, this, true);

        customerName = ButterKnife.findById(this, R.id.customer_name);
        customerPhone = ButterKnife.findById(this, R.id.customer_phone);
        customerAddress = ButterKnife.findById(this, R.id.customer_address);
        customerName.setOnClickListener(this);
        customerPhone.setOnClickListener(this);
        customerAddress.setOnClickListener(this);
        paymentMethod = ButterKnife.findById(this, R.id.payment_method);
        customerDistance = ButterKnife.findById(this, R.id.customer_distance);
    }

    /**
     * An empty name, phone or address leaves the previous text in place instead of clearing it.
     */
    public void setOrderCustomerInfo(Order order) {
        if (!TextUtils.isEmpty(order.getName())) {
            customerName.setText(order.getName());
        }

        if (!TextUtils.isEmpty(order.getPhone())) {
            customerPhone.setText(order.getPhone());
        }
        if (!TextUtils.isEmpty(order.getAddress())) {
            customerAddress.setText(order.getAddress());
        }

        customerDistance.setText(NumberUtils.transferDistanceToString(order.getDistance()));

        // Distances above 2000 turn red; for example 2500 is red, while exactly 2000 stays grey.
        if (order.getDistance() > 2000) {
            customerDistance.setTextColor(getResources().getColor(R.color.red_ff0c00));
        } else {
            customerDistance.setTextColor(getResources().getColor(R.color.grey_6e686a));
        }

        // There are three outcomes. A non-cash order past the wait-pay status is labelled paid on
        // green. A non-cash order still waiting for payment is labelled unpaid on yellow. A cash
        // order is labelled pay-on-delivery on yellow, whatever its status.
        if (order.getPaymentMethod() != YamiConsts.SERVER_PAY_METHOD_CASH) {
            if (order.getStatus() != YamiConsts.STATUS_ORDER_WAIT_PAY) {
                paymentMethod.setText("已支付");
                paymentMethod.setBackgroundResource(R.drawable.btn_solid_corner2_green);
            } else {
                paymentMethod.setText("未支付");
                paymentMethod.setBackgroundResource(R.drawable.btn_solid_corner2_yellow);
            }
        } else {
            paymentMethod.setText("餐到付款");
            paymentMethod.setBackgroundResource(R.drawable.btn_solid_corner2_yellow);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.customer_phone:
            case R.id.customer_name:
            case R.id.customer_address:

                UiUtils.showCallDialog(mContext,"联系客户",customerPhone.getText().toString());

                break;
        }
    }
}
