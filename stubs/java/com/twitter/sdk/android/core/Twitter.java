// Stand-in for Twitter Kit 3.x (twitter-core; not served by any registry here): SDK
// start-up. There is no Twitter sign-in here, so the configuration is only kept.
package com.twitter.sdk.android.core;

public class Twitter {

    private static TwitterConfig config;

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
