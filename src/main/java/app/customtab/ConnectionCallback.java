/*
 * Pair of callbacks through which a Custom Tabs service connection reports connect and disconnect
 * events.
 */
package app.customtab;

import androidx.browser.customtabs.CustomTabsClient;

public interface ConnectionCallback {
    void onDisconnected();

    void onConnected(CustomTabsClient client);
}
