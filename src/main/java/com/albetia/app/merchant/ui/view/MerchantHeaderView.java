/*
 * Header view that inflates its own layout into itself, binds the indicator row and the name text
 * with Butter Knife, and shows a merchant's name once setupMerchant is given one.
 */
package com.albetia.app.merchant.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.api.vo.Merchant;
import com.albetia.app.R;

import java.util.ArrayList;
import java.util.List;

public class MerchantHeaderView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private List<ImageView> indicators = new ArrayList<ImageView>();
    private Merchant merchant;
    @InjectView(R.id.radioGroup)
    LinearLayout indicatorLayout;
    @InjectView(R.id.textView38)
    TextView name;
    private Context mContext;

    public MerchantHeaderView(Context context) {
        super(context);
        mContext = context;
        // Inflates with this view as the parent, so the layout's children become this view's
        // children; the injection on the next line finds its views among them and would fail if
        // run before this step.
        LayoutInflater.from(context).inflate(R.layout.view_merchant_head, this);
        ButterKnife.inject(this);
        initView(context);
        initEvent(context);
    }

    public MerchantHeaderView(Context context, AttributeSet attrs) {
        // Delegates to the one-argument constructor, so inflation and binding happen exactly once;
        // the XML attributes are not handed to the superclass.
        this(context);
        mContext = context;
    }

    public void setupMerchant(Merchant vo) {
        this.merchant = vo;
        // vo must not be null, and name is only usable after the constructor has injected it.
        name.setText(vo.getName());
    }


    private void initView(Context context) {

    }

    private void initEvent(Context context) {
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateIndicator(Context context) {
    }

}
