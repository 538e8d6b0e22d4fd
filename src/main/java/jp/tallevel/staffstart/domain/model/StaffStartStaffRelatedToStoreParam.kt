/*
 * Parcelable, JSON-serializable staff query identified by a single store ID.
 */
package jp.tallevel.staffstart.domain.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StaffStartStaffRelatedToStoreParam(
    val storeId: String
) : StaffStartStaffQueryInterface
