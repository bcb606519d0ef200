package com.albetia.commonui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * PicView的图片适配器，每项一张图片（地址）
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicHolder> {

    private final Context context;
    private final List<String> pics;

    public PicAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    public void addPic(String pic) {
        pics.add(pic);
        notifyItemInserted(pics.size() - 1);
    }

    /**
     * 拖动排序
     */
    public void movePic(int from, int to) {
        pics.add(to, pics.remove(from));
        notifyItemMoved(from, to);
    }

    /**
     * 以逗号连接的图片地址
     */
    public String getPics() {
        return TextUtils.join(",", pics);
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int height = (int) (80 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new PicHolder(imageView);
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        ImageLoader.getInstance().displayImage(pics.get(position), (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        PicHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
