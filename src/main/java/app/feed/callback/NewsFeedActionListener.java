package app.feed.callback;

import c.b.j0;

import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import f.g.a.c.a.f_2;

/**
 * One callback per tap target on a feed item. Each receives the item's holder and its
 * NewsFeedBean.
 */
public interface NewsFeedActionListener {
    void onCommentClick(@j0 f_2 baseHolder, NewsFeedBean feed);

    void onLikeClick(@j0 f_2 baseHolder, NewsFeedBean feed);

    void onShareClick(@j0 f_2 baseHolder, NewsFeedBean feed);

    void onItemClick(@j0 f_2 baseHolder, NewsFeedBean feed);
}
