/*
 * Holds a fixed list of report reasons and submits the chosen one for a comment through
 * CommentRepository. A position indexes reportItems in insertion order. submitReport skips invalid
 * positions and comments whose author sid is logged in. Items with a special code publish empty,
 * success or error through the result LiveData; other items send the request without publishing
 * anything.
 */
package comment.report;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torsalio.video.R;
import com.velvirio.kernel.model.BaseCommentInfo;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.account.AccountFactory;
import app.api.result.EvderenResult;
import app.api.result.ResultFactory;
import app.rx.AppSchedulers;
import app.comment.model.FooterInfo;
import app.news.comment.repo.CommentRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ReportViewModel extends AndroidViewModel {

    /**
     * Tracks only the special-item report subscriptions; onCleared disposes them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Insertion order defines positions: index 0 is the first reason added and index 5 the last.
     */
    private List<FooterInfo> reportItems = new ArrayList<>();

    /**
     * Empty while a special report runs, then success or error.
     */
    private MutableLiveData<EvderenResult<Object>> resultLiveData = new MutableLiveData<>();

    /**
     * isSpecialItem compares an item's code with these three values.
     */
    public static final int SPECIAL_ITEM_1 = 10000001;
    public static final int SPECIAL_ITEM_2 = 10000002;
    public static final int SPECIAL_ITEM_3 = 10000003;

    private final CommentRepository repository = new CommentRepository();

    public ReportViewModel(@NonNull Application application) {
        super(application);
        // Filled in the constructor, so getReportItems returns the full list as soon as the view
        // model exists.
        init();
    }

    private void init() {
        addReportItems();
    }

    private void addReportItems() {
        FooterInfo footerInfo1 = new FooterInfo();
        // Each reason pairs a numeric code with a string resource label; for example, position 2
        // holds code 7 and comment_report3.
        footerInfo1.code = 2;
        footerInfo1.message = getApplication().getString(R.string.comment_report1);
        reportItems.add(footerInfo1);

        FooterInfo footerInfo2 = new FooterInfo();
        footerInfo2.code = 1;
        footerInfo2.message = getApplication().getString(R.string.comment_report2);
        reportItems.add(footerInfo2);

        FooterInfo footerInfo3 = new FooterInfo();
        footerInfo3.code = 7;
        footerInfo3.message = getApplication().getString(R.string.comment_report3);
        reportItems.add(footerInfo3);

        FooterInfo footerInfo4 = new FooterInfo();
        footerInfo4.code = 9;
        footerInfo4.message = getApplication().getString(R.string.comment_report4);
        reportItems.add(footerInfo4);

        FooterInfo footerInfo5 = new FooterInfo();
        footerInfo5.code = 13;
        footerInfo5.message = getApplication().getString(R.string.comment_report5);
        reportItems.add(footerInfo5);

        FooterInfo footerInfo6 = new FooterInfo();
        footerInfo6.code = 18;
        footerInfo6.message = getApplication().getString(R.string.comment_report6);
        reportItems.add(footerInfo6);
    }

    private boolean isValidIndex(int position) {
        // With six items, positions 0 through 5 pass, while -1 and 6 fail.
        return position >= 0 && position < reportItems.size();
    }

    public List<FooterInfo> getReportItems() {
        // Returns the backing list itself, which the adapter displays.
        return reportItems;
    }

    public LiveData<EvderenResult<Object>> getResult() {
        return resultLiveData;
    }

    public boolean isSpecialItem(int position) {
        boolean isValidIndex = isValidIndex(position);
        if (!isValidIndex) {
            return false;
        }

        FooterInfo item = reportItems.get(position);
        if (item == null) {
            return false;
        }

        return item.code == SPECIAL_ITEM_1 || item.code == SPECIAL_ITEM_2 || item.code == SPECIAL_ITEM_3;
    }

    public String getUserSid(BaseCommentInfo commentInfo) {
        // Falls back to an empty string when the comment or its user is missing.
        if (commentInfo != null && commentInfo.commentUser != null) {
            return commentInfo.commentUser.sid;
        }

        return "";
    }

    public void submitReport(int position, BaseCommentInfo commentInfo) {
        if (!isValidIndex(position)) {
            return;
        }

        // Repeats the author check so that callers other than the dialog also skip comments by the
        // logged-in account.
        boolean isCurrentUser = AccountFactory.createRepository().isLoggedIn(getUserSid(commentInfo));
        if (isCurrentUser) {
            return;
        }

        FooterInfo item = reportItems.get(position);
        boolean itemSpecial = isSpecialItem(position);
        if (itemSpecial) {
            // LiveData.setValue must run on the main thread, so this path must be called from it.
            // The empty value tells the observer that the request has started.
            resultLiveData.setValue(ResultFactory.empty());

            // observeOn moves the callbacks to the main thread, where setValue is allowed.
            disposables.add(repository.reportComment(item, commentInfo).
                    observeOn(AppSchedulers.mainThread()).
                    subscribe(new Consumer<EvderenResponse<Object>>() {
                        @Override
                        public void accept(EvderenResponse<Object> objectEvderenResponse) throws Exception {
                            // Any response counts as success, with null data.
                            resultLiveData.setValue(ResultFactory.fromResponseData(null));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The message is empty; the dialog's onError shows its own text.
                            resultLiveData.setValue(ResultFactory.error(""));
                        }
                    }));
        } else {
            // Sends the request with no callbacks and no entry in disposables, so the result
            // LiveData does not change.
            repository.reportComment(item, commentInfo).subscribe();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
