/*
 * Draws a tab indicator bar under a MagicIndicator-style navigator. The navigator passes the tab
 * bounds to onPositionDataProvide. Each onPageScrolled call then turns the current and next tab
 * bounds into indicatorRect, rebuilds the gradient shader, and asks for a redraw. onDraw only
 * paints the stored rectangle, so nothing shows until bounds have arrived and a scroll event has
 * fired. The mode picks which bounds set the bar's ends, and the two interpolators let the left
 * and right edges move at different speeds.
 */
package com.torsalio.video.base.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.torsalio.video.R;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * 直线形指示器
 * 可以设定指示器的固定宽度，或者用TextView的宽度
 */
public class CustomLinePagerIndicator extends View implements IPagerIndicator {

    public final static int MODE_EXACTLY = 0;
    public final static int MODE_MATCH_EDGE = 1;
    public final static int MODE_WRAP_CONTENT = 2;

    /**
     * The field defaults to 0, which is MODE_EXACTLY until setMode is called.
     */
    private int mode;
    private Paint mPaint;
    private float yOffset;
    private float xOffset;
    private float lineHeight;
    private float lineWidth;
    /**
     * Starts at 0, which draws square corners.
     */
    private float roundRadius;
    private Interpolator startInterpolator;
    private Interpolator endInterpolator;
    private List<Integer> colors;
    /**
     * Rewritten on every scroll event. Until then it stays all zeros and draws nothing.
     */
    private RectF indicatorRect;
    private List<PositionData> positionDataList;

    private LinearGradient linearGradient;

    public CustomLinePagerIndicator(Context context) {
        super(context);
        startInterpolator = new LinearInterpolator();
        endInterpolator = new LinearInterpolator();
        indicatorRect = new RectF();
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // The default bar is 3dp tall, and 10dp wide in MODE_WRAP_CONTENT.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Bounds come only from onPositionDataProvide, so a scroll before that call leaves the old
        // rectangle in place.
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // This asks for position + 1 even on the last tab and leaves that index to the helper.
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        // MODE_MATCH_EDGE spans the tab's content edges, inset by xOffset on both sides.
        if (mode == MODE_MATCH_EDGE) {
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        } else if (mode == MODE_WRAP_CONTENT) {
            // The bar has a fixed lineWidth, centred in the tab. With mLeft 100, width 80 and
            // lineWidth 30, the bar runs from 125 to 155. With a next tab at 180 of width 60, it
            // runs from 195 to 225.
            leftX = current.mLeft + (current.width() - lineWidth) / 2;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2;
            rightX = current.mLeft + (current.width() + lineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2;
        } else { // MODE_EXACTLY
            // MODE_EXACTLY spans the whole tab, inset by xOffset on each side.
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        }

        // Each edge blends from the current tab to the next by the interpolated offset. In the
        // example above, an offset of 0.5 with linear interpolators gives left 160 and right 190.
        indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // The bar hangs from the view's bottom edge, raised by yOffset.
        indicatorRect.top = getHeight() - lineHeight - yOffset;
        indicatorRect.bottom = getHeight() - yOffset;
        // The gradient uses the three colour resources and runs diagonally across the current
        // rectangle. It is rebuilt on each scroll so that it stretches with the bar.
        int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.tab_indicator_start), ContextCompat.getColor(getContext(), R.color.tab_indicator_center), ContextCompat.getColor(getContext(), R.color.tab_indicator_end)};
        linearGradient = new LinearGradient(indicatorRect.left, indicatorRect.top, indicatorRect.right, indicatorRect.bottom, colors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradient);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(indicatorRect, roundRadius, roundRadius, mPaint);
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        // A null interpolator falls back to linear, so onPageScrolled never has to check for null.
        if (startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        if (endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public float getYOffset() {
        return yOffset;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setMode(int mode) {
        // Any value other than the three mode constants throws and leaves the current mode as it
        // was.
        if (mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT || mode == MODE_EXACTLY) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept by reference. Later changes the caller makes to it show up in the next
        // scroll calculation.
        this.positionDataList = dataList;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(Integer... colors) {
        // Arrays.asList returns a fixed-size list backed by the varargs array.
        this.colors = Arrays.asList(colors);
    }
}
