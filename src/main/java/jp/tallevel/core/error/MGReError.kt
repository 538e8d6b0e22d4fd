package jp.tallevel.core.error

/**
 * アプリエラー
 * @param id エラーID
 * @param message エラーメッセージ
 */
open class MGReError(val id: MGReErrorIdentifier, override val message: String?): Throwable(message) {

    /**
     * エラーコード表示用のプレフィックス
     */
    val errorCodePrefix: String
        get() = id.ordinal.let { "[%05d]".format(it) }
}
