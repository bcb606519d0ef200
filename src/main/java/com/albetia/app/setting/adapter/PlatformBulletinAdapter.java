package com.albetia.app.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.vo.PlatformBulletin;
import com.albetia.common.util.DateUtils;

/**
 * PlatformBulletinAdapter
 *
 * 平台公告列表
 *
 */
public class PlatformBulletinAdapter extends ImageRecyclerAdapter<PlatformBulletinViewHolder, PlatformBulletin> {

    /**
     * The image loader is handed to the base adapter along with the context.
     */
    public PlatformBulletinAdapter(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }

    @Override
    public PlatformBulletinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item view is inflated with attachToRoot false, because the RecyclerView attaches it
        // itself.
        return new PlatformBulletinViewHolder(inflater.inflate(2130903141, parent, false));
    }

    @Override
    public void onBindViewHolder(PlatformBulletinViewHolder holder, int position) {
        PlatformBulletin platformBulletin = items.get(position);

        holder.title.setText(platformBulletin.getTitle());

        // The date is formatted as year-month-day with no time part; without one the text is cleared.
        if (null != platformBulletin.getCreateDate()) {
            holder.time.setText(DateUtils.format(platformBulletin.getCreateDate(), "yyyy-MM-dd"));
        } else {
            holder.time.setText("");
        }

        // Only rows with a URL get a click listener on their main area; a recycled row loses the
        // previous bulletin's.
        if (!TextUtils.isEmpty(platformBulletin.getUrl())) {
            holder.mainArea.setOnClickListener(new BulletinClickListener(this, platformBulletin));
        } else {
            holder.mainArea.setOnClickListener(null);
        }
    }
}
