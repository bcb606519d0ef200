/*
 * Shows a list of picture tiles built from a list of strings: each entry is an image URI shown
 * through Universal Image Loader, and the literal entry "addPic" stands for an add tile with no
 * delete badge. The constructor keeps the caller's list itself, so addPicture changes that same
 * list and then refreshes the view. Tapping the add tile asks CameraManager to prompt for a photo.
 * Tapping a delete badge passes the tile's position to delImage on the context, when the context
 * is one of four known activity types. getPictures joins the real entries into one comma-separated
 * string.
 */
package com.albetia.app.merchant.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.AddFoodActivity;
import com.albetia.app.merchant.ui.EditMerchantActivity;
import com.albetia.app.merchant.ui.MerchantActivity;
import com.albetia.app.merchant.ui.ProductActivity;
import com.albetia.common.util.CameraManager;

import java.util.List;

public class PicAdapter extends BaseAdapter{

    private Context context;
    /**
     * Entries equal to "addPic" are treated as the add tile by getView, the click listener and
     * getPictures, and addPicture keeps such an entry at the end.
     */
    private List<String> picts;
    private ImageLoader imageLoader;

    public PicAdapter(Context context, List<String> picts) {
        this.context = context;
        this.picts= picts;

        // 获取Image Loader 实例
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // A null list shows no tiles, but the other methods read picts without this check, so they
        // need a non-null list.
        return picts == null ? 0 : picts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, boxed as an Integer, not the picture string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pic_img, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.ivPic);
            viewHolder.ivDel = (ImageView) convertView.findViewById(R.id.ivDel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reset to the add icon first, so a recycled view does not keep showing the previous row's
        // picture while the new load runs.
        viewHolder.ivPic.setImageResource(R.drawable.imagesadd);
        if (picts.get(position).equals("addPic")) {
            // Cancel any load still pending on this recycled ImageView, so a late image for an
            // earlier URI cannot replace the add icon.
            imageLoader.cancelDisplayTask(viewHolder.ivPic);
            viewHolder.ivPic.setImageResource(R.drawable.imagesadd);
            viewHolder.ivDel.setVisibility(View.GONE);
        } else {
            imageLoader.displayImage(picts.get(position), viewHolder.ivPic);
            viewHolder.ivDel.setVisibility(View.VISIBLE);
        }
        // Both tags are reset on every bind because views are recycled; the shared listener reads
        // them to learn which entry was tapped.
        viewHolder.ivPic.setTag(position);
        viewHolder.ivPic.setOnClickListener(onClickListener);
        viewHolder.ivDel.setTag(position);
        viewHolder.ivDel.setOnClickListener(onClickListener);
        return convertView;
    }
    /**
     * One listener serves every tile and tells the picture from the delete badge by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivPic: {
                    // Unboxes the Integer that getView stored with setTag(position).
                    int pos = (int) v.getTag();
                    if (picts.get(pos).equals("addPic")) {
                        // The context must be an Activity here, or the cast throws
                        // ClassCastException.
                        CameraManager.getInst().promptToTakeOrChoosePhoto((Activity)context);
                    }
                    break;
                }
                case R.id.ivDel: {
                    int pos = (int) v.getTag();
                    // The adapter does not remove the entry itself; the matching activity's
                    // delImage does. A context that matches none of the four types ignores the
                    // tap.
                    if(context instanceof ProductActivity) {
                        ((ProductActivity) context).delImage(pos);
                    }
                    if(context instanceof EditMerchantActivity){
                        ((EditMerchantActivity)context).delImage(pos);
                    }
                    if(context instanceof AddFoodActivity){
                        ((AddFoodActivity)context).delImage(pos);
                    }
                    if(context instanceof MerchantActivity){
                        ((MerchantActivity)context).delImage(pos);
                    }
                    break;
                }
            }
        }
    };

    /**
     * 已有的图片地址，逗号隔开，不含 "addPic"
     */
    public String getPictures() {
        // Skips "addPic" and puts commas only between entries, e.g. ["a","b","addPic"] gives
        // "a,b"; an empty list, or one holding only "addPic", gives "".
        StringBuilder pictures = new StringBuilder();
        for (String pict : picts) {
            if (!pict.equals("addPic")) {
                if (pictures.length() > 0) {
                    pictures.append(",");
                }
                pictures.append(pict);
            }
        }
        return pictures.toString();
    }

    /**
     * 加在 "addPic" 之前；没有 "addPic" 时加在最后
     */
    public void addPicture(String url) {
        // Example: ["a","addPic"] has last = 1, so url is inserted at 1, giving
        // ["a",url,"addPic"]; an empty list has last = -1 and just appends. The list must allow
        // additions.
        int last = picts.size() - 1;
        if (last >= 0 && picts.get(last).equals("addPic")) {
            picts.add(last, url);
        } else {
            picts.add(url);
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the two views of one inflated tile; it is stored as the row's tag so recycled rows
     * skip findViewById.
     */
    private class ViewHolder {
        ImageView ivPic;
        ImageView ivDel;
    }

}
