package com.torsalio.video.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager, used by the home and detail pagers and by EagleTabLayout.
 */
public class EagleViewPager extends ViewPager {

    public EagleViewPager(Context context) {
        super(context);
    }

    public EagleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
