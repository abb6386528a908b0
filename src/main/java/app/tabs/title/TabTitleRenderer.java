/*
 * Draws up to five items in a row. Each is a rounded box holding a number from key1 to key5, which
 * can be framed by a stroke box, crossed by a horizontal divider and followed by a text label.
 * readAttributes loads sizes and colors, initPaints builds the paints, adjustContentHeight settles
 * the box height, and measureWidth and measureHeight report the size. layoutView picks the start
 * point and label baselines, then layoutItems builds the rectangles that drawContent paints, so
 * layout must run before drawing. The first box is contentWidth wide; the others are squares of
 * contentHeight, and item 5 appears only with item 4.
 */
package app.tabs.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class TabTitleRenderer extends BaseTitleRenderer {

    /**
     * Default stroke width and divider width in dp; they are passed through RenderUtils.dpToPx
     * before use.
     */
    private static final float DEFAULT_ONE_DP = 1;
    private static final float DEFAULT_HALF_DP = 0.5f;
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint dividerPaint;
    /**
     * Width of the first item's box only. It is set in measureWidth, which must therefore run
     * before layoutItems and drawContent read it.
     */
    private float contentWidth;
    private float contentHeight;
    /**
     * contentHeight as read from the attributes. A value of 0 makes adjustContentHeight derive the
     * height from minHeight.
     */
    private float initialHeight;
    /**
     * Stroke thickness. Each stroked box grows by twice this value on both axes, and
     * setStrokeEnabled(false) sets it to 0.
     */
    private float borderWidth;
    private float cornerRadius;
    private float strokeRadius;
    /**
     * Baseline shared by the numbers in every box. updateTextBaseline computes it from a single
     * box, and dividerY comes from the same box.
     */
    private float textY;
    private float dividerY;
    private float dividerWidth;
    private int dividerColor;
    private boolean dividerEnabled;
    private boolean strokeEnabled;
    /**
     * When true, the fill box is drawn and the stroke paint is a solid fill behind it. When false,
     * only the stroke outline and the number are drawn.
     */
    private boolean filled;
    private int fillColor;
    private int strokeColor;
    /**
     * Built in layoutItems. Each fill box sits inside its stroke box, inset by borderWidth on
     * every side.
     */
    private RectF firstFillRect, secondFillRect, thirdFillRect, fourthFillRect, fifthFillRect;
    private RectF firstStrokeRect, secondStrokeRect, thirdStrokeRect, fourthStrokeRect, fifthStrokeRect;


    /**
     * Disabling drops the paint and sets borderWidth to 0, so measuring and layout lose the
     * border. Re-enabling does not restore the width; setStrokeWidth must be called again.
     */
    public void setStrokeEnabled(boolean enable) {
        strokeEnabled = enable;
        if (enable) {
            initStrokePaint();
        } else {
            strokePaint = null;
            borderWidth = 0;
        }
    }

    public void setDividerEnabled(boolean enable) {
        dividerEnabled = enable;
        if (enable) {
            initDividerPaint();
        } else {
            dividerPaint = null;
        }
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        if (strokePaint != null) {
            strokePaint.setColor(color);
        }
    }

    /**
     * This and the other size setters take dp and store pixels through RenderUtils.dpToPx.
     */
    public void setStrokeRadius(float radius) {
        this.strokeRadius = RenderUtils.dpToPx(context, radius);
    }

    /**
     * The width and STROKE style are applied only in outline mode; in filled mode the stroke paint
     * stays a solid fill.
     */
    public void setStrokeWidth(float width) {
        borderWidth = RenderUtils.dpToPx(context, width);
        if (strokePaint != null && !filled) {
            strokePaint.setStrokeWidth(borderWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * Needs initPaints to have run, since fillPaint is used directly, and strokePaint too when
     * stroke is enabled. Color 0 with stroke enabled switches to outline mode: the fill box is
     * skipped and the stroke becomes an outline borderWidth thick. Any other color, or stroke
     * disabled, turns filled on and makes the stroke paint a zero-width FILL, so the stroke box
     * shows as a solid border behind the fill box.
     */
    public void setFillColor(int color) {
        fillColor = color;
        fillPaint.setColor(color);
        if (color == 0 && strokeEnabled) {
            filled = false;
            strokePaint.setStrokeWidth(borderWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
        } else {
            filled = true;
            if (strokeEnabled) {
                strokePaint.setStrokeWidth(0);
                strokePaint.setStyle(Paint.Style.FILL);
            }
        }
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        if (dividerPaint != null) {
            dividerPaint.setColor(color);
        }
    }

    public void setDividerWidth(float width) {
        dividerWidth = RenderUtils.dpToPx(context, width);
        if (dividerPaint != null) {
            dividerPaint.setStrokeWidth(dividerWidth);
        }
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = RenderUtils.dpToPx(context, radius);
    }

    public void setContentHeight(float height) {
        contentHeight = RenderUtils.dpToPx(context, height);
    }

    /**
     * One box plus both borders; for example, contentHeight 40 px and borderWidth 2 px give 44.
     */
    @Override
    public int measureHeight() {
        float dimen = contentHeight;
        dimen += borderWidth * 2;
        return (int) dimen;
    }

    @Override
    public int measureWidth() {
        // The total starts from addPadding applied to one square box with both borders. The first
        // item's box and its two borders are added only when item 1 is enabled.
        float dimen = addPadding(contentHeight + borderWidth * 2);
        if (item1Enabled) {
            // With measureByText, the box fits key1's text bounds plus four times dpToPx(2). For
            // example, if dpToPx(2) is 4 px, text 30 px wide gives contentWidth 46 px.
            if (measureByText) {
                Rect rect = new Rect();
                String text = String.valueOf(key1);
                primaryPaint.getTextBounds(text, 0, text.length(), rect);
                contentWidth = rect.width() + 4 * RenderUtils.dpToPx(context, 2);
            } else {
                contentWidth = contentHeight;
            }

            dimen += contentWidth;
            dimen += borderWidth * 2;
        }

        // Rounded up so that a fractional width is not cut off.
        return (int) Math.ceil(dimen);
    }

    /**
     * Stroke and divider paints are created only if enabled. The init helpers return early when a
     * paint already exists, so calling this again keeps those paints.
     */
    @Override
    public void initPaints() {
        super.initPaints();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        if (strokeEnabled) {
            initStrokePaint();
        }
        if (dividerEnabled) {
            initDividerPaint();
        }
    }

    /**
     * In filled mode the paint keeps Paint's default FILL style, so the stroke box is painted
     * solid behind the fill box.
     */
    private void initStrokePaint() {
        if (strokePaint != null) {
            return;
        }

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        if (!filled) {
            strokePaint.setStrokeWidth(borderWidth);
            strokePaint.setStyle(Paint.Style.STROKE);
        }
    }

    private void initDividerPaint() {
        if (dividerPaint != null) {
            return;
        }

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
    }

    /**
     * filled becomes true when the fill color's attribute is present or stroke is off. With stroke
     * on and no fill attribute, items are drawn as outlines only.
     */
    @Override
    public void readAttributes(Context context, TypedArray a) {
        super.readAttributes(context, a);
        fillColor = a.getColor(33, 0xFF444444);
        cornerRadius = a.getDimension(36, 0);
        dividerEnabled = a.getBoolean(8, true);
        dividerColor = a.getColor(34, Color.parseColor("#30FFFFFF"));
        dividerWidth = a.getDimension(35, RenderUtils.dpToPx(context, DEFAULT_HALF_DP));
        contentHeight = a.getDimension(37, 0);
        initialHeight = contentHeight;
        borderWidth = a.getDimension(32, RenderUtils.dpToPx(context, DEFAULT_ONE_DP));
        strokeRadius = a.getDimension(31, 0);
        strokeColor = a.getColor(30, 0xFF000000);
        strokeEnabled = a.getBoolean(7, false);
        filled = a.hasValue(33) || !strokeEnabled;
    }

    /**
     * If no height attribute was given (initialHeight 0) or contentHeight is below minHeight, the
     * box becomes minHeight plus four times dpToPx(2). For example, minHeight 24 px with dpToPx(2)
     * at 4 px gives 40.
     */
    @Override
    public void adjustContentHeight() {
        super.adjustContentHeight();

        if (initialHeight == 0 || contentHeight < minHeight) {
            contentHeight = minHeight + 4 * RenderUtils.dpToPx(context, 2);
        }
    }

    /**
     * Baseline for a label drawn with secondaryPaint. Align 1 and any unknown value center the
     * text's bounds in the box, 0 puts the text top at y, and 2 puts the text bottom at the box
     * bottom plus both borders. Example for centering: y 10, contentHeight 40, text height 12,
     * borderWidth 2 gives 10 + 40 − 20 + 6 + 2 = 38. rect.height() / 2 is integer division, so odd
     * heights round down.
     */
    private float computeTextY(String text, float y) {
        Rect rect = new Rect();
        secondaryPaint.getTextBounds(text, 0, text.length(), rect);

        float baseline;
        switch (textAlign) {
            case 1: {
                baseline = y + contentHeight - (contentHeight / 2) + (rect.height() / 2) + borderWidth;
                break;
            }
            case 0: {
                baseline = y - rect.top;
                break;
            }
            case 2: {
                baseline = y + contentHeight - rect.bottom + 2 * borderWidth;
                break;
            }
            default: {
                baseline = y + contentHeight - (contentHeight / 2) + (rect.height() / 2) + borderWidth;
                break;
            }
        }
        return baseline;
    }

    /**
     * Centers primaryPaint's font box vertically in the rectangle and then subtracts
     * baselineOffset. Example: a box from 10 to 50 with top −30 and bottom 8 gives (40 − 38) / 2 +
     * 10 + 30 = 41. dividerY is the box center plus the full dividerWidth when it equals the
     * default half dp, otherwise plus half of it.
     */
    private void updateTextBaseline(RectF fillRect) {
        Paint.FontMetrics fontMetrics = primaryPaint.getFontMetrics();
        float offset = (fillRect.bottom - fillRect.top - fontMetrics.bottom + fontMetrics.top) / 2 + fillRect.top - fontMetrics.top;
        textY = offset - baselineOffset;

        dividerY = fillRect.centerY() + (dividerWidth == RenderUtils.dpToPx(context, DEFAULT_HALF_DP) ? dividerWidth : (dividerWidth / 2));
    }

    @Override
    public void drawContent(Canvas canvas) {
        // Local copy, so advancing it here leaves the shared startX field unchanged.
        float startX = this.startX;

        // Items are visited in the same order and with the same startX advances as layoutItems, so
        // dividers and labels line up with the precomputed boxes. Item 1 advances by contentWidth
        // and the rest by contentHeight.
        if (item1Enabled) {

            if (strokeEnabled) {
                // The stroke box is drawn before the fill box so that the fill covers its inside.
                canvas.drawRoundRect(firstStrokeRect, strokeRadius, strokeRadius, strokePaint);
            }

            if (filled) {
                canvas.drawRoundRect(firstFillRect, cornerRadius, cornerRadius, fillPaint);
                if (dividerEnabled) {
                    canvas.drawLine(startX + borderWidth, dividerY, startX + contentWidth + borderWidth, dividerY, dividerPaint);
                }
            }

            canvas.drawText(RenderUtils.formatNumber(key1), firstFillRect.centerX(), textY, primaryPaint);

            // The label starts after the box, its two borders and labelOffset1, on the baseline
            // computed in layoutView.
            if (label1Width > 0)
                canvas.drawText(label1, startX + contentWidth + labelOffset1 + borderWidth * 2, label1Y, secondaryPaint);

            startX += contentWidth + label1Width + labelOffset1 + itemSpacing1 + borderWidth * 2;
        }

        if (item2Enabled) {

            if (strokeEnabled) {
                canvas.drawRoundRect(secondStrokeRect, strokeRadius, strokeRadius, strokePaint);
            }

            if (filled) {
                canvas.drawRoundRect(secondFillRect, cornerRadius, cornerRadius, fillPaint);
                if (dividerEnabled) {
                    canvas.drawLine(startX + borderWidth, dividerY, startX + contentHeight + borderWidth, dividerY, dividerPaint);
                }
            }

            canvas.drawText(RenderUtils.formatNumber(key2), secondFillRect.centerX(), textY, primaryPaint);

            if (label2Width > 0)
                canvas.drawText(label2, startX + contentHeight + labelOffset2 + borderWidth * 2, label2Y, secondaryPaint);

            startX += contentHeight + label2Width + labelOffset2 + itemSpacing2 + borderWidth * 2;
        }

        if (item3Enabled) {

            if (strokeEnabled) {
                canvas.drawRoundRect(thirdStrokeRect, strokeRadius, strokeRadius, strokePaint);
            }

            if (filled) {
                canvas.drawRoundRect(thirdFillRect, cornerRadius, cornerRadius, fillPaint);
                if (dividerEnabled) {
                    canvas.drawLine(startX + borderWidth, dividerY, startX + contentHeight + borderWidth, dividerY, dividerPaint);
                }
            }

            canvas.drawText(RenderUtils.formatNumber(key3), thirdFillRect.centerX(), textY, primaryPaint);

            if (label3Width > 0)
                canvas.drawText(label3, startX + contentHeight + labelOffset3 + borderWidth * 2, label3Y, secondaryPaint);

            startX += contentHeight + label3Width + labelOffset3 + itemSpacing3 + borderWidth * 2;
        }

        if (item4Enabled) {

            if (strokeEnabled) {
                canvas.drawRoundRect(fourthStrokeRect, strokeRadius, strokeRadius, strokePaint);
            }

            if (filled) {
                canvas.drawRoundRect(fourthFillRect, cornerRadius, cornerRadius, fillPaint);
                if (dividerEnabled) {
                    canvas.drawLine(startX + borderWidth, dividerY, startX + contentHeight + borderWidth, dividerY, dividerPaint);
                }
            }

            canvas.drawText(RenderUtils.formatNumber(key4), fourthFillRect.centerX(), textY, primaryPaint);

            if (label4Width > 0)
                canvas.drawText(label4, startX + contentHeight + labelOffset4 + borderWidth * 2, label4Y, secondaryPaint);

            // Item 5 is drawn only inside item 4's branch, so it never appears without item 4. Its
            // number uses formatTrailingNumber instead of formatNumber.
            if (item5Enabled) {

                if (strokeEnabled) {
                    canvas.drawRoundRect(fifthStrokeRect, strokeRadius, strokeRadius, strokePaint);
                }

                // The fifth stroke box already has its position from layout, so advancing startX
                // after drawing it only affects the divider and label below.
                startX += contentHeight + label4Width + labelOffset4 + itemSpacing4 + borderWidth * 2;

                if (filled) {
                    canvas.drawRoundRect(fifthFillRect, cornerRadius, cornerRadius, fillPaint);
                    if (dividerEnabled) {
                        canvas.drawLine(startX + borderWidth, dividerY, startX + contentHeight + borderWidth, dividerY, dividerPaint);
                    }
                }

                canvas.drawText(RenderUtils.formatTrailingNumber(key5), fifthFillRect.centerX(), textY, primaryPaint);

                if (label5Width > 0)
                    canvas.drawText(label5, startX + contentHeight + labelOffset5 + borderWidth * 2, label5Y, secondaryPaint);
            }
        }
    }

    private void layoutItems(float startY) {
        // the first item's box sets the text baseline only when it is shown alone,
        // otherwise the first shown box among items 2 to 4 does
        boolean baselineUpdated = false;
        // Each item advances startX by box width, label width, label offset, item spacing and both
        // borders. For example, starting at 0 with contentWidth 46, label1Width 20, labelOffset1
        // 4, itemSpacing1 8 and borderWidth 2, item 2 starts at 82.
        float startX = this.startX;
        if (item1Enabled) {
            // With stroke, the stroke box takes the full size and the fill box is inset by
            // borderWidth. Without stroke, the fill box takes the box's full size.
            if (strokeEnabled) {
                firstStrokeRect = new RectF(
                        startX,
                        startY,
                        startX + contentWidth + borderWidth * 2,
                        startY + contentHeight + borderWidth * 2
                );

                firstFillRect = new RectF(
                        startX + borderWidth,
                        startY + borderWidth,
                        startX + contentWidth + borderWidth,
                        startY + contentHeight + borderWidth
                );
            } else {
                firstFillRect = new RectF(
                        startX,
                        startY,
                        startX + contentWidth,
                        startY + contentHeight
                );
            }

            startX += contentWidth + label1Width + labelOffset1 + itemSpacing1 + borderWidth * 2;

            if (!item2Enabled && !item3Enabled && !item4Enabled) {
                updateTextBaseline(firstFillRect);
                baselineUpdated = true;
            }
        }

        if (item2Enabled) {
            if (strokeEnabled) {
                secondStrokeRect = new RectF(
                        startX,
                        startY,
                        startX + contentHeight + borderWidth * 2,
                        startY + contentHeight + borderWidth * 2
                );

                secondFillRect = new RectF(
                        startX + borderWidth,
                        startY + borderWidth,
                        startX + contentHeight + borderWidth,
                        startY + contentHeight + borderWidth
                );
            } else {
                secondFillRect = new RectF(
                        startX,
                        startY,
                        startX + contentHeight,
                        startY + contentHeight
                );
            }

            startX += contentHeight + label2Width + labelOffset2 + itemSpacing2 + borderWidth * 2;

            if (!baselineUpdated) {
                updateTextBaseline(secondFillRect);
                baselineUpdated = true;
            }
        }

        if (item3Enabled) {
            if (strokeEnabled) {
                thirdStrokeRect = new RectF(
                        startX,
                        startY,
                        startX + contentHeight + borderWidth * 2,
                        startY + contentHeight + borderWidth * 2
                );

                thirdFillRect = new RectF(
                        startX + borderWidth,
                        startY + borderWidth,
                        startX + contentHeight + borderWidth,
                        startY + contentHeight + borderWidth
                );
            } else {
                thirdFillRect = new RectF(
                        startX,
                        startY,
                        startX + contentHeight,
                        startY + contentHeight
                );
            }

            startX += contentHeight + label3Width + labelOffset3 + itemSpacing3 + borderWidth * 2;

            if (!baselineUpdated) {
                updateTextBaseline(thirdFillRect);
                baselineUpdated = true;
            }
        }

        if (item4Enabled) {
            if (strokeEnabled) {
                fourthStrokeRect = new RectF(
                        startX,
                        startY,
                        startX + contentHeight + borderWidth * 2,
                        startY + contentHeight + borderWidth * 2
                );

                fourthFillRect = new RectF(
                        startX + borderWidth,
                        startY + borderWidth,
                        startX + contentHeight + borderWidth,
                        startY + contentHeight + borderWidth
                );
            } else {
                fourthFillRect = new RectF(
                        startX,
                        startY,
                        startX + contentHeight,
                        startY + contentHeight
                );
            }
            // The advance to item 5 is split over two statements but adds the same amounts as the
            // other items.
            if (item5Enabled) {
                startX += contentHeight + label4Width + labelOffset4 + itemSpacing4;

                startX = startX + borderWidth * 2;
                if (strokeEnabled) {
                    fifthStrokeRect = new RectF(
                            startX,
                            startY,
                            startX + contentHeight + borderWidth * 2,
                            startY + contentHeight + borderWidth * 2
                    );

                    fifthFillRect = new RectF(
                            startX + borderWidth,
                            startY + borderWidth,
                            startX + contentHeight + borderWidth,
                            startY + contentHeight + borderWidth
                    );
                } else {
                    fifthFillRect = new RectF(
                            startX,
                            startY,
                            startX + contentHeight,
                            startY + contentHeight
                    );
                }
            }

            if (!baselineUpdated)
                updateTextBaseline(fourthFillRect);
        }
    }

    @Override
    public void layoutView(View targetView, int width, int height, int measuredContentWidth, int measuredContentHeight) {
        // Equal top and bottom padding centers the content vertically; otherwise it starts at the
        // top padding. The subtraction and division are done in int before the cast, so for
        // example height 100 and content 45 give 27.
        float startY;

        if (targetView.getPaddingTop() == targetView.getPaddingBottom()) {
            startY = (float) ((height - measuredContentHeight) / 2);
        } else {
            startY = (float) targetView.getPaddingTop();
        }

        if (item1Enabled && label1Width > 0) {
            label1Y = computeTextY(label1, startY);
        }

        if (item2Enabled && label2Width > 0) {
            label2Y = computeTextY(label2, startY);
        }

        if (item3Enabled && label3Width > 0) {
            label3Y = computeTextY(label3, startY);
        }

        if (label4Width > 0) {
            label4Y = computeTextY(label4, startY);
        }

        if (item5Enabled && label5Width > 0) {
            label5Y = computeTextY(label5, startY);
        }

        // The same rule applies horizontally. The result goes into the shared startX field, which
        // layoutItems and drawContent read, so it must be set before layoutItems runs.
        if (targetView.getPaddingLeft() == targetView.getPaddingRight()) {
            startX = (float) ((width - measuredContentWidth) / 2);
        } else {
            startX = (float) targetView.getPaddingLeft();
        }

        layoutItems(startY);
    }
}
