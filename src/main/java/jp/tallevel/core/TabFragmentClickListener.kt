/*
 * Callback pair a tab host can query before moving to a tab.
 */
package jp.tallevel.core

interface TabFragmentClickListener {

    fun isNotMoveTab(tabModule: TabModule): Boolean

    fun notMoveTabEvent(tabModule: TabModule)
}
