/*
 * Declares the view and presenter contract for the stamp card screen. The presenter takes
 * lifecycle events, QR detection, taps and saved state, and receives API results through
 * ApiSingleReceiver. It drives the view through show, set and scroll calls. Each interface names
 * the other as a type parameter of its core base, so each side is typed to its counterpart.
 */
package jp.tallevel.stampcard.ui

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.stampcard.Stamp
import jp.tallevel.datamodel.stampcard.StampCard
import jp.tallevel.datamodel.stampcard.StampCardPopup
import kotlinx.parcelize.Parcelize

object StampCardContract {
  interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
    fun setupViews()
    fun postStampCard(stampCard: StampCard, newStamps: List<Stamp>)
    fun close()
    fun setEmpty(empty: Empty)
    fun setStampCard(stampCard: StampCard)
    fun clearScreenView()
    fun showNotAvailableDialog()
    fun showFailedDetectionInStoreModeDialog(alertInfo: StampCard.StampCardAlertInfo)
    fun showLocationPermissionDialogIfNeeded(): Boolean
    fun showLocationPermissionRequirementDialog(alertInfo: StampCard.StampCardAlertInfo)
    fun showExpireDialog(message: String?)
    fun showGetCouponAlertDialog(popup: StampCardPopup)
    fun showHowToUseDialog(usage: String)
    fun showPopupDialog(popup: StampCardPopup)
    fun showProgress()
    fun hideProgress()
    fun showAlertWithFinish(message: String?)
    fun scrollToPosition(position: Int)
    fun showCompletedCancelStampAlert()
    /**
     * The caller hands over a callback together with the alert info, so the view gets the code
     * tied to this alert instead of calling a named presenter method.
     */
    fun showConfirmCancelStampAlert(alertInfo: StampCard.StampCardAlertInfo, action: () -> Unit)
    fun openUriScheme(uri: Uri)
    fun openWebSite(uri: Uri)
    fun scanQr()
  }

  interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
    fun onViewCreated()
    fun onDetectQr(detectedString: String, isDeeplink: Boolean)
    fun onDestroy()
    fun onTapClose()
    fun onTapAcceptExpire()
    fun onTapHowToUse()
    fun isGpsCheckEnabled(): Boolean
    fun onFailedDetectionInStoreMode()
    fun onFailedLocationPermission()
    fun isLaunchStampCardUrlSchemeOrNot(url: String): Boolean
    fun onDetectedStampCardUrlScheme(targetUrlScheme: String?)
    fun isStoredAvailableStampCard(): Boolean
    /**
     * Both calls work on a Bundle, so any state the presenter keeps across recreation must be
     * storable there, as the Parcelable Empty is.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle)
    fun onSaveInstanceState(outState: Bundle)
    fun onClickQr()
    fun onTapRetry()
    fun onTapPopupClose()
    fun onTapPopupLink()
    fun storeCheckInState(checkInState: Boolean)
    fun onFinishAnimation()
  }

  @Parcelize
  data class Empty(val heading: String, val message: String) : Parcelable

}
