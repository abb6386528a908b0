/*
 * A frame-layout control bar that shows a seek bar with elapsed and total time labels and reports
 * the user's drags through a callback. Player updates go through updateProgress, then
 * updateProgressWithDuration, then updateProgressAndTimes, which picks the time pattern for the
 * duration, sets the seek range and, unless a drag is in progress, moves the thumb and elapsed
 * label. Drag start and stop toggle isTracking and call the callback, so setControllerCallBack
 * must be called before the user can first touch the bar.
 */
package com.torsalio.video.base.widget.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsalio.video.R;

import app.video.core.ui.player.control.ControllerCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class VideoControlBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
  private static final String DEFAULT_TIME = "00:00";
  private TextView currentTimeView;
  private TextView totalTimeView;
  private SeekBar seekBar;
  /**
   * Set between drag start and stop; while true, progress updates leave the thumb and elapsed
   * label alone so they do not jump away from the user's finger.
   */
  private boolean isTracking = false;
  /**
   * Last duration passed in, in the same units as positions; updateProgress reuses it and
   * formatTime falls back on it to choose a pattern.
   */
  private int duration = 0;
  private SimpleDateFormat timeFormat = null;
  private ControllerCallBack controllerCallBack;

  public VideoControlBar(Context context) {
    super(context);
    initViews(context);
  }

  public VideoControlBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public VideoControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  @TargetApi(21)
  public VideoControlBar(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews(context);
  }

  /**
   * Treats the value as milliseconds since the epoch and formats it in GMT, so 65000 gives "01:05"
   * with "mm:ss"; zero or negative input gives "00:00".
   */
  @SuppressLint("SimpleDateFormat") private String formatTime(long time) {
    if (time <= 0) {
      return DEFAULT_TIME;
    }
    if (timeFormat == null) {
      // Covers a call that arrives before any progress update has built a format, using the stored
      // duration (0 at first, so "mm:ss").
      initTimeFormat(duration);
    }
    String dateTime = timeFormat.format(new Date(time));
    return TextUtils.isEmpty(dateTime) ? DEFAULT_TIME : dateTime;
  }

  /**
   * The pattern follows the latest duration and is rebuilt only when it changes. 3599000 ms
   * is 59:59, so from there on hours are shown: 3600000 formats as "01:00:00".
   */
  private void initTimeFormat(int duration) {
    String pattern = duration >= 3599000 ? "HH:mm:ss" : "mm:ss";
    if (timeFormat == null || !pattern.equals(timeFormat.toPattern())) {
      timeFormat = new SimpleDateFormat(pattern);
      // With GMT the epoch-based Date reads as plain elapsed time; a local zone would add its
      // offset to the shown hours or minutes.
      timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }
  }

  /**
   * Every constructor calls this, so the seek bar and both labels are bound before any public
   * method runs.
   */
  private void initViews(Context context) {
    inflate(context, R.layout.video_controlbar_layout, this);
    seekBar = findViewById(R.id.video_seek_bar);
    seekBar.setOnSeekBarChangeListener(this);
    currentTimeView = findViewById(R.id.tv_current_time);
    totalTimeView = findViewById(R.id.tv_total_time);
  }

  public void hideTimeViews() {
    currentTimeView.setVisibility(GONE);
    totalTimeView.setVisibility(GONE);
  }

  public void showTimeViews() {
    currentTimeView.setVisibility(VISIBLE);
    totalTimeView.setVisibility(VISIBLE);
  }

  public void updateProgress(int position, int percent) {
    updateProgressWithDuration(position, percent, duration);
  }

  public void updateProgressWithDuration(int position, int percent, int duration) {
    updateProgressAndTimes(position, percent, duration, isTracking);
  }

  public void updateProgressAndTimes(int position, int percent, int duration, boolean isTracking) {
    // The pattern is updated first so both formatTime calls below already use the pattern for this
    // duration.
    initTimeFormat(duration);
    this.duration = duration;
    // The seek range equals the duration, so progress values and positions share one unit.
    seekBar.setMax(duration);
    if (!isTracking) {
      // 判断是否正在拖动中
      seekBar.setProgress(position);
      currentTimeView.setText(formatTime(position));
    }
    // The total label is refreshed even during a drag.
    totalTimeView.setText(formatTime(duration));
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only user moves update the label here; programmatic setProgress calls are already labelled
    // in updateProgressAndTimes.
    if (fromUser) currentTimeView.setText(formatTime(progress));
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
    // 开始拖动时的操作
    controllerCallBack.onAction(1, 0);
    isTracking = true;
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    // 停止拖动时的操作
    controllerCallBack.onAction(3, seekBar.getProgress());
    isTracking = false;
  }

  public void setControllerCallBack(@NonNull ControllerCallBack controllerCallBack) {
    this.controllerCallBack = controllerCallBack;
  }
}
