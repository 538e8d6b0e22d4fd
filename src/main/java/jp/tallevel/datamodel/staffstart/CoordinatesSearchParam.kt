/*
 * Describes the search-screen definition for coordinates. Each section is nullable and carries a
 * title, plus either a list of choices or a numeric range. Only the selectable choice types are
 * Parcelable, and they are hand-written. Each choice overrides toString to return its query value,
 * which replaces the data-class toString in logs and string templates as well. Each Parcelable
 * reads its fields back in the order it wrote them.
 */
package jp.tallevel.datamodel.staffstart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

/**
 * コーディネート検索の条件定義（GET v1/staff_start/coordinates/search_params）
 * 各項目の title は検索画面の見出し、list は選択肢。
 * 選択肢はクエリにそのまま渡されるので toString() が送信値（ID・値・コード）を返す。
 */
@JsonClass(generateAdapter = true)
data class CoordinatesSearchParam(
    val brands: Brands?,
    val height: Height?,
    val gender: Gender?,
    val categories: Categories?,
    val topTag: TopTag?,
    val productCode: ProductCode?,
    val keyword: Keyword?
) : DataModel {

    data class Brands(val title: String, val list: List<BrandItem>) : DataModel {

        data class BrandItem(val id: Long, val name: String) : DataModel, Parcelable {
            /**
             * Returns only the id as a decimal string, so id 12 gives "12" and the name is
             * dropped.
             */
            override fun toString(): String = id.toString()
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
                dest.writeString(name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<BrandItem> {
                    // Reads the id and then the name, matching the write order. The !! holds
                    // because name is always written non-null.
                    override fun createFromParcel(source: Parcel) = BrandItem(source.readLong(), source.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<BrandItem?>(size)
                }
            }
        }
    }

    /**
     * Gives a range with integer bounds and no list of choices. Nothing here checks that minHeight
     * is at most maxHeight.
     */
    @JsonClass(generateAdapter = true)
    data class Height(
        val title: String,
        val minHeight: Int,
        val maxHeight: Int
    ) : DataModel

    data class Gender(val title: String, val list: List<GenderItem>) : DataModel {

        data class GenderItem(val name: String, val value: String) : DataModel, Parcelable {
            /**
             * Returns the value field, so GenderItem(name, "female") is sent as "female" and the
             * display name is left out.
             */
            override fun toString(): String = value
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
                dest.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GenderItem> {
                    // Reads the name and then the value, the same order writeToParcel uses.
                    override fun createFromParcel(source: Parcel) = GenderItem(source.readString()!!, source.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<GenderItem?>(size)
                }
            }
        }
    }

    data class Categories(val title: String, val list: List<CategoryItem>) : DataModel {

        /**
         * カテゴリ。選択条件としては、子カテゴリを1つも指定しないとき「すべて」を表す
         */
        data class CategoryItem(
            val name: String,
            val code: String,
            @Json(name = "child_categories") val childCategories: List<CategoryItem>
        ) : DataModel, Parcelable {

            /**
             * Returns true for any item whose childCategories is empty, which includes a leaf
             * category with no subcategories.
             */
            val isSelectAll: Boolean
                get() = childCategories.isEmpty()

            /**
             * Only the code is sent, and the name and children are left out.
             */
            override fun toString(): String = code
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
                dest.writeString(code)
                // writeTypedList writes each child through that child's own writeToParcel, so a
                // nested tree of any depth is written recursively.
                dest.writeTypedList(childCategories)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CategoryItem> = object : Parcelable.Creator<CategoryItem> {
                    // createTypedArrayList(this) reads the children with this same creator, which
                    // mirrors the recursive writeTypedList and rebuilds the tree.
                    override fun createFromParcel(source: Parcel) =
                        CategoryItem(source.readString()!!, source.readString()!!, source.createTypedArrayList(this)!!)

                    override fun newArray(size: Int) = arrayOfNulls<CategoryItem?>(size)
                }
            }
        }
    }

    /**
     * Lists top tags as Tag values.
     */
    data class TopTag(val title: String, val list: List<Tag>) : DataModel

    /**
     * Has only a title, which suggests a free-input field with no fixed choices.
     */
    data class ProductCode(val title: String) : DataModel

    data class Keyword(val title: String) : DataModel

    /**
     * 並び順（送信値は小文字）
     */
    enum class SortType {
        @Json(name = "newer") NEWER,
        @Json(name = "popular") POPULAR;

        override fun toString(): String = name.lowercase()
    }

    /**
     * 性別（送信値は小文字）
     */
    enum class GenderType {
        @Json(name = "male") MALE,
        @Json(name = "female") FEMALE;

        /**
         * Lowercases the constant name in the same way, so FEMALE gives "female" in both queries
         * and JSON.
         */
        override fun toString(): String = name.lowercase()
    }
}
