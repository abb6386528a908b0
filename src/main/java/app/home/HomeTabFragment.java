/*
 * Home screen hosting a two-page pager (for-you and follow) with a tab strip, a tab-selection
 * report and a random-download button. The page fragments are built in the constructor. In
 * setupViews they are swapped for any instances the child fragment manager restored, so later
 * calls such as loadNewsId reach the fragments actually shown. A pending newsId set before
 * setupViews is forwarded there to the for-you page. handleTouch takes raw touch events and turns
 * off horizontal paging during drags that are more vertical than horizontal, until the gesture
 * ends.
 */
package app.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.video.R;

import app.download.multi.RandomVideosDownloadDialog;
import app.lazy.SourceFragment;
import app.report.event.UserActionEvents;
import app.ui.binding.FragmentHomePagerVideoBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends SourceFragment {
    /**
     * Tab positions of the home pager.
     */
    public @interface TabIndex {
        /**
         * Each value is both the index into pages and the pager position, and must match the order
         * in which the constructor adds fragments.
         */
        int FOR_YOU = 0;
        int FOLLOW = 1;
    }

    /**
     * Tab labels indexed by pager position in onConfigureTab; its length must cover every page.
     */
    private String[] tabTitles = new String[]{"ForYou", "Follow"};
    private FragmentHomePagerVideoBinding binding;
    private List<Fragment> pages = new ArrayList<>();
    private ForYouVideoFragment forYouFragment = new ForYouVideoFragment();
    private FollowVideoFragment followFragment = new FollowVideoFragment();
    /**
     * Read only in setupViews, so a value set after the view is set up takes effect the next time
     * setupViews runs.
     */
    private String pendingNewsId;

    public HomeTabFragment() {
        pages.add(forYouFragment);
        pages.add(followFragment);
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = FragmentHomePagerVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_pager_video;
    }

    private void setupViews() {
        // FragmentStateAdapter tags each page it adds as "f" plus the item id, which defaults to
        // the position, so after recreation the restored instances are found under f0 and f1 and
        // replace the ones built in the constructor.
        Fragment restoredForYou = getChildFragmentManager().findFragmentByTag("f" + TabIndex.FOR_YOU);
        if (restoredForYou instanceof ForYouVideoFragment) {
            forYouFragment = (ForYouVideoFragment) restoredForYou;
            pages.set(TabIndex.FOR_YOU, restoredForYou);
        }
        Fragment restoredFollow = getChildFragmentManager().findFragmentByTag("f" + TabIndex.FOLLOW);
        if (restoredFollow instanceof FollowVideoFragment) {
            followFragment = (FollowVideoFragment) restoredFollow;
            pages.set(TabIndex.FOLLOW, restoredFollow);
        }

        // Done after the restore step so the id lands on the for-you instance the pager will
        // actually show.
        if (!TextUtils.isEmpty(pendingNewsId)) {
            forYouFragment.setLastNewsId(pendingNewsId);
        }

        // Create view pager adapter
        binding.vpHome.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });

        // Attach tab layout to view pager
        new com.google.android.material.tabs.TabLayoutMediator(binding.tabLayout, binding.vpHome,
            new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab,
                              int position) {
                    tab.setText(tabTitles[position]);
                }
            }).attach();
        // Add on-page-change-listener
        binding.vpHome.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 report nothing.
                switch (position) {
                    case 0:
                        UserActionEvents.reportHomeTabClick("ForYou");
                        break;
                    case 1:
                        UserActionEvents.reportHomeTabClick("Follow");
                        break;
                }
            }
        });
        binding.ivRandomDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RandomVideosDownloadDialog().show(getChildFragmentManager(), RandomVideosDownloadDialog.TAG);
            }
        });
    }

    private int downX;
    private int downY;

    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getX();
                int moveY = (int) event.getY();
                // Example: down at (100, 100), move to (110, 160): 10 < 60, so pager swiping is
                // turned off and the vertical drag stays with the page. Equal distances leave it
                // on. Once off, it stays off for the rest of the gesture.
                if (Math.abs(moveX - downX) < Math.abs(moveY - downY)) {
                    binding.vpHome.setUserInputEnabled(false);
                }
                break;
            // Cancel and up reset the down point and re-enable swiping, so the lock never carries
            // into the next gesture.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                downX = 0;
                downY = 0;
                binding.vpHome.setUserInputEnabled(true);
                break;
        }
        // Reports every event as handled, whatever its action.
        return true;
    }

    public void loadNewsId(String newsId) {
        // Delegates to the for-you page whichever tab is currently selected.
        if (forYouFragment != null) {
            forYouFragment.loadByNewsId(newsId);
        }
    }

    @Override
    public String getCurrentPageSource() {
        return super.getCurrentPageSource();
    }

    public void setPendingNewsId(String newsId) {
        this.pendingNewsId = newsId;
    }

    @Override
    public String getCurrentRouteSource() {
        return "L7";
    }
}
