/*
 * Keeps just one merchant id from a Merchant, using 0 when the merchant's rid is null; nothing
 * changes it afterwards.
 */
package com.albetia.model;

import com.albetia.api.vo.Merchant;

/**
 * 缓存的商户信息：评论等页面要用的商户 id
 */
public class MerchantInfo {
    private long merchantId;

    public MerchantInfo(Merchant merchant) {
        // 还没保存过的厨房没有 rid
        merchantId = merchant.getRid() != null ? merchant.getRid() : 0;
    }

    public long getMerchantId() {
        return merchantId;
    }
}
