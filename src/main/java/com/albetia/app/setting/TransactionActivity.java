/*
 * Shows the account's transaction flows as a list with pull-to-refresh and load-more paging. Both
 * triggers go through loadData, which resets paging on refresh and only queries while more pages
 * may exist. The query callback replaces or extends list, switches the empty or error view, and
 * advances currentPage. onCreate registers the listeners before initData starts the first
 * automatic refresh, so that refresh reaches loadData.
 */
package com.albetia.app.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.albetia.api.facade.AccountFacade;
import com.albetia.api.vo.TransactionFlow;
import com.albetia.app.R;
import com.albetia.app.setting.adapter.TransactionAdapter;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class TransactionActivity extends BaseActivity {
	@InjectView(R.id.refresh) PtrDefaultFrameLayout mRefreshLayout;
	@InjectView(R.id.recycler_view) AutoLoadRecyclerView mRecyclerView;
	@InjectView(R.id.empty_layout) EmptyLayout mEmpty;

	private TransactionAdapter mAdapter;
	/**
	 * Set once a page comes back shorter than pageSize; no further pages are requested until a
	 * refresh resets it.
	 */
	private boolean hasLoadFinished;
	/**
	 * Zero-based index of the next page to request, sent along with pageSize.
	 */
	private int currentPage;
	private final int pageSize = 30;
	private List<TransactionFlow> list;

	public static void startActivity(Context context) {
		Intent i = new Intent(context, TransactionActivity.class);
		context.startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transaction);
		initView();
		initEvent();
		initData();
	}

	private void initView() {
		mRecyclerView.setHasFixedSize(false);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
	}

	private void initEvent() {
		mRefreshLayout.setLastUpdateTimeRelateObject(this);
		mRefreshLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				loadData(true);
			}
		});
		mRecyclerView.setLoadMoreListener(new AutoLoadRecyclerView.onLoadMoreListener() {
			@Override
			public void loadMore() {
				loadData(false);
			}
		});
	}

	private void initData() {
		mAdapter = new TransactionAdapter(this);
		mRecyclerView.setAdapter(mAdapter);
		// The first load runs as an automatic refresh 150 ms after creation, which ends in
		// onRefreshBegin and loadData(true).
		mRefreshLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				mRefreshLayout.autoRefresh(true);
			}
		}, 150);
	}

	private void loadData(boolean isRefresh) {
		// A refresh restarts from page 0 and allows loading again, so the next success replaces
		// the list.
		if(isRefresh){
			currentPage = 0;
			hasLoadFinished = false;
		}
		if(!hasLoadFinished){
			queryTransactionFlows();
		}
	}

	private void queryTransactionFlows() {
		RetrofitUtil.getService(AccountFacade.class).queryTransactionFlowsByPage(currentPage, pageSize,  new BaseCallback<BaseResult<List<TransactionFlow>>>() {
			@Override
			public void onSuccess(BaseResult<List<TransactionFlow>> result) {
				mRefreshLayout.refreshComplete();
				mRecyclerView.loadFinish();
				// For example, a full page of 30 rows allows another load-more, while a page of 12
				// marks the end. If the total is an exact multiple of 30, one more empty page is
				// fetched before loading stops.
				if(result.getData().size() < pageSize){
					hasLoadFinished = true;
				}

				// The empty view only appears when the first page is empty. An empty later page
				// hides it and keeps the rows already shown.
				if(result.getData().size() == 0 && currentPage == 0){
					mEmpty.showEmpty();
				}else{
					mEmpty.hide();
				}
				// Page 0 takes the returned list as is; later pages are appended to it.
				// currentPage then moves on, e.g. from 0 to 1 after the first page.
				if(currentPage == 0){
					list = result.getData();
				}else{
					list.addAll(result.getData());
				}
				mAdapter.setList(list);
				mAdapter.notifyDataSetChanged();
				currentPage++;
			}

			@Override
			public void onFailure() {
				// A failure leaves currentPage and list unchanged, so a retry asks for the same
				// page again.
				mRefreshLayout.refreshComplete();
				mRecyclerView.loadFinish();
				mEmpty.showError();
			}
		});
	}
}
