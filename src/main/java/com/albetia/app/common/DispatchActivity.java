/*
 * Activity that only runs the base class creation and sets no layout or views.
 */
package com.albetia.app.common;

import android.os.Bundle;

import com.albetia.common.basic.BaseActivity;

public class DispatchActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
