/*
 * A dish as read from the server, carrying its regular price and daily supply, stock counters,
 * availability flags and an optional special offer with its own price, hours, dates and supply.
 * The nullable Boolean flags main and available come with isMain and isAvailable, which read null
 * as false. Instances move between screens through the same fastjson string round trip as
 * OrderDetail.
 */
package com.albetia.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.Date;

/**
 * A dish. Parcelable: screens pass it as the "Product" extra. price is in yuan, pictures
 * comma-separated, aheadOfTime in hours.
 */
public class Product implements Parcelable {
    /**
     * id is a Long wrapper; compare ids with equals, since == on Long only matches reliably for
     * small cached values.
     */
    private Long id;
    private String name;
    private String summary;
    private String tags;
    private String deal;
    private String pictures;
    /**
     * price is a nullable Double while specialPrice is a primitive double defaulting to 0.0, so a
     * specialPrice of 0.0 can simply mean no special was set, not a free dish.
     */
    private Double price;
    /**
     * supplyPerDay is a Long, soldCount an Integer, and restCount and specialSupplyPerDay are
     * ints; the class never computes restCount from supplyPerDay and soldCount, so the values can
     * disagree.
     */
    private Long supplyPerDay;
    private Integer soldCount;
    private int restCount;
    private int aheadOfTime;
    private Boolean main;
    private Boolean available;
    /**
     * removed, isNew and isSpecial are primitives defaulting to false; getIsNew and getIsSpecial
     * keep the property names isNew and isSpecial under JavaBeans naming.
     */
    private boolean removed;
    private boolean isNew;
    private boolean isSpecial;
    /**
     * specialHours is a plain string, and the special dates are stored by reference with no check
     * that the start precedes the end.
     */
    private String specialHours;
    private Date specialStartDate;
    private Date specialEndDate;
    private double specialPrice;
    private int specialSupplyPerDay;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Long getSupplyPerDay() {
        return supplyPerDay;
    }

    public void setSupplyPerDay(Long supplyPerDay) {
        this.supplyPerDay = supplyPerDay;
    }

    public Integer getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(Integer soldCount) {
        this.soldCount = soldCount;
    }

    public int getRestCount() {
        return restCount;
    }

    public void setRestCount(int restCount) {
        this.restCount = restCount;
    }

    public int getAheadOfTime() {
        return aheadOfTime;
    }

    public void setAheadOfTime(int aheadOfTime) {
        this.aheadOfTime = aheadOfTime;
    }

    public Boolean getMain() {
        return main;
    }

    public void setMain(Boolean main) {
        this.main = main;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getSpecialHours() {
        return specialHours;
    }

    public void setSpecialHours(String specialHours) {
        this.specialHours = specialHours;
    }

    public Date getSpecialStartDate() {
        return specialStartDate;
    }

    public void setSpecialStartDate(Date specialStartDate) {
        this.specialStartDate = specialStartDate;
    }

    public Date getSpecialEndDate() {
        return specialEndDate;
    }

    public void setSpecialEndDate(Date specialEndDate) {
        this.specialEndDate = specialEndDate;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getSpecialSupplyPerDay() {
        return specialSupplyPerDay;
    }

    public void setSpecialSupplyPerDay(int specialSupplyPerDay) {
        this.specialSupplyPerDay = specialSupplyPerDay;
    }

    /**
     * Returns false when main is null; && short-circuits before unboxing, so no
     * NullPointerException occurs.
     */
    public boolean isMain() {
        return main != null && main;
    }

    public boolean isAvailable() {
        return available != null && available;
    }

    /**
     * fastjson builds the object through this no-argument constructor and the setters when
     * createFromParcel parses the string.
     */
    public Product() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel carries the fastjson text of this object, the same form the server sends.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel source) {
            // Reads the one string written by writeToParcel and parses it into a new Product;
            // reads and writes must stay matched one string to one.
            return JSON.parseObject(source.readString(), Product.class);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
