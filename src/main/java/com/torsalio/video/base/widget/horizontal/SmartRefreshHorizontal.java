package com.torsalio.video.base.widget.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.ui.dialog2.refresh.ViewScrollUtil;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * FrameLayout that holds a SmartRefreshContent turned by -90 degrees, so the inner layout's
 * vertical pull runs horizontally. RefreshLayout calls are answered by that inner layout.
 */
public class SmartRefreshHorizontal extends FrameLayout implements RefreshLayout {
    /**
     * Created in the constructor, so it is never null once an instance exists.
     */
    public SmartRefreshContent content;

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        content = new SmartRefreshContent(context, attrs, defStyleAttr);
        content.i0(false);
        // Scroll boundaries are checked through ViewScrollUtil on the view handed in by the inner
        // layout. Calling c() later replaces this decider.
        content.c(new ScrollBoundaryDecider() {
            @Override
            public boolean a(View content) {
                return ViewScrollUtil.canScrollUp(content, null);
            }

            @Override
            public boolean b(View content) {
                return ViewScrollUtil.canScrollDown(content, null, false);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When the view is inflated from XML, onFinishInflate has already added the inner layout.
        // This branch covers views built in code. The parent check stops a second attach from
        // adding it again, since addView throws for a child that already has a parent.
        if (content.getParent() == null) {
            content.setRotation(-90f);
            addView(content);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Moves each XML child into the inner layout. Index 0 is always taken because each removal
        // shifts the rest down, so the original order is kept.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            content.addView(child);
        }
        // Added only after the loop, so the loop never picks up the inner layout and tries to add
        // it to itself.
        addView(content);
        content.setRotation(-90f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content is rotated, so width and height are swapped
        content.measure(heightMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Example: width 1080, height 600 gives offset -240 and contentLeft 240. The inner layout
        // gets the box (240, -240, 840, 840). That box is 600 wide and 1080 tall and shares the
        // frame's centre (540, 300). Turned by -90 degrees, it covers the frame exactly.
        int offset = (height - width) / 2;
        int contentLeft = -offset;
        RefreshHeader outHeader = content.getRefreshHeader();
        RefreshFooter outFooter = content.getRefreshFooter();
        int count = content.getChildCount();
        // Children other than header and footer are turned back by 90 degrees
        for (int i = 0; i < count; i++) {
            View child = content.getChildAt(i);
            // Header and footer keep the inner layout's rotation. GONE children are neither
            // measured nor laid out.
            if ((outHeader == null || child != outHeader.getView()) && (outFooter == null || child != outFooter.getView()) && child.getVisibility() != GONE) {
                // Each child turned back is tagged with itself under this key.
                child.setTag(R.string.srl_component_falsify, child);
                child.setRotation(90f);
                // The child is measured at the frame's own size. Turned back by 90 degrees, it is
                // upright and fills the frame.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                // With the example above, the box is (-240, 240, 840, 840). That is 1080 by 600,
                // centred on the inner layout's centre (300, 540), so after turning it covers the
                // inner layout exactly.
                child.layout(offset, contentLeft, width + offset, height - offset);
            }
        }
        content.layout(contentLeft, offset, contentLeft + height, offset + width);
    }

    /**
     * Each call that returns content's result is passed straight to the inner layout, and its
     * return value is handed back unchanged.
     */
    @Override
    public RefreshLayout W(boolean enabled) {
        return content.W(enabled);
    }

    @Override
    public RefreshLayout n0(float percent) {
        return content.n0(percent);
    }

    @Override
    public RefreshLayout p0(float percent) {
        return content.p0(percent);
    }

    @Override
    public RefreshLayout V(float maxRate) {
        return content.V(maxRate);
    }

    @Override
    public RefreshLayout e0(int extendOffset) {
        return content.e0(extendOffset);
    }

    @Override
    public RefreshLayout q(float floorRate) {
        return content.q(floorRate);
    }

    @Override
    public RefreshLayout B(float rate) {
        return content.B(rate);
    }

    @Override
    public RefreshLayout g0(boolean enabled) {
        return content.g0(enabled);
    }

    @Override
    public RefreshLayout j0(boolean enabled) {
        return content.j0(enabled);
    }

    @Override
    public RefreshLayout w0(boolean enabled) {
        return content.w0(enabled);
    }

    @Override
    public RefreshLayout k0(boolean enable) {
        return content.k0(enable);
    }

    @Override
    public RefreshLayout U(float rate) {
        return content.U(rate);
    }

    @Override
    public RefreshLayout q0(int rate) {
        return null;
    }

    @Override
    public RefreshLayout m0(boolean enable) {
        return content.m0(enable);
    }

    @Override
    public RefreshLayout m(boolean enable) {
        return content.m(enable);
    }

    @Override
    public RefreshLayout Q() {
        return null;
    }

    @Override
    public RefreshLayout i0(boolean enabled) {
        // Overrides the false passed to the inner layout in the constructor.
        return content.i0(enabled);
    }

    @Override
    public RefreshLayout c0(int rate) {
        return null;
    }

    @Override
    public RefreshLayout Z(int maxDragHeight) {
        return null;
    }

    @Override
    public RefreshLayout s(int rate) {
        return content.s(rate);
    }

    @Override
    public RefreshLayout I() {
        return content.I();
    }

    @Override
    public RefreshLayout j() {
        return content.j();
    }

    @Override
    public RefreshLayout p(int maxDragHeight) {
        return null;
    }

    @Override
    public RefreshLayout T(float rate) {
        return content.T(rate);
    }

    @Override
    public RefreshLayout y(int resId) {
        return content.y(resId);
    }

    @Override
    public RefreshLayout b0(@NonNull RefreshHeader refreshHeader) {
        return content.b0(refreshHeader);
    }

    @Override
    public RefreshLayout t(@NonNull RefreshFooter refreshFooter) {
        return content.t(refreshFooter);
    }

    @Override
    public RefreshLayout h0(@NonNull RefreshFooter footer, int width, int height) {
        return content.h0(footer, width, height);
    }

    @Override
    public RefreshLayout z(@NonNull View fixedHeader, int width, int height) {
        return content.z(fixedHeader, width, height);
    }

    @Override
    public RefreshLayout n(@NonNull View fixedFooter) {
        return content.n(fixedFooter);
    }

    @Override
    @Nullable
    public RefreshHeader getRefreshHeader() {
        return content.getRefreshHeader();
    }

    @Override
    @Nullable
    public RefreshFooter getRefreshFooter() {
        return content.getRefreshFooter();
    }

    @Override
    public RefreshLayout Y(@NonNull Interpolator interpolator) {
        return content.Y(interpolator);
    }

    @Override
    public RefreshLayout c(ScrollBoundaryDecider boundaryDecider) {
        return content.c(boundaryDecider);
    }

    @Override
    public RefreshLayout d0(int... primaryColors) {
        return content.d0(primaryColors);
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        return content.setPrimaryColors(primaryColors);
    }

    @Override
    public RefreshLayout x(float headerHeight) {
        return content.x(headerHeight);
    }

    @Override
    public RefreshLayout u(float footerHeight) {
        return content.u(footerHeight);
    }

    @Override
    public RefreshLayout s0(int time, boolean success, Boolean noMoreData) {
        return content.s0(time, success, noMoreData);
    }

    @Override
    public RefreshLayout X(int delayed, boolean success, boolean noMoreData) {
        return content.X(delayed, success, noMoreData);
    }

    @Override
    public RefreshLayout y0(boolean enable) {
        return content.y0(enable);
    }

    @Override
    public RefreshLayout r0(OnRefreshLoadMoreListener listener) {
        return content.r0(listener);
    }

    @Override
    public RefreshLayout K(OnMultiListener listener) {
        return null;
    }

    @Override
    public RefreshLayout x0(OnLoadMoreListener listener) {
        return content.x0(listener);
    }

    @Override
    public RefreshLayout A() {
        return content.A();
    }

    @Override
    public RefreshLayout a0(OnRefreshListener listener) {
        return content.a0(listener);
    }

    @Override
    public RefreshLayout l() {
        return content.l();
    }

    @Override
    public RefreshLayout w(boolean enable) {
        return content.w(enable);
    }

    @Override
    public RefreshLayout D(boolean enable) {
        return content.D(enable);
    }

    @Override
    public RefreshLayout l0(boolean enable) {
        return content.l0(enable);
    }

    @Override
    public RefreshLayout o(boolean noMoreData) {
        return content.o(noMoreData);
    }

    @Override
    public RefreshLayout R() {
        return com.torsalio.video.R();
    }

    @Override
    public RefreshLayout E(int duration) {
        return null;
    }

    @Override
    public RefreshLayout k(int delayed) {
        return null;
    }

    @Override
    public RefreshLayout f(boolean noMoreData) {
        return content.f(noMoreData);
    }

    @Override
    @Deprecated
    public RefreshLayout d(boolean noMoreData) {
        return content.d(noMoreData);
    }

    @Override
    public RefreshLayout G(boolean enable) {
        return content.G(enable);
    }

    @Override
    public RefreshLayout M(boolean enable) {
        return content.M(enable);
    }

    @Override
    public RefreshLayout N(@NonNull RefreshHeader refreshHeader, int width, int height) {
        return content.N(refreshHeader, width, height);
    }

    @Override
    public RefreshLayout C(int duration) {
        return null;
    }

    @Override
    public RefreshLayout u0(int duration) {
        return null;
    }

    @Override
    public boolean f0() {
        return content.f0();
    }

    @Override
    public RefreshLayout i(boolean enable) {
        return content.i(enable);
    }

    @Override
    public boolean S(int offset, int duration, float dampingRatio, boolean secondDragging) {
        return content.S(offset, duration, dampingRatio, secondDragging);
    }

    @Override
    public boolean r(int offset, int duration, float dampingRatio, boolean secondDragging) {
        return content.r(offset, duration, dampingRatio, secondDragging);
    }

    @Override
    public boolean h() {
        return content.h();
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    @Deprecated
    public boolean g(int offset) {
        return content.g(offset);
    }

    @Override
    public boolean v(int offset) {
        return false;
    }

    @Override
    public boolean t0() {
        return content.t0();
    }

    @Override
    public RefreshLayout o0(boolean enable) {
        return content.o0(enable);
    }

    @Override
    public RefreshLayout v0(boolean enable) {
        return content.v0(enable);
    }

    @Override
    public boolean e() {
        return content.e();
    }

    @Override
    @NonNull
    public ViewGroup getLayout() {
        // Answered by the inner layout, not by this frame.
        return content.getLayout();
    }

    @Override
    @NonNull
    public RefreshState getState() {
        // State is kept only by the inner layout; this frame holds none of its own.
        return content.getState();
    }
}
