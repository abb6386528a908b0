/*
 * End-of-playback panel with replay, next and three share buttons, each forwarding to an optional
 * listener. showFinishPanel marks the panel finished and, one second later, calls the next
 * listener automatically. It skips that call if replay or next was pressed in between, since both
 * clear the finished flag. Replay also hides the panel and resets the attached video view; next
 * does not hide it.
 */
package com.torsalio.video.modules.video.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

public class VideoFinishControls extends LinearLayout {

    private TextView replayView;
    private TextView nextView;
    private ImageView facebookView;
    private ImageView twitterView;
    private ImageView whatsappView;
    private View shareLayout;
    private ShareListener shareListener;
    /**
     * Set by showFinishPanel and cleared by replay, next or the auto-advance; the delayed callback
     * fires only while it is true.
     */
    private boolean finished;

    private ReplayListener replayListener;
    private NextListener nextListener;

    private BaseVideoView videoView;

    public VideoFinishControls(Context context) {
        super(context);
        setup(context);
    }

    public VideoFinishControls(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public VideoFinishControls(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        inflate(context, getLayoutResource(), this);

        shareLayout = findViewById(R.id.share_ll);
        replayView = (TextView) findViewById(R.id.video_finish_replay);
        nextView = (TextView) findViewById(R.id.video_finish_next);
        whatsappView = (ImageView) findViewById(R.id.video_finish_share_to_whatsapp);
        twitterView = (ImageView) findViewById(R.id.video_finish_share_to_twitter);
        facebookView = (ImageView) findViewById(R.id.video_finish_share_to_facebook);

        replayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag makes a pending auto-advance skip. For example, replay pressed
                // at 0.5 s means the 1 s callback finds finished false.
                VideoFinishControls.this.setVisibility(GONE);
                finished = false;
                if (replayListener != null) {
                    replayListener.onReplay();
                }
                if (videoView != null) {
                    videoView.reset();
                }
            }
        });

        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag stops the pending auto-advance from calling onNext a second
                // time.
                finished = false;
                if (nextListener != null) {
                    nextListener.onNext();
                }
            }
        });

        facebookView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShareFacebook();
                }
            }
        });

        twitterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShareTwitter();
                }
            }
        });

        whatsappView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShareWhatsapp();
                }
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//just expend event, but do not intercepted parent's event
            }
        });
    }

    /**
     * The Handler is bound to the calling thread's looper, so this must be called from a thread
     * that has one, such as the UI thread; each call posts its own delayed check.
     */
    public void showFinishPanel() {
        finished = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (nextListener != null && finished) {
                    nextListener.onNext();
                    // Reset after firing. Calls at 0 s and 0.5 s fire onNext at 1 s; the second
                    // check at 1.5 s then finds finished false and does nothing.
                    finished = false;
                }
            }
        }, 1000);
    }

    /**
     * Hides the share row and the next button, leaving only replay.
     */
    public void hideShareOptions() {
        shareLayout.setVisibility(GONE);
        nextView.setVisibility(GONE);
    }

    public void setNextListener(@Nullable NextListener nextListener) {
        this.nextListener = nextListener;
    }

    public void setReplayListener(@Nullable ReplayListener replayListener) {
        this.replayListener = replayListener;
    }

    public void setShareListener(@Nullable ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setVideoView(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    private int getLayoutResource() {
        return R.layout.videoview_finish;
    }

    public interface ShareListener {
        void onShareWhatsapp();

        void onShareTwitter();

        void onShareFacebook();
    }

    public interface ReplayListener {

        void onReplay();

    }

    public interface NextListener {

        void onNext();

    }

}
