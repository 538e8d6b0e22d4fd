/*
 * Provides the brand tab, whose root is a brand page container fragment. onTargetUri claims a URI
 * only when its host equals the configured brand host, asks the listener to move to the brand
 * menu, then reads an optional brand_id query parameter. When that parameter parses as a Long, a
 * refresh event and a tab transition event are posted to the event bus on the main thread. get()
 * supplies one shared instance, and getUrlScheme joins the scheme prefix with the host from it.
 * Host matching uses the injected resourceUtils, while targetUrlScheme reads the ResourceUtils
 * object directly.
 */
package jp.tallevel.brand

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import jp.tallevel.app.event.BrandEvent
import jp.tallevel.brand.ui.container.BrandPageContainerFragment
import jp.tallevel.core.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener

/**
 * タブモジュール
 * ブランドサイトタブ
 */
open class BrandModule @JvmOverloads constructor(private val resourceUtils: ResourceUtils = ResourceUtils) :
    TabModule, UriModelListener {
    override fun getRootFragment(): Fragment {
        return BrandPageContainerFragment.newInstance()
    }

    override fun getBottomNavigationMenuId(): Int {
        return R.menu.bottom_menu_brand
    }

    // Brand URLスキーム
    val targetUrlScheme: String
        get() = UrlSchemeUtil.schemeWithSlashes + ResourceUtils.getString(
            getTargetUriId()
        )

    override fun getTargetUriId(): Int {
        return R.string.app_host_brand
    }

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri
    ): Boolean {
        if (resourceUtils.getString(getTargetUriId()) != hostName) return false
        // The move passes no host or URL string, only the brand menu id and the URI, and happens
        // whether or not a brand id is present.
        uriPageMoveListener.moveUriEvent(null, null, R.id.menu_brand, uri)
        val brandIdStr = uri.getQueryParameter(KEY_BRAND_ID)

        // "12" gives 12; a missing, empty or non-numeric value such as "abc" gives null, so no
        // events are posted but the URI still counts as handled.
        val brandId = brandIdStr?.toLongOrNull()
        if (brandId != null) {
            // Posting runs the events on the main thread after the current message finishes, after
            // moveUriEvent has returned; the refresh event is always posted before the transition
            // event.
            Handler(Looper.getMainLooper()).post {
                // 遷移先にイベントを発行
                RxEventBus.post(BrandEvent.BrandRefreshEvent)
                RxEventBus.post(BrandEvent.BrandTabTransitionEvent(brandId = brandId))
            }
        }

        return true
    }

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }

    override fun getTargetDetailIntent(
        activity: Activity,
        hostName: String,
        detailId: String
    ): Intent? {
        return null
    }

    companion object {
        private var instance: BrandModule? = null

        fun get(): BrandModule {
            return instance ?: synchronized(this) {
                instance ?: BrandModule().also {
                    instance = it
                }
            }
        }

        /**
         * The result is UrlSchemeUtil.schemeWithSlashes followed by the resolved brand host
         * string.
         */
        fun getUrlScheme(): String {
            return get().targetUrlScheme
        }

        private const val KEY_BRAND_ID = "brand_id"
    }
}
