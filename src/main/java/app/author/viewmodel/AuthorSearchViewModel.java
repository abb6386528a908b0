/*
 * Holds author search results for one keyword, loaded page by page. search resets the keyword, the
 * list and the page to 1, then calls loadPage. loadPage fetches that page, appends it on the main
 * thread, advances the page and publishes loading, success or an error message through
 * resultLiveData. hasMore is true only when the last page held at least 20 items.
 * updateFollowState sends a follow or unfollow request for one author and ignores the outcome;
 * onCleared disposes every subscription.
 */
package app.author.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.result.EvderenResult;
import app.api.result.ResultFactory;
import app.follow.author.model.AuthorInfo;
import app.follow.author.model.AuthorLabel;
import app.rx.AppSchedulers;
import app.util2.ValidationUtil;

import com.torsalio.video.R;

import follow.repository2.FollowRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AuthorSearchViewModel extends AndroidViewModel {

  private FollowRepository repository;
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Latest search subscription, also held in disposables; loadPage checks it to decide whether a
   * loading state is still live.
   */
  private Disposable searchDisposable;

  // data related
  private String keyword;
  /**
   * Next page to request; starts at 1 and advances only after a page arrives.
   */
  private int page;
  private boolean hasMore;
  private List<AuthorLabel> items = new ArrayList<>();
  private MutableLiveData<EvderenResult<Object>> resultLiveData = new MutableLiveData<>();

  public AuthorSearchViewModel(@NonNull Application application, FollowRepository repository) {
    super(application);
    page = 1;
    this.repository = repository;
  }

  private void updateHasMore(List<AuthorLabel> authorLabels) {
    int size = authorLabels == null ? 0 : authorLabels.size();
    // Example: 20 items gives true, 19 gives false, null or empty gives false.
    hasMore = ValidationUtil.isCollectionNotEmpty(authorLabels) && size >= 20;
  }

  private boolean isFirst() {
    return page == 1;
  }

  private boolean isValidIndex(int index) {
    return index >= 0 && index < items.size();
  }

  public void onSearchTextChanged(String text) {

  }

  private void appendPage(List<AuthorLabel> authorLabels) {
    // On page 1 the list is cleared before adding, so the first page replaces any earlier results.
    resetIfFirstPage();
    items.addAll(authorLabels);
  }

  private void incrementPage() {
    this.page ++;
  }

  private void resetPage() {
    this.page = 1;
  }

  private void clearItems() {
    this.items.clear();
  }

  private void resetIfFirstPage() {
    if (isFirst()) {
      clearItems();
    }
  }

  private void clearHasMore() {
      hasMore = false;
  }

  private void setKeyword(String keyword) {
      this.keyword = keyword;
  }

  public AuthorInfo getItem(int position) {
    return isValidIndex(position) ? items.get(position).author : null;
  }

  public List<AuthorLabel> getItems() {
      return items;
  }

  public LiveData<EvderenResult<Object>> getResultLiveData() {
    return resultLiveData;
  }

  public boolean isFollowed(AuthorInfo author) {
    if (author != null && author.authorLiveData != null &&
        author.authorLiveData.getValue() != null && author.authorLiveData.getValue().isFollowed) {
      return true;
    }
    return false;
  }

  public boolean hasMore() {
    return hasMore;
  }

  public boolean isEmpty() {
    // Because the page advances on success, this is true only until the first page has loaded.
    return items.size() <= 0;
  }

  public boolean isFirstPage() {
    return page == 1;
  }

  @Override
  public synchronized void onCleared() {
    super.onCleared();
    this.disposables.dispose();
  }

  public void search(String text) {
    if (searchDisposable != null) {
      // CompositeDisposable.remove also disposes the old search, so its late result cannot be
      // appended to the new keyword's list.
      disposables.remove(searchDisposable);
    }
    setKeyword(text);
    clearItems();
    resetPage();
    loadPage();
  }

  public void loadPage() {
    // state 1 means a load is already running
    if (resultLiveData.getValue() != null && resultLiveData.getValue().state == 1
        && (searchDisposable == null || !searchDisposable.isDisposed())) {
      return;
    }
    resultLiveData.setValue(ResultFactory.loading());
    // Cleared while loading and left false on error, so hasMore() gives false until a page
    // arrives.
    clearHasMore();
    // Keyword and page are read now; after an error the page is unchanged, so the next call
    // retries the same page.
    searchDisposable = repository.searchAuthors(keyword, page)
        .observeOn(AppSchedulers.mainThread())
        .subscribe(new Consumer<List<AuthorLabel>>() {
          @Override
          public void accept(List<AuthorLabel> newItems) throws Exception {
            updateHasMore(newItems);
            appendPage(newItems);
            // Example: page 1 arrives, page becomes 2, and the next loadPage fetches page 2.
            incrementPage();
            // Success carries no data; observers read the list through getItems.
            resultLiveData.setValue(ResultFactory.success(null));
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            resultLiveData.setValue(ResultFactory
                .error(getApplication().getString(R.string.news_feed_tip_server_error)));
          }
        });
    disposables.add(searchDisposable);
  }

  /**
   * Guards against a repeat call while status is 1 (in progress), so repeated taps send no
   * duplicate request.
   */
  public synchronized void updateFollowState(AuthorInfo author) {
    if (author == null || author.authorLiveData == null ||
        (author.authorLiveData.getValue() != null && author.authorLiveData.getValue().status == 1)) {
      return;
    }

    boolean followed = author.authorLiveData.getValue() != null && author.authorLiveData.getValue().isFollowed;
    // 2 is sent for an author already followed and 1 otherwise; a missing value counts as not
    // followed.
    int followType = followed ? 2 : 1;
    List<AuthorInfo> follows = new ArrayList<>();
    follows.add(author);
    // Both result and error are ignored here; any visible change must arrive through
    // authorLiveData, which the adapter observes.
    disposables.add(repository.followAuthors(follows, followType)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(Object o) throws Exception {
            // do nothing
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // do nothing
          }
        }));
  }

  public static class AuthorViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private final FollowRepository repository;

    public AuthorViewModelFactory(@NonNull Application application, FollowRepository repository) {
      this.application = application;
      this.repository = repository;
    }
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // modelClass is not checked; every call builds an AuthorSearchViewModel and casts it
      // unchecked to T.
      return (T) new AuthorSearchViewModel(application, repository);
    }
  }
}
