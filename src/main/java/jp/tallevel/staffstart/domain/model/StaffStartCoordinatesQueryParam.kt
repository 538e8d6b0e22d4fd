package jp.tallevel.staffstart.domain.model

import com.squareup.moshi.JsonClass
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Brands
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Categories.CategoryItem
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Gender
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.SortType
import jp.tallevel.datamodel.staffstart.Tag
import kotlinx.parcelize.Parcelize

/**
 * コーディネート検索クエリ（検索条件・検索履歴として保存される）
 * @property type コーディネート一覧の種類（null は all）
 * @property category 選択した親カテゴリ。childCategories が子カテゴリの選択（空なら「すべて」）
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StaffStartCoordinatesQueryParam(
    val type: String? = null,
    val sortType: SortType? = null,
    val brands: List<Brands.BrandItem>? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val genderType: List<Gender.GenderItem>? = null,
    val category: CategoryItem? = null,
    val tags: List<Tag>? = null,
    val keyword: String? = null,
    val productCode: String? = null,
    val isOneshot: Boolean? = null
) : StaffStartCoordinatesQueryInterface {

    /** 「すべて」を選択した親カテゴリ（parent_categories[]） */
    val parentCategories: List<CategoryItem>?
        get() = category?.takeIf { it.isSelectAll }?.let { listOf(it) }

    /** 選択した子カテゴリ（categories[]） */
    val childCategories: List<CategoryItem>?
        get() = category?.takeUnless { it.isSelectAll }?.childCategories
}
