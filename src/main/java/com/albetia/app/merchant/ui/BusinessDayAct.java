/*
 * Lets the user tick the weekdays a business is open and returns the choice as seven
 * comma-separated flags. initData builds a fixed Monday-to-Sunday list and its adapter, then
 * initSelect applies the incoming businessDay flags to it by position. Taps toggle single days.
 * The title bar's right button encodes the list back into a flag string and finishes with the
 * UPDATE_WORKDAY result code. initSelect depends on the list and adapter that initData creates
 * just before it.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.BusinessDayAdapter;
import com.albetia.app.merchant.ui.entity.BusinessDayEntity;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业时间选择
 */
public class BusinessDayAct extends BaseActivity {

    @InjectView(R.id.title_layout)
    CommonTitleBar title_layout;

    @InjectView(R.id.lvFoods)
    ListView lvDays;

    /**
     * Seven entries, index 0 for Monday through 6 for Sunday; that index is also each day's
     * position in the flag string.
     */
    private List<BusinessDayEntity> dayEntities = new ArrayList<BusinessDayEntity>();
    private BusinessDayAdapter dayAdapter;
    private String businessDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_choose);
        initView();
        initData();
    }

    private void initView() {
        title_layout.setTitleTxt("选择营业时间");
        lvDays.setOnItemClickListener(itemClickListener);
        title_layout.setRightBtnOnclickListener(onClickListener);
    }

    private void initData() {
        businessDay  = getIntent().getStringExtra("businessDay");
        dayEntities.add(new BusinessDayEntity("周一",false));
        dayEntities.add(new BusinessDayEntity("周二",false));
        dayEntities.add(new BusinessDayEntity("周三",false));
        dayEntities.add(new BusinessDayEntity("周四",false));
        dayEntities.add(new BusinessDayEntity("周五",false));
        dayEntities.add(new BusinessDayEntity("周六",false));
        dayEntities.add(new BusinessDayEntity("周日",false));
        dayAdapter = new BusinessDayAdapter(this,dayEntities);
        lvDays.setAdapter(dayAdapter);
        initSelect();
    }


    /**
     * Flag i sets day i: "1,0,1" selects Monday and Wednesday and clears Tuesday, while Thursday
     * to Sunday keep the unselected state they were built with. Any value other than "1" clears
     * the day. At most seven flags are expected, since each index is looked up in dayEntities.
     */
    private void initSelect() {
        if(!TextUtils.isEmpty(businessDay)) {
            String[] days = businessDay.split(",");
            for(int i = 0; i < days.length; i++) {
                BusinessDayEntity dayEntity = dayEntities.get(i);
                if(days[i].equals("1"))
                    dayEntity.setSelect(true);
                else
                    dayEntity.setSelect(false);
            }
            // Entities were changed in place, so the list view is told to redraw.
            dayAdapter.notifyDataSetChanged();
        }
    }

    //选中item
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BusinessDayEntity dayEntity = dayEntities.get(position);
            // Toggles with no limit on how many days may be chosen.
            dayEntity.setSelect(!dayEntity.isSelect());
            dayAdapter.notifyDataSetChanged();
        }
    };

    //点击完成
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            String selectDay="";
            //记录每天是否选中
            for(int i = 0; i < dayEntities.size(); i++) {
                BusinessDayEntity dayEntity = dayEntities.get(i);
                // Only the last day is written without a trailing comma, so the result always
                // holds seven flags; Monday and Sunday alone give "1,0,0,0,0,0,1".
                if(i == dayEntities.size() -1) {
                    if(dayEntity.isSelect())
                        selectDay += "1";
                    else
                        selectDay += "0";
                }else {
                    if(dayEntity.isSelect())
                        selectDay += "1,";
                    else
                        selectDay += "0,";
                }
            }
            intent.putExtra("selectDay",selectDay);
            // The caller tells this result apart by the UPDATE_WORKDAY result code rather than by
            // RESULT_OK.
            setResult(EditMerchantActivity.UPDATE_WORKDAY,intent);
            finish();
        }
    };


}
