/*
 * updateOnReceive reports whether this class's rootView field has been assigned.
 */
package com.albetia.app.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.albetia.common.basic.BaseFragment;

public class MainFragment extends BaseFragment {

    protected View rootView;

    public boolean updateOnReceive(Context context, Intent intent) {
        return rootView != null;
    }
}
