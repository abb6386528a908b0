/*
 * Loads a list of categories, marks one as selected, and then pages through the authors of that
 * category. It reports each load outcome to observers through LiveData. loadCategories fills the
 * categories, selects index 0 and requests page 1 of its authors; selectCategory switches the
 * index and reloads from page 1. An author-page response is dropped if the selected category
 * changed while it was in flight. Otherwise it is appended, after clearing the list when on page
 * 1, and pageNumber advances. getCategories and getAuthors hand out the same list instances this
 * class clears and refills, so adapters built on them see every change.
 */
package follow.findmore;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util2.ValidationUtil;
import app.api.result.EvderenResult;
import app.api.result.ResultFactory;
import app.rx.AppSchedulers;
import app.follow.author.model.AuthorInfo;
import app.follow.author.model.Category;
import follow.repository.FollowCountQuery;
import follow.repository2.FollowRepository;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FindMoreViewModel extends AndroidViewModel {
    private static final String TAG = "FindMoreViewModel";
    /**
     * Holds the category-load and follow subscriptions; the author-page request is kept apart in
     * requestDisposable so it can be cancelled alone.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Disposable requestDisposable;
    private FollowRepository repository;

    private MutableLiveData<FollowCountQuery> categoryState = new MutableLiveData<>();

    /**
     * Never reassigned, only cleared and refilled, so references handed out by the getters stay
     * current.
     */
    private List<Category> categories = new ArrayList<>();
    private List<AuthorInfo> authors = new ArrayList<>();

    /**
     * Category load status: empty while loading, data(null) on success, error with a message on
     * failure.
     */
    private MutableLiveData<EvderenResult<Object>> pageState = new MutableLiveData<>();
    private MutableLiveData<EvderenResult<Object>> followState = new MutableLiveData<>();
    /**
     * Next page to request. It starts at 1 and is incremented only after a page has been appended,
     * so a failed or stale response leaves it unchanged.
     */
    private int pageNumber = 1;
    /**
     * May be out of range, for example before categories arrive or after selectCategory is given a
     * bad index; getSelectedCategory then returns null.
     */
    private int selectedIndex;
    /**
     * False while a page request is in flight; afterwards true only if the last page returned at
     * least one author.
     */
    private boolean hasMoreData;

    public FindMoreViewModel(@NonNull Application application, FollowRepository repository) {
        super(application);
        this.repository = repository;
        categoryState.setValue(FollowCountQuery.forType(0));
    }

    public void loadCategories() {
        // Posting empty first lets observers show a loading state before the repository answers.
        pageState.setValue(ResultFactory.empty());
        disposables.add(repository.fetchCategories().observeOn(AppSchedulers.mainThread()).subscribe(
                categories1 -> {
                    applyCategories(categories1);
                    // Runs after applyCategories so that loadAuthors sees the new list and index 0
                    // as the selection.
                    refreshAll();

                    pageState.setValue(ResultFactory.fromResponseData(null));
                },
                throwable -> {
                    // Default message; only a ResponseException carrying code 2701 swaps it for
                    // the no_more_article string.
                    String errorMsg = getApplication().getString(R.string.news_feed_tip_server_error);
                    if (throwable instanceof ResponseException) {
                        EvderenResponse mResponse = ((ResponseException) throwable).mResponse;
                        if (mResponse != null && mResponse.getCode() == 2701) {
                            errorMsg = getApplication().getString(R.string.news_feed_tip_no_more_article);
                        }
                    }
                    pageState.setValue(ResultFactory.error(errorMsg));
                }
        ));
    }

    /**
     * The order matters: the list is replaced before the index is reset, and the index is reset
     * before the selected flag is set, because selectFirstCategory reads the category through
     * selectedIndex.
     */
    private void applyCategories(List<Category> categories1) {
        replaceCategories(categories1);
        resetSelectedIndex();
        selectFirstCategory();
    }

    private void replaceCategories(List<Category> categories1) {
        categories.clear();
        categories.addAll(categories1);
    }

    private void resetSelectedIndex() {
        selectedIndex = 0;
    }

    /**
     * Only flags the category at the current index; other entries keep whatever selected value
     * they arrived with.
     */
    private void selectFirstCategory() {
        Category category = getSelectedCategory();
        if (category != null) {
            category.selected = true;
        }
    }

    /**
     * The page is reset before loading so the request asks for page 1 and its response replaces,
     * rather than extends, the author list.
     */
    private void refreshAll() {
        resetPage();
        loadAuthors();

        onTabChanged();
    }

    private synchronized void resetPage() {
        pageNumber = 1;
    }

    private boolean atFirstPage() {
        return pageNumber == 1;
    }

    public boolean isFirstPage() {
        return atFirstPage();
    }

    /**
     * Does nothing when no category is selected. Otherwise it cancels any pending request and asks
     * the repository for the current pageNumber of the selected category. For example, with page 3
     * pending, a successful response appends authors and moves pageNumber to 4.
     */
    public void loadAuthors() {
        if (getSelectedCategory() == null) {
            return;
        }

        followState.setValue(ResultFactory.empty());

        // Cleared up front so hasMore() reports false until a response arrives, which stops
        // callers from requesting the next page twice.
        clearHasMore();

        // Captured at request time so the callbacks can tell whether the selection moved on before
        // the response came back.
        Category category = getSelectedCategory();
        // Only the latest request is kept, so any earlier one is disposed before starting another.
        disposeRequest();
        requestDisposable = repository.fetchAuthorsByCategory(getSelectedCategory(), pageNumber)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(authorInfos -> {
                            // Compared by categoryId, so a late response for a previously selected
                            // category neither touches the list nor advances the page.
                            if (!isSelectedCategory(category)) {
                                return;
                            }

                            // Example: page 1 returning 10 authors sets hasMoreData true, clears
                            // the list, adds 10 and moves to page 2. An empty page sets it false,
                            // and the page still advances.
                            updateHasMore(authorInfos);

                            appendAuthors(authorInfos);

                            incrementPage();
                            followState.setValue(ResultFactory.fromResponseData(null));
                        },
                        throwable -> {
                            if (!isSelectedCategory(category)) {
                                return;
                            }

                            String errorMsg = getApplication().getString(R.string.news_feed_tip_server_error);
                            if (throwable instanceof ResponseException) {
                                EvderenResponse mResponse = ((ResponseException) throwable).mResponse;
                                // Code 2701 is reported as success with no error; hasMoreData
                                // stays false from clearHasMore, so paging stops there.
                                if (mResponse != null && mResponse.getCode() == 2701) {
                                    followState.setValue(ResultFactory.fromResponseData(null));
                                    return;
                                }
                            }
                            followState.setValue(ResultFactory.error(errorMsg));
                        });
    }

    private void appendAuthors(List<AuthorInfo> authorInfos) {
        // 逻辑需要先于 increase page
        clearAuthorsIfFirstPage();
        authors.addAll(authorInfos);
    }

    /**
     * False if either category is null; otherwise it compares categoryId with TextUtils.equals,
     * which treats two null ids as equal.
     */
    private boolean isSelectedCategory(Category category) {
        Category selectedCategory = getSelectedCategory();
        if (selectedCategory == null) {
            return false;
        }

        if (category == null) {
            return false;
        }

        return TextUtils.equals(category.categoryId, selectedCategory.categoryId);
    }

    /**
     * Only page 1 replaces the list; later pages are appended to what is already shown.
     */
    private void clearAuthorsIfFirstPage() {
        if (!atFirstPage()) {
            return;
        }
        clearAuthors();
    }

    private void updateHasMore(List<AuthorInfo> authorInfos) {
        hasMoreData = ValidationUtil.isCollectionNotEmpty(authorInfos);
    }

    private void clearHasMore() {
        hasMoreData = false;
    }

    public void onTabChanged() {
        reportEvent("follow_tab_change");
    }

    public void onSearchClicked() {
        reportEvent("follow_more_search_click");
    }

    private void reportEvent(String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
    }

    public void clearAuthors() {
        authors.clear();
    }

    /**
     * Ignores null authors, authors without a LiveData, and authors whose status is 1. It then
     * sends the author alone with mode 2 if the author is currently followed, or 1 otherwise. The
     * result is not handled here.
     */
    public synchronized void followAuthor(AuthorInfo author) {
        if (author == null || author.authorLiveData == null) {
            return;
        }

        if (author.authorLiveData.getValue() != null
                && author.authorLiveData.getValue().status == 1) {
            // 正在 follow 中
            return;
        }

        boolean isFollow = (author.authorLiveData.getValue() != null && author.authorLiveData.getValue().isFollowed);
        List<AuthorInfo> list = new ArrayList<>();
        list.add(author);
        disposables.add(repository.followAuthors(list, isFollow ? 2 : 1)
                .subscribe(object -> {
                }, throwable -> {
                }));
    }

    /**
     * The pending request is disposed before the index changes. An out-of-range index marks no
     * category, and loadAuthors then returns early, leaving an empty list with a success state.
     */
    public void selectCategory(int index) {
        disposeRequest();
        setSelectedIndex(index);
        markSelectedCategory();
        reloadCategory();
    }

    private void disposeRequest() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }

    private void markSelectedCategory() {
        List<Category> categories = getCategories();
        int categorySize = categories.size();
        for (int i = 0; i < categorySize; i++) {
            Category category = categories.get(i);
            if (category == null) {
                continue;
            }
            // Every non-null entry is rewritten, so the previous selection's flag is cleared in
            // the same pass.
            category.selected = i == selectedIndex;
        }
    }

    private void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Posting a success state with the list already emptied lets observers clear the old authors
     * before loadAuthors posts empty and starts the request.
     */
    private void reloadCategory() {
        resetPage();
        clearAuthors();
        clearHasMore();
        followState.setValue(ResultFactory.fromResponseData(null));

        loadAuthors();
    }

    public LiveData<EvderenResult<Object>> getPageState() {
        return pageState;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    public AuthorInfo getAuthor(int position) {
        if (isValidAuthorIndex(position)) {
            return authors.get(position);
        }
        return null;
    }

    private boolean isValidAuthorIndex(int position) {
        return position >= 0 && position < authors.size();
    }

    public List<AuthorInfo> getAuthors() {
        return authors;
    }

    /**
     * requestDisposable is not in disposables, so it has to be disposed on its own for a pending
     * author request to stop.
     */
    @Override
    public synchronized void onCleared() {
        super.onCleared();
        disposeRequest();
        disposables.clear();
    }

    public LiveData<EvderenResult<Object>> getFollowState() {
        return followState;
    }

    public Category getSelectedCategory() {
        return categoryAt(selectedIndex);
    }

    private Category categoryAt(int index) {
        return isValidCategoryIndex(index) ? categories.get(index) : null;
    }

    private boolean isValidCategoryIndex(int index) {
        return index >= 0 && index < categories.size();
    }

    /**
     * False when the author, its LiveData or the LiveData's current value is null.
     */
    public boolean isAuthorFollowed(AuthorInfo author) {
        return author != null && author.authorLiveData != null
                && author.authorLiveData.getValue() != null && author.authorLiveData.getValue().isFollowed;
    }

    public boolean isAuthorListEmpty() {
        return authors.size() <= 0;
    }

    private synchronized void incrementPage() {
        pageNumber++;
    }

    /**
     * Builds a FindMoreViewModel for any requested class, using an unchecked cast, and passes the
     * repository through to the constructor.
     */
    public static class Factory implements ViewModelProvider.Factory {

        private final FollowRepository repository;
        private Application application;

        public Factory(@NonNull Application application, FollowRepository repository) {
            this.application = application;
            this.repository = repository;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FindMoreViewModel(application, repository);
        }
    }

    /**
     * Reflects only the most recent page response; see hasMoreData.
     */
    public boolean hasMore() {
        return hasMoreData;
    }
}
