/*
 * Pager adapter that creates one fragment per tab and titles each page from the tab's settings. It
 * keeps a position-indexed SparseArray of the fragments it has seen. The container uses that cache
 * to look up a page, collect web view pages, or remove every cached fragment at once.
 */
package jp.tallevel.contents.ui.container

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import jp.tallevel.contents.ContentListTabInterface
import jp.tallevel.contents.ui.webview.ContentWebViewPageFragment

class ContentListFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    val tabs: List<ContentListTabInterface>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private val fragments = SparseArray<Fragment>()

  override fun getItem(position: Int): Fragment {
    // Fragments are cached by position here and in instantiateItem, so the cache holds pages the
    // pager has created or restored.
    val fragment = tabs[position].createFragment()
    fragments.put(position, fragment)
    return fragment
  }

  /**
   * After a restore, the base class can return an existing fragment from the FragmentManager
   * without calling getItem. Caching here also records those fragments.
   */
  override fun instantiateItem(container: ViewGroup, position: Int): Any =
      super.instantiateItem(container, position).also { fragments.put(position, it as Fragment) }

  override fun getCount(): Int = tabs.size

  override fun getPageTitle(position: Int): CharSequence? =
      tabs[position].newsPageSetting.title

  fun clearAllFragments() {
    for (i in 0 until fragments.size()) {
      val key = fragments.keyAt(i)
      val fragment = fragments[key]
      // Each fragment is removed through its own parent manager and committed at once. State loss
      // is allowed so this still runs after the state has been saved.
      fragment.parentFragmentManager.run {
        beginTransaction()
            .apply {
              remove(fragment)
              commitNowAllowingStateLoss()
            }
      }
    }
    // The cache is emptied only after the loop, because removing entries while iterating would
    // shift the indices passed to keyAt.
    fragments.clear()
  }

  /**
   * Returns null for a position the pager has not created yet, or after clearAllFragments.
   */
  fun getFragment(position: Int): Fragment? = fragments[position]

  fun getWebViewPageFragments(): List<Fragment> =
      (0 until fragments.size()).map { fragments.valueAt(it) }.filterIsInstance<ContentWebViewPageFragment>()
}
