/*
 * Fills one large circle in bg_yellow_common as a guide backdrop. Its radius is 300dp and its
 * centre is 264dp from the left and one radius down, so the circle's top touches the view's top
 * edge. Whatever falls outside the view's bounds is clipped when drawn.
 */
package com.torsalio.video.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.util2.DensityUtils;

public class TipGuideBackgroundView extends View {

    private float centerX;
    private float centerY;
    private int radius;
    private Paint paint = new Paint();

    public TipGuideBackgroundView(Context context) {
        this(context, null);
    }

    public TipGuideBackgroundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipGuideBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(getContext().getResources().getColor(R.color.bg_yellow_common));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // All three values are fixed at construction; at density 2 the radius is 600px, the centre
        // is (528, 600), and the circle spans x from -72 to 1128.
        radius = DensityUtils.dp2px(getContext(), 300.0f);
        centerX = DensityUtils.dp2px(getContext(), 264.0f);
        centerY = radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
