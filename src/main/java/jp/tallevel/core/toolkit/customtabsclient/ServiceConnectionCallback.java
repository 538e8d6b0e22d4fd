package jp.tallevel.core.toolkit.customtabsclient;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * A callback for when the service is connected or disconnected. Used to pass events from
 * {@link ServiceConnection}.
 */
public interface ServiceConnectionCallback {
    /**
     * Called when the service is connected.
     * @param client a CustomTabsClient
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Called when the service is disconnected.
     */
    void onServiceDisconnected();
}
