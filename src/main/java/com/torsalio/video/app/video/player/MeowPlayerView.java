/*
 * Wraps a player view for a feed item with a preview image, a play button, a loading animation and
 * a draggable progress bar, and records play statistics. setNewsFeedBean must run first, because
 * it derives videoUrl, the player size and the preview image that loadVideo, pausePlayback and
 * resetPlayer later read. Playback callbacks arrive in the inner PlayerListener. It switches the
 * loading UI, keeps RecordCache and the progress bar in step with the player, and reports play
 * statistics on release. The paused and completed flags, the handler and the bound views are
 * shared by the outer view, the listener and the runnables that receive the listener.
 */
package com.torsalio.video.app.video.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.torsalio.video.R;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.player.VelvirioPlayerView;
import com.xw.repo.BubbleSeekBar;

import video.event.FlagEvent;
import video.event.IntEvent;
import app.video.util.VideoUtils;
import app.video.record.PlayProgress;
import app.video.record.RecordCache;
import app.video.record.RecordInfo;
import app.report.event.FeedEvents;
import app.util.DateUtils;
import app.util.VideoFileUtils;
import video.player.PlayerHideDelayRunnable;
import video.player.PlayerHideRunnable;
import video.player.PlayerRunnable;
import app.core.context.AppHolder;
import app.util2.AudioFocusUtil;
import app.player.core.PlaybackListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 播放器布局,包含player、预览图、到播按钮和进度条.
 */
public class MeowPlayerView extends FrameLayout{
    
    /**
     * Filled by MeowPlayerView_ViewBinding when ButterKnife.bind runs in the constructor; unbind
     * sets every one of these fields back to null.
     */
    @BindView(R.id.play_view)
    public VelvirioPlayerView mPlayerView;
    @BindView(R.id.iv_to_play)
    public ImageView iv_to_play;
    @BindView(R.id.pb_video_progress)
    public BubbleSeekBar pb_video_progress;
    @BindView(R.id.lav_video_load)
    public LottieAnimationView lav_video_load;
    @BindView(R.id.iv_preview)
    public ImageView mImagePreview;
    @BindView(R.id.rl_mask)
    public RelativeLayout rl_mask;
    @BindView(R.id.iv_loading)
    public ImageView iv_loading;
    @BindView(R.id.ll_seek_time)
    public LinearLayout ll_seek_time;
    @BindView(R.id.tv_seek_time)
    public TextView tv_seek_time;
    @BindView(R.id.tv_total_time)
    public TextView tv_total_time;
    
    /**
     * Set only through setNewsFeedBean and null until then, while the listener callbacks
     * dereference it without a check.
     */
    private NewsFeedBean newsFeedBean;
    /**
     * Chosen by VideoUtils.getPlayUrl; loadVideo does nothing while it is empty, and it is also
     * the key into RecordCache.
     */
    private String videoUrl;
    /**
     * Set true by pausePlayback and cleared by resetPlayer; onPause2 reads it together with
     * completed.
     */
    private boolean paused;
    /**
     * Set by onEnd when playback finishes, and cleared by resetPlayer and pausePlayback.
     */
    private boolean completed;
    /**
     * Bound to the looper of the thread that constructs the view; the listener callbacks post
     * their UI runnables through it.
     */
    private Handler handler = new Handler();
    
    /**
     * One instance is reused, and getDurationRecord overwrites its fields from the player's
     * counters on every call.
     */
    private final PlayProgress durationRecorder = new PlayProgress();
    
    public MeowPlayerView(@NonNull Context context){
        this(context, null);
    }
    
    public MeowPlayerView(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }
    
    public MeowPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, since binding looks
        // the views up by id and fails if any is missing.
        LayoutInflater.from(context).inflate(R.layout.meow_player_view, this);
        ButterKnife.bind(this);
        mPlayerView.setScaleMode(1);
        mPlayerView.setUseController(false);
        mPlayerView.setListener(new PlayerListener());
        mPlayerView.setRepeatMode(2);
        
        // A tap on the mask pauses only while the play button is hidden, so taps on an already
        // paused video do nothing. When a feed is set, the pause is also written to its
        // playerRecord.
        rl_mask.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view){
                if(iv_to_play.getVisibility() == View.GONE){
                    iv_to_play.setVisibility(View.VISIBLE);
                    if(getNewsFeedBean(MeowPlayerView.this) != null){
                        getNewsFeedBean(MeowPlayerView.this).playerRecord.setPaused(true);
                    }
                    mPlayerView.pausePlayer();
                }
            }
        });
        
        // Tapping the play button hides it, marks the record as not paused and makes the player
        // reload its media.
        iv_to_play.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View view){
                iv_to_play.setVisibility(View.GONE);
                if(getNewsFeedBean(MeowPlayerView.this) != null){
                    getNewsFeedBean(MeowPlayerView.this).playerRecord.setPaused(false);
                }
                mPlayerView.reloadMedia();
            }
        });
        
        
        pb_video_progress.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener(){
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                    boolean fromUser){
                // Only drags by the user update the time labels; the programmatic setProgress
                // calls from onCacheProgress also reach this listener and are ignored here.
                if(fromUser){
                    updateTimeText(progressFloat);
                    // The time overlay is shown and IntEvent(1) is posted once per drag, on the
                    // first move, because later moves find the overlay already visible.
                    if(ll_seek_time.getVisibility() != View.VISIBLE){
                        ll_seek_time.setVisibility(View.VISIBLE);
                        EventBus.getDefault().post(new IntEvent(1));
                    }
                }
            }
            
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat){
                String message = String.format("getProgressOnActionUp -> %s,%s", progress, progressFloat);
                
                // The bar runs from 0 to 100, so the percent is scaled to milliseconds: for a
                // 60000 ms video released at 25.0, the seek target is 15000 ms.
                long currentSeek = (long)(mPlayerView.getDuration() * (progressFloat / 100f));
                mPlayerView.seekToPosition(currentSeek);
                updateTimeText(progressFloat);
                // Hiding the overlay here lets the next drag post IntEvent(1) again, and
                // IntEvent(2) marks the end of this drag.
                ll_seek_time.setVisibility(View.GONE);
                EventBus.getDefault().post(new IntEvent(2));
                
            }
            
            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                    boolean fromUser){
            }
            
            // Uses the same percent-to-milliseconds scaling as the release handler, so the label
            // shows the position the seek will go to, next to the total duration.
            private void updateTimeText(float percent){
                long duration = mPlayerView.getDuration();
                long currentSeek = (long)(duration * (percent / 100f));
                tv_seek_time.setText(
                        DateUtils.formatMillis(currentSeek, DateUtils.minuteSecondFormat));
                tv_total_time
                        .setText(DateUtils.formatMillis(duration, DateUtils.minuteSecondFormat));
            }
        });
        
    }
    
    /**
     * Receives playback events from the player and turns them into UI changes, record updates and
     * event bus posts on the outer view.
     */
    public class PlayerListener implements PlaybackListener{
        
        /**
         * Exposes the outer view to the runnables that are handed this listener.
         */
        public final MeowPlayerView playerView = MeowPlayerView.this;
        
        /**
         * Private, so only MeowPlayerView can create the listener it installs on its player.
         */
        private PlayerListener(){
        }
        
        private void showLoadingView(){
            triggerShowLoading(MeowPlayerView.this);
        }
        
        private void hideLoadingView(){
            triggerHideLoading(MeowPlayerView.this);
        }
        
        private void hideLoadingOnEnd(){
            MeowPlayerView.this.triggerHideLoading(MeowPlayerView.this);
        }
        
        private void hidePreviewImage(){
            mImagePreview.setVisibility(View.GONE);
        }
        
        @Override
        public void onPrepare(){
            String feedId = getNewsFeedBean(MeowPlayerView.this).news().newsId;
            // The hide work is posted through the handler rather than run inline, so it happens
            // after the current callback returns.
            getHandler(MeowPlayerView.this).post((new PlayerHideRunnable(this)));
        }
        
        @Override
        public void onPlay(){
            String feedId = getNewsFeedBean(MeowPlayerView.this).news().newsId;
        }
        
        @Override
        public void onPause2(){
            String feedId = getNewsFeedBean(MeowPlayerView.this).news().newsId;
            // The loading placeholder goes and the player shows at once, while the preview image
            // is removed 400 ms later, so that the player is already showing under it when it
            // disappears.
            iv_loading.setVisibility(View.GONE);
            mPlayerView.setVisibility(View.VISIBLE);
            getHandler(MeowPlayerView.this).post(new PlayerHideDelayRunnable(this));
            getHandler(MeowPlayerView.this).postDelayed(new Runnable(){
                @Override
                public void run(){
                    hidePreviewImage();
                }
            }, 400);
            isPaused(MeowPlayerView.this);
            isCompleted(MeowPlayerView.this);
            
            // FlagEvent(true) is posted only when pausePlayback has marked the view paused and the
            // video has not ended.
            if(isPaused(MeowPlayerView.this) && !isCompleted(MeowPlayerView.this)){
                EventBus.getDefault().post(new FlagEvent(true));
            }
        }
        
        @Override
        public void onEnd(){
            String feedId = getNewsFeedBean(MeowPlayerView.this).news().newsId;
            // Marking completion and dropping the saved progress makes the next load start from
            // the beginning instead of seeking to the end.
            setCompleted(MeowPlayerView.this, true);
            //移除记录的进度
            RecordCache.reset(getVideoUrl(MeowPlayerView.this));
            //更改进度条位置
            pb_video_progress.setProgress(0);
            mPlayerView.refreshProgress();
        }
        
        @Override
        public void onBuffering(){
            long uBuffered = mPlayerView.getPlayer().getBufferedPosition();
            long playPositionNow = mPlayerView.getPlayer().getCurrentPosition();
            String feedId = getNewsFeedBean(MeowPlayerView.this).news().newsId;
            
            // Equal positions count as well, so PlayerRunnable is queued whenever nothing is
            // buffered ahead; FlagEvent(false) is posted on every buffering callback either way.
            if(uBuffered <= playPositionNow){
                //视频播放的位置追赶上了缓冲进度
                getHandler(MeowPlayerView.this).post(new PlayerRunnable(this));
            }
            EventBus.getDefault().post(new FlagEvent(false));
        }
        
        @Override
        public void onProgress(long bufferingFirst, long buffering){
            String message = String.format("MeowPlayerView -> onProgressBuffer() bufferingFirst:%s, buffering:%s ", bufferingFirst, buffering);
        }
        
        @Override
        public void onCacheProgress(long position, long duration, long bufferedPercentage){
            //更新播放进度条
            RecordCache.updateProgress(getVideoUrl(MeowPlayerView.this), position, duration);
            // Adding 500 ms puts the bar half a second ahead, and the clamp caps it at 100:
            // position 9500 of 20000 gives 100 × 10000 / 20000 = 50, and 19800 gives 101.5, shown
            // as 100. A zero duration gives infinity in float division, which the clamp also turns
            // into 100.
            float percent = 100.f * (500l + position) / duration;
            float currentProgress = (percent >= 100.f) ? 100f : (percent);
            pb_video_progress.setProgress(currentProgress);
            
        }
        
        @Override
        public void onSeek(long progress, boolean isSeeking){
        }
        
        @Override
        public void onError(ExoPlaybackException error){
            String feedId = getNewsFeedBean(MeowPlayerView.this).news().newsId;
        }
        
        @Override
        public void onRelease(){
            String feedId = getNewsFeedBean(MeowPlayerView.this).news().newsId;
            // The accumulated play statistics are sent here, once per release callback.
            reportPlayDuration();
        }
        
        /**
         * Each of these three delegates to the outer view's showLoading or hideLoading through the
         * static triggers.
         */
        public void showLoadingOnBuffer(){
            MeowPlayerView.this.triggerShowLoading(MeowPlayerView.this);
        }
        
        public void hideLoadingOnReady(){
            MeowPlayerView.this.triggerHideLoading(MeowPlayerView.this);
        }
        
        public void hideLoadingOnRender(){
            MeowPlayerView.this.triggerHideLoading(MeowPlayerView.this);
        }
    }
    
    /**
     * These static accessors give the listener, and any holder of a view, access to its private
     * state, each reading or writing a single field.
     */
    public static NewsFeedBean getNewsFeedBean(MeowPlayerView playerView){
        return playerView.newsFeedBean;
    }
    
    public static Handler getHandler(MeowPlayerView playerView){
        return playerView.handler;
    }
    
    public static boolean isCompleted(MeowPlayerView playerView){
        return playerView.completed;
    }
    
    /**
     * Returns the value just stored, so a caller can set the flag and test it in one expression.
     */
    public static boolean setCompleted(MeowPlayerView playerView, boolean completed){
        playerView.completed = completed;
        return completed;
    }
    
    public static String getVideoUrl(MeowPlayerView playerView){
        return playerView.videoUrl;
    }
    
    public static boolean isPaused(MeowPlayerView playerView){
        return playerView.paused;
    }
    
    public static void triggerReportPlayDuration(MeowPlayerView playerView){
        playerView.reportPlayDuration();
    }
    
    public static void triggerHideLoading(MeowPlayerView playerView){
        playerView.hideLoading();
    }
    
    public static void triggerShowLoading(MeowPlayerView playerView){
        playerView.showLoading();
    }
    
    /**
     * Decides whether the progress bar is shown: only videos longer than
     * DateUtils.DEFAULT_TIMEOUT_MILLIS get it.
     */
    private boolean hasLongDuration(){
        return mPlayerView.getDuration() > DateUtils.DEFAULT_TIMEOUT_MILLIS;
    }
    
    /**
     * Sends nothing when no feed is set, or when the three recorded values are all zero because
     * the player collected no timing. The stall figures fall back to zero if the player view is
     * gone.
     */
    private void reportPlayDuration(){
        PlayProgress record = getDurationRecord();
        NewsFeedBean feedBean = newsFeedBean;
        if(feedBean == null || (record.lastPosition == 0 && record.lastDuration == 0 && record.lastUpdateTime == 0)){
            return;
        }
        int stallCount = 0;
        int stallDuration = 0;
        long maxPositionMs = 0;
        if(mPlayerView != null){
            stallCount = mPlayerView.stallCount;
            stallDuration = mPlayerView.bufferingAfterPlayMs;
            maxPositionMs = mPlayerView.maxPositionMs;
        }
        FeedEvents.reportPlay(feedBean.source(), newsFeedBean.news().newsId, newsFeedBean.news().track,
                String.valueOf(record.lastUpdateTime), String.valueOf(record.lastDuration),
                String.valueOf(record.lastPosition), String.valueOf(stallCount),
                String.valueOf(stallDuration), String.valueOf(maxPositionMs));
    }
    
    /**
     * The progress bar and the loading animation swap places, so only one of them shows at a time.
     */
    private void showLoading(){
        pb_video_progress.setVisibility(View.GONE);
        lav_video_load.setVisibility(View.VISIBLE);
        lav_video_load.playAnimation();
    }
    
    private void hideLoading(){
        if(hasLongDuration()){
            pb_video_progress.setVisibility(View.VISIBLE);
        }
        // Cancelling and rewinding to frame 0 makes the next showLoading play the animation from
        // its start.
        if(lav_video_load.isAnimating()){
            lav_video_load.cancelAnimation();
            lav_video_load.setProgress(0f);
        }
        lav_video_load.setVisibility(View.GONE);
    }
    
    /**
     * Copies the player's counters into the shared record on each call: bufferingBeforePlayMs into
     * lastPosition, bufferingAfterPlayMs into lastDuration and playingMs into lastUpdateTime.
     * Without a player, the previous values are returned unchanged.
     */
    public PlayProgress getDurationRecord(){
        if(mPlayerView != null){
            durationRecorder.lastPosition = mPlayerView.bufferingBeforePlayMs;
            durationRecorder.lastDuration = mPlayerView.bufferingAfterPlayMs;
            durationRecorder.lastUpdateTime = mPlayerView.playingMs;
        }
        return durationRecorder;
    }
    
    public boolean isPlayerPlaying(){
        if(this.mPlayerView == null){
            return false;
        }
        return (mPlayerView.isPlaying());
    }
    
    /**
     * Reports the player's isEnded state; loadVideo combines it with isPlayerPlaying to decide
     * whether to keep the current media.
     */
    public boolean isPlayerReady(){
        if(this.mPlayerView == null){
            return false;
        }
        return (mPlayerView.isEnded());
    }
    
    /**
     * The pause is skipped while the player is still loading.
     */
    public void pauseIfNotPaused(){
        if(!mPlayerView.isLoading()){
            mPlayerView.pausePlayer();
        }
    }
    
    public void startPlayback(){
        iv_to_play.setVisibility(View.GONE);
        loadVideo(true);
    }
    
    /**
     * Dereferences newsFeedBean, so setNewsFeedBean must have run first. It clears both flags,
     * releases the player and brings the preview image back into view.
     */
    public void resetPlayer(){
        String feedId = newsFeedBean.news().newsId;
        paused = false;
        completed = false;
        stopPlayer();
        mImagePreview.setVisibility(View.VISIBLE);
    }
    
    /**
     * Loads the media without seeking to the saved position, while the player stays hidden behind
     * the preview. The progress bar shows only for long videos, and newsFeedBean must already be
     * set.
     */
    public void pausePlayback(){
        String feedId = newsFeedBean.news().newsId;
        paused = true;
        completed = false;
        iv_to_play.setVisibility(View.GONE);
        mImagePreview.setVisibility(View.VISIBLE);
        //隐藏player
        mPlayerView.setVisibility(View.INVISIBLE);
        loadVideo(false);
        
        if(hasLongDuration()){
            pb_video_progress.setVisibility(View.VISIBLE);
        }else{
            pb_video_progress.setVisibility(View.GONE);
        }
    }
    
    /**
     * Resumes after pauseIfNotPaused by loading again from the saved position. A video the user
     * paused with the mask (play button showing) stays paused.
     */
    public void resumePlayback(){
        if(iv_to_play.getVisibility() != View.VISIBLE){
            loadVideo(true);
        }
    }
    
    /**
     * Pauses in every case except a missing player, unlike pauseIfNotPaused, which skips while the
     * player is loading.
     */
    public void pausePlayer(){
        if(this.mPlayerView == null){
            return;
        }
        mPlayerView.pausePlayer();
    }
    
    /**
     * Audio focus is requested before any of the early returns, so it is requested even when
     * nothing gets loaded.
     */
    public void loadVideo(boolean seek){
        AudioFocusUtil.requestAudioFocus2(AppHolder.getApplication());
        
        if(this.mPlayerView == null){
            return;
        }
        if(TextUtils.isEmpty(videoUrl)){
            return;
        }
        // A request for media the player has already ended or is playing is ignored, which keeps
        // its position; different media is loaded over it.
        if(isPlayerReady() || isPlayerPlaying()){
            if(mPlayerView.isSameMedia(videoUrl)){
                return;
            }
        }
        
        RecordInfo recordInfo = RecordCache.get(videoUrl);
        File file = VideoFileUtils.getMovieFileByUrl(videoUrl);
        // A non-empty local movie file for the URL is used in preference to streaming the URL.
        if(file != null && file.exists() && file.length() > 0){
            mPlayerView.loadMedia(file.getAbsolutePath());
        }else{
            mPlayerView.loadMedia(videoUrl);
        }
        
        // The saved position is applied only when seek is true and RecordCache holds valid
        // progress, and onEnd clears that progress once a video finishes.
        if(recordInfo != null && recordInfo.hasValidProgress() && seek){
            mPlayerView.seekToPosition(recordInfo.mCurrentPos);
        }
    }
    
    /**
     * Must run before any loading. It picks the play URL from the origin and archive URLs, sizes
     * the player to the archive dimensions and starts fetching the first-frame preview.
     */
    public void setNewsFeedBean(NewsFeedBean newsFeedBean){
        this.newsFeedBean = newsFeedBean;
        videoUrl = VideoUtils
                .getPlayUrl(newsFeedBean.news().videoInfo.originUrl, newsFeedBean.news().videoInfo.archiveUrls);
        Pair<Integer, Integer> sizePair = VideoUtils.getPlayerSize(newsFeedBean.news().videoInfo.archiveUrls);
        setVideoDimension(sizePair.first, sizePair.second);
        setPreview(newsFeedBean.getVideoFirstFrame());
    }
    
    /**
     * iv_loading stays visible until the image arrives; on success it is hidden and the player
     * view shown. Returning false lets Glide still put the drawable into mImagePreview. On
     * failure, iv_loading stays visible.
     */
    public void setPreview(String url){
        iv_loading.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(url)
                .listener(new RequestListener<Drawable>(){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource){
                        return false;
                    }
                    
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource){
                        iv_loading.setVisibility(View.GONE);
                        mPlayerView.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(mImagePreview);
    }
    
    /**
     * Writes into the player's existing layout params, which come from the inflated layout; the
     * single-dimension setters below work the same way.
     */
    public void setVideoDimension(int width, int height){
        mPlayerView.getLayoutParams().width = width;
        mPlayerView.getLayoutParams().height = height;
    }
    
    public void setVideoHeight(int height){
        mPlayerView.getLayoutParams().height = height;
    }
    
    public void setVideoWidth(int width){
        mPlayerView.getLayoutParams().width = width;
    }
    
    /**
     * Releases the player and zeroes the progress bar; a caller that wants the preview showing
     * restores it itself, as resetPlayer does.
     */
    public void stopPlayer(){
        if(this.mPlayerView == null){
            return;
        }
        mPlayerView.releasePlayer();
        pb_video_progress.setProgress(0f);
    }
    
}
