package com.torsalio.video.modules.detail.view.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content (see attachToActivity) and lets the user drag it off screen from a
 * tracked edge to finish the activity. Swiping needs both setEnableGesture and
 * setEnableViewDragHelper on; both are on by default.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;

    /**
     * Released past this share of the width (or height for EDGE_BOTTOM), the content finishes
     * leaving.
     */
    private static final float FINISH_THRESHOLD = 0.3f;

    public interface SwipeBackListener {
        /** A drag started from this edge (one of the EDGE_ constants). */
        void onSwipeEdge(int edge);

        /** The content moved; percent is how far off screen it is, 0 to 1. */
        void onSwipeProgress(int state, float percent);

        /** Released short of the threshold: the content slides back. */
        void onSwipeCancelled();

        /** ViewDragHelper's STATE_IDLE, STATE_DRAGGING or STATE_SETTLING. */
        void onSwipeStateChanged(int state);

        /** The content has left the screen; the activity is finishing. */
        void onSwipeFinished();
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeBackListener> listeners = new ArrayList<>();
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;
    private boolean enableViewDragHelper = true;
    private int edgeFlags = EDGE_LEFT;
    private int trackingEdge;
    private float scrollPercent;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * Any combination of EDGE_LEFT, EDGE_RIGHT and EDGE_BOTTOM.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * false stops this layout from taking touches, so the content gets them all.
     */
    public void setEnableViewDragHelper(boolean enable) {
        enableViewDragHelper = enable;
    }

    public void addSwipeListener(SwipeBackListener listener) {
        listeners.add(listener);
    }

    /**
     * Moves the window's content into this layout and puts this layout in the decor view. The
     * content gets the theme's window background, since the swipe shows what lies behind it.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    private boolean swipeEnabled() {
        return enableGesture && enableViewDragHelper && contentView != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled()) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Pointer ids can be out of step after multi-touch; the event is left to the content.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled()) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            if (child != contentView || !dragHelper.isEdgeTouched(edgeFlags, pointerId)) {
                return false;
            }
            for (int edge : new int[]{EDGE_LEFT, EDGE_RIGHT, EDGE_BOTTOM}) {
                if (dragHelper.isEdgeTouched(edge, pointerId)) {
                    trackingEdge = edge;
                    break;
                }
            }
            for (SwipeBackListener listener : listeners) {
                listener.onSwipeEdge(trackingEdge);
            }
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return (edgeFlags & (EDGE_LEFT | EDGE_RIGHT)) != 0 ? child.getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return (edgeFlags & EDGE_BOTTOM) != 0 ? child.getHeight() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (trackingEdge == EDGE_LEFT) {
                return Math.min(child.getWidth(), Math.max(left, 0));
            } else if (trackingEdge == EDGE_RIGHT) {
                return Math.min(0, Math.max(left, -child.getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return trackingEdge == EDGE_BOTTOM ? Math.min(0, Math.max(top, -child.getHeight())) : 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            scrollPercent = trackingEdge == EDGE_BOTTOM
                    ? Math.abs((float) top / changedView.getHeight())
                    : Math.abs((float) left / changedView.getWidth());
            invalidate();
            for (SwipeBackListener listener : listeners) {
                listener.onSwipeProgress(dragHelper.getViewDragState(), scrollPercent);
            }
            if (scrollPercent >= 1 && activity != null && !activity.isFinishing()) {
                for (SwipeBackListener listener : listeners) {
                    listener.onSwipeFinished();
                }
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        /**
         * A fling away from the edge, or a release past the threshold, finishes the swipe;
         * anything else slides the content back.
         */
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = releasedChild.getWidth();
            int height = releasedChild.getHeight();
            int left = 0;
            int top = 0;
            if (trackingEdge == EDGE_LEFT) {
                left = xvel > 0 || xvel == 0 && scrollPercent > FINISH_THRESHOLD ? width : 0;
            } else if (trackingEdge == EDGE_RIGHT) {
                left = xvel < 0 || xvel == 0 && scrollPercent > FINISH_THRESHOLD ? -width : 0;
            } else if (trackingEdge == EDGE_BOTTOM) {
                top = yvel < 0 || yvel == 0 && scrollPercent > FINISH_THRESHOLD ? -height : 0;
            }
            if (left == 0 && top == 0) {
                for (SwipeBackListener listener : listeners) {
                    listener.onSwipeCancelled();
                }
            }
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            for (SwipeBackListener listener : listeners) {
                listener.onSwipeStateChanged(state);
            }
        }
    }
}
