/*
 * BaseAdapter for the product management list. setProducts swaps the backing list and refreshes.
 * getView fills a recycled row holder with the product card and special-price views. Each row's
 * edit and delete buttons call back into ProductActionListener, and the delete call also passes
 * the row's top-right corner in window coordinates so the host can start an animation there.
 */
package com.albetia.app.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.albetia.api.vo.Product;
import com.albetia.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品管理（新版）列表：菜品卡片加特价信息，每行可编辑、删除
 */
public class ProductListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ProductActionListener mListener;
    /**
     * Starts empty so getCount and getView work before setProducts is first called.
     */
    private List<Product> products = new ArrayList<>();

    public ProductListAdapter(Context context, ProductActionListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    public void setProducts(List<Product> products) {
        // Null becomes an empty list. A non-null list is kept by reference, so later changes to it
        // show after the next notifyDataSetChanged.
        this.products = products != null ? products : new ArrayList<Product>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RecoverProductViewHolder holder;
        // A new row inflates the layout and stores its holder in the tag. A recycled row reuses
        // the holder from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_product_list, parent, false);
            holder = new RecoverProductViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecoverProductViewHolder) convertView.getTag();
        }
        final Product product = products.get(position);
        holder.mProductView.setProduct(product);
        holder.mSpecialView.setProduct(product);
        // Both listeners are rebound on every call, because a recycled row would otherwise report
        // the position and product it held before.
        holder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onEditProduct(position, product);
            }
        });
        final View row = convertView;
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] topRightLoc = new int[2];
                // getLocationInWindow fills the top-left corner. Adding the width moves x to the
                // right edge: a row at (0, 400) that is 720 wide gives (720, 400).
                row.getLocationInWindow(topRightLoc);
                topRightLoc[0] += row.getWidth();
                mListener.onDeleteProduct(position, product.getId(), topRightLoc);
            }
        });
        return convertView;
    }
}
