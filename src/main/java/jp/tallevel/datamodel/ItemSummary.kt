/*
 * An item's compact display data as an immutable value that implements Item and DataModel, can be
 * carried through Android Parcels via Parcelize, and reads JSON keys such as item_code and
 * sub_text via its Moshi name mappings.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * 簡易表示用の商品情報。
 **/
@Parcelize
@JsonClass(generateAdapter = true)
data class ItemSummary(
    override val id: Long,
    @Json(name = "item_code")
    override val itemCode: String?,
    @Json(name = "jan_code")
    override val janCode: String?,
    @Json(name = "external_link_url")
    val externalLinkUrl: String?,
    override val categories: List<Item.Category>,
    override val name: String,
    @Json(name = "sub_text")
    override val subText: String?,
    override val price: Item.Price?,
    override val labels: List<Item.Label>,
    val thumbnail: Uri?
) : Item, DataModel, Parcelable {
  companion object {
    /**
     * Builds a placeholder that holds only the id. For example, create(42) has id 42, an empty
     * name, empty categories and labels, and null codes, link, subText and price. The thumbnail is
     * Uri.EMPTY, not null.
     */
    fun create(itemId: Long): ItemSummary {
      return ItemSummary(
          id = itemId,
          itemCode = null,
          janCode = null,
          externalLinkUrl = null,
          categories = emptyList(),
          name = "",
          subText = null,
          price = null,
          labels = emptyList(),
          thumbnail = Uri.EMPTY
      )
    }
  }
}
