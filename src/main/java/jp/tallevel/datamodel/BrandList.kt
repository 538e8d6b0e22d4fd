package jp.tallevel.datamodel

import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

/**
 * ブランド一覧（GET v1/brands）
 */
@JsonClass(generateAdapter = true)
data class BrandList(
    val selectRequired: Boolean,
    val brands: List<Brand>
) : DataModel
