/*
 * Draws a row of page dots for a bound ViewPager and lets touches on the row move that pager.
 * setViewPager makes the view the pager's page-change listener; the scroll and selection callbacks
 * update currentPage, selectedPage and positionOffset, redraw, and are mostly relayed to the
 * listener set through setOnPageChangeListener. onDraw places outlined dots for resting pages and
 * two filled dots, the active one and the next, whose color and radius are blended by
 * positionOffset. With doubleCount, adapter positions fold onto half the adapter count. A tap on
 * an outer third steps one page; a drag fake-drags the pager.
 */
package com.torsalio.video.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.ViewConfigurationCompat;
import androidx.core.view.MotionEventCompat;

import com.torsalio.video.R;

import app.common.math.util.MathUtils;
import app.tabs.PagerIndicator;

/**
 * Draws circles (one for each view). The current view position is filled and larger than the other circles.
 */

public class CirclePageIndicator extends View implements PagerIndicator {
    private static final String TAG                = "CirclePageIndicator";
    private static final int    INVALID_POINTER_ID = -1;

    /**
     * Largest radius a filled dot reaches; the view height and the dots' center line both use
     * max(radius, maxRadius).
     */
    private int maxRadius;
    private int radius;
    private int spacing;
    private int fillColor;
    private int pageColor;
    /**
     * Page index, folded into the dot range when doubleCount is set; the only field saved across
     * instance state.
     */
    private int currentPage;
    /**
     * onDraw uses this instead of currentPage when snap is true; every writer sets it equal to
     * currentPage except setCurrentItem, which leaves it alone.
     */
    private int selectedPage;
    /**
     * Last pager scroll state; onPageSelected only moves the dots when snap is on or this is 0,
     * the idle state.
     */
    private int scrollState;
    private int touchSlop;
    /**
     * Pointer whose x drives fake drags, or -1 when no gesture is tracked.
     */
    private int activePointerId = -1;

    private Paint              pagePaint;
    private Paint              fillPaint;
    private Paint              strokePaint;
    private float              lastMotionX;
    private ViewPager          pager;
    /**
     * When true, the active dot jumps between whole positions; when false, it slides by
     * positionOffset.
     */
    private boolean            snap;
    /**
     * Outside listener that receives pager callbacks after the indicator handles them, because the
     * indicator itself holds the pager's listener slot.
     */
    private ViewPager.OnPageChangeListener pageListener;
    /**
     * Fraction 0..1 of the scroll toward the next page, from onPageScrolled; it drives the color
     * and radius blend of both filled dots.
     */
    private float              positionOffset;
    private boolean            dragging;
    /**
     * When set and the adapter has more than one item, only half the items get dots, and positions
     * are taken modulo that half.
     */
    private boolean            doubleCount;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.circlePageIndicatorStyle);
    }

    /**
     * All constructors end here; the two-argument one passes the circlePageIndicatorStyle theme
     * attribute as defStyle.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.lastMotionX = -1.0F;
        this.activePointerId = -1;
        this.doubleCount = false;
        // In the layout editor the paints stay unset and touchSlop stays 0; onDraw still returns
        // early there because no pager is bound.
        if (!this.isInEditMode()) {
            this.init(context, attrs);
            ViewConfiguration configuration = ViewConfiguration.get(context);
            // Paging slop scaled for the device; a move must exceed it before touches start
            // fake-dragging the pager.
            this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        }

    }

    /**
     * Linear per-channel ARGB blend. A negative direction runs from color2 at ratio 0 to color1 at
     * ratio 1; any other direction runs from color1 to color2. Example with red channels 0 and 200
     * at ratio 0.25: direction -1 gives round(200 - 200*0.25) = 150, and direction 1 gives
     * round(0.25*200 + 0) = 50.
     */
    private int blendColors(int color1, int color2, float ratio, int direction) {
        int r1 = Color.red(color1);
        int g1 = Color.green(color1);
        int b1 = Color.blue(color1);
        int a1 = Color.alpha(color1);
        int r2 = Color.red(color2);
        int g2 = Color.green(color2);
        int b2 = Color.blue(color2);
        int a2 = Color.alpha(color2);
        int red;
        int green;
        int blue;
        int alpha;
        if (direction < 0) {
            red = Math.round((float) r2 - (float) (r2 - r1) * ratio);
            green = Math.round((float) g2 - (float) (g2 - g1) * ratio);
            blue = Math.round((float) b2 - (float) (b2 - b1) * ratio);
            alpha = Math.round((float) a2 - (float) (a2 - a1) * ratio);
        } else {
            red = Math.round(ratio * (float) (r2 - r1) + (float) r1);
            green = Math.round(ratio * (float) (g2 - g1) + (float) g1);
            blue = Math.round(ratio * (float) (b2 - b1) + (float) b1);
            alpha = Math.round(ratio * (float) (a2 - a1) + (float) a1);
        }

        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Paints must exist before loadAttributes, which sets their colors and stroke width.
     */
    private void init(Context context, AttributeSet attrs) {
        this.initPaints();
        this.loadAttributes(context, attrs);
    }

    /**
     * Reads the styled attributes by index, falling back to resource defaults. fillColor and
     * pageColor are also kept in fields, because onDraw overwrites the paint colors on each pass.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray a = this.obtainAttributes(context, attrs, com.torsalio.video.R.styleable.CirclePageIndicator);
        if (a == null) {
            return;
        }

        Resources res = this.getResources();
        int defaultPageColor = res.getColor(R.color.default_circle_indicator_page_color);
        int defaultFillColor = res.getColor(R.color.default_circle_indicator_fill_color);
        int defaultStrokeColor = res.getColor(R.color.default_circle_indicator_stroke_color);
        float defaultStrokeWidth = res.getDimension(R.dimen.default_circle_indicator_stroke_width);
        float defaultRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
        float defaultMaxRadius = res.getDimension(R.dimen.default_circle_indicator_max_radius);
        // Truncated to whole pixels before serving as the spacing default.
        float defaultSpacing = (int) res.getDimension(R.dimen.default_circle_indicator_spacing);
        this.fillColor = a.getColor(2, defaultFillColor);
        this.pageColor = a.getColor(4, defaultPageColor);
        this.pagePaint.setColor(a.getColor(4, defaultPageColor));
        this.strokePaint.setColor(a.getColor(8, defaultStrokeColor));
        this.strokePaint.setStrokeWidth(a.getDimension(9, defaultStrokeWidth));
        this.fillPaint.setColor(a.getColor(2, defaultFillColor));
        this.radius = (int) a.getDimension(5, defaultRadius);
        this.maxRadius = (int) a.getDimension(3, defaultMaxRadius);
        // snap defaults to true when the attribute is absent.
        this.snap = a.getBoolean(6, true);
        this.spacing = (int) a.getDimension(7, defaultSpacing);
        Drawable background = a.getDrawable(0);
        if (background != null) {
            this.setBackgroundDrawable(background);
        }

        // Returns the TypedArray to its pool once every value is read; it must not be used after
        // this.
        a.recycle();
    }

    private void initPaints() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Page dots and active dots are filled, and the outline
        // paint strokes.
        this.pagePaint = new Paint(1);
        this.pagePaint.setStyle(Paint.Style.FILL);
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Dot count: 0 with no pager or adapter. With doubleCount and more than one item, the adapter
     * count is halved by integer division, so 10 items give 5 dots and 7 give 3; a single item
     * stays 1.
     */
    private int getCount() {
        if (this.pager != null && this.pager.getAdapter() != null) {
            return this.doubleCount && this.pager.getAdapter().getCount() > 1 ? this.pager.getAdapter().getCount() / 2 : this.pager.getAdapter().getCount();
        } else {
            return 0;
        }
    }

    /**
     * Uses no default style attribute or resource, so the defStyle passed to the constructor does
     * not supply these values.
     */
    public TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attributes) {
        TypedArray a = context.obtainStyledAttributes(attrs, attributes, 0, 0);
        return a;
    }

    /**
     * Only invalidates; a change in size needs a separate layout request.
     */
    @Override
    public void refresh() {
        this.invalidate();
    }

    public int getFillColor() {
        return this.fillPaint.getColor();
    }

    public int getPageColor() {
        return this.pagePaint.getColor();
    }

    public float getRadius() {
        return (float) this.radius;
    }

    public float getSpacing() {
        return (float) this.spacing;
    }

    public int getStrokeColor() {
        return this.strokePaint.getColor();
    }

    public float getStrokeWidth() {
        return this.strokePaint.getStrokeWidth();
    }

    /**
     * Draws the outlined resting dots first, then the active and next filled dots on top, all
     * centered on one horizontal line.
     */
    @Override
    public void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        if (this.pager == null) {
            return;
        }

        int count = this.getCount();
        if (count != 0) {
            // A page index past the dot count is clamped through setCurrentItem, which also moves
            // the pager and invalidates; nothing is drawn on this pass.
            if (this.currentPage >= count) {
                this.setCurrentItem(count - 1);
            } else {
                int paddingLeft = this.getPaddingLeft();
                int paddingTop = this.getPaddingTop();
                // Distance between dot centers is one diameter plus spacing. Example: radius 5,
                // spacing 10 and paddingLeft 2 put the centers at 7, 27, 47 and so on.
                float legacyDiameter = (float) (this.radius * 2);
                float spaceDiameter = legacyDiameter + (float) this.spacing;
                // Named cx_screen but holds the vertical center: top padding plus the larger
                // radius, so a grown dot still fits.
                float cx_screen = (float) (paddingTop + Math.max(this.radius, this.maxRadius));
                final float cx = (float) (paddingLeft + this.radius);
                final float cy = cx_screen;
                float radius = (float) this.radius;
                // Shrinks the fill by half the stroke width, so the outline drawn at the full
                // radius sits around it.
                if (this.strokePaint.getStrokeWidth() > 0.0F) {
                    radius -= this.strokePaint.getStrokeWidth() / 2.0F;
                }

                this.pagePaint.setColor(this.pageColor);
                // Index of the active dot: selectedPage when snapping, currentPage otherwise.
                int shortPaddingBefore = this.snap ? this.selectedPage : this.currentPage;

                int cLong;
                for (cLong = 0; cLong < count; ++cLong) {
                    // Skips the active dot, the one after it, and dot 0 when the active dot is
                    // last, because the filled dots cover those slots below. Example with 4 dots
                    // and active 3: dots 0 and 3 are skipped, and 1 and 2 are drawn.
                    if (shortPaddingBefore != cLong && (shortPaddingBefore != count - 1 || cLong != 0) && cLong != shortPaddingBefore + 1) {
                        float dX = cx + (float) cLong * spaceDiameter;
                        // A fully transparent page paint draws no fill, leaving only the outlines,
                        // if any.
                        if (this.pagePaint.getAlpha() > 0) {
                            canvas.drawCircle(dX, cy, radius, this.pagePaint);
                        }

                        // The radius differs only when the stroke width is positive, so the
                        // outline is drawn only then.
                        if (radius != (float) this.radius) {
                            canvas.drawCircle(dX, cy, (float) this.radius, this.strokePaint);
                        }
                    }
                }

                float offsetPercent = this.snap ? (float) this.selectedPage : (float) this.currentPage;
                float selectedPosition = offsetPercent * spaceDiameter;
                // Without snap the active dot slides with the scroll. Example: page 1, offset 0.5,
                // a 20 px slot and a first center of 7 give activeX = 7 + 1.5*20 = 37.
                if (!this.snap) {
                    selectedPosition += this.positionOffset * spaceDiameter;
                }

                float activeX = cx + selectedPosition;
                // At offset 0 the active dot takes fillColor and fades toward pageColor as the
                // offset nears 1. Its radius goes from maxRadius toward radius the same way:
                // radius 4, max 8 and offset 0.25 give 8 - 4*0.25 = 7.
                int e = this.blendColors(this.pageColor, this.fillColor, this.positionOffset, -1);
                radius = this.interpolateRadius((float) this.radius, (float) this.maxRadius, this.positionOffset, -1);
                this.fillPaint.setColor(e);
                canvas.drawCircle(activeX, cy, radius, this.fillPaint);
                // On the last page the next circle wraps around to the first position
                float nextX = cx;
                if (this.currentPage != count - 1) {
                    nextX = activeX + spaceDiameter;
                }

                // The next dot blends the other way, from pageColor at offset 0 to fillColor at 1;
                // its radius uses the non-negative branch of interpolateRadius.
                e = this.blendColors(this.pageColor, this.fillColor, this.positionOffset, 1);
                radius = this.interpolateRadius((float) this.radius, (float) this.maxRadius, this.positionOffset, 1);
                this.fillPaint.setColor(e);
                canvas.drawCircle(nextX, cy, radius, this.fillPaint);
            }
        }
    }

    /**
     * Width fits count dots, count-1 gaps, the padding and 1 extra pixel; 3 dots, radius 5,
     * spacing 10 and no padding give 30 + 20 + 1 = 51. Height fits the larger of the two radii.
     * resolveSizeAndState then applies the parent's constraints.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = this.getCount();
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int measureWidth = count * 2 * this.radius + (count - 1) * this.spacing + 1 + paddingLeft + paddingRight;
        int measureHeight = Math.max(this.radius, this.maxRadius) * 2 + this.getPaddingTop() + this.getPaddingBottom() + 1;
        this.setMeasuredDimension(resolveSizeAndState(measureWidth, widthMeasureSpec, 0), resolveSizeAndState(measureHeight, heightMeasureSpec, 0));
    }

    /**
     * Stored for onPageSelected, then relayed.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (this.pageListener != null) {
            this.pageListener.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.pager == null) {
            return;
        }
        // Folds doubled adapter positions onto the dot range: 10 items and position 7 give 7 % 5 =
        // 2.
        if (this.doubleCount && this.pager.getAdapter().getCount() > 1) {
            this.currentPage = position % (this.pager.getAdapter().getCount() / 2);
        } else {
            this.currentPage = position;
        }

        // Both page fields and the offset change on every scroll frame, and the view redraws
        // before the outside listener is called.
        this.selectedPage = this.currentPage;
        this.positionOffset = positionOffset;
        this.invalidate();
        if (this.pageListener != null) {
            this.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // With at most one dot nothing is updated, and the outside listener is not called either.
        if (this.getCount() <= 1) {
            return;
        }
        // When not snapping, a selection made during a drag or settle is left to onPageScrolled,
        // which keeps moving the dots.
        if (this.snap || this.scrollState == 0) {
            if (this.doubleCount && this.pager.getAdapter().getCount() > 1) {
                this.currentPage = position % (this.pager.getAdapter().getCount() / 2);
            } else {
                this.currentPage = position;
            }

            this.selectedPage = this.currentPage;
            this.invalidate();
        }

        if (this.pageListener != null) {
            this.pageListener.onPageSelected(position);
        }

    }

    /**
     * Only currentPage was saved; it restores both page fields, and the layout request remeasures
     * the view.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        CirclePageIndicator.SavedState savedState = (CirclePageIndicator.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPage = savedState.currentPage;
        this.selectedPage = savedState.currentPage;
        this.requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        CirclePageIndicator.SavedState savedState = new CirclePageIndicator.SavedState(superState);
        savedState.currentPage = this.currentPage;
        return savedState;
    }

    /**
     * With a pager bound and at least one dot, every event that super does not consume is consumed
     * here. Action codes are MotionEvent constants masked with ACTION_MASK.
     */
    @Override
    public boolean onTouchEvent( MotionEvent ev) {
        if (super.onTouchEvent(ev)) {
            return true;
        } else if (this.pager != null && this.getCount() != 0) {
            int action = ev.getAction();
            switch (action & 255) {
                // ACTION_DOWN: starts tracking the first pointer from its x.
                case 0:
                    this.activePointerId = MotionEventCompat.getPointerId(ev, 0);
                    this.lastMotionX = ev.getX();
                    break;
                // ACTION_UP and ACTION_CANCEL. A non-drag ending left of width/2 - width/6 (one
                // third) goes back a page, and one right of two thirds goes forward; width 300
                // gives x < 100 and x > 200. A cancel in those regions returns true without
                // changing the page.
                case 1:
                case 3:
                    if (!this.dragging) {
                        int count = this.getCount();
                        int width = this.getWidth();
                        float halfWidth = (float) width / 2.0F;
                        float sixthWidth = (float) width / 6.0F;
                        if (this.currentPage > 0 && ev.getX() < halfWidth - sixthWidth) {
                            if ((action & 255) != 3) {
                                this.pager.setCurrentItem(this.currentPage - 1);
                            }

                            return true;
                        }

                        if (this.currentPage < count - 1 && ev.getX() > halfWidth + sixthWidth) {
                            if ((action & 255) != 3) {
                                this.pager.setCurrentItem(this.currentPage + 1);
                            }

                            return true;
                        }
                    }
                    // Ends the gesture and any fake drag the pager still has open; exceptions from
                    // endFakeDrag are caught.
                    this.dragging = false;
                    this.activePointerId = -1;
                    if (this.pager.isFakeDragging()) {
                        try {
                            pager.endFakeDrag();
                        } catch (Exception e) {
                        }
                    }
                    break;
                // ACTION_MOVE: lastMotionX advances only once dragging has started, so the slop is
                // measured from the down point. Each later move feeds its delta to a fake drag,
                // starting one if needed.
                case 2:
                    float pos = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, this.activePointerId));
                    float dx = pos - this.lastMotionX;
                    if (!this.dragging && Math.abs(dx) > (float) this.touchSlop) {
                        this.dragging = true;
                    }
                    if (!this.dragging) {
                        break;
                    }
                    this.lastMotionX = pos;
                    if (this.pager.isFakeDragging() || this.pager.beginFakeDrag()) {
                        try {
                            pager.fakeDragBy(dx);
                        } catch (Exception e) {
                        }
                    }
                    break;
                // ACTION_POINTER_DOWN: the newly pressed pointer takes over tracking.
                case 5:
                    int downIndex = MotionEventCompat.getActionIndex(ev);
                    this.lastMotionX = MotionEventCompat.getX(ev, downIndex);
                    this.activePointerId = MotionEventCompat.getPointerId(ev, downIndex);
                    break;
                case 4:
                default:
                    break;
                // ACTION_POINTER_UP: if the tracked pointer lifted, tracking moves to index 1 when
                // index 0 left, otherwise to index 0, and lastMotionX resyncs so the next move has
                // no jump.
                case 6:
                    int actionIndex = MotionEventCompat.getActionIndex(ev);
                    int pointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                    if (pointerId == this.activePointerId) {
                        int newPointerIndex = actionIndex == 0 ? 1 : 0;
                        this.activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                    }

                    this.lastMotionX = MotionEventCompat.getX(ev, MotionEventCompat.findPointerIndex(ev, this.activePointerId));
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * A negative direction runs from end at progress 0 to start at progress 1; any other direction
     * goes to MathUtils.interpolate.
     */
    private float interpolateRadius(float start, float end, float progress, int direction) {
        return direction < 0 ? end - (end - start) * progress : MathUtils.interpolate(end, start, progress, start);
    }

    /**
     * Throws without a bound pager. Updates currentPage but not selectedPage, so with snap on,
     * onDraw keeps the old selectedPage until a pager callback sets it.
     */
    @Override
    public void setCurrentItem(int item) {
        if (this.pager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        } else {
            this.pager.setCurrentItem(item);
            this.currentPage = item;
            this.invalidate();
        }
    }

    /**
     * Takes effect on the next measure or draw; nothing is invalidated here.
     */
    public void setDoubleCount(boolean doubleCount) {
        this.doubleCount = doubleCount;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        this.fillPaint.setColor(fillColor);
        this.invalidate();
    }

    /**
     * Stored only, not registered with the pager; the indicator relays callbacks to it.
     */
    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    public void setPageColor(int pageColor) {
        this.pageColor = pageColor;
        this.pagePaint.setColor(pageColor);
        this.invalidate();
    }

    /**
     * Invalidates without requesting layout, as setSpacing does, so the measured size keeps the
     * old value until the next layout.
     */
    public void setRadius(int radiusPx) {
        this.radius = radiusPx;
        this.invalidate();
    }

    public void setSpacing(int spacingPx) {
        this.spacing = spacingPx;
        this.invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokePaint.setColor(strokeColor);
        this.invalidate();
    }

    public void setStrokeWidth(float widthPx) {
        this.strokePaint.setStrokeWidth(widthPx);
        this.invalidate();
    }

    /**
     * Binding takes the pager's page-change listener slot, after clearing it on any previously
     * bound pager. The new pager must already have an adapter, or IllegalStateException is thrown;
     * rebinding the same pager does nothing.
     */
    @Override
    public void setViewPager( ViewPager view) {
        if (this.pager != view) {
            if (this.pager != null) {
                this.pager.setOnPageChangeListener(null);
            }

            if (view.getAdapter() != null) {
                this.pager = view;
                this.pager.setOnPageChangeListener(this);
                this.invalidate();
            } else {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }
        }
    }

    /**
     * Binds first, because setCurrentItem throws without a pager.
     */
    @Override
    public void setViewPager( ViewPager view, int initialPosition) {
        this.setViewPager(view);
        this.setCurrentItem(initialPosition);
    }

    /**
     * Saved state carrying only currentPage; writeToParcel and the Parcel constructor must keep
     * the same order after the super state.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<CirclePageIndicator.SavedState> CREATOR = new Creator<CirclePageIndicator.SavedState>() {
            @Override
            public CirclePageIndicator.SavedState createFromParcel( Parcel in) {
                return new CirclePageIndicator.SavedState(in);
            }

            @Override
            public CirclePageIndicator.SavedState[] newArray(int size) {
                return new CirclePageIndicator.SavedState[size];
            }
        };
        public int currentPage;

        private SavedState( Parcel in) {
            super(in);
            this.currentPage = in.readInt();
        }

        public SavedState( Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel( Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPage);
        }
    }
}
