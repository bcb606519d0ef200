/*
 * Shows pictures kept as one comma-separated string in a three-column grid. setPic splits the
 * string, builds a PicAdapter over the parts and attaches an ItemTouchHelper driven by
 * PicTouchCallback. addPic and getPics both go through the adapter that setPic creates, so setPic
 * must run first.
 */
package com.albetia.commonui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PicView extends RecyclerView {
    PicAdapter adapter;
    private Context context;
    private ItemTouchHelper touchHelper;
    public PicView(Context context) {
        this(context, null);
    }

    public PicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    public void setPic(String pic) {

        List<String> pics = new ArrayList<>();
        // A null or empty string gives an empty grid. Otherwise each comma-separated part becomes
        // one entry: "a,b" gives two entries and "a,,b" gives three, the middle one empty.
        if(!TextUtils.isEmpty(pic)){
            String[] tmpPics = pic.split(",");
            for (String tmpPic : tmpPics)
                pics.add(tmpPic);
        }

        // Each call replaces the layout manager and the adapter, so pictures added earlier are
        // lost.
        PicGridLayoutManager layoutManager = new PicGridLayoutManager(context, 3);
        setLayoutManager(layoutManager);
        adapter = new PicAdapter(context, pics);
        setAdapter(adapter);

        if (touchHelper != null) {
            // the previous helper's listeners must leave the view
            touchHelper.attachToRecyclerView(null);
        }
        PicTouchCallback itemTouchHelperCallback = new PicTouchCallback(this, adapter);
        touchHelper = new ItemTouchHelper(itemTouchHelperCallback);

        touchHelper.attachToRecyclerView(this);
    }



    public void addPic(String pic){
        adapter.addPic(pic);
    }

    public String getPics(){
        return adapter.getPics();
    }
}
