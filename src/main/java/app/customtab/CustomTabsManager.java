/*
 * Manages an Activity's connection to a Custom Tabs browser and opens URLs in it. bind finds a
 * package through CustomTabPackageResolver and binds a WeakCustomTabsConnection, which calls
 * onConnected and onDisconnected on this object. onConnected stores and warms up the client.
 * getSession creates a session from that client on demand. mayLaunchUrl works only after the
 * connection is made, and unbind releases the connection and clears client and session. The static
 * open needs no binding: it points the intent at the found package, or hands the URI to a
 * fallback.
 */
package app.customtab;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

public class CustomTabsManager implements ConnectionCallback {
    /**
     * Set by bind and cleared by unbind; while it is null, unbind returns without unbinding.
     */
    private CustomTabsServiceConnection connection;
    private CustomTabsSession session;
    private ConnectionListener listener;
    /**
     * Set only in onConnected; null means there is no live connection, and bind, getSession and
     * mayLaunchUrl all check it.
     */
    private CustomTabsClient client;

    public static void open(Activity context, CustomTabsIntent customTabsIntent, Uri uri, FallbackListener fallback) {
        String customTabsPackage = CustomTabPackageResolver.resolvePackage(context);

        // With no Custom Tabs package found, the URL opens only through the fallback; a null
        // fallback means nothing happens.
        if (customTabsPackage == null) {
            if (fallback != null) {
                fallback.onFallback(context, uri);
            }
        } else {
            // Setting the package makes the intent go to that browser package instead of any app
            // that can view the URI.
            customTabsIntent.intent.setPackage(customTabsPackage);
            customTabsIntent.launchUrl(context, uri);
        }
    }

    @Override
    public void onDisconnected() {
        client = null;
        session = null;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    @Override
    public void onConnected(CustomTabsClient client) {
        this.client = client;
        this.client.warmup(0);
        if (listener != null) {
            listener.onConnected();
        }
    }


    public void bind(Activity context) {
        // A connected client means binding already succeeded, so a second bind returns without
        // binding again.
        if (client != null) {
            return;
        }

        String customTabsPackage = CustomTabPackageResolver.resolvePackage(context);

        if (customTabsPackage == null) {
            return;
        }

        // The connection holds this manager only through a weak reference, so the bound service
        // does not keep the manager reachable.
        connection = new WeakCustomTabsConnection(this);
        CustomTabsClient.bindCustomTabsService(context, customTabsPackage, connection);
    }

    public CustomTabsSession getSession() {
        if (client == null) {
            // Without a client, any earlier session is dropped, so a session never outlives the
            // client that made it.
            session = null;
        } else if (session == null) {
            // A null callback means the session gets no navigation callback; it is made once and
            // reused until it is cleared.
            session = client.newSession(null);
        }
        return session;
    }

    public boolean mayLaunchUrl(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        if (client == null) {
            return false;
        }

        CustomTabsSession session = getSession();
        // newSession may return null, and that case also reports false.
        if (session == null) {
            return false;
        } else {
            return session.mayLaunchUrl(uri, extras, otherLikelyBundles);
        }
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public void unbind(Activity context) {
        if (connection == null) {
            return;
        }
        // The fields are cleared directly here, and the listener is not notified on this path.
        context.unbindService(connection);
        client = null;
        session = null;
        connection = null;
    }

    public interface ConnectionListener {
        void onDisconnected();

        void onConnected();
    }

    public interface FallbackListener {
        void onFallback(Activity context, Uri uri);
    }
}
