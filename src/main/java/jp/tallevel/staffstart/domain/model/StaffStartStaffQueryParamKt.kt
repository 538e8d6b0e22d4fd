/*
 * Extension properties turn a query's brands, height bounds and genders into display text built
 * from string resources.
 */
package jp.tallevel.staffstart.domain.model

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils

val StaffStartStaffQueryParam.brandString: String?
    get() {
        // Null for a missing or empty list; otherwise the names are joined by the default ", "
        // separator.
        return if (this.brands.isNullOrEmpty()) {
            null
        } else {
            brands.joinToString { it.name }
        }
    }

val StaffStartStaffQueryParam.heightString: String
    get() {
        // A missing bound shows a no-bound label instead of a number; e.g. min 150 and max null
        // gives 150, the unit, the range label, then the no-upper-bound text.
        val minText = minHeight?.let {
            it.toString() + ResourceUtils.getString(R.string.staffstart_search_height_unit)
        } ?: ResourceUtils.getString(R.string.staffstart_search_height_no_lower_bound)
        val maxText = maxHeight?.let {
            it.toString() + ResourceUtils.getString(R.string.staffstart_search_height_unit)
        } ?: ResourceUtils.getString(R.string.staffstart_search_height_no_upper_bound)
        return minText + ResourceUtils.getString(R.string.staffstart_search_height_range_label) + maxText
    }

/**
 * Like brandString, null when the list is null or empty.
 */
val StaffStartStaffQueryParam.genderString
    get() = genderType?.let { types ->
        if (types.isEmpty()) {
            null
        } else {
            types.joinToString {
                it.name
            }
        }
    }
