/*
 * Turns an ordered list of tab types into pager pages, creating the matching list fragment for
 * each type and using the type's title as the page title. The caller fills tabItems through
 * addType before attaching the adapter, and positions follow insertion order. Only the visible
 * page is resumed.
 */
package jp.tallevel.coupon.kotlin.ui.container

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import jp.tallevel.coupon.domain.model.CouponTabType
import jp.tallevel.coupon.kotlin.ui.list.active.CouponActiveGridFragment
import jp.tallevel.coupon.kotlin.ui.list.favorite.CouponFavoriteListFragment
import jp.tallevel.coupon.kotlin.ui.list.inactive.CouponInactiveListFragment

class CouponTabContainerFragmentPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val tabItems: MutableList<CouponTabType> = mutableListOf()

    fun addType(type: CouponTabType) {
        tabItems.add(type)
    }

    override fun getCount(): Int {
        return tabItems.size
    }

    override fun getItem(i: Int): Fragment {
        val type = tabItems[i]
        return when (type) {
            CouponTabType.ACTIVE -> CouponActiveGridFragment.newInstance()
            CouponTabType.INACTIVE -> CouponInactiveListFragment.newInstance()
            CouponTabType.FAVOROITE -> CouponFavoriteListFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabItems[position].title
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        super.destroyItem(container, position, any)
        // After super detaches the fragment, removing it from its manager makes a later visit to
        // this position get a new fragment from getItem instead of reattaching the old one.
        // Positions outside the current count stay detached.
        if (position < count) { // remove the destroyed fragment from its manager
            val manager = (any as? Fragment)?.parentFragmentManager
            manager?.let { fm ->
                fm.beginTransaction().remove(any as Fragment).commitNowAllowingStateLoss()
            }
        }
    }
}
