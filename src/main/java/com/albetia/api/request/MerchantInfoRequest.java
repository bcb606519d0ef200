/*
 * Request body for saving a kitchen profile: a flat set of editable fields with getters and
 * setters and no validation. Its field names match the editable fields of Merchant, but the
 * service flags and the mess-hall count are primitives here rather than the wrappers Merchant
 * uses.
 */
package com.albetia.api.request;

public class MerchantInfoRequest {
    private String name;
    private String phone;
    private String address;
    /**
     * latitude and longitude are primitives, so a request whose location was never set carries 0.0
     * for both rather than an absent value, and nothing here can tell the two apart.
     */
    private double latitude;
    private double longitude;
    private String bulletin;
    private String businessHours;
    /**
     * businessDayPerWeek, businessHours and pictures are kept as opaque strings, with no check on
     * their length or characters.
     */
    private String businessDayPerWeek;
    private String description;
    private String goodCuisine;
    private String pictures;
    /**
     * The three service flags default to false and countOfMessHall to 0; the class does not tie
     * countOfMessHall to messHall, so a count can be sent while messHall is false.
     */
    private boolean supportDelivery;
    private boolean selfPickup;
    private boolean messHall;
    private int countOfMessHall;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getBusinessDayPerWeek() {
        return businessDayPerWeek;
    }

    public void setBusinessDayPerWeek(String businessDayPerWeek) {
        this.businessDayPerWeek = businessDayPerWeek;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodCuisine() {
        return goodCuisine;
    }

    public void setGoodCuisine(String goodCuisine) {
        this.goodCuisine = goodCuisine;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public boolean isSupportDelivery() {
        return supportDelivery;
    }

    /**
     * Takes a primitive boolean, so passing a null Boolean such as Merchant.getSupportDelivery()
     * throws NullPointerException on unboxing; Merchant.isSupportDelivery() returns false for null
     * and avoids that.
     */
    public void setSupportDelivery(boolean supportDelivery) {
        this.supportDelivery = supportDelivery;
    }

    public boolean isSelfPickup() {
        return selfPickup;
    }

    public void setSelfPickup(boolean selfPickup) {
        this.selfPickup = selfPickup;
    }

    public boolean isMessHall() {
        return messHall;
    }

    public void setMessHall(boolean messHall) {
        this.messHall = messHall;
    }

    public int getCountOfMessHall() {
        return countOfMessHall;
    }

    public void setCountOfMessHall(int countOfMessHall) {
        this.countOfMessHall = countOfMessHall;
    }

}
