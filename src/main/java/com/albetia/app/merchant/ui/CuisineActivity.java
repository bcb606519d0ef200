/*
 * Lists a fixed set of cuisine names and preselects those named in the Cuisine extra, a
 * comma-separated string. loadCuisines fills the list and attaches CuisineAdapter.
 * restoreSelection then checks the matching items and counts them in selectedCount before telling
 * the adapter to redraw. Row taps go to CuisineItemClickListener and the title bar's right button
 * to CuisineRightClickListener, both given this activity.
 */
package com.albetia.app.merchant.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.CuisineAdapter;
import com.albetia.app.merchant.ui.model.CuisineItem;
import com.albetia.common.basic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CuisineActivity extends BaseActivity {

  @InjectView(R.id.list) ListView list;

  List<CuisineItem> cuisines = new ArrayList<>();
  CuisineAdapter adapter;
  /**
   * Incremented once for each name match found in restoreSelection.
   */
  int selectedCount = 0;

  /**
   * The raw Cuisine extra; null or empty means nothing is preselected.
   */
  private String selectedCuisines;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.list_view);

    titleBar.setTitleTxt("选择擅长菜系");
    setupListeners();
    loadCuisines();
  }

  private void setupListeners() {
    list.setOnItemClickListener(new CuisineItemClickListener(this));

    titleBar.setRightBtnOnclickListener(new CuisineRightClickListener(this));
  }

  private void loadCuisines() {
    selectedCuisines = getIntent().getStringExtra("Cuisine");

    cuisines.add(new CuisineItem("本帮菜"));
    cuisines.add(new CuisineItem("淮扬菜"));
    cuisines.add(new CuisineItem("浙菜"));
    cuisines.add(new CuisineItem("川菜"));
    cuisines.add(new CuisineItem("粤菜"));
    cuisines.add(new CuisineItem("湘菜"));
    cuisines.add(new CuisineItem("徽菜闽菜"));
    cuisines.add(new CuisineItem("鲁菜"));
    cuisines.add(new CuisineItem("东北菜"));
    cuisines.add(new CuisineItem("贵州菜"));
    cuisines.add(new CuisineItem("台湾菜"));
    cuisines.add(new CuisineItem("清真菜"));
    cuisines.add(new CuisineItem("新疆菜"));
    cuisines.add(new CuisineItem("西北菜"));
    cuisines.add(new CuisineItem("西餐"));
    cuisines.add(new CuisineItem("烘焙"));
    cuisines.add(new CuisineItem("其他"));

    adapter = new CuisineAdapter(this, cuisines);
    list.setAdapter(adapter);
    restoreSelection();
  }

  /**
   * 恢复初始选择
   */
  private void restoreSelection() {
    // Every list item is compared with every name using exact, case-sensitive equality. Example:
    // "川菜,西餐" checks two items and leaves selectedCount at 2, while a name that is not in the list
    // matches nothing.
    if (!TextUtils.isEmpty(selectedCuisines)) {
      String[] names = selectedCuisines.split(",");
      CuisineItem li = null;
      for (int i = 0; i < cuisines.size(); i++) {
        for (int j = 0; j < names.length; j++) {
          li = cuisines.get(i);
          if (li.getName().equals(names[j])) {
            li.setChecked(true);
            selectedCount++;
          }
        }
      }
      adapter.notifyDataSetChanged();
    }
  }


}
