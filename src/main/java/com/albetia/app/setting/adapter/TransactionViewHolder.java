/*
 * Holds the name, date and amount views of one transaction row, bound by id through ButterKnife in
 * the constructor. The fields are package-private and are read by TransactionAdapter in the same
 * package.
 */
package com.albetia.app.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.app.R;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

    @InjectView(R.id.trans_name)
    TextView transName;

    @InjectView(R.id.date)
    TextView opDate;

    @InjectView(R.id.amount)
    TextView amount;

    public TransactionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
