package app.ui.dialog2.refresh;

import android.animation.ValueAnimator;
import android.view.View;

import com.scwang.smart.refresh.layout.wrapper.RefreshContentWrapper;

/**
 * Content wrapper for a refresh layout turned sideways: when a refresh or load ends, the content
 * keeps scrolling horizontally by the distance the header or footer gives back, where the default
 * wrapper would scroll vertically.
 */
public class ContentWrapper extends RefreshContentWrapper {

    public ContentWrapper(View view) {
        super(view);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int spinner) {
        if (mScrollableView != null && (spinner < 0 && mScrollableView.canScrollHorizontally(1)
                || spinner > 0 && mScrollableView.canScrollHorizontally(-1))) {
            mLastSpinner = spinner;
            return this;
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        mScrollableView.scrollBy((int) ((value - mLastSpinner) * mScrollableView.getScaleX()), 0);
        mLastSpinner = value;
    }
}
