/*
 * Activity base that creates one fragment and places it in the container view named by the
 * subclass. Injection runs only on a fresh create. After recreation with saved state, the fragment
 * manager restores the existing fragment, so createFragment is not called again.
 */
package jp.tallevel.core.ui.kotlin

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class FragmentContainerActivity<B : ViewDataBinding> : ActivityBase<B>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            injectFragment()
        }
    }

    protected abstract val containerViewResourceId: Int

    protected abstract fun createFragment(): Fragment

    private fun injectFragment() {
        val fragment = createFragment()
        supportFragmentManager.beginTransaction()
                .replace(containerViewResourceId, fragment)
                .commit()
    }
}
