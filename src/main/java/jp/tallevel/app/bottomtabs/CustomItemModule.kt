/*
 * A singleton ItemModule with no overrides, whose get() returns the object itself.
 */
package jp.tallevel.app.bottomtabs

import jp.tallevel.item.ItemModule

object CustomItemModule : ItemModule() {

    fun get(): CustomItemModule = this
}
