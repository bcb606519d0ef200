/*
 * Main tabbed screen with four tabs (kitchen, order, money, user), where the selected tab decides
 * which fragment fills the content area. onCreate builds the tabs and fragments and opens the tab
 * named by the page-number extra. It then initialises GetuiUtil, UpdateUtils and SoundInstance and
 * starts RefreshOrderService; onNewIntent reopens a tab the same way. A receiver active between
 * onStart and onStop switches to the order tab on new-order broadcasts and passes each broadcast
 * to every fragment. Back pops fragments first, then needs a second press within a short window to
 * exit.
 */
package com.albetia.app.home.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.albetia.app.App;
import com.albetia.app.AppInstance;
import com.albetia.app.R;
import com.albetia.app.home.ui.fragment.KitchenFragment;
import com.albetia.app.home.ui.fragment.MainFragment;
import com.albetia.app.home.ui.fragment.MoneyFragment;
import com.albetia.app.home.ui.fragment.NewKitchenFragment;
import com.albetia.app.home.ui.fragment.OrderFragment;
import com.albetia.app.home.ui.fragment.UserFragment;
import com.albetia.app.home.ui.view.DummyTabContent;
import com.albetia.app.home.ui.view.TabIndicator;
import com.albetia.app.home.utils.UpdateUtils;
import com.albetia.biz.service.RefreshOrderService;
import com.albetia.biz.service.SoundInstance;
import com.albetia.common.basic.BaseFragmentActivity;
import com.albetia.common.util.CameraManager;
import com.albetia.common.util.GetuiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeTabActivity extends BaseFragmentActivity {

	/**
	 * Longest gap in milliseconds between two back presses that still exits the app.
	 */
	private static final long BACK_INTERCEPT_INERNAL_MILLIS = 1200;
	/**
	 * Time of the last back press that showed the exit hint; 0 means none is pending.
	 */
	private long lastClick;

	/**
	 * Intent extra holding the index into tabNames of the tab to open; when absent it defaults to
	 * 0, the kitchen tab.
	 */
	public static final String SHOW_PAGE_NUM = "show_page_num";

	private Map<String, MainFragment> fragments = new HashMap<String, MainFragment>();
	private TabHost tabHost;
	/**
	 * Insertion-ordered, so tabs are added to the TabHost in the same order as tabNames and the
	 * tab index equals the list index.
	 */
	private Map<String, TabIndicator> tabSpec = new LinkedHashMap<String, TabIndicator>();
	private List<String> tabNames = new ArrayList<String>();

	private FragmentTransaction mFragmentTransaction;

	private ViewGroup rootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yami_activity_home);
		// The page number must be 0 to 3; any other value makes tabNames.get throw.
		int pageNum = getIntent().getIntExtra(SHOW_PAGE_NUM, 0);
		initTabhost();
		showTab(tabNames.get(pageNum));
		GetuiUtil.getInst().init();
		UpdateUtils.umengUpdate(this);
		SoundInstance.getInstance();
		// 开启一个service定时查询最新订单
		RefreshOrderService.startService(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		int pageNum = intent.getIntExtra(SHOW_PAGE_NUM, 0);
		showTab(tabNames.get(pageNum));
	}

	private BroadcastReceiver activityReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A new-order broadcast brings the order tab forward first; then every fragment, shown
			// or not, gets the same intent.
			if (intent.getAction().equals("BRAODCAST_NEW_ORDER")) {
				showTab("order");
			}
			for (MainFragment f : fragments.values()) {
				f.updateOnReceive(context,intent);
			}
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("BRAODCAST_NEW_ORDER");
		// Registered here and unregistered in onStop, so broadcasts arrive only while the activity
		// is started.
		registerReceiver(activityReceiver, intentFilter);
	}

	private void initTabhost() {
		tabNames.add("kitchen");
		tabNames.add("order");
		tabNames.add("money");
		tabNames.add("user");
		tabSpec.put(tabNames.get(0), createTabView(R.drawable.tab_merchants));
		tabSpec.put(tabNames.get(1), createTabView(R.drawable.tab_orders));
		tabSpec.put(tabNames.get(2), createTabView(R.drawable.tab_account));
		tabSpec.put(tabNames.get(3), createTabView(R.drawable.tab_me));

		// The kitchen tab uses NewKitchenFragment when the server setting's version is 1,
		// otherwise KitchenFragment. The choice is made once, and each fragment instance is reused
		// on every switch.
		fragments.put(tabNames.get(0), AppInstance.getInstance().getServerSetting().getVersion() == 1 ? new NewKitchenFragment() : new KitchenFragment());
		fragments.put(tabNames.get(1), new OrderFragment());
		fragments.put(tabNames.get(2), new MoneyFragment());
		fragments.put(tabNames.get(3), new UserFragment());

		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup();

		Iterator<Map.Entry<String, TabIndicator>> iter = tabSpec.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, TabIndicator> entry = iter.next();
			tabHost.addTab(tabHost.newTabSpec(entry.getKey()).setIndicator(entry.getValue())
					.setContent(new DummyTabContent(this)));
		}
		tabHost.setOnTabChangedListener(new HomeTabChangeListener());
		tabHost.setCurrentTab(0);
	}

	private TabIndicator createTabView(int imgResId) {
		TabIndicator view = new TabIndicator(this);
		view.setIcon(imgResId);
		return view;
	}

	public void showTab(String tabId) {
		// tabId must be one of the four names; otherwise tabSpec.get returns null and hiddenPoint
		// throws.
		tabSpec.get(tabId).hiddenPoint();
		tabHost.setCurrentTab(tabNames.indexOf(tabId));
		MainFragment fragment = fragments.get(tabId);
		FragmentManager fm = getSupportFragmentManager();
		mFragmentTransaction = fm.beginTransaction();
		// Replaces the content with the tab's fragment. Committing with state loss allowed lets a
		// switch triggered by a broadcast or a new intent go through even after the state was
		// saved.
		mFragmentTransaction.replace(R.id.realtabcontent, fragment);
		mFragmentTransaction.commitAllowingStateLoss();
		showTabSelected(tabId);
	}

	/**
	 * Marks only the indicator for tabId as selected and clears all the others.
	 */
	public void showTabSelected(String tabId) {
		Iterator<Map.Entry<String, TabIndicator>> iter = tabSpec.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, TabIndicator> entry = iter.next();
			if (tabId.equals(entry.getKey())) {
				entry.getValue().setSelected(true);
			} else {
				entry.getValue().setSelected(false);
			}
		}
	}

	private class HomeTabChangeListener implements TabHost.OnTabChangeListener {
		@Override
		public void onTabChanged(String tabId) {
			// Switches made by tapping a tab are ignored once the activity is finishing.
			if (HomeTabActivity.this != null && !HomeTabActivity.this.isFinishing()) {
				showTab(tabId);
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			try {
				// If the back handling throws, the key falls back to the default handling instead.
				flag = doKeyback();
			} catch (Throwable t) {
				t.printStackTrace();
				flag = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	private boolean doKeyback() {
		FragmentManager fm = getSupportFragmentManager();
		// Fragments on the back stack are popped one per press before the exit logic applies.
		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStackImmediate();
		} else {
			long now = System.currentTimeMillis();
			// A stored time later than now, as after a clock change, is dropped so this press
			// counts as a first press.
			if (lastClick > now) {
				lastClick = 0;
			}
			// With a first press at 10000 ms, a second press at 10900 is 900 apart and exits. One
			// at 11500 is 1500 apart, so it shows the hint again and becomes the new first press.
			if (lastClick > 0 && now - lastClick <= BACK_INTERCEPT_INERNAL_MILLIS) {
				App.getApp().exit();
			} else {
				App.getApp().bigToast("再次点击退出丫米商户端\n注意：退出后您将接受不到新订单提醒");
				lastClick = now;
			}
		}

		return true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(activityReceiver);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An accepted photo from the camera or gallery request is passed on for cropping; a crop
		// result only shows a toast, whatever its result code.
		if (resultCode == Activity.RESULT_OK && (requestCode == CameraManager.REQUEST_TAKE_PHOTO
				|| requestCode == CameraManager.REQUEST_CHOOSE_PHOTO)) {
			CameraManager.getInst().cropReturnPic(this, requestCode, data, 1, 1);
		} else if (requestCode == CameraManager.REQUEST_CROP) {
			toast("应该完成截图了：", Toast.LENGTH_LONG);
		}
	}
}
