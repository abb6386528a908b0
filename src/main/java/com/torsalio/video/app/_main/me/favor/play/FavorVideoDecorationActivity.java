/*
 * Hosts the favourites video pager. When a sticky VideoNewsListEvent arrives, it adds a
 * FavorPagerVideoFragment built from that event, and it reports fixed page and route source
 * strings.
 */
package com.torsalio.video.app._main.me.favor.play;

import androidx.fragment.app.FragmentTransaction;

import com.torsalio.video.R;
import com.torsalio.video.app.video.decor.VideoDecorationActivity;

import video.event.VideoNewsListEvent;

import app.main.me.favor.play.FavorPagerVideoFragment;

import org.greenrobot.eventbus.Subscribe;

public class FavorVideoDecorationActivity extends VideoDecorationActivity {
    @Subscribe(sticky = true)
    public void onPostAuthorVideoListEvent(VideoNewsListEvent event) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, new FavorPagerVideoFragment(event), "PagerVideoFragment");
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, though the transaction is then not part of that saved state.
        transaction.commitAllowingStateLoss();

        // Removing the sticky event stops it being delivered again to a later registration, which
        // would add a second fragment.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public String getCurrentPageSource() {
        return "main_me_favor_play";
    }

    @Override
    public String getCurrentRouteSource() {
        return "L9";
    }
}
