/*
 * Shows two NumberPickers for the lower and upper height bounds and passes the user's choices to a
 * presenter built from the Type in the fragment arguments. The presenter supplies the option
 * labels and the indices, and the fragment maps the labels onto picker values 0 to size-1. Touch
 * listeners mark a picker as being dragged, so value changes during a drag are ignored and only
 * the value at finger release is reported. Changes that do not come from a drag, such as a fling
 * continuing after release, are reported as they happen. The Type also picks the analytics screen
 * name registered in onCreate.
 */
package jp.tallevel.staffstart.ui.search.height

import android.os.Bundle
import android.view.MotionEvent
import android.widget.NumberPicker

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.databinding.FragmentStaffstartHeightSelectorBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.staffstart.ui.StaffStartActivityInterface
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartHeightSelectorFragment: FragmentBase<StaffStartHeightSelectorContract.View, StaffStartHeightSelectorContract.Presenter, FragmentStaffstartHeightSelectorBinding>(), StaffStartHeightSelectorContract.View, StaffStartSearchConditionsInterface {

    companion object{

        private const val KEY_TYPE = "key_type"

        /**
         * This is the delay in milliseconds before a smooth index change is applied to a picker.
         */
        private const val SMOOTH_DELAY = 300L

        fun newInstance(type: StaffStartHeightSelectorContract.Type): StaffStartHeightSelectorFragment {
            return StaffStartHeightSelectorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TYPE, type)
                }
            }
        }

        private fun getType(bundle: Bundle?): StaffStartHeightSelectorContract.Type? {
            // A null bundle or a missing key gives null. Unlike the activity's safe cast, this
            // plain cast throws ClassCastException if the key holds a value of another type.
            return bundle?.getSerializable(KEY_TYPE) as StaffStartHeightSelectorContract.Type?
        }
    }

    override val viewResourceId: Int
        get() = R.layout.fragment_staffstart_height_selector

    /**
     * The screen view is built once, on first access. It is null when no type argument is present,
     * and in that case onCreate sets no screen. The title falls back to an empty string when the
     * host activity is not a StaffStartActivityInterface.
     */
    private val screenView: ScreenView? by lazy {
        getType(arguments)?.let {
            ScreenView(
                when(it) {
                    StaffStartHeightSelectorContract.Type.Coordinates -> {
                        ResourceUtils.getString(R.string.ea_staffstart_coordinate_search_query)
                    }
                    StaffStartHeightSelectorContract.Type.Staff -> {
                        ResourceUtils.getString(R.string.ea_staffstart_staff_search_query)
                    }
                }, (activity as? StaffStartActivityInterface)?.getHeaderTitle() ?: ""
            )
        }
    }

    /**
     * A fragment created without newInstance has no type and fails here with
     * IllegalArgumentException.
     */
    override fun createPresenter(): StaffStartHeightSelectorContract.Presenter {
        return getType(arguments)?.let {
            StaffStartHeightSelectorPresenter(this, it)
        } ?: throw IllegalArgumentException("type must be set")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenView?.let {
            setScreen(it)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated()
    }

    private var isLowerSelecting: Boolean = false

    private var isUpperSelecting: Boolean = false

    override fun setupViews() {
        if (isViewRestored) return

        val lowerBound = binding.lowerBoundPicker
        // Turning off wrapping makes the wheel stop at the first and last options instead of
        // cycling from one end to the other.
        lowerBound.wrapSelectorWheel = false
        lowerBound.setOnValueChangedListener { _, _, newVal ->
            if (!isLowerSelecting) {
                presenter.onLowerBoundSelected(newVal)
            }
        }
        // ACTION_DOWN marks a drag in progress. ACTION_UP clears the mark and reports the settled
        // value once. Returning false leaves the touch for the picker to handle, so scrolling
        // still works.
        lowerBound.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isLowerSelecting = true
            }
            if (event.action == MotionEvent.ACTION_UP) {
                isLowerSelecting = false
                presenter.onLowerBoundSelected(lowerBound.value)
            }
            return@setOnTouchListener false
        }

        val upperBound = binding.upperBoundPicker
        upperBound.wrapSelectorWheel = false
        upperBound.setOnValueChangedListener { _, _, newVal ->
            if (!isUpperSelecting) {
                presenter.onUpperBoundSelected(newVal)
            }
        }
        upperBound.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isUpperSelecting = true
            }
            if (event.action == MotionEvent.ACTION_UP) {
                isUpperSelecting = false
                presenter.onUpperBoundSelected(upperBound.value)
            }
            return@setOnTouchListener false
        }

        binding.button.setOnDebounceClickListener {
            presenter.onClickCompleted()
        }
    }

    override fun showCurrentRange(text: String) {
        binding.currentConditionLabel.text = text
    }

    override fun setLowerBound(list: List<String>) {
        // An empty list is ignored and the picker keeps its previous options, because maxValue
        // would otherwise become -1.
        if (list.isEmpty()) return

        binding.lowerBoundPicker.apply {
            displayedValues = list.toTypedArray()
            minValue = 0
            // For example, three labels give indices 0, 1 and 2, and the picker's value is the
            // index sent to the presenter.
            maxValue = list.size - 1
        }
    }

    override fun getLowerIndex(): Int = binding.lowerBoundPicker.value

    override fun setLowerIndex(index: Int, smooth: Boolean) {
        setIndex(binding.lowerBoundPicker, index, smooth)
    }

    override fun setUpperBound(list: List<String>) {
        if (list.isEmpty()) return

        binding.upperBoundPicker.apply {
            displayedValues = list.toTypedArray()
            minValue = 0
            maxValue = list.size - 1
        }
    }

    override fun getUpperIndex(): Int = binding.upperBoundPicker.value

    override fun setUpperIndex(index: Int, smooth: Boolean) {
        setIndex(binding.upperBoundPicker, index, smooth)
    }

    override fun doFinish() {
        activity?.finish()
    }

    private fun setIndex(picker: NumberPicker, index: Int, smooth: Boolean) {
        // Indices outside the range, including negative ones, are silently skipped. For example,
        // with maxValue 4, an index of 5 leaves the picker unchanged.
        if (index in 0..picker.maxValue) {
            if (smooth) {
                // Setting value from code does not invoke the OnValueChangeListener, so these
                // updates do not call the presenter back.
                picker.postDelayed({
                    picker.value = index
                }, SMOOTH_DELAY)

            } else {
                picker.value = index
            }
        }
    }

    /**
     * The host activity's clear button calls this, and the request is passed on to the presenter.
     */
    override fun onClickClear() {
        presenter.onClickClear()
    }
}
