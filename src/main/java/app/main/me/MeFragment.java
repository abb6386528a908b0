/*
 * Shows the user's header (name and avatar) above a two-tab pager of favorited and downloaded
 * videos, with login, profile editing and a sidebar action. Each new view runs initViewModel and
 * then bindListeners. The header is redrawn by refreshUserInfo whenever the page becomes visible,
 * and when the view model posts a login result with index 2. Scrolling the app bar fades in the
 * small title avatar, and sidebar clicks go to a host activity that implements ActionCallback.
 */
package app.main.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torsalio.video.R;
import com.torsalio.video.app._main.me.MeViewModel;
import com.torsalio.video.app._main.me.download.MeDownloadVideoListFragment;
import com.torsalio.video.app._main.me.favor.FavorVideosFragment;
import com.torsalio.video.modules.account.personal.profile.EditProfileActivity;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

import app.download.DownloadListener;
import app.lazy.SourceFragment;
import app.report.event.UserActionEvents;
import app.account.data.model.Account2;
import app.account.common.TaggedValue;
import app.core.context.AppHolder;
import app.ui.binding.MainMeContentBinding;
import app.util2.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends SourceFragment implements DownloadListener {
    /**
     * Valid only between onCreateView and onDestroyView, so every listener and observer that
     * touches it must belong to the current view.
     */
    private MainMeContentBinding binding;
    public static final String TAG = "MeFragment";
    private MeViewModel viewModel;
    /**
     * Set in onAttach only when the host activity implements ActionCallback and left null
     * otherwise, which is why the sidebar click checks it before calling.
     */
    private ActionCallback callback;

    /**
     * Indexed by pager position for both the tab labels and the tab-click report, so index 0 must
     * stay the favorited tab and index 1 the downloaded tab.
     */
    private String[] tabTitles = new String[]{
            "Favorited",
            "Downloaded",
    };
    /**
     * Their order must match tabTitles and TabType; the pager creates a new instance for each position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FavorVideosFragment favorFragment = new FavorVideosFragment();
    private MeDownloadVideoListFragment downloadFragment = new MeDownloadVideoListFragment();

    public MeFragment() {
        fragments.add(favorFragment);
        fragments.add(downloadFragment);
    }

    /**
     * Runs on every onViewCreated, so each new view gets its own listeners on the header buttons,
     * the pager, the tabs and the app bar.
     */
    private void bindListeners() {
        binding.ivSidebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null)
                    callback.onActionRequested();
            }
        });

        // The adapter follows this fragment's lifecycle, and its page count comes from
        // fragments.size(), which is two after the constructor.
        binding.vpMe.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // This returns a new instance for each position, matching the order of fragments.
                return position == TabType.TAB_FAVORITED
                        ? new FavorVideosFragment() : new MeDownloadVideoListFragment();
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // Attached only after the adapter is set, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter yet.
        new TabLayoutMediator(binding.tabLayout, binding.vpMe, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        }).attach();

        binding.vpMe.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case TabType.TAB_FAVORITED:
                        UserActionEvents.reportMeTabClick(tabTitles[TabType.TAB_FAVORITED]);
                        break;
                    case TabType.TAB_DOWNLOADED:
                        UserActionEvents.reportMeTabClick(tabTitles[TabType.TAB_DOWNLOADED]);
                        break;
                }
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener((layout, i) -> {
            onAppBarOffsetChanged(layout, i);
        });

        binding.tvProfileEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent toProfileEdit = new Intent(getActivity(), EditProfileActivity.class);
                startActivity(toProfileEdit);
            }
        });

        binding.tvLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The loading state is dismissed by the login result observer in initViewModel for
                // index 2 or 3; any other index leaves it showing.
                showLoading2();
                viewModel.login(getActivity(),sourceBean);
            }
        });
    }




    /**
     * The factory builds a MeViewModel with no arguments, and ViewModelProvider returns the
     * instance already held in this fragment's store if there is one. Both the lifecycle observer
     * and the result observer are tied to the view lifecycle, so they follow each new view.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MeViewModel();
            }
        }).get(MeViewModel.class);

        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        viewModel.getLoginResultLiveData().observe(getViewLifecycleOwner(), new Observer<TaggedValue<Account2, Boolean>>() {
            @Override
            public void onChanged(TaggedValue<Account2, Boolean> taggedValue) {
                // both states end the loading; state 2 also reloads the shown account
                switch (taggedValue.index) {
                    case 2:
                        dismissLoading();
                        refreshUserInfo();
                        break;
                    case 3:
                        dismissLoading();
                        break;
                }
            }
        });
    }

    /**
     * verticalOffset is 0 with the bar expanded and goes negative while it collapses. A zero range
     * returns early, which also avoids dividing by zero below. With a 300 px range and 20dp = 60
     * px: offset -45 gives alpha 0, offset -150 gives 0.5, offset -300 gives 1, and just past -60
     * the alpha jumps from 0 to about 0.2.
     */
    private void onAppBarOffsetChanged(AppBarLayout layout, int verticalOffset) {
        int totalScrollRange = layout.getTotalScrollRange();
        if (totalScrollRange == 0) {
            return;
        }
        int absVerticalOffset = Math.abs(verticalOffset);
        int maxVerticalOffset = DensityUtils.dpToPx(AppHolder.getAppContext(), 20);

        // the title avatar stays hidden for the first 20dp of scrolling
        float alpha = absVerticalOffset <= maxVerticalOffset ? 0f : absVerticalOffset * 1.0f / totalScrollRange;
        binding.sivTitleHeader.setAlpha(alpha);

    }


    /**
     * A null account or a null profile falls back to the anonymous header, which also keeps
     * bindUserInfo from reading a null profile.
     */
    private void refreshUserInfo() {
        Account2 account = viewModel.getCurrentAccount();
        if (account != null && account.profile != null)
            bindUserInfo(account);
        else
            showAnonymousUser();
    }

    private void bindUserInfo(@NonNull Account2 account) {
        // Logged-in state: the reverse of the visibility toggles in showAnonymousUser.
        binding.tvLogin.setVisibility(View.GONE);
        binding.tvProfileEdit.setVisibility(View.VISIBLE);
        binding.tvAuthorName.setText(account.profile.userName);
        String avatar = account.profile.headPortrait;
        // An avatar URL containing "default_avatar" counts as no avatar and uses the local
        // drawables. A usable local copy of the head image is preferred; otherwise the remote
        // avatar loads with placeholders.
        if (!TextUtils.isEmpty(avatar) && !avatar.contains("default_avatar")) {
            String middleAvatar = account.profile.localHeadPath;
            if (!TextUtils.isEmpty(middleAvatar) && !middleAvatar.contains("default_avatar")) {
                Glide.with(this).load(middleAvatar).into(binding.sivHeader);
                Glide.with(this).load(middleAvatar).into(binding.sivTitleHeader);
            } else {
                // DATA keeps the downloaded source data in the disk cache. On a load error the
                // large header falls back to the big default icon and the title avatar to the
                // small one.
                Glide.with(this).load(avatar)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.drawable.user_icon_default_big)
                        .into(binding.sivHeader);
                Glide.with(this).load(avatar)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.drawable.user_icon_default)
                        .into(binding.sivTitleHeader);
            }
        } else {
            binding.sivHeader.setImageResource(R.drawable.user_icon_default_big);
            binding.sivTitleHeader.setImageResource(R.drawable.user_icon_default);
        }
    }

    private void showAnonymousUser() {
        // Also shown when an account exists but has no profile.
        binding.tvAuthorName.setText("Anonymous");
        binding.sivHeader.setImageResource(R.drawable.user_icon_default_big);
        binding.sivTitleHeader.setImageResource(R.drawable.user_icon_default);

        binding.tvLogin.setVisibility(View.VISIBLE);
        binding.tvProfileEdit.setVisibility(View.GONE);
    }

    @Override
    public void onVisible(boolean first, boolean queued) {
        // Refreshes on every visibility, first or not, so the header follows account changes made
        // while the page was hidden.
        super.onVisible(first, queued);
        refreshUserInfo();
    }


    @Override
    public void onComplete() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public String getCurrentPageSource() {
        return "acc_center_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "A4";
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ActionCallback)
            this.callback = (ActionCallback) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MainMeContentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references because the fragment can outlive its view; the next
        // onCreateView rebuilds binding.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is already set by onCreateView here, and both steps run again for each new view
        // against its new lifecycle owner.
        initViewModel();
        bindListeners();
    }

    public interface ActionCallback {
        void onActionRequested();
    }


    // positions of the pager's tabs
    public @interface TabType {
        /**
         * Must equal the index of its title in tabTitles; createFragment builds the favorites page
         * only for this position and the downloads page for any other.
         */
        int TAB_FAVORITED = 0;
        int TAB_DOWNLOADED = 1;
    }


}
