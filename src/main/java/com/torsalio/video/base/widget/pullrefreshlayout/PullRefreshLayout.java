package com.torsalio.video.base.widget.pullrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container for one content child (the first child in XML). Pulling down while
 * the content is at its top drags the content and the header (setHeaderView) down; releasing past
 * the trigger distance holds the header open and calls onRefresh until endRefreshing. Pulling up
 * while the content is at its end calls onLoadMore once, until hideFooterView ends that load.
 */
public class PullRefreshLayout extends FrameLayout {

    public interface OnPullRefreshListener {
        /** Released past the trigger distance. */
        void onRefresh();

        /** Pulled up past the trigger distance at the end of the content. */
        void onLoadMore();

        /** A downward pull has started. */
        void onPullStart();

        /** endRefreshing has slid the header away and the content is back at its top. */
        void onScrollTop();

        /** A pull released short of the trigger has slid back to rest. */
        void onPullFinish();
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_TRIGGER_DP = 64;
    private static final long SETTLE_DURATION_MS = 300;

    private final int touchSlop;
    private View content;
    private PullRefreshView header;
    private OnPullRefreshListener listener;
    private boolean refreshEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean dragging;
    private boolean pullingDown;
    private boolean pastTrigger;
    private float downY;
    private float offset;
    private ValueAnimator settleAnimator;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    /**
     * Replaces the header; it sits just above the content's top edge.
     */
    public void setHeaderView(PullRefreshView headerView) {
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyOffset(offset);
    }

    public void setOnRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * false stops new pulls in both directions; a refresh already running goes on.
     */
    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Ends a running refresh: the header is told the refresh finished and slides away.
     */
    public void endRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (header != null) {
            header.a();
        }
        settleTo(0, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onScrollTop();
                }
            }
        });
    }

    /**
     * Ends the load started by a pull up, so the next pull up can load again.
     */
    public void hideFooterView() {
        loadingMore = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleDragStart(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reached without a child taking the DOWN (content not touchable): the pull is tracked here.
        if (!dragging) {
            return handleDragStart(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN && canPull();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) * DRAG_RATE;
                // A pull keeps its direction: it stops at rest instead of turning into the other one.
                applyOffset(pullingDown ? Math.max(dy, 0) : Math.min(dy, 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private boolean canPull() {
        return refreshEnable && content != null && !isSettling();
    }

    /**
     * Starts a pull once the finger has moved past the touch slop toward an edge the content
     * cannot scroll past. Returns whether a pull is under way.
     */
    private boolean handleDragStart(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !refreshing && !content.canScrollVertically(-1)) {
                    startDrag(ev.getY() - touchSlop, true);
                    if (listener != null) {
                        listener.onPullStart();
                    }
                } else if (dy < -touchSlop && !refreshing && !loadingMore && !content.canScrollVertically(1)) {
                    startDrag(ev.getY() + touchSlop, false);
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    private void startDrag(float y, boolean down) {
        dragging = true;
        pullingDown = down;
        pastTrigger = false;
        downY = y;
    }

    private void release() {
        int trigger = triggerDistance();
        if (offset >= trigger) {
            refreshing = true;
            if (header != null) {
                header.f();
            }
            settleTo(trigger, null);
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (offset <= -trigger) {
            loadingMore = true;
            settleTo(0, null);
            if (listener != null) {
                listener.onLoadMore();
            }
        } else {
            settleTo(0, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onPullFinish();
                    }
                }
            });
        }
    }

    private int triggerDistance() {
        if (header != null && header.getHeight() > 0) {
            return header.getHeight();
        }
        return (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
    }

    private boolean isSettling() {
        return settleAnimator != null && settleAnimator.isRunning();
    }

    /**
     * Animates the offset to target; at rest (0) the header is reset. then runs at the end, if not
     * null.
     */
    private void settleTo(final float target, final Runnable then) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        settleAnimator = ValueAnimator.ofFloat(offset, target);
        settleAnimator.setDuration(SETTLE_DURATION_MS);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((float) animation.getAnimatedValue());
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (target == 0 && header != null) {
                    header.c();
                }
                if (then != null) {
                    then.run();
                }
            }
        });
        settleAnimator.start();
    }

    /**
     * Moves the content by value and keeps the header just above it. While the user drags down,
     * the header hears the progress and each crossing of the trigger distance.
     */
    private void applyOffset(float value) {
        offset = value;
        if (content != null) {
            content.setTranslationY(value);
        }
        if (header == null) {
            return;
        }
        header.setTranslationY(value - header.getHeight());
        if (dragging && value >= 0) {
            int trigger = triggerDistance();
            header.e(value / trigger);
            if (!pastTrigger && value >= trigger) {
                pastTrigger = true;
                header.b();
            } else if (pastTrigger && value < trigger) {
                pastTrigger = false;
                header.d();
            }
        }
    }
}
