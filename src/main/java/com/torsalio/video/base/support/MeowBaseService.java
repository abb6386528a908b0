/*
 * Base service that supplies the notification values BaseService declares: a channel id from
 * NotificationHelper.createServiceChannel, a fixed notification id, the status bar icon, and a
 * layout resource returned as the title resource. createIntent is left to subclasses.
 */
package com.torsalio.video.base.support;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.velvirio.core.android.app.Service.BaseService;

import push.notification.channel.NotificationHelper;

public abstract class MeowBaseService extends BaseService {
    public MeowBaseService() {
    }

    @Override
    public abstract Intent createIntent();

    @Override
    @NonNull
    public String getChannelId() {
        return NotificationHelper.createServiceChannel(this);
    }

    @Override
    public int getNotificationId() {
        return 2;
    }

    @Override
    public int getSmallIcon() {
        return R.drawable.notification_status_bar_ic;
    }

    @Override
    public int getTitleRes() {
        return R.layout.push_notification_placeholder;
    }
}
