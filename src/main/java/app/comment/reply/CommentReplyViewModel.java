/*
 * Loads the replies to one comment page by page. The root comment is kept in comments2, apart from
 * the reply list held in the inherited comments field. initArgs must set newsId, commentId, stat
 * parameters and needLoading before loadData runs. Results go to countLiveData, commentEvents and
 * statusEvents in the same way as the top-level comment list. reportNewsView builds stat
 * parameters from the root comment's news info in comments2.
 */
package app.comment.reply;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;
import com.torsalio.video.modules.reply.bean.CommentFeedListBean;
import com.velvirio.kernel.model.BaseNewsInfo;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseException;

import app.model.news.ActionChange;
import app.model.news.ViewFlags;
import app.news.params.NewsStatParams;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;
import app.util2.ValidationUtil;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyViewModel extends BaseCommentViewModel {
  public static final String TAG = "CommentReplyViewModel";
  private String commentId;
  public MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
  /**
   * Holds the root comment; loadData clears it before adding, so that path leaves exactly one
   * entry.
   */
  private final List<CommentFeedBean> comments2 = new ArrayList<>();

  /**
   * Decides whether loadData passes sourceBean to the repository; it defaults to true and initArgs
   * overrides it.
   */
  public boolean needLoading = true;

  public CommentReplyViewModel(@NonNull Application application,
      @NonNull SourceBean repository,
      @NonNull LifecycleProvider<FragmentEvent> config) {
    super(application, repository, config);
  }

  /**
   * Despite its name, it returns the root-comment holder comments2, not the reply list.
   */
  public static List getCommentList(CommentReplyViewModel viewModel) {
    return viewModel.comments2;
  }

  public static void completeEmitter(ObservableEmitter d) throws Exception {
    d.onComplete();
  }

  @Override
  public void loadData() {
    // The source is passed to getCommentReplyList only when needLoading is true; otherwise null is sent.
    final SourceBean sourceBeanReport = needLoading?sourceBean:null;
    disposables.add(repository.getCommentReplyList(newsId, commentId, page, sourceBeanReport).compose(
        uiState.bindUntilEvent(FragmentEvent.DESTROY))
        .observeOn(AppSchedulers.mainThread())
        .subscribe(new Consumer<CommentFeedListBean>() {
          @Override
          public void accept(CommentFeedListBean bean) throws Exception {
            countLiveData.postValue(bean.count);
            if (page == 1) {
              comments.clear();
            }
            // The root is replaced only when the response includes one, so a page without a root
            // keeps the previous root.
            if (bean.commentRootInfo != null) {
              getCommentList(CommentReplyViewModel.this).clear();
              getCommentList(CommentReplyViewModel.this).add(bean.commentRootInfo);
            }

            comments.addAll(bean.commentInfoList);

            // 是否还有更多。
            int more = 1;
            // The same paging rule as the comment list: more becomes 2 once the loaded replies
            // reach the server's count, and 1 means more pages remain.
            if (comments.size() >= bean.count) {
              more = 2;
            }
            int state = page == 1 ? 1 : 2;
            ++page;
            commentEvents.postValue(new ViewFlags(state,more));
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // A ResponseException with no response posts the plain status event.
            if (throwable instanceof ResponseException) {
              ResponseException exception = (ResponseException)throwable;
              // The server code and message are forwarded only when the exception carries a
              // response.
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

  public MutableLiveData<Integer> getCountLiveData(){
    return this.countLiveData;
  }

  public List<CommentFeedBean> getComments2() {
    return comments2;
  }

  /**
   * It returns early without a root comment, without valid news info or without stat parameters.
   */
  public void reportNewsView() {
    if (ValidationUtil.isCollectionEmpty(comments2)) {
      return;
    }
    CommentFeedBean feedBean = comments2.get(0);
    if (!feedBean.baseCommentInfo.commentNewsInfo.valid()) {
      return;
    }
    BaseNewsInfo newsInfo = feedBean.baseCommentInfo.commentNewsInfo;
    if (!newsInfo.valid()) {
      return;
    }

    NewsFeedBean feedBean2 = new NewsFeedBean(newsInfo);
    feedBean2.mFeedFrom = 5;
    // The stat parameters come from the root's news info wrapped in a NewsFeedBean, tagged with
    // the current sourceBean.
    feedBean2.updatePageInfo(sourceBean, 7,
        1, 2);
    NewsStatParams params = feedBean2.buildStatsParameter();
    if (params == null) {
      return;
    }
    List<NewsStatParams> list = new ArrayList<>();
  
    list.add(params);

    disposables.add(Observable.<com.alibaba.fastjson.JSONArray>create(CommentReplyViewModel::completeEmitter)
        .subscribeOn(AppSchedulers.io()).subscribe(CommentReplyViewModel::ignoreSuccess,
        CommentReplyViewModel::ignoreError));

  }

  /**
   * loadData reads newsId, commentId and needLoading, so this must run before the first load.
   */
  public void initArgs(String newsId,
      String commentId,
      NewsStatParams pageRecord,
      boolean needLoading,
      int sourceType) {
    this.newsId = newsId;
    this.commentId = commentId;
    this.statParams = pageRecord;
    this.needLoading = needLoading;
    this.sourceType = sourceType;
  }

  /**
   * No-op success handler for the reportNewsView subscription.
   */
  public static void ignoreSuccess(com.alibaba.fastjson.JSONArray d) throws Exception{

  }

  /**
   * No-op error handler, so errors from the reportNewsView subscription are swallowed.
   */
  public static void ignoreError(Throwable d) throws Exception{

  }

  public static final class ReplyViewModelFactory implements ViewModelProvider.Factory {
  
    private final Application application;
  
    private final SourceBean repository;
  
    private final LifecycleProvider<FragmentEvent> config;
  
    public ReplyViewModelFactory(@NonNull Application application,
        @NonNull SourceBean repository,
        @NonNull LifecycleProvider<FragmentEvent> config) {
      this.application = application;
      this.repository = repository;
      this.config = config;
    }
  
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // modelClass is ignored and a CommentReplyViewModel is always created.
      return (T)new CommentReplyViewModel(application, repository, config);
    }
  }
}
