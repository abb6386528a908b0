/*
 * Follow tab of the home pager: a paged video list whose initial load is gated on the account
 * manager's login flow. On view creation it calls the overridden completeLoading, and only a login
 * result emitted on the main thread lets the parent finish loading. Each page request builds list
 * parameters from the page index and page size. For requests that are not direct-next, it adds the
 * last shown item as a cursor, then hands the parameters to the view model. Converted results are
 * passed with the adapter's current data to the view model's ad insertion.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.app._main.home.HomeFollowPagerVideoViewModel;
import com.torsalio.video.app.video.PagerVideoFragment;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.net.data.VideoLastListRequestParams;

import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.lazy.DisposingObserver;

import app.rx.AppSchedulers;

import java.util.List;

/**
 * Follow video tab.
 *
 * @see HomeFollowPagerVideoViewModel
 */
public class FollowVideoFragment
    extends PagerVideoFragment<HomeFollowPagerVideoViewModel, List<VideoNewsEntity>> {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        completeLoading();
    }

    @Override
    public void showLoadErrorTip(int errorCode) {
        // Either of these two error codes replaces the generic error view with the
        // no-followed-videos tip; every other code falls through to the parent handling.
        if (errorCode == 24003 || errorCode == 24004) {
            exception_tip_view.setVisibility(View.VISIBLE);
            exception_tip_view.showNoData(getResources().getString(R.string.tip_no_follow_video));
        } else {
            super.showLoadErrorTip(errorCode);
        }
    }

    @Override
    public HomeFollowPagerVideoViewModel createViewModel() {
        // The factory ignores modelClass and always builds the follow view model with this
        // fragment's sourceBean; ViewModelProvider only calls it when no instance is stored for
        // this fragment yet, so a retained model is reused as is.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomeFollowPagerVideoViewModel(sourceBean);
            }
        }).get(HomeFollowPagerVideoViewModel.class);
    }

    @Override
    public List<NewsFeedBean> convertToNewsFeedBeans(List<VideoNewsEntity> data) {
        // The adapter's items are read before the new page is converted, so insertAdItems sees
        // what is already shown alongside the incoming items.
        final List<NewsFeedBean> oldItems = adapter.getData();
        List<NewsFeedBean> newItems = viewModel.toNewsFeedBeans(data);
        viewModel.insertAdItems(oldItems, newItems);
        return newItems;
    }

    @Override
    public void requestPage(boolean isDirectNext) {
        super.requestPage(isDirectNext);
        VideoLastListRequestParams params = new VideoLastListRequestParams();
        params.setPage(pageIndex);
        params.setPageSize(getPageSize());
        // Direction code 2 marks a direct-next request and 1 marks every other request.
        params.setDirect(isDirectNext ? 2 : 1);

        // Only requests that are not direct-next send a cursor: the newsId and publish date of the
        // last adapter item. With an empty adapter no cursor is set.
        if (!isDirectNext) {
            List<NewsFeedBean> oldItems = adapter.getData();
            if (oldItems.size() > 0) {
                NewsFeedBean oldItemBean = oldItems.get(oldItems.size() - 1);
                params.setLastNewsId(oldItemBean.news().newsId);
                params.setLastTimestamp(oldItemBean.news().newsPublishDate);
            }
        }

        CommonParams commonParams =
            new CommonParams.Builder()
                .setSourceBean(sourceBean)
                .build();
        params.setCommonParams(commonParams);

        viewModel.loadFollowVideos(params);
    }

    @Override
    public void completeLoading() {
        // The parent completeLoading runs only after loginWithCallback emits on the main thread. On
        // error, loading is not completed.
        AccountFactory
            .getAccountManager()
            .loginWithCallback(getActivity(),
               new LoginConfig.Builder()
                   .setDialogType("login_dialog_type")
                   .setCallback(sourceBean)
                   .setTag(sourceBean.getPageSource())
                   .build())
            .observeOn(AppSchedulers.mainThread())
            .subscribe(new DisposingObserver<DataResult<Account2>>() {
                @Override
                public void onNext(@NonNull DataResult<Account2> data) {
                    FollowVideoFragment.super.completeLoading();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
    }
}
