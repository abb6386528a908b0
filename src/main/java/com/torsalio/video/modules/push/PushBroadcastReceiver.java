/*
 * Builds PendingIntents that target this receiver, and handles the one broadcast it acts on. A
 * cancel intent carries a push event, a NewsExtra and an optional JSON object. When it fires,
 * onReceive unpacks them and passes them to the push repository's report call. onReceive acts only
 * on the cancel action. removePendingById edits the shared ItemStateCache.pendingPairs list
 * outside the broadcast flow.
 */
package com.torsalio.video.modules.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.cache.ItemStateCache;
import app.push.notice.PushRepositoryProvider;
import push.event.PushEvent;
import app.news.params.NewsExtra;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

public class PushBroadcastReceiver extends BroadcastReceiver {

    public static final String newsBarRefreshTag = "PU@PuBroRec";

    public static final String newsBarRefreshAction = "com.torsalio.video.NEWS_BAR_REFRESH";
    public static final String normalCancelAction = "com.torsalio.video.NORMAL_NOTIFICATION_CANCEL_MSG";
    private static final int unusedFlagOne = 1;
    private static final int defaultRequestCode = 0;
    /**
     * Seeded from the clock, so cancel request codes differ from those still pending from an
     * earlier process. Cancel intents differ from the refresh intent by action.
     */
    private static AtomicInteger requestCodes = new AtomicInteger((int) System.currentTimeMillis());

    /**
     * A fixed request code of 0 with FLAG_UPDATE_CURRENT means repeated calls return the same
     * PendingIntent rather than piling up new ones.
     */
    public static PendingIntent createNewsBarRefreshIntent(Context context) {
        Intent intent = new Intent(context, PushBroadcastReceiver.class);
        intent.setAction(newsBarRefreshAction);
        return PendingIntent.getBroadcast(context, defaultRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The JSONObject goes in as a JSON string and is parsed back in handleCancelIntent. Each call
     * takes a fresh request code, so two pending cancel intents never replace each other's extras.
     * FLAG_ONE_SHOT lets each one fire only once.
     */
    public static PendingIntent createCancelIntent(Context context, PushEvent pushEvent, NewsExtra newsExtra, JSONObject more) {
        Intent intent = new Intent(context, PushBroadcastReceiver.class);
        intent.setAction(normalCancelAction);
        intent.putExtra("reportAction", pushEvent);
        intent.putExtra("newsExtra", newsExtra);
        if (more != null)
            intent.putExtra("more", JSON.toJSONString(more));

        // The cast to int keeps the low 32 bits of the clock, so the seed may be negative.
        // incrementAndGet wraps past Integer.MAX_VALUE to Integer.MIN_VALUE.
        int requestCode = requestCodes.incrementAndGet();
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * A missing or empty "more" string leaves extra as null. A missing "reportAction" or
     * "newsExtra" comes through as null too.
     */
    private void handleCancelIntent(Intent intent) {
        PushEvent pushEvent = (PushEvent) intent.getSerializableExtra("reportAction");
        NewsExtra newsExtra = intent.getParcelableExtra("newsExtra");
        String more = intent.getStringExtra("more");
        JSONObject extra = null;
        if (!TextUtils.isEmpty(more)) {
            extra = JSON.parseObject(more);
        }
        PushRepositoryProvider.getPushRepository().reportMessageWithParams(pushEvent, newsExtra, extra);
    }

    /**
     * Removes at most one entry, the first whose first value equals requestCode, and stops there
     * so the index loop never skips an element after removal. If nothing matches, the list is left
     * as it was.
     */
    public static void removePendingById(int requestCode) {
        for (int i = 0; i < ItemStateCache.pendingPairs.size(); i++) {
            if (requestCode == ItemStateCache.pendingPairs.get(i).first) {
                ItemStateCache.pendingPairs.remove(i);
                break;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();

        // Any exception from unpacking or reporting is swallowed, so a failed report never crashes
        // the receiver.
        if (normalCancelAction.equals(action)) {
            try {
                handleCancelIntent(intent);
            } catch (Exception e) {
            }
        }
    }
}
