package com.torsalio.video.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose content is cut to a rounded rectangle or a circle, with anti-aliased edges.
 * The default is a rounded rectangle with radius 0, which draws like a plain ImageView.
 */
public class ShapedImageView extends AppCompatImageView {

    public static final int SHAPE_MODE_ROUND_RECT = 1;
    public static final int SHAPE_MODE_CIRCLE = 2;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private int shapeMode = SHAPE_MODE_ROUND_RECT;
    private float radius;

    public ShapedImageView(Context context) {
        this(context, null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears everything outside the shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * SHAPE_MODE_ROUND_RECT or SHAPE_MODE_CIRCLE. A circle uses the largest circle centred in the
     * view.
     */
    public void setShapeMode(int shapeMode) {
        this.shapeMode = shapeMode;
        updateMask(getWidth(), getHeight());
    }

    /**
     * Corner radius in pixels for SHAPE_MODE_ROUND_RECT.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        updateMask(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMask(w, h);
    }

    private void updateMask(int w, int h) {
        maskPath.reset();
        if (shapeMode == SHAPE_MODE_CIRCLE) {
            maskPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            maskPath.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
        }
        // Inverse fill: drawing the path covers the area outside the shape.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shapeMode == SHAPE_MODE_ROUND_RECT && radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(layer);
    }
}
