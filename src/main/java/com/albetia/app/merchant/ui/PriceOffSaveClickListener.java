/*
 * Save button for a new price-off rule. When validateInput returns false, nothing is sent and no
 * loading indicator appears. Otherwise buildRequest supplies the body for addPriceOffRule, and
 * PriceOffSubmitHandler handles the reply.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.common.retrofit.ServiceFactory;

/**
 * 保存新活动：校验通过才提交
 */
class PriceOffSaveClickListener implements View.OnClickListener {
    private PriceOffDetailActivity activity;
    private PriceOffSubmitHandler handler;

    PriceOffSaveClickListener(PriceOffDetailActivity activity, PriceOffSubmitHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            activity.showLoading("");
            ServiceFactory.create(MerchantFacade.class).addPriceOffRule(activity.buildRequest(), handler);
        }
    }
}
