// Stand-in for Twitter Kit 3.x (twitter-core; not served by any registry here): the
// REST services of a signed-in session.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public abstract class TwitterApiClient {

    public abstract AccountService getAccountService();
}
