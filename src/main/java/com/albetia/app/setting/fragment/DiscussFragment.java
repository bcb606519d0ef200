/*
 * Shows a merchant's comments in a pull-to-refresh list that loads further pages as the user
 * scrolls. onCreateView builds the layout and listeners, and onActivityCreated attaches an adapter
 * sharing the fragment's list. setUserVisibleHint starts a fresh load when the tab becomes visible
 * and a merchant id is set. loadData runs one DiscussTask at a time; the task fetches the page in
 * currentPage, then swaps or extends the shared list, updates the empty, error and progress views
 * and advances currentPage.
 */
package com.albetia.app.setting.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.facade.MessageFacade;
import com.albetia.api.vo.Comment;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment;
import com.albetia.common.rpc.model.inter.BaseResponse;
import com.albetia.common.util.ImageOptionsInfo;
import com.albetia.common.util.RPCUtil;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.googleprogressbar.GoogleProgressBar;
import com.albetia.commonui.widget.imageview.round.RoundedImageView;
import com.albetia.commonui.widget.matchview.MatchTextView;

import java.util.ArrayList;
import java.util.List;

public class DiscussFragment extends BaseFragment {
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.recycler_view)
    AutoLoadRecyclerView mRecyclerView;
    @InjectView(R.id.google_progress)
    GoogleProgressBar google_progress;
    @InjectView(R.id.tv_no_thing)
    MatchTextView tv_no_thing;
    @InjectView(R.id.tv_error)
    MatchTextView tv_error;

    private DiscussAdapter listAdapter;
    private DiscussTask loader;
    private ImageLoader imageLoader;
    /**
     * Page the next request asks for: set to 0 by a refresh, and advanced after every successful
     * response except an empty first page.
     */
    private int currentPage = 0;
    /**
     * Shared with the adapter by reference; a refresh replaces it with the response's list, which
     * is why it is handed to the adapter again afterwards.
     */
    private List<Comment> list = new ArrayList<Comment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list, inflater, container);
        initView();
        initEvent();

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
        mRecyclerView.setOnPauseListenerParams(imageLoader, true,true);
        listAdapter = new DiscussAdapter(getActivity(), imageLoader);
        // The adapter receives this same list object, so appends made later in onPostExecute
        // appear after notifyDataSetChanged.
        listAdapter.setList(list);
        mRecyclerView.setAdapter(listAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Loads only when shown to the user; with merchant id 0 nothing is requested.
        if (isVisibleToUser && App.getApp().getMerchantId() != 0) {
            loadData(true);
        }
    }

    /*****************************************************************************
     * custom method
     *******************************************************************************/

    /**
     * 初始化视图
     */
    private void initView() {
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color
                .holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Starts with the spinner shown and the empty text hidden until the first response decides
        // which state to show.
        tv_no_thing.setVisibility(View.GONE);
        google_progress.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // 下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // 上拉加载
        mRecyclerView.setLoadMoreListener(new AutoLoadRecyclerView.onLoadMoreListener() {
            @Override
            public void loadMore() {
                loadData(false);
            }
        });
    }

    /**
     * 加载数据
     *
     * @param isFresh 是否刷新
     */
    private void loadData(boolean isFresh) {
        // A request made while a task is running is dropped whole, so a pull refresh during a
        // load-more does not reset currentPage under the running request.
        if (loader == null || loader.getStatus() != AsyncTask.Status.RUNNING) {
            if (isFresh) {
                // A refresh restarts from page 0, which onPostExecute treats as replacing the list
                // rather than appending.
                currentPage = 0;
            }

            long merchantId = App.getApp().getMerchantId();
            if (merchantId != 0) {
                loader = new DiscussTask();
                // The merchant id is read at call time and passed as the task's only parameter.
                loader.execute(merchantId);
            } else {
                // No task runs, so both loading indicators stop here.
                mSwipeRefreshLayout.setRefreshing(false);
                mRecyclerView.loadFinish(null);
            }
        }
    }

    /**
     * 异步任务
     */
    private class DiscussTask extends AsyncTask<Long, Void, BaseResponse<List<Comment>>> {

        @Override
        protected BaseResponse<List<Comment>> doInBackground(Long... params) {
            // Any RPC failure leaves this null, and onPostExecute then shows the error state.
            BaseResponse<List<Comment>> response = null;
            try {
                // currentPage is read on the background thread; loadData blocks a new task while
                // this one runs, and only onPostExecute changes it afterwards.
                response = RPCUtil.getRpcProxy(MessageFacade.class).queryDiscuss(params[0], currentPage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(BaseResponse<List<Comment>> result) {
            super.onPostExecute(result);
            // Both loading indicators stop whatever the outcome.
            mSwipeRefreshLayout.setRefreshing(false);
            mRecyclerView.loadFinish(null);
            if (result != null && result.isSuccess()) {
                google_progress.setVisibility(View.GONE);
                tv_error.setVisibility(View.GONE);

                // An empty first page clears the list, shows the empty state and leaves currentPage
                // at 0. An empty later page falls through, appends nothing and still advances
                // currentPage. getData must be non-null on success.
                if (result.getData().size() == 0 && currentPage == 0) {
                    list.clear();
                    listAdapter.notifyDataSetChanged();
                    tv_no_thing.setVisibility(View.VISIBLE);
                } else {
                    tv_no_thing.setVisibility(View.GONE);
                    if (currentPage == 0) {
                        // Page 0 replaces the fragment's list with the response's own list object,
                        // and setList below points the adapter at it.
                        list = result.getData();
                    } else {
                        list.addAll(result.getData());
                    }
                    listAdapter.setList(list);
                    listAdapter.notifyDataSetChanged();

                    // Example: a refresh loads page 0 with 10 comments and currentPage becomes 1,
                    // so the next scroll to the end asks for page 1 and appends.
                    currentPage++;
                }

            } else {
                // A null response or one whose isSuccess is false hides the spinner and the empty
                // text and shows the error text, keeping the rows already shown.
                google_progress.setVisibility(View.GONE);
                tv_error.setVisibility(View.VISIBLE);
                tv_no_thing.setVisibility(View.GONE);
            }
        }
    }

    /**
     * RecyclerView adapter for the comment list
     */
    class DiscussAdapter extends RecyclerView.Adapter<DiscussViewHolder> {
        private LayoutInflater mInflater;
        /**
         * Replaced through setList; held by reference, not copied.
         */
        private List<Comment> list = new ArrayList<Comment>();
        private int lastPosition = -1;
        private ImageLoader imageLoader;

        public DiscussAdapter(Context context ,ImageLoader imageLoader) {
            this.mInflater = LayoutInflater.from(context);
            this.imageLoader = imageLoader;
        }

        /**
         * Stores the caller's list itself, so later changes to it appear once notify is called;
         * null is accepted and counted as zero rows.
         */
        public void setList(List<Comment> list) {
            this.list = list;
        }

        @Override
        public long getItemId(int i) {
            // The id is the position, so ids shift when rows move.
            return i;
        }

        @Override
        public DiscussViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return new DiscussViewHolder(mInflater.inflate(R.layout.discuss_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DiscussViewHolder holder, final int position) {
            Comment comment = list.get(position);
            // A null comment skips content binding, so the row keeps whatever it showed before;
            // only the click listener and animation are refreshed.
            if (comment != null) {
                imageLoader.displayImage(comment.getHeadPic(), holder.ivIcon, ImageOptionsInfo.getHeadOptions());

                holder.tvName.setText(comment.getNickName());
                holder.tvDesc.setText(comment.getContent());
                // The time text is hidden on every row.
                holder.tvTime.setVisibility(View.GONE);
                // With no star value, the rating bar is emptied.
                if (comment.getStar() != null) {
                    holder.rbStars.setRating(comment.getStar().floatValue());
                } else {
                    holder.rbStars.setRating(0);
                }
            }

            holder.mainArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            setAnimation(holder.mainArea, position);
        }

        @Override
        public void onViewDetachedFromWindow(DiscussViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Clearing the animation on detach keeps a recycled row from resuming a half-finished
            // slide-in.
            holder.mainArea.clearAnimation();
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        private void setAnimation(View viewToAnimate, int position) {
            // Rows slide in only when a higher position than any before is bound: after binding 0
            // to 7, scrolling back to 4 animates nothing, and lastPosition is never reset, so rows
            // reloaded by a refresh do not animate again.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.item_bottom_in);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }

    /**
     * ViewHolder
     */
    class DiscussViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.item_main)
        LinearLayout mainArea;
        @InjectView(R.id.ivIcon)
        RoundedImageView ivIcon;
        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.rbStars)
        RatingBar rbStars;
        @InjectView(R.id.tvDesc)
        TextView tvDesc;
        @InjectView(R.id.tvTime)
        TextView tvTime;

        public DiscussViewHolder(View view) {
            super(view);
            // Binds the row views at construction so onBindViewHolder can use the fields straight
            // away.
            ButterKnife.inject(this, view);
        }

    }
}
