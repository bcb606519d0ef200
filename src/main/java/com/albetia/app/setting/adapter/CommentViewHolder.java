/*
 * Holds the views of one comment row, bound by id through ButterKnife when the holder is built.
 * The fields are public so CommentAdapter can fill them directly in onBindViewHolder. split is the
 * divider that is shown together with reply.
 */
package com.albetia.app.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.commonui.widget.imageview.round.RoundedImageView;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.item_main)
    public LinearLayout itemMain;

    @InjectView(R.id.ivIcon)
    public RoundedImageView ivIcon;

    @InjectView(R.id.tvName)
    public TextView tvName;

    @InjectView(R.id.rbStars)
    public RatingBar rbStars;

    @InjectView(R.id.tvDesc)
    public TextView tvDesc;

    @InjectView(R.id.tvTime)
    public TextView tvTime;

    @InjectView(R.id.reply)
    public TextView reply;

    @InjectView(R.id.split)
    public View split;

    public CommentViewHolder(View itemView) {
        super(itemView);
        // Fills every annotated field from itemView, so a missing id fails here rather than at
        // bind time.
        ButterKnife.inject(this,itemView);
    }
}
