package jp.tallevel.stampcard.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.RetryAction
import jp.tallevel.core.databinding.FragmentStampcardBinding
import jp.tallevel.core.manager.InStoreDetectionManager
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.image.MGReImageLoaderInterface
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.permission.PermissionUtil
import jp.tallevel.core.toolkit.scan.ScanActivity
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.stampcard.Stamp
import jp.tallevel.datamodel.stampcard.StampCard
import jp.tallevel.datamodel.stampcard.StampCardPopup
import jp.tallevel.datamodel.utils.InStoreDataModel
import jp.tallevel.stampcard.ui.popup.StampCardPopupDialog
import jp.tallevel.stampcard.ui.popup.StampCardPopupGetCouponDialog
import jp.tallevel.stampcard.ui.popup.StampCardPopupParentInterface
import jp.tallevel.stampcard.ui.popup.StampCardPopupUsageDialog
import jp.tallevel.util.setOnDebounceClickListener

/**
 * Screen for one stamp card: it shows the card grid and dialogs, starts QR scanning, and before
 * scanning or acting on a deep link it checks location permission and nearby-store detection.
 * Decisions go to the presenter, which calls back through the View methods.
 */
class StampCardFragment : FragmentBase<StampCardContract.View, StampCardContract.Presenter, FragmentStampcardBinding>(), StampCardContract.View, StampCardContainerInterface, StampCardPopupParentInterface, StampCardAdapter.AnimationEventListener {

    /**
     * The layout that FragmentBase inflates into the binding.
     */
    override val viewResourceId: Int
        get() = R.layout.fragment_stampcard

    /**
     * Every string lookup here goes through this field except the offline snackbar text in
     * checkInStoreModeOrNot, which calls ResourceUtils directly.
     */
    var resourceUtils: ResourceUtils = ResourceUtils

    /**
     * The presenter receives this fragment as its view, so its callbacks land on the override
     * methods below.
     */
    override fun createPresenter(): StampCardContract.Presenter {
        return StampCardPresenter(this)
    }

    /**
     * Assigned only in setupViews, so setStampCard and postStampCard must not run before
     * setupViews has created it.
     */
    private lateinit var adapter: StampCardAdapter

    /**
     * launcher for qr scan
     */
    private val activityResultForScan: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult?.resultCode == Activity.RESULT_OK) {
                // The presenter is called only when the scan returned RESULT_OK, an Intent and a
                // non-null result string, and always with false as the second argument.
                activityResult.data?.let { intent ->
                    ScanActivity.getResultStringFromIntent(intent)?.let { presenter.onDetectQr(it, false) }
                }
            }
        }


    /**
     * special status for stampcard
     */
    private var isProcessQrLaunch = false
    /**
     * Cleared by openStampCardUrlSchemeIfNeeded once the link is dispatched, and by
     * showLocationPermissionRequirementDialog, which also removes the argument so it is not read
     * again.
     */
    private var isLaunchedByDeeplink = false    // true while a url scheme argument is pending

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored state reaches the presenter before onViewCreated, so the presenter starts from
        // the saved values.
        savedInstanceState?.let { presenter.onRestoreInstanceState(it) }
        presenter.onViewCreated()

        // A null, empty or whitespace-only argument leaves the flag false, so no deep link is
        // handled.
        isLaunchedByDeeplink = !getUrlScheme(arguments).isNullOrBlank()
    }

    override fun onStart() {
        super.onStart()
        // The permission check runs only once the presenter reports a usable stored card. When
        // permission is already granted, this is also where a pending deep link is opened.
        if (presenter.isStoredAvailableStampCard()){
            showLocationPermissionDialogIfNeeded()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes its state into the bundle before the base class saves it.
        presenter.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Disposing first cancels in-store lookups still pending, so their callbacks do not reach
        // the presenter after it is destroyed.
        disposable.dispose()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onTapHowToUseLabel() {
        presenter.onTapHowToUse()
    }

    override fun onTapBackButton() {
        presenter.onTapClose()
    }

    override fun setupViews() {
        // A restored view already holds its adapter and listeners, so nothing is set up a second
        // time.
        if (isViewRestored) {
            return
        }
        adapter = StampCardAdapter(requireContext(), animationEventListener = this)
        binding.recyclerView.let {
            // Stamps are laid out three per row.
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.setHasFixedSize(true)
            it.adapter = adapter
            // With no item animator, rebinding a stamp shows no default change animation; only the
            // adapter's own animation events play.
            it.itemAnimator = null
        }
        binding.qrScanButton.setOnDebounceClickListener {
            // Blocks a second tap while a scan launch is in progress. The flag is cleared in
            // scanQr, in both outcomes of checkInStoreModeOrNot, or right below when a permission
            // request starts.
            if (isProcessQrLaunch) return@setOnDebounceClickListener
            isProcessQrLaunch = true

            if (presenter.isGpsCheckEnabled()) {
                // True means the system permission prompt was launched, so scanning stops here;
                // the user must tap again after answering it.
                if (showLocationPermissionDialogIfNeeded()) {
                    isProcessQrLaunch = false
                    return@setOnDebounceClickListener
                } else{
                    // The scan opens only if a nearby store is detected; any other result goes to
                    // the presenter as a failed in-store detection.
                    checkInStoreModeOrNot(object : DetectedInStoreModeCallBack{
                        override fun onSuccess(inStoreDataModel: InStoreDataModel) {
                            presenter.onClickQr()

                        }

                        override fun onFailure(throwable: Throwable) {
                            presenter.onFailedDetectionInStoreMode()
                        }
                    }){
                        // The retry is offered only through the offline snackbar. onError has
                        // already cleared isProcessQrLaunch, so the repeated click is not blocked
                        // by the guard.
                        binding.qrScanButton.performClick()
                    }
                }
            } else{
                // With the GPS check disabled, the presenter is asked to scan directly, with no
                // permission or store check.
                presenter.onClickQr()
            }
        }
        // Starts in the loading state; setStampCard or setEmpty later swaps it for the card or the
        // empty message.
        binding.progressLayout.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.container.visibility = View.GONE
    }

    /**
     * detection in store mode
     */
    interface DetectedInStoreModeCallBack{
        /**
         * Called only when a nearest store was found; no store and most errors reach onFailure, a
         * missing store with a bare Throwable.
         */
        fun onSuccess(inStoreDataModel: InStoreDataModel)
        fun onFailure(throwable: Throwable)
    }

    /**
     *  stamp card load
     */
    override fun setStampCard(stampCard: StampCard) {
        // The screen view is reported with the card id as its extra value, so each card is tracked
        // apart.
        setScreen(ScreenView(resourceUtils.getString(R.string.ea_stampcard), null, stampCard.id.toString()))
        binding.stampcard = stampCard
        // The background work is skipped if the fragment has no context.
        context?.let {
            if (stampCard.backgroundImage != null) {
                binding.stampcardBackground.visibility = View.VISIBLE
                // The image loads asynchronously and both outcomes apply the background color, so
                // the canvas gets its color whether or not the image arrives.
                MGReImageLoader.load(requireContext(), stampCard.backgroundImage)
                    .addListener(object : MGReImageLoaderInterface.Callback{
                        override fun onSuccess() {
                            setBackgroundColor(stampCard)
                        }

                        override fun onFailure() {
                            setBackgroundColor(stampCard)
                        }
                    })
                    .intoAsync(binding.stampcardBackground)
            } else {
                // With no image, the background view is hidden and the color is applied at once.
                binding.stampcardBackground.visibility = View.GONE
                setBackgroundColor(stampCard)
            }
        }
        adapter.setStampCard(stampCard)

        (activity as? StampCardHeaderInterface)?.showHowToLabel()

        // The area shows if either text is non-blank; for example, an empty usableEndText with a
        // card number shows the area and the number but hides the expiry line.
        binding.stampcardInfoArea.visibility = (!stampCard.usableEndText.isNullOrBlank() || !stampCard.cardNumberText.isNullOrBlank()).let { if (it) View.VISIBLE else View.GONE }
        binding.expirationDateMessage.text = stampCard.usableEndText
        binding.expirationDateMessage.visibility = (!stampCard.usableEndText.isNullOrBlank()).let { if (it) View.VISIBLE else View.GONE }
        binding.cardNumber.text = stampCard.cardNumberText
        binding.cardNumber.visibility = (!stampCard.cardNumberText.isNullOrBlank()).let { if (it) View.VISIBLE else View.GONE }

        // Only one of progress, empty and content is visible at a time.
        binding.progressLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.GONE
        binding.container.visibility = View.VISIBLE

        // Same permission step as onStart, so a deep link can be handled as soon as the card is on
        // screen.
        if (presenter.isStoredAvailableStampCard()){
            showLocationPermissionDialogIfNeeded()
        }
    }

    /**
     * background color setting
     */
    private fun setBackgroundColor(card: StampCard) {
        // Color.parseColor throws for a string it cannot parse; the failure is only logged and the
        // canvas keeps its current color.
        runCatching {
            val color = Color.parseColor(card.backgroundColor)
            binding.stampcardCanvas.setBackgroundColor(color)
        }.exceptionOrNull()?.let {
            MGReLogger.w(it)
        }
    }

    /**
     * Shown when there is no card; the how-to label in the header is hidden to match.
     */
    override fun setEmpty(empty: StampCardContract.Empty) {
        (activity as? StampCardHeaderInterface)?.hideHowToLabel()

        binding.emptyHeading.text = empty.heading
        binding.emptyMessage.text = empty.message

        binding.progressLayout.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    override fun postStampCard(stampCard: StampCard, newStamps: List<Stamp>) {
        // The card is bound in full first, so the adapter already holds it when the new stamps
        // arrive for their animation.
        setStampCard(stampCard)
        adapter.setNewStamps(stampCard, newStamps)
    }

    override fun scrollToPosition(position: Int) {
        binding.recyclerView.post {
            // position indexes the RecyclerView's attached child views, not adapter positions; an
            // index outside 0 until childCount does nothing.
            if (position >= 0 && position < binding.recyclerView.childCount) {
                // Posting waits for layout, so the children and their coordinates exist before
                // they are read.
                val targetViewTop = binding.recyclerView.getChildAt(position).y
                val targetViewBottom = binding.recyclerView.getChildAt(position).bottom
                val viewTop = binding.nestedScrollView.scrollY
                val viewBottom = viewTop + binding.nestedScrollView.height

                // Scrolls only when the child lies fully outside the window from scrollY to
                // scrollY plus height, then centres it: a top of 900 with a height of 600 scrolls
                // to 600.
                if (targetViewBottom < viewTop || targetViewTop > viewBottom) {
                    // To focus completely if target item is not visible.
                    binding.nestedScrollView.smoothScrollTo(0, (targetViewTop - binding.nestedScrollView.height / 2).toInt())
                }
            }
        }
    }

    /**
     * progress control
     */
    override fun showProgress() {
        // Posted so the change runs on the view's thread after pending layout; the host activity's
        // own progress indicator is toggled too when it supports it.
        binding.progressLayout.post {
            binding.progressLayout.visibility = View.VISIBLE
            (activity as? CommonViewFeatureInterface)?.showProgress(true)
        }
    }

    override fun hideProgress() {
        binding.progressLayout.post {
            binding.progressLayout.visibility = View.GONE
            (activity as? CommonViewFeatureInterface)?.showProgress(false)
        }
    }

    override fun showHowToUseDialog(usage: String) {
        // Every dialog method here starts with this check: if the fragment is detached or the
        // manager is destroyed, it logs a warning and shows nothing.
        if (parentFragmentManager.isDestroyed || !isAdded) {
            MGReLogger.w("parentFragment not available")
            return
        }
        StampCardPopupUsageDialog.create(usage).apply {
            isCancelable = false
            show(this@StampCardFragment.parentFragmentManager, tag)
        }
    }

    override fun showNotAvailableDialog() {
        if (parentFragmentManager.isDestroyed || !isAdded) {
            MGReLogger.w("parentFragment not available")
            return
        }
        // Retry asks the presenter to load again and close asks it to close. The dialog cannot be
        // cancelled, so one of the two is always chosen.
        AlertDialogFragment.newInstance(null, resourceUtils.getString(R.string.stampcard_not_available_message), resourceUtils.getString(R.string.stampcard_retry_button), resourceUtils.getString(R.string.stampcard_close_button), object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                presenter.onTapRetry()
            }

            override fun onNegativeButtonClick() {
                presenter.onTapClose()
            }
        }).apply {
            isCancelable = false
            showDialog(this@StampCardFragment.parentFragmentManager, tag)
        }
    }

    override fun showPopupDialog(popup: StampCardPopup) {
        if (parentFragmentManager.isDestroyed || !isAdded) {
            MGReLogger.w("parentFragment not available")
            return
        }
        StampCardPopupDialog.create(popup).apply {
            isCancelable = false
            show(this@StampCardFragment.parentFragmentManager)
        }
    }

    override fun showGetCouponAlertDialog(popup: StampCardPopup) {
        if (parentFragmentManager.isDestroyed || !isAdded) {
            MGReLogger.w("parentFragment not available")
            return
        }
        StampCardPopupGetCouponDialog.create(popup).apply {
            isCancelable = false
            show(this@StampCardFragment.parentFragmentManager)
        }
    }

    override fun showExpireDialog(message: String?) {
        if (parentFragmentManager.isDestroyed || !isAdded) {
            MGReLogger.w("parentFragment not available")
            return
        }
        // Only an OK button is passed, so onNegativeButtonClick is left empty.
        AlertDialogFragment.newInstance(resourceUtils.getString(R.string.stampcard_expire_dialog_title), message, resourceUtils.getString(R.string.stampcard_expire_dialog_ok_button), null, object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                presenter.onTapAcceptExpire()
            }

            override fun onNegativeButtonClick() {
            }
        }).apply {
            isCancelable = false
            showDialog(this@StampCardFragment.parentFragmentManager, tag)
        }
    }

    override fun showAlertWithFinish(message: String?) {
        if (parentFragmentManager.isDestroyed || !isAdded) {
            MGReLogger.w("parentFragment not available")
            return
        }
        // Confirming this alert is handled the same way as the close button: the presenter's
        // onTapClose.
        AlertDialogFragment.newInstance(null, message, resourceUtils.getString(R.string.stampcard_expire_dialog_ok_button), null, object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                presenter.onTapClose()
            }

            override fun onNegativeButtonClick() {
            }
        }).apply {
            isCancelable = false
            showDialog(this@StampCardFragment.parentFragmentManager, tag)
        }
    }

    override fun openUriScheme(uri: Uri) {
        openUrlScheme(uri)
    }

    override fun onItemStartAnimation(position: Int) {
    }

    override fun onItemFinishAnimation(position: Int) {
    }

    override fun onStartAnimation() {
    }

    /**
     * Of the adapter's four animation events, only the end of the whole animation is passed to the
     * presenter.
     */
    override fun onFinishAnimation() {
        presenter.onFinishAnimation()
    }

    override fun requestToScrollPosition(position: Int) {
        // The adapter's scroll requests reuse scrollToPosition, including its attached-children
        // range check.
        scrollToPosition(position)
    }

    override fun scanQr() {
        // Cleared before launching, so the button works again once the scanner returns; the result
        // arrives in activityResultForScan.
        isProcessQrLaunch = false

        val title = resourceUtils.getString(R.string.stampcard_qr_scan_screen_title)
        val description = resourceUtils.getString(R.string.stampcard_qr_scan_screen_description)
        val intent = ScanActivity.createQrIntent(requireContext(), description, 0, false, title)
        activityResultForScan.launch(intent)
    }

    override fun close() {
        // Closes the whole host activity, not just this fragment.
        activity?.finish()
    }

    override fun onTapPopupClose() {
        presenter.onTapPopupClose()
    }

    override fun onTapPopupLink() {
        presenter.onTapPopupLink()
    }

    /**
     * ローケーション許可処理
     */

    /**
     * launcher for location permission
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                // When denied, the presenter decides what to show;
                // showLocationPermissionRequirementDialog is the view method for that case.
                presenter.onFailedLocationPermission()
            } else { // 許可がされている場合のみに進める
                val manager = InStoreDetectionManager()
                // Location data is refreshed only after permission is granted, and any pending
                // deep link is handled next.
                manager.renewDataForAnalytics(requireActivity(), true)
                openStampCardUrlSchemeIfNeeded()
            }
        }

    /**
     * Returns true only when the system prompt was launched. In the other two cases it opens a
     * pending deep link right away and returns false, so callers may go on.
     */
    override fun showLocationPermissionDialogIfNeeded(): Boolean{
        if (!presenter.isGpsCheckEnabled()) {
            openStampCardUrlSchemeIfNeeded()
            return false
        }
        return if (isGrantedFineLocationPermission()) {
            openStampCardUrlSchemeIfNeeded()
            false
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            true
        }
    }

    override fun showFailedDetectionInStoreModeDialog(alertInfo : StampCard.StampCardAlertInfo) {
        showDialogWithStampCardInfo(
            alertInfo = alertInfo
        )
    }

    private fun isGrantedFineLocationPermission(): Boolean{
        // From API 31 (S) the fine-location check is used; older versions use the general location
        // check.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionUtil.isFineLocationServiceEnabled()
        } else {
            PermissionUtil.isLocationServiceEnabled()
        }
    }

    private fun showDialogWithStampCardInfo(alertInfo: StampCard.StampCardAlertInfo, action: (() -> Unit)? = null, close: (() -> Unit)? = null) {
        // These dialogs go to the child fragment manager, unlike the methods above, which use the
        // parent's.
        if (!isAdded || childFragmentManager.isDestroyed) return
        val fragment = AlertDialogFragment.newInstance(
            title = alertInfo.heading,
            message = alertInfo.message,
            positiveButton = alertInfo.action,
            negativeButton = alertInfo.close
        )
        fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                // invoke() returns Unit, which is never null, so dismiss runs only when no action
                // was given.
                action?.invoke() ?: fragment.dismiss()
            }

            override fun onNegativeButtonClick() {
                close?.invoke() ?: fragment.dismiss()
            }
        })
        // Not cancelable, so the user must choose one of the two buttons.
        fragment.isCancelable = false
        fragment.show(childFragmentManager, null)
    }

    /**
     * 店内モードにいるかどうかを判定チェック
     */
    private val disposable = CompositeDisposable()
    /**
     * Asks for the nearest store, saves the check-in result in the presenter and reports through
     * callBack. Both branches clear isProcessQrLaunch, and the subscription joins disposable so
     * onDestroy can cancel it.
     */
    private fun checkInStoreModeOrNot(callBack : DetectedInStoreModeCallBack, retryAction: (() -> Unit)? = null){

        InStoreDetectionManager().getNearestInStoreSingle(requireActivity()).subscribeBy(
            onError = {
                presenter.storeCheckInState(false)
                if (!MGReBaseApplication.getInstance().isOnline) {
                    // A Retry button appears only when a retry lambda is passed; without one the
                    // snackbar has no action.
                    val action = retryAction?.let { RetryAction { it() } }
                    // When offline, only the snackbar is shown and callBack gets no call.
                    showSnackbar(ResourceUtils.getString(R.string.cannot_get_longitude_and_latitude), action)
                } else {
                    callBack.onFailure(it)
                }
                isProcessQrLaunch = false
            },

            onSuccess = {
                if (it.detectedNearestStore != null){
                    presenter.storeCheckInState(true)
                    callBack.onSuccess(it)
                } else{
                    presenter.storeCheckInState(false)
                    // Finding no store counts as failure, with a Throwable that has no message.
                    callBack.onFailure(Throwable())
                }
                isProcessQrLaunch = false
            }
        ).addTo(disposable)
    }

    override fun showLocationPermissionRequirementDialog(alertInfo: StampCard.StampCardAlertInfo){
        if (!isAdded) return
        // Drops the pending deep link, so denying permission does not retry it later.
        isLaunchedByDeeplink = false
        arguments?.remove(KEY_URL_SCHEME)
        // The positive button opens this app's system details page, where the permission can be
        // granted.
        showDialogWithStampCardInfo(action = {
            val activity = requireActivity()
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}")))
        },alertInfo = alertInfo)
    }

    private fun openStampCardUrlSchemeIfNeeded(){
        if (isLaunchedByDeeplink){
            // The argument is read fresh each time, and a missing one stops here.
            val urlScheme = getUrlScheme(arguments) ?: return
            // If the presenter accepts the link here, nothing is dispatched and the flag stays
            // set, so a later call checks again.
            if (!presenter.isLaunchStampCardUrlSchemeOrNot(urlScheme)) {
                if (presenter.isGpsCheckEnabled()) {
                    // The link is dispatched only after a nearby store is detected; the argument
                    // is read again when the result arrives.
                    checkInStoreModeOrNot(object : DetectedInStoreModeCallBack{
                        override fun onSuccess(inStoreDataModel: InStoreDataModel) {
                            presenter.onDetectedStampCardUrlScheme(getUrlScheme(arguments))
                        }

                        override fun onFailure(throwable: Throwable) {
                            presenter.onFailedDetectionInStoreMode()
                        }

                    })
                } else{
                    presenter.onDetectedStampCardUrlScheme(getUrlScheme(arguments))
                }
                // Cleared as soon as dispatch starts, before any async detection ends, so a second
                // call does not start another lookup.
                isLaunchedByDeeplink = false
            }
        }
    }

    override fun showConfirmCancelStampAlert(alertInfo: StampCard.StampCardAlertInfo,action: () -> Unit) {
        // Only the confirm button runs the action; the other button just dismisses.
        showDialogWithStampCardInfo(alertInfo, action = action)
    }

    override fun showCompletedCancelStampAlert() {
        // A plain alert from the base class, with no callback.
        showAlert(resourceUtils.getString(R.string.stampcard_completed_cancel_stamp_text))
    }

    companion object {

        /**
         * The one argument key; newInstance writes it and getUrlScheme reads it.
         */
        private const val KEY_URL_SCHEME = "key_url_scheme"

        private fun getUrlScheme(bundle: Bundle?): String? {
            return bundle?.getString(KEY_URL_SCHEME)
        }

        /**
         * A null urlScheme is stored as null, which turns off deep-link handling in onViewCreated.
         */
        fun newInstance( urlScheme: String?): StampCardFragment {
            val fragment = StampCardFragment()
            val bundle = Bundle()
            bundle.putString(KEY_URL_SCHEME, urlScheme)
            fragment.arguments = bundle
            return fragment
        }
    }
}
