package com.torsalio.video.modules.browser;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;

import app.account.AccountFactory;
import app.browser.BrowserFragment;
import app.browser.BrowserPresenter;
import app.route.SchemeConstants;
import app.trace.source.SourceBean;
import app.util2.FragmentUtil;

/**
 * Opens the url of evderen://com.torsalio.video/browser?url=... (the settings' Terms of service)
 * in BrowserFragment (layout browser_activity); without a url it finishes. Not exported: only the
 * app's own explicit intents reach it, so no other app or web page opens a page over its bridge.
 */
public class BrowserActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.browser_back_btn).setOnClickListener(v -> finish());
        Uri uri = getIntent().getData();
        String url = uri != null ? uri.getQueryParameter(SchemeConstants.QueryKeys.URL) : null;
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        BrowserFragment fragment = (BrowserFragment) getSupportFragmentManager().findFragmentById(R.id.fl_base);
        if (fragment == null) {
            fragment = new BrowserFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        new BrowserPresenter(traceData, fragment, this, bundle, this, AccountFactory.createRepository());
        FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fl_base);
    }

    @Override
    public String getCurrentPageSource() {
        return SourceBean.PageSourceName.BROWSER_PG;
    }

    @Override
    public String getCurrentRouteSource() {
        return SourceBean.SourceIds.ID_EMPTY;
    }
}
