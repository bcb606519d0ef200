/*
 * Feeds a RecyclerView with product rows, each bound into a KitchenViewHolder inflated from the
 * food-list layout. The caller passes the image loader to the constructor and the product list to
 * setProducts. onBindViewHolder then reads the product at the bound position and writes its
 * picture, name, counts, price, summary and signboard state into the holder. Item ids equal
 * positions. A nested header holder class binds a separate set of views by id.
 */
package com.albetia.app.home.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.common.util.ImageOptionsInfo;
import com.albetia.commonui.widget.imageview.round.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class KitchenAdapter extends RecyclerView.Adapter<KitchenViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;


    /**
     * Starts empty so the count is zero before any list is set, and getItemCount also treats a
     * null list as zero rows.
     */
    private List<Product> products = new ArrayList<Product>();

    private ImageLoader imageLoader;
    private LayoutInflater mInflater;
    private int lastPosition = -1;

    public KitchenAdapter(Context mContext, ImageLoader imageLoader) {
        mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
    }

    /**
     * Stores the caller's list as given, without copying it, and nothing here redraws, so the
     * caller refreshes the adapter after setting it.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so a product gets a different id whenever it moves in the list.
        return position;
    }

    @Override
    public KitchenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, and every row inflates the same food-list layout.
        return new KitchenViewHolder(mInflater.inflate(R.layout.yami_item_food_list, parent, false));
    }

    @Override
    public void onBindViewHolder(KitchenViewHolder holder, int position) {
        // Position must be below the list size, which getItemCount guarantees for positions the
        // RecyclerView asks for.
        Product product = products.get(position);
        // Only the first comma-separated picture is shown; for example, "a.jpg,b.jpg" loads
        // "a.jpg". A null picture string shows the empty-picture image.
        if (product.getPictures() != null) {
            String[] pictures = product.getPictures().split(",");
            imageLoader.displayImage(pictures[0], holder.ivFood, ImageOptionsInfo.getProductOptions());
        } else {
            imageLoader.displayImage(null, holder.ivFood, ImageOptionsInfo.getProductOptions());
        }
        holder.tvFoodName.setText(product.getName());
        holder.tvFoodSell.setText("总售出" + product.getSoldCount() + "笔");
        holder.tvAvailNum.setText("可供" + product.getRestCount() + "笔");
        holder.tvPrice.setText("￥" + product.getPrice());
        holder.tvFoodDetail.setText(product.getSummary());

        // Main products show the signboard marker, and others hide it with GONE so it takes no
        // space in the row.
        if (product.getMain()) {
            holder.tvMain.setVisibility(View.VISIBLE);
            holder.tvSetMain.setText("已设为招牌");
        } else {
            holder.tvMain.setVisibility(View.GONE);
            holder.tvSetMain.setText("设为招牌");
            holder.tvSetMain.setEnabled(true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(KitchenViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on the row so a recycled holder does not carry it onto
        // its next position.
        holder.mainArea.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }


    /**
     * Header row holder whose six view fields are filled by ButterKnife as soon as it is
     * constructed, so its layout must contain all six ids.
     */
    class VHHeader extends RecyclerView.ViewHolder {

        @InjectView(R.id.ivIcon)
        RoundedImageView ivIcon;
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvStatus)
        TextView tvStatus;
        @InjectView(R.id.tvVerifyStatus)
        TextView tvVerifyStatus;
        @InjectView(R.id.tvTime)
        TextView tvTime;
        @InjectView(R.id.btnClose)
        Button btnClose;

        public VHHeader(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
