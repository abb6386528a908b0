/*
 * Player view variant with an animated gradient loading bar and a time bar whose scrub events go
 * to an optional ProgressListener. initViews finds the views and starts the loading animation.
 * After that, buffering shows the bar, restarts the animation and hides the time bar. Prepare,
 * cache progress, pause and release hide the bar, stop its animation and show the time bar again.
 * setVideoScaleMode picks scale and resize modes from a play link's aspect ratio.
 */
package com.torsalio.video.modules.video.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.torsalio.video.R;
import com.velvirio.kernel.model.BaseVideoInfo;

import com.google.android.exoplayer2.ui.TimeBar;
import app.video.util.VideoUtils;
import app.util2.ValidationUtil;

import java.math.BigDecimal;
import java.util.List;

public class ViralVideoView extends BaseVideoView {

    /**
     * Read on every scrub event through getProgressListener, so it can be set or cleared at any
     * time.
     */
    private ProgressListener progressListener;

    private DefaultTimeBar timeBar;

    /**
     * Created in startLoadingAnimation from initViews; the callbacks use it without null checks
     * once loadingProgress is set.
     */
    private ObjectAnimator loadingAnimator;

    public ViralVideoView(Context context) {
        super(context);
    }

    public ViralVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ProgressListener getProgressListener(ViralVideoView viralVideoView) {
        return viralVideoView.progressListener;
    }

    /**
     * Paints loadingProgress with a left-to-right gradient of five colours and slides it left and
     * back without end.
     */
    private void startLoadingAnimation() {
        int[] colors = new int[]{Color.parseColor("#001EEB9C"), Color.parseColor("#1EEB9C"), Color.parseColor("#E191F2"), Color.parseColor("#FF7947"), Color.parseColor("#00FF7947")};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        loadingProgress.setBackgroundDrawable(gradientDrawable);
        // start animation
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int progressWidth = getResources().getDimensionPixelSize(R.dimen.viral_video_view_loading);
        int[] coors = new int[2];
        loadingProgress.getLocationInWindow(coors);
        // A single value animates from the current translationX to the target. With a 1080px
        // screen and a 200px bar, the target is -880px.
        loadingAnimator = ObjectAnimator.ofFloat(loadingProgress, "translationX", -screenWidth + progressWidth);
        loadingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // INFINITE repeats with REVERSE make each 700 ms leg run in the opposite direction,
        // sweeping back and forth.
        loadingAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        loadingAnimator.setDuration(700);
        loadingAnimator.start();
    }

    @Override
    public void onCacheProgress(long position, long bufferedPosition, long allDuration) {
        super.onCacheProgress(position, bufferedPosition, allDuration);
        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
            // Pausing keeps the animator, so onBuffering can start it again.
            if (!loadingAnimator.isPaused()) {
                loadingAnimator.pause();
            }

        }
        if (timeBar != null) {
            timeBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
            if (!loadingAnimator.isPaused()) {
                loadingAnimator.pause();
            }
        }
        if (timeBar != null) {
            timeBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPause2() {
        super.onPause2();
        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
            if (!loadingAnimator.isPaused()) {
                loadingAnimator.pause();
            }
        }
        if (timeBar != null) {
            timeBar.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike the other callbacks, end leaves the time bar's visibility unchanged.
     */
    @Override
    public void onEnd() {
        super.onEnd();
        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
            if (!loadingAnimator.isPaused()) {
                loadingAnimator.pause();
            }
        }
    }

    @Override
    public void onBuffering() {
        super.onBuffering();
        if (loadingProgress != null) {
            loadingProgress.setVisibility(VISIBLE);
            // start() covers both an animator that is not running, for example after onRelease
            // ended it, and one left paused by the other callbacks.
            if (!loadingAnimator.isRunning() || loadingAnimator.isPaused()) {
                loadingAnimator.start();
            }
        }
        if (timeBar != null) {
            timeBar.setVisibility(GONE);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
            // Release ends the animation instead of pausing it, which jumps the bar to its end
            // position.
            if (loadingAnimator.isRunning()) {
                loadingAnimator.end();
            }
        }
        if (timeBar != null) {
            timeBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.viral_video_view, this, true);
    }

    @Override
    public void initViews() {
        super.initViews();
        playerView.setControllerHideOnTouch(false);//手指触摸播放器时是否显示或隐藏播放控件
        playerView.setControllerAutoShow(false);
        playerView.setControllerShowTimeoutMs(2000);//单位毫秒
        loadingProgress = (ProgressBar) findViewById(R.id.loading);
        timeBar = findViewById(R.id.exo_progress);
        // Scrub events are passed on with only the position; the canceled flag of onScrubStop is
        // dropped.
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                if (getProgressListener(ViralVideoView.this) != null) {
                    getProgressListener(ViralVideoView.this).onScrubMove(position);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (getProgressListener(ViralVideoView.this) != null) {
                    getProgressListener(ViralVideoView.this).onScrubStop(position);
                }
            }

            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                if (getProgressListener(ViralVideoView.this) != null) {
                    getProgressListener(ViralVideoView.this).onScrubStart(position);
                }
            }
        });
        // Started last because it needs loadingProgress, which is found above.
        startLoadingAnimation();

    }

    public void setVideoProgressListener(@Nullable ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    //根据视频画面比例设置缩放模式
    public void setVideoScaleMode(List<BaseVideoInfo.PlayLink> playLinks) {
        // Uses the play link that VideoUtils returns for this list with 360. A null or empty list,
        // or a null result, falls back to modes 1 and 0.
        BaseVideoInfo.PlayLink playLink = null;
        if (ValidationUtil.isCollectionNotEmpty(playLinks)) {
            playLink = VideoUtils.getDefaultPlayLink(playLinks, 360);
        }
        if (playLink == null) {
            playerView.setScaleMode(1);
            playerView.setResizeMode(0);
            return;
        }
        // Height over width, rounded half-up to three decimals. 1080 wide by 1920 high gives
        // 1.7777778, which rounds to 1.778; that lies in [1.77, 1.78) and selects modes 2 and 3.
        // 1280 by 720 gives 0.5625 and falls back to modes 1 and 0.
        float percent = (float) playLink.height / playLink.width;
        BigDecimal bigDecimal = new BigDecimal(percent);
        double multiply = bigDecimal.setScale(3, 4).doubleValue();
        if (multiply >= 1.77 && multiply < 1.78) {
            playerView.setScaleMode(2);
            playerView.setResizeMode(3);
        } else {
            playerView.setScaleMode(1);
            playerView.setResizeMode(0);
        }
    }

    @Override
    public void loadAndPlay() {
        // Sets the repeat mode before the base class loads the video; EagleVideoView sets 0 here
        // instead.
        playerView.setRepeatMode(2);
        super.loadAndPlay();

    }

    public interface ProgressListener {

        void onScrubStart(long positionMs);

        void onScrubMove(long positionMs);

        void onScrubStop(long positionMs);
    }

}
