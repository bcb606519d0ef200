/*
 * TabHost content factory that returns a new empty View for every tag, so each tab has a
 * placeholder view.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * 空的 tab 内容，真正的内容是 realtabcontent 里的 fragment
 */
public class DummyTabContent implements TabHost.TabContentFactory {
    private Context mContext;

    public DummyTabContent(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(mContext);
    }
}
