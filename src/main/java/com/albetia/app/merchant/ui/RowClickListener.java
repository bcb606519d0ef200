/*
 * Single click handler for every row on the merchant profile page, dispatching by view id. Each
 * editing row starts a sub-page for a result, sends the current value as an extra, and uses its
 * own request code: cuisine 10, lunch 11, dinner 12, business days 13, story 14, address 15,
 * bulletin 16. The distinct codes let onActivityResult tell the replies apart. The plus and minus
 * buttons change messHallCount in place, and submit hands off to submitMerchant.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.view.View;

import com.albetia.app.R;

/**
 * 商家资料页各行的点击：打开对应的编辑页（请求码与 MerchantActivity.onActivityResult 对应），
 * 堂食人数加减，提交
 */
class RowClickListener implements View.OnClickListener {
    private MerchantActivity activity;

    RowClickListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_line:
                Intent position = new Intent(activity, PositionActivity.class);
                position.putExtra(PositionActivity.POSITION_TITLE, activity.address);
                activity.startActivityForResult(position, 15);
                break;
            case R.id.cuisine_line:
                Intent cuisine = new Intent(activity, CuisineActivity.class);
                cuisine.putExtra("Cuisine", activity.cuisine);
                activity.startActivityForResult(cuisine, 10);
                break;
            case R.id.lunch_line:
                startSelectHour(0, activity.businessHoursStart, 11);
                break;
            case R.id.dinner_line:
                startSelectHour(1, activity.businessHoursEnd, 12);
                break;
            case R.id.businessday_line:
                Intent days = new Intent(activity, BusinessDayActivity.class);
                days.putExtra("Business_Day", activity.businessDaysPerWeek);
                activity.startActivityForResult(days, 13);
                break;
            case R.id.story_line:
                startInput(0, activity.description, 14);
                break;
            case R.id.bulletin_line:
                startInput(1, activity.bulletin, 16);
                break;
            case R.id.messhall_count_add:
                setMessHallCount(activity.messHallCount + 1);
                break;
            case R.id.messhall_count_sub:
                // 不小于 0
                if (activity.messHallCount > 0) {
                    setMessHallCount(activity.messHallCount - 1);
                }
                break;
            case R.id.submit:
                activity.submitMerchant();
                break;
        }
    }

    /**
     * Lunch and dinner share SelectHourActivity. "Type" 0 or 1 tells it which one is being edited,
     * and "Period" carries the current text as the starting value.
     */
    private void startSelectHour(int type, String period, int requestCode) {
        Intent intent = new Intent(activity, SelectHourActivity.class);
        intent.putExtra("Type", type);
        intent.putExtra("Period", period);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Story and bulletin share InputActivity the same way. "Type" is 0 or 1 and the current text
     * goes under "Content", the same key InputActivity's finish button uses for its reply.
     */
    private void startInput(int type, String content, int requestCode) {
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("Type", type);
        intent.putExtra("Content", content);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Keeps the field and the label in step. "" + count turns the number into text, because
     * setText with an int would be taken as a resource id.
     */
    private void setMessHallCount(int count) {
        activity.messHallCount = count;
        activity.mMesshallCount.setText("" + count);
    }
}
