/*
 * Carries a bank card's identifying details as plain strings with getters and setters, with no
 * checks of format or length.
 */
package com.albetia.api.vo;

/**
 * name is the card holder; binCode is the bank code, e.g. "ICBC".
 */
public class BankCard {
    /**
     * cardNo is a String, not a number, so long card numbers and leading zeros are kept exactly;
     * nothing here masks it, so any display that must hide digits has to do so itself.
     */
    private String cardNo;
    private String name;
    private String bankName;
    private String binCode;
    private String branch;
    private String idNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBinCode() {
        return binCode;
    }

    public void setBinCode(String binCode) {
        this.binCode = binCode;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

}
