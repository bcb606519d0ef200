package com.albetia.common.rpc.model.inter;

import com.albetia.common.retrofit.BaseResult;

/**
 * The older name of the same envelope, kept for the synchronous calls made through RPCUtil.
 */
public class BaseResponse<T> extends BaseResult<T> {
}
