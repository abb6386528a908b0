/*
 * Shows feed videos and ads as a vertical pager, fed by a subclass's view model that loads pages
 * and reports list, follow and share results through live data. The subclass supplies that view
 * model and converts each page of type T into NewsFeedBean items. handleFeedResult then replaces
 * the adapter data on refresh or posts an append task. Selecting a page updates currentPos and
 * lastPos, may request the next page, refreshes the page left behind and reports the new page's
 * impression. Event bus subscribers, registered in onViewCreated and unregistered in
 * onDestroyView, patch matching items and send the adapter partial updates with the event as
 * payload.
 */
package com.torsalio.video.app.video;

import ad.data.bean.SelfAdBean;

import app.ad.type.AdSource;
import app.ads.stats.AdStatsReporter;
import app.report.ReportInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsalio.video.R;
import com.torsalio.video.app.author.AuthorDetailActivity;
import com.torsalio.video.app.video.comment.CommentDialogFragment;
import com.torsalio.video.modules.customtab.CustomTabActivity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.ui.ExceptionTipView;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.core.events.EventBusUtils;
import app.util2.ToastUtils;
import video.event.AuthorInfoEvent;
import video.event.CommentCountChangeEvent;
import video.event.CommentSuccessEvent;
import video.event.DownloadSuccessEvent;
import video.event.FlagEvent;
import video.event.FollowStatusChangeEvent;
import video.event.IntEvent;
import video.event.NewsFeedEvent;
import video.event.NewsFeedFlagEvent;
import app.share.dialog.ShareDialog;
import app.report.event.DownloadEvents;
import app.report.event.FeedEvents;
import app.video.base.BaseVideoListFragment;
import app.download.dialog.VideoDownloadDialog;
import pager.video.listener.PagerVideoDislikeListener;
import pager.video.listener.PagerVideoListUpdateTask;
import app.video.pager.feed.PagerVideoAdapter;
import app.comment.dialog.CommentArguments;
import app.comment.dialog.CommentDirectlyDialogFragment;
import app.feed.callback.FollowResultCallback;
import app.feed.callback.ShareResultCallback;
import app.feed.callback.ReportResultCallback;
import app.feed.callback.FavoriteResultCallback;
import app.feed.callback.ResultDetail;
import app.feed.callback.ResultHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * VM is the view model whose list state carries pages of type T. Subclasses must implement
 * createViewModel and convertToNewsFeedBeans, which turns each page into adapter items.
 */
public abstract class PagerVideoFragment<VM extends PagerVideoViewModel<T>, T> extends BaseVideoListFragment {

    public static final String TAG = "PagerVideoFragment";

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.vp_video)
    public ViewPager2 vp_video;
    @BindView(R.id.iv_loading)
    public ImageView iv_loading;
    @BindView(R.id.exception_tip_view)
    public ExceptionTipView exception_tip_view;

    /**
     * Index of the selected page, updated in onPageSelected and reset to 0 with lastPos by
     * requestPage(true).
     */
    public int currentPos;
    /**
     * The page selected before currentPos, kept so the page left behind can be refreshed.
     */
    public int lastPos;
    public VM viewModel;
    public PagerVideoAdapter adapter;
    private ViewPager2.OnPageChangeCallback pageChangeListener;
    /**
     * Count of items left after the selected page at which the next page is requested. The check
     * is an equality, so it fires once per forward crossing: with 20 items, selecting 15 leaves 20
     * - 16 = 4 and requests, while 16 leaves 3 and does not.
     */
    public static final int PRELOAD_THRESHOLD = 4;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_pager;
    }

    public abstract VM createViewModel();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers added here deliver only once the view lifecycle is started, and by then
        // initViews has created the adapter that handleFeedResult reads.
        initViewModel();
        initViews();
        EventBusUtils.register(this);
    }

    public void initViews() {
        exception_tip_view.setRefreshListener(this::retryRefresh);
        adapter = new PagerVideoAdapter();
        vp_video.setOrientation(RecyclerView.VERTICAL);
        vp_video.setAdapter(adapter);
        // The cast relies on the pager's internal RecyclerView being its first child.
        RecyclerView recyclerView = (RecyclerView) vp_video.getChildAt(0);
        adapter.setRecyclerView(recyclerView);
        pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // lastPos must be saved before currentPos is overwritten, or the refresh below
                // would target the new page.
                lastPos = currentPos;
                currentPos = position;

                String msg = String.format("onPageSelected lastPos:%s, curPos:%s", lastPos, currentPos);

                List<NewsFeedBean> items = adapter.getData();
                NewsFeedBean newsFeedBean = items.get(currentPos);

                if (currentPos > lastPos) {// 用户向上滑动，就是加载下一个视频
                    // Items remaining after the new page. For example, 10 items and currentPos 5
                    // give 10 - 6 = 4, which equals PRELOAD_THRESHOLD and requests more.
                    int diff = items.size() - (currentPos + 1);
                    if (diff == PRELOAD_THRESHOLD) { // 根据游标加载更多
                        requestPage(false);
                    }

                    // 刷新上一个视频
                    postItemRefreshOf(PagerVideoFragment.this, lastPos);
                    // 冲量
                    reportItemImpression(currentPos);
                } else if (currentPos < lastPos) { // 用户向下滑动
                    // 刷新上一个视频
                    postItemRefreshOf(PagerVideoFragment.this, lastPos);
                    // 冲量
                    reportItemImpression(currentPos);
                }
                // The runnable reads currentPos when it runs, so after quick swipes it preloads
                // covers around the latest page rather than the one selected here.
                vp_video.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 预加载相邻位置的封面图
                        viewModel.preloadAdjacentCovers(currentPos, items);
                    }
                }, 500);
            }
        };
        vp_video.registerOnPageChangeCallback(pageChangeListener);
        // Keeps one page on each side of the current one laid out.
        vp_video.setOffscreenPageLimit(1);

        // Child-view clicks drive share, download, comment, author and take-down actions;
        // whole-item clicks are only acted on for ads.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onAdItemClick(adapter, view, position));
    }

    public void initViewModel() {
        viewModel = createViewModel();
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

        viewModel.getListState().observe(getViewLifecycleOwner(), detail -> handleFeedResult(detail));
        viewModel.getFollowState().observe(getViewLifecycleOwner(), callback -> handleFollowResult(callback));
        viewModel.getShareState().observe(getViewLifecycleOwner(), holder -> handleShareResult(holder));
    }

    private void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        NewsFeedBean feed = (NewsFeedBean) this.adapter.getData().get(position);
        // The arguments are built for every click but are used only by the two comment dialogs.
        CommentArguments arguments = new CommentArguments();
        arguments.setNewsId(feed.news().newsId);
        arguments.setStatsParameter(feed.buildStatsParameter());
        arguments.setCommentType(1);
        arguments.setCmtCount(feed.news().newsCommentNum);
        switch (view.getId()) {
            case R.id.iv_share:// 分享
                if (feed.news() != null) {
                    viewModel.shareVideo2(feed);
                }
                break;
            case R.id.iv_download:
                VideoDownloadDialog videoDownloadDialog = new VideoDownloadDialog(feed);
                videoDownloadDialog.show(getChildFragmentManager(), "VideoDownloadDialog");
                DownloadEvents.reportVdClick(feed.news().newsId);
                break;
            case R.id.tv_say_sth:// 输入框
                arguments.setShowInput(true);
                CommentDirectlyDialogFragment commentDirectlyDialogFragment = CommentDirectlyDialogFragment.newInstance(arguments);
                commentDirectlyDialogFragment.show(getChildFragmentManager(), "CommentDirectlyDialogFragment");
                break;
            case R.id.tv_comment:// 评论
            case R.id.tv_cmt:
                CommentDialogFragment commentDialogFragment = CommentDialogFragment.newInstance(arguments);
                commentDialogFragment.show(getChildFragmentManager(), "CommentFragment");
                break;
            case R.id.siv_author_header: // 点击作者头像
            case R.id.tv_author_name: // 点击作者名称
                BaseAuthorInfo author = feed.news().authorInfo;
                // An author without an id neither opens the detail screen nor reports the click.
                if (author == null || TextUtils.isEmpty(author.authorId)) {
                    return;
                }
                // 点击作者
                EventBus.getDefault().postSticky(new AuthorInfoEvent(author));
                Intent dividerIntent = new Intent(getActivity(), AuthorDetailActivity.class);
                startActivity(dividerIntent);
                FeedEvents.reportListToPgc(sourceBean, feed.news().newsId, author.authorId);
                break;
            case R.id.tv_out: // 点击下架
                // Taking the video down happens only through PagerVideoDislikeListener on the
                // positive button; the negative button just closes the dialog.
                AlertDialog ad = new AlertDialog.Builder(getContext())
                        .setMessage("是否下架该视频？")
                        .setPositiveButton("是", new PagerVideoDislikeListener(this, feed))
                        .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                        .create();
                ad.show();
                break;
            default:
                break;
        }
    }

    private void onAdItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        NewsFeedBean feedBean = (NewsFeedBean) this.adapter.getData().get(position);
        // Only self-served ads with a non-null bean act on a click: they open jumpUrl in
        // CustomTabActivity and report the click. Other ad channels and non-ad items are ignored.
        if (feedBean.mIADBean != null && !feedBean.mIADBean.isEmpty()) {
            AdSource adChannel = feedBean.mIADBean.getAdChannel();
            if (adChannel == AdSource.ADSELF) {
                SelfAdBean selfAdBean = (SelfAdBean) feedBean.mIADBean.getAdBean();
                if (selfAdBean != null) {
                    Intent intent = CustomTabActivity.createIntent(selfAdBean.jumpUrl);
                    startActivity(intent);
                    AdStatsReporter.reportClick(feedBean.mIADBean.getAdScene(), adChannel, feedBean.mIADBean, true);
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ResultDetail<T> resultDetail = viewModel.getListState().getValue();
        // A state of type 0, the one handleFeedResult neither renders nor reports, blocks the
        // request. A null state, before anything has loaded, still requests a page.
        if (resultDetail != null && resultDetail.getType() == 0) {
            return;
        }

        requestPage(false);
    }

    private void handleFeedResult(ResultDetail<T> resultDetail) {
        // position becomes the load report's number field: the page size on success, the error
        // code on type 2, and -1 on type 3. status likewise becomes success, failed or the
        // result's message.
        int position = -1;
        String status = "";

        List<NewsFeedBean> items = adapter.getData();
        if (resultDetail.getType() == 1) {
            iv_loading.setVisibility(View.GONE);
            List<NewsFeedBean> feeds = convertToNewsFeedBeans(resultDetail.getData());
            int size = feeds.size();
            // An empty page ends the refresh layout as a failure, though the loading image is
            // still hidden.
            if (feeds.size() == 0) {
                finishLoadingFailure();
            } else {
                finishLoadingSuccess();
                // refresh is the inherited flag. A refresh applies the list at once, while later
                // pages are appended by a task posted to the pager's queue after a layout request.
                if (refresh) {
                    applyData(adapter, feeds);
                } else {
                    vp_video.requestLayout();
                    vp_video.post(new PagerVideoListUpdateTask(this, feeds));
                }
            }
            if (refresh) {
                // On a non-empty refresh the new list was applied synchronously above, so position
                // 0 already holds the first new item.
                reportItemImpression(0);
            }
            // The error tip appears only when the adapter had no items and the page brought none;
            // otherwise any tip is hidden.
            if (items.size() == 0 && feeds.size() == 0) {
                exception_tip_view.setVisibility(View.VISIBLE);
                exception_tip_view.showNetworkError(getResources().getString(R.string.tip_loading_error));
            } else {
                exception_tip_view.setVisibility(View.GONE);
            }
            status = "success";
            position = getPageSize();
        } else if (resultDetail.getType() == 2) {
            finishLoadingWithError();
            if (items.size() == 0) {
                iv_loading.setVisibility(View.GONE);
                showLoadErrorTip(resultDetail.getCode());
            }
            position = resultDetail.getCode();
            status = "failed";
        } else if (resultDetail.getType() == 3) {
            finishLoadingWithError();
            if (items.size() == 0) {
                iv_loading.setVisibility(View.GONE);
                exception_tip_view.setVisibility(View.VISIBLE);
                exception_tip_view.showNoData(getResources().getString(R.string.tip_loading_no_video));
            }
            status = resultDetail.getMessage();
        }

        // Type 0 and unrecognised types render nothing, and type 0 is also left out of the load
        // report.
        if (resultDetail.getType() != 0) {
            FeedEvents.reportListLoad(sourceBean, refresh ? "refresh" : "loadmore", status, String.valueOf(position));
        }
    }

    public abstract List<NewsFeedBean> convertToNewsFeedBeans(T data);

    private void handleFollowResult(FollowResultCallback followResultCallback) {
        // Only result 1 changes anything. Action 1 marks every item by that author as followed and
        // adds one to its follow count, but only the item whose newsId matches is notified. Action
        // 2 notifies just the first item with that newsId.
        if (followResultCallback.getResult() == 1) {
            if (followResultCallback.getActionType() == 1) { // 关注作者
                String authorId = followResultCallback.getAuthorId();
                List<NewsFeedBean> items = adapter.getData();
                String newsId = followResultCallback.getNewsId();
                for (int i = 0, count = items.size(); i < count; i++) {
                    NewsFeedBean bean = items.get(i);
                    BaseAuthorInfo authorInfo = bean.news().authorInfo;
                    if (authorInfo == null) {
                        continue;
                    }
                    if (authorId.equals(authorInfo.authorId)) {
                        authorInfo.isFollowed = 1;
                        authorInfo.followNumber += 1;
                    }
                    // 单独刷新该条新闻
                    if (newsId.equals(bean.news().newsId)) {
                        adapter.notifyItemChanged(i, followResultCallback);
                    }
                }
            } else if (followResultCallback.getActionType() == 2) {
                String newsId = followResultCallback.getNewsId();
                List<NewsFeedBean> items = adapter.getData();
                for (int i = 0, count = items.size(); i < count; i++) {
                    NewsFeedBean bean = items.get(i);
                    if (newsId.equals(bean.news().newsId)) {
                        adapter.notifyItemChanged(i, followResultCallback);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Status 0 means the share request started and shows the loading state. Any other status dismisses the loading state first. 1 opens the share
     * dialog, 2 and 3 show a toast, and other values do nothing more.
     */
    private void handleShareResult(ResultHolder<NewsFeedBean> holder) {
        if (holder.getCode() == 0) {
            showLoading2();
        } else {
            dismissLoading();
            switch (holder.getCode()) {
                case 1:
                    NewsFeedBean feed = holder.getData();
                    ShareDialog shareDialog = new ShareDialog(
                            getActivity(),
                            feed.news().newsUrl,
                            feed.news().newsTitle,
                            feed.news().newsId,
                            "share_home_for_you",
                            false);
                    shareDialog.setNewsItem(sourceBean);
                    shareDialog.show(getChildFragmentManager(), "ShareDialogFragment");
                    break;
                case 2:
                    ToastUtils.showShortText(getString(R.string.news_feed_tip_server_error));
                    break;
                case 3:
                    ToastUtils.showShortText(getString(R.string.network_no_available_toast));
                    break;
            }
        }
    }

    private void setItems(List<NewsFeedBean> newFeeds) {
        applyData(adapter, newFeeds);
    }

    /**
     * Public entry point for applying a list through the inherited applyData with this fragment's
     * adapter.
     */
    public void applyItems(List<NewsFeedBean> newFeeds) {
        applyData(adapter, newFeeds);
    }

    private void retryRefresh() {
        // Runs the overridden completeLoading, which first moves the pager back to page 0, then
        // reports the retry.
        completeLoading();
        FeedEvents.reportErrorRefresh(sourceBean);
    }

    private void onConfirmTakeOff(NewsFeedBean feed, DialogInterface dialog, int which) {
        viewModel.takeOffShelf(feed.news().newsId);
    }

    /**
     * The dialog and which arguments are ignored; only the item's newsId reaches the view model.
     */
    public void takeOffVideo(NewsFeedBean feed, DialogInterface dialog, int which) {
        viewModel.takeOffShelf(feed.news().newsId);
    }

    private void refreshItem(int pos) {
        adapter.notifyItemChanged(pos, new ShareResultCallback());
    }

    private void refreshItemImpression(int pos) {
        adapter.notifyItemChanged(pos, new ReportResultCallback());
    }

    private void postItemRefresh(int pos) {
        // The Handler is bound to the calling thread's looper. Posting defers the notify until the
        // current page-change dispatch has returned, so the adapter is not changed while the pager
        // is still dispatching it.
        new Handler().post(() -> adapter.notifyItemChanged(pos, new ShareResultCallback()));
    }

    /**
     * Static route to the private postItemRefresh, used from the anonymous page callback.
     */
    public static void postItemRefreshOf(PagerVideoFragment fragment, int pos) {
        fragment.postItemRefresh(pos);
    }

    public void showLoadErrorTip(int code) {
        exception_tip_view.setVisibility(View.VISIBLE);
        exception_tip_view.showNetworkError(getResources().getString(R.string.tip_loading_error));
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // When the fragment is hidden, the adapter refreshes the item on the current page.
        adapter.refreshItemAt(vp_video.getCurrentItem());
    }

    @Override
    public void onVisible(boolean firstVisible, boolean registerEventBus) {
        super.onVisible(firstVisible, registerEventBus);
        // On becoming visible, the current page gets a partial update carrying a
        // FavoriteResultCallback payload.
        adapter.notifyItemChanged(vp_video.getCurrentItem(), new FavoriteResultCallback());
    }

    @Override
    public SmartRefreshLayout findRefreshLayout() {
        return refresh_layout;
    }

    /**
     * Brings the pager to pos without animation, after what is already posted to it (such as an
     * insert), or after delay ms.
     */
    public void scrollToPosition(int pos) {
        scrollToPosition(pos, 0);
    }

    public void scrollToPosition(int pos, long delay) {
        // Posted twice: the second post waits behind the layout that an insert posted before
        // this call asks for, so the pager compares pos with its updated current item. A pager
        // already on pos selects that page in place, as its page-selected callback would. A post
        // that runs once this view is gone does nothing.
        ViewPager2 pager = vp_video;
        pager.postDelayed(() -> pager.post(() -> {
            if (vp_video != pager) {
                return;
            }
            if (vp_video.getCurrentItem() == pos) {
                reportItemImpression(pos);
            } else {
                vp_video.setCurrentItem(pos, false);
            }
        }), delay);
    }

    public void reportItemImpression(int pos) {
        reportItemImpressionDelayed(pos, 0);
    }

    /**
     * Only the adapter notification waits for delay; the report itself runs at once. A position
     * past the end skips reporting but is still notified.
     */
    public void reportItemImpressionDelayed(int pos, long delay) {
        List<NewsFeedBean> items = adapter.getData();
        if (items.size() > pos) {
            NewsFeedBean newsFeedBean = items.get(pos);
            // The flag is set before reporting, so each item reports at most once until the flag
            // is cleared. Items without an ad bean report a feed impression. Items with a
            // non-empty ad bean report an ad impression. Items with an empty ad bean get the flag
            // and report nothing.
            if (!newsFeedBean.isReportImpValid && !TextUtils.isEmpty(newsFeedBean.news().newsId)) {
                newsFeedBean.isReportImpValid = true;
                if (newsFeedBean.mIADBean == null) {
                    FeedEvents.reportListImpValid(newsFeedBean.news().newsId, newsFeedBean.news().track, sourceBean);
                } else if (!newsFeedBean.mIADBean.isEmpty()) {
                    AdStatsReporter.populateAdInfo(new ReportInfo(newsFeedBean.news(), newsFeedBean.mFrom, newsFeedBean.mFeedFrom, newsFeedBean.mFeedStyle, newsFeedBean.mPage, newsFeedBean.mDirection), newsFeedBean.mIADBean);
                    AdStatsReporter.reportImpValid(newsFeedBean.mIADBean.getAdScene(), newsFeedBean.mIADBean.getAdChannel(), newsFeedBean.mIADBean, true);
                }
            }
        }
        new Handler().postDelayed(() -> adapter.notifyItemChanged(pos, new ReportResultCallback()), delay);
    }

    @Override
    @CallSuper
    public void requestPage(boolean refresh) {
        super.requestPage(refresh);
        // Resetting both positions on refresh makes the first selection in the new list compare
        // against 0.
        if (refresh) {
            currentPos = lastPos = 0;
        }
    }

    @Override
    public void completeLoading() {
        // The pager returns to page 0 before the base class finishes loading.
        vp_video.setCurrentItem(0, false);
        super.completeLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCountChangeEvent(CommentCountChangeEvent event) {
        event.toString();
        List<NewsFeedBean> items = adapter.getData();
        for (int i = 0; i < items.size(); i++) {
            NewsFeedBean feedBean = items.get(i);
            if (event.getNewsId().equals(feedBean.news().newsId)) {
                feedBean.news().newsCommentNum = event.getCmtCount();
                adapter.notifyItemChanged(i, event);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccessEvent(CommentSuccessEvent event) {
        event.toString();
        List<NewsFeedBean> items = adapter.getData();
        for (int i = 0; i < items.size(); i++) {
            NewsFeedBean feedBean = items.get(i);
            if (event.getNewsId().equals(feedBean.news().newsId)) {
                feedBean.news().newsCommentNum += 1;
                adapter.notifyItemChanged(i, event);
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // vp_video is checked because the binding's unbind sets the view fields to null.
        if (pageChangeListener != null && vp_video != null) {
            vp_video.unregisterOnPageChangeCallback(pageChangeListener);
        }
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadCompletedEvent(DownloadSuccessEvent event) {
        if (event == null) return;
        adapter.notifyItemChanged(vp_video.getCurrentItem(), event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowClickEvent(NewsFeedEvent e) {
        // The result comes back through the view model's follow state to handleFollowResult. The
        // report sends an empty author id when the item has no author info.
        if (e == null) return;
        NewsFeedBean news = e.getNewsFeed();
        viewModel.followAuthor(news.news().authorInfo, news.news().newsId, new CommonParams.Builder().setSourceBean(sourceBean).build());
        FeedEvents.reportClickFollow(news.news().newsId, news.news().authorInfo == null ? "" : news.news().authorInfo.authorId, sourceBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChangeEvent(FollowStatusChangeEvent event) {
        if (event == null) return;
        String s = "onFollowStatusChangeEvent -> " + event;
        String authorId = event.getAuthorId();
        if (TextUtils.isEmpty(authorId)) return;
        List<NewsFeedBean> items = adapter.getData();
        int currentItem = vp_video.getCurrentItem();
        for (int i = 0, count = items.size(); i < count; i++) {
            NewsFeedBean newsFeedBean = items.get(i);
            BaseAuthorInfo authorInfo = newsFeedBean.news().authorInfo;
            if (authorInfo != null && authorId.equals(authorInfo.authorId)) {
                if (event.getAuthorInfo() == null) {
                    authorInfo.isFollowed = event.getFollowStatus();
                } else {
                    newsFeedBean.news().authorInfo = event.getAuthorInfo();
                }
            }
            if (i == currentItem) {
                adapter.notifyItemChanged(currentItem, event);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeClickEvent(NewsFeedFlagEvent event) {
        if (event == null) return;
        NewsFeedBean item = event.getNewsFeed();
        if (item == null) return;
        viewModel.likeVideo2(item, event.isFlag());
        String newsId = item.news().newsId;
        if (event.isFlag()) {
            FeedEvents.reportClickLike(newsId, sourceBean);
        } else {
            FeedEvents.reportClickUnlike(newsId, sourceBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(FlagEvent event) {
        if (event == null) return;
        if (event.isFlag()) { // 预加载视频
            List<NewsFeedBean> items = adapter.getData();
            viewModel.preloadAdjacentVideos(currentPos, items);
        } else {
            viewModel.cancelPreload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSeekEvent(IntEvent event) {
        if (event == null) return;
        List<NewsFeedBean> items = adapter.getData();
        int currentItem = vp_video.getCurrentItem();
        // The seek value is stored on the current page's item and sent as the payload.
        items.get(currentItem).seekStatus = event.getValue();
        adapter.notifyItemChanged(currentItem, event);
    }

}
