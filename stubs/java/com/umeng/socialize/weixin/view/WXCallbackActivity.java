/* 替身（stand-in）：友盟社会化组件的微信回调 Activity 基类，一个空 Activity。 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
