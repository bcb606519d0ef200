/*
 * Edits a merchant's free-delivery setting: a switch and, when the switch is on, an amount.
 * onCreate reads the Merchant extra and fills the views only if one was passed. validate and save
 * are package-visible for the listeners built here. save shows a loading indicator and sends a
 * DeliveryFreeRequest through MerchantFacade, and DeliverySaveCallback handles the reply.
 */
package com.albetia.app.merchant.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.kyleduo.switchbutton.SwitchButton;
import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.request.DeliveryFreeRequest;
import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.app.home.util.MoneyFormatter;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.ServiceFactory;

public class DeliveryFreeActivity extends BaseActivity {

  @InjectView(R.id.delivery_free) SwitchButton mDeliveryFreeSwitch;
  @InjectView(R.id.deliver_price) EditText mDeliverPrice;
  @InjectView(R.id.area) View mArea;

  private Merchant merchant;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_delivery_free);

    merchant = (Merchant) getIntent().getSerializableExtra("Merchant");
    // Without a Merchant, no listeners are set and the views keep their layout defaults.
    if (merchant != null) {
      setupViews();
    }
  }

  private void setupViews() {
    mDeliveryFreeSwitch.setOnCheckedChangeListener(new DeliverySwitchListener(this));
    mDeliveryFreeSwitch.setChecked(merchant.getIsDeliveryFree());
    mDeliverPrice.setText(MoneyFormatter.format(merchant.getDeliveryFreeCondition()));
    titleBar.setRightBtnOnclickListener(new DeliveryRightClickListener(this));
  }

  final void save() {
    showLoading("");
    ServiceFactory.create(MerchantFacade.class)
        .setDeliveryFree(buildRequest(), new DeliverySaveCallback(this));
  }

  private DeliveryFreeRequest buildRequest() {
    DeliveryFreeRequest request = new DeliveryFreeRequest();
    request.setIsDeliveryFree(mDeliveryFreeSwitch.isChecked());
    // The amount goes into the request only when free delivery is on; otherwise the condition is
    // left unset.
    if (request.getIsDeliveryFree()) {
      request.setDeliveryFreeCondition(MoneyFormatter.parse(mDeliverPrice.getText().toString()));
    }
    return request;
  }

  final boolean validate() {
    // Example: with the switch on, an entry that parses to 3 or less is rejected with a toast and
    // validate returns false. With the switch off, any entry passes.
    if (mDeliveryFreeSwitch.isChecked() && MoneyFormatter.parse(
        mDeliverPrice.getText().toString()) <= 3) {
      showToast("金额必须大于3元");
      return false;
    }
    return true;
  }
}
