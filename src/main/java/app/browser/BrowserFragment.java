/*
 * Fragment that shows a web page and acts as the view for BrowserPresenter, which hands itself
 * over through onResult while it is being built. Page bridge calls go through the
 * BrowserNativeInterface to the presenter. The presenter answers by calling back into this
 * fragment, which runs JavaScript callbacks through loadUrl with a javascript: URL, opens the
 * share dialog or starts login. A shimmer view covers the page until onPageShow, and an error view
 * with a back button appears on load errors. Lifecycle events are forwarded to the presenter.
 */
package app.browser;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.torsalio.video.modules.browser.JsUserBean;
import com.torsalio.video.modules.global.ShareCallBack;
import com.torsalio.video.modules.global.js.BrowserNativeInterface;
import com.torsalio.video.modules.global.js.NativeInterface;
import com.torsalio.video.modules.global.share.EvderenShareListener;

import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.rx.AppSchedulers;
import app.ui.dialog3.ShowOffIncomeDialog;
import app.ui.hybrid.HybridFragment;
import app.util2.DeviceUtil;
import app.util2.ValidationUtil;

import io.reactivex.functions.Consumer;

public class BrowserFragment extends HybridFragment implements BrowserContract.BrowserView {

  /**
   * Set only by onResult. onActivityCreated dereferences it without a check, so the presenter must
   * be built before the activity is created.
   */
  private BrowserContract.BrowserPresenterContract presenter;
  private ShimmerLayout loadingView;
  private EvderenShareListener shareListener;

  private View errorView;
  private TextView errorButton;

  @Override public int getLayoutId2() {
    return R.layout.browser_fragment_layout;
  }

  @Override public boolean isUniversalAccessAllowed() {
    return false;
  }

  /**
   * Hands over the presenter held at the moment of the call.
   */
  @Override public NativeInterface createNativeInterface() {
    return new BrowserNativeInterface(getActivity(), webView, presenter);
  }

  @Override public void onResult(@NonNull BrowserContract.BrowserPresenterContract presenter) {
    this.presenter = presenter;
  }

  @Override public void onPageShow() {
    loadingView.setVisibility(View.GONE);
  }

  /**
   * openUrl calls this before each load, so the shimmer covers the page until onPageShow hides it
   * again.
   */
  @Override public void onPageHide() {
    loadingView.setVisibility(View.VISIBLE);
  }

  public void setShareListener(EvderenShareListener shareListener) {
    this.shareListener = shareListener;
  }

  /**
   * Logs in with the "login_dialog_type" dialog, subscribing on the io scheduler and observing on
   * the main thread. Success calls the page callback with the JSON of a JsUserBean built from the
   * result. Any error calls it with an empty string. The subscription joins disposables, and
   * params is not used.
   */
  @Override public void requestLogin(String jsCallback, String params) {
    disposables.add(AccountFactory.getAccountManager().loginWithCallback(getActivity(),new LoginConfig.Builder().setDialogType("login_dialog_type").setCallback(sourceBean).setTag(getCurrentPageSource()).build()).subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.mainThread()).subscribe(new Consumer<DataResult<Account2>>() {
      @Override public void accept(DataResult<Account2> account2DataResult) throws Exception {
        evaluateJs(jsCallback, JSON.toJSONString(new JsUserBean(account2DataResult.data)));
      }
    }, new Consumer<Throwable>() {
      @Override public void accept(Throwable throwable) throws Exception {
        evaluateJs(jsCallback, "");
      }
    }));
  }

  /**
   * When useTime exists, its extra field is replaced with a JSON object holding only the URL, for
   * example {"url":"<the url>"}.
   */
  @Override public void openUrl(String url) {
    onPageHide();
    loadUrl(url);
    if (useTime != null) {
      JSONObject params = new JSONObject();
      params.put("url", url);
      useTime.extra = params.toJSONString();
    }
  }

  /**
   * Backslashes are doubled before single quotes are escaped, so the backslash added for a quote
   * is not doubled again. For example, method cb with {"a":"it's"} becomes
   * javascript:cb('{"a":"it\'s"}'). An empty string gives cb(''), and null concatenates to
   * cb('null').
   */
  @Override public void evaluateJs(String jsMethod, String jsonBridge) {
    jsMethod = "javascript:" + jsMethod + "('" + (!TextUtils.isEmpty(jsonBridge) ? jsonBridge.replace("\\", "\\\\").replace("'", "\\'") : jsonBridge) + "')";
    loadUrl(jsMethod);
  }

  /**
   * Every channel except "more" appends a shareChannel query parameter, so a URL ending in /p
   * becomes /p?shareChannel=WhatsApp. Facebook and Twitter go through shareListener and do nothing
   * when none is set. Only those two paths receive the callback. The dialog is dismissed after any
   * click, including unknown ids.
   */
  @Override public void showShareDialog(final String title, final String url, ShareCallBack callback) {
    final ShowOffIncomeDialog dialog = new ShowOffIncomeDialog();
    dialog.setClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        switch (v.getId()) {
          case R.id.cash_flow_facebook:
            if (shareListener != null) {
              shareListener.shareToFacebook(Uri.parse(url).buildUpon().appendQueryParameter("shareChannel", "Facebook").build().toString(), callback);
            }
            break;
          case R.id.cash_flow_whats_app:
            shareToWhatsApp(title, Uri.parse(url).buildUpon().appendQueryParameter("shareChannel", "WhatsApp").build().toString());
            break;
          case R.id.cash_flow_twitter:
            if (shareListener != null) {
              shareListener.shareToTwitter(title, Uri.parse(url).buildUpon().appendQueryParameter("shareChannel", "Twitter").build().toString(), callback);
            }
            break;
          case R.id.cash_flow_fb_messenger:
            shareToMessenger(title, Uri.parse(url).buildUpon().appendQueryParameter("shareChannel", "Messenger").build().toString());
            break;
          case R.id.cash_flow_more:
            shareViaMore(title, url);
            break;
          default:
            break;
        }
        dialog.dismiss();
      }
    });
    dialog.show(getChildFragmentManager(), "ShowOffMyIncomeDialog");
  }

  @Override public void goBack() {
    // Skips the back press when the activity is no longer alive.
    if (ValidationUtil.isActivityAlive(getActivity())) {
      getActivity().onBackPressed();
    }
  }

  /**
   * Only content is sent, and subject is unused. The same toast is shown whether the app is
   * missing or no activity accepts the intent.
   */
  private void shareToMessenger(String subject, String content) {
    if (DeviceUtil.isPackageInstalled("com.facebook.orca")) {
      Intent sendIntent = new Intent();
      sendIntent.setPackage("com.facebook.orca");
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, content);
      sendIntent.setType("text/plain");
      if (ValidationUtil.canHandleIntent(getContext(), sendIntent)) {
        getContext().startActivity(sendIntent);
      } else {
        Toast.makeText(getContext(), R.string.money_no_fb_tip, Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(getContext(), R.string.money_no_fb_tip, Toast.LENGTH_SHORT).show();
    }
  }

  private void shareToWhatsApp(String subject, String content) {
    if (DeviceUtil.isPackageInstalled("com.whatsapp")) {
      Intent sendIntent = new Intent();
      sendIntent.setPackage("com.whatsapp");
      sendIntent.setAction(Intent.ACTION_SEND);
      // WhatsApp gets the title and the link in one text, joined by three spaces.
      sendIntent.putExtra(Intent.EXTRA_TEXT, subject + "   " + content);
      sendIntent.setType("text/plain");
      if (ValidationUtil.canHandleIntent(getContext(), sendIntent)) {
        getContext().startActivity(sendIntent);
      } else {
        Toast.makeText(getContext(), R.string.no_app_tip, Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(getContext(), R.string.no_app_tip, Toast.LENGTH_SHORT).show();
    }
  }

  private void shareViaMore(String subject, String content) {
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Opens the URL the presenter decoded from the arguments.
    presenter.start();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // The error and loading views are looked up before HybridFragment.onViewCreated runs. The
    // error view gets an opaque white background, and its button leaves the page.
    errorView = rootView.findViewById(R.id.browser_errorview);
    errorView.setBackgroundColor(0xffffffff);
    errorButton = (TextView) errorView.findViewById(R.id.detail_null_btn);
    errorButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        goBack();
      }
    });
    loadingView = (ShimmerLayout) rootView.findViewById(R.id.browser_sl);
    super.onViewCreated(view, savedInstanceState);
  }

  @Override public void onLoadError() {
    errorView.setVisibility(View.VISIBLE);
  }

  @Override public void onDestroyView() {
    if (presenter != null) {
      // The presenter is destroyed before the base class tears down the view.
      presenter.destroy();
    }
    super.onDestroyView();
  }

  /** 10000 is the presenter's storage request for a page's download; a grant sends the pending tasks. */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Only grantResults[0] is checked because the request asks for the single storage permission.
    // A denial leaves the tasks in the presenter's pending list.
    if (requestCode == 10000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && presenter != null) {
      presenter.download(true).subscribe();
    }
  }

  @Override public void onPause() {
    if (presenter != null) {
      // Pause closes the presenter's visible-time measurement before the base pause, and resume
      // below reopens it after the base resume.
      presenter.pause();
    }
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    if (presenter != null) {
      presenter.resume();
    }
  }
}
