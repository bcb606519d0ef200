/*
 * Holds one price-off rule: price, off amount, a date range, order counters, a daily limit and a
 * type. It can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, because a Parcel is read back by
 * position, not by name. CREATOR is the static entry point Android uses to rebuild instances and
 * arrays.
 */
package com.albetia.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PriceOffRule implements Parcelable {
    private long id;
    private int price;
    private int offPrice;
    private Date beginDate;
    private Date endDate;
    private int curDateOrder;
    private int lastDateOrder;
    private int orderCount;
    private int dailyLimitTimes;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public int getCurDateOrder() {
        return curDateOrder;
    }

    public void setCurDateOrder(int curDateOrder) {
        this.curDateOrder = curDateOrder;
    }

    public int getLastDateOrder() {
        return lastDateOrder;
    }

    public void setLastDateOrder(int lastDateOrder) {
        this.lastDateOrder = lastDateOrder;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getDailyLimitTimes() {
        return dailyLimitTimes;
    }

    public void setDailyLimitTimes(int dailyLimitTimes) {
        this.dailyLimitTimes = dailyLimitTimes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Needed so the class can still be created empty, because declaring the Parcel constructor
     * removes the implicit default constructor.
     */
    public PriceOffRule() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.price);
        dest.writeInt(this.offPrice);
        // A Date cannot be written directly, so each one is flattened to epoch milliseconds, with
        // -1 marking null. For example, a null endDate is written as -1 and the constructor reads
        // it back as null.
        dest.writeLong(beginDate != null ? beginDate.getTime() : -1);
        dest.writeLong(endDate != null ? endDate.getTime() : -1);
        dest.writeInt(this.curDateOrder);
        dest.writeInt(this.lastDateOrder);
        dest.writeInt(this.orderCount);
        dest.writeInt(this.dailyLimitTimes);
        dest.writeInt(this.type);
    }

    /**
     * Reads id, price, offPrice, the two date longs and then the five ints, in the order
     * writeToParcel wrote them. Swapping any two reads would silently shift every value after
     * them.
     */
    protected PriceOffRule(Parcel in) {
        this.id = in.readLong();
        this.price = in.readInt();
        this.offPrice = in.readInt();
        long tmpBeginDate = in.readLong();
        this.beginDate = tmpBeginDate == -1 ? null : new Date(tmpBeginDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        this.curDateOrder = in.readInt();
        this.lastDateOrder = in.readInt();
        this.orderCount = in.readInt();
        this.dailyLimitTimes = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android looks up this field by name to rebuild PriceOffRule objects from a Parcel; newArray
     * supplies typed arrays of them.
     */
    public static final Parcelable.Creator<PriceOffRule> CREATOR = new Parcelable.Creator<PriceOffRule>() {
        public PriceOffRule createFromParcel(Parcel source) {
            return new PriceOffRule(source);
        }

        public PriceOffRule[] newArray(int size) {
            return new PriceOffRule[size];
        }
    };
}
