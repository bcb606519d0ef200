/*
 * Lets a merchant create a dish, or edit one passed in as the "product" intent extra, using form
 * fields and a grid of up to six pictures. The grid is driven by two lists. picts is what the
 * adapter shows, ending in an "addPic" marker while there is room, and uploadPicts holds the
 * uploaded URLs in the same order. A cropped photo is uploaded on a background thread, and the
 * callback adds its URL to both lists. Send validates the form, builds a string map and runs
 * AddFoodTask or EditFoodTask against MerchantFacade. On success, returnData hands the saved
 * product back and closes the screen.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.home.utils.NumberUtils;
import com.albetia.app.merchant.ui.adapter.PicAdapter;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.rpc.model.inter.BaseResponse;
import com.albetia.common.util.CameraManager;
import com.albetia.common.util.FileUtils;
import com.albetia.common.util.RPCUtil;
import com.albetia.common.util.ToolUtil;
import com.albetia.common.util.UploadUtils;
import com.albetia.commonui.widget.CommonTitleBar;
import com.albetia.commonui.widget.EmbedGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加美食
 */
public class AddFoodActivity extends BaseActivity {
    @InjectView(R.id.etName)
    EditText etName;         //名称

    @InjectView(R.id.etDesc)
    EditText etDesc;         //描述

    @InjectView(R.id.etPrice)
    EditText etPrice;        //价钱

    @InjectView(R.id.etTab)
    EditText etTab;          //tag标签

    @InjectView(R.id.etSupples)
    EditText etSupples;      //每天供应的数量

    @InjectView(R.id.btnSend)
    Button btnSend;

    @InjectView(R.id.gvPics)
    EmbedGridView gvPics;

    @InjectView(R.id.title_layout)
    CommonTitleBar title_layout;

    /**
     * Picture URLs followed by the "addPic" marker whenever fewer than MAX_PICS are shown. Because
     * the marker is always last, index i here and in uploadPicts refer to the same picture, which
     * delImage relies on.
     */
    private List<String> picts = new ArrayList<>();
    private List<String> uploadPicts = new ArrayList<>();   //上传后的文件的名称（url）

    private PicAdapter picAdapter;

    private Product product;     //如果不为空，则是修改美食
    /**
     * picts reaches MAX_PICS + 1 entries only briefly, inside the upload callback, before the
     * marker is removed.
     */
    private final int MAX_PICS = 6;

    /**
     * Sent back with result code 11 so the caller knows which entry was edited; it is 0 when the
     * extra is absent.
     */
    private int editPosition;  //编辑美食的位置

    private Handler handler;

    private UploadUtils uploadUtils;
    /**
     * Built in initData and passed to every upload, so uploads cannot start before onCreate has
     * run initData.
     */
    UploadUtils.UploadCallback callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yami_activity_add_food);
        // initData must come first: it loads the product, fills the form and creates the adapter,
        // handler and upload callback that later steps use.
        initViews();
        initData();
        initEvents();
    }

    private void initViews(){

    }

    private void initData(){
        //外面传过来的美食
        product = getIntent().getParcelableExtra("product");
        editPosition = getIntent().getIntExtra("editPosition",0);
        handler = new Handler();
        if(product != null){
            initProductView();
            title_layout.setTitleTxt("修改美食");
            String picsStr = product.getPictures();
            if(!TextUtils.isEmpty(picsStr)){
                // Stored pictures are one comma-separated string, and each entry goes into both
                // lists. For example, "a.jpg,b.jpg" gives uploadPicts [a.jpg, b.jpg] and picts
                // [a.jpg, b.jpg, addPic].
                String[] picsArr = picsStr.split(",");
                for(String s : picsArr){
                    picts.add(s);
                    uploadPicts.add(s);
                }
            }
            // With six or more stored pictures no marker is added, so the grid offers no way to
            // add another.
            if(picts.size() < MAX_PICS){
                picts.add("addPic");
            }
        }else{
            picts.add("addPic");
        }
        picAdapter = new PicAdapter(this,picts);
        gvPics.setAdapter(picAdapter);
        uploadUtils = new UploadUtils();
        callback = new UploadUtils.UploadCallback() {
            @Override
            public void onSuccess(String uploadImageUrl) {
                dismissProgressDialog();
                uploadPicts.add(uploadImageUrl);
                // Inserts just before the last entry, the marker, so [a, addPic] becomes [a, new,
                // addPic].
                picts.add(picts.size() - 1 , uploadImageUrl);
                // After the sixth picture picts holds seven entries; dropping the last one removes
                // the marker, so no seventh can be added.
                if(picts.size() == MAX_PICS + 1){   //除去“addPic”按钮
                    picts.remove(picts.size()-1);
                }
                picAdapter.notifyDataSetChanged();
            }
            @Override
            public void onFail() {
                // A failed upload only closes the dialog; neither list changes and no message is
                // shown.
                dismissProgressDialog();
                //上传失败
            }
        };

    }

    private void initEvents(){
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkValue has already toasted any invalid input. The task is chosen by whether
                // a product came in with the intent.
                if(checkValue()){
                    if(product == null){
                        //如果是添加
                        new AddFoodTask().execute(getFoodParams());
                    }else{
                        //如果是修改
                        new EditFoodTask().execute(getFoodParams());
                    }
                }
            }
        });

        etPrice.addTextChangedListener(textWatcher);
    }

    /**
     * 对输入的价钱监听
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit. If a second "." appears after the first, the last character is
            // cut and the cursor moved to the end, so "1.2." becomes "1.2". setText fires this
            // listener again, but the shortened text has only one dot, so the recursion stops
            // there.
            if(etPrice.getText().toString().indexOf(".") >= 0){
                if(etPrice.getText().toString().indexOf(".",etPrice.getText().toString().indexOf(".") + 1) > 0){
                    toast("只能输入一个小数点",Toast.LENGTH_SHORT);
                    etPrice.setText(etPrice.getText().toString().substring(0,etPrice.getText().toString().length() - 1));
                    etPrice.setSelection(etPrice.getText().toString().length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 初始化product里的数据
     */
    private void initProductView(){
        if(product != null){
            if(!TextUtils.isEmpty(product.getName())){
                etName.append(product.getName());
            }

            if(!TextUtils.isEmpty(product.getSummary())){
                etDesc.append(product.getSummary());
            }

            double price = product.getPrice();
            // A whole price is shown without a fraction, so 12 appears as "12" and 12.5 as "12.50".
            etPrice.append(NumberUtils.transferDoubleToString(price));

            if(!TextUtils.isEmpty(product.getTags())){
                etTab.append(product.getTags());
            }

            // The supply value is turned into text and shown only if that text is non-empty and
            // passes ToolUtil.isNumeric.
            String supples = String.valueOf(product.getSupplyPerDay());
            if(!TextUtils.isEmpty(supples) && ToolUtil.isNumeric(supples)){
                etSupples.append(supples);
            }
        }
    }

    /**
     * 检测填写的值
     */
    private boolean checkValue(){
        // Checks run in order and stop at the first failure, which shows its own toast. The order
        // is: name, price present and not just ".", price not 0, price at most 10000, daily supply
        // present. Description and tags may be empty. For example, "10000" passes and "10000.5" is
        // rejected as too high.
        boolean isOk = false;
        String name = etName.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String supple = etSupples.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            Toast.makeText(this,"请输入美食名称",Toast.LENGTH_SHORT).show();
        }else{
            // A lone "." is caught here because Double.parseDouble(".") would throw; "12." parses
            // to 12.0 and passes.
            if(TextUtils.isEmpty(price) || ".".equals(price)){
                Toast.makeText(this,"请输入美食价格",Toast.LENGTH_SHORT).show();
            }else{
                double priceNum = Double.parseDouble(price);
                if(priceNum == 0){
                    Toast.makeText(this,"美食价格不能为0",Toast.LENGTH_SHORT).show();
                }else{
                    if(priceNum > 10000){
                        Toast.makeText(this,"美食价格不能过高",Toast.LENGTH_SHORT).show();
                    }else{
                        if(TextUtils.isEmpty(supple)){
                            Toast.makeText(this,"请输入日供应量",Toast.LENGTH_SHORT).show();
                        }else{
                            isOk = true;
                        }
                    }
                }
            }
        }
        return isOk;
    }

    /**
     * 封装美食类
     */
    private void setProduct(){
        // Copies the form into product, creating one if needed. Pictures are overwritten only when
        // at least one URL exists, so an empty list keeps the product's current value.
        // Long.parseLong needs the supply text to be a whole number.
        if(product == null){
            product = new Product();
        }
        String name = etName.getText().toString().trim();
        String desc = etDesc.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String tag = etTab.getText().toString().trim();
        String supple = etSupples.getText().toString().trim();
        product.setName(name);
        product.setSummary(desc);
        Double priceD = Double.parseDouble(price);
        product.setPrice(priceD);
        product.setTags(tag);
        long sup = Long.parseLong(supple);
        product.setSupplyPerDay(sup);
        if(uploadPicts.size() != 0) {
            String upPicStr = "";
            for (int i = 0; i < uploadPicts.size(); i++) {
                if (i != uploadPicts.size() - 1) {
                    upPicStr += uploadPicts.get(i) + ",";
                } else {
                    upPicStr += uploadPicts.get(i);
                }
            }
            product.setPictures(upPicStr);
        }
    }

    /**
     * 添加或修改美食时的参数
     */
    private Map<String,String> getFoodParams(){
        // Every value is sent as trimmed text, and the price goes as typed rather than parsed. id
        // and main are added only when editing, taken from the incoming product.
        Map<String,String> params = new HashMap<>();
        String id = "",name = "",summary = "",price = "",tags = "",supplyPerDay = "",pictures = "",main = "";
        name = etName.getText().toString().trim();
        summary = etDesc.getText().toString().trim();
        price = etPrice.getText().toString().trim();
        tags = etTab.getText().toString().trim();
        supplyPerDay = etSupples.getText().toString().trim();
        if(product != null){
            id = product.getId() + "";
            params.put("id",id);
            main = product.getMain() + "";
            params.put("main",main);
        }
        // Joins the URLs with commas and no trailing comma, so [a, b, c] gives "a,b,c"; with no
        // pictures the value is an empty string.
        for(int i = 0; i < uploadPicts.size(); i ++){
            if(i != uploadPicts.size() - 1){
                pictures += uploadPicts.get(i) + ",";
            }else{
                pictures += uploadPicts.get(i);
            }
        }
        params.put("name",name);
        params.put("summary",summary);
        params.put("price",price);
        params.put("tags",tags);
        params.put("supplyPerDay",supplyPerDay);
        params.put("pictures",pictures);
        return params;
    }

    /**
     * 删除图片
     */
    public void delImage(int position){
        // position must index a real picture, below uploadPicts.size(), because the same index is
        // removed from both lists.
        picts.remove(position);
        uploadPicts.remove(position);
        // The marker comes back only when the grid was full: six pictures with no marker become
        // five of each, so it is re-added. If the marker was already present, picts still holds
        // six entries and the test fails.
        if(uploadPicts.size() == MAX_PICS -1 && picts.size() == MAX_PICS - 1){
            picts.add("addPic");
        }
        picAdapter.notifyDataSetChanged();
    }

    /**
     * 添加美食任务
     */
    private class AddFoodTask extends AsyncTask<Map,Void,BaseResponse<Product>>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("正在加载");
        }

        @Override
        protected BaseResponse<Product> doInBackground(Map... params) {
            BaseResponse<Product> responseResult = null;
            try {
                // Any exception thrown by the RPC call is turned into a null result.
                responseResult = RPCUtil.getRpcProxy(MerchantFacade.class).addFood(params[0]);
            }catch (Exception e){
                responseResult = null;
            }
            return responseResult;
        }

        @Override
        protected void onPostExecute(BaseResponse<Product> result) {
            super.onPostExecute(result);
            dismissProgressDialog();
            // On a null or unsuccessful response the dialog closes and the screen stays open, with
            // the network or server message shown.
            if(result != null){
                if(result.isSuccess()){
                    returnData(result);
                }else{
                    toast(result.getMsg(),Toast.LENGTH_SHORT);
                }
            }else{
                toast("网络连接异常",Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Same flow as AddFoodTask but calls editFood, whose params carry the product's id and main.
     */
    private class EditFoodTask extends AsyncTask<Map,Void,BaseResponse<Product>>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("正在加载");
        }

        @Override
        protected BaseResponse<Product> doInBackground(Map... params) {
            BaseResponse<Product> responseResult = null;
            try {
                responseResult = RPCUtil.getRpcProxy(MerchantFacade.class).editFood(params[0]);
            }catch (Exception e){
                responseResult = null;
            }
            return responseResult;
        }

        @Override
        protected void onPostExecute(BaseResponse<Product> result) {
            super.onPostExecute(result);
            dismissProgressDialog();
            if(result != null){
                if(result.isSuccess()){
                    returnData(result);
                }else{
                    toast(result.getMsg(),Toast.LENGTH_SHORT);
                }
            }else{
                toast("网络连接异常",Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 返回数据给上一页面
     */
    private void returnData(BaseResponse<Product> result){
        // The saved product is attached only when the server returned one.
        Product getProduct = result.getData();
        Intent intent = new Intent();
        if(getProduct != null){
            intent.putExtra("product",getProduct);
        }

        // Code 11 with editPosition marks an edit of a product that has an id; otherwise code 10
        // marks an add.
        if(product != null && product.getId() != null){
            intent.putExtra("editPosition",editPosition);
            setResult(11,intent);
        }else{
            setResult(10,intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004/1005：拍照或相册选图，1006：裁剪完成
        if(resultCode == RESULT_OK && ( requestCode == CameraManager.REQUEST_TAKE_PHOTO || requestCode == CameraManager.REQUEST_CHOOSE_PHOTO)){
            // A taken or chosen photo goes on to cropping first, and the upload waits for the crop
            // result.
            CameraManager.getInst().cropReturnPic(this,requestCode,data,1,1);
        } else if (requestCode == CameraManager.REQUEST_CROP && resultCode == RESULT_OK) {
            if (null != data) {
                // The crop result is read from a fixed file in the photo temp folder, so data only
                // has to be non-null. Nothing is uploaded if that file is missing.
                String fileStr = FileUtils.getInst().getPhotoTempPath() + "/test.png";
                File file = new File(fileStr);
                if (!TextUtils.isEmpty(fileStr) && file.isFile()) {
                    uploadFile(fileStr);
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile(final String filename){
        // The dialog opened here is closed by the callback's onSuccess or onFail. The upload call
        // runs on a new thread so it stays off the UI thread.
        showProgressDialog("正在上传图片");
        new Thread(){
            @Override
            public void run() {
                uploadUtils.simpleUpload(filename , callback ,handler);
            }
        }.start();
    }
}
