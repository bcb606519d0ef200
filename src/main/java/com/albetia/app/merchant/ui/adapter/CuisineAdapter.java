/*
 * Adds no behaviour of its own; it narrows the constructor to a List of CuisineItem and passes it
 * to GoodAtFoodAdapter.
 */
package com.albetia.app.merchant.ui.adapter;

import android.content.Context;

import com.albetia.app.merchant.ui.model.CuisineItem;

import java.util.List;

/**
 * 菜系列表，与 GoodAtFoodAdapter 相同
 */
public class CuisineAdapter extends GoodAtFoodAdapter {

    public CuisineAdapter(Context context, List<CuisineItem> cuisines) {
        super(context, cuisines);
    }
}
