/*
 * Serves as the base for the app's screens, carrying source-tracing data from one screen to the
 * next. onCreate sets the layout, reads the trace sources from the launching Intent, handles
 * extras left by a notification click, and starts a UseTime timer. It then colours the system bars
 * and may lay a splash ad over the content. Every startActivity call stamps the same trace keys
 * onto the outgoing Intent, so the next BaseActivity can read them. Back presses go first to an
 * optional interceptor and then to an optional jump home. Activity and permission results are
 * passed on to result managers and fragments.
 */
package com.torsalio.video.base.support;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torsalio.video.R;
import com.torsalio.video.base.imm.IMMLeaks;
import com.torsalio.video.modules.ad.view.SelfAdSplashView;
import com.torsalio.video.modules.push.PushBroadcastReceiver;
import com.obvelia.stats.BaseStatsManager;
import com.obvelia.stats.common.UseTime;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.ad.self.display.SelfAdListener;
import com.account.login.sdk.core.LoginSdk;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.trace.source.SourceBean;
import app.trace.source.TraceDataProvider;
import app.config.BranchHelper;
import app.push.notice.PushRepositoryProvider;
import push.event.PushEvent;
import activity.result.ActivityResultManager;
import app.stats.event.StatsManager;
import app.news.params.NewsExtra;
import app.log.AppLogger;
import app.util2.NetworkUtil;
import com.lib.ui.statusbar.StatusBarHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity implements TraceDataProvider {

  private static final String TAG = "BaseActivity";
  /**
   * This key is read in onStart. When it is true, back opens the home screen and finishes this
   * activity.
   */
  public static final String EXTRA_BACK_TO_HOME = "nbh";

  /**
   * onStart passes the current value as the default, so a missing extra leaves it unchanged.
   */
  public boolean backToHome;
  /**
   * Holds System.nanoTime from the last onStart, a monotonic count and not wall-clock time.
   */
  public long startTime;
  @NonNull
  public CompositeDisposable disposables = new CompositeDisposable();
  @NonNull
  public SourceBean traceData = new SourceBean();
  //统计该activity打开停留时间
  public UseTime useTime;
  /**
   * Set through setBackPressInterceptor and consulted first in onBackPressed.
   */
  private BackPressInterceptor backPressInterceptor;
  /**
   * Non-null only from showSplashAd until removeSplashView or dismissSplash clears it.
   */
  public SelfAdSplashView splashView;
  /**
   * The android.R.id.content frame. onCreate sets it, and showSplashAd sets it again before adding
   * the ad.
   */
  private ViewGroup contentView;

  public boolean isCustomStatusBar() {
    return false;
  }

  @LayoutRes
  public abstract int getLayoutId();

  /**
   * Subclasses return false to skip the ad. onCreate also needs this activity to be alone in its
   * task.
   */
  public boolean enableSplashAd() {
    return true;
  }

  /**
   * These keys match the ones parseTraceSources reads. The page source sent is this screen's own,
   * so the receiving screen records the caller as its page source.
   */
  private void addTraceExtras(Intent intent) {
    intent.putExtra("source", traceData.getAppSource());
    intent.putExtra("pageSource", getCurrentPageSource());
    intent.putExtra("routeSource", traceData.getRouteSourceArray());
  }

  /**
   * This check runs only while AppLogger is enabled. A subclass that returns an empty page or
   * route source then fails at onCreate with IllegalArgumentException.
   */
  private void validateSources() {
    // 如果检查　Activity 的 filed x 是否都定义了
    if (AppLogger.isEnabled()) {
      if (TextUtils.isEmpty(getCurrentPageSource())) {
        throw new IllegalArgumentException("method setCurrentPageSource() is illegal!");
      } else if (TextUtils.isEmpty(getCurrentRouteSource())) {
        throw new IllegalArgumentException("method setCurrentRouteSource() is illegal!");
      }
    }
  }

  /**
   * Acts only when the boolean extra "clickNotification" is true. A missing NotificationType reads
   * as 0, which falls to the default branch.
   */
  private void handleClickNotification(final Intent intent) {
    if (intent == null || intent.getExtras() == null) {
      return;
    }
    boolean clickNotification = intent.getExtras().getBoolean("clickNotification");

    if (!clickNotification) {
      return;
    }

    int type = intent.getExtras().getInt("NotificationType", 0);
    int notificationId = intent.getIntExtra("notificationId", 0);

    switch (type) {
      // Types 1 to 3 need no handling here.
      case 1:
        break;
      case 2:
        break;
      case 3: {
        break;
      }
      case 4: {
        // An id of 0 means no pending push was recorded, so nothing is removed.
        if (notificationId != 0) {
          PushBroadcastReceiver.removePendingById(notificationId);
        }

        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder().setEvent("message_push_click").addParams("type", intent.getStringExtra(
                "key_push_notice_msg_type")).build());
        break;
      }
      case 5: {
        if (notificationId != 0) {
          PushBroadcastReceiver.removePendingById(notificationId);
        }
        break;
      }
      case 7: {
        StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder().setEvent("pop_common_click").build());
        break;
      }
      case 8: {
        StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder().setEvent("pop_user_click").build());
        break;
      }
      default: {
        // type 9 cancels the shown notification, the other types drop the pending push
        if (notificationId != 0) {
          if (type == 9) {
            NotificationManagerCompat.from(this).cancel(notificationId);
          } else {
            PushBroadcastReceiver.removePendingById(notificationId);
          }
        }

        // The push report is sent only when a PushEvent came with the Intent. The optional "more"
        // text is parsed as JSON, and empty text gives a null map.
        PushEvent event = (PushEvent) intent.getExtras().getSerializable("reportAction");
        if (event != null) {
          NewsExtra newsExtra = intent.getExtras().getParcelable("newsExtra");
          String more = intent.getExtras().getString("more");
          JSONObject map = !TextUtils.isEmpty(more) ? JSON.parseObject(more) : null;
          PushRepositoryProvider.getPushRepository().reportMessageWithParams(event, newsExtra, map);
        }

        StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent("push_click")
                .addParams("network_type", NetworkUtil.getNetworkType())
                .build());
        break;
      }
    }
  }

  /**
   * Gives the anonymous ad listener the frame the splash view is added to.
   */
  public static ViewGroup getContentView(final BaseActivity activity) {
    return activity.contentView;
  }

  /**
   * Clears the field so that a second call does nothing.
   */
  private void dismissSplash() {
    if (splashView != null) {
      splashView.dismiss();
      splashView = null;
    }
  }

  private void initWindow() {
    StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.meow_background_color), 0);
    // 导航栏颜色
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setNavigationBarColor(Color.parseColor("#FF181818"));
    }
  }

  public void removeSplashView() {
    // Both must be set, so the call does nothing if the ad was never requested or was already
    // removed.
    if (contentView != null && splashView != null) {
      contentView.removeView(splashView);
      dismissSplash();
    }
  }

  public void showSplashAd() {
    contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
    splashView = new SelfAdSplashView(this);
    // The view joins the layout only once the ad is ready. Until then the activity's own content
    // stays visible.
    splashView.requestSplashAd(this, new SelfAdListener() {
      @Override
      public void onAdFinished() {
        removeSplashView();
      }

      @Override
      public void onAdReady() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Added last and at full size to the content frame, so it covers the activity's layout
        // until onAdFinished removes it.
        getContentView(BaseActivity.this).addView(splashView, params);

      }
    });
  }

  /**
   * Intent extras win over the data URI's query parameters, field by field. With only "source" in
   * the extras and pageSource in the URI query, source comes from the extras and pageSource from
   * the URI.
   */
  public void parseTraceSources(final Intent intent) {
    validateSources();

    String appSource = null;
    String pageSource = null;
    String routeSource = null;

    if (intent != null) {
      if (intent.getExtras() != null) {
        appSource = intent.getExtras().getString("source");
        pageSource = intent.getExtras().getString("pageSource");
        routeSource = intent.getExtras().getString("routeSource");
      }

      if (intent.getData() != null) {
        if (TextUtils.isEmpty(appSource)) {
          appSource = intent.getData().getQueryParameter("source");
        }
        if (TextUtils.isEmpty(pageSource)) {
          pageSource = intent.getData().getQueryParameter("pageSource");
        }
        if (TextUtils.isEmpty(routeSource)) {
          routeSource = intent.getData().getQueryParameter("routeSource");
        }
      }
    }

    traceData.setAppSource(appSource);
    traceData.setPageSource(pageSource);
    // The route source is always this screen's own. The incoming routeSource only feeds the route
    // array that is built with it.
    traceData.setRouteSource(getCurrentRouteSource());
    traceData.setRouteSourceArray(routeSource, getCurrentRouteSource());
  }

  /**
   * A missing service, a thrown exception or an empty task list all count as alone, so the splash
   * ad still shows then. getRunningTasks(1) returns the top task, and recent Android versions
   * report only the caller's own tasks.
   */
  public boolean isSingleActivityInTask() {
    final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager == null) {
      return true;
    }
    List<ActivityManager.RunningTaskInfo> runningTaskInfos = null;
    try {
      runningTaskInfos = activityManager.getRunningTasks(1);

    } catch (Exception e) {
      runningTaskInfos = null;
    }

    if (runningTaskInfos == null || runningTaskInfos.size() < 1) {
      return true;
    }

    final ActivityManager.RunningTaskInfo taskInfo = runningTaskInfos.get(0);
    // A count of 1 means this activity is the task's only one, such as a cold start.
    return taskInfo.numActivities <= 1;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the content frame is looked up and before initWindow runs.
    setContentView(getLayoutId());

    contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);

    // The trace sources must be parsed before UseTime is built, because UseTime reads the route
    // source from traceData.
    parseTraceSources(getIntent());

    handleClickNotification(getIntent());

    useTime = new UseTime(traceData, traceData.getRouteSource(), traceData.getRouteSource(), traceData.getRouteSource());

    getClass().getSimpleName();
    traceData.toString();

    initWindow();
    // The splash ad goes last so that it sits over the fully set-up content.
    if (enableSplashAd() && isSingleActivityInTask()) {
      showSplashAd();
    }
  }

  @Override
  public void onDestroy() {
    // Subscriptions are dropped before super.onDestroy, so no callback reaches a torn-down
    // activity.
    disposables.dispose();
    super.onDestroy();
    app.activity.result.ActivityResultManager.finishAll(this);

    IMMLeaks.fixInputMethodManagerLeaks(this);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Repeats the onCreate steps for an Intent delivered to the existing instance, and restarts
    // the usage timer from the new trace data.
    parseTraceSources(intent);

    handleClickNotification(intent);

    useTime = new UseTime(traceData, traceData.getRouteSource(), traceData.getRouteSource(), traceData.getRouteSource());
    BranchHelper.initSession(this);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Hands the answer on to the fragments, such as a web page whose download waits for storage.
    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
      fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onPause() {
    // Each pause closes the current usage span and reports it through StatsManager. onResume
    // starts the next span.
    super.onPause();
    if (useTime != null) {
      getClass().getSimpleName();
      useTime.onPause();
      StatsManager.getInstance().onTime(useTime);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (useTime != null) {
      useTime.onResume();
    }
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public void onSaveInstanceState(Bundle outState) {
    onStateNotSaved();
  }

  @Override
  public void onStart() {
    super.onStart();
    startTime = System.nanoTime();
    if (getIntent() != null && getIntent().getExtras() != null) {
      final Bundle extras = getIntent().getExtras();
      // The default is the field's current value, so an Intent without the key keeps it.
      backToHome = extras.getBoolean(EXTRA_BACK_TO_HOME, backToHome);
    }
    BranchHelper.initFromIntent(this);
  }

  @CallSuper
  @Override
  public void onBackPressed() {
    // Marks the fragment state as not saved before any back handling runs.
    onStateNotSaved();

    // 按键拦截
    if (backPressInterceptor != null) {
      // A true result consumes the press, and no further back handling happens.
      if (backPressInterceptor.intercept()) {
        return;
      }
    }
    if (backToHome) {
      // Builds the app's home deep link and opens it, then finishes this screen instead of popping
      // back.
      final Uri uri = new Uri.Builder()
              .scheme("evderen")
              .authority("com.torsalio.video")
              .path("home")
              .build();
      startActivity(new Intent(Intent.ACTION_VIEW, uri));
      finish();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Sets the back press interceptor, which gets a call before the default back behavior; set {@code null} to unset the interceptor.
   *
   * @param interceptor the interceptor instance
   */
  public void setBackPressInterceptor(final BackPressInterceptor interceptor) {
    backPressInterceptor = interceptor;
  }

  @Override
  public void startActivity(Intent intent) {
    // Changes the caller's Intent in place, adding the trace extras before it is sent.
    addTraceExtras(intent);
    super.startActivity(intent);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    // Adds the same trace extras for launches that expect a result.
    addTraceExtras(intent);
    super.startActivityForResult(intent, requestCode);
  }

  @NonNull
  @Override
  public SourceBean getTraceData() {
    return traceData;
  }

  @CallSuper
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each result goes to both result managers. A result with the login SDK's request code also
    // goes to the fragment tagged SilentLoginFragment, found by tag.
    app.activity.result.ActivityResultManager.dispatchActivityResult(this, requestCode, resultCode, data);
    ActivityResultManager.getInstance().onActivityResult(requestCode, resultCode, data);
    if (requestCode == LoginSdk.getInstance().getLoginConfig().getRequestCode()) {
      Fragment fragment = getSupportFragmentManager().findFragmentByTag("SilentLoginFragment");
      if (fragment != null) {
        fragment.onActivityResult(requestCode, resultCode, data);
      }
    }
  }


  /**
   * Implementations return true to swallow the back press.
   */
  public interface BackPressInterceptor {
    /**
     * Returns whether does the interceptor intercept current back press.
     */
    boolean intercept();
  }
}
