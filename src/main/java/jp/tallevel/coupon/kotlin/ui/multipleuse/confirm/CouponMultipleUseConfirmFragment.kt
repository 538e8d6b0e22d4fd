/*
 * Lists the coupons to be used together in a single column and lets the user go on or cancel. The
 * use and cancel buttons go to the presenter. showUseConfirmDialog's OK leads to onTapAgree, after
 * which the presenter either opens the display screen or shows a message and closes. The activity
 * is finished on every way out: cancel, display, or after the message. Tapping a row does nothing.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.confirm

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellItemJustEmptyBinding
import jp.tallevel.core.databinding.FragmentCouponMultipleUseConfirmBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.coupon.kotlin.ui.multipleuse.display.CouponMultipleUseDisplayActivity
import jp.tallevel.datamodel.Coupon
import jp.tallevel.util.setOnDebounceClickListener

/**
 * まとめて利用するクーポンの確認。確認APIが返したクーポンを並べる
 */
class CouponMultipleUseConfirmFragment :
    FragmentBase<CouponMultipleUseConfirmContract.View, CouponMultipleUseConfirmContract.Presenter, FragmentCouponMultipleUseConfirmBinding>(),
    CouponMultipleUseConfirmContract.View,
    CouponMultipleUseConfirmAdapter.OnClickListener {

    companion object {
        fun newInstance() = CouponMultipleUseConfirmFragment()
    }

    override val viewResourceId: Int = R.layout.fragment_coupon_multiple_use_confirm

    private lateinit var adapter: CouponMultipleUseConfirmAdapter<CellItemJustEmptyBinding>

    override fun createPresenter(): CouponMultipleUseConfirmContract.Presenter = CouponMultipleUseConfirmPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unlike the coupon grids, the presenter is told after super has torn down the view.
        presenter.onDestroyView()
    }

    override fun setupViews() {
        // A restored view keeps its adapter and button listeners. This adapter takes no lifecycle
        // owner, so nothing needs updating.
        if (isViewRestored) return
        adapter = CouponMultipleUseConfirmAdapter(requireContext(), this, R.layout.cell_item_just_empty)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Both buttons are debounced, so a double tap cannot send the same request twice.
        binding.useButton.setOnDebounceClickListener { presenter.onTapUse() }
        binding.cancelButton.setOnDebounceClickListener { presenter.onTapCancel() }
    }

    override fun setRefreshing(refreshing: Boolean) {
        // A value of true changes nothing; progress is only hidden.
        if (!refreshing) {
            binding.progress.visibility = View.GONE
        }
    }

    override fun onDidLoad(couponList: List<Coupon>) {
        adapter.append(couponList)
    }

    /**
     * The rows only show what will be used; tapping one does nothing.
     */
    override fun onDataClick(data: Coupon, position: Int) {}

    override fun closeWindow() {
        activity?.finish()
    }

    override fun moveToDisplayMultipleCouponsScreen() {
        // The display screen gets the presenter's cancel flag. Finishing right after leaves the
        // confirmation screen off the back stack.
        startActivity(CouponMultipleUseDisplayActivity.createIntent(presenter.isCancelEnabled()))
        activity?.finish()
    }

    override fun showUseConfirmDialog(message: String) {
        // Skipped when detached. Cancel has no handler of its own and just closes the dialog.
        if (!isAdded) return
        AlertDialogFragment.newInstance(
            null,
            message,
            ResourceUtils.getString(R.string.dialog_ok),
            ResourceUtils.getString(R.string.dialog_cancel),
            object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    presenter.onTapAgree()
                }
            }
        ).apply { isCancelable = false }.showDialog(childFragmentManager, null)
    }

    override fun showMessageDialogAndFinish(message: String) {
        // When the fragment is detached, the activity finishes without showing the message.
        if (!isAdded) {
            activity?.finish()
            return
        }
        AlertDialogFragment.newInstance(
            message,
            ResourceUtils.getString(R.string.dialog_ok),
            object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    activity?.finish()
                }
            }
        ).apply { isCancelable = false }.showDialog(childFragmentManager, null)
    }
}
