/*
 * For-you tab of the home pager: a paged video list that can also pull a single video by newsId
 * and splice it in at the current pager position. A target newsId from setLastNewsId is sent with
 * direct-next page requests. It is cleared when a first page arrives whose first item carries that
 * id. Single-video results arrive through a LiveData observed in initViewModel and are inserted by
 * a PageRefreshTask posted to the pager.
 */
package app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.app._main.home.HomePagerVideoViewModel;
import com.torsalio.video.app.video.PagerVideoFragment;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.net.data.VideoListRequestParams;

import app.feed.callback.ResultDetail;

import java.util.ArrayList;
import java.util.List;

public class ForYouVideoFragment
    extends PagerVideoFragment<HomePagerVideoViewModel, List<VideoNewsEntity>> {
    /**
     * Target newsId from setLastNewsId; null or empty means no target. It is cleared only in
     * convertToNewsFeedBeans.
     */
    private String lastNewsId;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        completeLoading();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and is added again when initViewModel runs for a new view.
        viewModel.getSingleVideoLiveData().observe(
            getViewLifecycleOwner(), this::onDataLoaded);
    }

    @Override
    public HomePagerVideoViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomePagerVideoViewModel(sourceBean);
            }
        }).get(HomePagerVideoViewModel.class);
    }

    public void refreshList(List<NewsFeedBean> list, int page) {
        insertData(adapter, list, page);
    }

    @Override
    public List<NewsFeedBean> convertToNewsFeedBeans(List<VideoNewsEntity> data) {
        final List<NewsFeedBean> oldItems = adapter.getData();
        List<NewsFeedBean> newItems = viewModel.toNewsFeedBeans(data);
        // Example: lastNewsId "A", pageIndex 1 and a first new item with newsId "A" clear the
        // field, so later requests stop sending it; on any other page, an empty result or a
        // different first id, it stays set.
        if (TextUtils.isEmpty(lastNewsId) || pageIndex != 1
            || newItems.size() <= 0) {
        } else {
            NewsFeedBean itemBean = newItems.get(0);
            if (TextUtils.equals(lastNewsId, itemBean.news().newsId)) {
                lastNewsId = null;
            }
        }

        viewModel.insertAdItems(oldItems, newItems);

        return newItems;
    }

    public void loadByNewsId(String newsId) {
        viewModel.loadSingleVideo(newsId);
    }

    private void onDataLoaded(ResultDetail resultDetail) {
        // Only result type 1 is handled and any other type is ignored. A null payload becomes an
        // empty list, so conversion still runs and an empty insert is posted.
        if (resultDetail.getType() == 1) {
            iv_loading.setVisibility(View.GONE);
            VideoNewsEntity data = (VideoNewsEntity) resultDetail.getData();

            ArrayList<VideoNewsEntity> newsFeedBeans = new ArrayList<>();
            if (data != null) {
                newsFeedBeans.add(data);
            }

            List<NewsFeedBean> newsFeedBeanList = convertToNewsFeedBeans(newsFeedBeans);
            newsFeedBeanList.size();
            // The current pager item is captured now and handed to the task, so the insert uses
            // the position shown at load time even if the pager moves before the post runs;
            // scrollToPosition runs right away, before that insert.
            final int currentItem = vp_video.getCurrentItem();

            vp_video.requestLayout();
            vp_video.post(new PageRefreshTask(this, newsFeedBeanList, currentItem));
            scrollToPosition(currentItem);
        }
    }

    private void appendToList(List<NewsFeedBean> newsFeedBeanList, int type) {
        insertData(adapter, newsFeedBeanList, type);
    }

    public void setLastNewsId(String lastNewsId) {
        this.lastNewsId = lastNewsId;
    }

    @Override
    public void requestPage(boolean isDirectNext) {
        super.requestPage(isDirectNext);
        VideoListRequestParams params = new VideoListRequestParams();
        params.setPage(pageIndex);
        params.setPageSize(getPageSize());
        params.setDirect(isDirectNext ? 2 : 1);
        CommonParams commonParams =
            new CommonParams.Builder()
                .setSourceBean(sourceBean)
                .build();
        params.setCommonParams(commonParams);

        // The target id is sent only with direct-next requests and only while lastNewsId is
        // non-empty.
        if (!TextUtils.isEmpty(lastNewsId)
            && isDirectNext) {
            params.setNewsId(lastNewsId);
        }

        viewModel.loadVideoNews(params);
    }
}
