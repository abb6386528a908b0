// Stand-in for Twitter Kit 3.x (twitter-core; not served by any registry here): the
// OAuth token of a signed-in session.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
