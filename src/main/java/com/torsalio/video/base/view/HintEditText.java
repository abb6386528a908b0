package com.torsalio.video.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.util2.DensityUtils;

/**
 * EditText that underlines each hint character not yet covered by typed text. Spaces in the hint
 * advance the position but get no underline.
 */
public class HintEditText extends AppCompatEditText {

    /**
     * The hint text.
     */
    private String hintText;

    /**
     * The paint for the hint underlines.
     */
    private Paint hintPaint = new Paint();

    /**
     * The width of the already entered text.
     */
    private float textWidth;

    /**
     * The width of a space.
     */
    private float spaceWidth;

    /**
     * The width of a digit in the text.
     */
    private float digitWidth;

    /**
     * The rectangle used as the underline.
     */
    private Rect underlineRect = new Rect();

    public HintEditText(Context context) {
        this(context, null);
    }

    public HintEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fixed underline colour, set in code rather than taken from attributes.
        this.hintPaint.setColor(Color.parseColor("#D8D8D8"));
    }

    /**
     * Updates the metrics based on the currently entered text.
     */
    public void updateMetrics() {
        // textWidth is only as current as the latest updateMetrics call; onLayout and setHintText
        // make that call.
        this.textWidth = this.length() > 0 ? this.getPaint().measureText(this.getText(), 0, this.length()) : 0.0F;
        this.spaceWidth = this.getPaint().measureText(" ");
        // Every underline slot uses the width of "1", so the hint is laid out as if each character
        // were a digit.
        this.digitWidth = this.getPaint().measureText("1");
        this.invalidate();
    }

    /**
     * Returns the hint text.
     * @return the hint text
     */
    public String getHintText() {
        return this.hintText;
    }

    @Override
    public void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        // A null hint, or typed text at least as long as the hint, draws no underlines.
        if (this.hintText != null) {
            if (this.length() < this.hintText.length()) {
                int startY = this.getMeasuredHeight() / 2;
                float offset = this.textWidth;

                // Slots start right after the typed text. Typing 2 characters of "123 456"
                // underlines positions 2, 4, 5 and 6, and position 3 only adds a space width.
                for(int i = this.length(); i < this.hintText.length(); ++i) {
                    if (this.hintText.charAt(i) == ' ') {
                        offset += this.spaceWidth;
                    } else {
                        // Each underline is inset 1dp on each side of its slot and is 2dp tall,
                        // starting at the vertical middle of the view.
                        this.underlineRect.set((int)offset + DensityUtils.dpToPx(this.getContext(), 1.0F), startY, (int)(offset + this.digitWidth) - DensityUtils.dpToPx(this.getContext(), 1.0F), DensityUtils.dpToPx(this.getContext(), 2.0F) + startY);
                        canvas.drawRect(this.underlineRect, this.hintPaint);
                        offset += this.digitWidth;
                    }
                }

            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.updateMetrics();
    }

    /**
     * Sets the hint text.
     * @param hintText the new hint text
     */
    public void setHintText(String hintText) {
        this.hintText = hintText;
        // Metrics are refreshed before the current text is set again, so the next draw uses the
        // new hint's layout.
        this.updateMetrics();
        this.setText(this.getText());
    }
}
