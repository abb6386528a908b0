/*
 * Handles each broadcast it gets by asking NetworkUtil whether the device is online, then posting
 * a FlagSetting event with that result on the app event bus. It ignores the Intent's contents.
 */
package com.torsalio.video.base.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.option.FlagSetting;
import app.core.events.EventBusUtils;
import app.util2.NetworkUtil;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isConnected;
        isConnected = NetworkUtil.isNetworkConnected();
        if (isConnected) {
            EventBusUtils.postEvent(new FlagSetting(true));
        } else {
            EventBusUtils.postEvent(new FlagSetting(false));
        }
    }
}
