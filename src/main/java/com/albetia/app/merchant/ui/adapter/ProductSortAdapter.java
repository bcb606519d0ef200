/*
 * Backs a drag-to-reorder list of ProductCard names. Touching a row's handle asks the
 * OnStartDragListener to drag that holder, moveItem reorders the list and reports the move, and
 * getSortedIds reads out the resulting id order. A non-null list is kept, not copied, so moves
 * reorder the caller's list too.
 */
package com.albetia.app.merchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.app.R;
import com.albetia.app.merchant.ui.model.ProductCard;
import com.albetia.common.listener.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 菜品排序列表：按住行右边的把手开始拖动
 */
public class ProductSortAdapter extends RecyclerView.Adapter<ProductSortAdapter.CardHolder> {

    private Context context;
    private OnStartDragListener dragListener;
    private List<ProductCard> products;

    public ProductSortAdapter(Context context, OnStartDragListener dragListener, List<ProductCard> products) {
        this.context = context;
        this.dragListener = dragListener;
        // null becomes an empty list, so getItemCount and getSortedIds need no null checks.
        this.products = products == null ? new ArrayList<ProductCard>() : products;
    }

    /**
     * 把 from 位置的菜品挪到 to 位置
     */
    public void moveItem(int from, int to) {
        // Adjacent swaps shift the items in between by one instead of exchanging only the two
        // ends: moving index 1 to 3 in A B C D gives A C B D, then A C D B. When from equals to,
        // no swap runs but notifyItemMoved is still sent.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(products, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(products, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    /**
     * 当前顺序的菜品 id
     */
    public List<Long> getSortedIds() {
        List<Long> ids = new ArrayList<Long>();
        for (ProductCard card : products) {
            ids.add(card.getId());
        }
        return ids;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_sort, parent, false);
        return new CardHolder(view);
    }

    @Override
    public void onBindViewHolder(final CardHolder holder, int position) {
        holder.name.setText(products.get(position).getName());
        holder.handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dragging starts on the first touch of the handle, with no long press; returning
                // false leaves the event unconsumed for other handlers.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        TextView name;
        View handle;

        CardHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.sort_name);
            handle = itemView.findViewById(R.id.sort_handle);
        }
    }
}
