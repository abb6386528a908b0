package com.torsalio.video.base.support;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.o;
import com.facebook.share.d.h_2;
import com.facebook.share.e.a_2;
import com.torsalio.video.modules.global.ShareCallBack;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.URL;

public abstract class BaseLoginActivity extends BaseCheckActivity {
    private static final String          TAG5 = "BaseLoginActivity";
    /**
     * Created in initViews, which onCreate always calls, so it is set before any share or activity
     * result.
     */
    private              CallbackManager             callbackManager;
    private              a_2               shareDialog;

    public BaseLoginActivity() {
    }

    private void initCallbackManager() {
        this.callbackManager = CallbackManager.a_2.a();
    }
    /**
     * Builds a new dialog on every share, so the callback of the latest call is the one that gets
     * results.
     */
    private void initShareDialog(final ShareCallBack shareCallBack) {
        shareDialog = new a_2(this);
        shareDialog.d(this.callbackManager, new FacebookCallback<com.facebook.share.b_2.a_2>() {
            @Override
            public void onSuccess(com.facebook.share.b_2.a_2 result) {
                if (shareCallBack != null) {
                    shareCallBack.shareSuccess();
                }
            }

            @Override
            public void onCancel() {
                if (shareCallBack != null) {
                    shareCallBack.shareCancel();
                }
            }

            @Override
            public void a(FacebookException error) {
                // Authorization failures get extra handling, but shareFailed is still reported
                // below for every error.
                if(error instanceof FacebookAuthorizationException){
                    if (f.i.a_2.m() != null) {
                        o.j().z();
                    }
                }
                if (shareCallBack != null) {
                    shareCallBack.shareFailed();
                }
            }
        });
    }

    /**
     * super.initViews runs first so base setup is done before the callback manager exists.
     */
    @Override
    @CallSuper
    public void initViews() {
        super.initViews();
        this.initCallbackManager();
    }

    /**
     * A null or empty url does nothing, and shareCallBack is never called.
     */
    public void shareLink(String url , final ShareCallBack shareCallBack) {
        if(!TextUtils.isEmpty(url)) {
            initShareDialog(shareCallBack);
            if (a_2.z(h_2.class)) {
                h_2 content = new h_2.b_2()
                        .i(Uri.parse(url))
                        .build();
                shareDialog.e(content);
            }
        }
    }

    public void shareTextWithLink( String text ,  String url , final ShareCallBack shareCallBack ) {
        // Any failure, including a malformed or null url, is swallowed, and shareCallBack is never
        // called on this path.
        try{
            new TweetComposer.a_2(this).f( text + "\n").g(new URL(url)).e();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager is non-null here because onCreate has already run initViews.
        if (FacebookSdk.v(requestCode)) {
            this.callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }
}
