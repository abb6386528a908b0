/*
 * Exercises the author page under Robolectric against the in-process backend. The first test opens
 * the page from a feed author's avatar, follows the author, opens a video from the author's grid
 * into the author pager and opens another author page from there. The other tests cover a rejected
 * token, a follow the server refuses, and backing out of the pager at once. Each test gets a fresh
 * backend and device before it and has its local account cleared after it. Activities are chained
 * with started(), which reads the next intent from the current activity's shadow, and follower
 * counts are checked against the server through FollowTestSupport.
 */
package com.torsalio.video.app.author;

import static app.follow.FollowTestSupport.row;
import static app.follow.FollowTestSupport.serverFollowers;
import static app.follow.FollowTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.app.author.play.AuthorVideoDecorationActivity;
import com.torsalio.video.app.author.video.AuthorVideosFragment;
import com.torsalio.video.modules.home.MainActivity;
import com.velvirio.kernel.model.BaseAuthorInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.account.AccountFactory;
import app.account.common.AccountRepository;
import app.author.pager.AuthorPagerVideoFragment;
import app.follow.FollowTestSupport;
import app.home.ForYouVideoFragment;
import app.testing.Fragments;
import app.trace.source.SourceBean;
import app.util.FormatUtils;
import java.time.Duration;
import backend.BackendServer;
import org.greenrobot.eventbus.EventBus;
import video.event.AuthorInfoEvent;

/** U8: a feed author's page (E69), follow (E3) and the author's videos (E1) opening the author pager. */
@RunWith(RobolectricTestRunner.class)
public class AuthorPageTest {

  @Before
  public void backend() {
    FollowTestSupport.freshBackendAndDevice();
  }

  @After
  public void logout() throws InterruptedException {
    // The join makes the account cleanup finish before the next test's setup runs.
    Thread t = new Thread(() -> AccountFactory.createRepository().clearLocalAccount());   // Room refuses the main thread
    t.start();
    t.join();
  }

  static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
    // Delegates to the shared fragment finder.
    return Fragments.find(fm, type);
  }

  /** The next activity the given one started, of the expected class. */
  static Intent started(Activity from, Class<?> expected) {
    Intent intent;
    // Each call consumes the recorded intents it reads, skipping those for other classes, so a
    // second lookup for the same activity needs a new start.
    while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
      if (expected.getName().equals(intent.getComponent().getClassName())) {
        return intent;
      }
    }
    // Reached once the queue is empty without a match.
    throw new AssertionError(expected.getSimpleName() + " was not started");
  }

  @Test
  public void feedAuthorOpensTheirPageWhereFollowCountsAndVideosOpenThePager() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // A one-element array lets the lambda below store the fragment it finds while staying
    // effectively final.
    ForYouVideoFragment[] forYou = new ForYouVideoFragment[1];
    // The wait also needs row 0 laid out, because row() reads that view holder to reach the
    // avatar.
    waitFor("first feed page", () -> (forYou[0] = find(main.getSupportFragmentManager(), ForYouVideoFragment.class)) != null
        && forYou[0].adapter.getData().size() > 0
        && ((RecyclerView) forYou[0].vp_video.getChildAt(0)).findViewHolderForAdapterPosition(0) != null);
    // The author is read from the feed item before the tap so the page can be compared with it.
    BaseAuthorInfo feedAuthor = forYou[0].adapter.getData().get(0).news().authorInfo;
    row((RecyclerView) forYou[0].vp_video.getChildAt(0), 0).findViewById(R.id.siv_author_header).performClick();

    AuthorDetailActivity page = Robolectric.buildActivity(AuthorDetailActivity.class,
        started(main, AuthorDetailActivity.class)).setup().get();
    assertFalse("the page has its author", page.isFinishing());
    String authorId = feedAuthor.authorId;
    // Server-side baseline; the follow must raise it by exactly one.
    int followers = serverFollowers(authorId);
    // the feed's own count shows at once; the follow is tapped once E69 has answered, as its answer overwrites the author
    AuthorDetailViewModel model = new ViewModelProvider(page).get(AuthorDetailViewModel.class);
    // Waits for detail state 2 and for the header to show the server's count as formatted by
    // FormatUtils.
    waitFor("header from E69", () -> model.getDetailLiveData().getValue().state == 2
        && FormatUtils.formatCount(followers).equals(page.tv_followers.getText().toString()));
    assertEquals(feedAuthor.authorName, page.tv_author_name.getText().toString());
    assertEquals("FOLLOW", page.tv_follow.getText().toString());

    // After the tap both the server count and the button label must change.
    page.tv_follow.performClick();
    waitFor("follow on the server", () -> serverFollowers(authorId) == followers + 1
        && "Following".contentEquals(page.tv_follow.getText()));
    assertEquals(FormatUtils.formatCount(followers + 1), page.tv_followers.getText().toString());

    AuthorVideosFragment grid = (AuthorVideosFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    // The expected number of videos comes from the server's articleCount for this author.
    int videos = app.follow.FollowTestSupport.serverAuthor(authorId).getIntValue("articleCount");
    // Row 1 must be laid out as well, because it is the one tapped next.
    waitFor("the author's videos", () -> grid.rv_videos.getAdapter().getItemCount() == videos
        && grid.rv_videos.findViewHolderForAdapterPosition(1) != null);
    // Tapping the second video means the pager should open at item 1.
    row(grid.rv_videos, 1).performClick();

    AuthorVideoDecorationActivity player = Robolectric.buildActivity(AuthorVideoDecorationActivity.class,
        started(page, AuthorVideoDecorationActivity.class)).setup().get();
    AuthorPagerVideoFragment pager = find(player.getSupportFragmentManager(), AuthorPagerVideoFragment.class);
    waitFor("pager at the tapped video", () -> pager != null && pager.adapter.getData().size() == videos
        && pager.vp_video.getCurrentItem() == 1);
    // Every item in the pager must belong to the same author.
    for (int i = 0; i < videos; i++) {
      assertEquals(authorId, pager.adapter.getData().get(i).news().authorInfo.authorId);
    }

    // the author's avatar in the pager opens another page of theirs while the first one is still open
    RecyclerView pages = (RecyclerView) pager.vp_video.getChildAt(0);
    waitFor("pager page laid out", () -> pages.findViewHolderForAdapterPosition(1) != null);
    // Taps the avatar on the pager's current page.
    row(pages, 1).findViewById(R.id.siv_author_header).performClick();
    AuthorDetailActivity again = Robolectric.buildActivity(AuthorDetailActivity.class,
        started(player, AuthorDetailActivity.class)).setup().get();
    assertFalse(again.isFinishing());
    // The second page shows the same author as the feed item.
    assertEquals(feedAuthor.authorName, again.tv_author_name.getText().toString());
  }

  @Test
  public void aRejectedTokenLeavesFollowAndVideosUndone() throws Exception {
    AccountRepository account = AccountFactory.createRepository();
    account.silentRegister("authorpage" + System.nanoTime() % 100000, new SourceBean()).blockingFirst();
    account.fetchUserInfo().blockingFirst();
    // The local account and its token survive; only the server side is reset.
    FollowTestSupport.freshBackendAndDevice();   // the server forgets the account: its token now gets 5658
    // Baseline that the refused follow must leave unchanged.
    int followers = serverFollowers("300102");
    BaseAuthorInfo kofi = new BaseAuthorInfo();
    kofi.authorId = "300102";
    kofi.authorName = "Kofi Beats";
    // Posted sticky so the activity built afterwards still receives it on registering.
    EventBus.getDefault().postSticky(new AuthorInfoEvent(kofi));   // as MyFollowFragment hands an author on

    AuthorDetailActivity page = Robolectric.buildActivity(AuthorDetailActivity.class).setup().get();
    AuthorVideosFragment grid = (AuthorVideosFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    // The refused video request shows the grid's error tip and leaves it empty.
    waitFor("videos refused", () -> grid.exception_tip_view.getVisibility() == View.VISIBLE);
    assertEquals(0, grid.rv_videos.getAdapter().getItemCount());

    page.tv_follow.performClick();
    // Waits until the relation-action path has been requested and the follow button is visible
    // again.
    waitFor("follow answered", () -> BackendServer.stats().containsKey("path:/s/relation/action")
        && page.tv_follow.getVisibility() == View.VISIBLE);
    assertEquals("FOLLOW", page.tv_follow.getText().toString());
    // With the author's detail not loaded, the follower count shows the "--" placeholder.
    assertEquals("--", page.tv_followers.getText().toString());
    assertEquals(followers, serverFollowers("300102"));
  }

  @Test
  public void aFollowTheServerRefusesLeavesTheAuthorUnfollowed() throws Exception {
    BaseAuthorInfo gone = new BaseAuthorInfo();
    gone.authorId = "309999";   // an author the server no longer has: it answers 4004
    gone.authorName = "Gone";
    EventBus.getDefault().postSticky(new AuthorInfoEvent(gone));
    AuthorDetailActivity page = Robolectric.buildActivity(AuthorDetailActivity.class).setup().get();
    AuthorDetailViewModel model = new ViewModelProvider(page).get(AuthorDetailViewModel.class);

    page.tv_follow.performClick();
    // Type 0 is treated as no answer yet; the refusal must then leave type 2.
    waitFor("follow answered", () -> model.getFollowLiveData().getValue().getType() != 0);
    assertEquals(2, model.getFollowLiveData().getValue().getType());
    assertEquals("FOLLOW", page.tv_follow.getText().toString());
  }

  @Test
  public void goingBackFromThePagerAtOnceLeavesTheAuthorPageWorking() throws Exception {
    BaseAuthorInfo kofi = new BaseAuthorInfo();
    kofi.authorId = "300102";
    EventBus.getDefault().postSticky(new AuthorInfoEvent(kofi));
    AuthorDetailActivity page = Robolectric.buildActivity(AuthorDetailActivity.class).setup().get();
    AuthorVideosFragment grid = (AuthorVideosFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    waitFor("the author's videos", () -> grid.rv_videos.findViewHolderForAdapterPosition(1) != null);
    row(grid.rv_videos, 1).performClick();

    ActivityController<AuthorVideoDecorationActivity> player = Robolectric.buildActivity(
        AuthorVideoDecorationActivity.class, started(page, AuthorVideoDecorationActivity.class)).setup();
    player.get().getOnBackPressedDispatcher().onBackPressed();   // before the pager's 500 ms scroll
    // The player is driven through its remaining lifecycle right after the back press, so its
    // pending scroll fires with the activity already gone.
    player.pause().stop().destroy();
    // 600 ms of looper time runs past the pager's 500 ms scroll.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

    Thread.sleep(700);   // the grid's tap guard reads the real clock
    row(grid.rv_videos, 1).performClick();
    // The second tap starting the player again shows the grid still reacts.
    started(page, AuthorVideoDecorationActivity.class);
    AuthorDetailViewModel model = new ViewModelProvider(page).get(AuthorDetailViewModel.class);
    // The page still loads its header and a follow still reaches the server after the destroyed
    // player.
    waitFor("header from E69", () -> model.getDetailLiveData().getValue().state == 2);
    int followers = serverFollowers("300102");
    page.tv_follow.performClick();
    waitFor("follow on the server", () -> serverFollowers("300102") == followers + 1);
  }
}
