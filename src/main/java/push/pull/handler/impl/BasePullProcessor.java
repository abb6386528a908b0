/*
 * Shared show logic for pull processors that post a system notification. show checks canShow, then
 * on the io scheduler resolves the PushStyle from message.style and derives a notification id. It
 * asks the subclass for an ActionBuilder through buildNotification and hands it to the style's
 * notifier. A successful send records the time and calls onShown, and either outcome logs a
 * push_imp event. Afterwards, on the main thread, the message is saved with status 2. Subclasses
 * register accepted styles with addShowType and test them with isShowTypeSupported.
 */
package push.pull.handler.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.annotation.NonNull;

import com.obvelia.stats.BaseStatsManager;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.push.notice.PushRepositoryProvider;
import app.push.repository.PushType;
import push.pull.PullMessage;
import push.style.ActionBuilder;
import push.style.PushStyle;
import app.push.notify.PushNotifier;
import push.pull.handler.PullProcessor;
import app.stats.event.StatsManager;
import app.news.params.NewsExtra;
import app.trace.source.SourceBean;
import app.prefs.PrefsUtil;
import app.util2.DeviceUtil;
import app.rx.AppSchedulers;

public abstract class BasePullProcessor implements PullProcessor {

    /**
     * Styles this processor accepts. addShowType fills it, and isShowTypeSupported reads it.
     */
    private List<PushStyle> pendingShowTypes = new ArrayList<>();

    @Override
    @WorkerThread
    public void show(final Context context, @NonNull final PullMessage message) {
        // Returning here happens before the chain is built, so a rejected message is neither saved
        // nor given a new status.
        if (context == null || !canShow(message)) {
            return;
        }

        // The work sits inside map so that it runs on the io scheduler. The boolean passed through
        // is only the seed value true; it does not report whether sending succeeded.
        Single.just(true)
                .observeOn(AppSchedulers.io())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) throws Exception {
                        PushStyle pushStyle = PushStyle.fromCode(message.style);
                        boolean success = false;
                        // With no style, or no notifier for the code, nothing is sent or logged,
                        // but the message is still saved with status 2 below.
                        if (pushStyle != null && (PushNotifier) pushStyle.getHandler() != null) {

                            int notificationId;
                            String title = getTitle(message);
                            if (!TextUtils.isEmpty(title)) {
                                // A title-based id gives repeats of the same type and title the
                                // same id. For example, type 0 with title "abc" always hashes the
                                // string "0_abc". Without a title, the id comes from the
                                // repository's nextRequestId.
                                notificationId = (message.messageType + "_" + title).hashCode();
                            } else {
                                notificationId = PushRepositoryProvider.getPushRepository().nextRequestId();
                            }

                            ActionBuilder actionBuilder = buildNotification(notificationId, pushStyle, message);
                            NewsExtra extra = NewsExtra.create(getParams(message), 1,
                                    null, 1, message.style);

                            JSONObject paramMap = new JSONObject();
                            paramMap.put("pull_id", message.messageId);
                            // A null builder leaves success false, which is then logged as
                            // push_show_result -1.
                            if (actionBuilder != null) {
                                success = pushStyle.getHandler().send(context, PushType.PULL, actionBuilder, extra, paramMap);
                            }

                            if (success) {
                                // System.nanoTime counts from an arbitrary origin, so the stored
                                // value can only be compared with other nanoTime readings from the
                                // same boot.
                                PrefsUtil.putLong("eagle_SharedPreferences_file", "last_notification_time", System.nanoTime());

                                if (extra != null) {
                                    ArrayList paramMapList = new ArrayList<>();
                                    SourceBean sourceBean = new SourceBean();
                                    sourceBean.setAppSource("push");
                                    sourceBean.setRouteSourceArray("", "J3");
                                    paramMapList.add(extra.toStatParams());
                                }

                                StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                                        .setEvent("push_imp")
                                        .addParams("show_type", message.messageType)
                                        .addParams("push_show_result", 0)
                                        .addParams("are_notifications_enabled", DeviceUtil.isPlayServicesAvailable())
                                        .build());

                                onShown(message);

                            } else {
                                StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                                        .setEvent("push_imp")
                                        .addParams("show_type", message.messageType)
                                        .addParams("push_show_result", -1)
                                        .addParams("are_notifications_enabled", DeviceUtil.isPlayServicesAvailable())
                                        .build());
                            }
                        }

                        return aBoolean;
                    }
                })
                .observeOn(AppSchedulers.mainThread())
                // Runs on success and on error alike, so the message is marked handled either way.
                .doOnEvent(new BiConsumer<Boolean, Throwable>() {
                    @Override
                    public void accept(Boolean aBoolean, Throwable throwable) throws Exception {
                        message.status = 2;
                        PushRepositoryProvider.getPushRepository().saveMessage(message);
                    }
                })
                .subscribe();
    }

    /**
     * show does not call this; NewsPullProcessor calls it from its own buildNotification.
     */
    public abstract Intent createIntent(@NonNull PullMessage message);

    /**
     * A null result makes show treat the send as failed.
     */
    public abstract ActionBuilder buildNotification(int notificationId, PushStyle style, PullMessage message);

    /**
     * Called on the io thread, and only after a successful send.
     */
    public abstract void onShown(@NonNull PullMessage message);

    public void addShowType(PushStyle pushStyle) {
        pendingShowTypes.add(pushStyle);
    }

    public boolean isShowTypeSupported(int showType) {
        PushStyle pushStyle = PushStyle.fromCode(showType);
        // Unknown codes give false because fromCode returns null. Matching is by PushStyle value,
        // not by the raw code.
        return pushStyle != null && pendingShowTypes.contains(pushStyle);
    }

}
