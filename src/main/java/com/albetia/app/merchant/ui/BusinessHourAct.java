/*
 * Lets the user pick a start and an end time for one business period and returns them as a
 * "start-end" string. initData reads the period and the isDay flag from the intent, falls back to
 * a default range, and loads both labels and both pickers. The shared listener then keeps each
 * label in step with its picker. The title bar's right button returns the label texts together
 * with isDay under the UPDATE_WORKHOUR result code.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.CommonTitleBar;

import java.util.Calendar;

/**
 * 营业时间选择
 */
public class BusinessHourAct extends BaseActivity {

    @InjectView(R.id.title_layout)
    CommonTitleBar title_layout;

    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;

    @InjectView(R.id.tpStart)
    TimePicker tpStart;

    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;

    @InjectView(R.id.tpEnd)
    TimePicker tpEnd;
    private String businessHour;
    /**
     * Chooses which default range applies, and is put back into the result unchanged.
     */
    private boolean isDay = true;
    private Calendar calendar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_hout_act);
        initView();
        initData();
    }

    private void initView() {
        tpStart.setIs24HourView(true);
        tpEnd.setIs24HourView(true);
        tpStart.setOnTimeChangedListener(timeChangedListener);
        tpEnd.setOnTimeChangedListener(timeChangedListener);
        title_layout.setRightBtnOnclickListener(onClickListener);
    }

    private void initData() {
        businessHour = getIntent().getStringExtra("businessHour");
        isDay = getIntent().getBooleanExtra("isDay",true);
        calendar = Calendar.getInstance();
        // An empty extra becomes 9:00-13:00 when isDay is true and 15:00-20:00 otherwise, so the
        // non-empty check below always passes.
        if(isDay) {
            if(TextUtils.isEmpty(businessHour))
               businessHour = "9:00-13:00";
        }else {
            if(TextUtils.isEmpty(businessHour))
                businessHour = "15:00-20:00";
        }
        if(!TextUtils.isEmpty(businessHour)) {
            String[] times = businessHour.split("-");
            // Only a value with exactly one hyphen is applied. Each half must be "H:MM" with
            // numeric parts, because both halves are split on ':' and parsed. For "9:00-13:00" the
            // start picker gets 9 and 0, and the end picker gets 13 and 0.
            if(times.length == 2) {
                tvStartTime.setText(times[0]);
                tvEndTime.setText(times[1]);
                String hourStart = times[0].split(":")[0];
                tpStart.setCurrentHour(Integer.parseInt(hourStart));
                String minuteStart = times[0].split(":")[1];
                tpStart.setCurrentMinute(Integer.parseInt(minuteStart));
                String hourEnd = times[1].split(":")[0];
                tpEnd.setCurrentHour(Integer.parseInt(hourEnd));
                String minuteEnd = times[1].split(":")[1];
                tpEnd.setCurrentMinute(Integer.parseInt(minuteEnd));
            }
        }
    }

    //时间改变监听
    TimePicker.OnTimeChangedListener timeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Both pickers share this listener and are told apart by view id. The matching label
            // is rewritten zero-padded, so 9 and 5 become "09:05".
            switch (view.getId()) {
                case R.id.tpStart:
                    tvStartTime.setText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute));
                    break;
                case R.id.tpEnd:
                    tvEndTime.setText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute));
                    break;

            }
        }
    };
    //点击完成
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.putExtra("isDay",isDay);
            // The result is built from the labels, not the pickers, joined as for example
            // "09:00-13:00".
            String startTime = tvStartTime.getText().toString().trim();
            String endTime = tvEndTime.getText().toString().trim();
            intent.putExtra("businessHour",startTime+"-"+endTime);
            setResult(EditMerchantActivity.UPDATE_WORKHOUR,intent);
            finish();
        }
    };
}
