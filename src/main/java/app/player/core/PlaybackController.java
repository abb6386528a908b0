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
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback;
import com.google.android.exoplayer2.Player;
import f.j.b.d.s0;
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

public class PlaybackController implements Player.d_2, TimeBar.a_2 {

  private static final String TAG = "CorePlayer";

  private SimpleCache cache;
  private WeakReference<VelvirioPlayerView> playerView;
  private WeakReference<PlaybackListener> listener;
  private f.j.b.d.w1.l0.e_2 cacheDataSourceFactory;


  // 主视频播放器快槽位和副槽位交替使用
  @NonNull
  private final SimpleExoPlayer primaryPlayer;
  @NonNull
  private final SimpleExoPlayer secondaryPlayer;
  /**
   * Flipping this swaps which player and URL the primary and secondary getters return, so a
   * preloaded player takes over without a reload.
   */
  private boolean primarySlot = true;
  private String primaryUrl;
  private String secondaryUrl;

  private String drmKey;
  private String drmKeyId;

  private int repeatMode;

  private f.j.b.d.j1.c_2 databaseProvider;

  private static PlaybackController instance;

  /**
   * Both players live as long as the controller; only their roles swap.
   */
  private PlaybackController() {
    primaryPlayer = ExoPlayerFactory.e(AppHolder.getAppContext());
    secondaryPlayer = ExoPlayerFactory.e(AppHolder.getAppContext());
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
    // The argument is an asset name; an empty name or a failed read gives "", which then goes into
    // the key JSON.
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
    }
    if (buffer == null) {
      return "";
    }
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
    return view != null && playerView != null && view == playerView.get();
  }

  private MediaSource buildMediaSource(String url, Uri uri) {
    // The URL suffix alone decides: .m3u8 is HLS, .svideo.png is DRM-protected DASH, anything else
    // goes to o0.a_2.
    if (url.endsWith(".m3u8")) {
      return new HlsMediaSource.Factory(getCacheDataSourceFactory()).d(uri);
    }
    if ((url.endsWith(".svideo.png"))) {
      DrmSessionManager<FrameworkMediaCrypto> drmSessionManager = createDrmSessionManager();
      if (drmSessionManager == null) {
        return null;
      }
      // DRM streams read through a fresh upstream factory rather than the cache factory, so they
      // are not stored in the video cache.
      return new DashMediaSource.Factory(createUpstreamFactory()).c(drmSessionManager).d(uri);
    }
    return new ProgressiveMediaSource.a_2(getCacheDataSourceFactory()).d(uri);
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

  /**
   * Maps player state changes onto listener calls; nothing happens while no listener is set or
   * after it has been collected.
   */
  @Override
  public void A(boolean playWhenReady, int playbackState) {
    if (listener == null) {
      return;
    }
    PlaybackListener callback = listener.get();
    if (callback == null) {
      return;
    }
    // 1 = idle, 2 = buffering, 3 = ready, 4 = ended
    switch (playbackState) {
      case 1: {
        callback.onIdle();
      }
      break;
      case 2: {
        callback.onBuffering();
      }
      break;
      case 3: {
        if (playWhenReady) {
          callback.onPlay();
        } else {
          callback.onPause();
        }
      }
      break;
      case 4: {
        getPrimaryPlayer().D();
        // Only repeat mode 0 takes this extra step; the value is whatever was last passed to
        // setRepeatMode, from any view.
        if (repeatMode == 0) {
          getPrimaryPlayer().r(false);
        }
        callback.onEnd();
      }
      break;
    }

  }

  /**
   * Playing means state 3 with o() true; isReady checks the same state with o() false.
   */
  public boolean isPlaying(VelvirioPlayerView view) {
    return isCurrentView(view)
            && getPrimaryPlayer().getPlaybackState() == 3
            && getPrimaryPlayer().o();
  }

  public void setListener(VelvirioPlayerView view, PlaybackListener callback) {
    if (isCurrentView(view)) {
      listener = new WeakReference<>(callback);
    }
  }

  public void pause(VelvirioPlayerView view) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().S(false);
    }
  }

  /**
   * Acts only when the view is not the current one.
   */
  public void pauseOthers(VelvirioPlayerView view) {
    if (!isCurrentView(view)) {
      getPrimaryPlayer().S(false);
    }
  }

  public void play(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // The same URL already in state 3 just resumes; the media source is not rebuilt.
    if (url.equals(getPrimaryUrl()) && getPrimaryPlayer().getPlaybackState() == 3) {
      getPrimaryPlayer().S(true);
      return;
    }
    // The URL is stored before the URI is checked, so a failed parse still leaves it as the
    // current URL.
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

    getPrimaryPlayer().r(true);
    if (uri == null) {
      return;
    }
    MediaSource mediaSource = buildMediaSource(getPrimaryUrl(), uri);
    getPrimaryPlayer().S(true);
    getPrimaryPlayer().e0(mediaSource);
  }

  /**
   * Mirrors play() on the secondary slot, but with S(false) as in pause(), so nothing plays until
   * attachView swaps slots.
   */
  public void preload(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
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

    getSecondaryPlayer().r(true);
    if (uri == null) {
      return;
    }
    MediaSource mediaSource = buildMediaSource(getSecondaryUrl(), uri);
    getSecondaryPlayer().S(false);
    getSecondaryPlayer().e0(mediaSource);
  }

  public void seekTo(VelvirioPlayerView view, long positionMs) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().seekTo(positionMs);
    }
  }

  public void setDrmKeys(String key, String keyId) {
    this.drmKey = key;
    this.drmKeyId = keyId;
  }

  public void setRepeatMode(VelvirioPlayerView view, int repeatMode) {
    // Stored even when the view is not current, because A() reads it for whichever player is
    // primary.
    this.repeatMode = repeatMode;
    if (isCurrentView(view)) {
      getPrimaryPlayer().setRepeatMode(repeatMode);
    }
  }

  public void setScalingMode(VelvirioPlayerView view, int scalingMode) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().a0(scalingMode);
    }
  }

  public void setVolume(VelvirioPlayerView view, float volume) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().setVolume(volume);
    }
  }


  // ========================================= Interface =========================================


  @Override
  public void a(TimeBar source, long position) {

  }

  @Override
  public void b(TimeBar source, long position, boolean canceled) {
    if (listener == null) {
      return;
    }
    PlaybackListener callback = listener.get();
    if (callback == null) {
      return;
    }
    // The canceled flag is passed in the fromUser parameter.
    callback.onSeek(position, canceled);
  }


  // ============================================ Misc ===========================================

  public void resume(VelvirioPlayerView view) {
    if (isCurrentView(view)) {
      getPrimaryPlayer().S(true);
    }
  }

  /**
   * Order matters: the old primary gets N() and M(this) before any slot swap, and F(this) goes to
   * the primary chosen after it.
   */
  public PlaybackController attachView(@NonNull VelvirioPlayerView view) {
    VelvirioPlayerView oldView = playerView != null ? playerView.get() : null;
    if (oldView != null) {
      getPrimaryPlayer().N();
      oldView.releasePlayer();
    }
    playerView = new WeakReference<>(view);
    getPrimaryPlayer().M(this);
    // If this view shows what was preloaded, the secondary player becomes primary and keeps the
    // source preload gave it.
    if (view.isSameMedia(getSecondaryUrl())) {
      primarySlot = !primarySlot;
    }
    getPrimaryPlayer().F(this);
    view.setPlayer(getPrimaryPlayer());
    return this;
  }


  @Override
  public void j(ExoPlaybackException error) {
    // Runs before the listener check, so it happens even when no listener is set.
    getPrimaryPlayer().r(false);
    if (listener == null) {
      return;
    }
    PlaybackListener callback = listener.get();
    if (callback == null) {
      return;
    }
    callback.onError(error);
  }

  public f.j.b.d.w1.l0.e_2 getCacheDataSourceFactory() {
    // Built once and shared by play, preload and VideoCacheManager, all backed by getCache().
    if (cacheDataSourceFactory == null) {
      f.j.b.d.w1.t upstreamFactory = createUpstreamFactory();
      cacheDataSourceFactory = new f.j.b.d.w1.l0.e_2(getCache(), upstreamFactory);
    }
    return cacheDataSourceFactory;
  }

  public long getCurrentPosition(VelvirioPlayerView view) {
    return isCurrentView(view) ? getPrimaryPlayer().getCurrentPosition() : 0;
  }

  public f.j.b.d.j1.a_2 getDatabaseProvider() {
    if (databaseProvider == null) {
      databaseProvider = new f.j.b.d.j1.c_2(AppHolder.getAppContext());
    }
    return databaseProvider;
  }

  public f.j.b.d.w1.t createUpstreamFactory() {
    // Returns a new factory on every call.
    return new f.j.b.d.w1.t(
            AppHolder.getAppContext(),
            Util.l0(
                    AppHolder.getAppContext(),
                    "com.example.newsreader"
            ),
            new f.j.b.d.w1.r()
    );
  }

  // Builds a ClearKey session manager from the key and key id read out of assets
  public DrmSessionManager<FrameworkMediaCrypto> createDrmSessionManager() {
    // ClearKey JSON key set: {"type":"temporary","keys":[{"k":…,"kid":…,"kty":"oct"}]}; drmKey and
    // drmKeyId are asset names from setDrmKeys.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("type", "temporary");
      JSONArray jsonArray = new JSONArray();
      JSONObject keyObject = new JSONObject();
      keyObject.put("k", encodeAsset(drmKey));
      keyObject.put("kid", encodeAsset(drmKeyId));
      keyObject.put("kty", "oct");
      jsonArray.put(keyObject);
      jsonObject.put("keys", jsonArray);
    } catch (JSONException e) {
      // On failure the partly built object is still sent as the response.
      e.printStackTrace();
    }

    LocalMediaDrmCallback response = new LocalMediaDrmCallback(jsonObject.toString().getBytes());
    return new DefaultDrmSessionManager.b_2()
            .g(C.C1, f.j.b.d.l1.w.k)
            .d(true)
            .a(response);
  }

  public long getDuration(VelvirioPlayerView view) {
    return isCurrentView(view) ? getPrimaryPlayer().getDuration() : 0;
  }

  public int getPlaybackState(VelvirioPlayerView view) {
    // Returns 0 unless o() is true and the view is current.
    return getPrimaryPlayer().o() && isCurrentView(view) ? getPrimaryPlayer().getPlaybackState() : 0;
  }

  public int getRepeatMode() {
    return repeatMode;
  }

  public SimpleCache getCache() {
    if (cache == null) {
      File cacheDirectory = new File(AppHolder.getAppContext().getExternalCacheDir(), "video-cache");
      // 512 * 1024 * 1024 = 536,870,912 bytes (512 MiB), under "video-cache" in the external cache
      // directory.
      cache = new SimpleCache(cacheDirectory, new LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024), getDatabaseProvider());
    }
    return cache;
  }

  public boolean isBuffering(VelvirioPlayerView view) {
    return isCurrentView(view)
            && getPrimaryPlayer().getPlaybackState() == 2
            && getPrimaryPlayer().o();
  }

  public boolean isReady(VelvirioPlayerView view) {
    return isCurrentView(view)
            && getPrimaryPlayer().getPlaybackState() == 3
            && !getPrimaryPlayer().o();
  }

  @Override
  public void T(boolean value) {

  }

  @Override
  public void e(boolean value) {

  }

  @Override
  public void f(int value) {

  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {

  }

  @Override
  public void v(boolean value) {

  }

  @Override
  public void c(f.j.b.d.p0 parameters) {

  }

  @Override
  public void E(Timeline timeline, @Nullable Object manifest, int reason) {

  }

  @Override
  public void M(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

  }

  /**
   * d and n only forward to the s0 static defaults.
   */
  @Override
  public void d(int reason) {
    s0.d(this, reason);
  }

  @Override
  public void g(TimeBar source, long position) {

  }

  @Override
  public void l() {

  }

  @Override
  public void n(Timeline timeline, int reason) {
    s0.k(this, timeline, reason);
  }
}
