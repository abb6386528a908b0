/*
 * Keeps one app-wide pair of ExoPlayer instances and treats one as primary, bound to the attached
 * view, and the other as secondary, prepared paused by preload. Each call that takes a view acts
 * only when that view is the one last passed to attachView. attachView swaps the two slots when
 * the new view's media matches the secondary URL, so a preloaded video is reused rather than
 * loaded again. Media sources are chosen by URL suffix and read through a lazily built 512 MiB
 * disk cache; DRM files use a ClearKey license built from asset files named by setDrmKeys, which
 * must be called before such a URL is played. State changes and errors from the primary player
 * reach a weakly held PlaybackListener.
 */
package app.player.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.velvirio.player.VelvirioPlayerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import app.core.context.AppHolder;
import app.util2.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackController implements Player.EventListener, TimeBar.OnScrubListener {

  private static final String TAG = "CorePlayer";

  private SimpleCache cache;
  /**
   * Held weakly, so a collected view counts as no view and every view-gated call becomes a no-op
   * until attachView runs again.
   */
  private WeakReference<VelvirioPlayerView> playerView;
  /**
   * Weak as well; each callback site returns early when the listener is unset or already
   * collected.
   */
  private WeakReference<PlaybackListener> listener;
  private com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory cacheDataSourceFactory;


  // 主视频播放器快槽位和副槽位交替使用
  @NonNull
  private final SimpleExoPlayer primaryPlayer;
  @NonNull
  private final SimpleExoPlayer secondaryPlayer;
  /**
   * The four slot getters and setters resolve through this flag, so toggling it swaps the player
   * and its URL together and never moves data between the fields.
   */
  private boolean primarySlot = true;
  private String primaryUrl;
  private String secondaryUrl;

  /**
   * Asset file names rather than key material; createDrmSessionManager opens and encodes these
   * files each time it runs.
   */
  private String drmKey;
  private String drmKeyId;

  private int repeatMode;

  private com.google.android.exoplayer2.database.ExoDatabaseProvider databaseProvider;

  private static PlaybackController instance;

  /**
   * Both players are built up front, but neither gets this class as a listener here; attachView
   * adds it to whichever player is primary.
   */
  private PlaybackController() {
    primaryPlayer = new SimpleExoPlayer.Builder(AppHolder.getAppContext()).build();
    secondaryPlayer = new SimpleExoPlayer.Builder(AppHolder.getAppContext()).build();
  }

  private String getPrimaryUrl() {
    return primarySlot ? primaryUrl : secondaryUrl;
  }

  @NonNull
  private SimpleExoPlayer getPrimaryPlayer() {
    return primarySlot ? primaryPlayer : secondaryPlayer;
  }

  @NonNull
  private SimpleExoPlayer getSecondaryPlayer() {
    return primarySlot ? secondaryPlayer : primaryPlayer;
  }

  private String getSecondaryUrl() {
    return primarySlot ? secondaryUrl : primaryUrl;
  }

  // Reads an asset file and returns its content Base64-encoded without padding or line breaks
  @NonNull
  private String encodeAsset(String assetBase64) {
    // An empty name gives "", and createDrmSessionManager treats "" as missing and returns null.
    if (TextUtils.isEmpty(assetBase64)) {
      return "";
    }
    byte[] buffer = null;
    try {
      InputStream is = AppHolder.getAppContext().getResources().getAssets().open(assetBase64);
      int size = is.available();
      buffer = new byte[size];
      is.read(buffer);
      is.close();
    } catch (Exception e) {
      e.printStackTrace();
      buffer = null;
    }
    if (buffer == null) {
      return "";
    }
    // For example, a 16-byte file encodes to 22 characters here instead of 24 with "==" padding.
    return Base64.encodeToString(buffer, Base64.NO_PADDING).replaceAll("\n", "");
  }

  private void setPrimaryUrl(String url) {
    if (primarySlot) {
      primaryUrl = url;
    } else {
      secondaryUrl = url;
    }
  }

  private void setSecondaryUrl(String url) {
    if (primarySlot) {
      secondaryUrl = url;
    } else {
      primaryUrl = url;
    }
  }

  private boolean isCurrentView(VelvirioPlayerView view) {
    // Compares by identity, so a different view showing the same media still counts as not
    // current.
    return view != null && playerView != null && view == playerView.get();
  }

  private MediaSource buildMediaSource(String url, Uri uri) {
    // The URL suffix alone decides: .m3u8 is HLS, .svideo.png is DRM-protected DASH, anything else
    // goes to ProgressiveMediaSource.
    if (url.endsWith(".m3u8")) {
      return new HlsMediaSource.Factory(getCacheDataSourceFactory()).createMediaSource(uri);
    }
    if ((url.endsWith(".svideo.png"))) {
      // A null here makes buildMediaSource return null, and play or preload then leaves its
      // already stopped player idle.
      DrmSessionManager drmSessionManager = createDrmSessionManager();
      if (drmSessionManager == null) {
        return null;
      }
      // Unlike the HLS and progressive branches, DASH reads straight from the upstream factory and
      // skips the disk cache.
      return new DashMediaSource.Factory(createUpstreamFactory()).setDrmSessionManager(drmSessionManager).createMediaSource(uri);
    }
    return new ProgressiveMediaSource.Factory(getCacheDataSourceFactory()).createMediaSource(uri);
  }

  public static PlaybackController getInstance() {
    if (instance == null) {
      synchronized (PlaybackController.class) {
        if (instance == null) {
          instance = new PlaybackController();
        }
      }
    }
    return instance;
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    if (listener == null) {
      return;
    }
    PlaybackListener callback = listener.get();
    if (callback == null) {
      return;
    }
    switch (playbackState) {
      case Player.STATE_IDLE: {
        callback.onPrepare();
      }
      break;
      case Player.STATE_BUFFERING: {
        callback.onBuffering();
      }
      break;
      case Player.STATE_READY: {
        if (playWhenReady) {
          callback.onPlay();
        } else {
          callback.onPause2();
        }
      }
      break;
      case Player.STATE_ENDED: {
        // The player rewinds to the default position before the listener hears onEnd, so a later
        // resume starts from the beginning.
        getPrimaryPlayer().seekToDefaultPosition();
        // Only REPEAT_MODE_OFF takes this extra step; the value is whatever was last passed to
        // setRepeatMode, from any view.
        if (repeatMode == Player.REPEAT_MODE_OFF) {
          getPrimaryPlayer().stop(false);
        }
        callback.onEnd();
      }
      break;
    }

  }

  /**
   * Playing means STATE_READY with getPlayWhenReady() true; isReady checks the same state with it false.
   */
  public boolean isPlaying(VelvirioPlayerView view) {
    return isCurrentView(view)
            && getPrimaryPlayer().getPlaybackState() == Player.STATE_READY
            && getPrimaryPlayer().getPlayWhenReady();
  }

  public void setListener(VelvirioPlayerView view, PlaybackListener callback) {
    // A non-current view's call is ignored and the previous listener stays in place.
    if (isCurrentView(view)) {
      listener = new WeakReference<>(callback);
    }
  }

  public void pause(VelvirioPlayerView view) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().setPlayWhenReady(false);
    }
  }

  public void pauseOthers(VelvirioPlayerView view) {
    // The inverse check: the primary player is paused only when the caller is not the attached
    // view.
    if (!isCurrentView(view)) {
      getPrimaryPlayer().setPlayWhenReady(false);
    }
  }

  /**
   * Acts on the primary slot whatever view is attached, and a non-empty URL replaces the stored
   * primary URL before any source is built.
   */
  public void play(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // The same URL already in STATE_READY just resumes; the media source is not rebuilt.
    if (url.equals(getPrimaryUrl()) && getPrimaryPlayer().getPlaybackState() == Player.STATE_READY) {
      getPrimaryPlayer().setPlayWhenReady(true);
      return;
    }
    setPrimaryUrl(url);
    Uri uri = null;
    if (FileUtils.isLocalFile(getPrimaryUrl()) && !url.startsWith("asset:///")) {
      try {
        uri = Uri.fromFile(new File(getPrimaryUrl()));
      } catch (Exception e) {
      }
    } else {
      uri = Uri.parse(getPrimaryUrl());
    }

    // The reset happens before the null checks, so an unusable URL still clears whatever was
    // playing.
    getPrimaryPlayer().stop(true);
    if (uri == null) {
      return;
    }
    MediaSource mediaSource = buildMediaSource(getPrimaryUrl(), uri);
    if (mediaSource == null) {
      return;
    }
    // Play-when-ready is set before prepare, so playback starts on the first transition to READY.
    getPrimaryPlayer().setPlayWhenReady(true);
    getPrimaryPlayer().prepare(mediaSource);
  }

  /**
   * Mirrors play() on the secondary slot, but with setPlayWhenReady(false) as in pause(), so nothing plays until
   * attachView swaps slots.
   */
  public void preload(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // Replaces whatever the secondary slot held, including a source prepared by an earlier
    // preload.
    setSecondaryUrl(url);
    Uri uri = null;
    if (FileUtils.isLocalFile(getSecondaryUrl()) && !url.startsWith("asset:///")) {
      try {
        uri = Uri.fromFile(new File(getSecondaryUrl()));
      } catch (Exception e) {
      }
    } else {
      uri = Uri.parse(getSecondaryUrl());
    }

    // Only the secondary player is reset; the primary keeps playing.
    getSecondaryPlayer().stop(true);
    if (uri == null) {
      return;
    }
    MediaSource mediaSource = buildMediaSource(getSecondaryUrl(), uri);
    if (mediaSource == null) {
      return;
    }
    getSecondaryPlayer().setPlayWhenReady(false);
    getSecondaryPlayer().prepare(mediaSource);
  }

  public void seekTo(VelvirioPlayerView view, long positionMs) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().seekTo(positionMs);
    }
  }

  public void setDrmKeys(String key, String keyId) {
    // Both values are read again on every DRM source build, so new names apply to the next play or
    // preload only.
    this.drmKey = key;
    this.drmKeyId = keyId;
  }

  public void setRepeatMode(VelvirioPlayerView view, int repeatMode) {
    // Stored even when the view is not current, because onPlayerStateChanged reads it for whichever player is
    // primary.
    this.repeatMode = repeatMode;
    if (isCurrentView(view)) {
      getPrimaryPlayer().setRepeatMode(repeatMode);
    }
  }

  public void setScalingMode(VelvirioPlayerView view, int scalingMode) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().setVideoScalingMode(scalingMode);
    }
  }

  public void setVolume(VelvirioPlayerView view, float volume) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().setVolume(volume);
    }
  }


  // ========================================= Interface =========================================


  @Override
  public void onScrubMove(TimeBar source, long position) {

  }

  @Override
  public void onScrubStop(TimeBar source, long position, boolean canceled) {
    // Fires even when the listener belongs to another view, because the listener is not checked
    // against the attached view.
    if (listener == null) {
      return;
    }
    PlaybackListener callback = listener.get();
    if (callback == null) {
      return;
    }
    // A scrub on the time bar always comes from the user.
    callback.onSeek(position, true);
  }


  // ============================================ Misc ===========================================

  public void resume(VelvirioPlayerView view) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().setPlayWhenReady(true);
    }
  }

  /**
   * Order matters: the old primary gets stop() and removeListener(this) before any slot swap, and addListener(this) goes to
   * the primary chosen after it.
   */
  public PlaybackController attachView(@NonNull VelvirioPlayerView view) {
    // The old view is released only while it is still reachable; a collected view skips the stop
    // as well.
    VelvirioPlayerView oldView = playerView != null ? playerView.get() : null;
    if (oldView != null) {
      getPrimaryPlayer().stop();
      oldView.releasePlayer();
    }
    playerView = new WeakReference<>(view);
    // The listener is removed before the possible swap so that the player leaving the primary slot
    // stops reporting.
    getPrimaryPlayer().removeListener(this);
    // Example: after preload("b"), attaching a view whose media is "b" toggles the slot, and the
    // paused player prepared for "b" becomes primary and is handed to the view.
    if (view.isSameMedia(getSecondaryUrl())) {
      primarySlot = !primarySlot;
    }
    getPrimaryPlayer().addListener(this);
    view.setPlayer(getPrimaryPlayer());
    return this;
  }


  @Override
  public void onPlayerError(ExoPlaybackException error) {
    // Stopped even when no listener is set, so an error always leaves the primary player idle.
    getPrimaryPlayer().stop(false);
    if (listener == null) {
      return;
    }
    PlaybackListener callback = listener.get();
    if (callback == null) {
      return;
    }
    callback.onError(error);
  }

  public com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory getCacheDataSourceFactory() {
    // Built once and shared by the HLS and progressive sources and by VideoCacheManager's
    // CacheWriter, so all of them read and write the same SimpleCache.
    if (cacheDataSourceFactory == null) {
      com.google.android.exoplayer2.upstream.DefaultDataSourceFactory upstreamFactory = createUpstreamFactory();
      cacheDataSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory().setCache(getCache()).setUpstreamDataSourceFactory(upstreamFactory);
    }
    return cacheDataSourceFactory;
  }

  public long getCurrentPosition(VelvirioPlayerView view) {
    return isCurrentView(view) ? getPrimaryPlayer().getCurrentPosition() : 0;
  }

  public com.google.android.exoplayer2.database.DatabaseProvider getDatabaseProvider() {
    // Backs the index of the SimpleCache created in getCache.
    if (databaseProvider == null) {
      databaseProvider = new com.google.android.exoplayer2.database.ExoDatabaseProvider(AppHolder.getAppContext());
    }
    return databaseProvider;
  }

  public com.google.android.exoplayer2.upstream.DefaultDataSourceFactory createUpstreamFactory() {
    // Each call returns a new factory with its own bandwidth meter; nothing is cached here.
    return new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(
            AppHolder.getAppContext(),
            Util.getUserAgent(
                    AppHolder.getAppContext(),
                    "com.example.newsreader"
            ),
            new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter()
    );
  }

  // Builds a ClearKey session manager from the key and key id read out of assets
  public DrmSessionManager createDrmSessionManager() {
    String key = encodeAsset(drmKey);
    String keyId = encodeAsset(drmKeyId);
    // Both asset files must read as non-empty; otherwise no session manager is built.
    if (key.isEmpty() || keyId.isEmpty()) {
      return null;
    }
    JSONObject jsonObject = new JSONObject();
    try {
      // The JSON is a ClearKey key set: one symmetric ("oct") key with its id, both as Base64
      // without padding.
      jsonObject.put("type", "temporary");
      JSONArray jsonArray = new JSONArray();
      JSONObject keyObject = new JSONObject();
      keyObject.put("k", key);
      keyObject.put("kid", keyId);
      keyObject.put("kty", "oct");
      jsonArray.put(keyObject);
      jsonObject.put("keys", jsonArray);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The callback returns these same bytes for every license request, so no license server is
    // contacted.
    LocalMediaDrmCallback response = new LocalMediaDrmCallback(jsonObject.toString().getBytes());
    return new DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, com.google.android.exoplayer2.drm.FrameworkMediaDrm.DEFAULT_PROVIDER)
            .setMultiSession(true)
            .build(response);
  }

  public long getDuration(VelvirioPlayerView view) {
    return isCurrentView(view) ? getPrimaryPlayer().getDuration() : 0;
  }

  public int getPlaybackState(VelvirioPlayerView view) {
    // Returns 0 unless getPlayWhenReady() is true and the view is current.
    return getPrimaryPlayer().getPlayWhenReady() && isCurrentView(view) ? getPrimaryPlayer().getPlaybackState() : 0;
  }

  public int getRepeatMode() {
    return repeatMode;
  }

  public SimpleCache getCache() {
    if (cache == null) {
      // Placed under the external cache directory; 512 * 1024 * 1024 = 536,870,912 bytes, beyond
      // which the least recently used data is evicted.
      File cacheDirectory = new File(AppHolder.getAppContext().getExternalCacheDir(), "video-cache");
      cache = new SimpleCache(cacheDirectory, new LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024), getDatabaseProvider());
    }
    return cache;
  }

  public boolean isBuffering(VelvirioPlayerView view) {
    // Buffering while paused reports false here, matching onPlayerStateChanged, which still fires
    // onBuffering in that case.
    return isCurrentView(view)
            && getPrimaryPlayer().getPlaybackState() == Player.STATE_BUFFERING
            && getPrimaryPlayer().getPlayWhenReady();
  }

  public boolean isEnded(VelvirioPlayerView view) {
    // Unlike the other state checks, play-when-ready is not checked here.
    return isCurrentView(view)
            && getPrimaryPlayer().getPlaybackState() == Player.STATE_ENDED;
  }

  public boolean isReady(VelvirioPlayerView view) {
    return isCurrentView(view)
            && getPrimaryPlayer().getPlaybackState() == Player.STATE_READY
            && !getPrimaryPlayer().getPlayWhenReady();
  }

  /**
   * The empty callbacks below do nothing; playback state reaches the listener only through
   * onPlayerStateChanged, onPlayerError and onScrubStop.
   */
  @Override
  public void onIsPlayingChanged(boolean value) {

  }

  @Override
  public void onLoadingChanged(boolean value) {

  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int value) {

  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {

  }

  @Override
  public void onShuffleModeEnabledChanged(boolean value) {

  }

  @Override
  public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters parameters) {

  }

  @Override
  public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

  }

  /**
   * onPositionDiscontinuity and onTimelineChanged(timeline, reason) only forward to the interface defaults.
   */
  @Override
  public void onPositionDiscontinuity(int reason) {
    Player.EventListener.super.onPositionDiscontinuity(reason);
  }

  @Override
  public void onScrubStart(TimeBar source, long position) {

  }

  @Override
  public void onSeekProcessed() {

  }

  @Override
  public void onTimelineChanged(Timeline timeline, int reason) {
    Player.EventListener.super.onTimelineChanged(timeline, reason);
  }
}
