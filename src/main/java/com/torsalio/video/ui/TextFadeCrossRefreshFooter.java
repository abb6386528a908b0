/*
 * Drives a SmartRefreshLayout footer that shows pulsing text while loading. The constructors
 * inflate fade_cross_refresh_footer into this layout and keep its TextFadeCrossView. The refresh
 * layout calls onInitialized first, which stops and hides the text. onStartAnimator starts the
 * fade and shows the text when loading begins, and onFinish stops and hides it again. Only the
 * (Context, int) constructor sets the text; the attribute constructors leave it as an empty
 * string.
 */
package com.torsalio.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class TextFadeCrossRefreshFooter extends LinearLayout implements RefreshFooter {
    private TextFadeCrossView textView;


    /**
     * stringResId is a string resource id, loaded once into the text view.
     */
    public TextFadeCrossRefreshFooter(Context context, int stringResId) {
        super(context);
        initView(context);

        textView.setString(stringResId);
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }
        // Inflating with this as root attaches the layout here and returns this, so the lookup
        // searches this footer.
        View view = inflate(context, R.layout.fade_cross_refresh_footer, this);
        textView = (TextFadeCrossView) view.findViewById(R.id.text_fade_cross_view);
    }

    public TextFadeCrossRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextFadeCrossRefreshFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int extendHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean success) {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stopping and hiding returns the text to the state set in onInitialized; returning 0 lets
        // the layout close the footer at once.
        textView.stopAnimation();
        textView.setVisibility(GONE);
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int extendHeight, int contentHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel layout, int height, int maxDragHeight) {
        // Hidden from the start, so no text shows before the first load.
        textView.stopAnimation();
        textView.setVisibility(GONE);
    }

    @Override
    @NonNull
    public com.scwang.smart.refresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the footer in place and drawn above the content while it moves.
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedFront;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState refreshState, @NonNull RefreshState refreshState2) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // The fade starts before the view is shown, so the text appears already pulsing.
        textView.startAnimation();
        textView.setVisibility(VISIBLE);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

}
