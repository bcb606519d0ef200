package com.albetia.app.home.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.api.vo.PlatformBulletin;
import com.albetia.app.common.WebViewActivity;

import java.util.List;

/**
 * 厨房首页滚动公告，每页一条标题，有链接的点开网页
 */
class BulletinPagerAdapter extends PagerAdapter {
    private final NewKitchenFragment fragment;
    private final List<PlatformBulletin> bulletins;

    BulletinPagerAdapter(NewKitchenFragment fragment, List<PlatformBulletin> bulletins) {
        this.fragment = fragment;
        this.bulletins = bulletins;
    }

    @Override
    public int getCount() {
        return bulletins != null ? bulletins.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PlatformBulletin bulletin = bulletins.get(position);
        TextView view = new TextView(container.getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(bulletin.getTitle());
        if (!TextUtils.isEmpty(bulletin.getUrl())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startActivity(fragment.getActivity(), bulletin.getTitle(), bulletin.getUrl());
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
