/*
 * Drives a pull indicator made of a status text and an image showing one of ten drawable frames.
 * While the view is pulled, e(percent) maps the pull to a frame. Once f() runs, a looping
 * ValueAnimator cycles the frames by itself, and a(), c(), detaching or hiding the window cancel
 * it. The flags finished and loading stop e() from overwriting frames after a() or f(), and only
 * c() clears both. The layout comes from g(), and h() finds the two views.
 */
package com.torsalio.video.base.widget.pullrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

public class HeaderOrFooter extends PullRefreshView {
    /**
     * The animator counts toward 120 over 6600 ms, about 55 ms per step. Each step taken modulo
     * ten frames gives a full cycle about every 550 ms, twelve per animator pass.
     */
    private final int animationRange = 120;
    private final int pullThreshold = 55;
    /**
     * Order matters: both e() and the animator index this array by a value taken modulo its
     * length.
     */
    private int[] frameResIds = new int[] {
        R.drawable.loading_refresh_00001,
        R.drawable.loading_refresh_00002,
        R.drawable.loading_refresh_00003,
        R.drawable.loading_refresh_00004,
        R.drawable.loading_refresh_00005,
        R.drawable.loading_refresh_00006,
        R.drawable.loading_refresh_00007,
        R.drawable.loading_refresh_00008,
        R.drawable.loading_refresh_00009,
        R.drawable.loading_refresh_000010
    };
    private int frameCount;
    /**
     * Set to frameCount * 4 = 40 in setupAnimator(), so e() runs through all ten frames for every
     * quarter of pull percent.
     */
    private int frameScale;
    private TextView title;
    private ImageView loadingView;
    private boolean finished;
    private boolean loading;
    private ValueAnimator animator;

    public HeaderOrFooter(Context context) {
        super(context);
        loadingView.setImageBitmap(BitmapFactory.decodeResource(getResources(), frameResIds[0]));
        setupAnimator();
    }

    public HeaderOrFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadingView.setImageBitmap(BitmapFactory.decodeResource(getResources(), frameResIds[0]));
        setupAnimator();
    }

    public HeaderOrFooter(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView.setImageBitmap(BitmapFactory.decodeResource(getResources(), frameResIds[0]));
        setupAnimator();
    }

    private void setupAnimator() {
        frameCount = frameResIds.length;
        frameScale = frameCount * 4;
        animator = ValueAnimator.ofInt(animationRange);
        animator.setDuration(1650 * 4);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Starts at 0, matching the frame the constructors already show, so a bitmap is
            // decoded only when the frame index actually changes; it keeps its value across
            // restarts.
            private int lastFrame;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // E.g. an animated value of 57 gives frame 7.
                int frame = ((int) animation.getAnimatedValue()) % frameCount;
                if (frame != lastFrame) {
                    lastFrame = frame;
                    if (loadingView != null) {
                        loadingView.setImageBitmap(BitmapFactory.decodeResource(getResources(), frameResIds[lastFrame]));
                    }
                }
            }
        });
    }

    @Override
    public void a() {
        super.a();
        title.setText(R.string.state_loading_finish);
        // Blocks e() from changing the frame; loading is left as it is until c().
        finished = true;
        if (animator != null && (animator.isStarted() || animator.isRunning())) {
            animator.cancel();
        }
    }

    @Override
    public void b() {
        super.b();
        title.setText(R.string.state_loading);
    }

    @Override
    public void c() {
        super.c();
        title.setText(R.string.state_drag);
        // Clearing both flags lets e() drive the frames again on the next pull.
        finished = false;
        loading = false;
        if (animator != null && (animator.isStarted() || animator.isRunning())) {
            animator.cancel();
        }
    }

    @Override
    public void d() {
        super.d();
        title.setText(R.string.state_drag);
    }

    @Override
    public void e(float percent) {
        super.e(percent);
        if (!finished && !loading) {
            // E.g. percent 0.33: 0.33 * 40 = 13.2, cast to 13, and 13 % 10 gives frame 3. Math.abs
            // keeps negative percents in range.
            int frame = (int) Math.abs(percent * frameScale) % frameCount;
            loadingView.setImageBitmap(BitmapFactory.decodeResource(getResources(), frameResIds[frame]));
        }
    }

    @Override
    public void f() {
        super.f();
        // Set before the animator starts, so e() stops picking frames while the animator runs.
        loading = true;
        title.setText(R.string.state_loading);
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public int g() {
        return R.layout.pull_refresh_view_header;
    }

    @Override
    public void h() {
        title = (TextView) findViewById(R.id.title);
        loadingView = (ImageView) findViewById(R.id.loading_view);
    }

    @Override
    public void onDetachedFromWindow() {
        if (animator != null && (animator.isStarted() || animator.isRunning())) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The animator is only cancelled here; becoming visible again does not restart it, as only
        // f() does that.
        if (visibility != View.VISIBLE) {
            if (animator != null && (animator.isStarted() || animator.isRunning())) {
                animator.cancel();
            }
        }
    }
}
