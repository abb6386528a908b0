/*
 * Builds real notices on the server. One account comments on a video, a second account replies to
 * that comment and likes it, and the first account is then made current again. The overview must
 * list two headers, each with one unread notice, followed by the reply. Tapping the reply must
 * open its comment thread and clear its unread count on the server. Tapping the second header must
 * open a like list whose single entry opens the video. A second test shows that the activity,
 * opened without data, goes home and finishes.
 */
package com.torsalio.video.modules.home.me.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.torsalio.video.R;
import com.torsalio.video.modules.home.me.notice.bean.NoticeFeedBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.news.comment.repo.CommentRepository;
import app.news.params.NewsStatParams;
import app.notice.repository.NoticeRepository;
import app.testing.LooperWait;
import app.trace.source.SourceBean;
import backend.BackendServer;

/** U16: the message center lists the server's notices by type; a tap opens the item and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
  /**
   * Every comment, reply and like targets this video, and the links checked below embed it.
   */
  private static final String VIDEO = "21000001";

  @Before
  public void setUp() {
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, "0a1b2c3d4e5f6071");
  }

  private static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
    LooperWait.until(what, 400, 50, 25, condition);
  }

  private static Account2 register(String name) {
    // The nanoTime suffix gives each run a new name, so assertions match only the prefix, as the
    // startsWith below does.
    return AccountFactory.createRepository().silentRegister(name + System.nanoTime() % 1000000, new SourceBean())
        .blockingFirst();
  }

  private static String reply(String root, String text) {
    // Root is also passed as the parent, and "0" is used for the first, top-level comment. The
    // returned commentId is what replies and likes target.
    return new CommentRepository().uploadComment(VIDEO, root, root, "r" + System.nanoTime(), text, 0,
        new SourceBean(), new NewsStatParams()).blockingFirst().getData().commentId;
  }

  private static List<NoticeFeedBean> shown(NoticesActivity activity) {
    NoticesFragment fragment = (NoticesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_base);
    RecyclerView list = fragment.mRecyclerView;
    // Measured and laid out at 1080 by 4000 pixels so the rows get view holders, which tap looks
    // up by adapter position.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 4000);
    return ((notice.feed.NoticeFeedAdapter) list.getAdapter()).getData();
  }

  private static void tap(NoticesActivity activity, int position) {
    NoticesFragment fragment = (NoticesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_base);
    // findViewHolderForAdapterPosition gives null for a row with no bound holder, so shown must
    // have laid the list out first.
    fragment.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Reads the unread counts from the server rather than the screen; a type missing from the list
   * counts as 0.
   */
  private static int unread(int type) {
    for (Object o : new NoticeRepository().getUnreadMessages().blockingFirst().getJSONArray("list")) {
      if (((JSONObject) o).getIntValue("notice_type") == type) {
        return ((JSONObject) o).getIntValue("unread_num");
      }
    }
    return 0;
  }

  @Test
  public void overviewAndSubListsShowTheServersNoticesAndATapMarksRead() throws Exception {
    // Another user replies to my comment and likes it; my registration brought a welcome notice.
    final Account2 me = register("notice-me");
    String mine = reply("0", "my comment on this video");
    register("notice-fan");
    reply(mine, "a reply to you");
    new CommentRepository().likeComment(VIDEO, mine, true, new SourceBean(), new NewsStatParams()).blockingFirst();
    // setAccount runs on its own thread, which is joined at once, so it has finished before the
    // overview is built.
    Thread t = new Thread(() -> AccountFactory.createRepository().setAccount(me));
    t.start();
    t.join();

    final NoticesActivity overview = Robolectric.buildActivity(NoticesActivity.class,
        NoticesActivity.getMessagesIntent()).setup().get();
    // Waiting for three rows with a type-2 third row ensures the reply has arrived, not only the
    // headers.
    waitUntil("the overview", () -> shown(overview).size() == 3 && shown(overview).get(2).noticeType == 2);
    List<NoticeFeedBean> rows = shown(overview);
    // The like and system notices fold into headers carrying their unread counts.
    assertEquals(6, rows.get(0).noticeType);
    assertEquals(1, rows.get(0).unNoticeNumber);
    assertEquals(5, rows.get(1).noticeType);
    assertEquals(1, rows.get(1).unNoticeNumber);
    assertEquals("a reply to you", rows.get(2).content);

    // The reply starts unread, so the later drop to 0 shows that the tap marked it read.
    assertEquals(1, unread(2));
    tap(overview, 2);
    Intent opened = shadowOf(overview).getNextStartedActivity();
    assertEquals("evderen://com.torsalio.video/commentReply?newsId=" + VIDEO + "&commentId=" + mine,
        opened.getDataString());
    // Polled because the read mark reaches the server after the tap returns.
    waitUntil("the read mark on the server", () -> unread(2) == 0);

    tap(overview, 1);
    opened = shadowOf(overview).getNextStartedActivity();
    // The header opens the same activity, filtered by its notice type key.
    assertEquals("1", opened.getData().getQueryParameter("notice_type_key"));

    // The intent the header started is launched as a new NoticesActivity to show the sub-list.
    final NoticesActivity likes = Robolectric.buildActivity(NoticesActivity.class, opened).setup().get();
    waitUntil("the like list", () -> shown(likes).size() == 1);
    assertEquals(1, shown(likes).get(0).noticeType);
    assertTrue(shown(likes).get(0).sendUserName.startsWith("notice-fan"));
    // A like opens the video's detail.
    tap(likes, 0);
    assertEquals("evderen://com.torsalio.video/home?newsId=" + VIDEO,
        shadowOf(likes).getNextStartedActivity().getDataString().replaceAll("&content=.*", ""));
    waitUntil("the like read mark", () -> unread(1) == 0);
  }

  @Test
  public void withoutADataUriTheActivityGoesHome() {
    // An explicit intent with no data uri.
    NoticesActivity activity = Robolectric.buildActivity(NoticesActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NoticesActivity.class)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("evderen://com.torsalio.video/home", shadowOf(activity).getNextStartedActivity().getDataString());
    assertTrue(activity.isFinishing());
  }
}
