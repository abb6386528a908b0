/*
 * Collects analytics events and usage-time records from any thread and hands them to one
 * background HandlerThread, where EventHandler sorts them into in-memory queues and uploads them
 * in batches. onEvent goes to the subclass's reportFirebase after filtering. onEventRecNew and the
 * deprecated onEventRec queue JSON objects that are sent when a queue reaches ten items, when a
 * priority above NORMAL arrives, or when a 60-second timer fires. onTime queues UseTime copies
 * that are sent every 20 seconds or once more than ten are waiting. Batches that cannot be sent,
 * and the JSON queues drained by notifyAppMaybeExit, are stored in ReportDatabase tagged 0 for the
 * old API or 1 for the new one, and notifyReportCacheEvents uploads stored rows one at a time,
 * deleting each after success.
 */
package com.obvelia.stats;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.core.context.AppHolder;
import app.net.BaseApiClient;
import app.util2.NetworkUtil;
import app.util2.ValidationUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obvelia.stats.api.IOldReportApiHelper;
import com.obvelia.stats.api.ReportApiHelper;
import com.obvelia.stats.common.FilterEventsConfig;
import com.obvelia.stats.common.ReportEventData;
import com.obvelia.stats.common.ReportSchedulers;
import com.obvelia.stats.common.UseTime;
import com.obvelia.stats.local.bean.ReportBean;
import com.obvelia.stats.local.db.ReportDatabase;
import com.obvelia.stats.params.StatsParamsUtils;

import com.google.common.base.Preconditions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Subclasses supply the filter config, the device id written into each event as "dpid", and the
 * Firebase sender; the constructor starts the worker thread, so each instance owns its own thread.
 */
public abstract class BaseStatsManager {

    /**
     * json格式的Content-Type
     */
    public static final String CONTENT_TYPE_JSON = "application/json";

    /**
     * proto buf格式的Content-Type
     */
    public static final String CONTENT_TYPE_PROTO_BUF = "application/octet-stream";

    /**
     * 上报时长的间隔
     */
    private static final long REPORT_TIME_INTERVAL = 20 * 1000L;

    /**
     * 上报数据的间隔
     */
    private static final long REPORT_ENG_INTERVAL = 60 * 1000L;

    /**
     * 时长的最大队列容量
     */
    private static final int MAXIMUM_CAPACITY_REPORT_TIME = 10;

    /**
     * 上报数据的最大队列容量
     */
    private static final int MAXIMUM_CAPACITY_REPORT_ENG = 10;

    @Deprecated
    private static final int MSG_EVENT_ALL = 0;

    @Deprecated
    private static final int MSG_CHANGE_SESSION = 1;

    private static final int MSG_APP_START = 2;

    /**
     * 上报Firebase的Event消息
     */
    private static final int MSG_EVENT = 3;

    /**
     * 上报数据的消息(分格式化)
     */
    @Deprecated
    private static final int MSG_ENG = 4;

    /**
     * 上报Time的消息
     */
    private static final int MSG_TIME = 5;

    /**
     * 定时上报Time的消息
     */
    private static final int MSG_TIME_REPORT = 6;

    /**
     * 定时上报Eng的消息
     */
    private static final int MSG_ENG_REPORT = 7;

    /**
     * 补传上报Eng的消息
     */
    private static final int MSG_EVENT_CACHE_REPORT = 8;

    /**
     * 带优先级上报
     */
    private static final int MSG_ENG_NEW = 9;

    /**
     * 定时上报Eng的消息
     */
    private static final int MSG_ENG_REPORT_NEW = 10;

    /**
     * app退出消息，注意：这里分为两次将队列中数据都直接存入DB
     */
    private static final int MSG_APP_EXIT = 11;

    /**
     * 上报相关的API
     */
    public ReportApiHelper reportApiHelper;

    /**
     * May be null; every method below that uses it returns early when it is.
     */
    public IOldReportApiHelper oldReportApiHelper;

    /**
     * 过滤上报事件的配置对象
     */
    public FilterEventsConfig filterEventsConfig;

    public static final String TAG_TIME = "TimeStats";
    public static final String TAG_REPORT = "ReportStats";

    /**
     * Handler on the worker thread's looper; every public entry point posts to it, so the queues
     * are filled and drained in message order on that one thread.
     */
    private EventHandler mEventHandler;

    /**
     * Event 优先级的注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventPriority {
        /**
         * 最低级
         */
        int LOW = -1;

        /**
         * 一般级
         */
        int NORMAL = 0;

        /**
         * 高级
         */
        int HIGH = 1;

        /**
         * 最大
         */
        int MAX = Integer.MAX_VALUE;

        /**
         * 最小
         */
        int MIN = Integer.MIN_VALUE;

        /**
         * The annotation has SOURCE retention, so it only marks int parameters and fields for
         * tooling; the constants are plain compile-time ints.
         */
        int value() default 0;
    }

    /**
     * getLooper blocks until the started thread has a looper, so mEventHandler is ready when the
     * constructor returns; filterEventsConfig is not set here but fetched lazily on the first
     * MSG_EVENT.
     */
    public BaseStatsManager(@androidx.annotation.NonNull BaseApiClient apiClient, IOldReportApiHelper oldApiHelper) {
        this.reportApiHelper = new ReportApiHelper(apiClient);
        this.oldReportApiHelper = oldApiHelper;
        HandlerThread mThread = new HandlerThread("StatsManagerHandlerThread");
        mThread.start();
        mEventHandler = new EventHandler(mThread.getLooper());
    }

    /**
     * Called on the worker thread whenever an event message is handled while filterEventsConfig is
     * still null; a null result leaves filtering off and it is asked again next time.
     */
    public abstract FilterEventsConfig getFilterEventsConfig();

    public abstract String getAndroidId();

    /**
     * Called on the worker thread only for events that pass isFilterEvent; any exception it throws
     * is caught and dropped in handleMessage.
     */
    public abstract void reportFirebase(EventBean event);

    /**
     * Returns true for events to drop: an empty name is always dropped, and any other name only
     * when the config exists, isFilter is set and its list contains the name. Example: isFilter
     * true with events ["a"] drops "a" and passes "b"; with isFilter false both pass.
     */
    private boolean isFilterEvent(String event) {
        if (TextUtils.isEmpty(event))
            return true;

        // Read once into a local so all checks below use the same object even if the worker thread
        // assigns the field in between.
        FilterEventsConfig config = filterEventsConfig;

        if (config == null) {
            return false;
        }

        if (!config.isFilter)
            return false;

        List<String> configEvents = config.events;
        if (configEvents == null || configEvents.size() == 0)
            return false;

        return configEvents.contains(event);
    }

    /**
     * At most one exit message is pending at a time; when handled it writes both JSON queues to
     * the database, while mTimeQueue stays in memory only.
     */
    public void notifyAppMaybeExit() {
        if (!mEventHandler.hasMessages(MSG_APP_EXIT))
            mEventHandler.sendEmptyMessage(MSG_APP_EXIT);
    }

    /**
     * 通知<b>立刻上报数据</b>，这里会将动作传递到队列中（效率的考虑）
     * <p>
     * 上报的缓存events包括统计数据与行为
     */
    public void notifyReportCacheEvents() {
        // Skips sending when a cache-upload pass is already queued, so repeated calls collapse
        // into one; each successful upload then posts the next pass itself.
        if (!mEventHandler.hasMessages(MSG_EVENT_CACHE_REPORT))
            mEventHandler.sendEmptyMessage(MSG_EVENT_CACHE_REPORT);
    }

    /**
     * 延迟通知上报缓存的events
     */
    public void notifyReportCacheEvents(long delayMillis) {
        // The duplicate check runs only when the delayed Runnable fires, so several delayed calls
        // that fire before the pass is handled still leave one pending pass.
        mEventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyReportCacheEvents();
            }
        }, delayMillis);
    }

    /**
     * 通知<b>立刻上报数据</b>，这里会将动作传递到队列中（效率的考虑）
     */
    public void notifyReportEvents() {
        // Removes a pending MSG_ENG_REPORT_NEW, which may be the 60-second timer, and sends a
        // fresh one at once, so the current mEventsQueue batch is flushed now; the next
        // MSG_ENG_NEW arms a new timer because none is then pending.
        if (mEventHandler.hasMessages(MSG_ENG_REPORT_NEW)) {
            mEventHandler.removeMessages(MSG_ENG_REPORT_NEW);
        }
        mEventHandler.sendEmptyMessage(MSG_ENG_REPORT_NEW);
    }

    /**
     * 延迟通知上报events
     */
    public void notifyReportEvents(long delayMillis) {
        // The delay is applied through a posted Runnable; when it runs it cancels any pending
        // flush and flushes at once like the no-argument call.
        mEventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyReportEvents();
            }
        }, delayMillis);
    }

    /**
     * Filtering runs here on the caller's thread with whatever config is already loaded, and again
     * on the worker thread after the lazy load; before the first MSG_EVENT the field is null, so
     * only empty names are dropped here.
     */
    public void onEvent(@androidx.annotation.NonNull EventBean event) {
        if (isFilterEvent(event.event)) {
            String filteredEvent = event.event;
            return;
        }
        // The event's own Bundle is changed in place, so a caller's Bundle also gains the "dpid"
        // key; a new Bundle is created only when args was null.
        Bundle args = event.args;
        if (args == null) {
            args = new Bundle();
        }
        // 添加dpid到Event中
        args.putString("dpid", getAndroidId());
        event.args = args;

        Message msg = mEventHandler.obtainMessage(MSG_EVENT);
        msg.obj = event;
        mEventHandler.sendMessage(msg);
    }

    /**
     * Deprecated path into mEngQueue, later sent through the old API; unlike onEvent it applies no
     * filter and adds no "dpid".
     */
    @Deprecated
    public void onEventRec(@androidx.annotation.NonNull EventBean event) {
        Message msg = mEventHandler.obtainMessage(MSG_ENG);
        msg.obj = event;
        mEventHandler.sendMessage(msg);
    }

    /**
     * Builds one JSON object from the event data and wraps it in an EventBean whose priority stays
     * the builder default 0, equal to NORMAL, so only queue size or the timer triggers its upload;
     * an empty event name drops it before any work.
     */
    public void onEventRecNew(@androidx.annotation.NonNull ReportEventData eventData) {
        if (TextUtils.isEmpty(eventData.getEvent())) {
            return;
        }
        // 处理JSONArray
        // 所有数据合到同一个JSONArray中
        String event = eventData.getEvent();
        JSONObject jsonObject = StatsParamsUtils.generateAllStatsParams(eventData);

        EventBean.Builder eventBuilder = new EventBean.Builder();
        // addJSON stores a clone, so later changes to jsonObject do not reach the queued copy.
        eventBuilder.setEvent(event).addJSON(jsonObject);

        EventBean eventBean = eventBuilder.build();
        Message msg = mEventHandler.obtainMessage(MSG_ENG_NEW);
        msg.obj = eventBean;
        mEventHandler.sendMessage(msg);
    }

    public void onTime(@androidx.annotation.NonNull UseTime useTime) {
        // The page keeps timing its UseTime after this, so a copy is queued.
        try {
            // If cloning throws, the caller's own object is queued instead.
            useTime = (UseTime) useTime.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        Message msg = mEventHandler.obtainMessage(MSG_TIME,
                useTime);
        mEventHandler.sendMessage(msg);
    }

    /**
     * Holds three queues: mTimeQueue for UseTime records, mEngQueue for old-API events and
     * mEventsQueue for new-API events. Each is drained whole into one request, and take never
     * blocks here because each take follows an isEmpty check on the single thread that fills and
     * drains the queue.
     */
    public class EventHandler extends Handler {
        /**
         * 缓存会上传时长统计信息
         */
        private final LinkedBlockingQueue<UseTime> mTimeQueue = new LinkedBlockingQueue<>();

        /**
         * 缓存会上传的所有event
         */
        private final LinkedBlockingQueue<JSONObject> mEngQueue = new LinkedBlockingQueue<>();

        /**
         * Filled by MSG_ENG_NEW and drained by MSG_ENG_REPORT_NEW or MSG_APP_EXIT; its stored rows
         * carry reportType 1.
         */
        private final LinkedBlockingQueue<JSONObject> mEventsQueue = new LinkedBlockingQueue<>();

        public EventHandler(Looper looper) {
            super(looper);
        }

        /**
         * Sends the whole list as one JSON array body through the old API on the report scheduler;
         * errors are consumed, and unlike event batches a failed time batch is not written to the
         * database.
         */
        private void reportTime(@Nullable List<UseTime> useTimeList) {
            if (oldReportApiHelper == null) {
                return;
            }
            if (ValidationUtil.isCollectionNotEmpty(useTimeList)) {
                RequestBody body = RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON),
                        JSON.toJSONString(useTimeList));
                // The helper gzips the body itself, as it does for reportEng.
                oldReportApiHelper.reportAppUseTime(body)
                        .subscribeOn(ReportSchedulers.reportThread())
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        })
                        .subscribe();
            }
        }

        /**
         * Uploads one stored row through the new API; a successful emission deletes the row and
         * starts the next pass, while an error leaves the row and ends the chain until the next
         * notify.
         */
        private void toReportCacheEvents(JSONArray events, ReportBean bean) {
            reportApiHelper.reportEngNew(events)
                    .subscribeOn(ReportSchedulers.reportThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Object o) {
                            // 上报成功后删除本地缓存，继续补传下一条
                            ReportDatabase db = ReportDatabase.getInstance(AppHolder.getAppContext());
                            db.reportDao().deleteReport(bean);

                            // The row is deleted before the next pass is posted so the next query
                            // does not return the same row again.
                            sendEmptyMessage(MSG_EVENT_CACHE_REPORT);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Same one-row chain as toReportCacheEvents but for rows tagged 0, using the old API with
         * a JSON body; a null old helper leaves the row in place and ends the chain.
         */
        @Deprecated
        private void toReportCacheEventsWithOldApi(JSONArray events, ReportBean bean) {
            if (oldReportApiHelper == null) {
                return;
            }
            oldReportApiHelper.reportEng(
                                    RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON),
                                    events.toJSONString()))
                    .subscribeOn(ReportSchedulers.reportThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Object o) {
                            // 上报成功后删除本地缓存，继续补传下一条
                            ReportDatabase db = ReportDatabase.getInstance(AppHolder.getAppContext());
                            db.reportDao().deleteReport(bean);

                            sendEmptyMessage(MSG_EVENT_CACHE_REPORT);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * Moves every element into a new array, emptying the queue; null or empty input yields an
         * empty array, which cacheEventsToLocal ignores.
         */
        private JSONArray getJSONArray(BlockingQueue<JSONObject> queue) {
            JSONArray jsonArray = new JSONArray();
            if (queue == null || queue.isEmpty())
                return jsonArray;

            while (!queue.isEmpty()) {
                try {
                    jsonArray.add(queue.take());
                } catch (InterruptedException e) {
                }
            }

            return jsonArray;
        }

        /**
         * Stores the whole batch as one row whose content is the JSON array text; reportType
         * chooses the API for the later retry, 0 old and 1 new, matching the switch in
         * MSG_EVENT_CACHE_REPORT.
         */
        private void cacheEventsToLocal(int reportType, JSONArray engEvents) {
            if (engEvents == null || engEvents.size() == 0) {
                return;
            }

            // 插入新的事件到缓存中
            ReportBean cb = new ReportBean();
            cb.reportType = reportType;
            cb.content = engEvents.toJSONString();
            ReportDatabase db = ReportDatabase.getInstance(AppHolder.getAppContext());
            db.reportDao().insertReport(cb);
        }

        /**
         * 立刻上传EngEvents
         */
        @Deprecated
        private void toReportEventsWithOldApi(@Nullable JSONArray engEvents) {
            // Sends a drained mEngQueue batch through the old API; offline or failed batches are
            // stored as type 0, while a null old helper returns before any sending or storing.
            if (oldReportApiHelper == null) {
                return;
            }
            if (engEvents == null || engEvents.size() == 0)
                return;
            // 无网络时先缓存到本地
            if (!NetworkUtil.isNetworkConnected()) {
                cacheEventsToLocal(0, engEvents);
                return;
            }
            oldReportApiHelper.reportEng(
                    RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON),
                    engEvents.toJSONString()))
                    .subscribeOn(ReportSchedulers.reportThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Object o) {
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // The captured batch is written as type 0 so a later
                            // MSG_EVENT_CACHE_REPORT pass can resend it.
                            cacheEventsToLocal(0, engEvents);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 立刻上传EngEvents
         */
        private void toReportEvents(@Nullable JSONArray jsonArray) {
            // New-API counterpart of toReportEventsWithOldApi: offline or failed batches are
            // stored as type 1.
            if (jsonArray == null || jsonArray.size() == 0) {
                return;
            }
            // 无网络时先缓存到本地
            if (!NetworkUtil.isNetworkConnected()) {
                cacheEventsToLocal(1, jsonArray);
                return;
            }
            reportApiHelper.reportEngNew(jsonArray)
                    .subscribeOn(ReportSchedulers.reportThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Object o) {
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            cacheEventsToLocal(1, jsonArray);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the worker thread; each case either fills a queue and arms its timer, or
            // drains a queue into a request or database row.
            switch (msg.what) {
                case MSG_EVENT:
                    // First load of the filter config happens here, so it never runs on a caller's
                    // thread.
                    if (filterEventsConfig == null) {
                        filterEventsConfig = getFilterEventsConfig();
                    }
                    // 这里负责将事件上报至Firebase
                    try {
                        if (msg.obj instanceof EventBean) {
                            EventBean event = (EventBean) msg.obj;
                            if (!isFilterEvent(event.event)) {
                                reportFirebase(event);
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Handles one stored row per pass and returns silently when offline, when no row
                // exists, or when its content is empty or parses to an empty array. Example: a
                // type 1 row holding [{"a":1}] goes to reportEngNew and, after success, is deleted
                // and the next pass is posted.
                case MSG_EVENT_CACHE_REPORT:
                    // 补传未上传的事件
                    if (!NetworkUtil.isNetworkConnected()) {
                        return;
                    }
                    ReportDatabase db = ReportDatabase.getInstance(AppHolder.getAppContext());
                    ReportBean bean = db.reportDao().queryReport();
                    if (bean == null || TextUtils.isEmpty(bean.content)) {
                        return;
                    }

                    JSONArray events = JSON.parseArray(bean.content);
                    if (events == null || events.size() == 0) {
                        return;
                    }
                    // A reportType other than 0 or 1 matches no case, so that row is neither sent
                    // nor deleted.
                    switch (bean.reportType) {
                        case 0:
                            toReportCacheEventsWithOldApi(events, bean);
                            break;
                        case 1:
                            toReportCacheEvents(events, bean);
                            break;
                    }
                    break;
                // Writes the two JSON queues as separate rows, new-API events as type 1 and
                // old-API events as type 0; an empty queue writes nothing.
                case MSG_APP_EXIT:
                    JSONArray pendingEvents = getJSONArray(mEventsQueue);
                    String eventsLog = "MSG_APP_EXIT events -> " + pendingEvents;
                    // 写入内容到本地
                    cacheEventsToLocal(1, pendingEvents);

                    JSONArray engEvents = getJSONArray(mEngQueue);
                    String engEventsLog = "MSG_APP_EXIT engEvents -> " + engEvents;
                    // 写入内容到本地
                    cacheEventsToLocal(0, engEvents);
                    break;

                // Old-API path: each array element gets the event name under "cmd", then the
                // Bundle values.
                case MSG_ENG:
                    // 事件上传旧逻辑
                    if (!(msg.obj instanceof EventBean)) {
                        return;
                    }
                    EventBean event = (EventBean) msg.obj;
                    if (TextUtils.isEmpty(event.event)) {
                        return;
                    }

                    JSONArray events1 = event.array;
                    if (ValidationUtil.isCollectionEmpty(events1)) {
                        return;
                    }

                    // 处理JSONArray
                    // 所有数据合到同一个JSONArray中
                    for (int i = 0; i < events1.size(); i++) {
                        // Null elements are skipped; Bundle keys are written after "cmd", so a
                        // Bundle key named "cmd" replaces the event name. Example: event "play"
                        // with args {page:"home"} turns {} into {"cmd":"play","page":"home"}.
                        JSONObject json = events1.getJSONObject(i);
                        if (json == null) {
                            continue;
                        }
                        // 添加JSON数据
                        json.put("cmd", event.event);
                        if (ValidationUtil.isBundleNotEmpty(event.args)) {
                            // 添加扩展字段
                            for (String key : event.args.keySet()) {
                                Object value = event.args.get(key);
                                if (value == null) {
                                    continue;
                                }
                                json.put(key, value);
                            }
                        }
                        try {
                            mEngQueue.put(json);
                        } catch (InterruptedException ignored) {
                        }
                    }
                    // 列表满足最大容量时立刻上报数据
                    if (mEngQueue.size() >= MAXIMUM_CAPACITY_REPORT_ENG || event.priority > EventPriority.NORMAL) {
                        // Flushes at once when the queue holds 10 or more items or the priority is
                        // HIGH or above. Example: 9 queued plus one NORMAL item makes 10 and
                        // flushes.
                        sendEmptyMessage(MSG_ENG_REPORT);
                    }

                    // 将新消息放入消息队列
                    if (!hasMessages(MSG_ENG_REPORT)) {
                        // The immediate flush just sent also counts as pending here, so after an
                        // immediate flush no separate 60-second timer is armed.
                        sendMessageDelayed(obtainMessage(MSG_ENG_REPORT), REPORT_ENG_INTERVAL);
                    }
                    break;

                case MSG_TIME:

                    // Records that are not UseTime are ignored without arming the timer.
                    if (msg.obj instanceof UseTime) {
                        ArrayList<UseTime> useTimeList = new ArrayList<>();
                        UseTime useTime = (UseTime) msg.obj;

                        try {
                            mTimeQueue.put(useTime);
                        } catch (InterruptedException ignored) {
                        }
                        // 列表超过最大容量时立刻上报数据
                        if (mTimeQueue.size() > MAXIMUM_CAPACITY_REPORT_TIME) {
                            // Reached only when the size exceeds 10, that is on the 11th queued
                            // record, one later than the event queues' threshold of 10.
                            while (!mTimeQueue.isEmpty()) {
                                try {
                                    useTimeList.add(mTimeQueue.take());
                                } catch (InterruptedException ignored) {
                                }
                            }
                            reportTime(useTimeList);
                        }

                        // 将新消息放入消息队列
                        if (!hasMessages(MSG_TIME_REPORT)) {
                            // Checked after any flush, so the 20-second timer is armed even right
                            // after an immediate send.
                            sendMessageDelayed(obtainMessage(MSG_TIME_REPORT), REPORT_TIME_INTERVAL);
                        }
                    }
                    break;

                // Timer firing drains and sends whatever is queued; it does not re-arm itself, the
                // next MSG_TIME does.
                case MSG_TIME_REPORT: // 定时上报时间
                    if (!mTimeQueue.isEmpty()) {
                        ArrayList<UseTime> useTimeList = new ArrayList<>();
                        while (!mTimeQueue.isEmpty()) {
                            try {
                                useTimeList.add(mTimeQueue.take());
                            } catch (InterruptedException e) {
                            }
                        }
                        reportTime(useTimeList);
                    }
                    break;

                // Drains mEngQueue into one array for the old API; an empty queue returns at once.
                case MSG_ENG_REPORT: // 上报数据定时任务
                    // 队列为空时，不会上报
                    if (mEngQueue.isEmpty()) {
                        return;
                    }
                    JSONArray engArray = new JSONArray();
                    while (!mEngQueue.isEmpty()) {
                        try {
                            engArray.add(mEngQueue.take());
                        } catch (InterruptedException e) {
                        }
                    }

                    toReportEventsWithOldApi(engArray);
                    break;
                // New-API path: like MSG_ENG but no "cmd" key is added, only the Bundle values,
                // and items go to mEventsQueue.
                case MSG_ENG_NEW:
                    if (!(msg.obj instanceof EventBean)) {
                        return;
                    }
                    EventBean eventBean = (EventBean) msg.obj;
                    if (TextUtils.isEmpty(eventBean.event)) {
                        return;
                    }

                    JSONArray events2 = eventBean.array;
                    if (ValidationUtil.isCollectionEmpty(events2)) {
                        return;
                    }

                    // 处理JSONArray
                    for (int i = 0; i < events2.size(); i++) {
                        JSONObject jsonObject = events2.getJSONObject(i);
                        if (jsonObject == null) {
                            continue;
                        }

                        if (ValidationUtil.isBundleNotEmpty(eventBean.args)) {
                            // 添加扩展字段
                            for (String key : eventBean.args.keySet()) {
                                Object value = eventBean.args.get(key);
                                if (value == null) {
                                    continue;
                                }
                                jsonObject.put(key, value);
                            }
                        }
                        try {
                            mEventsQueue.put(jsonObject);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // 列表满足最大容量时立刻上报数据
                    if (mEventsQueue.size() >= MAXIMUM_CAPACITY_REPORT_ENG || eventBean.priority > EventPriority.NORMAL) {
                        // Same rule as the old path: 10 or more queued, or priority above NORMAL,
                        // flushes now.
                        sendEmptyMessage(MSG_ENG_REPORT_NEW);
                    }

                    // 将新消息放入消息队列
                    if (!hasMessages(MSG_ENG_REPORT_NEW)) {
                        // As with the old path, an immediate flush already pending here means no
                        // separate timer is armed.
                        sendMessageDelayed(obtainMessage(MSG_ENG_REPORT_NEW), REPORT_ENG_INTERVAL);
                    }
                    break;

                // Drains mEventsQueue into one array for toReportEvents; an empty queue returns at
                // once.
                case MSG_ENG_REPORT_NEW:
                    // 队列为空时，不会上报
                    if (mEventsQueue.isEmpty()) {
                        return;
                    }
                    JSONArray eveArray = new JSONArray();
                    while (!mEventsQueue.isEmpty()) {
                        try {
                            eveArray.add(mEventsQueue.take());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // 提交
                    toReportEvents(eveArray);
                    break;
            }
        }
    }

    /**
     * Event的封装类
     */
    public static class EventBean implements Comparable<EventBean> {

        /**
         * Defaults to NORMAL; events from Builder take the builder's value, whose default 0 is
         * also NORMAL.
         */
        @EventPriority
        private int priority = EventPriority.NORMAL;

        private String event;

        private Bundle args;

        private JSONArray array;

        /**
         * 仅有事件名称
         */
        public EventBean(String event) {
            // checkNotNull throws NullPointerException for a null name, so event is never null; an
            // empty name is accepted and dropped later.
            this.event = Preconditions.checkNotNull(event);
        }

        /**
         * 带参数
         */
        public EventBean(String event, Bundle args) {
            this.event = Preconditions.checkNotNull(event);
            this.args = args;
        }

        /**
         * 按优先级比较
         * <p>
         * <b>优先级与列表长度将决定是否立刻上传</b>
         */
        @Override
        public int compareTo(EventBean another) {
            // Orders by ascending priority; Integer.compare avoids the overflow that subtraction
            // would hit between MAX and MIN, so MAX compared with MIN gives a positive result.
            return Integer.compare(priority, another.priority);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("EventName: ").append(event).append("\n");
            builder.append("priority: ").append(priority).append("\n");
            if (args != null) {
                for (String key : args.keySet()) {
                    builder.append("|-- ").append(key).append(":\t")
                            .append(args.get(key)).append("\n");
                }
            }
            if (array != null && array.size() > 0) {
                builder.append("|-- ").append(array.toJSONString()).append("\n");
            }
            return builder.toString();
        }

        // ===============================================================
        //                        Public Getters
        // ===============================================================

        public Bundle getArgs() {
            return args;
        }

        public JSONArray getArray() {
            return array;
        }

        public String getEvent() {
            return event;
        }

        public int getPriority() {
            return priority;
        }

        /**
         * 对{@link EventBean}进行构造
         */
        public static class Builder {

            private int priority;

            private String event;

            /**
             * Starts as an empty Bundle, so the addParams methods never see null; build hands this
             * same Bundle to the event.
             */
            private Bundle args = new Bundle();

            private JSONArray array;

            /**
             * @param priority {@link EventPriority}
             */
            public Builder setPriority(@EventPriority int priority) {
                this.priority = priority;
                return this;
            }

            public Builder setEvent(String event) {
                this.event = Preconditions.checkNotNull(event);
                return this;
            }

            /**
             * 添加内容
             */
            public Builder addParams(String key, String value) {
                // Strings are cut by handleOverSizeContent before storing; other types are stored
                // unchanged.
                args.putString(key, handleOverSizeContent(value));
                return this;
            }

            /**
             * 添加内容
             */
            public Builder addParams(String key, int value) {
                args.putInt(key, value);
                return this;
            }

            /**
             * 添加内容
             */
            public Builder addParams(String key, boolean value) {
                args.putBoolean(key, value);
                return this;
            }

            /**
             * 添加内容
             */
            public Builder addParams(String key, Long value) {
                // putLong takes a primitive, so a null Long throws NullPointerException on
                // unboxing.
                args.putLong(key, value);
                return this;
            }

            /**
             * 添加内容到数据中
             */
            public Builder addAll(Bundle other) {
                // A null Bundle is ignored; keys already present are overwritten by other's
                // values.
                if (other != null)
                    args.putAll(other);
                return this;
            }

            /**
             * @param json 新日志上报数据
             */
            public Builder addJSON(JSONObject json) {
                if (array == null) {
                    array = new JSONArray();
                }
                // A clone is stored, so the caller can keep changing its object; a null json
                // throws NullPointerException.
                array.add(json.clone());
                return this;
            }

            // 超过95个字符的内容会被截断
            private String handleOverSizeContent(String value) {
                // Example: a 120-character string keeps its first 95 characters; strings of 95 or
                // fewer, empty or null come back unchanged.
                if (!TextUtils.isEmpty(value)
                        && value.length() > 95) {
                    return value.substring(0, 95);
                }
                return value;
            }

            /**
             * The EventBean constructor's checkNotNull throws if setEvent was never called; args
             * and array go over by reference, so reusing the builder after build changes the built
             * event.
             */
            public EventBean build() {
                EventBean event = new EventBean(this.event);
                event.priority = this.priority;
                event.args = this.args;
                event.array = this.array;
                return event;
            }
        }
    }
}
