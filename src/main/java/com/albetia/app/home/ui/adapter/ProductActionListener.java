/*
 * Callback contract that the product list adapter uses to hand row edit and delete taps back to
 * its host.
 */
package com.albetia.app.home.ui.adapter;

import com.albetia.api.vo.Product;

/**
 * 菜品列表行上的操作
 */
public interface ProductActionListener {

    void onEditProduct(int position, Product product);

    /**
     * @param topRightLoc 被删行右上角在窗口中的坐标，用于删除动画
     */
    void onDeleteProduct(int position, long productId, int[] topRightLoc);
}
