/*
 * A FrameLayout that builds its own centred TextView and hidden ProgressBar once inflation
 * finishes. It animates between a full-width text button and a narrow spinner state. Width changes
 * run through two TypeEvaluators that resize the button's cached layout params on every frame and
 * return a dummy value. Most entry points share the isAnimating flag and return early while it is
 * set; collapseToProgress neither checks nor sets it. The children exist only after
 * onFinishInflate, so the animation methods need a view inflated from XML.
 */
package com.torsalio.video.modules.follow.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import com.torsalio.video.R;

public class StartReadingButton extends FrameLayout {
    /**
     * Holds the first layout params object returned by getLayoutParams; the evaluators mutate it
     * on each frame.
     */
    private FrameLayout.LayoutParams cachedLayoutParams;
    /**
     * Natural text width including horizontal padding, measured before the text is added; it is
     * the expand target.
     */
    private int fullWidth;
    private TextView textView;
    private boolean isAnimating;
    private ProgressBar loadingBar;
    private static final int DURATION_FAST=300;
    private static final int DURATION_SLOW=500;
    /**
     * Read from the height dimension; it serves as the narrow collapsed width and as the slide and
     * bounce distance.
     */
    private int slideDistance;

    public StartReadingButton(Context context) {
        super(context);
    }

    public StartReadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartReadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initLoadingBar() {
        int progressSize = this.getResources().getDimensionPixelSize(R.dimen.start_reading_progress_size);
        loadingBar = new ProgressBar(this.getContext());
        this.addView(loadingBar);
        LayoutParams progressLayoutParams = new LayoutParams(progressSize, progressSize);
        progressLayoutParams.gravity = Gravity.CENTER;
        loadingBar.setLayoutParams(progressLayoutParams);
        // Added after the text, so it draws above it, and stays hidden until collapseToProgress
        // finishes.
        loadingBar.setVisibility(View.GONE);
    }

    private void initTextView() {
        int padding = this.getResources().getDimensionPixelSize(R.dimen.start_reading_padding);
        this.textView = new TextView(this.getContext());

        this.textView.setIncludeFontPadding(false);
        this.textView.setGravity(Gravity.CENTER);
        this.textView.setTextSize(20.0F);
        this.textView.setTextColor(this.getResources().getColor(R.color.follow_init_start_reading_title_color));
        this.textView.setText(R.string.following_init_start_reading);
        this.textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
        this.textView.setPadding(padding, this.textView.getPaddingTop(), padding, this.textView.getPaddingBottom());
        // Measured unconstrained so fullWidth is the width the text wants, independent of the
        // parent.
        this.textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.fullWidth = this.textView.getMeasuredWidth();
        this.addView(this.textView);

        LayoutParams layoutParams = (LayoutParams) this.textView.getLayoutParams();
        // The text starts at zero width and only gets fullWidth at the end of the bounce or the
        // expand.
        layoutParams.width = 0;
        this.textView.setLayoutParams(layoutParams);
    }

    public void slideOut() {
        if (isAnimating) {
            return;
        }

        isAnimating=true;
        loadingBar.setVisibility(View.GONE);
        // Starts from -slideDistance, where the bounce leaves the view, and moves to
        // +slideDistance over 250 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "TranslationY",
                new float[]{-slideDistance, slideDistance});
        objectAnimator.setDuration(250L);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {

                    // Restores the button's own width, which the evaluators had fixed, and errors
                    // here are ignored.
                    getMyLayoutParams().width = LayoutParams.WRAP_CONTENT;
                    setLayoutParams(getMyLayoutParams());
                    setAnimating(false);
                } catch (Exception ex) {

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        objectAnimator.start();
    }

    private boolean setAnimating(boolean isAnimating) {
        this.isAnimating = isAnimating;
        return isAnimating;
    }

    public void collapseThenSlideOut() {
        if (isAnimating) {
            return;
        }

        // The flag is set here and then cleared when the collapse ends, because slideOut would
        // otherwise return early on the flag.
        isAnimating=  true;
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new StartReadingButton.CollapseEvaluator(),
                new Object[]{0.0F, 1.0F});
        valueAnimator.setDuration(DURATION_FAST);
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setAnimating(false);
                slideOut();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Later layout params objects set by other code are not picked up; the first one read stays
     * cached.
     */
    public LayoutParams getMyLayoutParams() {
        if (this.cachedLayoutParams == null) {
            this.cachedLayoutParams = (LayoutParams) this.getLayoutParams();
        }

        return this.cachedLayoutParams;
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public void playBounceAnimation() {
        if (isAnimating) {
            return;
        }

        isAnimating = true;
        setVisibility(View.VISIBLE);
        textView.setAlpha(1.0F);
        // Nine evenly timed keyframes move from below the rest position, overshoot to -5/4 of the
        // distance and settle at -slideDistance. The integer division truncates: with a distance
        // of 150, 150/4*3 gives 111, and -150/4 gives -37.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(this, "TranslationY",
                new float[]{slideDistance, (float) (slideDistance / 2), 0.0F,
                        (float) (-slideDistance / 4), (float) (-slideDistance / 2),
                        (float) (-slideDistance / 4 * 3), (float) (-slideDistance),
                        (float) (-slideDistance / 4 * 5), (float) (-slideDistance)});
        objectAnimator1.setDuration(DURATION_SLOW);
        objectAnimator1.start();
        // The flag is cleared on a timer 300 ms after the 500 ms bounce would end, not from the
        // animator's listener.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setAnimating(false);
            }
        }, 800L);
        objectAnimator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    // Grows the text from zero to its natural width with a transition once the
                    // bounce ends.
                    TransitionManager.beginDelayedTransition(StartReadingButton.this);
                    LayoutParams layoutParams = (LayoutParams) getTextView().getLayoutParams();
                    layoutParams.width = getFullWidth();
                    getTextView().setLayoutParams(layoutParams);
                } catch (Exception ex) {

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Runs regardless of isAnimating and leaves the flag untouched. The spinner appears only once
     * the width has shrunk.
     */
    public void collapseToProgress() {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new StartReadingButton.CollapseEvaluator(),
                new Object[]{0.0F, 1.0F});
        valueAnimator.setDuration(DURATION_FAST);
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override

            public void onAnimationEnd(Animator animator) {
                getLoadingBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public void expandToText() {
        if (isAnimating) {
            return;
        }

        isAnimating = true;
        // The spinner is hidden before the width grows back, so it does not show beside the
        // reappearing text.
        loadingBar.setVisibility(View.GONE);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new StartReadingButton.ExpandEvaluator(),
                new Object[]{0.0F, 1.0F});
        valueAnimator.setDuration(DURATION_FAST);
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setAnimating(false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The text is added before the loading bar, which fixes their drawing order.
        this.initTextView();
        this.initLoadingBar();
        slideDistance = this.getResources().getDimensionPixelSize(R.dimen.start_reading_height);
    }

    private int getFullWidth() {
        return this.fullWidth;
    }

    private ProgressBar getLoadingBar() {
        return this.loadingBar;
    }

    private TextView getTextView() {
        return this.textView;
    }


    // Grows the button from the collapsed width to the full text width while fading the text in
    public class ExpandEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            LayoutParams layoutParams = getMyLayoutParams();
            // Linear interpolation from slideDistance to fullWidth. For example, a full width of
            // 300 and a distance of 120 give 210 at fraction 0.5.
            layoutParams.width = (int) ((fullWidth - slideDistance) * fraction + slideDistance);
            setLayoutParams(getMyLayoutParams());
            getTextView().setAlpha(fraction);
            // On the last frame the text itself gets its natural width back; until then only the
            // button's width and the text alpha change.
            if (fraction == 1) {
                layoutParams = (LayoutParams) getTextView().getLayoutParams();
                layoutParams.width = getFullWidth();
                getTextView().setLayoutParams(layoutParams);
            }
            // The returned value is ignored; this evaluator exists for its per-frame side effects.
            return 0;
        }
    }

    // Shrinks the button from the full text width to the collapsed width while fading the text out
    public class CollapseEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            LayoutParams layoutParams = getMyLayoutParams();
            // Interpolates the other way, from fullWidth down to slideDistance. For example, 300
            // and 120 give 210 at fraction 0.5 and 120 at fraction 1.
            layoutParams.width = (int) ((slideDistance - fullWidth) * fraction + fullWidth);
            setLayoutParams(getMyLayoutParams());
            getTextView().setAlpha(1.0F - fraction);
            // On the last frame the text width drops to zero, matching its starting state before a
            // bounce.
            if (fraction == (float) 1) {
                layoutParams = (LayoutParams) getTextView().getLayoutParams();
                layoutParams.width = 0;
                getTextView().setLayoutParams(layoutParams);

            }
            return 0;
        }
    }
}
