/*
 * Drives third-party and code-based login and publishes every outcome as a TaggedValue through one
 * LiveData. An attempt starts with beginLogin, which records the provider and a start time for the
 * result event; the inherited third-party flow then calls onLoginSuccess, onLoginError or
 * onFacebookCancel. A successful provider login is submitted to the server by submitLogin, and a
 * successful server login, like loginWithCode, continues into trySilentLogin, which fetches the
 * silent account, stores it in SilentLoginCache and loads the user info. An empty value is set
 * before each request so observers can show progress, and subscriptions are held in disposables,
 * cleared in onCleared.
 */
package app.login;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.common.AccountRepository;
import app.account.common.TaggedValue;
import app.account.data.model.Account2;
import app.account.login.viewmodel.ThirdPartyLoginViewModel;
import app.account.util.ResultFactory;
import app.asset.AssetCopier;
import app.support.text.util.StringBuilderHelper;
import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;
import app.silent.SilentLoginCache;
import app.silent.SilentLoginRepository;
import app.trace.source.SourceBean;

import com.torsalio.video.R;
import com.torsalio.video.modules.login.module.entry.SilentJsonBeans;
import com.torsalio.video.modules.login.module.entry.SilentLoginAccount;
import com.torsalio.video.modules.login.module.entry.SilentProfile;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseException;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class LoginViewModel extends ThirdPartyLoginViewModel {

    private static final String TAG = "LgDLViewModel";


    /**
     * Set by beginLogin and used only for the duration reported in reportLoginResult.
     */
    private long startTime;
    private String loginType;
    /**
     * Holds userId, name and token of the last submitted third-party login, in that order.
     */
    private String[] loginArgs;
    private AccountRepository loginRepository;
    private SilentLoginRepository silentRepository;
    private MutableLiveData<TaggedValue<Account2, EvderenResponse>> resultLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Creates LoginViewModel whatever modelClass is asked for; the cast is unchecked, so it must
     * only be used to request LoginViewModel.
     */
    public static class ViewModelFactory implements ViewModelProvider.Factory {

        private Application application;

        private AccountRepository loginRepository;

        public ViewModelFactory(@NonNull Application application, AccountRepository loginRepository) {
            this.loginRepository = loginRepository;
            this.application = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            T obj = (T) new LoginViewModel(application, loginRepository);
            return obj;
        }
    }

    /**
     * Each instance makes its own SilentLoginRepository, while loginRepository comes from the
     * factory.
     */
    public LoginViewModel(@NonNull Application application, AccountRepository loginRepository) {
        super(application);
        this.loginRepository = loginRepository;
        silentRepository = new SilentLoginRepository();
    }


    /**
     * Fetches the silent account for the page source, caches the parsed result, and only then
     * loads user info, so the cache is filled even when the user info request fails. Success
     * publishes the fetched account. On any error, doOnError posts a login-failure info and the
     * error consumer also sets a success carrying loginRepository.getAccount(), so observers can
     * receive both.
     */
    private void trySilentLogin(SourceBean sourceBean) {
        disposables.add(silentRepository.fetchSilentAccount(sourceBean.getPageSource())
                .flatMap(new Function<EvderenResponse<SilentLoginAccount>, ObservableSource<Account2>>() {
                    @Override
                    public ObservableSource<Account2> apply(EvderenResponse<SilentLoginAccount> response) throws Exception {
                        SilentJsonBeans beans = new SilentJsonBeans();
                        // Codes 0 and 1000 count as a valid reply; null data there, or any other
                        // code, is cached as having no account.
                        if (response.getCode() == 0 ||
                                response.getCode() == 1000) {
                            if (response.getData() == null) {
                                beans.setHasAccout(false);
                            } else {
                                beans.setHasAccout(true);
                                beans.setSid(response.getData().sid);
                                beans.setUserFrom(response.getData().user_from);
                                SilentProfile p = new SilentProfile();
                                p.setUser_name(response.getData().user_name);
                                p.setHead_portrait(response.getData().face);
                                beans.setProfile_(p);
                            }
                        } else {
                            beans.setHasAccout(false);
                        }
                        SilentLoginCache.getInstance().setBeans(beans);
                        return loginRepository.fetchUserInfo();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultLiveData.postValue(ResultFactory.createInfo(getApplication().getString(R.string.account_login_fail)));
                    }
                })
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<Account2>() {
                    @Override
                    public void accept(Account2 account2) throws Exception {
                        resultLiveData.setValue(ResultFactory.createSuccess(account2));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        resultLiveData.setValue(ResultFactory.createSuccess(loginRepository.getAccount()));
                    }
                }));
    }

    private void logEvent(String event, Bundle params) {
        if (TextUtils.isEmpty(event)) {
            return;
        }
    }

    /**
     * Only facebook, google and twitter map to an event name; any other loginType reports nothing.
     * The time is whole seconds since beginLogin, truncated: 2.7e9 ns gives "2".
     */
    private void reportLoginResult(boolean isSuccess, boolean cancellation) {
        String event = null;
        if ("facebook".equals(loginType)) {
            event = "login_as_facebook_result";
        } else if ("google".equals(loginType)) {
            event = "login_as_google_result";
        } else if ("twitter".equals(loginType)) {
            event = "login_as_twitter_result";
        }

        if (!TextUtils.isEmpty(event)) {
            Bundle params = new Bundle();
            // Success takes precedence over cancellation when both flags are true.
            if (isSuccess) {
                params.putString("type", "success");
            } else if (cancellation) {
                params.putString("type", "canceled");
            } else {
                params.putString("type", "failed");
            }
            params.putString("time", String.valueOf(TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - startTime)));
            reportEvent(event, params);
        }
    }

    /**
     * A ResponseException that carries a response is reported by its numeric code; any other
     * throwable, or one without a response, by its localized message, and null by an empty
     * message.
     */
    private void reportSubmitError(Throwable throwable) {
        Bundle params = StringBuilderHelper.bundleOf("status", "failed");
        if (throwable instanceof ResponseException) {
            ResponseException e = (ResponseException) throwable;
            if (e.mResponse != null) {
                EvderenResponse response = e.mResponse;
                params.putString("code", response.getCode() + "");
            } else {
                params.putString("msg", throwable.getLocalizedMessage());
            }
        } else {
            params.putString("msg", throwable != null ? throwable.getLocalizedMessage() : "");
        }
        logEvent("login_submit_server_result", params);
    }

    /**
     * loginArgs is replaced before the request starts, so getLoginArgs reflects the attempt in
     * flight even if it fails. A server reply error is published with the response attached; any
     * other failure goes through postLoginError.
     */
    private void submitLogin(String loginType, String userId, String token, String vercode, String name, String gender, String head,
                             String email, @NonNull SourceBean sourceBean) {
        resultLiveData.setValue(ResultFactory.createEmpty());
        this.loginArgs = new String[]{userId, name, token};
        disposables.add(loginRepository.thirdLoginWithoutVelvirioId(loginType, userId, token, vercode, name, gender, head, email, sourceBean)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<Account2>() {
                    @Override
                    public void accept(Account2 account2) throws Exception {
                        // Server login alone publishes no result; the success value comes from the
                        // silent login that follows.
                        silentLoginFor(LoginViewModel.this, sourceBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseException) {
                            ResponseException exception = (ResponseException) throwable;
                            resultLiveData.setValue(ResultFactory.createInfoWithExtra(getApplication().getString(R.string.account_login_fail), exception.mResponse));
                        } else {
                            postLoginError();
                        }
                    }
                }));
    }

    public void beginLogin(String loginTpe) {
        this.loginType = loginTpe;
        this.startTime = System.nanoTime();
    }

    /**
     * Static entry points like this one and the peek and report helpers below reach private
     * members of a given instance.
     */
    public static void silentLoginFor(LoginViewModel loginViewModel, SourceBean sourceBean) {
        loginViewModel.trySilentLogin(sourceBean);
    }

    public static MutableLiveData<TaggedValue<Account2, EvderenResponse>> peekResultLiveData(LoginViewModel viewModel) {
        return viewModel.resultLiveData;
    }

    public static AccountRepository peekLoginRepository(LoginViewModel viewModel) {
        return viewModel.loginRepository;
    }

    /**
     * Registers with the given code, then runs the silent login and logs the submit result with
     * the account's sid. Failures publish a server-error info when the server replied and a
     * no-network info otherwise, and both cases are passed to reportSubmitError.
     */
    public void loginWithCode(String logInCode, @NonNull SourceBean sourceBean) {
        resultLiveData.setValue(ResultFactory.createEmpty());
        disposables.add(loginRepository.silentRegister(logInCode, sourceBean)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<Account2>() {
                    @Override
                    public void accept(Account2 account2) throws Exception {
                        silentLoginFor(LoginViewModel.this, sourceBean);
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "success");
                        bundle.putString("userid", account2.sid);
                        logEventFor(LoginViewModel.this, "login_submit_server_result", bundle);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseException) {
                            ResponseException exception = (ResponseException) throwable;
                            resultLiveData.setValue(ResultFactory.createInfoWithExtra(getApplication().getString(R.string.news_feed_tip_server_error), exception.mResponse));
                        } else {
                            resultLiveData.setValue(ResultFactory.createInfo(getApplication().getString(R.string.no_netWork)));
                        }
                        reportSubmitErrorFor(LoginViewModel.this, throwable);
                        if (throwable != null) {
                            throwable.getLocalizedMessage();
                        }
                    }
                }));
    }

    public static void logEventFor(LoginViewModel viewModel, String event, Bundle params) {
        viewModel.logEvent(event, params);
    }

    public static void reportSubmitErrorFor(LoginViewModel viewModel, Throwable throwable) {
        viewModel.reportSubmitError(throwable);
    }

    public void reportEventName(String event) {
        logEvent(event, null);
    }

    public void reportLoginTrigger(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("source", type);
        reportEvent("login_trigger", bundle);
    }

    @Override
    public void onLoginSuccess(String loginType, String id, String token, String vercode, String name, String gender, String head,
                               String email, @NonNull SourceBean sourceBean) {
        // Reports the provider result before submitting to the server.
        reportLoginResult(true, false);
        submitLogin(loginType, id, token, vercode, name, gender, head, email, sourceBean);
    }

    @Override
    public void onFacebookCancel() {
        // Cancellation is published to observers the same way as a failure; only the reported
        // event type differs.
        reportLoginResult(false, true);
        postLoginError();
    }

    @Override
    public void onLoginError(String msg) {
        reportLoginResult(false, false);
        postLoginError();
    }

    @Override
    public void loginWithTwitter(TwitterLoginButton btn, @NonNull SourceBean sourceBean) {
        // Publishes the empty progress state before the inherited Twitter flow starts.
        resultLiveData.setValue(ResultFactory.createEmpty());
        super.loginWithTwitter(btn, sourceBean);
    }

    /**
     * Same object as peekResultLiveData returns, exposed read-only.
     */
    public LiveData<TaggedValue<Account2, EvderenResponse>> getResultLiveData() {
        return this.resultLiveData;
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    public void removeAccount(String workPath) {
        // Subscribes without handlers and keeps no Disposable, so onCleared does not cancel this
        // request.
        loginRepository.uploadHeadImage(workPath).subscribe();
    }

    /**
     * clear, unlike dispose, leaves the container usable, so the isDisposed check in
     * dismissAfterCheck still passes afterwards.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * Clearing disposables first cancels any login or silent-login work still running, so its
     * result cannot land after logout. The dialog is dismissed whether logout succeeds or fails;
     * only success clears the local account.
     */
    public void dismissAfterCheck(final Dialog progress) {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
            disposables.add(loginRepository
                    .logout()
                    .observeOn(AppSchedulers.uiThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            peekLoginRepository(LoginViewModel.this).clearLocalAccount();
                            progress.dismiss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable != null) {
                                throwable.getLocalizedMessage();
                            }
                            progress.dismiss();
                        }
                    }));
        }

    }

    /**
     * Uses postValue, so it can be called from any thread; the value is delivered on the main
     * thread.
     */
    public void postLoginError() {
        resultLiveData.postValue(ResultFactory.createInfo(getApplication().getString(R.string.account_login_fail)));
    }

    public void reportEventType(String type) {
        reportEvent(type, null);
    }

    /**
     * When values is given, the caller's bundle itself gets the loginType entry; otherwise a new
     * bundle is made.
     */
    public void reportEvent(String eventName, Bundle values) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        Bundle mBundle = values != null ? values : new Bundle();
        mBundle.putString("loginType", "login_dialog_type");
    }

    public String[] getLoginArgs() {
        return this.loginArgs;
    }

    public String getLoginType() {
        return this.loginType;
    }

    /**
     * 头像资源拷贝
     */
    public void updateHeadImage(Context context, boolean networkHead, int headVersion) {
        // Resolves to <filesDir>/headImage. copyAssetsAsync takes its target relative to filesDir.
        String localPath = StringBuilderHelper.appendAll(new StringBuilder().append(context.getFilesDir()), File.separator, "headImage");
        // Both branches store headVersion and copy the asset folder to filesDir/headImage; only
        // the non-network branch first removes the files already there, and the copy over them
        // runs on another thread after this method returns.
        if (networkHead) {
            PrefsUtil.putInt("eagle_SharedPreferences_file", "headImage_assets_version", headVersion);
            AssetCopier.getInstance(context).copyAssetsAsync("headImage", "headImage");
        } else {
            //删除之前所有版本
            AssetCopier.getInstance(context).deleteRecursively(localPath);
            PrefsUtil.putInt("eagle_SharedPreferences_file", "headImage_assets_version", headVersion);
            AssetCopier.getInstance(context).copyAssetsAsync("headImage", "headImage");
        }
    }
}
