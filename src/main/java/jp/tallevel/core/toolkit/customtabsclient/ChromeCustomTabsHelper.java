/*
 * Sets up and launches Chrome Custom Tabs with a shared look. init picks a browser package, binds
 * to its Custom Tabs service, and keeps the resulting session and package in static fields. Both
 * create methods then build intents from that shared state: a toolbar title, a navigation bar
 * color, a share action button that fires a broadcast to ChromeCustomTabsBroadCastReceiver, and a
 * custom close icon. The session and package are used only if init ran first and the connection
 * has arrived.
 */
package jp.tallevel.core.toolkit.customtabsclient;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import jp.tallevel.core.MGReBaseApplication;
import jp.tallevel.core.R;
import jp.tallevel.core.toolkit.log.MGReLogger;
import jp.tallevel.core.toolkit.str.ResourceUtils;

public class ChromeCustomTabsHelper {
    /**
     * Set only in the service-connected callback, so it stays null until binding finishes and is
     * replaced on each new connection.
     */
    private static CustomTabsSession mCustomTabsSession;
    /**
     * Null when init has not run or no package was found; then no service is bound and intents get
     * no explicit package.
     */
    private static String mPackageName;

    public static void init(final Context context) {
        mPackageName = CustomTabsHelper.getPackageNameToUse(context);

        if (mPackageName != null) {
            CustomTabsClient.bindCustomTabsService(context, mPackageName,
                    new CustomTabsServiceConnection() {
                        @Override
                        public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                            MGReLogger.d("END WEBVIEW :packageName=" + name);
                            mCustomTabsSession = client.newSession(new CustomTabsCallback() {
                                @Override
                                public void extraCallback(String callbackName, Bundle args) {
                                    MGReLogger.d("END WEBVIEW extraCallback: " + callbackName);
                                }

                                @Override
                                public void onMessageChannelReady(Bundle extras) {
                                    MGReLogger.d("END WEBVIEW onMessageChannelReady: onMessageChannelReady");
                                }

                                @Override
                                public void onPostMessage(String message, Bundle extras) {
                                    MGReLogger.d("END WEBVIEW onPostMessage:" + message);
                                }

                                @Override
                                public void onNavigationEvent(int navigationEvent, Bundle extras) {
                                    MGReLogger.d("END WEBVIEW onNavigationEvent:" + navigationEvent);
                                    // TAB_SHOWN comes from CustomTabsCallback; only this event
                                    // reaches the application, while all others are just logged.
                                    if (navigationEvent == TAB_SHOWN) {
                                        MGReBaseApplication.Companion.getInstance().cancelNextStartup();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                            MGReLogger.d("END WEBVIEW :" + name);
                        }
                    });
        }
    }

    /**
     * Setting the package makes the intent open in the browser that init bound. The intent is
     * never pinned to another app.
     */
    public static CustomTabsIntent createCustomTabsIntent(Context context) {
        CustomTabsIntent.Builder builder = chromeCustomTabsIntentBuilder(context);
        CustomTabsIntent customTabsIntent = builder.build();
        if(mPackageName != null) {
            customTabsIntent.intent.setPackage(mPackageName);
        }
        // setFlags replaces every flag the builder set with NEW_TASK alone. NEW_TASK lets a
        // non-Activity Context start the tab.
        customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return customTabsIntent;
    }

    /**
     * Unlike createCustomTabsIntent, it adds no NEW_TASK flag, so the tab opens in the calling
     * Activity's task.
     */
    public static CustomTabsIntent createCustomTabsIntentAffinity(Activity context) {
        CustomTabsIntent.Builder builder = chromeCustomTabsIntentBuilder(context);
        CustomTabsIntent customTabsIntent = builder.build();
        if(mPackageName != null) {
            customTabsIntent.intent.setPackage(mPackageName);
        }
        return customTabsIntent;
    }

    private static CustomTabsIntent.Builder chromeCustomTabsIntentBuilder(Context context) {
        // The session may still be null here if the connection has not arrived. The builder
        // accepts a null session.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(mCustomTabsSession);
        builder.setShowTitle(true);

        CustomTabColorSchemeParams params = new CustomTabColorSchemeParams.Builder()
                .setNavigationBarColor(ContextCompat.getColor(context, R.color.app_view_background_color)).build();
        builder.setDefaultColorSchemeParams(params);

        int flags;
        // From Android 12 on, a PendingIntent must state whether it is mutable. FLAG_MUTABLE lets
        // the sender fill in the intent when the button fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        Intent intent = new Intent(context, ChromeCustomTabsBroadCastReceiver.class);
        // Request code 0 and an equal Intent give the same PendingIntent identity on every call.
        // Below S, FLAG_UPDATE_CURRENT therefore updates that one instead of adding new ones.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags);

        builder.setActionButton(getBitmapFromDrawable(context, R.drawable.ic_action_share_fixed_color),
                ResourceUtils.INSTANCE.getString(R.string.appWebViewShare),
                pendingIntent
        );

        builder.setCloseButtonIcon(getBitmapFromDrawable(context, R.drawable.ic_close_accent_24dp_fixed_color));
        return builder;
    }

    /**
     * The action and close buttons need a Bitmap, so each drawable kind is converted its own way.
     * Resources that are neither bitmap nor vector drawables are decoded again as image files.
     */
    private static Bitmap getBitmapFromDrawable(Context context, int drawableResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, drawableResId);
        if (vectorDrawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) vectorDrawable).getBitmap();
        } else if (vectorDrawable instanceof VectorDrawable) {
            return getBitmapFromVectorDrawable((VectorDrawable) vectorDrawable);
        } else {
            return BitmapFactory.decodeResource(context.getResources(), drawableResId);
        }
    }

    private static Bitmap getBitmapFromVectorDrawable(VectorDrawable drawable) {
        // Renders at the intrinsic pixel size. For example, a 24dp vector at density 3 becomes a
        // 72×72 ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, so without this step draw would paint nothing onto the
        // canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
