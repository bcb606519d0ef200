/*
 * Declares Retrofit endpoints for listing orders by status and for single-order actions: choosing
 * a delivery group, starting delivery, confirming and cancelling. Each action is declared twice on
 * the same path. One form is asynchronous with a Callback of BaseResult, the other synchronous and
 * returning BaseResponse, so both must change together when a path changes.
 */
package com.albetia.api.facade;

import com.albetia.api.vo.Order;
import com.albetia.api.vo.OrderDetail;
import com.albetia.common.retrofit.BaseResult;

import java.util.List;

import com.albetia.common.rpc.model.inter.BaseResponse;
import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface OrderFacade {
    /**
     * Synchronous but unpaged, so the server's default page applies; unlike the other synchronous
     * calls it returns BaseResult rather than BaseResponse.
     */
    @GET("/api/orders/status/{status}")
    BaseResult<List<OrderDetail>> queryOrderByStatus(@Path("status") int status);

    /**
     * Paged form: queryOrderByStatus(2, 0, 20, cb) requests /api/orders/status/2?page=0&size=20.
     */
    @GET("/api/orders/status/{status}")
    void queryOrderByStatus(@Path("status") int status,
                            @Query("page") int page,
                            @Query("size") int size,
                            Callback<BaseResult<List<OrderDetail>>> callback);

    /**
     * Order id and group both go into the path, e.g. id 7 with group 1 posts to
     * /api/orders/7/deliverGroup/1.
     */
    @POST("/api/orders/{id}/deliverGroup/{group}")
    void chooseDeliverGroup(@Path("id") long id, @Path("group") int group, Callback<BaseResult<Order>> callback);

    @POST("/api/orders/{id}/deliver")
    void startDelivery(@Path("id") long id, Callback<BaseResult<Order>> callback);

    @POST("/api/orders/{id}/cancel")
    void cancel(@Path("id") long id, Callback<BaseResult<Order>> callback);


    @POST("/api/orders/{id}/confirm")
    void confirm(@Path("id") long id, Callback<BaseResult<Order>> callback);

    /**
     * Sends exactly the same unpaged request as the first queryOrderByStatus; no day value is
     * passed, whatever the name suggests.
     */
    @GET("/api/orders/status/{status}")
    BaseResponse<List<OrderDetail>> queryOrderByStatusAndDay(@Path("status") int status);

    @POST("/api/orders/{id}/deliver")
    BaseResponse<Order> deliverStart(@Path("id") long id);

    @POST("/api/orders/{id}/confirm")
    BaseResponse<Order> confirm(@Path("id") long id);

    @POST("/api/orders/{id}/cancel")
    BaseResponse<Order> cancel(@Path("id") long id);

    @POST("/api/orders/{id}/deliverGroup/{group}")
    BaseResponse<Order> deliverGroup(@Path("id") long id, @Path("group") int group);

    /**
     * Fetches one order's full detail by id, asynchronously.
     */
    @GET("/api/orders/{id}")
    void queryOrderById(@Path("id") long id, Callback<BaseResult<OrderDetail>> callback);
}
