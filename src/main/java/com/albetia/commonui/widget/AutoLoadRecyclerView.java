package com.albetia.commonui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.albetia.commonui.callback.LoadFinishCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 滑到最后一项时自动加载更多的RecyclerView。加载中不再触发，直到调用loadFinish。
 */
public class AutoLoadRecyclerView extends RecyclerView implements LoadFinishCallBack {

    private onLoadMoreListener loadMoreListener;
    private boolean isLoadingMore;

    private ImageLoader imageLoader;
    private boolean pauseOnScroll;
    private boolean pauseOnFling;

    public AutoLoadRecyclerView(Context context) {
        super(context);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(onLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 加载完成，允许下一次加载更多
     */
    @Override
    public void loadFinish() {
        isLoadingMore = false;
    }

    public void loadFinish(Object obj) {
        loadFinish();
    }

    public void loadMoreComplete() {
        loadFinish();
    }

    /**
     * 滑动时暂停图片加载，停下后恢复
     */
    public void setOnPauseListenerParams(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        this.imageLoader = imageLoader;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    public void setPauseOnScroll(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        setOnPauseListenerParams(imageLoader, pauseOnScroll, pauseOnFling);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (loadMoreListener == null || isLoadingMore || dy <= 0
                || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= getAdapter().getItemCount() - 1) {
            isLoadingMore = true;
            loadMoreListener.loadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (imageLoader == null) {
            return;
        }
        if (state == SCROLL_STATE_IDLE) {
            imageLoader.resume();
        } else if (state == SCROLL_STATE_DRAGGING ? pauseOnScroll : pauseOnFling) {
            imageLoader.pause();
        }
    }

    /**
     * 加载更多监听器
     */
    public interface onLoadMoreListener {
        void loadMore();
    }
}
