package app.player.core;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Held weakly by PlaybackController; callbacks are dropped once the listener is no longer
 * reachable.
 */
public interface PlaybackListener {

  /**
   * Polled by VelvirioPlayerView while ready: play position, duration and time played so far.
   */
  void onCacheProgress(long positionMs, long durationMs, long playingMs);

  /**
   * Polled by VelvirioPlayerView while buffering: time buffered before and after play started.
   */
  void onProgress(long bufferingBeforePlayMs, long bufferingAfterPlayMs);

  /**
   * The player is ready but not set to play (state 3 without play-when-ready).
   */
  void onPause2();

  /**
   * The player went idle (state 1): stopped, or before a source is prepared.
   */
  void onPrepare();

  void onPlay();

  void onSeek(long value, boolean fromUser);

  void onEnd();

  void onBuffering();

  void onError(ExoPlaybackException error);

  void onRelease();
}
