package app.account.comment.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.velvirio.kernel.model.BaseCommentInfo;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.retry.TokenRetryPolicy;
import app.comment.repository.CommentRepository;
import app.util2.ValidationUtil;
import app.model.news.ViewFlags;
import app.news.detail.model.CommentThread;
import app.news.model.CommentInfoModel;
import app.news.params.NewsExtra;
import app.news.params.NewsStatParams;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;

import com.alibaba.fastjson.JSONArray;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ViewModel for a user's comment list, handling data loading, pagination and
 * sending updates to the user interface. It also keeps track of news impressions.
 *
 * The {@link CommentViewModel} uses a {@link CommentRepository} to fetch data.
 */
public class CommentViewModel extends AndroidViewModel {

    /**
     * Log tag.
     */
    private static final String LOG_TAG = "LgOwnViewModel";

    private CommentRepository commentRepository;

    /**
     * Supplies the login state and current account used for the user id and page type.
     */
    private AccountRepository newsRepository;

    /**
     * Composite disposable to hold and manage subscriptions.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Flag to track whether the page is currently in a pending state.
     */
    private boolean pending;

    /**
     * List of comment data items.
     */
    private List<CommentFeedBean> comments = new CopyOnWriteArrayList<>();

    /**
     * LiveData object for handling the result of the operation.
     */
    private MutableLiveData<ViewFlags> resultLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Next page to request; reset to 1 by refresh and advanced after each non-empty response.
     */
    private int page = 1;

    /**
     * Items per page; also copied into requestParams.feedFrom and each NewsFeedBean's mFeedFrom.
     */
    private int pageSize = 5;

    private NewsExtra requestParams = new NewsExtra();

    private SourceBean pageRef;

    /**
     * 5 for a personal page, 6 otherwise; set by updatePageType during init.
     */
    private int sourceType;

    /**
     * Count of impressions that need to be reported.
     */
    private int impressionCount = 0;

    /**
     * Read from the ACCOUNT_CENTER_TYPE_KEY argument; stays null when init gets no arguments.
     */
    private String accountType;

    private String otherUserId;

    /**
     * Initialised from the login state in init and changeable through setOwnPage.
     */
    private boolean ownPageFlag;

    /**
     * ViewModel factory.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private Application application;
        private AccountRepository newsRepository;
        private CommentRepository commentRepository;

        /**
         * Constructor for the factory.
         *
         * @param application The application instance.
         * @param newsRepository The AccountRepository instance.
         * @param commentRepository The CommentRepository instance.
         */
        public Factory(@NonNull Application application, AccountRepository newsRepository, CommentRepository commentRepository) {
            this.application = application;
            this.newsRepository = newsRepository;
            this.commentRepository = commentRepository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a CommentViewModel, so this factory must only
            // be asked for that class.
            return (T) new CommentViewModel(application,
                    newsRepository, commentRepository);
        }
    }

    public CommentViewModel(@NonNull Application application,
                            AccountRepository newsRepository,
                            CommentRepository commentRepository) {
        super(application);
        this.newsRepository = newsRepository;
        this.commentRepository = commentRepository;
    }

    /**
     * Updates the page type based on whether it's a personal page or not.
     */
    private void updatePageType() {
        // Depends on accountType and otherUserId, so init must read the arguments first.
        if (isPersonalPage()) {
            sourceType = 5;
        } else {
            sourceType = 6;
        }
    }

    /**
     * Completes the emitter, signaling that no further values will be emitted.
     *
     * @param e The ObservableEmitter to complete.
     * @throws Exception If an error occurs during completion.
     */
    public static void completeEmitter(ObservableEmitter<JSONArray> e) throws Exception {
        e.onComplete();
    }

    /**
     * No-op consumer for emitted items. Does nothing with the data.
     *
     * @param val The value to be consumed.
     * @throws Exception If an error occurs during consumption.
     */
    public static void onSubscribeNoop(JSONArray val) throws Exception {
        // NO OP
    }

    /**
     * Error handler that simply ignores the error.
     *
     * @param err The error to ignore.
     * @throws Exception If an error occurs during error handling.
     */
    public static void ignoreError(Throwable err) throws Exception {
        // NO OP
    }

    private Observable<EvderenResponse<CommentThread>> requestComments(Observable<DataResult<Account2>> observable, int requestType) {
        if (isPersonalPage()) {
            // Personal pages wait for the account observable and move to the main thread before
            // requesting; page, pageRef and params are read when the account emits, not when this
            // method is called.
            return observable.observeOn(AppSchedulers.mainThread())
                    .flatMap(new Function<DataResult<Account2>, ObservableSource<EvderenResponse<CommentThread>>>() {
                        @Override
                        public ObservableSource<EvderenResponse<CommentThread>> apply(DataResult<Account2> result) throws Exception {
                            return getCommentRepository(CommentViewModel.this).loadUserComments(resolveUserId(CommentViewModel.this),
                            getPage(CommentViewModel.this), getPageInfo(CommentViewModel.this), getRequestParams(CommentViewModel.this), requestType);
                        }
                    })
                    .retry(new TokenRetryPolicy());
        }
        // Other pages request at once with the values current at this call.
        return commentRepository.loadUserComments(resolveRequestUserId(),
                page, pageRef, requestParams, requestType);
    }

    private String resolveRequestUserId() {
        String result = "";
        // Personal type gives the logged-in sid, or empty with no account; other type gives
        // otherUserId as passed; any other type gives an empty string.
        if ("account_center_personal_type".equals(accountType)) {
            Account2 account2 = newsRepository.getAccount();
            if (account2 != null) {
                result = account2.sid;
            }
        } else if ("account_center_other_type".equals(accountType)) {
            result = otherUserId;
        }
        return result;
    }

    /**
     * Checks if the parent of a comment is deleted.
     *
     * @param item The comment to check.
     * @return True if the parent of the comment is deleted, false otherwise.
     */
    public boolean isParentDeleted(CommentFeedBean item) {
        // Null items and comments without a parent count as not deleted.
        if (item != null) {
            BaseCommentInfo info = item.baseCommentInfo;
            if (info.parentComment != null && info.parentComment.isDeleted()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the news associated with a comment is deleted.
     *
     * @param item The comment to check.
     * @return True if the news is deleted, false otherwise.
     */
    public boolean isNewsDeleted(CommentFeedBean item) {
        // A null item counts as not deleted.
        return item != null && !item.baseCommentInfo.commentNewsInfo.valid();
    }

    /**
     * Initializes the ViewModel with the provided parameters.
     *
     * @param args The arguments containing account-related data.
     * @param pageRef The source bean containing page reference information.
     */
    public void init(Bundle args, SourceBean pageRef) {
        // Missing arguments leave accountType and otherUserId null.
        if (args != null) {
            accountType = args.getString("ACCOUNT_CENTER_TYPE_KEY");
            otherUserId = args.getString("account_other_user_id_key");
        }
        // Own-page state is captured once here; later login changes need setOwnPage.
        ownPageFlag = newsRepository.isLoggedIn();
        updatePageType();
        // Filled after updatePageType so the request carries the final source type.
        requestParams.from = sourceType;
        requestParams.feedFrom = pageSize;
        this.pageRef = pageRef;
    }

    /**
     * Checks if the page is a personal page (based on account type or user ID).
     *
     * @return True if the page is a personal page, false otherwise.
     */
    public boolean isPersonalPage() {
        // True for the personal type, or when otherUserId equals the logged-in account's non-empty
        // sid.
        return "account_center_personal_type".equals(accountType)
                || (newsRepository.getAccount() != null && !TextUtils.isEmpty(otherUserId)
                && !TextUtils.isEmpty(newsRepository.getAccount().sid)
                && TextUtils.equals(newsRepository.getAccount().sid, otherUserId));
    }

    /**
     * Checks if the page is the user's own page.
     *
     * @return True if the page is the user's own, false otherwise.
     */
    public boolean isOwnPage() {
        return ownPageFlag;
    }

    /**
     * Sets whether the page is the user's own page.
     *
     * @param ownPage The flag indicating whether the page is the user's own.
     */
    public void setOwnPage(boolean ownPage) {
        this.ownPageFlag = ownPage;
    }

    /**
     * Clears all comments from the internal list.
     */
    public void clearComments() {
        comments.clear();
    }

    /**
     * Returns the page size (number of items per page).
     *
     * @return The page size.
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Called when the ViewModel is cleared. Releases the active RxJava subscriptions.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Returns the LiveData object that provides the result of the operation.
     *
     * @return The LiveData object containing the operation result.
     */
    public LiveData<ViewFlags> observeResult() {
        return resultLiveData;
    }

    /**
     * Returns the comment at the specified position.
     *
     * @param position The position of the comment to retrieve.
     * @return The CommentFeedBean at the specified position, or null if the position is invalid.
     */
    public CommentFeedBean getComment(int position) {
        List<CommentFeedBean> commentList = getCommentList();
        // Out-of-range positions return null instead of throwing.
        return position >= 0 && position < commentList.size() ? commentList.get(position) : null;
    }

    /**
     * Returns the list of all comment data.
     *
     * @return A list of comment data.
     */
    public List<CommentFeedBean> getCommentList() {
        // Returns the live list, not a copy; as a CopyOnWriteArrayList, iteration sees a snapshot
        // while results are added.
        return comments;
    }

    /**
     * Converts a CommentFeedBean object into a NewsFeedBean object.
     *
     * @param item The CommentFeedBean to convert.
     * @return The converted NewsFeedBean.
     */
    public NewsFeedBean toNewsFeedBean(CommentFeedBean item) {
        if (item != null) {
            NewsFeedBean feed = new NewsFeedBean(item.baseCommentInfo.commentNewsInfo);
            feed.mFeedFrom = getPageSize();
            // The page and direction stored at fetch time go into the stats parameters.
            feed.updatePageInfo(pageRef, getSourceType(),
                    item.page, item.direction);
            return feed;
        }
        return null;
    }

    /**
     * Returns the LiveData object that indicates whether the page is loading data.
     *
     * @return The LiveData object containing the loading state.
     */
    public LiveData<Boolean> observeLoading() {
        return loadingLiveData;
    }

    /**
     * Marks impressions for news items within the specified range.
     * Once more than 20 impressions are counted, they are reported.
     *
     * @param startPos The starting position of the range.
     * @param endPos   The ending position of the range.
     */
    public void markImpressions(int startPos, int endPos) {
        // The range is inclusive at both ends; if either end is out of bounds nothing is marked.
        if (startPos < 0 || endPos >= comments.size()) {
            return;
        }

        for (int i = startPos; i <= endPos; i++) {
            CommentFeedBean tmpData = comments.get(i);
            // Only items whose markImp() returns true are counted.
            if (tmpData != null && tmpData.baseCommentInfo.commentNewsInfo.valid() && tmpData.baseCommentInfo.commentNewsInfo.markImp()) {
                impressionCount++;
            }
        }
        // Strictly greater than 20, so reporting starts at the 21st counted impression.
        if (impressionCount > 20) {
            reportImpressions();
        }
    }

    /**
     * Collects the stats parameters of the impressions marked so far, marks them as reported
     * and resets the impression count.
     */
    @SuppressLint("SwitchIntDef")
    public void reportImpressions() {
        if (ValidationUtil.isCollectionEmpty(comments)) {
            return;
        }
        List<NewsStatParams> impresssions = new ArrayList<>();
        for (CommentFeedBean commentFeedBean : comments) {
            if (commentFeedBean != null && commentFeedBean.baseCommentInfo.commentNewsInfo.valid()) {
                // Each item is marked reported before its parameters are built, so it stays marked
                // even if the feed or params turn out null.
                if (commentFeedBean.baseCommentInfo.commentNewsInfo.imp()) {
                    commentFeedBean.baseCommentInfo.commentNewsInfo.markImpReport();
                    NewsFeedBean feed = toNewsFeedBean(commentFeedBean);
                    if (feed == null) {
                        continue;
                    }
                    NewsStatParams params = feed.buildStatsParameter();
                    if (params == null) {
                        continue;
                    }
                    impresssions.add(params);
                }
            }
        }

        // The count is reset only when at least one parameter set was collected.
        if (ValidationUtil.isCollectionEmpty(impresssions)) {
            return;
        }

        // Reset the impression count
        impressionCount = 0;

        disposables.add(
                Observable.<JSONArray>create(Emitter::onComplete)
                        .subscribeOn(AppSchedulers.io())
                        .subscribe(NoOpConsumer.instance, ErrorIgnoringConsumer.instance)
        );
    }

    public void trackCommentClick(String from) {
        Bundle bundle = new Bundle();

        bundle.putString("type", from);

        trackEventWithBundle("personal_center_comment_click", bundle);
    }

    public void trackEvent(String event) {
        trackEventWithBundle(event, null);
    }

    public void trackEventWithBundle(String event, Bundle bundle) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("comment_type", accountType);
    }

    /**
     * Loads more comments when the user scrolls to the end of the list.
     *
     * @param observable An Observable that provides the user's account data.
     */
    public void loadMore(Observable<DataResult<Account2>> observable) {
        // Ignored while a fetch is pending.
        if (pending) {
            return;
        }
        fetchComments(observable, 2);
    }

    /**
     * Refreshes the comment list from the beginning.
     *
     * @param observable An Observable that provides the user's account data.
     */
    public void refresh(Observable<DataResult<Account2>> observable) {
        if (pending) {
            return;
        }

        // Refresh restarts from page 1 before fetching.
        page = 1;

        fetchComments(observable, 1);
    }

    /**
     * Checks if the comment list is not empty.
     *
     * @return True if the comment list is not empty, false otherwise.
     */
    public boolean hasComments() {
        return comments.size() > 0;
    }

    /**
     * Fetches comments from the backend using the provided Observable and fetch type.
     *
     * @param observable An Observable that provides the user's account data.
     * @param type The type of fetch operation (1 for a first fetch, 2 for loading more).
     */
    public void fetchComments(Observable<DataResult<Account2>> observable, int type) {

        // A personal page that is not the own page fails at once with Integer.MIN_VALUE and sends
        // no request.
        if (isPersonalPage() && !isOwnPage()) {
            // postValue is used because the result callbacks may run off the main thread.
            resultLiveData.postValue(new ViewFlags(normalizeType(type), Integer.MIN_VALUE));
            return;
        }

        pending = true;
        // The request type is flipped: refresh (1) sends 2 and load-more (2) sends 1; the same
        // flipped value becomes each item's direction.
        disposables.add(requestComments(observable, flipType(type))
                .subscribe(new Consumer<EvderenResponse<CommentThread>>() {
                    @Override
                    public void accept(EvderenResponse<CommentThread> response) throws Exception {
                        // Cleared on every response and error, so the next refresh or load-more is
                        // accepted.
                        pending = false;
                        // A refresh drops the old list only once a response arrives, even an
                        // unsuccessful one; a failed request keeps it.
                        if (type == 1) {
                            comments.clear();
                        }
                        if (response.isSuccessful()) {
                            CommentThread commentThread = null;
                            if (response.getData() != null) {
                                commentThread = response.getData();
                                if (commentThread != null && commentThread.replies != null && commentThread.replies.size() > 0) {
                                    int size = commentThread.replies.size();
                                    for (int i = 0; i < size; i++) {
                                        CommentInfoModel remoteComment = commentThread.replies.get(i);
                                        // Null replies are skipped, but page still advances when
                                        // the reply list was non-empty.
                                        if (remoteComment == null) {
                                            continue;
                                        }
                                        CommentFeedBean commentData = new CommentFeedBean(remoteComment.getCommentInfo());
                                        commentData.direction = flipType(type);
                                        // Items carry the page they were fetched for; the page++
                                        // below runs after the loop.
                                        commentData.page = page;
                                        comments.add(commentData);
                                    }

                                    // Status 1 means items were added, 2 an empty page or server
                                    // code 2701, and Integer.MIN_VALUE a failure.
                                    resultLiveData.postValue(new ViewFlags(normalizeType(type), 1));
                                    page++;
                                    return;
                                }
                            }
                            resultLiveData.postValue(new ViewFlags(normalizeType(type), 2));
                        } else {
                            if (response.getCode() == 2701) {
                                resultLiveData.postValue(new ViewFlags(normalizeType(type), 2));
                            } else {
                                resultLiveData.postValue(new ViewFlags(normalizeType(type), Integer.MIN_VALUE));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultLiveData.postValue(new ViewFlags(normalizeType(type), Integer.MIN_VALUE));
                        pending = false;
                    }
                }));

    }

    private int normalizeType(int type) {
        // Any type other than 1 is treated as 2.
        return type == 1 ? 1 : 2;
    }

    private int flipType(int type) {
        // Maps 1 to 2 and every other value to 1.
        return type == 1 ? 2 : 1;
    }

    /**
     * Updates the pending flag to indicate whether a fetch operation is in progress.
     */
    public static boolean setPending(CommentViewModel vm, boolean pending) {
        vm.pending = pending;
        // Returns the value just set.
        return pending;
    }

    public static String resolveUserId(CommentViewModel vm) {
        return vm.resolveRequestUserId();
    }

    public static List getComments(CommentViewModel vm) {
        // Returns the live list, not a copy.
        return vm.comments;
    }

    public static int getPage(CommentViewModel vm) { return vm.page; }

    /**
     * Post-increment: with page 3 it returns 3 and leaves page at 4.
     */
    public static int incrementPage(CommentViewModel vm) { return vm.page++; }

    public static int normalizeTypeOf(CommentViewModel vm, int type) {
        return vm.normalizeType(type);
    }

    public static int flipTypeOf(CommentViewModel vm, int type) {
        return vm.flipType(type);
    }

    public static MutableLiveData resultLiveDataOf(CommentViewModel vm) {
        return vm.resultLiveData;
    }

    public static SourceBean getPageInfo(CommentViewModel vm) {
        return vm.pageRef;
    }

    public static NewsExtra getRequestParams(CommentViewModel vm) {
        return vm.requestParams;
    }

    public static CommentRepository getCommentRepository(CommentViewModel vm) {
        return vm.commentRepository;
    }
}
