package com.albetia.api.facade;

import com.albetia.api.request.MerchantInfoRequest;
import com.albetia.api.request.ProductRequest;
import com.albetia.api.vo.Merchant;
import com.albetia.api.vo.MerchantResponse;
import com.albetia.api.vo.Product;
import com.albetia.common.retrofit.BaseResult;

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

    @GET("/api/merchants/products?page=0&size=500")
    void getMerchantInfo(Callback<BaseResult<MerchantResponse>> callback);

    @GET("/api/merchants/products/removed?page=0&size=200")
    void queryRemovedProducts(Callback<BaseResult<MerchantResponse>> arg);

    @POST("/api/merchants")
    void addMerchant(@Body MerchantInfoRequest arg,Callback<BaseResult<Merchant>> callback);


    @POST("/api/products")
    void addFood(@Body ProductRequest arg,Callback<BaseResult<Product>> callback);

    @PUT("/api/products")
    void editFood(@Body ProductRequest arg,Callback<BaseResult<Product>> callback);

    @DELETE("/api/products/{pid}")
    void deleteProduct(@Path("pid") long pid, Callback<BaseResult<String>> callback);

    @POST("/api/products/recover/{pid}")
    void recoverProduct(@Path("pid") long pid, Callback<BaseResult<String>> callback);

    @PUT("/api/merchants")
    void editMerchant(@Body MerchantInfoRequest arg,Callback<BaseResult<Merchant>> callback);

    @POST("/api/merchants/rest/{status}")
    void setOpen(@Path("status") int status, Callback<BaseResult<Merchant>> callback);

    @POST("/api/products/{id}/available/{status}")
    void setAvailable(@Path("id") long id,@Path("status") int status, Callback<BaseResult<Product>> callback);

    @POST("/api/products/{id}/main/{status}")
    void setMain(@Path("id") long id,@Path("status") int status, Callback<BaseResult<Product>> callback);

}
