/*
 * Single shared snackbar controller that shows at most one snackbar at a time and holds at most
 * one waiting request. Every show overload wraps its arguments in a SnackbarPart and passes it to
 * showImpl. If a snackbar is already visible, the part replaces any earlier waiting one, and the
 * visible snackbar's dismissal callback shows the waiting part next. Views, click listeners and
 * the current snackbar are all held weakly.
 */
package jp.tallevel.core.ui.snackbar

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

/**
 * SnackbarManager
 */
class SnackbarManager private constructor() : SnackbarInterface {

    /**
     * SnackbarActionを表すクラス
     */
    class Action(val actionLabel: String, onClickListener: View.OnClickListener) {
        /**
         * Held weakly, so the caller must keep its own reference to the listener, or the action
         * button is left off.
         */
        val weakOnClickListener = WeakReference<View.OnClickListener>(onClickListener)
    }

    companion object {
        /**
         * getInstance
         */
        private var instance: SnackbarManager? = null
        /**
         * Created on the first call, and the same instance is returned on every later call.
         */
        fun getInstance(): SnackbarManager {
            if (instance == null) {
                instance = SnackbarManager()
            }

            return instance!!
        }
    }

    /**
     * 処理を保持するためのクラス
     */
    private class SnackbarPart(view: View, val message: String, val length: Int, val action: Action?) {
        /**
         * If the view is collected before a queued part gets shown, showImpl returns early and
         * that message is dropped without notice.
         */
        val weakView = WeakReference<View>(view)
    }

    private var currentSnackbar: WeakReference<Snackbar>? = null
    /**
     * One slot only. Example: A is showing, B is queued, then C arrives, so B is lost and C shows
     * after A closes.
     */
    private var nextSnackbar: SnackbarPart? = null

    /**
     * メッセージからSnackbarを表示する。
     * @param view Snackbarの親となるView
     * @param message 表示するメッセージ
     */
    override fun show(view: View, message: String) {
        showImpl(SnackbarPart(view, message, Snackbar.LENGTH_LONG, null))
    }

    /**
     * メッセージと表示する時間からSnackbarを表示する。
     * @param view Snackbarの親となるView
     * @param message 表示するメッセージ
     * @param length 表示する時間
     */
    override fun show(view: View, message: String, length: Int) {
        showImpl(SnackbarPart(view, message, length, null))
    }

    /**
     * メッセージのリソースIDと表示する時間からSnackbarを表示する。
     * @param view Snackbarの親となるView
     * @param messageResId 表示するメッセージのリソースID
     * @param length 表示する時間
     */
    override fun show(view: View, messageResId: Int, length: Int) {
        // The resource string is resolved immediately from the view's context, before any queuing.
        showImpl(SnackbarPart(view, view.context.getString(messageResId), length, null))
    }

    /**
     * メッセージとActionからSnackbarを表示する。
     * @param view Snackbarの親となるView
     * @param message 表示するメッセージ
     * @param action 表示するアクション
     */
    override fun show(view: View, message: String, action: Action) {
        showImpl(SnackbarPart(view, message, Snackbar.LENGTH_LONG, action))
    }

    /**
     * メッセージとActionと表示する時間からSnackbarを表示する。
     * @param view Snackbarの親となるView
     * @param message 表示するメッセージ
     * @param length 表示する時間
     * @param action 表示するアクション
     */
    override fun show(view: View, message: String, length: Int, action: Action) {
        showImpl(SnackbarPart(view, message, length, action))
    }

    /**
     * メッセージのリソースIDとActionと表示する時間からSnackbarを表示する。
     * @param view Snackbarの親となるView
     * @param messageResId 表示するメッセージのリソースID
     * @param length 表示する時間
     * @param action 表示するアクション
     */
    override fun show(view: View, messageResId: Int, length: Int, action: Action) {
        showImpl(SnackbarPart(view, view.context.getString(messageResId), length, action))
    }

    /**
     * 表示済みSnackbarの非表示
     */
    override fun dismiss() {
        // 表示予定のSnackbarは削除
        nextSnackbar = null
        // 現在表示しているSnackbarも閉じる
        currentSnackbar?.get()?.dismiss()
    }

    /**
     * Snackbarを表示するための処理まとめ
     */
    private fun showImpl(snackbarPart: SnackbarPart) {
        // SnackbarをShowするためのView取得
        val view = snackbarPart.weakView.get() ?: return

        // 現在表示してるSnackbarがあるなら表示しない
        if (currentSnackbar?.get() != null) {
            // 表示待機Snackbarとしてセット
            nextSnackbar = snackbarPart
            // The waiting part is shown later by the onDismissed callback below.
            return
        }

        val snackbar = Snackbar.make(view, snackbarPart.message, snackbarPart.length)
        // Stops the snackbar from being raised above the system gesture inset at the bottom.
        snackbar.setGestureInsetBottomIgnored(true)
        snackbarPart.action?.let {
            if (it.weakOnClickListener.get() != null) {
                snackbar.setAction(it.actionLabel, it.weakOnClickListener.get())
            }
        }
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)

                // Cleared first so that the nested showImpl sees no visible snackbar and shows the
                // part instead of queuing it again.
                currentSnackbar = null

                // 表示待機のSnackbarがあるなら表示する
                val part = nextSnackbar
                // dismiss() empties this slot before closing the snackbar, so nothing follows a
                // manual dismiss.
                nextSnackbar = null
                part?.also {
                    showImpl(it)
                }
            }
        })
        // Set before show() so that any request arriving from now on is queued rather than shown
        // on top.
        currentSnackbar = WeakReference<Snackbar>(snackbar)
        snackbar.show()
    }
}
