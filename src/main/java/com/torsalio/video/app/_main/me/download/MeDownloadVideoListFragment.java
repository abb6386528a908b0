/*
 * Lists downloaded videos read from the local database. Each onVisible and each pull-to-refresh
 * calls loadVideos, which queries off the main thread and passes the rows to showVideos, where
 * every load ends. A tap goes through openPager, which sends the list to the pager activity as a
 * sticky EventBus event before starting it.
 */
package com.torsalio.video.app._main.me.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torsalio.video.app.download.pager.DownloadVideoDecorationActivity;
import com.torsalio.video.db.download.DownloadedVideoDatabase;

import app.core.context.AppHolder;
import app.lazy.SourceFragment;
import app.main.me.author.AuthorVideoAdapter;
import app.report.event.DownloadEvents;
import app.rx.AppSchedulers;
import app.ui.binding.MeDownloadVideoListBinding;
import video.download.db.DownloadedVideoInfo;
import video.event.VideoDownloadListEvent;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The Me page's "Downloaded" tab: a two-column grid of the rows in videos.db, newest first. It is
 * reloaded every time it becomes visible, so downloads and deletes made elsewhere show up. A tap
 * opens the offline pager at the tapped video.
 */
public class MeDownloadVideoListFragment extends SourceFragment {
    private MeDownloadVideoListBinding binding;
    private AuthorVideoAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MeDownloadVideoListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AuthorVideoAdapter();
        adapter.setOnItemClickListener((a, v, position) -> openPager(position));
        binding.rvVideos.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvVideos.setAdapter(adapter);
        // Every load reads the whole table, so pull-to-refresh is the only gesture.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> loadVideos());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is usable only between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onVisible(boolean firstLoad, boolean isPause) {
        super.onVisible(firstLoad, isPause);
        // The spinner shows only on the first load; later reloads replace the grid in place.
        if (firstLoad) {
            binding.ivLoading.setVisibility(View.VISIBLE);
        }
        loadVideos();
    }

    private void loadVideos() {
        // The DAO query runs on the io scheduler and the rows arrive on the main thread, where
        // views may be touched. A failed query is shown like an empty table, with the no-data tip.
        disposables.add(Observable.fromCallable(() -> DownloadedVideoDatabase.getInstance(AppHolder.getAppContext()).videoDao().findAll())
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(this::showVideos, e -> showVideos(new ArrayList<>())));
    }

    private void showVideos(List<DownloadedVideoInfo> videos) {
        // Success and failure both end here, so both indicators are cleared in one place.
        binding.ivLoading.setVisibility(View.GONE);
        binding.refreshLayout.finishRefresh();
        adapter.setNewData(videos);
        if (videos.isEmpty()) {
            binding.exceptionTipView.showNoData("No downloaded video yet.");
        } else {
            binding.exceptionTipView.setVisibility(View.GONE);
        }
    }

    /**
     * The pager gets its own copy of the list, because deleting there removes entries from it.
     */
    private void openPager(int position) {
        List<DownloadedVideoInfo> videos = new ArrayList<>(adapter.getData());
        // The click is reported with the tapped video's newsId.
        DownloadEvents.reportDownloadListClick(videos.get(position).newsId);
        VideoDownloadListEvent event = new VideoDownloadListEvent();
        event.setCount(position);
        event.setVideoDownloads(videos);
        // Sticky, so DownloadVideoDecorationActivity, created after this post, still receives the
        // list and the start position in count.
        EventBus.getDefault().postSticky(event);
        startActivity(new Intent(getActivity(), DownloadVideoDecorationActivity.class));
    }
}
