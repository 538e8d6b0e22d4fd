/*
 * Wraps a screen class string in a value type with an of() factory.
 */
package jp.tallevel.core.manager.ga.data

data class FaScreenClass(val value: String) {
    companion object {
        fun of(screenClass: String): FaScreenClass = FaScreenClass(screenClass)
    }
}
