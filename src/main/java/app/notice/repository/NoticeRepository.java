/*
 * Fetches notices and unread counts from the notice API and reports reads. Every call is a lazy Rx
 * stream whose request runs on the network scheduler. List responses are unwrapped and passed
 * through one shared mapper that turns NoticeItem entries into NoticeFeedBean objects tagged with
 * their page. Country code and language come from CountryHelper and the user session id from the
 * account repository, with empty strings or placeholders when either is missing.
 */
package app.notice.repository;

import android.text.TextUtils;

import com.torsalio.video.modules.home.me.notice.bean.NoticeFeedBean;
import com.torsalio.video.modules.home.me.notice.data.NoticeRemoteDataSource;
import com.torsalio.video.net.RequestManager;
import com.velvirio.kernel.network.response.ResponseDataProcessor;

import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.common.AccountRepository;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.news.params.NewsStatParams;
import app.notice.model.NoticeItem;
import app.notice.model.NoticeListResponse;
import app.rx.RxHelper;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;
import app.util.DeviceInfo;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class NoticeRepository {
    private static final String TAG = "NoticeRepository";

    private final NoticeRemoteDataSource api;

    public NoticeRepository() {
        // The API proxy is created once per repository and reused by every request method.
        api = RequestManager.getInstance().createApi(NoticeRemoteDataSource.class);
    }

    /**
     * Closes over the page number so that each bean produced for a response records which page it
     * came from.
     */
    private Function<NoticeListResponse, List<NoticeFeedBean>> buildPageMapper(final int page) {
        return new Function<NoticeListResponse, List<NoticeFeedBean>>() {
            @Override
            public List<NoticeFeedBean> apply(NoticeListResponse noticeListResponse) throws Exception {
                // A response without a list maps to an empty list, so subscribers get an empty
                // page instead of an error.
                if (noticeListResponse.notices != null) {
                    ArrayList<NoticeFeedBean> repos = new ArrayList<>();
                    for (NoticeItem item : noticeListResponse.notices) {
                        NoticeFeedBean feed = item.toFeedBean();
                        feed.mPage = page;
                        // Page 1 beans get direction 2 and every later page gets 1; getUserNotices
                        // always passes page 1.
                        if (page == 1) {
                            feed.mDirection = 2;
                        } else {
                            feed.mDirection = 1;
                        }
                        repos.add(feed);
                    }
                    return repos;
                }
                return new ArrayList<>();
            }
        };
    }

    public Observable<List<NoticeFeedBean>> getNotices(final String sid, final String sessionId,
                                               final int page, SourceBean sourceBean, final int type) {
        NewsStatParams params = new NewsStatParams();
        params.page = page;
        params.feedFrom = 5;
        params.from = 10;
        JSONObject trace = params.buildParams(sourceBean);
        // The request is subscribed on the network scheduler, unwrapped by RxHelper and then
        // mapped; no switch back to another thread is done here, so callers choose where to
        // observe.
        return RxHelper.unwrapData(api.getNotices(sid, sessionId, type, trace.getInnerMap()).
                subscribeOn(AppSchedulers.network()))
                .map(this.buildPageMapper(page));
    }
    /**
     * 获取未读消息数量
     */
    public Observable<JSONObject> getUnreadMessages() {
        CountryHelper countryHelper = CountryHelper.getInstance();
        CountryInfo countryInfo = countryHelper.getCurrentCountry();

        AccountRepository factory = AccountFactory.createRepository();
        Account2 account2 = factory.getAccount();

        // A logged-out user sends a null sid, and a missing country sends an empty code and
        // language.
        return RxHelper.unwrapData(api.getUnreadMessage(account2 != null ? account2.sid : null,
                DeviceInfo.getCachedGadId(),
                DeviceInfo.getAndroidId(),
                countryInfo != null ? countryInfo.countryCode : "",
                countryInfo != null ? countryInfo.language : "").subscribeOn(AppSchedulers.network()));
    }

    /**
     * 获取消息未读汇总数量
     */
    public Observable<Integer> getUnreadTotal() {
        return getUnreadMessages()
                .map(new Function<JSONObject, Integer>() {
                    @Override
                    public Integer apply(JSONObject extras) throws Exception {
                        // The total value must be an Integer; a missing key or another number type
                        // makes the stream fail instead of emitting.
                        return (Integer) extras.get("total");
                    }
                });

    }

    /**
     * 阅读通知
     */
    public Observable<Object> markRead(String sid, String id, int type) {
        CountryHelper countryHelper = CountryHelper.getInstance();
        CountryInfo countryInfo = countryHelper.getCurrentCountry();
        // Argument order to readNotice is sid, type, then id, unlike this method's parameters.
        return RxHelper.unwrapData(api.readNotice(sid, type, id,
                countryInfo != null ? countryInfo.countryCode : "",
                countryInfo != null ? countryInfo.language : "")
                .subscribeOn(AppSchedulers.network()));
    }

    /**
     * 获取用户个人详情的消息列表
     */
    public Single<List<NoticeFeedBean>> getUserNotices(final SourceBean sourceBean) {
        NewsStatParams params = new NewsStatParams();
        params.feedFrom = 5;
        params.from = 11;
        final JSONObject trace = params.buildParams(sourceBean);
        // Wrapping in Single.just and flatMap defers the account lookup until subscription, on the
        // network scheduler, while the trace is built at call time.
        return Single.just(Boolean.TRUE)
                .subscribeOn(AppSchedulers.network())
                .observeOn(AppSchedulers.network())
                .flatMap(new Function<Boolean, SingleSource<List<NoticeFeedBean>>>() {
                    @Override
                    public SingleSource<List<NoticeFeedBean>> apply(Boolean aBoolean) throws Exception {
                        CountryHelper countryHelper = CountryHelper.getInstance();
                        countryHelper.getCurrentCountry();

                        AccountRepository factory = AccountFactory.createRepository();
                        Account2 account = factory.getAccount();
                        String sid = (account != null) ? account.sid : "";
                        // An empty or missing session id is sent as "0".
                        if (TextUtils.isEmpty(sid)) sid = "0";

                        // Unlike the other calls, this unwraps with ResponseDataProcessor and maps
                        // every item as page 1.
                        return api.getUserNotice(sid, trace.getInnerMap())
                                .map(new ResponseDataProcessor<NoticeListResponse>())
                                .map(buildPageMapper(1));
                    }
                });
    }
}
