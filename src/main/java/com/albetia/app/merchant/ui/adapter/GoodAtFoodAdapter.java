/*
 * Feeds each GoodAtEntity's name and isSelect flag to CheckListAdapter through the text and
 * checked hooks, so each row's text and tick follow the entity's current values.
 */
package com.albetia.app.merchant.ui.adapter;

import android.content.Context;

import com.albetia.app.merchant.ui.entity.GoodAtEntity;

import java.util.List;

/**
 * 擅长菜系列表：每行一个菜系，选中的打勾
 */
public class GoodAtFoodAdapter extends CheckListAdapter<GoodAtEntity> {

    public GoodAtFoodAdapter(Context context, List<? extends GoodAtEntity> foods) {
        super(context, foods);
    }

    @Override
    String text(GoodAtEntity food) {
        return food.getName();
    }

    @Override
    boolean checked(GoodAtEntity food) {
        return food.isSelect();
    }
}
