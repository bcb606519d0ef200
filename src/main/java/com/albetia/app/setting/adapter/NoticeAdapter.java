/*
 * Lists notices in a RecyclerView, each row showing a title, the content, a type icon and a
 * formatted creation date. setList swaps in the backing list, and onBindViewHolder reads it by
 * position. A null list counts as empty.
 */
package com.albetia.app.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.vo.Notice;
import com.albetia.app.R;
import com.albetia.common.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeViewHolder> {

    private LayoutInflater mInflater;
    private ImageLoader imageLoader;
    private List<Notice> list = new ArrayList<>();

    public NoticeAdapter(Context mContext, ImageLoader imageLoader) {
        mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
    }

    /**
     * Only swaps the reference. No change notification is sent here, so the list redraws after the
     * caller notifies the adapter.
     */
    public void setList(List<Notice> list){
        this.list = list;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeViewHolder(mInflater.inflate(R.layout.item_notice,parent,false));
    }

    @Override
    public void onBindViewHolder(final NoticeViewHolder holder, int position) {
        Notice notice = list.get(position);
        holder.title.setText(notice.getTitle());
        holder.description.setText(notice.getContent());
        // Type 2 gets the coupon icon. Every other type, including unknown ones, gets the horn
        // icon.
        if(notice.getType()==2){
            holder.type.setImageResource(R.drawable.ic_notice_coupon);
        }else{
            holder.type.setImageResource(R.drawable.ic_notice_horn);
        }
        // A missing date clears the text, so a recycled row does not keep an older time.
        if(notice.getCreateDate()!=null){
            holder.time.setText(DateUtil.transferDateToString(notice.getCreateDate()));
        }else{
            holder.time.setText("");
        }
    }

    @Override
    public void onViewDetachedFromWindow(NoticeViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }
}
