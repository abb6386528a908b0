package com.obvelia.stats.api;

import g.b.b0;

import okhttp3.RequestBody;

/**
 * Posts ENG events and app use time; each call takes a ready-made request body.
 */
public interface IOldReportApiHelper {
    b0<Object> reportEng(RequestBody params);

    b0<Object> reportAppUseTime(RequestBody params);
}
