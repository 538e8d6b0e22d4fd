/*
 * Shows a list of brands that the user can select as favorites, and acts as the View half of a
 * presenter pair. Lifecycle callbacks are forwarded to FavoriteBrandsPresenter, which loads the
 * list, toggles selections and saves them, and it calls back here to fill the RecyclerView, show
 * loading and show dialogs. The isFirst argument, read in onCreate, picks the analytics screen and
 * event category and hides the toolbar navigation icon. Together with selectRequired it also
 * decides whether a cancel button appears. Loaded items go into the saved state bundle, and after
 * recreation onStart tells the presenter to restore them instead of calling the API again. Create
 * it through createFromIntent, using an intent built by createIntent.
 */
package jp.tallevel.brand.ui.favorite

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import java.security.InvalidParameterException
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.brand.domain.model.FavoriteBrandViewModel
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentFavoriteBrandsBinding
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.list.ListDividerDecoration
import jp.tallevel.datamodel.Brand
import jp.tallevel.datamodel.BrandList

class FavoriteBrandsFragment : FragmentBase<FavoriteBrandsContract.View, FavoriteBrandsContract.Presenter, FragmentFavoriteBrandsBinding>(),
        FavoriteBrandsContract.View, FavoriteBrandsAdapter.OnClickListener {

        /**
         * Created in setupViews, which presenter.onViewCreated triggers, so anything that touches
         * the adapter must run after onViewCreated.
         */
        private lateinit var adapter: FavoriteBrandsAdapter

        /**
         * Holds items recovered from saved state only until restore moves them into the adapter.
         * Being non-null at onStart is what signals a restore.
         */
        private var favoriteBrands: List<FavoriteBrandViewModel>? = null
        private var loaded = false

        private var firstFlag = false

        private var selectRequiredFlag = false

        /**
         * 読み込み済みの場合に再度のAPIアクセスが発生しないようにするフラグ
         */
        override var isLoaded: Boolean
            get() = this.loaded
            set(isLoaded) {
                this.loaded = isLoaded
            }

        /**
         * Copied from the loaded BrandList in onDidLoad. When true, the presenter refuses to save
         * an empty selection and the cancel button stays hidden.
         */
        override var selectRequired: Boolean
            get() = this.selectRequiredFlag
            set(selectRequired) {
                this.selectRequiredFlag = selectRequired
            }

        /**
         * このフラグが本Fragmentでの処理を制御する為の大元のフラグです。
         */
        override var isFirst: Boolean
            get() = this.firstFlag
            set(isFirst) {
                this.firstFlag = isFirst
            }

        override val viewResourceId: Int
            get() = R.layout.fragment_favorite_brands

        private fun getToolbar(): Toolbar {
            return requireActivity().findViewById(R.id.toolbar)
        }

        override fun createPresenter(): FavoriteBrandsContract.Presenter {
            return FavoriteBrandsPresenter(this)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            if (null != savedInstanceState) {
                if (savedInstanceState.containsKey(FAVORITE_BRANDS_KEY)) {
                    // The key exists only if the list was saved while isLoaded was true.
                    favoriteBrands = savedInstanceState.getParcelableArrayList(FAVORITE_BRANDS_KEY)
                }
            }

            // If there are no arguments or no key, the fragment falls back to false, which is the
            // regular (non-walkthrough) mode.
            isFirst = arguments?.getBoolean(IS_FIRST_KEY) ?: false

            if (isFirst) {
                setScreen(ScreenView(ResourceUtils.getString(R.string.ea_brand_favorites_walkthrough_category)))
            } else {
                setScreen(ScreenView(ResourceUtils.getString(R.string.ea_brand_favorites_category)))
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            presenter.onViewCreated()
        }

        override fun onStart() {
            super.onStart()
            // A pending saved list makes the presenter call restore. With no saved list, it loads
            // only if isLoaded is still false.
            presenter.onStart(null != favoriteBrands)
        }

        override fun onDestroy() {
            // Passing false clears the first-show preference only when selection is not required.
            presenter.updateIsFirstBrandListShow(false)
            super.onDestroy()
        }

        /**
         * {@inheritDoc}
         */
        override fun onSaveInstanceState(outState: Bundle) {
            // Saving before any load would store an empty list, and the next onStart would then
            // restore that empty list and skip the API load.
            if (isLoaded) {
                // A copy is made because putParcelableArrayList needs an ArrayList.
                outState.putParcelableArrayList(FAVORITE_BRANDS_KEY, ArrayList(adapter.items))
            }
            super.onSaveInstanceState(outState)
        }

        /**
         * {@inheritDoc}
         */
        override fun setupViews() {
            adapter = FavoriteBrandsAdapter(requireContext(), this)

            val layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.addItemDecoration(ListDividerDecoration(requireContext(), layoutManager.orientation))
            binding.recyclerView.isNestedScrollingEnabled = true
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = adapter

            // The presenter ignores the refresh while its loading flag is set.
            binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
            ClickEventUtils.setViewOnClickListener(binding.completeButton) {
                presenter.onCompleteClick()
            }

            // In first-launch mode the toolbar offers no close action, so leaving goes through the
            // complete or cancel button. Otherwise the close icon finishes the activity without
            // saving anything.
            if (isFirst) {
                getToolbar().navigationIcon = null
            } else {
                getToolbar().setNavigationIcon(R.drawable.ic_close_accent_24dp)
                getToolbar().setNavigationOnClickListener {
                    requireActivity().finish()
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun onDidLoad(brandList: BrandList) {
            // These are set before the isAdded check, so a response that arrives after detachment
            // still stops onStart from reloading.
            isLoaded = true
            selectRequired = brandList.selectRequired

            if (isAdded) {
                // The presenter calls reset just before this, so on a refresh the append replaces
                // the old rows instead of adding to them.
                adapter.append(FavoriteBrandViewModel.convert(brandList.brands))
                binding.buttonArea.visibility = View.VISIBLE
                updateCancelButton()
                // Bottom padding is added only when brands exist: a non-empty list gets
                // default_margin below its last row, and an empty list gets 0.
                val paddingSize = if (brandList.brands.isNotEmpty()) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
                } else {
                    0
                }
                binding.recyclerView.setPadding(0, 0, 0, paddingSize)
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun setRefreshing(refreshing: Boolean) {
            binding.swipeRefreshLayout.isRefreshing = refreshing
        }

        /**
         * {@inheritDoc}
         */
        override fun restore() {
            // The mutable property is copied to a local so it can be smart-cast to non-null.
            val favoriteBrands = this.favoriteBrands
            if (null != favoriteBrands) {
                isLoaded = true
                adapter.append(favoriteBrands)
                // Clearing the field stops a later onStart from restoring again and appending the
                // same rows a second time.
                this.favoriteBrands = null
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun reset() {
            // Only the presenter's load success calls this, and it always follows with onDidLoad.
            isLoaded = false
            adapter.reset()
        }

        /**
         * {@inheritDoc}
         */
        override val selectedFavoriteBrands: MutableList<Brand>
            get() {
                // Builds a new list from the adapter items whose isSelected is true, in adapter
                // order. It is empty when nothing is selected.
                val favoriteBrands = adapter.items.filter { it.isSelected }
                return favoriteBrands.map { it.favoriteBrand }.toMutableList()
            }

        /**
         * {@inheritDoc}
         */
        override fun toggle(favoriteBrand: FavoriteBrandViewModel, position: Int) {
            // Flips the model's state, then notifies with a payload carrying only the new
            // selection state. The position must be the row that holds favoriteBrand.
            favoriteBrand.toggle()
            adapter.notifyItemChanged(position, FavoriteBrandsAdapter.SelectStatePayload(favoriteBrand.isSelected))
        }

        /**
         * {@inheritDoc}
         */
        override fun onDataClick(data: FavoriteBrandViewModel, position: Int) {
            presenter.onDataClick(data, position)
        }

        /**
         * {@inheritDoc}
         */
        override fun sendUpdateFavoriteBrandsEvent(brands: List<Long>) {
            // The category follows isFirst, in the same way as the screen name. The value is the
            // number of ids, not the ids themselves; for example, three selected brands send "3".
            sendEvent(
                if (isFirst) {
                    Event(
                            ResourceUtils.getString(R.string.ea_brand_favorites_walkthrough_category),
                            ResourceUtils.getString(R.string.ea_brand_favorites_action),
                            null,
                            brands.size.toString()
                    )
                } else {
                    Event(
                            ResourceUtils.getString(R.string.ea_brand_favorites_category),
                            ResourceUtils.getString(R.string.ea_brand_favorites_action),
                            null,
                            brands.size.toString()
                    )
                }
            )
        }

        /**
         * {@inheritDoc}
         */
        override fun onComplete() {
            // Passing true clears the first-show preference only when selection was required. The
            // onDestroy that follows finish covers the optional case.
            presenter.updateIsFirstBrandListShow(true)
            activity?.finish()
        }

        /**
         * {@inheritDoc}
         */
        override fun setLoading(isLoading: Boolean) {
            binding.loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        /**
         * {@inheritDoc}
         */
        override fun showNotSelectBrandDialog() {
            // A single message with an OK button. Both listener callbacks are empty, so tapping a
            // button triggers nothing further here.
            val dialog = AlertDialogFragment.newInstance(ResourceUtils.getString(R.string.brand_favorites_not_select_brand), ResourceUtils.getString(R.string.dialog_ok))
            dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
                override fun onNegativeButtonClick() {
                }

                override fun onPositiveButtonClick() {
                }
            })
            dialog.show(childFragmentManager, null)
        }

        /**
         * キャンセルボタンの表示／非表示を設定します。
         */
        private fun updateCancelButton() {
            // Example: with isFirst true and selectRequired false, the cancel button appears.
            // Tapping it finishes without saving, and onDestroy then clears the first-show
            // preference.
            val enabled = isFirst && !selectRequired
            binding.cancelButton.visibility = if (enabled) View.VISIBLE else View.GONE

            // The listener is attached only while the button is visible.
            if (enabled) {
                ClickEventUtils.setViewOnClickListener(binding.cancelButton) {
                    requireActivity().finish()
                }
            }
        }

        companion object {
            private const val IS_FIRST_KEY = "is_first"
            private const val FAVORITE_BRANDS_KEY = "favorite_brands"

            /**
             * Intentを生成します。
             *
             * @param isFirst 新規起動の場合true
             * @return Intent
             */
            fun createIntent(isFirst: Boolean): Intent {
                // The intent carries only the flag; the caller must set the target component.
                val intent = Intent()
                intent.putExtra(IS_FIRST_KEY, isFirst)

                return intent
            }

            /**
             * Intentから新規起動したFragmeentかチェックします。
             *
             * @param intent Intent
             * @return 新規起動だったらtrue
             */
            fun isFirst(intent: Intent): Boolean {
                return intent.getBooleanExtra(IS_FIRST_KEY, false)
            }

            /**
             * Intentから生成します。
             *
             * @param intent 表示に必要なデータを持つIntent
             * @return Fragment
             */
            fun createFromIntent(intent: Intent): FavoriteBrandsFragment {
                // Without this check, getBoolean would quietly return false and open the screen in
                // the wrong mode.
                if (!intent.hasExtra(IS_FIRST_KEY)) {
                    throw InvalidParameterException("is_first must be set in intent")
                }

                val fragment = FavoriteBrandsFragment()
                val bundle = Bundle()
                // The hasExtra check above ensures the extras bundle exists, which is why the
                // non-null assertion is used.
                bundle.putBoolean(IS_FIRST_KEY, intent.extras!!.getBoolean(IS_FIRST_KEY))
                fragment.arguments = bundle

                return fragment
            }
        }
    }
