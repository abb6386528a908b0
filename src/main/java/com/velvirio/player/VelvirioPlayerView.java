/*
 * Extends ExoPlayer's PlayerView and drives playback through the shared PlaybackController
 * singleton while counting playback statistics for this view. Loading or starting resets the
 * counters, attaches this view as the controller's listener and begins a 500 ms poll that reposts
 * itself and adds the interval to buffering or playing totals by player state, forwarding them to
 * an outside PlaybackListener. Controller callbacks arrive through this class's PlaybackListener
 * methods, which update stall and seek counts and pass most events on when an outside listener is
 * set. releasePlayer detaches everything and stops the poll.
 */
package com.velvirio.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import app.player.core.PlaybackController;
import app.player.core.PlaybackListener;

public class VelvirioPlayerView extends PlayerView implements PlaybackListener {

    /**
     * Kept for reloadMedia and isSameMedia.
     */
    private String mediaUrl; // currently playing media url
    private PlaybackListener listener;

    // playback progress stats
    public int bufferingBeforePlayMs = 0;
    public int bufferingAfterPlayMs = 0;
    /**
     * Each poll tick adds exactly 500, so these totals are in 500 ms steps.
     */
    public int playingMs = 0;

    // player stats
    public int stallCount = 0;
    public int seekCount = 0;
    public long maxPositionMs = 0L;

    private static final String TAG = "VelvirioPlayerView";

    private static final int PROGRESS_INTERVAL_MS = 500;
    /**
     * One shared instance so removeCallbacks can cancel the pending tick.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            pollProgress();
        }
    };

    public VelvirioPlayerView(final Context context) {
        super(context);
        initView();
    }

    public VelvirioPlayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VelvirioPlayerView(final Context context, final AttributeSet attrs, final int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        initView();
    }

    private void initView() {
    }

    /**
     * In BUFFERING, time counts as before-play until playingMs is above zero, that is until one
     * READY tick. Example: 2 buffering ticks, 3 ready, then 1 buffering give before 1000, playing
     * 1500, after 500. Other states add nothing, but the poll still reposts itself until
     * removeCallbacks.
     */
    private void pollProgress() {

        final int playbackState = PlaybackController.getInstance().getPlaybackState(this);
        switch (playbackState) {
            case ExoPlayer.STATE_BUFFERING:
                // increase buffering_before_play_ms if playback has not started yet,
                // otherwise buffering_after_play_ms
                if (playingMs > 0)
                    bufferingAfterPlayMs += PROGRESS_INTERVAL_MS;
                else
                    bufferingBeforePlayMs += PROGRESS_INTERVAL_MS;
                if (listener != null)
                    listener.onProgress(bufferingBeforePlayMs, bufferingAfterPlayMs);
                break;
            case ExoPlayer.STATE_READY:
                // increase playing_ms only when status is READY
                playingMs += PROGRESS_INTERVAL_MS;
                // READY reports position, duration and playing time through onCacheProgress, while
                // BUFFERING reports the two buffering totals through onProgress.
                if (listener != null)
                    listener.onCacheProgress(PlaybackController.getInstance().getCurrentPosition(this),
                            PlaybackController.getInstance().getDuration(this), playingMs);
                break;
        }
        postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
    }

    /**
     * Cancels the pending tick first so a queued tick cannot add to freshly zeroed counters.
     */
    private void resetProgress() {
        removeCallbacks(progressRunnable);
        bufferingBeforePlayMs = bufferingAfterPlayMs = playingMs
                = stallCount = seekCount = 0;
        maxPositionMs = 0;
    }

    public void setListener(final PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * False when either URL is empty, even if both are empty.
     */
    public boolean isSameMedia(final String mediaUrl) {
        return !TextUtils.isEmpty(mediaUrl) && !TextUtils.isEmpty(this.mediaUrl) && mediaUrl.equals(this.mediaUrl);
    }

    /**
     * loadMedia will load a new media everytime, if same media need to be loaded, use reloadMedia instead
     */
    public void loadMedia(final String mediaUrl) {

        resetProgress();

        this.mediaUrl = mediaUrl;
        PlaybackController.getInstance()
                .attachView(this)
                .setListener(this, this);

        PlaybackController.getInstance().play(this.mediaUrl);
        // resetProgress already removed the pending tick, so only one poll chain runs.
        pollProgress();
    }

    /**
     * reloadMedia will load same media, no new media
     */
    public void reloadMedia() {

        // Cancels the tick but keeps the counters, so statistics keep adding up across the reload.
        removeCallbacks(progressRunnable);

        PlaybackController.getInstance().play(this.mediaUrl);
        pollProgress();
    }

    public void setRepeatMode(final int mode) {
        PlaybackController.getInstance().setRepeatMode(this, mode);
    }

    public boolean isEnded() {
        return PlaybackController.getInstance().isEnded(this);
    }

    /**
     * Like loadMedia but resumes the controller's current media instead of playing a URL.
     */
    public void startPlayback() {
        resetProgress();
        PlaybackController.getInstance()
                .attachView(this)
                .setListener(this, this);
        PlaybackController.getInstance().resume(this);
        pollProgress();
    }

    /**
     * Resumes without touching counters or the poll.
     */
    public void startPlayer() {
        PlaybackController.getInstance().resume(this);
    }

    public void pausePlayer() {
        PlaybackController.getInstance().pause(this);
    }

    /**
     * The outside listener gets onRelease before resetProgress, so it can still read the final
     * counters; the poll is stopped and the counters zeroed only afterwards.
     */
    public void releasePlayer() {
        pausePlayer();
        setPlayer(null);
        PlaybackController.getInstance().setListener(this, null);
        this.onRelease();
        resetProgress();
    }

    public long getCurrentPosition() {
        return PlaybackController.getInstance().getCurrentPosition(this);
    }

    public long getDuration() {
        return PlaybackController.getInstance().getDuration(this);
    }

    public void seekToPosition(final long pos) {
        PlaybackController.getInstance().seekTo(this, pos);
    }

    /**
     * Restarts the poll immediately, so one interval is counted at once rather than after the
     * pending delay.
     */
    public void refreshProgress() {
        removeCallbacks(progressRunnable);
        pollProgress();
    }

    public void setScaleMode(final int scaleMode) {
        PlaybackController.getInstance().setScalingMode(this, scaleMode);
    }

    public boolean isPlaying() {
        return PlaybackController.getInstance().isPlaying(this);
    }

    public boolean isLoading() {
        return PlaybackController.getInstance().isBuffering(this);
    }

    public int getRepeatMode() {
        return PlaybackController.getInstance().getRepeatMode();
    }

    // pass volume to Player
    public void setVolume(final float volume) {
        PlaybackController.getInstance().setVolume(this, volume);
    }

    /**
     * -----------------------------------------------------------------------
     * Implementation of PlaybackListener
     * -----------------------------------------------------------------------
     */

    @Override
    public void onProgress(final long bufferingBeforePlayMs, final long bufferingAfterPlayMs) {

    }

    @Override
    public void onCacheProgress(final long positionMs, final long durationMs, final long playingMs) {

    }

    @Override
    public void onPrepare() {
        if (listener == null)
            return;
        listener.onPrepare();
        // stallCount counts prepare callbacks and grows only when an outside listener is set.
        stallCount++;
    }

    @Override
    public void onBuffering() {
        if (listener == null)
            return;
        listener.onBuffering();
    }

    @Override
    public void onPlay() {
        if (listener == null)
            return;
        listener.onPlay();
    }

    @Override
    public void onPause2() {
        if (listener == null)
            return;
        listener.onPause2();
    }

    @Override
    public void onError(final ExoPlaybackException error) {
        if (listener == null)
            return;
        listener.onError(error);
    }

    @Override
    public void onSeek(final long pos, final boolean local) {
        // Counts seeks whether or not a listener is set; maxPositionMs tracks the largest seek
        // target, not the playback position.
        seekCount++;
        maxPositionMs = (pos > maxPositionMs) ? pos : maxPositionMs;
    }

    @Override
    public void onEnd() {
        if (listener == null)
            return;
        // The poll is stopped on end only when an outside listener is set.
        removeCallbacks(progressRunnable);
        listener.onEnd();
    }

    @Override
    public void onRelease() {
        if (listener == null)
            return;
        listener.onRelease();
    }

}// end of class VelvirioPlayerView
