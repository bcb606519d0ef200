/*
 * Shows the signed-in user's profile and a set of entry lines, and routes each tapped line to
 * settings, messages, a call dialog, an update check or a web page. The layout is inflated once
 * and cached in rootView, and ButterKnife.inject then fills the view fields and wires the @OnClick
 * methods through the generated injector. initViews reads the current UserInfo from App on first
 * creation and again on every resume, so changes to the stored user info appear whenever the
 * fragment returns to the foreground.
 */
package com.albetia.app.home.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.common.WebViewActivity;
import com.albetia.app.home.utils.UiUtils;
import com.albetia.app.login.LoginManager;
import com.albetia.app.setting.SettingManager;
import com.albetia.common.util.VersionUtil;
import com.albetia.commonui.widget.CommonLine;
import com.albetia.commonui.widget.CommonTitleBar;
import com.albetia.commonui.widget.imageview.round.RoundedImageView;
import com.albetia.model.UserInfo;

/**
 * 个人中心
 */
public class UserFragment extends MainFragment {

    @InjectView(R.id.user_name)
    TextView userName;

    @InjectView(R.id.user_desc)
    TextView userDesc;

    @InjectView(R.id.clPhone)
    CommonLine clPhone;

    @InjectView(R.id.user_icon)
    RoundedImageView userIcon;

    @InjectView(R.id.title_layout)
    CommonTitleBar titleBar;

    @InjectView(R.id.photo_line)
    CommonLine photo;

    @InjectView(R.id.update_line)
    CommonLine update;

    @InjectView(R.id.about_line)
    View aboutLine;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A cached rootView may still sit in its old parent, and Android refuses to add a view
        // that already has a parent, so it is detached before being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.yami_fragment_user, null);
            // Binding happens only on first inflation; a reused rootView keeps the fields bound
            // then.
            ButterKnife.inject(this, rootView);

            initViews();
            // Set only on first inflation, so a reused view keeps the text it got at that time.
            update.setRightContent("" + VersionUtil.getVersionName());
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }

    private void initViews() {
        // The result of getUserInfo is dereferenced without a check, so it has to be non-null
        // whenever the fragment is shown. The head picture is loaded only when its URL is
        // non-empty; an empty URL leaves whatever image the view already shows.
        UserInfo user = App.getApp().getUserInfo();
        userName.setText(user.getNickName());
        userDesc.setText(user.getCity());
        if (!TextUtils.isEmpty(user.getHeadPic())) {
            ImageLoader.getInstance().displayImage(user.getHeadPic(), userIcon);
        }

        // Set again on every call, replacing the previous listener; the title bar's right button
        // logs the user out.
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInst().logout(getActivity());
            }
        });
    }

    @OnClick(R.id.user_area)
    public void setUserInfo(){
        SettingManager.getInst().gotoSetting(getActivity());
    }

    @OnClick(R.id.msg_line)
    public void gotoMessage(){
        SettingManager.getInst().gotoMessage(getActivity());
    }

    @OnClick(R.id.clPhone)
    public void callPhone(){
        UiUtils.showCallDialog(getActivity(),"联系我们","400-000-0000");
    }

    @OnClick(R.id.update_line)
    public void update(){
        // Resets the update agent's global settings and turns off delta updates and the automatic
        // popup, so the result goes only to the listener below, which decides what to show.
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int status, UpdateResponse updateResponse) {
                switch (status) {
                    // update available
                    case 0:
                        UmengUpdateAgent.showUpdateDialog(getActivity(), updateResponse);
                        break;
                    // already up to date
                    case 1:
                        toast("当前已是最新版本");
                        break;
                    // timed out
                    case 3:
                        toast("连接超时");
                        break;
                }

            }
        });
        // The listener has to be registered before this call, which starts the check it reports
        // on; statuses other than the three handled ones show nothing.
        UmengUpdateAgent.forceUpdate(getActivity());
    }

    @OnClick(R.id.about_line)
    public void about(){
        WebViewActivity.startActivity(getActivity(), "示例学堂", "http://pages.example/feature/about");
    }

    @OnClick(R.id.photo_line)
    public void photo(){
        WebViewActivity.startActivity(getActivity(), "拍照申请", "http://pages.example/feature/photo");
    }

}
