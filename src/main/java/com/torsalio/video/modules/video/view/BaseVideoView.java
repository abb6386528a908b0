/*
 * A FrameLayout that wraps a VelvirioPlayerView with a preview image, play icon and error
 * controls, and plays one of a video's stream links. setVideoOrigin stores the video data and
 * picks a primary and a backup PlayLink. play or loadAndPlay records the chosen link in
 * RecordCache, keyed by videoUrl, and hands it to loadVideo. Player callbacks drive the rest:
 * onError retries another cached URL or falls back from primary to backup, and otherwise shows an
 * error; onCacheProgress and onEnd signal watch milestones to the VideoPlayListener; onRelease
 * sends play statistics through FeedEvents. retryState, currentUrl and isResumed are shared across
 * these paths.
 */
package com.torsalio.video.modules.video.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseVideoInfo;
import com.velvirio.player.VelvirioPlayerView;
import com.obvelia.stats.BaseStatsManager;

import app.meow.image.ImageLoader;
import app.video.util.VideoUtils;
import app.video.record.PlayProgress;
import app.video.record.RecordCache;
import app.video.record.RecordInfo;
import app.stats.event.StatsManager;
import app.report.event.FeedEvents;
import app.core.context.AppHolder;
import app.prefs.PrefsUtil;
import app.util2.AudioFocusUtil;
import app.util2.NetworkUtil;
import app.util2.TimeUtil;
import app.util2.ValidationUtil;
import app.player.core.PlaybackListener;
import app.core.media.player.events.PlayerEvents;

import java.io.IOException;
import java.util.List;

/**
 * BaseVideoView based on {@link VelvirioPlayerView}
 */
public class BaseVideoView extends FrameLayout implements PlayerEvents.PlayerEventListener,
        PlaybackListener {

    /**
     * Codes passed to VideoErrorControls together with the error message.
     */
    public static final int ERROR_PLAY = 1001;
    public static final int ERROR_SOURCE = 1002;
    public static final int ERROR_NETWORK = 1003;
    public static final int ERROR_UNKNOWN = 1004;

    /**
     * Quality last passed to selectPlayLinks, kept even when it is 0. currentQuality is the
     * quality of the picked link; when both lists yield a link, the backup's value wins.
     */
    public int requestedQuality;
    public int currentQuality;
    public VelvirioPlayerView playerView;
    public String newsId;
    public List<Integer> qualityList;
    public ImageView playIcon;
    /**
     * Quality used when selectPlayLinks receives 0; setVideoOrigin sets it from defaultRatio, the
     * resolution or the stored preference.
     */
    public int defaultQuality;
    public List<BaseVideoInfo.PlayLink> playLinks;
    public List<BaseVideoInfo.PlayLink> backupPlayLinks;
    public ProgressBar loadingProgress;
    public Boolean isGif = false;
    /**
     * Cleared by onPause and set by onResume; while it is false, loadVideo pauses each freshly
     * loaded source.
     */
    private Boolean isResumed = true;
    private ImageView previewImage;
    private int resolution;
    private VideoErrorControls errorControls;
    private String videoTitle;
    private String videoUrl;
    /**
     * URL actually handed to the player, which may differ from videoUrl. onError compares against
     * it so it does not reload the URL that just failed, and release clears it.
     */
    private String currentUrl;
    /**
     * Links chosen by selectPlayLinks; each is null when its list is empty, and may also be null
     * when VideoUtils finds no match.
     */
    private BaseVideoInfo.PlayLink primaryPlayLink;
    private BaseVideoInfo.PlayLink backupPlayLink;

    /**
     * Reused object that getDurationRecord refills from player counters on every call.
     */
    private final PlayProgress durationRecord = new PlayProgress();
    private boolean isLoadingSource = false;
    /**
     * Type of the RecordCache entry in use: 0 none, 1 primary link, 2 backup link. onError moves
     * it from 1 to 2 when falling back.
     */
    private int retryState = 0;
    private VideoPlayListener playListener;
    /**
     * Reset on each new load and on each error; set after a failed backup, in onPause2 and in
     * reportPlayDuration.
     */
    private boolean hasReportedFailure = false;

    private int originType = 0;
    private NewsFeedBean reportBean;
    private String originExtra;

    /**
     * Both constructors inflate the layout before initViews, because initViews looks up the
     * inflated children.
     */
    public BaseVideoView(Context context) {
        super(context);
        inflateLayout(context);
        initViews();
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        initViews();
    }

    /**
     * The single place that hands a URL to the player. A valid saved position from recordInfo is
     * seeked to right after loading, so a fallback URL resumes where the failed one stopped.
     */
    private void loadVideo(String playUrl, RecordInfo recordInfo) {
        if (playerView == null) {
            return;
        }
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        // The URL is remembered before loading so a later onError can tell whether the cached URL
        // is the one that just failed.
        isLoadingSource = true;
        currentUrl = playUrl;

        playerView.loadMedia(playUrl);

        if (recordInfo != null && recordInfo.hasValidProgress()) {
            playerView.seekToPosition(recordInfo.mCurrentPos);
        }
        if (!isResumed) {
            playerView.pausePlayer();
        }
    }


    /**
     * Sends one play report through FeedEvents when a bean is set and at least one of the three
     * recorded counters is non-zero; onRelease calls it. Stall figures and the highest reached
     * position are read from the player and stay 0 when there is no player.
     */
    private void reportPlayDuration() {
        PlayProgress recordDuration = getDurationRecord();
        if (reportBean != null && (recordDuration.lastPosition != 0 || recordDuration.lastDuration != 0 ||
                recordDuration.lastUpdateTime != 0)) {

            int stallTime = 0;
            int stallCount = 0;
            long playTimeStampMs = 0;
            if (playerView != null) {
                stallCount = playerView.stallCount;
                stallTime = playerView.bufferingAfterPlayMs;
                playTimeStampMs = playerView.maxPositionMs;
            }
            FeedEvents.reportPlay(
                    reportBean.source(),
                    reportBean.news().newsId,
                    reportBean.news().track,
                    String.valueOf(recordDuration.lastUpdateTime),
                    String.valueOf(recordDuration.lastDuration),
                    String.valueOf(recordDuration.lastPosition),
                    String.valueOf(stallCount),
                    String.valueOf(stallTime),
                    String.valueOf(playTimeStampMs)
            );
            if ((backupPlayLink != null && backupPlayLink.valid()) && !hasReportedFailure) {
                hasReportedFailure = true;
            }
        }
    }

    /**
     * Pauses rather than releases, so the loaded source and position are kept; any error shown is
     * hidden.
     */
    public void stopPlayer() {
        if (playerView == null) {
            return;
        }
        errorControls.setVisibility(View.GONE);
        playerView.pausePlayer();
    }

    /**
     * Stores buffering progress under videoUrl and fires watch milestones from the play position
     * in ms: at 10000 or more onWatchValid, at 3000 or more onWatchStarted, each only while the
     * news item's matching flag is false. At 12000 ms with both flags false, both fire,
     * onWatchValid first. This method never sets those flags, so the calls repeat on each update
     * while the flags stay false.
     */
    @Override
    public void onCacheProgress(long totalBuffered, long bufferDuration, long playProgress) {
        RecordCache.updateProgress(videoUrl, totalBuffered, bufferDuration);
        if (playIcon != null) {
            playIcon.setVisibility(View.GONE);
        }
        if (playProgress >= 10000L && reportBean != null && !reportBean.news().isVideoClickValid) {
            if (this.playListener != null) {
                this.playListener.onWatchValid();
            }
        }
        // start watching
        if (playProgress >= 3000L && reportBean != null && !reportBean.news().isVideoClick) {
            if (this.playListener != null) {
                this.playListener.onWatchStarted();
            }
        }
    }

    /**
     * Attaches the layout directly to this FrameLayout, so findViewById in initViews finds its
     * children.
     */
    public void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.eagle_video_view, this, true);
    }

    @Override
    public void onDestroy() {
        if (playerView != null) {
            playerView.releasePlayer();
        }
    }

    /**
     * isResumed is cleared first, so a load that starts while paused stays paused in loadVideo.
     */
    @Override
    public void onPause() {
        isResumed = false;
        pausePlayer();
    }

    /**
     * Requests audio focus again and hides the preview; the player itself is not touched.
     */
    @Override
    public void onPause2() {
        AudioFocusUtil.requestAudioFocus2(AppHolder.getLegacyApplication());
        if (previewImage != null) {
            previewImage.setVisibility(View.GONE);
        }
        if (!hasReportedFailure) {
            hasReportedFailure = true;
        }
    }

    @Override
    public void onResume() {
        isResumed = true;
    }

    /**
     * Assumes all four views exist in the layout, because errorControls and previewImage are
     * dereferenced at once. A tap on the preview starts play through a listener that filters
     * double clicks, and this view registers as the player listener last.
     */
    public void initViews() {
        playerView = findViewById(R.id.play_view);
        playerView.setKeepScreenOn(true);
        previewImage = findViewById(R.id.preview);
        playIcon = findViewById(R.id.ic_play);
        errorControls = findViewById(R.id.error_controls);
        errorControls.setVideoView(this);
        previewImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                play();
            }
        });
        playerView.setListener(this);
    }

    public boolean isPlaying() {
        if (playerView == null) {
            return false;
        }
        return playerView.isPlaying();
    }

    public boolean isBuffering() {
        if (playerView == null) {
            return false;
        }
        return playerView.isLoading();
    }

    /**
     * Returns the player's ended state; loadAndPlay reads it together with isPlaying to decide
     * whether to load again.
     */
    public boolean isPrepared() {
        if (playerView == null) {
            return false;
        }
        return playerView.isEnded();
    }

    @Override
    public void onPrepare() {

    }

    /**
     * Loads first and then notifies the listener, even when loadAndPlay returned early.
     */
    public void play() {
        loadAndPlay();
        if (this.playListener != null) {
            playListener.onPlayRequested();
        }
    }

    @Override
    public void onBuffering() {
        if (playIcon != null) {
            playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(long totalBuffered, long bufferDuration) {
    }

    @Override
    public void onSeek(long targetPostion, boolean succeed) {

    }

    /**
     * Recovery runs in this order. With an "UNKNOWN" network type, the network error is shown and
     * nothing is retried. If RecordCache holds a URL other than the one that failed, that URL is
     * loaded. If the primary link failed (retryState 1) and a valid backup exists, the backup is
     * cached and loaded. Otherwise an error is shown, the cache entry is dropped and a load-failed
     * stat is sent.
     */
    @Override
    public void onError(ExoPlaybackException error) {
        hasReportedFailure = false;
        isLoadingSource = false;
        if (TextUtils.equals("UNKNOWN", NetworkUtil.getNetworkType())) {
            errorControls.setVisibility(View.VISIBLE);
            errorControls.setErrorMessage(getContext().getString(R.string.video_network_error), ERROR_NETWORK);
            errorControls.setTipClickable(true);
            return;
        }

        RecordInfo recordInfo = RecordCache.get(videoUrl);
        if (recordInfo != null && recordInfo.hasPlayUrl() && !recordInfo.mPlayUrl.equals(currentUrl)) {
            loadVideo(recordInfo.mPlayUrl, recordInfo);
            return;
        }

        // errorMode is 0 for a source error without an HTTP cause, 1 for other HTTP failures, 2
        // for a bad response code or content type, and 3 for non-source errors. Only mode 1 gets
        // the clickable play error; the others show the source error. Example: an
        // InvalidResponseCodeException gives mode 2 and the non-clickable source error.
        int errorMode = 0;
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            IOException e = error.getSourceException();
            if (e instanceof HttpDataSource.HttpDataSourceException) {
                HttpDataSource.HttpDataSourceException httpDataSourceException =
                        (HttpDataSource.HttpDataSourceException) e;
                errorMode = httpDataSourceException instanceof HttpDataSource.InvalidResponseCodeException ||
                        httpDataSourceException instanceof HttpDataSource.InvalidContentTypeException ? 2 : 1;
            }
        } else {
            errorMode = 3;
        }
        // fall back from the original link to the backup link
        if (retryState == 1) {
            if (backupPlayLink != null && backupPlayLink.valid()) {
                retryState = 2;
                // Overwrites the entry with the backup URL as type 2, so a second failure skips
                // this branch and reaches the final error.
                RecordCache.put(videoUrl, backupPlayLink.url, 2);
                recordInfo = RecordCache.get(videoUrl);
                if (recordInfo != null && recordInfo.hasPlayUrl()) {
                    loadVideo(recordInfo.mPlayUrl, recordInfo);
                    return;
                }
            }
        }
        if (retryState == 2) {
            hasReportedFailure = true;
            setLoadStage(3);
        }

        if (errorMode == 1) {
            errorControls.setVisibility(View.VISIBLE);
            errorControls.setErrorMessage(AppHolder.getAppContext().getString(R.string.video_play_error), ERROR_PLAY);
            errorControls.setTipClickable(true);
        } else {
            errorControls.setVisibility(View.VISIBLE);
            errorControls.setErrorMessage(getContext().getString(R.string.video_source_error), ERROR_SOURCE);
            errorControls.setTipClickable(false);
        }
        // With the entry dropped, the next loadAndPlay rebuilds it from the selected links.
        RecordCache.remove(videoUrl);
        StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent("vd_load_failed")
                .addParams("newsid", newsId)
                .addParams("network", NetworkUtil.getNetworkType())
                .build());
    }

    /**
     * Reaching the end counts as a valid watch. The preview is shown again unless the player
     * repeats all, as it does for GIFs, and the cached progress is reset.
     */
    @Override
    public void onEnd() {
        if (this.playListener != null) {
            this.playListener.onWatchValid();
        }
        if (previewImage != null && playerView.getRepeatMode() != Player.REPEAT_MODE_ALL) {
            previewImage.setVisibility(View.VISIBLE);
        }
        RecordCache.reset(videoUrl);
    }

    /**
     * Restores the preview and play icon, then sends the play report.
     */
    @Override
    public void onRelease() {
        if (previewImage != null) {
            previewImage.setVisibility(View.VISIBLE);
        }
        if (playIcon != null) {
            playIcon.setVisibility(View.VISIBLE);
        }
        reportPlayDuration();
    }

    @Override
    public void onPlay() {

    }

    public void setPreview(String previewUrl) {
        ImageLoader.loadWithListener(getContext(), previewUrl, previewImage, -1, null);
    }

    public void setPreviewBackground(int bgColor) {
        previewImage.setBackgroundColor(bgColor);
    }

    public void setVideoDuration(int videoDuration) {

    }

    public long getCurrentPosition() {
        if (playerView == null) {
            return 0;
        }
        return playerView.getCurrentPosition();
    }

    public long getDuration() {
        if (playerView == null) {
            return 0;
        }
        return playerView.getDuration();
    }

    /**
     * Copies three player counters into the shared record: buffering before play into
     * lastPosition, buffering after play into lastDuration and playing time into lastUpdateTime.
     * Without a player the previous values stay.
     */
    public PlayProgress getDurationRecord() {
        if (playerView != null) {
            durationRecord.lastPosition = playerView.bufferingBeforePlayMs;
            durationRecord.lastDuration = playerView.bufferingAfterPlayMs;
            durationRecord.lastUpdateTime = playerView.playingMs;
        }
        return durationRecord;
    }

    public void setReportBean(NewsFeedBean reportBean) {
        this.reportBean = reportBean;
    }

    public VideoErrorControls getErrorControls() {
        return errorControls;
    }



    /**
     * These overloads pass null link lists and defaultRatio -1, so only videoUrl can play, and
     * defaultQuality comes from the resolution or the stored preference.
     */
    public void setVideoOrigin(String newsId, String videoTitle, String videoUrl, int resolution,
                               boolean isGif, int originType, String originExtra) {
        setVideoOrigin(newsId, videoTitle, videoUrl, null, null, resolution, -1, isGif, originType, originExtra);
    }

    public void setVideoPlayListener(@Nullable VideoPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setVideoOrigin(String newsId, String videoUrl, int resolution, boolean isGif,
                               int originType, String originExtra) {
        setVideoOrigin(newsId, null, videoUrl, null, null, resolution, -1, isGif, originType, originExtra);
    }

    /**
     * Must run before play, since loadAndPlay returns without doing anything when videoUrl is
     * empty.
     */
    public void setVideoOrigin(String newsId,
                               String videoTitle,
                               String videoUrl,
                               List<BaseVideoInfo.PlayLink> playLinks,
                               List<BaseVideoInfo.PlayLink> backupPlayLinks,
                               int resolution,
                               int defaultRatio,
                               boolean isGif,
                               int originType,
                               String originExtra) {
        this.newsId = newsId;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
        this.resolution = resolution;
        this.originType = originType;
        this.originExtra = originExtra;
        this.isGif = isGif;
        this.playLinks = playLinks;
        this.backupPlayLinks = backupPlayLinks;
        this.qualityList = VideoUtils.getQualityList(playLinks, backupPlayLinks);

        // A positive defaultRatio wins. Otherwise the stored preference is used, overridden by the
        // resolution: 360 gives 3, 240 gives 2, 144 gives 1. Example: defaultRatio -1, preference
        // 0 and resolution 240 give defaultQuality 2.
        int videoRatio = PrefsUtil.getInt("eagle_SharedPreferences_file", "video_default_ratio", 0);
        if (defaultRatio > 0) {
            this.defaultQuality = defaultRatio;
        } else {
            this.defaultQuality = videoRatio;
            if (resolution == 360) {
                this.defaultQuality = 3;
            } else if (resolution == 240) {
                this.defaultQuality = 2;
            } else if (resolution == 144) {
                this.defaultQuality = 1;
            }
        }

        // The raw preference is passed, so a preference of 0 makes selectPlayLinks use the
        // defaultQuality just computed.
        selectPlayLinks(videoRatio);

        // Without a videoUrl, the backup link's URL becomes the key used by loadAndPlay and
        // RecordCache.
        if (TextUtils.isEmpty(this.videoUrl) &&
                (this.backupPlayLink != null && !TextUtils.isEmpty(this.backupPlayLink.url))) {
            this.videoUrl = this.backupPlayLink.url;
        }

        if (this.isGif) {
            playIcon.setImageResource(R.drawable.ic_gif);
        } else {
            playIcon.setImageResource(R.drawable.ic_play);
        }
    }

    public void setVolume(int volume) {
        if (playerView == null) {
            return;
        }
        playerView.setVolume(volume);
    }

    public void pausePlayer() {
        if (playerView == null) {
            return;
        }
        playerView.pausePlayer();
    }

    /**
     * Loads only when the player is neither ended nor playing, or holds media other than
     * currentUrl; otherwise only audio focus is requested. It caches the primary link as type 1,
     * or else the backup as type 2, and sets retryState from that entry. It then loads videoUrl
     * itself for sources TimeUtil.isOtherSource accepts, and the cached URL for all others.
     */
    public void loadAndPlay() {
        AudioFocusUtil.requestAudioFocus2(AppHolder.getLegacyApplication());
        if (playerView == null) {
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        if ((!isPrepared() && !isPlaying()) || !playerView.isSameMedia(currentUrl)) {
            isLoadingSource = false;
            hasReportedFailure = false;

            if (isGif) {
                playerView.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
            if (playIcon != null) {
                playIcon.setVisibility(View.GONE);
            }
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.VISIBLE);
            }

            // GIFs skip link selection and RecordCache and load videoUrl looping.
            if (isGif) {
                loadVideo(videoUrl, null);
                return;
            }

            if (this.primaryPlayLink != null && this.primaryPlayLink.valid()) {
                RecordCache.put(videoUrl, this.primaryPlayLink.url, 1);
            } else if (backupPlayLink != null && backupPlayLink.valid()) {
                RecordCache.put(videoUrl, backupPlayLink.url, 2);
            }
            RecordInfo recordInfo = RecordCache.get(videoUrl);
            retryState = recordInfo == null ? 0 : recordInfo.mType;

            if (TimeUtil.isOtherSource(videoUrl)) {
                loadVideo(videoUrl, recordInfo);
            } else {
                if (recordInfo != null && recordInfo.hasPlayUrl()) {
                    loadVideo(recordInfo.mPlayUrl, recordInfo);
                } else {
                    // No link was cached, so nothing loads and the source error is shown instead.
                    errorControls.setVisibility(View.VISIBLE);
                    errorControls.setErrorMessage(getContext().getString(R.string.video_source_error), ERROR_SOURCE);
                    errorControls.setTipClickable(false);
                }
            }
            if (backupPlayLink == null || !backupPlayLink.valid()) {
                setLoadStage(2);
            }
        }
    }

    /**
     * Clearing currentUrl makes the next loadAndPlay see different media and load again.
     */
    public void release() {
        if (playerView == null) {
            return;
        }
        currentUrl = null;
        isLoadingSource = false;
        playerView.releasePlayer();
    }

    /**
     * Rewinds to 0 and reloads the same media while paused.
     */
    public void reset() {
        if (playerView == null) {
            return;
        }
        errorControls.setVisibility(View.GONE);
        playerView.pausePlayer();
        playerView.seekToPosition(0);
        playerView.reloadMedia();
    }



    /**
     * Picks one link from each list through VideoUtils for the resolution and quality. A
     * ratioStatus of 0 means use defaultQuality, while requestedQuality keeps the 0. The player is
     * not reloaded; the new links take effect the next time loadAndPlay loads.
     */
    public void selectPlayLinks(int ratioStatus) {
        this.requestedQuality = ratioStatus;
        if (ratioStatus == 0) {
            ratioStatus = this.defaultQuality;
        }
        if (ValidationUtil.isCollectionNotEmpty(this.playLinks)) {
            primaryPlayLink = VideoUtils.selectPlayLink(playLinks, resolution, ratioStatus);
            if (primaryPlayLink != null) {
                currentQuality = primaryPlayLink.quality;
            }
        } else {
            primaryPlayLink = null;
        }
        if (ValidationUtil.isCollectionNotEmpty(this.backupPlayLinks)) {
            backupPlayLink = VideoUtils.selectPlayLink(backupPlayLinks, resolution, ratioStatus);
            if (backupPlayLink != null) {
                currentQuality = backupPlayLink.quality;
            }
        } else {
            backupPlayLink = null;
        }
    }


    /**
     * Turns the built-in controls off entirely, whereas hideController only hides them.
     */
    public void disableController() {
        PlayerView playerView = this.playerView;
        if (playerView == null) {
            return;
        }
        playerView.setUseController(false);
    }

    public void hideController() {
        PlayerView playerView = this.playerView;
        if (playerView == null) {
            return;
        }
        playerView.hideController();
    }

    private void setLoadStage(int loadStage) {
    }

    /**
     * onWatchStarted and onWatchValid come from the onCacheProgress thresholds and from onEnd;
     * onPlayRequested comes from play.
     */
    public interface VideoPlayListener {
        void onWatchStarted();

        void onWatchValid();

        void onPlayRequested();
    }

}
