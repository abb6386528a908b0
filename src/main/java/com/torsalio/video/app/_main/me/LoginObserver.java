/*
 * Turns the login flow's outcome into a TaggedValue on MeViewModel's login-result LiveData.
 * Success wraps the account data, and an error becomes an info result that carries a message and a
 * flag.
 */
package com.torsalio.video.app._main.me;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.modules.account.data.exception.AccountException;
import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.util.AccountUtils;
import app.account.util.ResultFactory;

final class LoginObserver extends BaseAndroidViewModel.ScopedObserver<DataResult<Account2>> {

    final MeViewModel viewModel;

    LoginObserver(MeViewModel viewModel) {
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(DataResult<Account2> v) {
        viewModel.getLoginResultLiveData().setValue(ResultFactory.createSuccess(v.data));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The extra flag is true only for AccountException. The message comes from AccountUtils,
        // which also receives the no_netWork string resource.
        boolean isLocalError = e instanceof AccountException;
        viewModel.getLoginResultLiveData().setValue(ResultFactory.createInfoWithExtra(AccountUtils.getErrorMessage(e,
                viewModel.getApplication().getString(R.string.no_netWork)), isLocalError));
    }

}
