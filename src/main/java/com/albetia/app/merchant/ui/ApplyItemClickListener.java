/*
 * Click handler for the apply page rows. The kitchen row opens MerchantActivity and the user row
 * opens PersonSettingActivity. Both use startActivityForResult, so ApplyActivity's result handling
 * receives request codes 13 and 20.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.view.View;

import com.albetia.app.R;
import com.albetia.app.setting.PersonSettingActivity;

/**
 * 申请页各项：编辑厨房（请求码 13）、编辑个人信息（请求码 20）、提交申请
 */
class ApplyItemClickListener implements View.OnClickListener {
    private ApplyActivity activity;

    ApplyItemClickListener(ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_merchant:
                Intent merchant = new Intent(activity, MerchantActivity.class);
                // With no merchant yet, no "Merchant" extra is added.
                if (activity.merchant != null) {
                    merchant.putExtra("Merchant", activity.merchant);
                }
                activity.startActivityForResult(merchant, 13);
                break;
            case R.id.edit_user:
                activity.startActivityForResult(new Intent(activity, PersonSettingActivity.class), 20);
                break;
            // Apply sends no request of its own; it only shows the toast and closes the page.
            case R.id.apply:
                // 厨房资料保存后即在服务器上等待审核，这里只告知并离开
                activity.showToast("申请已提交，请等待审核");
                activity.finish();
                break;
        }
    }
}
