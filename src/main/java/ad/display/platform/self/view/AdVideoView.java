/*
 * FrameLayout that inflates an ad creative layout holding a player, preview and poster images, a
 * loading view and a duration label, and shows or hides those views from the player's
 * PlaybackListener callbacks. Callers set the URL with setVideoOrigin and then call startPlayback,
 * which either resumes the same media or loads it fresh. releasePlayer clears the URL, so nothing
 * plays again until a new one is set. The player runs without controls and in repeat mode 2.
 */
package ad.display.platform.self.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.context.AppHolder;
import app.util2.AudioFocusUtil;
import app.util2.TimeUtil;
import app.player.core.PlaybackController;
import app.player.core.PlaybackListener;
import app.common.res.R;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.velvirio.player.VelvirioPlayerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

public class AdVideoView extends FrameLayout implements PlaybackListener {
    private static final String TAG = "AdVideoView";
    private VelvirioPlayerView player;
    private TextView durationText;
    private ImageView posterImage, previewImage;
    public View loadingView;
    /**
     * URL that startPlayback loads; it is null after releasePlayer, and startPlayback returns
     * early while it is null or empty.
     */
    private String videoUrl;

    /**
     * Inflation has to come before bindViews, because bindViews looks up the inflated children by
     * id.
     */
    public AdVideoView(Context context) {
        super(context);
        inflateLayout(context);
        bindViews();
    }

    /**
     * Hides the loading view once the player reports that it is prepared.
     */
    @Override
    public void onPrepare() {
        if (loadingView != null)
            loadingView.setVisibility(GONE);
    }

    @Override
    public void onPlay() {
    }

    /**
     * Requests audio focus again and hides the preview and loading views when the player reports
     * this event.
     */
    @Override
    public void onPause2() {
        AudioFocusUtil.requestAudioFocus2(AppHolder.getLegacyApplication());
        if (previewImage != null)
            previewImage.setVisibility(GONE);
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    @Override
    public void onSeek(long oldIndex, boolean shouldPlay) {
    }

    /**
     * Shows the loading view and hides the poster while the player buffers; onPrepare, onPause2,
     * onCacheProgress and onEnd hide the loading view again.
     */
    @Override
    public void onBuffering() {
        if (loadingView != null)
            loadingView.setVisibility(VISIBLE);
        if (posterImage != null)
            posterImage.setVisibility(GONE);
    }

    @Override
    public void onError(ExoPlaybackException e) {
        e.getMessage();
    }

    @Override
    public void onProgress(long oldIndex, long millis) {
    }

    /**
     * Any cache progress hides both the poster and the loading view.
     */
    @Override
    public void onCacheProgress(long position, long bufferedPosition, long duration) {
        if (posterImage != null)
            posterImage.setVisibility(GONE);
        if (loadingView != null)
            loadingView.setVisibility(GONE);
    }

    @Override
    public void onEnd() {
        // the preview comes back unless the player is in repeat mode 2
        if (previewImage != null && player.getRepeatMode() != 2)
            previewImage.setVisibility(VISIBLE);
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Puts the preview and poster images back over the player and hides the loading view.
     */
    @Override
    public void onRelease() {
        if (previewImage != null)
            previewImage.setVisibility(VISIBLE);
        if (posterImage != null)
            posterImage.setVisibility(VISIBLE);
        if (loadingView != null)
            loadingView.setVisibility(GONE);
    }


    /**
     * attachToRoot is true, so the layout's children become children of this view and findViewById
     * in bindViews can find them.
     */
    public void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_show_ad_creative_video, this, true);
    }

    /**
     * Registers this view as the player's listener, so the callbacks above drive the view states.
     * Repeat mode 2 set here is the mode onEnd checks before it shows the preview again.
     */
    public void bindViews() {
        player = findViewById(R.id.player_video_show_ad_creative);
        player.setKeepScreenOn(true);
        player.setListener(this);
        previewImage = findViewById(R.id.iv_show_ad_creative_preview);
        posterImage = findViewById(R.id.v_show_ad_creative_poster);
        loadingView = findViewById(R.id.loading_view_show_ad_creative);
        durationText = findViewById(R.id.tv_duration_show_ad_creative_video);
        player.setUseController(false);
        player.setRepeatMode(2);
    }

    public boolean isPlaying() {
        if (player == null)
            return false;
        return player.isPlaying();
    }

    public boolean isPaused() {
        if (player == null)
            return false;
        return PlaybackController.getInstance().isReady(player);
    }

    public boolean isReady() {
        if (player == null)
            return false;
        return PlaybackController.getInstance().isReady(player);
    }

    public void pausePlayback() {
        if (player == null)
            return;
        player.pausePlayer();
    }

    /**
     * Audio focus is requested before the null and URL checks, so it is requested even when
     * nothing ends up playing.
     */
    public void startPlayback() {
        AudioFocusUtil.requestAudioFocus2(AppHolder.getLegacyApplication());
        if (player == null) return;
        if (TextUtils.isEmpty(videoUrl)) return;
        // When isReady() or isPlaying() holds and the player already has this URL, nothing
        // reloads, so a second call does not restart the clip; a paused clip resumes.
        if (isReady() || isPlaying()) {
            if (player.isSameMedia(videoUrl)) {
                if (isReady()) {
                    player.startPlayer();
                }
                return;
            }
        }
        // For a URL the player does not already hold, the poster is hidden and the loading view
        // shown before the load starts.
        if (posterImage != null)
            posterImage.setVisibility(GONE);
        if (loadingView != null)
            loadingView.setVisibility(VISIBLE);
        player.loadMedia(videoUrl);
    }

    /**
     * Clears videoUrl before releasing, so a later startPlayback does nothing until setVideoOrigin
     * supplies a URL again.
     */
    public void releasePlayer() {
        if (player == null)
            return;
        videoUrl = null;
        player.releasePlayer();
    }


    /**
     * Loads previewUrl with Glide into previewImage, center-cropped with a cross-fade, using -1 as
     * the placeholder and error resources; the getSize override only delegates to super.
     */
    public void setPreview(String previewUrl) {
        RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(getContext()).load(previewUrl).placeholder(-1).error(-1).centerCrop();
        requestBuilder.transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .into(new DrawableImageViewTarget(previewImage) {
                    @Override
                    public void getSize(@NonNull SizeReadyCallback callback) {
                        super.getSize(callback);
                    }
                });
    }

    // 设置预览图背景色
    public void setPreviewBackground(int color) {
        previewImage.setBackgroundColor(color);
    }

    // 设置视频时长
    public void setVideoDuration(int duration) {
        // A zero or negative duration hides the label; a positive one is shown as formatted by
        // TimeUtil.formatDuration.
        if (duration <= 0) {
            durationText.setVisibility(GONE);
        } else {
            durationText.setVisibility(VISIBLE);
            durationText.setText(TimeUtil.formatDuration(duration));
        }
    }

    // 设置视频视频源
    public void setVideoOrigin(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Constructor used for XML inflation; it follows the same inflate-then-bind order as the
     * single-argument one.
     */
    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        bindViews();
    }
}
