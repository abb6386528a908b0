/*
 * Turns a vertical SmartRefreshLayout into a horizontal one. A FrameLayout owns an inner
 * SmartRefreshContent, rotates it by -90 degrees and lays it out with width and height swapped, so
 * it exactly covers this frame. Each ordinary child inside it is rotated back by +90 degrees so it
 * appears upright. Children declared in XML are moved into the inner layout once inflation ends.
 * The class keeps no refresh state of its own: most RefreshLayout methods forward to the inner
 * layout and return what it returns, so listeners, headers, footers and state all live there.
 */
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

public class SmartRefreshHorizontal extends FrameLayout implements RefreshLayout {
    /**
     * Created once in the constructor and used by every forwarding method. It is added to this
     * frame either in onFinishInflate() or, for views built in code, in onAttachedToWindow().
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
        // The same attrs go to the inner layout, so refresh attributes written on this view in XML
        // configure the inner layout.
        content = new SmartRefreshContent(context, attrs, defStyleAttr);
        // Auto load more starts off; setEnableAutoLoadMore(true) turns it back on.
        content.setEnableAutoLoadMore(false);
        // Scroll boundaries are checked through ViewScrollUtil on the view handed in by the inner
        // layout. Calling setScrollBoundaryDecider() later replaces this decider.
        content.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return ViewScrollUtil.canScrollUp(content, null);
            }

            @Override
            public boolean canLoadMore(View content) {
                return ViewScrollUtil.canScrollDown(content, null, false);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When this view came from XML, onFinishInflate() has already added the inner layout, and
        // a re-attach finds it still parented. So it is added here only for views built in code,
        // and only once.
        if (content.getParent() == null) {
            content.setRotation(-90f);
            addView(content);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Index 0 is taken every time because each removal shifts the rest down. All children
        // therefore move over in their original order, and this frame ends with the inner layout
        // as its only child.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            content.addView(child);
        }
        addView(content);
        // At -90 degrees the inner layout's top edge faces left, so its vertical pull becomes a
        // horizontal one.
        content.setRotation(-90f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure() measures children with the frame's own specs, and the inner layout is
        // then measured again with the specs swapped; e.g. a 1080x400 frame gives a 400-wide,
        // 1080-tall inner layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content is rotated, so width and height are swapped
        content.measure(heightMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The inner layout is laid out with swapped size, centred on this frame, so rotating it
        // about its centre maps it exactly onto the frame. Each ordinary child gets the frame's
        // own size, centred inside the inner layout, so its +90 rotation fills it. Example
        // 1080x400: offset = (400-1080)/2 = -340 and contentLeft = 340. The inner layout spans
        // (340,-340)-(740,740), which is 400x1080 centred at (540,200). Each child spans
        // (-340,340)-(740,740), which is 1080x400 centred at (200,540), the inner layout's centre.
        int width = right - left;
        int height = bottom - top;
        int offset = (height - width) / 2;
        int contentLeft = -offset;
        RefreshHeader outHeader = content.getRefreshHeader();
        // Header and footer are read once before the loop; either may be null when none is set.
        RefreshFooter outFooter = content.getRefreshFooter();
        int count = content.getChildCount();
        // Children other than header and footer are turned back by 90 degrees
        for (int i = 0; i < count; i++) {
            View child = content.getChildAt(i);
            // Header and footer views are skipped, so they stay turned with the inner layout. The
            // null checks allow either to be absent, and GONE children are left untouched.
            if ((outHeader == null || child != outHeader.getView()) && (outFooter == null || child != outFooter.getView()) && child.getVisibility() != GONE) {
                child.setTag(R.string.srl_component_falsify, child);
                child.setRotation(90f);
                // The child is measured exactly at the frame's width and height; turned by 90
                // degrees, that becomes the inner layout's size.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                child.layout(offset, contentLeft, width + offset, height - offset);
            }
        }
        content.layout(contentLeft, offset, contentLeft + height, offset + width);
    }

    /**
     * Each forwarding method returns what the inner layout returns rather than this view, so
     * chained calls act on the inner layout directly.
     */
    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return content.setEnableHeaderTranslationContent(enabled);
    }

    @Override
    public RefreshLayout setHeaderTriggerRate(float percent) {
        return content.setHeaderTriggerRate(percent);
    }

    @Override
    public RefreshLayout setFooterTriggerRate(float percent) {
        return content.setFooterTriggerRate(percent);
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float maxRate) {
        return content.setHeaderMaxDragRate(maxRate);
    }

    @Override
    public RefreshLayout setHeaderInsetStartPx(int extendOffset) {
        return content.setHeaderInsetStartPx(extendOffset);
    }

    @Override
    public RefreshLayout setFooterMaxDragRate(float floorRate) {
        return content.setFooterMaxDragRate(floorRate);
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        return content.setDragRate(rate);
    }

    @Override
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        return content.setEnableFooterTranslationContent(enabled);
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return content.setEnableOverScrollBounce(enabled);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return content.setEnableLoadMore(enabled);
    }

    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enable) {
        return content.setEnablePureScrollMode(enable);
    }

    @Override
    public RefreshLayout setHeaderInsetStart(float rate) {
        return content.setHeaderInsetStart(rate);
    }

    @Override
    public RefreshLayout setHeaderHeightPx(int rate) {
        return null;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enable) {
        return content.setEnableScrollContentWhenLoaded(enable);
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enable) {
        return content.setEnableScrollContentWhenRefreshed(enable);
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        return null;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // Overrides the default of false set in the constructor.
        return content.setEnableAutoLoadMore(enabled);
    }

    @Override
    public RefreshLayout setFooterHeightPx(int rate) {
        return null;
    }

    @Override
    public RefreshLayout setFooterInsetStartPx(int maxDragHeight) {
        return null;
    }

    @Override
    public RefreshLayout setReboundDuration(int rate) {
        return content.setReboundDuration(rate);
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        return content.closeHeaderOrFooter();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return content.finishLoadMore();
    }

    @Override
    public RefreshLayout setFooterTranslationViewId(int maxDragHeight) {
        return null;
    }

    @Override
    public RefreshLayout setFooterInsetStart(float rate) {
        return content.setFooterInsetStart(rate);
    }

    @Override
    public RefreshLayout setFixedHeaderViewId(int resId) {
        // SmartRefreshContent.onAttachedToWindow() looks this id up inside the inner layout while
        // building its ContentWrapper. That happens only once, so the id counts there only if set
        // before the inner layout first attaches.
        return content.setFixedHeaderViewId(resId);
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader refreshHeader) {
        // The header lives in the rotated inner layout and onLayout() skips it, so it is shown
        // turned with the inner layout rather than upright.
        return content.setRefreshHeader(refreshHeader);
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter refreshFooter) {
        // Like the header, the footer is left turned with the inner layout by onLayout().
        return content.setRefreshFooter(refreshFooter);
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer, int width, int height) {
        return content.setRefreshFooter(footer, width, height);
    }

    @Override
    public RefreshLayout setRefreshContent(@NonNull View fixedHeader, int width, int height) {
        return content.setRefreshContent(fixedHeader, width, height);
    }

    @Override
    public RefreshLayout setRefreshContent(@NonNull View fixedFooter) {
        // The view becomes part of the inner layout's children, and onLayout() rotates it back by
        // 90 degrees like any other non-header, non-footer child.
        return content.setRefreshContent(fixedFooter);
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
    public RefreshLayout setReboundInterpolator(@NonNull Interpolator interpolator) {
        return content.setReboundInterpolator(interpolator);
    }

    @Override
    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider boundaryDecider) {
        // SmartRefreshContent passes the layout's mScrollBoundaryDecider on to its ContentWrapper
        // when it first attaches.
        return content.setScrollBoundaryDecider(boundaryDecider);
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColors) {
        return content.setPrimaryColorsId(primaryColors);
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        return content.setPrimaryColors(primaryColors);
    }

    @Override
    public RefreshLayout setHeaderHeight(float headerHeight) {
        return content.setHeaderHeight(headerHeight);
    }

    @Override
    public RefreshLayout setFooterHeight(float footerHeight) {
        return content.setFooterHeight(footerHeight);
    }

    @Override
    public RefreshLayout finishRefresh(int time, boolean success, Boolean noMoreData) {
        return content.finishRefresh(time, success, noMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        return content.finishLoadMore(delayed, success, noMoreData);
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enable) {
        // SmartRefreshContent copies this flag onto its ContentWrapper on first attach.
        return content.setEnableLoadMoreWhenContentNotFull(enable);
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        return content.setOnRefreshLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiListener(OnMultiListener listener) {
        return null;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return content.setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return content.finishLoadMoreWithNoMoreData();
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return content.setOnRefreshListener(listener);
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return content.resetNoMoreData();
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enable) {
        return content.setEnableOverScrollDrag(enable);
    }

    @Override
    public RefreshLayout setEnableClipHeaderWhenFixedBehind(boolean enable) {
        return content.setEnableClipHeaderWhenFixedBehind(enable);
    }

    @Override
    public RefreshLayout setEnableClipFooterWhenFixedBehind(boolean enable) {
        return content.setEnableClipFooterWhenFixedBehind(enable);
    }

    @Override
    public RefreshLayout finishRefresh(boolean noMoreData) {
        return content.finishRefresh(noMoreData);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return content.finishRefresh();
    }

    @Override
    public RefreshLayout setFixedFooterViewId(int duration) {
        return null;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return null;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        return content.setNoMoreData(noMoreData);
    }

    @Override
    @Deprecated
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean noMoreData) {
        return content.setEnableFooterFollowWhenNoMoreData(noMoreData);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        return content.setEnableRefresh(enable);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean enable) {
        return content.finishLoadMore(enable);
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader refreshHeader, int width, int height) {
        return content.setRefreshHeader(refreshHeader, width, height);
    }

    @Override
    public RefreshLayout finishRefresh(int duration) {
        return null;
    }

    @Override
    public RefreshLayout setHeaderTranslationViewId(int duration) {
        return null;
    }

    /**
     * State queries read the inner layout, since this frame holds no refresh state itself.
     */
    @Override
    public boolean isRefreshing() {
        return content.isRefreshing();
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enable) {
        return content.setEnableNestedScroll(enable);
    }

    /**
     * Offsets and durations apply in the inner layout's vertical frame, which appears horizontal
     * once rotated.
     */
    @Override
    public boolean autoRefresh(int offset, int duration, float dampingRatio, boolean secondDragging) {
        return content.autoRefresh(offset, duration, dampingRatio, secondDragging);
    }

    @Override
    public boolean autoLoadMore(int offset, int duration, float dampingRatio, boolean secondDragging) {
        return content.autoLoadMore(offset, duration, dampingRatio, secondDragging);
    }

    @Override
    public boolean isLoading() {
        return content.isLoading();
    }

    @Override
    public boolean autoRefreshAnimationOnly() {
        return false;
    }

    @Override
    public boolean autoLoadMoreAnimationOnly() {
        return false;
    }

    @Override
    @Deprecated
    public boolean autoRefresh(int offset) {
        return content.autoRefresh(offset);
    }

    @Override
    public boolean autoLoadMore(int offset) {
        return false;
    }

    @Override
    public boolean autoLoadMore() {
        return content.autoLoadMore();
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean enable) {
        return content.setDisableContentWhenRefresh(enable);
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean enable) {
        return content.setDisableContentWhenLoading(enable);
    }

    @Override
    public boolean autoRefresh() {
        return content.autoRefresh();
    }

    @Override
    @NonNull
    public ViewGroup getLayout() {
        // Returns the inner layout's answer, not this frame.
        return content.getLayout();
    }

    @Override
    @NonNull
    public RefreshState getState() {
        return content.getState();
    }
}
