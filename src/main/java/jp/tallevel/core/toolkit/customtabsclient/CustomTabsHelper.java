/*
 * Picks the package of the browser to bind Custom Tabs to and caches the choice in a static field.
 * It resolves the default handler of a plain http VIEW intent. It then keeps every VIEW handler
 * that also exposes a Custom Tabs service and chooses among them in a fixed order of preference.
 */
package jp.tallevel.core.toolkit.customtabsclient;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the browser that opens Custom Tabs: the user's default browser when it supports them,
 * otherwise a Chrome build, otherwise the only browser that does.
 */
public class CustomTabsHelper {
    private static final String STABLE_PACKAGE = "com.android.chrome";
    private static final String BETA_PACKAGE = "com.chrome.beta";
    private static final String DEV_PACKAGE = "com.chrome.dev";
    private static final String LOCAL_PACKAGE = "com.google.android.apps.chrome";

    /**
     * Holds the last non-null choice; a null result is not cached, so the lookup runs again on the
     * next call.
     */
    private static String sPackageNameToUse;

    private CustomTabsHelper() {
    }

    /**
     * The answer is looked up once per process; null when no installed browser supports Custom
     * Tabs (a tab intent then opens in any browser as a plain VIEW).
     */
    public static String getPackageNameToUse(Context context) {
        if (sPackageNameToUse != null) {
            return sPackageNameToUse;
        }
        PackageManager pm = context.getPackageManager();
        // Any http URL serves here; it is only used to find which apps handle web links.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackageName = null;
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
        }

        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        // A browser counts as supporting Custom Tabs when a service for
        // ACTION_CUSTOM_TABS_CONNECTION resolves in its package.
        for (ResolveInfo info : pm.queryIntentActivities(activityIntent, 0)) {
            Intent serviceIntent = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        // Order of choice: no supporting browser gives null, and exactly one wins even over a
        // different default. With several, the default handler wins if it is in the list, then the
        // stable, beta, dev and local Chrome packages, and otherwise the first one found.
        if (packagesSupportingCustomTabs.isEmpty()) {
            sPackageNameToUse = null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            sPackageNameToUse = packagesSupportingCustomTabs.get(0);
        } else if (defaultViewHandlerPackageName != null
                && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
            sPackageNameToUse = defaultViewHandlerPackageName;
        } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
            sPackageNameToUse = STABLE_PACKAGE;
        } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
            sPackageNameToUse = BETA_PACKAGE;
        } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
            sPackageNameToUse = DEV_PACKAGE;
        } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
            sPackageNameToUse = LOCAL_PACKAGE;
        } else {
            sPackageNameToUse = packagesSupportingCustomTabs.get(0);
        }
        return sPackageNameToUse;
    }
}
