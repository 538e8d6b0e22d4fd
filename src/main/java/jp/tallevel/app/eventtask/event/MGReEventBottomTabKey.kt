/*
 * A key whose equality includes menuId, so each menu id has its own queue.
 */
package jp.tallevel.app.eventtask.event

data class MGReEventBottomTabKey(override val ordinal: Int, val menuId: Int) : MGReEventKeyIdentifier { }
