package jp.tallevel.sidemenu.domain.model

/**
 * 不明
 */
val SideMenuItemIdCase.UNKNOWN: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = SideMenuItemIdCase.ORDINAL_UNKNOWN,
        name = "unknown"
    )

/**
 * 開発用メニュー
 */
val SideMenuItemIdCase.DEVELOPERS_MENU: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 9999,
        name = "developers_menu"
    )


/**
 * お知らせ
 */
val SideMenuItemIdCase.INFORMATION_INDEX: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 1,
        name = "information_index"
    )

/**
 * クーポン利用
 */
val SideMenuItemIdCase.COUPON_INDEX: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 2,
        name = "coupon_index"
    )

/**
 * プロフィール
 */
val SideMenuItemIdCase.PROFILE: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 3,
        name = "profile"
    )

/**
 * 会員登録
 */
val SideMenuItemIdCase.SIGN_UP: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 4,
        name = "sign_up"
    )

/**
 * アカウント情報の編集
 */
val SideMenuItemIdCase.ACCOUNT_INFO_EDIT: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 5,
        name = "account_info_edit"
    )

/**
 * コードピン
 */
val SideMenuItemIdCase.CODE_PIN: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 6,
        name = "code_pin"
    )

/**
 * ポイント統合
 */
val SideMenuItemIdCase.POINT_MERGE: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 7,
        name = "point_merge"
    )

/**
 * ログイン
 */
val SideMenuItemIdCase.LOGIN: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 8,
        name = "login"
    )

/**
 * ログアウト
 */
val SideMenuItemIdCase.LOGOUT: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 9,
        name = "logout"
    )

/**
 * お店を探す
 */
val SideMenuItemIdCase.STORE_INDEX: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 10,
        name = "store_index"
    )

/**
 * お気に入り店舗一覧
 */
val SideMenuItemIdCase.FAVORITE_STORE_LIST: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 11,
        name = "favorite_store_list"
    )

/**
 * お気に入りブランド一覧
 */
val SideMenuItemIdCase.FAVORITE_BRAND_LIST: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 12,
        name = "favorite_brand_list"
    )

/**
 * アプリのバージョン
 */
val SideMenuItemIdCase.VERSION: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 13,
        name = "version"
    )

/**
 * バーコードスキャン
 */
val SideMenuItemIdCase.BARCODE_SCAN: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 14,
        name = "barcode_scan"
    )

/**
 * QRコードスキャン
 */
val SideMenuItemIdCase.QRCODE_SCAN: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 15,
        name = "qrcode_scan"
    )

/**
 * 復元
 */
val SideMenuItemIdCase.RESTORE: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 16,
        name = "restore"
    )

/**
 * スタンプカード
 */
val SideMenuItemIdCase.STAMPCARD: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 17,
        name = "stamp_card"
    )

/**
 * クーポン利用履歴
 */
val SideMenuItemIdCase.COUPON_HISTORY_INDEX: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 18,
        name = "coupon_history_index"
    )


/**
 * ディープリンク
 */
val SideMenuItemIdCase.DEEPLINK: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 3000,
        name = "deeplink"
    )

/**
 * Webページ
 */
val SideMenuItemIdCase.WEBVIEW: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 3001,
        name = "webview"
    )

/**
 * SSO用Webページ
 */
val SideMenuItemIdCase.SSO_WEBVIEW: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 3002,
        name = "sso_webview"
    )

/**
 * テナントWebview
 */
val SideMenuItemIdCase.TENANT_WEBVIEW: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 3003,
        name = "tenant_webview"
    )

/**
 * In App ブラウザ
 */
val SideMenuItemIdCase.IN_APP_BROWSER: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 3004,
        name = "in_app_browser"
    )

/**
 * Instagram
 */
val SideMenuItemIdCase.INSTAGRAM: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 4000,
        name = "instagram"
    )

/**
 * Facebook
 */
val SideMenuItemIdCase.FACEBOOK: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 4001,
        name = "facebook"
    )

/**
 * twitter
 */
val SideMenuItemIdCase.TWITTER: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 4002,
        name = "twitter"
    )

/**
 * Youtube
 */
val SideMenuItemIdCase.YOUTUBE: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 4003,
        name = "youtube"
    )

/**
 * カスタムメニュー
 */
val SideMenuItemIdCase.CUSTOM: SideMenuItemId
    get() = SideMenuItemId(
        ordinal = 4999,
        name = "custom"
    )
