/*
 * Gives the user sidebar the stored account and a login-required flag; refreshLoginState runs the
 * account status check and lets UserSidebarLoginSubscriber set the flag.
 */
package com.torsalio.video.app._main.me.sidebar;

import androidx.lifecycle.MutableLiveData;

import com.torsalio.video.base.support.BaseAndroidViewModel;

import app.account.AccountFactory;
import app.account.AccountManager2;
import app.account.common.AccountRepository;
import app.account.data.model.Account2;
import app.core.context.AppHolder;

import app.rx.AppSchedulers;

public class UserSidebarViewModel extends BaseAndroidViewModel {
    private MutableLiveData<Boolean> loginRequiredState = new MutableLiveData<>();
    private AccountRepository userStore;

    public UserSidebarViewModel() {
        super(AppHolder.getApplication());

        // The repository is created once per view model and reused by every getUserInfo call.
        userStore = AccountFactory.createRepository();
    }

    public Account2 getUserInfo() {
        return userStore.getAccount();
    }

    public MutableLiveData<Boolean> getLoginRequiredState() {
        return loginRequiredState;
    }

    public void refreshLoginState() {
        AccountManager2.getInstance()
                .checkAccountStatus()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new UserSidebarLoginSubscriber(this));
    }
}
