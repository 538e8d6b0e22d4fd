/*
 * Collects the side menu item IDs into one shared list, filled once when the object is first
 * initialized. Each extension property builds a new SideMenuItemId on every read. The list order
 * is not ordinal order: COUPON_HISTORY_INDEX (ordinal 18) comes third.
 */
package jp.tallevel.sidemenu.domain.model

/**
 * サイドメニューの項目IDのCaseクラス
 */
object SideMenuItemIdCase {
    /**
     * 項目IDの列挙型(ordinal)が特定できなかった時に割り当てる値
     */
    const val ORDINAL_UNKNOWN = -1

    /**
     * Only the init block adds to this; list returns this same instance typed as read-only.
     */
    private val items: MutableList<SideMenuItemId> = mutableListOf()

    /**
     * サイドメニューの項目IDのリスト
     */
    val list: List<SideMenuItemId>
        get() = items

    init {
        items.addAll(listOf(
            UNKNOWN,
            INFORMATION_INDEX,
            COUPON_INDEX,
            COUPON_HISTORY_INDEX,
            PROFILE,
            SIGN_UP,
            ACCOUNT_INFO_EDIT,
            CODE_PIN,
            POINT_MERGE,
            LOGIN,
            LOGOUT,
            STORE_INDEX,
            FAVORITE_STORE_LIST,
            FAVORITE_BRAND_LIST,
            VERSION,
            BARCODE_SCAN,
            QRCODE_SCAN,
            RESTORE,
            STAMPCARD,
            DEEPLINK,
            WEBVIEW,
            SSO_WEBVIEW,
            TENANT_WEBVIEW,
            IN_APP_BROWSER,
            INSTAGRAM,
            FACEBOOK,
            TWITTER,
            YOUTUBE,
            CUSTOM
        ))
    }
}
