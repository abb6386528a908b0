/*
 * Gates subclass work behind an optional platform check. The final onCreate reads the launch
 * intent, asks createChecker for a checker, builds views, then registers itself as the checker's
 * callback, or calls onCheckPassed at once when there is no checker. While a checker exists,
 * onResume starts it whenever it reports ready, a SUCCESSFUL status coming back calls
 * onCheckPassed, and onDestroy releases it.
 */
package com.torsalio.video.base.support;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tasks.PlatformChecker;
import app.tasks.Result;
import app.tasks.Status;
import app.tasks.TaskCallback;

public abstract class BaseCheckActivity extends BaseActivity implements TaskCallback {
    private static final String                         TAG4 = "BaseCheckActivity";
    public PlatformChecker checker;

    public BaseCheckActivity() {
    }

    /**
     * 创建检查的实例
     *
     * @return 平台检查类实例
     */
    public PlatformChecker createChecker() {
        // Returning null makes onCreate treat the check as already passed.
        return null;
    }

    /**
     * 检查完成
     */
    public abstract void onCheckPassed();

    /**
     * 任务执行结束
     */
    @Override
    public void onResult(@NonNull Result result) {

    }

    /**
     * 任务执行失败或异常
     */
    @Override
    public void onError(@NonNull Result result) {

    }

    /**
     * 任务执行状态
     *
     * @param status 状态
     */
    @Override
    public void onStatus(Status status) {
        // Only SUCCESSFUL leads to onCheckPassed; other statuses do nothing here.
        switch (status) {
            case SUCCESSFUL:
                onCheckPassed();
                break;
            default:

        }

    }

    /**
     * 任务执行之前回调
     */
    @Override
    public void onPending(Status status) {
        status.name();
    }

    /**
     * Final, so subclasses customize through handleIntent, createChecker and initViews, which run
     * in that order.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handleIntent(this.getIntent());
        this.checker = this.createChecker();
        this.initViews();
        if (this.checker != null) {
            this.checker.setCallback(this);
        } else {
            this.onCheckPassed();
        }
    }

    public void handleIntent(Intent intent) {
    }

    public void initViews() {
    }

    @Override
    public void onDestroy() {
        if (this.checker != null) {
            this.checker.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.checker != null && this.checker.isReady()) {
            this.checker.start();
        }

    }
}
