/*
 * Binds to a Custom Tabs service and builds Custom Tabs intents that share its session. init picks
 * the browser package and binds to it. Once connected, it stores a session whose callback cancels
 * the app's next startup when a tab is shown. Both create methods go through one builder, which
 * applies the title, the toolbar colour, a share action that broadcasts to
 * ChromeCustomTabsBroadCastReceiver, and a close icon. Each method then pins the intent to the
 * chosen package when one was found. Drawable resources are converted into bitmaps for those
 * buttons.
 */
package jp.tallevel.core.toolkit.customtabsclient

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.os.Bundle

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils

object ChromeCustomTabsHelperKt {

    /**
     * Both stay null until init finds a package and the service connects; until then, intents are
     * built without a session or package.
     */
    private var packageName: String? = null
    private var customTabsSession: CustomTabsSession? = null

    fun init(context: Context) {
        val packageName = CustomTabsHelper.getPackageNameToUse(context)
        this.packageName = packageName
        // When no supporting browser package is found, nothing is bound.
        if (packageName != null)
            CustomTabsClient.bindCustomTabsService(
                context,
                packageName,
                object : CustomTabsServiceConnection() {
                    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                        // The session is replaced on every reconnection; the other callbacks only
                        // log.
                        customTabsSession = client.newSession(object : CustomTabsCallback() {

                            override fun extraCallback(callbackName: String, args: Bundle?) {

                                MGReLogger.d("END WEBVIEW extraCallback: $callbackName")
                            }

                            override fun onMessageChannelReady(extras: Bundle?) {

                                MGReLogger.d("END WEBVIEW onMessageChannelReady: onMessageChannelReady")
                            }

                            override fun onPostMessage(message: String, extras: Bundle?) {

                                MGReLogger.d("END WEBVIEW onPostMessage:$message")
                            }

                            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                                MGReLogger.d("END WEBVIEW onNavigationEvent:$navigationEvent")
                                // Only TAB_SHOWN is acted on; other navigation events are logged
                                // and ignored.
                                when (navigationEvent) {
                                    // タブ表示時に実行
                                    CustomTabsCallback.TAB_SHOWN -> {
                                        // 次回の起動処理をキャンセルする
                                        MGReBaseApplication.getInstance().cancelNextStartup()
                                    }
                                }
                            }
                        })
                    }

                    override fun onServiceDisconnected(name: ComponentName?) {
                        // A disconnect drops the session, so intents built afterwards carry none
                        // until the service reconnects.
                        customTabsSession = null
                    }
                }
            )
    }

    fun createCustomTabsIntent(context: Context): CustomTabsIntent {
        val builder: CustomTabsIntent.Builder = chromeCustomTabsIntentBuilder(context)
        val customTabsIntent = builder.build()
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName)
        }
        // Assigning flags replaces any set by the builder, leaving only FLAG_ACTIVITY_NEW_TASK,
        // which lets a non-Activity context launch the intent.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return customTabsIntent
    }

    /**
     * Leaves the intent's flags untouched, so the tab opens in the calling activity's task.
     */
    fun createCustomTabsIntentAffinity(activity: Activity): CustomTabsIntent {
        val builder: CustomTabsIntent.Builder = chromeCustomTabsIntentBuilder(activity)
        val customTabsIntent = builder.build()
        if (packageName != null) {
            customTabsIntent.intent.setPackage(packageName)
        }
        return customTabsIntent
    }

    private fun chromeCustomTabsIntentBuilder(currentContext: Context): CustomTabsIntent.Builder {
        val builder = CustomTabsIntent.Builder(customTabsSession)
        // ShowTitleを追加
        builder.setShowTitle(true)
        // ツールバーの背景色
        val customTabColorSchemeParam = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(
                ContextCompat.getColor(
                    currentContext,
                    R.color.app_view_background_color
                )
            ).build()
        builder.setDefaultColorSchemeParams(customTabColorSchemeParam)
        var pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT
        // API 31以上ではFLAG_MUTABLEを指定する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and above the flag is replaced rather than combined, so only FLAG_MUTABLE
            // is passed; Android 12 requires an explicit mutability flag on PendingIntents.
            pendingIntentFlag = PendingIntent.FLAG_MUTABLE
        }
        // シェアボタン
        val pendingIntent = PendingIntent.getBroadcast(
            currentContext,
            0,
            Intent(currentContext, ChromeCustomTabsBroadCastReceiver::class.java),
            pendingIntentFlag
        )
        // The browser shows this bitmap as a toolbar button that fires the broadcast above when
        // tapped.
        builder.setActionButton(
            getBitmapFromDrawable(
                currentContext,
                R.drawable.ic_action_share_fixed_color
            ),
            ResourceUtils.getString(R.string.appWebViewShare),
            pendingIntent
        )
        // Close ボタン
        builder.setCloseButtonIcon(
            getBitmapFromDrawable(
                currentContext,
                R.drawable.ic_close_accent_24dp_fixed_color
            )
        )

        return builder
    }

    /**
     * DrawableをBitmapに変換する
     */
    private fun getBitmapFromDrawable(currentContext: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(currentContext, drawableId)
        // Bitmap drawables are returned as they are, vectors are rasterised at their intrinsic
        // size, and anything else is decoded straight from the resource id.
        return when (drawable) {
            is BitmapDrawable -> {
                drawable.bitmap
            }
            is VectorDrawable -> {
                getBitmapFromVectorDrawable(drawable)
            }
            else -> {
                BitmapFactory.decodeResource(currentContext.resources, drawableId)
            }
        }

    }

    /**
     * VectorDrawable用の変換関数
     */
    private fun getBitmapFromVectorDrawable(vectorDrawable: VectorDrawable): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Setting the bounds to the full canvas makes the vector fill the bitmap exactly.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }

}
