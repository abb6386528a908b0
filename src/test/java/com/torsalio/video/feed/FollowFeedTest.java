/*
 * Robolectric tests for the home screen's Follow tab, run against a local backend that is
 * restarted before each test so the device has no account there. The @Before method clears the
 * stored account, empties the silent-login cache, tears down the account manager, opens
 * MainActivity and waits for the home tab strip. Each test then selects tabs and waits on fragment
 * state. Feed requests are counted from the backend's per-path statistics, so each assertion
 * compares a count taken before an action with the count taken after it.
 */
package com.torsalio.video.feed;

import static com.torsalio.video.feed.FeedTestSupport.await;
import static com.torsalio.video.feed.FeedTestSupport.find;
import static com.torsalio.video.feed.FeedTestSupport.page;
import static com.torsalio.video.feed.FeedTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.torsalio.video.R;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.login.view.SilentLoginFragment;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import app.account.AccountFactory;
import app.account.common.AccountRepository;
import app.home.FollowVideoFragment;
import app.home.ForYouVideoFragment;
import app.home.HomeTabFragment;
import app.silent.SilentLoginCache;
import app.trace.source.SourceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

import backend.BackendServer;

/** U3: the Follow tab behind the login gate, its "no follows" tip and the feed of followed authors. */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedTest {

    private MainActivity activity;
    /**
     * Tab strip inside the home fragment; the tests use index 0 for the For You feed and index 1
     * for the Follow feed.
     */
    private TabLayout homeTabs;

    @Before
    public void signedOutHome() throws Exception {
        BackendServer.stop();      // fresh server: this device has no account there
        BackendServer.start();
        // The account singletons outlive Robolectric's per-test reset: start signed out.
        Executors.newSingleThreadExecutor().submit(() -> {
            // The clear runs on its own thread and get() blocks until it ends, so the account is
            // gone before the activity opens; get() also rethrows any failure from it.
            AccountFactory.createRepository().clearLocalAccount();
            return null;
        }).get();
        // Passing null empties the cached silent-login data as well as the cleared account.
        SilentLoginCache.getInstance().setBeans(null);
        AccountFactory.getAccountManager().destroy();
        activity = FeedTestSupport.openMainActivity();
        // Both the fragment and its view must exist, because the tab layout is looked up inside
        // that view on the next line.
        await("home tabs", () -> find(activity, HomeTabFragment.class) != null
                && find(activity, HomeTabFragment.class).getView() != null);
        homeTabs = find(activity, HomeTabFragment.class).getView().findViewById(R.id.tab_layout);
    }

    /**
     * A path the backend never saw has no stats entry, so null reads as zero instead of failing on
     * unboxing.
     */
    private static long followFeedCalls() {
        Long n = BackendServer.stats().get("path:/meow/follow/feed");
        return n == null ? 0 : n;
    }

    /**
     * Null while no fragment is attached under the dialog's tag; the tests read that both as "not
     * shown" and as "closed".
     */
    private Fragment loginDialog() {
        return activity.getSupportFragmentManager().findFragmentByTag(SilentLoginFragment.TAG);
    }

    @Test
    public void loggedInFollowTabShowsOnlyFollowedAuthorsVideos() throws Exception {
        AccountRepository repository = AccountFactory.createRepository();   // the app's own sign-up (E31, E29)
        // The nanoTime remainder gives a suffix of up to five digits, e.g. a reading ending in
        // 123456789 gives "fan56789". Both calls block, so the account is signed in before the
        // Follow tab opens.
        repository.silentRegister("fan" + System.nanoTime() % 100000, new SourceBean()).blockingFirst();
        repository.fetchUserInfo().blockingFirst();
        ForYouVideoFragment forYou = find(activity, ForYouVideoFragment.class);
        await("For You page", () -> forYou.adapter.getData().size() > 0 && page(forYou, 0) != null);

        homeTabs.getTabAt(1).select();
        String noFollows = activity.getString(R.string.tip_no_follow_video);
        // The new account follows nobody, so a signed-in user should see the no-follows tip
        // instead of the login dialog.
        await("no-follows tip", () -> find(activity, FollowVideoFragment.class) != null
                && shows(find(activity, FollowVideoFragment.class).exception_tip_view, noFollows));   // code 24003
        assertNull(loginDialog());
        // Kept so this same fragment instance can be refreshed after the author is followed.
        FollowVideoFragment follow = find(activity, FollowVideoFragment.class);

        homeTabs.getTabAt(0).select();
        // This author is the one followed below, and every Follow-feed item is later checked
        // against it.
        String authorId = forYou.adapter.getData().get(0).news().authorInfo.authorId;
        // After switching back, page 0 may not be laid out yet, so it is awaited before the click.
        await("For You page again", () -> page(forYou, 0) != null);
        page(forYou, 0).findViewById(R.id.tv_title_follow).performClick();
        await("followed", () -> forYou.adapter.getData().get(0).news().authorInfo.isFollow());

        homeTabs.getTabAt(1).select();
        // A forced refresh is needed because the fragment has already shown its empty result from
        // before the follow.
        follow.refresh_layout.autoRefresh();
        await("follow feed", () -> follow.adapter.getData().size() > 0);
        for (NewsFeedBean item : follow.adapter.getData()) {
            assertEquals(authorId, item.news().authorInfo.authorId);
        }
    }

    @Test
    public void loggingInAtTheFollowGateLoadsTheFeedEvenAfterAGarbageCollection() throws Exception {
        long calls = followFeedCalls();
        homeTabs.getTabAt(1).select();
        await("login dialog", () -> loginDialog() != null && loginDialog().getView() != null);
        // The loop ends only once the collector has cleared this weakly held object, so at least
        // one collection has run while the dialog is open and before the login is submitted.
        WeakReference<Object> throwAway = new WeakReference<>(new Object());
        while (throwAway.get() != null) {
            System.gc();
        }
        ((EditText) loginDialog().getView().findViewById(R.id.silent_nickname_edit)).setText("gate" + System.nanoTime() % 100000);
        // The wait that follows requires the backend count to rise, which shows the feed was
        // requested after the login completed.
        loginDialog().getView().findViewById(R.id.silent_submit).performClick();
        await("follow feed asked for", () -> followFeedCalls() > calls);
        String noFollows = activity.getString(R.string.tip_no_follow_video);
        // The account made at the gate follows nobody, so the feed ends in the no-follows tip.
        await("no-follows tip", () -> shows(find(activity, FollowVideoFragment.class).exception_tip_view, noFollows));
    }

    @Test
    public void loggedOutFollowTabAsksForLoginAndLoadsNothingWhenCancelled() throws Exception {
        long calls = followFeedCalls();
        homeTabs.getTabAt(1).select();
        await("login dialog", () -> loginDialog() != null && loginDialog().getView() != null);
        // Opening the login gate while signed out must not reach the Follow-feed endpoint.
        assertEquals(calls, followFeedCalls());

        // After cancelling, the counts taken before and after must still match, and the adapter
        // must stay empty.
        loginDialog().getView().findViewById(R.id.silent_cancle).performClick();
        await("dialog closed", () -> loginDialog() == null);
        FollowVideoFragment follow = find(activity, FollowVideoFragment.class);
        assertEquals(calls, followFeedCalls());
        assertTrue(follow.adapter.getData().isEmpty());
    }
}
