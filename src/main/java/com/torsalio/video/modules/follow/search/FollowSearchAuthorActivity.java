/*
 * Lets the user type an author name, run a paged search through AuthorSearchViewModel, and follow
 * or unfollow authors from the result list. onCreate binds the views, creates the view model and
 * subscribes to its result LiveData before building the views and listeners. LiveData delivers to
 * an owner only once it is started, so callbacks that touch mAdapter run after initViews. Each
 * result is dispatched to error, empty or success handlers, which drive the shimmer, the empty
 * view and the refresh footer. The adapter is built over the view model's own item list, so a
 * result only needs notifyDataSetChanged. Load-more is switched on per search and off once the
 * view model reports no more pages.
 */
package com.torsalio.video.modules.follow.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshFooter;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.result.EvderenResult;
import app.author.viewmodel.AuthorSearchAdapter;
import app.author.viewmodel.AuthorSearchViewModel;
import app.core.context.AppHolder;
import app.follow.FollowInjection;
import app.follow.author.model.AuthorInfo;
import app.ui.dialog2.CustomDialogFragment;
import app.core.base.common.ui.empty.EmptyView2;
import app.util2.ViewUtils;
import app.util2.NetworkUtil;
import app.util2.ValidationUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * <p>搜索关注作者页面
 */
public class FollowSearchAuthorActivity extends BaseActivity {

    /**
     * 搜索内容最大长度，超出时提示
     */
    private static final int MAX_SEARCH_CONTENT_LENGTH = 100;

    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.search_progress)
    public ShimmerLayout mProgress;
    @BindView(R.id.search_empty)
    public EmptyView mEmptyView;
    @BindView(R.id.search_input_edit)
    public EditText mSearchEditText;
    @BindView(R.id.search_clear)
    public ImageView mClearSearchContentImg;
    @BindView(R.id.search)
    public TextView mSearchTv;
    /**
     * Created in initAdapter over mViewModel.getItems(), so the list shows whatever the view model
     * holds. It is null until initViews runs.
     */
    private AuthorSearchAdapter mAdapter;
    private AuthorSearchViewModel mViewModel;

    /**
     * Trims over-long input. A 130-character paste keeps characters 0 to 99, moves the cursor to
     * the end and shows a toast. The setText call fires the text watcher again, but that second
     * pass sees exactly 100 characters and stops.
     */
    private void limitSearchContent() {
        String content = getSearchText();
        if (!TextUtils.isEmpty(content) && content.length() > MAX_SEARCH_CONTENT_LENGTH) {
            String s = content.substring(0, MAX_SEARCH_CONTENT_LENGTH);
            mSearchEditText.setText(s);
            mSearchEditText.setSelection(s.length());
            Toast.makeText(this, getString(R.string.follow_search_conent_length_reminder), Toast.LENGTH_SHORT).show();
        }
    }

    private void initRefreshListener() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mViewModel == null) {
                    return;
                }
                // The next page comes back through the observed LiveData, whose handlers finish
                // the footer.
                mViewModel.loadPage();
            }
        });
    }

    private void enableLoadMore() {
        mSmartRefreshLayout.setEnableLoadMore(true);
    }

    /**
     * If nothing has loaded yet, the error fills the screen as a retryable empty view. If earlier
     * pages are showing, only a toast appears, so the list stays visible. Refresh and load-more
     * are finished either way so the footer stops spinning.
     */
    private void showSearchError(final String message) {

        hideProgress();

        if (mViewModel.isEmpty()) {
            showNetworkErrorEmpty(message);
        } else {
            Toast.makeText(FollowSearchAuthorActivity.this, getErrorText(message), Toast.LENGTH_SHORT).show();
        }

        finishRefreshAndLoad();
    }

    private void observeSearchResult() {
        mViewModel.getResultLiveData().observe(this, new Observer<EvderenResult<Object>>() {
            @Override
            public void onChanged(EvderenResult<Object> result) {
                // A null emission is ignored and leaves the current UI as it is.
                if (result == null) {
                    return;
                }
                result.dispatch(new EvderenResult.ResultCallback<Object>() {
                    @Override
                    public void onError(String message) {
                        showSearchError(message);
                    }

                    @Override
                    public void onEmpty() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(Object data) {
                        onSearchSuccess();
                    }
                });
            }
        });
    }

    /**
     * The order matters: the shimmer stops, any error view is hidden, updateEmptyState may show
     * the no-data view again if the list is still empty, and then the footer is released.
     */
    private void onSearchSuccess() {
        hideProgress();
        hideEmptyView();
        updateEmptyState();
        finishRefreshAndLoad();
    }

    private void addSearchTextWatcher() {
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                mClearSearchContentImg.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button state is set before trimming. The trim's setText re-enters this
                // watcher, so the final state matches the trimmed text.
                updateSearchButton();
                limitSearchContent();
            }
        });
    }

    private void setSearchKeyListener() {
        mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one press of Enter or Search runs one search. The
                // matching key-up and every other key return false, so the EditText still
                // processes them.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_SEARCH:
                            searchAuthorClick();
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Used only for unfollowing. The name in the message falls back to an empty string when
     * authorInfo is null, and the follow state changes only when the positive button is pressed.
     */
    private void showFollowConfirmDialog(final AuthorInfo authorInfo) {
        new CustomDialogFragment.DialogBuilder()
                .setMessage(getString(R.string.follow_dialog_dec, authorInfo != null ? authorInfo.authorName : ""))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mViewModel.updateFollowState(authorInfo);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * reset clears whatever the previous empty state set up. The retry button hides the progress
     * and this view, then calls loadPage, whose result comes back through the same observer.
     */
    private void showNetworkErrorEmpty(String errorMessage) {
        mEmptyView.reset();
        mEmptyView.setImageResource(R.drawable.network_unavailable);
        mEmptyView.showButton();
        mEmptyView.setButtonText(getString(R.string.flash_add_more_btn));
        mEmptyView.setTipText(getErrorText(errorMessage));
        mEmptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                hideProgress();
                hideEmptyView();
                mViewModel.loadPage();
            }
        });
    }

    private void showEmptyView() {
        mEmptyView.reset();
        mEmptyView.setImageResource(R.drawable.ic_empty);
        mEmptyView.setTipText(getString(R.string.no_data_reminder));
        mEmptyView.showTip();
        // Removing the listener stops a tap on the no-data view from running the retry that
        // showNetworkErrorEmpty installed.
        mEmptyView.setOnEmptyViewClickListener(null);
    }

    private void showLoading() {
        // Later pages show progress through the load-more footer rather than the shimmer.
        if (mViewModel.isFirstPage()) {
            mProgress.startShimmer();
        }
    }

    /**
     * With empty text no search starts, but the keyboard is still hidden. The adapter is refreshed
     * right after search is called, before the result arrives through the observer.
     */
    private void doSearch() {
        if (hasSearchText()) {
            enableLoadMore();
            mViewModel.search(getSearchText());
            mAdapter.notifyDataSetChanged();
        }
        ViewUtils.hideKeyboard(this);
    }

    private void updateSearchButton() {
        // The search button is disabled while the field is empty.
        mSearchTv.setEnabled(!TextUtils.isEmpty(getSearchText()));
    }

    private void initChildClickListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handleFollowButtonClick(adapter, view, position);
            }
        });
    }

    private void initItemClickListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClick(adapter, view, position);
            }
        });
    }

    private void disableLoadMoreIfNeeded() {
        // Once the view model reports no further pages, the footer is turned off.
        // searchAuthorClick and doSearch turn it back on for the next query.
        if (!mViewModel.hasMore()) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    private void finishRefreshAndLoad() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * The adapter position is used directly as an index into the view model's items. Followed
     * authors need a confirmation before they are unfollowed, while others are followed at once.
     */
    private void onFollowClick(int followButtonPosition) {
        AuthorInfo item = mViewModel.getItem(followButtonPosition);
        if (mViewModel.isFollowed(item)) {// 已关注显示二次确认提示框
            showFollowConfirmDialog(item);
        } else {
            mViewModel.updateFollowState(item);
        }
    }

    private String getErrorText(String errorMessage) {
        // A null or empty message falls back to the generic no-network text.
        return TextUtils.isEmpty(errorMessage) ? getString(R.string.no_netWork) : errorMessage;
    }

    private String getSearchText() {
        // Never returns null, so callers can use length and isEmpty without a null check.
        return mSearchEditText.getText() != null ? mSearchEditText.getText().toString() : "";
    }

    @OnClick({R.id.search_clear})
    public void clearSearchContent() {
        // Clearing the text fires the watcher, which hides this icon and disables the search
        // button.
        mSearchEditText.setText("");
    }

    @OnClick({R.id.back})
    public void gotoBack() {
        // A click that arrives after the activity is no longer alive is ignored.
        if (ValidationUtil.isActivityAlive(this))
            onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initViews, which uses the injected views.
        ButterKnife.bind(this);

        // The view model must exist before initViews, because initAdapter reads its item list.
        initData();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus goes back to the input each time the page resumes, so the user can type straight
        // away.
        mSearchEditText.requestFocus();
    }

    @OnClick({R.id.search})
    public void searchAuthorClick() {
        // Load-more is re-enabled and the view model receives the text before the network check,
        // so both happen even when offline. The search itself runs only when connected. The Enter
        // and Search keys reach this method as well.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mViewModel.onSearchTextChanged(getSearchText());
        if (!checkNetwork()) {
            return;
        }
        doSearch();
    }

    private void updateItemState(AuthorInfo item) {
        if (item != null) {
            item.hasAuthorId();
        }
    }

    private void handleFollowButtonClick(BaseQuickAdapter adapter, View view, int position) {
        if (mViewModel == null) {
            return;
        }
        // Only the follow button inside a row is handled; clicks on other child views do nothing.
        switch (view.getId()) {
            case R.id.follow_author_follow_button:// 关注按钮
                onFollowClick(position);
                break;
        }
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mViewModel == null) {
            return;
        }
        AuthorInfo item = mViewModel.getItem(position);
        updateItemState(item);
    }

    /**
     * Shows the no-data view when the list is empty, then refreshes the list and may switch off
     * load-more.
     */
    private void updateEmptyState() {
        if (mViewModel.isEmpty()) {
            showEmptyView();
        }

        mAdapter.notifyDataSetChanged();

        disableLoadMoreIfNeeded();
    }

    private void hideEmptyView() {
        mEmptyView.hide();
    }

    private void hideProgress() {
        this.mProgress.stopShimmer();
    }

    private void initAdapter() {
        // The adapter shares the view model's list instead of holding a copy.
        mAdapter = new AuthorSearchAdapter(mViewModel.getItems(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        initViewModel();
        observeViewModel();
    }

    /**
     * The listeners are wired after the adapter exists, because two of them are set on it.
     */
    private void initListeners() {
        initRefreshListener();
        initItemClickListener();
        initChildClickListener();
        addSearchTextWatcher();
        setSearchKeyListener();
    }

    private void observeViewModel() {
        observeSearchResult();
    }

    private void initLayoutManager() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Pull-to-refresh stays off for the life of the page. Load-more starts off and is switched on
     * only when a search is started.
     */
    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new SmartRefreshHeader(this));
        mSmartRefreshLayout.setRefreshFooter(new SmartRefreshFooter(this));
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    private void initViews() {
        initRefreshLayout();
        initLayoutManager();
        initAdapter();
        initListeners();
    }

    private void initViewModel() {
        // FollowInjection's factory builds the view model, and ViewModelProvider returns the same
        // instance to this activity across configuration changes.
        mViewModel = new ViewModelProvider(this, FollowInjection.createFollowListFactory(getApplication())).get(AuthorSearchViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_search_author_layout;
    }

    private boolean checkNetwork() {
        // When offline, a toast tells the user why nothing happened, and false stops the search.
        boolean networkConnected = NetworkUtil.isNetworkConnected();
        if (!NetworkUtil.isNetworkConnected()) {
            Toast.makeText(FollowSearchAuthorActivity.this, getString(R.string.no_netWork), Toast.LENGTH_SHORT).show();
        }
        return networkConnected;
    }

    private boolean hasSearchText() {
        return !TextUtils.isEmpty(getSearchText());
    }

    @Override
    public String getCurrentPageSource() {
        return "follow_search_author_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "K7";
    }

    /**
     * The intent is built from the application context held by AppHolder, so callers need no
     * context of their own.
     */
    public static Intent createIntent() {
        Context context = AppHolder.getAppContext();
        return new Intent(context, FollowSearchAuthorActivity.class);
    }

}
