/*
 * Holds a news item's top-level comment list, loading it one page at a time. loadData needs
 * newsId, which initArgs or restoreComments set up, and it reads the shared page counter and
 * comments list from BaseCommentViewModel. Each response is marked for the one-time avatar-click
 * tip and then merged into comments. The total goes to countLiveData, paging flags to
 * commentEvents and failures to statusEvents. restoreComments rebuilds the list from a JSON array
 * and resumes at a given page.
 */
package app.comment.reply;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.torsalio.video.modules.reply.bean.CommentFeedListBean;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseException;

import app.model.news.ActionChange;
import app.model.news.ViewFlags;
import app.news.params.NewsStatParams;
import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;
import app.util2.ValidationUtil;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * The displayed comments live in the inherited comments list; this class adds only the server's
 * total count.
 */
public class CommentListViewModel extends BaseCommentViewModel {
  public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

  public CommentListViewModel(@NonNull Application application,
      @NonNull SourceBean repository,
      @NonNull LifecycleProvider<FragmentEvent> config) {
    super(application, repository, config);
  }

  /**
   * Static entry with a raw List so the Rx map step can call it; the elements must be
   * CommentFeedBean.
   */
  public static void applyComments(CommentListViewModel viewModel, List comments) {
    viewModel.markHeadTips(comments);
  }

  /**
   * Only the first comment whose author is not anonymous is considered, then the loop stops. So at
   * most one item per batch gets the flag, and an all-anonymous or empty batch leaves every flag
   * untouched.
   */
  private void markHeadTips(final List<CommentFeedBean> list) {
    if (ValidationUtil.isCollectionNotEmpty(list)) {
      for (final CommentFeedBean item : list) {
        if (item != null && item.baseCommentInfo != null && item.baseCommentInfo.isAnonymous != 1) {
          item.isShowUserHeadClickTip = shouldShowHeadTip();
          return;
        }
      }
    }
  }

  /**
   * Returns true only the first time, because a miss immediately stores true under the key. Every
   * later call, including after restoreComments, returns false until that preference is cleared.
   */
  private boolean shouldShowHeadTip() {
    boolean skip = PrefsUtil.getBoolean2("eagle_SharedPreferences_file", "user_head_click_reminder_key",
        false);

    if (!skip) {
      PrefsUtil.putBoolean("eagle_SharedPreferences_file", "user_head_click_reminder_key", true);
    }
    return !skip;
  }

  @Override
  public void loadData() {
    // The head-tip marking runs in map, before observeOn, so it happens off the main thread. The
    // subscription is dropped when the fragment reaches DESTROY.
    disposables.add(repository.getCommentList(newsId, page).compose(
        uiState.bindUntilEvent(FragmentEvent.DESTROY)).map(
        new Function<CommentFeedListBean, CommentFeedListBean>() {
          @Override
          public CommentFeedListBean apply(CommentFeedListBean beans) throws Exception {
            applyComments(CommentListViewModel.this, beans.commentInfoList);
            return beans;
          }
        })
        .observeOn(AppSchedulers.mainThread())
        .subscribe(new Consumer<CommentFeedListBean>() {
          @Override
          public void accept(CommentFeedListBean bean) throws Exception {
            countLiveData.postValue(bean.count);
            // Page 1 replaces the list and later pages append. For example, with count 25, page 1
            // adds 20 so more stays 1, and page 2 adds 5 so 25 >= 25 gives more 2.
            if (page == 1) {
              comments.clear();
            }
            comments.addAll(bean.commentInfoList);
            // 是否还有更多。
            int more = 1;
            if (comments.size() >= bean.count) {
              more = 2;
            }
            // state 1 marks a first-page (refresh) result and 2 marks a load-more result; page
            // advances only on success.
            int state = page == 1 ? 1 : 2;
            ++page;
            commentEvents.postValue(new ViewFlags(state,more));
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Only a ResponseException that carries a response passes the server code and message
            // along. Every other failure posts the bare ActionChange(1, -1).
            if (throwable instanceof ResponseException) {
              ResponseException exception = (ResponseException)throwable;
              if (exception.mResponse != null) {
                EvderenResponse response = exception.mResponse;
                statusEvents.postValue(new ActionChange(1, -1, response.getCode(), response.getMessage()));
              } else {
                statusEvents.postValue(new ActionChange(1, -1));
              }
            } else {
              statusEvents.postValue(new ActionChange(1, -1));
            }
          }
        }));
  }

  public MutableLiveData<Integer> getCountLiveData() {
    return countLiveData;
  }

  /**
   * A null string keeps the current list but still sets page, so the next loadData continues from
   * that page. Tips are marked before the parsed items are added.
   */
  public void restoreComments(String comments, int page) {
    if (comments != null) {
      List<CommentFeedBean> list = JSON.parseArray(comments, CommentFeedBean.class);
      this.comments.clear();
      markHeadTips(list);
      this.comments.addAll(list);
    }
    this.page = page;
  }

  /**
   * loadData reads newsId, so this must run before the first load.
   */
  public void initArgs(String newsId, NewsStatParams pageRecord, int sourceType) {
    this.newsId = newsId;
    this.statParams = pageRecord;
    this.sourceType = sourceType;
  }

  public static final class ListViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    private final SourceBean repository;

    private final LifecycleProvider<FragmentEvent> config;

    public ListViewModelFactory(@NonNull Application application,
        @NonNull SourceBean repository,
        @NonNull LifecycleProvider<FragmentEvent> config) {
      this.application = application;
      this.repository = repository;
      this.config = config;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // modelClass is ignored and a CommentListViewModel is always built with the stored
      // dependencies.
      return (T)new CommentListViewModel(application, repository, config);
    }
  }
}
