/*
 * Abstract base activity for screens that use the author video pager layout. onCreate makes the
 * status bar transparent, binds views, wires the back button and registers with the default
 * EventBus. onDestroy unregisters, so the subscription lasts from create to destroy.
 */
package com.torsalio.video.app.video.decor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;

import com.lib.ui.statusbar.StatusBarHelper;
import org.greenrobot.eventbus.EventBus;

public abstract class VideoDecorationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparent(this);
        // Binding must come before the listener line, because iv_back is null until bound.
        ButterKnife.bind(this);
        iv_back.setOnClickListener(view -> onBackClick(view));
        // EventBus refuses to register a class with no subscriber methods, so the concrete
        // subclass needs at least one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_video_pager;
    }

    /**
     * Public, so subclasses can override what the back button does. The default simply finishes
     * the activity.
     */
    public void onBackClick(View view) {
        finish();
    }
}
