/*
 * Represents a category tree whose children share the same type. Parcelize therefore writes and
 * reads the whole subtree along with the parent.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * 商品カテゴリ（一覧画面用）
 * @property url 設定されていればカテゴリの代わりに Web ページを開く
 */
@Parcelize
data class ItemCategory(
    val id: Long,
    val code: String?,
    val name: String,
    val url: Uri?,
    val image: Uri?,
    @Json(name = "child_categories") val childCategories: List<ItemCategory>
) : DataModel, Parcelable {

    /**
     * create(id) leaves the name empty and every other field null or empty, so only the id is
     * meaningful. Because equals compares every field, ItemCategory.create(5) is not equal to a
     * category with id 5 that came from the server.
     */
    companion object {
        /**
         * ID だけを持つカテゴリ（商品検索の条件用）
         */
        fun create(id: Long): ItemCategory = ItemCategory(id, null, "", null, null, emptyList())
    }
}
