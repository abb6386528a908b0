/*
 * Sync adapter given to the Android sync framework; both constructors pass their flags on to
 * AbstractThreadedSyncAdapter and keep the context's ContentResolver in a public field.
 */
package app.alive.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

public class AliveSyncAdapter extends AbstractThreadedSyncAdapter {
    public ContentResolver contentResolver;

    public AliveSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        contentResolver = context.getContentResolver();
    }

    /**
     * allowParallelSyncs lets the framework run syncs for several accounts at once on separate
     * threads.
     */
    public AliveSyncAdapter(
            Context context,
            boolean autoInitialize,
            boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
        contentResolver = context.getContentResolver();
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String apdsClass, ContentProviderClient providerClient, SyncResult syncResult) {
    }
}
