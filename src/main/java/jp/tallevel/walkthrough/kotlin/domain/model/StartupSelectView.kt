/*
 * Holds the four strings shown on the startup selection screen and offers three preset variants
 * loaded from string resources. All presets share the same first title and first text. They differ
 * only in the restore heading and the second button label.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import jp.tallevel.app.R
import jp.tallevel.core.toolkit.str.ResourceUtils

data class StartupSelectView(
        val text1: String,
        val startUsingButtonLabel: String,
        val text2: String,
        val restoreButtonLabel: String) {

    companion object {

        /**
         * The arguments are positional, so the resource order must follow the constructor: title,
         * start button label, second text, restore button label. This is the only variant that
         * uses the second restore title.
         */
        fun getForLogin(): StartupSelectView = StartupSelectView(
                ResourceUtils.getString(R.string.walkthrough_first_title),
                ResourceUtils.getString(R.string.walkthrough_first_text),
                ResourceUtils.getString(R.string.walkthrough_restore_title2),
                ResourceUtils.getString(R.string.walkthrough_login_text))

        /**
         * Same layout as the login variant, but with the first restore title and the register
         * label on the second button.
         */
        fun getForAllowProvisional(): StartupSelectView = StartupSelectView(
                ResourceUtils.getString(R.string.walkthrough_first_title),
                ResourceUtils.getString(R.string.walkthrough_first_text),
                ResourceUtils.getString(R.string.walkthrough_restore_title),
                ResourceUtils.getString(R.string.walkthrough_register_text))

        /**
         * Differs from the provisional variant only in its second button label, which uses the
         * restore text.
         */
        fun getForAutoId(): StartupSelectView = StartupSelectView(
                ResourceUtils.getString(R.string.walkthrough_first_title),
                ResourceUtils.getString(R.string.walkthrough_first_text),
                ResourceUtils.getString(R.string.walkthrough_restore_title),
                ResourceUtils.getString(R.string.walkthrough_restore_text))
    }
}
