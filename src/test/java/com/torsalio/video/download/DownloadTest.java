/*
 * Robolectric tests that drive the real home screen against a backend server started once for the
 * class, covering feed downloads, the offline player, deletion and a failed download. Each test
 * resets the download database singleton, opens the For You feed, then taps views and polls with
 * await until database rows, toasts, dialogs or player state reach the expected values. The
 * activity and feed fragment are kept in fields so the helpers video and download can work on the
 * same feed. Rows are always read fresh from the DAO, so each poll sees the latest state.
 */
package com.torsalio.video.download;

import static com.torsalio.video.download.OfflineTestSupport.await;
import static com.torsalio.video.download.OfflineTestSupport.find;
import static com.torsalio.video.download.OfflineTestSupport.item;
import static com.torsalio.video.download.OfflineTestSupport.openForYou;
import static com.torsalio.video.download.OfflineTestSupport.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torsalio.video.R;
import com.torsalio.video.app._main.me.download.MeDownloadVideoListFragment;
import com.torsalio.video.app.download.pager.DownloadPagerVideoFragment;
import com.torsalio.video.app.download.pager.DownloadVideoDecorationActivity;
import com.torsalio.video.db.download.DownloadedVideoDatabase;
import com.torsalio.video.modules.home.MainActivity;
import com.torsalio.video.ui.ConfirmDialog;
import com.velvirio.player.VelvirioPlayerView;

import app.download.multi.RandomVideosDownloadDialog;
import app.home.ForYouVideoFragment;
import app.main.me.MeFragment;
import app.prefs.PrefsUtil;
import app.util.VideoFileUtils;
import app.widget.DownloadTipDialog;
import video.download.db.DownloadedVideoInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;

/** U7: download from the feed, list in Me → Downloaded, play offline, delete; and a failed download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * A one-element array so openForYou can hand back the activity it builds while it returns the
     * fragment.
     */
    private MainActivity[] main = new MainActivity[1];
    private ForYouVideoFragment forYou;

    /**
     * Runs once before any test in the class; every test then relies on this server for feed data
     * and downloads.
     */
    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    @Before
    public void openFeed() throws Exception {
        // The Room singleton outlives Robolectric's per-test app directory; each test opens its own.
        Field instance = DownloadedVideoDatabase.class.getDeclaredField("instance");
        // The field is reflected, so setAccessible is needed to write it whatever its visibility.
        instance.setAccessible(true);
        // Cleared before openForYou so the feed opens against this test's database, not one left
        // by an earlier test.
        instance.set(null, null);
        forYou = openForYou(main);
    }

    private static List<DownloadedVideoInfo> rows() {
        // Reads the whole table on the calling thread; the tests poll it inside await until a
        // download's row is written.
        return DownloadedVideoDatabase.getInstance(RuntimeEnvironment.getApplication()).videoDao().findAll();
    }

    /** Position of the feed's n-th video page (ads the pool had ready take places in between). */
    private int video(int n) {
        // The loop has no bound: n counts down only on entries without an ad bean. For data
        // [video, ad, video] and n = 1, i = 0 makes n 0, i = 1 is skipped without touching n, and
        // i = 2 returns 2. If the feed holds fewer than n + 1 videos, get throws
        // IndexOutOfBoundsException.
        for (int i = 0; ; i++) {
            if (forYou.adapter.getData().get(i).mIADBean == null && n-- == 0) {
                return i;
            }
        }
    }

    /** Taps the feed page's download button and then the dialog's Download button. */
    private DialogFragment download(int position) throws Exception {
        // Jumping without smooth scroll, then waiting for both the bound page and the fragment's
        // currentPos, makes the click land on the page the fragment treats as current.
        forYou.vp_video.setCurrentItem(position, false);
        await("page " + position, () -> page(forYou.vp_video, position) != null && forYou.currentPos == position);
        page(forYou.vp_video, position).findViewById(R.id.iv_download).performClick();
        DialogFragment[] dialog = new DialogFragment[1];
        // The assignment inside the condition keeps the fragment found on the last poll; a
        // non-null view means its layout exists before tv_download is clicked.
        await("download dialog", () -> (dialog[0] = (DialogFragment) forYou.getChildFragmentManager()
                .findFragmentByTag("VideoDownloadDialog")) != null && dialog[0].getView() != null);
        dialog[0].getView().findViewById(R.id.tv_download).performClick();
        // Returned so the caller can read the dialog's status views after the download starts.
        return dialog[0];
    }

    private static int tipDialogs() {
        // Counts only DownloadTipDialog instances among all dialogs Robolectric recorded as shown.
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d instanceof DownloadTipDialog ? 1 : 0;
        }
        return n;
    }

    @Test
    public void twoDownloadsAreListedPlayedFromFileAndDeleted() throws Exception {
        // The second video's position is taken from the same data list before any tap.
        int second = video(1);
        download(video(0));
        await("first row", () -> rows().size() == 1);
        // Waiting for the dialog to leave means the next download finds a new fragment under the
        // same tag.
        await("first dialog closed", () -> forYou.getChildFragmentManager().findFragmentByTag("VideoDownloadDialog") == null);
        assertEquals("Success! Saved to ME.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, tipDialogs());
        // The stored flag matches the tip count, which stays at 1 after the second download below.
        assertTrue(PrefsUtil.getBoolean("eagle_SharedPreferences_file", "have_show_download_guide_tip", false));

        download(second);
        await("second row", () -> rows().size() == 2);
        await("second dialog closed", () -> forYou.getChildFragmentManager().findFragmentByTag("VideoDownloadDialog") == null);
        assertEquals(1, tipDialogs());                          // the tip shows only the first time
        await("downloaded mark", () -> page(forYou.vp_video, second).findViewById(R.id.iv_downloaded).getVisibility() == View.VISIBLE);
        List<DownloadedVideoInfo> rows = rows();                // newest first
        for (DownloadedVideoInfo row : rows) {
            assertTrue(row.videoName, VideoFileUtils.getMovieFile(row.videoName).length() > 0);
        }
        // With rows newest first, index 0 must be the second download.
        assertEquals(forYou.adapter.getData().get(second).news().newsId, rows.get(0).newsId);

        // Me → Downloaded lists both, newest first.
        ((ViewPager2) main[0].findViewById(R.id.vp_main)).setCurrentItem(1, false);
        // Arrays let the await lambdas hand the found fragments back to the test.
        MeFragment[] me = new MeFragment[1];
        await("Me", () -> (me[0] = find(main[0], MeFragment.class)) != null && me[0].getView() != null);
        ((ViewPager2) me[0].getView().findViewById(R.id.vp_me)).setCurrentItem(1, false);
        MeDownloadVideoListFragment[] list = new MeDownloadVideoListFragment[1];
        await("Downloaded list", () -> (list[0] = find(main[0], MeDownloadVideoListFragment.class)) != null
                && list[0].getView() != null && item((RecyclerView) list[0].getView().findViewById(R.id.rv_videos), 1) != null);
        RecyclerView rv = list[0].getView().findViewById(R.id.rv_videos);
        // Exactly one list item per downloaded row.
        assertEquals(2, rv.getAdapter().getItemCount());

        // A tap opens the offline pager on that video, playing its file.
        item(rv, 1).performClick();
        // Robolectric records the start but does not launch the activity, so the intent is read
        // and the screen built by hand with setup.
        Intent open = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(DownloadVideoDecorationActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<DownloadVideoDecorationActivity> screen = Robolectric.buildActivity(DownloadVideoDecorationActivity.class, open).setup();
        DownloadVideoDecorationActivity pager = screen.get();
        DownloadPagerVideoFragment[] fragment = new DownloadPagerVideoFragment[1];
        // Item 1 in the newest-first list is the older download, rows.get(1), so its file is the
        // one the player should load.
        String file = VideoFileUtils.getMovieFile(rows.get(1).videoName).getAbsolutePath();
        await("playing the file", () -> (fragment[0] = find(pager, DownloadPagerVideoFragment.class)) != null
                && fragment[0].vp_video != null && page(fragment[0].vp_video, 1) != null
                && ((VelvirioPlayerView) page(fragment[0].vp_video, 1).findViewById(R.id.play_view)).isSameMedia(file));
        // The pager must open on the tapped video, position 1, not on the first page.
        assertEquals(1, fragment[0].vp_video.getCurrentItem());
        VelvirioPlayerView player = page(fragment[0].vp_video, 1).findViewById(R.id.play_view);
        assertTrue(player.getPlayer().getPlayWhenReady());
        screen.pause();                                         // leaving the screen pauses, coming back plays on
        await("paused", () -> !player.getPlayer().getPlayWhenReady());
        screen.resume();
        await("playing again", () -> player.getPlayer().getPlayWhenReady());

        // Delete, confirmed: row and file go, the other video stays.
        pager.findViewById(R.id.iv_del).performClick();
        // The delete button shows a ConfirmDialog; its right button confirms.
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_btn_right).performClick();
        // One condition covers both because the file is removed after the row.
        await("row and file deleted", () -> rows().size() == 1 && !new File(file).exists());   // the file goes after the row
        // The row left must be the newer download, rows.get(0) from before the delete.
        assertEquals(rows.get(0).videoName, rows().get(0).videoName);
        assertEquals(View.VISIBLE, pager.findViewById(R.id.iv_del).getVisibility());
    }

    /** E12 bulk download from the home header's button. */
    @Test
    public void randomVideosDialogDownloadsTheServersBatch() throws Exception {
        // The home header's random-download button opens the batch dialog.
        main[0].findViewById(R.id.iv_random_download).performClick();
        RandomVideosDownloadDialog[] dialog = new RandomVideosDownloadDialog[1];
        await("random dialog", () -> (dialog[0] = find(main[0], RandomVideosDownloadDialog.class)) != null && dialog[0].getView() != null);
        dialog[0].getView().findViewById(R.id.tv_start).performClick();
        // Both ten rows and the dialog's removal are awaited, so the toast checked next is the
        // final one.
        await("batch saved", () -> rows().size() == 10 && !dialog[0].isAdded());
        assertEquals("Download success，10 videos successfully downloaded to “Me”.", ShadowToast.getTextOfLatestToast());
        for (DownloadedVideoInfo row : rows()) {
            assertTrue(row.videoName, VideoFileUtils.getMovieFile(row.videoName).length() > 0);
        }
    }

    @Test
    public void aServerErrorShowsDownloadFailedAndKeepsNothing() throws Exception {
        // The first archive link points at a video the server does not have: it answers 404.
        int first = video(0);
        // Replacing the first archive URL on the feed's own data before the tap makes the download
        // request that URL.
        forYou.adapter.getData().get(first).news().videoInfo.archiveUrls.get(0).url = "https://i.videohub.example/media/video/0.mp4";
        DialogFragment dialog = download(first);
        TextView status = dialog.getView().findViewById(R.id.tv_download_status_tip);
        await("failure shown", () -> "Download Failed".contentEquals(status.getText()));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.tv_retry).getVisibility());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_download).getVisibility());
        // A failed download leaves no row, no file under the name taken from that URL, and no tip
        // dialog.
        assertEquals(0, rows().size());
        assertFalse(VideoFileUtils.getMovieFile("0.mp4").exists());
        assertEquals(0, tipDialogs());
    }
}
