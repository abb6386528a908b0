/*
 * EditText that uses reflection on View's parent and layout params fields so it can drop those
 * references on detach and put them back on reattach. Both lifecycle methods run their field work
 * before calling super, and every reflection error is ignored.
 */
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
     * Looked up once when the class loads; if a lookup throws, that field stays null and both
     * lifecycle methods skip it.
     */
    private static Field parentField;
    private static Field layoutParamsField;

    private Object detachedParent;
    private Object detachedLayoutParams;

    static {
        // setAccessible is needed to read and write these View fields from this subclass through
        // reflection; any failure is swallowed.
        try {
            parentField = View.class.getDeclaredField("mParent");
            parentField.setAccessible(true);

            layoutParamsField = View.class.getDeclaredField("mLayoutParams");
            layoutParamsField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    // Clears the parent and layout params references while the view is detached; they are put back
    // when it is attached again without a new parent or layout params.
    @Override
    public void onDetachedFromWindow() {
        try {
            if (parentField != null) {
                // Each value is saved before it is cleared, and both steps happen before super
                // runs.
                detachedParent = parentField.get(this);
                parentField.set(this, null);
            }
            if (layoutParamsField != null) {
                detachedLayoutParams = layoutParamsField.get(this);
                layoutParamsField.set(this, null);
            }
        } catch (Exception e) {

        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        try {
            // Restores only into a field that is still null, so a parent or layout params assigned
            // since detach takes precedence.
            if (parentField != null && detachedParent != null && parentField.get(this) == null)
                parentField.set(this, detachedParent);
            if (layoutParamsField != null && detachedLayoutParams != null && layoutParamsField.get(this) == null)
                layoutParamsField.set(this, detachedLayoutParams);
        } catch (Exception e) {

        }
        // Saved references are dropped after every attach, whether or not they were restored.
        detachedParent = null;
        detachedLayoutParams = null;
        super.onAttachedToWindow();
    }

    public VelvirioEditText(Context context) {
        // The caller's context is passed up, so the view keeps its theme and window token.
        super(context);
    }

    public VelvirioEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VelvirioEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("NewApi")
    public VelvirioEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
