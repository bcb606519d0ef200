/*
 * ViewPager adapter that builds one centred TextView per PushObject and shows its title. Tapping a
 * page asks JumpHandler for the intent that a push of the same object would open, then starts it.
 * Pages are added to and removed from the container directly, and each page's view is also its key
 * object.
 */
package com.albetia.app.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.receiver.JumpHandler;
import com.albetia.receiver.PushObject;

import java.util.List;

/**
 * 收入页横幅，每页显示一条标题，点击按推送的方式跳转
 */
public class BannerAdapter extends PagerAdapter {

    private List<PushObject> banners;
    private Context mContext;

    public BannerAdapter(List<PushObject> banners, Context context) {
        this.banners = banners;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached with it.
        return banners != null ? banners.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Kept final so the click listener below opens the banner this page was built for.
        final PushObject banner = banners.get(position);
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setText(banner.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 与推送一样用 SINGLE_TOP，首页在最上面时只切 tab
                Intent intent = JumpHandler.jump(mContext, banner);
                // setFlags replaces any flags that JumpHandler put on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
            }
        });
        // The view must be added to the container before it is returned, because isViewFromObject
        // matches pages by identity with this same object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
