/*
 * Login screen that signs in with a phone number plus the text of a second field, which is sent as
 * the password. onCreateView sets the layout, and then initEvent attaches three click listeners.
 * The login button validates the input and calls sendLoginRequest, while the SMS and voice buttons
 * call sendSecurityCodeRequest with isSms true or false. A successful SMS request starts a
 * ReSendCount, which blocks further SMS requests through canSendSmsCode until it finishes. A
 * successful login hands the user data and the host activity to LoginManager.
 */
package com.albetia.app.login.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.albetia.api.facade.UserFacade;
import com.albetia.api.response.UserResponse;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.login.LoginManager;
import com.albetia.common.basic.BaseFragment;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.StringUtils;

/**
 * 验证码登陆界面
 */
public class CodeLoginFragment extends BaseFragment {

    @InjectView(R.id.phone)
    EditText userName;
    @InjectView(R.id.password)
    EditText passWord;

    @InjectView(R.id.sms_code)
    TextView smsCode;

    @InjectView(R.id.btn_login)
    Button mBtnLogin;

    @InjectView(R.id.voice_code)
    TextView voiceCode;

    /**
     * Cleared when a ReSendCount is built and set again in its onFinish; the SMS listener sends
     * only while it is true.
     */
    private boolean canSendSmsCode = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_login_code, inflater, container);
        // initEvent dereferences the view fields, so it runs after the layout is set.
        initEvent();
        return root;
    }

    private void initEvent() {
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = userName.getText().toString();
                String pwd = passWord.getText().toString();

                // Checks run in order and only the first failure is shown; the second check uses
                // the code-empty message for the second field.
                if (!StringUtils.isMobileNo(phoneNumber)) {
                    toast("请输入正确手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    toast("验证码不能为空");
                } else {
                    // The second field's text becomes the password argument of login.
                    sendLoginRequest(phoneNumber, pwd);
                }
            }
        });

        smsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = userName.getText().toString();
                if (StringUtils.isMobileNo(userName.getText().toString())) {
                    // A valid number during the countdown is dropped silently; only an invalid
                    // number shows a toast.
                    if (canSendSmsCode) {
                        sendSecurityCodeRequest(phoneNumber, true);
                    }
                } else {
                    App.getApp().getBaseApplicationContext().Toast("请输入正确手机号", Toast.LENGTH_LONG);
                }
            }
        });

        voiceCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = userName.getText().toString();
                if (StringUtils.isMobileNo(userName.getText().toString())) {
                    // A voice request only needs a valid number.
                    sendSecurityCodeRequest(phoneNumber, false);
                } else {
                    App.getApp().getBaseApplicationContext().Toast("请输入正确手机号", Toast.LENGTH_LONG);
                }
            }
        });
    }


    /**
     * @param phone
     * @param isSms 是否是短信验证
     */
    private void sendSecurityCodeRequest(final String phone, final boolean isSms) {
        // The dialog is dismissed in both callbacks, so a failed request also closes it.
        showProgressDialog("");
        BaseCallback<BaseResult<String>> listener = new BaseCallback<BaseResult<String>>() {
            @Override
            public void onSuccess(BaseResult<String> string) {
                dismissProgressDialog();
                //成功处理
                if (!isSms) {
                    voiceCode.setText("电话拨打中...");
                } else {
                    // The timer runs 60 seconds at one tick per second; constructing it already
                    // disables the SMS button and clears canSendSmsCode.
                    ReSendCount count = new ReSendCount(60000, 1000);
                    count.start();
                }
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }

        };
        if (isSms) {
            RetrofitUtil.getService(UserFacade.class).getSmsSecurityCode(phone, listener);
        } else {
            RetrofitUtil.getService(UserFacade.class).getCallSecurityCode(phone, listener);
        }
    }

    /**
     * 发送登陆请求
     *
     * @param username
     * @param password
     */
    private void sendLoginRequest(String username, String password) {
        showProgressDialog("正在登录...");
        // Same shape as the code requests: dismiss the dialog in both callbacks, and on success
        // pass the unwrapped user data and the host activity to LoginManager.
        RetrofitUtil.getService(UserFacade.class).login(username, password, new BaseCallback<BaseResult<UserResponse>>() {
            @Override
            public void onSuccess(BaseResult<UserResponse> userResponse) {
                dismissProgressDialog();
                //成功处理
                LoginManager.getInst().login(userResponse.getData(), getActivity());
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Inner class that drives the SMS button's label, background and enabled state from the
     * enclosing fragment.
     */
    class ReSendCount extends CountDownTimer {

        public ReSendCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

            smsCode.setEnabled(false);
            canSendSmsCode = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows whole seconds left, so 7900 ms remaining reads 7.
            smsCode.setText("重获验证码" + (int) (millisUntilFinished / 1000));
            smsCode.setBackgroundResource(R.drawable.btn_gray_solid);
        }

        @Override
        public void onFinish() {
            // Re-enables the button and the gate so the next SMS request can go out.
            smsCode.setEnabled(true);
            smsCode.setText("重获验证码");
            canSendSmsCode = true;
            smsCode.setBackgroundResource(R.drawable.btn_green_solid);
        }
    }
}
