/*
 * Reads and writes a view's layout-params width and height as getter and setter pairs. @Keep keeps
 * these members from being removed or renamed by code shrinking.
 */
package com.torsalio.video.ui;

import android.view.View;

import androidx.annotation.Keep;

@Keep
public class ViewWrapper {
    private View rView;

    public ViewWrapper(View v) {
        rView = v;
    }

    public int getHeight() {
        // Returns the layout param, which can be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather
        // than a measured size; the view must already have layout params.
        return rView.getLayoutParams().height;
    }

    public int getWidth() {
        return rView.getLayoutParams().width;
    }

    public void setHeight(int height) {
        rView.getLayoutParams().height = height;
        // Changing the params in place does not trigger a new layout by itself, so one is
        // requested here.
        rView.requestLayout();
    }

    public void setWidth(int width) {
        rView.getLayoutParams().width = width;
        rView.requestLayout();
    }
}
