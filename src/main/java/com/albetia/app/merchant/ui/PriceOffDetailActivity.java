/*
 * Screen for creating a price-off rule (order threshold, amount off, date range, daily limit) or
 * for viewing an existing one. Callers open it through startCreate or startEdit, which start it
 * for a result with request codes 30 and 31. A Position extra of zero or more selects view mode.
 * In create mode the two date lines get a click listener and the button saves. In view mode the
 * fields are filled from the parceled rule and locked, and the button disables the rule unless its
 * type is 2, in which case the button is hidden. The beginDate, endDate and dailyLimitTimes fields
 * are shared by showDate, showDailyLimit and buildRequest.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.api.request.PriceOffRuleRequest;
import com.albetia.api.vo.PriceOffRule;
import com.albetia.app.R;
import com.albetia.app.home.util.MoneyFormatter;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.CommonLine;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PriceOffDetailActivity extends BaseActivity {
    @InjectView(R.id.price) EditText mPrice;
    @InjectView(R.id.price_off) EditText mOffPrice;
    @InjectView(R.id.begin_date) CommonLine mBeginDateLine;
    @InjectView(R.id.end_date) CommonLine mEndDateLine;
    @InjectView(R.id.limit) CommonLine mLimit;
    @InjectView(R.id.submit) TextView mSubmit;

    /**
     * List index of the rule being viewed, or -1 when the Position extra is absent, which is how
     * create mode is detected.
     */
    private int position;//编辑才有的
    Date beginDate;
    Date endDate;
    private int dailyLimitTimes;
    /**
     * Set only in view mode, from the Price_Off extra. setupSubmitButton reads its type, so it
     * must be loaded before that call.
     */
    PriceOffRule rule;
    private boolean isNewRule;


    /**
     * Sends both the rule and its list position, with request code 31, distinct from the 30 used
     * by startCreate.
     */
    public static void startEdit(Activity activity, PriceOffRule rule, int position) {
        Intent intent = new Intent(activity, PriceOffDetailActivity.class);
        intent.putExtra("Price_Off", rule);
        intent.putExtra("Position", position);
        activity.startActivityForResult(intent, 31);
    }

    /**
     * Sends no Position extra, so onCreate reads -1 and enters create mode.
     */
    public static void startCreate(Activity activity) {
        Intent intent = new Intent(activity, PriceOffDetailActivity.class);
        activity.startActivityForResult(intent, 30);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_off_detail);
        ButterKnife.inject(this);
        // A missing extra gives -1. Any value of 0 or more, including 0, means an existing rule is
        // shown.
        position = getIntent().getIntExtra("Position", -1);
        if (position < 0) {
            isNewRule = true;
        }
        if (isNewRule) {
            bindDatePickers();
        } else {
            showRule();
        }

        // Must follow showRule, because in view mode the button setup reads rule.getType().
        setupSubmitButton();
    }

    private void bindDatePickers() {
        View.OnClickListener listener = new PriceOffDateClickListener(this);
        mBeginDateLine.setOnClickListener(listener);
        mEndDateLine.setOnClickListener(listener);
    }

    private void showRule() {
        titleBar.setTitleTxt("查看满减活动");
        rule = getIntent().getParcelableExtra("Price_Off");
        showPrice(rule.getPrice());
        showOffPrice(rule.getOffPrice());
        showDate(true, rule.getBeginDate());
        showDate(false, rule.getEndDate());
        showDailyLimit(rule.getDailyLimitTimes());
        // Making the amount fields unfocusable and the lines read-only turns the form into a view
        // of the rule.
        mPrice.setFocusable(false);
        mOffPrice.setFocusable(false);
        mBeginDateLine.setReadOnly();
        mEndDateLine.setReadOnly();
        mLimit.setReadOnly();
    }

    private void setupSubmitButton() {
        PriceOffSubmitHandler submitListener = new PriceOffSubmitHandler(this);
        // Both the save and the disable listeners share one PriceOffSubmitHandler built just
        // above.
        if (isNewRule) {
            mSubmit.setText("保存");
            mSubmit.setOnClickListener(new PriceOffSaveClickListener(this, submitListener));
        } else {
            // Type 2 hides the button entirely. Any other type offers the disable action.
            if (rule.getType() != 2) {
                mSubmit.setText("使活动失效");
                mSubmit.setOnClickListener(new PriceOffDisableClickListener(this, submitListener));
            } else {
                mSubmit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A value of zero or below leaves the field blank instead of showing 0.
     */
    private void showPrice(int price) {
        if (price > 0) {
            mPrice.setText(String.valueOf(price));
        }
    }

    private void showOffPrice(int offPrice) {
        if (offPrice > 0) {
            mOffPrice.setText(String.valueOf(offPrice));
        }
    }

    /**
     * Records the date in beginDate or endDate and shows it as yyyy-MM-dd on the matching line. A
     * null date returns at once, leaving both the field and the line unchanged.
     */
    void showDate(boolean isBeginDate, Date date) {
        if (date == null) return;

        CommonLine view;
        if (isBeginDate) {
            view = mBeginDateLine;
            beginDate = date;
        } else {
            view = mEndDateLine;
            this.endDate = date;
        }

        if (date == null) {
            view.setRightContent("未选择");
        } else {
            view.setRightContent(new SimpleDateFormat("yyyy-MM-dd").format(date));
        }
    }

    private void showDailyLimit(int dailyLimit) {

        // Kept in a field so that buildRequest sends the same value. Zero or below is shown as
        // unlimited, otherwise as the count plus a unit suffix, for example 3 becomes "3单".
        dailyLimitTimes = dailyLimit;
        if (dailyLimit <= 0) {
            mLimit.setRightContent("无限制");
        } else  {
            mLimit.setRightContent(dailyLimit + "单");
        }
    }

    /**
     * Checks the entered amounts and dates, showing a message for the first problem found.
     */
    final boolean validateInput() {
        boolean valid = false;
        String priceText = mPrice.getText().toString().trim();
        String offPriceText = mOffPrice.getText().toString().trim();
        if (TextUtils.isEmpty(priceText)) {
            showToast("请输入订单需满金额");
        } else if (TextUtils.isEmpty(offPriceText)) {
            showToast("请输入立减金额");
        } else {
            // Amounts are parsed only once both texts are non-empty. Equal amounts fail the
            // offPrice >= price check, so the amount off must be strictly below the threshold.
            int price = MoneyFormatter.parseAmount(priceText);
            int offPrice = MoneyFormatter.parseAmount(offPriceText);
            if (price <= 0) {
                showToast("订单需满金额必须大于0");
            } else if (offPrice <= 0) {
                showToast("立减金额必须大于0");
            } else if (offPrice >= price) {
                showToast("立减金额必须小于订单需满金额");
            } else if (beginDate == null || endDate == null) {
                showToast("请选择活动时间");
            } else
                valid = true;
        }
        return valid;
    }

    /**
     * Parses the amount fields again rather than reusing the values from validateInput, so it
     * should only be called after validation succeeds. The dates and the limit come from the
     * fields set by showDate and showDailyLimit.
     */
    final PriceOffRuleRequest buildRequest() {
        PriceOffRuleRequest request = new PriceOffRuleRequest();
        request.setPrice(MoneyFormatter.parseAmount(mPrice.getText().toString()));
        request.setOffPrice(MoneyFormatter.parseAmount(mOffPrice.getText().toString()));
        request.setBeginDate(beginDate);
        request.setEndDate(endDate);
        request.setDailyLimitTimes(dailyLimitTimes);
        return request;
    }

    final void finishPage() {
        finish();
    }
}
