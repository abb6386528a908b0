package app.login;

import com.facebook.AccessToken;

/**
 * The Facebook login the SDK currently holds.
 */
public class AccessTokenStore {

    private AccessTokenStore() {
    }

    /**
     * The current Facebook access token, or null when no Facebook account is logged in.
     */
    public static AccessToken getCurrentToken() {
        return AccessToken.getCurrentAccessToken();
    }
}
