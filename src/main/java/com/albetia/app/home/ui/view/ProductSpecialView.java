/*
 * Shows a product's special-offer details in a layout inflated into this RelativeLayout: the date
 * range, hours, offer price and daily quantity. The constructor inflates first and then injects
 * the four TextViews through the generated injector, so setProduct can fill them. setProduct hides
 * the view unless the product is flagged special.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.home.util.MoneyFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProductSpecialView extends RelativeLayout {
    @InjectView(R.id.special_date)
    TextView mSpecialDate;
    @InjectView(R.id.special_hour)
    TextView mSpecialHour;
    @InjectView(R.id.special_price)
    TextView mSpecialPrice;
    @InjectView(R.id.special_supply)
    TextView mSpecialSupply;


    public ProductSpecialView(Context context) {
        this(context, null);
    }

    public ProductSpecialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSpecialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation with attach set to true must come before ButterKnife.inject, because injection
        // looks up the inflated children by id.
        LayoutInflater.from(context).inflate(2130903193, this, true);
        ButterKnife.inject(this);
    }

    public void setProduct(Product product) {
        if (product == null || !product.getIsSpecial()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // A non-special product still has its texts filled while the view is hidden; only null
        // returns early and leaves the previous texts.
        if (product == null) {
            return;
        }
        Date specialStartDate = product.getSpecialStartDate();
        Date specialEndDate = product.getSpecialEndDate();
        StringBuilder stringBuilder = new StringBuilder();
        // The pattern gives a two-digit month and a two-digit day, each followed by a literal
        // character. It is formatted in the default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("MM\u6708dd\u65e5");
        if (specialStartDate != null) {
            stringBuilder.append(dateFormat.format(specialStartDate));
        }
        // The dash is always appended. A missing start date gives "-end", a missing end date gives
        // "start-", and both missing gives "-" alone.
        stringBuilder.append("-");
        if (specialEndDate != null) {
            stringBuilder.append(dateFormat.format(specialEndDate));
        }
        mSpecialDate.setText(stringBuilder.toString());
        mSpecialHour.setText(product.getSpecialHours());
        mSpecialPrice.setText("活动价￥" + MoneyFormatter.format(product.getSpecialPrice()));
        // The daily supply goes through MoneyFormatter like the price, between fixed label texts.
        mSpecialSupply.setText("数量" + MoneyFormatter.format(product.getSpecialSupplyPerDay()) + "份");
    }
}
