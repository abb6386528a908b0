package app.player.core;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Held weakly by PlaybackController; callbacks are dropped once the listener is no longer
 * reachable.
 */
public interface PlaybackListener {

  void onCacheProgress(long bufferedPosition, long bufferedDuration, long duration);

  void onProgress(long position, long duration);

  void onPause();

  void onIdle();

  void onPlay();

  void onSeek(long value, boolean fromUser);

  void onEnd();

  void onBuffering();

  void onError(ExoPlaybackException error);

  void onRelease();
}
