/*
 * Provides one-line pass-throughs from resource ids to values, all resolved against the
 * application's Resources.
 */
package jp.tallevel.core.toolkit.str

import android.content.res.Resources
import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import jp.tallevel.core.MGReBaseApplication

/**
 * Resolves resources through the application context, so it can be used where no Context is at
 * hand. Must not be used before Application.onCreate has run.
 */
object ResourceUtils {

    /**
     * Looked up on every call instead of being cached in the object.
     */
    private val resources: Resources
        get() = MGReBaseApplication.appContext.resources

    fun getString(@StringRes resId: Int): String = resources.getString(resId)

    /**
     * The vararg is spread back into getString, which formats with the current locale; for
     * example, a "%1$d items" string with 3 gives "3 items".
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        resources.getString(resId, *formatArgs)

    fun getStringArray(@ArrayRes resId: Int): Array<String> = resources.getStringArray(resId)

    /**
     * Goes through ContextCompat so the colour is resolved against the application theme.
     */
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(MGReBaseApplication.appContext, resId)

    fun getBoolean(@BoolRes resId: Int): Boolean = resources.getBoolean(resId)

    fun getInteger(@IntegerRes resId: Int): Int = resources.getInteger(resId)

    /**
     * Converts the dimension to whole pixels by rounding and gives at least 1 px for a non-zero
     * size; for example, 10.4 px becomes 10.
     */
    fun getDimensionPixelSize(@DimenRes resId: Int): Int = resources.getDimensionPixelSize(resId)
}
