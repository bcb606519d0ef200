/*
 * Shows a list of OrderDetail records in a RecyclerView, one card per order, and sends the order
 * actions tapped on a card to the server. onCreateViewHolder inflates a card and hands each holder
 * the shared onItemClickListener. onBindViewHolder fills the card from the Order, chooses labels,
 * colours and which buttons show from the status, payment method and delivery group, and rebuilds
 * the item rows with addOrderView. A tap reaches onItemClickListener through the holder, which
 * shows a progress dialog and starts an OrderOpTask with the row position and an operation code.
 * The task calls OrderFacade off the main thread; on success it replaces that row's Order with the
 * server's copy and redraws the list.
 */
package com.albetia.app.home.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.api.facade.OrderFacade;
import com.albetia.api.vo.Order;
import com.albetia.api.vo.OrderDetail;
import com.albetia.api.vo.OrderItem;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.YamiConsts;
import com.albetia.common.rpc.model.inter.BaseResponse;
import com.albetia.common.util.DateUtil;
import com.albetia.common.util.RPCUtil;
import com.albetia.common.util.StringUtils;
import com.albetia.commonui.MyItemClickListener;
import com.albetia.commonui.widget.GlobalLimitClickOnClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    /**
     * Operation codes passed as the second argument of OrderOpTask.execute; doInBackground
     * switches on them to choose the OrderFacade call. CONFIRM and DELIVERY_START fall into the
     * same branch.
     */
    private static final int CONFIRM = 0;
    private static final int DELIVERY_SELF = 1;
    private static final int DELIVERY_INST = 2;
    private static final int DELIVERY_START = 3;
    private static final int CANCEL = 4;
    /**
     * Starts empty so getItemCount is 0 before setOrders is called. setOrders swaps in the
     * caller's list reference, so the adapter reads that list directly.
     */
    private List<OrderDetail> orders = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Dispatches on the id of the clicked view. position is the holder's adapter position at click
     * time, and the task uses it again later to index orders. Each branch that starts work shows
     * the progress dialog first; onPostExecute dismisses it whether the call succeeds or fails.
     */
    private MyItemClickListener onItemClickListener = new MyItemClickListener() {
        @Override
        public void onItemClick(View v, final int position) {
            final int vId = v.getId();

            if (orderTask != null && orderTask.isCancelled()) {
                return;
            }

            // In bind, a selected btnConfirm only shows a label: waiting for payment, waiting for
            // pickup by a courier, delivering, waiting for self pickup, done or cancelled. It is
            // left unselected for WAIT_CONFIRM orders and for self-delivered WAIT_SEND orders.
            if (vId == R.id.btn_confirm) {
                // 已选中（不可点击）的按钮不触发操作
                if (v.isSelected()) {
                    return;
                }
                App.getApp().getBaseApplicationContext().showProgressDialog("");
                orderTask = new OrderOpTask();
                orderTask.execute(position, CONFIRM);

            } else if (vId == R.id.btnarea_deliver) {
                //点击整个按钮
                App.getApp().getBaseApplicationContext().showProgressDialog("");
                // This path always sends DELIVERY_SELF, which sets the order's delivery group to
                // self-delivery. No status check is made before the request.
                orderTask = new OrderOpTask();
                orderTask.execute(position, DELIVERY_SELF);

            } else if (vId == R.id.btn_deliver_apply) {
                //status==3的情况下才会调用这里。
                if (v.isSelected() && orders.get(position).getOrder().getStatus() == YamiConsts.STATUS_ORDER_WAIT_SEND) {
                    App.getApp().getBaseApplicationContext().showProgressDialog("");
                    orderTask = new OrderOpTask();
                    orderTask.execute(position, DELIVERY_INST);
                }

            } else if (vId == R.id.btn_cancel) {
                //选择取消的情况,客户端进行二次确认
                App.getApp().getBaseApplicationContext().Alert("温馨提示", "确认取消订单？", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is captured from the original click, so the cancel request
                        // targets the row that was tapped when the alert opened. No task starts
                        // unless this positive button is pressed.
                        App.getApp().getBaseApplicationContext().showProgressDialog("");
                        orderTask = new OrderOpTask();
                        orderTask.execute(position, CANCEL);
                    }
                }, "取消", null);
            } else if (vId == R.id.order_tips) {
                // The call dialog opens only for orders that are waiting for delivery or
                // delivering, whose deliverGroupOrderStatus is not 1 and that carry a courier
                // phone. In those cases bind also shows that phone in orderTips. Any other tap on
                // orderTips does nothing.
                final Order o = orders.get(position).getOrder();
                if ((o.getStatus() == YamiConsts.STATUS_ORDER_ING_SEND || o.getStatus() == YamiConsts.STATUS_ORDER_WAIT_SEND) && o.getDeliverGroupOrderStatus() != 1 && StringUtils.isNotEmpty(o.getDeliveryManMobile())) {
                    new AlertDialog.Builder(mContext).setTitle("联系我们")
                            .setMessage(o.getDeliveryManMobile()).setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // ACTION_CALL places the call directly instead of opening the dialer,
                            // which Android allows only when the app holds the phone-call
                            // permission. The number is taken unchanged from the order.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + o.getDeliveryManMobile()));
                            mContext.startActivity(intent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                }
            }
        }
    };
    /**
     * Holds only the most recently started task; each new action overwrites the reference.
     */
    private OrderOpTask orderTask;

    /**
     * The same context inflates cards, supplies colours, builds AlertDialogs and starts the call
     * activity, so it needs to be an Activity context for the dialogs to show.
     */
    public OrderAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Does not notify the adapter, so the caller must refresh it after swapping the list. A null
     * list makes getItemCount return 0.
     */
    public void setOrders(List<OrderDetail> orders) {
        this.orders = orders;
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids follow places in the list rather than particular
        // orders.
        return position;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView adds the view itself while parent
        // still supplies the layout params.
        View view = mInflater.inflate(R.layout.view_order_detail, parent, false);
        return new OrderViewHolder(view, onItemClickListener);
    }


    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // Holders are reused, so each branch below must set every view it relies on, or the card
        // keeps values from the order it showed before.
        OrderDetail orderDetail = orders.get(position);
        Order order = orders.get(position).getOrder();
        holder.orderCreateTime.setText("下单时间" +
                DateUtil.dtFormat(order.getCreateDate(), "HH:mm"));
        holder.phone.setText(order.getPhone());
        holder.name.setText(order.getName());
        holder.address.setText(order.getAddress());
        // Distances of 1000 or more are shown as whole kilometres, truncated: 2500 becomes "2公里".
        // Smaller values show as a bare integer, so 850.7 becomes "850".
        if (order.getDistance() >= 1000) {
            holder.distance.setText((int) (order.getDistance() / 1000) + "公里");
        } else {
            holder.distance.setText((int) order.getDistance() + "");
        }

        // Online payment shows paid or unpaid depending only on whether the status is still
        // WAIT_PAY. Every other payment method shows cash on delivery with the yellow badge.
        if (order.getPaymentMethod() == YamiConsts.SERVER_PAY_METHOD_ALIPAY) {//在线支付
            if(order.getStatus()!=YamiConsts.STATUS_ORDER_WAIT_PAY){
                holder.status.setText("已支付");
                holder.status.setBackgroundResource(R.drawable.btn_solid_corner2_green);
            }else{
                holder.status.setText("待支付");
                holder.status.setBackgroundResource(R.drawable.btn_solid_corner2_yellow);
            }

        } else {//餐到付款
            holder.status.setText("餐到付款");
            holder.status.setBackgroundResource(R.drawable.btn_solid_corner2_yellow);
        }
        // Only null hides the memo; an empty remark still shows the label with nothing after it.
        if (order.getRemark() != null) {
            holder.memoSplit.setVisibility(View.VISIBLE);
            holder.memo.setVisibility(View.VISIBLE);
            holder.memo.setText("备注：" + order.getRemark());
        } else {
            holder.memoSplit.setVisibility(View.GONE);
            holder.memo.setVisibility(View.GONE);
        }

        // Days are compared as yyyy-MM-dd strings, where text order matches date order. Equal
        // means today. Smaller means a past day, shown with month and day. Anything later gets the
        // red tomorrow label and the stamp, so an expected date two days ahead also takes that
        // last branch.
        if (order.getExpectDate() != null) {
            String dataStr = DateUtil.dtFormat(order.getExpectDate(), "yyyy-MM-dd");
            String today = DateUtil.dtFormat(new Date(), "yyyy-MM-dd");
            if (dataStr.equalsIgnoreCase(today)) {
                holder.sentTime.setText("今天" + DateUtil.dtFormat(order.getExpectDate(), "HH:mm"));
                holder.sentTime.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.tomorrowStamp.setVisibility(View.GONE);
            } else if (dataStr.compareTo(today) < 0) {
                holder.sentTime.setText(DateUtil.dtFormat(order.getExpectDate(), "MM-dd HH:mm"));
                holder.sentTime.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.tomorrowStamp.setVisibility(View.GONE);
            } else {
                holder.sentTime.setText("明天" + DateUtil.dtFormat(order.getExpectDate(), "HH:mm"));
                holder.sentTime.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tomorrowStamp.setVisibility(View.VISIBLE);
            }
        } else {
            holder.sentTime.setText("");
            holder.tomorrowStamp.setVisibility(View.GONE);
        }
        String orderNo = order.getOrderNo();
        // Keeps only the text after the last dash: "A-B-0042" shows "0042". Without a dash,
        // lastIndexOf returns -1, so the index becomes 0 and the whole number is kept.
        orderNo = orderNo.substring(orderNo.lastIndexOf("-") + 1, orderNo.length());
        holder.num.setText(orderNo);

        //非待配送的状态，隐藏取消订单区域，若是直接在初始化的时候设置，会影响之前
        //配送状态，加载，导致再次进来，不会再回复显示
        holder.areaCancel.setVisibility(View.GONE);


        // A status that matches none of the cases leaves the title bar, title text and buttons as
        // the holder last showed them; only areaCancel has been reset above.
        switch (order.getStatus()) {
            case YamiConsts.STATUS_ORDER_WAIT_PAY:// 待支付
                holder.orderTitlebar.setSelected(false);
                holder.orderTitleStatus.setText(" 订单等待支付");
                holder.orderTitleStatus.setTextColor(Color.WHITE);
                holder.orderCreateTime.setTextColor(Color.WHITE);
                holder.btnConfirm.setVisibility(View.VISIBLE);
                holder.btnConfirm.setText("等待支付");
                holder.btnConfirm.setTextColor(Color.WHITE);
                holder.btnConfirm.setSelected(true);// 按钮不可点击
                holder.deliverBtnArea.setVisibility(View.GONE);

                break;

            // The only state where both the confirm button and the cancel button respond.
            // orderTips holds a plain hint here, and tapping it does nothing because the call
            // dialog requires a waiting-for-delivery or delivering status.
            case YamiConsts.STATUS_ORDER_WAIT_CONFIRM:// 待确认
                holder.orderTitlebar.setSelected(false);
                holder.orderTitleStatus.setText("订单等待确认");
                holder.orderTitleStatus.setTextColor(Color.WHITE);
                holder.orderCreateTime.setTextColor(Color.WHITE);
                holder.btnConfirm.setVisibility(View.VISIBLE);
                holder.btnConfirm.setText("确认订单");
                holder.btnConfirm.setTextColor(Color.WHITE);
                holder.btnConfirm.setSelected(false);// 按钮可以点击
                holder.deliverBtnArea.setVisibility(View.GONE);

                // 确认与取消订单
                holder.areaCancel.setVisibility(View.VISIBLE);
                holder.btnCancel.setVisibility(View.VISIBLE);
                holder.orderTips.setText("不建议阿姨经常取消订单哦！");
                break;

            case YamiConsts.STATUS_ORDER_WAIT_SEND:// 待配送
                // SELF and DADA mean a delivery group is already chosen. Any other value falls to
                // the else branch, which offers company delivery together with the extra earnings
                // text.
                if (order.getDeliverGroup() == YamiConsts.DELIVERY_GROUP_SELF || order.getDeliverGroup() == YamiConsts.DELIVERY_GROUP_DADA) {
                    //选择公司配送或自行配送
                    holder.orderTitlebar.setSelected(false);
                    holder.orderTitleStatus.setText("订单待配送");
                    holder.orderTitleStatus.setTextColor(Color.WHITE);
                    holder.orderCreateTime.setTextColor(Color.WHITE);
                    holder.deliverBtnArea.setVisibility(View.GONE);
                    holder.btnConfirm.setVisibility(View.VISIBLE);//显示按钮
                    holder.btnConfirm.setTextColor(Color.WHITE);

                    if (YamiConsts.DELIVERY_GROUP_SELF == order.getDeliverGroup()) {
                        // 选择自行配送
                        holder.btnConfirm.setText("开始配送");
                        holder.btnConfirm.setSelected(false);// 按钮可点击
                    } else {
                        // 选择公司配送
                        if (order.getDeliverGroupOrderStatus() != 1) {
                            holder.btnConfirm.setText("等待上门收件");
                            holder.btnConfirm.setTextColor(Color.WHITE);
                            holder.btnConfirm.setSelected(true);// 按钮不可点击

                            // 取消外部配送
                            holder.deliverBtnArea.setVisibility(View.GONE);
                            holder.areaCancel.setVisibility(View.VISIBLE);
                            holder.btnCancel.setVisibility(View.GONE);
                            holder.orderTips.setText("配送员：" + order.getDeliveryManName()
                                    + "  电话：" + order.getDeliveryManMobile());
                        } else {
                            //公司配送，等待接单
                            holder.btnConfirm.setVisibility(View.GONE);//按钮隐藏
                            holder.btnDeliverApply.setText("待接单");
                            holder.btnDeliverApply.setSelected(false);// 按钮可点击

                            holder.deliverBtnArea.setVisibility(View.VISIBLE);//按钮区域显示
                            holder.deliverDesc.setText("多赚" + order.getDeliverPrice() + "元钱");
                            // 取消外部配送
                            holder.areaCancel.setVisibility(View.VISIBLE);
                            holder.btnCancel.setVisibility(View.GONE);
                            holder.orderTips.setText("请耐心等待，等不及可以自己送！");
                        }
                    }
                } else {//尚未选择配送方式
                    // The title bar is set selected here and in every later status, and unselected
                    // in the earlier ones. btnDeliverApply is selected here, which is what lets
                    // its click request company delivery.
                    holder.orderTitlebar.setSelected(true);
                    holder.orderTitleStatus.setText("等待配送");
                    holder.orderTitleStatus.setTextColor(Color.BLACK);
                    holder.orderCreateTime.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                    holder.deliverDesc.setText("多赚" + order.getDeliverPrice() + "元钱");

                    // 设置默认状态
                    holder.btnConfirm.setVisibility(View.GONE);
                    holder.btnDeliverApply.setText("申请公司配送");
                    holder.btnDeliverApply.setSelected(true);
                    holder.deliverBtnArea.setVisibility(View.VISIBLE);
                }
                break;

            case YamiConsts.STATUS_ORDER_ING_SEND:// 配送中
                holder.orderTitlebar.setSelected(true);
                holder.orderTitleStatus.setText("正在配送");
                holder.orderTitleStatus.setTextColor(Color.BLACK);
                holder.orderCreateTime.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                holder.btnConfirm.setVisibility(View.VISIBLE);

                // A non-null outDate shows the delivering-awaiting-confirmation label; null shows
                // the delivered label. Both keep the button selected, so taps on it are ignored.
                if (order.getOutDate() != null) {
                    holder.btnConfirm.setText("配送中（等待确认...）");
                } else {
                    holder.btnConfirm.setText("已配送");
                }

                holder.btnConfirm.setTextColor(Color.WHITE);
                holder.btnConfirm.setSelected(true);// 按钮不可点击
                // Only company-delivered orders show the cancel area, with the courier's name and
                // phone in orderTips.
                if(order.getDeliverGroup()==YamiConsts.DELIVERY_GROUP_DADA) {//选择公司配送
                    holder.btnDeliverApply.setSelected(false);
                    // 取消外部配送
                    holder.areaCancel.setVisibility(View.VISIBLE);
                    holder.btnCancel.setVisibility(View.GONE);
                    holder.orderTips.setText("配送员：" + order.getDeliveryManName()
                            + "  电话：" + order.getDeliveryManMobile());
                }

                holder.deliverBtnArea.setVisibility(View.GONE);
                break;

            case YamiConsts.STATUS_ORDER_FINISH:// 已完成
                holder.orderTitlebar.setSelected(true);
                holder.orderTitleStatus.setText("已完成");
                holder.orderTitleStatus.setTextColor(Color.BLACK);
                holder.orderCreateTime.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                holder.btnConfirm.setVisibility(View.VISIBLE);
                holder.btnConfirm.setText("订单已完成");
                holder.btnConfirm.setTextColor(Color.WHITE);
                holder.btnConfirm.setSelected(true);
                holder.deliverBtnArea.setVisibility(View.GONE);
                break;

            case YamiConsts.STATUS_ORDER_WAIT_SELFPICK:// 等待顾客自提
                holder.orderTitlebar.setSelected(true);
                holder.orderTitleStatus.setText("等待用户自提");
                holder.orderTitleStatus.setTextColor(Color.BLACK);
                holder.orderCreateTime.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                holder.btnConfirm.setVisibility(View.VISIBLE);
                holder.btnConfirm.setText("等待用户自提");
                holder.btnConfirm.setTextColor(Color.WHITE);
                holder.btnConfirm.setSelected(true);
                holder.deliverBtnArea.setVisibility(View.GONE);
                break;
            case YamiConsts.STATUS_ORDER_CANCEL:// 已取消
                holder.orderTitlebar.setSelected(true);
                holder.orderTitleStatus.setText("已取消");
                holder.orderTitleStatus.setTextColor(Color.BLACK);
                holder.orderCreateTime.setTextColor(mContext.getResources().getColor(R.color.light_gray));
                holder.btnConfirm.setVisibility(View.VISIBLE);
                holder.btnConfirm.setText("已取消");
                holder.btnConfirm.setTextColor(Color.WHITE);
                holder.btnConfirm.setSelected(true);
                holder.deliverBtnArea.setVisibility(View.GONE);
                break;

        }
        // Rebuilt on every bind because the item rows are created in code, not in the card layout.
        addOrderView(holder.orderAreas, orderDetail);

    }

    @Override
    public int getItemCount() {
        // A null list from setOrders counts as empty.
        return orders != null ? orders.size() : 0;
    }



    /**
     * Runs one order action off the main thread. execute takes the arguments as (position, op);
     * doInBackground stores both in fields so that onPostExecute, which runs on the main thread
     * afterwards, knows which row to update.
     */
    private class OrderOpTask extends AsyncTask<Integer, Void, BaseResponse<Order>> {
        private int position;
        private int op;

        @Override
        protected BaseResponse<Order> doInBackground(Integer... params) {
            BaseResponse<Order> response = null;
            try {
                position = params[0];
                op = params[1];
                // For CONFIRM, deliverStart is called when the order is WAIT_SEND or
                // self-delivered, and confirm otherwise. So a WAIT_CONFIRM order with a group
                // other than SELF is confirmed, while a self-delivered WAIT_SEND order starts
                // delivery.
                switch (op) {
                    case CONFIRM:
                    case DELIVERY_START:
                        // 待配送或自行配送时开始配送，否则确认订单
                        if (orders.get(params[0]).getOrder().getStatus() == YamiConsts.STATUS_ORDER_WAIT_SEND || orders.get(params[0]).getOrder().getDeliverGroup() == YamiConsts.DELIVERY_GROUP_SELF) {
                            response = RPCUtil.getRpcProxy(OrderFacade.class).deliverStart(orders.get(params[0]).getOrder().getId());
                        } else {
                            response = RPCUtil.getRpcProxy(OrderFacade.class).confirm(orders.get(params[0]).getOrder().getId());
                        }
                        break;
                    case DELIVERY_SELF:
                        // 变更为自行配送选项
                        response = RPCUtil.getRpcProxy(OrderFacade.class).deliverGroup(orders.get(params[0]).getOrder().getId(), YamiConsts.DELIVERY_GROUP_SELF);
                        break;
                    case DELIVERY_INST:
                        // 变更为公司配送选项
                        response = RPCUtil.getRpcProxy(OrderFacade.class).deliverGroup(orders.get(params[0]).getOrder().getId(), YamiConsts.DELIVERY_GROUP_DADA);
                        break;
                    case CANCEL:
                        response = RPCUtil.getRpcProxy(OrderFacade.class).cancel(orders.get(params[0]).getOrder().getId());
                        break;
                }
            } catch (Exception e) {
                // Any failure, including an RPC error or a position no longer in the list, turns
                // into a null result, which onPostExecute reports with the failure toast.
                e.printStackTrace();
                response = null;
            }
            return response;

        }

        @Override
        protected void onPostExecute(BaseResponse<Order> orderBaseResponse) {
            super.onPostExecute(orderBaseResponse);
            App.getApp().getBaseApplicationContext().dismissProgressDialog();
            // On success, the returned Order replaces the one at the saved position and every row
            // is rebound. bind then recomputes the buttons from the server's new status.
            if (orderBaseResponse != null && orderBaseResponse.isSuccess()) {
                orders.get(position).setOrder(orderBaseResponse.getData());
                notifyDataSetChanged();
            } else {
                // A reply that reports failure, or none because the call threw, shows a long toast.
                App.getApp().getBaseApplicationContext().Toast("订单操作失败，请刷新后重试！", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Holds one card's views and forwards clicks on its five action views to the adapter's
     * listener, together with the holder's current position.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @InjectView(R.id.order_name)
        public TextView name;
        @InjectView(R.id.order_phone)
        public TextView phone;
        @InjectView(R.id.order_num)
        public TextView num;
        @InjectView(R.id.order_address)
        public TextView address;
        @InjectView(R.id.order_status)
        public TextView status;
        @InjectView(R.id.order_distance)
        public TextView distance;
        @InjectView(R.id.sent_time)
        public TextView sentTime;
        @InjectView(R.id.order_title_status)
        public TextView orderTitleStatus;
        @InjectView(R.id.tv_deliver_desc)
        public TextView deliverDesc;
        /**
         * Fields from here on are package-private, not private, so the injector class in this
         * package can assign them.
         */
        @InjectView(R.id.memo_split)
        View memoSplit;
        @InjectView(R.id.memo)
        TextView memo;
        @InjectView(R.id.order_titlebar)
        View orderTitlebar;
        @InjectView(R.id.order_create_time)
        TextView orderCreateTime;
        @InjectView(R.id.deliver_btn_area)
        View deliverBtnArea;
        @InjectView(R.id.btn_confirm)
        TextView btnConfirm;
        @InjectView(R.id.btn_deliver_apply)
        TextView btnDeliverApply;
        @InjectView(R.id.order_tips)
        TextView orderTips;
        @InjectView(R.id.btnarea_deliver)
        View  btnAreaDeliver;
        @InjectView(R.id.btn_cancel)
        View btnCancel;
        @InjectView(R.id.area_cancel)
        View areaCancel;
        @InjectView(R.id.order_areas)
        LinearLayout orderAreas;
        @InjectView(R.id.tomorrow_stamp)
        ImageView tomorrowStamp;


        private MyItemClickListener onItemClickListener;
        private GlobalLimitClickOnClickListener listener;

        /**
         * ButterKnife.inject must run before the listeners are attached, because the button fields
         * stay null until it fills them. All five views share one GlobalLimitClickOnClickListener,
         * built with this holder as its click target and with 700.
         */
        public OrderViewHolder(View view, MyItemClickListener itemListener) {
            super(view);
            ButterKnife.inject(this, view);
            onItemClickListener = itemListener;
            listener = new GlobalLimitClickOnClickListener(this, 700);
            btnConfirm.setOnClickListener(listener);
            btnAreaDeliver.setOnClickListener(listener);
            btnDeliverApply.setOnClickListener(listener);
            btnCancel.setOnClickListener(listener);
            orderTips.setOnClickListener(listener);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's place at click time, which can differ from the
            // position it was bound at after rows are inserted or removed.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, this.getAdapterPosition());
            }
        }
    }


    /**
     * 增加Order中下分的view项
     *
     * @param orderView  显示order的View
     * @param orderDetail order具体内容
     */
    public void addOrderView(LinearLayout orderView, OrderDetail orderDetail) {
        // Clears the rows left on a recycled card, then adds one row and a 1-pixel divider for
        // each item, and ends with a total row built from the order's price and total quantity.
        // With no items, only the total row appears.
        orderView.removeAllViews();
        // The total is a local OrderItem used only for display; it is never added to orderDetail's
        // items.
        OrderItem orderTitle = new OrderItem();
        orderTitle.setName("总计");
        orderTitle.setAmount(orderDetail.getOrder().getPrice());
        orderTitle.setQuantity(orderDetail.getOrder().getTotalQuantity());
        for (OrderItem orderItem : orderDetail.getItems()) {
            addOrderItem(orderView, orderItem,false);  //添加套装中的所有项
            View line = new View(mContext);
            line.setBackgroundColor(mContext.getResources().getColor(
                    R.color.yami_order_split));
            LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lineParam.leftMargin = 10;
            orderView.addView(line, lineParam);
        }
        addOrderItem(orderView, orderTitle, true);

    }
    /**
     * hasLine is true only for the total row: its name is not bold, its amount is red and its
     * quantity is always red. Item rows get a bold name and turn the quantity red only above 1, so
     * quantity 3 is red and quantity 1 is not.
     */
    private void addOrderItem(LinearLayout orderView, OrderItem orderItem, boolean hasLine) {
        RelativeLayout rLayout = new RelativeLayout(mContext);
        TextView textView;
        RelativeLayout.LayoutParams layoutParams;
        textView = new TextView(mContext);
        textView.setText(orderItem.getName());
        textView.setTextColor(mContext.getResources().getColor(R.color.text_name));
        // The one-argument setTextSize takes scaled pixels, while the margins set below are raw
        // pixels.
        textView.setTextSize(18);
        if(!hasLine){
            textView.getPaint().setFakeBoldText(true);

        }
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rLayout.addView(textView, layoutParams);

        textView = new TextView(mContext);
        // Formats to two decimals in the default locale: an amount of 12.5 shows as "￥12.50".
        textView.setText("￥" + String.format("%.2f", orderItem.getAmount()));
        if(hasLine) {
            textView.setTextColor(mContext.getResources().getColor(R.color.yami_red));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_name));
        }
        textView.setTextSize(17);
        textView.getPaint().setFakeBoldText(true);
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rLayout.addView(textView, layoutParams);
        // Every row gives its amount the id tip_iv. RelativeLayout resolves LEFT_OF among its own
        // children, so each quantity is placed next to the amount in its own row.
        textView.setId(R.id.tip_iv);

        textView = new TextView(mContext);
        textView.setText("X" + orderItem.getQuantity());
        if(orderItem.getQuantity() > 1 || hasLine) {
            textView.setTextColor(mContext.getResources().getColor(
                    R.color.yami_red));
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.text_name));
        }
        textView.setTextSize(16);
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 数量位于金额左侧
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.tip_iv);
        // Keeps a 50-pixel gap between the quantity and the amount to its right.
        layoutParams.rightMargin = 50;
        rLayout.addView(textView, layoutParams);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each row spans the card's width, with 30-pixel margins on every side inside the
        // LinearLayout.
        llParams.setMargins(30, 30, 30, 30);
        orderView.addView(rLayout, llParams);
    }

}
