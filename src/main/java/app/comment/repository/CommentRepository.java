/*
 * Turns remote comment endpoints into RxJava Observables whose network work is subscribed on the
 * io scheduler. Comment and reply pages pass through a mapper that edits each model in place. The
 * mapper reads like flags from the local EagleDao store, scales createTime to milliseconds and
 * builds a preview of the first nested reply. Like, user-comment and post calls put page
 * statistics and request fields into a JSON body. buildComment prepares a local pending comment,
 * and postComment later reports that comment's outcome through its liveData: pageNum 1 with the
 * new commentId on success, or 2 with the response code on failure.
 */
package app.comment.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.comment.data.NewsRemoteDataSource;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseException;

import app.account.AccountFactory;
import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.retry.TokenRetryPolicy;
import app.analytics.keys.StatsParamBuilder;
import app.core.context.AppHolder;
import app.eagle.db.EagleDao;
import app.news.detail.model.CommentThread;
import app.news.detail.model.GroupInfo;
import app.news.detail.model.UserProfile;
import app.news.model.CommentInfoModel;
import app.news.model.CommentThreadRef;
import app.news.params.NewsExtra;
import app.news.params.NewsStatParams;
import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;
import app.rx.RxHelper;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;
import java.util.UUID;

public class CommentRepository {
    /**
     * Sent as the page size of every list request, so a page holds at most ten items.
     */
    public static final int PAGE_SIZE = 10;

    private NewsRemoteDataSource remoteDataSource;
    private AccountRepository userProvider;
    /**
     * Read only by the two mappers, which look up per-comment like flags.
     */
    private EagleDao appConfig;

    public CommentRepository(NewsRemoteDataSource remoteDataSource,
                             AccountRepository userProvider, EagleDao eagleDao) {
        this.remoteDataSource = remoteDataSource;
        this.userProvider = userProvider;
        this.appConfig = eagleDao;
    }

    /**
     * Mutates the fetched thread in place and returns the same instance. Each top-level item is
     * marked expanded when isCommentLiked returns 1. A non-numeric commentId makes Long.valueOf
     * throw; that is caught, so expanded keeps its previous value and the rest of the item is
     * still processed.
     */
    private Function<CommentThread, CommentThread> commentListMapper() {
        return new Function<CommentThread, CommentThread>() {
            @Override
            public CommentThread apply(CommentThread value) throws Exception {
                List<CommentInfoModel> commentInfos = value.replies;
                if (commentInfos != null) {
                    for (CommentInfoModel commentInfoModel : commentInfos) {
                        try {
                            commentInfoModel.expanded = appConfig.isCommentLiked(Long.valueOf(commentInfoModel.commentId)) == 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Appending "000" multiplies the numeric string by 1000, e.g. "1600000000"
                        // becomes "1600000000000". This matches the milliseconds that buildComment
                        // writes.
                        commentInfoModel.createTime = commentInfoModel.createTime + "000";
                        List<CommentInfoModel> reply = commentInfoModel.replies;
                        if (reply != null && reply.size() > 0) {
                            // The preview is built only when replies are present and the undeleted
                            // count is at least one; otherwise localId and lastLoadId are left as
                            // they were.
                            if (commentInfoModel.replyCountWithoutDel >= 1) {
                                CommentInfoModel replyItem = commentInfoModel.replies.get(0);
                                // Uses the first reply's author name unless that reply is
                                // anonymous (1), has no profile or has an empty name, in which
                                // case default_nickname is used; the result is, for example, "Ann:
                                // ".
                                commentInfoModel.localId = (replyItem.anonymous != 1 && replyItem.userProfile != null && (!TextUtils.isEmpty(replyItem.userProfile.userName)) ? replyItem.userProfile.userName :
                                        AppHolder.getAppContext().getString(R.string.default_nickname)) + ": ";
                                //避免没有内容,导致lastLoadId为null,避免空指针
                                commentInfoModel.lastLoadId = replyItem.content == null ? "" : (TextUtils.isEmpty(replyItem.content.message) ? "" : replyItem.content.message);
                            }
                        }
                    }
                }
                return value;
            }
        };
    }

    /**
     * Same transformation as commentListMapper, except that the like flag comes from the reply
     * table through isReplyLiked.
     */
    private Function<CommentThread, CommentThread> replyListMapper() {
        return new Function<CommentThread, CommentThread>() {
            @Override
            public CommentThread apply(CommentThread value) throws Exception {
                List<CommentInfoModel> commentInfos = value.replies;
                if (commentInfos != null) {
                    for (CommentInfoModel commentInfoModel : commentInfos) {
                        try {
                            commentInfoModel.expanded = appConfig.isReplyLiked(Long.valueOf(commentInfoModel.commentId)) == 1;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        commentInfoModel.createTime = commentInfoModel.createTime + "000";
                        List<CommentInfoModel> reply = commentInfoModel.replies;
                        if (reply != null && reply.size() > 0) {
                            if (commentInfoModel.replyCountWithoutDel >= 1) {
                                CommentInfoModel replyItem = commentInfoModel.replies.get(0);
                                commentInfoModel.localId = (replyItem.anonymous != 1 && replyItem.userProfile != null && (!TextUtils.isEmpty(replyItem.userProfile.userName)) ? replyItem.userProfile.userName :
                                        AppHolder.getAppContext().getString(R.string.default_nickname)) + ": ";
                                //避免没有内容,导致lastLoadId为null,避免空指针
                                commentInfoModel.lastLoadId = replyItem.content == null ? "" : (TextUtils.isEmpty(replyItem.content.message) ? "" : replyItem.content.message);
                            }
                        }
                    }
                }
                return value;
            }
        };
    }

    /**
     * Loads a top-level comment page with direct fixed at 1.
     */
    public Observable<CommentThread> getComments(String newsId, int page) {
        return loadComments(newsId, page, 1);
    }

    public Observable<CommentThread> loadComments(String newsId, int page, int direct) {
        // The account id is read when the Observable is built, not when it is subscribed.
        String sid = userProvider.getAccountId();
        Observable<CommentThread> commentThreadB0 = RxHelper.extractData(remoteDataSource.getCommentList(sid, direct, newsId, page, PAGE_SIZE)).map(commentListMapper());

        return commentThreadB0.subscribeOn(AppSchedulers.io());
    }

    /**
     * With an existing model, it replaces the text, issues a new pendingText and sets anonymous,
     * keeping the profile, createTime and liveData. Otherwise it builds a full model for the
     * current user. postComment posts to liveData, so a reused model must already have one.
     */
    public CommentInfoModel buildComment(CommentInfoModel commentInfo, String text, String avatar, String nickName, String isAnonymous) {


        CommentInfoModel ret = null;

        if (commentInfo != null) {
            ret = commentInfo;
            GroupInfo content = new GroupInfo();
            content.message = text;
            commentInfo.content = content;
            commentInfo.pendingText = UUID.randomUUID().toString();
            // Only the exact string "1" gives 1; null, "", "0" or "true" all give 0.
            commentInfo.anonymous = (!TextUtils.isEmpty(isAnonymous) && "1".equals(isAnonymous)) ? 1 : 0;
        } else {
            ret = new CommentInfoModel();
            ret.pendingText = UUID.randomUUID().toString();
            GroupInfo content = new GroupInfo();
            content.message = text;
            ret.content = content;

            UserProfile userProfile = new UserProfile();
            userProfile.sid = userProvider.getSid();
            userProfile.userName = nickName;
            userProfile.headPortrait = avatar;
            ret.userProfile = userProfile;
            ret.anonymous = (!TextUtils.isEmpty(isAnonymous) && "1".equals(isAnonymous)) ? 1 : 0;
            // Already in milliseconds, because no mapper runs on a locally built comment.
            ret.createTime = String.valueOf(System.currentTimeMillis());


            // 3 differs from the 1 and 2 that postComment later posts through liveData, so it
            // marks a comment that has not yet been answered.
            ret.pageNum = 3;
            ret.liveData = new MutableLiveData<>();
        }

        return ret;
    }

    /**
     * Adds page statistics built from sourceBean, with fixed feedFrom and from values, to the
     * request as a map. The result then passes through replyListMapper.
     */
    public Observable<CommentThread> loadReplies(String postId, long commentId, int page, int direct, SourceBean sourceBean) {
        NewsStatParams params = new NewsStatParams();
        params.page = page;
        params.feedFrom = 5;
        params.from = 6;
        JSONObject statParam = params.buildParams(sourceBean);
        String sid = userProvider.getAccountId();
        Observable<CommentThread> commentReplyListB0 = RxHelper.extractData(remoteDataSource.getCommentReplyList(sid, commentId, direct, postId, page, PAGE_SIZE, statParam.getInnerMap())).map(replyListMapper());

        return commentReplyListB0.subscribeOn(AppSchedulers.io());
    }

    /**
     * Loads a reply page with direct fixed at 1.
     */
    public Observable<CommentThread> loadFirstReplies(String postId, long commentId, int page, SourceBean sourceBean) {
        return loadReplies(postId, commentId, page, 1, sourceBean);
    }

    /**
     * Likes with type fixed at 1.
     */
    public Observable<EvderenResponse<Object>> likeComment(String postId, long commentId, int operate, String messageId, @NonNull SourceBean sourceBean, NewsExtra extra) {
        return likeCommentWithType(postId, commentId, operate, messageId, sourceBean, extra, 1);
    }

    /**
     * The body carries oid from messageId, rpid from postId, a constant action of 1 and likeType
     * as a string. Root and parent are both set to commentId only when it is not -1. A non-numeric
     * messageId or postId makes Long.valueOf throw synchronously, before any Observable is
     * returned. Each call sends a fresh random UUID as the request id.
     */
    public Observable<EvderenResponse<Object>> likeCommentWithType(String postId, long commentId, int operate, String messageId, @NonNull SourceBean sourceBean, NewsExtra extra, int type) {
        JSONObject params = StatsParamBuilder.buildPageParams(sourceBean, extra);
        params.put("oid", Long.valueOf(messageId));

        params.put("type", type);

        params.put("rpid", Long.valueOf(postId));
        params.put("action", 1);
        if (commentId != -1) {
            params.put("root", Long.valueOf(commentId));
            params.put("parent", Long.valueOf(commentId));
        }
        params.put("likeType", String.valueOf(operate));

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toJSONString());
        String requestId = UUID.randomUUID().toString();
        Observable<EvderenResponse<Object>> ret = remoteDataSource.likeNewsComment(requestId, userProvider.getAccountId(), body).subscribeOn(AppSchedulers.io());
        return RxHelper.handleResponse(ret);
    }


    /**
     * The sid argument goes into the body while the caller's account id goes in the header. Both
     * page and pageNum carry pageNumber, the sort argument travels as direct, and the sort field
     * is always 0.
     */
    public Observable<EvderenResponse<CommentThread>> loadUserComments(String sid, int pageNumber, SourceBean sourceBean, NewsExtra extra, int sort) {
        JSONObject params = StatsParamBuilder.buildPageParams(sourceBean, extra);
        params.put("page", pageNumber);
        params.put("direct", sort);
        params.put("sid", sid);
        params.put("pageNum", pageNumber);
        params.put("pageSize", PAGE_SIZE);
        params.put("sort", 0);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toJSONString());

        Observable<EvderenResponse<CommentThread>> commentThreadB0 = remoteDataSource.requestUserCommentData(userProvider.getAccountId(), body);

        return RxHelper.handleResponse(commentThreadB0.subscribeOn(AppSchedulers.io()));
    }


    /**
     * Posts a top-level comment: commentId -1 keeps root and parent out of the body.
     */
    public Observable<EvderenResponse<CommentThreadRef>> sendComment(Observable<DataResult<Account2>> obsAccount, int sourceType, SourceBean sourceBean, String messageId, String content, String isAnonymous, NewsExtra extra, CommentInfoModel commentInfoModel) {
        return postComment(obsAccount, sourceType, sourceBean, messageId, -1L, content, isAnonymous, extra, commentInfoModel);
    }

    /**
     * Waits for an account result on the io scheduler, then uploads using that account's
     * authorization header. The first side effect saves the anonymous choice, the second reports
     * success through liveData and the third reports failure. Because doOnError sits above retry,
     * every failed attempt posts a pageNum 2 value, even ones that TokenRetryPolicy then repeats.
     * Each retry resubscribes the whole chain, including obsAccount, so a new header can be
     * fetched.
     */
    public Observable<EvderenResponse<CommentThreadRef>> postComment(Observable<DataResult<Account2>> obsAccount, int type, @NonNull SourceBean sourceBean, String messageId, long commentId, String content, String isAnonymous, NewsExtra extra, CommentInfoModel commentInfoModel) {

        return RxHelper.handleResponse(obsAccount.observeOn(AppSchedulers.io()).flatMap(new Function<DataResult<Account2>, ObservableSource<EvderenResponse<CommentThreadRef>>>() {
            @Override
            public ObservableSource<EvderenResponse<CommentThreadRef>> apply(DataResult<Account2> value) throws Exception {
                JSONObject params = StatsParamBuilder.buildPageParams(sourceBean, extra);
                params.put("oid", Long.valueOf(messageId));

                params.put("type", type);

                params.put("message", content);
                // "1" parses to 1. A null, empty or non-numeric isAnonymous throws inside flatMap,
                // which reaches doOnError as a failure.
                params.put("isAnonymous", Integer.valueOf(isAnonymous));
                if (commentId != -1) {
                    params.put("root", Long.valueOf(commentId));
                    params.put("parent", Long.valueOf(commentId));
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toJSONString());

                // pendingText from buildComment is the first argument, so commentInfoModel must be
                // non-null and already prepared.
                return remoteDataSource.uploadNewsComment(commentInfoModel.pendingText, value.data.getAuthorizationHeader(), body);

            }
        })).
                doOnNext(new Consumer<EvderenResponse<CommentThreadRef>>() {
                    @Override
                    public void accept(EvderenResponse<CommentThreadRef> commentThreadRefEvderenResponse) throws Exception {
                        // Reads the account currently stored by a fresh repository, not the
                        // account just emitted by obsAccount.
                        Account2 account = AccountFactory.createRepository().getAccount();
                        if (account != null) {
                            // The key is per account, e.g. sid "42" gives "key_anonymous42", and
                            // it stores true only when isAnonymous is "1".
                            PrefsUtil.putBoolean("eagle_SharedPreferences_file", String.format("key_anonymous%1$s", account.sid), "1".equals(isAnonymous));
                        }
                    }
                }).
                doOnNext(new Consumer<EvderenResponse<CommentThreadRef>>() {
                    @Override
                    public void accept(EvderenResponse<CommentThreadRef> commentResponse) throws Exception {
                        CommentThreadRef commentInfo = commentResponse.getData();
                        // A successful response with no data posts nothing, so liveData keeps its
                        // earlier value.
                        if (commentInfo != null) {
                            CommentInfoModel res = new CommentInfoModel();
                            res.commentId = commentInfo.commentId;
                            res.pageNum = 1;
                            // postValue is used because this may run on a background thread.
                            commentInfoModel.liveData.postValue(res);
                        }
                    }
                }).
                doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CommentInfoModel res = new CommentInfoModel();
                        res.pageNum = 2;
                        if (throwable instanceof ResponseException) {
                            ResponseException exception = (ResponseException) throwable;
                            // Without a response body, loadedCount keeps its default and only
                            // pageNum 2 signals the failure.
                            if (exception.mResponse != null) {
                                res.loadedCount = exception.mResponse.getCode();
                            }
                        }
                        commentInfoModel.liveData.postValue(res);
                    }
                }).
                retry(new TokenRetryPolicy());

    }
}
