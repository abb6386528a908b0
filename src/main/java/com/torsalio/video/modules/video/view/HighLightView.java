/*
 * A plain View that sets itself to GONE each time an animation on it finishes, after the base
 * handling has run.
 */
package com.torsalio.video.modules.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HighLightView extends View {
    public HighLightView(Context context) {
        super(context);
    }

    public HighLightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HighLightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // It stays gone until a caller makes it visible again.
        setVisibility(View.GONE);
    }
}
