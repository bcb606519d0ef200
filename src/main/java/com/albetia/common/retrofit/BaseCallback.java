/*
 * Wraps Retrofit callbacks so subclasses only see onSuccess or onFailure. A delivered BaseResult
 * is routed by its success flag. An expired-token result logs the user out from the top activity,
 * while other errors and network failures show a short toast.
 */
package com.albetia.common.retrofit;

import android.widget.Toast;

import com.albetia.app.App;
import com.albetia.app.login.LoginManager;
import com.albetia.common.basic.BaseApplication;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class BaseCallback<T> implements Callback<T> {

	@Override
	public void success(T t, Response response) {
		// A null body, or one that is not a BaseResult, calls neither onSuccess nor onFailure.
		if (null != t && t instanceof BaseResult) {
			BaseResult result = (BaseResult) t;
			if (result.isSuccess()) {
				onSuccess(t);
			} else {
				handleResponseError(result);
			}
		}
	}

	@Override
	public void failure(RetrofitError error) {
		BaseApplication.getApp().getBaseApplicationContext()
				.Toast("网络连接异常", Toast.LENGTH_SHORT);
		onFailure();
	}

	private void handleResponseError(BaseResult result) {
		switch (result.getRet()) {
		case ResponseStatus.TOKEN_EXPIRED:
			if (App.getApp().getTopActivity() != null) {
				LoginManager.getInst().logout(App.getApp().getTopActivity());
			}
			break;
		default:
			BaseApplication.getApp().getBaseApplicationContext()
					.Toast(result.getMsg(), Toast.LENGTH_SHORT);
			break;
		}
		onFailure();
	}

	public abstract void onFailure();

	public abstract void onSuccess(T t);
}
