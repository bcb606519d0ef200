/*
 * Shows top-level comments in a RecyclerView and attaches at most one reply under each.
 * separateList splits incoming lists: entries without a cid become rows, and entries with a cid
 * are stored as replies keyed by it. onBindViewHolder then looks up a reply by each row's id.
 * refreshList replaces both collections, while appendList and addReply add to them. Tapping a row
 * that has no reply hands its comment to the ReplyListener.
 */
package com.albetia.app.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.vo.Comment;
import com.albetia.app.R;
import com.albetia.common.util.DateUtil;
import com.albetia.common.util.ImageOptionsInfo;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {

    private LayoutInflater mInflater;
    private List<Comment> commentList;
    /**
     * Replies keyed by the int-narrowed cid. A second reply for the same cid replaces the first.
     */
    private SparseArray<Comment> reply;
    private ImageLoader imageLoader;
    private ReplyListener mReplyListener;
    /**
     * Receives the comment a user chose to reply to.
     */
    public interface ReplyListener{
        public void onChooseComment(Comment comment);
    }

    public CommentAdapter(Context mContext, ImageLoader imageLoader,ReplyListener listener){
        mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
        commentList = new ArrayList<>();
        reply = new SparseArray<>();
        mReplyListener = listener;
    }

    /**
     * Clears rows and replies before splitting, so replies from an earlier load can no longer
     * show.
     */
    public void refreshList(List<Comment> list){
        commentList.clear();
        reply.clear();
        separateList(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps existing rows and replies. New rows go after the current ones.
     */
    public void appendList(List<Comment> list){
        separateList(list);
        notifyDataSetChanged();
    }

    private void separateList(List<Comment> list){
        for(Comment comment:list){
            if(comment.getCid()==null){
                commentList.add(comment);
            }
            else{
                // The long cid is cast to int, so the key is its low 32 bits. onBindViewHolder
                // narrows the comment id the same way so the two match.
                reply.put((int)comment.getCid().longValue(),comment);
            }
        }
    }

    /**
     * Expects a non-null cid. The reply shows under the row whose narrowed id equals that cid once
     * the full refresh below rebinds the rows.
     */
    public void addReply(Comment comment){
        reply.put((int)comment.getCid().longValue(),comment);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(mInflater.inflate(R.layout.item_comment,parent,false));
    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, int position) {
        final Comment comment = commentList.get(position);
        // Null entries are skipped, and the holder keeps its earlier content.
        if(comment==null){
            return;
        }
        imageLoader.displayImage(comment.getHeadPic(),holder.ivIcon, ImageOptionsInfo.getHeadOptions());
        holder.tvName.setText(comment.getNickName());

        if (!TextUtils.isEmpty(comment.getContent())) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(comment.getContent());
        } else {
            holder.tvDesc.setVisibility(View.GONE);
        }

        if (comment.getPublishDate()!=null) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(DateUtil.dateFormat(comment.getPublishDate(), "yyyy-MM-dd"));
        } else {
            holder.tvTime.setVisibility(View.GONE);
        }

        // A missing star value shows as zero stars rather than leaving a recycled row's rating.
        if(comment.getStar()!=null){
            holder.rbStars.setRating(comment.getStar());
        }else{
            holder.rbStars.setRating(0);
        }

        int id = (int)comment.getId().longValue();
        // The reply text and its divider are shown or hidden together, so recycled rows never keep
        // a stale reply.
        if(reply.get(id)!=null){
            holder.reply.setVisibility(View.VISIBLE);

            holder.split.setVisibility(View.VISIBLE);

            Comment c = reply.get(id);
            StringBuffer sb = new StringBuffer();
            // Rendered as HTML: a fixed prefix and the reply text (escaped, so it shows as typed), in
            // two font colors.
            sb.append("<font color='#3a3738'>[商家回复] </font>");
            sb.append("<font color='#7b7b7b'>");
            sb.append(TextUtils.htmlEncode(c.getContent()));
            sb.append("</font>");
            holder.reply.setText(Html.fromHtml(sb.toString()));
        }else{
            holder.reply.setVisibility(View.GONE);

            holder.split.setVisibility(View.GONE);
        }

        // Visibility is read at click time, not captured here, so a reply that is added and bound
        // later blocks further replies.
        holder.itemMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //只有在未回复的情况下才允许回复
                if(holder.reply.getVisibility()!=View.VISIBLE){
                    mReplyListener.onChooseComment(comment);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only top-level comments count as rows. Replies never get a position of their own.
        return commentList!=null?commentList.size():0;
    }
}
