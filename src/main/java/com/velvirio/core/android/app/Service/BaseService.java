package com.velvirio.core.android.app.Service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import app.common.core.R;
import app.notify.NotificationHelper;
import app.util2.AppUtil;

public abstract class BaseService extends Service {

    /**
     * 根据意图启动当前 Service, 并将其切换为前台服务
     *
     * @param intent 启动当前 Service 的意图
     */
    public void handleIntent(@NonNull Intent intent) {
        // Runs ContextCompat.startForegroundService with the application context first, then promotes the service, so the
        // notification is posted only after that call.
        ContextCompat.startForegroundService(getApplicationContext(), intent);
        startForegroundCompat();
    }

    /***
     * 创建显示的 intent 启动属性
     */
    public abstract Intent createIntent();

    /**
     * 当API >= 26 的时候将当前服务切换为前台服务
     */
    public void startForegroundCompat() {
        // Below API 26 this does nothing and the service keeps running without a foreground
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(getNotificationId(), createNotification());
        }
    }

    /**
     * 创建一个无感的通知栏
     *
     * @return Notification  一个 {@link Notification}对象
     */
    public Notification createNotification() {

        return NotificationHelper.buildNotification(this,
                getChannelId(),
                getTitleRes(),
                getSmallIcon(),
                createContentIntent());
    }

    /***
     * 前台通知的 notification id
     */
    public int getNotificationId() {
        // Subclasses that do not override this all share id 1, so their foreground notifications
        // take the same slot.
        return 1;
    }

    public Intent createContentIntent() {
        return AppUtil.getLaunchIntent(this);
    }

    @NonNull
    public String getChannelId() {

        return NotificationHelper.createChannel(this,
                "default", "Notification");

    }

    @LayoutRes
    public int getTitleRes() {
        return R.layout.notification_service;
    }

    @DrawableRes
    public int getSmallIcon() {
        return android.R.drawable.stat_notify_sync;
    }

    public interface ServiceHolder<T extends BaseService> {

        void attach(T service);

        T getService();

    }
}
