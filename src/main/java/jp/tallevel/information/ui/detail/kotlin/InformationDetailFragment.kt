/*
 * Shows one Information item, which is either passed in whole or identified by id for the
 * presenter to handle. onCreate reads saved state first, then the arguments. onStart hands the id
 * to the presenter, and every non-null assignment to information reports a screen view. setupViews
 * binds text, links, the detail button and the first media image. moveUriEvent either restarts the
 * main activity with the URI or delegates to the application.
 */
package jp.tallevel.information.ui.detail.kotlin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import java.security.InvalidParameterException
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.InformationDetailBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.ui.ContentBindingAdapter
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.datamodel.Information
import jp.tallevel.datamodel.extensions.isHttp

class InformationDetailFragment :
    FragmentBase<InformationDetailContract.View, InformationDetailContract.Presenter, InformationDetailBinding>(),
    InformationDetailContract.View, UriPageMoveListener {

    override val viewResourceId = R.layout.information_detail

    /**
     * Each non-null assignment, including the restore in onCreate, asks the presenter for a
     * ScreenView and passes it to setScreen. Assigning null skips this.
     */
    override var information: Information? = null
    set(value) {
        field = value
        if (information != null) {
            setScreen(presenter.getScreenView(information!!))
        }
    }
    /**
     * Set only from arguments, so after a restore from saved state it stays null.
     */
    private var informationId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments. After recreation, only the saved Information is used
        // and presenter.onStart receives null.
        if (savedInstanceState != null && savedInstanceState.containsKey(INFORMATION_BUNDLE_KEY)) {
            information = savedInstanceState.getParcelable(INFORMATION_BUNDLE_KEY)
            return
        }

        arguments?.let {
            if (it.containsKey(ID_BUNDLE_KEY)) {
                // The containsKey check matters because Bundle.getLong returns 0 for a missing
                // key, which would look like a real id.
                informationId = it.getLong(ID_BUNDLE_KEY)
            }
            if (it.containsKey(INFORMATION_BUNDLE_KEY)) {
                information = it.getParcelable(INFORMATION_BUNDLE_KEY)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first one.
        presenter.onStart(informationId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only the full object is saved; the bare id is not.
        if (information != null) {
            outState.putParcelable(INFORMATION_BUNDLE_KEY, information)
        }
    }

    override fun createPresenter(): InformationDetailContract.Presenter
            = InformationDetailPresenter(this)

    override fun setupViews() {
        // Without an Information, nothing is bound and the detail button is left as the layout
        // defines it.
        val information = information ?: return
        binding.information = information
        // URIs for which isHttp is true open through MGReWebHandler, and all others go to
        // openUrlScheme. Parse or open failures are logged as warnings instead of propagating.
        binding.listener = object: ContentBindingAdapter.RegexLinkTextListener {
            override fun onClickUrl(url: String) {
                try {
                    val targetUrl = Uri.parse(url)
                    if (targetUrl.isHttp()) {
                        MGReWebHandler.openWebSite(requireContext(), targetUrl)
                    }else {
                        openUrlScheme(targetUrl)
                    }
                } catch (ex: Exception) {
                    MGReLogger.w(ex)
                }
            }
        }
        if (information.url != null) {
            binding.detailBtn.visibility = View.VISIBLE
            binding.detailBtn.setOnClickListener {
                presenter.onClickDetail(information.url)
            }
        }
        information.media.firstOrNull()?.let {
            // Guards against division by zero. For example, width 800 and height 400 give a ratio
            // of 2.0; a height of 0 leaves the ratio unchanged.
            if (it.height > 0) {
                binding.imageView.aspectRatio = it.width.toFloat() / it.height
            }
            // requireContext throws when the fragment is detached, so the image loads only while
            // the fragment is added.
            if (isAdded) {
                MGReImageLoader.load(requireContext(), (it.file))
                    .intoSync(binding.imageView)
            }
        }
    }

    override fun moveToWebView(url: Uri) {
        openWebSite(url)
    }

    override fun moveUriEvent(
        name: String?,
        id: String?,
        selectTabId: Int?,
        uri: Uri?
    ) {
        // With a tab id, the main activity intent carries the URI as data, the name under
        // "url_scheme" and the current time under "KeyNotificationTimestamp". Its NEW_TASK and
        // CLEAR_TASK flags replace the existing task. Without a tab id, the application handles
        // the move.
        selectTabId?.let {
            MGReBaseApplication.instance.activityLocator
                .mainActivityIntent.apply {
                    uri?.let { data = uri }
                    putExtras(Bundle().apply { putString("url_scheme", name) })
                    putExtra(
                        "KeyNotificationTimestamp",
                        System.currentTimeMillis()
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }.let {
                    requireActivity().startActivity(it)
                }
        } ?: MGReBaseApplication.instance.moveUriEvent(activity, name, id)
    }

    companion object {
        /**
         * The same keys serve the arguments, the saved state and the Intent extras, so
         * createFromIntent reads exactly what createIntent wrote.
         */
        private const val ID_BUNDLE_KEY = "id"
        private const val INFORMATION_BUNDLE_KEY = "information"

        private fun create(informationId: Long): InformationDetailFragment {
            return InformationDetailFragment().also {
                val bundle = Bundle().apply {
                    putLong(ID_BUNDLE_KEY, informationId)
                }
                it.arguments = bundle
            }
        }

        private fun create(information: Information): InformationDetailFragment {
            return InformationDetailFragment().also {
                val bundle = Bundle().apply {
                    putParcelable(INFORMATION_BUNDLE_KEY, information)
                }
                it.arguments = bundle
            }
        }

        /**
         * Holds extras only; InformationDetailActivity sets the target class.
         */
        fun createIntent(informationId: Long) =
            Intent().apply { putExtra(ID_BUNDLE_KEY, informationId) }

        fun createIntent(information: Information) =
            Intent().apply { putExtra(INFORMATION_BUNDLE_KEY, information) }

        fun createFromIntent(intent: Intent): InformationDetailFragment {
            // An id takes priority when both extras are present. extras is non-null on the next
            // line because this check succeeded.
            if (intent.extras?.containsKey(ID_BUNDLE_KEY) == true) {
                return create(intent.extras!!.getLong(ID_BUNDLE_KEY))
            }
            val information: Information? = intent.getParcelableExtra(INFORMATION_BUNDLE_KEY)
            return if (information != null) {
                create(information)
            } else {
                // Reached only when the intent carries neither an id nor a non-null Information.
                throw InvalidParameterException("Either informationId or information must be put in intent")
            }
        }
    }
}
