/*
 * Pull processor that opens a full-screen news pop-up instead of posting a notification. It
 * implements PullProcessor directly, so none of BasePullProcessor's scheduling or status saving
 * applies. show runs entirely on the calling thread: it starts PopNewsActivity for the article,
 * reports PULL_IMP_VALID with the pull id through the push repository, and logs push_imp and
 * pop_show stats events. canShow accepts any message whose article has a non-empty newsId,
 * whatever its style.
 */
package push.pull.handler.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.annotation.NonNull;

import com.torsalio.video.modules.push.pop.news.PopNewsActivity;
import com.obvelia.stats.BaseStatsManager;

import com.alibaba.fastjson.JSONObject;

import app.cache.ItemStateCache;
import app.model.news.NewsArticle;
import app.push.notice.PushRepositoryProvider;
import push.event.PushEvent;
import push.pull.PullMessage;
import push.pull.handler.PullProcessor;
import app.stats.event.StatsManager;
import app.news.params.NewsExtra;
import app.util2.DeviceUtil;

public class PopNewsPullProcessor implements PullProcessor {
    public static final String POP_NEWS_TAG = "PU@PopNewsPro";

    @Override
    public String getProcessorName() {
        return "PopNewsProcessor";
    }

    @Override
    public JSONObject getParams(@NonNull PullMessage message) {
        NewsArticle info = message.getInfo(NewsArticle.class);
        return info != null ? info.track : null;
    }

    @Override
    public String getTitle(@NonNull PullMessage message) {
        NewsArticle info = message.getInfo(NewsArticle.class);
        return info != null ? info.newsId : "";
    }

    @Override
    public boolean canShow(@NonNull PullMessage message) {
        NewsArticle info = message.getInfo(NewsArticle.class);
        return info != null && !TextUtils.isEmpty(info.newsId);
    }

    @WorkerThread
    @Override
    public void show(Context context, @NonNull PullMessage message) {
        if (context == null || !canShow(message)) {
            return;
        }

        // When ItemStateCache.isVisible is false, show returns without starting the activity or
        // reporting anything.
        if (!ItemStateCache.isVisible){
            return;
        }

        NewsArticle info = message.getInfo(NewsArticle.class);
        // getInfo is called again here, so its result is guarded separately from the one canShow
        // checked.
        if (info == null) {
            return;
        }

        Intent intent = PopNewsActivity.createIntent(context, info.getNewsInfo());
        intent.putExtra("source", "push");
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // The notification path uses create(params, 1, null, 1, style); this pop-up extra passes 2
        // and 3 as the second and fourth arguments instead.
        NewsExtra extra = NewsExtra.create(getParams(message), 2,
                null, 3, message.style);

        JSONObject paramMap = new JSONObject();
        paramMap.put("pull_id", message.messageId);
        // Among the processors in this package, only this one reports PULL_IMP_VALID itself.
        PushRepositoryProvider.getPushRepository().reportMessageWithParams(PushEvent.PULL_IMP_VALID, extra, paramMap);

        // push_show_result is always 0 here, because every failing check returns earlier without
        // logging.
        StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent("push_imp")
                .addParams("show_type", message.messageType)
                .addParams("push_show_result", 0)
                .addParams("are_notifications_enabled", DeviceUtil.isPlayServicesAvailable())
                .build());

        StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                .setEvent("pop_show")
                .addParams("type", "news")
                .build());
    }
}
