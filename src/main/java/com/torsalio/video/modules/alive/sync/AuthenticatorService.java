/*
 * Gives the sync framework an account authenticator to bind to: onCreate builds one Authenticator
 * per service instance and onBind hands out its binder, so each bind of an instance gets that
 * instance's authenticator. The Authenticator holds no account data. addAccount and
 * confirmCredentials return null. Every other override throws UnsupportedOperationException.
 */
package com.torsalio.video.modules.alive.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Authenticator of the keep-alive sync account (type com.torsalio.video, res/xml/authenticator.xml).
 * The account has no credentials: SyncHelper adds it directly, so every request is unsupported.
 */
public class AuthenticatorService extends Service {

    /**
     * Created in onCreate and kept for the life of the service, so repeated binds all reach the
     * same authenticator object.
     */
    private Authenticator authenticator;

    @Override
    public void onCreate() {
        super.onCreate();
        authenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder that AbstractAccountAuthenticator builds around this object;
        // AccountManager reaches the overrides below through it.
        return authenticator.getIBinder();
    }

    static class Authenticator extends AbstractAccountAuthenticator {

        Authenticator(Context context) {
            // The context goes only to the superclass; nothing here keeps its own reference to it.
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) {
            // Returns no result Bundle instead of throwing, unlike the token, label, property and
            // feature methods.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            // Like addAccount, answers with null rather than an exception.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
