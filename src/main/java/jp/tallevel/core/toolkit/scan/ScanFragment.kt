/*
 * Hosts a camera barcode scanner. It checks the camera permission, builds a Play Services
 * BarcodeDetector for the configured formats, starts a back-camera CameraSource preview, and
 * forwards detections, view-finder taps and shutter clicks to a ScanPresenter. The presenter
 * drives the view back through the ScanContract.View overrides here, such as openCamera,
 * showMessage, setShutterButtonEnable and finishWithBarcodeDetected. All settings travel in the
 * arguments Bundle that newInstance writes and the companion getters read. initDetector must run
 * before openCamera, because the CameraSource is built around the lateinit barcodeDetector.
 */
package jp.tallevel.core.toolkit.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentScanBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase

class ScanFragment : FragmentBase<ScanContract.View, ScanContract.Presenter, FragmentScanBinding>(),
  ScanContract.View {

  /**
   * Stays null until the first non-empty detection frame supplies its metadata size. onDestroyView
   * clears it, so it is captured again afterwards.
   */
  private var _frameSize: ScanContract.FrameSize? = null

  override val frameSize: ScanContract.FrameSize?
    get() = _frameSize

  /**
   * Is null before setupViews runs and again after onDestroyView.
   */
  override val viewFinderAttr: ScanContract.ViewFinderAttr?
    get() = _viewFinderAttr

  private var _viewFinderAttr: ScanContract.ViewFinderAttr? = null

  /**
   * Only initDetector assigns this. openCamera and finishWithBarcodeDetected read it, so calling
   * either one first throws UninitializedPropertyAccessException.
   */
  override lateinit var barcodeDetector: Detector<Barcode>

  private var snackbar: Snackbar? = null

  /**
   * On API 23 (M) or lower this gives 500 ms. Above that it gives 333 ms, because 1000 / 3 uses
   * integer division.
   */
  override val barcodeExpiredInterval: Long
    get() {
      return when {
        // 低スペック端末ではシャッターボタンの有効時間を長く設定
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.M -> INTERVAL_MILLIS_LOW_SPEC
        else -> INTERVAL_MILLIS_HIGH_SPEC
      }
    }

  // 最初だけpermission確認
  private var checkAtFirstTime = true

  /**
   * Read once, on first access in initDetector. Falls back to LIST_ALL when the arguments or the
   * key are missing.
   */
  private val scanTypes by lazy { getScanTypes(arguments) }

  /**
   * Used only for the shutter disable timer. removeCallbacksAndMessages(null) therefore cancels
   * every pending disable.
   */
  private val myHandler = Handler(Looper.getMainLooper())

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    presenter.onViewCreated()
  }

  override fun onResume() {
    super.onResume()
    presenter.onResume()
  }

  /**
   * The presenter is notified before the superclass pause runs.
   */
  override fun onPause() {
    presenter.onPause()
    super.onPause()
  }

  /**
   * The cached values are dropped so that a recreated view recomputes them in setupViews and on
   * the next detection.
   */
  override fun onDestroyView() {
    snackbar = null
    _frameSize = null
    _viewFinderAttr = null
    super.onDestroyView()
  }

  /**
   * Only the camera request code is handled here. An empty grantResults, as from a cancelled
   * request, makes any() false, so the call falls through to super.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<out String>, grantResults: IntArray
  ) {
    when (requestCode) {
      PERMISSION_CAMERA_ID -> {
        val denied = grantResults.any {
          it != PackageManager.PERMISSION_GRANTED
        }
        if (denied) {
          // With no activity, the method returns without calling super.
          val activity = activity ?: return
          // If the rationale can still be shown, the host activity simply finishes. Otherwise the
          // dialog offers the app settings screen.
          if (shouldShowRequestPermissionRationale(PERMISSION)) {
            activity.finish()
          } else {
            showCameraPermissionErrorDialog(activity)
          }
          return
        }
      }
      else -> {
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  /**
   * The caller code and tap-to-detect flag come from the arguments, with defaults 99999 and false.
   */
  override fun createPresenter() =
    ScanPresenter(
      view = this, callerCode = getCallerCode(arguments), detectOnTap = isDetectOnTap(arguments))

  override fun setupViews() {
    // An optional override is applied first, then the values are read back from the view. The
    // published attributes therefore always match the view, including its own defaults when no
    // override was given.
    getViewFinderAttr(arguments)?.let {
      binding.viewFinder.apply {
        setFrameWidthRatio(it.widthRatio)
        setFrameHeightFactor(it.heightFactor)
      }
    }
    _viewFinderAttr = ScanContract.ViewFinderAttr(
      widthRatio = binding.viewFinder.frameWidthRatio,
      heightFactor = binding.viewFinder.frameHeightFactor
    )

    // Only ACTION_DOWN is forwarded, with coordinates relative to the view finder and its size.
    // Returning false leaves the touch unconsumed.
    binding.viewFinder.setOnTouchListener { v, event ->
      if (event.action == MotionEvent.ACTION_DOWN) {
        presenter.onTap(
          tapX = event.x.toInt(), tapY = event.y.toInt(), width = v.width, height = v.height
        )
      }
      false
    }

    binding.shutter.setOnClickListener { presenter.onTapShutter() }
    binding.shutter.setOnClickListener { presenter.onTapShutter() }
    // The shutter starts disabled and becomes enabled only through setShutterButtonEnable.
    binding.shutter.isEnabled = false

    getDescription(arguments)?.let {
      binding.message.text = it
    }

    // Posting waits for layout so that frameRect exists; if it is still null nothing changes. The
    // frame's top edge becomes topViewFinder's top margin, and a bias of 0 pins it to the top.
    binding.viewFinder.post {
      val viewRect = binding.viewFinder.frameRect ?: return@post
      val topMargin = viewRect.top
      val params = binding.topViewFinder.layoutParams as ConstraintLayout.LayoutParams
      params.verticalBias = 0F
      params.topMargin = topMargin
      binding.message.requestLayout()
    }
  }

  override fun initDetector() {
    // Guards requireContext, which throws when the fragment is not attached.
    if (!isAdded) {
      return
    }
    val types = scanTypes
    // If ALL_FORMATS appears anywhere in the list, the full LIST_ALL is used. Otherwise the list
    // is passed on unchanged.
    val formats = if (types.contains(ScanBarcodeType.ALL_FORMATS)) {
      ScanBarcodeType.LIST_ALL
    } else {
      types
    }
    barcodeDetector =
      BarcodeDetector.Builder(requireContext()).setBarcodeFormats(ScanBarcodeTypeConverter.toFirebaseBarcodeFormatInt(formats)).build()
    barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
      override fun release() = Unit

      override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
        if (!isAdded) {
          return
        }
        // Null detections or an empty set produce no presenter call.
        val barcodes = detections?.detectedItems ?: return
        if (barcodes.size() == 0) {
          return
        }
        // The frame size is taken from the first frame with results only; later frames reuse it.
        var frameSize = _frameSize
        if (frameSize == null) {
          frameSize = detections.frameMetadata.let { ScanContract.FrameSize(it.width, it.height) }
          _frameSize = frameSize
        }
        val result = mutableListOf<Barcode>()

        // The SparseArray is copied into a list in index order.
        for (i in 0 until barcodes.size()) {
          val value = barcodes.valueAt(i)
          result.add(value)
        }
        presenter.onBarcodeDetected(result)
      }
    })
  }

  override fun openCamera() {
    if (!isAdded) {
      return
    }
    // The first call always asks for the permission. Later calls ask only while a rationale is due
    // and otherwise show the settings dialog. Either way this call returns without starting the
    // camera.
    if (ContextCompat.checkSelfPermission(requireActivity(), PERMISSION) != PackageManager.PERMISSION_GRANTED) {
      if (shouldShowRequestPermissionRationale(PERMISSION) || checkAtFirstTime) {
        checkAtFirstTime = false
        requestPermissions(arrayOf(PERMISSION), PERMISSION_CAMERA_ID)
      } else {
        val activity = requireActivity()
        showCameraPermissionErrorDialog(activity)
      }
      return
    }
    val activity = requireActivity()
    val displaySize = getDisplaySize(activity)
    // 5 fps on API 23 or lower, 15 fps above.
    val fps = when {
      Build.VERSION.SDK_INT <= Build.VERSION_CODES.M -> 5.0F
      else -> 15.0F
    }
    // The display's real size is requested with its axes swapped. For example, x = 1080 and y =
    // 2340 gives a 2340 x 1080 preview request.
    val builder = CameraSource.Builder(requireActivity(), barcodeDetector).setFacing(CameraSource.CAMERA_FACING_BACK)
      .setAutoFocusEnabled(true).setRequestedFps(fps)
      // Swap display size because camera size is lateral.
      .setRequestedPreviewSize(displaySize.y, displaySize.x)
    // Start failures, such as an exception from the camera, are logged and swallowed, leaving no
    // preview running.
    try {
      binding.cameraSourcePreview.start(builder.build())
    } catch (t: Throwable) {
      MGReLogger.e(t)
    }
  }

  /**
   * The preview is stopped before its resources are released.
   */
  override fun closeCamera() {
    binding.cameraSourcePreview.apply {
      stop()
      release()
    }
  }

  /**
   * A single Snackbar is reused. If it is already showing, the new message is dropped; if it
   * exists but is hidden, its text is replaced and it is shown again.
   */
  override fun showMessage(message: String) {
    if (!isAdded) {
      return
    }
    val bar = snackbar
    if (bar != null) {
      if (!bar.isShown) {
        bar.apply {
          setText(message)
          show()
        }
      }
      return
    }

    val anchor = binding.bottomAnchor

    // The first message creates the bar, anchored above bottomAnchor.
    val newSnackbar = Snackbar.make(binding.container, message, Snackbar.LENGTH_SHORT).apply {
      setAnchorView(anchor)
    }
    snackbar = newSnackbar
    newSnackbar.show()
  }

  override fun finishWithBarcodeDetected(detectedValue: String) {
    if (!isAdded) {
      return
    }
    // The detector is released before the value is passed to the host. If the host is not a
    // ScanActivity, nothing else happens.
    barcodeDetector.release()
    (activity as? ScanActivity)?.finishWithUrl(detectedValue)
  }

  override fun showShutter() {
    binding.shutter.visibility = View.VISIBLE
  }

  /**
   * Each call cancels any pending disable, so repeated calls extend the enabled window. For
   * example, calls at 0 ms and 200 ms on a high-spec device disable the shutter at about 533 ms.
   */
  override fun setShutterButtonEnable() {
    // シャッターボタンを有効化し、一定時間後に無効化する
    binding.shutter.post {
      if (isAdded) {
        binding.shutter.isEnabled = true
      }
      myHandler.removeCallbacksAndMessages(null)
      myHandler.postDelayed({
        if (isAdded) {
          binding.shutter.isEnabled = false
        }
      }, barcodeExpiredInterval)
    }
  }

  private fun getDisplaySize(activity: Activity): Point {
    val point = Point()
    // getRealSize includes the area taken by system bars.
    @Suppress("DEPRECATION")
    activity.windowManager.defaultDisplay.getRealSize(point)
    return point
  }

  private fun showCameraPermissionErrorDialog(activity: Activity) {
    // The TAG lookup stops a second dialog from stacking on one already shown.
    if (parentFragmentManager.findFragmentByTag(TAG) != null) return
    val dialog = AlertDialogFragment.newInstance(
      title = null,
      message = ResourceUtils.getString(R.string.camera_permission_warning),
      positiveButton = ResourceUtils.getString(R.string.dialog_ok),
      negativeButton = ResourceUtils.getString(R.string.dialog_cancel),
      listener = object : AlertDialogFragment.DialogListener {
        override fun onPositiveButtonClick() {
          val intent = Intent()
          intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
          intent.data = Uri.parse("package:" + activity.packageName)
          startActivity(intent)
        }

        override fun onNegativeButtonClick() {
          activity.finish()
        }
      }
    )
    // Not cancelable, so the user must choose. OK opens this app's details settings and leaves the
    // activity open; Cancel finishes the activity.
    dialog.isCancelable = false
    dialog.showDialog(parentFragmentManager, TAG)
  }

  override val viewResourceId: Int = R.layout.fragment_scan

  companion object {
    private const val TAG = "SCAN_FRAGMENT"
    /**
     * This request code is matched in onRequestPermissionsResult.
     */
    private const val PERMISSION_CAMERA_ID = 611

    private const val KEY_CALLER_CODE = "key_caller_code"
    private const val KEY_TYPE_LIST = "key_type_list"
    private const val KEY_DETECT_ON_TAP = "key_detect_on_tap"
    private const val KEY_VIEW_FINDER = "key_view_finder"
    private const val KEY_DESCRIPTION = "key_description"
    private const val PERMISSION = Manifest.permission.CAMERA

    // イベントが発生してからシャッターボタンを有効化しておく秒数（ミリ秒）
    private const val INTERVAL_MILLIS_HIGH_SPEC = 1L * 1000 / 3

    // 0.5 秒
    private const val INTERVAL_MILLIS_LOW_SPEC = (1L * 1000) / 2

    /**
     * A null list becomes LIST_ALL. The view-finder override is stored only when both widthRatio
     * and heightFactor are given, and description may be stored as null.
     */
    fun newInstance(
      callerCode: Int = 99999, list: List<ScanBarcodeType>? = null,
      detectOnTap: Boolean = false, widthRatio: Float? = null, heightFactor: Float? = null,
      description: String? = null
    ): ScanFragment {
      val types = list ?: ScanBarcodeType.LIST_ALL
      return ScanFragment().apply {
        arguments = Bundle().apply {
          putInt(KEY_CALLER_CODE, callerCode)
          putParcelableArrayList(KEY_TYPE_LIST, ArrayList(types))
          putBoolean(KEY_DETECT_ON_TAP, detectOnTap)
          if (widthRatio != null && heightFactor != null) {
            putParcelable(
              KEY_VIEW_FINDER, ScanContract.ViewFinderAttr(
                widthRatio = widthRatio, heightFactor = heightFactor
              )
            )
          }
          putString(KEY_DESCRIPTION, description)
        }
      }
    }

    /**
     * Returns 99999 both when the bundle is null and when the key is absent, matching
     * newInstance's default.
     */
    private fun getCallerCode(bundle: Bundle?): Int {
      return bundle?.getInt(KEY_CALLER_CODE, 99999)
        ?: 99999
    }

    private fun isDetectOnTap(bundle: Bundle?): Boolean {
      return bundle?.getBoolean(KEY_DETECT_ON_TAP, false) ?: false
    }

    private fun getScanTypes(bundle: Bundle?): List<ScanBarcodeType> {
      return bundle?.getParcelableArrayList(KEY_TYPE_LIST) ?: ScanBarcodeType.LIST_ALL
    }

    private fun getViewFinderAttr(bundle: Bundle?): ScanContract.ViewFinderAttr? {
      return bundle?.getParcelable(KEY_VIEW_FINDER)
    }

    private fun getDescription(bundle: Bundle?): String? {
      return bundle?.getString(KEY_DESCRIPTION)
    }
  }
}
