/*
 * Callbacks for taps on a feed item and on its comment, like and share actions. Each gets the
 * row's non-null view holder and that row's NewsFeedBean.
 */
package app.feed.callback;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import com.chad.library.adapter.base.BaseViewHolder;

public interface NewsFeedActionListener {
    void onCommentClick(@NonNull BaseViewHolder baseHolder, NewsFeedBean feed);

    void onLikeClick(@NonNull BaseViewHolder baseHolder, NewsFeedBean feed);

    void onShareClick(@NonNull BaseViewHolder baseHolder, NewsFeedBean feed);

    void onItemClick(@NonNull BaseViewHolder baseHolder, NewsFeedBean feed);
}
