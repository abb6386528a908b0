package com.account.login.sdk.core;

/**
 * The sign-in SDK's settings. The Twitter sign-in screen answers the activity (not the login
 * dialog) under getLoginConfig().getRequestCode(), Twitter Kit's default auth request code 140;
 * BaseActivity hands results with that code on to the login dialog.
 */
public class LoginSdk {

    private static final LoginSdk INSTANCE = new LoginSdk();

    private final LoginConfig loginConfig = new LoginConfig(140);

    public static LoginSdk getInstance() {
        return INSTANCE;
    }

    public LoginConfig getLoginConfig() {
        return loginConfig;
    }

    public static class LoginConfig {

        private final int requestCode;

        LoginConfig(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }
}
