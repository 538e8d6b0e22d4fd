/*
 * View side of the same contract, holding a reassignable presenter of the matching type.
 */
package jp.tallevel.core.presentation.kotlin

/**
 * Presentation Layer
 */
interface ViewInterface<V : ViewInterface<V, P>, P : PresenterInterface<V, P>> {
    var presenter: P
}
