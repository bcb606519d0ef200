/*
 * Holds a merchant card's picture, name and root view as public fields, which ButterKnife fills
 * from the inflated card when the holder is constructed, so MerchantAdapter can write to them and
 * animate the root.
 */
package com.albetia.app.home.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.app.R;

public class MerchantViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.picture)
    public ImageView picture;
    @InjectView(R.id.name)
    public TextView name;
    @InjectView(R.id.item_main)
    public View mainArea;

    public MerchantViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
    }
}
