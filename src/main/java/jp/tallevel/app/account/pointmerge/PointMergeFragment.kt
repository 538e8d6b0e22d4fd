/*
 * Collects a card number and PIN from the user and hands them to the presenter. When the merge
 * finishes, it shows a completion dialog that closes the host activity. The setup order is:
 * onViewCreated asks the presenter, and the presenter calls back into setupViews to bind the
 * listeners. Progress display goes to the host activity when possible, and otherwise uses this
 * fragment's own progress views.
 */
package jp.tallevel.app.account.pointmerge

import android.os.Bundle
import androidx.annotation.LayoutRes
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentPointMergeBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.util.setOnDebounceClickListener

class PointMergeFragment : FragmentBase<PointMergeContract.View, PointMergeContract.Presenter, FragmentPointMergeBinding>(),
    PointMergeContract.View {

    @LayoutRes
    override val viewResourceId: Int = R.layout.fragment_point_merge

    init {
        // The screen is registered in init, before any view exists.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_point_merge)))
    }

    /**
     * This picks FragmentBase's re-login behaviour over the default from the contract interface.
     */
    override fun showReLogin() = super<FragmentBase>.showReLogin()

    override fun createPresenter(): PointMergeContract.Presenter {
        return PointMergePresenter(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are not bound here directly; the presenter calls setupViews back once it has
        // started.
        presenter.onViewCreated()
    }

    override fun setupViews() {
        with(binding) {
            // A debounced click cuts down repeated taps. The presenter still ignores a merge
            // request while loading is true.
            registerButton.setOnDebounceClickListener {
                hideKeyboard(mainLayout)
                presenter.onClickMerge(idEditText.text.toString(), pinEditText.text.toString())
            }

            // Touching the background layout dismisses the soft keyboard.
            mainLayout.setOnTouchListener { v, _ -> hideKeyboard(v) }
        }
    }

    override fun onPointMergeCompleted() {
        // The analytics event is sent before the isAdded check, so it is recorded even when no
        // dialog can be shown.
        sendEvent(Event(
            ResourceUtils.getString(R.string.ea_point_merge_category),
            ResourceUtils.getString(R.string.ea_point_merge_action))
        )

        // A fragment that is no longer attached cannot show a dialog or finish its activity, so it
        // stops here.
        if (!isAdded) return
        AlertDialogFragment.newInstance(ResourceUtils.getString(R.string.point_merge_complete_message), object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                activity?.finish()
            }

            override fun onNegativeButtonClick() {}
        }).apply {
            // The dialog cannot be cancelled and the negative handler does nothing, so only the
            // positive button closes the screen.
            isCancelable = false
            showDialog(this@PointMergeFragment.parentFragmentManager, tag)
        }
    }

    override fun showProgress(loading: Boolean) {
        // Progress is routed to the host activity only while the fragment is attached and the
        // activity implements CommonViewFeatureInterface.
        if (isAdded) {
            (activity as? CommonViewFeatureInterface)?.let {
                it.showProgress(loading)
                return
            }
        }
        // This fallback runs when the fragment is detached or the host does not offer a progress
        // overlay.
        binding.progress.visibility = if (loading) android.view.View.VISIBLE else android.view.View.GONE
        binding.progressBase.visibility = if (loading) android.view.View.VISIBLE else android.view.View.GONE
    }
}
