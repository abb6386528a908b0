/*
 * Loads pages of an author's videos and publishes each request's progress as ResultDetail values
 * on one LiveData. loadVideos sets state 0, then runs the list request wrapped by RxHelper on the
 * network scheduler and hands the result on the main thread to a VideosSubscriber, which sets
 * state 1, 2 or 3. toNewsFeedList turns a loaded page into NewsFeedBean items, each stamped with
 * this model's author and page source. The second constructor lets an owner such as
 * AuthorPagerVideoViewModel supply its own LiveData, so both read the same states.
 */
package com.torsalio.video.app.author.video;

import androidx.lifecycle.MutableLiveData;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.net.helper.AppApiHelper;
import com.velvirio.kernel.model.BaseAuthorInfo;
import app.follow.author.model.ArticleListResponse;
import app.follow.author.model.NewsItem;
import app.trace.source.SourceBean;
import app.author.model.AuthorVideoRequestParam;
import app.feed.callback.ResultDetail;
import app.core.context.AppHolder;
import app.rx.AppSchedulers;
import app.rx.RxHelper;

import java.util.LinkedList;
import java.util.List;

public class AuthorVideosViewModel extends BaseAndroidViewModel {
    /**
     * Applied to every item built by toNewsFeedList.
     */
    public SourceBean pageSource;

    private BaseAuthorInfo authorInfo;

    /**
     * Not final, because the second constructor may replace it with a LiveData supplied by the
     * caller.
     */
    private MutableLiveData<ResultDetail<ArticleListResponse>> videosLiveData =
            new MutableLiveData();

    public AuthorVideosViewModel(SourceBean pageSourceBeanIn, BaseAuthorInfo baseAuthorInfoIn) {
        super(AppHolder.getApplication());
        this.pageSource = pageSourceBeanIn;
        this.authorInfo = baseAuthorInfoIn;
    }

    /**
     * Uses the given live data instead of its own one when it is not null.
     */
    public AuthorVideosViewModel(SourceBean pageSourceBeanIn, BaseAuthorInfo baseAuthorInfoIn,
                                 MutableLiveData<ResultDetail<ArticleListResponse>> videosLiveDataIn) {
        super(AppHolder.getApplication());
        this.pageSource = pageSourceBeanIn;
        this.authorInfo = baseAuthorInfoIn;
        // A null argument keeps the model's own LiveData, so the model has a LiveData to write to
        // in either case.
        if (videosLiveDataIn != null) {
            this.videosLiveData = videosLiveDataIn;
        }
    }

    public static MutableLiveData videosLiveDataOf(AuthorVideosViewModel viewModel) {
        return viewModel.videosLiveData;
    }

    public void loadVideos(AuthorVideoRequestParam params) {
        // 0: loading
        videosLiveData.setValue(new ResultDetail(0));
        RxHelper.wrap(AppApiHelper.instance().getAuthorNewsList(params)
                                .subscribeOn(AppSchedulers.network()))
                .observeOn(AppSchedulers.main())
                .subscribe(new VideosSubscriber(this));
    }

    public MutableLiveData<ResultDetail<ArticleListResponse>> getVideosLiveData() {
        return videosLiveData;
    }

    /**
     * Never returns null: null data, a null article list or an empty one all give an empty
     * LinkedList.
     */
    public List<NewsFeedBean> toNewsFeedList(ArticleListResponse data) {
        LinkedList<NewsFeedBean> newsFeedBeans = new LinkedList<>();
        if (data == null || data.articles == null || data.articles.size() == 0) {
            return newsFeedBeans;
        }
        for (NewsItem newItem : data.articles) {
            NewsFeedBean newsFeedBean = new NewsFeedBean(newItem.getNewsInfo()
                                                                .api(9)
                                                                .build());
            // Without an author, each item keeps whatever author its news info already carries.
            if (authorInfo != null) {
                newsFeedBean.news().authorInfo = authorInfo;
            }
            newsFeedBean.updateSourceBean(pageSource);
            // newItem.video is read without a check, so every article needs a video entry.
            newsFeedBean.setScreenshot(newItem.video.screenshots);
            newsFeedBeans.add(newsFeedBean);
        }
        return newsFeedBeans;
    }
}
