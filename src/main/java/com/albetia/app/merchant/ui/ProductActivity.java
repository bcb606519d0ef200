/*
 * Lets a merchant add a new dish, or edit or delete an existing one, with up to six uploaded
 * pictures. onCreate picks the mode from the "Edit_Position" extra. A missing or negative value
 * means add mode; otherwise initData fills the form from the "Product" extra, and only then does
 * initEvent wire the buttons, the picture grid and the upload callback. Two lists are kept in
 * step: picts backs the grid and may end with an "addPic" placeholder, while uploadPicts holds
 * only real picture URLs. Saving and deleting both call the server, then returnInfo sets RESULT_OK
 * and finishes.
 */
package com.albetia.app.merchant.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.request.ProductRequest;
import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.home.utils.NumberUtils;
import com.albetia.app.home.utils.UiUtils;
import com.albetia.app.merchant.ui.adapter.PicAdapter;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.CameraManager;
import com.albetia.common.util.FileUtils;
import com.albetia.common.util.UploadUtils;
import com.albetia.commonui.widget.EmbedGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends BaseActivity {

    @InjectView(R.id.name)
    EditText mName;
    @InjectView(R.id.description)
    EditText mDescription;
    @InjectView(R.id.pics)
    EmbedGridView mPics;
    @InjectView(R.id.price)
    EditText mPrice;
    @InjectView(R.id.tag)
    EditText mTag;
    @InjectView(R.id.supply)
    EditText mSupply;
    @InjectView(R.id.deal)
    EditText mDeal;
    @InjectView(R.id.ahead_time)
    EditText mAheadTime;
    @InjectView(R.id.send)
    Button mSend;
    private Product product;
    /**
     * 是否是添加菜品还是修改菜品
     */
    private boolean isAdd;
    /**
     * Grid data: picture URLs, followed by the "addPic" placeholder while there is room for more
     * pictures.
     */
    private List<String> picts = new ArrayList<>();
    /**
     * Real picture URLs only, in the same order as picts. Index i names the same picture in both
     * lists, which delImage relies on.
     */
    private List<String> uploadPicts = new ArrayList<>();
    /**
     * The product's index in the caller's list, or -1 in add mode. It is echoed back in the edit
     * and delete results.
     */
    private int position;
    private PicAdapter picAdapter;
    private final int MAX_PICS = 6;
    private UploadUtils uploadUtils;
    /**
     * Passed to UploadUtils.simpleUpload from the worker thread started in uploadFile.
     */
    private Handler handler = new Handler();
    //图片上传回调
    UploadUtils.UploadCallback callback;

    /**
     * Opens in edit mode: a non-negative position makes onCreate treat the screen as an edit of
     * this product.
     */
    public static void startActivity(Context context, Product product, int position) {
        Intent i = new Intent(context, ProductActivity.class);
        i.putExtra("Product", product);
        i.putExtra("Edit_Position", position);
        context.startActivity(i);
    }

    /**
     * With no extras, getIntExtra falls back to -1, so the screen opens in add mode.
     */
    public static void startActivity(Context context) {
        Intent i = new Intent(context, ProductActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        ButterKnife.inject(this);

        position = getIntent().getIntExtra("Edit_Position", -1);

        if (position < 0) {
            isAdd = true;
        }

        // initData must run before initEvent, because initEvent decides whether to append the
        // placeholder from picts.size(), which initData fills.
        if (!isAdd) {
            initData();
        }

        initEvent();
    }

    private void initData() {

        handler = new Handler();

        // product is only set in edit mode. getRequest and sendDeleteRequest read it only when
        // isAdd is false.
        product = getIntent().getParcelableExtra("Product");

        titleBar.setTitleTxt("编辑美食");

        mName.setText(product.getName());
        mDescription.setText(product.getSummary());
        mPrice.setText(NumberUtils.transferDoubleToString(product.getPrice()));
        mTag.setText(product.getTags());
        mSupply.setText("" + product.getSupplyPerDay());
        // A value of 0 or less leaves the field blank rather than showing "0".
        if (product.getAheadOfTime() > 0) {
            mAheadTime.setText("" + product.getAheadOfTime());
        }
        mDeal.setText(product.getDeal());

        // Pictures are stored as one comma-separated string; "a.jpg,b.jpg" adds two entries to
        // each list.
        String picsStr = product.getPictures();
        if (!TextUtils.isEmpty(picsStr)) {
            String[] picsArray = picsStr.split(",");
            for (String str : picsArray) {
                picts.add(str);
                uploadPicts.add(str);
            }
        }
    }

    private void initEvent() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.showExitDialog(ProductActivity.this, "菜品");
            }
        });


        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });

        // The add cell appears only while there is room; editing a product that already has six
        // pictures shows none.
        if (picts.size() < MAX_PICS) {
            picts.add("addPic");
        }
        picAdapter = new PicAdapter(this, picts);
        mPics.setAdapter(picAdapter);

        uploadUtils = new UploadUtils();
        // A new URL goes at the end of uploadPicts and just before the last entry of picts, the
        // placeholder. With five pictures plus the placeholder (six entries), the insert makes
        // seven, which equals MAX_PICS + 1, so the placeholder is dropped and six pictures remain.
        callback = new UploadUtils.UploadCallback() {
            @Override
            public void onSuccess(String uploadImageUrl) {
                dismissProgressDialog();
                uploadPicts.add(uploadImageUrl);
                picts.add(picts.size() - 1, uploadImageUrl);
                if (picts.size() == MAX_PICS + 1) {
                    picts.remove(picts.size() - 1);
                }
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                dismissProgressDialog();
            }
        };

        // Delete is offered only in edit mode, so product is never null when sendDeleteRequest
        // runs.
        if (!isAdd) {
            titleBar.setRightTxtBtn("删除");
            titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendDeleteRequest();
                }
            });
        }
    }

    private void sendDeleteRequest() {
        showProgressDialog("正在发送请求");
        // On success, returnInfo(null) sends back only the position, with no Product extra.
        RetrofitUtil.getService(MerchantFacade.class).deleteProduct(product.getId(), new BaseCallback<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult result) {
                dismissProgressDialog();
                toast("删除成功\n可在回收站恢复菜品", Toast.LENGTH_SHORT);
                returnInfo(null);
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        });
    }

    private void sendRequest() {
        // checkValue shows its own toast on failure, so an invalid form sends nothing and shows no
        // progress dialog.
        if (checkValue()) {
            BaseCallback<BaseResult<Product>> listener = new BaseCallback<BaseResult<Product>>() {
                @Override
                public void onSuccess(BaseResult<Product> result) {
                    dismissProgressDialog();
                    returnInfo(result.getData());
                }

                @Override
                public void onFailure() {
                    dismissProgressDialog();
                }
            };

            showProgressDialog("正在发送请求");
            // Both endpoints take the same request and callback. In edit mode getRequest also sets
            // the id and the main flag.
            if (isAdd) {
                RetrofitUtil.getService(MerchantFacade.class).addFood(getRequest(), listener);
            } else {
                RetrofitUtil.getService(MerchantFacade.class).editFood(getRequest(), listener);
            }
        }
    }

    /**
     * @param product 删除时product传null
     */
    private void returnInfo(Product product) {
        Intent i = new Intent();
        // The three outcomes differ by their extras: add returns only Product, edit returns both
        // Product and position, and delete returns only the position.
        if (!isAdd) {
            i.putExtra("Edit_Position", position);
        }
        if (product != null) {
            i.putExtra("Product", product);
        }
        setResult(RESULT_OK, i);
        finish();
    }

    private boolean checkValue() {
        // Checks run in order, and the first failure toasts and returns false. The name and price
        // must be non-empty, the parsed price must not be 0 (so "0.00" is rejected), and the
        // supply must be non-empty. The description, tag, deal and ahead time are optional.
        boolean valid = false;
        String name = mName.getText().toString().trim();
        String price = mPrice.getText().toString().trim();
        String supply = mSupply.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            toast("请输入美食名称", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(price)) {
            toast("请输入美食价格", Toast.LENGTH_SHORT);
        } else {
            double priceNum = NumberUtils.transferStringToDouble(price);
            if (priceNum == 0) {
                toast("美食价格不能为0", Toast.LENGTH_SHORT);
            } else if (TextUtils.isEmpty(supply)) {
                toast("请输入日供应量", Toast.LENGTH_SHORT);
            } else {
                valid = true;
            }
        }
        return valid;

    }

    private ProductRequest getRequest() {
        ProductRequest request = new ProductRequest();

        String name = mName.getText().toString().trim();
        String desc = mDescription.getText().toString().trim();
        double price = NumberUtils.transferStringToDouble(mPrice.getText().toString().trim());
        String tag = mTag.getText().toString().trim();
        int supply = NumberUtils.transferStringToInt(mSupply.getText().toString().trim());
        String deal = mDeal.getText().toString().trim();
        int ahead = NumberUtils.transferStringToInt(mAheadTime.getText().toString().trim());

        if (!isAdd) {
            long id = product.getId();
            request.setId(id);
            request.setMain(product.isMain());
        }
        // Joins uploadPicts without a trailing comma: [a, b, c] gives "a,b,c", and an empty list
        // gives "".
        String pictures = "";

        for (int i = 0; i < uploadPicts.size(); i++) {
            if (i != uploadPicts.size() - 1) {
                pictures += uploadPicts.get(i) + ",";
            } else {
                pictures += uploadPicts.get(i);
            }
        }

        request.setName(name);
        request.setSummary(desc);
        request.setPrice(price);
        request.setTags(tag);
        request.setSupplyPerDay(supply);
        request.setPictures(pictures);
        request.setDeal(deal);
        request.setAheadOfTime(ahead);
        return request;
    }

    /**
     * Removes index position from both lists, which relies on their shared order. The placeholder
     * comes back only when both lists drop to five, which means the grid was full with no
     * placeholder. If the placeholder was already present, picts is one longer than uploadPicts
     * and the check fails.
     */
    public void delImage(int position) {
        picts.remove(position);
        uploadPicts.remove(position);
        if (uploadPicts.size() == MAX_PICS - 1 && picts.size() == MAX_PICS - 1) {
            picts.add("addPic");
        }
        picAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A taken or chosen photo is handed to CameraManager.cropReturnPic. The REQUEST_CROP
        // branch then reads the cropped file from the temp path.
        if (resultCode == RESULT_OK && (requestCode == CameraManager.REQUEST_TAKE_PHOTO || requestCode == CameraManager.REQUEST_CHOOSE_PHOTO)) {
            CameraManager.getInst().cropReturnPic(this, requestCode, data, 100, 68);
        } else if (requestCode == CameraManager.REQUEST_CROP && resultCode == RESULT_OK && data != null) {

            // The crop output is read from a fixed file name in the photo temp directory, and it
            // is uploaded only if that file exists.
            String fileStr = FileUtils.getInst().getPhotoTempPath() + "/test.png";
            File file = new File(fileStr);
            if (!TextUtils.isEmpty(fileStr) && file.isFile()) {
                uploadFile(fileStr);
            }

        }
    }

    /**
     * The upload runs on a new thread rather than the UI thread. Both callback outcomes dismiss
     * the progress dialog shown here.
     */
    private void uploadFile(final String filename) {
        showProgressDialog("正在上传图片");
        new Thread() {
            public void run() {
                uploadUtils.simpleUpload(filename, callback, handler);
            }
        }.start();
    }
}
