/*
 * Test screen whose buttons open the update dialog, the user-preference dialog and a download tip,
 * send a sample image notification, and run a time adjustment. ButterKnife wires each click
 * handler to the button id in its @OnClick annotation once the layout is set.
 */
package com.torsalio.video.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsalio.video.R;
import com.torsalio.video.app.preference.UserPreferenceDialogFragment;

import app.news.params.NewsExtra;
import app.push.notify.SmImgNotifier;
import app.push.repository.PushType;
import app.update.dialog.UpdateDialog;
import app.util.TimeAdjuster;
import app.widget.DownloadTipDialog;
import video.event.ShowUserPreferenceEvent;

import org.greenrobot.eventbus.EventBus;

public class DevTestActivity extends AppCompatActivity {
    public static final String TAG = "DevTestActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_test);
        // Must follow setContentView, because binding looks the buttons up in the inflated layout
        // and fails when one is missing.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_dialog_upgrade)
    public void btn_dialog_upgrade() {
        new UpdateDialog.Builder()
                .setNeedUpdate(true)
                .setUrl("market://details?id=com.torsalio.video")
                .setRemoteVersionName("v1.2.119")
                .show(getSupportFragmentManager());
    }

    @OnClick(R.id.btn_dialog_user_prefer)
    public void btn_dialog_user_prefer() {
        UserPreferenceDialogFragment.newInstance(true).show(getSupportFragmentManager(), "UserPreferenceDialogFragment");
    }

    @OnClick(R.id.btn_dialog_user_prefer_main)
    public void btn_dialog_user_prefer_main() {
        // The activity is finished first, and the event is posted 1000 ms later by a Handler on
        // the calling thread's looper. Only EventBus subscribers registered by that time receive
        // ShowUserPreferenceEvent.
        finish();
        new Handler().postDelayed(() -> EventBus.getDefault().post(new ShowUserPreferenceEvent()), 1000);
    }

    @OnClick(R.id.btn_download_tip)
    public void btn_download_tip() {
        new DownloadTipDialog(this).show();
    }

    @OnClick(R.id.btn_notification)
    public void btn_notification() {
        SmImgNotifier notifier = new SmImgNotifier();
        SmImgNotifier.SmImgData data = new SmImgNotifier.SmImgData();
        data.intent = new Intent();
        data.smallImg = "https://images.example/smallimg/20210314/63dee72d413e3127.jpg";

        // The notification is sent with an empty Intent, a default NewsExtra and FCM as its push
        // type; only the small image is filled in.
        notifier.send(this, PushType.FCM, data, new NewsExtra(), null);
    }

    @OnClick(R.id.btn_time_adjust)
    public void btn_time_adjust() {
        System.currentTimeMillis();
        TimeAdjuster.adjust();
    }

}
