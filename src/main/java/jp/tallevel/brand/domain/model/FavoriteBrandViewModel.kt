/*
 * Wraps a Brand with a mutable selection flag so a list of brands can be shown and toggled, and
 * carries both through a Parcel. convert seeds each flag from the brand's favorited value.
 * writeToParcel writes the brand first and then the flag as an int, and CREATOR reads them back in
 * that same order.
 */
package jp.tallevel.brand.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.Brand

data class FavoriteBrandViewModel(val favoriteBrand: Brand, var isSelected: Boolean): DataModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteBrandViewModel> = object : Parcelable.Creator<FavoriteBrandViewModel> {
            override fun createFromParcel(parcel: Parcel): FavoriteBrandViewModel {
                // The read order must match writeToParcel. Any nonzero int read for the flag
                // counts as true.
                return FavoriteBrandViewModel(
                    Brand.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FavoriteBrandViewModel?> {
                return arrayOfNulls(size)
            }
        }

        // Brand -> FavoriteBrandViewModel
        fun convert(brands: List<Brand>): List<FavoriteBrandViewModel> = brands.map {
            FavoriteBrandViewModel(it, it.favorited)
        }
    }

    /**
     * Flips the flag and returns the new value, so callers can act on the result without reading
     * isSelected again.
     */
    fun toggle(): Boolean {
        isSelected = !isSelected
        return isSelected
    }

    // Parcelable
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        favoriteBrand.writeToParcel(out, flags)
        out.writeInt(if (isSelected) 1 else 0)
    }
}
