/*
 * Decides which scanned value ends the scan screen. In automatic mode each detection batch posts
 * its first non-empty value to the main thread. In tap mode batches are only stored with their
 * time, and onTap or onTapShutter later picks one from a batch that has not expired. Every path
 * ends in accept, and the finished flag then stops all further handling.
 */
package jp.tallevel.core.toolkit.scan

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.vision.barcode.Barcode
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.servicelocator.ItemServiceLocator

/**
 * Takes the first readable barcode and closes the screen with it. With detectOnTap the value is
 * not taken by itself: detections enable the shutter, and the user picks one by tapping it or
 * the shutter within the view's barcodeExpiredInterval. The item search (CALLER_CODE_ITEM_SEARCH)
 * passes each value through the ItemServiceLocator, which may map or reject it.
 */
class ScanPresenter(
    override val view: ScanContract.View,
    private val callerCode: Int,
    private val detectOnTap: Boolean,
    private val itemServiceLocator: ItemServiceLocator = MGReBaseApplication.instance.itemLocator
) : ScanContract.Presenter {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Set once a value has been handed back; later detections are ignored. */
    @Volatile
    private var finished = false

    /** The last rejected value, so its message is not repeated for every frame. */
    private var lastRejectedValue: String? = null

    @Volatile
    private var recentBarcodes: List<Barcode> = emptyList()

    @Volatile
    private var detectedAt = 0L

    override fun onViewCreated() {
        view.setupViews()
        if (detectOnTap) {
            view.showShutter()
        }
    }

    override fun onResume() {
        // A new detector is created on each resume, because closing the camera on pause released
        // the old one.
        view.initDetector()
        view.openCamera()
    }

    override fun onPause() {
        view.closeCamera()
    }

    override fun onBarcodeDetected(barcodes: List<Barcode>) {
        if (finished) return
        if (detectOnTap) {
            recentBarcodes = barcodes
            // Replaces the previous batch; only the newest batch and its time are kept.
            detectedAt = SystemClock.elapsedRealtime()
            view.setShutterButtonEnable()
            return
        }
        val value = barcodes.firstNotNullOfOrNull { it.rawValue?.takeIf(String::isNotEmpty) } ?: return
        // Several frames can post before accept runs, so accept checks finished again.
        mainHandler.post { accept(value) }
    }

    /**
     * Takes the recent barcode under the tap; the tap is scaled from view to frame coordinates.
     */
    override fun onTap(tapX: Int, tapY: Int, width: Int, height: Int) {
        if (!detectOnTap || width <= 0 || height <= 0) return
        val frame = view.frameSize ?: return
        // Integer scaling: a tap at 540 on a 1080-wide view with a 1920-wide frame maps to x = 540
        // * 1920 / 1080 = 960.
        val x = tapX * frame.width / width
        val y = tapY * frame.height / height
        recentValidBarcodes()
            .firstOrNull { it.boundingBox.contains(x, y) }
            ?.let { accept(it.rawValue) }
    }

    /**
     * Takes the recent barcode nearest to the centre of the frame.
     */
    override fun onTapShutter() {
        val barcodes = recentValidBarcodes()
        val frame = view.frameSize
        val chosen = if (frame == null) {
            barcodes.firstOrNull()
        } else {
            // Squared distance is enough to find the nearest; a box centred at (900, 500) in a
            // 1920x1080 frame scores 60² + 40² = 5200.
            barcodes.minByOrNull {
                val box = it.boundingBox
                val dx = (box.exactCenterX() - frame.width / 2f).toDouble()
                val dy = (box.exactCenterY() - frame.height / 2f).toDouble()
                dx * dx + dy * dy
            }
        }
        chosen?.let { accept(it.rawValue) }
    }

    private fun recentValidBarcodes(): List<Barcode> {
        // With an interval of 3000, a batch detected at 10000 ms is still usable at 12500 but not
        // at 13500.
        if (SystemClock.elapsedRealtime() - detectedAt > view.barcodeExpiredInterval) return emptyList()
        return recentBarcodes.filter { !it.rawValue.isNullOrEmpty() }
    }

    /**
     * Runs on the main thread.
     */
    private fun accept(value: String) {
        if (finished) return
        if (callerCode != CALLER_CODE_ITEM_SEARCH) {
            finish(value)
            return
        }
        // A null mapping drops the value silently, and scanning goes on.
        val mapped = itemServiceLocator.mapDetectedBarcode(value) ?: return
        when (val result = itemServiceLocator.isAcceptBarcode(mapped)) {
            is ScanAcceptResult.Accept -> finish(mapped)
            is ScanAcceptResult.Reject -> {
                // Remembered even when the result has no message, so the same rejected value is
                // never reported twice in a row.
                if (mapped != lastRejectedValue) {
                    lastRejectedValue = mapped
                    result.message?.let { view.showMessage(it) }
                }
            }
        }
    }

    private fun finish(value: String) {
        // Set before the view finishes, so anything queued behind this call is ignored.
        finished = true
        view.finishWithBarcodeDetected(value)
    }

    companion object {
        /**
         * Caller code the item search (ItemSearchView) starts the scan with.
         */
        const val CALLER_CODE_ITEM_SEARCH = 10001
    }
}
