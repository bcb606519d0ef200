/*
 * Keeps order lists in static fields shared across the app and decides whether a fetched order
 * list holds orders not seen before. setUnProcessOrders keeps the list in memory and also saves
 * its order ids as a JSON set in preferences under STORE_UNPROCESS. hasNewOrder compares order ids
 * against a given list. When that list is null it compares against the saved ids instead, so the
 * check still works after the in-memory list is cleared. logout empties both the memory list and
 * the saved string.
 */
package com.albetia.app.home.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.albetia.api.vo.OrderDetail;
import com.albetia.app.App;
import com.albetia.common.util.DataUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Static订单数据
 */
public class OrderUtils {

    private static List<OrderDetail> mNewOrders;
    private static List<OrderDetail> mUnProcessOrders;
    // 本地存储的未处理订单的id。
    private static Set<Long> unProcessOrderIds;

    //未处理订单
    public static int getUnProcessOrderCount(){
        return null == mUnProcessOrders ? 0 : mUnProcessOrders.size();
    }

    public static void setUnProcessOrders(List<OrderDetail> orders) {
        // A null list is ignored, and the previous list and saved ids stay in place.
        if (null != orders) {
            mUnProcessOrders = orders;

            // The set is reused and cleared, so it holds only the ids of the latest list.
            if (unProcessOrderIds == null) {
                unProcessOrderIds = new HashSet<>();
            } else {
                unProcessOrderIds.clear();
            }
            for (OrderDetail detail : orders) {
                unProcessOrderIds.add(detail.getOrder().getId());
            }
            // 存储本地
            DataUtils.setStringPreferences(App.getApp(), "STORE_UNPROCESS", JSON.toJSONString(unProcessOrderIds));
        }
    }

    public static List<OrderDetail> getUnProcessOrders(){
        return  mUnProcessOrders;
    }

    public static List<OrderDetail> getNewOrders() {
        return mNewOrders;
    }

    public static void setNewOrders(List<OrderDetail> orders) {
        mNewOrders = orders;
    }

    /**
     * 判断orders中是否有不在unprocessOrders（为空时取本地存储的id）中的订单
     */
    public static boolean hasNewOrder(List<OrderDetail> orders, List<OrderDetail> unprocessOrders) {
        if (null == orders) {
            return false;
        } else if (unprocessOrders == null) {
            String ordersJson = DataUtils.getStringPreferences(App.getApp(), "STORE_UNPROCESS");
            // An empty saved string, as written by logout, means nothing is known yet, so no order
            // counts as new.
            if (ordersJson.length() == 0) {
                return false;
            }
            unProcessOrderIds =
                    JSON.parseObject(ordersJson, new TypeReference<Set<Long>>() {});
            // If there are more incoming orders than saved ids, this returns true without checking
            // ids. Otherwise each id is looked up. For example, saved {1,2} with incoming [2,3]
            // finds 3 and returns true.
            if (orders.size() > unProcessOrderIds.size()) {
                return true;
            } else {
                for (OrderDetail detail:orders) {
                    if (!unProcessOrderIds.contains(detail.getOrder().getId())) {
                        Log.d("HasNewOrder", "" +detail.getOrder().getId());
                        return true;
                    }
                }
                return false;
            }
        }


        if (null != orders && null != unprocessOrders) {
            if (orders.size() > unprocessOrders.size()) {
                return true;
            }

            Set<Long> oldOrders = new HashSet<>();
            for (OrderDetail detail : unprocessOrders) {
                oldOrders.add(detail.getOrder().getId());
            }

            for (OrderDetail detail : orders) {
                if (!oldOrders.contains(detail.getOrder().getId())) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    public static void clearUnProcessOrder(){
        // Only the memory list is dropped. The saved ids stay, so hasNewOrder with a null list
        // still compares against them.
        mUnProcessOrders =null;
    }

    public static void logout() {
        mUnProcessOrders = null;
        DataUtils.setStringPreferences(App.getApp(), "STORE_UNPROCESS", "");
    }
}
