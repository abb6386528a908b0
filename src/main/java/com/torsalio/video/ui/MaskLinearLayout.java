/*
 * Makes a LinearLayout that consumes every touch reaching its own touch handling, so it works as
 * an overlay that blocks the views beneath it.
 */
package com.torsalio.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MaskLinearLayout extends LinearLayout {
    public MaskLinearLayout(Context context) {
        super(context);
    }

    public MaskLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true claims ACTION_DOWN, so the rest of the gesture is sent here as well. Children
     * that handle a touch themselves still receive it first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //不处理事件，避免让当前蒙层下面的view触发点击等事件
        return true;
    }
}
