/*
 * Tracks two editing steps that are finished in other screens. A RESULT_OK for request code 13
 * marks the merchant step done and carries a Merchant, and one for code 20 marks the user step
 * done. On return, onActivityResult runs before onResume, so onResume turns the flags into tick
 * visibility and enables the apply view once both flags are set. The two edit rows and the apply
 * view share one ApplyItemClickListener.
 */
package com.albetia.app.merchant.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;

public class ApplyActivity extends BaseActivity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, ApplyActivity.class));
  }

  /**
   * Last Merchant returned for request code 13, or null until such a result arrives.
   */
  Merchant merchant;

  @InjectView(R.id.edit_merchant) View mEditMerchant;
  @InjectView(R.id.edit_user) View mEditUser;
  @InjectView(R.id.apply) View mApply;
  @InjectView(R.id.merchant_tick) View mMerchantTick;
  @InjectView(R.id.user_tick) View mUserTick;

  /**
   * Set only by successful results; nothing in this class sets them back to false.
   */
  private boolean merchantEdited;
  private boolean userEdited;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_apply);
    setupViews();
  }

  private void setupViews() {
    titleBar.setLeftBtnOnclickListener(null);

    titleBar.setRightBtnOnclickListener(new ApplyRightClickListener(this));

    ApplyItemClickListener itemClickListener = new ApplyItemClickListener(this);
    mEditMerchant.setOnClickListener(itemClickListener);
    mEditUser.setOnClickListener(itemClickListener);
    mApply.setOnClickListener(itemClickListener);
  }

  @Override protected void onResume() {
    super.onResume();
    // Example: after only the merchant result, merchantEdited is true and userEdited is false, so
    // the merchant tick shows, the user tick is hidden and mApply is not touched.
    if (merchantEdited && userEdited) {
      mApply.setEnabled(true);
    }

    if (merchantEdited) {
      mMerchantTick.setVisibility(View.VISIBLE);
    } else {
      mMerchantTick.setVisibility(View.GONE);
    }

    if (userEdited) {
      mUserTick.setVisibility(View.VISIBLE);
    } else {
      mUserTick.setVisibility(View.GONE);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results that are cancelled or failed are ignored, so a step counts as done only on
    // RESULT_OK. Other request codes match no case and change nothing.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 20:
          userEdited = true;
          break;

        case 13:
          merchantEdited = true;
          merchant = (Merchant) data.getSerializableExtra("Merchant");
          break;
      }
    }
  }
}
