/*
 * Builds and sends the network requests behind an article's comments: favoriting the article,
 * liking, posting, deleting and reporting comments, and fetching comment pages and article stats.
 * Write actions build a JSON body from the stat params and run on the io scheduler through
 * RxHelper.handleResponse. Most write actions then pass through an auth retry handler that clears
 * stored tokens, opens a login dialog and resubscribes once the login emits. Reads go through
 * RxHelper.extractData, and comment pages are mapped into CommentFeedListBean by a shared mapper.
 * String ids that fail to parse are sent as 0, and private helpers build football feed cards and
 * look up author profiles.
 */
package app.news.comment.repo;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.comment.data.NewsRemoteDataSource;
import com.torsalio.video.modules.newsfeed.bean.FootballMatchInfo;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.torsalio.video.modules.reply.bean.CommentFeedListBean;
import com.torsalio.video.net.RequestManager;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.model.BaseCommentInfo;
import com.velvirio.kernel.model.BaseNewsInfo;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.InvalidTokenException;

import app.core.context.AppHolder;
import app.prefs.PrefsUtil;
import app.util2.ValidationUtil;
import app.rx.AppSchedulers;
import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.data.model.LoginConfig;
import app.account.common.AccountRepository;
import app.comment.model.FooterInfo;
import app.news.model.CommentInfoModel;
import app.news.model.CommentThreadRef;
import app.news.callback.stats.ArticleStats;
import app.news.detail.model.CommentThread;
import app.news.util3.NewsListUtils;
import app.follow.FollowInjection;
import follow.model.FollowModel;
import app.model.news.SportsInfo;
import app.analytics.keys.StatsParamBuilder;
import app.news.params.NewsStatParams;
import app.trace.source.SourceBean;
import app.rx.RxHelper;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CommentRepository {
    /**
     * One API proxy is created per repository and shared by every request method.
     */
    private final NewsRemoteDataSource newsApi = RequestManager.getInstance().createApi(NewsRemoteDataSource.class);
    /**
     * Read for the account id on each request, and by the deferred write requests again on every
     * resubscription, so a login done by the retry handler is seen on the retry.
     */
    private final AccountRepository   session  = AccountFactory.createRepository();

    public CommentRepository() {
    }

    /**
     * Sends actionType as the string "1" to collect or "0" to uncollect, so collect=true puts
     * actionType "1" in the body.
     */
    public Observable<EvderenResponse<Object>> collectNews2(String newsId, boolean collect, @NonNull final SourceBean sourceBean, NewsStatParams newsStatParams) {
        JSONObject buildParams = newsStatParams.buildParams(sourceBean);
        buildParams.put("newsId", newsId);
        buildParams.put("actionType", String.valueOf(collect ? 1 : 0));
        // The body is built once, before subscription, so every retry sends the same bytes.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), buildParams.toJSONString());
        // Wrapping the call in just(TRUE).flatMap defers the account check to subscription time;
        // retryWhen resubscribes this flatMap, so after a login the fresh account id is read again
        // instead of the empty one captured at call time.
        return RxHelper.handleResponse(Observable.just(Boolean.TRUE).flatMap(new Function<Object, Observable<EvderenResponse<Object>>>() {
            @Override
            public Observable<EvderenResponse<Object>> apply(Object obj) throws Exception {
                if (!TextUtils.isEmpty(session.getAccountId())) {
                    return newsApi.collectNews(session.getAccountId(), body);
                }
                // With no account id the request is never sent; the InvalidTokenException goes to
                // the retry handler, which treats it as an access-token failure and prompts login.
                throw new InvalidTokenException(new EvderenResponse(5658, ""), InvalidTokenException.Type.ACCESS_TOKEN);
            }
        }).subscribeOn(AppSchedulers.io())).retryWhen(createAuthRetryHandler(sourceBean, AppHolder.getAppContext().getString(R.string.account_login_dialog_favorites_title)));
    }

    /**
     * Both ids share one try block, so a bad newsId also leaves rpid at 0: newsId "abc" sends oid
     * 0 and rpid 0, while newsId "12" with commentId "x" sends oid 12 and rpid 0.
     */
    public Observable<EvderenResponse<Object>> deleteComment(String newsId, String commentId, @NonNull final SourceBean sourceBean, NewsStatParams newsStatParams) {
        JSONObject buildParams = newsStatParams.buildParams(sourceBean);
        long rpid = 0;
        long oid = 0;
        try {
            oid = Long.valueOf(newsId).longValue();
            rpid = Long.valueOf(commentId).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        buildParams.put("oid", Long.valueOf(oid));
        // The comment type is always 1 here, as in the like, upload and report bodies.
        buildParams.put("type", Integer.valueOf(1));
        buildParams.put("rpid", Long.valueOf(rpid));
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), buildParams.toJSONString());
        // The UUID is made once per call, outside the deferred block, so a retry after login
        // reuses the same request id.
        final String uuid = UUID.randomUUID().toString();
        return RxHelper.handleResponse(Observable.just(Boolean.TRUE).flatMap(new Function<Object, Observable<EvderenResponse<Object>>>() {
            @Override
            public Observable<EvderenResponse<Object>> apply(Object obj) throws Exception {
                if (!TextUtils.isEmpty(session.getAccountId())) {
                    return newsApi.deleteNewsComment(uuid, session.getAccountId(), body);
                }
                throw new InvalidTokenException(new EvderenResponse(5658, ""), InvalidTokenException.Type.ACCESS_TOKEN);
            }
        }).subscribeOn(AppSchedulers.io())).retryWhen(retryOnAuthError(sourceBean));
    }

    /**
     * The account id is read when this method is called, not at subscription, and there is no auth
     * retry; the list is fetched with type 1 and a page size of 10.
     */
    public Observable<CommentFeedListBean> getCommentList(String newsId, int page) {
        return RxHelper.extractData(this.newsApi.getCommentList(this.session.getAccountId(), 1, newsId, page, 10).subscribeOn(AppSchedulers.io())).map(commentListMapper());
    }

    /**
     * An unparsable rootCommentId is sent as root 0.
     */
    public Observable<CommentFeedListBean> getCommentReplyList(String newsId, String rootCommentId, int page, SourceBean sourceBean) {
        long longValue;
        try {
            longValue = Long.valueOf(rootCommentId).longValue();
        } catch (Exception e) {
            e.printStackTrace();
            longValue = 0;
        }
        // When sourceBean is null the request carries an empty parameter map instead of stat
        // params.
        JSONObject paramMap = new JSONObject();
        if (sourceBean != null) {
            NewsStatParams newsStatParams = new NewsStatParams();
            // These stat params describe the reply page: the requested page number, with feedFrom
            // 5 and from 7.
            newsStatParams.page = page;
            newsStatParams.feedFrom = 5;
            newsStatParams.from = 7;
            paramMap = newsStatParams.buildParams(sourceBean);
        }
        return RxHelper.extractData(this.newsApi.getCommentReplyList(this.session.getAccountId(), longValue, 1, newsId, page, 10, paramMap.getInnerMap()).subscribeOn(AppSchedulers.io())).map(commentListMapper());
    }

    /**
     * Emits the article stats unwrapped from the response; the params' inner map travels with the
     * request and no auth retry is attached.
     */
    public Observable<ArticleStats> getNewsDetail(String newsId, @NonNull SourceBean sourceBean, NewsStatParams newsStatParams) {
        JSONObject buildParams = newsStatParams.buildParams(sourceBean);
        // Every fetched detail that reports liked calls markLikeAnimShown, including repeated fetches of
        // the same article.
        return RxHelper.extractData(this.newsApi.getNewsData(this.session.getAccountId(), newsId, buildParams.getInnerMap()).subscribeOn(AppSchedulers.io())).doOnNext(new Consumer<ArticleStats>() {
            @Override
            public void accept(ArticleStats articleStats) throws Exception {
                if (articleStats.liked) {
                    NewsListUtils.markLikeAnimShown();
                }
            }
        });
    }

    /**
     * Same id parsing as deleteComment, plus action 1 for like and 0 for unlike.
     */
    public Observable<EvderenResponse<Object>> likeComment(String newsId, String commentId, boolean like, @NonNull final SourceBean sourceBean, NewsStatParams newsStatParams) {
        JSONObject buildParams = newsStatParams.buildParams(sourceBean);
        long rpid = 0;
        long oid = 0;
        try {
            oid = Long.valueOf(newsId).longValue();
            rpid = Long.valueOf(commentId).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        buildParams.put("oid", Long.valueOf(oid));
        buildParams.put("type", Integer.valueOf(1));
        buildParams.put("rpid", Long.valueOf(rpid));
        buildParams.put("action", Integer.valueOf(like ? 1 : 0));
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), buildParams.toJSONString());
        final String uuid = UUID.randomUUID().toString();
        // There is no account check before sending here; only an auth error that reaches retryWhen
        // sends the flow to the login handler.
        return RxHelper.handleResponse(Observable.just(Boolean.TRUE).flatMap(new Function<Object, Observable<EvderenResponse<Object>>>() {
            @Override
            public Observable<EvderenResponse<Object>> apply(Object obj) throws Exception {
                return newsApi.likeNewsComment(uuid, session.getAccountId(), body);
            }
        }).subscribeOn(AppSchedulers.io())).retryWhen(retryOnAuthError(sourceBean));
    }

    /**
     * Three footer codes are sent to dedicated endpoints; any other code is sent as the report
     * reason. Code 10000002 bans with action 2, 10000003 bans with action 1, and a code of 5 posts
     * reason 5 to reportComment.
     */
    public Observable<EvderenResponse<Object>> reportComment(FooterInfo footerInfo, BaseCommentInfo baseCommentInfo) {
        int i = footerInfo.code;
        if (i == 10000001) {
            return reportDeleteComment(baseCommentInfo);
        }
        if (i == 10000002) {
            return reportBanUserComment(baseCommentInfo, 2);
        }
        if (i == 10000003) {
            return reportBanUserComment(baseCommentInfo, 1);
        }
        JSONObject buildCommentParams = buildCommentParams(baseCommentInfo);
        buildCommentParams.put("reason", Integer.valueOf(footerInfo.code));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), buildCommentParams.toJSONString());
        // The report request is sent with the account id read at call time and has no auth retry.
        return RxHelper.handleResponse(this.newsApi.reportComment(UUID.randomUUID().toString(), this.session.getAccountId(), body).subscribeOn(AppSchedulers.io()));
    }

    /**
     * The caller supplies requestId, so the same id is sent on every retry of this upload.
     */
    public Observable<EvderenResponse<CommentThreadRef>> uploadComment(String newsId, String rootId, String parentId, final String requestId, String message, final int anonymous, @NonNull final SourceBean sourceBean, NewsStatParams newsStatParams) {
        JSONObject buildParams = newsStatParams.buildParams(sourceBean);
        long root = 0;
        long parent = 0;
        long oid = 0;
        // The three ids parse in order inside one try, so a failure stops the rest: an invalid
        // rootId leaves both root and parent at 0 even when parentId is valid.
        try {
            oid = Long.valueOf(newsId).longValue();
            root = Long.valueOf(rootId).longValue();
            parent = Long.valueOf(parentId).longValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        buildParams.put("oid", Long.valueOf(oid));
        buildParams.put("type", Integer.valueOf(1));
        buildParams.put("message", message);
        buildParams.put("isAnonymous", Integer.valueOf(anonymous));
        buildParams.put("root", Long.valueOf(root));
        buildParams.put("parent", Long.valueOf(parent));
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), buildParams.toJSONString());
        return RxHelper.handleResponse(Observable.just(Boolean.TRUE).flatMap(new Function<Object, Observable<EvderenResponse<CommentThreadRef>>>() {
            @Override
            public Observable<EvderenResponse<CommentThreadRef>> apply(Object obj) throws Exception {
                if (!TextUtils.isEmpty(session.getAccountId())) {
                    return newsApi.uploadNewsComment(requestId, session.getAccountId(), body);
                }
                throw new InvalidTokenException(new EvderenResponse(5658, ""), InvalidTokenException.Type.ACCESS_TOKEN);
            }
        }).subscribeOn(AppSchedulers.io())).doOnNext(new Consumer<EvderenResponse<CommentThreadRef>>() {
            @Override
            public void accept(EvderenResponse<CommentThreadRef> evderenResponse) throws Exception {
                // Reads the account from a fresh repository instance, not the session field; with
                // no account the preference is not written.
                Account2 account = AccountFactory.createRepository().getAccount();
                if (account != null) {
                    // The key embeds the account sid, so sid "42" gives key "key_anonymous42",
                    // stored as true only when anonymous is 1.
                    PrefsUtil.putBoolean("eagle_SharedPreferences_file", String.format("key_anonymous%1$s", account.sid), anonymous == 1);
                }
            }
        }).retryWhen(retryOnAuthError(sourceBean));
    }

    /**
     * Inserts a block of football cards into the feed when there is at least one match: a
     * placeholder card, then one card per match, then an entry card. Two matches give four cards.
     */
    private void addFootballFeeds(@NonNull List<NewsFeedBean> list, SportsInfo sportsInfo, SourceBean sourceBean, NewsStatParams newsStatParams) {
        if (hasFootballData(sportsInfo)) {
            List arrayList = new ArrayList();
            addPlaceholderFeed(arrayList, sourceBean, newsStatParams);
            addMatchFeeds(arrayList, sportsInfo.matches, sourceBean, newsStatParams);
            addMatchEntryFeed(arrayList, sportsInfo, sourceBean, newsStatParams);
            // The block goes in at index 3 for lists longer than 3, otherwise before the last
            // item. Size 5 inserts at 3 and size 2 inserts at 1, but size 0 gives index -1, which
            // addAll rejects.
            list.addAll(list.size() <= 3 ? list.size() - 1 : 3, arrayList);
        }
    }

    /**
     * Each match becomes its own card of type 80001, in list order.
     */
    private void addMatchFeeds(@NonNull List<NewsFeedBean> list, List<FootballMatchInfo> matches, SourceBean sourceBean, NewsStatParams newsStatParams) {
        for (FootballMatchInfo footballMatchInfo : matches) {
            NewsFeedBean createFeedBean = createFeedBean(80001, sourceBean, newsStatParams);
            createFeedBean.updatePageInfo(sourceBean, -1, newsStatParams.page, newsStatParams.direction);
            createFeedBean.mFeedFrom = 0;
            createFeedBean.mFootballMatch = footballMatchInfo;
            // Writes the formatted time back onto the shared match object, so the caller's
            // SportsInfo entries are changed as well.
            footballMatchInfo.showMatchTimestamp = NewsListUtils.formatNewsDateTime(footballMatchInfo.matchTime);
            list.add(createFeedBean);
        }
    }

    /**
     * The entry card carries a new match object holding only the deep link from the sports info.
     */
    private void addMatchEntryFeed(@NonNull List<NewsFeedBean> list, SportsInfo sportsInfo, SourceBean sourceBean, NewsStatParams newsStatParams) {
        NewsFeedBean createFeedBean = createFeedBean(80002, sourceBean, newsStatParams);
        FootballMatchInfo footballMatchInfo = new FootballMatchInfo();
        footballMatchInfo.deepLink = sportsInfo.deepLink;
        createFeedBean.mFootballMatch = footballMatchInfo;
        list.add(createFeedBean);
    }

    private void addPlaceholderFeed(@NonNull List<NewsFeedBean> list, SourceBean sourceBean, NewsStatParams newsStatParams) {
        list.add(createFeedBean(80004, sourceBean, newsStatParams));
    }

    /**
     * A new mapper is returned on every call; it converts a CommentThread page into the feed bean
     * used by both comment list requests.
     */
    private Function<CommentThread, CommentFeedListBean> commentListMapper() {
        return new Function<CommentThread, CommentFeedListBean>() {
            @Override
            public CommentFeedListBean apply(CommentThread commentThread) throws Exception {
                CommentFeedListBean commentFeedListBean = new CommentFeedListBean();
                // Without pageInfo the count keeps the bean's default value.
                if (commentThread.pageInfo != null) {
                    commentFeedListBean.count = commentThread.pageInfo.count;
                }
                // The list is always set, so a thread with null replies maps to an empty list, not
                // null.
                ArrayList arrayList = new ArrayList();
                if (commentThread.replies != null) {
                    for (CommentInfoModel commentInfo : commentThread.replies) {
                        BaseCommentInfo commentInfo2 = commentInfo.getCommentInfo();
                        CommentFeedBean commentFeedBean = new CommentFeedBean(commentInfo2);
                        // Every mapped reply and the root comment get commentStatus 1.
                        commentFeedBean.commentStatus = 1;
                        // A reply is flagged as by the author only when the thread has a parent
                        // and the reply user's sid equals parent.midValue, such as sid "7"
                        // matching midValue "7".
                        if (commentThread.parent != null && TextUtils.equals(commentInfo2.commentUser.sid, commentThread.parent.midValue)) {
                            commentFeedBean.isAuthor = true;
                        } else {
                            commentFeedBean.isAuthor = false;
                        }
                        arrayList.add(commentFeedBean);
                    }
                }
                commentFeedListBean.commentInfoList = arrayList;
                // The root comment is mapped only when the thread carries one; otherwise
                // commentRootInfo stays unset.
                if (commentThread.comment != null) {
                    BaseCommentInfo commentInfo2 = commentThread.comment.getCommentInfo();
                    commentFeedListBean.commentRootInfo = new CommentFeedBean(commentInfo2);
                    commentFeedListBean.commentRootInfo.commentStatus = 1;
                    if (commentThread.parent != null && TextUtils.equals(commentInfo2.commentUser.sid, commentThread.parent.midValue)) {
                        commentFeedListBean.commentRootInfo.isAuthor = true;
                    } else {
                        commentFeedListBean.commentRootInfo.isAuthor = false;
                    }
                }
                return commentFeedListBean;
            }
        };
    }

    /**
     * The title argument is not read inside the handler.
     */
    private Function<Observable<Throwable>, ObservableSource<?>> createAuthRetryHandler(@NonNull final SourceBean sourceBean, final String title) {
        return new Function<Observable<Throwable>, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Observable<Throwable> errors) throws Exception {
                // Each upstream error is handled alone. Any item emitted by the returned
                // observable makes retryWhen resubscribe, while an error observable ends the
                // stream with that error.
                return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(@NonNull Throwable throwable) throws Exception {
                        if (throwable instanceof InvalidTokenException) {
                            InvalidTokenException invalidTokenException = (InvalidTokenException) throwable;
                            // An access-token failure clears only the token, and a refresh-token
                            // failure clears the cached account fields instead.
                            if (invalidTokenException.isAccessTokenException()) {
                                AccountFactory.createRepository().clearAccountToken();
                            } else if (invalidTokenException.isRefreshTokenException()) {
                                AccountFactory.createRepository().clearCachedField();
                            }
                            // Ask the user to log in again, then retry the request
                            if (AppHolder.getCurrentActivity() != null) {
                                // The login dialog is shown for the current activity, cast to
                                // FragmentActivity, and its result drives the resubscription.
                                return AccountFactory.getAccountManager().loginWithCallback((FragmentActivity) AppHolder.getCurrentActivity(), new LoginConfig.Builder().setDialogType("login_dialog_type").setCallback(sourceBean).setTag(sourceBean.getPageSource()).build()).observeOn(AppSchedulers.mainThread()).subscribeOn(AppSchedulers.io());
                            }
                        }
                        // Non-token errors, and token errors with no current activity, are passed
                        // on unchanged, so they end the stream without a retry.
                        return Observable.error(throwable);
                    }
                });
            }
        };
    }

    /**
     * Every card gets an empty news info, the given type, page info taken from the stat params
     * with -1 as the position argument, and feedFrom 0.
     */
    private NewsFeedBean createFeedBean(int type, SourceBean sourceBean, NewsStatParams newsStatParams) {
        NewsFeedBean newsFeedBean = new NewsFeedBean(new BaseNewsInfo(), type);
        newsFeedBean.updatePageInfo(sourceBean, -1, newsStatParams.page, newsStatParams.direction);
        newsFeedBean.mFeedFrom = 0;
        return newsFeedBean;
    }

    /**
     * True only for non-null sports info whose match list is non-empty.
     */
    private boolean hasFootballData(SportsInfo sportsInfo) {
        return sportsInfo != null && ValidationUtil.isCollectionNotEmpty(sportsInfo.matches);
    }

    /**
     * Shares the login-retry behavior with a null title.
     */
    private Function<Observable<Throwable>, ObservableSource<?>> retryOnAuthError(@NonNull SourceBean sourceBean) {
        return createAuthRetryHandler(sourceBean, null);
    }

    /**
     * The action value tells the ban endpoint which ban to apply; each call sends a new UUID.
     */
    private Observable<EvderenResponse<Object>> reportBanUserComment(BaseCommentInfo baseCommentInfo, int action) {
        JSONObject buildCommentParams = buildCommentParams(baseCommentInfo);
        buildCommentParams.put("action", Integer.valueOf(action));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), buildCommentParams.toJSONString());
        return RxHelper.handleResponse(this.newsApi.reportBanUserComment(UUID.randomUUID().toString(), this.session.getAccountId(), body).subscribeOn(AppSchedulers.io()));
    }

    /**
     * Unlike the other report bodies, oids, rpids and type are sent as single-element lists, with
     * reason 0.
     */
    private Observable<EvderenResponse<Object>> reportDeleteComment(BaseCommentInfo baseCommentInfo) {
        JSONObject buildCommonParams = StatsParamBuilder.buildCommonParams();
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        List arrayList3 = new ArrayList();
        long oid = 0;
        long rpid = 0;
        // An unparsable news id leaves both ids at 0
        parse: {
            // A null comment info sends oid 0 and rpid 0.
            if (baseCommentInfo != null) {
                try {
                    oid = Long.parseLong(baseCommentInfo.newsId);
                } catch (Exception e) {
                    break parse;
                }
            }
            if (baseCommentInfo != null) {
                try {
                    // A bad commentId with a good newsId keeps oid and sends rpid 0.
                    rpid = Long.parseLong(baseCommentInfo.commentId);
                } catch (Exception e) {
                }
            }
        }
        arrayList.add(Long.valueOf(oid));
        arrayList2.add(Long.valueOf(rpid));
        arrayList3.add(Long.valueOf(1));
        buildCommonParams.put("oids", arrayList);
        buildCommonParams.put("rpids", arrayList2);
        buildCommonParams.put("type", arrayList3);
        buildCommonParams.put("remark", "");
        buildCommonParams.put("reason", Integer.valueOf(0));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), buildCommonParams.toJSONString());
        return RxHelper.handleResponse(this.newsApi.reportDeleteComment(UUID.randomUUID().toString(), this.session.getAccountId(), body).subscribeOn(AppSchedulers.io()));
    }

    /**
     * Returns null, not an empty LiveData, when the author or its id is missing; otherwise the
     * profile is looked up by author id, country code and language.
     */
    private LiveData<FollowModel> getAuthorProfile(BaseAuthorInfo baseAuthorInfo) {
        if (baseAuthorInfo == null || TextUtils.isEmpty(baseAuthorInfo.authorId)) {
            return null;
        }
        return FollowInjection.provideFollowRepository().getAuthorLiveData(baseAuthorInfo.authorId, baseAuthorInfo.countryCode, baseAuthorInfo.language);
    }

    /**
     * Returns the common stat params plus oid, type 1 and rpid, which reportComment and
     * reportBanUserComment extend with their own field.
     */
    private JSONObject buildCommentParams(BaseCommentInfo baseCommentInfo) {
        JSONObject buildCommonParams = StatsParamBuilder.buildCommonParams();
        long rpid = 0;
        long oid = 0;
        // A null comment info skips both parses and sends oid 0 and rpid 0.
        if (baseCommentInfo != null) {
            try {
                oid = Long.parseLong(baseCommentInfo.newsId);
            } catch (Exception e) {
                // An unparsable news id leaves both ids at 0
                buildCommonParams.put("oid", Long.valueOf(oid));
                buildCommonParams.put("type", Integer.valueOf(1));
                buildCommonParams.put("rpid", Long.valueOf(rpid));
                return buildCommonParams;
            }
        }
        // Reached only when the news id parsed or the info is null; a bad commentId then leaves
        // rpid at 0 while oid is kept.
        if (baseCommentInfo != null) {
            try {
                rpid = Long.parseLong(baseCommentInfo.commentId);
            } catch (Exception e) {
            }
        }
        buildCommonParams.put("oid", Long.valueOf(oid));
        buildCommonParams.put("type", Integer.valueOf(1));
        buildCommonParams.put("rpid", Long.valueOf(rpid));
        return buildCommonParams;
    }
}
