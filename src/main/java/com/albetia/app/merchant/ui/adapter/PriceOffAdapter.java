/*
 * Shows one row per PriceOffRule, then one extra row that opens the create page. Both row types
 * share the item_price_off layout and RuleHolder, and onBindViewHolder picks the content from the
 * position. setRules copies the incoming list into the adapter's own list and redraws. Clicks hand
 * the host PriceOffActivity to PriceOffDetailActivity for either creating or editing.
 */
package com.albetia.app.merchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.api.vo.PriceOffRule;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.PriceOffActivity;
import com.albetia.app.merchant.ui.PriceOffDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 满减活动列表。点一行查看该活动，最后一行“新建满减活动”打开新建页
 */
public class PriceOffAdapter extends RecyclerView.Adapter<PriceOffAdapter.RuleHolder> {
    private static final int TYPE_RULE = 0;
    private static final int TYPE_CREATE = 1;

    private PriceOffActivity activity;
    /**
     * Owned by the adapter because setRules copies into it, so later changes to the caller's list
     * are not seen until setRules is called again.
     */
    private List<PriceOffRule> rules = new ArrayList<PriceOffRule>();

    public PriceOffAdapter(PriceOffActivity activity) {
        this.activity = activity;
    }

    /**
     * null 当作空列表
     */
    public void setRules(List<PriceOffRule> rules) {
        this.rules.clear();
        if (rules != null) {
            this.rules.addAll(rules);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last rule belong to the create row; with 2 rules, positions 0 and 1
        // are TYPE_RULE and position 2 is TYPE_CREATE.
        return position < rules.size() ? TYPE_RULE : TYPE_CREATE;
    }

    @Override
    public RuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_off, parent, false);
        return new RuleHolder(view);
    }

    @Override
    public void onBindViewHolder(RuleHolder holder, final int position) {
        // Holders are recycled across both row types, so each branch sets the visibility of date
        // and count itself; the rule branch turns them back to VISIBLE after a holder was last
        // used for the create row.
        if (getItemViewType(position) == TYPE_CREATE) {
            holder.title.setText("+ 新建满减活动");
            holder.date.setVisibility(View.GONE);
            holder.count.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PriceOffDetailActivity.startCreate(activity);
                }
            });
            return;
        }
        final PriceOffRule rule = rules.get(position);
        // For a rule with price 100 and offPrice 20 the title reads 满100减20.
        holder.title.setText("满" + rule.getPrice() + "减" + rule.getOffPrice());
        holder.date.setVisibility(View.VISIBLE);
        holder.date.setText(formatDate(rule.getBeginDate()) + " 至 " + formatDate(rule.getEndDate()));
        holder.count.setVisibility(View.VISIBLE);
        holder.count.setText("今日" + rule.getCurDateOrder() + "单，累计" + rule.getOrderCount() + "单");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the adapter position at bind time, captured by the listener and
                // passed on with the rule.
                PriceOffDetailActivity.startEdit(activity, rule, position);
            }
        });
    }

    private String formatDate(Date date) {
        // A null date yields an empty string, so a rule without a begin date shows only the
        // separator and the end date.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Override
    public int getItemCount() {
        // Always one more than the rule count, so an empty or null rule list still shows the
        // create row.
        return rules.size() + 1;
    }

    static class RuleHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView date;
        TextView count;

        RuleHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.price_off_title);
            date = (TextView) itemView.findViewById(R.id.price_off_date);
            count = (TextView) itemView.findViewById(R.id.price_off_count);
        }
    }
}
