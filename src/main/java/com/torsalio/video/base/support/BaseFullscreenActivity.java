/*
 * Check-enabled activity base whose only change is to supply the fullscreen container as its
 * layout.
 */
package com.torsalio.video.base.support;

import com.torsalio.video.R;

public abstract class BaseFullscreenActivity extends BaseCheckActivity {
    public BaseFullscreenActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_fullscreen_activity_container;
    }
}
