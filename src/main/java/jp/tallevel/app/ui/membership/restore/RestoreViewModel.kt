/*
 * Holds the restore form's code and PIN, and derives from them the validation message that
 * RestorePresenter checks.
 */
package jp.tallevel.app.ui.membership.restore

import android.os.Parcelable
import jp.tallevel.app.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import kotlinx.parcelize.Parcelize

/**
 * The restore code and PIN as typed; errorMessage is empty while both are filled.
 */
@Parcelize
data class RestoreViewModel(var code: String, var pin: String) : Parcelable {
    /**
     * Example: a blank code with a PIN gives "引き継ぎコード" plus the suffix. Both blank gives both
     * labels joined by "と" plus the suffix. Both filled gives an empty string.
     */
    val errorMessage: String
        get() = listOfNotNull(
            "引き継ぎコード".takeIf { code.isBlank() },
            "PIN".takeIf { pin.isBlank() }
        ).takeIf { it.isNotEmpty() }
            ?.joinToString("と", postfix = ResourceUtils.getString(R.string.account_connection_missing_error_message_suffix)) ?: ""
}
