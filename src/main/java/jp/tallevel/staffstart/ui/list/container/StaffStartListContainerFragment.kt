/*
 * Hosts a tab strip and a ViewPager whose pages come from
 * appConfigurationsManager.staffStartTabSetting, wrapped in a StaffStartListFragmentPagerAdapter.
 * The adapter is built in onViewCreated. refreshTabs rebuilds it whenever its tab list no longer
 * equals the configured one, which is checked on resume and on each StaffStartEvent. Once the tabs
 * are settled, dispatchReservedTransition scrolls to the tab type held by StaffStartModule. Event
 * subscriptions are made in onCreate, kept in one CompositeDisposable and disposed in onDestroy.
 */
package jp.tallevel.staffstart.ui.list.container

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.app.event.StartNotificationEvent
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartContainerBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.ViewDataBindingFragment
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.staffstart.StaffStartModule
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

class StaffStartListContainerFragment : ViewDataBindingFragment<FragmentStaffstartContainerBinding>(),
    StaffStartListContainerInterface {

    private lateinit var adapter: StaffStartListFragmentPagerAdapter
    private val disposable = CompositeDisposable()

    /**
     * When true, isStaffStartTabSettingModified reports a change even if the tab lists are equal;
     * refreshTabs sets it back to false.
     */
    private var shouldRecreateViews = false
    var appConfigurationsManager: AppConfigurationsManager = AppConfigurationsManager
    var staffStartSearchState: StaffStartSearchState = StaffStartSearchState.getInstance()

    override val viewResourceId: Int = R.layout.fragment_staffstart_container

    private val appBarLayout: AppBarLayout get() = container.rootView.findViewById(R.id.appBarLayout)
    private val toolbar: Toolbar get() = container.rootView.findViewById(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        staffStartSearchState.updateIfNeeded()

        subscribeEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored view keeps the adapter it already had, so no new adapter is attached.
        if (isViewRestored) {
            return
        }

        val staffStartTabSetting = appConfigurationsManager.staffStartTabSetting
        adapter = StaffStartListFragmentPagerAdapter(childFragmentManager, staffStartTabSetting)
        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    override fun onResume() {
        super.onResume()
        // Sets the tab strip visibility for the current adapter before the check below;
        // refreshTabs does this again for its new adapter.
        setupCustomTabBehavior()

        // Either way the pager scrolls to the reserved tab once, because refreshTabs calls
        // dispatchReservedTransition itself.
        if (isStaffStartTabSettingModified()) {
            refreshTabs()
        } else {
            dispatchReservedTransition()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().invalidateOptionsMenu()
    }

    override fun onDestroy() {
        // Ends both event subscriptions so their handlers stop acting on this fragment once it is
        // destroyed.
        disposable.dispose()
        super.onDestroy()
    }

    override fun moveToStaffTab() {
        val index = adapter.tabs.indexOfFirst {
            it.staffStartPageSetting.type == StaffStartSetting.TabType.STAFF
        }
        // With no STAFF tab, the current page is left as it is.
        if (index >= 0) {
            binding.viewPager.currentItem = index
        }

    }

    // Returns the 1-based position of the tab, or -1 if it is absent
    override fun getTabIndex(tabType: StaffStartSetting.TabType): Int {
        adapter.tabs.forEachIndexed { index, tab ->
            if (tab.staffStartPageSetting.type == tabType) {
                return index + 1
            }
        }
        return -1
    }

    override fun getTabTitle(tabType: StaffStartSetting.TabType): String {
        // Unlike the other members, this handles a call made before the adapter exists by
        // returning an empty string; it also returns an empty string when no tab has the type.
        if (!::adapter.isInitialized) {
            MGReLogger.w("adapter not initialized")
            return ""
        }
        val tab = adapter.tabs.find {
            it.staffStartPageSetting.type == tabType
        }

        return tab?.staffStartPageSetting?.name ?: ""
    }

    private fun setupCustomTabBehavior() {
        // With one tab or none, the strip is hidden because there is nothing to switch to.
        binding.tabs.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
        container.invalidate()
    }

    private fun subscribeEvent() {
        disposable.add(
            RxEventBus.toFlowable(StaffStartEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (isStaffStartTabSettingModified()) {
                        staffStartSearchState.resetSearchState()
                        if (isBinding && isAdded && event is StaffStartEvent.SettingChanges) {
                            showSnackbar(ResourceUtils.getString(R.string.staffstart_tab_updating_message))
                            refreshTabs()
                        }
                    }

                    // A refresh request jumps to the reserved tab only while the fragment is
                    // resumed; otherwise onResume does it later.
                    if (isResumed && event is StaffStartEvent.StaffStartListRefreshRequestEvent) {
                        dispatchReservedTransition()
                    }
                })

        disposable.add(
            RxEventBus.toFlowable(StartNotificationEvent::class.java)
                .subscribe {
                    appConfigurationsManager.update()
                }
        )

    }

    private fun getTransitTabIndex(tabType: StaffStartSetting.TabType): Int? {
        // Searches the configured list rather than adapter.tabs and returns a 0-based index, or
        // null when the type is absent.
        return appConfigurationsManager.staffStartTabSetting.indexOfFirst {
            it.staffStartPageSetting.type == tabType
        }.takeIf { it >= 0 }
    }

    private fun dispatchReservedTransition() {
        // Does nothing when the module has no reserved tab type.
        val tabType = StaffStartModule.get().tabType ?: return
        (getTransitTabIndex(tabType))?.let { index ->
            binding.viewPager.setCurrentItem(index, true)
        }
    }

    private fun isStaffStartTabSettingModified(): Boolean {
        // List inequality compares elements pairwise, so a reordered, added, removed or changed
        // tab counts as modified.
        return adapter.tabs != appConfigurationsManager.staffStartTabSetting
                || shouldRecreateViews
    }

    private fun refreshTabs() {
        // The old fragments are removed first because FragmentPagerAdapter reuses any fragment it
        // finds by tag for a position; without this, the new adapter would show the old pages.
        adapter.clearAllFragments()
        adapter = StaffStartListFragmentPagerAdapter(
            childFragmentManager,
            appConfigurationsManager.staffStartTabSetting
        )
        binding.viewPager.adapter = adapter
        setupCustomTabBehavior()
        dispatchReservedTransition()
        shouldRecreateViews = false
    }

    companion object {
        fun newInstance(): StaffStartListContainerFragment {
            return StaffStartListContainerFragment()
        }
    }
}
