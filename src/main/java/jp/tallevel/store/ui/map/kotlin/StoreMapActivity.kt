/*
 * Hosts StoreMapFragment in the container of FragmentContainerActivity and adds, in code, a drawer
 * on the right holding StoreAreaListFragment. The title comes from the intent or from a default
 * string. The fragment opens and closes the drawer through openDrawer, closeDrawer and
 * isDrawerOpen.
 */
package jp.tallevel.store.ui.map.kotlin

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStoreMapBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.store.ui.search.StoreAreaListFragment

/**
 * Store map with the list of stores; the prefecture list opens in a drawer from the right.
 */
class StoreMapActivity : FragmentContainerActivity<ActivityStoreMapBinding>() {

    override val viewResourceId: Int = R.layout.activity_store_map

    override val containerViewResourceId: Int = R.id.container

    override fun setupViews() {
        // A null extra, as createIntent(null) gives, falls back to the default title.
        binding.toolbar.title = intent.getStringExtra(KEY_TITLE) ?: ResourceUtils.getString(R.string.store_map_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The panel is built in code with the id store_map_drawer and takes four fifths of the
        // screen width: a 1080 px screen gives 864 px, at full height on the end side.
        binding.mainDrawer.addView(FrameLayout(this).apply {
            id = R.id.store_map_drawer
            setBackgroundColor(Color.WHITE)
        }, DrawerLayout.LayoutParams(resources.displayMetrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT, GravityCompat.END))
        // After recreation the fragment manager already restores the area list into the panel, so
        // a new one is added only when none is found.
        if (supportFragmentManager.findFragmentById(R.id.store_map_drawer) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.store_map_drawer, StoreAreaListFragment()).commit()
        }
    }

    override fun createFragment(): Fragment = StoreMapFragment()

    val isDrawerOpen: Boolean
        get() = binding.mainDrawer.isDrawerOpen(GravityCompat.END)

    fun openDrawer() = binding.mainDrawer.openDrawer(GravityCompat.END)

    fun closeDrawer() = binding.mainDrawer.closeDrawer(GravityCompat.END)

    override fun onBackPressed() {
        // Back closes an open drawer first; only with the drawer shut does it leave the screen.
        if (isDrawerOpen) closeDrawer() else super.onBackPressed()
    }

    companion object {
        private const val KEY_TITLE = "key_title"

        /**
         * The attribute becomes the toolbar title.
         */
        fun createIntent(attribute: String?): Intent =
            Intent(MGReBaseApplication.appContext, StoreMapActivity::class.java).putExtra(KEY_TITLE, attribute)
    }
}
