/*
 * Parcelable extra carrying two FavoriteStore lists, one of unfavourite stores and one of
 * favourite stores.
 */
package jp.tallevel.app.eventtask.task

import android.os.Parcelable
import jp.tallevel.datamodel.FavoriteStore
import kotlinx.parcelize.Parcelize

@Parcelize
data class MGReTaskMultipleUnfavoriteStoresExtra(
    val unfavoriteStores: List<FavoriteStore>,
    val favoriteStores: List<FavoriteStore>,
) : MGReEventTask.Extra, Parcelable
