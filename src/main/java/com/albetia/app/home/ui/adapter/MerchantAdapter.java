/*
 * Feeds a RecyclerView with merchant cards inflated from the merchant detail layout, each showing
 * the merchant's name and picture. Binding loads the picture through the given image loader and
 * sizes it to the screen width. A card slides in the first time a position beyond every earlier
 * one is bound, and detaching a card stops its animation.
 */
package com.albetia.app.home.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.vo.MerchantResponse;
import com.albetia.app.R;
import com.albetia.common.DeviceInfo;
import com.albetia.common.util.ImageOptionsInfo;

import java.util.ArrayList;
import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<MerchantViewHolder> {

    private List<MerchantResponse> merchants = new ArrayList<MerchantResponse>();

    private ImageLoader imageLoader;
    private LayoutInflater mInflater;
    private int lastPosition = -1;

    public MerchantAdapter(Context mContext, ImageLoader imageLoader) {
        mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
    }

    public void setMerchants(List<MerchantResponse> merchants) {
        this.merchants = merchants;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MerchantViewHolder(mInflater.inflate(R.layout.view_merchant_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position) {
        MerchantResponse merchant = merchants.get(position);
        holder.name.setText(merchant.getMerchant().getName());
        imageLoader.displayImage(merchant.getMerchant().getPictures(), holder.picture, ImageOptionsInfo.getProductOptions());
        holder.picture.setVisibility(View.VISIBLE);
        // The picture's height is set to the screen width, so it is as tall as the screen is wide.
        holder.picture.getLayoutParams().height = DeviceInfo.getInstance().getmScreenWidth();
        setAnimation(holder.mainArea, position);
    }

    @Override
    public void onViewDetachedFromWindow(MerchantViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running slide-in so the card does not resume it when it is recycled and shown
        // again.
        holder.mainArea.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return merchants != null ? merchants.size() : 0;
    }

    /**
     * lastPosition holds the highest position animated so far and starts at -1, so position 0
     * animates. After scrolling down to 5 and back up to 3, row 3 is not animated again because 3
     * is not above 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
