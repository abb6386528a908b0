/*
 * An abstract activity base that adds a swipe-back layout to the detail screens. initViews creates
 * and attaches a SwipeBackHelper and turns its gesture off, and onPostCreate binds the helper to
 * the activity. getSwipeBackLayout and findViewById both pass through to the helper, so the helper
 * must exist before they are used.
 */
package com.torsalio.video.modules.detail.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;

import app.check.task.CheckConfigTask;
import app.check.task.CheckGadidTask;
import app.check.task.CheckLowRamTask;
import app.check.task.CheckMemoryTask;
import app.tasks.PlatformChecker;
import app.ui.swipeback.SwipeBackHelper;
import app.ui.swipeback.SwipeBackProvider;

import com.torsalio.video.base.support.BaseCountrySwitchActivity;
import com.torsalio.video.modules.detail.view.swipeback.SwipeBackLayout;

public abstract class DetailSwipeBackActivity extends BaseCountrySwitchActivity implements SwipeBackProvider {

    private SwipeBackHelper swipeBackHelper;

    /**
     * Builds the platform checker from four tasks, added in the order shown; only the low-RAM task
     * is given the activity.
     */
    @Override
    public PlatformChecker createChecker() {
        return new PlatformChecker.Builder(this)
                .addTask(new CheckGadidTask())
                .addTask(new CheckLowRamTask(this))
                .addTask(new CheckConfigTask())
                .addTask(new CheckMemoryTask())
                .build();
    }

    @Override
    @CallSuper
    public void initViews() {
        super.initViews();
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.attach();
        // The gesture is switched off right after attaching, so a subclass that wants swipe-back
        // has to enable it again after calling super.initViews.
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Throws NullPointerException if called before initViews has assigned the helper.
        return swipeBackHelper.getSwipeBackLayout();
    }

    // Falls back to the views held by the swipe-back layout.
    @Override
    public View findViewById(int id) {
        // The null check on the helper covers lookups that run before initViews assigns it.
        View view = super.findViewById(id);
        return (view == null && swipeBackHelper != null) ? swipeBackHelper.findViewById(id) : view;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Depends on the helper created in initViews; if it has not been created yet, this line
        // throws NullPointerException.
        swipeBackHelper.bindActivity();
    }

}
