/*
 * Composes a search field and a scan button into one header view. Submitted text goes straight to
 * textListener. The button starts ScanActivity from the hosting activity, and the scanned string
 * comes back through onActivityResult to the same listener. XML attributes set the appearance and
 * scanner options once, during construction, and a string resource then picks which scanner
 * variant and icon the button uses.
 */
package jp.tallevel.item.ui.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ItemSearchViewBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.scan.ScanActivity
import jp.tallevel.core.toolkit.scan.ScanBarcodeType
import jp.tallevel.core.toolkit.scan.ScanPresenter
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.util.setOnDebounceClickListener

class ItemSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Callbacks for the host; onBarcodeSubmitted has a default, so a host that only cares about
     * typed queries needs to implement just onTextSubmitted.
     */
    interface OnTextListener {
        fun onTextSubmitted(queryString: String): Boolean
        fun onBarcodeSubmitted(barcodeString: String): Boolean = false
    }

    var textListener: OnTextListener? = null
    /**
     * Passed only to the configurable scanner intent, that is for the Manual and Both types; null
     * is handed through as is.
     */
    var scanTypes: List<ScanBarcodeType>? = null
    /**
     * Supplies the lookup that chooses the scanner type; the choice is made during construction,
     * so replacing this later does not change it.
     */
    var resourceUtils: ResourceUtils = ResourceUtils

    private var detectOnTap = DEFAULT_DETECT_ON_TAP
    private var viewFinderWidthRatio: Float = DEFAULT_VIEW_FINDER_WIDTH_RATIO
    private var viewFinderHeightFactor: Float = DEFAULT_VIEW_FINDER_HEIGHT_FACTOR

    /**
     * Stays Manual unless construction received attributes, because setupBySpecificType runs only
     * from init(attrs).
     */
    private var userSpecificBarcodeType = UserSpecificBarcodeType.Manual

    private lateinit var binding: ItemSearchViewBinding

    init {
        binding = ItemSearchViewBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Without a listener the result is false, so the submit is reported as not
                // handled.
                override fun onQueryTextSubmit(query: String) = textListener?.onTextSubmitted(query) ?: false
                override fun onQueryTextChange(newText: String) = false
            })
            it.barcode.setOnDebounceClickListener {
                invokeBarcodeScanActivity()
            }
        }
        // Attribute parsing, and with it the scanner-type setup, happens only when an AttributeSet
        // is given, as when the view is inflated from XML.
        attrs?.let { init(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed scans are dropped, and so is a result intent that carries no string.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // request code used when starting the scan activity
            ScanActivity.SCAN_REQUEST_CODE -> {
                val resultString = ScanActivity.getResultStringFromIntent(data) ?: return
                textListener?.onBarcodeSubmitted(resultString)
            }
        }
    }

    private fun init(attrs: AttributeSet) {
        // All values are read before recycle(); the TypedArray must not be used after that call.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ItemSearchView)

        val backgroundDrawable = a.getDrawable(R.styleable.ItemSearchView_bg_drawable)
        val queryHint = a.getString(R.styleable.ItemSearchView_query_hint)
        // -1 marks an unset text size, which the textSize > 0 check below relies on.
        val textSize = a.getDimension(R.styleable.ItemSearchView_text_size, -1f)
        val textColor = a.getColor(R.styleable.ItemSearchView_text_color,
            ContextCompat.getColor(context, R.color.app_header_title))
        val showBarcode = a.getBoolean(R.styleable.ItemSearchView_show_barcode, true)
        val barcodeIconDrawable = a.getDrawable(R.styleable.ItemSearchView_barcode_icon_drawable)

        detectOnTap = a.getBoolean(R.styleable.ItemSearchView_barcode_detect_on_touch, DEFAULT_DETECT_ON_TAP)
        viewFinderWidthRatio = a.getFloat(R.styleable.ItemSearchView_barcode_view_finder_width_ratio, DEFAULT_VIEW_FINDER_WIDTH_RATIO)
        viewFinderHeightFactor = a.getFloat(R.styleable.ItemSearchView_barcode_view_finder_height_factor, DEFAULT_VIEW_FINDER_HEIGHT_FACTOR)

        a.recycle()

        binding.container.background = backgroundDrawable
        binding.searchView.queryHint = queryHint

        if (barcodeIconDrawable != null) {
            binding.barcode.setImageDrawable(barcodeIconDrawable)
        }

        val alpha = 0.5f
        // Keeps the RGB of textColor and forces the alpha byte to 127 (255 * 0.5 truncated), so
        // 0xFF112233 becomes 0x7F112233 for the hint text and the close icon.
        val hintColor = ((255 * alpha).toInt() shl 24) or (textColor and 0x00ffffff)

        // Text color and hint color are applied only together with a positive text size; without a
        // size attribute the field keeps its default text styling.
        if (textSize > 0) {
            // These ids name appcompat's internal children of SearchView; the ?. calls skip the
            // styling if a child is not found.
            binding.searchView.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTextColor(textColor)
                setHintTextColor(hintColor)
            }
        }

        binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)?.apply {
            setColorFilter(hintColor, PorterDuff.Mode.SRC_IN)
        }
        binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)?.apply {
            this.alpha = alpha
        }

        binding.divider.alpha = alpha
        binding.barcode.alpha = alpha

        // The divider and the button are shown or hidden together; show_barcode defaults to true.
        binding.divider.visibility = if (showBarcode) View.VISIBLE else View.GONE
        binding.barcode.visibility = if (showBarcode) View.VISIBLE else View.GONE

        setupBySpecificType()
    }

    private fun setupBySpecificType() {
        // Any value other than the four known strings falls back to Manual.
        val type = resourceUtils.getString(R.string.item_barcode_type, TYPE_MANUAL)
        userSpecificBarcodeType = when (type) {
            TYPE_QR -> UserSpecificBarcodeType.Qr
            TYPE_BARCODE -> UserSpecificBarcodeType.Barcode
            TYPE_BOTH -> UserSpecificBarcodeType.Both
            TYPE_MANUAL -> UserSpecificBarcodeType.Manual
            else -> UserSpecificBarcodeType.Manual
        }

        // Manual keeps whatever icon the attributes set; each of the other types replaces it.
        if (userSpecificBarcodeType == UserSpecificBarcodeType.Manual) return

        when (userSpecificBarcodeType) {
            UserSpecificBarcodeType.Qr -> {
                ContextCompat.getDrawable(context, R.drawable.ic_search_view_qr)?.also {
                    binding.barcode.setImageDrawable(it)
                }
            }
            UserSpecificBarcodeType.Barcode -> {
                ContextCompat.getDrawable(context, R.drawable.ic_search_view_barcode)?.also {
                    binding.barcode.setImageDrawable(it)
                }
            }
            UserSpecificBarcodeType.Both -> {
                ContextCompat.getDrawable(context, R.drawable.ic_search_view_scan)?.also {
                    binding.barcode.setImageDrawable(it)
                }
            }
            else -> {
                MGReLogger.w(IllegalArgumentException("unknown type detected. $userSpecificBarcodeType"))
            }
        }
    }

    /**
     * Also runs from the debounced button click. Barcode and Qr use fixed intents and ignore
     * scanTypes and the view-finder settings; Manual and Both build a configurable intent from
     * them.
     */
    fun invokeBarcodeScanActivity() {
        // Without a reachable activity there is nothing to start for a result, so the call only
        // logs and returns.
        val activity = MGReViewUtils.getActivity(this) ?: run {
            MGReLogger.w("cannot get activity.")
            return
        }

        val intent = when (userSpecificBarcodeType) {
            UserSpecificBarcodeType.Barcode -> ScanActivity.createBarcodeIntent()
            UserSpecificBarcodeType.Qr -> ScanActivity.createQrIntent()
            else -> ScanActivity.createIntent(
                context,
                ScanPresenter.CALLER_CODE_ITEM_SEARCH,
                scanTypes,
                detectOnTap,
                viewFinderWidthRatio,
                viewFinderHeightFactor
            )
        }
        // The result arrives only if the host activity forwards its onActivityResult to this view;
        // the request code must match the one checked there.
        activity.startActivityForResult(intent, ScanActivity.SCAN_REQUEST_CODE)
    }

    private enum class UserSpecificBarcodeType {
        Manual,
        Barcode,
        Qr,
        Both
    }

    companion object {
        private const val TYPE_MANUAL = "manual"
        private const val TYPE_BARCODE = "barcode"
        private const val TYPE_QR = "qr"
        private const val TYPE_BOTH = "both"

        /**
         * These serve both as the fields' initial values and as fallbacks when the attributes are
         * absent.
         */
        private const val DEFAULT_DETECT_ON_TAP = false
        private const val DEFAULT_VIEW_FINDER_WIDTH_RATIO = 0.75f
        private const val DEFAULT_VIEW_FINDER_HEIGHT_FACTOR = 1f
    }
}
