/*
 * Screen for setting a new password. The user enters a phone number, asks for a verification code
 * by SMS or by voice call, and submits the number, new password and code. A successful change logs
 * the user straight in through LoginManager with the returned response and closes the screen. SMS
 * requests are rate-limited by a 60 second ReSendCount countdown, which disables the SMS button
 * and clears canRequestCode until it ends. Voice requests are not gated.
 */
package com.albetia.app.login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.albetia.api.facade.UserFacade;
import com.albetia.api.request.UserRequest;
import com.albetia.api.response.UserResponse;
import com.albetia.app.R;
import com.albetia.app.login.LoginManager;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.StringUtils;

/**
 * 修改密碼
 */
public class ChangePwdActivity extends BaseActivity {

    @InjectView(R.id.phone)
    EditText userName;
    @InjectView(R.id.password)
    EditText passWord;
    @InjectView(R.id.input_code)
    EditText inputCode;
    @InjectView(R.id.btn_confirm)
    Button confirmBtn;
    @InjectView(R.id.sms_code)
    TextView sendSmsCode;
    @InjectView(R.id.voice_code)
    TextView sendVoiceCode;
    @InjectView(R.id.show_code)
    ImageView showCode;

    /**
     * Whether the password is currently shown as plain text. The showCode icon toggles it.
     */
    private boolean mbDisplayFlg = false;
    /**
     * False while the SMS countdown runs. The SMS click handler checks it before sending.
     */
    private boolean canRequestCode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_changepwd);
        // The listeners use the view fields, so this runs after the layout is in place.
        initEvent();
    }

    private void initEvent() {
        sendVoiceCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = userName.getText().toString();
                if (StringUtils.isMobileNo(phone)) {
                    sendSecurityCodeRequest(phone, false);
                } else {
                    toast("请输入正确手机号", Toast.LENGTH_SHORT);
                }
            }
        });
        sendSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = userName.getText().toString();
                if (StringUtils.isMobileNo(phone)) {
                    // Besides the disabled button, this flag blocks a second SMS request while the
                    // countdown is running.
                    if(canRequestCode)
                        sendSecurityCodeRequest(phone, true);
                } else {
                    toast("请输入正确手机号", Toast.LENGTH_SHORT);
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = userName.getText().toString();
                String password = passWord.getText().toString();
                String securityCode = inputCode.getText().toString();
                // Checks run in the order phone, password, code, and only the first failure is
                // shown as a toast.
                if (!StringUtils.isMobileNo(phone)) {
                    toast("请输入正确手机号", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(password)) {
                    toast("密码不能为空", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(securityCode)) {
                    toast("验证码不能为空", Toast.LENGTH_SHORT);
                } else {
                    UserRequest req = new UserRequest();
                    req.setMobile(phone);
                    req.setPassword(password);
                    req.setCertCode(securityCode);
                    changePwd(req);
                }
            }
        });

        showCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!mbDisplayFlg){
                    // HideReturnsTransformationMethod shows the text as typed.
                    // PasswordTransformationMethod masks it again.
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbDisplayFlg = true;
                }else{
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mbDisplayFlg = false;
                }
            }
        });
    }

    private void sendSecurityCodeRequest(String phone, final boolean isSms) {
        // The dialog is dismissed in both callbacks, so it closes whether the request succeeds or
        // fails.
        showProgressDialog("");
        BaseCallback<BaseResult<String>> listener = new BaseCallback<BaseResult<String>>() {

            @Override
            public void onSuccess(BaseResult<String> obj) {
                dismissProgressDialog();
                if (!isSms) {
                    sendVoiceCode.setText("电话拨打中...");
                } else {
                    // The countdown starts only after the server accepts the SMS request, so a
                    // failed request leaves the button usable.
                    new ReSendCount(60000, 1000).start();
                }
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        };

        if(isSms) {
            RetrofitUtil.getService(UserFacade.class).getSmsSecurityCode(phone, listener);
        } else {
            RetrofitUtil.getService(UserFacade.class).getCallSecurityCode(phone, listener);
        }
    }

    private void changePwd(UserRequest request) {
        showProgressDialog("");
        RetrofitUtil.getService(UserFacade.class).changePwd(request,
                new BaseCallback<BaseResult<UserResponse>>() {

                    @Override
                    public void onSuccess(BaseResult<UserResponse> obj) {
                        dismissProgressDialog();
                        // LoginManager.login stores the user and token and opens home. finish then
                        // removes this screen from the back stack.
                        LoginManager.getInst().login(obj.getData(), ChangePwdActivity.this);
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * An inner class, so it reads and writes the activity's button and canRequestCode directly.
     */
    class ReSendCount extends CountDownTimer {

        public ReSendCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Disabling in the constructor takes effect as soon as the timer is created, before
            // the first tick.
            sendSmsCode.setEnabled(false);
            canRequestCode = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division. For example, 59400 ms left shows "重获验证码59".
            sendSmsCode.setText("重获验证码" + (int) (millisUntilFinished / 1000));
            sendSmsCode.setBackgroundResource(R.drawable.btn_gray_solid);
        }

        @Override
        public void onFinish() {
            // Restores the button, the flag and the green background so a new code can be
            // requested.
            sendSmsCode.setEnabled(true);
            sendSmsCode.setText("重获验证码");
            canRequestCode = true;
            sendSmsCode.setBackgroundResource(R.drawable.btn_green_solid);
        }
    }
}
