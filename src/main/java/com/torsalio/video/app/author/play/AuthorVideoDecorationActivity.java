/*
 * Video play screen for an author's list, fed by the sticky AuthorNewsListEvent that
 * AuthorVideosFragment posts before starting it. When the event arrives, the activity adds an
 * AuthorPagerVideoFragment built from it and then removes the sticky event.
 */
package com.torsalio.video.app.author.play;

import androidx.fragment.app.FragmentTransaction;

import com.torsalio.video.R;
import com.torsalio.video.app.video.decor.VideoDecorationActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import video.event.AuthorNewsListEvent;
import app.author.pager.AuthorPagerVideoFragment;

public class AuthorVideoDecorationActivity extends VideoDecorationActivity {

    /**
     * Sticky delivery hands over an event posted before this activity existed; removing it
     * afterwards keeps a later subscriber from getting the same list again.
     */
    @Subscribe(sticky = true)
    public void onPostAuthorVideoListEvent(AuthorNewsListEvent event1) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        AuthorPagerVideoFragment pagerVideoFragment = new AuthorPagerVideoFragment(event1);
        fragmentTransaction.add(R.id.fragment_container, pagerVideoFragment,
                "PagerVideoFragment");
        // The transaction is committed even if the activity's state was already saved, so the
        // fragment may be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        EventBus.getDefault().removeStickyEvent(event1);
    }

    @Override
    public String getCurrentPageSource() {
        return "pgc_video_play";
    }

    @Override
    public String getCurrentRouteSource() {
        return "C10";
    }
}
