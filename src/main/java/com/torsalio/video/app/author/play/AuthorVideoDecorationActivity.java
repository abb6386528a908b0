package com.torsalio.video.app.author.play;

import c.s.b.y;

import com.torsalio.video.R;
import com.torsalio.video.app.video.decor.VideoDecorationActivity;
import l.b.a.c_2;
import l.b.a.l_2;
import video.event.AuthorNewsListEvent;
import app.author.pager.AuthorPagerVideoFragment;

public class AuthorVideoDecorationActivity extends VideoDecorationActivity {

    /**
     * Marked sticky = true, so the AuthorNewsListEvent that AuthorVideosFragment builds before
     * starting this activity still reaches this method.
     */
    @l_2(sticky = true)
    public void onPostAuthorVideoListEvent(AuthorNewsListEvent event1) {
        y fragmentTransaction = getSupportFragmentManager().r();
        AuthorPagerVideoFragment pagerVideoFragment = new AuthorPagerVideoFragment(event1);
        fragmentTransaction.g(R.id.fragment_container, pagerVideoFragment,
                "PagerVideoFragment");
        fragmentTransaction.r();
        c_2.f().y(event1);
    }

    @Override
    public String getCurrentPageSource() {
        // Page and route source strings identify this screen.
        return "pgc_video_play";
    }

    @Override
    public String getCurrentRouteSource() {
        return "C10";
    }
}
