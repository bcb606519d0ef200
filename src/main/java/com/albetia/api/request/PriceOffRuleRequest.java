/*
 * Request body for a price-off rule: a threshold price, an amount taken off, a date window and a
 * per-day use limit, held as independent fields.
 */
package com.albetia.api.request;

import java.util.Date;

public class PriceOffRuleRequest {
    /**
     * price and offPrice are ints, so fractional amounts must be rounded first; nothing checks
     * that offPrice is below price or that endDate follows beginDate.
     */
    private int price;
    private int offPrice;
    private Date beginDate;
    private Date endDate;
    private int dailyLimitTimes;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getOffPrice() {
        return offPrice;
    }

    public void setOffPrice(int offPrice) {
        this.offPrice = offPrice;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public int getDailyLimitTimes() {
        return dailyLimitTimes;
    }

    public void setDailyLimitTimes(int dailyLimitTimes) {
        this.dailyLimitTimes = dailyLimitTimes;
    }

}
