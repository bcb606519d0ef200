/*
 * Edits a merchant's shop profile, either creating a new one or changing the one passed in the
 * launching Intent under "Merchant". onCreate fills the form from that Merchant or from defaults.
 * Each row opens another screen, and its result comes back through onActivityResult into a setter
 * that keeps a stored field and its displayed text in step. Photos go from camera or gallery to a
 * cropper and then to an upload task. On submit the input is checked, packed into a
 * MerchantInfoRequest and sent as an add or an edit, depending on whether a Merchant was passed
 * in.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.kyleduo.switchbutton.SwitchButton;
import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.request.MerchantInfoRequest;
import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.PicAdapter;
import com.albetia.common.util.ImageCallback;
import com.albetia.common.util.ImageUris;
import com.albetia.common.util.BusinessDays;
import com.albetia.common.util.CameraManager;
import com.albetia.common.util.PicHelper;
import com.albetia.common.util.StorageUtils;
import com.albetia.common.util.StringUtils;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.crop.ImageCropper;
import com.albetia.common.retrofit.ServiceFactory;
import com.albetia.commonui.widget.CommonLine;
import com.albetia.commonui.widget.EmbedGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MerchantActivity extends BaseActivity {

    @InjectView(R.id.head_base_one)
    View headPartOne;
    @InjectView(R.id.head_base_two)
    View headPartTwo;
    @InjectView(R.id.base_layout)
    View mWindowBase;
    @InjectView(R.id.scroll)
    ScrollView mScroll;
    @InjectView(R.id.submit)
    View mSubmit;

    @InjectView(R.id.no_line)
    View mNoLine;
    @InjectView(R.id.no)
    TextView mNo;
    @InjectView(R.id.name)
    EditText mName;
    @InjectView(R.id.address_line)
    View mAddressLine;
    @InjectView(R.id.address)
    TextView mAddress;
    @InjectView(R.id.phone)
    EditText mPhone;

    @InjectView(R.id.pics)
    EmbedGridView mPics;

    @InjectView(R.id.cuisine_line)
    CommonLine mCuisineLine;
    @InjectView(R.id.story_line)
    CommonLine mStoryLine;
    @InjectView(R.id.bulletin_line)
    CommonLine mBulletinLine;
    @InjectView(R.id.last_line)
    View mLastLine;

    @InjectView(R.id.lunch_line)
    CommonLine mLunchLine;
    @InjectView(R.id.dinner_line)
    CommonLine mDinnerLine;
    @InjectView(R.id.businessday_line)
    CommonLine mBusinessDayLine;

    @InjectView(R.id.deliver)
    SwitchButton mDeliver;
    @InjectView(R.id.pickup)
    SwitchButton mPickup;
    @InjectView(R.id.messhall)
    SwitchButton mMesshall;
    @InjectView(R.id.messhall_count)
    TextView mMesshallCount;
    @InjectView(R.id.messhall_count_add)
    View mMesshallCountAdd;
    @InjectView(R.id.messhall_count_sub)
    View mMesshallCountSub;

    /**
     * Coordinates sent with the request. They are loaded from the Merchant or set together with an
     * address picked under request code 15. For a new merchant they stay 0 until an address is
     * picked.
     */
    private double latitude;
    private double longitude;


    /**
     * The Merchant passed in the Intent, or null when a new merchant is being created. It is only
     * read on the edit path.
     */
    Merchant merchant;

    /**
     * The raw comma-separated cuisine value as the picker returns it. It is displayed with the
     * commas replaced by spaces.
     */
    String cuisine;
    String businessHoursStart = "";// 营业时间(中餐)
    String businessHoursEnd = "";// 营业时间(晚餐)
    String businessDaysPerWeek;//营业日
    String description;// 几句话
    String bulletin;// 告示
    String address;// 商铺详细地址
    /**
     * Mess hall count sent in the request and set by setMessHall. For a new merchant it starts at
     * the int default of 0.
     */
    int messHallCount;

    // 图片相关
    PicAdapter picAdapter;
    List<String> pictures;// 图片地址，最后一格是 "addPic"
    PicHelper picHelper;
    ImageCallback picCallback;

    Handler uiHandler;
    /**
     * Set once in onCreate from whether a Merchant was passed. It decides whether the form is
     * filled or defaulted, and whether submit calls addMerchant or editMerchant.
     */
    boolean isNewMerchant = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);

        // A missing extra means the screen creates a merchant instead of editing one.
        merchant = (Merchant) getIntent().getSerializableExtra("Merchant");

        if (merchant == null) {
            isNewMerchant = true;
        }

        // Listeners are bound before either branch so the rows behave the same in both modes. This
        // needs the bound views, so it must come after setContentView.
        bindClickListeners();

        uiHandler = new Handler();

        if (!isNewMerchant) {
            fillFromMerchant();
            refreshRightButton();
        } else {
            // A new merchant has no number yet, so its row is hidden, and the picture grid starts
            // with only the add slot.
            mNoLine.setVisibility(View.GONE);
            setPictures("");

            // Defaults for a new merchant: a lunch period, a dinner period and a week string of
            // seven comma-separated flags. buildRequest sends these unless the user changes them.
            setBusinessHours(true, "10:00-14:00");
            setBusinessHours(false, "16:00-20:00");
            setBusinessDaysPerWeek("1,1,1,1,1,0,0");

            // Only the create path watches layout passes of the base view.
            bindLayoutListener();
        }
    }

    /**
     * Needs a non-null merchant, which is why it runs only on the edit path. The label offers to
     * open the shop when it is closed and to close it otherwise.
     */
    void refreshRightButton() {
        String title = merchant.getIsClosed() ? "一键开店" : "一键关店";
        titleBar.setRightTxtBtn(title);
        titleBar.setRightBtnOnclickListener(new ToggleShopListener(this));
    }

    private void bindClickListeners() {
        // A single listener instance serves every row, both count buttons and submit, so it has to
        // tell them apart by the clicked view.
        RowClickListener rowClickListener = new RowClickListener(this);
        mAddressLine.setOnClickListener(rowClickListener);
        mCuisineLine.setOnClickListener(rowClickListener);
        mLunchLine.setOnClickListener(rowClickListener);
        mDinnerLine.setOnClickListener(rowClickListener);
        mBusinessDayLine.setOnClickListener(rowClickListener);
        mStoryLine.setOnClickListener(rowClickListener);
        mBulletinLine.setOnClickListener(rowClickListener);
        mMesshallCountAdd.setOnClickListener(rowClickListener);
        mMesshallCountSub.setOnClickListener(rowClickListener);
        mSubmit.setOnClickListener(rowClickListener);

        mMesshall.setOnCheckedChangeListener(new MessHallCheckListener(this));
        titleBar.setLeftBtnOnclickListener(new TitleLeftClickListener(this));
    }

    /**
     * When validation fails, only a toast is shown. Otherwise a progress indicator appears and one
     * request is sent, with its result going to MerchantSubmitCallback for both add and edit.
     */
    final void submitMerchant() {
        if (validateInput()) {
            showProgress("");
            MerchantSubmitCallback callback = new MerchantSubmitCallback(this);
            if (isNewMerchant) {
                ServiceFactory.create(MerchantFacade.class).addMerchant(buildRequest(), callback);
            } else {
                ServiceFactory.create(MerchantFacade.class).editMerchant(buildRequest(), callback);
            }
        }
    }

    private MerchantInfoRequest buildRequest() {
        String nameValue = mName.getText().toString().trim();
        String phoneValue = mPhone.getText().toString().trim();
        MerchantInfoRequest request = new MerchantInfoRequest();
        request.setName(nameValue);
        request.setAddress(address);
        request.setPhone(phoneValue);
        request.setLatitude(this.latitude);
        request.setLongitude(this.longitude);
        request.setBulletin(bulletin);

        // Lunch and dinner are joined with a comma: "10:00-14:00" and "16:00-20:00" give
        // "10:00-14:00,16:00-20:00". A closed dinner gives "10:00-14:00,", which
        // parseBusinessHours reads back as one part.
        String hours = businessHoursStart + "," + businessHoursEnd;
        request.setBusinessHours(hours);
        request.setBusinessDayPerWeek(businessDaysPerWeek);
        request.setDescription(description);
        request.setGoodCuisine(cuisine);
        // The service options are read straight from the switches at submit time, not from stored
        // fields.
        request.setSupportDelivery(mDeliver.isChecked());
        request.setMessHall(mMesshall.isChecked());
        request.setSelfPickup(mPickup.isChecked());
        request.setCountOfMessHall(messHallCount);
        request.setPictures(picAdapter.getPictures());

        return request;
    }

    /**
     * Checks run in order and stop at the first failure, so only one message appears: empty name,
     * then empty address, then a phone that StringUtils rejects. The address check uses the stored
     * field set by setAddress, not typed text.
     */
    private boolean validateInput() {
        String nameValue = mName.getText().toString().trim();
        String phoneValue = mPhone.getText().toString().trim();
        boolean isValid = false;
        if (TextUtils.isEmpty(nameValue)) {
            Toast.makeText(this, "厨房名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (!StringUtils.isPhoneNumber(phoneValue)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Runs only on the edit path. A non-empty stored name makes the name field non-focusable so it
     * cannot be retyped. The coordinates are copied just before the address so the three values
     * stay together.
     */
    private void fillFromMerchant() {
        mNo.setText(merchant.getMerchantNo());
        mName.setText(merchant.getName());
        if (!TextUtils.isEmpty(merchant.getName())) {
            mName.setFocusable(false);
        }
        mPhone.setText(merchant.getPhone());
        setPictures(merchant.getPictures());

        latitude = merchant.getLatitude();
        longitude = merchant.getLongitude();
        setAddress(merchant.getAddress());
        setCuisine(merchant.getGoodCuisine());
        parseBusinessHours(merchant.getBusinessHours());
        setBusinessDaysPerWeek(merchant.getBusinessDayPerWeek());
        setDescription(merchant.getDescription());
        setBulletin(merchant.getBulletin());
        setSupportDelivery(merchant.isSupportDelivery());
        setMessHall(merchant.isMessHall(), merchant.getCountOfMessHall());
        setSelfPickup(merchant.isSelfPickup());
    }

    /**
     * Null or empty input sets both hours to closed. Results of split(","), which drops trailing
     * empty strings: "10:00-14:00," gives 1 part and sets dinner to closed. ",16:00-20:00" gives 2
     * parts with an empty lunch. "," gives 0 parts. More than 2 parts also leaves the hours
     * unchanged.
     */
    private void parseBusinessHours(String origin) {
        if (!TextUtils.isEmpty(origin)) {
            String[] hours = merchant.getBusinessHours().split(",");
            if (hours.length == 0) {
                setBusinessHours(true, "");
                setBusinessHours(false, "");
            } else if (hours.length == 1) {
                setBusinessHours(true, hours[0]);
                setBusinessHours(false, "");
            } else if (hours.length == 2) {
                setBusinessHours(true, hours[0]);
                setBusinessHours(false, hours[1]);
            }
        } else {
            setBusinessHours(true, "");
            setBusinessHours(false, "");
        }
    }

    /**
     * Stores the value for the chosen meal and updates that row. Null is treated as empty, so the
     * stored value is never null and buildRequest never joins the text "null".
     */
    private void setBusinessHours(boolean isLunch, String hours) {
        if (hours == null) {
            hours = "";
        }

        CommonLine line = null;
        if (isLunch) {
            line = mLunchLine;
            businessHoursStart = hours;
        } else {
            line = mDinnerLine;
            businessHoursEnd = hours;
        }

        if (!TextUtils.isEmpty(hours)) {
            line.setRightContent(hours);
        } else {
            line.setRightContent("不营业");
        }
    }

    /**
     * Keeps the raw string unchanged for the request and shows the BusinessDays display form of it
     * on the row.
     */
    private void setBusinessDaysPerWeek(String origin) {
        this.businessDaysPerWeek = origin;
        BusinessDays businessDays = BusinessDays.parse(businessDaysPerWeek);
        mBusinessDayLine.setRightContent(businessDays.toDisplayString());
    }

    /**
     * The value is stored even when null or empty, but the row text is then left as it was. A
     * value such as "a,b" is shown as "a b".
     */
    private void setCuisine(String cuisine) {
        this.cuisine = cuisine;
        if (!TextUtils.isEmpty(cuisine)) {
            mCuisineLine.setRightContent(this.cuisine.replace(",", " "));
        }
    }

    private void setDescription(String description) {
        this.description = description;
        mStoryLine.setRightContent(this.description);
    }

    private void setBulletin(String bulletin) {
        this.bulletin = bulletin;
        mBulletinLine.setRightContent(this.bulletin);
    }

    private void setSupportDelivery(boolean delivery) {
        mDeliver.setChecked(delivery);
    }

    /**
     * The count is written to its label even when the mess hall is off. Turning it off hides the
     * count and its buttons as INVISIBLE, which keeps their space in the layout. This method never
     * makes them visible again.
     */
    private void setMessHall(boolean messHall, int count) {
        this.messHallCount = count;
        mMesshall.setChecked(messHall);
        mMesshallCount.setText("" + this.messHallCount);
        if (!messHall) {
            mMesshallCount.setVisibility(View.INVISIBLE);
            mMesshallCountAdd.setVisibility(View.INVISIBLE);
            mMesshallCountSub.setVisibility(View.INVISIBLE);
        }
    }

    private void setSelfPickup(boolean delivery) {
        mPickup.setChecked(delivery);
    }

    private void setAddress(String address) {
        this.address = address;
        mAddress.setText(this.address);
    }

    /**
     * Splits a comma-separated list of picture addresses and appends the "addPic" slot: "u1,u2"
     * gives [u1, u2, addPic], and null or empty gives [addPic]. Each call replaces the adapter,
     * the helper and the callback.
     */
    private void setPictures(String origin) {
        List<String> pictures = new ArrayList<String>();
        if (!TextUtils.isEmpty(origin)) {
            String[] parts = origin.split(",");
            for (String part : parts) {
                pictures.add(part);
            }
        }
        pictures.add("addPic");
        picAdapter = new PicAdapter(this, pictures);
        mPics.setAdapter(picAdapter);
        this.pictures = pictures;

        picHelper = new PicHelper();
        picCallback = new PicsCallback(this);
    }

    /**
     * Removes the entry at position from the list that was handed to the adapter, then redraws the
     * grid. The position must be within that list.
     */
    public void delImage(int position) {
        pictures.remove(position);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so nothing changes when the user backs out of a picker.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Codes 10 to 16 each bring back one edited value from a picker screen and pass it
                // to the matching setter.
                case 10:
                    setCuisine(data.getStringExtra("Cuisine"));
                    break;
                case 11:
                    setBusinessHours(true, data.getStringExtra("Period"));
                    break;
                case 12:
                    setBusinessHours(false, data.getStringExtra("Period"));
                    break;
                case 13:
                    setBusinessDaysPerWeek(data.getStringExtra("Business_Day"));
                    break;
                case 14:
                    setDescription(data.getStringExtra("Content"));
                    break;
                case 15:
                    // The address picker returns the title and the coordinates together. A missing
                    // coordinate reads as 0.
                    setAddress(data.getStringExtra("TITLE"));
                    latitude = data.getDoubleExtra("LAT", 0);
                    longitude = data.getDoubleExtra("LON", 0);
                    break;
                case 16:
                    setBulletin(data.getStringExtra("Content"));
                    break;
                case 9162:
                case 3072:
                case CameraManager.REQUEST_CHOOSE_PHOTO:
                case CameraManager.REQUEST_TAKE_PHOTO:
                    // 3072/1004: photo taken with the camera, 9162/1005: picked from the gallery
                    Uri uri;
                    // A camera result carries no data URI, so the shared capture URI is read
                    // instead. A gallery result without data is dropped.
                    if (requestCode == 3072 || requestCode == CameraManager.REQUEST_TAKE_PHOTO) {
                        uri = ImageUris.CAPTURE_URI;
                    } else {
                        if (data == null) {
                            return;
                        }
                        uri = data.getData();
                    }
                    // Every crop writes to the same file, "cropped", in the storage directory,
                    // with a 100:68 aspect ratio and a maximum size of 1200 by 800.
                    Uri destination = Uri.fromFile(new File(StorageUtils.getStorageDir(), "cropped"));
                    ImageCropper.of(uri, destination).withAspect(100, 68).withMaxSize(1200, 800).start(this);
                    break;
                case ImageCropper.REQUEST_CROP:
                    // The cropped file's path is what gets uploaded.
                    if (data != null) {
                        Uri output = ImageCropper.getOutput(data);
                        uploadPicture(output.getPath());
                    }
                    break;
            }
        }
    }

    /**
     * Shows an upload progress indicator before starting the upload task, which runs with this
     * activity.
     */
    private void uploadPicture(final String path) {
        showProgress("正在上传图片");
        new PicUploadTask(this, path).start();
    }

    /**
     * Registers the listener on the base view's tree. It is called on global layout passes for as
     * long as it stays registered.
     */
    private void bindLayoutListener() {
        mWindowBase.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }
}
