/*
 * Full-screen activity that pages through a MediaVieweeModel's media with MediaViewPagerAdapter
 * and acts on its events. The model arrives as a Parcelable extra and the start page as an
 * optional index extra, both packed by createIntent. Every page change writes the index back into
 * the intent and into an OK result, updates the counter text and may send a screen view. Flinging
 * fades the photo area, and a completed fling or the close button finishes the activity.
 */
package jp.tallevel.app.ui.mediaviewer

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.WindowManager

import androidx.annotation.VisibleForTesting

import jp.tallevel.app.domain.model.MediaVieweeModel
import jp.tallevel.app.ui.videoplayer.VideoPlayerActivity
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.MediaViewerBinding
import jp.tallevel.core.ui.kotlin.BasicActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.datamodel.Media

class MediaViewerActivity : BasicActivity<MediaViewerBinding>(), StartupCancelSetting {

    override val viewResourceId: Int = R.layout.media_viewer

    companion object {
        private const val VIEWEE_MODEL_KEY = "viewee"
        private const val MEDIA_INDEX_KEY = "media_index"

        /**
         * Leaving index null omits the extra, so the viewer opens at page 0.
         */
        fun createIntent(viewee: MediaVieweeModel<*>, index: Int? = null): Intent {
            val intent = Intent()
            intent.setClass(MGReBaseApplication.appContext, MediaViewerActivity::class.java)
            intent.putExtra(VIEWEE_MODEL_KEY, viewee)
            if (index != null) {
                intent.putExtra(MEDIA_INDEX_KEY, index)
            }
            return intent
        }

        /**
         * Returns null when the intent lacks the index key, such as result data from an activity
         * that never reported a page change.
         */
        fun getLastViewedIndex(intent: Intent): Int? {
            return if(intent.hasExtra(MEDIA_INDEX_KEY)) {
                intent.extras?.getInt(MEDIA_INDEX_KEY)
            } else {
                null
            }
        }
    }

    /**
     * Resolved on first access; throws IllegalStateException if the extra is missing or is not a
     * MediaVieweeModel.
     */
    val viewee: MediaVieweeModel<*> by lazy {
        val vieweeModel = intent.extras?.getParcelable<Parcelable>(VIEWEE_MODEL_KEY)
        val model = if (vieweeModel !is MediaVieweeModel<*>) {
            null
        } else {
            vieweeModel
        }
        model ?: throw IllegalStateException("viewee must be set.")
    }

    /**
     * The intent extra is the only storage; the getter falls back to 0 when the key is absent.
     */
    private var index: Int
        get() {
            return if(intent.hasExtra(MEDIA_INDEX_KEY)) {
                intent.extras?.getInt(MEDIA_INDEX_KEY) ?: 0
            } else {
                0
            }
        }
        set(value) {
            // Updating the intent keeps the getter in step with the page last shown.
            intent.putExtra(MEDIA_INDEX_KEY, value)
            val data = Intent()
            data.putExtra(MEDIA_INDEX_KEY, value)
            // Each change replaces the result, so the caller gets the index of the final page.
            setResult(Activity.RESULT_OK, data)
        }

    override fun setupViews() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding.viewee = viewee

        binding.closeBtn.setOnClickListener {
            finish()
        }

        val adapter = MediaViewPagerAdapter(
            viewee,
            object : MediaViewPagerAdapter.OnViewEventListener {
                override fun onToggleInformationVisibilityCue() {
                    binding.mediaInfo.visibility = if (binding.mediaInfo.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }

                override fun onPlayVideoCue(media: Media, index: Int) {
                    // An analytics event is sent only if the model supplies one, while the player
                    // starts in every case.
                    viewee.getPlayEvent(media, index)?.also { event ->
                        sendEvent(event)
                    }
                    startActivity(VideoPlayerActivity.createIntent(media.file))
                }

                override fun onFlinging(flingingRate: Float, isFlingingOut: Boolean) {
                    // A fling rate of 0.3 gives an alpha of 0.7; a rate of 1 makes the photo area
                    // fully transparent.
                    binding.contentPhoto.alpha = 1f - flingingRate
                }

                override fun onFlingOut() {
                    finish()
                }

                override fun onMediaChange(media: Media, index: Int) {
                    this@MediaViewerActivity.index = index
                    // The counter is one-based: index 0 of 5 items is shown with 1 and 5.
                    binding.imageCountText.text =
                        getString(R.string.content_image_count, index + 1, viewee.media.size)
                    viewee.getScreenView(media, index)?.also { carouselModel ->
                        val key = carouselModel.screenName + "/" + carouselModel.label + "_" + carouselModel.value
                        sendScreen(carouselModel, key)
                    }
                }
            }
        )

        // Both counter views are hidden when there is only one item.
        if (viewee.media.size > 1) {
            binding.imageCount.visibility = View.VISIBLE
            binding.imageCountText.visibility = View.VISIBLE
        } else {
            binding.imageCount.visibility = View.GONE
            binding.imageCountText.visibility = View.GONE
        }

        binding.playerView.adapter = adapter
        // Jumps straight to the stored index, without animation.
        binding.playerView.setCurrentItem(index, false)
    }

    @VisibleForTesting
    val onViewEventListenerForTesting: MediaViewPagerAdapter.OnViewEventListener?
        get() {
            return (binding.playerView.adapter as? MediaViewPagerAdapter)?.listener
        }

    override fun onStart() {
        super.onStart()
        // The information overlay is shown again on every start, even if a tap hid it earlier.
        binding.mediaInfo.visibility = View.VISIBLE
    }
}
