/*
 * Builds the line-item table of an order detail: one row per ordered item, an optional
 * delivery-fee row and a closing total row. Each row is inflated from the same layout and styled
 * by its type. setOrderItems clears the old rows first, so calling it again for a refreshed order
 * replaces the rows rather than appending to them.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.api.vo.OrderDetail;
import com.albetia.api.vo.OrderItem;
import com.albetia.app.R;
import com.albetia.app.YamiConsts;
import com.albetia.app.home.utils.NumberUtils;

public class OrderDetailViewItems extends LinearLayout {


    /**
     * Row styles used by addOrderItem: normal items, the delivery fee and the total.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_DELIVER = 1;
    private final int TYPE_TOTAL = 2;

    private Context mContext;

    /**
     * Inflates nothing up front; rows appear only through setOrderItems.
     */
    public OrderDetailViewItems(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;

    }


    public OrderDetailViewItems(Context context) {
        this(context, null);
    }


    public OrderDetailViewItems(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public void setOrderItems(OrderDetail orderDetail) {

        removeAllViews();

        for (OrderItem item :
                orderDetail.getItems()) {
            addOrderItem(item, TYPE_NORMAL);
        }

        //配送费
        if (orderDetail.getOrder().getDeliverMethod() == YamiConsts.DELIVERY_Method_DELI) {
            OrderItem deliverItem = new OrderItem();
            deliverItem.setName("配送费");
            // Quantity 0 is set so the row passes the null check in addOrderItem; the delivery
            // style hides the quantity anyway.
            deliverItem.setQuantity(0);
            deliverItem.setAmount(orderDetail.getOrder().getDeliverPrice());
            addOrderItem(deliverItem, TYPE_DELIVER);

        }


        //总计
        OrderItem totalItem = new OrderItem();
        totalItem.setName("总计");
        totalItem.setQuantity(orderDetail.getOrder().getTotalQuantity());
        totalItem.setAmount(orderDetail.getOrder().getPrice());
        addOrderItem(totalItem, TYPE_TOTAL);
    }

    private void addOrderItem(OrderItem item, int type) {
        // Rows with a null name or quantity are skipped. This also drops the total row when the
        // order's total quantity is null.
        if (item.getName() == null || item.getQuantity() == null) return;
        // Inflated with attachToRoot false, so the row gets this layout's params, then added
        // explicitly; the returned view is the row itself, which the lookups below need.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_order_detail_items, this, false);
        this.addView(view);

        TextView itemName = ButterKnife.findById(view, R.id.item_name);
        TextView itemQuantity = ButterKnife.findById(view, R.id.item_quantitiy);
        TextView itemAmount = ButterKnife.findById(view, R.id.item_amount);
        View divider = ButterKnife.findById(view, R.id.divider);

        switch (type) {
            case TYPE_NORMAL:
                itemName.setText(item.getName());
                itemName.setTypeface(null, Typeface.BOLD);
                itemQuantity.setText("x" + item.getQuantity() + " ");
                // Quantities above 1 are highlighted in red; for example x2 is red but x1 is not.
                if(item.getQuantity()>1){
                    itemQuantity.setTextColor(getResources().getColor(R.color.red_ff0c00));
                }

                itemAmount.setText("￥" + NumberUtils.transferDoubleToString(item.getAmount()));
                break;
            case TYPE_DELIVER:
                itemName.setText(item.getName());
                itemQuantity.setVisibility(INVISIBLE);
                itemAmount.setText("￥" + NumberUtils.transferDoubleToString(item.getAmount()));
                break;
            case TYPE_TOTAL:
                itemName.setText(item.getName());
                itemQuantity.setText(item.getQuantity() + "份");
                itemAmount.setText("￥" + NumberUtils.transferDoubleToString(item.getAmount()));

                itemQuantity.setTextColor(getResources().getColor(R.color.red_ff0c00));
                itemAmount.setTextColor(getResources().getColor(R.color.red_ff0c00));

                // The total row is always added last, so its divider is hidden.
                divider.setVisibility(GONE);

                break;
        }
    }


}
