// Stand-in for Twitter Kit 3.x (twitter-core; not served by any registry here): the
// session holder. Sign-in always fails here, so there is never a session, and asking for the API
// client of the (missing) session fails.
package com.twitter.sdk.android.core;

public class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public TwitterApiClient getApiClient() {
        throw new IllegalStateException("Must have valid session. Did you authenticate with Twitter?");
    }
}
