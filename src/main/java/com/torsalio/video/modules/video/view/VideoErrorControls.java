/*
 * Error panel laid over a video. It shows a message, a retry action that hides the panel and
 * resets the attached video view, and, for one error code, a tappable tip with an arrow that opens
 * the system wireless settings. setErrorMessage picks which of these are active from the error
 * code. setVideoView must be called before retry does anything.
 */
package com.torsalio.video.modules.video.view;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

/**
 * 展示视频播放错误界面
 */
public class VideoErrorControls extends LinearLayout {

    private TextView tipView;

    private TextView retryView;

    private ImageView arrowView;

    private BaseVideoView videoView;

    public VideoErrorControls(Context context) {
        super(context);
        setup(context);
    }

    public VideoErrorControls(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public VideoErrorControls(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * Shared by all three constructors: inflates the layout into this view and wires the click
     * handlers.
     */
    private void setup(Context context) {
        inflate(context, getLayoutResource(), this);
        tipView = (TextView) findViewById(R.id.video_error_tip);
        retryView = (TextView) findViewById(R.id.video_error_retry);
        arrowView = (ImageView) findViewById(R.id.video_error_arrow);
        tipView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        arrowView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The arrow forwards its click to the tip, so both open the same settings screen.
                tipView.performClick();
            }
        });
        retryView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Without an attached video view, retry does nothing and the panel stays visible.
                if (videoView != null) {
                    VideoErrorControls.this.setVisibility(GONE);
                    videoView.reset();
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
     * Codes 1001 and 1002 both disable the tip and hide the arrow, and differ only in whether
     * retry is shown; 1003 enables all three. Any other code changes only the text and keeps the
     * earlier states.
     */
    public void setErrorMessage(String text, int errorCode) {
        tipView.setText(text);
        switch (errorCode) {
            case 1002:
                arrowView.setVisibility(GONE);
                tipView.setEnabled(false);
                retryView.setVisibility(GONE);
                break;
            case 1001:
                arrowView.setVisibility(GONE);
                tipView.setEnabled(false);
                retryView.setVisibility(VISIBLE);
                break;
            case 1003://提示可点击，打开无线设置
                arrowView.setVisibility(VISIBLE);
                tipView.setEnabled(true);
                retryView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Shows retry when the flag is true and hides it otherwise; the tip itself is left unchanged.
     */
    public void setTipClickable(Boolean errorFlag) {
        if (errorFlag) {
            retryView.setVisibility(VISIBLE);
        } else {
            retryView.setVisibility(GONE);
        }
    }

    public void setVideoView(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    private int getLayoutResource() {
        return R.layout.videoview_error;
    }

}
