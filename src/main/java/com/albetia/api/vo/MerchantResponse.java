/*
 * Adds the kitchen's product list to the inherited fields; products is null until set, not an
 * empty list.
 */
package com.albetia.api.vo;

import java.util.List;

/**
 * 厨房与菜品；同一个接口也带着厨房首页的数据（KitchenResponse），新版厨房页读那一部分
 */
public class MerchantResponse extends KitchenResponse {
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

}
