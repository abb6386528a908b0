package com.torsalio.video.app.video.comment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.modules.reply.bean.CommentFeedBean;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import app.account.AccountFactory;
import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.news.comment.repo.CommentRepository;
import app.testing.Fragments;
import app.trace.source.SourceBean;

/** Waiting, logging in through the app's account code, and reading the server through the app's repository. */
public final class CommentTestSupport {
    private static final AtomicInteger USERS = new AtomicInteger();


    private CommentTestSupport() {
    }

    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; server " + backend.BackendServer.stats());
            }
            Thread.sleep(20);
        }
    }

    /** Nickname registration (E31) and profile (E29) through AccountRepository; the account is stored as the app stores it. */
    public static Account2 login(String name) {
        device();
        AccountRepository repo = AccountFactory.createRepository();
        repo.silentRegister(name + USERS.incrementAndGet() + (System.nanoTime() % 100000), new SourceBean()).blockingFirst();
        return repo.fetchUserInfo().blockingFirst();
    }

    /** Robolectric has no Android id; the app sends it as dpid on every request. */
    public static void device() {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "c0ffee0123456789");
    }

    /**
     * A device the server has never seen: a new Android id, and the app's cached device ids dropped so
     * they are read again (otherwise a device that registered before is logged in silently).
     */
    public static void newDevice() throws Exception {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
        for (String name : new String[]{"cachedAndroidId", "cachedUuid", "cachedGadId"}) {
            java.lang.reflect.Field f = app.util.DeviceInfo.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Clears the stored account (Room refuses the main thread). */
    public static void logout() throws InterruptedException {
        Thread t = new Thread(() -> AccountFactory.createRepository().clearLocalAccount());
        t.start();
        t.join();
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        return Fragments.find(fm, type);
    }

    /** The child view of a list row, after laying the list out. */
    public static View child(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    public static int indexOf(List<CommentFeedBean> comments, String text) {
        for (int i = 0; i < comments.size(); i++) {
            if (text.equals(comments.get(i).baseCommentInfo.commentContent)) {
                return i;
            }
        }
        return -1;
    }

    /** E64 through the app's repository, as the logged-in user. */
    public static void post(String newsId, String text) {
        new CommentRepository().uploadComment(newsId, "0", "0", java.util.UUID.randomUUID().toString(), text, 0,
                new SourceBean(), new app.news.params.NewsStatParams()).blockingFirst();
    }

    /** E51 as the app reads it. */
    public static List<CommentFeedBean> serverComments(String newsId) {
        return new CommentRepository().getCommentList(newsId, 1).blockingFirst().commentInfoList;
    }

    /** The server's count of top-level comments (E51 page info). */
    public static int serverCount(String newsId) {
        return new CommentRepository().getCommentList(newsId, 1).blockingFirst().count;
    }

    /** E52 as the app reads it. */
    public static List<CommentFeedBean> serverReplies(String newsId, String rootId) {
        return new CommentRepository().getCommentReplyList(newsId, rootId, 1, null).blockingFirst().commentInfoList;
    }
}
