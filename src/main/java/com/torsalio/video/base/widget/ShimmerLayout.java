package com.torsalio.video.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Loading placeholder: a light band sweeps left to right over the children, drawn only where
 * they have pixels. The sweep runs whenever the layout is attached and shown, so toggling its
 * visibility is enough to start or stop it.
 */
public class ShimmerLayout extends FrameLayout {

    private static final long SWEEP_DURATION_MS = 1200;
    private static final int HIGHLIGHT_COLOR = 0x66FFFFFF;

    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private ValueAnimator animator;
    private float progress;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        shimmerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Shows the placeholder and starts the sweep.
     */
    public void startShimmer() {
        setVisibility(VISIBLE);
        updateAnimation();
    }

    /**
     * Stops the sweep and hides the placeholder, as loading has ended.
     */
    public void stopShimmer() {
        setVisibility(GONE);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateAnimation();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The band is half the width wide; it is moved with the shader matrix on each frame.
        shimmerPaint.setShader(new LinearGradient(0, 0, w / 2f, 0,
                new int[]{0, HIGHLIGHT_COLOR, 0}, null, Shader.TileMode.CLAMP));
    }

    private void updateAnimation() {
        boolean run = isAttachedToWindow() && isShown();
        if (run && animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(SWEEP_DURATION_MS);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else if (!run && animator != null) {
            animator.cancel();
            animator = null;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (animator == null || shimmerPaint.getShader() == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int width = getWidth();
        int layer = canvas.saveLayer(0, 0, width, getHeight(), null);
        super.dispatchDraw(canvas);
        // From fully left of the view (-width / 2) to fully right of it (width).
        shaderMatrix.setTranslate(-width / 2f + 1.5f * width * progress, 0);
        shimmerPaint.getShader().setLocalMatrix(shaderMatrix);
        canvas.drawRect(0, 0, width, getHeight(), shimmerPaint);
        canvas.restoreToCount(layer);
    }
}
