/*
 * Presenter behind the browser page. It reads the page URL and stats parameters from the arguments
 * bundle, registers itself with the view, and answers page bridge calls by building JSON and
 * returning it through view.evaluateJs. Downloads need the storage permission: without it, tasks
 * wait in pendingTasks until the fragment's permission result calls download(true). resume and
 * pause together write the time between them into the stats parameter's duration.
 */
package app.browser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsalio.video.modules.account.personal.setting.SettingActivity;
import com.torsalio.video.modules.browser.JsUserBean;
import com.torsalio.video.modules.global.ShareCallBack;
import com.torsalio.video.modules.global.js.CommonPresenter;
import com.torsalio.video.net.api.EvderenApi;

import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.download2.DownloadHelper;
import app.news.params.NewsStatParams;
import app.support.SupportWrapper;
import app.system.homekey.FacebookLinks;
import app.ui.presenter.PresenterView;
import app.trace.source.SourceBean;
import app.util.DeviceInfo;
import app.util2.DeviceUtil;
import app.util2.TimeUtils;
import app.util2.ValidationUtil;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class BrowserPresenter extends CommonPresenter implements BrowserContract.BrowserPresenterContract {

  public static final String TAG = "BrowserPresenter";
  private BrowserContract.BrowserView view;
  private String url;
  private Activity activity;

  private NewsStatParams statsParameter;
  /**
   * -1 means no measurement is running. resume sets a nano time, and pause consumes it.
   */
  private long pauseTimestamp = -1L;
  private AccountRepository userManager;
  /**
   * Tasks waiting for the storage permission, sent and cleared by download(true).
   */
  private List<DownloadHelper.DownloadTask> pendingTasks = new ArrayList<>();
  private LifecycleProvider<ActivityEvent> downloader;

  private EvderenApi evderenApi;

  public BrowserPresenter(@NonNull SourceBean holder, BrowserContract.BrowserView view, Activity activity, Bundle bundle, LifecycleProvider<ActivityEvent> downloader,
                          AccountRepository userManager) {
    super(holder);
    this.view = view;
    this.activity = activity;
    this.downloader = downloader;
    try {
      // A null bundle throws here and is caught, leaving url null. Percent escapes are decoded, so
      // %3A becomes a colon.
      this.url = URLDecoder.decode(bundle.getString("url"), "UTF-8");
    } catch (Exception e) {
      // url stays unset when it is missing or cannot be decoded
    }
    this.userManager = userManager;
    this.statsParameter = bundle != null ? (NewsStatParams) bundle.getParcelable("stats_parameter") : null;
    // Gives the view its presenter before the constructor returns, which the fragment relies on in
    // onActivityCreated.
    view.onResult(this);
  }

  /**
   * The JSON is parsed as an array of tasks. With the permission they are enqueued at once.
   * Without it they are appended to pendingTasks and the permission is requested with code 10000,
   * the code the fragment checks. Repeated calls without the permission keep adding tasks.
   * notifyJsCallback is not used.
   */
  @Override public void createDownloadTask(String notifyJsCallback, String downloadParamsString){
    List<DownloadHelper.DownloadTask> downloadTasks = JSON.parseArray(downloadParamsString, DownloadHelper.DownloadTask.class);
    boolean havePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    if (havePermission) {
      download(false, downloadTasks.toArray(new DownloadHelper.DownloadTask[downloadTasks.size()])).subscribe();
    } else {
      pendingTasks.addAll(downloadTasks);
      ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10000);
    }
  }

  @Override public void doJavaScriptMethod(String jsMethod, String jsonBridge){
    view.evaluateJs(jsMethod, jsonBridge);
  }

  @Override
  public void start() {
    view.openUrl(url);
  }

  @Override
  public void finish() {
    view.goBack();
  }

  @Override
  public void resume() {
    pauseTimestamp = TimeUtils.currentNanoTime();
  }

  @Override
  public void pause() {
    // A pause without an earlier resume does nothing. Each resume and pause pair overwrites
    // duration rather than adding to it, and resetting to -1 stops a second pause from measuring
    // again.
    if (statsParameter != null && pauseTimestamp != -1) {
      long timestamp = TimeUtils.elapsedMillis(pauseTimestamp);
      statsParameter.duration = timestamp;
      pauseTimestamp = -1L;
    }
  }

  @Override public void onEvent(@NonNull PresenterView event) {
  }

  /**
   * userInfo is added only for a logged-in user with a non-null account. The country fields are
   * added only when a current country is known. The version code is sent as a string, and params
   * is ignored.
   */
  @Override public void getClientInfo(String jsCallback, String params) {
    JSONObject paramMap = new JSONObject();
    if (userManager.isLoggedIn()) {
      Account2 account2 = userManager.getAccount();
      if (account2 != null) {
        JsUserBean jsUserBean = new JsUserBean(account2);
        paramMap.put("userInfo",jsUserBean);
      }
    }
    paramMap.put("appVersionName", DeviceInfo.getVersionName());
    paramMap.put("appVersionCode", String.valueOf(DeviceInfo.getVersionCode()));
    paramMap.put("deviceInfo", DeviceUtil.getUserAgent());
    paramMap.put("deviceId", DeviceInfo.getGadId());
    paramMap.put("android_id", DeviceInfo.getAndroidId());
    CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();
    if (countryInfo != null) {
      paramMap.put("countryCode", countryInfo.countryCode);
      paramMap.put("countryName", countryInfo.countryName);
      paramMap.put("language", countryInfo.language);
    }
    view.evaluateJs(jsCallback, paramMap.toJSONString());
  }

  /**
   * A logged-in user whose account is null gets no callback at all. When logged out, params such
   * as {"autologin":true} open the login dialog. A missing or false flag, or empty params, returns
   * an empty string.
   */
  @Override public void getLoginInfo(String jsCallback, String params) {
    if (userManager.isLoggedIn()) {
      Account2 account2 = userManager.getAccount();
      if (account2 != null) {
        JsUserBean jsUserBean = new JsUserBean(account2);
        view.evaluateJs(jsCallback, JSON.toJSONString(jsUserBean));
      }
    } else {
      if (!TextUtils.isEmpty(params)) {
        JSONObject paramsMap = JSON.parseObject(params);
        boolean autoLogin = paramsMap.getBooleanValue("autologin");
        if (autoLogin) {
          showLoginDialog(jsCallback, params);
        } else {
          view.evaluateJs(jsCallback, "");
        }
      } else {
        view.evaluateJs(jsCallback, "");
      }
    }
  }

  @Override public void getNewsStatsParameter(String jsCallback, String params) {
    // Without stats parameters the page receives "{}".
    JSON statsParams = this.statsParameter != null ? statsParameter.buildParams(mSourceBean) : new JSONObject();
    view.evaluateJs(jsCallback, statsParams.toJSONString());
  }

  @Override public void openSettingActivity() {
    Intent topNewsIntent = new Intent(activity, SettingActivity.class);
    activity.startActivity(topNewsIntent);
  }

  /**
   * The token is cleared first, then the login dialog is started through the activity's UI thread.
   */
  @Override public void refreshToken(final String jsCallback, final String params) {
    userManager.clearAccountToken();
    activity.runOnUiThread(new Runnable() {
      @Override public void run() {
        showLoginDialog(jsCallback, params);
      }
    });
  }

  /**
   * Nothing happens when params do not parse to an object or the URL is empty. When a country is
   * known, countryCode and language are appended before the dialog adds shareChannel. Only a
   * successful share calls back, with an empty string.
   */
  @Override public void shareActivity(final String jsCallback, final String params) {
    JSONObject paramMap = JSON.parseObject(params);
    if (paramMap == null) {
      return;
    }
    final String title = paramMap.getString("title");
    final String url = paramMap.getString("url");
    if (!TextUtils.isEmpty(url)) {
      CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();
      Uri.Builder builder = Uri.parse(url).buildUpon();
      if (countryInfo != null) {
        builder.appendQueryParameter("countryCode", countryInfo.countryCode).appendQueryParameter("language", countryInfo.language);
      }
      view.showShareDialog(title, builder.build().toString(), new ShareCallBack() {
        @Override public void shareSuccess() {
          view.evaluateJs(jsCallback, "");
        }

        @Override public void shareCancel() {
        }

        @Override public void shareFailed() {
        }
      });
    }
  }

  @Override public void showLoginDialog(String jsCallback, String params) {
    view.requestLogin(jsCallback,params);
  }

  @Override
  public Observable<Boolean> download(boolean onlyPending, DownloadHelper.DownloadTask... downloadTasks) {
    if (onlyPending) {
      downloadTasks = pendingTasks.toArray(new DownloadHelper.DownloadTask[pendingTasks.size()]);
    }
    return DownloadHelper.enqueueDownloads(downloadTasks).concatMap(new Function<List<Long>, ObservableSource<Boolean>>() {
      @Override public ObservableSource<Boolean> apply(List<Long> longs) throws Exception {
        longs.toString();
        return Observable.just(true);
      }
    }).doOnComplete(new Action() {
      @Override public void run() throws Exception {
        if (onlyPending) {
          pendingTasks.clear();
        }
      }
    }).doOnError(new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
      }
    });
  }

  @Override
  public void findUsOnFacebook() {
    // The Facebook view intent is started only when a settings key exists and some activity can
    // handle it.
    String url = SupportWrapper.getSettingsKey();
    if (!TextUtils.isEmpty(url)) {
      Intent facebook = new Intent("android.intent.action.VIEW");
      facebook.setData(Uri.parse(FacebookLinks.getFacebookUrl(activity, url)));
      if (ValidationUtil.canHandleIntent(activity, facebook)) {
        activity.startActivity(facebook);
      }
    }
  }
}
