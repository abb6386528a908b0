/*
 * Loads the followed-video list and turns it into feed items. loadFollowVideos marks listState
 * with status 0, then runs the request on the io scheduler and hands the response to
 * FollowVideoListObserver on the main thread, which writes status 1, 2 or 3 into that same
 * listState. The three static getters all return that one listState, so observers can tell the
 * outcomes apart only by the ResultDetail status.
 */
package com.torsalio.video.app._main.home;

import androidx.lifecycle.MutableLiveData;

import app.rx.AppSchedulers;
import com.torsalio.video.app.video.PagerVideoViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.net.data.VideoLastListRequestParams;
import com.torsalio.video.net.helper.AppApiHelper;
import app.feed.callback.ResultDetail;
import app.trace.source.SourceBean;

import java.util.LinkedList;
import java.util.List;

public class HomeFollowPagerVideoViewModel extends PagerVideoViewModel<List<VideoNewsEntity>> {


    public HomeFollowPagerVideoViewModel(SourceBean videoSourceBean) {
        super(videoSourceBean);
    }

    public static MutableLiveData<ResultDetail<List<VideoNewsEntity>>> getListStateSuccessLiveData(HomeFollowPagerVideoViewModel model) {
        return model.listState;
    }

    public static MutableLiveData<ResultDetail<List<VideoNewsEntity>>> getListStateFailureLiveData(HomeFollowPagerVideoViewModel model) {
        return model.listState;
    }

    public static MutableLiveData<ResultDetail<List<VideoNewsEntity>>> getListStateErrorLiveData(HomeFollowPagerVideoViewModel model) {
        return model.listState;
    }

    /**
     * Null or empty input gives an empty list. Otherwise each entity becomes one NewsFeedBean in
     * input order, stamped with this view model's videoSource and item type 0.
     */
    public List<NewsFeedBean> toNewsFeedBeans(List<VideoNewsEntity> newsEntityList) {
        List<NewsFeedBean> newsFeedBeanList = new LinkedList<>();
        if (newsEntityList == null) {
            return newsFeedBeanList;
        } else if (newsEntityList.size() == 0) {
            return newsFeedBeanList;
        }

        for (VideoNewsEntity videoNewsEntity : newsEntityList) {
            NewsFeedBean bean = videoNewsEntity.toNewsFeedBean();
            bean.updateSourceBean(videoSource);
            bean.setItemType(0);

            newsFeedBeanList.add(bean);
        }
        return newsFeedBeanList;
    }

    public void loadFollowVideos(VideoLastListRequestParams data) {
        // Posted synchronously before the request, and setValue must run on the main thread, so
        // this method must be called there.
        listState.setValue(new ResultDetail<>(0));
        AppApiHelper.instance()
                .requestFollowVideoNews(data)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.main())
                .subscribe(new FollowVideoListObserver(this));
    }

}
