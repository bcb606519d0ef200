/*
 * Password login screen: the phone number and password are validated and sent through
 * UserFacade.login, and a successful response goes to LoginManager with the host activity.
 * initEvent runs after the layout is set and wires three controls. These are the login button, a
 * show/hide toggle for the password that tracks its state in mbDisplayFlg, and a
 * forgotten-password link that opens ChangePwdActivity. It then hides the API-switch radio group.
 */
package com.albetia.app.login.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.albetia.api.facade.UserFacade;
import com.albetia.api.response.UserResponse;
import com.albetia.app.R;
import com.albetia.app.login.LoginManager;
import com.albetia.app.login.ui.ChangePwdActivity;
import com.albetia.common.basic.BaseFragment;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.StringUtils;

/**
 * 常规登陆界面
 */
public class NormalLoginFragment extends BaseFragment {
    @InjectView(R.id.phone)
    EditText userName;
    @InjectView(R.id.password)
    EditText passWord;

    @Optional
    @InjectView(R.id.forget)
    TextView forget;

    @Optional
    @InjectView(R.id.show_pwd)
    ImageView showPwd;

    @InjectView(R.id.btn_login)
    Button mBtnLogin;

    @InjectView(R.id.change_api)
    RadioGroup changeApi;
    @InjectView(R.id.release)
    RadioButton release;
    @InjectView(R.id.debug)
    RadioButton debug;
    @InjectView(R.id.local)
    RadioButton local;
    /**
     * True while the password is shown as plain text; each tap on showPwd flips it and the
     * transformation method together.
     */
    private boolean mbDisplayFlg = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_login, inflater, container);
        // initEvent uses the bound view fields, so it must follow setContentView.
        initEvent();
        return root;
    }

    private void initEvent() {
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = userName.getText().toString();
                String pwd = passWord.getText().toString();

                // The first failing check wins: an invalid phone is reported even if the password
                // is also empty.
                if (!StringUtils.isMobileNo(phoneNumber)) {
                    toast("请输入正确手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    toast("密码不能为空");
                } else {
                    sendLoginRequest(phoneNumber, pwd);
                }
            }
        });


        showPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HideReturnsTransformationMethod reveals the typed text, and
                // PasswordTransformationMethod masks it again.
                if (!mbDisplayFlg) {
                    passWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mbDisplayFlg = true;
                } else {
                    passWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mbDisplayFlg = false;
                }
            }
        });

        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built from the host activity and started by it, so the new screen
                // opens on top of it.
                Intent intent = new Intent(getActivity(), ChangePwdActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // Hides the API switch each time the view is created.
        debugSwitch();
    }

    /**
     * 隐藏 debug 切换API 的选项
     */
    private void debugSwitch() {
        // GONE removes the group and its three radio buttons from layout, so they take no space
        // and cannot be tapped.
        changeApi.setVisibility(View.GONE);
    }


    /**
     * 发送登陆请求
     *
     * @param username
     * @param password
     */
    private void sendLoginRequest(String username, String password) {
        // The progress dialog closes in both callbacks; on failure nothing else changes.
        showProgressDialog("正在登录...");
        RetrofitUtil.getService(UserFacade.class).login(username, password, new BaseCallback<BaseResult<UserResponse>>() {
            @Override
            public void onSuccess(BaseResult<UserResponse> userResponse) {
                // On success the unwrapped user data and the host activity go to LoginManager.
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

}
