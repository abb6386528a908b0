/*
 * Plays one video in a looping player view inflated from the layout, and remembers how far the
 * user got. setVideoInfo must run first: it picks the source string, which is both what gets
 * loaded and the key for RecordCache. loadVideo reads the recorded position under that key before
 * loading. The inner listener writes progress back under the same key as playback advances. While
 * a different video is playing, a second loadVideo call replaces it; a call for the same video is
 * ignored.
 */
package com.torsalio.video.app.download.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.torsalio.video.R;
import com.torsalio.video.entities.PlayerVideoInfo;
import com.velvirio.player.VelvirioPlayerView;

import app.core.context.AppHolder;
import app.util2.AudioFocusUtil;
import app.player.core.PlaybackListener;
import app.video.record.RecordCache;
import app.video.record.RecordInfo;

/**
 * Shows one video from a VelvirioPlayerView inflated from the layout. The source is the local file
 * when one is set, otherwise the play URL, and playback loops.
 */
public class DownloadPlayerView extends FrameLayout {
    /**
     * Null until setVideoInfo runs, and loadVideo returns early while it is empty; it is read
     * again on every progress callback, so progress goes to whichever source is current.
     */
    private String videoUrl;
    private PlayerVideoInfo videoInfo;

    private VelvirioPlayerView playerView;

    public DownloadPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public DownloadPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the inflated layout directly to this FrameLayout, so
        // play_view is found inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.player_view_download, this);
        playerView = rootView.findViewById(R.id.play_view);
        playerView.setScaleMode(1);

        // The listener is wired in the constructor so progress is recorded from the first load
        // onward.
        DownloadPlayerView.PlayerEventListener listener = new DownloadPlayerView.PlayerEventListener();
        playerView.setListener(listener);

        playerView.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    public boolean isPlaying() {
        if (playerView == null) {
            return false;
        }
        return playerView.isPlaying();
    }

    public boolean isLoading() {
        if (playerView == null) {
            return false;
        }

        return playerView.isLoading();
    }

    /**
     * Starts the player only when it is not already playing, so repeated calls do not restart
     * playback.
     */
    public void resume() {
        if (!playerView.isPlaying()) {
            playerView.startPlayer();
        }
    }

    /**
     * load the video and resume from the recorded position
     */
    public void prepareAndPlay() {
        loadVideo(true);
    }

    /**
     * pause video
     */
    public void pauseVideo() {
        pause();
    }

    /**
     * load video
     */
    public void prepare() {
        loadVideo(false);
    }

    public void play() {
        if (playerView==null){
            return;
        }
        playerView.startPlayer();
    }

    /**
     * With playRight true the video also seeks to its recorded position; with false it loads from
     * the start even when a position is stored.
     */
    public void loadVideo(boolean playRight) {
        // Audio focus is requested before any of the early returns, so even a call with no source
        // set requests it.
        AudioFocusUtil.requestAudioFocus2(AppHolder.getApplication());

        if (playerView == null) {
            return;
        }

        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // The same media already loading or playing is not reloaded, which would otherwise restart
        // it; a different URL, or an idle player, falls through and loads.
        if ((isLoading() || isPlaying())&& playerView.isSameMedia(videoUrl)) {
            // already playing, do nothing
            return;
        }

        // The record is read before loadMedia, and the seek needs all three conditions; for
        // example, prepare() with a stored position still starts at zero because playRight is
        // false.
        RecordInfo recordInfo = RecordCache.get(videoUrl);
        playerView.loadMedia(videoUrl);
        if (recordInfo != null && recordInfo.hasValidProgress() && playRight) {
            playerView.seekToPosition(recordInfo.mCurrentPos);
        }
    }

    public void pause() {
        if (playerView== null){
            return;
        }
        playerView.pausePlayer();
    }

    public void setVideoInfo(PlayerVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        // A non-empty local path wins; a null or empty path falls back to the play URL, so a
        // downloaded file plays offline under its path as the cache key.
        if (TextUtils.isEmpty(videoInfo.getVideoLocalPath())) {
            videoUrl = videoInfo.getPlayUrl();
        } else {
            videoUrl = videoInfo.getVideoLocalPath();
        }
    }


    /**
     * Of all the callbacks, only onCacheProgress acts; the rest are empty.
     */
    public class PlayerEventListener implements PlaybackListener {

        private PlayerEventListener() {
        }

        @Override
        public void onError(ExoPlaybackException error) {
        }

        @Override
        public void onSeek(long percent, boolean onSeek) {
        }

        @Override
        public void onCacheProgress(long currentPos, long duration, long playingMs) {
            // Stores position and duration under the current videoUrl, which is exactly what
            // loadVideo reads back for prepareAndPlay.
            RecordCache.updateProgress(videoUrl, currentPos, duration);
        }

        @Override
        public void onProgress(long bufferedDuration, long currentBufferedPosition) {
            String message = String.format("MeowPlayerView -> onProgressBuffer() bufferingFirst:%s, buffering:%s ", bufferedDuration, currentBufferedPosition);

        }

        @Override
        public void onPlay() {

        }

        @Override
        public void onPause2() {

        }

        @Override
        public void onEnd() {

        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onPrepare() {

        }

        @Override
        public void onBuffering() {
        }
    }
}
