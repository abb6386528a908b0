/*
 * Loads the followed-author list page by page from FollowRepository and publishes progress through
 * one FollowCountQuery object held in loadState. That object is changed in place and posted again
 * on start, success and failure. Apart from paging, it keeps a snapshot of followed models:
 * loadItems stores it, and syncItems diffs a fresh list against it and posts whether anything
 * changed to diffResult. No diff is posted until a snapshot exists. toggleFollow sends a follow or
 * unfollow request for one author based on that author's live follow model.
 */
package app.follow.myfollow;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.follow.FollowUtils;
import app.follow.author.model.AuthorDiffCallback;
import app.follow.author.model.AuthorFeedItem;
import app.follow.author.model.AuthorInfo;
import app.follow.author.model.AuthorListResponse;
import app.util2.ValidationUtil;
import follow.model.FollowModel;
import follow.repository.FollowCountQuery;
import follow.repository2.FollowRepository;
import app.rx.AppSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MyFollowViewModel extends AndroidViewModel {
    private static final String TAG = "MyFollowViewModel";
    /**
     * Holds every repository subscription so onCleared can dispose them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<FollowCountQuery> loadState = new MutableLiveData<>();
    private MediatorLiveData<Boolean> diffResult = new MediatorLiveData<>();

    private FollowRepository repository;

    /**
     * Guards items, which is written from io-scheduler callbacks and read or cleared from refresh.
     */
    private final Object lock = new Object();

    private List<FollowModel> items;

    /**
     * Builds a MyFollowViewModel with the given application and repository for a
     * ViewModelProvider.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private Application application;
        private final FollowRepository repository;

        public Factory(@NonNull Application application, FollowRepository repository) {
            this.application = application;
            this.repository = repository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MyFollowViewModel(application, repository);
        }
    }

    public MyFollowViewModel(@NonNull Application application, FollowRepository repo) {
        super(application);
        this.repository = repo;
        // setValue publishes synchronously, so refresh and loadItems never read a null state.
        FollowCountQuery query = FollowCountQuery.forType(0);
        loadState.setValue(query);
    }

    /**
     * Compares the snapshot with the new list using DiffUtil without move detection, and posts
     * whether the tracker saw any update. It does nothing while there is no snapshot.
     */
    private void computeDiff(List<FollowModel> after) {
        synchronized (lock) {
            if (items != null) {
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AuthorDiffCallback(items, after), false);
                AuthorDiffCallback.ChangeTracker tracker = new AuthorDiffCallback.ChangeTracker();
                diffResult.dispatchUpdatesTo(tracker);
                tracker.hasChanged();
                this.diffResult.postValue(tracker.hasChanged());
            }
        }
    }

    public MutableLiveData<FollowCountQuery> getLoadState() {
        return loadState;
    }

    public MediatorLiveData<Boolean> getDiffResult() {
        return diffResult;
    }

    /**
     * Linear scan for a row of the find-more type; a null list or null entries count as no match.
     */
    public boolean containsFindMore(List<AuthorFeedItem> items) {
        if (items != null) {
            for (int i = 0, length = items.size(); i < length; i++) {
                AuthorFeedItem item = items.get(i);
                if (item != null) {
                    int type = item.itemType;
                    if (type == -2349) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public synchronized void refresh(boolean isRefresh) {
        FollowCountQuery loadState = this.loadState.getValue();
        // While a request is in flight, further refresh calls are dropped, so repeated gestures
        // start no parallel fetches.
        if (loadState.isLoading()) {
            return;
        }
        if (isRefresh) {
            //reset and reload
            synchronized (lock) {
                // A full refresh also empties the snapshot, so a later syncItems compares against
                // an empty list.
                if (items != null) {
                    items.clear();
                }
            }
            // reset rewinds the query to its start before loading begins, so the page read below
            // is the first one.
            loadState.reset();
        }
        loadState.startLoading();
        this.loadState.postValue(loadState);
        final FollowCountQuery query = loadState;
        long page = query.getCurrentPage();
        // The current page of the shared query selects which slice the repository returns.
        disposables.add(repository.fetchAuthorList(page, 4).subscribe(new Consumer<AuthorListResponse>() {
            @Override
            public void accept(AuthorListResponse authorListResponse) throws Exception {
                if (ValidationUtil.isCollectionNotEmpty(authorListResponse.authors)) {
                    for (AuthorInfo author : authorListResponse.authors) {
                        // Each author gets its live follow model, which the fragment reads to
                        // choose between the dialog and an immediate toggle.
                        author.authorLiveData = repository.getAuthorLiveData(author.authorId, author.countryCode, author.language);
                    }
                }
                List<AuthorFeedItem> rows = FollowUtils.toItemList(authorListResponse.authors, -2347);
                // The first page starts with the find-more row, which shows even with no follows.
                if (query.isAtStart() && !containsFindMore(rows)) {
                    AuthorFeedItem findMore = new AuthorFeedItem();
                    findMore.itemType = -2349;
                    rows.add(0, findMore);
                }
                // Success reuses the same query object, now status 3, carrying the author rows and
                // the find-more row when this is the first page.
                MyFollowViewModel.this.loadState.postValue(query.setTypeCode(3).setItems(rows));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failure marks the same query with status 4 and leaves its items unchanged.
                MyFollowViewModel.this.loadState.postValue(query.setTypeCode(4));
            }
        }));
    }

    /**
     * Stores the repository's current followed list as the snapshot for computeDiff. It is skipped
     * while a page is loading.
     */
    public void loadItems() {
        FollowCountQuery loadState = this.loadState.getValue();
        if (loadState.isLoading()) {
            return;
        }
        disposables.add(repository.getFollowedAuthorsRx()
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.io())
                .subscribe(new Consumer<List<FollowModel>>() {
                    @Override
                    public void accept(List<FollowModel> follows) throws Exception {
                        synchronized (lock) {
                            items = follows;
                        }
                    }
                }));
    }

    /**
     * Fetches the followed list again on the io scheduler and diffs it against the snapshot.
     */
    public void syncItems() {
        disposables.add(repository.getFollowedAuthorsRx()
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.io())
                .subscribe(new Consumer<List<FollowModel>>() {
                    @Override
                    public void accept(List<FollowModel> follows) throws Exception {
                        computeDiff(follows);
                    }
                }));
    }

    /**
     * Sends a single-author request whose status is 2 when the live model says followed and 1
     * otherwise. A null author, a missing live data, or a model whose status is 1 sends nothing.
     */
    public synchronized void toggleFollow(final AuthorInfo author) {
        if (author == null) {
            return;
        }
        final LiveData<FollowModel> followModelLiveData = author.authorLiveData;
        if (followModelLiveData == null) {
            return;
        }
        FollowModel model = followModelLiveData.getValue();
        if (model != null) {
            if (model.status == 1) {
                return;
            }
        }
        boolean isFollowed = followModelLiveData.getValue() != null && followModelLiveData.getValue().isFollowed;
        final int status = isFollowed ? 2 : 1;

        List<AuthorInfo> items = new ArrayList<>();
        items.add(author);
        // Both result callbacks are empty, so the outcome reaches the row only through the
        // author's live follow model.
        disposables.add(repository.followAuthors(items, status).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    @Override
    public synchronized void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public void reset() {

    }
}
