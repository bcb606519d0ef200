/*
 * Request body for adding or editing a dish, with the same editable fields as Product but held as
 * primitives.
 */
package com.albetia.api.request;

/**
 * Product add or edit. price is in yuan (may have decimals); id and main are set only when editing.
 */
public class ProductRequest {
    /**
     * id is a primitive long and main a primitive boolean, so on an add they stay 0 and false, and
     * a receiver cannot tell "not set" from those values.
     */
    private long id;
    private boolean main;
    private String name;
    private String summary;
    private String tags;
    /**
     * tags and pictures are single strings; nothing here splits or joins them, so a list must be
     * joined before it is set.
     */
    private String pictures;
    private String deal;
    private double price;
    /**
     * supplyPerDay is an int while Product.getSupplyPerDay() returns Long, so copying from a
     * Product needs intValue(), which throws NullPointerException if that Long is null.
     */
    private int supplyPerDay;
    private int aheadOfTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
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

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSupplyPerDay() {
        return supplyPerDay;
    }

    public void setSupplyPerDay(int supplyPerDay) {
        this.supplyPerDay = supplyPerDay;
    }

    public int getAheadOfTime() {
        return aheadOfTime;
    }

    public void setAheadOfTime(int aheadOfTime) {
        this.aheadOfTime = aheadOfTime;
    }

}
