/*
 * Shows a push pop-up whose content arrives as a JSON string in the launching intent. createIntent
 * stores that string under BEAN_EXTRA_KEY. onCreate and onNewIntent both hand the intent to
 * parseIntent, which parses it into popBean with fastjson and then calls updateViews to size the
 * window, fill the title and setting button, and load the banner. A banner click opens
 * popBean.deeplink, finishes the activity, then calls reportClick and onPopClicked, which
 * subclasses override to change what is reported or to react to the click. popBean is state shared
 * by all of these steps, so nothing that reads it works before parseIntent has run.
 */
package com.torsalio.video.modules.pushnew.show.pop.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BasePopActivity;
import com.torsalio.video.modules.account.personal.setting.SettingActivity;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

import app.pop.config.PopConfig;
import app.push.notice.PushRepositoryProvider;
import push.notify.util.PushIntentFactory;
import push.event.PushEvent;
import app.news.params.NewsExtra;
import com.bumptech.glide.RequestBuilder;

public class PopCommonActivity extends BasePopActivity {

    public static final String TAG = "PopCommonActivity";
    /**
     * Extra key that createIntent writes and parseIntent reads; the user variant reuses it so the
     * inherited parsing still finds its data.
     */
    public static final String BEAN_EXTRA_KEY = "pop_common_bean";
    @BindView(R.id.pop_common_title)
    public TextView mPopTitle;
    @BindView(R.id.pop_common_setting)
    public View mSettingView;
    @BindView(R.id.pop_common_bg)
    public ImageView mPopBackgroundImageView;
    /**
     * Set by parseIntent and read by updateViews, the banner click listener and reportClick; it
     * stays null until an intent carrying extras has been parsed.
     */
    public PopConfig popBean;



    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity Context. The JSON is
     * stored unparsed and is only read once the activity runs.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull String pushPopBean) {
        Intent intent = new Intent(context, PopCommonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(BEAN_EXTRA_KEY, pushPopBean);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before parseIntent because updateViews writes straight into the bound
        // views.
        ButterKnife.bind(this, this);
        parseIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new delivery to a running instance is parsed and drawn again, so the pop-up shows the
        // latest config instead of the first one.
        parseIntent(intent);
    }

    private void parseIntent(Intent intent) {
        // Only the presence of extras is checked. A missing key falls back to an empty string,
        // which is passed to fastjson unchanged.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            String content = extras.getString(BEAN_EXTRA_KEY, "");
            popBean = com.alibaba.fastjson.JSON.parseObject(content, PopConfig.class);
            updateViews();//update views only when intent data is right
        } else {
            finish();//finish activity no data provided in intent
        }
    }

    private void updateViews() {
        Window window = getWindow();
        if (window != null) {
            // A negative location makes the window fill the screen (for example -1 gives
            // MATCH_PARENT both ways); zero or above keeps full width but wraps the height to the
            // content.
            if (popBean.location < 0) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // The cast requires the banner's parent to be a ConstraintLayout, and bannerDimensionRatio
        // must use its ratio string format, such as "16:9".
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPopBackgroundImageView.getLayoutParams();
        layoutParams.dimensionRatio = popBean.bannerDimensionRatio;
        mPopTitle.setText(popBean.title);
        // GONE also removes the button's space from the layout. The banner is then loaded as a
        // bitmap, and the same default drawable is shown while it loads and if it fails.
        mSettingView.setVisibility(popBean.showSetting?View.VISIBLE:View.GONE);
        ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(popBean.bannerUrl)
                .placeholder(R.drawable.meow_loading_default))
                .error(R.drawable.meow_loading_default))
                .into(mPopBackgroundImageView);

        // The next activity is started and this one finished before reporting, so reportClick and
        // onPopClicked run on a finishing activity and only read popBean.
        mPopBackgroundImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                startActivity(PushIntentFactory.createIntent(PopCommonActivity.this, popBean.deeplink, null));
                finish();

                reportClick();
                onPopClicked(popBean.deeplink);
            }
        });
    }

    /**
     * Builds the stats extra from the JSON in popBean.track and sends popBean.job as pull_id. The
     * event is PULL_CLICK when channelEnabled is true and FCM_CLICK otherwise.
     */
    public void reportClick() {
        NewsExtra tmpNewsExtra = NewsExtra.create(com.alibaba.fastjson.JSON.parseObject(popBean.track), 2, null, 3, 6);
        com.alibaba.fastjson.JSONObject tmpParams = new com.alibaba.fastjson.JSONObject();
        tmpParams.put("pull_id", popBean.job);
        PushRepositoryProvider.getPushRepository()
                .reportMessageWithParams(
                        popBean.channelEnabled ? PushEvent.PULL_CLICK : PushEvent.FCM_CLICK,
                        tmpNewsExtra,
                        tmpParams);
    }

    /**
     * Empty hook that receives the deeplink after the click has been reported.
     */
    public void onPopClicked(String deeplink) {
    }

    @OnClick(R.id.pop_top_close)
    public void close() {
        finish();
    }

    /**
     * Opens the settings screen and closes the pop-up so it is not left behind the settings
     * screen.
     */
    @OnClick(R.id.pop_common_setting)
    public void jumpSetting() {
        startActivity(new Intent(this, SettingActivity.class));
        finish();
    }

    @Override
    public String getCurrentPageSource() {
        return "push_pop_common_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "L4";
    }

    /**
     * Layout id supplied to BasePopActivity; it must contain every view that the binding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.push_pop_common;
    }
}
