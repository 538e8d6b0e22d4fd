/*
 * Configures the second contents module, with bottom tab index one and a second set of menu, item
 * and host resources.
 */
package jp.tallevel.contents

import jp.tallevel.core.R

open class ContentsModule2 : ContentsBaseModule() {

    override val newsBottomTabIndex: Int = 1

    override val bottomMenuResourceId: Int = R.menu.bottom_menu_contents2

    override val itemId: Int = R.id.menu_contents2

    override val hostStringId: Int = R.string.app_host_news2

    companion object {
        /**
         * Lazy, so every get() returns the same instance.
         */
        private val instance by lazy { ContentsModule2() }

        fun get(): ContentsModule2 = instance
    }
}
