/*
 * Checks that every layout listed by the core and app data-binding mappers inflates through
 * DataBindingUtil under the app theme, and that every public View field of the resulting binding
 * is non-null. Each mapper's layout keys and ids are read by reflection from its
 * InnerLayoutIdLookup.sKeys map, and the two maps are merged. Failures are collected per layout
 * rather than stopping at the first one, so the final assertion lists every broken layout.
 */
package jp.tallevel.core.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout both mappers list inflates through DataBindingUtil into its Impl, with all views found. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Suppress("UNCHECKED_CAST")
    private fun layoutsOf(mapper: String): Map<String, Int> {
        // sKeys is static, so get(null) reads it without an instance, and setting isAccessible
        // lets the read succeed even if the field is not public.
        val lookup = Class.forName("$mapper\$InnerLayoutIdLookup").getDeclaredField("sKeys")
        lookup.isAccessible = true
        return lookup.get(null) as Map<String, Int>
    }

    @Test
    fun everyBindingLayoutInflatesWithItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(jp.tallevel.core.R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // When both maps hold the same key, map plus map keeps the right-hand entry, so a tag
        // listed by both mappers counts only once toward the 205.
        val layouts = layoutsOf("jp.tallevel.core.DataBinderMapperImpl") + layoutsOf("jp.tallevel.app.DataBinderMapperImpl")
        assertEquals(205, layouts.size)
        val broken = layouts.mapNotNull { (tag, id) ->
            runCatching {
                // Each layout gets a fresh FrameLayout to resolve its layout params, and
                // attachToParent is false, so views from earlier layouts never pile up in one
                // parent.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(activity), false)
                assertNotNull(tag, binding)
                // The walk climbs from the generated class through its superclasses and stops
                // before ViewDataBinding, so fields declared on the abstract binding and on its
                // Impl are both checked.
                generateSequence<Class<*>>(binding.javaClass) { it.superclass }
                    .takeWhile { it != ViewDataBinding::class.java }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { View::class.java.isAssignableFrom(it.type) && java.lang.reflect.Modifier.isPublic(it.modifiers) }
                    .forEach { assertNotNull("$tag.${it.name}", it.get(binding)) }
            }.exceptionOrNull()?.let { "$tag: $it" }
        }
        assertEquals(emptyList<String>(), broken)
    }
}
