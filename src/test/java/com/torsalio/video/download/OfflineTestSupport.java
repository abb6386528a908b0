package com.torsalio.video.download;

import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torsalio.video.modules.home.MainActivity;

import app.home.ForYouVideoFragment;
import app.testing.Fragments;
import app.testing.LooperWait;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Waiting and lookup helpers for the share and download tests. */
public final class OfflineTestSupport {

    private OfflineTestSupport() {
    }

    /** Runs the main looper (advancing its clock) until cond holds, while background threads answer. */
    public static void await(String what, Callable<Boolean> cond) throws Exception {
        LooperWait.until(what, 300, 100, 30, cond);
    }

    /** The first fragment of the given type under the activity, searching child managers. */
    public static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        return Fragments.find(activity.getSupportFragmentManager(), type);
    }

    /** The bound page (or list item) view at position, or null while it is not laid out. */
    public static View item(RecyclerView rv, int position) {
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(position);
        return vh == null ? null : vh.itemView;
    }

    public static View page(ViewPager2 pager, int position) {
        return item((RecyclerView) pager.getChildAt(0), position);
    }

    /** MainActivity with the For You feed's first page bound. */
    public static ForYouVideoFragment openForYou(MainActivity[] activity) throws Exception {
        // A device has an ANDROID_ID; the app sends it with every request.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5d2f0a4c9e7b1e38");
        activity[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForYouVideoFragment[] forYou = new ForYouVideoFragment[1];
        await("For You fragment", () -> (forYou[0] = find(activity[0], ForYouVideoFragment.class)) != null);
        await("first page", () -> forYou[0].adapter != null && forYou[0].adapter.getData().size() > 0
                && page(forYou[0].vp_video, 0) != null);
        return forYou[0];
    }
}
