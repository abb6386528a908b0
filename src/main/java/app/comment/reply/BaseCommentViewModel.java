/*
 * Holds the state and server actions behind a comment list. Subclasses fill `comments` through
 * `loadData`, while posting, deleting and liking go through a `CommentRepository` and report back
 * on two LiveData streams. `addComment` builds a local `CommentFeedBean`, puts it at the head of
 * the shared `comments` list, signals `commentEvents` and then calls `submitComment`, whose
 * callbacks set the bean's status and post an `ActionChange` to `statusEvents`. Each subscription
 * is added to the inherited `disposables`. `markViewStart` and `saveViewDuration` bracket a
 * viewing period and write its length into `statParams`.
 */
package app.comment.reply;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.velvirio.kernel.model.BaseCommentInfo;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseException;

import app.util2.TimeUtils;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;
import app.lazy.FragmentSourceViewModel;
import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.news.model.CommentThreadRef;
import app.model.news.ActionChange;
import app.model.news.ViewFlags;
import app.news.comment.repo.CommentRepository;
import app.news.params.NewsStatParams;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Subclasses decide how `loadData` fetches a page; this class only keeps the page counter and runs
 * the write actions.
 */
public abstract class BaseCommentViewModel extends FragmentSourceViewModel {
    public final CommentRepository repository;
    public String newsId;
    /**
     * Mutable list shared with callers through `getComments`; `addComment` inserts at index 0, so
     * the newest local comment comes first.
     */
    public final List<CommentFeedBean> comments = new ArrayList<>();
    public final MutableLiveData<ViewFlags> commentEvents = new MutableLiveData<>();
    public final MutableLiveData<ActionChange> statusEvents = new MutableLiveData<>();
    /**
     * Page number for `loadData`; only `resetAndRefresh` sets it back to 1 here, and `refresh`
     * leaves it unchanged.
     */
    public int page = 1;
    /**
     * `saveViewDuration` records a duration only when this equals 1.
     */
    public int sourceType;
    /**
     * Start of the open viewing period from `TimeUtils.currentNanoTime`, or -1 when none is open;
     * it is reset to -1 after recording, so one period is written once.
     */
    private long pendingViewTime = -1L;
    public NewsStatParams statParams;


    public BaseCommentViewModel(@NonNull Application app, @NonNull SourceBean sourceBean, @NonNull LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(app, sourceBean, lifecycleProvider);
        this.repository = new CommentRepository();
    }

    public abstract void loadData();

    /**
     * Reloads without touching `page`; both load-more listeners route through here, so `loadData`
     * sees whatever page value is current.
     */
    public void refresh() {
        loadData();
    }

    /**
     * Uploads a bean built by `addComment`, sending its own random `uploadRequestId`. Callbacks
     * run on the main thread and change `commentStatus` on the same object held in `comments`: 1
     * on success, 2 on any failure. Every outcome posts an `ActionChange` with type 2, and a
     * second value of 0 for success or -1 for failure.
     */
    public void submitComment(@NonNull final CommentFeedBean feedBean) {

        disposables.add(repository.uploadComment(newsId,
                feedBean.baseCommentInfo.root,
                feedBean.baseCommentInfo.parent,
                feedBean.uploadRequestId,
                feedBean.baseCommentInfo.commentContent,
                feedBean.baseCommentInfo.isAnonymous, sourceBean, statParams)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<EvderenResponse<CommentThreadRef>>() {
                    @Override
                    public void accept(EvderenResponse<CommentThreadRef> reply) throws Exception {
                        CommentThreadRef item = reply.getData();
                        if (item != null) {
                            // Copies the server-assigned id into the local bean, since
                            // `addComment` did not set one.
                            feedBean.baseCommentInfo.commentId = item.commentId;
                            feedBean.commentStatus = 1;
                            statusEvents.postValue(new ActionChange(2, 0));
                        } else {
                            // A reply with null data counts as a failure even though the call
                            // itself completed.
                            feedBean.commentStatus = 2;
                            statusEvents.postValue(new ActionChange(2, -1));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        feedBean.commentStatus = 2;
                        // Only a `ResponseException` carrying a response passes its code and
                        // message on, and its code is also kept in `errCode`; every other error
                        // posts the bare failure event.
                        if (throwable instanceof ResponseException) {
                            ResponseException e = (ResponseException) throwable;
                            if (e.mResponse != null) {
                                feedBean.errCode = e.mResponse.getCode();
                                statusEvents.postValue(new ActionChange(2, -1, e.mResponse.getCode(), e.mResponse.getMessage()));
                            } else {
                                statusEvents.postValue(new ActionChange(2, -1));
                            }
                        } else {
                            statusEvents.postValue(new ActionChange(2, -1));
                        }
                    }
                }));
    }

    public void resetAndRefresh() {
        page = 1;
        loadData();
    }

    /**
     * Deletes on the server only and leaves `comments` as is. The given position is passed back in
     * the type-3 `ActionChange`, with 0 for success and -1 for failure.
     */
    public void deleteComment(String commentId, final int position) {
        disposables.add(repository.deleteComment(newsId, commentId, sourceBean, statParams)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<EvderenResponse<Object>>() {
                    @Override
                    public void accept(EvderenResponse<Object> reply) throws Exception {
                        statusEvents.postValue(new ActionChange(3, 0, position));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseException) {
                            ResponseException e = (ResponseException) throwable;
                            if (e.mResponse != null) {
                                statusEvents.postValue(new ActionChange(3, -1, position, e.mResponse.getCode(), e.mResponse.getMessage()));
                            } else {
                                statusEvents.postValue(new ActionChange(3, -1, position));
                            }
                        } else {
                            statusEvents.postValue(new ActionChange(3, -1, position));
                        }
                    }
                }));
    }

    /**
     * Shows a comment before upload: the new bean gets `commentStatus` 3, goes to the top of the
     * list, and is then submitted.
     */
    public void addComment(BaseCommentInfo info, String content, String isVisitorComment, String currentSid) {
        BaseCommentInfo baseInfo = new BaseCommentInfo();
        baseInfo.commentContent = content;
        baseInfo.newsId = this.newsId;
        // `isAnonymous` is 1 only when `isVisitorComment` is exactly "1"; null, empty or any other
        // text gives 0.
        if (TextUtils.isEmpty(isVisitorComment) || !("1".equals(isVisitorComment))) {
            baseInfo.isAnonymous = 0;
        } else {
            baseInfo.isAnonymous = 1;
        }
        baseInfo.commentTime = String.valueOf(System.currentTimeMillis());
        baseInfo.commentReplyList = new ArrayList<>();
        BaseCommentInfo.CommentUser user = new BaseCommentInfo.CommentUser();
        // Name, avatar and sid are copied only when the account has non-empty values; otherwise
        // the `CommentUser` keeps its own defaults.
        Account2 account = AccountFactory.createRepository().getAccount();
        if (account != null && account.profile != null) {
            if (!TextUtils.isEmpty(account.profile.userName))
                user.userName = account.profile.userName;
            if (!TextUtils.isEmpty(account.profile.headPortrait))
                user.headPortrait = account.profile.headPortrait;
            if (!TextUtils.isEmpty(account.sid)) {
                user.sid = account.sid;
            }
        }
        baseInfo.commentUser = user;
        baseInfo.parentComment = info;
        // A reply to a top-level comment (root "0") takes that comment's id as root, while a reply
        // to a reply inherits its root. For example, replying to 42 (root "0") gives root 42 and
        // parent 42, and replying to its reply 57 (root 42) gives root 42 and parent 57. With no
        // `info`, both are "0".
        if (info != null) {
            if ("0".equals(info.root)) {
                baseInfo.root = baseInfo.parentComment.commentId;
            } else {
                baseInfo.root = baseInfo.parentComment.root;
            }
            baseInfo.parent = baseInfo.parentComment.commentId;
        } else {
            baseInfo.root = "0";
            baseInfo.parent = "0";
        }
        final CommentFeedBean feedBean = new CommentFeedBean(baseInfo);
        feedBean.commentStatus = 3;
        // `TextUtils.equals` also counts two null sids as equal.
        feedBean.isAuthor = TextUtils.equals(feedBean.baseCommentInfo.commentUser.sid, currentSid);
        // A fresh UUID for each call, sent with the upload in `submitComment`.
        feedBean.uploadRequestId = UUID.randomUUID().toString();
        comments.add(0, feedBean);
        // Posted before the upload starts, so the list can show the pending item at once.
        commentEvents.postValue(new ViewFlags(1, 1));
        submitComment(feedBean);
    }

    /**
     * `like == 1` sends true and any other value sends false; results post type 5 with the row
     * position, using the same success and error handling as delete.
     */
    public void toggleCommentLike(String commentId, final int position, int like) {
        disposables.add(repository.likeComment(newsId, commentId, like == 1, sourceBean, statParams)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<EvderenResponse<Object>>() {
                    @Override
                    public void accept(EvderenResponse<Object> reply) throws Exception {
                        statusEvents.postValue(new ActionChange(5, 0, position));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseException) {
                            ResponseException e = (ResponseException) throwable;
                            if (e.mResponse != null) {
                                statusEvents.postValue(new ActionChange(5, -1, position, e.mResponse.getCode(), e.mResponse.getMessage()));
                            } else {
                                statusEvents.postValue(new ActionChange(5, -1, position));
                            }
                        } else {
                            statusEvents.postValue(new ActionChange(5, -1, position));
                        }
                    }
                }));
    }

    /**
     * Opens a viewing period; a later call replaces the start time.
     */
    public void markViewStart() {
        pendingViewTime = TimeUtils.currentNanoTime();
    }

    public void saveViewDuration() {
        // Requires `statParams`, an open period and `sourceType` 1; otherwise nothing is written
        // and the period stays open.
        if (statParams != null && pendingViewTime != -1L && sourceType == 1) {
            statParams.newsId = newsId;
            // Stores the elapsed milliseconds since `markViewStart` alongside the news id.
            statParams.duration = TimeUtils.elapsedMillis(pendingViewTime);
            pendingViewTime = -1L;
        }
    }

    public int getSourceType() {
        return sourceType;
    }

    public MutableLiveData<ActionChange> getStatusEvents() {
        return statusEvents;
    }

    public MutableLiveData<ViewFlags> getCommentEvents() {
        return commentEvents;
    }

    public List<CommentFeedBean> getComments() {
        return comments;
    }
}
