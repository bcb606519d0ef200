/*
 * Shows and edits the user's bank card. If App already holds a card, onCreate fills the form,
 * locks it and turns the confirm button into an edit toggle; otherwise the form starts editable.
 * submit either unlocks the form or validates it and sends the card through
 * AccountFacade.setBankCard; on success it stores the returned card on App and finishes. The bank
 * and city pickers report back through onActivityResult, matched by the two request codes.
 */
package com.albetia.app.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.albetia.api.facade.AccountFacade;
import com.albetia.api.vo.BankCard;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.StringUtils;
import com.albetia.model.Bank;

public class BankCardActivity extends BaseActivity {
    /**
     * Any two distinct values work; they only tell the two picker results apart in
     * onActivityResult.
     */
    private static final int BANK_CHOOSE = 10101;
    private static final int CITY_CHOOSE = 10102;

    @InjectView(R.id.bank_area)
    RelativeLayout bank_area;
    @InjectView(R.id.bank_name)
    TextView bankName;
    @InjectView(R.id.bank_place)
    TextView bankPlace;
    @InjectView(R.id.bank_branch)
    EditText bankBranch;
    @InjectView(R.id.bank_cardno)
    EditText bankCardno;
    @InjectView(R.id.bank_cardno_again)
    EditText bankCardnoAgain;
    @InjectView(R.id.bank_owner)
    EditText cardOwner;
    @InjectView(R.id.bank_owner_id)
    EditText cardOwnerId;
    @InjectView(R.id.btn_confirm)
    Button confirmBtn;

    /**
     * True means confirm validates and sends; false means confirm unlocks the form. Only onCreate
     * sets it false, and submit sets it back to true.
     */
    private boolean isEditable = true;//可输入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);

        BankCard bankCard = App.getApp().getBankCard();
        if (bankCard != null) {
            isEditable = false;
            bankName.setText(bankCard.getBankName());
            // The tag holds a Bank rebuilt from the stored name and bin code with id 0, so an
            // unchanged bank still passes submit's tag check without opening the picker again.
            bankName.setTag(new Bank(0, bankCard.getBankName(), bankCard.getBinCode()));
            bankCardno.setText(bankCard.getCardNo());
            // Fills the confirmation field too, so the equality check in submit passes when the
            // same card is resent.
            bankCardnoAgain.setText(bankCard.getCardNo());
            bankBranch.setText(bankCard.getBranch());
            cardOwner.setText(bankCard.getName());
            cardOwnerId.setText(bankCard.getIdNo());

            bankBranch.setEnabled(false);
            bankCardno.setEnabled(false);
            bankCardnoAgain.setVisibility(View.GONE);
            // setClickable(false) runs after injection has set the click listener, so touches on
            // bank_area no longer reach chooseBank.
            bank_area.setClickable(false);
            cardOwner.setEnabled(false);
            cardOwnerId.setEnabled(false);
            confirmBtn.setText("编辑");
        }
    }

    @OnClick(R.id.bank_area)
    void chooseBank() {
        Intent i = new Intent(this, BankActivity.class);
        startActivityForResult(i, BANK_CHOOSE);
    }

    @OnClick(R.id.place_area)
    void chooseCity() {
        Intent i = new Intent(this, CityActivity.class);
        startActivityForResult(i, CITY_CHOOSE);
    }

    @OnClick(R.id.btn_confirm)
    void submit() {
        if (isEditable) {
            BankCard bankCard = new BankCard();
            // Checks run in order: any empty field, then mismatched card numbers, then a bank that
            // was never picked. The first failing check shows a toast and nothing is sent.
            if (TextUtils.isEmpty(bankCardno.getText().toString())
                    || TextUtils.isEmpty(cardOwner.getText().toString())
                    || TextUtils.isEmpty(bankName.getText().toString())
                    || TextUtils.isEmpty(bankBranch.getText().toString())
                    || TextUtils.isEmpty(cardOwnerId.getText().toString())) {
                toast("信息请填写完整！", Toast.LENGTH_LONG);
            } else if (!StringUtils.equals(bankCardno.getText().toString(), bankCardnoAgain.getText().toString())) {
                toast("两次信息输入不一致！", Toast.LENGTH_LONG);
            } else if (bankName.getTag() == null) {
                toast("请重新选择银行", Toast.LENGTH_SHORT);
            } else {
                bankCard.setCardNo(bankCardno.getText().toString());
                bankCard.setName(cardOwner.getText().toString());
                bankCard.setBankName(bankName.getText().toString());
                bankCard.setBranch(bankBranch.getText().toString());
                bankCard.setIdNo(cardOwnerId.getText().toString());
                // The bin code comes from the Bank held in the tag, not from the displayed name.
                bankCard.setBinCode(((Bank) bankName.getTag()).getCode());
                sendBankCard(bankCard);
            }
        } else {
            // Only reached while locked, so this always sets isEditable to true; the next tap
            // validates and sends.
            isEditable = !isEditable;
            bankBranch.setEnabled(true);
            bankCardno.setEnabled(true);
            bankCardnoAgain.setVisibility(View.VISIBLE);
            bank_area.setClickable(true);
            cardOwner.setEnabled(true);
            cardOwnerId.setEnabled(true);
            confirmBtn.setText("完成");

        }
    }

    private void sendBankCard(BankCard bankCard) {
        // The dialog is dismissed in both callbacks, so a failed request does not leave it on
        // screen.
        showProgressDialog("正在发送请求");
        RetrofitUtil.getService(AccountFacade.class).setBankCard(bankCard, new BaseCallback<BaseResult<BankCard>>() {
            @Override
            public void onSuccess(BaseResult<BankCard> baseResult) {
                dismissProgressDialog();
                // Stores the server's returned card, which onCreate reads to prefill and lock the
                // form next time.
                App.getApp().setBankCard(baseResult.getData());
                finish();
            }

            @Override
            public void onFailure() {
                // On failure the screen stays open with the entered values kept, ready for another
                // try.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BANK_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                // BankActivity puts the chosen Bank under PARAM_BANK; keeping it as the tag gives
                // submit its code later.
                Bank b = (Bank) data.getSerializableExtra("PARAM_BANK");
                if (b != null) {
                    bankName.setText(b.getName());
                    bankName.setTag(b);
                }
            }
        } else if (requestCode == CITY_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                String cityName = data.getStringExtra("PARAM_CITY");
                String regionName = data.getStringExtra("PARAM_REGION");
                // City and region are joined with no separator, so "A" and "B" show as "AB".
                bankPlace.setText(cityName + regionName);
            }
        }
    }
}
