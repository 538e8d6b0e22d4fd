/*
 * convert wraps each store unselected, and edit mode flips the selection with toggle. Parceling
 * writes the store followed by the flag as an int, so the selection survives recreation.
 */
package jp.tallevel.store.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.FavoriteStore

/**
 * A favourite store row with its selection for removal in edit mode; toggle() flips it locally.
 */
data class FavoriteStoreViewModel(val favoriteStore: FavoriteStore, var isSelected: Boolean = false) : DataModel, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteStoreViewModel> = object : Parcelable.Creator<FavoriteStoreViewModel> {
            // Read order matches writeToParcel: the store first, then the selection int.
            override fun createFromParcel(parcel: Parcel) =
                FavoriteStoreViewModel(FavoriteStore.CREATOR.createFromParcel(parcel), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<FavoriteStoreViewModel?> = arrayOfNulls(size)
        }

        fun convert(stores: List<FavoriteStore>): List<FavoriteStoreViewModel> = stores.map { FavoriteStoreViewModel(it) }
    }

    /**
     * Returns the new value, so a caller can act on it without reading isSelected again.
     */
    fun toggle(): Boolean {
        isSelected = !isSelected
        return isSelected
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        favoriteStore.writeToParcel(out, flags)
        // 1 for selected, 0 otherwise; createFromParcel reads any non-zero value as selected.
        out.writeInt(if (isSelected) 1 else 0)
    }
}
