/*
 * Defines the scan screen's view and presenter interfaces plus the two value types they share. The
 * presenter drives the camera lifecycle through the view and receives detections and taps back
 * from it. FrameSize lets taps in view coordinates be mapped onto detection boxes.
 */
package jp.tallevel.core.toolkit.scan

import android.os.Parcelable
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import kotlinx.parcelize.Parcelize

/**
 * MVP contract of the barcode / QR scan screen. The view owns the camera and the detector; the
 * presenter decides which detected value is taken and when the screen closes with it.
 */
object ScanContract {

    interface View : ViewInterface<View, Presenter> {
        /**
         * Size of the camera frames the detections refer to; null until the first detection.
         */
        val frameSize: FrameSize?

        val viewFinderAttr: ViewFinderAttr?

        var barcodeDetector: Detector<Barcode>

        /**
         * How long a detection stays selectable by tap or shutter, in milliseconds.
         */
        val barcodeExpiredInterval: Long

        fun setupViews()

        /**
         * Creates a new detector; called before each openCamera, since closing the camera
         * releases the detector with it.
         */
        fun initDetector()

        fun openCamera()

        fun closeCamera()

        /**
         * Shows the message of a rejected value.
         */
        fun showMessage(message: String)

        fun finishWithBarcodeDetected(detectedValue: String)

        /**
         * Used only when detection waits for a tap or the shutter.
         */
        fun showShutter()

        /**
         * Lets the user pick a detection once one has arrived in tap mode.
         */
        fun setShutterButtonEnable()
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onViewCreated()

        fun onResume()

        fun onPause()

        /**
         * A touch on the view finder, in view coordinates.
         */
        fun onTap(tapX: Int, tapY: Int, width: Int, height: Int)

        fun onTapShutter()

        /**
         * Called from the detector's thread with a non-empty list.
         */
        fun onBarcodeDetected(barcodes: List<Barcode>)
    }

    /**
     * Width and height of a camera frame, in the same pixel space as each Barcode's boundingBox.
     */
    data class FrameSize(val width: Int, val height: Int)

    /**
     * The view finder's frame: [widthRatio] of the view's width, and [heightFactor] times that
     * width high.
     */
    @Parcelize
    data class ViewFinderAttr(val widthRatio: Float, val heightFactor: Float) : Parcelable
}
