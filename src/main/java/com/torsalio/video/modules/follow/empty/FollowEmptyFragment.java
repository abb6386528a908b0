/*
 * A fragment shown when the follow list is empty. It inflates the empty layout and binds its
 * search entry through ButterKnife, then, once the activity exists, gets a FollowViewModel and
 * embeds a FindMoreFragment in its fragment_container. viewModel is only set in onActivityCreated,
 * so gotoSearchAuthor relies on no click arriving before that callback has run.
 */
package com.torsalio.video.modules.follow.empty;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.follow.findmore.FindMoreFragment;
import com.torsalio.video.modules.follow.search.FollowSearchAuthorActivity;

import app.follow.FollowInjection;
import app.lazy.SourceFragment;
import app.trace.source.SourceBean;
import app.util2.FragmentUtil;
import follow.viewmodel.FollowViewModel;

public class FollowEmptyFragment extends SourceFragment {
    public static final String TAG = "FollowEmptyFragment";

    private FollowViewModel viewModel;
    private Unbinder unbinder;


    /**
     * Puts the three source strings from sourceBean in the arguments bundle under the keys
     * "source", "pageSource" and "routeSource", so they survive fragment recreation. sourceBean
     * must be non-null because its getters are called directly.
     */
    public static FollowEmptyFragment newInstance(@NonNull SourceBean sourceBean) {
        Bundle args = new Bundle();
        args.putString("source", sourceBean.getAppSource());
        args.putString("pageSource", sourceBean.getPageSource());
        args.putString("routeSource", sourceBean.getRouteSourceArray());
        FollowEmptyFragment fragment = new FollowEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initData() {
        initViewModel();
    }

    private void setUpFragment() {
        addFindMoreFragment();
    }

    /**
     * Reuses a FindMoreFragment that the child manager already holds in fragment_container, as
     * after a restore. It creates one only when none is found, then passes it to
     * FragmentUtil.addFragment either way.
     */
    private void addFindMoreFragment() {
        FindMoreFragment findMoreFragment =
            (FindMoreFragment) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (findMoreFragment == null) {
            findMoreFragment = FindMoreFragment.newInstance();
        }
        FragmentUtil.addFragment(getChildFragmentManager(), findMoreFragment, R.id.fragment_container);
    }

    /**
     * Fixed page label for this screen, reported to SourceFragment along with the route label
     * below.
     */
    @Override public String getCurrentPageSource() {
        return "follow_init_pg";
    }

    @Override public String getCurrentRouteSource() {
        return "H3";
    }

    private void initViewModel() {
        // getActivity must be non-null here, which holds because this runs from
        // onActivityCreated.
        viewModel = new ViewModelProvider(this, FollowInjection
            .createFollowersFactory(getActivity().getApplication())).get(
            FollowViewModel.class);
    }

    /**
     * The view model is refreshed before the search screen is launched.
     */
    @OnClick(R.id.empty_search_author_cl) public void gotoSearchAuthor() {
        viewModel.refresh();
        Intent intent = FollowSearchAuthorActivity.createIntent();
        startActivity(intent);
    }

    /**
     * The view model is set up before the child fragment is attached.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        setUpFragment();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.follow_empty_layout, container, false);
        // Kept so onDestroyView can detach the click listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated onDestroyView a no-op, because the binding
        // throws IllegalStateException on a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
