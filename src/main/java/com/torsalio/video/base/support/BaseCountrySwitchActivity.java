/*
 * Login activity base that subscribes itself to the app event bus from onStart until onDestroy,
 * registering before the parent's onStart and unregistering before the parent's teardown.
 */
package com.torsalio.video.base.support;

import app.core.events.EventBusUtils;

public abstract class BaseCountrySwitchActivity extends BaseLoginActivity {
    public BaseCountrySwitchActivity() {
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        EventBusUtils.register(this);
        super.onStart();
    }
}
