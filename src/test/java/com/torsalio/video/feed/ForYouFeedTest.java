/*
 * Robolectric tests for the For You video pager on the home screen, checking what it shows and
 * what it requests from the local backend. The @Before method opens MainActivity and waits until
 * the For You fragment has its first items and a view for page 0. Tests drive the pager with
 * setCurrentItem and wait on the fragment's current position or adapter size. They compare
 * per-path request counts taken before and after each step and read server state such as like
 * counts back through the support helpers. asDevice sends raw requests with this device's
 * identifiers, so server state can be set up as if the app had made them.
 */
package com.torsalio.video.feed;

import static com.torsalio.video.feed.FeedTestSupport.await;
import static com.torsalio.video.feed.FeedTestSupport.find;
import static com.torsalio.video.feed.FeedTestSupport.page;
import static com.torsalio.video.feed.FeedTestSupport.serverLikes;
import static com.torsalio.video.feed.FeedTestSupport.serverVideo;
import static com.torsalio.video.feed.FeedTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsalio.video.R;
import com.torsalio.video.app.author.AuthorDetailActivity;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;

import ad.manager.AdConfigManager;
import ad.manager.AdRequestConfig;
import app.home.ForYouVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

import backend.BackendServer;

/** U2 (For You pager) and U4 (like / unlike) through MainActivity → HomeTabFragment → ForYouVideoFragment. */
@RunWith(RobolectricTestRunner.class)
public class ForYouFeedTest {

    private MainActivity activity;
    private ForYouVideoFragment forYou;

    @Before
    public void openHome() throws Exception {
        activity = FeedTestSupport.openMainActivity();
        await("For You fragment", () -> (forYou = find(activity, ForYouVideoFragment.class)) != null);
        await("first page", () -> forYou.adapter != null && forYou.adapter.getData().size() > 0 && page(forYou, 0) != null);
    }

    /**
     * A path with no stats entry reads as zero.
     */
    private static long listCalls() {
        Long n = BackendServer.stats().get("path:/meow/list");
        return n == null ? 0 : n;
    }

    @Test
    public void forYouShowsServerVideosAndLoadsNextPageOnSwipe() throws Exception {
        List<NewsFeedBean> items = forYou.adapter.getData();
        // The first response fills exactly 10 items.
        assertEquals(10, items.size());
        // The server's own record for the first item supplies the expected value of each field
        // shown on page 0.
        JSONObject first = serverVideo(items.get(0).news().newsId);
        View page0 = page(forYou, 0);
        assertEquals(first.getJSONObject("author").getString("author_name"), text(page0, R.id.tv_author_name));
        // The like count is shown as a plain integer string, e.g. a server count of 37 appears as
        // "37".
        assertEquals(String.valueOf(first.getJSONObject("metrics").getIntValue("like")), text(page0, R.id.tv_like_num));
        assertEquals(first.getString("title"), text(page0, R.id.tv_video_headline));

        long calls = listCalls();
        forYou.vp_video.setCurrentItem(4, false);   // 5 left after it: no request yet
        // Waiting on currentPos ensures the page-change handling has run before the request count
        // is compared.
        await("page 4 selected", () -> forYou.currentPos == 4);
        assertEquals(calls, listCalls());
        forYou.vp_video.setCurrentItem(5, false);   // exactly 4 left: the next page is asked for
        // A size of 12 means the second request added 2 items to the first 10.
        await("second page", () -> forYou.adapter.getData().size() == 12);
        assertEquals(calls + 1, listCalls());
        // Index 10 is the first item of the new page; it must differ from the first page's lead
        // item.
        assertNotEquals(items.get(0).news().newsId, forYou.adapter.getData().get(10).news().newsId);
    }

    @Test
    public void swipingBackOrPastTheEndAsksForNothingMore() throws Exception {
        forYou.vp_video.setCurrentItem(5, false);
        // The second page is loaded first, so the next threshold crossing asks for a third page.
        await("second page", () -> forYou.adapter.getData().size() == 12);
        long calls = listCalls();
        forYou.vp_video.setCurrentItem(3, false);   // backwards: no request
        await("page 3 selected", () -> forYou.currentPos == 3);
        assertEquals(calls, listCalls());
        forYou.vp_video.setCurrentItem(7, false);   // threshold again: page 3 is empty on the server
        await("third page answered", () -> listCalls() == calls + 1);
        // Idling one more second lets the empty reply be handled on the main looper before the
        // size and the tip are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(12, forYou.adapter.getData().size());
        // An empty later page neither shrinks the list nor shows the exception tip.
        assertEquals(View.GONE, forYou.exception_tip_view.getVisibility());
    }

    @Test
    public void likeRaisesAndUnlikeLowersTheServerCount() throws Exception {
        String newsId = forYou.adapter.getData().get(0).news().newsId;
        int before = serverLikes(newsId);
        View page0 = page(forYou, 0);
        page0.findViewById(R.id.fl_like).performClick();
        // Both the server count and the shown count are awaited, because the view may update
        // before or after the server records the like.
        await("server like", () -> serverLikes(newsId) == before + 1);
        await("shown like", () -> text(page0, R.id.tv_like_num).equals(String.valueOf(before + 1)));

        Thread.sleep(700);                               // past the double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // like animation ends
        // A second tap on the same button is an unlike, and it must bring both counts back to the
        // starting value.
        page0.findViewById(R.id.fl_like).performClick();
        await("server unlike", () -> serverLikes(newsId) == before);
        await("shown unlike", () -> text(page0, R.id.tv_like_num).equals(String.valueOf(before)));
    }

    @Test
    public void likeThatFailsIsRolledBack() throws Exception {
        // The same bean is read after the click, so the assertions see the change the click makes
        // in place.
        NewsFeedBean item = forYou.adapter.getData().get(0);
        int shown = item.news().newsLikeNum;
        // With the backend stopped, the like request cannot succeed.
        BackendServer.stop();
        try {
            page(forYou, 0).findViewById(R.id.fl_like).performClick();
            // The click raises the count synchronously, before any reply can arrive.
            assertEquals(shown + 1, item.news().newsLikeNum);
            // The rollback must restore both the count and the liked flag.
            await("rollback", () -> item.news().newsLikeNum == shown && !item.news().isNewsLike);
        } finally {
            // Restarting in finally keeps the backend up for later tests even when an assertion
            // fails.
            BackendServer.start();
        }
    }

    @Test
    public void shareCommentDownloadAndAuthorOpenTheirScreens() throws Exception {
        View page0 = page(forYou, 0);
        page0.findViewById(R.id.iv_share).performClick();      // E14, then the share sheet
        // Each screen is identified by its tag in the fragment's child fragment manager.
        await("share sheet", () -> forYou.getChildFragmentManager().findFragmentByTag("ShareDialogFragment") != null);
        page0.findViewById(R.id.tv_cmt).performClick();
        await("comments", () -> forYou.getChildFragmentManager().findFragmentByTag("CommentFragment") != null);
        page0.findViewById(R.id.iv_download).performClick();
        await("download", () -> forYou.getChildFragmentManager().findFragmentByTag("VideoDownloadDialog") != null);
        page0.findViewById(R.id.siv_author_header).performClick();
        // The author avatar starts an activity rather than a dialog, so it is read from the
        // shadow's queue of started intents.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A request to the backend as this device (the headers the app's client sends), answering its data. */
    private static JSONObject asDevice(String path, String type, String body) throws Exception {
        // The ad config holds the identifiers sent as headers below.
        AdRequestConfig config = AdConfigManager.getInstance().getConfig();
        HttpURLConnection c = (HttpURLConnection) new URL("https://i.videohub.example" + path).openConnection();
        c.setRequestProperty("gaid", config.getGaid());
        c.setRequestProperty("dpid", config.getDpid());
        c.setRequestProperty("uuid", config.getUuid());
        c.setRequestProperty("Content-Type", type);
        // Enabling output and writing a body makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole body as one token; an empty body would
        // make next() throw NoSuchElementException.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        }
    }

    @Test
    public void serverLikedVideoShowsAsLiked() throws Exception {
        // this device liked the first video of page 2 earlier (e.g. in a previous run of the app)
        String newsId = asDevice("/meow/list", "application/json", "{\"page\":2,\"pageSize\":10,\"direct\":2}")
                .getJSONArray("data").getJSONObject(0).getString("newsId");
        // The like is placed before the app loads page 2, so the liked flag must come from the
        // server.
        asDevice("/s/view/v2/like/add", "application/x-www-form-urlencoded", "newsId=" + newsId);
        try {
            // Index 5 triggers the second-page load, whose first item lands at index 10 after the
            // first 10 items.
            forYou.vp_video.setCurrentItem(5, false);
            await("second page", () -> forYou.adapter.getData().size() == 12);
            NewsFeedBean item = forYou.adapter.getData().get(10);
            assertEquals(newsId, item.news().newsId);
            assertTrue("server says liked", item.news().isNewsLike);
            forYou.vp_video.setCurrentItem(10, false);
            await("page 10 shown", () -> page(forYou, 10) != null);
            View page10 = page(forYou, 10);
            assertTrue("like icon shows liked", page10.findViewById(R.id.iv_like).isSelected());
            // The shown count must equal the server's count, which already includes the like
            // placed above.
            assertEquals(String.valueOf(serverLikes(newsId)), text(page10, R.id.tv_like_num));
        } finally {
            // Cancelling in finally restores the server's like state even if an assertion above
            // fails.
            asDevice("/s/view/v2/like/cancel", "application/x-www-form-urlencoded", "newsId=" + newsId);
        }
    }
}
