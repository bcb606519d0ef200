/*
 * Shows a loading indicator and asks MerchantFacade to disable the rule held in activity.rule, by
 * its id. The shared PriceOffSubmitHandler then closes the indicator and, on success, finishes the
 * page with RESULT_OK.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.common.retrofit.ServiceFactory;

/**
 * 使正在查看的活动失效
 */
class PriceOffDisableClickListener implements View.OnClickListener {
    private PriceOffDetailActivity activity;
    private PriceOffSubmitHandler handler;

    PriceOffDisableClickListener(PriceOffDetailActivity activity, PriceOffSubmitHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading("");
        ServiceFactory.create(MerchantFacade.class).disablePriceOffRule(activity.rule.getId(), handler);
    }
}
