/*
 * Bundles an Order with its OrderItem lines and moves them between Android components by turning
 * the whole object into one fastjson string and parsing it back.
 */
package com.albetia.api.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * An order with its lines. Parcelable: PrintService reads it as the "print_extra" extra.
 */
public class OrderDetail implements Parcelable {
    private Order order;
    /**
     * items is null until set; after a parcel round trip both the order and the list are new
     * objects built by fastjson, not the ones passed in.
     */
    private List<OrderItem> items;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    /**
     * fastjson builds the object through this constructor and the setters when a parcel is read.
     */
    public OrderDetail() {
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

    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        public OrderDetail createFromParcel(Parcel source) {
            // Reads back the one string written by writeToParcel; reads and writes must stay
            // matched one string to one, or the parcel position gets out of step.
            return JSON.parseObject(source.readString(), OrderDetail.class);
        }

        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}
