/*
 * Lists account entries: the ListActivity base calls list for data, createHolder and bindHolder
 * for rows, and detachedHolder when a row leaves the window. All accounts come from one RPC call,
 * so loading more is switched off. Each row shows the account type and available balance, red
 * below zero, and slides in when its position passes the furthest one reached.
 */
package com.albetia.app.setting;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.albetia.api.facade.AccountFacade;
import com.albetia.api.vo.Account;
import com.albetia.app.R;
import com.albetia.common.util.RPCUtil;

import java.util.List;

public class TransrecordActivity extends ListActivity<Account, TransrecordActivity.InnerViewHolder> {
    /**
     * Highest row position animated so far; starting at -1 lets row 0 animate on its first bind.
     */
    private int lastPosition = -1;

    @Override
    public String getTitleName() {
        return "账户出入明细";
    }

    @Override
    public List<Account> list(int page) {
        // Stays null if the RPC call throws; page is not used, the call always fetches the full
        // account list.
        List<Account> list = null;
        try {
            list = RPCUtil.getRpcProxy(AccountFacade.class).accounts().getData();
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    protected boolean canLoadMore(){
        // No further pages are requested, since list ignores the page and would hand back the same
        // entries again.
        return false;
    }

    @Override
    public InnerViewHolder createHolder(ViewGroup parent, int viewType) {
        return new InnerViewHolder(mInflater.inflate(R.layout.item_transrecord, parent, false));
    }

    @Override
    public void bindHolder(InnerViewHolder holder, int position, Account acc) {
        // Concatenation with an empty string turns the type into text, giving "null" when there is
        // none.
        holder.title.setText(acc.getType() + "");
        holder.amount.setText((acc.getAvailableBalance()) + "元");
        // A balance of -5.0 shows "-5.0元" in red, while 0.0 and above show black; the black branch
        // is needed because a recycled row could still carry red.
        if(acc.getAvailableBalance() < 0.0){
            holder.amount.setTextColor(Color.RED);
        }else{
            holder.amount.setTextColor(Color.BLACK);
        }
        holder.mainArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Animation is decided per position, so a rebind of an already reached position does
        // nothing.
        setAnimation(holder.mainArea, position);
    }

    @Override
    public void detachedHolder(InnerViewHolder holder) {
        // Stops any running slide-in so a recycled row does not reappear partway through it.
        holder.mainArea.clearAnimation();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond the furthest reached animate: after reaching 10, scrolling back to
        // 3 shows it still.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * ViewHolder
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title)
        public TextView title;
        @InjectView(R.id.amount)
        public TextView amount;
        @InjectView(R.id.trans_date)
        public TextView trans_date;
        @InjectView(R.id.item_main)
        public View mainArea;

        public InnerViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        @OnClick(R.id.title)
        public void titleClick() {
            // Looks up the bound item by the holder's current adapter position and shows its type
            // as a long toast.
            toast(getItem(getAdapterPosition()).getType().toString(), Toast.LENGTH_LONG);
        }

        @OnClick(R.id.amount)
        public void amountClick() {
            // Shows getBalance, not the available balance the row displays.
            toast(getItem(getAdapterPosition()).getBalance() + "", Toast.LENGTH_LONG);
        }
    }
}
