/*
 * Declares two report calls, each taking a ready-made request body and giving the server's
 * response as an Observable.
 */
package com.obvelia.stats.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface IOldReportApiHelper {
    Observable<Object> reportEng(RequestBody params);

    Observable<Object> reportAppUseTime(RequestBody params);
}
