/*
 * Shows a merchant's customer comments in a paged pull-to-refresh list and lets the merchant reply
 * to one chosen comment. onCreateView wires the views, and onActivityCreated builds the adapter
 * and starts a refresh 150 ms later. Pull-to-refresh and load-more both go through loadData, which
 * first resolves the merchant id through queryMerchantId when it is 0 and then calls queryComments
 * for page currentPage. Tapping a comment calls onChooseComment, which stores commentToReply; the
 * send button then posts the reply through sendReply. currentPage and hasLoadFinished are the
 * shared paging state, and a refresh resets both.
 */
package com.albetia.app.setting.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.facade.MessageFacade;
import com.albetia.api.vo.Comment;
import com.albetia.api.vo.MerchantResponse;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.home.utils.UiUtils;
import com.albetia.app.setting.adapter.CommentAdapter;
import com.albetia.common.basic.BaseFragment;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 商户回复评论
 */
public class CommentFragment extends BaseFragment implements CommentAdapter.ReplyListener {

    @InjectView(R.id.refresh)
    PtrDefaultFrameLayout mRefreshLayout;
    @InjectView(R.id.recycler_view)
    AutoLoadRecyclerView mRecyclerView;
    @InjectView(R.id.reply)
    EditText reply;
    @InjectView(R.id.send_reply)
    TextView sendReply;
    @InjectView(R.id.empty_layout)
    EmptyLayout mEmpty;

    private CommentAdapter commentAdapter;
    /**
     * A page shorter than this marks the end of the comments.
     */
    private final int pageSize = 30;
    /**
     * Zero-based page index sent with the request; it rises by one after each successful load, and
     * while it is 0 the next result replaces the list instead of appending.
     */
    private int currentPage = 0;
    /**
     * Set once a short page arrives; loadData then makes no request until a refresh clears it.
     */
    private boolean hasLoadFinished = false;

    /**
     * The comment being answered; while it is null the send button only shows a toast, and a
     * successful reply clears it.
     */
    private Comment commentToReply;

    private ImageLoader imageLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_comment, inflater, container);
        // initView and initEvent touch the bound view fields, so they come after the layout is
        // set.
        initView();
        initEvent();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
        mRecyclerView.setOnPauseListenerParams(imageLoader, true, true);
        // Passing this as the listener routes comment taps to onChooseComment. The delayed
        // autoRefresh below starts a refresh that reaches onRefreshBegin and so loadData(true),
        // and its result goes into this adapter.
        commentAdapter = new CommentAdapter(getActivity(), imageLoader, this);
        mRecyclerView.setAdapter(commentAdapter);
        //界面创建完毕就自动刷新
        mRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.autoRefresh(true);
            }
        }, 150);
    }

    private void initView() {
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the dragging state acts; idle and settling fall through and do nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //每次滑动时候，键盘消失
                        if (reply.hasFocus()) {
                            reply.clearFocus();
                            UiUtils.hideSystemKeyBoard(getActivity(), reply);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        sendReply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The checks run in order: a comment must be chosen ("please choose a comment to
                // reply to"), then the text must not be empty ("please enter the reply"), and only
                // then is the reply sent.
                if (commentToReply == null) {
                    toast("请选择评论进行回复");
                } else {
                    if (TextUtils.isEmpty(reply.getText())) {
                        toast("请填写评论内容");
                    } else {
                        sendReply();
                    }
                }
            }
        });
    }

    private void initEvent() {
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new PtrHandler() {

            // Pulling starts a refresh only when the list is at its top and cannot scroll further
            // up.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        mRecyclerView.setLoadMoreListener(new AutoLoadRecyclerView.onLoadMoreListener() {

            @Override
            public void loadMore() {
                // Load-more keeps currentPage, so the request asks for the next page.
                loadData(false);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        // A refresh restarts paging at page 0. For example, a refresh while the merchant id is
        // still 0 goes to queryMerchantId, while a load-more after the last page only closes the
        // refresh indicator.
        if (isRefresh) {
            currentPage = 0;
            hasLoadFinished = false;
        }
        long merchantId = App.getApp().getMerchantId();
        // With no merchant id yet (opened from a push before the kitchen tab loaded) it is fetched
        // first. After the last page has arrived, no request is made and only the refresh
        // indicator is closed.
        if (merchantId == 0 && !hasLoadFinished) {
            queryMerchantId();
        } else if (merchantId != 0 && !hasLoadFinished) {
            queryComments(merchantId);
        } else {
            mRefreshLayout.refreshComplete();
        }
    }

    /**
     * 取厨房 id（厨房页取到时也存进 App）；还没有厨房时只收起刷新
     */
    private void queryMerchantId() {
        RetrofitUtil.getService(MerchantFacade.class).getMerchantInfo(new BaseCallback<BaseResult<MerchantResponse>>() {
            @Override
            public void onSuccess(BaseResult<MerchantResponse> result) {
                // A rid that is non-null and non-zero is stored in App, so later loads skip this
                // lookup, and comments are fetched for it at once; otherwise only the indicator
                // closes and no error is shown.
                Long rid = result.getData().getMerchant().getRid();
                if (rid != null && rid != 0) {
                    App.getApp().setMerchantId(rid);
                    queryComments(rid);
                } else {
                    mRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onFailure() {
                // A failed lookup closes the indicator and switches the empty layout to its error
                // state.
                mRefreshLayout.refreshComplete();
                mEmpty.showError();
            }
        });
    }

    private void queryComments(long merchantId) {
        RetrofitUtil.getService(MessageFacade.class).
                queryCommentsByPage(merchantId, currentPage, pageSize, new BaseCallback<BaseResult<List<Comment>>>() {
                    @Override
                    public void onSuccess(BaseResult<List<Comment>> listBaseResult) {
                        // Both loading indicators close first, whatever the data.
                        mRefreshLayout.refreshComplete();
                        mRecyclerView.loadFinish();
                        // For example, 30 items leave more to load, while 12 mark the end; if the
                        // last page holds exactly 30, one more request returns 0 items and then
                        // sets the flag.
                        if (listBaseResult.getData().size() < pageSize) {
                            hasLoadFinished = true;
                        }
                        // The empty view appears only when the very first page is empty; an empty
                        // later page keeps the rows already shown.
                        if(listBaseResult.getData().size() == 0 && currentPage == 0) {
                            mEmpty.showEmpty();
                        } else {
                            mEmpty.hide();
                        }
                        // Page 0 replaces the adapter's list and later pages are appended to it.
                        if (currentPage == 0) {
                            commentAdapter.refreshList(listBaseResult.getData());
                        } else {
                            commentAdapter.appendList(listBaseResult.getData());
                        }
                        commentAdapter.notifyDataSetChanged();
                        //页码加1
                        currentPage++;
                    }

                    @Override
                    public void onFailure() {
                        // On failure currentPage stays the same, so the next load-more asks for
                        // the same page again.
                        mRefreshLayout.refreshComplete();
                        mRecyclerView.loadFinish();
                        mEmpty.showError();
                    }
                });
    }

    @Override
    public void onChooseComment(Comment comment) {
        // Focus and keyboard go to the reply field. Draft text is kept when no comment was chosen
        // before or the same id is chosen again, and it is cleared only when switching to a
        // comment with a different id.
        reply.requestFocus();
        UiUtils.showSystemKeyBoard(getActivity());
        if (commentToReply != null && !commentToReply.getId().equals(comment.getId())) {
            reply.setText("");
        }
        // The hint reads "reply @" followed by the commenter's nickname.
        reply.setHint("回复@" + comment.getNickName());
        commentToReply = comment;
    }

    /**
     * Runs only from the send button after its checks, so commentToReply is non-null and the text
     * is non-empty here.
     */
    private void sendReply() {
        showProgressDialog("正在发送回复");
        UiUtils.hideSystemKeyBoard(getActivity(), reply);
        Comment comment = new Comment();
        // The reply carries the chosen comment's order id, the typed text, a fixed star value of
        // 5, and the chosen comment's id as cid.
        comment.setOrderId(commentToReply.getOrderId());
        comment.setContent(reply.getText().toString());
        comment.setStar(5);
        comment.setCid(commentToReply.getId());
        RetrofitUtil.getService(MessageFacade.class).replyComment(comment, new BaseCallback<BaseResult<Comment>>() {
            @Override
            public void onSuccess(BaseResult<Comment> serverResult) {
                dismissProgressDialog();
                // The server's returned comment goes to the adapter; the field then empties, the
                // hint returns to "tap a user comment to reply", and the selection clears, so
                // another reply needs a new choice.
                commentAdapter.addReply(serverResult.getData());
                reply.setText("");
                reply.setHint("点击用户评论进行回复");
                commentToReply = null;
            }

            @Override
            public void onFailure() {
                // On failure only the dialog closes; the text and the chosen comment stay, so the
                // user can press send again.
                dismissProgressDialog();
            }
        });
    }

}
