/*
 * Presenter side of a paired view–presenter contract whose generics bind each type to the other.
 */
package jp.tallevel.core.presentation.kotlin

interface PresenterInterface<V : ViewInterface<V, P>, P : PresenterInterface<V, P>> {
    val view: V?
}
