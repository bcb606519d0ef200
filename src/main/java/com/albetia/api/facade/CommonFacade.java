/*
 * Declares Retrofit endpoints for device registration, an upload token and user feedback.
 * deviceToken, devices and getUploadToken block the calling thread and return BaseResult. feedback
 * is asynchronous and sends its text as a form field, not a JSON body.
 */
package com.albetia.api.facade;

import com.albetia.api.request.Device;
import com.albetia.common.retrofit.BaseResult;

import retrofit.http.Body;
import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;

public interface CommonFacade {

    @POST("/api/deviceToken")
    BaseResult<String> deviceToken(@Body Device device);

    @POST("/api/devices")
    BaseResult<String> devices(@Body Device device);
    @GET("/api/qiniu/token/yamichu")
    BaseResult<String> getUploadToken();

    @FormUrlEncoded
    @POST("/api/feedback")
    void feedback(@Field("content") String content, Callback<BaseResult<String>> callback);
}
