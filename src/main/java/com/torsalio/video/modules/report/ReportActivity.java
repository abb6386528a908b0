/*
 * Opens the report form as a web page inside a BrowserFragment. onCheckPassed reads newsId,
 * authorId, qid and reportExtra from the launching URI. It appends these, plus the cached device
 * ID, the current country's language and code, and a newsExtra JSON string, to the report URL held
 * in ItemStateCache.lastAction. It then hands the finished URL and the NewsExtra to a
 * BrowserPresenter bound to the fragment. The activity simply finishes when the URI is missing,
 * when both newsId and qid are empty, or when the report URL or device ID hasn't been cached yet.
 */
package com.torsalio.video.modules.report;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsalio.video.R;
import com.torsalio.video.modules.detail.base.DetailSwipeBackActivity;

import app.analytics.keys.StatsParamBuilder;
import app.account.AccountFactory;
import app.browser.BrowserFragment;
import app.browser.BrowserPresenter;
import app.cache.ItemStateCache;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.news.params.NewsExtra;
import app.util.DeviceInfo;
import app.util2.FragmentUtil;
import com.alibaba.fastjson.JSONObject;

public class ReportActivity extends DetailSwipeBackActivity {

    private static final String TAG = "ReportActivity";

    @Override
    public int getLayoutId() {
        return R.layout.report_activty_layout;
    }

    private void bindViews() {
        ImageView backButton = (ImageView) findViewById(R.id.top_back_btn);
        TextView titleView = (TextView) findViewById(R.id.top_title);
        titleView.setText(R.string.report_title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        bindViews();
        getSwipeBackLayout().setEdgeTrackingEnabled(1);
        backToHome = false;
    }

    @Override
    public String getCurrentPageSource() {
        return "report_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "B9";
    }

    @Override
    public void onCheckPassed() {
        // A fragment already in the container is reused, but it always gets a fresh bundle, which
        // goes to the presenter rather than to setArguments.
        BrowserFragment fragment = (BrowserFragment) getSupportFragmentManager().findFragmentById(R.id.fl_base);
        if (fragment == null) {
            fragment = new BrowserFragment();
        }
        Bundle bundle = new Bundle();
        // This check runs after the fragment lookup, and it returns so that nothing below reads a
        // null URI.
        if (getIntent() == null || getIntent().getData() == null) {
            finish();
            return;
        }
        Uri uri = getIntent().getData();
        String newsId = uri.getQueryParameter("newsId");
        String authorId = uri.getQueryParameter("authorId");
        String qId = uri.getQueryParameter("qid");
        String reportExtra = uri.getQueryParameter("reportExtra");

        NewsExtra newsExtra = NewsExtra.fromIntent(getIntent());
        // A report needs a target, either a newsId or a qid; with neither, the screen closes.
        if (TextUtils.isEmpty(newsId) && TextUtils.isEmpty(qId)) {
            finish();
        } else if (TextUtils.isEmpty(ItemStateCache.lastAction) || TextUtils.isEmpty(DeviceInfo.getCachedGadId())) {
            finish();
        } else {
            // buildUpon keeps the base URL's own query, and the new parameters are appended after
            // it, so a name already on the base URL ends up appearing twice.
            Uri.Builder builder = Uri.parse(ItemStateCache.lastAction).buildUpon();
            builder.appendQueryParameter("deviceId", DeviceInfo.getCachedGadId());
            if (!TextUtils.isEmpty(newsId)) {
                builder.appendQueryParameter("newsId", newsId);
            }
            if (!TextUtils.isEmpty(qId)) {
                builder.appendQueryParameter("qid", qId);
            }
            if (!TextUtils.isEmpty(authorId)) {
                builder.appendQueryParameter("authorId", authorId);
            }
            // When no current country is known, the language and countryCode parameters are left
            // off.
            CountryInfo currCountryInfo = CountryHelper.getInstance().getCurrentCountry();
            if (currCountryInfo != null) {
                //language
                builder.appendQueryParameter("language", currCountryInfo.language);
                //country code
                builder.appendQueryParameter("countryCode", currCountryInfo.countryCode);
            }

            //NewsExtra
            if (newsExtra != null) {
                // The value is URL-encoded by the builder, whether it is the caller's reportExtra
                // or the JSON built from the NewsExtra.
                builder.appendQueryParameter("newsExtra", resolveNewsExtra(newsExtra, reportExtra));
            }
            bundle.putString("url", builder.build().toString());
            bundle.putParcelable("newsExtra", newsExtra);
            // The presenter isn't stored here; it is given the trace data, the fragment, the
            // bundle with "url" and "newsExtra", this activity, and an account repository.
            new BrowserPresenter(traceData, fragment, this, bundle, this, AccountFactory.createRepository());
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fl_base);
        }
    }

    /**
     * A reportExtra supplied by the link wins, unless it is empty or the literal text "null". In
     * that case, track params plus newsId and this page's app, page and route sources are
     * serialized to JSON. For example, reportExtra="null" gives that built JSON, while
     * reportExtra="{\"a\":1}" is returned as it is.
     */
    private String resolveNewsExtra(NewsExtra newsExtra, String reportExtra) {
        if (TextUtils.isEmpty(reportExtra) || "null".equals(reportExtra)) {
            if (newsExtra != null) {
                JSONObject paramMap = new JSONObject();
                StatsParamBuilder.fillTrackParams(paramMap, newsExtra);
                paramMap.put("newsId", newsExtra.newsId);
                paramMap.put("appSource", traceData.getAppSource());
                paramMap.put("pageSource", traceData.getPageSource());
                paramMap.put("routeSource", traceData.getRouteSourceArray());
                return paramMap.toJSONString();
            }
            // The caller only invokes this with a non-null newsExtra, so this empty result isn't
            // reached from onCheckPassed.
            return "";
        } else {
            return reportExtra;
        }
    }
}
