/*
 * Shows one author's videos in a swipeable pager that starts from a list and position handed over
 * by an AuthorNewsListEvent, then fetches further pages through AuthorPagerVideoViewModel.
 * createViewModel builds that view model from the inherited sourceBean and the event's author
 * info. requestPage turns the inherited paging state into an AuthorVideoRequestParam and passes it
 * to the view model. convertToNewsFeedBeans hands each response to the view model for conversion.
 * onViewCreated turns pull-to-refresh off, so after the first screen only load-more requests run.
 */
package app.author.pager;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.app.author.play.AuthorPagerVideoViewModel;
import com.torsalio.video.app.video.PagerVideoFragment;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import app.author.model.AuthorVideoRequestParam;
import video.event.AuthorNewsListEvent;
import app.follow.author.model.ArticleListResponse;

import java.util.ArrayList;
import java.util.List;

public class AuthorPagerVideoFragment extends PagerVideoFragment<AuthorPagerVideoViewModel, ArticleListResponse> {
    private AuthorNewsListEvent params;

    public AuthorPagerVideoFragment(AuthorNewsListEvent params) {
        this.params = params;
    }

    @Override
    public AuthorPagerVideoViewModel createViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public @NonNull <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The factory ignores modelClass and always builds the author view model. The
                // provider keeps it per fragment, so the author info is read only when the model
                // is first created.
                return (T) new AuthorPagerVideoViewModel(sourceBean, params.getAuthorInfo());
            }
        }).get(AuthorPagerVideoViewModel.class);
    }

    @Override
    public List<NewsFeedBean> convertToNewsFeedBeans(ArticleListResponse articleListResponse) {
        return viewModel.toNewsFeedList(articleListResponse);
    }

    @Override
    public void requestPage(boolean isRefresh) {
        // The super call sets pageIndex before it is copied below: 1 on refresh, incremented on
        // load-more.
        super.requestPage(isRefresh);
        AuthorVideoRequestParam requestParam = new AuthorVideoRequestParam();
        requestParam.setPage(pageIndex);
        requestParam.setPageSize(getPageSize());
        requestParam.setSourceBean(sourceBean);
        requestParam.setAuthorId(params.getAuthorInfo().authorId);
        List<NewsFeedBean> data = adapter.getData();
        // On load-more with items already shown, the last item's news id and publish date act as a
        // cursor. A refresh, or an empty list, sends only the page number and size.
        if (!isRefresh && data.size() != 0) {
            NewsFeedBean feedBean = data.get(data.size() - 1);
            requestParam.setReqNewsId(feedBean.news().newsId);
            requestParam.setPublishTime(feedBean.news().newsPublishDate);
        }
        viewModel.loadVideos(requestParam);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_loading.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(false);
        List<NewsFeedBean> dataList = params.getNewsList();
        // The event's list is copied, so later adapter appends do not change the list the event
        // holds.
        adapter.setNewData(new ArrayList<>(dataList));
        // The event's count is the starting pager index and also the baseline for lastPos.
        currentPos = lastPos = params.getCount();
        vp_video.setCurrentItem(params.getCount(), false);
        scrollToPosition(currentPos, 500L);
        // Prefetches when fewer than 4 items follow the start. For example, with 10 items starting
        // at index 6, 10 - 7 = 3, so the next page is requested at once.
        if((dataList.size() -(currentPos+1)) < 4) {
            requestPage(false);
        }
    }
}
