/*
 * Shows the content tabs of one bottom tab in a ViewPager, built from the news tab setting stored
 * at the bottom tab index passed in the arguments. Event bus subscriptions made in onCreate switch
 * pages on deep links or rebuild the adapter when the tab setting, favorite brands or account
 * status change. reservedTransitionTabId and shouldRecreateViews hold work that waits for the next
 * refreshTabs. Back and forward navigation goes to the current page's fragment when it implements
 * MGReWebViewViewInterface, and to super otherwise. Page stack changes, observed through the
 * activity-scoped view model, show or hide the tabs and turn swiping on or off.
 */
package jp.tallevel.contents.ui.container

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels

import com.google.android.material.appbar.AppBarLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.tallevel.app.event.AccountStatusChangeEvent
import jp.tallevel.app.event.FavoriteBrandChangeEvent
import jp.tallevel.app.event.StartNotificationEvent
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.contents.ContentListDeepLinkTabTransitionEvent
import jp.tallevel.contents.ContentListDeepLinkTransitionEvent
import jp.tallevel.contents.ContentsListTabExt
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentContentBinding
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.ViewDataBindingFragment
import jp.tallevel.datamodel.NewsSetting
import jp.tallevel.webview.MGReWebViewViewInterface

/**
 * コンテンツタブを表示するクラス。
 * ボトムタブごとに一つ以上のタブが存在する。
 */
class ContentListContainerFragment :
    ViewDataBindingFragment<FragmentContentBinding>(), MGReWebViewViewInterface, ContentContainerInterface {

    companion object {
        /** BottomItem */
        private const val KEY_NEWS_BOTTOM_TAB_INDEX = "key_news_bottom_item_index"
        /** ボトムタブ名 */
        private const val KEY_BOTTOM_TAB_NAME = "key_bottom_tab_name"

        /**
         * 引数を元にインスタンスを作成する。
         * @param tabName ボトムタブ名。
         * @param index タブ設定の取得に使用するボトムタブのインデックス。
         */
        fun newInstance(tabName: String, index: Int) =
            ContentListContainerFragment().apply {
                // newsBottomTabIndex reads the index back lazily and falls back to 0 when the
                // arguments or the key are missing.
                arguments = Bundle().apply {
                    putString(KEY_BOTTOM_TAB_NAME, tabName)
                    putInt(KEY_NEWS_BOTTOM_TAB_INDEX, index)
                }
            }
    }

    override val viewResourceId: Int  = R.layout.fragment_content

    /**
     * Looked up from the root of the container view on each access, not from this fragment's
     * binding, so it is null when that layout has no such view.
     */
    private val appBarLayout: AppBarLayout?
        get() = container.rootView.findViewById(R.id.appBarLayout)

    private val toolbar: Toolbar?
        get() = container.rootView.findViewById(R.id.toolbar)

    /**
     * Assigned in onViewCreated and replaced by each refreshTabs; any code that reads it must run
     * after the first assignment.
     */
    private lateinit var adapter: ContentListFragmentPagerAdapter
    private val newsBottomTabIndex by lazy { arguments?.getInt(KEY_NEWS_BOTTOM_TAB_INDEX, 0) ?: 0 }
    /**
     * Tab id to jump to after the next refreshTabs, which clears it.
     */
    private var reservedTransitionTabId: Int? = null
    /**
     * Set when a favorite brand or account event arrives while this fragment is not bound or
     * added; it makes isNewsTabSettingModified true so onResume rebuilds the tabs.
     */
    private var shouldRecreateViews = false
    /**
     * Filled in onCreate and disposed only in onDestroy, so subscriptions stay alive while the
     * view is destroyed; handlers check isBinding and isAdded themselves.
     */
    private val disposable = CompositeDisposable()
    private val containerViewModel: ContentPageContainerViewModel by activityViewModels()

    /**
     * Returns the current page's fragment only when the index lies within the adapter count and
     * the adapter is a ContentListFragmentPagerAdapter; otherwise null, which makes callers fall
     * back to super.
     */
    private fun getCurrentMGReWebViewViewInterface(): MGReWebViewViewInterface? {
        val currentItem = binding.viewPager.currentItem
        val adapter = binding.viewPager.adapter
        val currentFragment = if (currentItem >= 0 && adapter != null && currentItem < adapter.count && adapter is ContentListFragmentPagerAdapter) {
            adapter.getFragment(currentItem)
        } else {
            null
        }

        return if (currentFragment is MGReWebViewViewInterface) {
            currentFragment
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the restoration check so the observer is attached on every view
        // creation.
        observeViewPagerState()

        if (isViewRestored()) return

        adapter = ContentListFragmentPagerAdapter(childFragmentManager, AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex))
        binding.viewPager.adapter = adapter
        // With a single configured tab the tab strip is GONE; with two or more it is VISIBLE.
        binding.tabs.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
        binding.tabs.setupWithViewPager(binding.viewPager)
        // The shared view model gets page scroll callbacks, which feed the positionOffset read in
        // onPageStackChanged.
        binding.viewPager.addOnPageChangeListener(containerViewModel)
    }

    override fun onResume() {
        super.onResume()

        // Catches setting changes or a flagged recreation that happened while the fragment was
        // paused.
        if (isNewsTabSettingModified()) {
            refreshTabs()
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

    override fun goBack(): Boolean {
        // The current page's answer wins when there is one; super's result is used only when no
        // page fragment implements the interface.
        return getCurrentMGReWebViewViewInterface()?.goBack() ?: super.goBack()
    }

    override fun goForward(): Boolean {
        return getCurrentMGReWebViewViewInterface()?.goForward() ?: super.goForward()
    }

    override fun canGoBack(): Boolean {
        return getCurrentMGReWebViewViewInterface()?.canGoBack() ?: super.canGoBack()
    }

    override fun canGoForward(): Boolean {
        return getCurrentMGReWebViewViewInterface()?.canGoForward() ?: super.canGoForward()
    }

    private fun subscribeEvent() {
        disposable.add(
            RxEventBus.toFlowable(ContentListDeepLinkTransitionEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (!isBinding || !isAdded) return@subscribe

                    // The first tab whose segment equals the event's segment is selected; if none
                    // matches, nothing happens.
                    val currentTabSetting = AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex)
                    currentTabSetting.forEachIndexed { index, tab ->
                        if (tab.newsPageSetting.segment == event.segment) {
                            binding.viewPager.setCurrentItem(index, true)
                            return@subscribe
                        }
                    }
                }
        )

        disposable.add(
            RxEventBus.toFlowable(ContentListDeepLinkTabTransitionEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (!isBinding || !isAdded) return@subscribe

                    // 自身のbottomタブではなかった場合はイベントを何もしない
                    if (event.bottomTabIndex != newsBottomTabIndex) return@subscribe

                    // When web view pages exist, the adapter is rebuilt and the jump is reserved
                    // for after the rebuild; otherwise the pager just moves to the found index.
                    val tabIndex = getTransitTabIndex(event.tabId)
                    if (tabIndex != null) {
                        if (adapter.getWebViewPageFragments().isNotEmpty()) {
                            reservedTransitionTabId = event.tabId
                            refreshTabs()
                        } else {
                            binding.viewPager.setCurrentItem(tabIndex, true)
                        }
                    } else {
                        // 遷移先のタブが設定にない場合は設定を更新し、遷移を予約する
                        AppConfigurationsManager.update()
                        // The reserved id is used when refreshTabs next runs, for example after a
                        // NewsSetting event or in onResume once the setting differs.
                        reservedTransitionTabId = event.tabId
                    }
                }
        )

        disposable.add(
            RxEventBus.toFlowable(NewsSetting::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only a setting that differs from the adapter's tabs, or a flagged
                    // recreation, triggers the message and the rebuild.
                    if (!isBinding || !isAdded) return@subscribe

                    if (isNewsTabSettingModified()) {
                        showSnackbar(ResourceUtils.getString(R.string.content_news_tab_updating_message))
                        refreshTabs()
                    }
                }
        )

        disposable.add(
            // 通知を受け取った際はタブの構築はせず設定のみ更新する
            RxEventBus.toFlowable(StartNotificationEvent::class.java).subscribe {
                // This handler has no observeOn, so it runs on whatever thread emits the event.
                AppConfigurationsManager.update()
            }
        )

        disposable.add(
            RxEventBus.toFlowable(FavoriteBrandChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // When shown, the tabs are rebuilt now; otherwise the rebuild waits until
                    // onResume sees the flag.
                    if (isBinding && isAdded) {
                        showSnackbar(ResourceUtils.getString(R.string.content_news_tab_updating_message))
                        refreshTabs()
                    } else {
                        // 裏で表示している場合に呼ばれた場合はタブをフルリフレッシュされる
                        shouldRecreateViews = true
                    }
                }
        )

        disposable.add(
            RxEventBus.toFlowable(AccountStatusChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isBinding && isAdded) {
                        refreshTabs()
                    } else {
                        // 裏で表示している場合に呼ばれた場合はタブをフルリフレッシュされる
                        shouldRecreateViews = true
                    }
                }
        )
    }

    private fun getTransitTabIndex(tabId: Int): Int? {
        val currentTabSetting = AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex)
        // Pairs each tab index with the id taken from its deeplinkUrl and returns the index of the
        // first pair with a matching id, or null. Example: tab ids [5, 9] with tabId 9 give 1.
        return currentTabSetting.mapIndexed{ index, tab -> Pair(index, ContentsListTabExt.getTabId(tab.deeplinkUrl)) }.find { it.second == tabId }?.first
    }

    private fun dispatchReservedTransition() {
        reservedTransitionTabId?.let { tabId ->
            getTransitTabIndex(tabId)?.let { tabIndex ->
                binding.viewPager.postDelayed({
                    binding.viewPager.setCurrentItem(tabIndex, true)
                }, 250)
            }
        }
    }

    private fun isNewsTabSettingModified(): Boolean {
        // Compares the adapter's tab list with the current setting by equality, so any change in
        // content counts as modified.
        return adapter.tabs != AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex) || shouldRecreateViews
    }

    private fun refreshTabs() {
        // Resets visibility and swiping that page stack handling may have turned off; the line
        // after the adapter swap then sets visibility again from the tab count.
        enableTabSwiping()
        // The old adapter's fragments are cleared before an adapter is built from the latest
        // setting.
        adapter.clearAllFragments()
        adapter = ContentListFragmentPagerAdapter(childFragmentManager, AppConfigurationsManager.getNewsTabSetting(newsBottomTabIndex))
        binding.viewPager.adapter = adapter
        binding.tabs.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE

        // Must run before reservedTransitionTabId is cleared, because it reads that id.
        dispatchReservedTransition()
        reservedTransitionTabId = null
        shouldRecreateViews = false
    }

    private fun observeViewPagerState() {
        // Only state 0, a page stack change, is handled; it is forwarded with the current page's
        // own canGoBack and hashCode.
        containerViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // ページスタックの変更
                0 -> {
                    val mgReWebViewViewInterface = getCurrentMGReWebViewViewInterface() ?: return@observe
                    onPageStackChanged(mgReWebViewViewInterface.canGoBack(), mgReWebViewViewInterface.hashCode())
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    override fun onPageStackChanged(canGoBack: Boolean, hashCode: Int) {
        val currentFragment = adapter.getFragment(binding.viewPager.currentItem)
        // A missing fragment yields 0, which fails the match below unless the caller also passed
        // 0.
        val currentFragmentHashCode = currentFragment?.hashCode() ?: 0

        // 現在表示中のフラグメントでなければ処理しない
        if (currentFragmentHashCode != hashCode) return

        // タブを表示させるかどうか
        val shouldShowTabs = !canGoBack

        // タブ表示非表示制御
        binding.tabs.visibility = if (adapter.count > 1 && shouldShowTabs) View.VISIBLE else View.GONE

        // An offset above 0.001 means a swipe is in progress; a page that can go back then keeps
        // its current swipe setting. For example, offset 0.4 with canGoBack true returns here with
        // swiping unchanged.
        val positionOffset = containerViewModel.positionOffset.value ?: 0F
        // タブをスワイプ可能にするかどうか
        if (!shouldShowTabs && positionOffset > 0.001F) return

        // タブのスワイプ可否制御
        binding.viewPager.swipeEnable = !canGoBack
    }

    private fun enableTabSwiping() {
        // タブをスワイプ可能にする
        binding.tabs.visibility = View.VISIBLE
        // Swiping is set without checking the tab count, so a single-tab pager is enabled as well.
        binding.viewPager.swipeEnable = true
    }
}
