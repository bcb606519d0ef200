/*
 * Drives the merchant's kitchen home screen. onCreateView inflates the layout and wires its
 * listeners once, then reuses the same root view on later calls. Each onStart requests merchant
 * info through MerchantFacade with a callback holding this fragment and its handler, and starts
 * the bulletin pager, which onStop stops. bindKitchenData fills the order counts, turnover and
 * bulletins, and passes the merchant to bindMerchant. bindMerchant stores the merchant in the
 * merchant field and in AppInstance. The status dialog and the settings and event screens read
 * that field, and a Merchant returned by those screens is rebound in onActivityResult.
 */
package com.albetia.app.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.albetia.R;
import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.vo.KitchenResponse;
import com.albetia.api.vo.Merchant;
import com.albetia.api.vo.PlatformBulletin;
import com.albetia.app.AppInstance;
import com.albetia.app.home.util.BusinessStatusDialog;
import com.albetia.app.home.util.MoneyFormatter;
import com.albetia.app.home.ui.view.GridLayout;
import com.albetia.app.merchant.ui.EventActivity;
import com.albetia.app.merchant.ui.MerchantActivity;
import com.albetia.app.merchant.ui.ProductListActivity;
import com.albetia.app.setting.CommentActivity;
import com.albetia.common.image.DisplayOptions;
import com.albetia.common.image.ImageLoader;
import com.albetia.common.retrofit.ServiceFactory;
import com.albetia.commonui.widget.GuideDialog;
import com.albetia.commonui.widget.exviewpager.ExViewPager;
import com.albetia.model.MerchantInfo;

import java.util.List;

public class NewKitchenFragment extends HomeBaseFragment {
    @InjectView(R.id.root)
    LinearLayout mRoot;

    @InjectView(R.id.grid_layout)
    GridLayout mGridLayout;
    @InjectView(R.id.icon)
    ImageView mMerchantIcon;
    @InjectView(R.id.title)
    TextView mMerchantName;
    @InjectView(R.id.description)
    TextView mDescription;
    @InjectView(R.id.order_title)
    TextView mTodayOrderTitle;
    @InjectView(R.id.today_order)
    TextView mTodayOrderCount;
    @InjectView(R.id.tomorrow_order_title)
    TextView mBookOrderTitle;
    @InjectView(R.id.tomorrow_order)
    TextView mBookOrderCount;
    @InjectView(R.id.today_income)
    TextView mTodayTurnover;
    @InjectView(R.id.merchant_status)
    TextView mStatus;
    @InjectView(R.id.status_change)
    TextView mChangeStatus;
    @InjectView(R.id.message)
    View mMessage;
    @InjectView(R.id.bulletin_more)
    View mBulletinMore;
    @InjectView(R.id.bulletin_arrow)
    ImageView mBulletinArrow;
    @InjectView(R.id.pager)
    ExViewPager mPager;

    /**
     * Last merchant bound; it stays null until bindMerchant runs. showBusinessStatusDialog
     * dereferences it, so it expects a bind to have happened.
     */
    Merchant merchant;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView persists across calls, so inflating, wiring listeners and showing the loading
        // indicator happen only the first time.
        if (rootView == null) {
            inflateView(R.layout.fragment_new_kitchen, inflater, container);
            initViews();
            showProgress();
        }
        // A reused rootView may still be attached to its previous container. Android throws if a
        // view that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning from another screen refreshes the counts and the
        // status.
        loadMerchantInfo();
        // The pager's start and stop calls are paired with onStart and onStop.
        mPager.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPager.stop();
    }

    private void initViews() {
        // resIds and titleIds are parallel arrays passed together to setItems, so they must keep
        // the same length and order.
        int[] resIds =  new int[] {
                R.drawable.ic_kitchen_edit_shop_info,
                R.drawable.ic_kitchen_edit_product,
                R.drawable.ic_kitchen_manage_order,
                R.drawable.ic_kitchen_manage_comment,
                R.drawable.ic_kitchen_merchant_event
        };
        int[] titleIds = new int[] {
                R.string.kitchen_edit_shop_info,
                R.string.kitchen_edit_product,
                R.string.kitchen_manage_order,
                R.string.kitchen_manage_comment,
                R.string.kitchen_merchant_event
        };
        mGridLayout.setItems(resIds,titleIds);
        mGridLayout.setOnItemClickListener(new GridItemClickListener(this));

        // One shared listener instance handles all eight views below.
        StatusClickListener listener = new StatusClickListener(this);
        mChangeStatus.setOnClickListener(listener);
        mTodayOrderTitle.setOnClickListener(listener);
        mTodayOrderCount.setOnClickListener(listener);
        mBookOrderTitle.setOnClickListener(listener);
        mBookOrderCount.setOnClickListener(listener);
        mBulletinMore.setOnClickListener(listener);
        mBulletinArrow.setOnClickListener(listener);
        mMessage.setOnClickListener(listener);

        mPager.setOrientation(LinearLayout.VERTICAL);
        mPager.setHandleTouch(false);
    }

    private void showProgress() {
        showLoading("");
    }

    private void loadMerchantInfo() {
        MerchantFacade facade = ServiceFactory.create(MerchantFacade.class);
        facade.getMerchantInfo(new MerchantInfoCallback(this, handler));
    }

    void bindKitchenData(KitchenResponse response) {
        bindMerchant(response.getMerchant());

        // Appending "" turns the int into a String. Passing the int alone would make setText treat
        // it as a string resource id.
        mTodayOrderCount.setText(response.getTodayOrderCount() + "");
        mBookOrderCount.setText(response.getTomorrowOrderCount() + "");

        // The currency sign is the first character, so the span over [0, 1) shrinks only that sign
        // to 70% of the text size.
        SpannableString spannableString = new SpannableString("￥"+ MoneyFormatter.format(response.getTodayTurnover()));
        spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTodayTurnover.setText(spannableString);
        List<PlatformBulletin> bulletins = response.getPlatformBulletins();

        // Reads the page index before setAdapter replaces the adapter. It is restored without
        // animation only if the new list still has that index, so page 2 survives a reload with 3
        // bulletins but not one with 2.
        int position = mPager.getCurrentItem();
        mPager.setCycle(true);
        mPager.setAdapter(new BulletinPagerAdapter(this, bulletins));
        if (bulletins != null && bulletins.size() > position) {
            mPager.setCurrentItem(position, false);
        }
    }

    void bindMerchant(Merchant m) {
        // Every bind, including those from onActivityResult, also replaces the merchant info held
        // by AppInstance.
        AppInstance.getInstance().saveMerchantInfo(new MerchantInfo(m));
        merchant = m;
        if(merchant.getHeadPic() != null) {
            ImageLoader.displayImage(merchant.getHeadPic(), mMerchantIcon, DisplayOptions.defaultOptions());
        } else {
            // With no head picture, the first entry of the comma-separated pictures string is
            // shown; a string with no comma is used whole.
            ImageLoader.displayImage(merchant.getPictures().split(",")[0], mMerchantIcon, DisplayOptions.defaultOptions());
        }
        mMerchantName.setText(merchant.getName());

        // A closed merchant shows the closed label in the closed color whatever its business
        // status. Otherwise status 1, 2 and 3 map to the open, rest and busy labels. Any other
        // value leaves the previous text and color in place.
        if(merchant.getIsClosed()) {
            mStatus.setText("关店中");
            mStatus.setTextColor(mStatus.getResources().getColor(R.color.status_closed));
        } else {
            switch (merchant.getBusinessStatus()) {
                case 1:
                    mStatus.setText("营业中");
                    mStatus.setTextColor(mStatus.getResources().getColor(R.color.status_open));
                    break;
                case 2:
                    mStatus.setText("休息中");
                    mStatus.setTextColor(mStatus.getResources().getColor(R.color.status_rest));
                    break;
                case 3:
                    mStatus.setText("繁忙中");
                    mStatus.setTextColor(mStatus.getResources().getColor(R.color.status_busy));
                    break;
            }
        }
    }

    final void showBusinessStatusDialog() {
        // Uses merchant.getBusinessStatus(), so it must only be called after a merchant has been
        // bound.
        BusinessStatusCallback callback = new BusinessStatusCallback(this, handler);
        BusinessStatusDialog.show(getActivity(), merchant.getBusinessStatus(), callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were cancelled or carry no data are ignored.
        if (data == null) return;
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            // MerchantActivity and EventActivity both use this request code, so a Merchant extra
            // returned by either one is rebound at once, without waiting for the next reload.
            case KitchenFragment.UPDATE_MECHANT:
                Merchant m = (Merchant) data.getSerializableExtra("Merchant");
                if (m != null) {
                    bindMerchant(m);
                }
                break;
        }
    }

    final void openMerchantSettings() {
        Intent intent = new Intent(getActivity(), MerchantActivity.class);
        // Passes the merchant under the key "Merchant", the same key onActivityResult reads back.
        intent.putExtra("Merchant", merchant);
        startActivityForResult(intent, KitchenFragment.UPDATE_MECHANT);
    }

    final void openProductList() {
        startActivity(new Intent(getActivity(), ProductListActivity.class));
    }

    final void openComment() {
        startActivity(new Intent(getActivity(), CommentActivity.class));
    }

    final void openEvents() {
        Intent intent = new Intent(getActivity(), EventActivity.class);
        intent.putExtra("Merchant", merchant);
        startActivityForResult(intent, KitchenFragment.UPDATE_MECHANT);
    }

    final void showNewVersionGuide() {
        // The flag is saved right after the dialog is shown, so later calls skip it. The
        // getActivity check skips it while the fragment is detached.
        if (!AppInstance.getInstance().getSettings().isShowNewVersionGuide() && getActivity() != null) {
            GuideDialog guideDialog = new GuideDialog(getActivity());
            guideDialog.setImageResource(R.drawable.bg_new_version_guide);
            guideDialog.setOnDismissListener(new GuideDismissListener(this,guideDialog));
            guideDialog.show();
            AppInstance.getInstance().getSettings().saveShowNewVersionGuide(true);
        }
    }
}
