/*
 * Service connection that passes Custom Tabs connect and disconnect events to a ConnectionCallback
 * held through a WeakReference, so the callback is not kept reachable by the bound service. Once
 * the callback has been collected, events are dropped without notice.
 */
package app.customtab;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

public class WeakCustomTabsConnection extends CustomTabsServiceConnection {
    private WeakReference<ConnectionCallback> callbackRef;

    public WeakCustomTabsConnection(ConnectionCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(@NonNull ComponentName componentName, @NonNull CustomTabsClient client) {
        // The reference is read once into a local, so it cannot be cleared between the null check
        // and the call.
        ConnectionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onConnected(client);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ConnectionCallback callback = callbackRef.get();
        if (callback != null) {
            callback.onDisconnected();
        }
    }
}
