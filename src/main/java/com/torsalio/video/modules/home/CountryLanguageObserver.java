/*
 * Handles the reply of the country-language request started by MainViewModel.loadCountryLanguage.
 * A successful, non-null country is given the device language if it has none, then selected
 * temporarily through CountryHelper. Completion and error both clear the view model's loading
 * flag.
 */
package com.torsalio.video.modules.home;

import android.text.TextUtils;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.velvirio.kernel.network.response.EvderenResponse;

import app.util2.DeviceUtil;
import app.country.CountryHelper;
import app.country.model.CountryInfo;

import io.reactivex.annotations.NonNull;

public class CountryLanguageObserver extends BaseAndroidViewModel.ScopedObserver<EvderenResponse<CountryInfo>> {

    public final MainViewModel viewModel;

    public CountryLanguageObserver(MainViewModel viewModel) {
        // ScopedObserver is an inner class of BaseAndroidViewModel, so the qualified super call
        // binds this observer to the given view model instance.
        viewModel.super();
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(@NonNull EvderenResponse<CountryInfo> response) {
        if (response.isSuccessful()) {
            CountryInfo countryInfo = response.getData();
            if (countryInfo != null) {
                // A null or empty language falls back to the device language before the country is
                // selected.
                if (TextUtils.isEmpty(countryInfo.language)) {
                    countryInfo.language = DeviceUtil.getLanguage2();
                }
                CountryHelper.getInstance().selectCountryTemporarily(countryInfo);
            }
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Without this reset the guard in loadCountryLanguage would drop every later request.
        viewModel.setCountryLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        viewModel.setCountryLoading(false);
    }
}
