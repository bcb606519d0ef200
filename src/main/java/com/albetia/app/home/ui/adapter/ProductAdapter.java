/*
 * Fills a list of product cards for a merchant's menu and reuses row views through a
 * ProductViewHolder kept in each view's tag. getView writes the picture, name, tags, sales, price,
 * supply, portion and booking-notice text. It also toggles the signature-dish, availability and
 * edit/recover areas from the product's flags. Taps on edit, available and main go to the
 * KitchenFragment given to the second constructor. That fragment either opens the editor for a
 * result or receives the flipped flag with the row position and product id.
 */
package com.albetia.app.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.home.ui.fragment.KitchenFragment;
import com.albetia.app.home.utils.NumberUtils;
import com.albetia.app.merchant.ui.ProductActivity;
import com.albetia.common.util.ImageOptionsInfo;

import java.util.List;

/**
 * @Description:TODO(商品适配器)
 */
public class ProductAdapter extends BaseAdapter {

    private Context mContext;
    private List<Product> products;
    /**
     * Set only by the three-argument constructor. The edit, available and main click handlers all
     * call through it.
     */
    private KitchenFragment fragment;

    private ImageLoader mImageLoader;

    public ProductAdapter(Context context,List<Product> products){
        this.mContext = context;
        this.products = products;
        mImageLoader = ImageLoader.getInstance();
    }

    public ProductAdapter(KitchenFragment fragment,Context context,List<Product> products){
        this(context,products);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return products != null?products.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the Product, so callers must read products directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        // A new row is inflated and its holder stored as the tag only when no recycled view is
        // offered; otherwise the holder in the tag is reused.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product,parent,false);
            holder = new ProductViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ProductViewHolder)convertView.getTag();
        }
        final Product product = products.get(position);
        // Pictures is a comma-separated list, and only the first entry is shown. For example,
        // "a.jpg,b.jpg" displays a.jpg. No pictures show the empty-picture image.
        if(product.getPictures() != null){
            String pictures[] = product.getPictures().split(",");
            mImageLoader.displayImage(pictures[0],holder.mFoodPic, ImageOptionsInfo.getProductOptions());
        }else{
            mImageLoader.displayImage(null,holder.mFoodPic, ImageOptionsInfo.getProductOptions());
        }
        holder.mName.setText(product.getName());
        holder.mTag.setText(product.getTags());
        holder.mSoldCount.setText("总售出" + product.getSoldCount() + "笔");
        holder.mPrice.setText("￥" + NumberUtils.transferDoubleToString(product.getPrice()));
        holder.mSupply.setText("可供" + product.getSupplyPerDay() + "份");

        // Each flag branch sets every affected view in both cases because a recycled row keeps the
        // previous product's state.
        if(product.isMain()){
            holder.mMainMark.setVisibility(View.VISIBLE);
            holder.mMain.setText("已设为招牌");
            holder.mMain.setTextColor(mContext.getResources().getColor(R.color.a949596));
        }else{
            holder.mMainMark.setVisibility(View.GONE);
            holder.mMain.setText("设为招牌");
            holder.mMain.setTextColor(mContext.getResources().getColor(R.color.grey_6e686a));
        }

        if(product.isAvailable()){  //下架
            holder.mAvailablePic.setVisibility(View.GONE);
            holder.mAvailable.setText("下架");
        }else{  //上架
            holder.mAvailablePic.setVisibility(View.VISIBLE);
            holder.mAvailable.setText("上架");
        }
        // Portion suffix: an empty portion or the whole-portion value shows nothing, and any other
        // value X shows "/X".
        if(TextUtils.isEmpty(product.getDeal()) || product.getDeal().equals("整份")){
            holder.mDeal.setText("");
        }else{
            holder.mDeal.setText("/" + product.getDeal());
        }

        // Hours of notice from 1 to 23 are shown as hours, so 5 gives "提前5小时预订". A value of 24 or
        // more, such as 48, is shown as one day, and 0 or less hides the label.
        if(product.getAheadOfTime() > 0){
            holder.mAheadTime.setVisibility(View.VISIBLE);
            if(product.getAheadOfTime() < 24){
                holder.mAheadTime.setText("提前" + product.getAheadOfTime() + "小时预订");
            }else{
                holder.mAheadTime.setText("提前1天预订");
            }
        }else{
            holder.mAheadTime.setVisibility(View.GONE);
        }
        // Copied to a final local so the anonymous listener can capture it.
        final int pos = position;
        // One listener serves all three buttons and branches on the id of the tapped view.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.edit:
                        Intent intent = new Intent(mContext, ProductActivity.class);
                        intent.putExtra("Product",product);
                        intent.putExtra("Edit_Position", pos);
                        // Started from the fragment, so the fragment's onActivityResult receives
                        // EDIT_PRODUCT, with the row position in the extras.
                        fragment.startActivityForResult(intent, KitchenFragment.EDIT_PRODUCT);
                        break;
                    case R.id.available:
                        // Sends the opposite of the current state as 1 or 0; an available product
                        // sends 0.
                        int isAvailable = !product.isAvailable() ? 1 : 0;
                        fragment.setAvailable(pos, product.getId(), isAvailable);
                        break;
                    case R.id.main:
                        boolean mainProduct = !product.isMain();
                        // The signature flag flips the same way, so a product already marked main
                        // sends 0.
                        fragment.setMainProduct(pos,product.getId(),mainProduct ? 1 : 0);
                        break;
                }
            }
        };
        holder.mEdit.setOnClickListener(l);
        holder.mAvailable.setOnClickListener(l);
        holder.mMain.setOnClickListener(l);

        // Removed products replace the edit buttons with the recover area.
        if(product.isRemoved()){
            holder.mEditArea.setVisibility(View.GONE);
            holder.mRecoverArea.setVisibility(View.VISIBLE);
        }else{
            holder.mEditArea.setVisibility(View.VISIBLE);
            holder.mRecoverArea.setVisibility(View.GONE);
        }
        return convertView;
    }

}
