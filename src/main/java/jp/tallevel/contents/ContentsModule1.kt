/*
 * Configures the first contents module, with bottom tab index zero and its own menu, item and host
 * resources.
 */
package jp.tallevel.contents

import jp.tallevel.core.R

open class ContentsModule1 : ContentsBaseModule() {

    override val newsBottomTabIndex: Int = 0

    override val bottomMenuResourceId: Int = R.menu.bottom_menu_contents

    override val itemId: Int = R.id.menu_contents

    override val hostStringId: Int = R.string.app_host_news1

    companion object {
        /**
         * Built on the first get() call and shared after that.
         */
        private val instance by lazy { ContentsModule1() }
        fun get(): ContentsModule1 = instance
    }
}
