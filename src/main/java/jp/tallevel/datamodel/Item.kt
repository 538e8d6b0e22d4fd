/*
 * Defines the fields shared by item summaries and item details. It also nests the small
 * Parcelize'd value types those fields use: category, price and label.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * 商品の共通項目（[ItemSummary], [ItemDetail]）
 */
interface Item {
    /**
     * The id is always present, while the item and JAN codes may be absent.
     */
    val id: Long
    val itemCode: String?
    val janCode: String?
    val categories: List<Category>
    val name: String
    /**
     * Price holds regular and sale values as strings exactly as received. No arithmetic or
     * formatting happens here, and a null sale means only the regular price applies.
     */
    val subText: String?
    val price: Price?
    val labels: List<Label>

    /**
     * 商品カテゴリ
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Category(val id: Long, val code: String?, val name: String) : DataModel, Parcelable

    /**
     * 価格（sale があればセール価格、regular は通常価格）
     */
    @Parcelize
    data class Price(
        val regular: String,
        val sale: String?,
        @Json(name = "tax_notation") val taxNotation: String?
    ) : DataModel, Parcelable

    /**
     * 商品ラベル
     */
    @Parcelize
    data class Label(val name: String) : DataModel, Parcelable
}
