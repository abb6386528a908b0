/*
 * Plays downloaded videos in a vertical ViewPager2, fed from the list carried by a
 * VideoDownloadListEvent, and deletes the current video on request. deleteCurrentVideo removes the
 * item from the event's list and notifies the adapter. DownloadPagerVideoViewModel then deletes
 * the record and the file in the background. Page selection, visibility changes and deletion each
 * ask the adapter to rebind one item with a payload object (LikeResultCallback,
 * ShareResultCallback or ReportResultCallback). Pull-to-refresh and load-more are both turned off.
 */
package com.torsalio.video.app.download.pager;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.torsalio.video.R;
import com.torsalio.video.ui.ExceptionTipView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.video.base.BaseVideoListFragment;
import app.download.pager.PagerVideoAdapter;
import app.feed.callback.ShareResultCallback;
import app.feed.callback.LikeResultCallback;
import app.feed.callback.ReportResultCallback;
import video.download.db.DownloadedVideoInfo;
import video.event.VideoDownloadListEvent;
import app.report.event.DownloadEvents;

import java.util.List;

public class DownloadPagerVideoFragment extends BaseVideoListFragment {

	@BindView(R.id.refresh_layout)
	public SmartRefreshLayout refresh_layout;
	@BindView(R.id.vp_video)
	public ViewPager2 vp_video;
	@BindView(R.id.exception_tip_view)
	public ExceptionTipView exception_tip_view;

	/**
	 * Created in the constructor and registered with the view lifecycle in onViewCreated.
	 */
	public DownloadPagerVideoViewModel viewModel;
	/**
	 * currentPage and previousPage hold the last two selected positions; onPageSelected compares
	 * them to tell a re-selection of the same page from a move to another page.
	 */
	public int currentPage;
	public int previousPage;
	public PagerVideoAdapter adapter;
	private VideoDownloadListEvent videoListSource;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_download_pager_video;
	}

	@Override
	public SmartRefreshLayout findRefreshLayout() {
		return refresh_layout;
	}

	@Override
	public com.scwang.smart.refresh.layout.api.RefreshHeader createHeader() {
		// Both header and footer are null, which fits with refresh and load-more being disabled in
		// onViewCreated.
		return null;
	}

	@Override
	public com.scwang.smart.refresh.layout.api.RefreshFooter createFooter() {
		return null;
	}

	/**
	 * The list arrives only through this constructor, so the fragment has to be created in code
	 * with an event; the view model is constructed directly here.
	 */
	public DownloadPagerVideoFragment(@NonNull VideoDownloadListEvent videoListSource) {
		viewModel = new DownloadPagerVideoViewModel();
		this.videoListSource = videoListSource;
	}

	/**
	 * Called when the delete dialog is cancelled: reports reportVideoDelete with flag 0 for the
	 * current page's video, and does nothing when the list is empty.
	 */
	public void recordCurrentPlay() {
		List<DownloadedVideoInfo> videoDownloads = videoListSource.getVideoDownloads();
		if (videoDownloads.size() == 0) {
			return;
		}
		DownloadedVideoInfo target = videoDownloads.get(vp_video.getCurrentItem());
		if (target != null) {
			DownloadEvents.reportVideoDelete(target.newsId, 0);
		}
	}

	@Override
	public void onVisible(boolean firstInvisible, boolean firstInit) {
		super.onVisible(firstInvisible, firstInit);
		// 当前条目 未来可见的
		adapter.notifyItemChanged(vp_video.getCurrentItem(), new LikeResultCallback());
	}

	@Override
	public void onInvisible() {
		super.onInvisible();
		// 当前条目 未来该不可见的
		adapter.notifyItemChanged(vp_video.getCurrentItem(), new ShareResultCallback());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// addObserver accepts only a LifecycleObserver, so the view model receives this view's
		// lifecycle callbacks through BaseAndroidViewModel.
		getViewLifecycleOwner().getLifecycle().addObserver(viewModel);

		refresh_layout.setEnableRefresh(false);
		refresh_layout.setEnableLoadMore(false);

		adapter = new PagerVideoAdapter(videoListSource.getVideoDownloads());
		vp_video.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
		vp_video.setAdapter(adapter);
		// The cast relies on ViewPager2 holding its pages in a RecyclerView as its first child;
		// the adapter is handed that RecyclerView.
		RecyclerView recyclerView = (RecyclerView) vp_video.getChildAt(0);
		adapter.setRecyclerView(recyclerView);
		// Keeps one page laid out on each side of the current one.
		vp_video.setOffscreenPageLimit(1);
		vp_video.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);

			}

			@Override
			public void onPageSelected(int position) {
				// For example, selecting page 3 after page 2 gives previousPage 2 and currentPage
				// 3, and item 3 is refreshed at once. Selecting 3 again refreshes it after 500 ms
				// instead.
				previousPage = currentPage;
				currentPage = position;

				if (previousPage == position) {
					refreshItemDelayed(position, 500);
					return;
				}

				refreshItemAt(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				super.onPageScrollStateChanged(state);
			}
		});
		// 设置起始播放位置
		currentPage = videoListSource.getCount();
		// The start position is the event's count, and previousPage is set equal to it, so if
		// setCurrentItem reports that position, onPageSelected takes the delayed path.
		previousPage = currentPage;
		vp_video.setCurrentItem(currentPage);
	}

	/**
	 * 删除当前的视频，并刷新列表
	 */
	public boolean deleteCurrentVideo() {
		boolean isEmpty = false;
		List<DownloadedVideoInfo> videoInfos = videoListSource.getVideoDownloads();
		int currentPosition = vp_video.getCurrentItem();
		// The list must not be empty, because remove on an empty list throws
		// IndexOutOfBoundsException; the activity hides the delete button once the list empties.
		DownloadedVideoInfo removed = videoInfos.remove(currentPosition);
		// 停止当前播放单元播放
		adapter.stopPlayerAt(currentPosition);
		// 刷新列表
		adapter.notifyItemRemoved(currentPosition);
		refreshItemAt(vp_video.getCurrentItem());

		// Returns true only when this removal emptied the list; the activity uses that result to
		// hide the delete button.
		if (videoInfos.size() == 0) {
			exception_tip_view.showNoData("No downloaded video yet.");
			isEmpty = true;
		}
		// The record and the file are deleted off the main thread, while the delete event with
		// flag 1 is reported at once, without waiting for that work.
		viewModel.deleteVideo(removed);
		DownloadEvents.reportVideoDelete(removed.newsId, 1);
		return isEmpty;
	}

	public void refreshItemAt(int position) {
		refreshItemDelayed(position, 0);
	}

	public void refreshItemDelayed(int position, long delay) {
		// A new Handler is created on the calling thread's Looper for each call, so this must run
		// on a thread with a Looper. Even a delay of 0 posts the work, so the rebind runs after
		// the current message.
		new Handler().postDelayed(() -> {
			adapter.notifyItemChanged(position, new ReportResultCallback());
		}, delay);
	}
}
