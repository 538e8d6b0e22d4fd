/*
 * Loads the saved user code and PIN into the view's model, then asks the view to bind it; copy
 * clicks are passed straight to the view.
 */
package jp.tallevel.membership.ui.codepin

import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.membership.domain.model.CodePinViewModel

class CodePinPresenter(override val view: CodePinContract.View) : CodePinContract.Presenter {

    override fun onViewCreated() {
        // A missing stored code or PIN becomes an empty string, so the model never gets null. The
        // model is set before setupViews because setupViews binds it.
        view.codePin = CodePinViewModel(SharedPreferencesManager.instance.userCode ?: "", SharedPreferencesManager.instance.userPin ?: "")
        view.setupViews()
    }

    override fun onClickCopy() {
        view.copyCodePin()
    }
}
