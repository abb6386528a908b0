/*
 * Pull processor for news articles shown as a small-image notification. It reads the message's
 * NewsArticle payload: the article's track object becomes the stats params, and its newsId serves
 * as title and notification tag. createIntent opens the article detail through JumpWithUri with
 * push source extras. canShow requires an article with an id and a style that was registered in
 * the constructor, here only SMALL_IMAGE.
 */
package push.pull.handler.impl;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.global.model.JumpWithUri;

import com.alibaba.fastjson.JSONObject;

import app.model.news.NewsArticle;
import push.pull.PullMessage;
import push.style.ActionBuilder;
import push.style.PushStyle;
import app.push.notify.SmImgNotifier;
import app.news.params.NewsExtra;

public class NewsPullProcessor extends BasePullProcessor {
    public static final String NEWS_TAG = "PU@NewsPro";

    public NewsPullProcessor() {
        // Without this registration, isShowTypeSupported would be false for every style and
        // canShow would reject all messages.
        addShowType(PushStyle.SMALL_IMAGE);
    }

    @Override
    public String getProcessorName() {
        return "NewsProcessor";
    }

    @Override
    public JSONObject getParams(@NonNull PullMessage message) {
        NewsArticle info = message.getInfo(NewsArticle.class);
        return info != null ? info.track : null;
    }

    @Override
    public String getTitle(@NonNull PullMessage message) {
        NewsArticle info = message.getInfo(NewsArticle.class);
        // Because the title is the newsId, BasePullProcessor derives the notification id from the
        // type and the newsId, so the same article pulled twice gets the same id.
        return info != null ? info.newsId : "";
    }

    @Override
    public boolean canShow(@NonNull PullMessage message) {
        NewsArticle info = message.getInfo(NewsArticle.class);
        return info != null && !TextUtils.isEmpty(info.newsId) && isShowTypeSupported(message.style);
    }

    @Override
    public Intent createIntent(@NonNull PullMessage message) {
        // These are the same arguments as in BasePullProcessor.show, so the tap intent and the
        // send carry matching tracking values.
        NewsExtra newsExtra = NewsExtra.create(getParams(message),
                1, null, 1, message.style);
        NewsArticle article = message.getInfo(NewsArticle.class);
        Intent intent = JumpWithUri.listNewsBeanJumpDetailIntent(message.link, article, newsExtra);
        // A null intent from JumpWithUri is passed on to setIntent unchanged.
        if (intent != null) {
            intent.putExtra("source", "push");
            intent.putExtra("pageSource", "notification_pg");
            intent.putExtra("routeSource", "J3");
        }
        return intent;
    }

    @Override
    public ActionBuilder buildNotification(int notificationId, PushStyle style, PullMessage message) {
        NewsArticle article = message.getInfo(NewsArticle.class);
        return new SmImgNotifier.SmImgData()
                .setTypeAndLink(notificationId, message.content, message.link)
                .setIntent(createIntent(message))
                .setTag(article != null ? article.newsId : "")
                .setSmallImage(message.smallImg)
                .setDuration(article != null && article.video != null ?
                        article.video.duration : 0);
    }

    @Override
    public void onShown(@NonNull PullMessage message) {
        NewsArticle newsArticle = message.getInfo(NewsArticle.class);
    }
}
