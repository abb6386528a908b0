/*
 * Robolectric tests of the follow screens against the local backend. With no follows,
 * MyFollowActivity lists only a find-more row; openFindMore clicks it and builds FindMoreActivity
 * from the started intent. The main test follows an author, switches category, unfollows from my
 * follows after a confirmation, then searches. Other tests cover these cases: a sync conflict
 * taken as done, a failed unfollow undone, author paging, and a search that lists the author and
 * asks no second page. Request counts come from BackendServer.stats() path keys, and follower
 * totals from FollowTestSupport.serverFollowers.
 */
package app.follow;

import static app.follow.FollowTestSupport.row;
import static app.follow.FollowTestSupport.serverFollowers;
import static app.follow.FollowTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torsalio.video.R;
import com.torsalio.video.modules.follow.findmore.FindMoreActivity;
import com.torsalio.video.modules.follow.findmore.FindMoreFragment;
import com.torsalio.video.modules.follow.myfollow.MyFollowActivity;
import com.torsalio.video.modules.follow.search.FollowSearchAuthorActivity;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.net.helper.AppApiHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.country.CountryHelper;
import app.follow.author.model.AuthorInfo;
import app.trace.source.SourceBean;
import app.testing.Fragments;
import app.ui.dialog2.CustomDialogFragment;
import backend.BackendServer;
import follow.findmore.adapter.FollowAuthorAdapter;

/** U9: my follows (E71, follow.db, E72), find more through its row (E68, E66, E72) and search (E65) against the backend. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

  @Before
  public void backend() {
    FollowTestSupport.freshBackendAndDevice();
    // the country the app settles on at its start; the stored follows are kept per country
    CountryHelper.getInstance().selectCountryByCodes("NG", "en");
  }

  private static long searches() {
    // The stats map has no entry for a path never called, so null is turned into 0 before
    // unboxing.
    Long n = BackendServer.stats().get("path:/s/pgc/search");
    return n == null ? 0 : n;
  }

  @Test
  public void findMoreFollowShowsInMyFollowsAndSearchFindsAuthors() throws Exception {
    ActivityController<MyFollowActivity> mineController = Robolectric.buildActivity(MyFollowActivity.class).setup();
    MyFollowActivity mine = mineController.get();
    RecyclerView list = mine.findViewById(R.id.recycler_view);
    ActivityController<FindMoreActivity> findMoreController = openFindMore(mineController);
    FindMoreActivity findMore = findMoreController.get();
    FindMoreFragment fragment =
        (FindMoreFragment) findMore.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    RecyclerView authors = fragment.mAuthorRecyclerView;
    // Waits until the first category's single author is both counted and bound to a view holder,
    // so its row can be clicked.
    waitFor("authors of the first category", () -> authors.getAdapter().getItemCount() == 1
        && authors.findViewHolderForAdapterPosition(0) != null);
    // Three categories are listed, and the first, Comedy, is shown.
    assertEquals(3, fragment.mAuthorCategoryRecycleView.getAdapter().getItemCount());
    assertEquals("Comedy", fragment.mAuthorCategoryNameTv.getText().toString());
    AuthorInfo ada = ((FollowAuthorAdapter) authors.getAdapter()).getItem(0);
    assertEquals("Ada Laughs", ada.authorName);

    // The author's follower total on the server before the click; the follow must raise it by
    // exactly one.
    int before = serverFollowers("300101");
    row(authors, 0).findViewById(R.id.follow_author_follow_button).performClick();
    // Status 2 together with isFollowed is what the row reports once the follow is stored.
    waitFor("follow stored", () -> ada.authorLiveData.getValue() != null
        && ada.authorLiveData.getValue().status == 2 && ada.authorLiveData.getValue().isFollowed);
    assertEquals(before + 1, serverFollowers("300101"));

    // Clicking the second category reloads the author list with that category's two authors.
    row(fragment.mAuthorCategoryRecycleView, 1).performClick();
    waitFor("Music authors", () -> authors.getAdapter().getItemCount() == 2
        && "Kofi Beats".equals(((FollowAuthorAdapter) authors.getAdapter()).getItem(0).authorName));
    assertEquals("Music", fragment.mAuthorCategoryNameTv.getText().toString());

    // back in my follows she is listed; unfollowing (after the confirmation) drops her on the server and the list
    findMoreController.pause().stop();
    // Find more goes to the background and my follows comes back through restart and resume, as it
    // would after the user presses back.
    mineController.restart().resume();
    // Two rows: the find-more row at position 0 and the followed author at position 1.
    waitFor("my follows", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
    assertEquals("Ada Laughs", ((TextView) row(list, 1).findViewById(R.id.author_name)).getText().toString());
    row(list, 1).findViewById(R.id.follow_button).performClick();
    waitFor("confirmation", () -> dialog(mine) != null && dialog(mine).getView() != null);
    // The unfollow is sent only after the confirmation dialog's positive button, and the server
    // total returns to the starting value.
    dialog(mine).getView().findViewById(R.id.positive_btn).performClick();
    waitFor("unfollow on the server", () -> serverFollowers("300101") == before);
    ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoRefresh();
    waitFor("only the find-more row", () -> list.getAdapter().getItemCount() == 1);

    // search from find more: a keyword lists the matching author; an empty keyword sends nothing
    findMore.findViewById(R.id.search_author_cl).performClick();
    Intent started = shadowOf(findMore).getNextStartedActivity();
    assertEquals(FollowSearchAuthorActivity.class.getName(), started.getComponent().getClassName());
    FollowSearchAuthorActivity search =
        Robolectric.buildActivity(FollowSearchAuthorActivity.class, started).setup().get();
    search.mSearchEditText.setText("strings");
    // The keyword "strings" matches one author.
    search.mSearchTv.performClick();
    waitFor("search result", () -> search.mRecyclerView.getAdapter().getItemCount() == 1);
    long sent = searches();
    search.mSearchEditText.setText("");
    // Enter with an empty keyword must send no search: the count stays the same, the old result
    // stays listed and the search button is disabled.
    search.mSearchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    // A wait whose condition holds at once, placed before the request count is compared.
    waitFor("idle", () -> true);
    assertEquals(sent, searches());
    assertEquals(1, search.mRecyclerView.getAdapter().getItemCount());
    assertFalse(search.mSearchTv.isEnabled());
  }

  /** E72 is answered 7001 when the server already holds the asked state: the row is then done, not failed. */
  @Test
  public void aFollowTheServerAlreadyHasIsDoneAndAFailedUnfollowIsUndone() throws Exception {
    FindMoreFragment fragment = openFindMoreWithOneAuthor();
    RecyclerView authors = fragment.mAuthorRecyclerView;
    AuthorInfo ada = ((FollowAuthorAdapter) authors.getAdapter()).getItem(0);
    // followed meanwhile where the feed and the author page follow (E3); this list still offers "follow"
    AppApiHelper.instance().updateFollow(ada.authorId, 1, new CommonParams.Builder().setSourceBean(new SourceBean()).build())
        .blockingFirst();
    int followers = serverFollowers(ada.authorId);

    row(authors, 0).findViewById(R.id.follow_author_follow_button).performClick();
    waitFor("sync conflict taken as done", () -> ada.authorLiveData.getValue().status == 2
        && ada.authorLiveData.getValue().isFollowed);
    assertEquals(followers, serverFollowers(ada.authorId));
    // The backend counts the conflicting request, and the follower total is unchanged.
    assertEquals(Long.valueOf(1), BackendServer.stats().get("follow:sync-conflict"));

    // With the backend down, the unfollow request fails.
    BackendServer.stop();
    try {
      row(authors, 0).findViewById(R.id.follow_author_follow_button).performClick();
      // This confirmation is shown in the fragment's child fragment manager, not the activity's.
      waitFor("confirmation", () -> dialog(fragment.getChildFragmentManager()) != null
          && dialog(fragment.getChildFragmentManager()).getView() != null);
      dialog(fragment.getChildFragmentManager()).getView().findViewById(R.id.positive_btn).performClick();
      // Status 3 marks the failure, and the row is rolled back to followed.
      waitFor("failed unfollow", () -> ada.authorLiveData.getValue().status == 3);
      assertTrue("still followed", ada.authorLiveData.getValue().isFollowed);
    } finally {
      BackendServer.start();
    }
  }

  /** A non-empty author page leaves load more on: pulling up asks the server for the category's page 2. */
  @Test
  public void findMoreLoadsTheNextAuthorPage() throws Exception {
    FindMoreFragment fragment = openFindMoreWithOneAuthor();
    RecyclerView authors = fragment.mAuthorRecyclerView;
    long pages = authorPages();
    // Calls autoLoadMore on each poll until the server has counted one more category-list request
    // than before.
    waitFor("page 2 asked", () -> {
      fragment.mAuthorSmartRefreshLayout.autoLoadMore();
      return authorPages() == pages + 1;
    });
    // page 2 is empty: load more then goes off and the listed author stays
    waitFor("load more off", () -> !fragment.mAuthorSmartRefreshLayout.autoLoadMore());
    assertEquals(pages + 1, authorPages());
    assertEquals("Ada Laughs", ((FollowAuthorAdapter) authors.getAdapter()).getItem(0).authorName);
  }

  /** A searched name lists the matching author and the loading shimmer ends. */
  @Test
  public void searchingAnAuthorNameListsTheAuthor() throws Exception {
    FollowSearchAuthorActivity search = Robolectric.buildActivity(FollowSearchAuthorActivity.class).setup().get();
    search.mSearchEditText.setText("cairo");
    search.mSearchTv.performClick();
    // Waits for the first result row to be bound and show the searched author's name.
    waitFor("Cairo Strings listed", () -> search.mRecyclerView.findViewHolderForAdapterPosition(0) != null
        && "Cairo Strings".equals(((TextView) row(search.mRecyclerView, 0).findViewById(R.id.follow_author_name_tv))
            .getText().toString()));
    assertEquals(1, search.mRecyclerView.getAdapter().getItemCount());
    // The loading shimmer in mProgress is hidden once results are shown.
    assertEquals(View.GONE, search.mProgress.getVisibility());
  }

  /** A search answered with fewer than a page (20) has no more: load more is off and no page 2 is asked. */
  @Test
  public void aShortSearchResultAsksNoSecondPage() throws Exception {
    FollowSearchAuthorActivity search = Robolectric.buildActivity(FollowSearchAuthorActivity.class).setup().get();
    search.mSearchEditText.setText("strings");
    search.mSearchTv.performClick();
    // Waits for one result and for the refresh layout to be back at rest, so loading state cannot
    // mislead the checks.
    waitFor("search result", () -> search.mRecyclerView.getAdapter().getItemCount() == 1
        && search.mSmartRefreshLayout.getState() == RefreshState.None);
    long sent = searches();
    // autoLoadMore returning false shows that load more is off after a result shorter than a page.
    assertFalse("load more still on", search.mSmartRefreshLayout.autoLoadMore());
    waitFor("idle", () -> true);
    assertEquals(sent, searches());
  }

  private static long authorPages() {
    // Counts requests for the author list by category; a path never hit counts as 0.
    Long n = BackendServer.stats().get("path:/s/pgc/category/list");
    return n == null ? 0 : n;
  }

  /** Find more as a user opens it: my follows (the sidebar's "Following") with no follows shows only its find-more row. */
  /** Find more opened from a fresh My follow screen, once its one author row is bound. */
  private static FindMoreFragment openFindMoreWithOneAuthor() throws Exception {
    // Builds a fresh my follows screen and opens find more through its row.
    FindMoreActivity findMore = openFindMore(Robolectric.buildActivity(MyFollowActivity.class).setup()).get();
    FindMoreFragment fragment =
        (FindMoreFragment) findMore.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    RecyclerView authors = fragment.mAuthorRecyclerView;
    // Returns once the single author is counted and bound, so tests can click its row at once.
    waitFor("authors", () -> authors.getAdapter().getItemCount() == 1 && authors.findViewHolderForAdapterPosition(0) != null);
    return fragment;
  }

  private static ActivityController<FindMoreActivity> openFindMore(ActivityController<MyFollowActivity> mine) throws Exception {
    RecyclerView list = mine.get().findViewById(R.id.recycler_view);
    // Waits until the only row, find more, is bound before clicking it.
    waitFor("find-more row", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
    row(list, 0).performClick();
    Intent opened = shadowOf(mine.get()).getNextStartedActivity();
    assertEquals(FindMoreActivity.class.getName(), opened.getComponent().getClassName());
    // My follows is paused and stopped, as when find more covers it; callers can resume it later.
    mine.pause().stop();
    return Robolectric.buildActivity(FindMoreActivity.class, opened).setup();
  }

  static CustomDialogFragment dialog(androidx.fragment.app.FragmentActivity activity) {
    return dialog(activity.getSupportFragmentManager());
  }

  static CustomDialogFragment dialog(androidx.fragment.app.FragmentManager fm) {
    // Returns null until a CustomDialogFragment is attached to fm, which is why callers wait for
    // it to be non-null.
    return Fragments.find(fm, CustomDialogFragment.class);
  }
}
