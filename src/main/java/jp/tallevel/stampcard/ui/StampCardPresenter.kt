/*
 * Loads the card with getStampCard or renewStampCard, keeps it in taskQueue and shows it, or shows
 * an empty state when the response has none. Scanned or linked codes go through onDetectQr to
 * postStamps or cancelStamps; a post result is handed to taskQueue and the first card is shown
 * with its new stamps. Each time the view reports the animation done, showNextPopup takes the next
 * popup, then the next card, then a held coupon. Every subscription joins compositeDisposable,
 * which onDestroy disposes.
 */
package jp.tallevel.stampcard.ui

import android.net.Uri
import android.os.Bundle
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StampCardApi
import jp.tallevel.api.repository.core.cancelStamps
import jp.tallevel.api.repository.core.postStamps
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.extensions.isHttp
import jp.tallevel.datamodel.stampcard.StampCard
import jp.tallevel.datamodel.stampcard.StampCardPopup
import jp.tallevel.datamodel.stampcard.StampCardPostResult
import jp.tallevel.datamodel.stampcard.StampCardResponse
import jp.tallevel.stampcard.ActionType
import jp.tallevel.stampcard.StampCardAnalyticsUtil
import jp.tallevel.stampcard.StampCardTaskQueue
import jp.tallevel.stampcard.StampCardUrlSchemeUtil
import jp.tallevel.stampcard.StampCardUrlSchemeUtil.DeeplinkType

/**
 * Presenter for the stamp card screen. The current card lives in StampCardTaskQueue, so a screen
 * opened again (e.g. by the QR-reader deep link) shows it without loading. A stamp result queues
 * its popups there; they are shown one by one after the new stamps have been animated.
 */
class StampCardPresenter(
    override val view: StampCardContract.View,
    private val service: StampCardApi = ApiServiceFactory.createServiceFor(StampCardApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val taskQueue: StampCardTaskQueue = StampCardTaskQueue.getInstance()
) : StampCardContract.Presenter {

    override var loading = false

    /**
     * The view itself receives API errors.
     */
    override val apiErrorReceiver: ApiErrorReceiver
        get() = view

    private val compositeDisposable = CompositeDisposable()

    /**
     * Kept and saved in the bundle, so a recreated screen shows the empty state again without
     * loading.
     */
    private var empty: StampCardContract.Empty? = null
    /** Set by the in-store check before a scan; sent with the stamp as check_in. */
    private var checkInState: Boolean? = null
    /** The popup on screen, whose link a tap opens. */
    private var currentPopup: StampCardPopup? = null
    /** A coupon popup that was closed; its coupon is offered once every popup has been shown. */
    private var rewardPopup: StampCardPopup? = null

    /**
     * Read through to taskQueue on every access; null before a load and after onTapClose.
     */
    private val stampCard: StampCard?
        get() = taskQueue.stampCard

    override fun onViewCreated() {
        view.setupViews()
        val card = stampCard
        val empty = empty
        // A held card comes first, then a saved empty state; only with neither is the card loaded.
        when {
            card != null -> view.setStampCard(card)
            empty != null -> view.setEmpty(empty)
            else -> load()
        }
    }

    override fun onDestroy() {
        // Cancels requests in flight so their callbacks no longer reach the view.
        compositeDisposable.dispose()
    }

    /**
     * The closed screen's card is dropped, so the next visit loads it again.
     */
    override fun onTapClose() {
        taskQueue.stampCard = null
        view.close()
    }

    override fun onTapRetry() {
        load()
    }

    override fun onTapHowToUse() {
        // Without a card this tap does nothing.
        stampCard?.let { view.showHowToUseDialog(it.userGuideText) }
    }

    override fun onTapAcceptExpire() {
        // Renewal answers like a load and goes through onDidLoad.
        stampCard?.let { renew(it.id) }
    }

    /**
     * False when there is no card.
     */
    override fun isGpsCheckEnabled() = stampCard?.qrReader?.gpsCheck == true

    override fun isStoredAvailableStampCard() = stampCard != null

    override fun onFailedDetectionInStoreMode() {
        stampCard?.let { view.showFailedDetectionInStoreModeDialog(it.qrReader.locationAlert) }
    }

    override fun onFailedLocationPermission() {
        stampCard?.let { view.showLocationPermissionRequirementDialog(it.qrReader.gpsAlert) }
    }

    override fun storeCheckInState(checkInState: Boolean) {
        this.checkInState = checkInState
    }

    override fun onClickQr() {
        view.scanQr()
    }

    /**
     * Only the plain launch link is done once the card is shown; the others still have work.
     */
    override fun isLaunchStampCardUrlSchemeOrNot(url: String) =
        StampCardUrlSchemeUtil.toDeeplinkType(url) == DeeplinkType.LAUNCH_STAMPCARD

    override fun onDetectedStampCardUrlScheme(targetUrlScheme: String?) {
        when (StampCardUrlSchemeUtil.toDeeplinkType(targetUrlScheme)) {
            // The link itself is passed as the detected string, flagged as a deep link; a null
            // link is ignored.
            DeeplinkType.POST_STAMP -> targetUrlScheme?.let { onDetectQr(it, true) }
            DeeplinkType.LAUNCH_QR_READER -> view.scanQr()
            else -> {}
        }
    }

    /**
     * The string is a bare token or a stamp card link with a token parameter; a link that also
     * has cancel=true revokes the stamp given for that token, after the card's cancel alert.
     */
    override fun onDetectQr(detectedString: String, isDeeplink: Boolean) {
        val card = stampCard ?: return
        val uri = Uri.parse(detectedString)
        // Opaque URIs are not queried, since getQueryParameter throws on them. A link with
        // ?token=T1 gives T1; a string without a token parameter is used whole as the token.
        val token = (if (uri.isHierarchical) uri.getQueryParameter(KEY_TOKEN) else null) ?: detectedString
        // A missing cancel parameter, or the value false or 0, means a plain stamp; any other
        // value goes to the cancel path.
        if (uri.isHierarchical && uri.getBooleanQueryParameter(KEY_CANCEL, false)) {
            view.showConfirmCancelStampAlert(card.cancelAlert) { cancelStamp(card, token) }
        } else {
            postStamp(card, token, isDeeplink)
        }
    }

    override fun onFinishAnimation() {
        showNextPopup()
    }

    override fun onTapPopupClose() {
        // Only a coupon popup is held, and a later coupon replaces an earlier one.
        currentPopup?.takeIf { it.incentiveType == StampCardPopup.IncentiveType.COUPON }?.let { rewardPopup = it }
        showNextPopup()
    }

    override fun onTapPopupLink() {
        val uri = currentPopup?.linkButton?.url
        // Following a link drops any held coupon, so its coupon alert is not offered later.
        rewardPopup = null
        if (uri != null) {
            if (uri.isHttp) view.openWebSite(uri) else view.openUriScheme(uri)
        }
        showNextPopup()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the empty state is saved; the card stays in taskQueue.
        empty?.let { outState.putParcelable(KEY_EMPTY, it) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        empty = savedInstanceState.getParcelable(KEY_EMPTY)
    }

    private fun load() {
        view.showProgress()
        service.getStampCard().subscribeWith { onDidLoad(it) }
    }

    private fun renew(id: Long) {
        view.showProgress()
        service.renewStampCard(id).subscribeWith { onDidLoad(it) }
    }

    private fun onDidLoad(response: StampCardResponse) {
        val card = response.stampCard
        // Stored even when null, so a card kept from before is dropped.
        taskQueue.stampCard = card
        if (card == null) {
            StampCardContract.Empty(response.blankHeading.orEmpty(), response.blankMessage.orEmpty()).let {
                empty = it
                view.setEmpty(it)
            }
            return
        }
        // Cleared so a later save does not bring the empty state back.
        empty = null
        view.setStampCard(card)
        // Accepting this dialog leads to onTapAcceptExpire and a renewal.
        if (card.stampExpired) view.showExpireDialog(card.stampExpiredText)
    }

    private fun Single<ApiResponse<StampCardResponse>>.subscribeWith(onSuccess: (StampCardResponse) -> Unit) {
        // The request runs on the io scheduler and the callbacks on the main thread.
        observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<StampCardResponse, ApiResponse<StampCardResponse>>(this@StampCardPresenter) {
                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    compositeDisposable.add(disposable)
                }

                override fun onRequestComplete() {
                    view.hideProgress()
                }

                override fun onRequestError(error: MGReError) {
                    // Any load failure shows the not-available dialog.
                    view.showNotAvailableDialog()
                }

                override fun onRequestSuccess(content: StampCardResponse) {
                    onSuccess(content)
                }
            })
    }

    private fun postStamp(card: StampCard, token: String, isDeeplink: Boolean) {
        // checkInState stays null unless storeCheckInState ran before the scan. The result is
        // stored in taskQueue, from which showNextPopup later takes its popups and cards.
        service.postStamps(card.id, token, checkInState, isDeeplink).subscribePost(ActionType.SCAN) { result ->
            taskQueue.setPostResult(result)
            result.stampCards.firstOrNull()?.stampCard?.let { next ->
                // Stamps the shown card did not have are animated; the popups follow the animation.
                val oldIds = card.takeIf { it.id == next.id }?.stamps.orEmpty().map { it.id }
                view.postStampCard(next, next.stamps.filter { it.id !in oldIds })
            }
        }
    }

    private fun cancelStamp(card: StampCard, token: String) {
        service.cancelStamps(card.id, token).subscribePost(ActionType.REVOKE) { result ->
            result.stampCards.firstOrNull()?.stampCard?.let {
                // A cancel replaces the card without animation or popups and is kept in taskQueue
                // like a loaded one.
                taskQueue.stampCard = it
                view.setStampCard(it)
            }
            view.showCompletedCancelStampAlert()
        }
    }

    private fun Single<ApiResponse<StampCardPostResult>>.subscribePost(actionType: ActionType, onSuccess: (StampCardPostResult) -> Unit) {
        // Progress is shown before subscribing and hidden in onRequestComplete.
        view.showProgress()
        observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<StampCardPostResult, ApiResponse<StampCardPostResult>>(this@StampCardPresenter) {
                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    compositeDisposable.add(disposable)
                }

                // A token the server refuses is not worth sending again, so no retry is offered.
                override fun onRetryAction(): RetryAction? = null

                override fun onRequestComplete() {
                    view.hideProgress()
                }

                override fun onRequestSuccess(content: StampCardPostResult) {
                    // The analytics event goes out before the result is applied.
                    StampCardAnalyticsUtil.sendGetStampEvent(actionType, content.stampCards)
                    onSuccess(content)
                }
            })
    }

    private fun showNextPopup() {
        val popup = taskQueue.dequeuePopup()
        // currentPopup follows the dequeued value, so it becomes null once the popups run out and
        // a link tap then opens nothing.
        currentPopup = popup
        if (popup != null) {
            view.showPopupDialog(popup)
            return
        }
        // The next card of the result comes with its own popups.
        val next = taskQueue.dequeueCard()
        if (next != null) {
            view.postStampCard(next.stampCard, emptyList())
            return
        }
        // The coupon is offered once: it is cleared and becomes currentPopup, so a link tap on its
        // alert opens its link.
        val reward = rewardPopup ?: return
        rewardPopup = null
        currentPopup = reward
        view.showGetCouponAlertDialog(reward)
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_CANCEL = "cancel"
        private const val KEY_EMPTY = "key_empty"
    }
}
