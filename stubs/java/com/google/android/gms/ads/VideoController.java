// Stand-in for the Google Mobile Ads SDK >= 20 (play-services-ads; no fitting version is served
// here): playback control of a native ad's video. No ads are served here, so there is never a
// video to control.
package com.google.android.gms.ads;

public final class VideoController {

    public void play() {
    }

    public void pause() {
    }
}
