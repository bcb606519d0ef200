/*
 * Shows a merchant preview as a vertical list. onCreate inflates the layout, injects views and
 * sets up the RecyclerView with an adapter that starts without data, then starts MerchantLoadTask.
 * That task fetches merchant data through the RPC facade off the main thread. Back on the main
 * thread, it hands the data to the adapter and puts the merchant's name in the title bar. isToday
 * is read once, when the adapter is built.
 */
package com.albetia.app.merchant.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.vo.Merchant;
import com.albetia.api.vo.MerchantResponse;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.MerchantHeadAdapter;
import com.albetia.app.merchant.ui.view.MerchantHeaderView;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.rpc.model.inter.BaseResponse;
import com.albetia.common.util.RPCUtil;

public class MerchantPreviewActivity extends BaseActivity implements View.OnClickListener{


	@InjectView(R.id.recycler_view)
	public RecyclerView mRecyclerView;
	private MerchantHeadAdapter mAdapter;
	private ImageLoader mImageLoader;
	private Merchant mMerchant = null;
	private MerchantResponse mMerchantResponse = null;
	public boolean isToday=true;

	MerchantHeaderView header;
	@Override
	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant_preview);
		mImageLoader = ImageLoader.getInstance();
		ButterKnife.inject(this);
		initView();
		new MerchantLoadTask().execute();

	}
	private void initView(){
		// Looks up the same id that ButterKnife.inject has just bound, so the field refers to the
		// same list either way.
		mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setVerticalScrollBarEnabled(false);

		// use a linear layout manager
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		// specify an adapter
		mAdapter = new MerchantHeadAdapter(null,isToday);
		mRecyclerView.setAdapter(mAdapter);

	}

	@Override
	public void onClick(View v) {

	}
	private class MerchantLoadTask extends AsyncTask<Void,Void,MerchantResponse> {

		BaseResponse<MerchantResponse> responseResult;

		@Override
		protected MerchantResponse doInBackground(Void... params) {
			// A null response yields a null result; an exception from the call is not caught here.
			responseResult = RPCUtil.getRpcProxy(MerchantFacade.class).getMerchants();
			return responseResult!=null?responseResult.getData():null;

		}

		@Override
		protected void onPostExecute(MerchantResponse result) {
			// On a null result the list stays empty and the title is left unchanged.
			if(result!=null){
				mMerchantResponse = result;
				mAdapter.setMerchant(mMerchantResponse);
				mMerchantResponse = result;
				mAdapter.notifyDataSetChanged();
				mMerchant = result.getMerchant();
				// 设置商家信息
				titleBar.setTitleTxt(mMerchant.getName());

			}

		}
	}
}
