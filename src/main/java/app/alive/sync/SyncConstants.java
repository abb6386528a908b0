/*
 * Sync settings: a 600000 ms (ten-minute) period, the account name and type, and a provider
 * authority built from the package string.
 */
package app.alive.sync;

public interface SyncConstants {

    long SYNC_INTERVAL_MILLIS = 10 * 60 * 1000L;

    String SYNC_PACKAGE_NAME = "com.torsalio.video";
    String SYNC_ACCOUNT_NAME = "Meow";
    String SYNC_PROVIDER_AUTHORITY = SYNC_PACKAGE_NAME +".modules.alive.sync.provider";
}
