/*
 * BannerList wraps a list of Banner and parcels it as a count followed by each banner written
 * inline by Banner.writeToParcel, then read back in the same order with Banner.CREATOR.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import jp.tallevel.core.data.DataModel

data class BannerList(
        val banners: List<Banner>
) : DataModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<BannerList> {
        override fun createFromParcel(parcel: Parcel): BannerList {
            return BannerList(parcel.run {
                // The count bounds the loop, so an empty list writes 0 and reads back as an empty
                // list; each createFromParcel call consumes exactly one banner's fields.
                val size = readInt()
                val list = ArrayList<Banner>(size)
                for (i in 0 until size) {
                    list.add(Banner.CREATOR.createFromParcel(this))
                }
                list
            })
        }

        override fun newArray(size: Int): Array<BannerList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(banners.size)
            banners.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }
}
