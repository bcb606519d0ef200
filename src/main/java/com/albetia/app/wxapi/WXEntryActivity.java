/*
 * Empty subclass that inherits all of its behavior from WXCallbackActivity unchanged.
 */
package com.albetia.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
