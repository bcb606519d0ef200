/*
 * Header for the kitchen screen. It inflates its own layout into itself and fills in the picture,
 * name, review status, open or resting state, and business days and meals from a Merchant. It
 * forwards taps on the user area, the open/close button and the add-food button to a
 * ViewEventListener. Every constructor runs initView, so the child views exist before setData or
 * any click.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.common.util.GetDayWork;
import com.albetia.common.util.ImageOptionsInfo;
import com.albetia.commonui.widget.imageview.round.RoundedImageView;

/**
 * 厨房页面 头部View
 */
public class KitchenHeadView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept for inflating the layout in initView.
     */
    private Context context;


    private ImageLoader imageLoader;

    private RoundedImageView ivIcon;
    private Button btnClose;
    private Button btnAddFood;

    private TextView tvName;
    private TextView tvStatus;
    private TextView tvTime;
    private TextView tvVerifyStatus;
    private RelativeLayout rlUser;
    private ImageView ivPoint;

    public KitchenHeadView(Context context) {
        super(context);
        this.context = context;
        initView();

    }

    public KitchenHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public KitchenHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflating with this as root attaches the header layout as a child of this LinearLayout, so
     * the findViewById calls below search inside it.
     */
    private void initView() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.yami_kitchen_view_header, this);

        imageLoader = ImageLoader.getInstance();

        ivIcon = (RoundedImageView) view.findViewById(R.id.ivIcon);
        tvName = (TextView) view.findViewById(R.id.tvName);
        tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        tvVerifyStatus = (TextView) view.findViewById(R.id.tvVerifyStatus);
        tvTime = (TextView) view.findViewById(R.id.tvTime);
        btnClose = (Button) view.findViewById(R.id.btnClose);
        btnAddFood = (Button) view.findViewById(R.id.btnAddFood);
        rlUser = (RelativeLayout) view.findViewById(R.id.rlUser);
        ivPoint = (ImageView)view.findViewById(R.id.ivPoint);

        // This view handles all three clicks itself and dispatches them by id in onClick.
        btnAddFood.setOnClickListener(this);
        rlUser.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    /**
     * A null merchant changes nothing. Each part overwrites only its own child view, so a verify
     * status outside 0 to 2 keeps the previous text rather than a blank one.
     */
    public void setData(Merchant merchant) {
        if (merchant != null) {
            //          对应商家头像
            if (merchant.getHeadPic() != null)
                imageLoader.displayImage(merchant.getHeadPic(), ivIcon, ImageOptionsInfo.getProductOptions());
            else {
                // With no head picture, the first entry of the comma-separated picture list is
                // shown; for example "a.jpg,b.jpg" shows a.jpg.
                String[] pics = merchant.getPictures().split(",");
                imageLoader.displayImage(pics[0], ivIcon, ImageOptionsInfo.getProductOptions());
            }

            //商家名称
            tvName.setText(merchant.getName());

            switch (merchant.getVerifyStatus()) {
                //未审核
                case 0:
                    tvVerifyStatus.setText("未审核");
                    break;
                //审核通过
                case 1:
                    tvVerifyStatus.setText("审核通过");
                    break;
                //审核拒绝
                case 2:
                    tvVerifyStatus.setText("审核拒绝");
                    break;
            }

            // The button label offers the opposite of the current state, and the dot drawable
            // follows the state: resting gets the red shape and open gets the green one.
            if (merchant.getIsRest()) {
                //商家休息状态
                tvStatus.setText("休息中");
                btnClose.setText("开店营业");
                ivPoint.setImageResource(R.drawable.shape_off_red);
            } else {
                tvStatus.setText("营业中");
                btnClose.setText("关店休息");
                ivPoint.setImageResource(R.drawable.shape_on_green);
            }

            // Built from the business-day text that GetDayWork returns, followed by the meal
            // labels, with no separator between them.
            String date = "";
            if(!TextUtils.isEmpty(merchant.getBusinessDayPerWeek())){
                GetDayWork dayWork = GetDayWork.getInstance(merchant.getBusinessDayPerWeek());
                dayWork.getDayWork();
                date = date + dayWork.getDayWork();
            }

            if(!TextUtils.isEmpty(merchant.getBusinessHours())){
                // The hours string is read as up to two comma-separated slots: the first maps to
                // lunch and the second to dinner. String.split drops trailing empty parts, so "x,"
                // yields one element and counts as lunch only, while ",y" has an empty first part
                // and counts as dinner only.
                String[] dayWorkTimes = merchant.getBusinessHours().split(",");
                if(dayWorkTimes.length>0){
                    if(!TextUtils.isEmpty(dayWorkTimes[0]) && dayWorkTimes.length>1 && !TextUtils.isEmpty(dayWorkTimes[1]))
                        date = date + "午餐，晚餐";
                    else if(!TextUtils.isEmpty(dayWorkTimes[0]))
                        date = date + "午餐";
                    else if(!TextUtils.isEmpty(dayWorkTimes[1]))
                        date = date + "晚餐";
                }
                // Set only when business hours are present, so a merchant with days but no hours
                // does not show its day text.
                tvTime.setText(date);
            }

        }
    }

    /**
     * Unset until setViewEventListener is called; onClick dereferences it without a check, so it
     * has to be set before the header can be tapped.
     */
    KitchenHeadView.ViewEventListener eventListener;


    public void setViewEventListener(KitchenHeadView.ViewEventListener viewEventListener) {
        this.eventListener = viewEventListener;
    }

    /**
     * One callback per clickable element: setOpenStatus for the open/close button, toFoodActivity
     * for add food and toMerchantActivity for the user area.
     */
    public interface ViewEventListener {
        void setOpenStatus();
        void toFoodActivity();
        void toMerchantActivity();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlUser:
                eventListener.toMerchantActivity();
                break;
            case R.id.btnClose:
                eventListener.setOpenStatus();
                break;
            case R.id.btnAddFood:
                eventListener.toFoodActivity();
                break;
        }
    }
}
