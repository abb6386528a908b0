package com.torsalio.video.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.torsalio.video.R;

/**
 * TextView that automatically scales its size to fit its bounding box. When
 * either the width or the text of the view changes the text size is reset.
 */
public class AutoScaleTextView extends AppCompatTextView {

    private static final String TAG = "AutoScaleTextview";

    /**
     * Minimum text size for this text view
     */
    private float minTextSize;

    /**
     * Largest text size, taken from the text size the view was created with.
     */
    private float maxTextSize;
    private Paint paint;

    public AutoScaleTextView(Context context){
        this(context, null);
    }

    /**
     * Sets the largest size, in pixels, at which the text fits the width less horizontal padding,
     * never going below minTextSize. Width is 0 until layout, so calls made while the superclass
     * constructor sets text return here, before paint is assigned.
     */
    private void resizeText(String text, int width){
        if (width <= 0 || text == null || text.length() == 0)
            return;

        int textAreaWidth = width - getPaddingLeft() - getPaddingRight();

        float textSize = maxTextSize;
        // Measures on a copy of the view's paint so typeface and style match, without changing the
        // drawn size mid-search.
        paint.set(getPaint());
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        if (textWidth <= textAreaWidth){
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            return;
        }

        // Low only moves up to sizes that fit, and high only down to sizes too wide. The search
        // stops within 0.5px; for example, 10 to 40 takes six halvings (30/64 ≈ 0.47). If even
        // minTextSize is too wide, low stays at the minimum.
        float low = minTextSize;
        float high = maxTextSize;

        // binary search for the largest size that still fits
        while (high - low > 0.5f){
            float test = (low + high) / 2;
            paint.setTextSize(test);
            textWidth = paint.measureText(text);
            if (textWidth >= textAreaWidth){
                high = test;
            }else {
                low = test;
            }
        }

        textSize = low;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight){
        if (width != oldWidth){
            resizeText(getText().toString(), width);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        resizeText(text.toString(), getWidth());
    }

    public void setMinTextSize(float size){
        minTextSize = size;
    }

    public AutoScaleTextView(Context context, AttributeSet attrs){
        this(context, attrs, R.attr.autoScaleTextViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        paint = new Paint();

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyle, 0);

        // The default 10.0f is in pixels, since getDimension returns pixels. setMinTextSize also
        // takes pixels.
        minTextSize = ta.getDimension(0, 10.0f);
        ta.recycle();

        // Read after super, so it is the size from XML or style, in pixels. Every resize starts
        // from it.
        maxTextSize = getTextSize();
    }


}
