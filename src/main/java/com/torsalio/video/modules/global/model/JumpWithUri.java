/*
 * Turns news items and fixed app routes into ACTION_VIEW intents, and the jump methods start them.
 * Detail intents flow one way: the public overloads gather or convert data into a BaseNewsInfo and
 * pass it to buildIntentDetail(String, BaseNewsInfo, NewsStatParams). That method serializes the
 * whole bean with fastjson into a single "content" query parameter on the deep link, and attaches
 * stats only after a handler is found. Route methods build evderen URIs with Uri.Builder, query
 * the package manager, and start the activity only when a match exists; jumpToHome and
 * jumpToOriginal skip that query. The class holds no state, so calls need no order.
 */
package com.torsalio.video.modules.global.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torsalio.video.R;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.modules.newsfeed.bean.RecoInfo;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.lazy.SourceFragment;
import app.follow.author.model.AuthorInfo;
import app.model.news.NewsArticle;
import app.model.news.NewsDetailInfo;
import app.news.params.NewsExtra;
import app.news.params.NewsStatParams;
import app.util2.AppUtil;
import app.util2.ValidationUtil;
import app.core.context.AppHolder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that build ACTION_VIEW intents for news detail pages and for routes on the
 * "evderen" scheme under the com.torsalio.video authority. Most of them start an activity only when
 * the package manager reports at least one handler.
 */
public class JumpWithUri {
    private static final String TAG = "JumpWithUri";

    /**
     * Uses the bean's own deepLink as the target, so baseNewsInfo must be non-null because that
     * field is read before any check. It returns null in exactly the cases where the
     * three-argument overload does.
     */
    public static Intent buildIntentDetail(BaseNewsInfo baseNewsInfo, NewsStatParams newsStatParams) {
        return buildIntentDetail(baseNewsInfo.deepLink, baseNewsInfo, newsStatParams);
    }

    /**
     * Rebuilds a BaseNewsInfo from loose fields and starts the detail page if a handler exists;
     * nothing happens when deepLink is empty. newsDetail, authorInfo and newsExtra are read
     * directly, so they must be non-null.
     */
    public static void buildIntentForDetail(Context context, String deepLink, String newsId, boolean isBindTC, boolean fromDashboard, int newsContentType, String newsUrl, String newsPublishedTime, NewsDetailInfo newsDetail, AuthorInfo authorInfo, String requestId, String simpleTitle, NewsExtra newsExtra) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        BaseNewsInfo baseNewsInfo = new BaseNewsInfo();
        baseNewsInfo.deepLink = deepLink;
        try {
            // The id is stored URL-encoded, for example "a b" becomes "a+b". Because
            // appendQueryParameter later encodes the JSON again, the receiver still sees "a+b"
            // after its one decode.
            baseNewsInfo.newsId = (URLEncoder.encode(newsId, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        baseNewsInfo.newsTitle = simpleTitle;
        baseNewsInfo.newsContentType = newsContentType;
        baseNewsInfo.newsUrl = newsUrl;
        baseNewsInfo.newsPublishedTime = newsPublishedTime;
        // Only doCache, address and showHead are copied into a fresh NewsDetail; other fields of
        // newsDetail are not carried over.
        BaseNewsInfo.NewsDetail detail = new BaseNewsInfo.NewsDetail();
        baseNewsInfo.newsDetailInfo = (detail);
        detail.doCache = (newsDetail.doCache);
        detail.address = (newsDetail.address);
        detail.showHead = (newsDetail.showHead);
        // Stores the result of getAuthorInfo(), not the AuthorInfo wrapper itself.
        baseNewsInfo.authorInfo = (authorInfo.getAuthorInfo());
        // Null when the deep link has no handler, in which case no activity starts.
        final Intent intent = JumpWithUri.buildIntentDetail(baseNewsInfo, newsExtra.toStatParams());

        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Returns null for an empty deep link or when no activity resolves the built intent. Query
     * parameters already on the link are kept, and "content" is appended after them: a link ending
     * in ?a=1 gains &content=<encoded JSON of newsBean>.
     */
    public static Intent buildIntentDetail(String deepLink, BaseNewsInfo newsBean, NewsStatParams newsStatParams) {
        if (TextUtils.isEmpty(deepLink)) {
            return null;
        }
        Uri uri = Uri.parse(deepLink);
        Uri.Builder uriBuilder = uri.buildUpon();
        if (newsBean instanceof RecoInfo) {
            RecoInfo recoInfo = (RecoInfo) newsBean;
            // Cleared on the caller's own object before serializing, so the JSON that fastjson
            // writes leaves this null field out; the field stays null after the call.
            recoInfo.mFollowLiveData = (null);
        }
        // appendQueryParameter percent-encodes the JSON, so quotes and braces survive inside the
        // URI.
        uriBuilder.appendQueryParameter("content", com.alibaba.fastjson.JSON.toJSONString(newsBean));
        Intent intent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
        if (!AppUtil.canResolveIntent(AppHolder.getAppContext(), intent)) {
            return null;
        }
        // Stats travel as an intent extra, not in the URI, and are added only after the resolve
        // check succeeds.
        if (newsStatParams != null) {
            intent.putExtra("stats_parameter", newsStatParams);
        }
        return intent;
    }

    /**
     * Returns a bare ACTION_VIEW intent for the link when at least one activity matches it, else
     * null. Unlike buildIntentDetail, it adds no content parameter and no extras.
     */
    public static Intent getJumpIntentWithDeepLink(String deepLink) {
        if (!TextUtils.isEmpty(deepLink)) {
            Uri deepUri = Uri.parse(deepLink);
            Intent intent = new Intent(Intent.ACTION_VIEW, deepUri);
            PackageManager packageManager = AppHolder.getAppContext().getPackageManager();
            final List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
            if (!resolveInfoList.isEmpty()) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Same as the three-argument form with both extras false.
     */
    public static boolean jumpToHome(@Nullable Activity targetActivity) {
        return jumpToHome(targetActivity, false, false);
    }

    public static boolean jumpToHome(@Nullable Activity targetActivity, boolean tabHome, boolean nbh) {
        if (ValidationUtil.isActivityAlive(targetActivity)) {
            Uri uri = new Uri.Builder()
                    .scheme("evderen")
                    .authority("com.torsalio.video")
                    .path("home")
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("tabHome", tabHome);
            intent.putExtra("nbh", nbh);
            // The new screen is requested before finish, so the caller closes only after the start
            // call has been made.
            targetActivity.startActivity(intent);
            targetActivity.finish();
            return true;
        } else {
            return false;
        }
    }

    public static void jumpToMatchDetail(Activity targetActivity, String matchId) {
        Uri uri = new Uri.Builder()
                .scheme("evderen")
                .authority("com.torsalio.video")
                .path("football/detail")
                .appendQueryParameter("matchId", matchId)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = targetActivity.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (resolveInfos.isEmpty()) {
            uri.toString();
        } else {
            uri.toString();
            intent.putExtra("nbh", false);
            targetActivity.startActivity(intent);
        }
    }

    /**
     * Same resolve-then-start flow as jumpToMatchDetail, on the football/list path with no query
     * parameters.
     */
    public static void jumpToMatchList(Activity targetActivity) {
        Uri uri = new Uri.Builder()
                .scheme("evderen")
                .authority("com.torsalio.video")
                .path("football/list")
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = targetActivity.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (resolveInfos.isEmpty()) {
            uri.toString();
        } else {
            uri.toString();
            intent.putExtra("nbh", false);
            targetActivity.startActivity(intent);
        }
    }

    /**
     * Shows the no_browser toast when the URL is empty or AppUtil.openInChrome returns false. The
     * check short-circuits, so an empty URL never reaches openInChrome.
     */
    public static void jumpToOriginal(Context context, String originalUrl, String newsId, NewsExtra newsExtra) {
        if (TextUtils.isEmpty(originalUrl) || !AppUtil.openInChrome(context, originalUrl)) {
            Toast.makeText(context, R.string.no_browser, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Query parameters are appended in the map's iteration order. A null map adds none.
     * getActivity() is dereferenced without a check.
     */
    public static void jumpToPics(SourceFragment sourceFragment, NewsExtra newsExtra, Map<String, String> extraParamsMap) {
        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme("evderen")
                .authority("com.torsalio.video")
                .path("gallery")
                .build().buildUpon();
        if (extraParamsMap != null) {
            for (Map.Entry<String, String> entry : extraParamsMap.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uriBuilder.build());
        PackageManager pm = sourceFragment.getActivity().getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (!resolveInfos.isEmpty()) {
            intent.putExtra("nbh", false);
            if (newsExtra != null) {
                intent.putExtra("newsExtra", newsExtra);
            }
            // Request code 100 routes the result to sourceFragment's onActivityResult rather than
            // the activity's.
            sourceFragment.startActivityForResult(intent, 100);
        }
    }

    /**
     * Every argument except newsExtra becomes a query parameter, in the order shown, with no
     * checks on empty values. Unlike the other routes, no nbh extra is set.
     */
    public static void jumpToReply(Activity targetActivity, String isWithComment, String commentJsonStr, String replyOpenDialog, String newsId, String commentId, String toUid, String pageType, NewsExtra newsExtra) {
        Uri.Builder builder = new Uri.Builder()
                .scheme("evderen")
                .authority("com.torsalio.video")
                .path("reply")
                .appendQueryParameter("isWithComment", isWithComment)
                .appendQueryParameter("commentJsonStr", commentJsonStr)
                .appendQueryParameter("replyOpenDialog", replyOpenDialog)
                .appendQueryParameter("newsId", newsId)
                .appendQueryParameter("commentId", commentId)
                .appendQueryParameter("toUid", toUid)
                .appendQueryParameter("pageType", pageType);
        Uri uri = builder.build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = targetActivity.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (resolveInfos.isEmpty()) {
            uri.toString();
        } else {
            uri.toString();
            if (newsExtra != null) {
                intent.putExtra("newsExtra", newsExtra);
            }
            targetActivity.startActivity(intent);
        }
    }

    /**
     * Returns early on a null activity; otherwise it follows the same resolve-then-start flow as
     * jumpToReply, with only newsId and authorId in the query.
     */
    public static void jumpToReport(Activity targetActivity, String newsId, String authorId, NewsExtra newsExtra) {
        if (targetActivity == null) {
            return;
        }
        Uri.Builder builder = new Uri.Builder()
                .scheme("evderen")
                .authority("com.torsalio.video")
                .path("report")
                .appendQueryParameter("newsId", newsId)
                .appendQueryParameter("authorId", authorId);
        Uri uri = builder.build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = targetActivity.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (resolveInfos.isEmpty()) {
            uri.toString();
        } else {
            uri.toString();
            if (newsExtra != null) {
                intent.putExtra("newsExtra", newsExtra);
            }
            targetActivity.startActivity(intent);
        }
    }

    /**
     * Adds newsId to the youtube route and sets nbh false; newsExtra is attached only when
     * non-null.
     */
    public static void jumpToYoutubeDetail(Activity targetActivity, String newsId, NewsExtra newsExtra) {
        Uri uri = new Uri.Builder()
                .scheme("evderen")
                .authority("com.torsalio.video")
                .path("youtube")
                .appendQueryParameter("newsId", newsId)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = targetActivity.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        if (resolveInfos.isEmpty()) {
            uri.toString();
        } else {
            uri.toString();
            intent.putExtra("nbh", false);
            if (newsExtra != null) {
                intent.putExtra("newsExtra", newsExtra);
            }
            targetActivity.startActivity(intent);
        }
    }

    /**
     * A null activity makes this a no-op. A null intent from the helper means no bean, no link or
     * no handler, and then nothing starts.
     */
    public static void listNewsBeanJumpDetail(Activity targetActivity, NewsArticle newsBean, NewsExtra newsExtra) {
        if (targetActivity == null) {
            return;
        }
        Intent intent = JumpWithUri.listNewsBeanJumpDetailIntent(newsBean, newsExtra);
        if (intent != null) {
            targetActivity.startActivity(intent);
        }
    }

    @Nullable
    public static Intent listNewsBeanJumpDetailIntent(NewsArticle newsBean, NewsExtra newsExtra) {
        // Reads newsBean.deeplink, so newsBean must be non-null here even though the
        // three-argument overload checks for null.
        return JumpWithUri.listNewsBeanJumpDetailIntent(newsBean.deeplink, newsBean, newsExtra);
    }

    @Nullable
    public static Intent listNewsBeanJumpDetailIntent(String deepLink, NewsArticle newsBean, NewsExtra newsExtra) {
        if (newsBean == null || TextUtils.isEmpty(deepLink)) {
            return null;
        }
        // Stat params come from newsExtra when it is present; otherwise buildStatsParameter on a
        // NewsFeedBean wrapping the same info supplies them.
        NewsStatParams newsStatParams = newsExtra != null ? newsExtra.toStatParams() : null;
        final BaseNewsInfo baseNewsInfo = newsBean.getNewsInfo();
        return JumpWithUri.buildIntentDetail(deepLink, baseNewsInfo, newsStatParams != null ? newsStatParams : new NewsFeedBean(baseNewsInfo).buildStatsParameter());
    }

    /**
     * Fragment variant of the activity overload: it starts the intent through the fragment, and a
     * null fragment is a no-op.
     */
    public static void listNewsBeanJumpDetail(Fragment targetActivity, NewsArticle newsBean, NewsExtra newsExtra) {
        if (targetActivity == null) {
            return;
        }
        Intent intent = JumpWithUri.listNewsBeanJumpDetailIntent(newsBean, newsExtra);
        if (intent != null) {
            targetActivity.startActivity(intent);
        }
    }
}
