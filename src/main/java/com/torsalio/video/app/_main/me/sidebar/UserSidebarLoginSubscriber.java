/*
 * Maps the account status check onto the sidebar's login-required flag: any emitted value,
 * whatever it says, clears the flag, and a stream error sets it.
 */
package com.torsalio.video.app._main.me.sidebar;

import com.torsalio.video.base.support.BaseAndroidViewModel;

public class UserSidebarLoginSubscriber extends BaseAndroidViewModel.ScopedObserver<Boolean> {
    private final UserSidebarViewModel viewModel;

    public UserSidebarLoginSubscriber(UserSidebarViewModel viewModel) {
        // Creates this observer as an inner object of the given view model instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(Boolean isAnonymous) {
        viewModel.getLoginRequiredState().setValue(false);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        viewModel.getLoginRequiredState().setValue(true);
        if (throwable != null) {
            throwable.getLocalizedMessage();
        }
    }
}
