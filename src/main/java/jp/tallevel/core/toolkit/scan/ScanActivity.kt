/*
 * Hosts a scan fragment under a toolbar and returns a string to its caller. A caller builds the
 * launch Intent with one of the three factory methods, which store scan settings as extras. The
 * activity reads them back through the private getters when it builds the fragment. finishWithUrl
 * sends the result back as RESULT_OK, and getResultStringFromIntent extracts it. Missing extras
 * fall back to defaults: caller code 99999, no type list, tap detection off, null sizes and the
 * resource title.
 */
package jp.tallevel.core.toolkit.scan

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityScanBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting

class ScanActivity : FragmentContainerActivity<ActivityScanBinding>(), StartupCancelSetting {

    override val viewResourceId = R.layout.activity_scan

    override val containerViewResourceId = R.id.scan_container

    companion object {

        const val SCAN_REQUEST_CODE = 610

        const val CAMERA_PERMISSIONS_REQUEST_CODE = 611

        /**
         * Serves both as the factory default and as the fallback when the launch Intent is null or
         * lacks the caller code extra.
         */
        private const val DEFAULT_CALLER_CODE = 99999

        /* configs */

        private const val KEY_CALLER_CODE = "key_caller_code"

        /**
         * Holds a parcelable ArrayList of ScanBarcodeType, and createIntent leaves it out when
         * scanTypes is null.
         */
        private const val KEY_TYPE_LIST = "key_type_list"

        private const val KEY_DETECT_ON_TAP = "key_detect_on_tap"

        /**
         * Read back with -1 as the default, so a missing extra turns into a null ratio in
         * getWidthRatio.
         */
        private const val KEY_WIDTH_RATIO = "key_width_ratio"

        private const val KEY_HEIGHT_FACTOR = "key_height_factor"

        private const val KEY_DESCRIPTION = "key_description"

        private const val KEY_TITLE = "key_title"

        /**
         * Key of the result Intent, shared by finishWithUrl, which writes it, and
         * getResultStringFromIntent, which reads it.
         */
        private const val KEY_RESULT_SCAN_URL = "key_result_scan_url"

        /**
         * General factory that puts the optional settings only when they are non-null. It sets no
         * description or title extras, so the toolbar falls back to the default title.
         */
        fun createIntent(
            context: Context = MGReBaseApplication.appContext,
            callerCode: Int = DEFAULT_CALLER_CODE,
            scanTypes: List<ScanBarcodeType>? = null,
            detectOnTap: Boolean = false,
            widthRatio: Float? = null,
            heightFactor: Float? = null
        ): Intent =
            Intent(context, ScanActivity::class.java)
                .apply {
                    putExtra(KEY_CALLER_CODE, callerCode)
                    scanTypes?.let {
                        // Copied into an ArrayList because putParcelableArrayListExtra takes only
                        // that type.
                        putParcelableArrayListExtra(KEY_TYPE_LIST, ArrayList(scanTypes))
                    }
                    putExtra(KEY_DETECT_ON_TAP, detectOnTap)
                    widthRatio?.let { putExtra(KEY_WIDTH_RATIO, widthRatio) }
                    heightFactor?.let { putExtra(KEY_HEIGHT_FACTOR, heightFactor) }
                }

        /**
         * Preset for the 1D formats in LIST_BARCODE, with a default width ratio of 0.75 and a
         * height factor of 1.0 that callers may override.
         */
        fun createBarcodeIntent(
            context: Context = MGReBaseApplication.appContext,
            description: String? = null,
            callerCode: Int = DEFAULT_CALLER_CODE,
            detectOnTap: Boolean = false,
            widthRatio: Float? = 0.75f,
            heightFactor: Float? = 1.0f,
            title: String? = null
        ): Intent =
            Intent(context, ScanActivity::class.java)
                .apply {
                    putExtra(KEY_CALLER_CODE, callerCode)
                    putParcelableArrayListExtra(KEY_TYPE_LIST, ArrayList(ScanBarcodeType.LIST_BARCODE))
                    putExtra(KEY_DETECT_ON_TAP, detectOnTap)
                    putExtra(KEY_WIDTH_RATIO, widthRatio)
                    putExtra(KEY_HEIGHT_FACTOR, heightFactor)
                    putExtra(KEY_DESCRIPTION, description)
                    putExtra(KEY_TITLE, title)
                }

        /**
         * Preset for the 2D formats in LIST_QR, with the size settings fixed at 0.75 and 1.0
         * rather than passed in.
         */
        fun createQrIntent(
            context: Context = MGReBaseApplication.appContext,
            description: String? = null,
            callerCode: Int = DEFAULT_CALLER_CODE,
            detectOnTap: Boolean = false,
            title: String? = null
        ): Intent =
            Intent(context, ScanActivity::class.java)
                .apply {
                    putExtra(KEY_CALLER_CODE, callerCode)
                    putParcelableArrayListExtra(KEY_TYPE_LIST, ArrayList(ScanBarcodeType.LIST_QR))
                    putExtra(KEY_DETECT_ON_TAP, detectOnTap)
                    putExtra(KEY_WIDTH_RATIO, 0.75f)
                    putExtra(KEY_HEIGHT_FACTOR, 1.0f)
                    putExtra(KEY_DESCRIPTION, description)
                    putExtra(KEY_TITLE, title)
                }

        /**
         * Returns null when the result Intent is null or carries no string under the result key.
         */
        fun getResultStringFromIntent(result: Intent?): String? {
            return result?.getStringExtra(KEY_RESULT_SCAN_URL)
        }

        /**
         * Both a null Intent and a missing extra yield 99999.
         */
        private fun getCallerCode(intent: Intent?): Int {
            return intent?.getIntExtra(KEY_CALLER_CODE, DEFAULT_CALLER_CODE) ?: DEFAULT_CALLER_CODE
        }

        /**
         * Null when no list extra was set, and that null is passed to ScanFragment unchanged.
         */
        private fun getScanTypes(intent: Intent?): List<ScanBarcodeType>? {
            return intent?.getParcelableArrayListExtra(KEY_TYPE_LIST)
        }

        private fun isDetectOnTap(intent: Intent?): Boolean {
            return intent?.getBooleanExtra(KEY_DETECT_ON_TAP, false) ?: false
        }

        private fun getWidthRatio(intent: Intent?): Float? {
            // -1 serves as a sentinel, so any negative or missing value becomes null: 0.75 stays
            // 0.75 and 0 is kept, but -0.5 is dropped.
            return intent?.let { val floatExtra = it.getFloatExtra(KEY_WIDTH_RATIO, -1f); if (floatExtra >= 0) floatExtra else null }
        }

        private fun getHeightFactor(intent: Intent?): Float? {
            // Same sentinel rule as getWidthRatio: 1.0 stays 1.0, and a missing extra yields null.
            return intent?.let { val floatExtra = it.getFloatExtra(KEY_HEIGHT_FACTOR, -1f); if (floatExtra >= 0) floatExtra else null }
        }

        private fun getDescription(intent: Intent?): String? {
            return intent?.getStringExtra(KEY_DESCRIPTION)
        }

        private fun getHeaderTitle(intent: Intent?): String? {
            return intent?.getStringExtra(KEY_TITLE)
        }
    }

    override fun setupViews() {
        // The title extra is set only by createBarcodeIntent and createQrIntent, so an Intent from
        // createIntent shows the barcode_scan_title string.
        binding.toolbar.title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.barcode_scan_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        // The close icon behaves exactly like the back button.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Builds the hosted fragment from the launch Intent's extras, so all scan settings must
     * already be in the Intent when the activity starts.
     */
    override fun createFragment(): Fragment =
        ScanFragment.newInstance(
            callerCode = getCallerCode(intent),
            list = getScanTypes(intent),
            detectOnTap = isDetectOnTap(intent),
            widthRatio = getWidthRatio(intent),
            heightFactor = getHeightFactor(intent),
            description = getDescription(intent)
        )

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Wraps url under the result key and finishes with RESULT_OK. A null url still reports
     * RESULT_OK, and getResultStringFromIntent then returns null.
     */
    fun finishWithUrl(url: String?) {
        val intent = Intent().apply {
            putExtra(KEY_RESULT_SCAN_URL, url)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
