/*
 * Screen for a lunch or dinner opening period, selected by the Type extra: 0 for lunch, anything
 * else for dinner. A non-empty Period extra turns the switch on and shows that period. Without one
 * the switch is off, a default range for the type is shown and the period line is hidden.
 * Listeners for the switch, the title-bar button and the period line are attached last.
 */
package com.albetia.app.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.kyleduo.switchbutton.SwitchButton;
import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;

public class SelectHourActivity extends BaseActivity {
    @InjectView(R.id.open) SwitchButton mOpen;
    @InjectView(R.id.period) TextView mPeriod;
    @InjectView(R.id.line_period) View periodLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_timepicker_page);

        initViews();
    }

    private void initViews() {
        String period = getIntent().getStringExtra("Period");
        // A missing Type extra defaults to 0, the lunch title.
        int type = getIntent().getIntExtra("Type", 0);
        if (type == 0) {
            titleBar.setTitleTxt("午餐营业时间");
        } else {
            titleBar.setTitleTxt("晚餐营业时间");
        }
        // Null and empty Period both count as closed. For example, Type 1 with no period shows
        // 16:00-20:00 with the switch off.
        if (!TextUtils.isEmpty(period)) {
            mPeriod.setText(period);
            mOpen.setChecked(true);
        } else {
            mOpen.setChecked(false);

            if (type == 0) {
                mPeriod.setText("10:00-14:00");
            } else {
                mPeriod.setText("16:00-20:00");
            }
            periodLine.setVisibility(View.GONE);
        }

        // Attached after setChecked, so setting the initial state does not fire the switch
        // listener.
        mOpen.setOnCheckedChangeListener(new SelectHourOpenListener(this));
        titleBar.setRightBtnOnclickListener(new SelectHourRightButtonListener(this));
        periodLine.setOnClickListener(new SelectHourPeriodClickListener(this));
    }
}
