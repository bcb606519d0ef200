package com.albetia.app.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.albetia.app.AppInstance;
import com.albetia.app.R;
import com.albetia.app.home.HomeNavigator;
import com.albetia.app.login.ui.fragment.CodeLoginFragment;
import com.albetia.app.login.ui.fragment.NormalLoginFragment;
import com.albetia.common.basic.BaseFragmentActivity;
import com.albetia.common.util.StringUtils;
import com.albetia.common.util.UserManager;
import com.albetia.commonui.widget.PagerSlidingTabStrip;

/**
 * Login screen holding two login fragments in a tabbed pager. It leaves for home whenever it
 * resumes with a token.
 */
public class TrueLoginActivity extends BaseFragmentActivity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, TrueLoginActivity.class));
  }
  NormalLoginFragment normalLoginFragment = new NormalLoginFragment();
  CodeLoginFragment codeLoginFragment = new CodeLoginFragment();

  @InjectView(R.id.pager) ViewPager pager;
  @InjectView(R.id.tabs) PagerSlidingTabStrip mTabs;

  /**
   * setupPager uses the injected views, so it must follow setContentView.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_true_login);
    setupPager();
  }

  /**
   * Checked on every resume. An empty token clears the stored user and stays here for login;
   * a token opens home.
   */
  @Override protected void onResume() {
    super.onResume();
    if (StringUtils.isEmpty(AppInstance.getInstance().getUser().getToken())) {
      UserManager.getInstance().clear();
    } else {
      HomeNavigator.getInstance().openHome(this);
    }
  }

  private void setupPager() {
    LoginPagerAdapter adapter = new LoginPagerAdapter(this, getSupportFragmentManager());
    // The adapter is set before the tab strip is bound, so the strip can build its tabs from it.
    pager.setAdapter(adapter);
    mTabs.setViewPager(pager);
    titleBar.setRightBtnOnclickListener(new LoginRightClickListener(this));
  }
}
