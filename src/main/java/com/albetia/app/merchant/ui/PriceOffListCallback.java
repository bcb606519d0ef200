/*
 * Handles the reply to a price-off list request. Both branches call finishLoading first, so the
 * refresh header and progress dialog close however the request ends.
 */
package com.albetia.app.merchant.ui;

import com.albetia.api.vo.PriceOffRule;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;

import java.util.List;

/**
 * 满减列表的结果：填入列表（没有活动时列表里只有“新建满减活动”一行），出错时显示出错页，点一下重试；
 * 都要收起下拉和进度框
 */
class PriceOffListCallback extends BaseCallback<BaseResult<List<PriceOffRule>>> {
    private PriceOffListView listView;

    PriceOffListCallback(PriceOffListView listView) {
        this.listView = listView;
    }

    @Override
    public void onSuccess(BaseResult<List<PriceOffRule>> result) {
        finishLoading();
        // getData() is passed to the adapter unchanged, with no null check here.
        listView.adapter.setRules(result.getData());
        listView.mEmpty.showContent();
    }

    @Override
    public void onFailure() {
        finishLoading();
        listView.mEmpty.showError();
    }

    private void finishLoading() {
        listView.mRefreshLayout.refreshComplete();
        listView.activity.dismissProgressDialog();
    }
}
