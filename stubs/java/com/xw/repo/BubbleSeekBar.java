// Stand-in for BubbleSeekBar 3.x (com.xw.repo; not served by any registry here): a horizontal
// seek bar over 0..100 that draws its track, the filled part and the thumb, follows drags along
// the track, and reports progress to its OnProgressChangedListener (fromUser for drags, and the
// final value when the finger is lifted). The value bubble of the original is not drawn.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {

    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mTrackSize;
    private final float mSecondTrackSize;
    private final float mThumbRadius;
    private final float mThumbRadiusOnDragging;
    private float mProgress = MIN;
    private boolean mDragging;
    private OnProgressChangedListener mProgressListener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the AttributeSet is passed on to View, so none of the library's bsb_ attributes (range,
     * progress, sizes, colours) are read and all of them stay fixed here.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTrackSize = 2 * density;
        mSecondTrackSize = mTrackSize + 2 * density;
        mThumbRadius = mSecondTrackSize + 2 * density;
        mThumbRadiusOnDragging = mSecondTrackSize * 2;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mThumbRadiusOnDragging * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbRadiusOnDragging;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadiusOnDragging;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = left + (right - left) * (mProgress - MIN) / (MAX - MIN);
        mPaint.setColor(0x66FFFFFF);
        mPaint.setStrokeWidth(mTrackSize);
        canvas.drawLine(thumbX, y, right, y, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeWidth(mSecondTrackSize);
        canvas.drawLine(left, y, thumbX, y, mPaint);
        canvas.drawCircle(thumbX, y, mDragging ? mThumbRadiusOnDragging : mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Any touch down seeks to the finger here, whereas the library by default starts a
            // drag only when the thumb itself is touched, and seeks on a track tap only with
            // touch-to-seek on.
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDragging = true;
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    seekTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mDragging) {
                    mDragging = false;
                    invalidate();
                    if (mProgressListener != null) {
                        mProgressListener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                        mProgressListener.getProgressOnFinally(this, getProgress(), getProgressFloat(), true);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        float fraction = right > left ? (x - left) / (right - left) : 0f;
        mProgress = MIN + (MAX - MIN) * Math.max(0f, Math.min(1f, fraction));
        invalidate();
        if (mProgressListener != null) {
            mProgressListener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
        }
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    public float getProgressFloat() {
        return mProgress;
    }

    /** Sets the progress (clamped to 0..100) and reports it with fromUser false. */
    public void setProgress(float progress) {
        mProgress = Math.max(MIN, Math.min(MAX, progress));
        if (mProgressListener != null) {
            mProgressListener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            mProgressListener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
        postInvalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mProgressListener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
