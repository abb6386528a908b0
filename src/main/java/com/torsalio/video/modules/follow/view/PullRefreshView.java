/*
 * A FrameLayout that wraps its first child as scrollable content and adds a header it inflates
 * itself, parked above the top. Pulling down while the content cannot scroll further up moves the
 * content and header by a damped offset. Release beyond the header height animates to that height,
 * enters refreshing, calls onRefresh and loops the header frames. A shorter release animates back
 * to zero. Pulling up while the content cannot scroll further down calls onLoadMore once, until
 * resetLoadRequest. setOffsetY is the animated property, so state changes that end an animation
 * happen there.
 */
package com.torsalio.video.modules.follow.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import androidx.core.view.ViewCompat;

import com.torsalio.video.R;

public class PullRefreshView extends FrameLayout {
    public final String TAG = PullRefreshView.class.getSimpleName();
    public final int STATE_IDLE = 0;
    public final int STATE_DRAGGING = 1;
    public final int STATE_RESETTING = 2;
    public final int STATE_RELEASED = 3;
    public final int STATE_REFRESHING = 4;
    /**
     * -1 marks that no down position is recorded; move handling needs a value above zero.
     */
    private float downY = -1;
    private int touchSlop;
    private View contentView;
    private RefreshListener refreshListener;
    private int state = 0;
    /**
     * Cleared while a reset or release animation runs: onInterceptTouchEvent then takes every
     * event and onTouchEvent ignores them, so children get no touches until setOffsetY sets it
     * back.
     */
    private boolean canPull = true;
    private float startTranslation;
    private View headerView;
    private TextView topLoadingText;
    private ImageView loadingImage;
    private boolean isTouchDown;
    /**
     * Set when a reset starts while a finger is still down, so later moves in that gesture are
     * consumed without moving anything.
     */
    private boolean isLocked;
    /**
     * Set when an upward drag during refreshing runs out of room; the next dispatched event snaps
     * the views back and is rewritten as a down.
     */
    private boolean needsReset;
    /**
     * Advances by 0.25 per drag frame, so each drawable shows for four setOffsetY calls.
     */
    private float frameProgress = 0;
    private static final int[] FRAME_RES_IDS = new int[]{
            R.drawable.loading_refresh_00001,
            R.drawable.loading_refresh_00002,
            R.drawable.loading_refresh_00003,
            R.drawable.loading_refresh_00004,
            R.drawable.loading_refresh_00005,
            R.drawable.loading_refresh_00006,
            R.drawable.loading_refresh_00007,
            R.drawable.loading_refresh_00008,
            R.drawable.loading_refresh_00009,
            R.drawable.loading_refresh_000010,};

    private int headerHeight;
    /**
     * Blocks repeated onLoadMore calls until resetLoadRequest clears it.
     */
    private boolean isLoadRequested;
    // 0 = none, 1 = pulling down (content at top), 2 = pulling up (content at bottom)
    private int pullDirection;
    private boolean allowDownPull = true;

    private boolean allowUpPull = true;
    private boolean isOverPulled;

    public void setAllowDownPull(boolean flag) {
        allowDownPull = flag;
    }

    public void setAllowUpPull(boolean flag) {
        allowUpPull = flag;
    }

    public PullRefreshView(Context context) {
        this(context, null, 0);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);

        // The header is built only once, and only if downward pulling is allowed when inflation
        // finishes.
        if (allowDownPull && headerView == null) {
            // Child count taken before inflating: attaching returns this view, not the header, so
            // the header is then fetched as the child at that old count.
            int count = getChildCount();
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.follow_head, this, true);
            headerView = getChildAt(count);
            topLoadingText = (TextView) headerView.findViewById(R.id.tv_top_loading);
            loadingImage = (ImageView) headerView.findViewById(R.id.iv_top_loading);
            headerView.measure(getWidth(), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Measured with an unspecified height so its natural height is known before layout;
            // that height is both the hide offset and the refresh threshold.
            headerHeight = headerView.getMeasuredHeight();
            headerView.setTranslationY(-headerHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canPull) {
            // Intercepting everything while an animation runs keeps children from reacting
            // mid-animation.
            return true;
        }
        pullDirection = 0;
        boolean handled = false;
        // Content can no longer scroll up: a downward pull refreshes
        if (allowDownPull && !ViewCompat.canScrollVertically(contentView, -1)) {
            pullDirection = 1;
            handled = onTouchEvent(event);
        }
        // Content can no longer scroll down: an upward pull loads more
        if (allowUpPull && !ViewCompat.canScrollVertically(contentView, 1)) {
            // When the content cannot scroll either way, both branches run, onTouchEvent sees the
            // event twice and the upward direction wins.
            pullDirection = 2;
            handled = onTouchEvent(event);
        }
        return handled || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canPull) {
            return false;
        }
        boolean consumed = false;
        int actionMasked = event.getAction();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Recorded so a drag that starts while already refreshing continues from the
                // current offset instead of jumping back to zero.
                startTranslation = contentView.getTranslationY();
                isTouchDown = true;

                break;
            case MotionEvent.ACTION_MOVE:
                if (isLocked) {
                    consumed = true;
                    break;
                }

                if (downY > 0) {
                    float deltaY = event.getY() - downY;
                    if (Math.abs(deltaY) > touchSlop) {
                        if (allowDownPull && pullDirection == 1) {
                            switch (state) {
                                case STATE_IDLE:
                                case STATE_DRAGGING:
                                    state = STATE_DRAGGING;
                                    if (deltaY > 0) {
                                        // The slop is subtracted so motion starts at zero, then
                                        // divided by three for resistance. For example, with slop
                                        // 8 and a 68 px drag, the offset becomes 20.
                                        setOffsetY((deltaY - touchSlop) / 3.0f);
                                        consumed = true;
                                    }
                                    break;
                                case STATE_REFRESHING:
                                    if (deltaY > 0) {
                                        setOffsetY((deltaY - touchSlop) / 3.0f + startTranslation);
                                        consumed = true;
                                        isOverPulled = true;
                                    } else if ((deltaY + touchSlop) / 2.0f + startTranslation > 0) {
                                        setOffsetY((deltaY + touchSlop) / 2.0f + startTranslation);
                                        consumed = true;
                                        isOverPulled = true;
                                    } else {
                                        // Once the offset would reach zero or below, movement
                                        // stops; needsReset is requested only if this gesture had
                                        // moved the views.
                                        if (isOverPulled) {
                                            isOverPulled = false;
                                            needsReset = true;
                                        }
                                    }
                                    break;

                            }
                        } else if (!isLoadRequested && pullDirection == 2) {
                            // Only upward motion triggers loading, and isLoadRequested limits it
                            // to one call per reset.
                            if (deltaY < 0 && refreshListener != null) {
                                isLoadRequested = true;
                                refreshListener.onLoadMore();
                            }
                        }

                    }
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isLocked = false;
                isTouchDown = false;
                if (allowDownPull && pullDirection == 1) {
                    // Past the header height the view settles into refreshing. A shorter pull from
                    // dragging goes back to rest; a shorter pull while refreshing is left where it
                    // is.
                    if (contentView.getTranslationY() > headerHeight) {
                        animateToRelease();
                    } else if (state == STATE_DRAGGING) {
                        animateReset();
                    }
                }
                downY = -1;
                break;
        }
        return consumed;
    }

    public void animateReset() {
        canPull = false;
        // The lock applies only if a finger is still down, so the rest of that gesture cannot
        // restart dragging during the reset.
        if (isTouchDown) {
            isLocked = true;
        }
        state = STATE_RESETTING;
        // ObjectAnimator drives the offsetY property through setOffsetY; when the value reaches
        // zero in the resetting state, setOffsetY returns the view to idle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "offsetY", contentView.getTranslationY(), 0F);
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (needsReset) {
            // Rewriting the event as a down makes the children start a fresh gesture from the
            // snapped position.
            ev.setAction(MotionEvent.ACTION_DOWN);
            headerView.setTranslationY(-headerHeight);
            contentView.setTranslationY(0F);
            needsReset = false;
        }
        int actionMasked = ev.getActionMasked();
        // Clears the lock on every finger lift, even when onTouchEvent does not receive the event.
        if (actionMasked == MotionEvent.ACTION_UP) {
            isTouchDown = false;
            isLocked = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void resetLoadRequest() {
        isLoadRequested = false;
    }

    public void setRefreshing(boolean refreshing) {
        // Only an idle or dragging view starts refreshing; passing false does nothing here.
        if (refreshing && state != STATE_REFRESHING && state != STATE_RELEASED && state != STATE_RESETTING) {
            animateToRelease();
        }
    }

    private void animateToRelease() {
        // From refreshing, the state is kept and the content simply animates back to the header
        // height after an over-pull.
        if (state == STATE_DRAGGING || state == STATE_IDLE) {
            canPull = false;
            state = STATE_RELEASED;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "offsetY", contentView.getTranslationY(), headerHeight);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Kept by name because ObjectAnimator finds this setter reflectively from the "offsetY"
     * property string.
     */
    @Keep
    public void setOffsetY(float offsetY) {
        // The header's bottom edge follows the content's top edge; at offset 0 it sits fully
        // above.
        headerView.setTranslationY(-headerHeight + offsetY);
        contentView.setTranslationY(offsetY);
        if (state == STATE_DRAGGING && topLoadingText != null) {
            if (contentView.getTranslationY() > headerHeight) {
                topLoadingText.setText(R.string.state_loading);
            } else {
                topLoadingText.setText(R.string.state_drag);
            }
        }

        if (state == STATE_DRAGGING && loadingImage != null) {
            // The cast truncates, and the modulo wraps over the ten frames. For example, a
            // progress of 9.75 shows index 9, and 10.0 shows index 0.
            loadingImage.setImageResource(FRAME_RES_IDS[(int) frameProgress % FRAME_RES_IDS.length]);
            frameProgress += 0.25f;
        }

        // The end of a reset animation: the header is hidden, pulling is re-enabled and listeners
        // are told.
        if (contentView.getTranslationY() == 0 && state == STATE_RESETTING) {
            if (allowDownPull && headerView.getVisibility() == View.VISIBLE) {
                headerView.setVisibility(View.GONE);
            }
            state = STATE_IDLE;
            canPull = true;
            if (refreshListener != null) {
                this.refreshListener.onReset(contentView);
            }

        } else if (state != STATE_IDLE) {
            if (headerView.getVisibility() != View.VISIBLE && allowDownPull) {
                headerView.setVisibility(View.VISIBLE);
            }

            if (refreshListener != null) {
                refreshListener.onOffsetChanged(contentView, offsetY);
            }

        }

        // The end of a release animation: reaching exactly the header height switches to
        // refreshing, re-enables pulling, starts the frame loop and calls onRefresh.
        if (allowDownPull && contentView.getTranslationY() == headerHeight && state == STATE_RELEASED) {
            state = STATE_REFRESHING;
            canPull = true;
            topLoadingText.setText(R.string.state_loading);
            postDelayed(frameRunnable, 1);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }

        }

    }


    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Subclasses must handle onRefresh and onLoadMore; onReset and onOffsetChanged default to
     * doing nothing.
     */
    public abstract static class RefreshListener {
        public abstract void onRefresh();

        public abstract void onLoadMore();

        public void onReset(View contentView) {
        }

        public void onOffsetChanged(View contentView, float offset) {
        }
    }

    // Cycles the loading frames while the view stays in the refreshing state
    private Runnable frameRunnable = new Runnable() {
        // Kept apart from frameProgress, so refresh frames continue from where this runnable last
        // stopped, not from the drag position.
        private float progress = 0;

        @Override
        public void run() {
            if (loadingImage != null) {
                loadingImage.setImageResource(FRAME_RES_IDS[(int) progress % FRAME_RES_IDS.length]);
            }

            progress += 0.25f;
            if (state == STATE_REFRESHING) {
                // Reposts itself after 1 ms while refreshing; once the state changes, the loop
                // ends on its next run.
                postDelayed(frameRunnable, 1);
            }
        }
    };
}
