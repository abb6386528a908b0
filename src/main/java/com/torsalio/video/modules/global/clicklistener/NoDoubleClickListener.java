/*
 * Click listener that passes a click to onNoDoubleClick only when more than 600 ms have passed
 * since the last click it passed on.
 */
package com.torsalio.video.modules.global.clicklistener;

import android.view.View;

import java.util.concurrent.TimeUnit;

/**
 * 限制连续点击事件
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    /**
     * 最小点击间隔
     */
    public final static int MIN_CLICK_DELAY_TIME = 600;

    /**
     * 上次点击时间
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.nanoTime();
        // The comparison is strict, so a click exactly 600 ms later is dropped.
        if (TimeUnit.NANOSECONDS.toMillis(currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View view);
}
