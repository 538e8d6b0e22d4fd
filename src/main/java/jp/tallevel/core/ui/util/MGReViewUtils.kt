package jp.tallevel.core.ui.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import jp.tallevel.core.manager.ga.EngagementAnalyticsUtil

/**
 * View支援用Utility
 *
 * ---
 */
object MGReViewUtils {

    /** イベントレポート送信用 */
    var engagementAnalyticsUtil = EngagementAnalyticsUtil

    /**
     * `Context` から [FragmentManager] を取得します.
     *
     * **注意**: `Context` から [AppCompatActivity] に辿り着けない場合は `null` が返却されます.
     *
     * @param context `Context`.
     * @return [AppCompatActivity] の [FragmentManager].
     */
    fun getFragmentManager(context: Context): FragmentManager? {
        // This unwraps ContextThemeWrapper layers until an AppCompatActivity is found. Any other
        // wrapper type, or a non-AppCompat activity, ends in null.
        if (context is AppCompatActivity) {
            return context.supportFragmentManager
        } else if (context is ContextThemeWrapper) {
            return getFragmentManager(context.baseContext)
        }
        return null
    }


    /**
     * 指定した [Context] から [Activity] を取得する
     *
     * @param context [Context]
     * @return [Activity] がない場合は `null`
     */
    fun getActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        // Activity is itself a ContextWrapper, so this check must come first. Otherwise the
        // recursion would step past the activity into its base context.
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return getActivity(context.baseContext)
        }
        return null
    }

    /**
     * 指定した [View] から [Activity] を取得する
     *
     * @param view [View]
     * @return [Activity] がない場合は `null`
     */
    fun getActivity(view: View?): Activity? {
        return getActivity(view?.context)
    }

    /**
     * 外部アプリ起動のための[startActivity]をラップした実装.
     *
     * [startActivityForActionViewIntent]とは異なりURIを引数とする.
     *
     * @see startActivityForActionViewIntent
     *
     * @param context   [Context]
     * @param uri [Uri]
     */
    fun startActivityForActionView(context: Context?, uri: Uri) {
        if (context == null) {
            return
        }
        // The activity is started before the scheme check. If startActivity throws, no web open
        // event is sent. The scheme comparison is case-sensitive, so "HTTP" sends nothing.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))

        // スキームがhttp or httpsの場合、イベントレポートのWeb起動イベント送信
        if (uri.scheme == "http" || uri.scheme == "https") {
            engagementAnalyticsUtil.sendWebOpenEvent(uri)
        }
    }

    /**
     * 外部アプリ起動のための[startActivity]をラップした実装.
     *
     * [startActivityForActionView]とは異なりIntentを引数とする.
     *
     * @see startActivityForActionView
     *
     * @param context   [Context]
     * @param intent [Intent]
     */
    fun startActivityForActionViewIntent(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }

        if (intent == null) {
            return
        }
        context.startActivity(intent)

        // スキームがhttp or httpsの場合、イベントレポートのWeb起動イベント送信
        val uri = intent.data
        // An intent without data still starts normally but sends no web open event.
        if (uri == null) {
            return
        }
        if (uri.scheme == "http" || uri.scheme == "https") {
            engagementAnalyticsUtil.sendWebOpenEvent(uri)
        }
    }
}
