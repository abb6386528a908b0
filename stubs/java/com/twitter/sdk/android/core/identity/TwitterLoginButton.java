// Stand-in for Twitter Kit 3.x (twitter-core; not served by any registry here): the
// sign-in button. Twitter sign-in is not available here: a click reports failure to the Callback
// set with setCallback, as a TwitterException.
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        this(context, null);
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.failure(new TwitterException("Twitter sign-in is not available"));
                }
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    /** No sign-in screen is ever started, so no result belongs to this button. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
