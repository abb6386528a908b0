/*
 * Drives a feed video's comment sheet under Robolectric against the in-process backend, which is
 * started once for the class. It covers listing, posting, reply threads inline and by deep link,
 * like, delete and report, a sheet opened while the backend is down, posting while logged out,
 * paging, blank text and an expired token. Most tests log in, then call openSheet, which builds
 * MainActivity, pages the For You feed until the wanted video is loaded and taps its comment
 * count. The tests then act on the sheet's views and check both its view model and the server's
 * data through CommentTestSupport. openSheet stores the feed fragment and the video's position in
 * fields that page() reads, so page() works only after openSheet, and each test logs out
 * afterwards.
 */
package com.torsalio.video.app.video.comment;

import static com.torsalio.video.app.video.comment.CommentTestSupport.child;
import static com.torsalio.video.app.video.comment.CommentTestSupport.find;
import static com.torsalio.video.app.video.comment.CommentTestSupport.indexOf;
import static com.torsalio.video.app.video.comment.CommentTestSupport.login;
import static com.torsalio.video.app.video.comment.CommentTestSupport.logout;
import static com.torsalio.video.app.video.comment.CommentTestSupport.serverComments;
import static com.torsalio.video.app.video.comment.CommentTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.login.view.SilentLoginFragment;
import com.torsalio.video.modules.reply.CommentReplyActivity;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.home.ForYouVideoFragment;
import backend.BackendServer;

/** U5 from the video's comment button: the sheet, its reply threads and the actions on a comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentSheetTest {
    /** Seeded on the server with Chidi's comment and Esi's reply to it. */
    private static final String VIDEO = "21000001";
    /**
     * Set by openSheet and read by page() and by tests that reopen the sheet.
     */
    private ForYouVideoFragment forYou;
    /**
     * Adapter position of the opened video in the feed.
     */
    private int position;

    @BeforeClass
    public static void startBackend() {
        // Started once for the whole class; one test stops it and starts it again.
        BackendServer.start();
    }

    @After
    public void signOut() throws Exception {
        // Logs out after each test so the next test's login starts from no account.
        logout();
    }

    /** Home screen, scrolled to the video, then a tap on its comment count. */
    private CommentDialogFragment openSheet(String newsId) throws Exception {
        // Sets up the device before the activity is built.
        CommentTestSupport.device();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("For You", () -> (forYou = find(main.getSupportFragmentManager(), ForYouVideoFragment.class)) != null
                && forYou.adapter != null && forYou.adapter.getData().size() > 0);
        // Repeats until the video id is in the loaded data; with 20 items loaded it jumps to item
        // 15, and a feed whose next page never arrives fails the wait inside the loop.
        while ((position = indexOfVideo(newsId)) < 0) {
            final int loaded = forYou.adapter.getData().size();
            forYou.vp_video.setCurrentItem(loaded - 5, false);   // four left: the feed asks for its next page
            waitUntil("next feed page", () -> forYou.adapter.getData().size() > loaded);
        }
        // Jumps without smooth scrolling so the page is created without an animation to wait
        // through.
        forYou.vp_video.setCurrentItem(position, false);
        waitUntil("video page", () -> page() != null);
        page().findViewById(R.id.tv_cmt).performClick();
        final CommentDialogFragment[] sheet = new CommentDialogFragment[1];
        // The sheet counts as loaded once its count LiveData holds a value from the server.
        waitUntil("server comments", () -> (sheet[0] = find(forYou.getChildFragmentManager(), CommentDialogFragment.class)) != null
                && sheet[0].viewModel != null && sheet[0].viewModel.getCountLiveData().getValue() != null);
        return sheet[0];
    }

    private int indexOfVideo(String newsId) {
        // Linear scan of the loaded items; -1 means the video is not loaded yet and keeps
        // openSheet paging.
        for (int i = 0; i < forYou.adapter.getData().size(); i++) {
            if (newsId.equals(forYou.adapter.getData().get(i).news().newsId)) {
                return i;
            }
        }
        return -1;
    }

    private View page() {
        // ViewPager2's first child is its internal RecyclerView; the holder is null until the page
        // is laid out, so callers wait on non-null.
        RecyclerView pages = (RecyclerView) forYou.vp_video.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** U5: E51 lists the server's comments with their reply previews; the quick input posts (E64) and the counts follow. */
    @Test
    public void commentButtonListsServerThreadsAndQuickInputPosts() throws Exception {
        login("poster");
        final CommentDialogFragment sheet = openSheet(VIDEO);
        final List<CommentFeedBean> shown = sheet.viewModel.getComments();
        // The seeded comment is located by its text, since new posts shift positions.
        int chidi = indexOf(shown, "This is my house every night");
        assertTrue(chidi >= 0);
        TextView preview = (TextView) child(sheet.mRecyclerView, chidi, R.id.tv_comment_reply_content);
        // The reply preview shows the replier's name and text joined by ": ".
        assertEquals("Esi: Same here, haha", preview.getText().toString());
        int count = sheet.viewModel.getCountLiveData().getValue();
        // The sheet's count must match the server's count for this video.
        assertEquals(CommentTestSupport.serverCount(VIDEO), count);

        sheet.edit_comment_content.setText("Quick one");
        sheet.tv_edit_comment_submit_btn.performClick();
        // New posts are inserted at index 0, and status 1 marks one the server accepted.
        waitUntil("posted", () -> shown.get(0).commentStatus == 1);
        assertEquals("Quick one", serverComments(VIDEO).get(0).baseCommentInfo.commentContent);
        // The title follows the count: 5 before the post gives "6 Comments".
        waitUntil("count", () -> (count + 1 + " Comments").equals(sheet.tv_title.getText().toString()));
        // The comment counter on the feed page updates as well.
        assertEquals(String.valueOf(count + 1), ((TextView) page().findViewById(R.id.tv_cmt)).getText().toString());
    }

    /** E52 inline (reply label on a comment) and on CommentReplyActivity through the commentReply deep link; a reply posts into the thread. */
    @Test
    public void replyThreadInlineAndByDeepLink() throws Exception {
        login("replier");
        CommentDialogFragment sheet = openSheet(VIDEO);
        int chidi = indexOf(sheet.viewModel.getComments(), "This is my house every night");
        // The reply label opens the thread inline inside the sheet.
        child(sheet.mRecyclerView, chidi, R.id.tv_comment_reply).performClick();
        final CommentReplyInnerFragment[] inner = new CommentReplyInnerFragment[1];
        waitUntil("inline thread", () -> (inner[0] = find(sheet.getChildFragmentManager(), CommentReplyInnerFragment.class)) != null
                && inner[0].viewModel != null && indexOf(inner[0].viewModel.getComments(), "Same here, haha") >= 0);
        // The input's hint addresses the parent comment's author with "@".
        assertEquals("@Chidi", inner[0].edit_comment_content.getHint().toString());
        inner[0].edit_comment_content.setText("Agreed, Chidi");
        inner[0].tv_edit_comment_submit_btn.performClick();
        waitUntil("reply posted", () -> inner[0].viewModel.getComments().get(0).commentStatus == 1);
        // The reply sits under thread "1" on the server and not among the top-level comments.
        assertTrue(indexOf(CommentTestSupport.serverReplies(VIDEO, "1"), "Agreed, Chidi") >= 0);
        assertEquals(-1, indexOf(serverComments(VIDEO), "Agreed, Chidi"));

        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("evderen://com.torsalio.video/commentReply?newsId=" + VIDEO + "&commentId=1"));
        // The package manager must route the deep link to CommentReplyActivity, as it would for an
        // external link.
        assertEquals(CommentReplyActivity.class.getName(),
                sheet.getActivity().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        CommentReplyActivity page = Robolectric.buildActivity(CommentReplyActivity.class, link).setup().get();
        final app.comment.reply.CommentReplyFragment[] thread = new app.comment.reply.CommentReplyFragment[1];
        // The thread page is ready once its list holds two entries.
        waitUntil("thread page", () -> (thread[0] = find(page.getSupportFragmentManager(), app.comment.reply.CommentReplyFragment.class)) != null
                && thread[0].viewModel != null && thread[0].viewModel.getComments().size() == 2);
        // The thread's parent comment comes first in getComments2.
        assertEquals("This is my house every night", thread[0].viewModel.getComments2().get(0).baseCommentInfo.commentContent);
        assertTrue(indexOf(thread[0].viewModel.getComments(), "Agreed, Chidi") >= 0);
    }

    /** E58 like, E49 delete of one's own comment, E61 report (through the list's report handler). */
    @Test
    public void likeDeleteAndReportReachTheServer() throws Exception {
        login("actor");
        final CommentDialogFragment sheet = openSheet(VIDEO);
        final List<CommentFeedBean> shown = sheet.viewModel.getComments();
        final int chidi = indexOf(shown, "This is my house every night");
        child(sheet.mRecyclerView, chidi, R.id.fl_like).performClick();
        // The server copy is looked up by text on every poll because the list order can change.
        waitUntil("like on server", () -> serverComments(VIDEO).get(indexOf(serverComments(VIDEO), "This is my house every night"))
                .baseCommentInfo.likeStatus == 1);

        // The test posts a comment of its own, since only the user's own comments offer delete.
        sheet.edit_comment_content.setText("Mine, soon gone");
        sheet.tv_edit_comment_submit_btn.performClick();
        waitUntil("posted", () -> shown.get(0).commentStatus == 1);
        final int count = sheet.viewModel.getCountLiveData().getValue();
        // Row 0 is the comment just posted, and its delete control must be visible.
        View delete = child(sheet.mRecyclerView, 0, R.id.tv_comment_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The comment must be gone both on the server and from the sheet's list.
        waitUntil("deleted", () -> indexOf(serverComments(VIDEO), "Mine, soon gone") < 0 && indexOf(shown, "Mine, soon gone") < 0);
        // The count drops by one after the delete.
        waitUntil("count", () -> sheet.viewModel.getCountLiveData().getValue() == count - 1);

        int row = indexOf(shown, "This is my house every night");
        // Calls the adapter's child-click listener directly with the report icon and its row, as a
        // tap on it would.
        sheet.adapter.getOnItemChildClickListener().onItemChildClick(sheet.adapter, child(sheet.mRecyclerView, row, R.id.report_img), row);
        final comment.report.ReportDialogFragment[] report = new comment.report.ReportDialogFragment[1];
        waitUntil("report dialog", () -> (report[0] = find(sheet.getChildFragmentManager(), comment.report.ReportDialogFragment.class)) != null
                && report[0].getView() != null);
        RecyclerView reasons = report[0].getView().findViewById(R.id.recycler_view);
        child(reasons, 0, R.id.report_name_tv);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The backend's report counter appears once a report has arrived.
        waitUntil("report on server", () -> BackendServer.stats().get("comment-reports") != null);
    }

    /**
     * The sheet opened while the server cannot be reached shows no count; once it is back, the user posts
     * a comment and deletes it again: the delete succeeds and the sheet keeps working (no crash on the
     * missing count).
     */
    @Test
    public void deletingOwnCommentWhenTheCountNeverLoaded() throws Exception {
        login("offline");
        final CommentDialogFragment first = openSheet(VIDEO);
        first.getView().findViewById(R.id.iv_back).performClick();
        // The first sheet must be closed so the next lookup finds only the new one.
        waitUntil("sheet closed", () -> find(forYou.getChildFragmentManager(), CommentDialogFragment.class) == null);
        // With the backend stopped, the new sheet's list load fails and its status event carries
        // ret -1.
        BackendServer.stop();
        final CommentDialogFragment[] sheet = new CommentDialogFragment[1];
        try {
            page().findViewById(R.id.tv_cmt).performClick();
            waitUntil("list load failed", () -> (sheet[0] = find(forYou.getChildFragmentManager(), CommentDialogFragment.class)) != null
                    && sheet[0].viewModel != null && sheet[0].viewModel.getStatusEvents().getValue() != null
                    && sheet[0].viewModel.getStatusEvents().getValue().ret == -1);
        } finally {
            // Restarted in finally so that a failed wait still leaves a backend for later tests.
            BackendServer.start();   // back online; the restarted server forgot the account, so log in again
        }
        login("online");
        // The count never loaded, so it stays null while the sheet is used.
        assertEquals(null, sheet[0].viewModel.getCountLiveData().getValue());
        final List<CommentFeedBean> shown = sheet[0].viewModel.getComments();
        sheet[0].edit_comment_content.setText("Posted then removed");
        sheet[0].tv_edit_comment_submit_btn.performClick();
        // The size check matters because the failed load left the list empty.
        waitUntil("posted", () -> shown.size() > 0 && shown.get(0).commentStatus == 1);
        child(sheet[0].mRecyclerView, 0, R.id.tv_comment_delete).performClick();
        waitUntil("deleted", () -> indexOf(serverComments(VIDEO), "Posted then removed") < 0 && indexOf(shown, "Posted then removed") < 0);
        // The success toast shows that the delete went through despite the missing count.
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.comment_delete_success),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Posting while logged out asks for login (the nickname dialog); once logged in, the waiting post goes through. */
    @Test
    public void postingLoggedOutAsksForLoginThenPosts() throws Exception {
        // The sheet opens first; the device and account are reset afterwards so the submit finds
        // no login.
        final CommentDialogFragment sheet = openSheet(VIDEO);
        CommentTestSupport.newDevice();
        logout();
        // Boxed and compared with equals, because the counter is null if the path was never
        // requested.
        Long adds = BackendServer.stats().get("path:/s/reply/v2/add");
        sheet.edit_comment_content.setText("Posted after login");
        sheet.tv_edit_comment_submit_btn.performClick();
        final SilentLoginFragment[] dialog = new SilentLoginFragment[1];
        waitUntil("login dialog", () -> (dialog[0] = find(sheet.getActivity().getSupportFragmentManager(), SilentLoginFragment.class)) != null
                && dialog[0].mNickNameEdit != null);
        // No add request may be sent before login.
        assertEquals(adds, BackendServer.stats().get("path:/s/reply/v2/add"));

        // A random suffix keeps the nickname distinct between runs.
        dialog[0].mNickNameEdit.setText("latecomer" + System.nanoTime() % 100000);
        dialog[0].mSubmit.performClick();
        // After the login the waiting post is sent without another tap.
        waitUntil("posted", () -> sheet.viewModel.getComments().get(0).commentStatus == 1);
        assertEquals("Posted after login", serverComments(VIDEO).get(0).baseCommentInfo.commentContent);
    }

    /** E51 pages by 10: load more appends the rest, then the no-more footer shows and load more is off. */
    @Test
    public void sheetPagesByTen() throws Exception {
        login("pager");
        // Twelve posts on another video, newest first, so the first page of ten holds "paged 12"
        // down to "paged 3".
        for (int i = 1; i <= 12; i++) {
            CommentTestSupport.post("21000005", "paged " + i);
        }
        final CommentDialogFragment sheet = openSheet("21000005");
        final List<CommentFeedBean> shown = sheet.viewModel.getComments();
        assertEquals(10, shown.size());
        assertEquals("paged 12", shown.get(0).baseCommentInfo.commentContent);
        // List-request count after the first page; exactly one more request may follow.
        final long lists = BackendServer.stats().get("path:/s/reply/v2/");
        waitUntil("second page", () -> {
            // Triggering load more on every poll keeps asking until the remaining two items and
            // the no-more footer are in.
            sheet.mRefreshLayout.autoLoadMore();
            return shown.size() == 12 && sheet.adapter.getFooterLayoutCount() == 1;
        });
        assertEquals("paged 1", shown.get(11).baseCommentInfo.commentContent);
        // Once the last page is in, autoLoadMore must report false.
        waitUntil("load more off", () -> !sheet.mRefreshLayout.autoLoadMore());
        assertEquals(lists + 1, (long) BackendServer.stats().get("path:/s/reply/v2/"));
    }

    /**
     * The code's own refusals and retries: the full input keeps submit off for blank text; blank text
     * from the quick input is refused by the server and the row shows the failure; an expired token
     * (5658) on posting is refreshed (E30) and the post then goes through.
     */
    @Test
    public void blankTextIsRefusedAndExpiredTokenIsRefreshed() throws Exception {
        // The account is kept so its token can be replaced later.
        final app.account.data.model.Account2 account = login("careful");
        final CommentDialogFragment sheet = openSheet(VIDEO);
        final List<CommentFeedBean> shown = sheet.viewModel.getComments();
        final int count = CommentTestSupport.serverCount(VIDEO);
        sheet.edit_comment_content.performClick();
        waitUntil("full input", () -> sheet.commentDialog.getView() != null);
        ((TextView) sheet.commentDialog.getView().findViewById(R.id.edit_comment_content)).setText("   ");
        // In the full input dialog, whitespace-only text keeps submit disabled.
        assertFalse(sheet.commentDialog.getView().findViewById(R.id.tv_edit_comment_submit_btn).isEnabled());

        // The quick input sends the blank text, so the row ends with status 2 and the failure
        // toast.
        sheet.edit_comment_content.setText("   ");
        sheet.tv_edit_comment_submit_btn.performClick();
        waitUntil("refused", () -> shown.get(0).commentStatus == 2);
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.comment_upload_fail),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refused post leaves the server's count unchanged.
        assertEquals(count, CommentTestSupport.serverCount(VIDEO));

        account.accessToken = "expired-token";
        // The expired token is stored off the main thread, and the join finishes it before the
        // next post.
        Thread store = new Thread(() -> app.account.AccountFactory.createRepository().setAccount(account));
        store.start();
        store.join();
        // Refresh count before the post; it is null if no refresh has happened yet.
        Long refreshes = BackendServer.stats().get("path:/s/internal/passport/user/access-token");
        Thread.sleep(700);   // past the submit button's double-tap guard
        sheet.edit_comment_content.setText("After a token refresh");
        sheet.tv_edit_comment_submit_btn.performClick();
        waitUntil("posted", () -> shown.get(0).commentStatus == 1);
        assertEquals("After a token refresh", serverComments(VIDEO).get(0).baseCommentInfo.commentContent);
        // Exactly one refresh is expected: a null snapshot counts as 0, so 1 is required.
        assertEquals((refreshes == null ? 0 : refreshes) + 1, (long) BackendServer.stats().get("path:/s/internal/passport/user/access-token"));
    }
}
