/*
 * Declares Retrofit endpoints for registration, login, verification codes, profile and password
 * changes, and logout. login posts username and password as form fields to /login, outside the
 * /api prefix, and the callback receives a UserResponse. Verification codes are requested by SMS
 * or by voice call, with the mobile number placed in the path.
 */
package com.albetia.api.facade;

import com.albetia.api.request.SetUserRequest;
import com.albetia.api.request.UserRequest;
import com.albetia.api.response.UserResponse;
import com.albetia.api.vo.User;
import com.albetia.common.retrofit.BaseResult;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface UserFacade {
    @POST("/api/register")
    void register(@Body UserRequest request, Callback<BaseResult<UserResponse>> callback);

    @FormUrlEncoded
    @POST("/login")
    void login(@Field("username") String username, @Field("password") String password, Callback<BaseResult<UserResponse>> callback);

    @GET("/api/sms/{mobile}")
    void getSmsSecurityCode(@Path("mobile") String mobile, Callback<BaseResult<String>> callback);

    @GET("/api/voice/{mobile}")
    void getCallSecurityCode(@Path("mobile") String mobile, Callback<BaseResult<String>> callback);

    /**
     * Profile changes post a SetUserRequest and answer with the updated User.
     */
    @POST("/api/users")
    void changeUserInfo(@Body SetUserRequest request, Callback<BaseResult<User>> callback);

    @POST("/api/changePwd")
    void changePwd(@Body UserRequest request, Callback<BaseResult<UserResponse>> callback);

    /**
     * Blocks the calling thread and sends the given token as the X-Auth-Token header.
     */
    @POST("/logout")
    BaseResult<String> logout(@Header("X-Auth-Token") String token);

}
