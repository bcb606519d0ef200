/*
 * Feeds a RecyclerView with one merchant header at position 0, followed by one row per product of
 * a MerchantResponse. getItemViewType picks the header type only for position 0.
 * onCreateViewHolder builds a MerchantHeaderView or inflates a product row to match that type.
 * onBindViewHolder maps adapter position p to product index p - 1. A product row slides in the
 * first time a higher index is bound, and its animation is cleared when the row leaves the window.
 */
package com.albetia.app.merchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.vo.MerchantResponse;
import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.view.MerchantHeaderView;
import com.albetia.common.util.ImageOptionsInfo;
import com.albetia.common.util.LogUtil;
import com.albetia.common.util.StringUtils;

public class MerchantHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {


    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private boolean isToday = true;
    private MerchantResponse mMerchantResponse;
    /**
     * Highest product index animated so far; starting at -1 lets index 0 animate on its first
     * bind.
     */
    private int lastPosition = -1;

    public MerchantHeadAdapter(MerchantResponse merchantResponse, boolean isToday) {
        this.mMerchantResponse = merchantResponse;
        this.isToday = isToday;
    }


    /**
     * Only swaps the reference and sends no notify, so the list shows the new data once the caller
     * calls a notify method.
     */
    public void setMerchant(MerchantResponse merchantResponse) {
        this.mMerchantResponse = merchantResponse;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }


    @Override
    public long getItemId(int position) {
        // The id is the adapter position itself, with no link to the product shown there.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_detail, parent, false);
            holder = new ProductViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            holder = new HeadHolder(new MerchantHeaderView(parent.getContext()));
        } else {
            // Any type other than the two constants is rejected at once.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            // Position 0 is the header, so adapter position 3 binds product index 2.
            onBindViewProductHolder((ProductViewHolder) holder, position - 1);
        } else if (holder instanceof HeadHolder) {
            onBindViewHeadHolder((HeadHolder) holder);
        } else {
            LogUtil.appError("onBindViewHolderonBindViewHolderonBindViewHolderonBindViewHolderonBindViewHolder");
        }
    }

    public void onBindViewProductHolder(final ProductViewHolder holder, int position) {
        // Runs only when getItemCount counted product rows, which needs both the response and its
        // product list to be non-null.
        Product product = mMerchantResponse.getProducts().get(position);
        holder.name.setText(product.getName());

        holder.soldCount.setText(product.getSoldCount() + "人尝过");
        holder.tags.setText(product.getTags());
        holder.price.setText(product.getPrice() + "");

        if (product.getMain()) {
            holder.main.setVisibility(View.VISIBLE);
        } else {
            holder.main.setVisibility(View.GONE);
        }
        if (!StringUtils.isBlank(product.getPictures())) {
            // Pictures hold a comma-separated list, and only the first entry is shown.
            String[] pics = StringUtils.split(product.getPictures(), ",");
            ImageLoader.getInstance().displayImage(pics[0], holder.picture, ImageOptionsInfo.getProductOptions());
            holder.picture.setOnClickListener(this);
        } else {
            // A recycled row drops the picture it showed and shows the default one.
            ImageLoader.getInstance().displayImage(null, holder.picture, ImageOptionsInfo.getProductOptions());
        }
        // Passes the product index, so lastPosition is compared in product indexes.
        setAnimation(holder.mainArea, position);
    }


    public void onBindViewHeadHolder(HeadHolder holder) {
        // The header stays as it was while no response is set.
        if (mMerchantResponse != null) {
            holder.header.setupMerchant(mMerchantResponse.getMerchant());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running slide-in so a recycled row doesn't start its next bind part way through
        // the animation.
        if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).mainArea.clearAnimation();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header; with no response or no product list only the header
        // remains. E.g. 3 products give 4 rows.
        return mMerchantResponse != null && mMerchantResponse.getProducts() != null ? mMerchantResponse.getProducts().size() + 1 : 1;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.main_area)
        public View mainArea;
        @InjectView(R.id.picture)
        public ImageView picture;
        @InjectView(R.id.name)
        public TextView name;
        @InjectView(R.id.soldCount)
        public TextView soldCount;
        @InjectView(R.id.isMain)
        public TextView main;
        @InjectView(R.id.tags)
        public TextView tags;
        @InjectView(R.id.price)
        public TextView price;
        @InjectView(R.id.restCount)
        public TextView restCount;
        @InjectView(R.id.subtract)
        public Button subtract;
        @InjectView(R.id.quantity)
        public TextView quantity;
        @InjectView(R.id.add)
        public Button add;

        /**
         * ButterKnife.inject fills the annotated fields from the row view, so they are all set
         * once the constructor returns.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    public class HeadHolder extends RecyclerView.ViewHolder {

        public MerchantHeaderView header;

        public HeadHolder(MerchantHeaderView itemView) {
            super(itemView);
            header = itemView;
        }
    }


    private void setAnimation(View viewToAnimate, int position) {
        // Scrolling back to an earlier row doesn't replay the animation. Binding indexes 0, 1 and
        // 2 animates each one, but binding 1 again does not, since 1 is not above 2.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);

            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
