/*
 * Keeps a periodic WorkManager job alive and pulls push messages from the repository, handing each
 * one to a processor chosen by its type. startPullPushMessage cancels work tagged PULL_PUSH_MSG,
 * then enqueues the unique ALIVE_WORKER job when none exists or a finished one is found.
 * pullPushMessages checks the network once. Online, checkPullInterval decides whether
 * processPushMessages runs; offline, checkOfflinePullTime runs, but its result does not change the
 * outcome. Both gates read PushConfig through loadPullConfig and keep System.nanoTime readings in
 * the "eagle_SharedPreferences_file" preferences. Each chain ends in onErrorReturn, so subscribers
 * get a fallback value instead of an error.
 */
package app.push.notice;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.torsalio.video.modules.push.pull.AliveWorker;
import com.obvelia.stats.BaseStatsManager;

import app.config.model.PushConfig;
import app.core.context.AppHolder;
import app.prefs.PrefsUtil;
import app.stats.event.StatsManager;
import app.cache.ItemStateCache;
import app.support.SupportWrapper;
import app.util2.NetworkUtil;
import app.util2.ValidationUtil;
import push.pull.PullMessage;
import push.pull.handler.PullProcessor;
import push.pull.handler.PullProcessorFactory;

import app.rx.AppSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Has no mutable fields; the state its methods rely on lives in WorkManager and in shared
 * preferences.
 */
public class PullPushManager {

    /**
     * Concatenates PushConstants.TAG_PREFIX with "MG", giving "PU@MG".
     */
    private static final String PUSH_TAG_PREFIX = PushConstants.TAG_PREFIX + "MG";
    /**
     * work拉取消息tag
     */
    private static final String PULL_TASK_TAG = "PULL_PUSH_MSG";

    /**
     * Alive worker tag
     */
    private static final String ALIVE_WORKER_TAG = "ALIVE_WORKER";

    /**
     * 开始拉取推送
     */
    public static Observable<Boolean> startPullPushMessage() {
        // cancelWorkByName emits TRUE both on success and on error, so the concatMap below always
        // runs and its Boolean argument carries no information.
        return cancelWorkByName(PULL_TASK_TAG)
                .subscribeOn(AppSchedulers.io())
                .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        // ALIVE_WORKER_TAG is looked up as a unique work name, the same name
                        // enqueueAliveWorker registers. get() blocks this io thread until
                        // WorkManager answers, and an interrupted or failed lookup ends in
                        // onErrorReturn with FALSE.
                        final List<WorkInfo> workInfoList =
                                WorkManager.getInstance(AppHolder.getAppContext())
                                        .getWorkInfosForUniqueWork(ALIVE_WORKER_TAG).get();
                        if (ValidationUtil.isCollectionEmpty(workInfoList)) {
                            return enqueueAliveWorker();
                        }
                        boolean flag = false;
                        // One finished entry is enough to re-enqueue: SUCCEEDED, FAILED or
                        // CANCELLED count as finished, while ENQUEUED, RUNNING or BLOCKED do not.
                        // Example: [ENQUEUED] emits TRUE and leaves the job as is; [CANCELLED]
                        // calls enqueueAliveWorker, whose REPLACE policy swaps in a new request.
                        for (WorkInfo workInfo : workInfoList) {
                            workInfo.toString();
                            workInfo.getRunAttemptCount();
                            if (workInfo.getState().isFinished()) {
                                flag = true;
                                break;
                            }
                        }
                        if (flag) {
                            return enqueueAliveWorker();
                        }
                        // No entry has finished, so the live job stays and no new request is
                        // built.
                        return Observable.just(Boolean.TRUE);
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        // A failed lookup, or anything else thrown in this chain, is reported to
                        // the subscriber as FALSE.
                        return Boolean.FALSE;
                    }
                });
    }

    /**
     * Cancels by tag only when a unique-work lookup under the same string returns entries, so work
     * that carries the tag but was not enqueued under that unique name is left alone. A null or
     * empty tag skips both calls. TRUE is emitted in every case, including errors, so callers
     * cannot tell whether anything was cancelled.
     */
    private static Observable<Boolean> cancelWorkByName(@Nullable final String tag) {
        return Observable.just(tag == null ? "" : tag)
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        // TextUtils.isEmpty short-circuits before the blocking get(), which waits
                        // on this thread for WorkManager's answer.
                        if (!TextUtils.isEmpty(s) && ValidationUtil
                                .isCollectionNotEmpty(
                                        WorkManager.getInstance(AppHolder.getAppContext())
                                                .getWorkInfosForUniqueWork(s)
                                                .get())) {
                            WorkManager.getInstance(AppHolder.getAppContext())
                                    .cancelAllWorkByTag(s);
                        }
                        return Boolean.TRUE;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        return Boolean.TRUE;
                    }
                });
    }

    private static Observable<Boolean> enqueueAliveWorker() {
        // The request is built and enqueued at subscription time, not when this method is called,
        // so nothing is scheduled until the Observable is subscribed.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // A period of 15 minutes (900000 ms), the shortest interval WorkManager allows for
                // periodic work. The tag and the unique name share ALIVE_WORKER_TAG, which is the
                // name startPullPushMessage queries.
                final PeriodicWorkRequest request =
                        new PeriodicWorkRequest.Builder(AliveWorker.class,
                                TimeUnit.MINUTES.toMillis(15), TimeUnit.MILLISECONDS)
                                .addTag(ALIVE_WORKER_TAG)
                                .build();
                request.getId().toString();
                // REPLACE cancels any work already under this unique name before enqueuing the new
                // request. The returned Operation is not awaited, so TRUE means the request was
                // handed to WorkManager, not that it is scheduled.
                WorkManager.getInstance(AppHolder.getAppContext())
                        .enqueueUniquePeriodicWork(ALIVE_WORKER_TAG, ExistingPeriodicWorkPolicy.REPLACE, request);
                emitter.onNext(Boolean.TRUE);
                emitter.onComplete();
            }
        })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        // An exception from the builder or from enqueueing becomes FALSE.
                        return Boolean.FALSE;
                    }
                });
    }

    /**
     * 拉取消息并交给对应的处理器展示
     */
    private static Observable<Boolean> processPushMessages() {

        // pullMessages(null) runs on the io scheduler. PushRepositoryProvider is asked for the
        // repository here and again for each message that gets saved.
        return PushRepositoryProvider.getPushRepository().pullMessages(null)
                .subscribeOn(AppSchedulers.io())
                .map(new Function<List<PullMessage>, Boolean>() {
                    @Override
                    public Boolean apply(List<PullMessage> pullMessages) throws Exception {
                        pullMessages.size();
                        // An empty list skips the loop and still emits TRUE, so TRUE does not
                        // imply that anything was shown.
                        if (ValidationUtil.isCollectionNotEmpty(pullMessages)) {
                            for (PullMessage pullMessage : pullMessages) {
                                // A null processor means messageType has no handler.
                                final PullProcessor pullProcessor = PullProcessorFactory
                                        .getProcessor(pullMessage.messageType);
                                // Status 1, equal to PushConstants.PushFlag.STATE_ONE, is saved
                                // before show runs, so a message stays marked even when show
                                // throws.
                                if (pullProcessor != null) {
                                    /** 收到之后就去修改本地数据库的show状态 */
                                    pullMessage.status = 1;
                                    //保存显示后的状态
                                    PushRepositoryProvider.getPushRepository().saveMessage(pullMessage);
                                    // An exception from saveMessage or show stops the loop and
                                    // leaves the remaining messages unprocessed. After the stats
                                    // event below, it turns the result into FALSE.
                                    pullProcessor.show(AppHolder.getLegacyApplication(), pullMessage);
                                } else {
                                    // Messages without a processor are neither saved nor shown,
                                    // and their status is left unchanged.
                                    String unknownMessage = "unknown push message ==> " + pullMessage;
                                }
                            }
                        }
                        return Boolean.TRUE;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // doOnError runs before onErrorReturn, so every failure records a
                        // "push_response" event with push_response_result -1 before the FALSE
                        // below.
                        StatsManager.getInstance()
                                .onEvent(new BaseStatsManager.EventBean.Builder()
                                        .setEvent("push_response")
                                        .addParams("push_response_result", -1)
                                        .build());
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        throwable.getMessage();
                        return Boolean.FALSE;
                    }
                });
    }


    public static Observable<Boolean> pullPushMessages(final boolean forcePull) {
        // NetworkUtil.isNetworkConnected() is evaluated when pullPushMessages is called, on the
        // caller's thread, not at subscription. subscribeOn does not move it, and resubscribing
        // reuses the same answer.
        return Observable.just(NetworkUtil.isNetworkConnected())
                .subscribeOn(AppSchedulers.io())
                .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean hasNetwork) throws Exception {
                        // Online, TRUE comes back whether the pull ran or the gate refused. FALSE
                        // appears only when processPushMessages fails or this chain throws.
                        if (hasNetwork) {
                            return PullPushManager.checkPullInterval(forcePull)
                                    .doOnNext(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                        }
                                    })
                                    .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                                        @Override
                                        public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                return PullPushManager.processPushMessages();
                                            }
                                            return Observable.just(Boolean.TRUE);
                                        }
                                    });
                        }
                        // Offline, both branches emit TRUE, so checkOfflinePullTime affects later
                        // calls only through the preferences it writes.
                        return PullPushManager.checkOfflinePullTime()
                                .doOnNext(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                    }
                                })
                                .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                                    @Override
                                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            return Observable.just(Boolean.TRUE);
                                        }
                                        return Observable.just(Boolean.TRUE);
                                    }
                                });
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        throwable.getMessage();
                        // Errors anywhere above this point end as FALSE.
                        return Boolean.FALSE;
                    }
                });
    }



    /**
     * 获取push配置
     */
    private static Observable<PushConfig> loadPullConfig() {
        // Reads the config at subscription on the io scheduler. A null from getInsideConfig makes
        // the RxJava 2 emitter signal a NullPointerException, which, like any thrown error, is
        // replaced by a new default PushConfig.
        return Observable.<PushConfig>create(new ObservableOnSubscribe<PushConfig>() {
            @Override
            public void subscribe(ObservableEmitter<PushConfig> e) throws Exception {
                e.onNext(SupportWrapper.getInsideConfig());
                e.onComplete();
            }
        })
                .subscribeOn(AppSchedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                })
                .onErrorReturn(new Function<Throwable, PushConfig>() {
                    @Override
                    public PushConfig apply(Throwable throwable) throws Exception {
                        return new PushConfig();
                    }
                });
    }

    /**
     * 无网络时检查距上次离线拉取是否已超过配置的间隔
     */
    private static Observable<Boolean> checkOfflinePullTime() {
        // Each passing subscription rewrites last_offline_pull_time, so two calls in quick
        // succession pass the first and refuse the second whenever offlineDuration is above 0.
        return PullPushManager.loadPullConfig()
                .map(new Function<PushConfig, Boolean>() {
                    @Override
                    public Boolean apply(PushConfig pushConfig) throws Exception {
                        // While ItemStateCache.isVisible is false, the check refuses without
                        // reading or writing preferences, so the stored time does not advance.
                        if (!ItemStateCache.isVisible) {
                            return Boolean.FALSE;
                        }
                        // Times are System.nanoTime readings converted to minutes, so
                        // offlineDuration is compared as minutes.
                        final long nanoTime = System.nanoTime();
                        // Defaults to 0 when nothing is stored. first_offline_pull defaults to
                        // false, so that 0 is never compared.
                        final long lastOfflineTime = PrefsUtil
                                .getLong2("eagle_SharedPreferences_file",
                                        "last_offline_pull_time", 0L);
                        final boolean firstOfflinePull = PrefsUtil
                                .getBoolean2("eagle_SharedPreferences_file",
                                        "first_offline_pull", false);
                        // toMinutes truncates, so 59 minutes 59 seconds counts as 59 and still
                        // falls short of an offlineDuration of 60.
                        final long offlineInterval = TimeUnit.NANOSECONDS.toMinutes(nanoTime - lastOfflineTime);
                        // Until first_offline_pull is set, the interval is ignored and the first
                        // call passes. Example: offlineDuration 60, stored time 100 min, now
                        // 130 min gives an interval of 30, which is below 60, so the result is
                        // FALSE.
                        // A stored time later than the current reading (after a reboot) also
                        // passes, so the stored time restarts from this boot.
                        if (firstOfflinePull && nanoTime >= lastOfflineTime
                                && offlineInterval < pushConfig.offlineDuration) {
                            return Boolean.FALSE;
                        }
                        final long configOfflineInterval = pushConfig.offlineDuration;
                        // Passing stamps the current reading and sets first_offline_pull, so every
                        // later call is measured against this moment.
                        PrefsUtil
                                .putLong("eagle_SharedPreferences_file",
                                        "last_offline_pull_time", nanoTime);
                        PrefsUtil.putBoolean("eagle_SharedPreferences_file",
                                "first_offline_pull", true);

                        return Boolean.TRUE;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        return Boolean.FALSE;
                    }
                });
    }

    /**
     * 强制拉取或距上次拉取已超过配置的间隔时返回 true
     */
    private static Observable<Boolean> checkPullInterval(final boolean forcePull) {
        // forcePull returns TRUE without loading the config or writing last_pull_time, so a forced
        // pull does not restart the interval.
        return Observable.just(forcePull)
                .subscribeOn(AppSchedulers.io())
                .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            return Observable.just(Boolean.TRUE);
                        }
                        return PullPushManager.loadPullConfig()
                                .map(new Function<PushConfig, Boolean>() {
                                    @Override
                                    public Boolean apply(PushConfig pushConfig) throws Exception {
                                        // Both times are System.nanoTime readings, and
                                        // duration is compared in minutes.
                                        final long nanoTime = System.nanoTime();
                                        // A missing value defaults to 0, so the elapsed time
                                        // becomes the whole current reading in minutes.
                                        final long pullTime = PrefsUtil
                                                .getLong2("eagle_SharedPreferences_file",
                                                        "last_pull_time", 0L);
                                        final long currentInterval =
                                                TimeUnit.NANOSECONDS.toMinutes(nanoTime - pullTime);
                                        // The gate stays shut only when the reading itself exceeds
                                        // duration minutes and fewer than duration minutes
                                        // have passed since last_pull_time. Example: duration
                                        // 30, reading 500 min, stored 480 min gives 20, which is
                                        // below 30, so FALSE. With a stored 0 and a reading of
                                        // 500, the elapsed 500 is at least 30, so the first call
                                        // passes.
                                        if (TimeUnit.NANOSECONDS.toMinutes(nanoTime)
                                                > pushConfig.duration && currentInterval < pushConfig.duration) {
                                            // A stored time ahead of the current reading gives a
                                            // negative interval, which is below duration. Example:
                                            // stored 900 min, reading 500, duration 30 gives an
                                            // interval of -400, so FALSE and last_pull_time
                                            // becomes 500. The next check then measures from 500
                                            // instead of staying shut until the reading reaches
                                            // 930.
                                            if (pullTime > nanoTime) {
                                                PrefsUtil
                                                        .putLong("eagle_SharedPreferences_file",
                                                                "last_pull_time", nanoTime);
                                            }
                                            return Boolean.FALSE;
                                        }
                                        // Passing stamps the current reading, so the next unforced
                                        // call waits duration minutes from now.
                                        PrefsUtil.putLong("eagle_SharedPreferences_file",
                                                "last_pull_time", nanoTime);
                                        return Boolean.TRUE;
                                    }
                                })
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        throwable.getMessage();
                                    }
                                })
                                .onErrorReturn(new Function<Throwable, Boolean>() {
                                    @Override
                                    public Boolean apply(Throwable throwable) throws Exception {
                                        // A failure while loading or comparing becomes FALSE,
                                        // which pullPushMessages treats as not due and skips the
                                        // pull.
                                        return Boolean.FALSE;
                                    }
                                });
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.getMessage();
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        // The outer chain falls back to FALSE as well, with the same effect on
                        // pullPushMessages.
                        return Boolean.FALSE;
                    }
                });
    }

}
