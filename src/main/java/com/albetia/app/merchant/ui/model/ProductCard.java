/*
 * Carries a product id and name as a Parcelable. writeToParcel writes the id and then the name,
 * and CREATOR reads them back in the same order through the constructor.
 */
package com.albetia.app.merchant.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排序页用的菜品卡片：只带 id 和名称
 */
public class ProductCard implements Parcelable {
    private long id;
    private String name;

    public ProductCard(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match createFromParcel, long first and string second; changing either
        // side alone would misread both fields.
        dest.writeLong(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<ProductCard> CREATOR = new Parcelable.Creator<ProductCard>() {
        public ProductCard createFromParcel(Parcel source) {
            return new ProductCard(source.readLong(), source.readString());
        }

        public ProductCard[] newArray(int size) {
            return new ProductCard[size];
        }
    };
}
