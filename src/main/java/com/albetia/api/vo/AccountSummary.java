/*
 * Account summary made of four wrapped Double amounts plus the bound BankCard, all null until set.
 */
package com.albetia.api.vo;

public class AccountSummary {
    /**
     * The amounts are Double rather than double, so each may be null; unboxing one in arithmetic,
     * such as getTurnover() + 1, throws NullPointerException, so check each first.
     */
    private Double waitConfirmAmount;
    private Double withdrawAmount;
    private Double cashAmount;
    private Double turnover;
    /**
     * bankCard starts null and no default card is created, so check it before reading its fields.
     */
    private BankCard bankCard;

    public Double getWaitConfirmAmount() {
        return waitConfirmAmount;
    }

    public void setWaitConfirmAmount(Double waitConfirmAmount) {
        this.waitConfirmAmount = waitConfirmAmount;
    }

    public Double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(Double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public Double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(Double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public Double getTurnover() {
        return turnover;
    }

    public void setTurnover(Double turnover) {
        this.turnover = turnover;
    }

    public BankCard getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCard bankCard) {
        this.bankCard = bankCard;
    }

}
