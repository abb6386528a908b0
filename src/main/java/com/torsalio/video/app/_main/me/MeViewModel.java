/*
 * Holds personal-center account state and runs the login flow. login posts an empty result, then
 * starts the account manager's login with a config carrying the dialog type, source bean and a
 * trigger tag. Each emitted result starts a user-info refresh and passes through unchanged.
 * LoginObserver observes it on the main thread and posts success or error info into
 * loginResultLiveData.
 */
package com.torsalio.video.app._main.me;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.core.context.AppHolder;
import app.rx.AppSchedulers;
import com.torsalio.video.base.support.BaseAndroidViewModel;
import app.account.AccountFactory;
import app.account.common.AccountRepository;
import app.account.common.TaggedValue;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.account.util.ResultFactory;
import app.trace.source.SourceBean;

import io.reactivex.functions.Function;

public class MeViewModel extends BaseAndroidViewModel {

    private MutableLiveData<Boolean> loginDialogLiveData = new MutableLiveData<>();
    private MutableLiveData<TaggedValue<Account2, Boolean>> accountResultLiveData = new MutableLiveData<>();
    private MutableLiveData<TaggedValue<Account2, Boolean>> loginResultLiveData = new MutableLiveData<>();

    private AccountRepository accountManager;

    /**
     * Takes no arguments, so the application comes from AppHolder.
     */
    public MeViewModel() {
        super(AppHolder.getApplication());
        accountManager = AccountFactory.createRepository();
    }

    public Account2 getCurrentAccount() {
        return accountManager.getAccount();
    }

    public MutableLiveData<TaggedValue<Account2, Boolean>> getAccountResultLiveData() {
        return accountResultLiveData;
    }

    public MutableLiveData<TaggedValue<Account2, Boolean>> getLoginResultLiveData() {
        return loginResultLiveData;
    }

    public void login(FragmentActivity activity, SourceBean sourceBean) {

        // Posted synchronously before login starts, so this method must be called on the main
        // thread.
        loginResultLiveData.setValue(ResultFactory.createEmpty());
        AccountFactory.getAccountManager().loginWithCallback(activity, new LoginConfig.Builder()
                .setDialogType("login_dialog_type")
                .setCallback(sourceBean)
                .setTag("personal_center_login_trigger")
                .build())
        .map(new Function<DataResult<Account2>, DataResult<Account2>>() {
            @Override
            public DataResult<Account2> apply(DataResult<Account2> accountDataResult) throws Exception {
                AccountRepository repository = AccountFactory.createRepository();
                // The refresh is subscribed without an observer and is not awaited, so the result
                // moves on at once; a new repository is created for each result.
                repository.refreshUserInfo().subscribe();
                return accountDataResult;
            }
        })
        .observeOn(AppSchedulers.main())
        .subscribe(new LoginObserver(this));
    }

}
