/*
 * Drives a loading footer for a SmartRefreshLayout. The constructor inflates com_refresh_footer
 * into this FrameLayout and takes the background of iv_loading as an AnimationDrawable. The
 * refresh layout then calls onStartAnimator when loading begins, which starts the frames, and
 * onFinish when it ends, which stops them. The remaining callbacks are empty or return fixed
 * answers.
 */
package com.torsalio.video.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 加载时播放帧动画的刷新底部
 */
public class ChrysanthemumRefreshFooter extends FrameLayout implements RefreshFooter {
    private ImageView ivLoading;
    private AnimationDrawable loadingAnimation;

    public ChrysanthemumRefreshFooter(@NonNull Context context) {
        this(context, null);
    }

    public ChrysanthemumRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChrysanthemumRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.com_refresh_footer, this, true);

        ivLoading = (ImageView) findViewById(R.id.iv_loading);

        // The cast needs iv_loading's background to be an animation-list drawable, or construction
        // fails with a ClassCastException; with no background at all the field is null and
        // onStartAnimator fails later.
        Drawable drawable = ivLoading.getBackground();
        loadingAnimation = (AnimationDrawable) drawable;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }
    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the refresh layout this footer takes no part in horizontal drags.
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean success) {
        // Returning false reports that this footer does not take on a no-more-data state of its
        // own.
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        loadingAnimation.stop();
        // The return value is the delay in milliseconds before the layout closes the footer, so 0
        // closes it as soon as the frames stop.
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int extendHeight, int contentHeight) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel layout, int height, int maxDragHeight) {}

    @Override
    @NonNull
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the footer in place and drawn above the content, instead of translating
        // it with the content.
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront;
    }

    @NonNull
    @Override
    public View getView() {
        // The footer is itself the view the refresh layout adds, so it returns itself.
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState refreshState, @NonNull RefreshState refreshState2) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        loadingAnimation.start();
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
