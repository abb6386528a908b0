/*
 * Video player view that can move its player area between the inline layout and a full-screen
 * dialog, and that shows finish controls when playback ends. The full-screen button, the dialog's
 * back button and the back key each request an orientation on the host Activity, then call
 * enterFullScreen or exitFullScreen. Those two move the same playViewLayout between places, and
 * the fullScreen flag records which place holds it. The player callbacks inherited from
 * BaseVideoView adjust the loading spinner, duration label, play/pause buttons and finish panel.
 * initViews must run before the full-screen, stop, end and reset paths, which use the views it
 * finds without null checks.
 */
package com.torsalio.video.modules.video.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.velvirio.kernel.model.BaseVideoInfo;

import app.trace.source.SourceBean;
import app.util2.DensityUtils;
import app.util2.TimeUtil;

import java.util.List;

public class EagleVideoView extends BaseVideoView {

    /**
     * Panel shown after a non-GIF video ends; stop, reset, pause and release hide it again.
     */
    private VideoFinishControls finishControls;

    /**
     * True while playViewLayout sits inside fullScreenDialog; set by showFullScreen, cleared by
     * restoreInlineLayout and onDestroy.
     */
    private boolean fullScreen;

    /**
     * Created lazily by ensureFullScreenDialog and dropped in onDestroy, so a later full-screen
     * entry builds a new one together with a new back button.
     */
    private Dialog fullScreenDialog;

    /**
     * Created together with the dialog and only ever added to the dialog, at its top-left corner.
     */
    private ImageView backButton;

    private ImageView fullScreenButton;

    private ImageButton playButton;

    private ImageButton pauseButton;

    private TextView durationView;

    private DefaultTimeBar timeBar;

    /**
     * Container holding the player; this is the view moved between video_view_fl and the dialog.
     */
    private FrameLayout playViewLayout;

    private TextView titleView;

    private String title;

    private SourceBean sourceBean;

    private final int bufferedColor = 0x4DFFFFFF;//进度条缓冲背景色
    private final int playedColor = 0xFFFFB42E;//进度条已播放背景色
    private final int unplayedColor = 0x40000000;//进度条未播放背景色

    public EagleVideoView(Context context) {
        super(context);
    }

    public EagleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static helpers that the listeners and the dialog use to read or switch the mode of a given
     * instance.
     */
    public static boolean isFullScreen(EagleVideoView videoView) {
        return videoView.fullScreen;
    }

    public static void enterFullScreen(EagleVideoView videoView) {
        videoView.showFullScreen();
    }

    public static void exitFullScreen(EagleVideoView videoView) {
        videoView.restoreInlineLayout();
    }

    /**
     * Puts the title back to its inline style (12dp left, 8dp top, wrapped height, at most two
     * lines), then returns playViewLayout from the dialog to video_view_fl.
     */
    private void restoreInlineLayout() {
        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        titleLayoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 12.0F);
        titleLayoutParams.topMargin = DensityUtils.dpToPx(getContext(), 8.0F);
        titleView.setLayoutParams(titleLayoutParams);
        titleLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        titleView.setSingleLine(false);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Called so that fullScreenDialog is non-null when isShowing is checked below, even if
        // full screen was never entered.
        ensureFullScreenDialog();

        if (playViewLayout == null) {
            return;
        }

        // A view that has a parent cannot be added to another container, so it is first taken out
        // of the dialog.
        detachFromParent(playViewLayout);
        fullScreenButton.setImageResource(R.drawable.full_screen);
        fullScreenButton.setVisibility(VISIBLE);
        FrameLayout videoFrame = (FrameLayout) findViewById(R.id.video_view_fl);
        // If this layout has no video_view_fl, the player stays detached, though the mode still
        // switches to inline.
        if (videoFrame != null) {
            videoFrame.addView(playViewLayout);
        }
        fullScreen = false;
        if (fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
        }
    }

    /**
     * Builds the full-screen dialog and its back button once; later calls do nothing until
     * onDestroy clears the field.
     */
    private void ensureFullScreenDialog() {
        if (fullScreenDialog == null) {
            fullScreenDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                // When in full screen, the back key first restores portrait and the inline layout,
                // then lets the dialog handle the key as usual.
                @Override
                public void onBackPressed() {
                    if (EagleVideoView.isFullScreen(EagleVideoView.this)) {
                        ((Activity) EagleVideoView.this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        exitFullScreen(EagleVideoView.this);
                    }
                    super.onBackPressed();
                }

            };
            // The back button is built here but attached to the dialog only by showFullScreen.
            backButton = new ImageView(getContext());
            backButton.setImageResource(R.drawable.nav_video_back);
            backButton.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Does nothing outside full screen; the cast assumes the view's context is an
                    // Activity.
                    if (EagleVideoView.isFullScreen(EagleVideoView.this)) {
                        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        exitFullScreen(EagleVideoView.this);
                    }
                }
            });
        }
    }

    /**
     * Moves playViewLayout into the dialog at full size, adds the back button, restyles the title
     * to one line, then shows the dialog.
     */
    private void showFullScreen() {
        ensureFullScreenDialog();

        if (playViewLayout == null) {
            return;
        }

        // Both views are detached first because each may still be attached from an earlier
        // full-screen session, and adding a view that already has a parent throws.
        detachFromParent(playViewLayout);
        detachFromParent(backButton);
        fullScreenButton.setImageResource(R.drawable.full_screen_out);
        // The toggle is hidden in full screen, so leaving full screen goes through the back
        // button, the back key or onEnd.
        fullScreenButton.setVisibility(GONE);
        fullScreenDialog.addContentView(playViewLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Width and height start as MATCH_PARENT but are overwritten to 30dp, giving a 30dp square
        // placed 12dp from the top-left corner.
        FrameLayout.LayoutParams backButtonLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backButtonLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        backButtonLayoutParams.width = DensityUtils.dpToPx(getContext(), 30.0F);
        backButtonLayoutParams.height = DensityUtils.dpToPx(getContext(), 30.0F);
        backButtonLayoutParams.topMargin = DensityUtils.dpToPx(getContext(), 12.0F);
        backButtonLayoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 12.0F);
        fullScreenDialog.addContentView(backButton, backButtonLayoutParams);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        // A fixed 30dp height with the same 12dp top margin lines the title up with the back
        // button.
        titleLayoutParams.height = DensityUtils.dpToPx(getContext(), 30.0F);
        // 48dp clears the back button: the 12dp margin plus the 30dp width ends at 42dp, leaving a
        // 6dp gap before the title.
        titleLayoutParams.leftMargin = DensityUtils.dpToPx(getContext(), 48.0F);
        titleLayoutParams.topMargin = DensityUtils.dpToPx(getContext(), 12.0F);
        titleView.setLayoutParams(titleLayoutParams);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        fullScreen = true;
        if (!fullScreenDialog.isShowing()) {
            fullScreenDialog.show();
        }
    }

    /**
     * Removes the view from its current parent, if it has one, so it can be added elsewhere.
     */
    private void detachFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    @Override
    public void stopPlayer() {
        // Hidden before delegating; relies on initViews having assigned finishControls.
        finishControls.setVisibility(GONE);
        super.stopPlayer();
    }

    @Override
    public void onCacheProgress(long position, long bufferedPosition, long allDuration) {
        super.onCacheProgress(position, bufferedPosition, allDuration);
        // Once cache progress is reported, the spinner is hidden.
        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
        }
    }

    @Override
    public void onProgress(long progress, long allDuration) {
        super.onProgress(progress, allDuration);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
        }
    }

    /**
     * Pausing hides the duration label, spinner and finish panel; onRelease shows the duration
     * label again.
     */
    @Override
    public void onPause2() {
        super.onPause2();
        if (durationView != null) {
            durationView.setVisibility(GONE);
        }
        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
        }
        if (finishControls != null) {
            finishControls.setVisibility(GONE);
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        // Playback end first leaves full screen, requesting portrait and moving the player back
        // inline, so the view is inline before the finish panel is shown.
        if (fullScreen) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            restoreInlineLayout();
        }

        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
        }
        // GIF clips end without the finish panel; other videos show it and start its delayed
        // auto-next.
        if (!isGif) {
            finishControls.setVisibility(View.VISIBLE);
            finishControls.showFinishPanel();
        }
    }

    public VideoFinishControls getFinishControls() {
        return finishControls;
    }

    /**
     * While buffering, only the spinner is shown and the play and pause buttons are hidden, but
     * only once the spinner exists.
     */
    @Override
    public void onBuffering() {
        super.onBuffering();
        if (loadingProgress != null) {
            playButton.setVisibility(GONE);
            pauseButton.setVisibility(GONE);
            loadingProgress.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (durationView != null) {
            durationView.setVisibility(View.VISIBLE);
        }
        if (loadingProgress != null) {
            loadingProgress.setVisibility(GONE);
        }
        if (finishControls != null) {
            finishControls.setVisibility(GONE);
        }
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.eagle_video_view, this, true);
    }

    /**
     * Closes the dialog and drops it and the back button before the base cleanup, clearing the
     * mode flag; the next full-screen entry rebuilds both.
     */
    @Override
    public void onDestroy() {
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
        }
        fullScreen = false;
        fullScreenDialog = null;
        backButton = null;
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();
        playerView.setScaleMode(1);
        playerView.setControllerAutoShow(false);
        playerView.setControllerShowTimeoutMs(2000);// 单位毫秒,当操作时则重置定时
        // loadingProgress is a base-class field assigned here, so the spinner null checks in the
        // callbacks pass only after initViews.
        durationView = findViewById(R.id.tv_duration);
        loadingProgress = findViewById(R.id.loading);
        Drawable drawable = getResources().getDrawable(R.drawable.meow_progress_loading);
        loadingProgress.setIndeterminateDrawable(drawable);
        playButton = (ImageButton) findViewById(R.id.exo_play);
        playButton.setImageResource(R.drawable.ic_play);
        pauseButton = (ImageButton) findViewById(R.id.exo_pause);
        pauseButton.setImageResource(R.drawable.ic_pause);

        /*进度条的样式设置，颜色、thumb*/
        timeBar = (DefaultTimeBar) findViewById(R.id.exo_progress);
        timeBar.setBufferedColor(bufferedColor); //设置进度条缓冲颜色
        timeBar.setPlayedColor(playedColor);//设置进度条已播放颜色
        timeBar.setUnplayedColor(unplayedColor);//设置进度条未播放颜色
        // The scrubber reuses the played colour, so the thumb matches the played segment.
        timeBar.setScrubberColor(playedColor);//设置进度条thumb颜色

        playViewLayout = findViewById(R.id.play_view_fl);
        fullScreenButton = findViewById(R.id.exo_full_screen);
        fullScreenButton.setImageResource(R.drawable.full_screen);

        // Toggles the mode: requests landscape before entering full screen and portrait before
        // leaving, using the same exit path as the back button.
        fullScreenButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!EagleVideoView.isFullScreen(EagleVideoView.this)) {
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    enterFullScreen(EagleVideoView.this);
                } else {
                    ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    exitFullScreen(EagleVideoView.this);
                }
            }
        });

        finishControls = findViewById(R.id.finish_controls);
        // Gives the finish panel this view, so its replay button can call reset.
        finishControls.setVideoView(this);

        // Found last; calling setVideoTitle before initViews only stores the text.
        titleView = findViewById(R.id.exo_title);
    }

    public void setSourceBean(SourceBean sourceBean) {
        this.sourceBean = sourceBean;
    }

    @Override
    public void setVideoDuration(int duration) {
        // A zero or negative duration hides the label instead of showing a formatted time.
        if (duration <= 0) {
            durationView.setVisibility(GONE);
        } else {
            durationView.setVisibility(VISIBLE);
            durationView.setText(TimeUtil.formatDuration(duration));
        }
    }

    @Override
    public void setVideoOrigin(String videoTitle, String videoUrl, String coverUrl, List<BaseVideoInfo.PlayLink> playLinks, List<BaseVideoInfo.PlayLink> adList, int credit, int recommendPlayQuality, boolean autoplay, int quality, String newsId) {
        super.setVideoOrigin(videoTitle, videoUrl, coverUrl, playLinks, adList, credit, recommendPlayQuality, autoplay, quality, newsId);
    }

    public void setVideoTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void loadAndPlay() {
        // The repeat mode is set on the player view before the base class loads, so it applies to
        // this playback.
        playerView.setRepeatMode(0);
        super.loadAndPlay();
    }

    @Override
    public void reset() {
        // Hides the finish panel before the base reset.
        finishControls.setVisibility(GONE);
        super.reset();
    }

}
