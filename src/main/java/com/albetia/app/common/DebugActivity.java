/*
 * Debug screen for choosing which API environment the app talks to and for editing the local API
 * address. onCreate sets the layout and calls debugSwitch. debugSwitch shows the controls,
 * reflects the current DebugSwitch state in them, and then attaches listeners that write changes
 * back to DebugSwitch. The view fields are bound through their @InjectView annotations.
 */
package com.albetia.app.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.albetia.app.DebugSwitch;
import com.albetia.app.R;
import com.albetia.app.login.LoginManager;
import com.albetia.common.basic.BaseActivity;

public class DebugActivity extends BaseActivity {
	@InjectView(R.id.change_api)
	RadioGroup changeApi;
	@InjectView(R.id.release)
	RadioButton release;
	@InjectView(R.id.debug)
	RadioButton debug;
	@InjectView(R.id.local)
	RadioButton local;
	@InjectView(R.id.api_input)
	EditText apiInput;
	@InjectView(R.id.api_enter)
	Button apiEnter;

	/**
	 * Starts the screen with a plain explicit intent carrying no extras.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, DebugActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_debug);
		debugSwitch();
	}

	private void debugSwitch() {
		changeApi.setVisibility(View.VISIBLE);
		apiInput.setVisibility(View.VISIBLE);
		apiEnter.setVisibility(View.VISIBLE);
		// The radio button for the current environment is checked before the change listener is
		// attached below, so this initial check neither switches the environment nor logs out. An
		// unknown type leaves no button checked.
		switch (DebugSwitch.apiType) {
		case DebugSwitch.API_RELEASE:
			release.setChecked(true);
			break;
		case DebugSwitch.API_DEBUG:
			debug.setChecked(true);
			break;
		case DebugSwitch.API_LOCAL:
			local.setChecked(true);
			break;
		default:
			break;
		}
		String localApi = DebugSwitch.getLocalApi();
		apiInput.setText(localApi);
		// Each press stores whatever is in the field as the local API, an empty string included.
		apiEnter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String api = apiInput.getText().toString();
				DebugSwitch.setLocalApi(api);
				// 重新应用当前环境，本地接口已选中时下一次请求就走新地址
				DebugSwitch.setApiType(DebugSwitch.apiType);
			}
		});
		changeApi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.release:
					DebugSwitch.setApiType(DebugSwitch.API_RELEASE);
					break;
				case R.id.debug:
					DebugSwitch.setApiType(DebugSwitch.API_DEBUG);
					break;
				case R.id.local:
					DebugSwitch.setApiType(DebugSwitch.API_LOCAL);
					break;
				default:
					break;
				}
				// Every change of the checked button logs out after the environment is set,
				// including an id that matches none of the three cases.
				LoginManager.getInst().logout(DebugActivity.this);
			}
		});
	}

}
