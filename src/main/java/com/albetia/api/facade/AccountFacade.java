/*
 * Declares the Retrofit endpoints for the merchant's money side: balance summary, paged
 * transaction flows, the account list and binding a bank card. Methods that take a Callback run
 * asynchronously and report through it, while accounts() returns its result directly on the
 * calling thread.
 */
package com.albetia.api.facade;

import com.albetia.api.vo.Account;
import com.albetia.api.vo.AccountSummary;
import com.albetia.api.vo.BankCard;
import com.albetia.api.vo.TransactionFlow;
import com.albetia.common.retrofit.BaseResult;

import java.util.List;

import com.albetia.common.rpc.model.inter.BaseResponse;
import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface AccountFacade {
    @GET("/api/account/summary")
    void accountSummary(Callback<BaseResult<AccountSummary>> callback);

    @GET("/api/transactionFlows")
    void queryTransactionFlowsByPage(@Query("page") int page, @Query("size") int size, Callback<BaseResult<List<TransactionFlow>>> callback);

    @GET("/api/accounts")
    void queryAccounts(Callback<BaseResult<List<Account>>> callback);

    @POST("/api/users/bankCard")
    void setBankCard(@Body BankCard bankCard, Callback<BaseResult<BankCard>> callback);

    /**
     * Same GET as queryAccounts, but synchronous and wrapped in BaseResponse instead of
     * BaseResult.
     */
    @GET("/api/accounts")
    BaseResponse<List<Account>> accounts();
}
