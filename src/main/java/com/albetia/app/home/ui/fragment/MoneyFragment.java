/*
 * Shows an account summary (amount awaiting confirmation, withdrawable amount, balance, turnover
 * and bank card number) with pull-to-refresh, plus an optional banner that advances by itself. The
 * root view is inflated and bound once and then reused by later onCreateView calls. Each onStart
 * triggers an automatic refresh, whose handler runs loadData; the server callback fills the text
 * views and stores the bank card on the App. The banner list comes from remote config parameters
 * read once in initEvent; onStart starts an 8-second paging loop on mHandler, which onStop and
 * onDestroy cancel.
 */
package com.albetia.app.home.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.umeng.analytics.MobclickAgent;
import com.albetia.api.facade.AccountFacade;
import com.albetia.api.vo.AccountSummary;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.home.ui.adapter.BannerAdapter;
import com.albetia.app.setting.SettingManager;
import com.albetia.app.setting.TransactionActivity;
import com.albetia.common.LogCatLog;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.commonui.widget.ClumsyIndicator;
import com.albetia.commonui.widget.CommonTitleBar;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;
import com.albetia.receiver.PushObject;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class MoneyFragment extends MainFragment {
    @InjectView(R.id.tv_wait_confirm)
    TextView waitConfirmAmount;
    @InjectView(R.id.tv_withdraw)
    TextView withdrawAmount;
    @InjectView(R.id.tv_balance)
    TextView balanceAmount;
    @InjectView(R.id.turnover)
    TextView turnover;
    @InjectView(R.id.cardNum)
    TextView cardNum;
    @InjectView(R.id.refresh)
    PtrDefaultFrameLayout mRefreshLayout;

    @InjectView(R.id.title_layout)
    CommonTitleBar titleBar;
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.banner)
    FrameLayout banner;
    @InjectView(R.id.indicator)
    ClumsyIndicator mIndicator;
    /**
     * Runs the banner paging loop; clearing all its callbacks is how the loop is stopped.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null when the banner is hidden, which keeps onStart from starting the paging loop.
     */
    List<PushObject> bannerList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A view can have only one parent, so a reused root must be detached from the container it
        // was last added to before it is returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.yami_fragment_money, null);
            ButterKnife.inject(this, rootView);
            // initViews sets up the refresh handler that onStart relies on, and initEvent fills
            // bannerList before the first onStart reads it.
            initViews();
            initEvent();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The refresh is posted to run 150 ms later instead of now; autoRefresh then calls
        // onRefreshBegin, which runs loadData.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh(true);
            }
        }, 150);
        // The size check also keeps the modulo in the loop from dividing by zero.
        if (bannerList != null && bannerList.size() != 0) {
            // A restart replaces the running loop instead of adding a second one.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Wraps to the first page after the last; with 3 banners and item 2 showing,
                    // (2 + 1) % 3 = 0.
                    pager.setCurrentItem((pager.getCurrentItem() + 1) % bannerList.size());
                    if (mHandler != null) {
                        // The runnable reposts itself, so one post keeps the banner moving every 8
                        // seconds until the handler is cleared.
                        mHandler.postDelayed(this, 8 * 1000);
                    }
                }
            }, 8 * 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the card held on the App so a card stored while this fragment was paused shows
        // without waiting for a refresh.
        if (App.getApp().getBankCard() != null) {
            cardNum.setText(App.getApp().getBankCard().getCardNo());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The banner loop runs only while started; onStart posts it again.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initViews() {


        // The header's last-updated time is tracked per this fragment.
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransactionActivity.startActivity(getActivity());
            }
        });

    }
    private void initEvent(){
        String bannerData = MobclickAgent.getConfigParams(getActivity(), "banner");
        String showBanner = MobclickAgent.getConfigParams(getActivity(), "show_banner");
        LogCatLog.e("showBanner",showBanner);
        // The banner shows only when banner data is present and show_banner is exactly "1"; any
        // other value hides it.
        if (!TextUtils.isEmpty(bannerData)&&showBanner.equals("1")) {
             // The config value is parsed as a JSON array of PushObject items, one pager page
             // each.
             bannerList = JSON.parseObject(bannerData, new TypeReference<List<PushObject>>() {});
            BannerAdapter adapter = new BannerAdapter(bannerList, getActivity());
            pager.setAdapter(adapter);
            mIndicator.setViewPager(pager);
        }else{
            // Hidden banners leave bannerList null, so no paging loop runs.
            banner.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        RetrofitUtil.getService(AccountFacade.class)
                .accountSummary(new BaseCallback<BaseResult<AccountSummary>>() {
                    @Override
                    public void onSuccess(BaseResult<AccountSummary> result) {
                        // The pull header is closed before the views are filled.
                        mRefreshLayout.refreshComplete();
                        AccountSummary as = result.getData();
                        // Two decimals are shown, for example 12.5 becomes "12.50".
                        waitConfirmAmount.setText(String.format("%.2f",as.getWaitConfirmAmount()));
                        withdrawAmount.setText(String.format("%.2f",as.getWithdrawAmount()));
                        // A null cash amount shows as "0.00".
                        if (as.getCashAmount() != null) {
                            balanceAmount.setText(String.format("%.2f",as.getCashAmount()));
                        } else {
                            balanceAmount.setText("0.00");
                        }
                        turnover.setText(String.format("%.2f", as.getTurnover()));
                        // The App's card is replaced even when the summary has none, but the card
                        // text then keeps its previous value.
                        App.getApp().setBankCard(as.getBankCard());
                        if (App.getApp().getBankCard() != null) {
                            cardNum.setText(App.getApp().getBankCard().getCardNo());
                        }
                    }

                    @Override
                    public void onFailure() {
                        // On failure only the header closes; every amount keeps whatever it showed
                        // before.
                        mRefreshLayout.refreshComplete();
                    }
                });
    }

    /**
     * Called through the injector's debouncing click listener on the set-card row.
     */
    @OnClick(R.id.line_set_card)
    public void setBankCard() {
        SettingManager.getInst().gotoAddBankCard(getActivity());
    }

}
