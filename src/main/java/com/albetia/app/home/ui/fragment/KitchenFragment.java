/*
 * Shows a merchant's kitchen: a header with merchant info above a pull-to-refresh list of its
 * products. loadData fetches the merchant and its products in one call, and setKitchenData fills
 * the products list that the adapter reads. setOpenStatus, setAvailable and setMainProduct each
 * send one change to MerchantFacade and patch local state from the reply. Screens opened with
 * startActivityForResult report back through onActivityResult, keyed by the request-code
 * constants, and add, replace or remove products or swap the merchant; each list change is
 * followed by notifyDataSetChanged so the adapter shows it.
 */
package com.albetia.app.home.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.vo.Merchant;
import com.albetia.api.vo.MerchantResponse;
import com.albetia.api.vo.Product;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.home.ui.adapter.ProductAdapter;
import com.albetia.app.home.ui.view.KitchenHeadView;
import com.albetia.app.merchant.ui.EditMerchantActivity;
import com.albetia.app.merchant.ui.ProductActivity;
import com.albetia.app.merchant.ui.RecoverProductActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class KitchenFragment extends MainFragment implements KitchenHeadView.ViewEventListener {

    @InjectView(R.id.list_view)
    ListView mListView;

    @InjectView(R.id.refresh)
    PtrDefaultFrameLayout mRefreshLayout;

    private KitchenHeadView headerView;

    private ProductAdapter mAdapter;
    private List<Product> products = new ArrayList<>();

    private Merchant merchant;

    private View rootView;


    public static final String EDIT_POSITION = "Edit_Position";
    public static final String PRODUCT = "Product";
    public static final String MERCHANT = "Merchant";
    public static final String RECOVER_PRODUCTS = "Recover_Product";

    public static final int ADD_PRODUCT = 10;
    public static final int EDIT_PRODUCT = 11;
    public static final int DELETE_PRODUCT = 12;
    public static final int UPDATE_MECHANT = 13;
    public static final int RECOVER_PRODUCT = 14;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated, bound and set up only on the first call. Later calls reuse the
        // same view tree and keep the list that was already loaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.yami_fragment_kitchen, null);
            ButterKnife.inject(this, rootView);

            initViews();
            initEvent();
            initData();
        }

        // A view can have only one parent, so a reused rootView still attached to its previous
        // container is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        headerView = new KitchenHeadView(getActivity());
        headerView.setViewEventListener(this);
        // The header is added here, before initData sets the adapter, because older ListView
        // releases reject addHeaderView after setAdapter.
        mListView.addHeaderView(headerView);
    }

    private void initEvent() {

        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list cannot scroll further up, so a pull
                // in the middle of the list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecoverProductActivity.startActivity(KitchenFragment.this);
            }
        });
    }

    private void initData() {
        // The adapter gets this same products list, so later edits to the list show after
        // notifyDataSetChanged. The list must be changed in place, not replaced.
        mAdapter = new ProductAdapter(this, getActivity(), products);
        mListView.setAdapter(mAdapter);

        // The first load goes through the refresh layout. autoRefresh opens the header and calls
        // onRefreshBegin, which runs loadData, 150 ms after this is posted.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh(true);
            }
        }, 150L);
    }


    @Override
    public void toFoodActivity() {

        // A merchant with a null or zero rid, or no merchant loaded yet, counts as not set up, so
        // the user is sent to the merchant editor instead of the product screen.
        if (merchant == null || merchant.getRid() == null || merchant.getRid() == 0) {
            toast("您还没有编辑厨房信息，请先编辑厨房");
            toMerchantActivity();
        } else {
            Intent intent = new Intent(getActivity(), ProductActivity.class);
            startActivityForResult(intent, ADD_PRODUCT);
        }
    }

    @Override
    public void toMerchantActivity() {
        Intent intent = new Intent(getActivity(), EditMerchantActivity.class);
        if (merchant != null) {
            intent.putExtra("merchant", merchant);
        }
        // Opened with UPDATE_MECHANT, so the edited merchant comes back through onActivityResult.
        startActivityForResult(intent, UPDATE_MECHANT);
    }

    private void loadData() {

        RetrofitUtil.getService(MerchantFacade.class)
                .getMerchantInfo(new BaseCallback<BaseResult<MerchantResponse>>() {
                    @Override
                    public void onSuccess(BaseResult<MerchantResponse> result) {
                        // refreshComplete is called on both outcomes so the pull-to-refresh header
                        // always closes.
                        mRefreshLayout.refreshComplete();
                        setKitchenData(result.getData());
                    }

                    @Override
                    public void onFailure() {
                        mRefreshLayout.refreshComplete();
                    }
                });
    }

    private void setKitchenData(MerchantResponse data) {
        merchant = data.getMerchant();
        // A null rid is stored as 0, the same value toFoodActivity treats as having no kitchen
        // yet.
        App.getApp().setMerchantId(merchant.getRid() == null ? 0 : merchant.getRid());
        headerView.setData(merchant);
        // clear and addAll keep the list instance that the adapter holds.
        products.clear();
        products.addAll(data.getProducts());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setOpenStatus() {

        // Nothing is sent until a merchant with a known rest flag has been loaded.
        if (merchant == null || merchant.getIsRest() == null) {
            return;
        }

        // Maps the current flag to the request value: isRest true sends 0, and false sends 1.
        int isOpen = merchant.getIsRest() ? 0 : 1;

        showProgressDialog("正在加载");
        RetrofitUtil.getService(MerchantFacade.class)
                .setOpen(isOpen, new BaseCallback<BaseResult<Merchant>>() {
                    @Override
                    public void onSuccess(BaseResult<Merchant> result) {
                        dismissProgressDialog();
                        // The reply replaces the whole merchant, and the header is redrawn from
                        // it.
                        merchant = result.getData();
                        headerView.setData(merchant);
                    }

                    @Override
                    public void onFailure() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * position is the product's index in products, and the returned product replaces that entry
     * through resetProduct.
     */
    public void setAvailable(final int position, long id, final int isAvailabel) {
        showProgressDialog("正在加载");
        RetrofitUtil.getService(MerchantFacade.class)
                .setAvailable(id, isAvailabel, new BaseCallback<BaseResult<Product>>() {
                    @Override
                    public void onSuccess(BaseResult<Product> result) {
                        dismissProgressDialog();
                        resetProduct(position, result.getData());
                    }

                    @Override
                    public void onFailure() {
                        dismissProgressDialog();
                    }
                });
    }

    public void setMainProduct(final int position, long id, final int isMain) {
        showProgressDialog("正在加载");
        RetrofitUtil.getService(MerchantFacade.class)
                .setMain(id, isMain, new BaseCallback<BaseResult<Product>>() {
                    @Override
                    public void onSuccess(BaseResult<Product> result) {
                        dismissProgressDialog();
                        Product data = result.getData();
                        // Only the first product flagged main is cleared before the reply is put
                        // in place, so the list keeps a single main product as long as it had at
                        // most one before.
                        for (Product product : products) {
                            if (product.isMain()) {
                                product.setMain(false);
                                break;
                            }
                        }
                        resetProduct(position, data);
                    }

                    @Override
                    public void onFailure() {
                        dismissProgressDialog();
                    }
                });
    }

    private void resetProduct(int position, Product newProduct) {
        // Null replies and positions outside 0 to size-1 are ignored; with three products,
        // position 3 changes nothing.
        if (newProduct != null && position >= 0 && position < products.size()) {
            // Removing and then inserting at the same index keeps the other products in their
            // order.
            products.remove(position);
            products.add(position, newProduct);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled screens and results without data leave everything unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {

            case RECOVER_PRODUCT:
                ArrayList<Product> recoverData = data.getParcelableArrayListExtra(RECOVER_PRODUCTS);
                if (recoverData != null) {
                    // Recovered products go in front, in the order they arrive, ahead of the
                    // existing ones.
                    products.addAll(0, recoverData);
                    mAdapter.notifyDataSetChanged();
                }

                break;

            case ADD_PRODUCT:
                Product addProduct = data.getParcelableExtra(PRODUCT);
                products.add(0, addProduct);
                mAdapter.notifyDataSetChanged();
                break;

            case EDIT_PRODUCT:
                // -1 means no position was sent, and a position made stale by a refresh is out of
                // range: nothing changes. A null PRODUCT at a valid position means the entry is
                // removed.
                int editPosition = data.getIntExtra(EDIT_POSITION, -1);

                if (editPosition >= 0 && editPosition < products.size()) {
                    Product editProduct = data.getParcelableExtra(PRODUCT);
                    if (editProduct == null) {
                        products.remove(editPosition);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        resetProduct(editPosition, editProduct);
                    }
                }
                break;
            case UPDATE_MECHANT:
                // The merchant is read from the MERCHANT extra, replaces the current one and
                // redraws the header.
                merchant = (Merchant) data.getSerializableExtra(MERCHANT);
                headerView.setData(merchant);
                break;
        }
    }
}
