/*
 * Home screen view model that tracks login state, loads the country and language setting, and runs
 * silent login for signed-out users. refreshLoginState puts an empty result in stateLiveData and
 * lets LoginStateObserver replace it. loadCountryLanguage sets a flag that CountryLanguageObserver
 * clears when the request ends. Silent login writes its outcome into SilentLoginCache, and only
 * its subscriptions are collected in disposables2, which clearDisposables releases.
 */
package com.torsalio.video.modules.home;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.modules.login.module.entry.SilentJsonBeans;
import com.torsalio.video.modules.login.module.entry.SilentProfile;
import com.torsalio.video.net.helper.AppApiHelper;

import app.core.context.AppHolder;
import app.rx.AppSchedulers;
import app.trace.source.SourceBean;
import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.account.common.AccountRepository;
import app.account.common.TaggedValue;
import app.account.util.ResultFactory;
import app.silent.SilentLoginCache;
import app.silent.SilentLoginRepository;

import io.reactivex.disposables.CompositeDisposable;

public class MainViewModel extends BaseAndroidViewModel {

    /**
     * Source page whose page source is sent with the silent-login request.
     */
    @NonNull
    private final SourceBean pageInfo;
    private final String logTag = "ViewModel@" + MainViewModel.class.getSimpleName();
    /**
     * Holds only the silent-login subscriptions; clear() disposes them and leaves the container
     * usable for later adds.
     */
    private CompositeDisposable disposables2 = new CompositeDisposable();
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    @NonNull
    private AccountRepository userService;
    /**
     * Login state for observers, written by refreshLoginState and by LoginStateObserver callbacks
     * delivered on the UI scheduler.
     */
    private MutableLiveData<TaggedValue<Account2, Boolean>> stateLiveData = new MutableLiveData<>();

    @NonNull
    private SilentLoginRepository silentLoginApi;

    public MainViewModel(@NonNull SourceBean desPageInfo) {
        // The application comes from AppHolder because callers supply only the page info.
        super(AppHolder.getApplication());
        pageInfo = desPageInfo;
        userService = AccountFactory.createRepository();
        this.silentLoginApi = new SilentLoginRepository();
    }

    private void loadSilentLogin(SourceBean desPageInfo) {
        disposables2.add(silentLoginApi.fetchSilentAccount(desPageInfo.getPageSource())
                .observeOn(AppSchedulers.mainThread())
                .subscribe(result -> {
                    SilentJsonBeans jsonBeans = new SilentJsonBeans();
                    // Codes 1000 and 0 with non-null data count as an existing account. Any other
                    // code or missing data stores a bean with hasAccout false, so every reply
                    // overwrites the cache.
                    if (result.getCode() == 1000 || result.getCode() == 0) {
                        if (result.getData() != null) {
                            jsonBeans.setHasAccout(true);
                            jsonBeans.setSid(result.getData().sid);
                            jsonBeans.setUserFrom(result.getData().user_from);
                            SilentProfile profile = new SilentProfile();
                            profile.setUser_name(result.getData().user_name);
                            profile.setHead_portrait(result.getData().face);
                            jsonBeans.setProfile_(profile);
                        } else {
                            jsonBeans.setHasAccout(false);
                        }
                    } else {
                        jsonBeans.setHasAccout(false);
                    }
                    SilentLoginCache.getInstance().setBeans(jsonBeans);
                }, throwable -> {
                    // An error also leaves a no-account bean in the cache, so readers of
                    // SilentLoginCache see a result after each attempt.
                    onSilentLoginError(throwable);
                }));
    }

    private void onSilentLoginError(Throwable throwable) throws Exception {
        SilentJsonBeans jsonBeans = new SilentJsonBeans();
        jsonBeans.setHasAccout(false);
        SilentLoginCache.getInstance().setBeans(jsonBeans);
        throwable.getMessage();
    }

    private String getLoginTriggerKey() {
        return "personal_center_login_trigger";
    }

    public void clearDisposables() {
        disposables2.clear();
    }

    public Account2 getCurrentUser() {
        return userService.getAccount();
    }

    private boolean countryLoading;

    /**
     * The flag drops calls made while a request is pending; CountryLanguageObserver clears it
     * through setCountryLoading in both onComplete and onError.
     */
    public void loadCountryLanguage() {
        if (countryLoading) {
            return;
        }
        countryLoading = true;
        AppApiHelper.instance().getCountryLanguage()
                .subscribeOn(AppSchedulers.io())
                .subscribe(new CountryLanguageObserver(this));
    }

    void setCountryLoading(boolean countryLoading) {
        this.countryLoading = countryLoading;
    }

    AccountRepository getUserService() {
        return userService;
    }

    public MutableLiveData<TaggedValue<Account2, Boolean>> getStateLiveData() {
        return stateLiveData;
    }

    public void refreshLoginState() {
        // Skips the fetch when the stored state's index is 1. Otherwise it resets the state with
        // createEmpty before fetching, and LoginStateObserver later replaces that value.
        if (stateLiveData.getValue() != null && stateLiveData.getValue().index == 1) {
            return;
        }
        stateLiveData.setValue(ResultFactory.createEmpty());
        userService.fetchUserInfo()
                .observeOn(AppSchedulers.ui())
                .subscribe(new LoginStateObserver(this));
    }


    public void logout() {
        userService.restoreSelectedPreference();
    }

    private SourceBean getPageInfo() {
        return pageInfo;
    }


    /**
     * Checks login through a repository newly created by AccountFactory rather than through
     * userService, and starts silent login only for a signed-out user.
     */
    public void checkLoginAndSilentLogin() {
        boolean isLogin = AccountFactory.createRepository().isLoggedIn();
        if (!isLogin) {
            loadSilentLogin(getPageInfo());
        }
    }
}
