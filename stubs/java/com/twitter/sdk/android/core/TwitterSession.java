// Stand-in for Twitter Kit 3.x (twitter-core; not served by any registry here): a
// signed-in user's session. Sign-in always fails here, so none is ever made.
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken) {
        this.authToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }
}
