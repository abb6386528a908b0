package app.alive.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncRequest;
import android.os.Bundle;

import app.core.context.AppHolder;

public class SyncHelper {

    public final static String LOG_TAG = "SyncUtil";

    /**
     * Create a new dummy account for the sync adapter
     *
     * @param context The application context
     */
    public static Account createAccount(Context context) {
        // Create the account type and default account
        Account newAccount = new Account(
                SyncConstants.SYNC_ACCOUNT_NAME, SyncConstants.SYNC_PACKAGE_NAME);
        // Get an instance of the Android account manager
        AccountManager accountManager =
                (AccountManager) context.getSystemService(
                        Context.ACCOUNT_SERVICE);
        /*
         * Add the account and account type, no password or user data
         */
        if (accountManager != null) {
            // The boolean result is ignored, so an existing account with this name and type does
            // not stop the method.
            accountManager.addAccountExplicitly(newAccount, null, null);
        }

        return newAccount;
    }

    public static void requestPeriodicSync() {
        // Any exception from account creation or sync setup is caught here, so the caller gets no
        // sign of failure.
        try {
            Account account = createAccount(AppHolder.getLegacyApplication());
            // Period and flex are both ten minutes, so each run may fall anywhere within its
            // interval.
            SyncRequest request = new SyncRequest.Builder()
                    .syncPeriodic(SyncConstants.SYNC_INTERVAL_MILLIS / 1000, SyncConstants.SYNC_INTERVAL_MILLIS / 1000)
                    .setSyncAdapter(account, SyncConstants.SYNC_PROVIDER_AUTHORITY)
                    .setExtras(Bundle.EMPTY)
                    .build();
            ContentResolver.requestSync(request);
            ContentResolver.setSyncAutomatically(account, SyncConstants.SYNC_PROVIDER_AUTHORITY, true);
        } catch (Exception e) {
        }
    }
}
