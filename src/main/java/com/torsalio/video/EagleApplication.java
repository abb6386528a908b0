/*
 * Sets up the app's process: every process registers this object for activity callbacks and a
 * process-lifecycle observer, but secondary processes only initialize Firebase and a per-process
 * WebView directory before returning. The main process starts a HandlerThread that backs
 * workHandler, reports an app-start event carrying the messaging token, and initializes the SDKs.
 * Activity callbacks share counters in ItemStateCache: requestCounter brackets a session's UseTime
 * from first creation to last destruction, and idCounter counts started activities. The hasResumed
 * and paused flags, with a delayed check posted on workHandler, detect leaving the foreground;
 * workHandler is assigned only in the main-process branch of onCreate.
 */
package com.torsalio.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Configuration;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.modules.advertising.AppOpenManager;
import com.obvelia.stats.BaseStatsManager;
import com.obvelia.stats.common.UseTime;

import com.google.firebase.iid.InstanceIdResult;
import app.trace.source.SourceBean;
import video.event.AppBackgroundEvent;
import video.event.AppForegroundEvent;
import app.alive.sync.SyncHelper;
import app.alive.work.EventWorkHandler;
import app.account.AccountFactory;
import app.config.AppConfig;
import app.config.client.RemoteConfigClient;
import app.cache.ItemStateCache;
import app.stats.event.StatsManager;
import app.report.event.UserActionEvents;
import app.util.DeviceInfo;
import app.core.context.AppHolder;
import app.debug.StethoHelper;
import app.log.AppLogger;
import app.prefs.PrefsUtil;
import app.util2.AppUtil;
import app.util2.AudioFocusUtil;
import app.util2.DeviceUtil;
import app.util2.NetworkUtil;
import app.rx.AppSchedulers;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class EagleApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, Configuration.Provider {

  static {
    // Runs at class load, before onCreate, which disables logging again.
    AppLogger.setEnabled(false);
  }

  public static final String TAG = "EagleApplication";
  private static AppOpenManager appOpenManager;
  /**
   * An activity switch pauses the old activity before resuming the new one, so a resume within
   * this window cancels background detection.
   */
  private static final long PAUSE_DELAY_MS = 600L;
  /**
   * Created unstarted here; only the main-process branch of onCreate starts it.
   */
  private final HandlerThread handlerThread;
  private EventWorkHandler workHandler;
  private UseTime useTime;

  /**
   * Both flags are written on the main thread and read by the delayed runnable on the handler
   * thread, hence volatile.
   */
  private volatile boolean hasResumed = false;
  private volatile boolean paused = true;

  /**
   * Sends application_create only when the token differs from the stored one, then stores it; an
   * unchanged token sends nothing, an empty token sends "N/A" and a failed lookup sends "GET
   * FAILED", both on every launch.
   */
  private void reportFirebaseToken() {
    // The stream runs on the background scheduler and completes only from the listener callback.
    Observable.create(new ObservableOnSubscribe<Boolean>() {
          @Override
          public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
            // The empty default makes the first non-empty token count as new.
            final String lastToken = PrefsUtil.getString("token", "token", "");

            FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                  @Override
                  public void onComplete(@NonNull Task<InstanceIdResult> task) {
                    final BaseStatsManager.EventBean.Builder builder = new BaseStatsManager.EventBean.Builder()
                        .setEvent("application_create")
                        .addParams("network_type", NetworkUtil.getNetworkType())
                        .addParams("gaid", DeviceInfo.getGadId())
                        .addParams("android_id", DeviceInfo.getAndroidId());
                    if (task.isSuccessful() && task.getResult() != null) {
                      final String oneToken = task.getResult().getToken();

                      if (!TextUtils.isEmpty(oneToken)) {
                        if (!TextUtils.isEmpty(lastToken) && TextUtils.equals(oneToken, lastToken)) {
                        } else {
                          // Long tokens are split across two params
                          if (oneToken.length() > 90) {
                            // A 152-character token gives firebaseToken1 of 90 characters and
                            // firebaseToken2 of the remaining 62.
                            builder.addParams("firebaseToken1", oneToken.substring(0, 90));
                            builder.addParams("firebaseToken2", oneToken.substring(90));
                          } else {
                            builder.addParams("firebaseToken1", oneToken);
                          }

                          StatsManager.getInstance().onEvent(builder.build());
                          // Stored after the event is handed off, so the next launch with this
                          // token skips reporting.
                          PrefsUtil.putString("token", "token", oneToken);
                        }
                      } else {
                        builder.addParams("firebaseToken1", "N/A");
                        StatsManager.getInstance().onEvent(builder.build());
                      }
                    } else {
                      builder.addParams("firebaseToken1", "GET FAILED");
                      StatsManager.getInstance().onEvent(builder.build());
                    }

                    // If the callback doesn't arrive within ten seconds, the timeout ends the
                    // stream with an error; subscribe() has no error consumer, so RxJava passes it
                    // to the global handler that onCreate installs before calling this.
                    emitter.onComplete();
                  }
                });
          }
        })
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
          }
        })
        .timeout(10, TimeUnit.SECONDS)
        .subscribeOn(AppSchedulers.background())
        .subscribe();
  }

  /**
   * RxJava's default handler forwards undeliverable errors to the thread's uncaught-exception
   * handler; this replacement drops them.
   */
  private void installRxErrorHandler() {
    RxJavaPlugins.setErrorHandler(e -> {
      if (e != null) {
        e.getMessage();
      }
    });
  }

  public EagleApplication() {
    handlerThread = new HandlerThread("MainWorkServiceHandlerThread");
  }

  @NonNull
  @Override
  public Configuration getWorkManagerConfiguration() {
    // WorkManager uses this on-demand configuration; level 4 equals android.util.Log.INFO.
    return new Configuration.Builder()
        .setDefaultProcessName("com.torsalio.video")
        .setMinimumLoggingLevel(4)
        .build();
  }

  /**
   * Null until the main-process branch of onCreate runs, and stays null in other processes.
   */
  @Nullable
  public EventWorkHandler getWorkHandler() {
    return workHandler;
  }


  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    if (DeviceInfo.isEmulator(activity)) {
      Toast.makeText(activity.getApplicationContext(), "Meow Warning: App is running on emulator.", Toast.LENGTH_SHORT).show();
    }
    if (DeviceInfo.isRooted(activity)) {
      Toast.makeText(activity.getApplicationContext(), "Meow Warning: Your devices is rooted!", Toast.LENGTH_LONG).show();
    }
    // getAndIncrement returns the old value, so only the 0-to-1 transition starts a session.
    if (ItemStateCache.requestCounter.getAndIncrement() == 0) {
      ItemStateCache.lastUpdateTime = System.currentTimeMillis();

      String source = resolveSource(activity.getIntent());
      SourceBean sourceBean = new SourceBean();
      sourceBean.setAppSource(source);
      useTime = new UseTime(sourceBean, "z0", "z0", "z0");
      useTime.onResume();
      UserActionEvents.reportAppStart(source);
    }
  }


  @Override
  public void onActivityDestroyed(Activity activity) {
    // The 1-to-0 transition ends the session: config is refreshed, the UseTime is closed and
    // reported, and StatsManager is told the app may exit.
    if (ItemStateCache.requestCounter.decrementAndGet() == 0) {
      RemoteConfigClient.getInstance().fetchAndActivate();
      ItemStateCache.lastUpdateTime = 0;
      AudioFocusUtil.abandonAudioFocus2(this);
      if (useTime != null) {
        useTime.onPause();
        StatsManager.getInstance().onTime(useTime);
      }
      StatsManager.getInstance().notifyAppMaybeExit();
    }
  }

  @NonNull
  private String resolveSource(Intent intent) {
    if (intent == null) {
      return "other";
    }
    if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
      return "launcher";
    }

    String source = intent.getStringExtra("source");
    if (!TextUtils.isEmpty(source)) {
      return source;
    }

    return "other";
  }

  /**
   * Example: A pauses at 0 ms and B resumes at 200 ms, so at 600 ms paused is false and nothing
   * happens; if nothing resumes, hasResumed is cleared and ItemStateCache.isVisible becomes true.
   */
  @Override
  public void onActivityPaused(Activity activity) {
    paused = true;

    // Still paused after the delay means the app went to the background
    workHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (hasResumed && paused) {
          hasResumed = false;
          ItemStateCache.isVisible = true;
        }
      }
    }, PAUSE_DELAY_MS);
  }


  @Override
  public void onActivityResumed(Activity activity) {
    // Recorded on both start and resume so the holder follows the activity in front.
    AppHolder.setCurrentActivity(activity);
    if (activity instanceof BaseActivity) {
      activity.getClass().getSimpleName();
      // Only BaseActivity subclasses update isLocked; other activities leave the previous value.
      ItemStateCache.isLocked = ((BaseActivity) activity).isCustomStatusBar();
    }
    paused = false;
    // True on the first resume after launch, or after the delayed pause check has cleared
    // hasResumed.
    boolean wasBackground = !hasResumed;
    hasResumed = true;
    if (wasBackground) {
      ItemStateCache.isVisible = false;
    }
  }


  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    AppHolder.setCurrentActivity(activity);
    // After incrementing, the count is positive whenever it was not negative, so periodic sync is
    // requested on activity starts in normal sequences.
    if (ItemStateCache.idCounter.incrementAndGet() > 0) {
      SyncHelper.requestPeriodicSync();
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // Clears the current activity only when the last started activity stops.
    if (ItemStateCache.idCounter.decrementAndGet() == 0) {
      AppHolder.setCurrentActivity(null);
    }
  }

  @SuppressLint("CheckResult")
  @Override
  public void onCreate() {
    // The logging switch, app holder, Rx handler and both lifecycle registrations happen in every
    // process, before the process check.
    super.onCreate();

    AppLogger.setEnabled(false);
    AppHolder.setApplication(this);
    installRxErrorHandler();
    registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());

    // Secondary processes stop after this branch, so they never start the handler thread or SDKs.
    if (!AppUtil.isMainProcess(this)) {
      com.google.firebase.FirebaseApp.initializeApp(this);

      String processName = AppUtil.getCurrentProcessName(this);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        if (processName != null) {
          // From API 28 one WebView data directory cannot serve several processes, so each process
          // takes its own name as suffix.
          WebView.setDataDirectorySuffix(processName);
        }
      }

      return;
    }

    // Where no FirebaseInitProvider has run, the default app is made here from the
    // google-services resources; where it has, this returns that app.
    com.google.firebase.FirebaseApp.initializeApp(this);
    // The thread must be started first, because getLooper() returns null for a thread that is not
    // alive.
    handlerThread.start();
    workHandler = new EventWorkHandler(handlerThread.getLooper());

    // Runs after installRxErrorHandler, so its timeout error reaches the replacement handler.
    reportFirebaseToken();
    initHook();
    AccountFactory.getAccountManager().stopPolling();
    Twitter.initialize(new TwitterConfig.Builder(this)
        .twitterAuthConfig(new TwitterAuthConfig(appKey, appSecret))
        .debug(false)
        .build());

    StethoHelper.init(this);
    appOpenManager = new AppOpenManager(this);

    FirebaseMessaging.getInstance().subscribeToTopic("Meow");

    // Branch is set up only when DeviceInfo.isGooglePlay() is true, with the channel attached to
    // its request metadata.
    if (DeviceInfo.isGooglePlay()) {
      io.branch.referral.Branch.enableLogging();
      io.branch.referral.Branch.enableTestMode();
      io.branch.referral.Branch.getAutoInstance(this);
      io.branch.referral.Branch.getInstance().setRequestMetadata(AppConfig.CHANNEL_KEY, DeviceInfo.getChannel());

    }

    DeviceInfo.setUserProperties(this);
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
  }

  private void initHook() {
  }

  private final String appKey = "YOUR_CONSUMER_KEY";
  private final String appSecret = "YOUR_CONSUMER_SECRET";
  /**
   * Application observer
   */
  public static class ApplicationObserver implements DefaultLifecycleObserver {
    /**
     * Private, yet onCreate can construct it because the enclosing class may access a nested
     * class's private members.
     */
    private ApplicationObserver() {
    }

    /**
     * Process lifecycle pause follows the last activity pausing; it posts the background event and
     * flushes both stats queues.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
      org.greenrobot.eventbus.EventBus.getDefault().post(new AppBackgroundEvent());
      StatsManager.getInstance().notifyReportCacheEvents();
      StatsManager.getInstance().notifyReportEvents();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
      // Unlike onPause, only the cached queue is notified here, with the argument 10000.
      org.greenrobot.eventbus.EventBus.getDefault().post(new AppForegroundEvent());
      StatsManager.getInstance().notifyReportCacheEvents(10000);
    }
  }
}
