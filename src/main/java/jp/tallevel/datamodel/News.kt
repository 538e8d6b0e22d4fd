/*
 * Describes a news content item. JSON goes through the generated adapter. The Parcelable part is
 * hand-written, and describeContents and writeToParcel override members that MediaVieweeDataModel
 * declares. Fifteen values are written with writeValues and read back in the same order into the
 * constructor. The nested Category is Parcelize'd and is written through writeValue as a
 * Parcelable.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.tallevel.app.domain.model.MediaVieweeDataModel
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * ニュース（コンテンツ）
 */
@JsonClass(generateAdapter = true)
data class News(
    val id: Long,
    val title: String?,
    val brand: Brand?,
    val description: String?,
    val viewType: ViewType,
    val url: Uri?,
    val linkLabel: String?,
    val publishedAt: Date,
    val isNew: Boolean,
    override val media: List<Media>,
    val category: Category?,
    val pictureCardStyle: PictureCardStyle?,
    val externalContent: ExternalContent?,
    val itemHeadline: String,
    val items: List<ItemSummary>
) : MediaVieweeDataModel {

    /**
     * ニュースのカテゴリ
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Category(val id: Long, val icon: Uri?, val name: String) : DataModel, Parcelable

    override fun describeContents(): Int = 0

    /**
     * Writes the values in constructor order. A new property must be added here and must get a
     * readValueAs at the same index in createFromParcel. If the two lists differ in order, a value
     * lands in the wrong parameter.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeValues(
        id, title, brand, description, viewType, url, linkLabel, publishedAt, isNew, media,
        category, pictureCardStyle, externalContent, itemHeadline, items
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<News> {
            override fun createFromParcel(source: Parcel): News {
                // The class loader lets readValue resolve nested Parcelables such as Brand,
                // Category and Uri.
                val l = News::class.java.classLoader
                // Makes fifteen reads. Each one takes its type from the constructor parameter at
                // the same position.
                return News(
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<News?>(size)
        }
    }
}
