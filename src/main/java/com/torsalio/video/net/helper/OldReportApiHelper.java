/*
 * Implements the stats library's IOldReportApiHelper by passing already-built request bodies to an
 * OldReportApi proxy. Each call declares gzip as the encoding and passes its body through
 * BufferedRequestBody.buffer. One instance exists, created through the holder on the first call to
 * instance().
 */
package com.torsalio.video.net.helper;

import com.torsalio.video.net.RequestManager;
import com.torsalio.video.net.api.OldReportApi;
import com.obvelia.stats.api.IOldReportApiHelper;

import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.net.BufferedRequestBody;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class OldReportApiHelper implements IOldReportApiHelper {

    private OldReportApi oldReportApi = RequestManager.getInstance().createApi(OldReportApi.class);

    public static OldReportApiHelper instance() {
        return OldReportApiHelper.OldReportApiHelperHolder.INSTANCE;
    }

    @Override
    public Observable<Object> reportAppUseTime(RequestBody requestBody) {
        CountryInfo countryInfo = CountryHelper.getInstance().getCurrentCountry();
        Account2 account = AccountFactory.createRepository().getAccount();
        // A missing account or country sends empty strings for the sid, country code and language
        // instead of failing. For example, with no account but a known country, the call sends ""
        // plus that country's codes.
        return oldReportApi.reportAppUseTime(account != null ? account.sid : "", countryInfo != null ? countryInfo.countryCode : "", countryInfo != null ? countryInfo.language : "", "gzip", BufferedRequestBody.buffer(requestBody));
    }

    @Override
    public Observable<Object> reportEng(RequestBody requestBody) {
        return oldReportApi.reportEng("application/json", "gzip", BufferedRequestBody.buffer(requestBody));
    }

    private OldReportApiHelper() {
    }

    public static class OldReportApiHelperHolder {
        private final static OldReportApiHelper INSTANCE = new OldReportApiHelper();

        private OldReportApiHelperHolder() {
        }
    }
}
