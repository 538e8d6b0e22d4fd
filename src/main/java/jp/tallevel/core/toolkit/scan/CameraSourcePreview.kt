/*
 * Custom ViewGroup that hosts one SurfaceView and starts a Mobile Vision camera on it. start()
 * records the source and the request, and the surface callback tracks whether the surface exists.
 * startIfReady starts the camera once both hold, whichever side comes second. stop() cancels a
 * pending start and stops the camera; release() drops the source.
 */
package jp.tallevel.core.toolkit.scan

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.android.gms.vision.CameraSource
import jp.tallevel.core.toolkit.log.MGReLogger
import java.io.IOException

/**
 * Shows the preview of a Mobile Vision CameraSource on a SurfaceView filling this view. The
 * camera starts as soon as both start() has been called and the surface exists.
 */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val surfaceView = SurfaceView(context)
    private var cameraSource: CameraSource? = null
    private var startRequested = false
    private var surfaceAvailable = false

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: IOException) {
                    // A start failure here is only logged, since a surface callback cannot throw
                    // it to the caller of start().
                    MGReLogger.e(e)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    /**
     * The caller holds the camera permission.
     */
    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        startRequested = false
        cameraSource?.stop()
    }

    /**
     * Releases the camera source (and with it its detector); start() needs a new one.
     */
    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    @SuppressLint("MissingPermission")
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            // The request is consumed, so a surface recreated later does not restart the camera
            // unless start() is called again.
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The surface fills this view exactly, with no aspect-ratio correction.
        surfaceView.layout(0, 0, right - left, bottom - top)
    }
}
