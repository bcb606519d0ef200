/*
 * Pops the top back-stack entry of the map fragment's FragmentManager. The null check skips the
 * pop when the fragment is no longer attached.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

/**
 * 返回到输入地址那一步
 */
class LeftButtonClickListener implements View.OnClickListener {
    private MapFragment fragment;

    LeftButtonClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().popBackStack();
        }
    }
}
