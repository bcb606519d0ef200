/*
 * Confirm button handler for MapFragment. It reads fragment.title and fragment.position, puts them
 * into the result intent of the fragment's activity with RESULT_OK, and finishes that activity.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 确认地址：把地址文字与标记点的经纬度放在 TITLE/LAT/LON 里返回给打开 PositionActivity 的页面。
 * 还没定到位置时不返回
 */
class ConfirmClickListener implements View.OnClickListener {
    private MapFragment fragment;

    ConfirmClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        // A fragment that is detached, or has no position yet, ignores the tap, and the page stays
        // open.
        if (activity == null || fragment.position == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(PositionActivity.POSITION_TITLE, fragment.title);
        intent.putExtra(PositionActivity.POSITION_LAT, fragment.position.latitude);
        intent.putExtra(PositionActivity.POSITION_LON, fragment.position.longitude);
        // The result must be set before finish so the calling page receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
