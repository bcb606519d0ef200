/*
 * Row holder for the kitchen food list, exposing nine of the row's child views as public fields
 * that the adapter writes to directly.
 */
package com.albetia.app.home.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.app.R;

public class KitchenViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.ivFood)
    public ImageView ivFood;
    @InjectView(R.id.tvFoodName)
    public TextView tvFoodName;
    @InjectView(R.id.tvFoodDetail)
    public TextView tvFoodDetail;
    @InjectView(R.id.tvFoodSell)
    public TextView tvFoodSell;
    @InjectView(R.id.tvPrice)
    public TextView tvPrice;
    @InjectView(R.id.tvAvailNum)
    public TextView tvAvailNum;
    @InjectView(R.id.mainArea)
    public View mainArea;
    @InjectView(R.id.tvMain)
    public TextView tvMain;
    @InjectView(R.id.tvSetMain)
    public TextView tvSetMain;

    /**
     * ButterKnife.inject fills every annotated field from the inflated row here, so the fields are
     * ready before any bind call, and a missing id fails construction.
     */
    public KitchenViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }
}
