/*
 * Plays favorited videos full screen, starting from a list and a position carried by a
 * VideoNewsListEvent. onViewCreated shows that list at once, jumps to the given index and fetches
 * more only when few items follow it. Later pages are requested through requestPage and
 * FavorPagerVideoViewModel, and convertToNewsFeedBeans maps a result list to feed beans.
 * Pull-to-refresh is turned off on this screen.
 */
package app.main.me.favor.play;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.app._main.me.favor.play.FavorPagerVideoViewModel;
import com.torsalio.video.app.video.PagerVideoFragment;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.net.data.VideoLastListRequestParams;

import app.util.NewsUtils;
import video.event.VideoNewsListEvent;

import java.util.ArrayList;
import java.util.List;

public class FavorPagerVideoFragment extends PagerVideoFragment<FavorPagerVideoViewModel, List<VideoNewsEntity>> {
    /**
     * Supplies the initial videos and the start index (getCount); it is read only in
     * onViewCreated.
     */
    private VideoNewsListEvent pagerParams;

    public FavorPagerVideoFragment(VideoNewsListEvent pagerParams) {
        this.pagerParams = pagerParams;
    }

    @Override
    public FavorPagerVideoViewModel createViewModel() {
        return new ViewModelProvider(getViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The view model is built with the sourceBean held by the base class.
                return (T) new FavorPagerVideoViewModel(sourceBean);
            }
        }).get(FavorPagerVideoViewModel.class);
    }


    @Override
    public List<NewsFeedBean> convertToNewsFeedBeans(List<VideoNewsEntity> newsList) {
        if (newsList == null)
            return new ArrayList<>();
        return NewsUtils.toNewsFeedBeans(newsList, sourceBean);
    }

    @Override
    public void requestPage(boolean refresh) {
        super.requestPage(refresh);
        // Built after super.requestPage has run, using the base class's pageIndex and
        // getPageSize().
        VideoLastListRequestParams params = new VideoLastListRequestParams();
        params.setPage(pageIndex);
        params.setPageSize(getPageSize());
        params.setDirect(refresh ? 2 : 1);
        // The first items came with the event, not from a page request, so a load-more anchors on
        // the last item instead of asking for a page number the list already holds.
        List<NewsFeedBean> data = adapter.getData();
        // A refresh or an empty list sends only the page number and size, with no anchor.
        if (!refresh && data.size() != 0) {
            params.setLastNewsId(data.get(data.size() - 1).news().newsId);
            params.setLastTimestamp(data.get(data.size() - 1).news().newsPublishDate);
        }
        params.setCommonParams(new CommonParams.Builder().setSourceBean(sourceBean).build());
        viewModel.reload(params);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The videos come with the event, so the loading indicator is hidden and the list is
        // filled directly.
        iv_loading.setVisibility(View.GONE);

        refreshLayout.setEnableRefresh(false);
        List<NewsFeedBean> newsFeedBeans = NewsUtils.toNewsFeedBeans(pagerParams.getVideoNews(),sourceBean);
        adapter.setNewData(newsFeedBeans);
        // Both positions start at the event's index, and the pager jumps there without a smooth
        // scroll; that item's impression is reported after 500 ms.
        currentPos = lastPos = pagerParams.getCount();
        vp_video.setCurrentItem(pagerParams.getCount(), false);
        reportItemImpressionDelayed(currentPos, 500L);

        // 当前位置之后剩余不足4条时，自动加载下一页
        if (newsFeedBeans.size() - (currentPos + 1) < 4) {
            // For example, 10 items opened at index 6 leave 10 - 7 = 3 after it, so a page is
            // requested; opened at index 5 they leave 4, and nothing is fetched.
            requestPage(false);
        }
    }
}
