/*
 * Declares the view and presenter sides of the coordinate search screen. The presenter reads and
 * writes StaffStartSearchState and receives API results as an ApiSingleReceiver. The view holds
 * the query and search definition, shows progress and search history, and receives API errors.
 */
package jp.tallevel.staffstart.ui.search.coordinates

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

object StaffStartSearchCoordinatesContract {
  interface View : ViewInterface<View, Presenter>, ApiErrorReceiver  {
    var queryParam: StaffStartCoordinatesQueryParam
    var coordinatesSearchDef: CoordinatesSearchParam?
    fun setupViews()
    fun showProgress(show: Boolean)
    fun showSearchHistory(list: List<StaffStartCoordinatesQueryParam>)
  }

  interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
    val search: StaffStartSearchState
    fun onStart()
    fun onViewCreated()
  }
}
