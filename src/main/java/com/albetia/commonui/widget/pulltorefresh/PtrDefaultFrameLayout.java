/*
 * Pull-to-refresh container that installs its own PtrDefaultHeader. Every constructor chains to
 * the three-argument one, which sets the header as the header view and registers it as a UI
 * handler so it follows the pull state. The two setters forward last-update settings to that
 * header.
 */
package com.albetia.commonui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新默认样式布局
 */
public class PtrDefaultFrameLayout extends PtrFrameLayout
{
    private PtrDefaultHeader mPtrHeader;

    public PtrDefaultFrameLayout(Context context)
    {
        this(context, null);
    }

    public PtrDefaultFrameLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PtrDefaultFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        mPtrHeader = new PtrDefaultHeader(context);
        setHeaderView(mPtrHeader);
        addPtrUIHandler(mPtrHeader);
        // A resistance of 1.5 makes the content move less than the finger pulls; the header takes
        // 150 ms to return after release and 800 ms to close once a refresh completes.
        setResistance(1.5f);
        setDurationToClose(150);
        setDurationToCloseHeader(800);

    }

    public PtrDefaultHeader getPtrHeader()
    {
        return mPtrHeader;
    }

    /**
     * 设置上次更新的key
     *
     * @param pLastUpdateTimeKey
     */
    public void setLastUpdateTimeKey(String pLastUpdateTimeKey)
    {
        if (mPtrHeader != null)
        {
            mPtrHeader.setLastUpdateTimeKey(pLastUpdateTimeKey);
        }
    }

    /**
     * 设置上次更新对象
     *
     * @param pLastUpdateTimeRelateObject
     */
    public void setLastUpdateTimeRelateObject(Object pLastUpdateTimeRelateObject)
    {
        if (mPtrHeader != null)
        {
            mPtrHeader.setLastUpdateTimeRelateObject(pLastUpdateTimeRelateObject);
        }
    }


}
