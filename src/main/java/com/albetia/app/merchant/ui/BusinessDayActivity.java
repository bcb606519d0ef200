/*
 * Shows seven day rows in a list and preselects them from the Business_Day extra, a
 * comma-separated string of per-day flags. loadDays builds the rows, attaches the adapter and then
 * restores the selection, so the flags land on the same DayItem objects the adapter shows. Row
 * taps go to DayItemClickListener and the title bar's right button to DayRightClickListener, both
 * built with this activity.
 */
package com.albetia.app.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.BusinessDayAdapter;
import com.albetia.app.merchant.ui.model.DayItem;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BusinessDayActivity extends BaseActivity {

  @InjectView(R.id.title_layout) CommonTitleBar title_layout;
  @InjectView(R.id.list) ListView lvDays;

  /**
   * Row models shared with the adapter; their order matches the flag positions in the extra.
   */
  List<DayItem> days = new ArrayList<>();
  BusinessDayAdapter adapter;

  /**
   * The raw extra as received; it is null when the caller sent none.
   */
  private String selectedDays;

  AdapterView.OnItemClickListener itemClickListener = new DayItemClickListener(this);
  View.OnClickListener rightClickListener = new DayRightClickListener(this);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.list_view);

    setupViews();
    loadDays();
  }

  private void setupViews() {
    title_layout.setTitleTxt("选择营业时间");
    lvDays.setOnItemClickListener(itemClickListener);
    title_layout.setRightBtnOnclickListener(rightClickListener);
  }

  private void loadDays() {
    selectedDays = getIntent().getStringExtra("Business_Day");

    days.add(new DayItem("周一", false));
    days.add(new DayItem("周二", false));
    days.add(new DayItem("周三", false));
    days.add(new DayItem("周四", false));
    days.add(new DayItem("周五", false));
    days.add(new DayItem("周六", false));
    days.add(new DayItem("周日", false));

    adapter = new BusinessDayAdapter(this, days);
    lvDays.setAdapter(adapter);
    restoreSelection();
  }

  /**
   * 恢复初始选择
   */
  private void restoreSelection() {
    // A null or empty extra leaves every row unchecked, as built. Example: "1,0,0,0,0,1,1" checks
    // the first, sixth and seventh rows; flag i applies to row i, and any value other than "1"
    // unchecks that row.
    if (!TextUtils.isEmpty(selectedDays)) {
      String[] flags = selectedDays.split(",");
      DayItem di = null;
      for (int i = 0; i < flags.length; i++) {
        di = days.get(i);
        if (flags[i].equals("1")) {
          di.setChecked(true);
        } else {
          di.setChecked(false);
        }
      }
      adapter.notifyDataSetChanged();
    }
  }


}
