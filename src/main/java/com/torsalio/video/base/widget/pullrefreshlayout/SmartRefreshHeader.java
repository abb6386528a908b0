/*
 * Inflates smart_refresh_header into this LinearLayout and keeps its status text and icon as
 * fields for onStateChanged(), which swaps text and icon per state. The AnimationDrawable taken
 * from the icon at Refreshing is stored in loadingAnimation, so both the RefreshFinish state and
 * onFinish() can stop it. Whichever of those runs second finds it already stopped and does
 * nothing.
 */
package com.torsalio.video.base.widget.pullrefreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Header whose text and icon follow the refresh state reported to onStateChanged(). The icon's frame animation
 * runs only between Refreshing and the finish.
 */
public class SmartRefreshHeader extends LinearLayout implements RefreshHeader {

    private TextView statusText;
    private ImageView iconView;
    /**
     * Null until the first Refreshing state. Both stop sites check for null, so a finish without a
     * prior refresh does nothing.
     */
    private AnimationDrawable loadingAnimation;

    public SmartRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public SmartRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmartRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (null == context) {
            return;
        }
        // The returned view is this header itself, since inflate() attaches the layout to this
        // root.
        View view = View.inflate(context, R.layout.smart_refresh_header, this);
        statusText = (TextView) view.findViewById(R.id.refresh_status_txt);
        iconView = (ImageView) view.findViewById(R.id.refresh_icon);
        // Shows the icon before any state change arrives.
        iconView.setImageResource(R.drawable.smart_refresh_icon);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {

        // FixedFront keeps the header fixed in front of the content rather than moving with the
        // pull.
        return SpinnerStyle.FixedFront;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height,
            int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (null != loadingAnimation && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        // 0 asks for no extra delay before the header closes.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
            @NonNull RefreshState newState) {
        // Only these four states change the view; any other state leaves text, icon and animation
        // as they are.
        switch (newState) {
            case PullDownToRefresh:
                statusText.setText(R.string.state_drag);
                // Reloads the icon at the start of each pull.
                iconView.setImageResource(R.drawable.smart_refresh_icon);
                break;
            case ReleaseToRefresh:
                // Shows the loading text already when release would refresh, with the icon left
                // unchanged.
                statusText.setText(R.string.state_loading);
                break;
            case Refreshing:
                statusText.setText(R.string.state_loading);
                iconView.setImageResource(R.drawable.smart_refresh_icon);
                // The cast needs smart_refresh_icon to resolve to an AnimationDrawable; any other
                // drawable type throws ClassCastException here.
                loadingAnimation = (AnimationDrawable) iconView.getDrawable();
                loadingAnimation.start();
                break;
            case RefreshFinish:
                statusText.setText(R.string.state_loading_finish);
                if (null != loadingAnimation && loadingAnimation.isRunning()) {
                    loadingAnimation.stop();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }
}
