/*
 * Draws one line of text centred in a view sized exactly to that text. startAnimation loops the
 * whole view's alpha between 0 and 1 until stopAnimation cancels it. setString supplies the text,
 * which stays empty otherwise.
 */
package com.torsalio.video.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TextFadeCrossView extends View {
    /**
     * Paint.setTextSize takes pixels, so this is 28px on every density.
     */
    private static int textSize = 28;
    private static String textColor = "#C1C1C1";

    private Paint paint;
    private String text = "";
    private ValueAnimator animator;

    public TextFadeCrossView(Context context) {
        super(context);
        initPaint();
    }

    public TextFadeCrossView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TextFadeCrossView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor(textColor));
    }

    public void startAnimation() {
        // With one value the animator runs from 0 to 10, giving eleven alpha steps; 600ms each way
        // makes a 1.2s fade-out-and-in cycle.
        animator = ValueAnimator.ofInt(10);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // For example, a value of 5 gives alpha 0.5.
                float alpha = value / 10f;
                TextFadeCrossView.this.setAlpha(alpha);
            }
        });
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(600);
        animator.start();
    }

    public void stopAnimation() {
        // Safe to call when nothing was started; the animator is only cancelled and dropped while
        // running.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect rect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // Shifts the baseline so the glyph box is centred vertically. For example, with top -26
        // and bottom 7 the box is 33 high and the baseline sits 9.5 below centreY, which puts the
        // box's middle exactly on centreY.
        float baseline = rect.centerY() + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);

        // With Align.CENTER, x is the text's horizontal centre, not its left edge.
        canvas.drawText(text, rect.centerX(), baseline, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: the width is the text's measured width and the height is the
        // font's top-to-bottom span, so an empty text measures 0 wide.
        setMeasuredDimension((int) paint.measureText(text),
                (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top));
    }

    /**
     * Only replaces the string; the size and drawing change on the next measure and draw.
     */
    public void setString(int stringResId) {
        text = getContext().getString(stringResId);
    }
}
