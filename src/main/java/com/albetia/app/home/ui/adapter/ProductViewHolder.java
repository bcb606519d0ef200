/*
 * Holds the views of one product row, so adapters can refill a recycled row without searching the
 * view tree again. The constructor has ButterKnife fill every annotated field from the given row
 * view by matching each id to its field.
 */
package com.albetia.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.app.R;

public class ProductViewHolder {

    @InjectView(R.id.food_pic)
    ImageView mFoodPic;
    @InjectView(R.id.available_pic)
    ImageView mAvailablePic;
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
    @InjectView(R.id.edit)
    TextView mEdit;
    @InjectView(R.id.available)
    TextView mAvailable;
    @InjectView(R.id.main)
    TextView mMain;
    @InjectView(R.id.edit_area)
    LinearLayout mEditArea;
    @InjectView(R.id.recover)
    TextView mRecover;
    @InjectView(R.id.recover_area)
    LinearLayout mRecoverArea;

    @InjectView(R.id.supply)
    TextView mSupply;
    /**
     * The adapters only change its visibility, so a plain View suffices.
     */
    @InjectView(R.id.main_mark)
    View mMainMark;

    @InjectView(R.id.deal)
    TextView mDeal;

    /**
     * Must receive a view inflated from the product row layout, because binding requires every
     * annotated id.
     */
    public ProductViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

}
