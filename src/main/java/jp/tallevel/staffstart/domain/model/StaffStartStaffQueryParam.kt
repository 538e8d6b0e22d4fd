package jp.tallevel.staffstart.domain.model

import com.squareup.moshi.JsonClass
import jp.tallevel.datamodel.staffstart.StaffSearchParam
import kotlinx.parcelize.Parcelize

/**
 * スタッフ検索クエリ
 * @property type スタッフ一覧の種類（null は all）
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StaffStartStaffQueryParam(
    val type: String? = null,
    val sortType: StaffSearchParam.SortType? = null,
    val brands: List<StaffSearchParam.Brands.BrandItem>? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val genderType: List<StaffSearchParam.Gender.GenderItem>? = null,
    val isOneshot: Boolean? = null
) : StaffStartStaffQueryInterface
