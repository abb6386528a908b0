/*
 * Fetches the user's notices through NoticeRepository inside a WorkManager RxWorker, turns them
 * into notification entries and posts each one with SmReImgNotifier. createWork passes the fetched
 * list to buildNoticeItems. That method adds either one entry for a lone sender or per-type
 * entries (one entry for a single notice, one summary for several), then appends one entry per
 * type-4 notice. dispatchNotices then sends the entries in list order, and after each successful
 * send it builds a NewsExtra and reports a PULL_IMP_VALID event. An error anywhere in the chain
 * yields Result.failure; otherwise the work succeeds even if nothing was posted.
 */
package com.torsalio.video.modules.push.pull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.torsalio.video.R;
import com.torsalio.video.modules.home.me.notice.bean.NoticeFeedBean;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.core.context.AppHolder;
import app.util2.ValidationUtil;
import app.notice.model.NoticeNewsPair;
import app.notice.repository.NoticeRepository;
import app.push.notice.PushRepositoryProvider;
import app.push.repository.PushType;
import push.event.PushEvent;
import app.push.notify.SmReImgNotifier;
import app.push.notify.SmReImgNotifier.SmReImgData;
import app.news.params.NewsExtra;
import app.trace.source.SourceBean;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 描述：Pull方式查询通知
 */

public class PullUserNoticeMsgWorker extends RxWorker {

    private static final String TAG = "PU@PuUserMsgWok";

    /**
     * WorkManager's default worker factory creates workers through this (Context,
     * WorkerParameters) constructor, so the signature has to stay as it is.
     */
    public PullUserNoticeMsgWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Joins at most two sender names with commas and skips a name equal to the one just added, so
     * only adjacent repeats are dropped. For senders A, A, B, C the result is "A,B"; for A, B, A
     * it is also "A,B" because the loop stops after two names. Null beans are skipped, and an
     * empty or null list gives "".
     */
    private String getSenderNames(List<NoticeFeedBean> beans) {
        StringBuilder builder = new StringBuilder();
        if (beans != null && beans.size() > 0) {
            int size = beans.size();
            int senderCnt = 0;
            String sender;
            String lastSender = "";
            for (int i = 0; i < size; i++) {

                NoticeFeedBean bean = beans.get(i);
                if (bean != null) {
                    // The limit is checked only for non-null beans, so the loop ends at the first
                    // non-null bean after two names have been collected.
                    if (senderCnt >= 2) {
                        break;
                    }
                    sender = getSenderName(bean);
                    if (!TextUtils.equals(lastSender, sender)) {
                        builder.append(sender);
                        builder.append(",");
                        lastSender = sender;
                        senderCnt++;
                    }
                }
            }
            // Removes the trailing comma that the last append always leaves.
            if (builder.length() > 1) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }

        return builder.toString();
    }

    /**
     * Returns a new source descriptor on each call. The same values are used for the fetch request
     * in createWork and for every NewsFeedBean built here.
     */
    private SourceBean createPageInfo() {
        SourceBean sourceBean = new SourceBean();
        sourceBean.setAppSource("push");
        sourceBean.setRouteSourceArray("", "J3");
        return sourceBean;
    }

    /**
     * Types 1 and 3 use fixed title strings, types 2 and 4 use the bean's content or title, and
     * every other case falls back to the app name.
     */
    private String getNoticeTitle(NoticeFeedBean bean, int type) {
        String title = "";
        switch (type) {
            case 1:
                title = AppHolder.getAppContext().getString(R.string.notice_like_title);
                break;
            case 2:
                if (bean != null && !TextUtils.isEmpty(bean.content)) {
                    title = bean.content;
                } else {
                    title = AppHolder.getAppContext().getString(R.string.app_name);
                }
                break;
            case 3:
                title = AppHolder.getAppContext().getString(R.string.notice_follow_title);
                break;
            case 4:
                if (bean != null && !TextUtils.isEmpty(bean.title)) {
                    title = bean.title;
                } else {
                    title = AppHolder.getAppContext().getString(R.string.app_name);
                }
                break;
            default:
                title = AppHolder.getAppContext().getString(R.string.app_name);
                break;
        }

        return title;
    }

    /**
     * Returns true only when the list has at least two entries and all non-null, non-type-4 beans
     * with a non-empty sendUserId share one id. For example, [A, A] gives true, [A, B] gives false
     * and [A] gives false. [A, type-4 from X] also gives true, because the size check counts
     * type-4 and null entries.
     */
    private boolean isSingleSender(List<NoticeFeedBean> beans) {
        if (!ValidationUtil.isCollectionNotEmpty(beans) || beans.size() <= 1) {
            return false;
        }

        Set<String> senders = new HashSet<>();
        for (final NoticeFeedBean bean : beans) {
            if (bean != null && bean.noticeType != 4) {
                if (!TextUtils.isEmpty(bean.sendUserId)) {
                    senders.add(bean.sendUserId);
                }
            }
        }

        return senders.size() == 1;
    }

    /**
     * Uses the localized anonymous name when the bean is null, when it is flagged anonymous (1) or
     * when it has no name.
     */
    private String getSenderName(NoticeFeedBean bean) {
        String senderName = "";
        if (bean != null) {
            if (bean.sendUserAnonymous == 1 || TextUtils.isEmpty(bean.sendUserName)) {
                senderName = AppHolder.getAppContext().getString(R.string.anonymous);
            } else {
                senderName = bean.sendUserName;
            }
        } else {
            senderName = AppHolder.getAppContext().getString(R.string.anonymous);
        }

        return senderName;
    }

    private void reportImpressionValid(NewsExtra newsExtra) {
        if (newsExtra == null) {
            return;
        }

        // Reports through the shared push repository using the PULL event type, which matches the
        // PushType.PULL passed to the notifier.
        PushRepositoryProvider.getPushRepository().reportMessage(PushEvent.PULL_IMP_VALID, newsExtra);
    }

    /**
     * Creates a new SmReImgNotifier for each entry and skips entries without notification data. An
     * exception thrown while sending ends the loop and reaches onErrorReturn in createWork.
     */
    private void dispatchNotices(final List<NoticeNewsPair> noticeItems) {
        if (!ValidationUtil.isCollectionNotEmpty(noticeItems)) {
            return;
        }

        final int size = noticeItems.size();
        NoticeNewsPair item;
        for (int i = 0; i < size; i++) {
            item = noticeItems.get(i);
            if (item == null || item.newsInfoData == null) {
                continue;
            }

            boolean sendResult = new SmReImgNotifier().send(getApplicationContext(), PushType.PULL, item.newsInfoData,
                    null, null);

            if (sendResult) { // 发通知栏成功
                handleNotice(item);
            }
        }
    }

    /**
     * Runs only after a notification has been shown. The NewsExtra comes from the entry's feed, or
     * from defaults when the entry is a summary.
     */
    private void handleNotice(NoticeNewsPair item) {
        final NewsExtra newsExtra = createNewsExtra(item);
        reportImpressionValid(newsExtra);
        reportNewsExtra(newsExtra);
        afterNotice();
    }

    private void reportNewsExtra(NewsExtra newsExtra) {

    }

    private void afterNotice() {

    }

    /**
     * Non-system entries always come before the system entries. A null or empty input gives an
     * empty list, and dispatchNotices then returns at once.
     */
    private List<NoticeNewsPair> buildNoticeItems(List<NoticeFeedBean> beans) {
        final List<NoticeNewsPair> noticeItems = new ArrayList<>();

        if (ValidationUtil.isCollectionNotEmpty(beans)) {
            addNotices(noticeItems, beans);
            addSystemNotices(noticeItems, beans);
        }

        return noticeItems;
    }

    /**
     * A lone sender produces exactly one entry opening the messages page. Otherwise each of types
     * 1 to 3 gets its own entries.
     */
    private void addNotices(final List<NoticeNewsPair> noticeItems, List<NoticeFeedBean> beans) {
        // 单人点赞和回复，则只显示最新的点赞或评论
        if (isSingleSender(beans)) {
            addSingleNotice(noticeItems, beans);
        } else {
            addGroupedNotices(noticeItems, beans);
        }
    }

    // 只取第一条非系统通知，点击进入消息页
    private void addSingleNotice(final List<NoticeNewsPair> noticeItems, List<NoticeFeedBean> beans) {
        for (final NoticeFeedBean bean : beans) {
            if (bean == null || bean.noticeType == 4) {
                continue;
            }

            // The entry keeps the bean, so createNewsExtra can later use its news info.
            final NoticeNewsPair feedItem = new NoticeNewsPair();
            final SmReImgData newsInfoData = new SmReImgData()
                    .setSmallImage(getThumbnail(bean));
            feedItem.newsInfoData = newsInfoData;
            feedItem.feed = bean;
            newsInfoData.content = getNoticeContent(bean);
            newsInfoData.link = bean.linkUrl;
            // This entry always opens the messages page, even when the bean has a linkUrl; the
            // link field still carries bean.linkUrl.
            newsInfoData.intent = createMessagesIntent();
            newsInfoData.intent.putExtra(
                    "key_push_notice_msg_type",
                    "push_notice_msg_single");
            newsInfoData.intent.putExtra(
                    "NotificationType",
                    4);
            // Unlike the other builders, this entry's type comes from the pair's hashCode, not
            // from nextRequestId.
            newsInfoData.type = feedItem.hashCode();
            noticeItems.add(feedItem);
            // Stops after the first matching bean, so later notices from the same sender are not
            // posted.
            break;
        }
    }

    // 单分组消息
    private void addGroupedNotices(final List<NoticeNewsPair> noticeItems, List<NoticeFeedBean> beans) {
        // Groups every non-null bean by noticeType, including type 4. Only groups 1, 2 and 3 are
        // read below, so type-4 beans are posted only by addSystemNotices.
        final SparseArray<List<NoticeFeedBean>> groupedBeans = new SparseArray<>();
        for (final NoticeFeedBean bean : beans) {
            if (bean != null) {
                final List<NoticeFeedBean> items = groupedBeans.get(bean.noticeType);
                if (items != null) {
                    items.add(bean);
                } else {
                    final List<NoticeFeedBean> list = new ArrayList<>();
                    list.add(bean);
                    groupedBeans.put(bean.noticeType, list);
                }
            }
        }


        // The fixed call order puts type 1 entries first, then type 2, then type 3. For three
        // type-1 notices and one type-2 notice, the result is a type-1 summary followed by a
        // single type-2 entry.
        addTypeNotices(noticeItems, groupedBeans, 1);
        addTypeNotices(noticeItems, groupedBeans, 2);
        addTypeNotices(noticeItems, groupedBeans, 3);
    }

    // 处理单类型Notice
    private void addTypeNotices(
            final List<NoticeNewsPair> noticeItems,
            final SparseArray<List<NoticeFeedBean>> groupedBeans,
            int type
    ) {
        // Each type yields at most one entry. Both helpers below are called, but
        // addSingleTypeNotice acts only on exactly one bean and addMoreNotice only on more than
        // one.
        final List<NoticeFeedBean> beans = groupedBeans.get(type);

        int size = 0;
        if (beans != null) {
            size = beans.size();
        }

        boolean end = !ValidationUtil.isCollectionNotEmpty(beans);
        if (end) {
            return;
        }

        addSingleTypeNotice(noticeItems, beans, type);
        addMoreNotice(noticeItems, beans, type);
    }

    // 按类型处理单条消息
    private void addSingleTypeNotice(final List<NoticeNewsPair> noticeItems, final List<NoticeFeedBean> beans, int type) {
        NoticeFeedBean bean;
        NoticeNewsPair feedItem = null;

        // Groups never hold null beans because the grouping skips them, so this inner check is a
        // guard only.
        if (beans.size() == 1) {
            bean = beans.get(0);
            if (bean != null) {
                final SmReImgData newsInfoData = new SmReImgData()
                        .setSmallImage(getThumbnail(bean));
                feedItem = new NoticeNewsPair();
                feedItem.newsInfoData = newsInfoData;
                feedItem.feed = bean;
                newsInfoData.content = getNoticeContent(bean);
                newsInfoData.link = bean.linkUrl;
                // The target depends on type and bizType: a deep link, the bean's URL or the
                // messages page (see createNoticeIntent).
                newsInfoData.intent = createNoticeIntent(bean, type);
                newsInfoData.intent.putExtra(
                        "key_push_notice_msg_type",
                        "push_notice_msg_single");
                newsInfoData.intent.putExtra(
                        "NotificationType",
                        4);
                // Requests a fresh id from the push repository for each entry.
                newsInfoData.type = PushRepositoryProvider.getPushRepository().nextRequestId();
            }
        }

        if ( feedItem != null) {
            noticeItems.add(feedItem);
        }
    }

    // 按类型处理多条消息
    private void addMoreNotice(final List<NoticeNewsPair> noticeItems, final List<NoticeFeedBean> beans, int type) {
        NoticeNewsPair feedItem = null;
        SmReImgData newsInfoData = null;

        // The summary entry leaves feed unset, so handleNotice takes the fallback branch of
        // createNewsExtra for it. Its image is the first non-empty thumbnail in the group.
        if (beans.size() > 1) {
            newsInfoData = new SmReImgData()
                    .setSmallImage(getFirstThumbnail(beans));
            feedItem = new NoticeNewsPair();
            feedItem.newsInfoData = newsInfoData;
            // This link has the same scheme, authority and path as the URI that
            // createMessagesIntent builds.
            newsInfoData.link = new Uri.Builder().scheme("evderen")
                    .authority("com.torsalio.video")
                    .path("messages")
                    .build()
                    .toString();
            newsInfoData.intent = createMessagesIntent();
            newsInfoData.intent.putExtra(
                    "key_push_notice_msg_type",
                    "push_notice_msg_more");
            newsInfoData.intent.putExtra(
                    "NotificationType",
                    4);
            newsInfoData.content = getMoreContent(beans, type);
            newsInfoData.type = PushRepositoryProvider.getPushRepository().nextRequestId();
        }

        if ( feedItem != null) {
            noticeItems.add(feedItem);
        }
    }

    /**
     * Fills the type's summary string with the joined sender names and the full group size. For
     * type-1 senders A, A, B, C it passes "A,B" and 4. Any type other than 1 to 3 gives "".
     */
    private String getMoreContent(List<NoticeFeedBean> beans, int type) {
        switch (type) {
            case 1:
                return AppHolder.getAppContext().getString(
                        R.string.user_notice_like_more_content,
                        getSenderNames(beans),
                        beans.size());
            case 2:
                return AppHolder.getAppContext().getString(
                        R.string.user_notice_comment_more_content,
                        getSenderNames(beans),
                        beans.size());
            case 3:
                return AppHolder.getAppContext().getString(
                        R.string.user_notice_follow_more_content,
                        getSenderNames(beans),
                        beans.size());

            default:
                return "";
        }
    }

    /**
     * Picks the text by noticeType and then bizType. bizType 1 and bizType 2 or 7 get different
     * strings, type 2 with any other bizType uses the raw content, and type 4 always uses the raw
     * content.
     */
    private String getNoticeContent(NoticeFeedBean bean) {
        if (bean != null) {
            switch (bean.noticeType) {
                case 1:
                    if (bean.bizType == 1) {
                        return AppHolder.getAppContext().getString(
                                R.string.user_notice_news_like_content,
                                getSenderName(bean));
                    } else if (bean.bizType == 2
                            || bean.bizType == 7) {
                        return AppHolder.getAppContext().getString(
                                R.string.user_notice_reply_like_content,
                                getSenderName(bean));
                    }
                    // For type 1 with a bizType other than 1, 2 or 7, control leaves the switch
                    // and reaches the follow text below.
                    break;
                case 2:
                    if (bean.bizType == 1) {
                        return AppHolder.getAppContext().getString(
                                R.string.user_notice_news_comment_content,
                                getSenderName(bean));
                    } else if (bean.bizType == 2
                            || bean.bizType == 7) {
                        return AppHolder.getAppContext().getString(
                                R.string.user_notice_reply_comment_content,
                                getSenderName(bean));
                    } else {
                        return !TextUtils.isEmpty(bean.content) ? bean.content : "";
                    }
                case 3:
                    return AppHolder.getAppContext().getString(
                            R.string.user_notice_follow_content,
                            getSenderName(bean));
                case 4:
                    return !TextUtils.isEmpty(bean.content) ? bean.content : "";
                default:
                    return "";
            }

            return AppHolder.getAppContext().getString(
                    R.string.user_notice_follow_content,
                    getSenderName(bean));
        } else {
            return "";
        }
    }

    // 处理系统通知
    private void addSystemNotices(final List<NoticeNewsPair> noticeItems, List<NoticeFeedBean> beans) {
        // 添加系统通知 每个一条
        final List<NoticeFeedBean> systemBeans = beans;

        int size = 0;
        if (systemBeans != null) {
            size = systemBeans.size();
        }

        boolean end = !ValidationUtil.isCollectionNotEmpty(systemBeans);
        if (end) {
            return;
        }

        NoticeFeedBean bean;
        NoticeNewsPair feedItem;
        SmReImgData newsInfoData;
        // Walks the whole input list and keeps only type-4 beans, one entry each, so several
        // system notices produce several notifications.
        for (int i = 0; i < size; i++) {
            bean = systemBeans.get(i);
            if (bean != null && bean.noticeType == 4) {
                feedItem = new NoticeNewsPair();
                newsInfoData = new SmReImgData()
                        .setSmallImage(getThumbnail(bean));
                feedItem.feed = bean;
                feedItem.newsInfoData = newsInfoData;
                newsInfoData.content = getNoticeContent(bean);
                newsInfoData.link = bean.linkUrl;
                // Type 4 sends the user to the bean's linkUrl when it is set and resolvable, and
                // to the messages page when it is empty.
                newsInfoData.intent = createNoticeIntent(bean, 4);
                newsInfoData.intent.putExtra(
                        "key_push_notice_msg_type",
                        "push_notice_msg_single");
                newsInfoData.intent.putExtra(
                        "NotificationType",
                        4);
                newsInfoData.type = PushRepositoryProvider.getPushRepository().nextRequestId();

                noticeItems.add(feedItem);
            }
        }
    }

    /**
     * Without a feed or its news info, the method returns a bare extra with from 11 and feedFrom
     * 5. These are the same values that createNewsFeedBean sets through updatePageInfo and
     * mFeedFrom, so both paths report the same origin.
     */
    private NewsExtra createNewsExtra(NoticeNewsPair item) {
        if (item.feed == null || item.feed.baseNewsInfo == null) {
            final NewsExtra extra = new NewsExtra();
            extra.from = 11;
            extra.feedFrom = 5;
            return extra;
        }

        final NewsFeedBean newsFeedBean = createNewsFeedBean(item.feed);

        return newsFeedBean.buildNewsExtra();
    }

    /**
     * Precondition: feedBean.baseNewsInfo must be non-null. Both callers check this before
     * calling.
     */
    private NewsFeedBean createNewsFeedBean(NoticeFeedBean feedBean) {
        final NewsFeedBean newsFeedBean = new NewsFeedBean(feedBean.baseNewsInfo);
        newsFeedBean.updatePageInfo(createPageInfo(), 11, 0, 0);
        newsFeedBean.mFeedFrom = 5;

        return newsFeedBean;
    }

    /**
     * Uses only the first image's thumbnail. A missing bean, news info, image or thumbnail gives
     * "".
     */
    private String getThumbnail(NoticeFeedBean bean) {
        if (bean != null && bean.baseNewsInfo != null && bean.baseNewsInfo.countImage() > 0) {
            BaseNewsInfo.NewsImage firstImg = bean.baseNewsInfo.getImage(0);
            if (firstImg != null && !TextUtils.isEmpty(firstImg.thumbnail)) {
                return firstImg.thumbnail;
            }
        }

        return "";
    }

    private String getFirstThumbnail(List<NoticeFeedBean> beans) {
        if (ValidationUtil.isCollectionNotEmpty(beans)) {
            for (final NoticeFeedBean bean : beans) {
                String thumbnail = getThumbnail(bean);
                if (!TextUtils.isEmpty(thumbnail)) {
                    return thumbnail;
                }
            }
        }

        return "";
    }

    /**
     * Each call builds a new intent, so callers can add their own extras without affecting other
     * entries.
     */
    private Intent createMessagesIntent() {
        final Uri uri = new Uri.Builder()
                .scheme("evderen")
                .authority("com.torsalio.video")
                .path("messages")
                .build();
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("pageType", "push_notice_msg");
        return intent;
    }


    /**
     * The bean must be non-null because its fields are read directly. Types 1 to 4 fall back to
     * the messages page when no link is set, while an unknown type gets an empty Intent.
     */
    private Intent createNoticeIntent(NoticeFeedBean bean, int type) {
        switch (type) {
            case 1:
                if (bean.bizType == 1) {
                    return createDeeplinkIntent(bean);
                } else if (bean.bizType == 2
                        || bean.bizType == 7) {
                    return !TextUtils.isEmpty(bean.linkUrl) ? createUrlIntent(bean.linkUrl) : createMessagesIntent();
                }
                // Type 1 with a bizType other than 1, 2 or 7 ends up at the linkUrl-or-messages
                // choice after the switch, the same one used for types 2 to 4.
                break;
            case 2:
            case 3:
            case 4:
                return !TextUtils.isEmpty(bean.linkUrl) ? createUrlIntent(bean.linkUrl) : createMessagesIntent();
            default:
                return new Intent();
        }

        return !TextUtils.isEmpty(bean.linkUrl) ? createUrlIntent(bean.linkUrl) : createMessagesIntent();
    }

    private Intent createUrlIntent(String url) {
        if (TextUtils.isEmpty(url)) {
            return new Intent();
        }

        // Adds the pageType extra before the query, so the intent that is checked is the same one
        // that is returned.
        final Uri uri = Uri.parse(url);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("pageType", "push_notice_msg");
        final List<ResolveInfo> infoList = AppHolder.getAppContext()
                .getPackageManager()
                .queryIntentActivities(intent, 0);

        // The view intent is kept only if at least one activity can handle it; otherwise an empty
        // Intent is returned, and an empty URL is handled the same way.
        return infoList.isEmpty() ? new Intent() : intent;
    }

    private Intent createDeeplinkIntent(NoticeFeedBean bean) {
        // A notice without a deep link falls back to the messages page instead of an empty intent.
        if (bean.baseNewsInfo == null || TextUtils.isEmpty(bean.baseNewsInfo.deepLink)) {
            return createMessagesIntent();
        }

        final NewsFeedBean newsFeedBean = createNewsFeedBean(bean);

        Intent intent = newsFeedBean.buildDeeplinkIntent();
        if (intent != null) {
            // The source and route extras repeat the values from createPageInfo ("push" and "J3"),
            // so the opened page receives the same origin as the reports.
            intent.putExtra("newsExtra", newsFeedBean.buildNewsExtra());
            intent.putExtra("pageType", "push_notice_msg");
            intent.putExtra("source", "push");
            intent.putExtra("pageSource", "notification_pg");
            intent.putExtra("routeSource", "J3");
        } else {
            // A null intent from buildDeeplinkIntent is replaced by an empty Intent, so callers
            // can always add extras without a null check.
            intent = new Intent();
        }

        return intent;
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // By default, RxWorker subscribes to this Single on its background scheduler, so fetching,
        // building and posting all run off the main thread.
        return new NoticeRepository()
                .getUserNotices(createPageInfo())
                .map(new Function<List<NoticeFeedBean>, List<NoticeNewsPair>>() {
                    @Override
                    public List<NoticeNewsPair> apply(List<NoticeFeedBean> beans) throws Exception {
                        beans.size();

                        return buildNoticeItems(beans);
                    }
                }).map(new Function<List<NoticeNewsPair>, Result>() {
                    @Override
                    public Result apply(List<NoticeNewsPair> items) throws Exception {
                        items.size();

                        dispatchNotices(items);
                        // Success is returned whatever number of notifications were actually
                        // posted.
                        return Result.success();
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e != null) {
                            e.getMessage();
                        }
                    }
                }).onErrorReturn(new Function<Throwable, Result>() {
                    @Override
                    public Result apply(Throwable throwable) throws Exception {
                        // Any error from the fetch, the building step or the posting step becomes
                        // a failure result instead of an error signal.
                        return Result.failure();
                    }
                });
    }
}
