/*
 * Lists transaction records in a RecyclerView with a name, an operation date and a signed, colored
 * amount. setList swaps in the backing list, and onBindViewHolder reads it by position. A null
 * list counts as empty. The sign and color come from the transaction type divided by 1000.
 */
package com.albetia.app.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.albetia.api.vo.TransactionFlow;
import com.albetia.app.R;
import com.albetia.app.home.utils.NumberUtils;
import com.albetia.common.util.DateUtil;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionViewHolder> {

    /**
     * Used to read the amount colors.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<TransactionFlow> mList;

    public TransactionAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Only swaps the reference. No change notification is sent here, so the caller must refresh
     * the adapter.
     */
    public void setList(List<TransactionFlow> list) {
        mList = list;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(mInflater.inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        TransactionFlow item = mList.get(position);
        holder.transName.setText(item.getTransactionName());
        holder.opDate.setText(DateUtil.transferDateToString(item.getOperateDate()));
        // A quotient of 1 (for example, type 1000) shows the amount with "+" in red. A quotient of
        // 2 (for example, type 2000) shows it with "-" in grey. Any other quotient (for example,
        // type 0) shows the bare amount in grey. Every branch sets the color, so recycled rows
        // never keep an earlier one.
        if (item.getTransactionType() / 1000 == 1) {
            holder.amount.setText("+"+ NumberUtils.transferDoubleToString(item.getAmount())+"元");
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.red_ff460d));
        } else if (item.getTransactionType() / 1000 == 2) {
            holder.amount.setText("-"+NumberUtils.transferDoubleToString(item.getAmount())+"元");
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.grey_949596));
        } else {
            holder.amount.setText(NumberUtils.transferDoubleToString(item.getAmount())+"元");
            holder.amount.setTextColor(mContext.getResources().getColor(R.color.grey_949596));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
