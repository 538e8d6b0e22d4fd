/*
 * Implements the popup presenter by forwarding each start or click directly to the matching view
 * method, keeping no state of its own.
 */
package jp.tallevel.app.ui.dialog

/*
 *
 * Presenter for PopupDialog.
 */
class PopupDialogPresenter(override val view: PopupDialogContract.View): PopupDialogContract.Presenter {
    override fun onStart() {
        view.setupViews()
    }

    override fun onClickDetail() {
        view.moveToDetail()
    }

    override fun onClickClose() {
        view.close()
    }
}
