/*
 * Lists a merchant's products in the shared product-row layout and lets the merchant restore
 * removed ones. getView fills each row the same way as the kitchen product list but wires only the
 * recover button. A tap calls recoverProduct, which shows the activity's progress dialog and sends
 * the product id to MerchantFacade through RetrofitUtil. On success it clears the removed flag,
 * moves the product from products into recover and redraws. The activity can read the restored
 * products through getRecover.
 */
package com.albetia.app.home.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.home.utils.NumberUtils;
import com.albetia.app.merchant.ui.RecoverProductActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.ImageOptionsInfo;

import java.util.ArrayList;
import java.util.List;

public class RecoverProductAdapter extends BaseAdapter{

    private List<Product> products;
    /**
     * Typed as the concrete activity because it supplies the inflater and resources and also shows
     * and dismisses the progress dialog.
     */
    private RecoverProductActivity mContext;
    /**
     * Collects the products restored while this adapter lives. getRecover returns this same list,
     * so later restores show up in it.
     */
    private ArrayList<Product> recover = new ArrayList<>();
    private ImageLoader mImageLoader;


    public RecoverProductAdapter(RecoverProductActivity context, List<Product> products){
        this.mContext = context;
        this.products = products;
        mImageLoader = ImageLoader.getInstance();
    }

    public ArrayList<Product> getRecover(){
        return recover;
    }

    @Override
    public int getCount() {
        return (products == null)?0:products.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike ProductAdapter, this returns the Product itself, while getItemId gives 0 for
        // every row.
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product, parent,false);
            holder = new ProductViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ProductViewHolder)convertView.getTag();
        }
        final Product product = products.get(position);
        // Null pictures pass null to the loader; otherwise the image shown is the text before the
        // first comma.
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

        if(TextUtils.isEmpty(product.getDeal()) || product.getDeal().equals("整份")){
            holder.mDeal.setText("");
        }else{
            holder.mDeal.setText("/" + product.getDeal());
        }

        // Notice of 1 to 23 hours is shown in hours and 24 or more as one day; 0 or less hides the
        // label.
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
        final int pos = position;
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    // Only mRecover is given this listener; the edit, available and main buttons
                    // get none in this list.
                    case R.id.recover:
                        recoverProduct(pos);
                        break;
                }
            }
        };
        holder.mRecover.setOnClickListener(l);

        // Rows of removed products show the recover area, and other rows show the edit area.
        if(product.isRemoved()){
            holder.mEditArea.setVisibility(View.GONE);
            holder.mRecoverArea.setVisibility(View.VISIBLE);
        }else{
            holder.mEditArea.setVisibility(View.VISIBLE);
            holder.mRecoverArea.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The position is captured at tap time and resolved against products again when the reply
     * arrives. The product updated and removed is whichever one sits at that index at that moment.
     */
    private void recoverProduct(final int position){
        long productId = products.get(position).getId();
        // Both the success and the failure callbacks dismiss this dialog.
        mContext.showProgressDialog("正在发送请求");
        RetrofitUtil.getService(MerchantFacade.class).recoverProduct(productId, new BaseCallback<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult result) {
                mContext.dismissProgressDialog();
                // Clears the removed flag before moving the product, so the restored entry in
                // recover reads as live. products.remove also shrinks the list the caller passed
                // in, because the adapter keeps that same reference.
                Product product = products.get(position);
                product.setRemoved(false);
                recover.add(product);
                products.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // On failure, products and recover stay unchanged.
                mContext.dismissProgressDialog();
            }
        });
    }
}
