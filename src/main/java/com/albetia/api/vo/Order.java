/*
 * One order as read from the server, holding the buyer's contact details, the payment and delivery
 * choices, courier details, amounts and three timestamps. The coded int fields are stored without
 * checks, so an unknown code passes through unchanged. Primitive and wrapper types are mixed, and
 * that choice decides where a missing value reads as 0 and where it reads as null.
 */
package com.albetia.api.vo;

import java.util.Date;

/**
 * status: see YamiConsts.STATUS_ORDER_* (1 wait pay .. 7 cancelled). deliverGroup: 0 not chosen,
 * 1 self, 2 courier. paymentMethod: 0 online, 1 cash. deliverMethod: 0 delivery, 1 self pickup.
 * distance is in metres; price is the total in yuan, delivery included.
 */
public class Order {
    /**
     * id is a primitive long and reads 0 when absent; orderNo is a separate string, and nothing
     * here derives one from the other.
     */
    private long id;
    private String orderNo;
    /**
     * status defaults to 0, outside the range 1 to 7, so code switching on it needs a default
     * branch.
     */
    private int status;
    private String name;
    private String phone;
    private String address;
    /**
     * To show distance in kilometres, divide by 1000; for example 1250.0 becomes 1.25.
     */
    private double distance;
    private String remark;
    /**
     * paymentMethod and deliverMethod both default to 0, so an order where they were never set
     * reads as online payment with delivery.
     */
    private int paymentMethod;
    private int deliverMethod;
    private int deliverGroup;
    /**
     * deliverGroupOrderStatus is kept apart from status and deliverGroup; nothing here changes one
     * when another changes.
     */
    private int deliverGroupOrderStatus;
    private String deliveryManName;
    private String deliveryManMobile;
    /**
     * price and deliverPrice are Double wrappers that may be null, so check them before unboxing;
     * sums of doubles can drift (0.1 + 0.2 gives 0.30000000000000004), so round before display.
     */
    private Double price;
    private Double deliverPrice;
    /**
     * totalQuantity is an Integer and may be null, unlike the int fields above.
     */
    private Integer totalQuantity;
    /**
     * The three Dates are stored and returned by reference, so altering a returned Date changes
     * this order's value too.
     */
    private Date createDate;
    private Date expectDate;
    private Date outDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getDeliverMethod() {
        return deliverMethod;
    }

    public void setDeliverMethod(int deliverMethod) {
        this.deliverMethod = deliverMethod;
    }

    public int getDeliverGroup() {
        return deliverGroup;
    }

    public void setDeliverGroup(int deliverGroup) {
        this.deliverGroup = deliverGroup;
    }

    public int getDeliverGroupOrderStatus() {
        return deliverGroupOrderStatus;
    }

    public void setDeliverGroupOrderStatus(int deliverGroupOrderStatus) {
        this.deliverGroupOrderStatus = deliverGroupOrderStatus;
    }

    public String getDeliveryManName() {
        return deliveryManName;
    }

    public void setDeliveryManName(String deliveryManName) {
        this.deliveryManName = deliveryManName;
    }

    public String getDeliveryManMobile() {
        return deliveryManMobile;
    }

    public void setDeliveryManMobile(String deliveryManMobile) {
        this.deliveryManMobile = deliveryManMobile;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getDeliverPrice() {
        return deliverPrice;
    }

    public void setDeliverPrice(Double deliverPrice) {
        this.deliverPrice = deliverPrice;
    }

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getExpectDate() {
        return expectDate;
    }

    public void setExpectDate(Date expectDate) {
        this.expectDate = expectDate;
    }

    public Date getOutDate() {
        return outDate;
    }

    public void setOutDate(Date outDate) {
        this.outDate = outDate;
    }

}
