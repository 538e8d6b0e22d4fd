/*
 * Hosts a tabbed ViewPager of brand pages built from the brand tab setting of
 * AppConfigurationsManager, and passes web view back and forward calls to the page currently
 * shown. Event bus subscriptions made in onCreate refresh the tabs, mark them for rebuilding or
 * store a pending tab jump when the view cannot be used, and onResume then rebuilds the pager or
 * performs that jump. Each page reports back-stack and progress changes together with its
 * hashCode, and only reports from the current page change tab visibility, swiping, the progress
 * indicator and the loading view. An activity-scoped view model tracks pager scrolling so the
 * swipe state is checked again once scrolling settles.
 */
package jp.tallevel.brand.ui.container

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.tallevel.app.event.BrandEvent
import jp.tallevel.app.event.FavoriteBrandChangeEvent
import jp.tallevel.app.event.StartNotificationEvent
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.brand.BrandPageTabInterface
import jp.tallevel.brand.ui.favorite.FavoriteBrandsActivity
import jp.tallevel.brand.ui.page.BrandPageInterface
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentBrandContainerBinding
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.ViewDataBindingFragment
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils
import jp.tallevel.webview.MGReWebViewViewInterface
import jp.tallevel.webview.ui.base.WebViewContainerInterface

class BrandPageContainerFragment : ViewDataBindingFragment<FragmentBrandContainerBinding>(), MGReWebViewViewInterface,
        BrandTabContainerInterface {

    companion object {
        /**
         * Used as offscreenPageLimit, so one page on each side of the current one stays alive.
         */
        private const val CACHE_TAB_NUM = 1

        fun newInstance(): BrandPageContainerFragment {
            return BrandPageContainerFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override val viewResourceId: Int = R.layout.fragment_brand_container

    private lateinit var adapter: BrandPageFragmentPagerAdapter

    private val disposable = CompositeDisposable()

    private val containerViewModel: BrandPageContainerViewModel by activityViewModels()

    private val appBarLayout: AppBarLayout
        get() = container.rootView.findViewById(R.id.appBarLayout)

    private val toolbar: Toolbar
        get() = container.rootView.findViewById(R.id.toolbar)

    var appConfigurationManger: AppConfigurationsManager = AppConfigurationsManager

    /**
     * 他画面から来た際に切り替えるTabのID
     */
    private var reservedTransitionTabId: Long? = null

    /**
     * Set when the favorite brands change while the view cannot be used; it forces a rebuild at
     * the next onResume and is cleared by refreshTabs.
     */
    private var shouldRecreateViews: Boolean = false

    /**
     * Null when the position is out of range, there is no adapter, the adapter is another type or
     * the page does not implement the interface; the navigation overrides then use the interface
     * defaults.
     */
    private val currentMGReWebViewViewInterface: MGReWebViewViewInterface?
        get() {
            val pos = binding.viewPager.currentItem
            val adapter = binding.viewPager.adapter
            return if (pos >= 0 && adapter != null && pos < adapter.count && adapter is BrandPageFragmentPagerAdapter) {
                adapter.getFragment(pos) as? MGReWebViewViewInterface
            } else null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here rather than in onViewCreated keeps events arriving while the view is
        // destroyed, which is what lets them be stored for later; all are disposed in onDestroy.
        subscribeEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the restore check because its observer is tied to the new view lifecycle and
        // must be bound for every view.
        observeViewPagerState()

        // When the view is restored, the earlier adapter, tab colors and page listener are left as
        // they are.
        if (isViewRestored()) return

        val brandTabSetting = appConfigurationManger.brandTabSetting
        adapter = BrandPageFragmentPagerAdapter(
                childFragmentManager,
                brandTabSetting
        )
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = CACHE_TAB_NUM
        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.brandSetting = appConfigurationManger.brandSetting

        ClickEventUtils.setViewOnClickListener(binding.settingsBtn) {
            startActivity(
                    FavoriteBrandsActivity.createIntent(false, SideMenuDataUtils.getFavoriteBrandHeaderTitle())
            )
        }

        setImageTab(brandTabSetting)

        // The view model receives the pager's scroll offset and state, which onPageStackChanged
        // and observeViewPagerState read.
        binding.viewPager.addOnPageChangeListener(containerViewModel)
    }

    override fun onResume() {
        super.onResume()
        setupCustomTabBehavior()
        // refreshTabs dispatches the reserved jump itself after rebuilding, so a pending jump is
        // carried out on either branch.
        when {
            isBrandTabSettingModified() -> refreshTabs()
            else -> dispatchReservedTransition()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().invalidateOptionsMenu()
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun goBack(): Boolean = currentMGReWebViewViewInterface?.goBack() ?: super<MGReWebViewViewInterface>.goBack()

    override fun goForward(): Boolean = currentMGReWebViewViewInterface?.goForward() ?: super<MGReWebViewViewInterface>.goForward()

    override fun canGoBack(): Boolean = currentMGReWebViewViewInterface?.canGoBack() ?: super<MGReWebViewViewInterface>.canGoBack()

    override fun canGoForward(): Boolean = currentMGReWebViewViewInterface?.canGoForward() ?: super<MGReWebViewViewInterface>.canGoForward()

    override fun onPageStackChanged(canGoBack: Boolean, hashCode: Int) {
        val pos = binding.viewPager.currentItem

        // Reports from pages other than the current one are ignored; a missing fragment counts as
        // hash 0.
        if (adapter.getFragment(pos)?.hashCode() ?: 0 != hashCode) return

        val isEnableToSwipe = !canGoBack
        // swipe時に保存されたtabの表示状態もこのメソッドで戻す
        binding.tabs.visibility = if (adapter.count > 1 && isEnableToSwipe) View.VISIBLE else View.GONE

        // The elvis applies first, so a null offset counts as 0 and the pager is treated as
        // settled.
        val isStopSwipe = containerViewModel.positionOffset.value ?: 0f > 0.001f
        // Enabling is applied at once, but disabling waits until the offset is at most 0.001; for
        // example at offset 0.4 with canGoBack true swiping stays on until the idle state reruns
        // this method.
        if (isEnableToSwipe || !isStopSwipe) {
            binding.viewPager.setSwipeEnable(isEnableToSwipe)
        }
        updateLoadingStatusView(pos)
    }

    override fun onChangeIndicatorProgress(newProgress: Int, hashCode: Int) {
        val currentItemIndex = binding.viewPager.currentItem
        // Only the current page forwards progress, and only to an activity that implements
        // WebViewContainerInterface.
        if (adapter.getFragment(currentItemIndex)?.hashCode() ?: 0 == hashCode) {
            (activity as? WebViewContainerInterface)?.setIndicatorProgress(newProgress)
            updateLoadingStatusView(currentItemIndex)
        }
    }

    private fun setupCustomTabBehavior() {
        // Same rule as onPageStackChanged, read directly from the current page; with no current
        // web page the tabs are hidden.
        binding.tabs.visibility = when {
            adapter.count <= 1 || currentMGReWebViewViewInterface == null -> View.GONE
            else -> if (!currentMGReWebViewViewInterface!!.canGoBack()) View.VISIBLE else View.GONE
        }
        container.invalidate()
    }

    private fun subscribeEvent() {
        // No observeOn here, so the configuration update runs on the thread that emits the event.
        disposable.add(
                RxEventBus.toFlowable(StartNotificationEvent::class.java)
                        .subscribe {
                            appConfigurationManger.update()
                        }
        )

        RxEventBus.toFlowable(FavoriteBrandChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A changed favorite list either rebuilds now or sets the flag that onResume
                    // checks.
                    if (isBinding() && isAdded) {
                        showSnackbar(ResourceUtils.getString(R.string.brand_tab_updating_message))
                        refreshTabs()
                    } else {
                        shouldRecreateViews = true
                    }
                }
                .addTo(disposable)

        RxEventBus.toFlowable(BrandEvent.BrandRefreshEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    if (isBinding() && isAdded) {
                        refreshTabs()
                    }
                }
                .addTo(disposable)

        RxEventBus.toFlowable(BrandEvent.BrandTabTransitionEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isBinding() && isAdded) {
                        getTransitTabIndex(it.brandId)?.let { pos ->
                            binding.viewPager.post { binding.viewPager.setCurrentItem(pos, true) }
                        }
                    } else {
                        // The tab id is kept until the view is usable. It is cleared once the
                        // reserved jump has been dispatched.
                        reservedTransitionTabId = it.brandId
                    }
                }
                .addTo(disposable)
    }

    /**
     * 選択インデックスを計算する
     * @param tabId 遷移するTab
     * @return Tabのインデックス
     */
    private fun getTransitTabIndex(tabId: Long): Int? = appConfigurationManger.brandTabSetting
            .mapIndexed { index, brandPageTabInterface -> index to brandPageTabInterface.brandPageSetting.brandTab.id }
            .find { it.second == tabId }
            ?.first

    /**
     * The id is cleared before the lookup, so an id missing from the current tabs is discarded
     * rather than retried.
     */
    private fun dispatchReservedTransition() {
        // 遷移が予約されているか
        reservedTransitionTabId?.let { id ->
            reservedTransitionTabId = null
            // 指定tabのindexへ遷移
            getTransitTabIndex(id)?.let {
                // With tab ids 10, 20 and 30 and reserved id 20, the lookup gives index 1 and the
                // pager moves there with animation.
                binding.viewPager.setCurrentItem(it, true)
            }
        }
    }

    private fun isBrandTabSettingModified(): Boolean {
        val previousTabs = adapter.tabs
        val currentTabs = appConfigurationManger.brandTabSetting
        // The tab lists are compared with equals; a null brandSetting makes the last term false.
        return shouldRecreateViews
                || previousTabs != currentTabs
                || (appConfigurationManger.brandSetting?.hasUpdate(binding.brandSetting) == true)
    }

    private fun refreshTabs() {
        // Cleared at once, so events arriving before the posted rebuild runs do not set it again.
        shouldRecreateViews = false
        // Posted so the rebuild runs after the current event and layout pass; old fragments are
        // cleared before the new adapter replaces them, and the reserved jump runs after it so the
        // index matches the new tabs.
        binding.viewPager.post {
            adapter.clearAllFragments()
            val tabs = appConfigurationManger.brandTabSetting
            adapter = BrandPageFragmentPagerAdapter(childFragmentManager, tabs)
            binding.viewPager.adapter = adapter
            binding.viewPager.offscreenPageLimit = CACHE_TAB_NUM
            binding.brandSetting = appConfigurationManger.brandSetting
            setupCustomTabBehavior()
            dispatchReservedTransition()
            setImageTab(tabs)
        }
    }

    private fun setImageTab(tabSetting: List<BrandPageTabInterface>) {
        // 画像ブランドの時
        when (tabSetting.isNotEmpty() && tabSetting[0].brandPageSetting.isImageTab) {
            true -> {
                for (i in 0 until adapter.count) {
                    // 画像Tabに設定する
                    adapter.getImageTabView(context, i)?.let {
                        binding.tabs.getTabAt(i)?.customView = it
                    }
                }
                binding.tabs.setBackgroundResource(R.color.white)
                binding.tabs.setSelectedTabIndicatorColor(ResourceUtils.getColor(R.color.app_main_color))
                binding.tabs.setTabTextColors(
                        ResourceUtils.getColor(R.color.app_sub_element_color),
                        ResourceUtils.getColor(R.color.app_sub_element_color)
                )
            }
            else -> {
                // Skipped when the fragment has no context.
                context?.let {
                    binding.tabs.setBackgroundColor(getColorPrimary(it))
                }
                binding.tabs.setSelectedTabIndicatorColor(ResourceUtils.getColor(R.color.app_header_content))
                binding.tabs.setTabTextColors(
                        ResourceUtils.getColor(R.color.app_header_content_select),
                        ResourceUtils.getColor(R.color.app_header_content)
                )
            }
        }
    }

    @ColorInt
    @SuppressLint("ResourceType")
    private fun getColorPrimary(context: Context): Int {
        // Reads colorPrimary from the theme, falls back to 0 when it is missing, and recycles the
        // TypedArray before returning.
        context.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary)).let {
            val color = it.getColor(0, 0)
            it.recycle()
            return color
        }
    }

    private fun observeViewPagerState() {
        containerViewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                // Only the idle state is handled; passing the page's own hashCode gets past the
                // check in onPageStackChanged, so a swipe disable that was deferred mid-scroll is
                // applied now.
                ViewPager.SCROLL_STATE_IDLE -> {
                    val activeWebview = adapter.getFragment(binding.viewPager.currentItem) as? MGReWebViewViewInterface
                            ?: return@Observer
                    onPageStackChanged(activeWebview.canGoBack(), activeWebview.hashCode())
                }
            }
        })
    }

    private fun updateLoadingStatusView(pos: Int) {
        (adapter.getFragment(pos) as? BrandPageInterface)?.isLoading?.let {
            binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
