/*
 * Forwards walk-through page actions from page fragments to the hosting activity, but only when
 * that activity implements WalkThroughCoordinator.
 */
package jp.tallevel.walkthrough.kotlin.ui

import androidx.databinding.ViewDataBinding
import jp.tallevel.app.R
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase

abstract class WalkThroughFragmentBase<V : ViewInterface<V, P>, P : PresenterInterface<V, P>, B : ViewDataBinding>
  : FragmentBase<V, P, B>(), WalkThroughPageViewInterface, WalkThroughPage {
  /**
   * ボタンが押せるかを管理。ページ再発行時にこの変数で活性状態を判断できる
   */
  override var buttonEnable: Boolean = true

  /**
   * Null when the fragment is detached or the host is not a coordinator, which turns every
   * forwarded call into a no-op. isAdded is checked first because requireActivity throws when the
   * fragment is detached.
   */
  override val coordinator: WalkThroughCoordinator? get() {
    return if (isAdded && requireActivity() is WalkThroughCoordinator) {
      requireActivity() as WalkThroughCoordinator?
    } else {
      null
    }
  }

  /**
   * ページ遷移してるときの動作
   */
  override fun updateViews() {
    coordinator?.update()
  }

  /**
   * ページを戻る動作。バック可能の場合は共通処理を呼ぶ
   */
  override fun onPageBack() {
    // WalkThroughActivity sends Back here, so when walk_through_back_enable is false, Back does
    // nothing at all.
    if (ResourceUtils.getBoolean(R.bool.walk_through_back_enable)) {
      coordinator?.onPageBack()
    }
  }

  /**
   * ローディング処理
   */
  override fun showProgress(show: Boolean) {
    if (!isAdded) return
    coordinator?.showProgress(show)
  }
}
