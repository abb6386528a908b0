/*
 * Shows a single news item as a full-window pop-up. createIntent serializes the item as JSON into
 * the "pullMsg" extra. bindIntent, run from both onCreate and onNewIntent, parses it back, builds
 * it, wraps it in a NewsFeedBean for page tracking, and fills in the image, title and video
 * duration. Tapping the card opens the item's deeplink when some activity can handle it, attaches
 * stats parameters, logs a pop_click event and then finishes; the close button only finishes. A
 * redelivered intent rebinds the same pop to the newer item.
 */
package com.torsalio.video.modules.push.pop.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BasePopActivity;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseNewsInfo;
import com.obvelia.stats.BaseStatsManager;

import app.meow.image.ImageLoader;
import app.news.params.NewsStatParams;
import app.core.context.AppHolder;
import app.stats.event.StatsManager;
import app.util2.AppUtil;
import app.util2.TimeUtil;
import com.alibaba.fastjson.JSON;

public class PopNewsActivity extends BasePopActivity {
  public static final String TAG16 = "PU@PopNewsAc";

  /**
   * The item is serialized with JSON.toJSONString, and bindIntent reads it back with JSON.parseObject into BaseNewsInfo.
   * Keep the two calls matched.
   */
  public static Intent createIntent(Context context, BaseNewsInfo pullMsg) {
    Intent intent = new Intent(context, PopNewsActivity.class);
    String content = JSON.toJSONString(pullMsg);
    intent.putExtra("pullMsg", content);
    return intent;
  }

  /**
   * Fixed identifiers for this pop; getCurrentRouteSource below returns the matching route code.
   */
  @Override
  public String getCurrentPageSource() {
    return "push_pop_news_pg";
  }

  @Override
  public String getCurrentRouteSource() {
    return "I1";
  }

  @Override
  public int getLayoutId() {
    return R.layout.push_pop_msg_activity;
  }

  /**
   * These views are looked up again on every bindIntent call, so they always refer to the current
   * layout.
   */
  private ViewGroup popContainer;
  private ImageView newsImage;
  private TextView titleView;
  private TextView durationView;
  private View closeView;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindIntent(getIntent());
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    bindIntent(intent);
  }

  private void bindIntent(Intent intent) {
    Window window = getWindow();
    if (window != null) {
      // The window is stretched to full size on every bind, before any intent check.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
    }

    closeView = findViewById(R.id.close_pop);
    // The close listener is set before the intent checks, so a missing, empty or unparsable extra
    // still leaves a pop the user can dismiss.
    closeView.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        finish();
      }
    });

    // Any early return below leaves the views as they were, so an onNewIntent with no usable extra
    // keeps the previously shown item on screen.
    if (intent == null) {
      return;
    }

    String pullMsgStr = intent.getStringExtra("pullMsg");
    if (TextUtils.isEmpty(pullMsgStr)) {
      return;
    }

    BaseNewsInfo newsInfo = JSON.parseObject(pullMsgStr, BaseNewsInfo.class);
    if (newsInfo == null) {
      return;
    }

    // From here on the built copy is used, both for the feed bean and for the views.
    newsInfo = newsInfo.build();

    NewsFeedBean feedBean = new NewsFeedBean(newsInfo);
    // traceData is inherited from the base activity and ties the feed bean's page info to this
    // pop's trace.
    feedBean.updatePageInfo(traceData, 2, 0, 0);
    feedBean.mFeedFrom = 3;

    popContainer = (ViewGroup) findViewById(R.id.pop_container);
    newsImage = (ImageView) findViewById(R.id.news_image);
    titleView = (TextView) findViewById(R.id.news_title);
    durationView = (TextView) findViewById(R.id.news_video_duration);

    // The listener is replaced on each bind, so it captures the feedBean of the latest item.
    popContainer.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        Intent intent = feedBean.buildDeeplinkIntent();
        // canResolveIntent guards startActivity against an intent that no activity can handle.
        // When the deeplink is missing or cannot be resolved, no stats are attached, no click is
        // logged and the pop only closes.
        if (intent != null && AppUtil.canResolveIntent(AppHolder.getAppContext(), intent)) {
          NewsStatParams statsParameter = feedBean.buildStatsParameter();
          if (statsParameter != null) {
            intent.putExtra("stats_parameter", statsParameter);
          }

          // NEW_TASK lets the target start as its own task, since this pop finishes right after
          // launching it.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);

          StatsManager.getInstance().onEvent(
              new BaseStatsManager.EventBean.Builder()
                  .setEvent("pop_click")
                  .addParams("type", "news")
                  .build());
        }

        // Runs on every tap, whether or not the deeplink was launched.
        finish();
      }
    });
    ImageLoader.loadDefault(this, newsInfo.imageUrl, newsImage);
    titleView.setText(newsInfo.newsTitle);
    // The duration is shown only when the item carries video info.
    if (newsInfo.videoInfo != null) {
      durationView.setVisibility(View.VISIBLE);
      // TimeUtil formats the raw duration value. The else branch hides the view, so a previous
      // video item's duration does not linger after a rebind.
      durationView.setText(TimeUtil.formatDuration(newsInfo.videoInfo.duration));
    } else {
      durationView.setVisibility(View.GONE);
    }
  }
}
