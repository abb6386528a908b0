package com.torsalio.video.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;

@SuppressLint("AppCompatCustomView")
public class VelvirioEditText extends EditText {

    /**
     * Both fields are looked up once. If the lookup fails they stay null, and detaching skips
     * them.
     */
    private static Field parentField;
    private static Field layoutParamsField;

    static {
        try {
            parentField = View.class.getDeclaredField("mParent");
            parentField.setAccessible(true);

            layoutParamsField = View.class.getDeclaredField("mLayoutParams");
            layoutParamsField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    // Clears the parent and layout params references so the detached view does not keep them alive.
    @Override
    public void onDetachedFromWindow() {
        try {
            if (parentField != null)
                parentField.set(this, null);
            if (layoutParamsField != null)
                layoutParamsField.set(this, null);
        } catch (Exception e) {

        }
        super.onDetachedFromWindow();
    }

    public VelvirioEditText(Context context) {
        // The application context is passed up, so this view holds no reference to the caller's
        // context.
        super(context.getApplicationContext());
    }

    public VelvirioEditText(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public VelvirioEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
    }

    @SuppressLint("NewApi")
    public VelvirioEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
