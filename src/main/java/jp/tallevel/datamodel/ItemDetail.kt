/*
 * ItemDetail holds an item's full detail. Moshi-generated adapters read it from JSON, and
 * hand-written parcel code sends it between Android components. writeToParcel writes every field
 * in a fixed order, and each CREATOR reads the fields back in that same order. Lists are stored as
 * a count followed by each element. Nullable nested objects are stored as a 0 or 1 flag, followed
 * by the object when the flag is 1. Spec, SpecItem and StoreLink use the same scheme, and
 * ItemDetail passes work to their writeToParcel and CREATOR. Adding or moving a field requires the
 * same change in both the writer and the reader.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.app.domain.model.MediaVieweeDataModel
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ItemDetail(
  override val id: Long,
  @Json(name = "item_code")
  override val itemCode: String?,
  @Json(name = "jan_code")
  override val janCode: String?,
  override val categories: List<Item.Category>,
  override val name: String,
  @Json(name = "sub_text")
  override val subText: String?,
  override val price: Item.Price?,
  override val labels: List<Item.Label>,
  override val media: List<Media>,
  val description: String?,
  val note: String?,
  @Json(name = "store_link")
  val storeLink: StoreLink?,
  val spec: Spec?
) : Item, DataModel, Parcelable, MediaVieweeDataModel {
  /**
   * A specification block: a required headline, an optional note and an ordered list of title and
   * value rows.
   */
  @JsonClass(generateAdapter = true)
  data class Spec(
    val headline: String,
    val note: String?,
    val list: List<SpecItem>
  ) : DataModel, Parcelable {
    @JsonClass(generateAdapter = true)
    data class SpecItem(
      val title: String,
      val value: String
    ) : DataModel, Parcelable {
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecItem> = object : Parcelable.Creator<SpecItem> {
          override fun createFromParcel(parcel: Parcel): SpecItem {
            // The !! throws if the parcel holds null here, which cannot happen because
            // writeToParcel writes the non-null title and value.
            val title: String = parcel.readString()!!
            val value: String = parcel.readString()!!
            return SpecItem(title, value)
          }

          override fun newArray(size: Int): Array<SpecItem?> {
            return arrayOfNulls(size)
          }
        }
      }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(headline)
      dest.writeString(note)
      // The count is written before the elements so that createFromParcel knows how many SpecItems
      // to read back.
      val list_size: Int = list.size
      dest.writeInt(list_size)
      for (listIndex in 0 until list_size) {
        list[listIndex].writeToParcel(dest, flags)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Spec> = object : Parcelable.Creator<Spec> {
        // Reads headline, note, count and then each SpecItem, matching writeToParcel. For example,
        // a two-row spec is read as two strings, the Int 2, then four strings.
        override fun createFromParcel(parcel: Parcel): Spec {
          val headline: String = parcel.readString()!!
          val note: String? = parcel.readString()
          val list_size: Int = parcel.readInt()
          // The MutableList initializer runs for indices 0 up to size minus 1 in order, so rows
          // come back in their original order.
          val list: MutableList<SpecItem> = MutableList<SpecItem>(list_size) {
            SpecItem.CREATOR.createFromParcel(parcel)
          }
          return Spec(headline, note, list)
        }

        override fun newArray(size: Int): Array<Spec?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  @JsonClass(generateAdapter = true)
  data class StoreLink(
    val text: String,
    val url: Uri
  ) : DataModel, Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Uri is itself Parcelable, so writeParcelable stores it together with its class name for
     * readParcelable to rebuild.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(text)
      dest.writeParcelable(url, flags)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<StoreLink> = object : Parcelable.Creator<StoreLink> {
        override fun createFromParcel(parcel: Parcel): StoreLink {
          val text: String = parcel.readString()!!
          // The class loader lets the parcel find the Uri class, and the !! requires that a Uri
          // was written, which the non-null url property ensures.
          val url: Uri = parcel.readParcelable<Uri>(StoreLink::class.java.classLoader)!!
          return StoreLink(text, url)
        }

        override fun newArray(size: Int): Array<StoreLink?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The field order here is the wire format read by CREATOR.createFromParcel below; id, strings
   * and list counts come first, then flagged optional objects.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(itemCode)
    dest.writeString(janCode)
    val categories_size: Int = categories.size
    dest.writeInt(categories_size)
    for (categoriesIndex in 0 until categories_size) {
      categories[categoriesIndex].writeToParcel(dest, flags)
    }
    dest.writeString(name)
    dest.writeString(subText)
    // A 0 marks a missing price and a 1 means an Item.Price follows. The reader treats any nonzero
    // value as present.
    if(price == null){
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      price.writeToParcel(dest, flags)
    }
    val labels_size: Int = labels.size
    dest.writeInt(labels_size)
    for (labelsIndex in 0 until labels_size) {
      labels[labelsIndex].writeToParcel(dest, flags)
    }
    val media_size: Int = media.size
    dest.writeInt(media_size)
    for (mediaIndex in 0 until media_size) {
      media[mediaIndex].writeToParcel(dest, flags)
    }
    dest.writeString(description)
    dest.writeString(note)
    if(storeLink == null){
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      storeLink.writeToParcel(dest, flags)
    }
    if(spec == null){
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      spec.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ItemDetail> = object : Parcelable.Creator<ItemDetail> {
      override fun createFromParcel(parcel: Parcel): ItemDetail {
        val id: Long = parcel.readLong()
        val item_code: String? = parcel.readString()
        val jan_code: String? = parcel.readString()
        val categories_size: Int = parcel.readInt()
        val categories: MutableList<Item.Category> = MutableList<Item.Category>(categories_size) {
          // parcelableCreator from kotlinx.parcelize fetches the type's CREATOR. Category, Price
          // and Label are read this way, while Media's CREATOR is called directly.
          parcelableCreator<Item.Category>().createFromParcel(parcel)
        }
        val name: String = parcel.readString()!!
        val sub_text: String? = parcel.readString()
        // For a null price only the Int 0 was written, so this reads 0 and goes on to the labels
        // count without consuming a Price.
        val price : Item.Price? = if (parcel.readInt() != 0) parcelableCreator<Item.Price>().createFromParcel(parcel) else null
        val labels_size: Int = parcel.readInt()
        val labels: MutableList<Item.Label> = MutableList<Item.Label>(labels_size) {
          parcelableCreator<Item.Label>().createFromParcel(parcel)
        }
        val media_size: Int = parcel.readInt()
        val media: MutableList<Media> = MutableList<Media>(media_size) {
          Media.CREATOR.createFromParcel(parcel)
        }
        val description: String? = parcel.readString()
        val note: String? = parcel.readString()

        // The storeLink flag is read before the spec flag because writeToParcel writes them in
        // that order.
        val storeLink = if (parcel.readInt() != 0)StoreLink.CREATOR.createFromParcel(parcel) else null
        val spec = if (parcel.readInt() != 0) Spec.CREATOR.createFromParcel(parcel) else null

        // The arguments are positional and must follow the constructor's parameter order; the
        // snake_case locals go into the camelCase parameters.
        return ItemDetail(id, item_code, jan_code, categories, name, sub_text, price, labels, media, description, note,
                storeLink, spec)
      }

      override fun newArray(size: Int): Array<ItemDetail?> {
        return arrayOfNulls(size)
      }
    }
  }
}
