/*
 * Supplies one page fragment for each entry of tabs, titled with that entry's page setting name.
 * It records each fragment by position so that clearAllFragments can remove them all before the
 * adapter is replaced. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is
 * resumed.
 */
package jp.tallevel.staffstart.ui.list.container

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import jp.tallevel.staffstart.StaffStartPageTabInterface

class StaffStartListFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    val tabs: List<StaffStartPageTabInterface>
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Tracks fragments created or restored for each position, so clearAllFragments() can remove
     * them.
     */
    private val fragments = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        val fragment = tabs[position].createFragment()

        fragments.put(position, fragment)

        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Also records fragments the manager already held, which never pass through getItem, so
        // restored pages are cleared too.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].staffStartPageSetting.name
    }

    fun clearAllFragments() {
        for (i in 0 until fragments.size()) {
            val tag = fragments.keyAt(i)
            val fragment = fragments.valueAt(i)

            // Each removal commits at once and allows state loss, so it still runs after the state
            // has been saved; the map is emptied once the loop ends.
            val transaction = fragment.parentFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitNowAllowingStateLoss()
        }
        fragments.clear()
    }
}
