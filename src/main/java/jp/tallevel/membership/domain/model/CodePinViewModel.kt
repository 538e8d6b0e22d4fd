/*
 * Holds a code and a PIN and fills them into a resource template to build a description.
 */
package jp.tallevel.membership.domain.model

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils

data class CodePinViewModel(
        val code: String,
        val pin: String,
) {

    val description: String
        get() = ResourceUtils.getString(R.string.code_pin_description, code, pin)

}
