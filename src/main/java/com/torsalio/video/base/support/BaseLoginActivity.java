/*
 * Adds Facebook link sharing and Twitter composing to the check-enabled activity base. initViews,
 * which the final onCreate runs, creates the CallbackManager. shareLink builds a ShareDialog bound
 * to that manager, and onActivityResult hands Facebook request codes back to it, so the dialog's
 * outcome reaches the caller's ShareCallBack.
 */
package com.torsalio.video.base.support;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.torsalio.video.modules.global.ShareCallBack;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.URL;

public abstract class BaseLoginActivity extends BaseCheckActivity {
    private static final String          TAG5 = "BaseLoginActivity";
    /**
     * Created in initViews during onCreate; initShareDialog and onActivityResult rely on it being
     * set by then.
     */
    private              CallbackManager             callbackManager;
    private              ShareDialog               shareDialog;

    public BaseLoginActivity() {
    }

    private void initCallbackManager() {
        this.callbackManager = CallbackManager.Factory.create();
    }
    private void initShareDialog(final ShareCallBack shareCallBack) {
        // A new dialog and callback registration are made on each shareLink call, so results go to
        // the ShareCallBack of the latest call.
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(this.callbackManager, new FacebookCallback<com.facebook.share.Sharer.Result>() {
            @Override
            public void onSuccess(com.facebook.share.Sharer.Result result) {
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
            public void onError(FacebookException error) {
                // An authorization failure also logs out the current Facebook session, if there is
                // one, before the failure is reported.
                if(error instanceof FacebookAuthorizationException){
                    if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
                if (shareCallBack != null) {
                    shareCallBack.shareFailed();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void initViews() {
        super.initViews();
        this.initCallbackManager();
    }

    public void shareLink(String url , final ShareCallBack shareCallBack) {
        // A null or empty url does nothing and invokes no callback; if link content can't be
        // shown, the dialog is still created but nothing appears.
        if(!TextUtils.isEmpty(url)) {
            initShareDialog(shareCallBack);
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(url))
                        .build();
                shareDialog.show(content);
            }
        }
    }

    public void shareTextWithLink( String text ,  String url , final ShareCallBack shareCallBack ) {
        // Any exception, such as a malformed url thrown by new URL, ends the call without showing
        // the composer.
        try{
            new TweetComposer.Builder(this).text( text + "\n").url(new URL(url)).show();
        } catch (Exception ex) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Facebook request codes are forwarded, since the manager handles only those results.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            this.callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }
}
