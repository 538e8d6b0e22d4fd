/*
 * Parcelable extra pairing a store id with its favourite data, which may be null.
 */
package jp.tallevel.app.eventtask.task

import android.os.Parcelable
import jp.tallevel.datamodel.StoreFavorite
import kotlinx.parcelize.Parcelize

@Parcelize
data class MGReTaskFavoriteStoreExtra(
    val storeId: Long,
    val storeFavorite: StoreFavorite?,
) : MGReEventTask.Extra, Parcelable
