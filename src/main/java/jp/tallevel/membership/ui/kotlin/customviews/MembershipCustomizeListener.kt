package jp.tallevel.membership.ui.kotlin.customviews

import android.view.View

/**
 * Optional hooks for the membership page; every default returns false, so the SDK handles the
 * click.
 */
interface MembershipCustomizeListener {
    /**
     * マイページのポイント履歴ボタンが押された時のコールバック
     * @param view default実装はdefaultのview
     * @return このクリックイベントを消費する場合はtrue、SDK内部にも処理を渡す場合はfalse
     */
    fun onClickPointHistory(view: View): Boolean = false

    /**
     * マイページ未ログイン時に表示される会員登録ボタンが押された時のコールバック
     * @param view default実装はdefaultのview
     * @return このクリックイベントを消費する場合はtrue、SDK内部にも処理を渡す場合はfalse
     * */
    fun onClickRegister(view: View): Boolean = false
}
