/*
 * Returns the first element of a list, or null when the list is null or empty.
 */
package jp.tallevel.core.toolkit.list

object ListUtil {
    fun <T> getItem(list: List<T>?): T? {
        return list?.getOrNull(0)
    }
}
