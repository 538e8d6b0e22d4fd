/*
 * Exposes the current authentication type and its flags through a lazily created singleton. Each
 * read goes to MGReBaseApplication.getInstance().authenticationType, so Auth caches nothing. The
 * companion members mirror the instance members for static callers.
 */
package jp.tallevel.core

import jp.tallevel.app.domain.model.AuthenticationType

/**
 * 認証種別を取り扱うクラス
 */
public class Auth {

    /**
     * The value is read on every access rather than stored, so a change in the application's type
     * shows up at once.
     */
    public val type: AuthenticationType
        get() = MGReBaseApplication.getInstance().authenticationType

    /**
     * 仮登録会員であるか
     */
    public val isProvisionalRegularType: Boolean
        get() = type.isProvisionalRegular

    /**
     * ゲスト会員であるか
     */
    public val isGuestRegularType: Boolean
        get() = type.isGuestRegular

    /**
     * 自動ログインコード会員であるか
     */
    public val isAutoCodeType: Boolean
        get() = type.isAutoCode

    companion object {

        @Volatile
        var _instance: Auth? = null

        @JvmStatic
        public fun getInstance(): Auth {
            // The volatile field is first read without a lock, and only on null does the thread
            // lock the companion and check again, so concurrent first calls create one Auth.
            return _instance ?: synchronized(this) {
                _instance ?: Auth()
                    .apply { _instance = this }
            }
        }

        public val type: AuthenticationType
            get() = getInstance().type

        /**
         * 仮登録会員であるか
         */
        public fun isProvisionalRegularType(): Boolean =
            getInstance().isProvisionalRegularType

        /**
         * ゲスト会員であるか
         */
        public fun isGuestRegularType(): Boolean =
            getInstance().isGuestRegularType

        /**
         * 自動ログインコード会員であるか
         */
        public val isAutoCodeType: Boolean
            get() = getInstance().isAutoCodeType
    }
}
