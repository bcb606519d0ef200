/*
 * One money movement record: a name, a numeric type code, an amount and when it happened.
 */
package com.albetia.api.vo;

import java.util.Date;

/**
 * transactionType / 1000 gives the group: 1 income, 2 expense.
 */
public class TransactionFlow {
    private String transactionName;
    /**
     * Integer division drops the remainder, so 1003 / 1000 is 1 (income) and 2015 / 1000 is 2
     * (expense); a code below 1000 gives 0, which is neither.
     */
    private int transactionType;
    private double amount;
    private Date operateDate;

    public String getTransactionName() {
        return transactionName;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Date getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(Date operateDate) {
        this.operateDate = operateDate;
    }

}
