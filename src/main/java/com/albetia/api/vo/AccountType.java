/*
 * Lists account categories: pending completion, withdrawn, cash, margin deposit and platform
 * rewards or subsidies.
 */
package com.albetia.api.vo;

public enum AccountType {
    WAIT_CONFIRM, //待完成
    WITHDRAW,    //已提现
    CASH,      //现金
    MARGIN,      //保证金
    PLATFORM// 平台奖励、补贴
}
