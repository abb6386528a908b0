/*
 * Shows two lists: author categories, and the authors of the selected category with load-more
 * paging, all backed by a FindMoreViewModel. onActivityCreated gets the view model, observes its
 * page state and follow state, builds adapters over its category and author lists, wires the
 * listeners and requests the categories. Each observed result goes to a success, error or empty
 * callback. These switch the shimmer placeholders, the empty views and the load-more footer, then
 * redraw an adapter. Category taps, follow-button taps and load-more requests go back to the view
 * model.
 */
package com.torsalio.video.modules.follow.findmore;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.torsalio.video.base.widget.WrapLinearLayoutManager;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshFooter;
import com.torsalio.video.base.widget.pullrefreshlayout.SmartRefreshHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.result.EvderenResult;
import app.follow.FollowInjection;
import app.follow.author.model.AuthorInfo;
import app.follow.author.model.Category;
import app.lazy.SourceFragment;
import app.ui.dialog2.CustomDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.core.base.common.ui.empty.EmptyView2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import follow.findmore.FindMoreViewModel;
import follow.findmore.adapter.FollowAuthorAdapter;
import follow.findmore.adapter.FollowCategoryAdapter;

public class FindMoreFragment extends SourceFragment {
    private Unbinder unbinder;

    @BindView(R.id.author_category_recycler_view) public RecyclerView mAuthorCategoryRecycleView;

    @BindView(R.id.author_category_name_tv) public TextView mAuthorCategoryNameTv;

    @BindView(R.id.author_recycler_view) public RecyclerView mAuthorRecyclerView;

    @BindView(R.id.follow_find_more_progress) public ShimmerLayout mProgress;

    @BindView(R.id.follow_find_more_empty) public EmptyView mEmptyView;

    @BindView(R.id.follow_find_more_author_progress) public ShimmerLayout mAuthorProgress;

    @BindView(R.id.follow_find_more_author_empty) public EmptyView mAuthorEmptyView;

    @BindView(R.id.author_refresh_layout) public SmartRefreshLayout mAuthorSmartRefreshLayout;

    private FollowCategoryAdapter categoryAdapter;
    private FollowAuthorAdapter followAuthorAdapter;

    private FindMoreViewModel viewModel;

    public static FindMoreFragment newInstance() {
        return new FindMoreFragment();
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.follow_fragment_find_more_layout, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers registered in initData deliver only once the view lifecycle is started, which
        // comes after this method returns. So by the first callback, initViews has already created
        // the adapters they use.
        initData();
        initViews();
        requestInitialData();
    }

    @Override public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    private void initData() {
        initViewModel();
        observeData();
    }

    private void initViews() {
        initCategoryAdapter();
        initFollowAuthorAdapter();

        initCategoryRecycler();
        initRefreshLayout();
        initAuthorRecycler();

        initListeners();
    }

    private void initListeners() {
        // Tapping the main empty view retries the category request.
        mEmptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                requestInitialData();
            }
        });

        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onCategoryClick(position);
            }
        });

        followAuthorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onAuthorItemClick(adapter, view, position);
            }
        });

        followAuthorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onAuthorChildClick(adapter, view, position);
            }
        });
        // A load-more swipe asks the view model for the next page of authors. The finished state
        // of the footer is set later by finishRefresh.
        mAuthorSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout requestContext) {
                if(viewModel == null) {
                    return;
                }
                viewModel.loadAuthors();
            }
        });
    }

    private void onAuthorChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(viewModel == null) {
            return;
        }
        // Only taps on the follow button act; other child views of an item are ignored.
        if (view.getId() == R.id.follow_author_follow_button) {
            handleFollowClick(position);
        }
    }

    /**
     * An author who is already followed is not passed to followAuthor straight away. The user must
     * first confirm in showFollowDialog, whose OK button makes the same call. An author who is not
     * followed is passed to followAuthor at once.
     */
    private void handleFollowClick(int position) {
        AuthorInfo data = viewModel.getAuthor(position);
        final boolean authorFollowed = viewModel.isAuthorFollowed(data);
        if (authorFollowed) {
            showFollowDialog(data);
        } else {
            viewModel.followAuthor(data);
        }
    }

    private void onAuthorItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(viewModel != null) {
            final AuthorInfo author = viewModel.getAuthor(position);
            performItemClick(author);
        }
    }

    private void performItemClick(AuthorInfo author) {
        if(author == null) {
            return;
        }
        author.hasAuthorId();
    }

    /**
     * The selection is stored first, so that updateCategoryName and the tab redraw read the new
     * category before onTabChanged is called.
     */
    private void onCategoryClick(int position) {
        if(viewModel != null) {
            viewModel.selectCategory(position);
            updateCategoryName();
            notifyCategoryAdapter();
            viewModel.onTabChanged();
        }
    }

    /**
     * The provider is scoped to this fragment, so this instance is separate from the one
     * FindMoreActivity gets for itself.
     */
    private void initViewModel() {
        viewModel = (new ViewModelProvider(this,
                FollowInjection.createFollowFactory(getActivity().getApplication())))
                .get(FindMoreViewModel.class);
    }

    private void observeData() {
        observeCategories();
        observeAuthors();
    }

    /**
     * 请求数据
     */
    private void requestInitialData() {
        viewModel.loadCategories();
    }

    private void notifyCategoryAdapter() {
        // The redraw is posted to the category list's queue instead of running inside the click
        // callback. The null check covers a runnable that runs after the adapter field is gone.
        mAuthorCategoryRecycleView.post(new Runnable() {
            @Override
            public void run() {
                if(categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private synchronized void notifyAuthorAdapter() {
        followAuthorAdapter.notifyDataSetChanged();
    }

    /**
     * Posting to the author list makes notifyAuthorAdapter run later, on the main thread.
     */
    private synchronized void scheduleAuthorRefresh() {
        mAuthorRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyAuthorAdapter();
            }
        });
    }

    /**
     * With no authors loaded, the full network panel with a retry button replaces the list.
     * Otherwise a toast shows the message and the loaded authors stay visible.
     */
    private void showErrorMessage(String errorMessage) {
        if (viewModel.isAuthorListEmpty()) {
            showNetworkError(errorMessage);
        } else {
            String content = errorMessageOrDefault(errorMessage);
            Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null or empty message gives the no_netWork string; "timeout" is returned unchanged.
     */
    private String errorMessageOrDefault(String errorMessage) {
        return TextUtils.isEmpty(errorMessage) ? getString(R.string.no_netWork) : errorMessage;
    }

    /**
     * For page state, success shows the categories, error shows the main error panel, and empty is
     * treated as loading, starting the main shimmer.
     */
    private void observeCategories() {
        // 监听页面状态
        viewModel.getPageState().observe(getViewLifecycleOwner(), new Observer<EvderenResult<Object>>() {
                @Override public void onChanged(EvderenResult<Object> result) {
                    if (result == null) {
                        return;
                    }
                    result.dispatch(new EvderenResult.ResultCallback<Object>() {

                        @Override
                        public void onSuccess(Object data) {
                            onCategoriesLoaded();
                        }

                        @Override
                         public void onError(String errorMessage) {
                            showMainError(errorMessage);
                        }

                        @Override
                         public void onEmpty() {
                            showMainLoading();
                        }
                    });
                }
            });
    }

    /**
     * For follow state, empty means loading, which starts the author shimmer on the first page
     * only.
     */
    private void observeAuthors() {
        // 监听作者信息文章
        viewModel.getFollowState().observe(getViewLifecycleOwner(), new Observer<EvderenResult<Object>>() {
                @Override public void onChanged(EvderenResult<Object> result) {
                    if (result == null) {
                        return;
                    }
                    result.dispatch(new EvderenResult.ResultCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            onAuthorsLoaded();
                        }

                        @Override
                        public void onError(String errorMessage) {
                            onAuthorsError(errorMessage);
                        }

                        @Override
                        public void onEmpty() {
                            showAuthorLoading();
                        }
                    });
                }
            });
    }

    /**
     * Redraws the category adapter directly, whereas category taps post the redraw.
     */
    private void onCategoriesLoaded() {
        hideProgress();
        hideEmptyView();
        updateCategoryName();
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏空列表提示图
     */
    private void hideEmptyView() {
        mEmptyView.hide();
    }

    private void hideProgress() {
        mProgress.setVisibility(View.GONE);
        mProgress.stopShimmer();
    }

    /**
     * The shimmer is stopped and the empty view hidden before the list is refreshed, and the
     * footer is finished last.
     */
    private synchronized void onAuthorsLoaded() {
        mAuthorProgress.stopShimmer();
        mAuthorEmptyView.hide();
        refreshAuthors();
        finishRefresh();
    }

    /**
     * The no-data panel appears when the list is empty, but the adapter redraw and the load-more
     * toggle still run in both cases.
     */
    private synchronized void refreshAuthors() {
        if (viewModel.isAuthorListEmpty()) {
            showNoData();
        }
        scheduleAuthorRefresh();
        updateRefreshState();
    }

    /**
     * Like onAuthorsLoaded, this stops the shimmer and finishes the footer, so a failed page does
     * not leave the loading indicators running.
     */
    private void onAuthorsError(String errorMessage) {
        mAuthorProgress.stopShimmer();
        showErrorMessage(errorMessage);
        finishRefresh();
    }

    /**
     * reset clears the panel's earlier state before the network layout, button and tip are
     * applied. Tapping it hides the panel and retries loadAuthors.
     */
    private void showNetworkError(String errorMessage) {
        mAuthorEmptyView.reset();
        final String text = errorMessageOrDefault(errorMessage);
        mAuthorEmptyView.setImageResource(R.drawable.network_unavailable);
        mAuthorEmptyView.showNetworkLayout();
        final String buttonText = getString(R.string.flash_add_more_btn);
        mAuthorEmptyView.showButton();
        mAuthorEmptyView.setButtonText(buttonText);
        mAuthorEmptyView.setTipText(text);
        mAuthorEmptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
            @Override public void onEmptyViewClick() {
                hideEmptyView();
                if (viewModel != null) {
                    viewModel.loadAuthors();
                }
            }
        });
    }

    /**
     * 数据为空提示图
     */
    private void showNoData() {
        mAuthorEmptyView.reset();
        mAuthorEmptyView.setImageResource(R.drawable.ic_empty);
        mAuthorEmptyView.setTipText(getString(R.string.no_data_reminder));
        mAuthorEmptyView.show();
        mAuthorEmptyView.setOnEmptyViewClickListener(null);
    }

    private void updateRefreshState() {
        // Load-more stays enabled only while more pages remain.
        mAuthorSmartRefreshLayout.setEnableLoadMore(viewModel.hasMore());
    }

    /**
     * Both the refresh and the load-more states are ended, because the caller does not track which
     * gesture started the request.
     */
    private void finishRefresh() {
        mAuthorSmartRefreshLayout.finishRefresh();
        mAuthorSmartRefreshLayout.finishLoadMore();
    }

    /**
     * The button here retries the category request. hideProgress is called first, so the shimmer
     * does not sit over the panel.
     */
    private void showMainEmpty() {
        hideProgress();
        mEmptyView.reset();
        mEmptyView.showButton();
        mEmptyView.setButtonText(getString(R.string.flash_add_more_btn));
        mEmptyView.setOnEmptyViewClickListener(new EmptyView2.EmptyViewClickListener() {
            @Override
            public void onEmptyViewClick() {
                requestInitialData();
            }
        });
        mEmptyView.show();
    }

    /**
     * Later pages show no shimmer and rely on the refresh footer's own indicator.
     */
    private void showAuthorLoading() {
        if (viewModel.isFirstPage()) {
            mAuthorProgress.startShimmer();
            mAuthorEmptyView.hide();
        }
    }

    private void showMainLoading() {
        mProgress.setVisibility(View.VISIBLE);
        mProgress.startShimmer();
        hideEmptyView();
    }

    /**
     * The tip text is set after showMainEmpty, because that method calls reset on the view first.
     */
    private void showMainError(String errorMessage) {
        hideProgress();
        showMainEmpty();
        mEmptyView.setTipText(errorMessageOrDefault(errorMessage));
    }

    /**
     * 初始化分类adapter
     */
    private void initCategoryAdapter() {
        // The adapter is built over the list that the view model returns. Changes reach the screen
        // through notifyDataSetChanged.
        categoryAdapter = new FollowCategoryAdapter(viewModel.getCategories());
    }

    private void initFollowAuthorAdapter() {
        followAuthorAdapter =
                new FollowAuthorAdapter(viewModel.getAuthors(), FindMoreFragment.this);
    }

    private void initCategoryRecycler() {
        mAuthorCategoryRecycleView.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        mAuthorCategoryRecycleView.setAdapter(categoryAdapter);
    }

    private void initRefreshLayout() {
        mAuthorSmartRefreshLayout.setRefreshHeader(new SmartRefreshHeader(getContext()));
        mAuthorSmartRefreshLayout.setRefreshFooter(new SmartRefreshFooter(getContext()));
        // Pull-to-refresh is off, so the header never triggers a load; only the load-more footer
        // is used.
        mAuthorSmartRefreshLayout.setEnableRefresh(false);
    }

    private void initAuthorRecycler() {
        mAuthorRecyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        mAuthorRecyclerView.setAdapter(followAuthorAdapter);
    }

    /**
     * A null category, or one whose name is null or empty, gives "" so that the label is cleared.
     */
    private void updateCategoryName() {
        final Category category = viewModel.getSelectedCategory();
        final String categoryName = category != null && !TextUtils.isEmpty(category.category)
                ? category.category
                : "";
        mAuthorCategoryNameTv.setText(categoryName);
    }

    /**
     * A null author shows an empty name in the message and is still passed to followAuthor on OK.
     */
    private void showFollowDialog(AuthorInfo data) {
        new CustomDialogFragment.DialogBuilder().setMessage(
                getString(R.string.follow_dialog_dec, data != null ? data.authorName : ""))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.followAuthor(data);
                    }
                })
                .show(getChildFragmentManager());
    }
}
