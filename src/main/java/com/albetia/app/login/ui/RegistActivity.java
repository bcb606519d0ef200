/*
 * Registration screen that collects a phone number, a password and a verification code and sends
 * them as a register request. The code comes from either an SMS request or a voice-call request
 * through UserFacade. A successful SMS request starts ReSendCount, which disables the SMS button
 * and clears canRequestCode for 60 seconds. confirm checks the three inputs in order; if all pass,
 * sendRegister posts the request and hands the returned user data to LoginManager together with
 * this activity. The countdown kept in count is shared with onDestroy, which cancels it.
 */
package com.albetia.app.login.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.albetia.api.facade.UserFacade;
import com.albetia.api.request.UserRequest;
import com.albetia.api.response.UserResponse;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.login.LoginManager;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.StringUtils;

/**
 * <p>
 * 注册界面
 */
public class RegistActivity extends BaseActivity {
    @InjectView(R.id.phone)
    EditText userName;
    @InjectView(R.id.password)
    EditText passWord;

    @InjectView(R.id.input_code)
    EditText inputCode;

    @InjectView(R.id.sms_code)
    TextView sendSmsCode;

    @InjectView(R.id.voice_code)
    TextView sendVoiceCode;

    /**
     * True while the password is shown as plain text; showPwd flips it together with the
     * transformation method.
     */
    private boolean mbDisplayFlg = false;
    /**
     * False from the moment a ReSendCount is built until its onFinish, and sendSmsCode sends
     * nothing while it is false.
     */
    private boolean canRequestCode = true;
    /**
     * The most recently started countdown, or null before the first successful SMS request.
     */
    private ReSendCount count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView or Android throws, so keep
        // this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_regist);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen, so it no longer updates its views.
        if (count != null) {
            count.cancel();
        }
    }

    @OnClick(R.id.sms_code)
    public void sendSmsCode() {
        String phoneNumber = userName.getText().toString();
        // An invalid number gets a long toast; a valid number during the countdown is ignored
        // without any message.
        if (StringUtils.isMobileNo(phoneNumber)) {
            if (canRequestCode) {
                sendSecurityCodeRequest(phoneNumber, true);
            }
        } else {
            toast("请输入正确手机号", Toast.LENGTH_LONG);
        }
    }

    @OnClick(R.id.btn_login)
    public void confirm() {
        String phoneNumber = userName.getText().toString();
        String pwd = passWord.getText().toString();
        String code = inputCode.getText().toString();

        // Only the first failing check is reported: with a bad phone and an empty password the
        // user sees just the phone message.
        if (!StringUtils.isMobileNo(phoneNumber)) {
            toast("请输入正确手机号", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(pwd)) {
            toast("密码不能为空", Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(code)) {
            toast("验证码不能为空", Toast.LENGTH_SHORT);
        } else {
            UserRequest req = new UserRequest();
            req.setMobile(phoneNumber);
            req.setPassword(pwd);
            req.setCertCode(code);
            sendRegister(req);
        }
    }

    @OnClick(R.id.show_pwd)
    public void showPwd() {
        // HideReturnsTransformationMethod shows the text as typed, and
        // PasswordTransformationMethod masks it again.
        if (!mbDisplayFlg) {
            passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mbDisplayFlg = true;
        } else {
            passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mbDisplayFlg = false;
        }
    }

    @OnClick(R.id.voice_code)
    public void sendVoiceCode() {
        String phoneNumber = userName.getText().toString();
        if (StringUtils.isMobileNo(userName.getText().toString())) {
            sendSecurityCodeRequest(phoneNumber, false);
        } else {
            App.getApp().getBaseApplicationContext().Toast("请输入正确手机号", Toast.LENGTH_LONG);
        }
    }

    /**
     * @param phone
     * @param isSms 是否是短信验证
     */
    private void sendSecurityCodeRequest(final String phone, final boolean isSms) {
        // Both callbacks dismiss the progress dialog, so it closes whether the request succeeds or
        // fails.
        showProgressDialog("");
        BaseCallback<BaseResult<String>> listener = new BaseCallback<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult<String> string) {
                dismissProgressDialog();

                //成功处理
                if (!isSms) {
                    // The voice path only relabels its button; it starts no countdown and leaves
                    // canRequestCode alone.
                    sendVoiceCode.setText("电话拨打中...");
                } else {
                    // The timer runs 60000 ms with 1000 ms ticks; the constructor already disables
                    // the button and clears canRequestCode before start is called.
                    count = new ReSendCount(60000, 1000);
                    count.start();
                }
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }

        };
        // One listener serves both endpoints; isSms picks which endpoint is called and later which
        // success branch runs.
        if (isSms) {
            RetrofitUtil.getService(UserFacade.class).getSmsSecurityCode(phone, listener);
        } else {
            RetrofitUtil.getService(UserFacade.class).getCallSecurityCode(phone, listener);
        }
    }


    private void sendRegister(UserRequest request) {
        showProgressDialog("正在发送请求");

        BaseCallback<BaseResult<UserResponse>> listener = new BaseCallback<BaseResult<UserResponse>>() {
            @Override
            public void onSuccess(BaseResult<UserResponse> userResponse) {
                dismissProgressDialog();
                // The unwrapped user data and this activity go to LoginManager; on failure the
                // screen stays as it was.
                LoginManager.getInst().login(userResponse.getData(), RegistActivity.this);
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        };
        RetrofitUtil.getService(UserFacade.class).register(request, listener);
    }


    /**
     * Inner class so it can reach the SMS button and the canRequestCode field of the enclosing
     * activity.
     */
    private class ReSendCount extends CountDownTimer {

        public ReSendCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

            sendSmsCode.setEnabled(false);
            canRequestCode = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 42300 ms remaining shows 42.
            sendSmsCode.setText("重获验证码" + (int) (millisUntilFinished / 1000));
            sendSmsCode.setBackgroundResource(R.drawable.btn_gray_solid);
        }

        @Override
        public void onFinish() {
            // Restores the button and the gate so a new SMS request can be sent.
            sendSmsCode.setEnabled(true);
            sendSmsCode.setText("重获验证码");
            canRequestCode = true;
            sendSmsCode.setBackgroundResource(R.drawable.btn_green_solid);
        }
    }

}
