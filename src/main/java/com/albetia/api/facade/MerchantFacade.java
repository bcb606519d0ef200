/*
 * Declares the Retrofit endpoints for a merchant's shop, its products and its discount rules. Most
 * methods are asynchronous and answer through a Callback; the overloads returning BaseResponse run
 * synchronously on the calling thread. Several methods share a path and differ only in call style
 * or body type, so a path change must be made in every copy. Shop-wide switches such as open,
 * closed and business status send an int in the path and answer with the updated Merchant.
 */
package com.albetia.api.facade;

import com.albetia.api.request.MerchantInfoRequest;
import com.albetia.api.request.ProductRequest;
import com.albetia.api.vo.Merchant;
import com.albetia.api.vo.MerchantResponse;
import com.albetia.api.vo.Product;
import com.albetia.common.retrofit.BaseResult;

import com.albetia.common.rpc.model.inter.BaseResponse;
import com.albetia.api.request.DeliveryFreeRequest;
import com.albetia.api.request.PriceOffRuleRequest;
import com.albetia.api.vo.PriceOffRule;
import java.util.List;
import java.util.Map;
import retrofit.http.Query;
import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

/**
 *
 * 商家接口
 */
public interface MerchantFacade {

    /**
     * Paging is fixed in the URL at page 0 with 500 items, so only the first 500 products ever
     * come back; getMerchants and getMerchantAndProduct send the identical query.
     */
    @GET("/api/merchants/products?page=0&size=500")
    void getMerchantInfo(Callback<BaseResult<MerchantResponse>> callback);

    /**
     * Removed products are capped at the first 200 by the fixed query string.
     */
    @GET("/api/merchants/products/removed?page=0&size=200")
    void queryRemovedProducts(Callback<BaseResult<MerchantResponse>> callback);

    @POST("/api/merchants")
    void addMerchant(@Body MerchantInfoRequest request,Callback<BaseResult<Merchant>> callback);


    @POST("/api/products")
    void addFood(@Body ProductRequest request,Callback<BaseResult<Product>> callback);

    @PUT("/api/products")
    void editFood(@Body ProductRequest request,Callback<BaseResult<Product>> callback);

    /**
     * deleteProduct and removeProduct send the same DELETE request; recoverProduct below posts to
     * a separate recover path for the same id.
     */
    @DELETE("/api/products/{pid}")
    void deleteProduct(@Path("pid") long pid, Callback<BaseResult<String>> callback);

    @POST("/api/products/recover/{pid}")
    void recoverProduct(@Path("pid") long pid, Callback<BaseResult<String>> callback);

    @PUT("/api/merchants")
    void editMerchant(@Body MerchantInfoRequest request,Callback<BaseResult<Merchant>> callback);

    /**
     * The status int goes into the path unchanged, e.g. setOpen(1) posts to /api/merchants/rest/1.
     */
    @POST("/api/merchants/rest/{status}")
    void setOpen(@Path("status") int status, Callback<BaseResult<Merchant>> callback);

    /**
     * Both values go into the path: setAvailable(42, 0) posts to /api/products/42/available/0, and
     * setMain builds its URL the same way.
     */
    @POST("/api/products/{id}/available/{status}")
    void setAvailable(@Path("id") long id,@Path("status") int status, Callback<BaseResult<Product>> callback);

    @POST("/api/products/{id}/main/{status}")
    void setMain(@Path("id") long id,@Path("status") int status, Callback<BaseResult<Product>> callback);

    @GET("/api/merchants/products?page=0&size=500")
    BaseResponse<MerchantResponse> getMerchants();

    @GET("/api/merchants/products?page=0&size=500")
    void getMerchantAndProduct(Callback<BaseResult<MerchantResponse>> callback);

    /**
     * Synchronous overload that sends the product as a flat map of string fields instead of a
     * ProductRequest; editFood below does the same for PUT.
     */
    @POST("/api/products")
    BaseResponse<Product> addFood(@Body Map<String, String> params);

    @PUT("/api/products")
    BaseResponse<Product> editFood(@Body Map<String, String> params);

    @DELETE("/api/products/{pid}")
    void removeProduct(@Path("pid") long pid, Callback<BaseResult<String>> callback);

    /**
     * The body is the list of product ids, sent in list order; the callback only receives a
     * String.
     */
    @POST("/api/products/sort")
    void sortProduct(@Body List<Long> ids, Callback<BaseResult<String>> callback);

    /**
     * listType is sent as the type query parameter, e.g. 1 gives /api/priceOffRules?type=1.
     */
    @GET("/api/priceOffRules")
    void queryPriceOffList(@Query("type") int listType, Callback<BaseResult<List<PriceOffRule>>> callback);

    /**
     * The request object is the whole body, and the answer is the updated Merchant, as with the
     * status setters.
     */
    @POST("/api/merchants/deliveryFree")
    void setDeliveryFree(@Body DeliveryFreeRequest request, Callback<BaseResult<Merchant>> callback);

    @POST("/api/merchants/businessStatus/{status}")
    void setBusinessStatus(@Path("status") int status, Callback<BaseResult<Merchant>> callback);

    @POST("/api/merchants/close/{status}")
    void setClosed(@Path("status") int status, Callback<BaseResult<Merchant>> callback);

    @POST("/api/priceOffRules")
    void addPriceOffRule(@Body PriceOffRuleRequest request, Callback<BaseResult<PriceOffRule>> callback);

    /**
     * Disabling goes through its own POST path with the rule id; the callback gets the updated
     * PriceOffRule.
     */
    @POST("/api/priceOffRules/{id}/disable")
    void disablePriceOffRule(@Path("id") long id, Callback<BaseResult<PriceOffRule>> callback);
}
