package notice.feed;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.prefs.PrefsUtil;
import app.util2.ValidationUtil;
import app.rx.AppSchedulers;
import com.torsalio.video.modules.home.me.notice.bean.NoticeFeedBean;
import com.torsalio.video.modules.newsfeed.bean.NewsFeedBean;
import app.trace.source.SourceBean;
import app.lazy.FragmentSourceViewModel;
import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.notice.repository.NoticeRepository;
import app.model.news.ViewFlags;
import app.news.params.NewsStatParams;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NoticeViewModel extends FragmentSourceViewModel {

  private static final String TAG = "NoticeViewModel";
  private final List<NoticeFeedBean> noticeList = new ArrayList<>();
  private final MutableLiveData<ViewFlags> liveData = new MutableLiveData<>();
  private final NoticeRepository noticeCache;
  private String lastNoticeId = "0";
  private int impressionCount = 0;
  private int page = 1;
  public int noticeType = 0;

  public int unreadLikeCount = 0;
  public int unreadSystemCount = 0;

  public boolean isLoading;

  /**
   * Constructor for NoticeViewModel.
   */
  public NoticeViewModel(@NonNull Application application,
      @NonNull SourceBean sourceBean,
      @NonNull LifecycleProvider<com.trello.rxlifecycle3.android.FragmentEvent> provider) {
    super(application, sourceBean, provider);

    this.noticeCache = new NoticeRepository();
  }

  private List<NoticeFeedBean> loadCachedNotices() {
    try {
      final String json = PrefsUtil.getString("eagle_SharedPreferences_file",
          buildCacheKey(), "");

      List<NoticeFeedBean> items = JSON.parseArray(json, NoticeFeedBean.class);
      if (ValidationUtil.isCollectionNotEmpty(items)) {
        if (this.noticeType != 0) {
          if (this.noticeType == 1 || this.noticeType == 4) {
            for (Iterator<NoticeFeedBean> iterator = items.iterator(); iterator.hasNext(); ) {
              NoticeFeedBean item = iterator.next();
              if (item.noticeType != this.noticeType) {
                iterator.remove();
              }
            }
          }
        }
      }
      return items;
    } catch (Exception ignored) {
    }

    return null;
  }

  private void filterNoticeList() {
    if (noticeType == 1 || noticeType == 4) {
      // Single-type lists keep their notices and get no top headers
    } else {
      for (Iterator<NoticeFeedBean> iterator = noticeList.iterator(); iterator.hasNext(); ) {
        NoticeFeedBean bean = iterator.next();
        if (bean == null) {
          continue;
        }
        if (bean.isTopNotice() || bean.noticeType == 1 || bean.noticeType == 4) {
          iterator.remove();
          notifyListChanged();
        }
      }
      insertUnreadLikeHeader();
      insertUnreadSystemHeader();
    }
  }

  private void updateTopNoticeCounts() {
    for (NoticeFeedBean bean : this.noticeList) {
      if (bean.noticeType == 5) {
        bean.unNoticeNumber = unreadLikeCount;
        notifyListChanged();
      } else if (bean.noticeType == 6) {
        bean.unNoticeNumber = unreadSystemCount;
        notifyListChanged();
      }
    }
  }

  private void insertUnreadLikeHeader() {
    NoticeFeedBean bean = new NoticeFeedBean();
    bean.noticeType = 5;
    bean.unNoticeNumber = unreadLikeCount;

    noticeList.add(0, bean);
    notifyListChanged();
  }

  private void insertUnreadSystemHeader() {
    NoticeFeedBean bean = new NoticeFeedBean();
    bean.noticeType = 6;
    bean.unNoticeNumber = unreadSystemCount;

    noticeList.add(0, bean);
    notifyListChanged();
  }

  private void restoreNotices() {
    restoreFromCache();
  }

  private void restoreFromCache() {
    try {
      List<NoticeFeedBean> items = loadCachedNotices();
      if (ValidationUtil.isCollectionNotEmpty(items)) {
        noticeList.addAll(items);
      }

      filterNoticeList();
    } catch (Exception io) {
      io.printStackTrace();
    }
  }

  private void readNoticeType(Bundle bundle) {
    String text = "";
    if (null != bundle) {
      text = bundle.getString("notice_type_key");
    }

    if (!TextUtils.isEmpty(text)) {
      if (TextUtils.isDigitsOnly(text)) {
        noticeType = Integer.parseInt(text);
      }
    }
  }

  public static void completeEmitter(ObservableEmitter emitter) throws Exception {
    emitter.onComplete();
  }

  private void fetchNotices() {
    String targetSid = "0";
    Account2 account = AccountFactory.createRepository().getAccount();
    if ((null != account) && (!TextUtils.isEmpty(account.sid))) {
      targetSid = account.sid;
    }

    disposables.add(noticeCache
        .getNotices(targetSid, lastNoticeId, page, sourceBean, noticeType)
        .observeOn(AppSchedulers.main())
        .subscribe(new Consumer<List<NoticeFeedBean>>() {
          @Override
          public void accept(List<NoticeFeedBean> beans) throws Exception {
            if ("0".equals(lastNoticeId)) {
              noticeList.clear();
            }

            int status = 1;
            if (beans.size() > 0) {
              noticeList.addAll(beans);
            } else {
              status = 2;
            }

            int sc = 2;
            if ("0".equals(lastNoticeId)) {
              sc = 1;
            }

            JSONArray json = (JSONArray) JSON.toJSON(noticeList);
            PrefsUtil.putString("eagle_SharedPreferences_file",
                buildCacheKey(), json.toJSONString());

            if ("0".equals(lastNoticeId)) {
              filterNoticeList();
            }
            liveData.postValue(new ViewFlags(sc, status));
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            int view = 2;
            if ("0".equals(lastNoticeId)) {
              view = 1;
            }
            liveData.postValue(new ViewFlags(view, Integer.MIN_VALUE));
          }
        }));
  }

  private void fetchUnreadCounts() {
    if (isLoading) {
      return;
    }
    isLoading = true;

    disposables.add(noticeCache.getUnreadMessages()
        .observeOn(AppSchedulers.main())
        .subscribe(new Consumer<JSONObject>() {
          @Override
          public void accept(JSONObject map) throws Exception {
            isLoading = false;

            JSONArray array = map.getJSONArray("list");
            if (null != array) {
              final int size = array.size();
              for (int i = 0; i < size; i++) {
                JSONObject json = (JSONObject) array.get(i);
                int type = json.getIntValue("notice_type");//notice type, 1: like
                if (type == 1) {//like
                  unreadLikeCount = json.getIntValue("unread_num");

                  updateTopNoticeCounts();
                } else if (type == 4) {//system
                  unreadSystemCount = json.getIntValue("unread_num");

                  updateTopNoticeCounts();
                }
              }
            }

            //fetch notices;
            fetchNotices();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            isLoading = false;
            //fetch notices then;
            fetchNotices();
          }
        }));
  }

  private void notifyListChanged() {
    final int view = 0;
    final int content = 1;
    liveData.postValue(new ViewFlags(view, content));
  }

  private String buildCacheKey() {
    String key = "";
    if (0 != noticeType) {
      key = "notice_content" + noticeType;
    } else {
      key = "notice_content";
    }
    return key;
  }

  public int getTopNoticeType(NoticeFeedBean bean) {
    if ((null != bean) && (bean.noticeType == 5)) {
      //top like
      return 1;
    } else if ((null != bean) && (bean.noticeType == 6)) {
      //top system
      return 4;
    }
    return 0;
  }

  public void reportNoticeRead(NoticeFeedBean bean) {
    Account2 account = AccountFactory.createRepository().getAccount();
    if (bean.isTopNotice()
        || (null == account) || (TextUtils.isEmpty(account.sid))) {
      return;
    }

    disposables.add(noticeCache.markRead(account.sid, bean.noticeId, bean.noticeType)
        .observeOn(AppSchedulers.main())
        .subscribe());//ignore the post result;

  }

  public MutableLiveData<ViewFlags> getLiveData() {
    return liveData;
  }

  public List<NoticeFeedBean> getNotices() {
    return noticeList;
  }

  public void markVisibleImpressions(int start, int end) {
    if (!(start >= 0 && end < noticeList.size())) {
      //Illegal Argument;
      return;
    }

    int c = start;
    while (c <= end) {
      NoticeFeedBean bean = noticeList.get(c);
      if ((null == bean) || bean.isTopNotice()) {
        c++;
        continue;
      }

      if (bean.baseNewsInfo.markImp()) {
        impressionCount++;
      }
      c++;
    }

    if (impressionCount > 20) {
      reportImpressions();
    }
  }

  public void reportImpressions() {
    if (ValidationUtil.isCollectionEmpty(noticeList)) {
      return;
    }

    ArrayList<NewsStatParams> list = new ArrayList<>();
    for (NoticeFeedBean bean : noticeList) {
      if ((null == bean.baseNewsInfo) || !bean.baseNewsInfo.imp() || !bean.baseNewsInfo.valid()) {
        continue;
      }

      bean.baseNewsInfo.markImpReport();
      NewsFeedBean info = new NewsFeedBean(bean.baseNewsInfo);
      info.mFeedFrom = 5;
      info.updatePageInfo(sourceBean, 10, bean.mPage, bean.mDirection);

      NewsStatParams param = info.buildStatsParameter();
      if (null == param) {
        return;
      }

      list.add(param);
    }

    if (!ValidationUtil.isCollectionEmpty(list)) {
      impressionCount = 0;

      disposables.add(Observable
          .<JSONArray>create(NoticeViewModel::completeEmitter)
          .subscribeOn(AppSchedulers.io())
          .subscribe(ReportResultConsumer.INSTANCE, SilentErrorConsumer.INSTANCE));
    }
  }

  public static void ignoreError(Throwable tx) throws Exception {
  }

  public static void ignoreResult(JSONArray params) throws Exception {
  }

  public void initWithArguments(Bundle bundle) {
    readNoticeType(bundle);
    restoreNotices();
  }

  public void loadMore() {
    if (noticeList.size() > 0) {
      lastNoticeId = noticeList.get(noticeList.size() - 1).noticeId;
      ++page;
      fetchNotices();
    }
  }

  public void refresh() {
    lastNoticeId = "0";
    page = 1;
    if (noticeType != 0) {
      fetchNotices();
    } else {
      fetchUnreadCounts();
    }
  }

  public static final class NoticeViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final SourceBean session;
    private final LifecycleProvider<com.trello.rxlifecycle3.android.FragmentEvent> serviceFactory;

    /**
     * Constructor for NoticeViewModelFactory.
     */
    public NoticeViewModelFactory(@NonNull Application application,
        @NonNull SourceBean session,
        @NonNull LifecycleProvider<com.trello.rxlifecycle3.android.FragmentEvent> provider) {
      this.application = application;
      this.session = session;
      this.serviceFactory = provider;
    }

    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) new NoticeViewModel(application, session, serviceFactory);
    }
  }
}
