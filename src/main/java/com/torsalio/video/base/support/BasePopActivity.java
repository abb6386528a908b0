/*
 * Activity base that only opts into a custom status bar by returning true from isCustomStatusBar.
 */
package com.torsalio.video.base.support;

public abstract class BasePopActivity extends BaseActivity {
    public BasePopActivity() {
    }

    @Override
    public boolean isCustomStatusBar() {
        return true;
    }
}
