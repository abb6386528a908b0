/*
 * Shows an author's profile: avatar, name, follower count and a follow button, both in the
 * collapsing header and in the title bar, with the author's videos below in an
 * AuthorVideosFragment. The author object comes from a sticky AuthorInfoEvent that is picked up
 * when the activity registers with the event bus in onCreate; without that event the page closes.
 * AuthorDetailViewModel is built around the same object. It reloads details on every resume and on
 * each RefreshRetryEvent and runs follow requests, and two LiveData observers turn its results
 * into redraws and loading spinners. Scrolling the app bar fades in the title-bar copies.
 */
package com.torsalio.video.app.author;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.torsalio.video.R;
import com.torsalio.video.app.author.video.AuthorVideosFragment;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.net.data.CommonParams;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.api.result.EvderenResult;
import com.lib.ui.statusbar.StatusBarHelper;
import app.author.AuthorCloseListener;
import app.author.model.VideoItemType;
import app.follow.author.model.AuthorInfo;
import app.report.event.FeedEvents;
import app.ui.dialog2.CustomDialogFragment;
import app.util.FormatUtils;
import app.util2.DensityUtils;

import video.event.AuthorInfoEvent;
import video.event.RefreshRetryEvent;

import org.greenrobot.eventbus.Subscribe;

public class AuthorDetailActivity extends BaseActivity {
    public static final String TAG = "AuthorDetailActivity";
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.siv_title_header)
    public ShapedImageView siv_title_header;
    @BindView(R.id.tv_title_follow)
    public TextView tv_title_follow;
    @BindView(R.id.iv_title_loading)
    public ImageView iv_title_loading;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout app_bar_layout;
    @BindView(R.id.siv_header)
    public ShapedImageView siv_header;
    @BindView(R.id.tv_author_name)
    public TextView tv_author_name;
    @BindView(R.id.tv_followers)
    public TextView tv_followers;
    @BindView(R.id.tv_follow)
    public TextView tv_follow;
    @BindView(R.id.iv_loading)
    public ImageView iv_loading;
    @BindView(R.id.fl_container)
    public FrameLayout fl_container;

    /**
     * Set once from the sticky event and then updated in place by updateAuthor; the same reference
     * is handed to the view model and to the videos fragment.
     */
    private BaseAuthorInfo author;
    private AuthorDetailViewModel viewModel;

    /**
     * Both follow buttons share this listener. A followed author needs confirmation in a dialog
     * before the unfollow request is sent, while an unfollowed author is followed at once. Each
     * request carries the page's trace data, and the click is reported in the same handler, not
     * from the result observer.
     */
    private View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (author == null) return;
            if (author.isFollow()) {
                CustomDialogFragment.DialogBuilder builder = new CustomDialogFragment.DialogBuilder();
                builder.setMessage(getString(R.string.follow_dialog_dec, author.authorName))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 0 = unfollow
                                viewModel.followAuthor(0, new CommonParams.Builder().setSourceBean(traceData).build());
                                FeedEvents.reportClickUnfollow(author.authorId, traceData);
                            }
                        })
                        .show(getSupportFragmentManager());
            } else {
                // 1 = follow
                viewModel.followAuthor(1, new CommonParams.Builder().setSourceBean(traceData).build());
                FeedEvents.reportClickFollow(null, author.authorId, traceData);
            }
        }
    };

    public void onBackButtonClicked(View v) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_detail;
    }

    @Override
    public String getCurrentPageSource() {
        return "pgc_detail_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "C0";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparent(this);
        ButterKnife.bind(this);

        // Registering delivers any pending sticky AuthorInfoEvent to onPostAuthorInfoEvent during
        // this call, and that is what sets author before the check below. Because registration
        // comes before the check, onDestroy must unregister even when the page finishes early.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);


        if (author == null) {//异常终止
            this.finish();
            return;
        }

        // observeViewModel, the listeners and the fragment all use author, so they can run only
        // after the check above.
        observeViewModel();
        bindListeners();
        // The first render uses only what the event carried; isInit makes a zero follower count
        // show as a placeholder until server data arrives.
        renderAuthorInfo(true);

        AuthorVideosFragment fragment = new AuthorVideosFragment(author);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add keeps a single videos fragment in the container.
        transaction.replace(R.id.fl_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so the bus stops holding this activity and
        // sending it events.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onPostAuthorInfoEvent(AuthorInfoEvent e) {
        // A page already showing its author leaves the event to the page being opened.
        if (author != null) {
            return;
        }
        this.author = e.getAuthorInfo();
        // Removing the sticky event stops it being handed again to a later registration.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so returning to the
        // page refreshes the name, avatar and counts.
        viewModel.loadAuthorDetail(author.authorId);
    }

    private void observeViewModel() {
        // ViewModelProvider returns the instance already in this activity's store if there is one,
        // so the factory, and the author it captures, is used only on first creation.
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new AuthorDetailViewModel(author);
            }
        }).get(AuthorDetailViewModel.class);

        viewModel.getDetailLiveData().observe(this, new Observer<EvderenResult<EvderenResponse<AuthorInfo>>>() {
            @Override
            public void onChanged(EvderenResult<EvderenResponse<AuthorInfo>> response) {
                if (response == null) return;
                // 2 = loaded successfully
                if (response.state == 2) {
                    // Other states are ignored. On success the server fields are copied into the
                    // shared author and the page is redrawn with isInit false, so a real count of
                    // zero is shown as a formatted number.
                    AuthorInfo info = response.data.getData();
                    updateAuthor(info);
                    renderAuthorInfo(false);
                }
            }
        });
        viewModel.getFollowLiveData().observe(this, new Observer<VideoItemType>() {
            @Override
            public void onChanged(VideoItemType videoListItemType) {
                // 0 = requesting, 1 = succeeded, 2 = failed
                switch (videoListItemType.getType()) {
                    case 0:
                        showLoading();
                        break;
                    case 1:
                        hideLoading();
                        // The style is read from the author object the view model was built
                        // around, as it stands when the success state arrives.
                        if (author.isFollow()) {
                            showFollowingStyle();
                        } else {
                            showFollowStyle();
                        }
                        break;
                    // A failure only removes the spinners; the button keeps whatever style it
                    // already had.
                    case 2:
                        hideLoading();
                        break;

                }
            }
        });
    }

    /**
     * Copies the fields in place instead of replacing the object, so every holder of the shared
     * reference sees the new values.
     */
    private void updateAuthor(AuthorInfo authorInfo) {
        if (author != null) {
            author.authorName = authorInfo.authorName;
            author.headPortrait = authorInfo.headPortrait;
            author.isFollowed = authorInfo.followed;
            author.followNumber = authorInfo.followNumber;
            author.articleCount = authorInfo.articleCount;
        }
    }

    private void onBackClick(View v) {
        this.finish();
    }

    private void bindListeners() {
        iv_back.setOnClickListener(new AuthorCloseListener(this));
        tv_title_follow.setOnClickListener(followClickListener);
        tv_follow.setOnClickListener(followClickListener);
        // Each offset change of the collapsing bar recomputes the title-bar alpha.
        app_bar_layout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
                updateTitleAlpha(appBarLayout, verticalOffset));
    }

    /**
     * Alpha stays 0 while the bar is within 20 dp of fully expanded, then follows the scrolled
     * fraction; with a scroll range of 600 px, an offset of -300 gives 0.5 and -600 gives 1.0. A
     * zero range returns early, which avoids dividing by zero.
     */
    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        final int scrollRange = appBarLayout.getTotalScrollRange();
        if (scrollRange == 0) return;
        int offset = Math.abs(verticalOffset);
        float alpha;
        if (offset <= DensityUtils.dp2px(this, 20.0F)) {
            alpha = 0;
        } else {
            alpha = (offset * 1.0f / scrollRange);
        }
        siv_title_header.setAlpha(alpha);
        tv_title_follow.setAlpha(alpha);
        iv_title_loading.setAlpha(alpha);
    }

    /**
     * Both loading images must have an AnimationDrawable background, or the casts throw. The
     * buttons are hidden with INVISIBLE, so they keep their space in the layout.
     */
    private void showLoading() {
        AnimationDrawable drawableTitle =
                (AnimationDrawable) iv_title_loading.getBackground();
        AnimationDrawable drawable =
                (AnimationDrawable) iv_loading.getBackground();

        iv_title_loading.setVisibility(View.VISIBLE);
        iv_loading.setVisibility(View.VISIBLE);
        tv_title_follow.setVisibility(View.INVISIBLE);
        tv_follow.setVisibility(View.INVISIBLE);

        drawable.start();
        drawableTitle.start();
    }

    /**
     * Exactly reverses showLoading and stops both animations.
     */
    private void hideLoading() {
        AnimationDrawable drawableTitle =
                (AnimationDrawable) iv_title_loading.getBackground();
        AnimationDrawable drawable =
                (AnimationDrawable) iv_loading.getBackground();

        iv_title_loading.setVisibility(View.INVISIBLE);
        iv_loading.setVisibility(View.INVISIBLE);
        tv_title_follow.setVisibility(View.VISIBLE);
        tv_follow.setVisibility(View.VISIBLE);

        drawable.stop();
        drawableTitle.stop();
    }

    /**
     * Applies the followed look to both buttons, using fixed English text.
     */
    private void showFollowingStyle() {
        tv_title_follow.setTextColor(getResources().getColor(R.color.pgc_title_following));
        tv_follow.setTextColor(getResources().getColor(R.color.pgc_following));
        tv_follow.setBackground(getResources().getDrawable(R.drawable.pgc_following));
        tv_title_follow.setText("Following");
        tv_follow.setText("Following");
    }

    /**
     * Applies the not-yet-followed look to both buttons, again with fixed text.
     */
    private void showFollowStyle() {
        tv_title_follow.setTextColor(getResources().getColor(R.color.pgc_title_follow));
        tv_follow.setTextColor(getResources().getColor(R.color.pgc_follow));
        tv_follow.setBackground(getResources().getDrawable(R.drawable.pgc_follow));
        tv_title_follow.setText("FOLLOW");
        tv_follow.setText("FOLLOW");
    }

    private void renderAuthorInfo(boolean isInit) {
        // Nothing is loaded for an empty URL, and any URL containing default_avatar uses the
        // bundled default icon instead of a network load.
        if (!TextUtils.isEmpty(author.headPortrait)) {
            if (author.headPortrait.contains("default_avatar")) {
                siv_title_header.setImageResource(R.drawable.user_icon_default);
                siv_header.setImageResource(R.drawable.user_icon_default);
            } else {
                com.bumptech.glide.Glide.with(this)
                        .load(author.headPortrait)
                        .into(siv_title_header);
                com.bumptech.glide.Glide.with(this)
                        .load(author.headPortrait)
                        .into(siv_header);
            }
        }

        if (author.isFollow()) {
            showFollowingStyle();
        } else {
            showFollowStyle();
        }
        tv_author_name.setText(author.authorName);
        // The placeholder shows only on the first render with a zero count; after a server load,
        // zero is formatted like any other count.
        if (isInit && author.followNumber == 0) {
            tv_followers.setText("--");
        } else {
            tv_followers.setText(FormatUtils.formatCount(author.followNumber));
        }
    }

    @Subscribe
    public void onManualRefreshEvent(RefreshRetryEvent e) {
        // The bus is registered before onCreate's author check, so this event can reach a page
        // that finished without creating a view model; the null check skips the reload in that
        // case.
        if (viewModel != null) {
            viewModel.loadAuthorDetail(author.authorId);
        }
    }
}
