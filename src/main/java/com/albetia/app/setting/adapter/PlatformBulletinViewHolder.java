/*
 * Holds one bulletin row's title, clickable main area, type icon and date views, bound from the
 * inflated item view as soon as the holder is built.
 */
package com.albetia.app.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.app.R;

class PlatformBulletinViewHolder extends RecyclerView.ViewHolder {
    /**
     * 标题
     */
    @InjectView(R.id.tv_title)
    public TextView title;
    /**
     * 主区域
     */
    @InjectView(R.id.main_area)
    public View mainArea;
    /**
     * 类型
     */
    @InjectView(R.id.type)
    public ImageView type;
    /**
     * 日期
     */
    @InjectView(R.id.tv_datetime)
    public TextView time;

    /**
     * Injection runs right after super, so all four fields are set before any bind call touches
     * them.
     */
    public PlatformBulletinViewHolder(View itemView) {
        super(itemView);

        //Inject
        ButterKnife.inject(this, itemView);
    }
}
