/*
 * Reuses DeliverySaveCallback's result handling unchanged for the merchant form; it adds nothing
 * but the constructor.
 */
package com.albetia.app.merchant.ui;

/**
 * 提交成功：服务器返回的商家放在 "Merchant" 里带回并关闭页面；失败只关进度框，表单留着再试（与 DeliverySaveCallback 相同）
 */
class MerchantSubmitCallback extends DeliverySaveCallback {

    MerchantSubmitCallback(MerchantActivity activity) {
        super(activity);
    }
}
