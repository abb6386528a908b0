/*
 * Shows the user's liked videos fetched through FavorVideosViewModel. reload builds the request
 * and hands it to the ViewModel; answers come back as states on getVideoListState, and the
 * observer set up in onViewCreated is the only code that clears the indicators and fills the grid.
 * A tap sends the adapter's list and position to the favorites player as a sticky EventBus event.
 */
package com.torsalio.video.app._main.me.favor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsalio.video.app._main.me.favor.play.FavorVideoDecorationActivity;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.net.data.VideoLastListRequestParams;

import app.lazy.SourceFragment;
import app.main.me.favor.FavorVideoAdapter;
import app.ui.binding.LikeVideoListFragmentBinding;
import org.greenrobot.eventbus.EventBus;
import video.event.VideoNewsListEvent;

/**
 * The Me page's "Favorited" tab: a two-column grid of the videos the user liked (the like list,
 * first page), loaded when the tab is first shown and again on pull-to-refresh. A tap plays the
 * list in the favorites pager from the tapped video.
 */
public class FavorVideosFragment extends SourceFragment {
    /**
     * Only page 1 is requested with this many items, and load-more is off, so later pages are
     * never fetched.
     */
    private static final int PAGE_SIZE = 20;

    private LikeVideoListFragmentBinding binding;
    private FavorVideoAdapter adapter;
    private FavorVideosViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LikeVideoListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new FavorVideoAdapter();
        binding.rvVideos.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The player gets the whole loaded list and starts at the tapped position.
                VideoNewsListEvent event = new VideoNewsListEvent();
                event.setCount(position);
                event.setVideoNews(adapter.getData());
                EventBus.getDefault().postSticky(event);
                startActivity(new Intent(getActivity(), FavorVideoDecorationActivity.class));
            }
        });
        binding.rvVideos.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> reload());

        // NewInstanceFactory builds the ViewModel with its no-argument constructor; scoped to this
        // fragment, it and its state outlive a recreated view.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(FavorVideosViewModel.class);
        // 0 is the pending state, 1 a list, 2 an unsuccessful answer and 3 a failed request.
        viewModel.getVideoListState().observe(getViewLifecycleOwner(), state -> {
            // A pending state returns before the spinner and refresh indicator are cleared, so
            // they keep running until an answer arrives.
            if (state.getType() == 0) {
                return;
            }
            binding.ivLoading.setVisibility(View.GONE);
            binding.refreshLayout.finishRefresh();
            if (state.getType() == 1 && state.getData() != null && !state.getData().isEmpty()) {
                binding.clLoadFailed.setVisibility(View.GONE);
                binding.exceptionTipView.setVisibility(View.GONE);
                adapter.setNewData(state.getData());
            } else if (state.getType() == 1) {
                binding.clLoadFailed.setVisibility(View.GONE);
                // An empty or null list clears the grid so earlier items do not remain behind the
                // no-data tip.
                adapter.setNewData(null);
                binding.exceptionTipView.showNoData("No favorited video yet.");
            } else {
                // For types 2 and 3 only the failure view is shown; the adapter keeps what it
                // held, so a failed refresh leaves the previous list underneath.
                binding.clLoadFailed.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is bound to the view's lifecycle, so it stops with the view and does not
        // reach the nulled binding.
        binding = null;
    }

    @Override
    public void onVisible(boolean firstLoad, boolean isPause) {
        super.onVisible(firstLoad, isPause);
        // Loads only on the first showing; afterwards only pull-to-refresh fetches again.
        if (firstLoad) {
            binding.ivLoading.setVisibility(View.VISIBLE);
            reload();
        }
    }

    private void reload() {
        VideoLastListRequestParams params = new VideoLastListRequestParams();
        params.setPage(1);
        params.setPageSize(PAGE_SIZE);
        params.setDirect(2);
        // The inherited sourceBean travels with the request as its common params.
        params.setCommonParams(new CommonParams.Builder().setSourceBean(sourceBean).build());
        viewModel.reload(params);
    }
}
