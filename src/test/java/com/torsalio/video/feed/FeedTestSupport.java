package com.torsalio.video.feed;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsalio.video.app.video.PagerVideoFragment;
import com.torsalio.video.modules.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import app.testing.Fragments;
import app.testing.LooperWait;
import backend.BackendServer;

/** Waiting, lookup and server-read helpers shared by the feed tests. */
final class FeedTestSupport {

    private FeedTestSupport() {
    }

    /** Runs the main looper (advancing its clock) until cond holds, while background threads answer. */
    static void await(String what, Callable<Boolean> cond) throws Exception {
        LooperWait.until(what, 300, 100, 30, cond);
    }

    /** The app's home screen on a device with an ANDROID_ID (Robolectric has none), backend running. */
    static MainActivity openMainActivity() {
        BackendServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "f33d7e57d3v1ce01");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The first fragment of the given type under the activity, searching child managers. */
    static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        return Fragments.find(activity.getSupportFragmentManager(), type);
    }

    /** The bound page view at position, or null while the pager has not laid it out. */
    static View page(PagerVideoFragment<?, ?> fragment, int position) {
        RecyclerView rv = (RecyclerView) fragment.vp_video.getChildAt(0);
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        return vh == null ? null : vh.itemView;
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** True when a visible TextView under root shows exactly this text. */
    static boolean shows(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The server's own view of a video (E13), read over HTTPS like the app does. */
    static JSONObject serverVideo(String newsId) throws Exception {
        URL url = new URL("https://i.videohub.example/meow/video/info?itemId=" + newsId);
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next()).getJSONObject("data");
        }
    }

    static int serverLikes(String newsId) throws Exception {
        return serverVideo(newsId).getJSONObject("metrics").getIntValue("like");
    }
}
