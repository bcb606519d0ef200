/*
 * Drives drag reordering in the sort RecyclerView through ItemTouchHelper; the adapter's order is
 * the order that will be submitted.
 */
package com.albetia.app.merchant.ui;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.albetia.app.merchant.ui.adapter.ProductSortAdapter;

/**
 * 只能上下拖动换位置，不能滑动删除
 */
class ProductSortTouchCallback extends ItemTouchHelper.Callback {
    private ProductSortAdapter adapter;

    ProductSortTouchCallback(ProductSortActivity activity, ProductSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With zero swipe flags and isItemViewSwipeEnabled returning false, a swipe never starts,
        // so onSwiped is left empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // For example, dragging row 0 below row 1 calls moveItem(0, 1). Returning true tells
        // ItemTouchHelper that the move has been applied.
        adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
