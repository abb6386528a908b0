/*
 * An activity that shows a FindMoreFragment in its fragment_container under a toolbar, and holds
 * its own FindMoreViewModel from the follow factory. onCreate binds the search entry click, sets
 * up the toolbar, attaches the fragment and then gets the view model. A tap on the search entry
 * reports the click to that view model and opens author search. Leaving through the back key or
 * the toolbar home button sets RESULT_OK for the caller.
 */
package com.torsalio.video.modules.follow.findmore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.modules.follow.search.FollowSearchAuthorActivity;

import app.follow.FollowInjection;
import app.util2.FragmentUtil;
import follow.findmore.FindMoreViewModel;

public class FindMoreActivity extends BaseActivity {
    private static final String TAG = "FindMoreActivity";
    private FindMoreViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.follow_find_more_activity;
    }

    @Override public String getCurrentPageSource() {
        return "followmore_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "C2";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initToolbar();
        setUpFragment();
        initViewModel();
    }

    private void setUpFragment() {
        showFindMoreFragment();
    }

    /**
     * Reuses the fragment already in fragment_container, as after recreation, and creates a new
     * one only when none is present.
     */
    private void showFindMoreFragment() {
        FindMoreFragment findMoreFragment =
                (FindMoreFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (findMoreFragment == null) {
            findMoreFragment = FindMoreFragment.newInstance();
        }
        FragmentUtil.addFragment(getSupportFragmentManager(), findMoreFragment, R.id.fragment_container);
    }

    private void initViewModel() {
        viewModel = (new ViewModelProvider(this, FollowInjection.createFollowFactory(getApplication())))
                .get(FindMoreViewModel.class);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The layout may have no toolbar; then the title and setSupportActionBar are skipped.
        if (null != toolbar) {
            toolbar.setTitle(getString(R.string.follow_find_more));
            setSupportActionBar(toolbar);
        }
    }

    /**
     * The home button goes through onBackPressed so that it also sets RESULT_OK. Any exception
     * from that call is caught, and the event still returns true as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            //toolbar返回键监听
            try {
                onBackPressed();
            } catch (Exception e) {
                e.toString();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * viewModel is assigned at the end of onCreate, before any click can be delivered.
     */
    @OnClick(R.id.search_author_cl) public void gotoSearchAuthor() {
        viewModel.onSearchClicked();
        Intent intent = FollowSearchAuthorActivity.createIntent();
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
