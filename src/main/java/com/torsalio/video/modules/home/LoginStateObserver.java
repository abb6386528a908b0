/*
 * Turns the result of the account repository's user-info fetch into the login state held in
 * MainViewModel's stateLiveData. A successful fetch stores the account; a failure either keeps the
 * still-logged-in account or stores an error message.
 */
package com.torsalio.video.modules.home;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.modules.account.data.exception.AccountException;

import app.account.data.model.Account2;
import app.account.util.AccountUtils;
import app.account.util.ResultFactory;

public class LoginStateObserver extends BaseAndroidViewModel.ScopedObserver<Account2> {

    public final MainViewModel viewModel;

    public LoginStateObserver(MainViewModel viewModel) {
        // The qualified super call binds this inner ScopedObserver to the given view model.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Account2 account2) {
        viewModel.getStateLiveData().setValue(ResultFactory.createSuccess(account2));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failed refresh while still logged in reports the locally held account as success
        // rather than as an error.
        if (viewModel.getUserService().isLoggedIn()) {
            viewModel.getStateLiveData().setValue(ResultFactory.createSuccess(viewModel.getUserService().getAccount()));
        } else {
            String msg = AccountUtils.getErrorMessage(e, viewModel.getApplication().getString(R.string.no_netWork));
            // The extra flag is true only when the failure is an AccountException.
            viewModel.getStateLiveData().setValue(ResultFactory.createInfoWithExtra(msg, (e instanceof AccountException)));
        }
    }
}
