package com.torsalio.video.base.widget.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * Header shown above the content of a PullRefreshLayout. The layout g() is inflated into this view
 * and h() finds its children, both from the constructor. PullRefreshLayout reports the pull through
 * the state methods a() to f(); they do nothing here, so subclasses override only what they show.
 */
public abstract class PullRefreshView extends FrameLayout {

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(g(), this, true);
        h();
    }

    /**
     * The refresh has ended; the header is about to slide away.
     */
    public void a() {
    }

    /**
     * Pulled past the trigger distance: releasing now starts a refresh.
     */
    public void b() {
    }

    /**
     * Back at rest and ready for the next pull.
     */
    public void c() {
    }

    /**
     * Pulled back under the trigger distance: releasing now cancels.
     */
    public void d() {
    }

    /**
     * The pull distance changed. percent is the distance over the trigger distance, so 1 is the
     * trigger point; it is passed on to onPull.
     */
    public void e(float percent) {
        onPull(percent);
    }

    /**
     * Released past the trigger: the refresh is running.
     */
    public void f() {
    }

    /**
     * The layout inflated into this header.
     */
    @LayoutRes
    public abstract int g();

    /**
     * Looks up the inflated children; runs right after g() is inflated.
     */
    public abstract void h();

    /**
     * Pull progress as given to e(); for users of a header that want to follow the pull.
     */
    public void onPull(float progress) {
    }
}
