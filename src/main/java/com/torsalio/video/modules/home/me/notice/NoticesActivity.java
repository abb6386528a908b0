/*
 * Builds the deep-link intents that open the messages screen. Once the base login check passes, it
 * hosts a NoticesFragment in fl_base and passes it the launching URI's query parameters as
 * arguments. The notice_type_key parameter added by getNoticeTypeIntent is what switches the
 * fragment from the overview to a single notice type.
 */
package com.torsalio.video.modules.home.me.notice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseLoginActivity;
import com.torsalio.video.modules.global.model.JumpWithUri;

import java.util.Set;

import app.util2.FragmentUtil;
import app.util2.ValidationUtil;
import app.route.DeepLinkIntents;

public class NoticesActivity extends BaseLoginActivity {
    public static Intent getMessagesIntent() {
        Uri.Builder builder = DeepLinkIntents.newVideoBuilder().path("messages");
        return DeepLinkIntents.newViewIntent(builder.build());
    }

    public static Intent getNoticeTypeIntent(final int noticeType) {
        Uri.Builder builder = DeepLinkIntents.newVideoBuilder().path("messages");
        // The type is stored as text, so 3 becomes notice_type_key=3 and reaches the fragment as
        // the String "3".
        builder.appendQueryParameter("notice_type_key", String.valueOf(noticeType));
        return DeepLinkIntents.newViewIntent(builder.build());
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onCheckPassed() {
        // With no data URI there are no parameters to route on, so the screen falls back to home.
        if (getIntent() == null || getIntent().getData() == null) {
            JumpWithUri.jumpToHome(this);
            return;
        }

        Uri uri = getIntent().getData();
        // A fragment already in fl_base is reused rather than a second one being created.
        Fragment hostFragment = (NoticesFragment) getSupportFragmentManager().findFragmentById(R.id.fl_base);
        if (hostFragment == null) {
            hostFragment = new NoticesFragment();
        }
        // A bundle is set even when the URI has no parameters, because NoticesFragment reads
        // getArguments() without a null check.
        Bundle bundle = new Bundle();
        Set<String> argsKey = uri.getQueryParameterNames();
        if (ValidationUtil.isCollectionNotEmpty(argsKey)) {
            for (String key : argsKey) {
                // Every value is copied as a String, and a repeated key keeps only the value
                // getQueryParameter returns.
                bundle.putString(key, uri.getQueryParameter(key));
            }
        }
        hostFragment.setArguments(bundle);

        FragmentUtil.addFragment(getSupportFragmentManager(), hostFragment, R.id.fl_base);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    public String getCurrentPageSource() {
        return "message";
    }

    @Override
    public String getCurrentRouteSource() {
        return "F0";
    }
}
