/*
 * Drives the social-account screen on top of ThirdPartyLoginViewModel: it lists Facebook, Twitter
 * and Google rows marked with the user's connected accounts, binds a new social account after a
 * third-party login and unbinds one on request. Each operation publishes to its own LiveData, an
 * empty result first and then a success or failure. The account Observable handed in by
 * initSocial, loginWithFacebook or connectTwitter is kept in a field and consumed later by
 * onLoginSuccess, so one of those must run before that callback. Server calls are held in one
 * CompositeDisposable that onCleared clears.
 */
package app.account.social;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.ResponseException;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import app.account.common.AccountRepository;
import app.account.common.TaggedValue;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.login.viewmodel.ThirdPartyLoginViewModel;
import app.account.retry.TokenRetryPolicy;
import app.account.util.AccountUtils;
import app.account.util.ResultFactory;
import app.api.result.EvderenResult;
import app.support.text.util.StringBuilderHelper;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SocialAccountViewModel extends ThirdPartyLoginViewModel {

    private static final String TAG = "SocialAccountVM";

    private AccountRepository repository;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Rows for the list, rebuilt whole by refreshAccountList; written with setValue, so only from
     * the main thread.
     */
    private MutableLiveData<EvderenResult<List<ThirdAccountInfo>>> accountsLiveData;

    /**
     * Connect outcome: empty while pending, success carrying the bind response, or an info
     * message, with the server response attached when the error was a ResponseException.
     */
    private MutableLiveData<TaggedValue<Object, EvderenResponse>> connectResultLiveData;

    /**
     * Disconnect outcome; success carries the adapter position passed to disconnectAccount rather
     * than any server data.
     */
    private MutableLiveData<EvderenResult<Integer>> disconnectStatusLiveData;

    /**
     * Stored by initSocial, loginWithFacebook and connectTwitter and read only in onLoginSuccess;
     * disconnectAccount takes its own source as a parameter instead.
     */
    private Observable<DataResult<Account2>> accountSource;

    /**
     * Reported as the source of connect tracking events; set by setSource, or fixed to facebook or
     * twitter by the matching connect method, while initSocial leaves it unchanged.
     */
    private String loginSource;


    public SocialAccountViewModel(@NonNull Application application, AccountRepository repository) {
        super(application);
        this.repository = repository;
        accountsLiveData = new MutableLiveData<>();
        connectResultLiveData = new MutableLiveData<>();
        disconnectStatusLiveData = new MutableLiveData<>();
    }

    public void trackEvent(String event, Bundle params) {
        // event tracking does nothing here
        if (TextUtils.isEmpty(event)) {
        }
    }

    public void setSource(String source) {
        this.loginSource = source;
    }

    @Override
    public void initialize() {
        super.initialize();
        initAccountList();
    }

    /**
     * Clearing stops pending bind and unbind chains from delivering results once the ViewModel is
     * cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    public LiveData<TaggedValue<Object, EvderenResponse>> getConnectResult() {
        return connectResultLiveData;
    }

    public String getSource() {
        return loginSource;
    }

    public LiveData<EvderenResult<List<ThirdAccountInfo>>> getAccountsLiveData() {
        return accountsLiveData;
    }

    public LiveData<EvderenResult<Integer>> getDisconnectStatus() {
        return disconnectStatusLiveData;
    }

    private void initAccountList() {
        accountsLiveData.setValue(app.api.result.ResultFactory.empty());
        refreshAccountList();
    }

    /**
     * This entry point receives the Google result as an Intent and forwards it to the inherited
     * handler, after storing the account source the later bind needs.
     */
    public void initSocial(Intent data, Observable<DataResult<Account2>> accountSource, @NonNull SourceBean sourceBean) {
        this.accountSource = accountSource;
        handleGoogleResult(data, sourceBean);
    }

    /**
     * Starts from a fresh default list of three rows and overlays each connected account from the
     * profile by its type; the result is always three rows, even when the user is logged out.
     */
    public void refreshAccountList() {
        List<ThirdAccountInfo> data = buildDefaultAccounts();
        // mark the third party accounts that are already connected
        List<ThirdAccountInfo> accounts = getCurrentAccounts();
        if (accounts != null && accounts.size() > 0) {
            for (ThirdAccountInfo account : accounts) {
                if (TextUtils.isEmpty(account.thirdAccountType)) {
                    continue;
                }
                // Indexes 0, 1 and 2 follow the order in which buildDefaultAccounts adds facebook,
                // twitter and google; any other type matches no case and is ignored, and a
                // repeated type overwrites the earlier entry's name and identifier.
                switch (account.thirdAccountType) {
                    case "facebook":
                        // connected
                        data.get(0).hasConnect = true;
                        data.get(0).name = account.name;
                        data.get(0).identifier = account.identifier;
                        break;
                    case "twitter":
                        data.get(1).hasConnect = true;
                        data.get(1).name = account.name;
                        data.get(1).identifier = account.identifier;
                        break;
                    case "google":
                        data.get(2).hasConnect = true;
                        data.get(2).name = account.name;
                        data.get(2).identifier = account.identifier;
                        break;
                }
            }
        }
        accountsLiveData.setValue(app.api.result.ResultFactory.successNullable(data));

    }


    public void trackSimpleEvent(String event) {
        trackEvent(event, null);
    }


    /**
     * Builds a new list and new objects on every call, so connection flags set by one refresh
     * never carry over to the next; the add order fixes the indexes refreshAccountList writes to.
     */
    private List<ThirdAccountInfo> buildDefaultAccounts() {
        List<ThirdAccountInfo> temp = new ArrayList<>();
        ThirdAccountInfo facebook = new ThirdAccountInfo();
        facebook.thirdAccountType = "facebook";
        facebook.showType = 1;
        facebook.socialTypeName = getApplication().getString(R.string.facebook);
        facebook.socialLogo = R.drawable.common_logo_facebook;
        temp.add(facebook);

        ThirdAccountInfo twitter = new ThirdAccountInfo();
        twitter.thirdAccountType = "twitter";
        twitter.showType = 1;
        twitter.socialTypeName = getApplication().getString(R.string.twitter);
        twitter.socialLogo = R.drawable.common_logo_twitter;
        temp.add(twitter);

        ThirdAccountInfo google = new ThirdAccountInfo();
        google.thirdAccountType = "google";
        google.showType = 1;
        google.socialTypeName = getApplication().getString(R.string.google);
        google.socialLogo = R.drawable.common_logo_google;
        temp.add(google);
        return temp;
    }


    /**
     * Null when logged out, when the repository holds no account, or when that account has no
     * profile; refreshAccountList treats null as no connected accounts.
     */
    private List<ThirdAccountInfo> getCurrentAccounts() {
        if (!repository.isLoggedIn()) {
            return null;
        }
        Account2 account = repository.getAccount();
        if (account != null && account.profile != null) {
            return account.profile.thirdAccountInfos;
        }
        return null;
    }

    /**
     * Stores the source before starting the inherited Facebook flow so onLoginSuccess can bind
     * against it; unlike connectTwitter, it posts no empty result here.
     */
    public void loginWithFacebook(Activity activity, Observable<DataResult<Account2>> accountSource,
                                  @NonNull SourceBean sourceBean) {
        loginSource = "facebook";
        this.accountSource = accountSource;
        loginWithFacebookActivity(activity, sourceBean);
    }

    public void connectTwitter(TwitterLoginButton btn, Observable<DataResult<Account2>> accountSource,
                               @NonNull SourceBean sourceBean) {
        loginSource = "twitter";
        this.accountSource = accountSource;
        connectResultLiveData.setValue(ResultFactory.createEmpty());
        loginWithTwitter(btn, sourceBean);
    }

    /**
     * Posts an empty result, then runs the bind on the io thread for each value accountSource
     * emits.
     */
    @Override
    public void onLoginSuccess(String socialID, String socialToken, String type,
                                  String socialName, String socialEmail, String picture, String name,
                                  String gender, @NonNull SourceBean sourceBean) {
        connectResultLiveData.setValue(ResultFactory.createEmpty());
        disposables.add(accountSource
                .observeOn(AppSchedulers.ioThread())
                .flatMap(new Function<DataResult<Account2>, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(DataResult<Account2> account2DataResult)
                            throws Exception {
                        // The emitted account is not read and only gates the call; a retry under
                        // TokenRetryPolicy resubscribes the whole chain starting at accountSource.
                        return repository.bindSocialAccount(socialID, socialToken, type, socialName, socialEmail,
                                picture, name, gender);
                    }
                })
                .retry(new TokenRetryPolicy())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object value)
                            throws Exception {
                        // Runs on the main thread because of the second observeOn, which is why
                        // setValue is allowed here; the event's source is the bind type rather
                        // than loginSource.
                        Bundle bundle = StringBuilderHelper
                                .createBundle("status", "success");
                        bundle.putString("userid", repository.getSid());
                        bundle.putString("source", type);
                        trackEvent("connect_social_account_server_result", bundle);
                        connectResultLiveData.setValue(ResultFactory.createSuccess(value));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                            throws Exception {
                        // A ResponseException carries the server response, which is passed along
                        // as the extra; other errors carry only the generic failure message.
                        if (throwable instanceof ResponseException) {
                            connectResultLiveData.setValue(ResultFactory.createInfoWithExtra(
                                    getApplication().getString(R.string.account_bind_social_account_fail),
                                    ((ResponseException) throwable).mResponse));
                        } else {
                            connectResultLiveData.setValue(
                                    ResultFactory.createInfo(
                                            getApplication().getString(R.string.account_bind_social_account_fail)));
                        }
                        //add for track
                        reportFailure(throwable, "connect_social_account_server_result", type);
                    }
                }));
        // This runs right after subscribing, not after the server answers: it records that the
        // third-party login itself succeeded, while the subscriber tracks the server outcome
        // separately.
        Bundle bundle = new Bundle();
        bundle.putString("status", "success");
        bundle.putString("source", loginSource);
        trackEvent("connect_social_account_result", bundle);
    }

    @Override
    public void onLoginError(String msg) {
        // This path handles failure of the third-party login itself: no server call is made, and
        // the generic bind-failure message is published.
        Bundle bundle = StringBuilderHelper.createBundle("status", "failed");
        bundle.putString("source", loginSource);
        bundle.putString("msg", msg);
        trackEvent("connect_social_account_result", bundle);
        connectResultLiveData.setValue(
                ResultFactory.createInfo(getApplication().getString(R.string.account_bind_social_account_fail)));
    }

    /**
     * Unlike the connect path, the account source is a parameter and is not stored, and the
     * emitted account is unused; with no observeOn back to the main thread, results go out through
     * postValue.
     */
    public void disconnectAccount(final ThirdAccountInfo account, final int position,
                                  Observable<DataResult<Account2>> accountSource) {
        disconnectStatusLiveData.setValue(app.api.result.ResultFactory.empty());
        disposables.add(accountSource.observeOn(AppSchedulers.ioThread())
                .flatMap(new Function<DataResult<Account2>, ObservableSource<EvderenResponse<Void>>>() {
                    @Override
                    public ObservableSource<EvderenResponse<Void>> apply(
                            final DataResult<Account2> account2DataResult)
                            throws Exception {
                        return repository.unbindSocialAccount(account);
                    }
                })
                .retry(new TokenRetryPolicy())
                .subscribe(new Consumer<EvderenResponse<Void>>() {
                    @Override
                    public void accept(EvderenResponse<Void> emptyResponse)
                            throws Exception {
                        Bundle bundle = StringBuilderHelper.createBundle("status", "success");
                        bundle.putString("userid", repository.getSid());
                        bundle.putString("source", account.thirdAccountType);
                        trackEvent("disconnect_social_account_server_result", bundle);
                        // The row position, not the response, is the success payload.
                        disconnectStatusLiveData.postValue(app.api.result.ResultFactory.successNullable(position));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                            throws Exception {
                        reportFailure(throwable, "disconnect_social_account_server_result",
                                account.thirdAccountType);
                        disconnectStatusLiveData.postValue(app.api.result.ResultFactory.error(
                                AccountUtils.getErrorMessage(throwable, getApplication().getString(R.string.account_unbind_social_account_fail))));
                    }
                }));
    }

    /**
     * Builds a failed-status event: a ResponseException with a response contributes its code as
     * text, for example 500 becoming "500"; one without a response, or any other throwable,
     * contributes its localized message, and a null throwable gives an empty message.
     */
    private void reportFailure(Throwable throwable, String action, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("status", "failed");
        bundle.putString("source", source);
        bundle.putString("userid", repository.getSid());
        if (throwable instanceof ResponseException) {
            if (((ResponseException) throwable).mResponse != null) {
                bundle.putString("code",
                        ((ResponseException) throwable).mResponse.getCode() + "");
            } else {
                bundle.putString("msg", throwable.getLocalizedMessage());
            }
        } else {
            bundle.putString("msg",
                    throwable == null ? "" : throwable.getLocalizedMessage());
        }
        trackEvent(action, bundle);
    }

    public static class SocialAccountViewModelFactory
            implements ViewModelProvider.Factory {

        private Application application;

        private AccountRepository repository;

        public SocialAccountViewModelFactory(@NonNull Application application,
                                             AccountRepository repository) {
            this.application = application;
            this.repository = repository;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(
                @NonNull Class<T> modelClass) {
            // modelClass is not checked; a SocialAccountViewModel built from the stored
            // application and repository is always returned and cast to T.
            return (T) new SocialAccountViewModel(this.application, this.repository);
        }
    }
}
