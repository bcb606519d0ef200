/*
 * Shows a scrolling list of order details, one card per OrderDetail. setOrders hands in the list,
 * and onCreateViewHolder inflates a card whose sub-views OrderDetailViewHolder binds.
 * onBindViewHolder passes the row's Order to the header, status bar, customer-info, item and
 * send-request views, and toggles the remark and tomorrow markers. refreshOrder swaps a single
 * Order into an existing row and redraws.
 */
package com.albetia.app.home.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.api.vo.Order;
import com.albetia.api.vo.OrderDetail;
import com.albetia.app.R;
import com.albetia.app.home.ui.view.OrderDetailViewCustomerInfo;
import com.albetia.app.home.ui.view.OrderDetailViewHeader;
import com.albetia.app.home.ui.view.OrderDetailViewItems;
import com.albetia.app.home.ui.view.OrderDetailViewSendRequest;
import com.albetia.app.home.ui.view.OrderDetailViewStatusBar;
import com.albetia.common.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailViewHolder> {

    private Context mContext;
    /**
     * Starts empty. setOrders may replace it with any list, including null, which getItemCount
     * reports as zero rows.
     */
    private List<OrderDetail> orders = new ArrayList<>();

    public OrderDetailAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Stores the reference without notifying, so the list only redraws after a notify call.
     */
    public void setOrders(List<OrderDetail> orders){
        this.orders = orders;
    }

    /**
     * Replaces the Order inside the OrderDetail at position and keeps the detail's other data,
     * then redraws all rows. position must be a valid index.
     */
    public void refreshOrder(int position,Order update){
        OrderDetail old = orders.get(position);
        old.setOrder(update);
        notifyDataSetChanged();
    }

    @Override
    public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail, parent, false);
        return new OrderDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderDetailViewHolder holder, int position) {
        OrderDetail detail = orders.get(position);
        final Order order = detail.getOrder();
        holder.header.setOrderHeader(order);
        holder.statusBar.setOrderStatus(order);
        holder.customerInfo.setOrderCustomerInfo(order);
        // TextUtils.isEmpty treats null and "" alike, so either one hides both the remark and its
        // divider. Each branch sets both views because a recycled holder keeps the previous row's
        // visibility.
        if(!TextUtils.isEmpty(order.getRemark())){
            holder.remark.setVisibility(View.VISIBLE);
            holder.remark.setText("备注：" + order.getRemark());
            holder.remarkDivider.setVisibility(View.VISIBLE);
        }else{
            holder.remark.setVisibility(View.GONE);
            holder.remarkDivider.setVisibility(View.GONE);
        }
        holder.items.setOrderItems(detail);
        // The stamp shows only when DateUtil reports that the expected date falls on tomorrow.
        if(DateUtil.isTomorrow(order.getExpectDate())){
            holder.tomorrowStamp.setVisibility(View.VISIBLE);
        }else{
            holder.tomorrowStamp.setVisibility(View.GONE);
        }
        // Passes the row position and this adapter along with the order, so the view can refer
        // back to this row.
        holder.sendRequest.setOrder(order,position,this);
    }

    @Override
    public int getItemCount() {
        return orders == null?0:orders.size();
    }


    public static class OrderDetailViewHolder extends RecyclerView.ViewHolder{

        @InjectView(R.id.header)
        OrderDetailViewHeader header;
        @InjectView(R.id.status_bar)
        OrderDetailViewStatusBar statusBar;
        @InjectView(R.id.customer_info)
        OrderDetailViewCustomerInfo customerInfo;
        @InjectView(R.id.items)
        OrderDetailViewItems items;
        @InjectView(R.id.remark)
        TextView remark;
        @InjectView(R.id.remark_divider)
        View remarkDivider;
        @InjectView(R.id.request)
        OrderDetailViewSendRequest sendRequest;
        @InjectView(R.id.tomorrow_stamp)
        View tomorrowStamp;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            // Fills every @InjectView field from itemView before the holder is bound.
            ButterKnife.inject(this,itemView);
        }

    }
}
