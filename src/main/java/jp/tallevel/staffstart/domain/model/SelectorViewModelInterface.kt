/*
 * Shared contract for selectable, parcelable entries with default display and toggle.
 */
package jp.tallevel.staffstart.domain.model

import android.os.Parcelable

import jp.tallevel.core.data.DataModel

interface SelectorViewModelInterface : DataModel, Parcelable {

    var isSelected: Boolean

    fun display(): String {
        return name
    }

    val name: String

    /**
     * Flips the flag and returns its new value.
     */
    fun toggle(): Boolean {
        isSelected = !isSelected
        return isSelected
    }
}
