/*
 * Holds one process-wide instance that sends action reports, fetches news for push events, pulls
 * push messages from the server into a local database, and schedules a background worker for user
 * notices. pullMessages is the main path: it fetches a Firebase token through PushRegister and
 * requests messages. It then reports a PULL_ARRIVE action for every entry, inserts the showable
 * new ones under a lock, and reads all pending rows back from the database. Reports from both
 * pullMessages and reportMessage funnel into reportActions, which gzips a JSON array and sends it
 * without waiting for the result. checkAndPullUserNotice compares a stored timestamp with a
 * configured interval to decide whether to enqueue the notice worker.
 */
package app.push.repository;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.core.context.AppHolder;
import com.base.common.net.GzipUtil;
import app.prefs.PrefsUtil;
import app.util2.ValidationUtil;
import app.util2.DeviceUtil;
import app.util2.NetworkUtil;
import app.rx.AppSchedulers;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.modules.push.data.source.local.PushDatabase;
import com.torsalio.video.modules.push.data.source.remote.PushRemoteDataSource;
import com.torsalio.video.modules.push.pull.PullUserNoticeMsgWorker;
import app.account.common.AccountRepository;
import app.cache.ItemStateCache;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.model.news.ArticleListResponse;
import app.model.news.NewsArticle;
import push.pull.handler.PullProcessor;
import push.pull.handler.PullProcessorFactory;
import app.push.register.PushRegister;
import push.notify.util.PushReportUtils;
import push.event.PushEvent;
import push.pull.PullMessage;
import push.pull.response.PullResponse;
import app.support.SupportWrapper;
import app.stats.event.StatsManager;
import app.news.params.NewsExtra;
import app.news.params.NewsStatParams;
import app.trace.source.SourceBean;
import app.util.DeviceInfo;
import app.rx.RxHelper;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseDataProcessor;
import com.obvelia.stats.BaseStatsManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class PushRepository {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile PushRepository instance;
    private PushRemoteDataSource remoteDataSource;
    private PushDatabase database;
    private AccountRepository accountManager;
    /**
     * Starts at 1, and nextRequestId increments before reading, so the first id handed out is 2.
     */
    private AtomicInteger requestCounter = new AtomicInteger(1);

    private Disposable disposables;

    /**
     * Guards the check-then-insert step in pullMessages, so within this class two overlapping
     * pulls cannot both find a message absent and insert it twice.
     */
    private final Object lock = new Object();

    /**
     * 1000*60*60*24*15 = 1,296,000,000 ms, which still fits in an int (the limit is about 2.147
     * billion). It is subtracted from currentTimeMillis as a long to get the deletion cutoff.
     */
    private static final int FIFTEEN_DAYS_MILLIS = 1000 * 60 * 60 * 24 * 15;

    private static final String TAG = "PU@PushRepo";
    private static final String REFRESH_MSG = "REFRESH_MSG";
    /**
     * Serves both as the WorkManager tag and as the unique work name, so at most one notice-pull
     * request exists at a time.
     */
    private static final String PULL_USER_NOTICE_MSG = "PULL_USER_NOTICE_MSG";

    private PushRepository(PushRemoteDataSource pushRemoteDataSource,
                           PushDatabase database,
                           AccountRepository accountManager) {
        this.remoteDataSource = pushRemoteDataSource;
        this.database = database;
        this.accountManager = accountManager;
    }

    /**
     * Only the first call's arguments are used; every later call returns the existing instance and
     * ignores the arguments it is given.
     */
    public static PushRepository getInstance(PushRemoteDataSource pushRemoteDataSource,
                                             PushDatabase database,
                                             AccountRepository accountManager) {
        if (instance == null) {
            synchronized (PushRepository.class) {
                if (instance == null) {
                    instance = new PushRepository(pushRemoteDataSource, database, accountManager);
                }
            }
        }
        return instance;
    }

    public void reportActions(JSONArray array) {
        // A null or empty array sends nothing, so callers may pass an empty batch.
        if (array == null || array.size() == 0) {
            return;
        }
        // The array is serialized as JSON text and then gzipped, which is why the content type and
        // "gzip" encoding are passed alongside the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), array.toJSONString());
        remoteDataSource.reportAction("application/json",
                "gzip",
                accountManager.getAccountId(),
                GzipUtil.gzip(requestBody))
                .subscribeOn(AppSchedulers.io())
                .subscribe();
    }

    public Observable<NewsArticle> getRefreshNews(NewsFeedBean news,
                                                  @NonNull SourceBean sourceBean,
                                                  final int from) {
        NewsStatParams statParams = news.buildStatsParameter();
        JSONObject paramMap = null;
        // Without stats parameters an empty map is used, so the request still goes out carrying
        // only feedFrom. Example: from = 3 sends {"feedFrom":3}.
        if (statParams != null) {
            paramMap = statParams.buildParams(sourceBean);
        } else {
            paramMap = new JSONObject();
        }

        paramMap.put("feedFrom", from);
        return RxHelper.handleResult(remoteDataSource
                .getAudioRefreshNews(news.news().newsId, paramMap.getInnerMap())
                .subscribeOn(AppSchedulers.io()));
    }


    public synchronized int nextRequestId() {
        // Example: on a fresh instance the first call returns 2 and the second returns 3.
        return requestCounter.incrementAndGet();
    }

    public boolean hasPendingMessages() {
        // True when the DAO returns at least one pending row. This runs a database query on the
        // calling thread.
        return !database.pullMessageDao().getPendingMessages().isEmpty();
    }

    /**
     * 在本地是否有 Pull 所获取的数据
     */
    @WorkerThread
    public boolean hasStoredMessage(@NonNull final PullMessage pullMessage,
                                    final String title) {
        // A row with the same messageId counts as stored, whatever its status.
        return database.pullMessageDao().findByMessageId(pullMessage.messageId) != null;
    }

    /**
     * 将消息持久化
     */
    public void saveMessage(PullMessage pullMessage) {
        // Uses update rather than insert; new rows are inserted only in pullMessages.
        database.pullMessageDao().update(pullMessage);
    }

    public void reportMessage(PushEvent pushEvent, NewsExtra news) {
        // A null event sends nothing. Otherwise the report is sent without extra stats.
        if (pushEvent == null) {
            return;
        }
        reportMessageWithParams(pushEvent, news, null);
    }

    public void reportMessageWithParams(PushEvent pushEvent, NewsExtra news, JSONObject stats) {
        JSONObject paramMap =
                PushReportUtils.buildParams(pushEvent, news, stats);

        // A single report is wrapped in a one-element array so it shares the gzip path used for
        // batches.
        JSONArray array = new JSONArray();
        array.add(paramMap);

        reportActions(array);
    }

    /**
     * 通过接口获取资讯数据
     */
    public synchronized Single<List<NewsArticle>> fetchNews(final int eventId,
                                                          final String eventName,
                                                          final String eventUrl,
                                                          final int feedFrom) {
        // Starting from Single.just and flatMap delays building the request until subscription.
        // The country, account id and timestamp are therefore read at subscribe time on io, not
        // when fetchNews is called.
        return Single.just(true)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.io())
                .flatMap(new Function<Boolean, SingleSource<List<NewsArticle>>>() {
                    @Override
                    public SingleSource<List<NewsArticle>> apply(Boolean b) throws Exception {
                        CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();

                        return remoteDataSource
                                .getNews(
                                        accountManager.getAccountId(),
                                        DeviceInfo.getGadId(),
                                        DeviceUtil.getSimOperator(),
                                        DeviceInfo.getPackageName(),
                                        eventId,
                                        true,
                                        countryInfo != null ? countryInfo.countryCode : "",
                                        countryInfo != null ? countryInfo.language : "",
                                        true,
                                        eventName,
                                        eventUrl,
                                        DeviceInfo.getAndroidId(),
                                        System.currentTimeMillis(),
                                        feedFrom,
                                        DeviceInfo.getUuid(),
                                        ItemStateCache.toastText)
                                .subscribeOn(AppSchedulers.io())
                                .map(new ResponseDataProcessor<ArticleListResponse>())
                                .map(new Function<ArticleListResponse, List<NewsArticle>>() {
                                    @Override
                                    public List<NewsArticle> apply(ArticleListResponse articleListResponse) throws Exception {
                                        // The token from the response is kept in ItemStateCache
                                        // and sent as the last argument of the next getNews call,
                                        // so consecutive fetches are chained through it.
                                        ItemStateCache.setToastText(articleListResponse.token);
                                        return articleListResponse.articles;
                                    }
                                });
                    }
                });
    }

    public Observable<List<PullMessage>> pullMessages(final JSONObject pullReportParams) {

        if (pullReportParams != null) {
            pullReportParams.toJSONString();
        }

        // Logs "push_request" when subscribed, pulls with a freshly fetched token, stores
        // qualifying messages, and finally emits every stored pending message, not just the new
        // ones.
        return RxHelper.handleResult(Observable.just(true)
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs once per subscription, so each resubscription logs another
                        // push_request.
                        StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder().setEvent("push_request").build());
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<EvderenResponse<PullResponse>>>() {
                    @Override
                    public ObservableSource<EvderenResponse<PullResponse>> apply(Boolean b) throws Exception {

                        // Read once per subscription and captured for the token callback below.
                        final CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();

                        // A new token is always fetched here, unlike register, which can reuse a
                        // given one. A failed lookup still sends the request, with an empty token.
                        return PushRegister.fetchToken()
                                .observeOn(AppSchedulers.io())
                                .concatMap(new Function<String, ObservableSource<EvderenResponse<PullResponse>>>() {
                                    @Override
                                    public ObservableSource<EvderenResponse<PullResponse>> apply(String s) throws Exception {
                                        // Like the registration call, but the slot where register
                                        // passes the country code gets an empty string here, while
                                        // the language is still filled in.
                                        return remoteDataSource
                                                .pullMessage(
                                                        accountManager.getAccountId(),
                                                        s,
                                                        DeviceUtil.getSimOperator(),
                                                        DeviceInfo.getPackageName(),
                                                        DeviceInfo.getGadId(),
                                                        DeviceInfo.getAndroidId(),
                                                        "android",
                                                        7,
                                                        "",
                                                        countryInfo != null ? countryInfo.language : "",
                                                        DeviceUtil.getBrand(),
                                                        DeviceUtil.getModel(),
                                                        DeviceInfo.getOsVersion(),
                                                        DeviceUtil.getTimeZoneName(),
                                                        DeviceInfo.getUuid(),
                                                        pullReportParams
                                                );

                                    }
                                });
                    }
                }))
                .map(new Function<PullResponse, List<PullMessage>>() {
                    @Override
                    public List<PullMessage> apply(final PullResponse pullResponse) throws Exception {

                        // Storing happens under the lock, but the final read of pending messages
                        // happens after the lock is released.
                        synchronized (lock) {
                            // A null or empty message list stores nothing and logs push_response
                            // with result 0.
                            if (ValidationUtil.isCollectionNotEmpty(pullResponse.messages)) {
                                int size = pullResponse.messages.size();
                                JSONArray pullArray = new JSONArray();
                                for (final PullMessage pullMessage : pullResponse.messages) {
                                    if (pullMessage == null) {
                                        // A null entry is still reported as an arrival, with base
                                        // parameters only, so the report count matches the message
                                        // count.
                                        JSONObject reportParams = PushReportUtils
                                                .buildBaseParams(PushEvent.PULL_ARRIVE,
                                                        NewsExtra.fromTrack(null));
                                        pullArray.add(reportParams);
                                    } else {
                                        JSONObject baseExtParams = new JSONObject();
                                        baseExtParams.put("pull_id", pullMessage.messageId);
                                        baseExtParams.put("type", pullMessage.messageType);
                                        String logdata = pullMessage.toString();
                                        // The processor is chosen by messageType. With no
                                        // processor the message is reported as unknown but never
                                        // stored.
                                        PullProcessor processor =
                                                PullProcessorFactory.getProcessor(pullMessage.messageType);

                                        final String title;
                                        if (processor == null) {
                                            title = "unknown push message ==> " + pullMessage;
                                            JSONObject reportParams = PushReportUtils
                                                    .buildParams(PushEvent.PULL_ARRIVE,
                                                            NewsExtra.fromTrack(null),
                                                            baseExtParams);
                                            pullArray.add(reportParams);
                                        } else {
                                            processor.getProcessorName();
                                            JSONObject reportParams = PushReportUtils
                                                    .buildParams(PushEvent.PULL_ARRIVE,
                                                            NewsExtra.fromTrack(
                                                                    processor.getParams(pullMessage)
                                                            ),
                                                            baseExtParams);
                                            pullArray.add(reportParams);


                                            // All three tests must pass for a message to be
                                            // stored. Example: a message that is not expired, that
                                            // canShow accepts and that is not yet in the database
                                            // is inserted. An expired or already stored one is
                                            // only reported.
                                            final boolean isExpired = pullMessage.isExpired();
                                            final boolean isShowable = processor.canShow(pullMessage);
                                            final boolean isExisted =
                                                    hasStoredMessage(pullMessage,
                                                            processor.getTitle(pullMessage));

                                            if (!isExpired && isShowable && !isExisted) {
                                                // The processor's title is saved in extraId before
                                                // the insert, so it is available later from the
                                                // stored row.
                                                pullMessage.extraId = processor.getTitle(pullMessage);
                                                database.pullMessageDao().insert(pullMessage);
                                                // Pruning follows each insert, removing rows older
                                                // than now minus 1,296,000,000 ms. A response with
                                                // no new messages prunes nothing.
                                                database.pullMessageDao().deleteOlderThan(System.currentTimeMillis() - FIFTEEN_DAYS_MILLIS);
                                            }
                                        }

                                    }
                                }
                                // One batched report per response, holding one entry for every
                                // message, including null and unknown ones.
                                reportActions(pullArray);
                                // push_response_result is the raw message count, including null
                                // and unknown entries, not the number stored.
                                StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder().setEvent("push_response").addParams("push_response_result", pullResponse.messages.size()).build());
                            } else {
                                StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder().setEvent("push_response").addParams("push_response_result", 0).build());
                            }
                        }
                        // This runs outside the lock and returns every stored message still
                        // pending (status 0), even when the response was empty.
                        return database.pullMessageDao().getPendingMessages();
                    }
                });
    }

    public void setPushEnabled(final boolean enabled) {
        // Writes the flag straight to the DAO on the calling thread.
        database.pullMessageDao().setNewsBarEnabled(enabled);
    }

    public synchronized void enqueuePullUserNoticeWork() {
        final OneTimeWorkRequest pullWork =
                new OneTimeWorkRequest.Builder(PullUserNoticeMsgWorker.class)
                        .addTag(PULL_USER_NOTICE_MSG)
                        .build();

        pullWork.getId().toString();
        // With REPLACE, any pending or running work under the same unique name is cancelled and
        // replaced by this request.
        WorkManager.getInstance(AppHolder.getApplication())
                .enqueueUniqueWork(PULL_USER_NOTICE_MSG, ExistingWorkPolicy.REPLACE, pullWork);
    }

    public Observable<Boolean> checkAndPullUserNotice() {
        // Emits true after the check whether or not work was enqueued; only an exception turns the
        // result into false.
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {

                final long timestamp = System.nanoTime();
                final long previousTimestamp =
                        PrefsUtil.getLong2("eagle_SharedPreferences_file",
                                "last_pull_notice_time",
                                0L);

                final long config =
                        SupportWrapper.getInsideConfig().noticeDuration;

                // Both values are System.nanoTime readings converted to minutes. With
                // noticeDuration = 30, a stored 20 min and now 40 min, the pull is skipped
                // because 40 > 30 and 40 - 20 = 20 < 30. At now 60 min the difference is 40, so
                // the else branch runs.
                if (TimeUnit.NANOSECONDS.toMinutes(timestamp) > config &&
                        TimeUnit.NANOSECONDS.toMinutes(timestamp - previousTimestamp) < config) {
                    // A stored value greater than now can only come from an earlier nanoTime
                    // origin, such as a previous process. Resetting it to now keeps later
                    // differences non-negative. Inside this branch, any other case leaves the
                    // stored time unchanged.
                    if (previousTimestamp > timestamp) {
                        PrefsUtil.putLong("eagle_SharedPreferences_file",
                                "last_pull_notice_time",
                                timestamp);
                    }
                } else if (NetworkUtil.isNetworkConnected()) {
                    /**
                     * Enqueue the work only while the network is connected.
                     */
                    PrefsUtil.putLong("eagle_SharedPreferences_file",
                            "last_pull_notice_time",
                            timestamp);
                    // The timestamp is saved before enqueueing, so the interval counts from this
                    // request and not from when the worker finishes. Offline, nothing is saved,
                    // and the next call tries again.
                    enqueuePullUserNoticeWork();
                }

                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(AppSchedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        // Any exception thrown during the check becomes false instead of ending
                        // the stream with an error.
                        return false;
                    }
                });

    }

}
