/*
 * Declares Retrofit endpoints for merchant notices and customer comments, including posting a
 * reply. Notices page by a from offset, whereas comments page by page number and size.
 */
package com.albetia.api.facade;

import com.albetia.api.vo.Comment;
import com.albetia.api.vo.Notice;
import com.albetia.common.retrofit.BaseResult;

import java.util.List;

import com.albetia.common.rpc.model.inter.BaseResponse;
import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface MessageFacade {
    @GET("/api/notices")
    void queryNoticesByPage(@Query("from") int from, @Query("size") int size, Callback<BaseResult<List<Notice>>> callback);

    @POST("/api/merchants/comments")
    void replyComment(@Body Comment comment, Callback<BaseResult<Comment>> callback);

    @GET("/api/merchants/{id}/comments")
    void queryCommentsByPage(@Path("id") long id, @Query("page") int page, @Query("size") int size, Callback<BaseResult<List<Comment>>> callback);

    /**
     * Same path as queryCommentsByPage, but it blocks the calling thread and sends no size, so
     * page length is whatever the server defaults to.
     */
    @GET("/api/merchants/{id}/comments")
    BaseResponse<List<Comment>> queryDiscuss(@Path("id") Long merchantId, @Query("page") int page);
}
