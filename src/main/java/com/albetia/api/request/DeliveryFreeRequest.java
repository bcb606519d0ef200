/*
 * Plain bean for a free-delivery setting: a primitive flag that defaults to false, plus a boxed
 * condition that stays null until it is set.
 */
package com.albetia.api.request;

public class DeliveryFreeRequest {
    private boolean isDeliveryFree;
    private Integer deliveryFreeCondition;

    public boolean getIsDeliveryFree() {
        return isDeliveryFree;
    }

    public void setIsDeliveryFree(boolean isDeliveryFree) {
        this.isDeliveryFree = isDeliveryFree;
    }

    public Integer getDeliveryFreeCondition() {
        return deliveryFreeCondition;
    }

    public void setDeliveryFreeCondition(Integer deliveryFreeCondition) {
        this.deliveryFreeCondition = deliveryFreeCondition;
    }

}
