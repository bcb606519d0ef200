/*
 * Renders one product card: cover image, name, tags, sold count, price, daily supply, and markers
 * for main, new, deal and advance-order time. The constructor inflates the layout and then injects
 * the fields through the generated injector. setProduct rewrites each text and visibility from the
 * product.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.home.util.MoneyFormatter;
import com.albetia.common.util.DisplayOptions;
import com.albetia.common.util.ImageLoader;

public class ProductView extends RelativeLayout {

    @InjectView(R.id.food_pic)
    ImageView mFoodPic;
    @InjectView(R.id.price)
    TextView mPrice;
    @InjectView(R.id.name)
    TextView mName;
    @InjectView(R.id.tag)
    TextView mTag;
    @InjectView(R.id.sold_count)
    TextView mSoldCount;
    @InjectView(R.id.ahead_time)
    TextView mAheadTime;
    @InjectView(R.id.supply)
    TextView mSupply;
    @InjectView(R.id.main_mark)
    View mMainMark;
    @InjectView(R.id.new_mask)
    View mNewMask;
    @InjectView(R.id.deal)
    TextView mDeal;

    public ProductView(Context context) {
        this(context, null);
    }

    public ProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must run before ButterKnife.inject, which looks up these inflated children by id.
        LayoutInflater.from(context).inflate(2130903191, this, true);
        ButterKnife.inject(this);
    }

    /**
     * product must be non-null; unlike ProductSpecialView.setProduct, this dereferences it at
     * once.
     */
    public void setProduct(Product product) {
        // When pictures is null, no load starts and mFoodPic keeps whatever it showed before. For
        // "a,b" the first piece "a" is loaded.
        if (product.getPictures() != null) {
            // the first of the comma-separated pictures is the cover
            ImageLoader.display(product.getPictures().split(",")[0], mFoodPic, DisplayOptions.defaultOptions());
        }
        mName.setText(product.getName());
        mTag.setText(product.getTags());
        mSoldCount.setText("总售出"+product.getSoldCount()+"笔");
        mPrice.setText("￥" + MoneyFormatter.format(product.getPrice()));
        // Unlike the price, supply is concatenated as is, without MoneyFormatter.
        mSupply.setText("可供" + product.getSupplyPerDay() + "份");
        if(product.isMain()) {
            mMainMark.setVisibility(View.VISIBLE);
        } else {
            mMainMark.setVisibility(View.GONE);
        }

        if(product.getIsNew()) {
            mNewMask.setVisibility(View.VISIBLE);
        } else {
            mNewMask.setVisibility(View.GONE);
        }

        // The deal label is hidden when the deal is empty or equals one fixed value; any other
        // value is shown as its own text.
        if (TextUtils.isEmpty(product.getDeal()) || product.getDeal().equals("整份")) {
            mDeal.setVisibility(View.GONE);
        } else {
            mDeal.setVisibility(View.VISIBLE);
            mDeal.setText(product.getDeal());
        }


        // Values of 1 to 23 are shown as hours, so 5 gives the hour text with 5. Any value of 24
        // or more, such as 48, shows the fixed one-day text. Zero or negative hides the label.
        if (product.getAheadOfTime() > 0) {
            mAheadTime.setVisibility(View.VISIBLE);
            if (product.getAheadOfTime() < 24) {
                mAheadTime.setText("提前" + product.getAheadOfTime()+"小时");
            } else {
                mAheadTime.setText("提前1天");
            }
        } else {
            mAheadTime.setVisibility(View.GONE);
        }
    }
}
