/*
 * Kitchen data as read from the server, mixing nullable wrapper fields for the optional service
 * options with primitive fields for statuses and flags. The isSupportDelivery, isSelfPickup and
 * isMessHall helpers collapse the nullable Boolean fields to plain booleans, treating null as
 * false, while the matching get methods return the raw value. Every field type is itself
 * serializable, so default Java serialization works without extra code.
 */
package com.albetia.api.vo;

import java.io.Serializable;

/**
 * Kitchen profile. Serializable: screens pass it as the "Merchant" extra. rid is 0 until the
 * kitchen is saved. businessHours is "lunch,dinner"; businessDayPerWeek is seven "1"/"0" flags;
 * pictures is comma-separated. businessStatus: 1 open, 2 resting, 3 busy. verifyStatus: 0 not
 * reviewed, 1 approved, 2 refused.
 */
public class Merchant implements Serializable {
    /**
     * rid is a Long, so it may be null as well as 0; a check for an unsaved kitchen should handle
     * both and compare with equals rather than ==.
     */
    private Long rid;
    private String merchantNo;
    private String name;
    private String phone;
    private String address;
    /**
     * latitude and longitude are primitives defaulting to 0.0, so a kitchen without a location
     * looks like one at 0,0.
     */
    private double latitude;
    private double longitude;
    private String headPic;
    private String pictures;
    private String bulletin;
    private String description;
    private String goodCuisine;
    private String businessHours;
    private String businessDayPerWeek;
    /**
     * These three Booleans and countOfMessHall are wrappers and may be null; unboxing
     * getSupportDelivery() directly throws NullPointerException on null, which the is-forms below
     * avoid.
     */
    private Boolean supportDelivery;
    private Boolean selfPickup;
    private Boolean messHall;
    private Integer countOfMessHall;
    /**
     * isRest is a nullable Boolean with no null-safe twin, while isClosed, isDeliveryFree and
     * approved are primitives defaulting to false, so check getIsRest() for null before use.
     */
    private Boolean isRest;
    private boolean isClosed;
    /**
     * businessStatus defaults to 0, which matches none of the codes 1 to 3, so an unset value must
     * not be read as open.
     */
    private int businessStatus;
    private boolean isDeliveryFree;
    private int deliveryFreeCondition;
    /**
     * verifyStatus and approved are separate fields that nothing here keeps in step, so a Merchant
     * can hold verifyStatus 2 with approved true.
     */
    private int verifyStatus;
    private boolean approved;

    public Long getRid() {
        return rid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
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

    public Boolean getSupportDelivery() {
        return supportDelivery;
    }

    public void setSupportDelivery(Boolean supportDelivery) {
        this.supportDelivery = supportDelivery;
    }

    public Boolean getSelfPickup() {
        return selfPickup;
    }

    public void setSelfPickup(Boolean selfPickup) {
        this.selfPickup = selfPickup;
    }

    public Boolean getMessHall() {
        return messHall;
    }

    public void setMessHall(Boolean messHall) {
        this.messHall = messHall;
    }

    public Integer getCountOfMessHall() {
        return countOfMessHall;
    }

    public void setCountOfMessHall(Integer countOfMessHall) {
        this.countOfMessHall = countOfMessHall;
    }

    public Boolean getIsRest() {
        return isRest;
    }

    public void setIsRest(Boolean isRest) {
        this.isRest = isRest;
    }

    /**
     * Under JavaBeans naming, getIsClosed exposes a property called isClosed, matching the field;
     * an isClosed() getter would expose closed instead.
     */
    public boolean getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public boolean getIsDeliveryFree() {
        return isDeliveryFree;
    }

    public void setIsDeliveryFree(boolean isDeliveryFree) {
        this.isDeliveryFree = isDeliveryFree;
    }

    public int getDeliveryFreeCondition() {
        return deliveryFreeCondition;
    }

    public void setDeliveryFreeCondition(int deliveryFreeCondition) {
        this.deliveryFreeCondition = deliveryFreeCondition;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    /**
     * Returns false when supportDelivery is null; the short-circuit && stops before unboxing, so
     * no NullPointerException occurs.
     */
    public boolean isSupportDelivery() {
        return supportDelivery != null && supportDelivery;
    }

    /**
     * Same null-as-false rule as isSupportDelivery, applied to selfPickup.
     */
    public boolean isSelfPickup() {
        return selfPickup != null && selfPickup;
    }

    /**
     * Same null-as-false rule, applied to messHall.
     */
    public boolean isMessHall() {
        return messHall != null && messHall;
    }

}
