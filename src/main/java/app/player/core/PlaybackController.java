package app.player.core;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import c.b.j0;
import c.b.k0;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.velvirio.player.VelvirioPlayerView;

import f.j.b.d.c1;
import f.j.b.d.d0;
import f.j.b.d.d1;
import f.j.b.d.l1.q;
import f.j.b.d.l1.t;
import f.j.b.d.l1.y;
import f.j.b.d.r0;
import f.j.b.d.s0;
import f.j.b.d.s1.h0;
import f.j.b.d.s1.o0;
import f.j.b.d.s1.z0;
import f.j.b.d.u1.o;
import f.j.b.d.v1.r;
import f.j.b.d.w;
import f.j.b.d.w1.l0.s;
import f.j.b.d.w1.l0.u;
import f.j.b.d.x1.p0;
import app.core.context.AppHolder;
import app.util2.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackController implements r0.d_2, r.a_2 {

  private static final String TAG = "CorePlayer";

  private u cache;
  private WeakReference<VelvirioPlayerView> playerView;
  private WeakReference<PlaybackListener> listener;
  private f.j.b.d.w1.l0.e_2 cacheDataSourceFactory;


  // 主视频播放器快槽位和副槽位交替使用
  @j0
  private final c1 primaryPlayer;
  @j0
  private final c1 secondaryPlayer;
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
    primaryPlayer = d0.e(AppHolder.getAppContext());
    secondaryPlayer = d0.e(AppHolder.getAppContext());
  }

  private String getPrimaryUrl() {
    return primarySlot ? primaryUrl : secondaryUrl;
  }

  @j0
  private c1 getPrimaryPlayer() {
    return primarySlot ? primaryPlayer : secondaryPlayer;
  }

  @j0
  private c1 getSecondaryPlayer() {
    return primarySlot ? secondaryPlayer : primaryPlayer;
  }

  private String getSecondaryUrl() {
    return primarySlot ? secondaryUrl : primaryUrl;
  }

  // Reads an asset file and returns its content Base64-encoded without padding or line breaks
  @j0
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

  private h0 buildMediaSource(String url, Uri uri) {
    // The URL suffix alone decides: .m3u8 is HLS, .svideo.png is DRM-protected DASH, anything else
    // goes to o0.a_2.
    if (url.endsWith(".m3u8")) {
      return new HlsMediaSource.Factory(getCacheDataSourceFactory()).d(uri);
    }
    if ((url.endsWith(".svideo.png"))) {
      q<t> drmSessionManager = createDrmSessionManager();
      if (drmSessionManager == null) {
        return null;
      }
      // DRM streams read through a fresh upstream factory rather than the cache factory, so they
      // are not stored in the video cache.
      return new DashMediaSource.Factory(createUpstreamFactory()).c(drmSessionManager).d(uri);
    }
    return new o0.a_2(getCacheDataSourceFactory()).d(uri);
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
    h0 mediaSource = buildMediaSource(getPrimaryUrl(), uri);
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
    h0 mediaSource = buildMediaSource(getSecondaryUrl(), uri);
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
  public void a(r source, long position) {

  }

  @Override
  public void b(r source, long position, boolean canceled) {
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
  public PlaybackController attachView(@j0 VelvirioPlayerView view) {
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
            p0.l0(
                    AppHolder.getAppContext(),
                    "com.example.newsreader"
            ),
            new f.j.b.d.w1.r()
    );
  }

  // Builds a ClearKey session manager from the key and key id read out of assets
  public q<t> createDrmSessionManager() {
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

    y response = new y(jsonObject.toString().getBytes());
    return new DefaultDrmSessionManager.b_2()
            .g(w.C1, f.j.b.d.l1.w.k)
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

  public u getCache() {
    if (cache == null) {
      File cacheDirectory = new File(AppHolder.getAppContext().getExternalCacheDir(), "video-cache");
      // 512 * 1024 * 1024 = 536,870,912 bytes (512 MiB), under "video-cache" in the external cache
      // directory.
      cache = new u(cacheDirectory, new s(512 * 1024 * 1024), getDatabaseProvider());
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
  public void E(d1 timeline, @k0 Object manifest, int reason) {

  }

  @Override
  public void M(z0 trackGroups, o trackSelections) {

  }

  /**
   * d and n only forward to the s0 static defaults.
   */
  @Override
  public void d(int reason) {
    s0.d(this, reason);
  }

  @Override
  public void g(r source, long position) {

  }

  @Override
  public void l() {

  }

  @Override
  public void n(d1 timeline, int reason) {
    s0.k(this, timeline, reason);
  }
}
