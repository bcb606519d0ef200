/*
 * Lets the user mark up to two cuisines from a fixed list and returns the marked names joined by
 * commas. initData builds the list. initSelect marks the names found in the incoming goodCuisine
 * extra and counts them in goodAtNum. Taps toggle entries while that counter guards the limit of
 * two. The title bar's right button collects the marked names in list order and finishes with the
 * UPDATE_CUISINE result code. The limit only holds while goodAtNum equals the number of marked
 * entries.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.GoodAtFoodAdapter;
import com.albetia.app.merchant.ui.entity.GoodAtEntity;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 擅长菜系
 */
public class GoodAtFood extends BaseActivity {



    @InjectView(R.id.lvFoods)
    ListView lvFoods;

    @InjectView(R.id.title_layout)
    CommonTitleBar title_layout;
    GoodAtFoodAdapter goodAtFoodAdapter;
    List<GoodAtEntity>  goodsEntity = new ArrayList<GoodAtEntity>();
    String goodCuisine;
    /**
     * Goes up when an entry is marked and down when it is unmarked; the tap handler refuses a new
     * mark once this reaches 2.
     */
    private int goodAtNum =0;//限制最多选中两项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.list_choose);
        initView();
        initData();
    }

    private void initView() {
        lvFoods.setOnItemClickListener(itemClickListener);
        title_layout.setRightBtnOnclickListener(onclickListener);
    }

    private void initData() {
        goodCuisine = getIntent().getStringExtra("goodCuisine");
        goodsEntity.add(new GoodAtEntity("本帮菜"));
        goodsEntity.add(new GoodAtEntity("淮扬菜"));
        goodsEntity.add(new GoodAtEntity("浙菜"));
        goodsEntity.add(new GoodAtEntity("川菜"));
        goodsEntity.add(new GoodAtEntity("粤菜"));
        goodsEntity.add(new GoodAtEntity("湘菜"));
        goodsEntity.add(new GoodAtEntity("徽菜闽菜"));
        goodsEntity.add(new GoodAtEntity("鲁菜"));
        goodsEntity.add(new GoodAtEntity("东北菜"));
        goodsEntity.add(new GoodAtEntity("贵州菜"));
        goodsEntity.add(new GoodAtEntity("台湾菜"));
        goodsEntity.add(new GoodAtEntity("清真菜"));
        goodsEntity.add(new GoodAtEntity("新疆菜"));
        goodsEntity.add(new GoodAtEntity("西北菜"));
        goodsEntity.add(new GoodAtEntity("西餐"));
        goodsEntity.add(new GoodAtEntity("烘焙"));
        goodsEntity.add(new GoodAtEntity("其他"));
        goodAtFoodAdapter = new GoodAtFoodAdapter(this,goodsEntity);
        lvFoods.setAdapter(goodAtFoodAdapter);
        initSelect();
    }

    /**
     * Compares names exactly against the comma-separated extra, so "川菜,粤菜" marks those two entries
     * and sets goodAtNum to 2. Names that are not in the list are ignored.
     */
    private void initSelect() {
        if(!TextUtils.isEmpty(goodCuisine)) {
            String[] cuisines = goodCuisine.split(",");
            for(int i = 0; i < goodsEntity.size(); i++) {
                for(int j =0; j < cuisines.length;j++) {
                    GoodAtEntity allGood = goodsEntity.get(i);
                    String cuisine = cuisines[j];
                    if(allGood.getName().equals(cuisine)) {
                        allGood.setSelect(true);
                        goodAtNum ++;
                    }
                }
            }
            goodAtFoodAdapter.notifyDataSetChanged();
        }
    }

    //选中item
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GoodAtEntity goodAtEntity = goodsEntity.get(position);
            // A new mark is allowed only while fewer than two are marked. At two, the toast shows
            // and the early return leaves both the entry and the counter unchanged. Unmarking
            // always succeeds.
            if(!goodAtEntity.isSelect()) {
                if(goodAtNum < 2)
                    goodAtNum ++;
                else {
                    toast("拿手菜系最多选择两个",Toast.LENGTH_SHORT);
                    return;
                }
            }else {
                goodAtNum --;
            }
            // Flips the flag only after the counter has been adjusted for this tap.
            goodAtEntity.setSelect(!goodAtEntity.isSelect()?true:false);
            goodAtFoodAdapter.notifyDataSetChanged();
        }
    };

    //点击完成
    View.OnClickListener onclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            String selectCuisine="";
            //记录已经选中的菜系
            for(int i = 0; i < goodsEntity.size(); i++) {
                GoodAtEntity goodAtEntity = goodsEntity.get(i);
                if(goodAtEntity.isSelect()) {
                    // A comma goes only between names, so two marks give "浙菜,川菜" in list order,
                    // and no marks give an empty string.
                    if(selectCuisine.length() > 0)
                        selectCuisine += ",";
                    selectCuisine += goodAtEntity.getName();
                }
            }
            intent.putExtra("goodCuisine",selectCuisine);
            setResult(EditMerchantActivity.UPDATE_CUISINE,intent);
            finish();
        }
    };
}
