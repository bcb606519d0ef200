/*
 * Builds a tab indicator from an inflated layout that holds an icon and a badge text view. Callers
 * set the icon resource, pass the tab's selected state on to the icon, and either show the badge
 * with text or hide it again.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albetia.app.R;

/**
 * 菜单指示view，图标加红点
 */
public class TabIndicator extends RelativeLayout {

    private ImageView icon;

    private TextView redPoint;

    public TabIndicator(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.view_tab_indicator, null);
        icon = (ImageView) root.findViewById(R.id.icon);
        redPoint = (TextView) root.findViewById(R.id.redpoint);
        addView(root);
    }

    public void setIcon(int resId){
        icon.setImageResource(resId);
    }

    @Override
    public void setSelected(boolean selected) {
        // Only the icon changes state. super is not called, so this layout itself stays
        // unselected.
        icon.setSelected(selected);
    }

    public void setRedPoint(String text) {
        redPoint.setVisibility(VISIBLE);
        redPoint.setText(text);
    }

    public void hiddenPoint() {
        redPoint.setText("");
        redPoint.setVisibility(GONE);
    }
}
