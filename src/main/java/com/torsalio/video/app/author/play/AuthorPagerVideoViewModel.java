/*
 * Pager video view model for an author's videos that hands loading and item conversion to an inner
 * AuthorVideosViewModel. The inner model is built with the pager's listState, so the results it
 * sets land in the LiveData that the PagerVideoViewModel base holds.
 */
package com.torsalio.video.app.author.play;

import com.torsalio.video.app.author.video.AuthorVideosViewModel;
import com.torsalio.video.app.video.PagerVideoViewModel;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseAuthorInfo;
import app.follow.author.model.ArticleListResponse;
import app.trace.source.SourceBean;
import app.author.model.AuthorVideoRequestParam;

import java.util.List;

public class AuthorPagerVideoViewModel extends PagerVideoViewModel<ArticleListResponse> {

    private final AuthorVideosViewModel videosViewModel;

    public AuthorPagerVideoViewModel(SourceBean pageSourceBeanIn,
                                     BaseAuthorInfo baseAuthorInfo) {
        super(pageSourceBeanIn);
        // When listState is not null, the inner model writes its ResultDetail states into it; if
        // it were null, the inner model would keep a LiveData of its own that the pager never
        // observes.
        videosViewModel = new AuthorVideosViewModel(pageSourceBeanIn, baseAuthorInfo, listState);
    }

    public void loadVideos(AuthorVideoRequestParam params) {
        videosViewModel.loadVideos(params);
    }

    public List<NewsFeedBean> toNewsFeedList(ArticleListResponse data) {
        return videosViewModel.toNewsFeedList(data);
    }
}
