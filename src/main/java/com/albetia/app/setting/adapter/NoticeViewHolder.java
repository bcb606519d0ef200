/*
 * Holds the views of one notice row, bound by id through ButterKnife when the holder is built.
 * NoticeAdapter fills title, description, the type icon and time. mainArea holds the row container
 * from item_main.
 */
package com.albetia.app.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.app.R;

public class NoticeViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.title)
    public TextView title;

    @InjectView(R.id.description)
    public TextView description;

    @InjectView(R.id.item_main)
    public View mainArea;

    @InjectView(R.id.type)
    public ImageView type;

    @InjectView(R.id.time)
    public TextView time;

    public NoticeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this,itemView);
    }
}
