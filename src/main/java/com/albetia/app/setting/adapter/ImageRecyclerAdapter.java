/*
 * Base for RecyclerView adapters that share a LayoutInflater, an ImageLoader and an items list
 * that may be null. Subclasses create and bind the holders, and getItemCount reports zero while
 * items is null.
 */
package com.albetia.app.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 带图片加载器的列表适配器基类，数据放在 items
 */
public abstract class ImageRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected LayoutInflater inflater;
    protected ImageLoader imageLoader;
    protected List<T> items;

    public ImageRecyclerAdapter(Context context, ImageLoader imageLoader) {
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
    }

    public void setItems(List<T> items) {
        // Only swaps the reference and sends no change notification, so callers must call
        // notifyDataSetChanged for the list to redraw.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
