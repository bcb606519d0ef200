/*
 * Screen for creating or editing a merchant profile: name, address with coordinates, phone, up to
 * six photos, cuisine, story, day and night hours, working days, dining-hall count and three
 * service switches. onCreate inflates the layout. initData then binds the views, takes the
 * Merchant from the intent or a blank one, builds the photo grid and fills the form, and only
 * after that does initViews attach listeners. Sub-fields are edited in child activities, and
 * onActivityResult writes their results into the shared merchant. Confirm validates the form,
 * builds a request from the widgets plus merchant, and sends an add or an edit.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.request.MerchantInfoRequest;
import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.app.home.utils.UiUtils;
import com.albetia.app.merchant.ui.adapter.PicAdapter;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.CameraManager;
import com.albetia.common.util.FileUtils;
import com.albetia.common.util.GetDayWork;
import com.albetia.common.util.UploadUtils;
import com.albetia.commonui.widget.EmbedGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  商家资料编辑
 */
public class EditMerchantActivity  extends BaseActivity {

    /**
     * Bound by the ButterKnife.inject call in initData and null before it. They are
     * package-private so the same-package binder can assign them.
     */
    @InjectView(R.id.etMerchantName) EditText etMerchantName;
    @InjectView(R.id.tvAddress) TextView etAddress;   // 地址
    @InjectView(R.id.etPhone) EditText etPhone;
    @InjectView(R.id.gvPics) EmbedGridView gvPics;
    @InjectView(R.id.rlGoodFoods) RelativeLayout rlGoodFoods;
    @InjectView(R.id.tvGoodFoods) TextView tvGoodFoods;
    @InjectView(R.id.rlStory) RelativeLayout rlStory;
    @InjectView(R.id.tvStory) TextView tvStory;
    @InjectView(R.id.tvOnDayTime) TextView tvOnDayTime;
    @InjectView(R.id.sbOnDay) SwitchButton sbOnDay;
    @InjectView(R.id.sbOnNight) SwitchButton sbOnNight;
    @InjectView(R.id.tvOnNightTime) TextView tvOnNightTime;
    @InjectView(R.id.rlRunWeek) RelativeLayout rlRunWeek;
    @InjectView(R.id.tvRunWeek) TextView tvRunWeek;
    @InjectView(R.id.etMessNum) EditText etMessNum;
    @InjectView(R.id.sbSelfSend) SwitchButton sbSelfSend;
    @InjectView(R.id.sbMessHall) SwitchButton sbMessHall;
    @InjectView(R.id.sbSelfPick) SwitchButton sbSelfPick;
    @InjectView(R.id.tvCheck) TextView tvCheck;
    @InjectView(R.id.btnAdd)
    Button btnAdd;
    @InjectView(R.id.btnMinus) Button btnMinus;

    /**
     * After an upload, when picts reaches MAX_PICS + 1 entries the trailing "addPic" entry is
     * dropped, so a full grid shows six photos and no add tile.
     */
    private final int MAX_PICS = 6;   //上传的最大的图像数量

    private PicAdapter picAdapter; //图片显示adapter

    /**
     * picts feeds the grid adapter and may end with the literal "addPic" marker for the add tile.
     * uploadPicts holds only real photo addresses and is what gets joined into the request. With
     * two saved photos p1,p2 they start as [p1, p2, addPic] and [p1, p2].
     */
    private List<String> picts = new ArrayList<String>(); //图像路径
    private List<String> uploadPicts = new ArrayList<>();//已上传的图像地址列表,用来存储上传成功的图片地址

    private UploadUtils uploadUtils;
    /**
     * handler is created on the UI thread in initData, and callback receives upload results. Both
     * are handed to UploadUtils.simpleUpload from the background thread in uploadFile.
     */
    Handler handler;
    UploadUtils.UploadCallback callback;

    /**
     * Shared working copy. Child-screen results (cuisine, story, hours, days) are written into it,
     * and getRequest reads those values from it rather than from their labels.
     */
    private Merchant merchant; //商家对象

    /**请求某个地址Activity的返回结果**/
    public static final int UPDATE_CUISINE = 10; //擅长
    public static final int UPDATE_DESC = 11; //店铺故事
    public static final int UPDATE_WORKHOUR = 12; //营业时间
    public static final int UPDATE_WORKDAY = 13; //每周营业天数
    /**
     * The two START_* codes are request codes used when a time switch is turned on. The UPDATE_*
     * values are instead compared with the returned resultCode in onActivityResult.
     */
    private static final int START_SETDAYTIME = 20; //设置白天营业时间
    private static final int START_SETNIGHTTIME = 21; //设置晚上营业时间

    // 经纬度
    private double mLatitude;
    /**
     * Coordinates start from the merchant and change only when the position screen returns; they
     * go into the request as they stand.
     */
    private double mLongtitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which inflates the layout that
        // initData then binds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yami_activity_edit_merchant);

        // Order matters here. initData restores switches with setChecked before initViews attaches
        // checkedChangeListener, so loading saved hours does not launch the hour picker.
        initData();
        initViews();
    }

    private void initViews() {
        rlGoodFoods.setOnClickListener(clickListener);
        rlStory.setOnClickListener(clickListener);
        rlRunWeek.setOnClickListener(clickListener);
        tvCheck.setOnClickListener(clickListener);
        sbOnDay.setOnCheckedChangeListener(checkedChangeListener);
        sbOnNight.setOnCheckedChangeListener(checkedChangeListener);
        sbMessHall.setOnCheckedChangeListener(checkedChangeListener);
        btnAdd.setOnClickListener(clickListener);
        btnMinus.setOnClickListener(clickListener);
        // The inherited title bar's left button goes through UiUtils.showExitDialog; this listener
        // does not finish the screen itself.
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                UiUtils.showExitDialog(EditMerchantActivity.this,"厨房");
            }
        });
    }

    private void initData() {
        // Binding happens here, after setContentView, because every later step of this method
        // touches injected views.
        ButterKnife.inject(this);
        merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        // Without a "merchant" extra a blank Merchant is used. That makes merchant non-null from
        // here on, so the later null checks on it pass.
        if(merchant == null){
            merchant = new Merchant();
        }
        if(merchant!=null){
            mLatitude = merchant.getLatitude();
            mLongtitude = merchant.getLongitude();
        }


        handler = new Handler();
        if(merchant != null && !TextUtils.isEmpty(merchant.getPictures())){
            String picsStr = merchant.getPictures();
            if(!TextUtils.isEmpty(picsStr)){
                // Pictures is a comma-separated list, so "a,b" becomes [a, b]. setView splits the
                // same string into uploadPicts, which keeps the two lists aligned index for index.
                String[] picsArr = picsStr.split(",");
                for(String pict :picsArr){
                    picts.add(pict);
                }
            }
        }


            // The add tile is appended only when there is room: 5 saved photos give 6 entries,
            // while 6 saved photos give 6 entries and no add tile.
            if(picts.size()<MAX_PICS){
                picts.add("addPic");
            }

        picAdapter = new PicAdapter(this,picts);
        gvPics.setAdapter(picAdapter);
        uploadUtils = new UploadUtils();
        callback = new UploadUtils.UploadCallback(){
            @Override
            public void onSuccess(String uploadImageUrl) {
                // Each uploaded URL is appended to uploadPicts and inserted just before the last
                // grid entry, which is the add tile. For example, [p1, addPic] plus an upload of
                // p2 gives [p1, p2, addPic]. Reaching 7 entries means six photos plus the tile, so
                // the tile is removed.
                dismissProgressDialog();
                //上传图片成功，返回
                uploadPicts.add(uploadImageUrl);
                picts.add(picts.size()-1,uploadImageUrl);
                if(picts.size() == MAX_PICS + 1){
                    picts.remove(picts.size()-1);
                }

                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                // On failure only the dialog closes; neither list changes.
                dismissProgressDialog();
            }


        };
        setView();

    }

    private void setView() {
        if(merchant != null){
            //1.商家名字
            if(!TextUtils.isEmpty(merchant.getName())){
                etMerchantName.append(merchant.getName());
            }
            //2.地址
            if(!TextUtils.isEmpty(merchant.getAddress())){
                etAddress.append(merchant.getAddress());
            }
            //3.电话
            if(!TextUtils.isEmpty(merchant.getPhone())){
                etPhone.append(merchant.getPhone());
            }
            //4.几口之家
            if(merchant.getCountOfMessHall()!=null){
                // The count is compared with null, so it is boxed. A missing count leaves the
                // field empty, and getRequest later sends an empty field as 0.
                etMessNum.setText(String.valueOf(merchant.getCountOfMessHall()));
            }
           //5.图片
            if(!TextUtils.isEmpty(merchant.getPictures())){
                String[] pics = merchant.getPictures().split(",");
                for(String pict :pics){
                    uploadPicts.add(pict);
                }
            }
           //6.营业时间
            if(!TextUtils.isEmpty(merchant.getBusinessHours())){
                // Hours are stored as "day,night". For example, ",17:00-21:00" splits to ["",
                // "17:00-21:00"], so only the night switch turns on. "09:00-14:00," splits to a
                // single element, because String.split drops trailing empty strings.
                String[] workTimes = merchant.getBusinessHours().split(",");
                if(workTimes.length>0){
                    if(!TextUtils.isEmpty(workTimes[0])){
                        sbOnDay.setChecked(true);
                        tvOnDayTime.setText(workTimes[0]);
                    }
                    if(workTimes.length>1&&!TextUtils.isEmpty(workTimes[1])){
                        sbOnNight.setChecked(true);
                        tvOnNightTime.setText(workTimes[1]);
                    }
                }
            }

        }
        setGoodAt();
        setDesc();
        setWorkPerDay();
        setCheckOrNot();
    }

    private void setCheckOrNot() {
        // The dining-hall count row is hidden by default and shown only when the saved merchant
        // has messHall true. After that, sbMessHall's listener keeps it in step.
        messNum.setVisibility(View.GONE);
        if(merchant != null){
            if(merchant.getSupportDelivery() != null){
                sbSelfSend.setChecked(merchant.getSupportDelivery());
            }
            if(merchant.getSelfPickup() != null){
                sbSelfPick.setChecked(merchant.getSelfPickup());
            }
            if(merchant.getMessHall() != null){
                sbMessHall.setChecked(merchant.getMessHall());
                if(merchant.getMessHall()){
                    messNum.setVisibility(View.VISIBLE);
                }else{
                    messNum.setVisibility(View.GONE);
                }
            }
        }
    }

    private void setGoodAt() {
        if(merchant != null && !TextUtils.isEmpty(merchant.getGoodCuisine())){
            String cuisine = merchant.getGoodCuisine();
            // Cuisines are stored comma-separated and shown space-separated, so "A,B" displays as
            // "A B".
            if(!cuisine.contains(",")){
                tvGoodFoods.setText(cuisine);
            }else{
                tvGoodFoods.setText(cuisine.replace(",", " "));
            }
        }
    }

    private void setDesc() {
        if(merchant != null && !TextUtils.isEmpty(merchant.getDescription())){
            tvStory.setText(merchant.getDescription());
        }
    }

    /**
     * Refreshes only the two hour labels from merchant after an hours result; unlike setView it
     * leaves the switches alone.
     */
    private void setWorkTime() {
        if(merchant != null && !TextUtils.isEmpty(merchant.getBusinessHours())){
            String[] workTimes = merchant.getBusinessHours().split(",");
            if(!TextUtils.isEmpty(workTimes[0])){
                tvOnDayTime.setText(workTimes[0]);
            }
            if(workTimes.length>1&&!TextUtils.isEmpty(workTimes[1])){
                tvOnNightTime.setText(workTimes[1]);
            }
        }
    }

    private void setWorkPerDay() {
        if(merchant != null && !TextUtils.isEmpty(merchant.getBusinessDayPerWeek())){
           // GetDayWork turns the stored business-day string into the text for tvRunWeek.
           GetDayWork dayWork = GetDayWork.getInstance(merchant.getBusinessDayPerWeek());
            tvRunWeek.setText(dayWork.getDayWork());
        }
    }

    @OnClick(R.id.tvAddress)
    void gotoAddressEdit(){
        // Passes the current address text to PositionActivity. Its reply comes back in
        // onActivityResult under POSITION_REQUEST, carrying TITLE, LAT and LON.
        PositionActivity.startActivity(this, etAddress.getText().toString());
    }

    /**
     * Checks name, address and phone in that order and shows a toast only for the first empty one.
     * The result is true only when all three are non-blank after trimming.
     */
    private boolean checkValue(){
        boolean valid = false;
        String name = etMerchantName.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            Toast.makeText(this, "厨房名称不能为空", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(address)){
            Toast.makeText(this,"地址不能为空",Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(phone)){
            Toast.makeText(this,"电话不能为空",Toast.LENGTH_SHORT).show();
        }
        else{
            valid = true;
        }
        return valid;
    }

    /**
     * 准备商家的数据对象
     * @return
     */
    private Merchant setMerchant() {
        // Copies the form into merchant itself, using the same picture join and dining-hall count
        // rules as getRequest. It leaves out hours, cuisine, story and days, which results already
        // write into merchant.
        String name = etMerchantName.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        merchant.setAddress(address);
        merchant.setName(name);
        merchant.setPhone(phone);
        merchant.setSupportDelivery(sbSelfSend.isChecked());
        merchant.setLatitude(mLatitude);
        merchant.setLongitude(mLongtitude);
        String upPicStr = "";
        for(int i = 0;i<uploadPicts.size();i++){
            if(i != (uploadPicts.size()-1)){
                upPicStr += uploadPicts.get(i)+",";
            }else{
                upPicStr += uploadPicts.get(i);
            }
        }
        merchant.setPictures(upPicStr);
        String messNum = etMessNum.getText().toString().trim();
        if(!TextUtils.isEmpty(messNum)){
            merchant.setCountOfMessHall(Integer.parseInt(messNum));
        }else{
            merchant.setCountOfMessHall(0);
        }
        merchant.setSelfPickup(sbSelfPick.isChecked());
        merchant.setMessHall(sbMessHall.isChecked());
        return merchant;
    }


    /**
     * Bound by inject like the fields above. It is the dining-hall count row that setCheckOrNot
     * and the sbMessHall listener show or hide.
     */
    @InjectView(R.id.mess_num) View messNum;
    private MerchantInfoRequest getRequest(){
        MerchantInfoRequest request = new MerchantInfoRequest();
        //准备营业时间即--
        String name = etMerchantName.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Hours are rebuilt from the switches, not from merchant. The comma is always written, so
        // its position marks which slot is day and which is night. Day on with "09:00-14:00" and
        // night off gives "09:00-14:00,"; both off gives ",".
        StringBuilder businessHours = new StringBuilder();
        if(sbOnDay.isChecked()){
            businessHours.append(tvOnDayTime.getText().toString().trim());
        }
        businessHours.append(",");
        if(sbOnNight.isChecked()){
            businessHours.append(tvOnNightTime.getText().toString().trim());
        }
        request.setBusinessHours(businessHours.toString());

        request.setName(name);
        request.setPhone(phone);
        request.setAddress(address);
        request.setLatitude(mLatitude);
        request.setLongitude(mLongtitude);
        // Days, story and cuisine come from merchant, where onActivityResult stored them; their
        // labels are for display only.
        request.setBusinessDayPerWeek(merchant.getBusinessDayPerWeek());
        request.setDescription(merchant.getDescription());
        request.setGoodCuisine(merchant.getGoodCuisine());
        request.setSupportDelivery(sbSelfSend.isChecked());
        request.setSelfPickup(sbSelfPick.isChecked());
        request.setMessHall(sbMessHall.isChecked());
        // An empty count field is sent as 0.
        String messNum = etMessNum.getText().toString().trim();
        if(!TextUtils.isEmpty(messNum)){
            request.setCountOfMessHall(Integer.parseInt(messNum));
        }else{
            request.setCountOfMessHall(0);
        }
        // Joins uploadPicts with commas and no trailing comma: [a, b, c] gives "a,b,c", and an
        // empty list gives an empty string.
        String upPicStr = "";
        for(int i = 0;i<uploadPicts.size();i++){
            if(i != (uploadPicts.size()-1)){
                upPicStr += uploadPicts.get(i)+",";
            }else{
                upPicStr += uploadPicts.get(i);
            }
        }
        request.setPictures(upPicStr);
        return request;
    }

    /**
     * position is an index into picts. Real photos keep the same order in picts and uploadPicts,
     * so the same index is removed from both. When both drop to five, the add tile is appended
     * again, since a full grid had none.
     */
    public void delImage(int position) {
        picts.remove(position);
        uploadPicts.remove(position);
        if(uploadPicts.size()==MAX_PICS-1&&picts.size()==MAX_PICS-1){
            picts.add("addPic");
        }
        picAdapter.notifyDataSetChanged();
    }

    View.OnClickListener clickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            // One listener handles the three editor rows, confirm and the count buttons,
            // dispatching on view id. Each row launches its child screen and passes the current
            // value when merchant has one.
            switch(view.getId()){
                case R.id.rlGoodFoods:
                    Intent cuisineIntent = new Intent(EditMerchantActivity.this,GoodAtFood.class);
                    if(merchant != null && !TextUtils.isEmpty(merchant.getGoodCuisine())){
                        cuisineIntent.putExtra("goodCuisine",merchant.getGoodCuisine());
                    }
                    startActivityForResult(cuisineIntent, UPDATE_CUISINE);
                    break;
                case R.id.rlStory:
                    Intent storyIntent = new Intent(EditMerchantActivity.this,EditStory.class);
                    if(merchant != null && !TextUtils.isEmpty(merchant.getDescription())){
                        storyIntent.putExtra("description",merchant.getDescription());
                    }
                    startActivityForResult(storyIntent, UPDATE_DESC);
                    break;
                case R.id.rlRunWeek:
                    Intent runWeekIntent = new Intent(EditMerchantActivity.this,BusinessDayAct.class);
                    if(merchant != null && !TextUtils.isEmpty(merchant.getBusinessDayPerWeek())){
                        runWeekIntent.putExtra("businessDay",merchant.getBusinessDayPerWeek());
                    }
                    startActivityForResult(runWeekIntent, UPDATE_WORKDAY);
                    break;
                case R.id.tvCheck:
                    if(checkValue()){
                        // A null or 0 rid routes to addMerchant; any other value routes to
                        // editMerchant.
                        if(merchant.getRid() == null || merchant.getRid() == 0L){
                            //添加商家
                            sendAddMerchantRequest();
                        }else{
                            //编辑商家
                            sendEditMerchantRequest();
                        }
                    }
                    break;
                case R.id.btnAdd:
                    // Plus increments the typed count, so "3" becomes "4"; an empty field becomes
                    // "1".
                    String messCountAStr = etMessNum.getText().toString().trim();
                    if(!TextUtils.isEmpty(messCountAStr)){
                        int messCountA = Integer.parseInt(messCountAStr);
                        messCountA++;
                        etMessNum.setText(String.valueOf(messCountA));
                    }else{
                        etMessNum.setText(String.valueOf(1));
                    }
                    break;
                case R.id.btnMinus:
                    String messCountMStr = etMessNum.getText().toString().trim();
                    if(!TextUtils.isEmpty(messCountMStr)){
                        int messCountM = Integer.parseInt(messCountMStr);
                        // Minus stops at zero, so "2" becomes "1" and "0" stays "0"; an empty
                        // field becomes "0".
                        if(messCountM > 0)
                            messCountM--;
                        etMessNum.setText(String.valueOf(messCountM));
                    }else{
                        etMessNum.setText(String.valueOf(0));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Turning a time switch on opens BusinessHourAct with isDay and the existing slot, then shows
     * the switch's label at once. If the picker returns no data, onActivityResult unchecks the
     * switch, which re-enters this listener and hides the label.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
            Intent dayTimeIntent;
            switch (compoundButton.getId()){
                case R.id.sbOnDay:
                    if(isCheck){
                        dayTimeIntent = new Intent(EditMerchantActivity.this,BusinessHourAct.class);
                        dayTimeIntent.putExtra("isDay",true);
                        if(merchant != null && !TextUtils.isEmpty(merchant.getBusinessHours())){
                            // Day uses slot 0 and night uses slot 1 of the "day,night" string; a
                            // slot that is empty or absent is not passed.
                            String[] times = merchant.getBusinessHours().split(",");
                            if(times.length>0 && !TextUtils.isEmpty(times[0])){
                                dayTimeIntent.putExtra("businessHour",times[0]);
                            }
                        }
                        startActivityForResult(dayTimeIntent,START_SETDAYTIME);
                        tvOnDayTime.setVisibility(View.VISIBLE);
                    }else{
                        tvOnDayTime.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.sbOnNight:
                    if(isCheck){
                        dayTimeIntent = new Intent(EditMerchantActivity.this,BusinessHourAct.class);
                        dayTimeIntent.putExtra("isDay",false);
                        if(merchant != null && !TextUtils.isEmpty(merchant.getBusinessHours())){
                            String[] times = merchant.getBusinessHours().split(",");
                            if(times.length>1 && !TextUtils.isEmpty(times[1])){
                                dayTimeIntent.putExtra("businessHour",times[1]);
                            }
                        }

                        startActivityForResult(dayTimeIntent,START_SETNIGHTTIME);
                        tvOnNightTime.setVisibility(View.VISIBLE);
                    }else{
                        tvOnNightTime.setVisibility(View.INVISIBLE);
                    }
                    break;
                case R.id.sbMessHall:
                    if(isCheck){
                        messNum.setVisibility(View.VISIBLE);
                    }else{
                        messNum.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    //添加商家
    private void sendAddMerchantRequest(){
        // The progress dialog stays up until either callback. On success the server's Merchant is
        // returned to the caller under "Merchant" with RESULT_OK and the screen closes. On failure
        // only the dialog closes, so the form can be submitted again.
        showProgressDialog("正在加载");
        RetrofitUtil.getService(MerchantFacade.class).addMerchant(getRequest(), new BaseCallback<BaseResult<Merchant>>() {
            @Override
            public void onSuccess(BaseResult<Merchant> result) {
                dismissProgressDialog();

                Intent i = new Intent();
                i.putExtra("Merchant", result.getData());
                EditMerchantActivity.this.setResult(Activity.RESULT_OK, i);
                finish();
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        });
    }



    /**
     * 编辑商家信息
     */
    private void  sendEditMerchantRequest(){
        // Same flow as the add request, but through editMerchant; both build the body with
        // getRequest at call time.
        showProgressDialog("正在加载");
        RetrofitUtil.getService(MerchantFacade.class).editMerchant(getRequest(),new BaseCallback<BaseResult<Merchant>>() {
            @Override
            public void onSuccess(BaseResult<Merchant> result) {
                dismissProgressDialog();

                Intent i = new Intent();
                i.putExtra("Merchant", result.getData());
                EditMerchantActivity.this.setResult(Activity.RESULT_OK, i);
                finish();
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // 拍照或相册选图返回后裁剪
            if (resultCode == Activity.RESULT_OK &&
                    (requestCode == CameraManager.REQUEST_TAKE_PHOTO ||
                            requestCode == CameraManager.REQUEST_CHOOSE_PHOTO)) {
                // A photo that was taken or chosen is first sent to cropping through
                // CameraManager. The crop result, under REQUEST_CROP, is read from the fixed file
                // test.png in the photo temp path and uploaded only if that file exists.
                CameraManager.getInst().cropReturnPic(this, requestCode,
                        data, 100, 68);
            } else if (requestCode == CameraManager.REQUEST_CROP) {
                // 裁剪返回
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String fileStr = FileUtils.getInst().getPhotoTempPath()
                            + "/test.png";
                    File file = new File(fileStr);
                    if (!TextUtils.isEmpty(fileStr) && file.isFile()) {
                        // 上传图片文件
                        uploadFile(fileStr);
                    }
                }
            }
        // 地址选择返回
        if(resultCode == RESULT_OK&& requestCode == PositionActivity.POSITION_REQUEST){
            // The position result replaces the address text and both coordinates; a missing LAT or
            // LON becomes 0.
            String title = data.getStringExtra("TITLE");
            etAddress.setText(title);
            mLatitude = data.getDoubleExtra("LAT", 0);
            mLongtitude = data.getDoubleExtra("LON", 0);
        }else if(requestCode == EditMerchantActivity.START_SETDAYTIME&&data == null){
            sbOnDay.setChecked(false);
        }else if(requestCode == EditMerchantActivity.START_SETNIGHTTIME&&data == null){
            sbOnNight.setChecked(false);
        }else if(data != null){
            //商家擅长的菜系
            if(resultCode == EditMerchantActivity.UPDATE_CUISINE){
                String goodCuisine = data.getStringExtra("goodCuisine");
                merchant.setGoodCuisine(goodCuisine);
                setGoodAt();
            }else if(resultCode == EditMerchantActivity.UPDATE_DESC){
                String description = data.getStringExtra("description");
                merchant.setDescription(description);
                setDesc();
            }else if(resultCode == EditMerchantActivity.UPDATE_WORKHOUR){
                String businessHour = data.getStringExtra("businessHour");
                // isDay defaults to true when the extra is absent.
                boolean isDay = data.getBooleanExtra("isDay", true);
                String businessTime;
                // Merges the new slot into the stored "day,night" string and keeps the other slot.
                // With "09:00-14:00,17:00-21:00", a night result N gives "09:00-14:00,N". With
                // "09:00-14:00,", which splits to one element, a day result D gives "D," and a
                // night result gives "09:00-14:00,N". With nothing stored, the results are "D," or
                // ",N".
                if(!TextUtils.isEmpty(merchant.getBusinessHours())){
                    String[] workTimes = merchant.getBusinessHours().split(",");
                    if(isDay){
                        if(workTimes.length == 0 || workTimes.length == 1){
                            businessTime = businessHour+",";
                        }else{
                            businessTime = businessHour+","+workTimes[1];
                        }
                    }else{
                        if(workTimes.length == 0){
                            businessTime = ","+businessHour;
                        }else{
                            businessTime = workTimes[0]+","+businessHour;
                        }

                    }
                }else{
                    if(isDay){
                        businessTime = businessHour+",";
                    }else{
                        businessTime = ","+businessHour;
                    }
                }
                merchant.setBusinessHours(businessTime);
                setWorkTime();
            }else if(resultCode == EditMerchantActivity.UPDATE_WORKDAY){
                String selectDay = data.getStringExtra("selectDay");
                merchant.setBusinessDayPerWeek(selectDay);
                setWorkPerDay();
            }
        }

    }

    private void uploadFile(final String filename) {
        showProgressDialog("正在上传图片");
        // The upload runs off the UI thread. The dialog shown above is dismissed in callback, on
        // success or on failure.
        new Thread() {
            @Override
            public void run() {
                uploadUtils.simpleUpload(filename, callback, handler);
            };
        }.start();

    }
}
