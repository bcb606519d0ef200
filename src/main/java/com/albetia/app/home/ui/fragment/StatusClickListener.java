/*
 * Shared click handler for the kitchen home header. The status button opens the business status
 * dialog, the bulletin entries open MessageActivity on page 1, and the message entry opens it with
 * no page extra. Any other view this listener is set on falls through to home tab 1.
 */
package com.albetia.app.home.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.albetia.app.R;
import com.albetia.app.setting.MessageActivity;

/**
 * 厨房首页的营业状态、订单数、公告和消息入口
 */
class StatusClickListener implements View.OnClickListener {
    private final NewKitchenFragment fragment;

    StatusClickListener(NewKitchenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.status_change) {
            fragment.showBusinessStatusDialog();
        } else if (id == R.id.bulletin_more || id == R.id.bulletin_arrow) {
            // 公告在消息中心的“通知”页
            Intent intent = new Intent(fragment.getActivity(), MessageActivity.class);
            intent.putExtra(MessageActivity.SHOW_PAGE_NUM, 1);
            fragment.startActivity(intent);
        } else if (id == R.id.message) {
            // No SHOW_PAGE_NUM extra is set, so MessageActivity chooses its own starting page.
            fragment.startActivity(new Intent(fragment.getActivity(), MessageActivity.class));
        } else {
            // 今日、明日订单
            fragment.showHomeTab(1);
        }
    }
}
