/*
 * Turns a WebView download request into a system DownloadManager download and reports its start
 * and finish to an optional listener. onDownloadStart first checks permissions on API 28 and
 * below. If the write-storage permission is not declared, it stops with a toast. If the permission
 * is not granted, it asks for it or offers the app settings, then schedules one delayed retry.
 * download picks a file name and MIME type, can show a progress dialog, enqueues the request and
 * registers a one-shot completion receiver. The dialog, requestPermissionAtLeastOnce and
 * downloadStarted fields are shared between these paths.
 */
package jp.tallevel.webview.download

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

import java.util.Locale

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.util.MGReViewUtils

/**
 * Every dependency except context and listener has a default, so tests can pass fakes for
 * resources, cookies and view lookup.
 */
class MGReDefaultDownloadListener(
    private val context: Context,
    private val listener: MGReWebViewFileDownloadListener? = null,
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val cookieManager: CookieManager = CookieManager.getInstance(),
    private val mgreViewUtils: MGReViewUtils = MGReViewUtils,
) : DownloadListener {

    /**
     * Holds the progress dialog from the most recent download; the completion receiver closes it.
     */
    private var dialog: MGReWebViewProgressDialog? = null

    /**
     * Needed because shouldShowRequestPermissionRationale returns false both before the first
     * request and after a permanent denial; this flag tells the two cases apart.
     */
    private var requestPermissionAtLeastOnce: Boolean = false
    /**
     * True from the start of download until its completion broadcast; the delayed retry reads it
     * so it does not enqueue a second copy.
     */
    private var downloadStarted: Boolean = false

    /**
     * Re-read from resources on each access, so the value at completion time decides whether the
     * dialog is closed.
     */
    private val showDefaultProgress: Boolean
        get() = resourceUtils.getBoolean(R.bool.show_downloader_progress)

    private val requestPermissionMessage: String
        get() = resourceUtils.getString(R.string.dialog_webview_require_storage_permission_message)

    @VisibleForTesting
    fun getAttachFilenameForTesting(contentDisposition: String?): String? {
        return getAttachFilename(contentDisposition)
    }

    /**
     * Returns only a double-quoted name, e.g. attachment; filename="report.pdf" gives report.pdf;
     * an unquoted filename= or null header gives null. The greedy match runs to the last double
     * quote in the header.
     */
    private fun getAttachFilename(contentDisposition: String?): String? {
        return if (contentDisposition == null) {
            null
        } else {
            Regex("""filename="(.+)"""").find(contentDisposition)?.groups?.get(1)?.value
        }
    }

    @VisibleForTesting
    fun getFilenameFromUriForTesting(uri: Uri?): String? {
        return getFilenameFromUri(uri)
    }

    private fun getFilenameFromUri(uri: Uri?): String? {
        return if (uri == null) {
            null
        } else {
            // Use the last path segment, or else the tail of the URL, when it carries an extension.
            val lastString = uri.lastPathSegment
            if (lastString != null && lastString.contains(".")) {
                lastString
            } else {
                val url = uri.toString()
                val poppedUrl = url.substringAfterLast("/")
                if (poppedUrl.contains(".")) {
                    poppedUrl
                } else {
                    "download_file"
                }
            }
        }
    }

    /**
     * Keeps only the text after the last / or \ and rejects empty, "." and "..", so the name
     * passed to setDestinationInExternalPublicDir stays a single file name, e.g. ../../x.apk
     * becomes x.apk.
     */
    private fun toBaseFilename(filename: String?): String? {
        val name = filename?.substringAfterLast('/')?.substringAfterLast('\\')
        return if (name.isNullOrEmpty() || name == "." || name == "..") null else name
    }

    @VisibleForTesting
    fun guessMimeTypeForTesting(filename: String?): String? {
        return guessMimeType(filename)
    }

    private fun guessMimeType(filename: String?): String? {
        return if (filename == null) {
            null
        } else {
            // The extension is lower-cased so names like Photo.JPG still map, via jpg, to
            // image/jpeg.
            MimeTypeMap.getFileExtensionFromUrl(filename)
                .lowercase(Locale.getDefault())
                .let { extension ->
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                }
        }
    }

    @VisibleForTesting
    fun downloadForTesting(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        download(url, userAgent, contentDisposition, mimetype, contentLength)
    }

    @Suppress("DEPRECATION")
    private fun download(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Set before the dialog and enqueue so a pending retry from onDownloadStart sees the
        // download as already running.
        downloadStarted = true
        listener?.onDownloadStart()
        if (showDefaultProgress) {
            // The dialog is shown only when a fragment manager can be found for the context;
            // otherwise the dialog field keeps its previous value.
            mgreViewUtils.getFragmentManager(context)?.let { manager ->
                val fragment = MGReWebViewProgressDialog.create()
                fragment.show(manager)
                dialog = fragment
            }
        }
        // NOTE: set the filename manually to request.
        val cookie = cookieManager.getCookie(url)
        val uri = Uri.parse(url)

        // Name precedence is Content-Disposition, then the URL, then download_file, so filename is
        // non-null by the time the request is built.
        var filename = toBaseFilename(getAttachFilename(contentDisposition))

        if (filename == null) {
            filename = toBaseFilename(getFilenameFromUri(uri)) ?: "download_file"
        }

        // A type derived from the file extension wins over the server's mimetype, which is still
        // sent as the Content-Type header below.
        var resolvedMimeType = guessMimeType(filename).let {
            it ?: mimetype
        }

        val request = DownloadManager.Request(uri).also { req ->
            req.addRequestHeader("Cookie", cookie)
            req.addRequestHeader("User-Agent", userAgent)
            req.addRequestHeader("Content-Type", mimetype)
            req.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            if (filename != null) {
                req.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    filename
                )
            }
            if (resolvedMimeType != null) {
                req.setMimeType(resolvedMimeType)
            }
        }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The returned id is logged and later passed to onDownloadFinish.
        val enqueue = downloadManager.enqueue(request)
        MGReLogger.d("download start: url=${url}, downloadId=$enqueue")

        val receiver = object : BroadcastReceiver() {
            // Unregisters itself on the first ACTION_DOWNLOAD_COMPLETE it receives, so it runs at
            // most once per download call.
            override fun onReceive(context: Context?, intent: Intent?) {
                context?.unregisterReceiver(this)
                MGReLogger.d("download finished: url=${url}, downloadId=$enqueue")
                downloadStarted = false
                if (showDefaultProgress) {
                    dialog?.close()
                }
                // The Boolean result of onDownloadFinish is not used here.
                listener?.onDownloadFinish(intent, resolvedMimeType, enqueue)
            }
        }
        // Stop progress while finished.
        context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    @VisibleForTesting
    fun isPermissionGrantedForTesting(context: Context): Boolean {
        return isPermissionGranted(context)
    }

    private fun isPermissionGranted(context: Context): Boolean {
        val permissionType = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val permission = ActivityCompat.checkSelfPermission(context, permissionType)
        return permission == PackageManager.PERMISSION_GRANTED
    }

    @VisibleForTesting
    fun isRequestedWritePermissionForTesting(): Boolean {
        return isRequestedWritePermission()
    }

    /**
     * Reads the manifest's requested permissions. Any exception, including one from a null
     * requestedPermissions array when nothing is declared, is logged and treated as not declared.
     */
    private fun isRequestedWritePermission(): Boolean {
        try {
            val requested = context.packageManager
                .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions
                .any { it == Manifest.permission.WRITE_EXTERNAL_STORAGE }
            return requested
        } catch (e: Exception) {
            MGReLogger.w(e)
            return false
        }
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {

        // On API 28 and below, the permission cannot be requested at runtime unless the manifest
        // declares it, so the download is abandoned with an error toast. On newer versions both
        // checks are skipped and the call goes straight to download.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !isRequestedWritePermission()) {
            val message = resourceUtils.getString(R.string.error_could_not_download)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()

            val exception = IllegalStateException("${Manifest.permission.WRITE_EXTERNAL_STORAGE} is not declared")
            MGReLogger.w(exception)
            return
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !isPermissionGranted(context)) {
            val activity = mgreViewUtils.getActivity(context)
            // Without a FragmentActivity nothing can be requested or shown, so the request is
            // silently dropped.
            val fragmentActivity = activity as? FragmentActivity ?: return
            val hasRequestedBefore = requestPermissionAtLeastOnce
            // Example: on the first call the flag is false, so the system prompt is shown. After a
            // denial with "don't ask again", the flag is true and the rationale check is false, so
            // the settings dialog is shown instead.
            val hasNotAskMeAgain = hasRequestedBefore &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(
                        fragmentActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
            if (hasNotAskMeAgain) {
                val dialogFragment =
                    AlertDialogFragment.newInstance(
                        null,
                        requestPermissionMessage,
                        ResourceUtils.getString(R.string.dialog_ok),
                        ResourceUtils.getString(R.string.dialog_cancel),
                        object : AlertDialogFragment.DialogListener {
                            override fun onPositiveButtonClick() {
                                val intent =
                                    Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                                        Uri.parse("package:${fragmentActivity.packageName}")
                                    )
                                fragmentActivity.startActivity(intent)
                            }

                            override fun onNegativeButtonClick(): Unit = Unit
                        })
                dialogFragment.showDialog(fragmentActivity.supportFragmentManager, null)
            } else {
                requestPermissionAtLeastOnce = true
                ActivityCompat.requestPermissions(
                    fragmentActivity,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    REQUEST_CODE
                )
            }

            // Retry the download later in case the permission has been granted in the meantime.
            Looper.myLooper()?.let { Handler(it) }?.postDelayed(object : Runnable {
                override fun run() {
                    if (!fragmentActivity.isDestroyed) {
                        if (!downloadStarted && isPermissionGranted(context)) {
                            download(url, userAgent, contentDisposition, mimetype, contentLength)
                        }
                    }
                }
            }, 5000L) // NOTE: The task is performed 5 seconds later.

            return
        }
        download(url, userAgent, contentDisposition, mimetype, contentLength)
    }

    companion object {

        private const val REQUEST_CODE = 20023
    }
}
