/*
 * Binds one order's action area: setOrder reads the order's status and delivery group and decides
 * the main button's label and enabled state, plus whether the change-group, cancel and
 * courier-info controls show. Taps from all four controls come back to onClick, which again
 * branches on the stored order's status and delivery group. It either sends a request directly or
 * first opens a confirmation or choice dialog. Every request goes through sendOrderRequest, which
 * calls OrderFacade and, on success, passes the returned Order to the adapter row held from
 * setOrder. setOrder must run before any click has an effect.
 */
package com.albetia.app.home.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.api.facade.OrderFacade;
import com.albetia.api.vo.Order;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.YamiConsts;
import com.albetia.app.home.ui.adapter.OrderDetailAdapter;
import com.albetia.app.home.utils.NumberUtils;
import com.albetia.app.home.utils.UiUtils;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.DateUtil;
import com.albetia.commonui.widget.GlobalLimitClickOnClickListener;

import java.util.Date;

public class OrderDetailViewSendRequest extends LinearLayout implements View.OnClickListener {
    private TextView sendRequest;
    private TextView changeDeliveryGroup;
    private View cancelArea;
    private TextView cancelOrder;
    private TextView deliverInfo;
    /**
     * mOrder, mAdapter and mPosition are set only by setOrder. Until then onClick drops every tap.
     * sendOrderRequest needs all three to address the request and refresh the right adapter row.
     */
    private Order mOrder;
    private Context mContext;
    private TextView deliverTip;
    private OrderDetailAdapter mAdapter;
    private int mPosition;
    /**
     * Request-type codes used only inside this view to pick the OrderFacade call in
     * sendOrderRequest; the server never receives these numbers.
     */
    private final int CONFIRM=0;
    private final int DELIVERY_SELF=1;
    private final int DELIVERY_INST=2;
    private final int DELIVERY_START=3;
    private final int CANCEL=4;


    public OrderDetailViewSendRequest(Context context) {
        this(context, null);
    }

    public OrderDetailViewSendRequest(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public OrderDetailViewSendRequest(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_view_order_detail_send_request, this, true);
        sendRequest = ButterKnife.findById(this, R.id.send_request);
        changeDeliveryGroup = ButterKnife.findById(this, R.id.change_delivery_group);
        cancelArea = ButterKnife.findById(this, R.id.cancel_area);
        cancelOrder = ButterKnife.findById(this, R.id.cancel_order);
        deliverInfo = ButterKnife.findById(this, R.id.deliver_info);
        deliverTip = ButterKnife.findById(this, R.id.deliver_tip);

        // One listener instance, built around this view's own onClick with 800 as its second
        // argument, is shared by all four controls, so onClick tells them apart by view id.
        GlobalLimitClickOnClickListener listener = new GlobalLimitClickOnClickListener(this,800);
        sendRequest.setOnClickListener(listener);

        changeDeliveryGroup.setOnClickListener(listener);

        cancelOrder.setOnClickListener(listener);

        deliverInfo.setOnClickListener(listener);
    }

    public void setOrder(final Order order ,int position,OrderDetailAdapter adapter) {
        mOrder = order;
        mAdapter=adapter;
        mPosition=position;
        // Hide the optional controls up front so a later setOrder call starts clean; only the
        // status branches below turn them back on.
        changeDeliveryGroup.setVisibility(GONE);
        cancelArea.setVisibility(GONE);
        deliverTip.setVisibility(View.GONE);
        // Courier info shows only when both name and mobile are non-empty, because tapping it
        // dials that mobile number.
        if (!TextUtils.isEmpty(mOrder.getDeliveryManName()) && !TextUtils.isEmpty(mOrder.getDeliveryManMobile())) {
            deliverInfo.setVisibility(VISIBLE);
            deliverInfo.setText("配送员：" + order.getDeliveryManName() + "  电话：" + order.getDeliveryManMobile());
        } else {
            deliverInfo.setVisibility(GONE);
        }


        // Each status sets both the label and the enabled state. A status with no case, such as an
        // unlisted code, leaves those two exactly as the previous setOrder call left them.
        switch (order.getStatus()) {
            case YamiConsts.STATUS_ORDER_WAIT_PAY:
                sendRequest.setText("等待支付");
                sendRequest.setEnabled(false);
                break;
            case YamiConsts.STATUS_ORDER_WAIT_CONFIRM:
                sendRequest.setText("确认订单");
                sendRequest.setEnabled(true);
                cancelArea.setVisibility(VISIBLE);
                break;
            case YamiConsts.STATUS_ORDER_WAIT_SEND:
                // While waiting to be sent, there are three cases. DELIVERY_GROUP_SELF lets the
                // user start delivery and still switch group. DELIVERY_GROUP_DADA disables the
                // button. Any other group value means none has been chosen yet, so the button
                // opens the group chooser.
                if (order.getDeliverGroup() == YamiConsts.DELIVERY_GROUP_DADA || order.getDeliverGroup() == YamiConsts.DELIVERY_GROUP_SELF) {
                    if (order.getDeliverGroup() == YamiConsts.DELIVERY_GROUP_SELF) {
                        sendRequest.setText("出发配送");
                        sendRequest.setEnabled(true);
                        changeDeliveryGroup.setVisibility(VISIBLE);
                    } else {
                        sendRequest.setEnabled(false);
                        // With DELIVERY_GROUP_DADA, a getDeliverGroupOrderStatus above 1 shows a
                        // label only. At 1 or below, the change-group control is also offered.
                        if (order.getDeliverGroupOrderStatus() > 1) {
                            sendRequest.setText("等待上门收件");
                        } else {
                            sendRequest.setText("待接单");
                            changeDeliveryGroup.setVisibility(VISIBLE);
                        }
                    }
                } else {
                    sendRequest.setText("选择配送机构");
                    sendRequest.setEnabled(true);
                    deliverTip.setVisibility(View.VISIBLE);
                    // The tip shows the order's deliver price formatted by NumberUtils, for
                    // example a price of 5 appears inside the sentence as NumberUtils renders 5.0.
                    deliverTip.setText("自己配送可以多赚" + NumberUtils.transferDoubleToString(order.getDeliverPrice().doubleValue()) + "元钱");
                }
                break;
            case YamiConsts.STATUS_ORDER_ING_SEND:
                sendRequest.setText("配送中，等待确认");
                sendRequest.setEnabled(false);
                break;
            case YamiConsts.STATUS_ORDER_FINISH:
                sendRequest.setText("订单已完成");
                sendRequest.setEnabled(false);
                break;
            case YamiConsts.STATUS_ORDER_WAIT_SELFPICK:
                sendRequest.setText("等待自提");
                sendRequest.setEnabled(false);
                break;
            case YamiConsts.STATUS_ORDER_CANCEL:
                sendRequest.setText("已取消");
                sendRequest.setEnabled(false);
                break;
            default:
                break;
        }
    }



    @Override
    public void onClick(View v) {
        if (mOrder == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.send_request:
                switch (mOrder.getStatus()) {
                    case YamiConsts.STATUS_ORDER_WAIT_CONFIRM:
                        // A delivery order (DELIVERY_Method_DELI) with a distance above 2000 goes
                        // through the address-check dialog first. For example, 2500 opens the
                        // dialog, while 1500 or a non-delivery order confirms at once.
                        if (mOrder.getDistance()>2000&&mOrder.getDeliverMethod()==YamiConsts.DELIVERY_Method_DELI){
                            showDistanceAlertDialog(mPosition);
                        }else{
                            sendOrderRequest(mPosition,CONFIRM);
                        }
                        break;
                    case YamiConsts.STATUS_ORDER_WAIT_SEND:
                        // For DELIVERY_GROUP_DADA nothing happens here, which matches setOrder
                        // disabling the button for that group.
                        if (mOrder.getDeliverGroup() == YamiConsts.DELIVERY_GROUP_SELF || mOrder.getDeliverGroup() == YamiConsts.DELIVERY_GROUP_DADA) {
                            if ((mOrder.getDeliverGroup() == YamiConsts.DELIVERY_GROUP_SELF)) {
                                sendOrderRequest(mPosition,DELIVERY_START);
                            }
                        } else {
                            // No group chosen yet: the chooser offers both options, because the
                            // current group matches neither hidden case.
                            showChooseDeliverGroupDialog(mPosition,mOrder.getDeliverGroup(),mOrder.getExpectDate());
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.change_delivery_group:
                showChooseDeliverGroupDialog(mPosition,mOrder.getDeliverGroup(),mOrder.getExpectDate());
                break;

            case R.id.cancel_order:
                // Uses the application-wide Alert. Only the confirm button sends CANCEL; the other
                // button has a null listener and just closes the alert.
                App.getApp().getBaseApplicationContext().Alert("温馨提示", "确认取消订单？", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendOrderRequest(mPosition, CANCEL);
                            }
                        }, "取消", null
                );
                break;
            case R.id.deliver_info:
                // Dials the same mobile number that setOrder required to be non-empty before
                // showing this control.
                UiUtils.showCallDialog(mContext, "联系快递", mOrder.getDeliveryManMobile());
                break;
            default:
                break;
        }
    }
    /**
     * Opens a dialog showing the order's address with three choices. The view with id cancel_order
     * opens the dialer on the customer's phone. confirm_order sends the CONFIRM request.
     * cancel_choose has no case of its own, so it only dismisses. The dialog is dismissed before
     * any branch runs.
     */
    private void showDistanceAlertDialog(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder (mContext)
                .setTitle("超出配送距离，建议联系用户确认地址");
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_distance_alert, null);
        builder.setView(view);
        final AlertDialog dialog=builder.create();
        TextView distance=ButterKnife.findById(view,R.id.distance);
        View cancelOrder=ButterKnife.findById(view,R.id.cancel_order);
        View confirmOrder=ButterKnife.findById(view,R.id.confirm_order);
        View cancel=ButterKnife.findById(view,R.id.cancel_choose);
        distance.setText("地址: " + mOrder.getAddress());
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (v.getId()){
                    case R.id.cancel_order:
                        // ACTION_DIAL only fills in the number in the dialer; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                + mOrder.getPhone()));
                        mContext.startActivity(intent);
                        break;
                    case R.id.confirm_order:
                        sendOrderRequest(position, CONFIRM);
                        break;
                }
            }
        };
        cancelOrder.setOnClickListener(listener);
        confirmOrder.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        dialog.show();
    }
    /**
     * Shows the expected delivery time from DateUtil.getDeliveryTime, then lets the user pick self
     * delivery or DELIVERY_GROUP_DADA. cancel_choose only dismisses. The position is captured here
     * so the reply updates the row that opened the dialog.
     */
    private void showChooseDeliverGroupDialog(final int position,int deliverGroupType,Date date){
        AlertDialog.Builder builder = new AlertDialog.Builder (mContext)
        .setTitle("选择配送机构");
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_delivery_group, null);
        builder.setView(view);
        final AlertDialog dialog=builder.create();
        TextView deliveryMsg=ButterKnife.findById(view,R.id.delivery_msg);
        deliveryMsg.setText(DateUtil.getDeliveryTime(date));
        View deliverySelf=ButterKnife.findById(view,R.id.delivery_self);
        View deliveryInst=ButterKnife.findById(view,R.id.delivery_inst);
        View cancel=ButterKnife.findById(view,R.id.cancel_choose);

        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (v.getId()){
                    case R.id.delivery_self:
                        sendOrderRequest(position,DELIVERY_SELF);
                        break;
                    case R.id.delivery_inst:
                        sendOrderRequest(position,DELIVERY_INST);
                        break;
                }
            }
        };
        deliverySelf.setOnClickListener(listener);
        deliveryInst.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        // Hide the option that matches the order's current group, so the user can only switch to
        // the other one; with no group set, both stay visible.
        if (deliverGroupType==YamiConsts.DELIVERY_GROUP_SELF){
            deliverySelf.setVisibility(GONE);
        }
        if (deliverGroupType==YamiConsts.DELIVERY_GROUP_DADA){
            deliveryInst.setVisibility(GONE);
        }
        dialog.show();
    }
    /**
     * Shows the app's progress dialog, then issues one OrderFacade call chosen by requestType,
     * always using the current mOrder's id. Both callbacks close the dialog. Only success replaces
     * the adapter's order at the captured position with the server's returned Order.
     */
    private void sendOrderRequest(final int position,int requestType){
        App.getApp().getBaseApplicationContext().showProgressDialog("正在发送请求");
        BaseCallback<BaseResult<Order>> callback = new BaseCallback<BaseResult<Order>>() {
            @Override
            public void onSuccess(BaseResult<Order> result) {
                App.getApp().getBaseApplicationContext().dismissProgressDialog();
                mAdapter.refreshOrder(position,result.getData());
            }

            @Override
            public void onFailure() {
                App.getApp().getBaseApplicationContext().dismissProgressDialog();
            }

        };
        switch (requestType){
            case CONFIRM:
                RetrofitUtil.getService(OrderFacade.class).confirm(mOrder.getId(), callback);
                break;
            case DELIVERY_SELF:
                // DELIVERY_SELF and DELIVERY_INST map to DELIVERY_GROUP_SELF and
                // DELIVERY_GROUP_DADA respectively, the same two groups the chooser dialog offers.
                RetrofitUtil.getService(OrderFacade.class).chooseDeliverGroup(mOrder.getId(), YamiConsts.DELIVERY_GROUP_SELF, callback);
                break;
            case DELIVERY_INST:
                RetrofitUtil.getService(OrderFacade.class).chooseDeliverGroup(mOrder.getId(), YamiConsts.DELIVERY_GROUP_DADA, callback);
                break;
            case DELIVERY_START:
                RetrofitUtil.getService(OrderFacade.class).startDelivery(mOrder.getId(), callback);
                break;
            case CANCEL:
                RetrofitUtil.getService(OrderFacade.class).cancel(mOrder.getId(), callback);
                break;
        }
    }
}
