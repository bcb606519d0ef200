/*
 * Links to the merchant editing, personal settings, free-delivery and price-off screens. The held
 * Merchant is passed to the first and third, and both of those are started with request code 13. A
 * RESULT_OK that carries a Merchant replaces the held one and is saved in updatedMerchant, which
 * onBackPressed returns to the caller. onStart shows the free-delivery and price-off entries only
 * for an approved merchant.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.app.setting.PersonSettingActivity;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.GuideTip;

public class EditGuideActivity extends BaseActivity {

  /**
   * Merchant from the launching intent, replaced by each one returned; null means none was passed
   * in.
   */
  private Merchant merchant;
  /**
   * The most recent Merchant returned by a child screen; when it is non-null, a result goes back
   * on exit.
   */
  private Merchant updatedMerchant;

  @InjectView(R.id.window_base) View mWindowBase;
  @InjectView(R.id.merchant) View goMerchant;
  @InjectView(R.id.person) View goPerson;
  @InjectView(R.id.delivery_free) View deliveryFree;
  @InjectView(R.id.price_off) View priceOff;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_guide);

    merchant = (Merchant) getIntent().getSerializableExtra("Merchant");

    setupViews();
  }

  @Override protected void onStart() {
    super.onStart();

    // A null merchant counts as not approved, so both entries stay hidden until one arrives.
    if (merchant == null || !merchant.isApproved()) {
      deliveryFree.setVisibility(View.GONE);
      priceOff.setVisibility(View.GONE);
    } else {
      deliveryFree.setVisibility(View.VISIBLE);
      priceOff.setVisibility(View.VISIBLE);
    }
  }

  private void setupViews() {
    titleBar.setLeftBtnOnclickListener(new GuideLeftClickListener(this));

    // Only a screen opened without a merchant registers the layout listener.
    if (merchant == null) {
      observeLayout();
    }
  }

  private void observeLayout() {
    mWindowBase.getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
  }

  @OnClick(R.id.merchant) public void goMerchant() {
    Intent intent = new Intent(this, MerchantActivity.class);
    if (merchant != null) {
      intent.putExtra("Merchant", merchant);
    }
    startActivityForResult(intent, 13);
  }

  @OnClick(R.id.person) public void goPerson() {
    Intent intent = new Intent(this, PersonSettingActivity.class);
    startActivity(intent);
  }

  @OnClick(R.id.delivery_free) public void deliveryFree() {
    Intent intent = new Intent(this, DeliveryFreeActivity.class);
    if (merchant != null) {
      intent.putExtra("Merchant", merchant);
    }

    startActivityForResult(intent, 13);
  }

  @OnClick(R.id.price_off) public void priceOff() {
    Intent intent = new Intent(this, PriceOffActivity.class);
    startActivity(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      updatedMerchant = (Merchant) data.getSerializableExtra("Merchant");
      if (updatedMerchant != null) {
        // The tip appears only for the first merchant received on a screen that started without
        // one, because merchant is assigned right after this check.
        if (merchant == null) {
          showGuideTip();
        }
        merchant = updatedMerchant;
      }
    }
  }

  private void showGuideTip() {
    final GuideTip guideTip = new GuideTip(this);
    guideTip.setBaseView(mWindowBase);

    // The highlight rectangle comes from goPerson's window coordinates. For example, a 200x80 view
    // at (40, 300) is highlighted from (40, 300) to (240, 380).
    int[] location = new int[2];
    goPerson.getLocationInWindow(location);
    guideTip.setHighlightArea(location[0], location[1], location[0] + goPerson.getWidth(),
        location[1] + goPerson.getHeight());

    guideTip.setTip(goPerson, "点击编辑个人基本信息");
    guideTip.setListener(new GuideTipListener(this, guideTip));
    guideTip.show();
  }

  @Override public void onBackPressed() {
    // With no returned merchant, no result is set here, so the caller receives no Merchant.
    if (updatedMerchant != null) {
      Intent intent = new Intent();
      intent.putExtra("Merchant", updatedMerchant);
      setResult(RESULT_OK, intent);
    }
    super.onBackPressed();
  }
}
