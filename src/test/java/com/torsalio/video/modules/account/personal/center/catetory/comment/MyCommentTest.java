/*
 * Robolectric tests for the screen that lists the signed-in user's own comments; the comment test
 * helpers sign in and post through the local backend. One test checks the list's contents and that
 * a row tap opens the reply thread. The other test stores an expired token, then follows the
 * list's paging to its end while counting token refreshes and list requests. The backend is
 * started once for the class, and each test signs out afterwards so no account carries over into
 * the next test.
 */
package com.torsalio.video.modules.account.personal.center.catetory.comment;

import static com.torsalio.video.app.video.comment.CommentTestSupport.find;
import static com.torsalio.video.app.video.comment.CommentTestSupport.login;
import static com.torsalio.video.app.video.comment.CommentTestSupport.logout;
import static com.torsalio.video.app.video.comment.CommentTestSupport.post;
import static com.torsalio.video.app.video.comment.CommentTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.modules.reply.CommentReplyActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @After
    public void signOut() throws Exception {
        logout();
    }

    /**
     * A path the backend never saw has no stats entry, so it counts as zero.
     */
    private static long count(String key) {
        Long n = BackendServer.stats().get(key);
        return n == null ? 0 : n;
    }

    /** U17: My comments lists what this user posted (E63); a tap opens the reply thread. */
    @Test
    public void myCommentsListsOwnCommentsAndOpensThread() throws Exception {
        login("mine");
        post("21000002", "first of mine");
        post("21000003", "second of mine");

        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        final MyCommentFragment fragment = find(activity.getSupportFragmentManager(), MyCommentFragment.class);
        assertNotNull(fragment);
        final RecyclerView list = fragment.mRecyclerView;
        waitUntil("my comments", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        android.view.View row = com.torsalio.video.app.video.comment.CommentTestSupport.child(list, 0, R.id.my_comment_title);
        // Row 0 holds the comment posted last, so the list shows the newest comment first.
        assertEquals("second of mine", ((android.widget.TextView) row).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        // The started intent is resolved through the package manager, so the check names the
        // activity that would actually handle it.
        assertEquals(CommentReplyActivity.class.getName(),
                activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    /** E63 pages by 10 until a page comes back empty; an expired token (5658) is refreshed (E30) and the list still loads. */
    @Test
    public void pagesToTheEndAfterRefreshingAnExpiredToken() throws Exception {
        final app.account.data.model.Account2 account = login("pager");
        // Twelve comments give a full page of 10 followed by a page of 2.
        for (int i = 1; i <= 12; i++) {
            post("21000004", "paged " + i);
        }
        // Only the local copy of the token is replaced. Storing it on a joined thread ensures the
        // expired token is saved before the activity is built.
        account.accessToken = "expired-token";
        Thread store = new Thread(() -> app.account.AccountFactory.createRepository().setAccount(account));
        store.start();
        store.join();

        // Both counts are taken before the screen opens, so every later assertion measures only
        // this screen's requests.
        final long refreshes = count("path:/s/internal/passport/user/access-token");
        final long calls = count("path:/s/reply/v2/user-reply");
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        final MyCommentFragment fragment = find(activity.getSupportFragmentManager(), MyCommentFragment.class);
        final RecyclerView list = fragment.mRecyclerView;
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(refreshes + 1, count("path:/s/internal/passport/user/access-token"));
        assertEquals(calls + 2, count("path:/s/reply/v2/user-reply"));   // refused, then answered
        waitUntil("second page", () -> {
            // autoLoadMore is called again on each poll until the second page's 2 rows have
            // arrived.
            fragment.mSmartRefreshLayout.autoLoadMore();
            return list.getAdapter().getItemCount() == 12;
        });
        waitUntil("third, empty page", () -> {
            fragment.mSmartRefreshLayout.autoLoadMore();
            // Four calls in total: the refused first request, its retry, the second page and the
            // empty third page.
            return count("path:/s/reply/v2/user-reply") == calls + 4;
        });
        // Once the empty page has arrived, autoLoadMore returns false; the wait uses that as the
        // sign that loading more is off.
        waitUntil("load more off", () -> !fragment.mSmartRefreshLayout.autoLoadMore());
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(calls + 4, count("path:/s/reply/v2/user-reply"));
    }
}
