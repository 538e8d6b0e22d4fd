/*
 * Declares the view and presenter roles for the code-and-PIN screen. The presenter fills the
 * view's codePin, then asks it to set up views, and it forwards copy clicks back to the view.
 */
package jp.tallevel.membership.ui.codepin

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.membership.domain.model.CodePinViewModel

object CodePinContract {

    interface View : ViewInterface<View, Presenter> {

        /**
         * Must be assigned before setupViews or copyCodePin read it.
         */
        var codePin: CodePinViewModel

        fun setupViews()
        fun copyCodePin()
    }

    interface Presenter : PresenterInterface<View, Presenter> {

        fun onViewCreated()
        fun onClickCopy()
    }
}
