/*
 * Handles the two list-header buttons by view id. Sorting copies each adapter item, from position
 * 0 up to getCount, into a ProductCard, so the sort page starts from the exact order shown. The
 * other button opens the recycle-bin page.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.view.View;

import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.model.ProductCard;

import java.util.ArrayList;

/**
 * 列表头：菜品排序（按列表中的顺序把菜品交给排序页）、已删除菜品（回收站）；
 * 回来时 onStart 会重新加载列表
 */
class ProductListHeaderClickListener implements View.OnClickListener {
    private ProductListActivity activity;

    ProductListHeaderClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sort_first_product:
                ArrayList<ProductCard> cards = new ArrayList<ProductCard>();
                for (int i = 0; i < activity.adapter.getCount(); i++) {
                    Product product = activity.adapter.getItem(i);
                    // Only the id and name are carried to the sort page; the other product fields
                    // are not.
                    cards.add(new ProductCard(product.getId(), product.getName()));
                }
                ProductSortActivity.start(activity, cards);
                break;
            case R.id.sort_second_product:
                activity.startActivity(new Intent(activity, RecoverProductActivity.class));
                break;
        }
    }
}
